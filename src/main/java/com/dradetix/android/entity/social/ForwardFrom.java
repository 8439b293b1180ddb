/*
 * Holds a forwarded item's author; id can be set but has no getter, so only the name is read back.
 */
package com.dradetix.android.entity.social;

import java.io.Serializable;

/**
 * Author of the item a feed forwards.
 */
public class ForwardFrom implements Serializable {
    private Long id;
    private String name;

    public String getName() {
        return name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
