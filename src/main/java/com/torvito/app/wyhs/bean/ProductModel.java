package com.torvito.app.wyhs.bean;

/**
 * A phone on offer.
 */
public class ProductModel {
    private String Name;

    public String getName() {
        return Name;
    }
}
