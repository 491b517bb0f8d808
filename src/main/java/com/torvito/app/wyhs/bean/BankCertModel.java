/*
 * Holds the bank card form as write-only data. Every field has only a setter, so the values can be
 * read back only reflectively, as a JSON serializer does. The area is held as province, city and
 * district ids with no names, while the bank carries its id and both names.
 */
package com.torvito.app.wyhs.bean;

/**
 * The bank card form as it is sent for a code and for certification.
 */
public class BankCertModel {
    private String Name;
    private String Cardno;
    /**
     * Int ids left unset stay 0 and strings left unset stay null, so a partly filled form still
     * carries those values.
     */
    private int BankID;
    private String BankName;
    private String OpenBankName;
    private int ProvinceID;
    private int CityID;
    private int DisID;
    private String Address;
    private String Mobile;
    private String BankNo;

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setCardno(String Cardno) {
        this.Cardno = Cardno;
    }

    public void setBankID(int BankID) {
        this.BankID = BankID;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public void setOpenBankName(String OpenBankName) {
        this.OpenBankName = OpenBankName;
    }

    public void setProvinceID(int ProvinceID) {
        this.ProvinceID = ProvinceID;
    }

    public void setCityID(int CityID) {
        this.CityID = CityID;
    }

    public void setDisID(int DisID) {
        this.DisID = DisID;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setBankNo(String BankNo) {
        this.BankNo = BankNo;
    }
}
