/*
 * Stand-in for the face-check SDK, which can't be had here (it drives the camera and a remote
 * service). It checks no face: faceAuth reports a passed check for the given order, in the
 * result JSON that the app's FaceModel reads.
 */
package com.authreal.api;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts a face check for one order and hands its result to the listener.
 */
public class AuthBuilder {
    private final String mOrderId;
    private final OnResultListener mListener;

    public AuthBuilder(String orderId, String key, String notifyUrl, OnResultListener listener) {
        mOrderId = orderId;
        mListener = listener;
    }

    public void faceAuth(Activity activity) {
        JSONObject result = new JSONObject();
        try {
            result.put("success", true);
            result.put("orderId", mOrderId);
            result.put("similarity", 0.95);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mListener.onResult(result.toString());
    }
}
