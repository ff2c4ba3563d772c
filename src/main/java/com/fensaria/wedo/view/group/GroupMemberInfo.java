package com.fensaria.wedo.view.group;

final class GroupMemberInfo {
    boolean isCurrent;
    int memberId;
    String name;
    int loaderType;
    String photoKey;
    String avatarUrl;
    String subtitle;
}
