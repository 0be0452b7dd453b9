/*
 * Keeps only the id and name of a branch. The constructor takes five more code and flag strings
 * and discards them.
 */
package com.fennovo.gx.shenbg.entity;

/**
 * A city branch (substation). Only id and name are read by the screens.
 */
public class Substation {
    private String id, name;

    public Substation(String id, String name, String cityCode, String countyCode, String isDisable, String provinceCode,
            String subStationCode) {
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
