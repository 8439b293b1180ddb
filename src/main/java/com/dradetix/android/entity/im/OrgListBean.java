package com.dradetix.android.entity.im;

import java.io.Serializable;

/**
 * An organization a chat group can belong to. Serializable because the picker returns it in an
 * Intent extra.
 */
public class OrgListBean implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
