/*
 * Builds one NotificationBean per message category from the server's unread summary
 * (UnReadNotificaitonBean) and the user's counter bean (UserFollowerCountBean), for a list of
 * message entries. Each builder sets an icon, an unread count, a preview text, a latest time in
 * milliseconds and a numeric type code. Times come from DateUtil.parseDateTime, so an unparsable
 * stamp becomes -1, and 0 stands when there is nothing to show. The comment, like and review
 * builders load text from string resources through the activity on top of ActivityStack, so they
 * need a foreground activity. joinCommenterNames builds their name lists and maxTime picks the
 * newest of several stamps.
 */
package com.dradetix.android.util;

import android.text.TextUtils;

import com.dradetix.android.entity.notification.NotificationBean;
import com.dradetix.android.entity.notification.UnReadNotificaitonBean;
import com.dradetix.android.entity.notification.UnreadCountBean;
import com.dradetix.android.entity.notification.UserFollowerCountBean;
import com.dradetix.baseproject.app.ActivityStack;
import com.tbzj.uping.ocean.R;

import java.util.List;

/**
 * Type codes set below: 0 system, 1 comment, 2 like, 3 review, 5 group check, 6 friend check, 8
 * reward, 9 forward, 10 new fan.
 */
public class NotificationFactory {

    //系统消息
    public static NotificationBean createSystemNotification(UnReadNotificaitonBean unReadNotificaitonBean,
                                                            UserFollowerCountBean userFollowerCountBean){
        long time = 0L;
        NotificationBean notificationBean = new NotificationBean();
        notificationBean.setHeadResId(R.mipmap.icon_notification_system);
        notificationBean.setTitle("");
        // The unread count comes from the user counters, while the preview comes from the unread
        // summary; the two are not checked against each other.
        notificationBean.setUnreadCount(userFollowerCountBean.getUser().getSystem());
        // Only a system entry with non-empty content sets the text and time; otherwise a fixed
        // placeholder is shown and the time stays 0.
        if (unReadNotificaitonBean.getSystem() != null
                && unReadNotificaitonBean.getSystem().getData() != null
                && !TextUtils.isEmpty(unReadNotificaitonBean.getSystem().getData().getContent())) {
            notificationBean.setNotification(unReadNotificaitonBean.getSystem().getData().getContent());
            time = DateUtil.parseDateTime(unReadNotificaitonBean.getSystem().getCreated_at());
        } else {
            notificationBean.setNotification("暂无系统消息");
        }
        notificationBean.setTime(time);
        notificationBean.setType(0);
        return notificationBean;
    }

    //评论
    public static NotificationBean createCommentNotification(UnReadNotificaitonBean unReadNotificaitonBean,
                                                             UserFollowerCountBean userFollowerCountBean){

        NotificationBean notificationBean = new NotificationBean();
        notificationBean.setHeadResId(R.mipmap.icon_notification_comment);
        notificationBean.setTitle("");
        notificationBean.setUnreadCount(userFollowerCountBean.getUser().getCommented());
        long time = 0L;
        if (unReadNotificaitonBean.getComments() != null && unReadNotificaitonBean.getComments().size() > 0) {
            // At most two distinct names are shown, and a repeated name does not use up a slot.
            String names = joinCommenterNames(unReadNotificaitonBean.getComments(), 2);
            if (!TextUtils.isEmpty(names)) {
                String comments;
                // With more than two comments the "more" resource is appended, so the preview
                // shows that not every commenter is named.
                if (unReadNotificaitonBean.getComments() != null && unReadNotificaitonBean.getComments().size() > 2) {
                    comments = names +
                            ActivityStack.getInstance().getTopActivity().getString(R.string.comment_me_more);
                } else {
                    comments = names +
                            ActivityStack.getInstance().getTopActivity().getString(R.string.comment_me);

                }
                notificationBean.setNotification(comments);
            } else {
                // Reached when every entry's name was skipped, e.g. all users null, so the list is
                // non-empty but names is empty.
                notificationBean.setNotification(
                        ActivityStack.getInstance().getTopActivity()
                                .getString(R.string.has_no_body) + ActivityStack.getInstance()
                                .getTopActivity().getString(R.string.comment_me));
            }
            // The time is read from the first entry of the list.
            time = DateUtil.parseDateTime(unReadNotificaitonBean.getComments().get(0).getTime());
        } else {
            notificationBean.setNotification("还没有人评论了我");
        }
        notificationBean.setTime(time);
        notificationBean.setType(1);
        return notificationBean;
    }

    //点赞
    public static NotificationBean createLikeNotification(UnReadNotificaitonBean unReadNotificaitonBean,
                                                          UserFollowerCountBean userFollowerCountBean){

        NotificationBean notificationBean = new NotificationBean();
        notificationBean.setTitle("");
        notificationBean.setHeadResId(R.mipmap.icon_notification_liked);
        notificationBean.setUnreadCount(userFollowerCountBean.getUser().getLiked());
        long time = 0L;
        // Unlike the comment builder, the like text is built even for a null or empty list:
        // joinCommenterNames then returns null or empty, and both fall into the has_no_body
        // branch.
        if (unReadNotificaitonBean.getLikes() != null && !unReadNotificaitonBean.getLikes().isEmpty()) {
            time = DateUtil.parseDateTime(unReadNotificaitonBean.getLikes().get(0).getTime());
        }
        notificationBean.setTime(time);
        // Up to three distinct names for likes, against two for comments.
        String names = joinCommenterNames(unReadNotificaitonBean.getLikes(), 3);
        if (!TextUtils.isEmpty(names)) {
            String comments;
            if (unReadNotificaitonBean.getLikes() != null && unReadNotificaitonBean.getLikes().size() > 3) {
                comments = names + ActivityStack.getInstance().getTopActivity()
                        .getString(R.string.like_me_more);
            } else {
                comments = names + ActivityStack.getInstance().getTopActivity()
                        .getString(R.string.like_me);
            }
            notificationBean.setNotification(comments);
        } else {
            notificationBean.setNotification(ActivityStack.getInstance().getTopActivity()
                    .getString(R.string.has_no_body) + ActivityStack.getInstance().getTopActivity()
                    .getString(R.string.like_me));
        }
        notificationBean.setType(2);
        return notificationBean;
    }

    //被转发
    public static NotificationBean createForwardNotification(UnReadNotificaitonBean unReadNotificaitonBean,
                                                              UserFollowerCountBean userFollowerCountBean){

        NotificationBean notificationBean = new NotificationBean();
        notificationBean.setTitle("");
        notificationBean.setHeadResId(R.mipmap.icon_notification_forwarded);
        // The forward, reward, group-check and friend-check builders read counts from the
        // summary's counts. The system, comment, like, new-fan and review builders read them from
        // the user counters.
        notificationBean.setUnreadCount(unReadNotificaitonBean.getCounts().getUnread_forwarded());
        notificationBean.setNotification("");
        long time = 0L;
        // The forward, reward and new-fan entries keep time 0 and a fixed preview, so only their
        // counts vary.
        notificationBean.setTime(time);
        notificationBean.setType(9);
        return notificationBean;
    }

    //被打赏
    public static NotificationBean createRewardNotification(UnReadNotificaitonBean unReadNotificaitonBean,
                                                            UserFollowerCountBean userFollowerCountBean){

        NotificationBean notificationBean = new NotificationBean();
        notificationBean.setTitle("");
        notificationBean.setHeadResId(R.mipmap.icon_notification_rewarded);
        notificationBean.setUnreadCount(unReadNotificaitonBean.getCounts().getUnread_rewarded());
        notificationBean.setNotification("");
        long time = 0L;
        notificationBean.setTime(time);
        notificationBean.setType(8);
        return notificationBean;
    }

    //新增粉丝
    public static NotificationBean createNewFanNotification(UnReadNotificaitonBean unReadNotificaitonBean,
                                                            UserFollowerCountBean userFollowerCountBean){

        NotificationBean notificationBean = new NotificationBean();
        notificationBean.setTitle("");
        notificationBean.setHeadResId(R.mipmap.icon_notification_new_fan);
        notificationBean.setUnreadCount(userFollowerCountBean.getUser().getFollowing());
        notificationBean.setNotification("");
        long time = 0L;
        notificationBean.setTime(time);
        notificationBean.setType(10);
        return notificationBean;
    }

    //审核
    public static NotificationBean createReviewNotification(UnReadNotificaitonBean unReadNotificaitonBean,
                                                            UserFollowerCountBean userFollowerCountBean){

        NotificationBean notificationBean = new NotificationBean();
        notificationBean.setTitle("");
        notificationBean.setHeadResId(R.mipmap.icon_notification_review);
        // The review count is the sum of five pinned counters from the user bean.
        notificationBean.setUnreadCount(userFollowerCountBean.getUser().getFeedCommentPinned()
                + userFollowerCountBean.getUser().getNewsCommentPinned()
                + userFollowerCountBean.getUser().getGroupJoinPinned()
                + userFollowerCountBean.getUser().getPostCommentPinned()
                + userFollowerCountBean.getUser().getPostPinned());
        long time = 0L;
        // Each stamp stays null when pinneds or that part of it is null, and maxTime then leaves
        // the running value alone.
        String feedTime = null, newsTime = null, groupCommentTime = null, groupPostTime = null;
        if (unReadNotificaitonBean.getPinneds() != null && unReadNotificaitonBean.getPinneds().getFeeds() != null) {
            feedTime = unReadNotificaitonBean.getPinneds().getFeeds().getTime();
        }
        if (unReadNotificaitonBean.getPinneds() != null && unReadNotificaitonBean.getPinneds().getNews() != null) {
            newsTime = unReadNotificaitonBean.getPinneds().getNews().getTime();
        }
        if (unReadNotificaitonBean.getPinneds() != null && unReadNotificaitonBean.getPinneds().getGroupComments() != null) {
            groupCommentTime = unReadNotificaitonBean.getPinneds().getGroupComments().getTime();
        }
        if (unReadNotificaitonBean.getPinneds() != null && unReadNotificaitonBean.getPinneds().getGroupPosts() != null) {
            groupPostTime = unReadNotificaitonBean.getPinneds().getGroupPosts().getTime();
        }
        // Folds the four stamps into the newest. For example, feed 1000 ms, news null, group
        // comment 3000 ms and group post -1 give 3000; a -1 from a bad stamp never beats the
        // starting 0.
        time = maxTime(feedTime, time);
        time = maxTime(newsTime, time);
        time = maxTime(groupCommentTime, time);
        time = maxTime(groupPostTime, time);

        notificationBean.setTime(time);

        // Since the count is what decides, a zero count also resets the time to 0 even when pinned
        // stamps were found.
        if (notificationBean.getUnreadCount() > 0) {
            notificationBean.setNotification(ActivityStack.getInstance().getTopActivity()
                    .getString(R.string.new_apply_data));
        } else {
            notificationBean.setNotification(ActivityStack.getInstance().getTopActivity()
                    .getString(R.string.no_apply_data));
            notificationBean.setTime(0);
        }
        notificationBean.setType(3);
        return notificationBean;
    }

    //查群审核
    public static NotificationBean createGroupCheckNotification(UnReadNotificaitonBean unReadNotificaitonBean,
                                                                UserFollowerCountBean userFollowerCountBean){

        NotificationBean notificationBean = new NotificationBean();
        notificationBean.setTitle("");
        notificationBean.setHeadResId(R.mipmap.icon_notification_chat_group_review);
        notificationBean.setUnreadCount(unReadNotificaitonBean.getCounts().getUnread_group());
        long time = 0L;
        // The preview needs the first entry's user and group; any missing link shows the
        // placeholder instead.
        if (unReadNotificaitonBean.getGroupChecks() != null
                && unReadNotificaitonBean.getGroupChecks().size() > 0
                && unReadNotificaitonBean.getGroupChecks().get(0).getUser() != null
                && unReadNotificaitonBean.getGroupChecks().get(0).getGroup() != null) {
            notificationBean.setNotification(String.format("", unReadNotificaitonBean.getGroupChecks().get(0).getUser().getName(), unReadNotificaitonBean.getGroupChecks().get(0).getGroup().getName()));
            // The time comes from the first entry's created_at, while the friend-check builder
            // reads getTime.
            time = DateUtil.parseDateTime(unReadNotificaitonBean.getGroupChecks().get(0).getCreated_at());
        } else {
            notificationBean.setNotification("暂无审核申请");
        }
        notificationBean.setTime(time);
        notificationBean.setType(5);
        return notificationBean;
    }

    //朋友审核
    public static NotificationBean createFriendCheckNotification(UnReadNotificaitonBean unReadNotificaitonBean,
                                                                 UserFollowerCountBean userFollowerCountBean){

        NotificationBean notificationBean = new NotificationBean();
        notificationBean.setTitle("");
        notificationBean.setHeadResId(R.mipmap.icon_notification_friend_review);
        notificationBean.setUnreadCount(unReadNotificaitonBean.getCounts().getUnread_friend());
        long time = 0L;
        if (unReadNotificaitonBean.getFriendChecks() != null && unReadNotificaitonBean.getFriendChecks().size() > 0
                && unReadNotificaitonBean.getFriendChecks().get(0).getUser() != null) {
            // The first applicant's name is placed into the message template.
            notificationBean.setNotification(String.format(
                    "%s申请加你为好友", unReadNotificaitonBean.getFriendChecks().get(0).getUser().getName()));
            time = DateUtil.parseDateTime(unReadNotificaitonBean.getFriendChecks().get(0).getTime());
        } else {
            notificationBean.setNotification("暂无审核申请");
        }
        notificationBean.setTime(time);
        notificationBean.setType(6);
        return notificationBean;
    }
    /**-----------------------------------------------------------------------------------------
     * 拼接不重复的用户名，重名不计入显示数量
     *
     * @param max             最大显示名字的数量
     */
    private static String joinCommenterNames(List<UnreadCountBean> unreadCountList, int max) {
        // A null list gives null; callers test with TextUtils.isEmpty, so null and empty lead to
        // the same branch.
        if (unreadCountList == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        String spiltStr = ActivityStack.getInstance().getTopActivity().getString(R.string
                .str_pingyin_dot);
        for (int i = 0; i < unreadCountList.size(); i++) {
            // Raising max when a name repeats lets a later entry take the freed slot. With names
            // A, A, B and max 2: A is added, the second A raises max to 3, then B is added, giving
            // A, separator, B.
            if (i < max) {
                try {
                    // The repeat test searches the text built so far as a substring, so a name
                    // contained in an earlier name also counts as repeated.
                    if (!sb.toString().contains(unreadCountList.get(i).getUser().getName())) {
                        sb.append(unreadCountList.get(i).getUser().getName()).append(spiltStr);
                    } else {
                        max++;
                    }
                } catch (NullPointerException e) {

                }
            }
        }

        String s = sb.toString();
        // Removes only the last character, which drops the trailing separator when the resource is
        // one character long.
        if (s.endsWith(spiltStr)) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    //设置消息最新时间
    private static long maxTime(String time, long maxTime) {
        // A null stamp leaves the running maximum unchanged; the string is parsed once for the
        // test and again for the value.
        if (time != null) {
            if (DateUtil.parseDateTime(time) > maxTime) {
                maxTime = DateUtil.parseDateTime(time);
            }
        }
        return maxTime;
    }
}
