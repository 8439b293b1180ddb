package com.dradetix.android.entity.search;

import java.io.Serializable;

/**
 * A searchable app function: its name and icon. The icon resource id also tells which function a
 * tap opens; type is the group CreateSearchResultHelper puts it in.
 */
public class FunctionItemBean implements Serializable {
    private String name;
    private int resId;
    private int type;

    public FunctionItemBean(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
