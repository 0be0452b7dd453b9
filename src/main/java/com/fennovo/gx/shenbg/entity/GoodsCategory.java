/*
 * Immutable pair of a text category id and a name. The id is read through categoryId(), which has
 * no get prefix.
 */
package com.fennovo.gx.shenbg.entity;

/**
 * A goods category of a store, with the id kept as text.
 */
public class GoodsCategory {
    private String id, name;

    public GoodsCategory(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String categoryId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
