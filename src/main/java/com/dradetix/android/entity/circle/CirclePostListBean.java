package com.dradetix.android.entity.circle;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.social.ImageBean;
import com.dradetix.android.util.DateUtil;

import java.io.Serializable;
import java.util.List;

/**
 * A post in a circle. Serializable because it travels in Intent extras. friendlyTime and
 * friendlyContent are not in the JSON; handleData() fills them for the list rows.
 */
public class CirclePostListBean implements Serializable {

    private Long id;
    private long group_id;
    private String title;
    /**
     * Markdown text.
     */
    private String body;
    private String created_at;
    private int likes_count;
    private int comments_count;
    private boolean liked;
    private boolean collected;
    /**
     * Set by the repository for posts that came from the pinned list.
     */
    private boolean pinned;
    private UserInfoBean user;
    private List<ImageBean> images;
    private String friendlyTime;
    private String friendlyContent;

    /**
     * Fills friendlyTime from created_at and friendlyContent from body with the Markdown image
     * tags removed and whitespace collapsed.
     */
    public void handleData() {
        friendlyTime = created_at == null ? "" : DateUtil.formatSmartTime(created_at);
        if (body == null) {
            friendlyContent = "";
        } else {
            friendlyContent = body.replaceAll("@?!\\[[^\\]]*\\]\\([^)]*\\)", "")
                    .replaceAll("\\s+", " ")
                    .trim();
        }
    }

    public Long getId() {
        return id;
    }

    public long getGroup_id() {
        return group_id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public int getComments_count() {
        return comments_count;
    }

    /**
     * Derived from liked.
     */
    public boolean hasLiked() {
        return liked;
    }

    /**
     * Derived from collected.
     */
    public boolean hasCollected() {
        return collected;
    }

    public boolean getPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public List<ImageBean> getImages() {
        return images;
    }

    public String getFriendlyTime() {
        return friendlyTime;
    }

    public String getFriendlyContent() {
        return friendlyContent;
    }
}
