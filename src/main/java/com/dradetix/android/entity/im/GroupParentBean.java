/*
 * Holds a titled list of chat groups, read through getTitle and getChild; it declares no setters
 * and no constructor arguments.
 */
package com.dradetix.android.entity.im;

import com.dradetix.android.entity.objectbox.ChatGroupBean;

import java.io.Serializable;
import java.util.List;

/**
 * 群组的父类
 */
public class GroupParentBean implements Serializable {

    private String name;
    private List<ChatGroupBean> group;

    public List<ChatGroupBean> getChild() {
        return group;
    }

    public String getTitle() {
        return name;
    }

}
