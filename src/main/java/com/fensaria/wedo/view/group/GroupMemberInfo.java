/*
 * Plain data for one member row, filled by buildMemberList and read by GroupMemberAdapter.
 */
package com.fensaria.wedo.view.group;

final class GroupMemberInfo {
    boolean isLeader;
    int memberId;
    String name;
    int loaderType;
    String photoKey;
    String token;
    String subtitle;
}
