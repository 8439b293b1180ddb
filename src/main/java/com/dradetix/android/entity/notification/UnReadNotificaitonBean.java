/*
 * Models the unread summary as plain read-only holders: the top class groups the system notice,
 * two lists of recent actors, two lists of pending requests, and two nested holders, one of four
 * unread counters and one of four pin-request entries. The nested types reuse UnreadCountBean and
 * GroupOrFriendReviewBean, so a caller reads a time and a user the same way for every kind. No
 * class here has setters, so nothing in this file changes a field after it is filled.
 */
package com.dradetix.android.entity.notification;

import java.util.List;

/**
 * The unread summary (UserApi.getUnreadCount): latest system notification, recent commenters and
 * likers, unread counters, pinned-review times and pending group and friend requests. Any part
 * may be null.
 */
public class UnReadNotificaitonBean {

    private TSPNotificationBean system;
    private List<UnreadCountBean> comments;
    private List<UnreadCountBean> likes;
    private CountsBean counts;
    private PinnedsBean pinneds;
    private List<GroupOrFriendReviewBean> groupChecks;
    private List<GroupOrFriendReviewBean> friendChecks;

    public TSPNotificationBean getSystem() {
        return system;
    }

    public List<UnreadCountBean> getComments() {
        return comments;
    }

    public List<UnreadCountBean> getLikes() {
        return likes;
    }

    public CountsBean getCounts() {
        return counts;
    }

    public PinnedsBean getPinneds() {
        return pinneds;
    }

    public List<GroupOrFriendReviewBean> getGroupChecks() {
        return groupChecks;
    }

    public List<GroupOrFriendReviewBean> getFriendChecks() {
        return friendChecks;
    }

    /**
     * Unread counters.
     */
    public static class CountsBean {

        /**
         * Primitive ints, so a counter absent from the reply reads as 0, while the enclosing
         * counts object itself can still be null.
         */
        private int unread_forwarded;
        private int unread_rewarded;
        private int unread_group;
        private int unread_friend;

        public int getUnread_forwarded() {
            return unread_forwarded;
        }

        public int getUnread_rewarded() {
            return unread_rewarded;
        }

        public int getUnread_group() {
            return unread_group;
        }

        public int getUnread_friend() {
            return unread_friend;
        }
    }

    /**
     * Latest pending pin request per kind; only their time is read.
     */
    public static class PinnedsBean {

        /**
         * Each kind is a separate field that stays null when the reply omits it, so check each one
         * before reading its time.
         */
        private UnreadCountBean feeds;
        private UnreadCountBean news;
        private UnreadCountBean groupComments;
        private UnreadCountBean groupPosts;

        public UnreadCountBean getFeeds() {
            return feeds;
        }

        public UnreadCountBean getNews() {
            return news;
        }

        public UnreadCountBean getGroupComments() {
            return groupComments;
        }

        public UnreadCountBean getGroupPosts() {
            return groupPosts;
        }
    }
}
