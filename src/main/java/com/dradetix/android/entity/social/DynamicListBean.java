/*
 * Models one feed post: its text, images, optional video, counters, forward source, visibility
 * settings, and local send and pin states. It extends VideoListBean and overrides the cover,
 * download URL and size getters, so the post's VideoBean supplies them when one is present. The
 * counter methods change likes and collections in place. The string getters turn counts into
 * display text and give "0" when a part is missing. whisperVisible decides from whisper_type,
 * sendto and the current user whether the post may be shown.
 */
package com.dradetix.android.entity.social;

import android.text.TextUtils;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.manager.AdvertManager;
import com.dradetix.video.bean.VideoListBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DynamicListBean extends VideoListBean implements Serializable {

    /**
     * Values for the state field, which each new bean starts at SEND_SUCCESS.
     */
    public static final int SEND_ERROR = 0;
    public static final int SEND_ING = 1;
    public static final int SEND_SUCCESS = 2;

    public String title;
    private long id;
    private List<ImageBean> images;
    private String created_at;
    private String updated_at;
    private Long user_id;
    /**
     * Gson fills this from the JSON key like_count, and has_digg below from has_like, so these
     * field names differ from the names in the JSON.
     */
    @SerializedName("like_count")
    private int feed_digg_count;//点赞人数
    private int feed_comment_count;//评论人数
    private boolean has_collect;
    @SerializedName("has_like")
    private boolean has_digg;
    private String feed_content;
    private RewardsCountBean reward;
    private VideoBean video;
    private boolean isFollowed;
    private DynamicCollectBean feedCollections;
    private List<DynamicCommentBean> comments;
    /**
     * A comma-separated list that getBigImages splits.
     */
    private String big_image;// 长图片
    private DynamicCommentBean single_comment;
    private ForwardFrom forward_from;// 转发来源
    private ForwardData forward_data;// 转发数据
    private String forward_tag;
    private String forward_type;
    private Long forward_id;
    private int forward_counts;//转发数
    private Long feed_mark;// 说说id
    private String deleted_at; //被删除的时间
    private boolean deleted; // 是否删除
    /**
     * Picks the rule in whisperVisible: 2 is public, 1 and 3 are restricted, and any other value
     * is hidden.
     */
    private int whisper_type;
    /**
     * Comma-separated user ids allowed to see a type 3 post, matched as exact strings.
     */
    private String sendto;

    private String whisper;
    private int state = SEND_SUCCESS;// 当前状态
    private String sendFailMessage;
    private UserInfoBean user;
    private int feed_from;

    private int feed_view_count;

    // 记录是否被设置为置顶
    private int top = TOP_NONE;
    /**
     * Values for top, which starts at TOP_NONE.
     */
    public static final int TOP_NONE = 0;    // 未 置顶
    public static final int TOP_SUCCESS = 1; // 置顶成功
    public static final int TOP_REVIEW = 2;  // 置顶申请中

    public DynamicListBean() {
    }

    /**
     * Passes the video URLs to VideoListBean and keeps the title. The video field stays null, so
     * the overridden getters fall back to the superclass cover, an empty download URL and zero
     * size.
     */
    public DynamicListBean(String title, String video_url, String video_cover_url) {
        super(video_url, video_cover_url);
        this.title = title;
    }

    /**
     * Collection counts live in feedCollections, so both collect methods do nothing when it is
     * absent. The count has no floor: decreasing 0 by 1 gives -1.
     */
    public void feedCollectDecrease(int count) {
        if (feedCollections != null) {
            feedCollections.setCounts(feedCollections.getCounts() - count);
        }
    }

    public void feedCollectIncrease(int count) {
        if (feedCollections != null) {
            feedCollections.setCounts(feedCollections.getCounts() + count);
        }
    }

    /**
     * Only the count changes here; the liked flag is set separately through setHasDigg.
     */
    public void feedLikeCountDecrease(int count) {
        feed_digg_count = feed_digg_count - count;
    }

    public void feedLikeCountIncrease(int count) {
        feed_digg_count = feed_digg_count + count;
    }

    /**
     * Returns null, not an empty array, when big_image is null or empty. For example, "3,7" gives
     * two entries.
     */
    public String[] getBigImages() {
        return TextUtils.isEmpty(big_image) ? null : big_image.split(",");
    }

    public List<DynamicCommentBean> getComments() {
        return comments;
    }

    @Override
    public String getCoverImgUrl() {
        // The post's own video cover takes priority; without a video the superclass cover is used.
        return video != null ? video.getCoverUrl() : super.getCoverImgUrl();
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getFeedCollectCount() {
        if (feedCollections != null) {
            return String.valueOf(feedCollections.getCounts());
        }
        // Missing collection data shows as "0" instead of failing.
        return "0";
    }

    public String getFeedCommentCount() {
        return String.valueOf(feed_comment_count);
    }

    public int getFeedCommentCountInt() {
        return feed_comment_count;
    }

    public String getFeedLikeCount() {
        return String.valueOf(feed_digg_count);
    }

    public String getFeedRewardCount() {
        // Shows the reward count, or "0" when no reward data came with the post.
        return reward == null ? "0" : String.valueOf(reward.getCount());
    }

    public String getFeed_content() {
        return feed_content;
    }

    public int getFeed_view_count() {
        return feed_view_count;
    }

    public String getForwardCount() {
        return String.valueOf(forward_counts);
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

    public boolean isHas_digg() {
        return has_digg;
    }

    public boolean isHas_collect() {
        return has_collect;
    }

    public long getId() {
        return id;
    }

    public ImageBean getImageCover() {
        // Uses the first image as the cover, or returns null for a missing or empty list.
        if (images == null || images.size() == 0) {
            return null;
        }
        return images.get(0);
    }

    public List<ImageBean> getImages() {
        return images;
    }


    public DynamicCommentBean getSingleComment() {
        return single_comment;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public Long getUser_id() {
        return user_id;
    }

    public VideoBean getVideo() {
        return video;
    }

    @Override
    public String getVideoDownloadUrl() {
        // Without a video the download URL is empty, and both dimensions below are 0.
        return video != null ? video.getVideoUrl() : "";
    }

    @Override
    public int getVideoHeight() {
        return video != null ? video.getHeight() : 0;
    }

    @Override
    public int getVideoWidth() {
        return video != null ? video.getWidth() : 0;
    }

    public String getWhisper() {
        return whisper;
    }

    /**
     * @return 当前这条动态对当前用户是否可见
     */
    public boolean whisperVisible() {
        // Type 2 is visible to everyone. Type 1 is visible only when checkUser accepts user_id.
        // Type 3 is visible when checkUser accepts user_id and the current user's id also appears
        // in sendto. Any other type, including the default 0, is hidden. Example: sendto "5,9"
        // with current id 9 gives true once checkUser passes.
        if (whisper_type == 2) {
            return true;
        } else if (whisper_type == 1) {
            return AdvertManager.getInstance().checkUser(user_id);
        } else if (whisper_type == 3) {
            // 当前用户的 id 需在 sendto 列表中
            if (!TextUtils.isEmpty(sendto)) {
                if (AdvertManager.getInstance().checkUser(user_id)) {
                    // Ids are compared as text, so an entry with spaces such as " 9" does not
                    // match 9.
                    String my_id = String.valueOf(AppHelper.getUserId());
                    String[] arr = sendto.split(",");
                    for (int i = 0; i < arr.length; i++) {
                        if (my_id.equals(arr[i])) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the same value as isHas_collect.
     */
    public boolean hasCollect() {
        return has_collect;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public void setComments(List<DynamicCommentBean> comments) {
        this.comments = comments;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setFeed_comment_count(int feed_comment_count) {
        this.feed_comment_count = feed_comment_count;
    }

    public void setFeed_content(String feed_content) {
        this.feed_content = feed_content;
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

    /**
     * Sets the flag that Gson reads from has_like.
     */
    public void setHasDigg(boolean has_digg) {
        this.has_digg = has_digg;
    }

    public void setHas_collect(boolean has_collect) {
        this.has_collect = has_collect;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImages(List<ImageBean> images) {
        this.images = images;
    }

    public void setSingleComment(DynamicCommentBean single_comment) {
        this.single_comment = single_comment;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

}
