/*
 * Holds one group's row data, filled and read by code in this package.
 */
package com.fensaria.wedo.view.group;

/***
 * 群組資訊物件
 */
final class GroupInfo {

    String name;
    int groupId;
    String memberCount;
    String leader;
    int level;
    int createTime;

}
