/*
 * Lists the account roles that UserAccount.setRole assigns from server codes, with NONE as the
 * default.
 */
package com.android.d4.engine.data;

public enum UserRole {
    NONE,
    BOSS,
    COMPANY,
    SUPER_ADMIN,
    ADMIN,
    SENIOR,
    MASTER,
    AGENT,
    PLAYER,
    SUBPLAYER
}
