package com.torvito.app.wyhs.bean;

/**
 * Amounts of a renewal: the order's money, the interest and service cost to pay now, and what is paid back at the end.
 */
public class LoanMoneyInfo {
    private double Money;
    private double Interest;
    private double ServiceCost;
    private double BackMoney;

    public double getMoney() {
        return Money;
    }

    public double getInterest() {
        return Interest;
    }

    public double getServiceCost() {
        return ServiceCost;
    }

    public double getBackMoney() {
        return BackMoney;
    }
}
