/*
 * Stand-in for the face-check SDK's result listener, which can't be had here. It only lets the
 * app's code compile and run; see AuthBuilder.
 */
package com.authreal.api;

/**
 * Receives the face check's result as JSON text.
 */
public interface OnResultListener {
    void onResult(String result);
}
