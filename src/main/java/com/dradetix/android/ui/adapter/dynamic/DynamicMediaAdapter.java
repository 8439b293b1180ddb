/*
 * Extends the base post row with one cover image, for posts that carry images or a video and no
 * forward data. The base binds the shared views first. This class then picks the cover URL, loads
 * it with rounded corners or falls back to a default drawable, and shows either an image-count
 * label or a video tag.
 */
package com.dradetix.android.ui.adapter.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.social.ImageBean;
import com.dradetix.android.entity.social.VideoBean;
import com.dradetix.android.util.MediaUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class DynamicMediaAdapter extends DynamicBaseAdapter {

    /**
     * Corner radius in pixels, read once from the dimension resource when the adapter is created.
     */
    int cornerRadius = 0;

    public DynamicMediaAdapter(Context context) {
        super(context);
        cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.dynamic_image_corner);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_list_media;
    }

    @Override
    public void convert(ViewHolder holder, DynamicListBean bean, int position) {
        super.convert(holder, bean, position);

        // Only the first image is used as the cover; a null or empty list leaves img null.
        ImageBean img = null;
        if (bean.getImages() != null && bean.getImages().size() != 0) {
            img = bean.getImages().get(0);
        }
        VideoBean video = bean.getVideo();
        String url = null;
        if (img != null) {
            url = img.getImgUrl();
        }
        // A video's cover replaces the first image's URL when a post has both.
        if (video != null) {
            url = video.getCoverUrl();
        }
        // With no URL, the default image is shown instead.
        if (!TextUtils.isEmpty(url)) {
            // Rounded load using cornerRadius, corner type OTHER_TOP_RIGHT and the default dynamic
            // drawable; a null or empty URL skips it.
            MediaUtils.loadRoundedWithCorners((ImageView) holder.getView(R.id.iv), url,
                    cornerRadius, R.drawable.shape_default_img_for_dynamic,
                    RoundedCornersTransformation.CornerType.OTHER_TOP_RIGHT);
        } else {
            MediaUtils.loadResourceId((ImageView) holder.getView(R.id.iv), R.drawable.shape_default_img_for_dynamic);
        }

        // The branch is chosen by img, not by video. With 3 images the count label is formatted
        // with 3 and shown, and with 1 image it is hidden. The video tag is set INVISIBLE, so it
        // keeps its space. A post with both images and a video also lands here and shows the video
        // cover without the tag.
        if (img != null) {
            int imgCount = bean.getImages().size();
            holder.setText(R.id.tv_img_count, String.format(Locale.getDefault(), "共%d张图", imgCount));
            holder.getView(R.id.tv_img_count).setVisibility(1 == imgCount ? View.GONE : View.VISIBLE);
            holder.getView(R.id.iv_video_tag).setVisibility(View.INVISIBLE);
        } else {
            // With no images, the row is here for its video, so the tag shows and the count hides.
            holder.getView(R.id.tv_img_count).setVisibility(View.GONE);
            holder.getView(R.id.iv_video_tag).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isForViewType(DynamicListBean bean, int position) {
        // Exclusive with the share delegate, which claims any post that has a forward_id.
        return ((bean.getImages() != null && bean.getImages().size() > 0) || bean.getVideo() != null)
                && bean.getForward_id() == null && bean.getForward_data() == null;
    }

}
