/*
 * Holds the content of a forwarded post: its text, id, video and images. convertDynamicData copies
 * these four values into a new DynamicListBean, so the forwarded item can be handled like any
 * other post. Every other field of the result keeps its default.
 */
package com.dradetix.android.entity.social;

import java.io.Serializable;
import java.util.List;

public class ForwardData implements Serializable {

    private String content;
    private Long id;
    private VideoBean video;
    private List<ImageBean> img;

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public List<ImageBean> getImg() {
        return img;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImg(List<ImageBean> img) {
        this.img = img;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    /**
     * 转换为动态数据
     */
    public DynamicListBean convertDynamicData() {
        DynamicListBean data = new DynamicListBean();
        // setId takes a primitive long, so a null id here throws a NullPointerException on
        // unboxing.
        data.setId(getId());
        data.setFeed_content(getContent());
        // The video and the image list are passed by reference, so the new post shares them with
        // this object.
        data.setVideo(getVideo());
        data.setImages(getImg());
        return data;
    }
}
