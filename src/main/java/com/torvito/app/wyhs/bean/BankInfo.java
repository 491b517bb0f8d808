package com.torvito.app.wyhs.bean;

/**
 * One entry of a list the user picks from; the ID is what the server stores.
 */
public class BankInfo {
    private int ID;
    private String Name;

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }
}
