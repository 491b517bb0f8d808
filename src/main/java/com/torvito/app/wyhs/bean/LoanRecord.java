package com.torvito.app.wyhs.bean;

import java.io.Serializable;

/**
 * An order: its ids, apply time (yyyy-MM-dd HH:mm:ss), the deposit prepaid and the service cost to pay.
 */
public class LoanRecord implements Serializable {
    private int ID;
    private int ProductID;
    private String ApplyTime;
    private double Money;
    private double ServiceCost;

    public int getID() {
        return ID;
    }

    public int getProductID() {
        return ProductID;
    }

    public String getApplyTime() {
        return ApplyTime;
    }

    public double getMoney() {
        return Money;
    }

    public double getServiceCost() {
        return ServiceCost;
    }

    public void setServiceCost(double ServiceCost) {
        this.ServiceCost = ServiceCost;
    }
}
