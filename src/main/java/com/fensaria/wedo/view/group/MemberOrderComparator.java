/*
 * Sorts members so the leader comes first. Comparing o2 to o1 on isLeader puts true before false,
 * and all non-leaders compare equal.
 */
package com.fensaria.wedo.view.group;

import java.util.Comparator;

final class MemberOrderComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        // the leader first
        return Boolean.compare(((GroupMemberInfo) o2).isLeader, ((GroupMemberInfo) o1).isLeader);
    }
}
