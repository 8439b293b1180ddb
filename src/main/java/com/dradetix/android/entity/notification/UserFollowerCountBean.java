/*
 * Wraps nine unread counters in a nested holder reached through getUser, matching the reply's
 * nesting, so callers go through the wrapper and must check it for null before reading any
 * counter.
 */
package com.dradetix.android.entity.notification;

/**
 * Unread counters per category (UserApi.getFollowCounts), under the "user" key.
 */
public class UserFollowerCountBean {

    /**
     * Left null unless the reply supplies the user object.
     */
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    /**
     * The counters.
     */
    public static class UserBean {

        /**
         * Each counter is a primitive int that defaults to 0 when the reply leaves it out, so a
         * zero may mean absent as well as none.
         */
        private int system;
        private int commented;
        private int liked;
        private int following;
        private int feedCommentPinned;
        private int newsCommentPinned;
        private int groupJoinPinned;
        private int postCommentPinned;
        private int postPinned;

        public int getSystem() {
            return system;
        }

        public int getCommented() {
            return commented;
        }

        public int getLiked() {
            return liked;
        }

        public int getFollowing() {
            return following;
        }

        public int getFeedCommentPinned() {
            return feedCommentPinned;
        }

        public int getNewsCommentPinned() {
            return newsCommentPinned;
        }

        public int getGroupJoinPinned() {
            return groupJoinPinned;
        }

        public int getPostCommentPinned() {
            return postCommentPinned;
        }

        public int getPostPinned() {
            return postPinned;
        }
    }
}
