/*
 * Keeps the ImageView that is the whole item view, so a banner page's image is set without a
 * lookup.
 */
package com.dradetix.android.ui.adapter.banner;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One banner page: a single image.
 */
public class BannerViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public BannerViewHolder(@NonNull ImageView view) {
        super(view);
        this.imageView = view;
    }
}
