/*
 * Carries one store group's header values for the cart (id, name, total, sendPrice and delCost),
 * all as text and all fixed by the constructor.
 */
package com.fennovo.gx.shenbg.entity;

import java.util.List;

/**
 * One store group of the cart (also used as model.CartStore and e.CartStore).
 */
public class CartStore {
    public String storeId, storeName, total, sendPrice, delCost;

    public CartStore() {
    }

    /** goods is always null at the callers; the store's rows are kept in a separate map. */
    public CartStore(String storeId, String storeName, String total, String sendPrice, String delCost, List goods) {
        this.storeId = storeId;
        this.storeName = storeName;
        this.total = total;
        this.sendPrice = sendPrice;
        this.delCost = delCost;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    /**
     * Returns the total field under the subtotal name.
     */
    public String getSubtotal() {
        return total;
    }

    public String getSendPrice() {
        return sendPrice;
    }

    public String getDelCost() {
        return delCost;
    }
}
