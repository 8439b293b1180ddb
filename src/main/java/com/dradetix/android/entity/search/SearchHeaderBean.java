package com.dradetix.android.entity.search;

import java.io.Serializable;

/**
 * The title row of a section in the search results.
 */
public class SearchHeaderBean implements Serializable {
    private String name;

    public SearchHeaderBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
