/*
 * Immutable pairing of a heading name with the branches under it. The substations list is stored
 * and returned by reference, not copied.
 */
package com.fennovo.gx.shenbg.entity;

import java.util.List;

/**
 * The substations under one group heading of the city list.
 */
public class SubstationGroup {
    private String name;
    private List<Substation> substations;

    public SubstationGroup(String name, List<Substation> substations) {
        this.name = name;
        this.substations = substations;
    }

    public String getName() {
        return name;
    }

    public List<Substation> getSubstations() {
        return substations;
    }
}
