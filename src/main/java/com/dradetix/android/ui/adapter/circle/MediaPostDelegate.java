/*
 * Renders circle posts that have at least one image. To the shared post binding it adds a rounded
 * first-image thumbnail and an image count. isForViewType picks this delegate only when images is
 * non-null and non-empty, and convert relies on that when it reads index 0.
 */
package com.dradetix.android.ui.adapter.circle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dradetix.android.entity.circle.CirclePostListBean;
import com.dradetix.android.entity.social.ImageBean;
import com.dradetix.android.util.MediaUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 *
 * description：动态列表item，有图片的
 */
public class MediaPostDelegate extends PostItemDelegate {

    /**
     * The corner radius in pixels, read once from dynamic_image_corner in the constructor.
     */
    int cornerRadius = 0;

    public MediaPostDelegate(Context context) {
        super(context);
        cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.dynamic_image_corner);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_circle_post_list_media;
    }

    @Override
    public void convert(ViewHolder holder, CirclePostListBean t, int position) {
        // Fills the author, text, counters and click handlers of the base class first.
        super.convert(holder, t, position);

        List<ImageBean> images = t.getImages();

        // Index 0 exists because isForViewType accepts only non-empty image lists.
        String thum = images.get(0).getImgUrl();
        // An empty first URL leaves the thumbnail view unchanged.
        if (!TextUtils.isEmpty(thum)) {
            ImageView imageView = (ImageView) holder.getView(R.id.iv);
            // OTHER_TOP_RIGHT rounds every corner except the top-right one.
            RoundedCornersTransformation.CornerType cornerType = RoundedCornersTransformation.CornerType.OTHER_TOP_RIGHT;
            MediaUtils.loadRoundedWithCorners(imageView, thum, cornerRadius, R.drawable.shape_default_img_for_dynamic, cornerType);
        }

        int count = t.getImages().size();
        holder.setText(R.id.tv_img_count, String.format(Locale.getDefault(), "共%d张图", count));
        // A single image hides the label; with 3 images it reads 共3张图.
        holder.getView(R.id.tv_img_count).setVisibility(1 == count ? View.GONE : View.VISIBLE);
        // INVISIBLE hides the video tag but keeps its space in the layout.
        holder.getView(R.id.iv_video_tag).setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean isForViewType(CirclePostListBean item, int position) {
        return item.getImages() != null && item.getImages().size() > 0;
    }
}
