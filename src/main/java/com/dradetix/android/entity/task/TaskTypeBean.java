/*
 * A ShopPlatformBean built from an id and a name that also carries a step list of ShopPlatformBean
 * entries.
 */
package com.dradetix.android.entity.task;

import java.util.List;

public class TaskTypeBean extends ShopPlatformBean {
    private List<ShopPlatformBean> step;

    public TaskTypeBean(String id, String name) {
        super(id, name);
    }

    public List<ShopPlatformBean> getStep() {
        return step;
    }
}
