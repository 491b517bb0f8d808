package com.torvito.app.wyhs.config;

/**
 * Holds the signed-in member's token, which every member request carries.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    private String mToken = "";

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return mToken;
    }
}
