package com.pelmevex.app20757.entity.my;

/**
 * One row of the privacy screen's permission list: its name, what it is used for, and the
 * runtime permission checked for it.
 */
public class PrivatePermissionEntity {
    private final String name;
    private final String des;
    private final String permission;

    public PrivatePermissionEntity(String name, String des, String permission) {
        this.name = name;
        this.des = des;
        this.permission = permission;
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public String getPermission() {
        return permission;
    }
}
