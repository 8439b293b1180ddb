/*
 * Banner entry whose pic and jump_url values are returned unchanged through the BannerLink image
 * and link getters.
 */
package com.dradetix.android.entity;

import com.dradetix.android.ui.adapter.banner.BannerLink;

public class BannerListBean implements BannerLink {
    private String pic;
    private String jump_url;

    @Override
    public String getImage() {
        return pic;
    }

    @Override
    public String getUrl() {
        return jump_url;
    }
}
