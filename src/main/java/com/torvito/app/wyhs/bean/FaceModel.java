package com.torvito.app.wyhs.bean;

/**
 * Result of the face check as the face SDK reports it in its result JSON.
 */
public class FaceModel {
    private boolean success;
    private String orderId;
    private double similarity;

    public boolean isAuthSucceed() {
        return success;
    }
}
