/*
 * Holds a saved bank card with read-only getters: the bank as an id and two names, the province,
 * city and district each as an id with a name, and BankNo. With no setters, values can be put in
 * only through the fields themselves, as reflection-based parsing does.
 */
package com.torvito.app.wyhs.bean;

/**
 * The member's saved bank card, with the names of its bank and area.
 */
public class BankCardInfo {
    /**
     * Unset ids stay 0 and unset names stay null, so a caller showing them should expect both.
     */
    private int BankID;
    private String BankName;
    private String OpenBankName;
    private int ProvinceID;
    private String ProName;
    private int CityID;
    private String CityName;
    private int DisID;
    private String DisName;
    private String BankNo;

    public int getBankID() {
        return BankID;
    }

    public String getBankName() {
        return BankName;
    }

    public String getOpenBankName() {
        return OpenBankName;
    }

    public int getProvinceID() {
        return ProvinceID;
    }

    public String getProName() {
        return ProName;
    }

    public int getCityID() {
        return CityID;
    }

    public String getCityName() {
        return CityName;
    }

    public int getDisID() {
        return DisID;
    }

    public String getDisName() {
        return DisName;
    }

    public String getBankNo() {
        return BankNo;
    }
}
