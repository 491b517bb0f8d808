package com.torvito.app.wyhs.bean;

import java.io.Serializable;

/**
 * The member's loan application; Time is its term in days.
 */
public class ApplyLoanModel implements Serializable {
    private int Time;

    public int getTime() {
        return Time;
    }
}
