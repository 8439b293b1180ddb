/*
 * Describes a post's video: the file ids for the cover and the video, from which URLs are built,
 * and the stored width and height. Unlike ImageBean, the size getters return raw values with no
 * parsing or defaults. getVideoWrapWH writes the 360 by 280 defaults into zero fields before
 * scaling, so later getWidth and getHeight calls also see the defaults.
 */
package com.dradetix.android.entity.social;

import com.dradetix.android.util.MediaUtils;

import java.io.Serializable;

public class VideoBean implements Serializable {

    public static final int DEFALT_VIDEO_WITH = 360;
    public static final int DEFALT_VIDEO_HEIGHT = 280;
    private boolean handled = false;//标记是否被处理过
    private int cover_id;
    private int video_id;
    private int width;
    private int height;

    public String getCoverUrl() {
        return MediaUtils.buildFileUrl(cover_id);
    }

    /**
     * Uses the raw sizes, so a video with no size counts as square and gets cellWidth.
     */
    public int getDisplayHeight(int cellWidth) {
        if (getWidth() > getHeight()) {//横图
            return (int) (cellWidth / 4f * 3f);
        } else if (getWidth() < getHeight()) {//竖图
            return (int) (cellWidth / 3f * 4f);
        } else {//方图
            return cellWidth;
        }
    }

    public int getHeight() {
        return height;
    }

    public String getVideoUrl() {
        return MediaUtils.buildFileUrl(video_id);
    }

    public int[] getVideoWrapWH(int maxW, int maxH) {
        // Zero dimensions are replaced in the fields themselves; negative ones are kept. Example:
        // 0x0 with max 720x720 becomes 360 wide and 280*360/360 = 280 high. A maxW of 0 yields 0
        // by 0.
        if (getWidth() == 0) width = DEFALT_VIDEO_WITH;
        if (getHeight() == 0) height = DEFALT_VIDEO_HEIGHT;
        int newVideoWidth = Math.min(getWidth(), maxW);
        int newVideoHeight = Math.min((getHeight() * newVideoWidth / getWidth()), maxH);
        return new int[]{newVideoWidth, newVideoHeight};
    }

    public int getWidth() {
        return width;
    }
}
