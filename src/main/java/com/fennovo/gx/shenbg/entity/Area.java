/*
 * Holds one zone's id and name exactly as passed in, with getters only.
 */
package com.fennovo.gx.shenbg.entity;

/**
 * A delivery zone (geo zone). parentID is not read by any screen.
 */
public class Area {
    private String id, name;

    public Area(String id, String parentID, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
