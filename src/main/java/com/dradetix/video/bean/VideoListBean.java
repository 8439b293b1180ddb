package com.dradetix.video.bean;

import java.io.Serializable;

/**
 * What a page of the vertical video list needs from its item: the video's URL, its cover and its
 * size (the size decides between crop and fit). Subclasses may answer from their own data.
 */
public class VideoListBean implements Serializable {

    private String videoDownloadUrl;
    private String coverImgUrl;
    private int videoWidth;
    private int videoHeight;

    public VideoListBean() {
    }

    public VideoListBean(String videoDownloadUrl, String coverImgUrl) {
        this.videoDownloadUrl = videoDownloadUrl;
        this.coverImgUrl = coverImgUrl;
    }

    public String getVideoDownloadUrl() {
        return videoDownloadUrl;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }
}
