/*
 * Collects the parts of a post: text, location, image or video paths, and forwarding data. Each
 * constructor picks one content kind and then stamps sys_mark from the current user id and the
 * clock, so every instance has a mark as soon as it exists. Image paths are held as comma-joined
 * strings, not lists. SendDynamicRequest.addExtraInfo later copies the feed, whisper, sendto,
 * remind, talk and forward fields out of it. Title, location, paths, sys_mark, id, state and
 * work_uuid are not part of that copy.
 */
package com.dradetix.android.entity.request;

import com.dradetix.android.entity.social.ForwardData;
import com.dradetix.android.entity.social.ForwardFrom;
import com.dradetix.android.util.AppHelper;

import java.util.List;

public class SendDynamicBean {

    /**
     * No constructor sets it, so it stays 0 until setId is called.
     */
    private long id;
    private String title;
    private String location;
    private String img_paths;
    private String ori_img_paths;
    private String video_path;
    private String video_cover_path;
    /**
     * 采用userId和时间戳生成
     * <p>
     * userId_时间戳
     */
    private String sys_mark;

    /**
     * 当前登录用户id
     */
    private long user_id = AppHelper.getCurrentUserId();
    //广播圈数据
    private int feed_type;

    private int whisper_type;

    private String whisper;
    private String sendto;
    private String remind;
    /**
     * 转发数据
     */
    private String forward_type;

    /**
     * Boxed, so it starts null rather than 0 and stays null until setForward_id is called.
     */
    private Long forward_id;

    private ForwardData forward_data;

    private String forward_tag;

    private ForwardFrom forward_from;

    /**
     * Starts at 0; no constructor sets it.
     */
    private int state;

    private String talk_id;

    private String work_uuid;

    /**
     * 纯文字发布
     */
    public SendDynamicBean(String title) {
        // Text-only post: the image and video path fields stay null.
        this.title = title;
        // Runs after the field initializers, so user_id already holds AppHelper.getCurrentUserId()
        // when the mark is built.
        createSysMark();
    }

    /**
     * 视频发布
     */
    public SendDynamicBean(String title, String videoPath, String videoCoverPath) {
        // Video post: the image path fields stay null, and the two paths are stored as given.
        this.title = title;
        this.video_path = videoPath;
        this.video_cover_path = videoCoverPath;
        createSysMark();
    }

    /**
     * 图片发布
     */
    public SendDynamicBean(String title, List<String> imgPaths, List<String> oriImgPaths) {
        // Image post: each list is flattened to one comma-joined string by putting a comma before
        // every path and then dropping the first character. Both lists must be non-null and
        // non-empty. An empty list leaves the builder empty, and deleteCharAt(0) then throws
        // StringIndexOutOfBoundsException.
        this.title = title;
        StringBuilder sb = new StringBuilder();
        for (String path : imgPaths) {
            sb.append(",");
            sb.append(path);
        }
        // Drops the leading comma. For example, ["a.jpg", "b.jpg"] builds ",a.jpg,b.jpg" and
        // becomes "a.jpg,b.jpg".
        sb.deleteCharAt(0);
        this.img_paths = sb.toString();

        // A fresh builder, so the original-path string does not carry the first list's paths.
        sb = new StringBuilder();
        for (String path : oriImgPaths) {
            sb.append(",");
            sb.append(path);
        }
        sb.deleteCharAt(0);
        this.ori_img_paths = sb.toString();
        createSysMark();
    }

    /**
     * Builds "<user_id>_<current millis>"; for example, user 42 at 1500 ms gives "42_1500". Two
     * instances built for the same user in the same millisecond get the same mark.
     */
    private void createSysMark() {
        this.sys_mark = user_id + "_" + System.currentTimeMillis();
    }

    public int getFeed_type() {
        return feed_type;
    }

    public ForwardData getForward_data() {
        return forward_data;
    }

    public ForwardFrom getForward_from() {
        return forward_from;
    }

    public Long getForward_id() {
        return forward_id;
    }

    public String getForward_tag() {
        return forward_tag;
    }

    public String getForward_type() {
        return forward_type;
    }

    public long getId() {
        return id;
    }

    public String getImg_paths() {
        return img_paths;
    }

    public String getLocation() {
        return location;
    }

    public String getOri_img_paths() {
        return ori_img_paths;
    }

    public String getSendto() {
        return sendto;
    }

    public int getState() {
        return state;
    }

    public String getSys_mark() {
        return sys_mark;
    }

    public String getTalk_id() {
        return talk_id;
    }

    public String getTitle() {
        return title;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getVideo_cover_path() {
        return video_cover_path;
    }

    public String getVideo_path() {
        return video_path;
    }

    public String getWhisper() {
        return whisper;
    }

    public int getWhisper_type() {
        return whisper_type;
    }

    public String getWork_uuid() {
        return work_uuid;
    }

    public void setFeed_type(int feed_type) {
        this.feed_type = feed_type;
    }

    public void setForward_data(ForwardData forward_data) {
        this.forward_data = forward_data;
    }

    public void setForward_from(ForwardFrom forward_from) {
        this.forward_from = forward_from;
    }

    public void setForward_id(Long forward_id) {
        this.forward_id = forward_id;
    }

    public void setForward_tag(String forward_tag) {
        this.forward_tag = forward_tag;
    }

    public void setForward_type(String forward_type) {
        this.forward_type = forward_type;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Takes an already-joined string as is; nothing here splits or checks it.
     */
    public void setImg_paths(String img_paths) {
        this.img_paths = img_paths;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOri_img_paths(String ori_img_paths) {
        this.ori_img_paths = ori_img_paths;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    /** Comma-separated ids of the users @-mentioned in the content. */
    public String getRemind() {
        return remind;
    }

    public void setSendto(String sendto) {
        this.sendto = sendto;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTalk_id(String talk_id) {
        this.talk_id = talk_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Changes only user_id. sys_mark was built from the earlier value in the constructor and is
     * not rebuilt.
     */
    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setVideo_cover_path(String video_cover_path) {
        this.video_cover_path = video_cover_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public void setWhisper(String whisper) {
        this.whisper = whisper;
    }

    public void setWhisper_type(int whisper_type) {
        this.whisper_type = whisper_type;
    }

    public void setWork_uuid(String work_uuid) {
        this.work_uuid = work_uuid;
    }
}
