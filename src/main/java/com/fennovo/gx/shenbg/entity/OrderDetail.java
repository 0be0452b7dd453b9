/*
 * Immutable view of one order's detail. It holds amounts and addresses as text, a raw List of
 * goods lines, and three int codes for cancelling, progress and refund. The constructor copies
 * each argument to its field, and the getters return them unchanged.
 */
package com.fennovo.gx.shenbg.entity;

import java.util.List;

/**
 * One order of getOrderDetail, with its goods lines (OrderGoods).
 */
public class OrderDetail {
    private String stateText, total, cost, wallet, allPay, payWay, isPay, addr, message, deliveryMan, planTime, coupons;
    /**
     * A raw List, so callers must cast its elements, and nothing here enforces what type they are.
     */
    private List items;
    /**
     * cancelable and status carry the codes described on their getters. refundState is returned as
     * given, with no codes defined in this class.
     */
    private int cancelable, status, refundState;

    /**
     * Arguments follow field order, except that items, the three int codes and coupons come last.
     * coupons is a string, not a list.
     */
    public OrderDetail(String stateText, String total, String cost, String wallet, String allPay, String payWay, String isPay,
            String addr, String message, String deliveryMan, String planTime, List items, int cancelable, int status,
            int refundState, String coupons) {
        this.stateText = stateText;
        this.total = total;
        this.cost = cost;
        this.wallet = wallet;
        this.allPay = allPay;
        this.payWay = payWay;
        this.isPay = isPay;
        this.addr = addr;
        this.message = message;
        this.deliveryMan = deliveryMan;
        this.planTime = planTime;
        this.items = items;
        this.cancelable = cancelable;
        this.status = status;
        this.refundState = refundState;
        this.coupons = coupons;
    }

    public String getStateText() {
        return stateText;
    }

    public String getTotal() {
        return total;
    }

    public String getCost() {
        return cost;
    }

    public String getWallet() {
        return wallet;
    }

    public String getAllPay() {
        return allPay;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getIsPay() {
        return isPay;
    }

    public String getAddr() {
        return addr;
    }

    public String getMessage() {
        return message;
    }

    /** The courier's phone; empty when none is assigned yet. */
    public String getDeliveryMan() {
        return deliveryMan;
    }

    public String getPlanTime() {
        return planTime;
    }

    public List getItems() {
        return items;
    }

    /** 1 = the order may still be cancelled. */
    public int getCancelable() {
        return cancelable;
    }

    /** Progress code: 0 submitted, 3 confirmed, 4 delivering, 1 completed, 2 payment failed, -1 cancelled. */
    public int getStatus() {
        return status;
    }

    public int getRefundState() {
        return refundState;
    }

    public String getCoupons() {
        return coupons;
    }
}
