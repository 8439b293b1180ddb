/*
 * Holds one video's ids and size. Under Gson, id is written and read as "video_id", while
 * cover_id, width and height keep their own names.
 */
package com.dradetix.android.entity.request;

import com.google.gson.annotations.SerializedName;

public class SendDynamicVideoBean {
    /**
     * 视频
     * 字段名称不一样需要单独解析
     */
    @SerializedName("video_id")
    public String id;
    /**
     * Not renamed, so its JSON key is cover_id.
     */
    public String cover_id;
    public int width;
    public int height;
}
