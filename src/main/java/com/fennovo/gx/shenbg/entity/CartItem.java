/*
 * Holds one cart row as public fields filled by either constructor. The getters are aliases:
 * getSpecId and getGsId both return specId, getSpecName and getSpec both return specName, and
 * getSpecPrice and getPrice both return specPrice.
 */
package com.fennovo.gx.shenbg.entity;

/**
 * One row of the local cart table goodsList (also used as model.CartItem and e.CartGoods).
 */
public class CartItem {
    public int id;
    public String goodsId, goodsName, specId, specName, specPrice;
    public int count;
    /** Only read by GoodsDetailsActivity.addToCart, which never sets it. */
    public String price;

    public CartItem() {
    }

    /**
     * Copies each argument into the public field of the same name and leaves price null.
     */
    public CartItem(int id, String goodsId, String goodsName, String specId, String specName, String specPrice, int count) {
        this.id = id;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.specId = specId;
        this.specName = specName;
        this.specPrice = specPrice;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSpecId() {
        return specId;
    }

    /** The spec id is the gsId an order line carries. */
    public String getGsId() {
        return specId;
    }

    public String getSpecName() {
        return specName;
    }

    public String getSpec() {
        return specName;
    }

    public String getSpecPrice() {
        return specPrice;
    }

    /** Unit price: callers multiply it by the count. */
    public String getPrice() {
        // Returns specPrice, not the price field, so setting the price field has no effect on this
        // result.
        return specPrice;
    }
}
