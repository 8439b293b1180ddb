/*
 * Stand-in part of the app's back ends (see ApiServer): the SNS server's social calls on http://sns.example/api/v2/
 * (FeedApi lists, likes, comments, topics; UserApi follows), over the feeds that FeedRoutes keeps and in-memory
 * likes, comments and follows that the calls really change.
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
    private static final List<Comment> comments = new ArrayList<>();
    /** Topics by id, in the order they were made. */
    private static final Map<String, String> talks = new LinkedHashMap<>();
    /** Reports of feeds: "feed:user:reason". */
    private static final List<String> reports = new ArrayList<>();
    /** Visits to a user's page, newest last: {visitor, visited}. */
    private static final List<long[]> visits = new ArrayList<>();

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
        server.route("GET", "/api/v2/feeds/{feed_id}", SocialRoutes::feedDetail);
        server.route("POST", "/api/v2/feeds/{feed_id}/like", call -> mark(call, likes, true));
        server.route("DELETE", "/api/v2/feeds/{feed_id}/unlike", call -> mark(call, likes, false));
        server.route("POST", "/api/v2/feeds/{feed_id}/collections", call -> mark(call, collections, true));
        server.route("DELETE", "/api/v2/feeds/{feed_id}/uncollect", call -> mark(call, collections, false));
        server.route("GET", "/api/v2/feeds/{feed_id}/comments", SocialRoutes::commentList);
        server.route("POST", "/api/v2/feeds/{feed_id}/comments", SocialRoutes::comment);
        server.route("GET", "/api/v2/feeds/{feed_id}/commentslist", SocialRoutes::replyList);
        server.route("POST", "/api/v2/feeds/{feed_id}/reports", SocialRoutes::report);
        server.route("GET", "/api/v2/users/{user_id}/followings", call -> followList(call, true));
        server.route("GET", "/api/v2/users/{user_id}/followers", call -> followList(call, false));
        server.route("PATCH", "/api/v2/user/counts", call -> AccountRoutes.userId(call) == null
                ? ApiServer.Reply.status(401, "Unauthenticated.") : ApiServer.Reply.status(200, "已读"));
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
            comments.clear();
            reports.clear();
            talks.clear();
        }
    }

    /** Whether one user follows another. */
    public static boolean follows(long follower, long followed) {
        synchronized (LOCK) {
            return follows.contains(follower + ":" + followed);
        }
    }

    // GET http://sns.example/api/v2/feeds?type=hot|follow|city|...&after&limit&feed_type&location: feeds of the
    // kind (feed_type 1 friend circle, 2 square; a feed posted to both has 3), "follow" only of the users the
    // caller follows, "city" only of the location sent
    private static ApiServer.Reply feedList(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        String type = call.query.get("type");
        String location = call.query.get("location");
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
                    || ("city".equals(type) && (location == null || !location.equals(feed.location)))) {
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

    // GET http://sns.example/api/v2/feeds/feed_list?talk_id&after&limit: the feeds posted under a topic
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
            if (list.size() < limit && talkId != null && talkId.equals(feed.talkId) && (after == 0 || feed.id < after)) {
                list.add(describe(feed, userId));
            }
        }
        return ApiServer.Reply.json(list.toString());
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

    /** UserInfoBean of a user, with whether the viewer follows them. */
    private static JsonObject user(long id, long viewer) {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", id);
        user.addProperty("name", AccountRoutes.name(id));
        user.addProperty("avatar", "");
        user.addProperty("intro", "");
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
