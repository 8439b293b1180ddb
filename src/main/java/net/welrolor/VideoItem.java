/*
 * Feed entry model that also serves as a drawable list item. The constructor marks it as the video
 * type, and getItemId exposes the server id. Its nested content holds relative media paths. The
 * URL getters prefix those paths with the host from the SDK's remote config, so that config must
 * be available whenever they are called.
 */
package net.welrolor;

import android.text.TextUtils;

import com.mob.videosdk.SdkManager;

import video.data.DrawItem;
import video.item.ItemType;

public class VideoItem extends DrawItem {

    public boolean liked;

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int type;

    public int style;

    public String publishId;

    public long publishedAt;

    public String id;

    public VideoContent content;

    public VideoContent getContent() {
        return content;
    }

    public boolean isLiked() {
        return liked;
    }

    public static class VideoContent {

        public String title;
        public String url;
        public long duration;
        /**
         * The statistics id the server gives the video; sent with each play-time report (0 when
         * the feed entry has none).
         */
        public long statId;

        public long getStatId() {
            return statId;
        }

        public String getAuthor() {
            return author;
        }

        public String author;
        public String cover;

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int likeCount;
        public String avatar;

        public String getAvatarUrl() {
            // A null or empty path is returned as it is, rather than becoming the bare host.
            if (TextUtils.isEmpty(avatar)) {
                return avatar;
            }
            // For example, host h and avatar /a.jpg give h/a.jpg. No separator is added, so the
            // host or the path must supply it.
            return SdkManager.getInstance().requireConfig().getRemoteConfig().getHost() + avatar;
        }

        public String getCoverUrl() {
            if (TextUtils.isEmpty(cover)) {
                return cover;
            }
            return SdkManager.getInstance().requireConfig().getRemoteConfig().getHost() + cover;
        }

        public long getDuration() {
            return duration;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            if (TextUtils.isEmpty(url)) {
                return url;
            }
            return SdkManager.getInstance().requireConfig().getRemoteConfig().getHost() + url;
        }
    }

    public VideoItem() {
        // Set in the constructor so every instance starts as the video type.
        this.setItemType(ItemType.VIDEO);
    }

    @Override
    public String getItemId() {
        return this.id;
    }
}
