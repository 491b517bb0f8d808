package com.torvito.app.wyhs.bean.product;

/**
 * Where the phone was bought.
 */
public class ProductBuyChannel {
    private String Name;

    public String getName() {
        return Name;
    }
}
