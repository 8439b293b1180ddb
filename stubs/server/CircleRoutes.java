/*
 * Stand-in part of the app's back ends (see ApiServer): the SNS server's circle (community) calls on
 * http://sns.example/api/v2/plus-group/ (CircleApi: categories, circles, joining and leaving, posts, post comments),
 * over in-memory categories, circles, members, posts and comments that the calls really read and change; and its
 * info articles (NewsApi: POST news, POST news/{news}), which the back end's admin publishes.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists answer bare JSON arrays, as CircleApi reads them, and page by "offset" and "limit"; a post's comments page
 * by "after" (the last comment id seen). A circle's members are kept by user id with their role (founder,
 * administrator, member).
 */
public final class CircleRoutes {

    private static final Object LOCK = new Object();
    private static final Map<Long, String> categories = new LinkedHashMap<>();
    private static final Map<Long, Circle> circles = new LinkedHashMap<>();
    private static final List<Post> posts = new ArrayList<>();
    private static final List<Comment> comments = new ArrayList<>();
    /** Info articles by id, in the order they were published: {type, title, subject, content}. */
    private static final Map<Long, String[]> news = new LinkedHashMap<>();
    private static long nextId = 1;

    private static final class Circle {
        long id;
        long categoryId;
        String name;
        String summary;
        /** The roles that may post, e.g. "member,administrator,founder". */
        String permissions = "member,administrator,founder";
        final Map<Long, String> members = new LinkedHashMap<>();
        /** The members a manager has barred from posting. */
        final java.util.Set<Long> disabled = new java.util.HashSet<>();
    }

    private static final class Post {
        long id;
        long circleId;
        long userId;
        String title;
        String body;
        String summary;
        String createdAt;
        boolean pinned;
    }

    private static final class Comment {
        long id;
        long postId;
        long userId;
        String body;
        String createdAt;
        boolean pinned;
    }

    private CircleRoutes() {
    }

    static void install(ApiServer server) {
        server.onReset(CircleRoutes::clear);
        server.route("GET", "/api/v2/plus-group/categories", CircleRoutes::categoryList);
        server.route("GET", "/api/v2/plus-group/categories/{category_id}/groups", CircleRoutes::categoryCircles);
        server.route("GET", "/api/v2/plus-group/recommend/groups", call -> circleList(call, false));
        server.route("GET", "/api/v2/plus-group/user-groups", call -> circleList(call, true));
        server.route("GET", "/api/v2/plus-group/groups/{circle_id}", CircleRoutes::circleDetail);
        server.route("PUT", "/api/v2/plus-group/currency-groups/{circle_id}", call -> join(call, true));
        server.route("DELETE", "/api/v2/plus-group/groups/{circle_id}/exit", call -> join(call, false));
        server.route("GET", "/api/v2/plus-group/groups/{circle_id}/posts", CircleRoutes::postList);
        server.route("POST", "/api/v2/plus-group/groups/{circle_id}/posts", CircleRoutes::publish);
        server.route("GET", "/api/v2/plus-group/groups/{circle_id}/posts/{post_id}", CircleRoutes::postDetail);
        server.route("GET", "/api/v2/plus-group/group-posts/{post_id}/comments", CircleRoutes::commentList);
        server.route("POST", "/api/v2/news", CircleRoutes::newsList);
        server.route("POST", "/api/v2/news/{news}", CircleRoutes::newsDetail);
    }

    private static void clear() {
        synchronized (LOCK) {
            categories.clear();
            circles.clear();
            posts.clear();
            comments.clear();
            news.clear();
            nextId = 1;
        }
    }

    /** Adds a category (the back end's admin does this) and answers its id. */
    public static long addCategory(String name) {
        synchronized (LOCK) {
            long id = nextId++;
            categories.put(id, name);
            return id;
        }
    }

    /** Adds a circle of the category founded by the user (the back end's admin does this) and answers its id. */
    public static long addCircle(long categoryId, String name, String summary, long founderId) {
        synchronized (LOCK) {
            Circle circle = new Circle();
            circle.id = nextId++;
            circle.categoryId = categoryId;
            circle.name = name;
            circle.summary = summary;
            circle.members.put(founderId, "founder");
            circles.put(circle.id, circle);
            return circle.id;
        }
    }

    /** Adds a post to the circle as if its author had published it, and answers its id. */
    public static long addPost(long circleId, long userId, String title, String body) {
        synchronized (LOCK) {
            return newPost(circleId, userId, title, body, null).id;
        }
    }

    /** Adds a comment to the post and answers its id. */
    public static long addComment(long postId, long userId, String body) {
        synchronized (LOCK) {
            Comment comment = new Comment();
            comment.id = nextId++;
            comment.postId = postId;
            comment.userId = userId;
            comment.body = body;
            comment.createdAt = ApiServer.now();
            comments.add(comment);
            return comment.id;
        }
    }

    /** Bars a member of the circle from posting (a circle manager does this). */
    public static void disableMember(long circleId, long userId) {
        synchronized (LOCK) {
            circles.get(circleId).disabled.add(userId);
        }
    }

    /** Pins the post on top of its circle's post list (a circle manager does this). */
    public static void pinPost(long postId) {
        synchronized (LOCK) {
            for (Post post : posts) {
                post.pinned |= post.id == postId;
            }
        }
    }

    /** Pins the comment on top of its post's comments (a circle manager does this). */
    public static void pinComment(long commentId) {
        synchronized (LOCK) {
            for (Comment comment : comments) {
                comment.pinned |= comment.id == commentId;
            }
        }
    }

    /** Publishes an info article of the type (1 announcements) and answers its id. */
    public static long addNews(int type, String title, String subject, String content) {
        synchronized (LOCK) {
            long id = nextId++;
            news.put(id, new String[] {String.valueOf(type), title, subject, content});
            return id;
        }
    }

    /** The ids of the circle's members, in the order they joined. */
    public static List<Long> members(long circleId) {
        synchronized (LOCK) {
            Circle circle = circles.get(circleId);
            return circle == null ? new ArrayList<>() : new ArrayList<>(circle.members.keySet());
        }
    }

    /** The circle's posts as "title: body", newest first. */
    public static List<String> posts(long circleId) {
        synchronized (LOCK) {
            List<String> list = new ArrayList<>();
            for (int i = posts.size() - 1; i >= 0; i--) {
                if (posts.get(i).circleId == circleId) {
                    list.add(posts.get(i).title + ": " + posts.get(i).body);
                }
            }
            return list;
        }
    }

    private static Post newPost(long circleId, long userId, String title, String body, String summary) {
        Post post = new Post();
        post.id = nextId++;
        post.circleId = circleId;
        post.userId = userId;
        post.title = title;
        post.body = body;
        post.summary = summary;
        post.createdAt = ApiServer.now();
        posts.add(post);
        return post;
    }

    // GET plus-group/categories?offset&limit
    private static ApiServer.Reply categoryList(ApiServer.Call call) {
        if (AccountRoutes.userId(call) == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        int offset = toInt(call.query.get("offset"), 0);
        int limit = toInt(call.query.get("limit"), 15);
        JsonArray list = new JsonArray();
        synchronized (LOCK) {
            int index = 0;
            for (Map.Entry<Long, String> category : categories.entrySet()) {
                if (index++ >= offset && list.size() < limit) {
                    JsonObject json = new JsonObject();
                    json.addProperty("id", category.getKey());
                    json.addProperty("name", category.getValue());
                    list.add(json);
                }
            }
        }
        return ApiServer.Reply.json(list.toString());
    }

    // GET plus-group/categories/{category_id}/groups?limit&offset
    private static ApiServer.Reply categoryCircles(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        long categoryId = toInt(call.param("category_id"), 0);
        synchronized (LOCK) {
            List<Circle> matching = new ArrayList<>();
            for (Circle circle : circles.values()) {
                if (circle.categoryId == categoryId) {
                    matching.add(circle);
                }
            }
            return page(call, matching, userId);
        }
    }

    // GET plus-group/user-groups?limit&offset&type=joined: the circles the caller is a member of;
    // GET plus-group/recommend/groups?limit&offset&type=random: the circles the caller is not in, the newest first
    private static ApiServer.Reply circleList(ApiServer.Call call, boolean joined) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        synchronized (LOCK) {
            List<Circle> matching = new ArrayList<>();
            for (Circle circle : circles.values()) {
                if (joined == circle.members.containsKey(userId)) {
                    matching.add(joined ? matching.size() : 0, circle);
                }
            }
            return page(call, matching, userId);
        }
    }

    private static ApiServer.Reply page(ApiServer.Call call, List<Circle> matching, long viewer) {
        int offset = toInt(call.query.get("offset"), 0);
        int limit = toInt(call.query.get("limit"), 15);
        JsonArray list = new JsonArray();
        for (int i = offset; i < matching.size() && list.size() < limit; i++) {
            list.add(describe(matching.get(i), viewer));
        }
        return ApiServer.Reply.json(list.toString());
    }

    // GET plus-group/groups/{circle_id}: one circle (CircleInfo)
    private static ApiServer.Reply circleDetail(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        synchronized (LOCK) {
            Circle circle = circles.get((long) toInt(call.param("circle_id"), 0));
            return circle == null ? ApiServer.Reply.status(404, "圈子不存在")
                    : ApiServer.Reply.json(describe(circle, userId).toString());
        }
    }

    // PUT plus-group/currency-groups/{circle_id}: the caller joins the circle as a member;
    // DELETE plus-group/groups/{circle_id}/exit: the caller leaves it (its founder cannot)
    private static ApiServer.Reply join(ApiServer.Call call, boolean join) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        synchronized (LOCK) {
            Circle circle = circles.get((long) toInt(call.param("circle_id"), 0));
            if (circle == null) {
                return ApiServer.Reply.status(404, "圈子不存在");
            }
            if (join) {
                circle.members.putIfAbsent(userId, "member");
                return ApiServer.Reply.json("{\"message\":\"加入成功\"}");
            }
            if ("founder".equals(circle.members.get(userId))) {
                return ApiServer.Reply.status(422, "圈主不能退出圈子");
            }
            circle.members.remove(userId);
            return ApiServer.Reply.json("{\"message\":\"退出成功\"}");
        }
    }

    // GET plus-group/groups/{circle_id}/posts?limit&offset&type: {pinneds (on the first page), posts (the others)};
    // type latest_reply: the posts with the newest comment (or the newest post) first, otherwise (latest_post) the
    // newest posts first
    private static ApiServer.Reply postList(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        long circleId = toInt(call.param("circle_id"), 0);
        int offset = toInt(call.query.get("offset"), 0);
        int limit = toInt(call.query.get("limit"), 15);
        JsonArray pinneds = new JsonArray();
        JsonArray list = new JsonArray();
        synchronized (LOCK) {
            List<Post> sorted = new ArrayList<>();
            for (Post post : posts) {
                if (post.circleId == circleId && post.pinned && offset == 0) {
                    pinneds.add(describe(post));
                } else if (post.circleId == circleId && !post.pinned) {
                    sorted.add(post);
                }
            }
            // ids are handed out in the order things are made, so the larger id is the newer post or comment
            boolean byReply = "latest_reply".equals(call.query.get("type"));
            sorted.sort((a, b) -> Long.compare(byReply ? lastActivity(b) : b.id, byReply ? lastActivity(a) : a.id));
            for (int i = offset; i < sorted.size() && list.size() < limit; i++) {
                list.add(describe(sorted.get(i)));
            }
        }
        JsonObject json = new JsonObject();
        json.add("pinneds", pinneds);
        json.add("posts", list);
        return ApiServer.Reply.json(json.toString());
    }

    // POST plus-group/groups/{circle_id}/posts, JSON {circle_id, title, body, summary}: a member's new post
    // (BaseResponse<CirclePostListBean>)
    private static ApiServer.Reply publish(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        JsonObject body = new JsonParser().parse(call.body).getAsJsonObject();
        synchronized (LOCK) {
            Circle circle = circles.get((long) toInt(call.param("circle_id"), 0));
            if (circle == null) {
                return ApiServer.Reply.status(404, "圈子不存在");
            }
            String role = circle.members.get(userId);
            if (role == null || !circle.permissions.contains(role) || circle.disabled.contains(userId)) {
                return ApiServer.Reply.status(403, "没有发帖权限");
            }
            if (!body.has("title") || !body.has("body")) {
                return ApiServer.Reply.status(422, "标题和内容不能为空");
            }
            Post post = newPost(circle.id, userId, body.get("title").getAsString(), body.get("body").getAsString(),
                    body.has("summary") ? body.get("summary").getAsString() : null);
            return ApiServer.Reply.envelope("200", "发布成功", describe(post));
        }
    }

    // GET plus-group/groups/{circle_id}/posts/{post_id}: one post (CirclePostListBean)
    private static ApiServer.Reply postDetail(ApiServer.Call call) {
        if (AccountRoutes.userId(call) == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        long circleId = toInt(call.param("circle_id"), 0);
        long postId = toInt(call.param("post_id"), 0);
        synchronized (LOCK) {
            for (Post post : posts) {
                if (post.id == postId && post.circleId == circleId) {
                    return ApiServer.Reply.json(describe(post).toString());
                }
            }
        }
        return ApiServer.Reply.status(404, "帖子不存在");
    }

    /** The id of the post's newest comment, or the post's own id when it has none. */
    private static long lastActivity(Post post) {
        long last = post.id;
        for (Comment comment : comments) {
            if (comment.postId == post.id) {
                last = Math.max(last, comment.id);
            }
        }
        return last;
    }

    // GET plus-group/group-posts/{post_id}/comments?limit&after: {pinneds (on the first page), comments (the others)},
    // the oldest first
    private static ApiServer.Reply commentList(ApiServer.Call call) {
        if (AccountRoutes.userId(call) == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        long postId = toInt(call.param("post_id"), 0);
        long after = toInt(call.query.get("after"), 0);
        int limit = toInt(call.query.get("limit"), 15);
        JsonArray pinneds = new JsonArray();
        JsonArray list = new JsonArray();
        synchronized (LOCK) {
            for (Comment comment : comments) {
                if (comment.postId != postId) {
                    continue;
                }
                JsonObject json = new JsonObject();
                json.addProperty("id", comment.id);
                json.addProperty("user_id", comment.userId);
                json.addProperty("body", comment.body);
                json.addProperty("created_at", comment.createdAt);
                if (comment.pinned && after == 0) {
                    pinneds.add(json);
                } else if (!comment.pinned && comment.id > after && list.size() < limit) {
                    list.add(json);
                }
            }
        }
        JsonObject json = new JsonObject();
        json.add("pinneds", pinneds);
        json.add("comments", list);
        return ApiServer.Reply.json(json.toString());
    }

    // POST news, form type, page, pageSize: that type's articles, the newest first, without their content
    // (BaseListResponse<InfoListBean>)
    private static ApiServer.Reply newsList(ApiServer.Call call) {
        String type = call.form.get("type");
        int page = Math.max(toInt(call.form.get("page"), 1), 1);
        int size = toInt(call.form.get("pageSize"), 10);
        List<Long> ids = new ArrayList<>();
        synchronized (LOCK) {
            for (Map.Entry<Long, String[]> item : news.entrySet()) {
                if (item.getValue()[0].equals(type)) {
                    ids.add(0, item.getKey());
                }
            }
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < ids.size() && list.size() < size; i++) {
                list.add(describeNews(ids.get(i), false));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return ApiServer.Reply.envelope("200", "", data);
        }
    }

    // POST news/{news}, form id: one article with its content (BaseResponse<InfoListBean>)
    private static ApiServer.Reply newsDetail(ApiServer.Call call) {
        long id = toInt(call.param("news"), 0);
        JsonObject json = new JsonObject();
        synchronized (LOCK) {
            if (!news.containsKey(id)) {
                json.addProperty("code", "404");
                json.addProperty("message", "文章不存在");
                return ApiServer.Reply.json(json.toString());
            }
            json.addProperty("code", "200");
            json.addProperty("message", "");
            json.add("data", describeNews(id, true));
        }
        return ApiServer.Reply.json(json.toString());
    }

    private static JsonObject describeNews(long id, boolean withContent) {
        String[] item = news.get(id);
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("title", item[1]);
        json.addProperty("subject", item[2]);
        if (withContent) {
            json.addProperty("content", item[3]);
        }
        return json;
    }

    private static JsonObject describe(Circle circle, long viewer) {
        JsonObject json = new JsonObject();
        json.addProperty("id", circle.id);
        json.addProperty("name", circle.name);
        json.addProperty("summary", circle.summary);
        json.addProperty("mode", "public");
        json.addProperty("permissions", circle.permissions);
        json.addProperty("audit", 1);
        json.addProperty("users_count", circle.members.size());
        int count = 0;
        for (Post post : posts) {
            if (post.circleId == circle.id) {
                count++;
            }
        }
        json.addProperty("posts_count", count);
        for (Map.Entry<Long, String> member : circle.members.entrySet()) {
            if (member.getKey() == viewer) {
                json.add("joined", member(circle, member.getKey(), member.getValue()));
            }
            if ("founder".equals(member.getValue())) {
                json.add("founder", member(circle, member.getKey(), member.getValue()));
            }
        }
        return json;
    }

    private static JsonObject member(Circle circle, long userId, String role) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", userId);
        json.addProperty("group_id", circle.id);
        json.addProperty("role", role);
        json.addProperty("audit", 1);
        json.addProperty("disabled", circle.disabled.contains(userId) ? 1 : 0);
        json.add("user", user(userId));
        return json;
    }

    private static JsonObject describe(Post post) {
        JsonObject json = new JsonObject();
        json.addProperty("id", post.id);
        json.addProperty("group_id", post.circleId);
        json.addProperty("title", post.title);
        json.addProperty("body", post.body);
        if (post.summary != null) {
            json.addProperty("summary", post.summary);
        }
        json.addProperty("created_at", post.createdAt);
        int count = 0;
        for (Comment comment : comments) {
            if (comment.postId == post.id) {
                count++;
            }
        }
        json.addProperty("comments_count", count);
        json.add("user", user(post.userId));
        return json;
    }

    private static JsonObject user(long id) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", id);
        json.addProperty("name", AccountRoutes.name(id));
        return json;
    }

    private static int toInt(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
