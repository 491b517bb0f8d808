package com.torvito.app.wyhs.bean;

import com.google.gson.JsonElement;

/**
 * Common answer of the API server: result 1 is success; data holds the
 * payload.
 */
public class ResponseMsg {
    private int result;
    private JsonElement data;

    public boolean isSuccess() {
        return result == 1;
    }

    public JsonElement getData() {
        return data;
    }
}
