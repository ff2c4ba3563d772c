package com.fensaria.wedo.view.group;

import java.util.Comparator;

final class MemberOrderComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return ((GroupMemberInfo) o1).isCurrent ? -1 : 1;
    }
}
