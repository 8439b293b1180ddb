/*
 * Caches the main image view and the overlay icon view of one banner page, so binding needs no
 * repeated findViewById lookups.
 */
package com.dradetix.android.ui.adapter.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tbzj.uping.ocean.R;

/**
 *
 * description：带icon的Banner的ViewHolder
 */
public class WithIconBannerHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private so that WithIconBannerAdapter reads both fields directly.
     */
    ImageView ivImg;
    ImageView ivIcon;

    public WithIconBannerHolder(@NonNull View itemView) {
        super(itemView);
        ivImg = itemView.findViewById(R.id.iv_img);
        ivIcon = itemView.findViewById(R.id.iv_icon);
    }
}
