package com.jalnenor.blackviewdrive.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A local account; password holds the MD5 of what the user typed, never the password itself.
 */
public class UserBean extends LitePalSupport {
    private String userName;
    /**
     * Compare at login by hashing the typed text the same way and matching this value.
     */
    private String password;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Pass the MD5 of the input here, not the raw text.
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
