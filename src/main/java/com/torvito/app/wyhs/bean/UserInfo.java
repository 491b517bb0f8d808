package com.torvito.app.wyhs.bean;

/**
 * The signed-in member as the server reports it.
 */
public class UserInfo {
    private String TrueName;
    private String CardNo;
    private String Mobile;

    public String getTrueName() {
        return TrueName;
    }

    public String getCardNo() {
        return CardNo;
    }

    public String getMobile() {
        return Mobile;
    }
}
