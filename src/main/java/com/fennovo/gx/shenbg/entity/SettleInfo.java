/*
 * Immutable checkout data: wallet figures as floats, a note, and the coupon and time-slot lists
 * stored by reference. Each list has two getter names: getPayItems and getCoupons for the coupons,
 * and getTimeItems and getTimeSlots for the slots.
 */
package com.fennovo.gx.shenbg.entity;

import java.util.List;

/**
 * The checkout data of getData: wallet balance, the most the wallet
 * may pay, a note, the usable coupons and the delivery time slots. The address fields are not read
 * by any screen.
 */
public class SettleInfo {
    /**
     * Both values are floats as received, and nothing here keeps walletCost at or below wallet.
     */
    private float wallet, walletCost;
    private String payNote;
    private List<Coupon> coupons;
    private List<TimeSlot> timeSlots;

    /**
     * addrId, name, phone and addr are accepted but not stored, so no getter can return them.
     */
    public SettleInfo(String addrId, String name, String phone, String addr, float wallet, float walletCost,
            String payNote, List<Coupon> coupons, List<TimeSlot> timeSlots) {
        this.wallet = wallet;
        this.walletCost = walletCost;
        this.payNote = payNote;
        this.coupons = coupons;
        this.timeSlots = timeSlots;
    }

    /** Wallet balance. */
    public float getWallet() {
        return wallet;
    }

    /** The most the wallet may pay for this order. */
    public float getWalletCost() {
        return walletCost;
    }

    public String getPayNote() {
        return payNote;
    }

    public List<Coupon> getPayItems() {
        return coupons;
    }

    public List<Coupon> getCoupons() {
        return coupons;
    }

    public List<TimeSlot> getTimeItems() {
        return timeSlots;
    }

    public List<TimeSlot> getTimeSlots() {
        return timeSlots;
    }
}
