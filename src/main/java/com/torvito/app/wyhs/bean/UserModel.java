/*
 * Holds the member form as write-only data. Every field has only a setter, so the values can be
 * read back only reflectively, as a JSON serializer does. Home and work use the same shape, a
 * province, city and district id plus a free-text address. The rest is the company's name and
 * phone number, the occupation, education and marriage codes, and Jjtime.
 */
package com.torvito.app.wyhs.bean;

/**
 * The member form as it is sent: JT* fields are where the member lives, GZ* where the member works.
 */
public class UserModel {
    /**
     * Every int here stays 0 and every string stays null until its setter runs, so a partly filled
     * form still carries those values.
     */
    private int JTProvinceID;
    private int JTCityID;
    private int JTDisID;
    private String JTAddress;
    /**
     * Jjtime is held as text, unlike the int ids around it.
     */
    private String Jjtime;
    private int GZProvinceID;
    private int GZCityID;
    private int GZDisID;
    private String GZAddress;
    private String CompanyName;
    private String CompanyMobile;
    /**
     * OccupationID and EducationID take ids from the server's pick lists, the ID of the chosen
     * entry.
     */
    private int OccupationID;
    private int EducationID;
    /**
     * Marriage is an int, not a boolean, so more than two values fit.
     */
    private int Marriage;

    public void setJTProvinceID(int JTProvinceID) {
        this.JTProvinceID = JTProvinceID;
    }

    public void setJTCityID(int JTCityID) {
        this.JTCityID = JTCityID;
    }

    public void setJTDisID(int JTDisID) {
        this.JTDisID = JTDisID;
    }

    public void setJTAddress(String JTAddress) {
        this.JTAddress = JTAddress;
    }

    public void setJjtime(String Jjtime) {
        this.Jjtime = Jjtime;
    }

    public void setGZProvinceID(int GZProvinceID) {
        this.GZProvinceID = GZProvinceID;
    }

    public void setGZCityID(int GZCityID) {
        this.GZCityID = GZCityID;
    }

    public void setGZDisID(int GZDisID) {
        this.GZDisID = GZDisID;
    }

    public void setGZAddress(String GZAddress) {
        this.GZAddress = GZAddress;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public void setCompanyMobile(String CompanyMobile) {
        this.CompanyMobile = CompanyMobile;
    }

    public void setOccupationID(int OccupationID) {
        this.OccupationID = OccupationID;
    }

    public void setEducationID(int EducationID) {
        this.EducationID = EducationID;
    }

    public void setMarriage(int Marriage) {
        this.Marriage = Marriage;
    }
}
