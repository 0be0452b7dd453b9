/*
 * Immutable goods row whose getters are aliases: the id, name, price, sales volume and image path
 * each come back under several names, and getDetailPath also returns the image path. The status
 * int and the specs list are stored as passed.
 */
package com.fennovo.gx.shenbg.entity;

import java.util.List;

/**
 * A goods row of a store's goods list or of the favourites (also used as model.GoodsItem and
 * e.CollectGoodsItem). The screens read it through several getter names; synonyms are grouped.
 */
public class GoodsItem {
    /**
     * salesVolume is kept as text; getSalesVolume, salesCount and sales all return it.
     */
    private String id, name, imagePath, price, salesVolume;
    private int status;
    /**
     * Stored by reference, and getSpecs returns that same list, so a caller that changes it also
     * changes this item.
     */
    private List<SpecItem> specs;

    /** status is the goods row's isOpen: 1 = the store is closed. */
    public GoodsItem(String id, int status, String name, String imagePath, String price, String salesVolume, List<SpecItem> specs) {
        this.id = id;
        this.status = status;
        this.name = name;
        this.imagePath = imagePath;
        this.price = price;
        this.salesVolume = salesVolume;
        this.specs = specs;
    }

    public String getGoodsId() {
        return id;
    }

    public String goodsId() {
        return id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String name() {
        return name;
    }

    public String goodsName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String price() {
        return price;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public String salesCount() {
        return salesVolume;
    }

    public String sales() {
        return salesVolume;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String imagePath() {
        return imagePath;
    }

    public String imageUrl() {
        return imagePath;
    }

    public String getImageUrl() {
        return imagePath;
    }

    /** The picture shown in the spec popup. */
    public String getDetailPath() {
        return imagePath;
    }

    public List<SpecItem> getSpecs() {
        return specs;
    }

    /**
     * No value is checked or mapped here; the int comes back exactly as the constructor received
     * it.
     */
    public int status() {
        return status;
    }
}
