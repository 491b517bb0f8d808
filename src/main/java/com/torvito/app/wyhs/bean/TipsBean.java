package com.torvito.app.wyhs.bean;

/**
 * Tips shown on the home screen.
 */
public class TipsBean {
}
