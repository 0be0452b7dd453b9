/*
 * Immutable goods line of an order: goods and spec names, a text price and an int amount, all
 * fixed by the constructor and read through getters.
 */
package com.fennovo.gx.shenbg.entity;

/**
 * One goods line of an order detail.
 */
public class OrderGoods {
    private String goodsName, specName, price;
    private int amount;

    public OrderGoods(String goodsName, String specName, String price, int amount) {
        this.goodsName = goodsName;
        this.specName = specName;
        this.price = price;
        this.amount = amount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSpecName() {
        return specName;
    }

    public String getPrice() {
        return price;
    }

    public int getAmount() {
        return amount;
    }
}
