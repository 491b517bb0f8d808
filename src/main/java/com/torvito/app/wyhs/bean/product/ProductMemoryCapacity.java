package com.torvito.app.wyhs.bean.product;

/**
 * A phone's memory capacity.
 */
public class ProductMemoryCapacity {
    private String Name;

    public String getName() {
        return Name;
    }
}
