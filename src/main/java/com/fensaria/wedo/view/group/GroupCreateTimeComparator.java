/*
 * Orders GroupInfo objects by createTime, lowest first, returning 1, 0 or -1; for example
 * createTime 5 against 9 gives -1.
 */
package com.fensaria.wedo.view.group;

import java.util.Comparator;

final class GroupCreateTimeComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        GroupInfo m1 = (GroupInfo) o1;
        GroupInfo m2 = (GroupInfo) o2;
        if (m1.createTime > m2.createTime) {
            return 1;
        }

        return m1.createTime == m2.createTime ? 0 : -1;
    }

}
