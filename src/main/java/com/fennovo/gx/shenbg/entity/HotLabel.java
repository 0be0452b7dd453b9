/*
 * Keeps only the keyword of a hot search entry, and getKeyword and getName both return it. The id
 * and type arguments are discarded.
 */
package com.fennovo.gx.shenbg.entity;

/**
 * A hot search keyword. id and type are not read by any screen.
 */
public class HotLabel {
    private String keyword;

    public HotLabel(String id, String keyword, int type) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getName() {
        return keyword;
    }
}
