/*
 * Immutable coupon record set by the constructor. getId and getCouponId both return the same id,
 * and balance is kept as a float.
 */
package com.fennovo.gx.shenbg.entity;

/**
 * A coupon usable at checkout (getData; also used as bean.Coupon). The name is the coupon code.
 */
public class Coupon {
    private String id, name;
    private float balance;

    public Coupon(String id, String name, float balance) {
        this.id = id;
        this.name = name;
        this.balance = balance;
    }

    public String getId() {
        return id;
    }

    public String getCouponId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getBalance() {
        return balance;
    }
}
