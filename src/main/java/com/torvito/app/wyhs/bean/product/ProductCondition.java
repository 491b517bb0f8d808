/*
 * Holds one condition name, readable through its getter only.
 */
package com.torvito.app.wyhs.bean.product;

/**
 * A phone's condition.
 */
public class ProductCondition {
    private String Name;

    public String getName() {
        return Name;
    }
}
