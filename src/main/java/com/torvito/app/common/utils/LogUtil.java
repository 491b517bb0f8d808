package com.torvito.app.common.utils;

import android.util.Log;

/**
 * Logging under one fixed tag.
 */
public final class LogUtil {
    private static final String TAG = "TorvitoApp";

    private LogUtil() {
    }

    public static void i(String msg) {
        // Log rejects a null message, so it is logged as "null".
        Log.i(TAG, String.valueOf(msg));
    }
}
