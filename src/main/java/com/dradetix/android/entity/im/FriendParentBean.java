/*
 * Groups a list of friends under a title; getTitle and getChild read the fields that setName and
 * setGroup write, so the accessor names differ from the field names.
 */
package com.dradetix.android.entity.im;

import com.dradetix.android.entity.objectbox.FriendInfoBean;

import java.util.List;

public class FriendParentBean {

    private String name;
    private List<FriendInfoBean> group;

    public List<FriendInfoBean> getChild() {
        return group;
    }

    public String getTitle() {
        return name;
    }

    public void setGroup(List<FriendInfoBean> group) {
        this.group = group;
    }

    public void setName(String name) {
        this.name = name;
    }
}
