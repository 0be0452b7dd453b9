/*
 * Immutable search result that pairs one goods with its store's terms and its list of specs. All
 * values are text as given, and the specs list reference is stored exactly as passed.
 */
package com.fennovo.gx.shenbg.entity;

import java.util.List;

/**
 * A goods search result with its store's terms (also used as model.GoodsDetail). isOpen is not
 * read by any screen.
 */
public class GoodsDetail {
    private String goodsId, goodsName, imagePath, price, salesCount, storeId, storeName, deliveryCost, sendPrice;
    private List<SpecItem> specs;

    /**
     * isOpen is accepted but not stored. Every other argument goes to the field of the same name.
     */
    public GoodsDetail(String goodsId, String goodsName, String imagePath, String price, String salesCount, String storeId,
            String storeName, String deliveryCost, String isOpen, String sendPrice, List<SpecItem> specs) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.imagePath = imagePath;
        this.price = price;
        this.salesCount = salesCount;
        this.storeId = storeId;
        this.storeName = storeName;
        this.deliveryCost = deliveryCost;
        this.sendPrice = sendPrice;
        this.specs = specs;
    }

    public String goodsId() {
        return goodsId;
    }

    public String goodsName() {
        return goodsName;
    }

    public String imagePath() {
        return imagePath;
    }

    public String price() {
        return price;
    }

    public String salesCount() {
        return salesCount;
    }

    public String storeId() {
        return storeId;
    }

    public String storeName() {
        return storeName;
    }

    public String deliveryCost() {
        return deliveryCost;
    }

    public String sendPrice() {
        return sendPrice;
    }

    public List<SpecItem> specs() {
        return specs;
    }

    /** Name of the first spec, the one the spec popup starts on. */
    public String specName() {
        // Throws IndexOutOfBoundsException when specs is empty and NullPointerException when it is
        // null, so at least one spec must be present before this is called.
        return specs.get(0).getSpecName();
    }
}
