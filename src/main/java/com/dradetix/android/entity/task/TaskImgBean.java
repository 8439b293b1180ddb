/*
 * Describes one image or video entry that can be used as a BannerLink and serialized along with
 * its task.
 */
package com.dradetix.android.entity.task;

import com.dradetix.android.ui.adapter.banner.BannerLink;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaskImgBean implements BannerLink, Serializable {
    private String name;

    /**
     * Gson fills img from the JSON key img_value, url or img, and writes it back as img_value.
     * getImage and getImg both return it.
     */
    @SerializedName(value = "img_value", alternate = {"url", "img"})
    private String img;

    private boolean isVideo = false;

    public TaskImgBean(String name, String img, boolean isVideo) {
        this.name = name;
        this.img = img;
        this.isVideo = isVideo;
    }

    @Override
    public String getImage() {
        return img;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    /**
     * Always returns null, because a JSON url key is read into img instead.
     */
    @Override
    public String getUrl() {
        return null;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean isVide) {
        this.isVideo = isVide;
    }
}
