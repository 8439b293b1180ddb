/*
 * Exposes an image and a click-through URL for one banner page.
 */
package com.dradetix.android.ui.adapter.banner;

/**
 *
 * description：有链接的Banner
 */
public interface BannerLink {
    String getUrl();
    String getImage();
}
