/*
 * Stand-in part of the app's back ends (see ApiServer): the SNS server's social calls on http://sns.example/api/v2/
 * (FeedApi lists, likes, comments, topics, deleting and rewarding a feed, what the caller's feeds received; UserApi
 * follows and what of it the caller has seen; ReportApi's menu and reports), over the feeds that FeedRoutes keeps
 * and in-memory likes, comments, follows, rewards and reports that the calls really change.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists answer bare JSON (DynamicGroupBean and the like), as FeedApi reads them. A list is newest first and pages
 * by "after" (the last feed id seen) and "limit".
 */
public final class SocialRoutes {

    private static final Object LOCK = new Object();
    /** "follower:followed" pairs. */
    private static final Set<String> follows = new LinkedHashSet<>();
    /** "user:feed" pairs of likes and of collections. */
    private static final Set<String> likes = new LinkedHashSet<>();
    private static final Set<String> collections = new LinkedHashSet<>();
    /** When each like was given, by its "user:feed" pair. */
    private static final Map<String, String> likedAt = new java.util.HashMap<>();
    /** What the users marked seen of what they received (PATCH user/counts): "user:kind:item". */
    private static final Set<String> seen = new HashSet<>();
    private static final List<Comment> comments = new ArrayList<>();
    /** Topics by id, in the order they were made. */
    private static final Map<String, String> talks = new LinkedHashMap<>();
    /** Reports of feeds: "feed:user:reason". */
    private static final List<String> reports = new ArrayList<>();
    /** Visits to a user's page, newest last: {visitor, visited}. */
    private static final List<long[]> visits = new ArrayList<>();
    /** Rewards of feeds, newest last: {feed, giver, author, cents, seconds}. */
    private static final List<long[]> rewards = new ArrayList<>();
    /** Reports filed through the report menu (ReportRequestBean as sent, with the user_id who filed it). */
    private static final List<JsonObject> menuReports = new ArrayList<>();
    /** The report menu {id, type, pid, report_title}: type 1 a dynamic, 4 a task; pid 0 the first level. */
    private static final String[][] REPORT_MENU = {
            {"1", "1", "0", "垃圾广告"}, {"2", "1", "0", "色情低俗"}, {"3", "1", "0", "人身攻击"},
            {"4", "1", "1", "营销推广"}, {"5", "1", "1", "虚假中奖"},
            {"6", "4", "0", "虚假任务"}, {"7", "4", "0", "诱导欺诈"}};

    private static final class Comment {
        long id;
        long feedId;
        long userId;
        String body;
        String mark;
        long parentId;
        long replyUser;
        String createdAt;
    }

    private SocialRoutes() {
    }

    static void install(ApiServer server) {
        server.onReset(SocialRoutes::clear);
        server.route("GET", "/api/v2/feeds", SocialRoutes::feedList);
        server.route("GET", "/api/v2/feeds/recentVisit", SocialRoutes::recentVisitors);
        server.route("GET", "/api/v2/feeds/myfabu", SocialRoutes::userFeeds);
        server.route("GET", "/api/v2/feeds/hot_talk", SocialRoutes::hotTalks);
        server.route("POST", "/api/v2/feeds/addTalk", SocialRoutes::addTalk);
        server.route("GET", "/api/v2/feeds/feed_list", SocialRoutes::talkFeeds);
        server.route("GET", "/api/v2/feeds/talk", SocialRoutes::searchTalks);
        server.route("GET", "/api/v2/feeds/categories", SocialRoutes::categories);
        server.route("GET", "/api/v2/feeds/hudong", call -> feedsWhere(call, SocialRoutes::interacted));
        server.route("GET", "/api/v2/feeds/ucollection", call -> feedsWhere(call,
                (user, feed) -> collected(user, feed.id)));
        server.route("GET", "/api/v2/feeds/remindMe", call -> feedsWhere(call, SocialRoutes::reminds));
        server.route("GET", "/api/v2/feeds/{feed_id}", SocialRoutes::feedDetail);
        server.route("POST", "/api/v2/feeds/{feed_id}/like", call -> mark(call, likes, true));
        server.route("DELETE", "/api/v2/feeds/{feed_id}/unlike", call -> mark(call, likes, false));
        server.route("POST", "/api/v2/feeds/{feed_id}/collections", call -> mark(call, collections, true));
        server.route("DELETE", "/api/v2/feeds/{feed_id}/uncollect", call -> mark(call, collections, false));
        server.route("GET", "/api/v2/feeds/{feed_id}/comments", SocialRoutes::commentList);
        server.route("POST", "/api/v2/feeds/{feed_id}/comments", SocialRoutes::comment);
        server.route("GET", "/api/v2/feeds/{feed_id}/commentslist", SocialRoutes::replyList);
        server.route("POST", "/api/v2/feeds/{feed_id}/reports", SocialRoutes::report);
        server.route("DELETE", "/api/v2/feeds/{feed_id}/currency", SocialRoutes::deleteFeed);
        server.route("POST", "/api/v2/feeds/{feed_id}/new-rewards", SocialRoutes::reward);
        server.route("GET", "/api/v2/influence/getReward", SocialRoutes::rewardsReceived);
        server.route("GET", "/api/v2/user/comments", SocialRoutes::commentsReceived);
        server.route("GET", "/api/v2/user/likes", SocialRoutes::likesReceived);
        server.route("GET", "/api/v2/user/forwards", SocialRoutes::forwardsReceived);
        server.route("POST", "/api/v2/report/menu", call -> reportMenu(call, "type", 1));
        server.route("POST", "/api/v2/report/menu_two", call -> reportMenu(call, "pid", 2));
        server.route("POST", "/api/v2/report/operation/{user_id}", SocialRoutes::fileReport);
        server.route("GET", "/api/v2/users/{user_id}/followings", call -> followList(call, true));
        server.route("GET", "/api/v2/users/{user_id}/followers", call -> followList(call, false));
        server.route("PATCH", "/api/v2/user/counts", SocialRoutes::markSeen);
        server.route("GET", "/api/v2/user/populars", call -> people(call, "populars"));
        server.route("GET", "/api/v2/user/latests", call -> people(call, "latests"));
        server.route("GET", "/api/v2/user/recommends", call -> people(call, "recommends"));
        server.route("GET", "/api/v2/user/search", call -> people(call, "search"));
        server.route("GET", "/api/v2/users/{user_id}", SocialRoutes::userPage);
        server.route("PUT", "/api/v2/user/followings/{user_id}", call -> follow(call, true));
        server.route("DELETE", "/api/v2/user/followings/{user_id}", call -> follow(call, false));
    }

    private static void clear() {
        synchronized (LOCK) {
            follows.clear();
            visits.clear();
            likes.clear();
            collections.clear();
            likedAt.clear();
            seen.clear();
            comments.clear();
            reports.clear();
            talks.clear();
            rewards.clear();
            menuReports.clear();
        }
    }

    /** Whether one user follows another. */
    public static boolean follows(long follower, long followed) {
        synchronized (LOCK) {
            return follows.contains(follower + ":" + followed);
        }
    }

    // GET http://sns.example/api/v2/feeds?type=hot|follow|city|...&after&limit&feed_type&location&search: feeds of the
    // kind (feed_type 1 friend circle, 2 square; a feed posted to both has 3), "follow" only of the users the
    // caller follows, "city" only of the location sent, "search" only those whose text holds it; none of the users on
    // the caller's blacklist; open without a login (the viewer is then 0, who follows no one)
    private static ApiServer.Reply feedList(ApiServer.Call call) {
        Long signedIn = AccountRoutes.userId(call);
        long userId = signedIn == null ? 0 : signedIn;
        String type = call.query.get("type");
        String location = call.query.get("location");
        String search = call.query.get("search");
        int feedType = toInt(call.query.get("feed_type"), 0);
        long after = toInt(call.query.get("after"), 0);
        int limit = toInt(call.query.get("limit"), 20);
        JsonArray list = new JsonArray();
        for (FeedRoutes.Feed feed : FeedRoutes.feeds()) {
            if (list.size() == limit) {
                break;
            }
            if ((after > 0 && feed.id >= after) || (feedType != 0 && feed.type != feedType && feed.type != 3)
                    || ("follow".equals(type) && !follows(userId, feed.userId))
                    || ("city".equals(type) && (location == null || !location.equals(feed.location)))
                    || (search != null && !feed.content.contains(search)) || blocked(userId, feed)) {
                continue;
            }
            list.add(describe(feed, userId));
        }
        JsonObject group = new JsonObject();
        group.add("pinned", new JsonArray());
        group.add("feeds", list);
        return ApiServer.Reply.json(group.toString());
    }

    // GET http://sns.example/api/v2/feeds/{feed_id}: one feed (DynamicListBean)
    private static ApiServer.Reply feedDetail(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        FeedRoutes.Feed feed = feed(call);
        return feed == null ? ApiServer.Reply.status(404, "动态不存在")
                : ApiServer.Reply.json(describe(feed, userId).toString());
    }

    // POST feeds/{id}/like | DELETE feeds/{id}/unlike, POST feeds/{id}/collections | DELETE feeds/{id}/uncollect
    private static ApiServer.Reply mark(ApiServer.Call call, Set<String> marks, boolean on) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        FeedRoutes.Feed feed = feed(call);
        if (feed == null) {
            return ApiServer.Reply.status(404, "动态不存在");
        }
        synchronized (LOCK) {
            if (on) {
                marks.add(userId + ":" + feed.id);
                if (marks == likes) {
                    likedAt.put(userId + ":" + feed.id, time(System.currentTimeMillis() / 1000));
                }
            } else {
                marks.remove(userId + ":" + feed.id);
            }
        }
        return ApiServer.Reply.status(on ? 201 : 200, "操作成功");
    }

    // GET http://sns.example/api/v2/feeds/{feed_id}/comments?after&limit: the feed's top-level comments, newest
    // first, each with its replies under "follow" (DynamicCommentGroupBean; nothing is pinned here)
    private static ApiServer.Reply commentList(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        FeedRoutes.Feed feed = feed(call);
        if (feed == null) {
            return ApiServer.Reply.status(404, "动态不存在");
        }
        long after = toInt(call.query.get("after"), 0);
        int limit = toInt(call.query.get("limit"), 20);
        JsonArray list = new JsonArray();
        synchronized (LOCK) {
            for (int i = comments.size() - 1; i >= 0 && list.size() < limit; i--) {
                Comment comment = comments.get(i);
                if (comment.feedId != feed.id || comment.parentId != 0 || (after > 0 && comment.id >= after)) {
                    continue;
                }
                JsonObject json = describe(comment, userId);
                JsonArray follow = new JsonArray();
                for (Comment reply : comments) {
                    if (reply.parentId == comment.id) {
                        follow.add(describe(reply, userId));
                    }
                }
                json.add("follow", follow);
                json.addProperty("reply_num", follow.size());
                list.add(json);
            }
        }
        JsonObject group = new JsonObject();
        group.add("pinneds", new JsonArray());
        group.add("comments", list);
        return ApiServer.Reply.json(group.toString());
    }

    // GET http://sns.example/api/v2/feeds/{feed_id}/commentslist?comment_id&after&limit: the whole thread under a
    // comment (replies and replies to them), newest first (DynamicCommentGroupBean)
    private static ApiServer.Reply replyList(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        long root = toInt(call.query.get("comment_id"), 0);
        long after = toInt(call.query.get("after"), 0);
        int limit = toInt(call.query.get("limit"), 20);
        JsonArray list = new JsonArray();
        synchronized (LOCK) {
            Set<Long> thread = new HashSet<>();
            thread.add(root);
            for (Comment comment : comments) {
                if (thread.contains(comment.parentId)) {
                    thread.add(comment.id);
                }
            }
            for (int i = comments.size() - 1; i >= 0 && list.size() < limit; i--) {
                Comment comment = comments.get(i);
                if (comment.id != root && thread.contains(comment.id) && (after == 0 || comment.id < after)) {
                    list.add(describe(comment, userId));
                }
            }
        }
        JsonObject group = new JsonObject();
        group.add("pinneds", new JsonArray());
        group.add("comments", list);
        return ApiServer.Reply.json(group.toString());
    }

    // POST http://sns.example/api/v2/feeds/{feed_id}/comments?body&comment_mark&comments_follow_id&reply_user:
    // {message, comment: {id, ...}}
    private static ApiServer.Reply comment(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        FeedRoutes.Feed feed = feed(call);
        if (feed == null) {
            return ApiServer.Reply.status(404, "动态不存在");
        }
        String body = call.query.get("body");
        if (body == null || body.trim().isEmpty()) {
            return ApiServer.Reply.status(422, "请输入评论内容");
        }
        Comment comment = new Comment();
        comment.feedId = feed.id;
        comment.userId = userId;
        comment.body = body;
        comment.mark = call.query.get("comment_mark");
        comment.parentId = toInt(call.query.get("comments_follow_id"), 0);
        comment.replyUser = toInt(call.query.get("reply_user"), 0);
        comment.createdAt = time(System.currentTimeMillis() / 1000);
        JsonObject reply = new JsonObject();
        synchronized (LOCK) {
            comment.id = comments.size() + 1;
            comments.add(comment);
            reply.add("comment", describe(comment, userId));
        }
        reply.addProperty("message", "评论成功");
        return new ApiServer.Reply(201, reply.toString());
    }

    // POST http://sns.example/api/v2/feeds/{feed_id}/reports, form reason: the report is kept for review
    private static ApiServer.Reply report(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        FeedRoutes.Feed feed = feed(call);
        String reason = call.form.get("reason");
        if (feed == null) {
            return ApiServer.Reply.status(404, "动态不存在");
        }
        if (reason == null || reason.trim().isEmpty()) {
            return ApiServer.Reply.status(422, "请输入举报原因");
        }
        synchronized (LOCK) {
            reports.add(feed.id + ":" + userId + ":" + reason);
        }
        return ApiServer.Reply.status(201, "举报成功");
    }

    // DELETE http://sns.example/api/v2/feeds/{feed_id}/currency: the author deletes the feed
    private static ApiServer.Reply deleteFeed(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        FeedRoutes.Feed feed = feed(call);
        if (feed == null) {
            return ApiServer.Reply.status(404, "动态不存在");
        }
        if (feed.userId != userId) {
            return ApiServer.Reply.status(403, "只能删除自己的动态");
        }
        FeedRoutes.remove(feed.id);
        return ApiServer.Reply.status(200, "删除成功");
    }

    // POST http://sns.example/api/v2/feeds/{feed_id}/new-rewards, form amount (yuan), pay_password: as the other
    // balance payments, the pay password is checked and the amount goes from the caller's wallet balance (WebRoutes)
    // to the author's; {code, message}, as the other payments answer
    private static ApiServer.Reply reward(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        FeedRoutes.Feed feed = feed(call);
        if (feed == null) {
            return ApiServer.Reply.status(404, "动态不存在");
        }
        long cents;
        try {
            cents = Math.round(Double.parseDouble(call.form.get("amount")) * 100);
        } catch (RuntimeException e) {
            cents = 0;
        }
        if (cents <= 0) {
            return ApiServer.Reply.envelope("422", "请输入正确的金额", null);
        }
        if (!AccountRoutes.payPasswordMatches(userId, call.form.get("pay_password"))) {
            return ApiServer.Reply.envelope("422", "支付密码错误", null);
        }
        synchronized (LOCK) {
            if (WebRoutes.balance(userId) < cents) {
                return ApiServer.Reply.envelope("422", "余额不足", null);
            }
            WebRoutes.credit(userId, -cents);
            WebRoutes.credit(feed.userId, cents);
            rewards.add(new long[]{feed.id, userId, feed.userId, cents, System.currentTimeMillis() / 1000});
        }
        return ApiServer.Reply.envelope("200", "打赏成功", null);
    }

    // GET http://sns.example/api/v2/influence/getReward?limit&offset: the rewards the caller's feeds received, newest
    // first, and their total (RewardedRecordBean; its amounts are in yuan)
    private static ApiServer.Reply rewardsReceived(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        int offset = toInt(call.query.get("offset"), 0);
        int limit = toInt(call.query.get("limit"), 20);
        long total = 0;
        JsonArray data = new JsonArray();
        synchronized (LOCK) {
            int seen = 0;
            for (int i = rewards.size() - 1; i >= 0; i--) {
                long[] reward = rewards.get(i);
                if (reward[2] != userId) {
                    continue;
                }
                total += reward[3];
                if (seen++ >= offset && data.size() < limit) {
                    JsonObject item = new JsonObject();
                    item.addProperty("amount", reward[3] / 100.0);
                    item.addProperty("created_at", time(reward[4]));
                    item.add("user", user(reward[1], userId));
                    data.add(item);
                }
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("num", total / 100.0);
        record.add("data", data);
        return ApiServer.Reply.json(record.toString());
    }

    // GET http://sns.example/api/v2/user/comments?after&limit: what others commented on the caller's feeds or replied
    // to the caller, newest first, older than comment "after" (CommentedBean, the feed as "commentable")
    private static ApiServer.Reply commentsReceived(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        long after = toInt(call.query.get("after"), 0);
        int limit = toInt(call.query.get("limit"), 20);
        Map<Long, FeedRoutes.Feed> feeds = feedsById();
        JsonArray list = new JsonArray();
        synchronized (LOCK) {
            for (int i = comments.size() - 1; i >= 0 && list.size() < limit; i--) {
                Comment comment = comments.get(i);
                FeedRoutes.Feed feed = feeds.get(comment.feedId);
                long author = feed == null ? 0 : feed.userId;
                if (comment.userId == userId || (after > 0 && comment.id >= after)
                        || (author != userId && comment.replyUser != userId)) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", comment.id);
                item.addProperty("user_id", comment.userId);
                item.addProperty("target_user", author);
                item.addProperty("reply_user", comment.replyUser);
                item.addProperty("target_id", comment.feedId);
                if (feed != null) {
                    item.add("commentable", describe(feed, userId));
                }
                list.add(item);
            }
        }
        return ApiServer.Reply.json(list.toString());
    }

    // GET http://sns.example/api/v2/user/likes?after&limit: the likes others gave the caller's feeds, newest first;
    // a like's id is its place among all likes (DigedBean, the feed as "likeable")
    private static ApiServer.Reply likesReceived(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        long after = toInt(call.query.get("after"), 0);
        int limit = toInt(call.query.get("limit"), 20);
        Map<Long, FeedRoutes.Feed> feeds = feedsById();
        List<String> marks;
        synchronized (LOCK) {
            marks = new ArrayList<>(likes);
        }
        JsonArray list = new JsonArray();
        for (int i = marks.size() - 1; i >= 0 && list.size() < limit; i--) {
            String[] pair = marks.get(i).split(":");
            long liker = Long.parseLong(pair[0]);
            FeedRoutes.Feed feed = feeds.get(Long.parseLong(pair[1]));
            if (feed == null || feed.userId != userId || liker == userId || (after > 0 && i + 1 >= after)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", i + 1);
            item.addProperty("user_id", liker);
            item.addProperty("target_user", userId);
            item.addProperty("likeable_id", feed.id);
            item.addProperty("likeable_type", "feeds");
            item.add("likeable", describe(feed, userId));
            list.add(item);
        }
        return ApiServer.Reply.json(list.toString());
    }

    // GET http://sns.example/api/v2/user/forwards?after&limit: the feeds others posted as reposts of the caller's
    // feeds, newest first, older than feed "after" (ForwardedBean, the original as "forwardable")
    private static ApiServer.Reply forwardsReceived(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        long after = toInt(call.query.get("after"), 0);
        int limit = toInt(call.query.get("limit"), 20);
        Map<Long, FeedRoutes.Feed> feeds = feedsById();
        JsonArray list = new JsonArray();
        for (FeedRoutes.Feed feed : feeds.values()) {
            if (list.size() == limit) {
                break;
            }
            FeedRoutes.Feed original = original(feed, feeds);
            if (original == null || original.userId != userId || feed.userId == userId
                    || (after > 0 && feed.id >= after)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", feed.id);
            item.addProperty("user_id", feed.userId);
            item.addProperty("target_user", userId);
            item.addProperty("forward_id", original.id);
            item.addProperty("forward_type", "feeds");
            item.add("forwardable", describe(original, userId));
            list.add(item);
        }
        return ApiServer.Reply.json(list.toString());
    }

    /**
     * What others did to the user (kind: commented, liked, forward, reward, following), newest first, each as
     * UnreadCountBean {time, user} with whether the user has seen it and the "item" it is marked seen by.
     */
    public static JsonArray received(long userId, String kind) {
        Map<Long, FeedRoutes.Feed> feeds = feedsById();
        List<JsonObject> items = new ArrayList<>();
        synchronized (LOCK) {
            if ("commented".equals(kind)) {
                for (Comment comment : comments) {
                    FeedRoutes.Feed feed = feeds.get(comment.feedId);
                    if (comment.userId != userId
                            && (feed != null && feed.userId == userId || comment.replyUser == userId)) {
                        items.add(0, item(userId, kind, comment.id, comment.userId, comment.createdAt));
                    }
                }
            } else if ("liked".equals(kind)) {
                for (String like : likes) {
                    long liker = Long.parseLong(like.split(":")[0]);
                    FeedRoutes.Feed feed = feeds.get(Long.parseLong(like.split(":")[1]));
                    if (feed != null && feed.userId == userId && liker != userId) {
                        items.add(0, item(userId, kind, like, liker, likedAt.get(like)));
                    }
                }
            } else if ("reward".equals(kind)) {
                for (int i = 0; i < rewards.size(); i++) {
                    if (rewards.get(i)[2] == userId) {
                        items.add(0, item(userId, kind, i, rewards.get(i)[1], time(rewards.get(i)[4])));
                    }
                }
            } else if ("following".equals(kind)) {
                for (String pair : follows) {
                    if (pair.endsWith(":" + userId)) {
                        items.add(0, item(userId, kind, pair, Long.parseLong(pair.split(":")[0]), null));
                    }
                }
            } else if ("forward".equals(kind)) {
                for (FeedRoutes.Feed feed : feeds.values()) {
                    FeedRoutes.Feed original = original(feed, feeds);
                    if (original != null && original.userId == userId && feed.userId != userId) {
                        items.add(item(userId, kind, feed.id, feed.userId, time(feed.createdAt)));
                    }
                }
            }
        }
        JsonArray list = new JsonArray();
        items.forEach(list::add);
        return list;
    }

    private static JsonObject item(long userId, String kind, Object item, long from, String time) {
        JsonObject json = new JsonObject();
        json.addProperty("item", String.valueOf(item));
        json.addProperty("seen", seen.contains(userId + ":" + kind + ":" + item));
        json.addProperty("time", time);
        json.add("user", user(from, userId));
        return json;
    }

    // PATCH http://sns.example/api/v2/user/counts form type (commented, liked, forward, reward, following): the
    // caller has seen all they received of that kind
    private static ApiServer.Reply markSeen(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        String kind = call.param("type");
        for (com.google.gson.JsonElement item : received(userId, kind)) {
            synchronized (LOCK) {
                seen.add(userId + ":" + kind + ":" + item.getAsJsonObject().get("item").getAsString());
            }
        }
        return ApiServer.Reply.status(200, "已读");
    }

    /** The feed a repost reposts (its forward_id), or null for a feed that is no repost. */
    private static FeedRoutes.Feed original(FeedRoutes.Feed feed, Map<Long, FeedRoutes.Feed> feeds) {
        com.google.gson.JsonElement forwardId = feed.sent.get("forward_id");
        return forwardId == null || forwardId.isJsonNull() ? null : feeds.get(forwardId.getAsLong());
    }

    /** The feeds by id, newest first. */
    private static Map<Long, FeedRoutes.Feed> feedsById() {
        Map<Long, FeedRoutes.Feed> byId = new LinkedHashMap<>();
        for (FeedRoutes.Feed feed : FeedRoutes.feeds()) {
            byId.put(feed.id, feed);
        }
        return byId;
    }

    // POST http://sns.example/api/v2/report/menu form type | report/menu_two form pid: the reasons of the first level
    // for that kind of object | the reasons under that one (ReportMenuBean)
    private static ApiServer.Reply reportMenu(ApiServer.Call call, String key, int column) {
        if (AccountRoutes.userId(call) == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        String wanted = call.form.get(key);
        JsonArray list = new JsonArray();
        for (String[] entry : REPORT_MENU) {
            if (entry[column].equals(wanted) && (column == 2 || "0".equals(entry[2]))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Integer.parseInt(entry[0]));
                item.addProperty("type", Integer.parseInt(entry[1]));
                item.addProperty("pid", Integer.parseInt(entry[2]));
                item.addProperty("report_title", entry[3]);
                list.add(item);
            }
        }
        return ApiServer.Reply.json(list.toString());
    }

    // POST http://sns.example/api/v2/report/operation/{user_id}, JSON ReportRequestBean {reportable_id, type,
    // reportable_cat_id, reason, imgs}: files the report; {message}
    private static ApiServer.Reply fileReport(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        JsonObject report = new com.google.gson.JsonParser().parse(call.body).getAsJsonObject();
        if (!report.has("reason") || report.get("reason").getAsString().trim().isEmpty()) {
            return ApiServer.Reply.status(422, "请输入举报理由");
        }
        report.addProperty("user_id", userId);
        synchronized (LOCK) {
            menuReports.add(report);
        }
        return new ApiServer.Reply(201, "{\"message\":\"举报成功\"}");
    }

    /** Reports kept so far, each "feed:user:reason" (for tests). */
    public static List<String> reports() {
        synchronized (LOCK) {
            return new ArrayList<>(reports);
        }
    }

    /** Comment bodies of a feed, oldest first (for tests). */
    public static List<String> commentsOf(long feedId) {
        List<String> bodies = new ArrayList<>();
        synchronized (LOCK) {
            for (Comment comment : comments) {
                if (comment.feedId == feedId) {
                    bodies.add(comment.body);
                }
            }
        }
        return bodies;
    }

    /** Whether a user likes | has collected a feed. */
    public static boolean likes(long userId, long feedId) {
        synchronized (LOCK) {
            return likes.contains(userId + ":" + feedId);
        }
    }

    public static boolean collected(long userId, long feedId) {
        synchronized (LOCK) {
            return collections.contains(userId + ":" + feedId);
        }
    }

    private static FeedRoutes.Feed feed(ApiServer.Call call) {
        long id = toInt(call.param("feed_id"), 0);
        for (FeedRoutes.Feed feed : FeedRoutes.feeds()) {
            if (feed.id == id) {
                return feed;
            }
        }
        return null;
    }

    // GET http://sns.example/api/v2/users/{user_id}?following&follower: the user as the caller sees them; a
    // look at someone else's page counts as a visit
    private static ApiServer.Reply userPage(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        long id = Long.parseLong(call.param("user_id"));
        if (AccountRoutes.name(id) == null) {
            return ApiServer.Reply.status(404, "用户不存在");
        }
        if (id != userId) {
            synchronized (LOCK) {
                visits.add(new long[]{userId, id});
            }
        }
        return ApiServer.Reply.json(user(id, userId).toString());
    }

    // GET http://sns.example/api/v2/feeds/recentVisit?after&limit: who looked at the caller's page, latest
    // first, each visitor once (UserVisitBean: id, user_id, user)
    private static ApiServer.Reply recentVisitors(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        int after = toInt(call.query.get("after"), 0);
        int limit = toInt(call.query.get("limit"), 20);
        JsonArray list = new JsonArray();
        Set<Long> seen = new LinkedHashSet<>();
        synchronized (LOCK) {
            for (int i = visits.size() - 1; i >= 0 && list.size() < limit; i--) {
                long[] visit = visits.get(i);
                if (visit[1] != userId || !seen.add(visit[0]) || seen.size() <= after) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", i + 1);
                item.addProperty("user_id", visit[0]);
                item.add("user", user(visit[0], userId));
                list.add(item);
            }
        }
        return ApiServer.Reply.json(list.toString());
    }

    // GET http://sns.example/api/v2/users/{user_id}/followings | followers?offset&limit: whom the user follows |
    // who follows the user, in the order they began
    private static ApiServer.Reply followList(ApiServer.Call call, boolean followings) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        String id = call.param("user_id");
        int offset = toInt(call.query.get("offset"), 0);
        int limit = toInt(call.query.get("limit"), 20);
        List<Long> ids = new ArrayList<>();
        synchronized (LOCK) {
            for (String pair : follows) {
                String[] ends = pair.split(":");
                if (ends[followings ? 0 : 1].equals(id)) {
                    ids.add(Long.valueOf(ends[followings ? 1 : 0]));
                }
            }
        }
        JsonArray list = new JsonArray();
        for (int i = offset; i < ids.size() && list.size() < limit; i++) {
            list.add(user(ids.get(i), userId));
        }
        return ApiServer.Reply.json(list.toString());
    }

    // GET http://sns.example/api/v2/user/populars | latests | recommends | search?limit&offset[&keyword]: other users,
    // the most followed first | the newest first | those the caller does not follow yet | whose name holds the keyword
    private static ApiServer.Reply people(ApiServer.Call call, String kind) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        int offset = toInt(call.query.get("offset"), 0);
        int limit = toInt(call.query.get("limit"), 20);
        String keyword = call.query.get("keyword");
        List<Long> ids = new ArrayList<>();
        for (Long id : AccountRoutes.ids()) {
            boolean wanted = !"search".equals(kind) || (keyword != null && !keyword.isEmpty()
                    && AccountRoutes.name(id).contains(keyword));
            if (!id.equals(userId) && wanted && !("recommends".equals(kind) && follows(userId, id))) {
                ids.add(id);
            }
        }
        if ("latests".equals(kind)) {
            java.util.Collections.reverse(ids);
        } else if ("populars".equals(kind)) {
            ids.sort((a, b) -> Integer.compare(followers(b), followers(a)));
        }
        JsonArray list = new JsonArray();
        for (int i = offset; i < ids.size() && list.size() < limit; i++) {
            list.add(user(ids.get(i), userId));
        }
        return ApiServer.Reply.json(list.toString());
    }

    private static int followers(long id) {
        int count = 0;
        synchronized (LOCK) {
            for (String pair : follows) {
                count += pair.endsWith(":" + id) ? 1 : 0;
            }
        }
        return count;
    }

    // PUT | DELETE http://sns.example/api/v2/user/followings/{user_id}: the caller follows | unfollows the user
    private static ApiServer.Reply follow(ApiServer.Call call, boolean follow) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        long id = Long.parseLong(call.param("user_id"));
        if (AccountRoutes.name(id) == null) {
            return ApiServer.Reply.status(404, "用户不存在");
        }
        synchronized (LOCK) {
            if (follow) {
                follows.add(userId + ":" + id);
            } else {
                follows.remove(userId + ":" + id);
            }
        }
        return ApiServer.Reply.status(follow ? 201 : 200, follow ? "关注成功" : "已取消关注");
    }

    // GET http://sns.example/api/v2/feeds/myfabu?type&after&limit&userid: the user's feeds, newest first; type "1"
    // only those posted under a topic
    private static ApiServer.Reply userFeeds(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        long owner = toInt(call.query.get("userid"), 0);
        boolean topics = "1".equals(call.query.get("type"));
        long after = toInt(call.query.get("after"), 0);
        int limit = toInt(call.query.get("limit"), 20);
        JsonArray list = new JsonArray();
        for (FeedRoutes.Feed feed : FeedRoutes.feeds()) {
            if (list.size() < limit && feed.userId == owner && (after == 0 || feed.id < after)
                    && (!topics || (feed.talkId != null && !feed.talkId.isEmpty()))) {
                list.add(describe(feed, userId));
            }
        }
        return ApiServer.Reply.json(list.toString());
    }

    // GET http://sns.example/api/v2/feeds/hot_talk?offset&limit: topics with the most feeds first (TalkListBean)
    private static ApiServer.Reply hotTalks(ApiServer.Call call) {
        if (AccountRoutes.userId(call) == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        int offset = toInt(call.query.get("offset"), 0);
        int limit = toInt(call.query.get("limit"), 20);
        List<FeedRoutes.Feed> feeds = FeedRoutes.feeds();
        List<Map.Entry<String, String>> ranked;
        synchronized (LOCK) {
            ranked = new ArrayList<>(talks.entrySet());
        }
        // a stable sort: topics with as many feeds keep the order they were made in
        ranked.sort((a, b) -> Integer.compare(feedsUnder(feeds, b.getKey()), feedsUnder(feeds, a.getKey())));
        JsonArray list = new JsonArray();
        for (int i = offset; i < ranked.size() && list.size() < limit; i++) {
            list.add(talk(ranked.get(i).getKey(), ranked.get(i).getValue()));
        }
        return ApiServer.Reply.json(list.toString());
    }

    // POST http://sns.example/api/v2/feeds/addTalk, form title: the new topic, or the one with that title
    private static ApiServer.Reply addTalk(ApiServer.Call call) {
        if (AccountRoutes.userId(call) == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        String title = call.form.get("title");
        if (title == null || title.trim().isEmpty()) {
            return ApiServer.Reply.status(422, "请输入话题");
        }
        synchronized (LOCK) {
            for (Map.Entry<String, String> talk : talks.entrySet()) {
                if (talk.getValue().equals(title.trim())) {
                    return ApiServer.Reply.json(talk(talk.getKey(), talk.getValue()).toString());
                }
            }
            String id = String.valueOf(talks.size() + 1);
            talks.put(id, title.trim());
            return new ApiServer.Reply(201, talk(id, title.trim()).toString());
        }
    }

    // GET http://sns.example/api/v2/feeds/feed_list?talk_id&after&limit: the feeds posted under a topic, but those of
    // the users on the caller's blacklist
    private static ApiServer.Reply talkFeeds(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        String talkId = call.query.get("talk_id");
        long after = toInt(call.query.get("after"), 0);
        int limit = toInt(call.query.get("limit"), 20);
        JsonArray list = new JsonArray();
        for (FeedRoutes.Feed feed : FeedRoutes.feeds()) {
            if (list.size() < limit && talkId != null && talkId.equals(feed.talkId) && (after == 0 || feed.id < after)
                    && !blocked(userId, feed)) {
                list.add(describe(feed, userId));
            }
        }
        return ApiServer.Reply.json(list.toString());
    }

    // GET http://sns.example/api/v2/feeds/talk?title&offset&limit: the topics whose title holds the words, in the order
    // they were made (TalkListBean)
    private static ApiServer.Reply searchTalks(ApiServer.Call call) {
        if (AccountRoutes.userId(call) == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        String title = call.query.get("title");
        int offset = toInt(call.query.get("offset"), 0);
        int limit = toInt(call.query.get("limit"), 20);
        JsonArray list = new JsonArray();
        int seen = 0;
        synchronized (LOCK) {
            for (Map.Entry<String, String> talk : talks.entrySet()) {
                if (title != null && talk.getValue().contains(title) && seen++ >= offset && list.size() < limit) {
                    list.add(talk(talk.getKey(), talk.getValue()));
                }
            }
        }
        return ApiServer.Reply.json(list.toString());
    }

    // GET http://sns.example/api/v2/feeds/categories: the topics feeds are posted under, each with how many feeds it
    // holds, in the order they were made
    private static ApiServer.Reply categories(ApiServer.Call call) {
        if (AccountRoutes.userId(call) == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        List<FeedRoutes.Feed> feeds = FeedRoutes.feeds();
        JsonArray list = new JsonArray();
        synchronized (LOCK) {
            for (Map.Entry<String, String> talk : talks.entrySet()) {
                JsonObject category = talk(talk.getKey(), talk.getValue());
                category.addProperty("feeds_count", feedsUnder(feeds, talk.getKey()));
                list.add(category);
            }
        }
        return ApiServer.Reply.json(list.toString());
    }

    // GET http://sns.example/api/v2/feeds/hudong?after&limit&userid | ucollection?after&limit | remindMe?after&limit:
    // the feeds that pass the test (given the user of "userid", else the caller), newest first, older than "after", but
    // those of the users on the caller's blacklist
    private static ApiServer.Reply feedsWhere(ApiServer.Call call,
            java.util.function.BiPredicate<Long, FeedRoutes.Feed> wanted) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        long user = call.query.containsKey("userid") ? toInt(call.query.get("userid"), 0) : userId;
        long after = toInt(call.query.get("after"), 0);
        int limit = toInt(call.query.get("limit"), 20);
        JsonArray list = new JsonArray();
        for (FeedRoutes.Feed feed : FeedRoutes.feeds()) {
            if (list.size() < limit && (after == 0 || feed.id < after) && wanted.test(user, feed)
                    && !blocked(userId, feed)) {
                list.add(describe(feed, userId));
            }
        }
        return ApiServer.Reply.json(list.toString());
    }

    /** Whether the feed's author is on the viewer's blacklist (the 屏蔽 of a feed's menu). */
    private static boolean blocked(long viewer, FeedRoutes.Feed feed) {
        return SettingsRoutes.blacklist(viewer).contains(feed.userId);
    }

    /** Whether the user liked or commented on the feed (the 互动 of their page). */
    private static boolean interacted(long user, FeedRoutes.Feed feed) {
        synchronized (LOCK) {
            for (Comment comment : comments) {
                if (comment.feedId == feed.id && comment.userId == user) {
                    return true;
                }
            }
            return likes.contains(user + ":" + feed.id);
        }
    }

    /** Whether the feed's author @-mentioned the user. */
    private static boolean reminds(long user, FeedRoutes.Feed feed) {
        com.google.gson.JsonElement remind = feed.sent.get("remind");
        return remind != null && !remind.isJsonNull()
                && java.util.Arrays.asList(remind.getAsString().split("\\s*,\\s*")).contains(String.valueOf(user));
    }

    private static int feedsUnder(List<FeedRoutes.Feed> feeds, String talkId) {
        int count = 0;
        for (FeedRoutes.Feed feed : feeds) {
            count += talkId.equals(feed.talkId) ? 1 : 0;
        }
        return count;
    }

    private static JsonObject talk(String id, String title) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("title", title);
        return json;
    }

    /** DynamicListBean of a feed, as the viewer sees it. */
    private static JsonObject describe(FeedRoutes.Feed feed, long viewer) {
        JsonObject json = new JsonObject();
        json.addProperty("id", feed.id);
        json.addProperty("user_id", feed.userId);
        json.addProperty("feed_content", feed.content);
        json.addProperty("location", feed.location);
        json.addProperty("created_at", time(feed.createdAt));
        synchronized (LOCK) {
            json.addProperty("like_count", count(likes, feed.id));
            json.addProperty("has_like", likes.contains(viewer + ":" + feed.id));
            json.addProperty("has_collect", collections.contains(viewer + ":" + feed.id));
            JsonObject collected = new JsonObject();
            collected.addProperty("counts", count(collections, feed.id));
            json.add("feedCollections", collected);
            int commentCount = 0;
            for (Comment comment : comments) {
                commentCount += comment.feedId == feed.id ? 1 : 0;
            }
            json.addProperty("feed_comment_count", commentCount);
        }
        JsonArray images = new JsonArray();
        for (Integer id : feed.imageIds) {
            JsonObject image = new JsonObject();
            image.addProperty("file", id);
            images.add(image);
        }
        json.add("images", images);
        json.add("user", user(feed.userId, viewer));
        for (String name : feed.sent.keySet()) {
            json.add(name, feed.sent.get(name));
        }
        if (feed.sent.has("big_image") && !feed.sent.get("big_image").isJsonNull()) {
            // the originals' object names, as addresses at which the bucket serves them
            List<String> addresses = new ArrayList<>();
            for (String object : feed.sent.get("big_image").getAsString().split(",")) {
                addresses.add(OssRoutes.address(object));
            }
            json.addProperty("big_image", String.join(",", addresses));
        }
        return json;
    }

    /** DynamicCommentBean of a comment. */
    private static JsonObject describe(Comment comment, long viewer) {
        JsonObject json = new JsonObject();
        json.addProperty("id", comment.id);
        json.addProperty("commentable_id", comment.feedId);
        json.addProperty("user_id", comment.userId);
        json.addProperty("body", comment.body);
        json.addProperty("created_at", comment.createdAt);
        json.addProperty("comments_follow_id", comment.parentId);
        json.add("user", user(comment.userId, viewer));
        if (comment.replyUser != 0) {
            json.addProperty("reply_user", comment.replyUser);
            json.add("reply", user(comment.replyUser, viewer));
        }
        return json;
    }

    private static int count(Set<String> marks, long feedId) {
        int count = 0;
        for (String mark : marks) {
            count += mark.endsWith(":" + feedId) ? 1 : 0;
        }
        return count;
    }

    private static String time(long seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT)
                .format(new java.util.Date(seconds * 1000));
    }

    /** UserInfoBean of a user, with their saved profile (friends_set among it) and whether the viewer follows them. */
    private static JsonObject user(long id, long viewer) {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", id);
        AccountRoutes.addProfile(user, id);
        user.addProperty("follower", follows(viewer, id));
        int followers = 0;
        int followings = 0;
        synchronized (LOCK) {
            for (String pair : follows) {
                followers += pair.endsWith(":" + id) ? 1 : 0;
                followings += pair.startsWith(id + ":") ? 1 : 0;
            }
        }
        user.addProperty("followers_count", followers);
        user.addProperty("followings_count", followings);
        return user;
    }

    private static int toInt(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
