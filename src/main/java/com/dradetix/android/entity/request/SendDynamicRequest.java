/*
 * Holds the fields of a post-sending request as public fields that callers fill directly.
 * feed_from is preset to 4, and the rest start at their defaults. addExtraInfo copies the feed,
 * whisper, sendto, remind, talk and forward fields from a SendDynamicBean. Content, location,
 * mark, image and video fields must be set separately.
 */
package com.dradetix.android.entity.request;

import com.dradetix.android.entity.social.ForwardData;
import com.dradetix.android.entity.social.ForwardFrom;

import java.util.List;

public class SendDynamicRequest {

    /**
     * 必填 固定4
     */
    public int feed_from = 4;

    /**
     * 必填 广播圈数据
     */
    public int feed_type;

    public int whisper_type;

    public String whisper;
    public String sendto;
    /** Comma-separated ids of the users @-mentioned in the content. */
    public String remind;
    public String talk_id;

    public String feed_content;
    /**
     * 必填
     */
    public String location;
    /**
     * 必填
     */
    public String feed_mark;
    /**
     * 必填
     */
    public String big_image;

    /**
     * 必填
     */
    public SendDynamicVideoBean video;

    /**
     * 必填
     */
    public List<SendDynamicImageBean> images;

    /**
     * 转发数据
     */
    public String forward_type;

    public Long forward_id;

    public ForwardData forward_data;

    public String forward_tag;

    public ForwardFrom forward_from;

    /**
     * Overwrites these eleven fields even when the bean's values are null or 0. The assignments
     * share references, so forward_data and forward_from are the same objects the bean holds, and
     * changes to those objects are seen through both.
     */
    public void addExtraInfo(SendDynamicBean bean) {
        this.feed_type = bean.getFeed_type();
        this.whisper_type = bean.getWhisper_type();
        this.whisper = bean.getWhisper();
        this.sendto = bean.getSendto();
        this.remind = bean.getRemind();
        this.talk_id = bean.getTalk_id();

        this.forward_id = bean.getForward_id();
        this.forward_type = bean.getForward_type();
        this.forward_tag = bean.getForward_tag();
        this.forward_from = bean.getForward_from();
        this.forward_data = bean.getForward_data();
    }
}
