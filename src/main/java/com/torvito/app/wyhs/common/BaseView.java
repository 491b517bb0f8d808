package com.torvito.app.wyhs.common;

/**
 * What every screen does while a request runs and when the server can't be reached.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void onNetworkConnectFailed();
}
