/*
 * Holds one colour name, readable through its getter only.
 */
package com.torvito.app.wyhs.bean.product;

/**
 * A phone's colour.
 */
public class ProductColor {
    private String Name;

    public String getName() {
        return Name;
    }
}
