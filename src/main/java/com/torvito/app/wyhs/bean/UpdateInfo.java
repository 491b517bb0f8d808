package com.torvito.app.wyhs.bean;

/**
 * A newer version of the app, as the home screen learns of it.
 */
public class UpdateInfo {
}
