/*
 * Shows a list of ImageBean as a banner and forwards taps and long presses on each image to an
 * optional ImageActionListener, passing the page position and the image URL. It overrides both
 * holder creation and binding of CommBannerAdapter, so the parent's type checks and link handling
 * are not used here.
 */
package com.dradetix.android.ui.adapter.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dradetix.android.entity.social.ImageBean;
import com.dradetix.android.util.MediaUtils;

import java.util.List;

/**
 *
 * description：动态列表item的Banner适配器
 */
public class DynamicBannerAdapter extends CommBannerAdapter<ImageBean> {
    /**
     * Stays null until setOnImageActionListener is called, and taps are ignored while it is null.
     */
    private ImageActionListener imageActionListener;
    public DynamicBannerAdapter(List<ImageBean> data) {
        super(data);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ImageBean data, int position, int size) {
        MediaUtils.loadImageWithMode(holder.imageView,data.getImgUrl(),false);
        // The lambdas read the field when tapped, so a listener set after binding still takes
        // effect.
        holder.imageView.setOnClickListener(v -> {
            if (imageActionListener != null) {
                imageActionListener.previewImage(v,position,data.getImgUrl());
            }
        });
        holder.imageView.setOnLongClickListener(view -> {
            if (imageActionListener != null) {
                imageActionListener.downloadImage(position,data.getImgUrl());
            }
            // Returning true consumes the long press, so the click does not also fire.
            return true;
        });
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Unlike the parent, this sets no scale type, so the ImageView default applies.
        return new BannerViewHolder(imageView);
    }

    public void setOnImageActionListener(ImageActionListener imageActionListener) {
        this.imageActionListener = imageActionListener;
    }

    public interface ImageActionListener {
         void previewImage(View v, int position, String url);
         void downloadImage(int position, String url);
    }
}
