/*
 * Immutable pair of a courier's integer id and name, fixed by the constructor and read through
 * getters.
 */
package com.fennovo.gx.shenbg.entity;

/**
 * A courier company (express-com-list).
 */
public class ExpressCompany {
    private int id;
    private String name;

    public ExpressCompany(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
