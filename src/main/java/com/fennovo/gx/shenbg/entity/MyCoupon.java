/*
 * Immutable coupon record holding a code plus total and used amounts as ints; the id argument is
 * discarded. Nothing here checks that usedAmount stays within total.
 */
package com.fennovo.gx.shenbg.entity;

/**
 * A coupon of "my coupons" (myCoupon); amounts in fen. id is not read by any screen.
 */
public class MyCoupon {
    private String code;
    private int total, usedAmount;

    public MyCoupon(String id, String code, int total, int usedAmount) {
        this.code = code;
        this.total = total;
        this.usedAmount = usedAmount;
    }

    public String getCode() {
        return code;
    }

    public int getTotal() {
        return total;
    }

    public int getUsedAmount() {
        return usedAmount;
    }
}
