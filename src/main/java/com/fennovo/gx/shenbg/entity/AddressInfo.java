/*
 * A read-only holder for one delivery address. Every value is set once in the constructor, and
 * only getters follow.
 */
package com.fennovo.gx.shenbg.entity;

/**
 * A delivery address of the consumer (also used as bean.AddressInfo and model.AddressInfo).
 */
public class AddressInfo {
    /**
     * Values are stored exactly as passed in, null included.
     */
    private String id, name, phone, province, city, district, address;

    /** isDef (1 = default address) is not read by any screen. */
    public AddressInfo(int isDef, String id, String name, String phone, String province, String city, String district, String address) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the same id as getId, so either name can be used.
     */
    public String getAddrId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the phone value passed to the constructor.
     */
    public String getTel() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
