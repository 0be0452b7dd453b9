/*
 * Immutable pair of a numeric category id and its name, both fixed by the constructor and exposed
 * through getters.
 */
package com.fennovo.gx.shenbg.entity;

/**
 * A goods category of a store, with a numeric id.
 */
public class CategoryItem {
    private int categoryId;
    private String name;

    public CategoryItem(int categoryId, String name) {
        this.categoryId = categoryId;
        this.name = name;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }
}
