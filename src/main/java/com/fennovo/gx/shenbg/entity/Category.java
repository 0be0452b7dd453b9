/*
 * Immutable triple of id, name and image path, set once in the constructor and read back unchanged
 * through getters.
 */
package com.fennovo.gx.shenbg.entity;

/**
 * A store category of the home grid (also used as model.Category).
 */
public class Category {
    private String id, name, imagePath;

    public Category(String id, String name, String imagePath) {
        this.id = id;
        this.name = name;
        this.imagePath = imagePath;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }
}
