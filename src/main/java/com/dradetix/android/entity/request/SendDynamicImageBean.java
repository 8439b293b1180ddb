/*
 * Public-field holder for one image's id and size; width and height start at 0.
 */
package com.dradetix.android.entity.request;

public class SendDynamicImageBean {

    public String id;
    public int width;
    public int height;

    public SendDynamicImageBean(String id) {
        this.id = id;
    }
}
