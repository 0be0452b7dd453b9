/*
 * Immutable order-list row whose getters are aliases: getOrderId and getOrderNo return orderId,
 * getTime and getOrderTime return time, and getState and getOrderState return state.
 */
package com.fennovo.gx.shenbg.entity;

/**
 * One row of "my orders". id is the row id (delete, pay again); orderId is the order number.
 * storeId is not read by any screen.
 */
public class OrderListItem {
    /**
     * All text values, including price and time, are kept exactly as given, with no parsing or
     * formatting here.
     */
    private String id, orderId, storeName, imageUrl, price, time, state;
    private int payStatus, deleteStatus;

    /**
     * Stores every argument except storeId, which is discarded. The two int flags come last,
     * payStatus before deleteStatus.
     */
    public OrderListItem(String id, String orderId, String storeId, String storeName, String imageUrl, String price,
            String time, String state, int payStatus, int deleteStatus) {
        this.id = id;
        this.orderId = orderId;
        this.storeName = storeName;
        this.imageUrl = imageUrl;
        this.price = price;
        this.time = time;
        this.state = state;
        this.payStatus = payStatus;
        this.deleteStatus = deleteStatus;
    }

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public String getOrderTime() {
        return time;
    }

    public String getState() {
        return state;
    }

    public String getOrderState() {
        return state;
    }

    /** 1 = unpaid online order: show "pay". */
    public int getPayStatus() {
        return payStatus;
    }

    /** 1 = the order may be deleted. */
    public int getDeleteStatus() {
        return deleteStatus;
    }
}
