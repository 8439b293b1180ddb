/*
 * Binds banner pages inflated from banner_with_icon_item. For a TaskImgBean it loads the image and
 * shows the icon view only when the item is a video.
 */
package com.dradetix.android.ui.adapter.banner;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradetix.android.entity.task.TaskImgBean;
import com.dradetix.android.util.MediaUtils;
import com.tbzj.uping.ocean.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 *
 * description：带icon的banner适配器
 */
public class WithIconBannerAdapter<T> extends BannerAdapter<T, WithIconBannerHolder> {

    public WithIconBannerAdapter(List<T> data) {
        super(data);
    }

    @Override
    public void onBindView(WithIconBannerHolder holder, T data, int position, int size) {
        // Items of any other type bind nothing.
        if (data instanceof TaskImgBean) {
            TaskImgBean imgBean = (TaskImgBean) data;
            // An empty image string leaves ivImg as it was.
            if (!TextUtils.isEmpty(imgBean.getImg())) {
                MediaUtils.loadFileUrl(holder.ivImg, imgBean.getImg());
            }
            // Visibility is set both ways on every bind, so a reused page never keeps an earlier
            // item's icon.
            holder.ivIcon.setVisibility(imgBean.isVideo() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public WithIconBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's list adds the view itself.
        return new WithIconBannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_with_icon_item, parent, false));
    }
}
