/*
 * Stand-in for Aliyun OSS, where FileUploader puts files with the OSS SDK (endpoint
 * https://oss-cn-shenzhen.aliyuncs.com): the bucket that upload/getStsConfig (TaskRoutes) names, which the SDK calls
 * at https://task-files.oss-cn-shenzhen.aliyuncs.com (virtual-host style). It keeps each object put into it with
 * temporary credentials that getStsConfig handed out, and serves it back on GET.
 */
package server;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Objects by name, with their bytes; the security tokens handed out. */
public final class OssRoutes {

    static final String BUCKET = "task-files";
    static final String ENDPOINT = "oss-cn-shenzhen.aliyuncs.com";
    static final String HOST = BUCKET + "." + ENDPOINT;
    private static final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private static final Set<String> tokens = ConcurrentHashMap.newKeySet();

    private OssRoutes() {
    }

    static void install(ApiServer server) {
        server.onReset(() -> {
            objects.clear();
            tokens.clear();
        });
        server.host(HOST, OssRoutes::object);
    }

    /** Temporary credentials for putting into the bucket (STS's Credentials). */
    static JsonObject credentials() {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        JsonObject credentials = new JsonObject();
        credentials.addProperty("AccessKeyId", "STS." + UUID.randomUUID());
        credentials.addProperty("AccessKeySecret", UUID.randomUUID().toString());
        credentials.addProperty("SecurityToken", token);
        credentials.addProperty("Expiration", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        return credentials;
    }

    /** The address at which the bucket serves that object. */
    static String address(String name) {
        return "https://" + HOST + "/" + name;
    }

    static boolean holds(String name) {
        return objects.containsKey(name);
    }

    /** The bytes of the object of that name, or null when the bucket does not hold it. */
    public static byte[] object(String name) {
        return objects.get(name);
    }

    // PUT /{object name}, signed with credentials handed out (x-oss-security-token): keeps the body, answers its
    // ETag (its MD5) and x-oss-request-id, which the SDK reads; GET /{object name}: the object
    private static ApiServer.Reply object(ApiServer.Call call) throws Exception {
        String name = URLDecoder.decode(call.path.substring(1), "UTF-8");
        if ("PUT".equals(call.method)) {
            if (!tokens.contains(String.valueOf(call.header("x-oss-security-token")))) {
                return ApiServer.Reply.status(403, "AccessDenied");
            }
            objects.put(name, call.bytes);
            String md5 = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(call.bytes)));
            return new ApiServer.Reply(200, "").header("ETag", "\"" + md5 + "\"")
                    .header("x-oss-request-id", UUID.randomUUID().toString());
        }
        byte[] bytes = objects.get(name);
        return bytes == null || !"GET".equals(call.method) ? ApiServer.Reply.status(404, "NoSuchKey")
                : ApiServer.Reply.file(Objects.toString(URLConnection.guessContentTypeFromName(name), "image/*"), bytes);
    }
}
