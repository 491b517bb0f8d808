package com.torvito.app.wyhs.bean.product;

/**
 * A phone's network type.
 */
public class ProductNetworkType {
    private String Name;

    public String getName() {
        return Name;
    }
}
