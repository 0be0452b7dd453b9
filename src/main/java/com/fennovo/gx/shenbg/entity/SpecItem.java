/*
 * Immutable spec record of id, name, current price and old price, all as text. Most getters exist
 * in both get-prefixed and bare forms, and getName also returns the spec name.
 */
package com.fennovo.gx.shenbg.entity;

/**
 * A spec (SKU) of a goods (also used as model.SpecItem). Prices are in fen.
 */
public class SpecItem {
    private String specId, specName, price, oldPrice;

    public SpecItem(String specId, String specName, String price, String oldPrice) {
        this.specId = specId;
        this.specName = specName;
        this.price = price;
        this.oldPrice = oldPrice;
    }

    public String getSpecId() {
        return specId;
    }

    public String specId() {
        return specId;
    }

    public String getSpecName() {
        return specName;
    }

    public String specName() {
        return specName;
    }

    public String getName() {
        return specName;
    }

    public String getPrice() {
        return price;
    }

    public String price() {
        return price;
    }

    /**
     * oldPrice has this single getter and no bare alias.
     */
    public String getOldPrice() {
        return oldPrice;
    }
}
