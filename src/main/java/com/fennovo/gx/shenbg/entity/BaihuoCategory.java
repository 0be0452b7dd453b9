/*
 * Holds the display name of one grid cell. The constructor keeps only name, and getName returns
 * it.
 */
package com.fennovo.gx.shenbg.entity;

/**
 * A cell of the home daily-goods grid (also used as model.BaihuoCategory).
 */
public class BaihuoCategory {
    private String name;

    /** id is not read by any screen. */
    public BaihuoCategory(String id, String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
