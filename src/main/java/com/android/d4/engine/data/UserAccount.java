/*
 * Holds the logged-in user's credentials, numeric id, display name, role and a "-"-separated
 * hierarchy string. setRole maps the server's two-letter role codes to UserRole values. isPlayer
 * groups PLAYER and SUBPLAYER, and getHierarchyParts splits the hierarchy on "-".
 */
package com.android.d4.engine.data;

import java.io.Serializable;

public final class UserAccount implements Serializable{
    public String username = "";
    public String password = "";
    public int accountId = 0;
    public UserRole role = UserRole.NONE;
    public String displayName = "";
    public String hierarchy = "";

    /**
     * For example, "AG" gives AGENT and an empty code gives NONE. An unknown code leaves the
     * current role unchanged, and a null code throws at equals.
     */
    public final void setRole(String roleCode) {
        if ("".equals(roleCode)) {
            role = UserRole.NONE;
        } else if (roleCode.equals("BS")) {
            role = UserRole.BOSS;
        } else if (roleCode.equals("CP")) {
            role = UserRole.COMPANY;
        } else if (roleCode.equals("SA")) {
            role = UserRole.SUPER_ADMIN;
        } else if (roleCode.equals("AD")) {
            role = UserRole.ADMIN;
        } else if (roleCode.equals("SM")) {
            role = UserRole.SENIOR;
        } else if (roleCode.equals("MS")) {
            role = UserRole.MASTER;
        } else if (roleCode.equals("AG")) {
            role = UserRole.AGENT;
        } else if (roleCode.equals("PL")) {
            role = UserRole.PLAYER;
        } else if (roleCode.equals("SP")) {
            role = UserRole.SUBPLAYER;
        }
    }

    public final boolean isPlayer() {
        return (role == UserRole.PLAYER || role == UserRole.SUBPLAYER);
    }

    /**
     * "1-2" yields "1" and "2"; an empty hierarchy yields one empty string, not an empty array.
     */
    public final String[] getHierarchyParts() {
        return StringUtil.split(hierarchy, "-");
    }
}
