/*
 * Binds one page of a video list. convert calls bindVideo, which by default calls bindCommonViews,
 * so subclasses can add their own views and keep the shared setup. That shared setup tags the
 * page's root view with its holder, starts preloading the video, and loads the cover into the
 * TikTokView thumb.
 */
package com.dradetix.android.ui.adapter.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dradetix.android.util.MediaUtils;
import com.dradetix.video.bean.VideoListBean;
import com.dradetix.video.component.TikTokView;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import cache.preload.PreloadManager;

public class VideoListAdapter<T extends VideoListBean> implements ItemViewDelegate<T> {
    private Context context;
    public VideoListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_video_list;
    }

    @Override
    public void convert(ViewHolder holder, T bean, int position) {
        bindVideo(holder, bean, position);
    }

    /**
     * Binds one page. Subclasses that show more than the video bind their own views here after
     * calling bindCommonViews.
     */
    protected void bindVideo(ViewHolder holder, T bean, int position) {
        bindCommonViews(holder, bean, position);
    }

    /** The player thumb and preload shared by every video page. */
    protected void bindCommonViews(ViewHolder holder, T bean, int position) {
        // Stores the holder on the root view, so code that has only the view can get the holder
        // back through getTag.
        holder.getConvertView().setTag(holder);
        // The preload gets the adapter position along with the download URL.
        PreloadManager.getInstance(context).preload(bean.getVideoDownloadUrl(), position);
        TikTokView tikTokView = holder.getView(R.id.tiktok_View);
        // Orientation comes from the video's size. A 720×1280 video is portrait and uses
        // CENTER_CROP. A 1920×1080 or square 1080×1080 video is not portrait and uses FIT_CENTER.
        boolean isPortrait = bean.getVideoWidth() < bean.getVideoHeight();
        tikTokView.getThumbView().setScaleType(isPortrait ?
                ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        MediaUtils.loadCropped(tikTokView.getThumbView(), bean.getCoverImgUrl(), isPortrait);
    }

    @Override
    public boolean isForViewType(T bean, int position) {
        // Items with a null or empty download URL are left to other delegates.
        return !TextUtils.isEmpty(bean.getVideoDownloadUrl());
    }

}
