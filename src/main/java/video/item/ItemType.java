package video.item;

import com.mob.videosdk.R;

import video.feed.AdViewHolder;
import video.feed.BaseViewHolder;
import video.feed.SpacerViewHolder;
import video.feed.VideoViewHolder;

/**
 * The kinds of feed rows, each with its item layout and the holder class DrawAdapter builds for
 * it (through the holder's five-argument constructor).
 */
public enum ItemType {
    LOADING(R.layout.bv_item_loading, SpacerViewHolder.class),
    VIDEO(R.layout.bv_item_video, VideoViewHolder.class),
    AD(R.layout.bv_item_ad, AdViewHolder.class);

    public final int layoutResId;
    public final Class<? extends BaseViewHolder> viewHolderClass;

    ItemType(int layoutResId, Class<? extends BaseViewHolder> viewHolderClass) {
        this.layoutResId = layoutResId;
        this.viewHolderClass = viewHolderClass;
    }
}
