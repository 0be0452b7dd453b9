/*
 * Immutable price row for one courier and province. The three prices are kept as text exactly as
 * they were given to the constructor, with no parsing here.
 */
package com.fennovo.gx.shenbg.entity;

/**
 * A courier's prices for one province (express-pro-list). courierID is not read by any screen.
 */
public class ExpressPrice {
    private int id;
    private String name, continuedHeavyPrice, fileFirstPrice, objectFirstPrice;

    /**
     * courierID is accepted but not stored, so the row cannot be traced back to its courier from
     * this object. Only the other five values are kept.
     */
    public ExpressPrice(int id, String name, int courierID, String continuedHeavyPrice, String fileFirstPrice, String objectFirstPrice) {
        this.id = id;
        this.name = name;
        this.continuedHeavyPrice = continuedHeavyPrice;
        this.fileFirstPrice = fileFirstPrice;
        this.objectFirstPrice = objectFirstPrice;
    }

    public int getId() {
        return id;
    }

    /** The province name. */
    public String getName() {
        return name;
    }

    /** First-weight price of a document. */
    public String getFileFirstPrice() {
        return fileFirstPrice;
    }

    /** First-weight price of a parcel. */
    public String getObjectFirstPrice() {
        return objectFirstPrice;
    }

    /** Price per additional weight unit. */
    public String getContinuedHeavyPrice() {
        return continuedHeavyPrice;
    }
}
