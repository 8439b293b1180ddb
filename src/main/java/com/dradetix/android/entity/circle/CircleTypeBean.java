/*
 * A read-only id and name pair; the class has no setters.
 */
package com.dradetix.android.entity.circle;

/**
 * A circle category.
 */
public class CircleTypeBean {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
