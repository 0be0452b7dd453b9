/*
 * Immutable store record whose getters are aliases, so each value can be read under the name a
 * screen expects. The id, tel, address, image path, delivery fee, minimum order amount, close
 * state and collect flag each have two or three getters.
 */
package com.fennovo.gx.shenbg.entity;

/**
 * A store of the store lists (also used as model.ShopInfo). The screens read it through several
 * getter names; synonyms are grouped. description is not read by any screen.
 */
public class ShopInfo {
    /**
     * Times and money values are kept as text. Nothing here parses startTime or endTime or
     * compares them with the current time.
     */
    private String id, name, tel, address, imagePath, startTime, endTime, delCost, sendPrice;
    /**
     * closeState is returned by getCloseState and getBusinessState, and collect by getCollect and
     * getCollectionState.
     */
    private int closeState, collect;

    /**
     * Takes twelve arguments with the two int flags last. The fourth argument is accepted but
     * never assigned to a field.
     */
    public ShopInfo(String id, String name, String tel, String description, String address, String imagePath,
            String startTime, String endTime, String delCost, String sendPrice, int closeState, int collect) {
        this.id = id;
        this.name = name;
        this.tel = tel;
        this.address = address;
        this.imagePath = imagePath;
        this.startTime = startTime;
        this.endTime = endTime;
        this.delCost = delCost;
        this.sendPrice = sendPrice;
        this.closeState = closeState;
        this.collect = collect;
    }

    public String getShopId() {
        return id;
    }

    public String getStoreId() {
        return id;
    }

    public String getShopName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getShopTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public String getShopAddr() {
        return address;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageUrl() {
        return imagePath;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /** Delivery fee. */
    public String getDelCost() {
        return delCost;
    }

    public String getDeliveryFee() {
        return delCost;
    }

    public String getDeliveryCost() {
        return delCost;
    }

    /** Minimum order amount. */
    public String getSendPrice() {
        return sendPrice;
    }

    /**
     * Returns the same value as getSendPrice, as does getMinPrice.
     */
    public String getMinOrderAmount() {
        return sendPrice;
    }

    public String getMinPrice() {
        return sendPrice;
    }

    /** The store's isOpen flag: 1 = closed. */
    public int getCloseState() {
        return closeState;
    }

    public int getBusinessState() {
        return closeState;
    }

    /** 1 = the consumer has collected this store. */
    public int getCollect() {
        return collect;
    }

    public int getCollectionState() {
        return collect;
    }
}
