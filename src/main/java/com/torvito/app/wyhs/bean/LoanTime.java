package com.torvito.app.wyhs.bean;

/**
 * A privilege term: its number of days and its price.
 */
public class LoanTime {
    private int Num;
    private double Applyfee;

    public int getNum() {
        return Num;
    }

    public double getApplyfee() {
        return Applyfee;
    }
}
