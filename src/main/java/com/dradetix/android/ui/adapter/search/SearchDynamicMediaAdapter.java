/*
 * Search row for posts that have images or a video and no forward data, limited to search items of
 * type 1. After the base binds the shared views, it picks a cover, with the video's cover taking
 * precedence over the first image. It loads the cover rounded or falls back to a default drawable,
 * then shows either an image-count label or a video tag.
 */
package com.dradetix.android.ui.adapter.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dradetix.android.entity.search.SearchItemBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.social.ImageBean;
import com.dradetix.android.entity.social.VideoBean;
import com.dradetix.android.util.MediaUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SearchDynamicMediaAdapter extends SearchDynamicBaseAdapter {

    /**
     * Corner radius in pixels, read once from the dimension resource in the constructor.
     */
    int cornerRadius = 0;

    public SearchDynamicMediaAdapter(Context context) {
        super(context);
        cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.dynamic_image_corner);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_list_media_search;
    }

    @Override
    public void convert(ViewHolder holder, SearchItemBean dynamicBeanSearch, int position) {
        super.convert(holder, dynamicBeanSearch, position);

        ImageBean img = null;
        // Only the first image is used; a null or empty list leaves img null.
        if (dynamicBeanSearch.getDynamicListBean().getImages() != null && dynamicBeanSearch.getDynamicListBean().getImages().size() != 0) {
            img = dynamicBeanSearch.getDynamicListBean().getImages().get(0);
        }
        VideoBean video = dynamicBeanSearch.getDynamicListBean().getVideo();
        String url = null;
        if (img != null) {
            url = img.getImgUrl();
        }
        // Replaces the image URL, so a post with both images and a video shows the video cover.
        if (video != null) {
            url = video.getCoverUrl();
        }
        // With no URL, the default image is shown instead.
        if (!TextUtils.isEmpty(url)) {
            // Requests the rounded load with cornerRadius, corner type OTHER_TOP_RIGHT and the
            // default dynamic drawable; an empty URL takes the plain default drawable instead.
            MediaUtils.loadRoundedWithCorners((ImageView) holder.getView(R.id.iv), url,
                    cornerRadius, R.drawable.shape_default_img_for_dynamic,
                    RoundedCornersTransformation.CornerType.OTHER_TOP_RIGHT);
        } else {
            MediaUtils.loadResourceId((ImageView) holder.getView(R.id.iv), R.drawable.shape_default_img_for_dynamic);
        }

        // The branch is chosen by img, not by video. With 4 images the count label is formatted
        // with 4 and shown, while a single image hides it. The video tag is set INVISIBLE, so it
        // keeps its space. A post with images and a video lands here too and shows no video tag.
        if (img != null) {
            int imgCount = dynamicBeanSearch.getDynamicListBean().getImages().size();
            holder.setText(R.id.tv_img_count, String.format(Locale.getDefault(), "共%d张图", imgCount));
            holder.getView(R.id.tv_img_count).setVisibility(1 == imgCount ? View.GONE : View.VISIBLE);
            holder.getView(R.id.iv_video_tag).setVisibility(View.INVISIBLE);
        } else {
            // Video-only posts hide the count and show the tag.
            holder.getView(R.id.tv_img_count).setVisibility(View.GONE);
            holder.getView(R.id.iv_video_tag).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isForViewType(SearchItemBean dynamicBeanSearch, int position) {
        DynamicListBean dynamicListBean =  dynamicBeanSearch.getDynamicListBean();
        // Type 1 is tested first, so items of other types never have their post's images or video
        // examined. The forward checks keep this row exclusive with the share row, which requires
        // a forward_id.
        return dynamicBeanSearch.getType()==1 &&
                ((dynamicListBean.getImages() != null && dynamicListBean.getImages().size() > 0) || dynamicListBean.getVideo() != null)
                && dynamicListBean.getForward_id() == null && dynamicListBean.getForward_data() == null;
    }

}
