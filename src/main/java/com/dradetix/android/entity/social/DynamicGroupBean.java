/*
 * Splits one batch of feed entries into three lists of DynamicListBean: ads, pinned posts and
 * regular feeds. Each list is kept exactly as given and stays null until it is set.
 */
package com.dradetix.android.entity.social;

import java.util.List;

public class DynamicGroupBean {

    private List<DynamicListBean> ad;
    private List<DynamicListBean> pinned;
    private List<DynamicListBean> feeds;

    public List<DynamicListBean> getAd() {
        return ad;
    }

    public List<DynamicListBean> getFeeds() {
        return feeds;
    }

    public List<DynamicListBean> getPinned() {
        return pinned;
    }

    public void setAd(List<DynamicListBean> ad) {
        this.ad = ad;
    }

    public void setFeeds(List<DynamicListBean> feeds) {
        this.feeds = feeds;
    }

    public void setPinned(List<DynamicListBean> pinned) {
        this.pinned = pinned;
    }
}
