/*
 * Stand-in part of the app's back ends (see ApiServer): the SNS server's files and feeds on
 * http://sns.example/api/v2/ that posting a dynamic calls (FileUploadApi, FeedApi.publishFeed), from in-memory
 * files and feeds that the calls really change. The originals of a post's pictures go to the OSS bucket (getStsConfig
 * on taskapi.example, then OssRoutes); the post names them in big_image.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Files are kept by id with the MD5 of their bytes, so a lookup by hash finds a file already sent. Feeds are
 * kept with the user who posted them, their text, the ids of their files and what else they carry as sent. The
 * files answers are bare objects (FileResponse); the feed post answers in the envelope {code, message, data}, code
 * "200" on success.
 */
public final class FeedRoutes {

    private static final Object LOCK = new Object();
    private static final Map<Integer, StoredFile> files = new LinkedHashMap<>();
    private static final Map<Long, Feed> feeds = new LinkedHashMap<>();
    private static int nextFileId = 1;
    private static long nextFeedId = 1;

    private static final class StoredFile {
        int id;
        long userId;
        String hash;
        String name;
        String mimeType;
        int width;
        int height;
        byte[] content;
    }

    static final class Feed {
        long id;
        long userId;
        String content;
        String mark;
        int type;
        String location;
        String talkId;
        List<Integer> imageIds = new ArrayList<>();
        long createdAt;
        /**
         * What the post carries as sent: forward_id, forward_type, forward_from, forward_data of a repost, big_image
         * (the original pictures), whisper, whisper_type, sendto (who may read the whisper), remind (the ids
         * @-mentioned) and video {video_id, cover_id, width, height}.
         */
        JsonObject sent = new JsonObject();
    }

    private FeedRoutes() {
    }

    /** How many feeds the user has posted. */
    static int feedsOf(long userId) {
        synchronized (LOCK) {
            int count = 0;
            for (Feed feed : feeds.values()) {
                if (feed.userId == userId) {
                    count++;
                }
            }
            return count;
        }
    }

    /** Takes a feed away (its author deleting it); whether it was there. */
    static boolean remove(long id) {
        synchronized (LOCK) {
            return feeds.remove(id) != null;
        }
    }

    /** The feeds posted so far, newest first (for the social area's lists in SocialRoutes). */
    static List<Feed> feeds() {
        synchronized (LOCK) {
            List<Feed> newestFirst = new ArrayList<>(feeds.values());
            java.util.Collections.reverse(newestFirst);
            return newestFirst;
        }
    }

    static void install(ApiServer server) {
        server.onReset(FeedRoutes::clear);
        server.route("GET", "/api/v2/files/uploaded/{hash}", FeedRoutes::uploadedFile);
        server.route("GET", "/api/v2/files/{id}", FeedRoutes::fileContent);
        server.route("POST", "/api/v2/files", FeedRoutes::uploadFile);
        server.route("POST", "/api/v2/feeds", FeedRoutes::publishFeed);
    }

    private static void clear() {
        synchronized (LOCK) {
            files.clear();
            feeds.clear();
            nextFileId = 1;
            nextFeedId = 1;
        }
    }

    // GET http://sns.example/api/v2/files/uploaded/{hash}: the stored file with that MD5, else 406 (the one
    // answer FileUploader does not retry; it then uploads the file)
    private static ApiServer.Reply uploadedFile(ApiServer.Call call) {
        if (AccountRoutes.userId(call) == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        String hash = call.param("hash").toLowerCase();
        synchronized (LOCK) {
            for (StoredFile file : files.values()) {
                if (file.hash.equals(hash)) {
                    return ApiServer.Reply.json(describe(file).toString());
                }
            }
        }
        return ApiServer.Reply.status(406, "文件未上传");
    }

    // GET http://files.example/api/v2/files/{id}: the stored file itself (MediaUtils.buildFileUrl)
    private static ApiServer.Reply fileContent(ApiServer.Call call) {
        StoredFile file;
        synchronized (LOCK) {
            file = files.get(Integer.valueOf(call.param("id")));
        }
        return file == null ? ApiServer.Reply.status(404, "文件不存在") : ApiServer.Reply.file(file.mimeType, file.content);
    }

    // POST http://sns.example/api/v2/files, multipart: file, hash, origin_filename, mime_type, width, height
    private static ApiServer.Reply uploadFile(ApiServer.Call call) throws Exception {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        List<Part> parts = multipart(call);
        Part filePart = null;
        Map<String, String> fields = new LinkedHashMap<>();
        for (Part part : parts) {
            if ("file".equals(part.name) && part.fileName != null) {
                filePart = part;
            } else {
                fields.put(part.name, new String(part.content, StandardCharsets.UTF_8));
            }
        }
        if (filePart == null || filePart.content.length == 0) {
            return ApiServer.Reply.status(422, "请上传文件");
        }
        String hash = md5(filePart.content);
        String sentHash = fields.get("hash");
        if (sentHash != null && !sentHash.isEmpty() && !sentHash.equalsIgnoreCase(hash)) {
            return ApiServer.Reply.status(422, "文件校验失败");
        }
        synchronized (LOCK) {
            for (StoredFile file : files.values()) {
                if (file.hash.equals(hash)) {
                    return new ApiServer.Reply(201, describe(file).toString());
                }
            }
            StoredFile file = new StoredFile();
            file.id = nextFileId++;
            file.userId = userId;
            file.hash = hash;
            String name = fields.get("origin_filename");
            file.name = name == null || name.isEmpty() ? filePart.fileName : name;
            String mime = fields.get("mime_type");
            file.mimeType = mime == null || mime.isEmpty() ? filePart.contentType : mime;
            file.width = toInt(fields.get("width"));
            file.height = toInt(fields.get("height"));
            file.content = filePart.content;
            files.put(file.id, file);
            return new ApiServer.Reply(201, describe(file).toString());
        }
    }

    // POST http://sns.example/api/v2/feeds, JSON SendDynamicRequest: feed_content, feed_mark, feed_type,
    // location, images [{id, width, height}], forward_* of a repost, ...; data.id is the new feed
    private static ApiServer.Reply publishFeed(ApiServer.Call call) {
        Long userId = AccountRoutes.userId(call);
        if (userId == null) {
            return ApiServer.Reply.status(401, "Unauthenticated.");
        }
        JsonObject request = new JsonParser().parse(call.body).getAsJsonObject();
        String content = string(request, "feed_content");
        Feed feed = new Feed();
        feed.userId = userId;
        feed.content = content == null ? "" : content;
        feed.mark = string(request, "feed_mark");
        feed.type = request.has("feed_type") ? request.get("feed_type").getAsInt() : 0;
        feed.location = string(request, "location");
        feed.talkId = string(request, "talk_id");
        for (String name : new String[] {"forward_id", "forward_type", "forward_from", "forward_data", "big_image",
                "whisper", "whisper_type", "sendto", "remind", "video"}) {
            if (request.has(name)) {
                feed.sent.add(name, request.get(name));
            }
        }
        feed.createdAt = System.currentTimeMillis() / 1000;
        synchronized (LOCK) {
            JsonElement images = request.get("images");
            if (images != null && images.isJsonArray()) {
                for (JsonElement image : images.getAsJsonArray()) {
                    int id = toInt(string(image.getAsJsonObject(), "id"));
                    if (!files.containsKey(id)) {
                        return failure("图片不存在");
                    }
                    feed.imageIds.add(id);
                }
            }
            if (feed.content.trim().isEmpty() && feed.imageIds.isEmpty()) {
                return failure("请输入内容");
            }
            feed.id = nextFeedId++;
            feeds.put(feed.id, feed);
            JsonObject data = new JsonObject();
            data.addProperty("id", feed.id);
            data.addProperty("user_id", feed.userId);
            data.addProperty("feed_content", feed.content);
            JsonArray ids = new JsonArray();
            for (Integer id : feed.imageIds) {
                ids.add(id);
            }
            data.add("images", ids);
            return ApiServer.Reply.envelope("200", "发布成功", data);
        }
    }

    /** FileResponse: id, with what is known of the file. */
    private static JsonObject describe(StoredFile file) {
        JsonObject json = new JsonObject();
        json.addProperty("id", file.id);
        json.addProperty("hash", file.hash);
        json.addProperty("origin_filename", file.name);
        json.addProperty("mime_type", file.mimeType);
        json.addProperty("width", file.width);
        json.addProperty("height", file.height);
        json.addProperty("size", file.content.length);
        return json;
    }

    private static ApiServer.Reply failure(String message) {
        return ApiServer.Reply.envelope("422", message, null);
    }

    /** One part of a multipart/form-data body. */
    private static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] content;
    }

    /** The parts of a multipart/form-data body, split at the boundary its Content-Type names. */
    private static List<Part> multipart(ApiServer.Call call) {
        List<Part> parts = new ArrayList<>();
        String type = call.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = type.substring(at + 9).split(";")[0].trim().replace("\"", "");
        // ISO-8859-1 maps each byte to one char, so offsets in the text are offsets in the bytes.
        String raw = new String(call.bytes, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int start = raw.indexOf(delimiter);
        while (start >= 0) {
            int from = start + delimiter.length();
            if (raw.startsWith("--", from)) {
                break;
            }
            from = raw.indexOf("\r\n", from) + 2;
            int end = raw.indexOf("\r\n" + delimiter, from);
            if (end < 0) {
                break;
            }
            int split = raw.indexOf("\r\n\r\n", from);
            if (split < 0 || split > end) {
                break;
            }
            Part part = new Part();
            for (String line : raw.substring(from, split).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            part.content = raw.substring(split + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            if (part.name != null) {
                if (part.fileName != null) {
                    part.fileName = new String(part.fileName.getBytes(StandardCharsets.ISO_8859_1),
                            StandardCharsets.UTF_8);
                }
                parts.add(part);
            }
            start = end + 2;
        }
        return parts;
    }

    private static String attribute(String header, String name) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(name + "=")) {
                return p.substring(name.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static String md5(byte[] content) throws Exception {
        StringBuilder hex = new StringBuilder(32);
        for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }

    private static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
