/*
 * Stand-in for the app's HTTP back ends (api.example, sns.example, taskapi.example and the other hosts the code
 * names) and the Aliyun OSS bucket (OssRoutes), which can't be had: one in-process server on 127.0.0.1, ports 80 and
 * 443, that answers the paths the jobs call from in-memory data. The hosts file given to the JVM
 * (-Djdk.net.hosts.file) points the names here.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ApiServer {
    /** The https hosts; the OSS SDK checks its endpoint's name (OssRoutes.ENDPOINT) on the bucket's certificate. */
    private static final String[] HTTPS_HOSTS = {"api.example", "mall-api.example", OssRoutes.HOST, OssRoutes.ENDPOINT};
    private static final String STORE_PASSWORD = "apistub";
    private static ApiServer instance;

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Handler> hosts = new LinkedHashMap<>();
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private final List<Runnable> resets = new ArrayList<>();
    private volatile boolean refusing;

    /** Answers one call; path parameters such as {id} are in call.path(name). */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private ApiServer() {
    }

    /**
     * Starts the server once per process: makes a self-signed certificate for the https hosts and sets it as the
     * trust store, so it must run before the app builds its OkHttpClient.
     */
    public static synchronized ApiServer start() throws Exception {
        if (instance != null) {
            return instance;
        }
        // a certificate for each list of host names
        File dir = new File(System.getProperty("apistub.dir", "target/apistub"),
                Integer.toHexString(String.join(",", HTTPS_HOSTS).hashCode()));
        File keys = new File(dir, "server.jks");
        File trust = new File(dir, "trust.jks");
        if (!keys.exists() || !trust.exists()) {
            makeCertificate(dir, keys, trust);
        }
        System.setProperty("javax.net.ssl.trustStore", trust.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        ApiServer server = new ApiServer();
        AccountRoutes.install(server);
        ImRoutes.install(server);
        FeedRoutes.install(server);
        PasswordsRoutes.install(server);
        MineRoutes.install(server);
        SettingsRoutes.install(server);
        WebRoutes.install(server);
        OceanRoutes.install(server);
        SocialRoutes.install(server);
        ChatRoutes.install(server);
        CircleRoutes.install(server);
        TaskRoutes.install(server);
        WalletRoutes.install(server);
        OssRoutes.install(server);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", server::serve);
        http.start();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keys)));
        https.createContext("/", server::serve);
        https.start();
        instance = server;
        return server;
    }

    public static ApiServer get() {
        return instance;
    }

    /** The time now as the back ends write times: yyyy-MM-dd HH:mm:ss. */
    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date());
    }

    private static void makeCertificate(File dir, File keys, File trust) throws Exception {
        dir.mkdirs();
        keys.delete();
        trust.delete();
        File cert = new File(dir, "server.cer");
        StringBuilder san = new StringBuilder("SAN=");
        for (String host : HTTPS_HOSTS) {
            san.append(san.length() > 4 ? "," : "").append("dns:").append(host);
        }
        keytool("-genkeypair", "-alias", "apistub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + HTTPS_HOSTS[0], "-ext", san.toString(), "-keystore", keys.getPath(),
                "-storetype", "JKS", "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD);
        keytool("-exportcert", "-alias", "apistub", "-keystore", keys.getPath(), "-storepass", STORE_PASSWORD,
                "-file", cert.getPath());
        keytool("-importcert", "-noprompt", "-alias", "apistub", "-file", cert.getPath(), "-keystore",
                trust.getPath(), "-storetype", "JKS", "-storepass", STORE_PASSWORD);
    }

    private static void keytool(String... args) throws Exception {
        List<String> command = new ArrayList<>();
        command.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        Collections.addAll(command, args);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(readAll(process.getInputStream()), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
    }

    private static SSLContext sslContext(File keys) throws Exception {
        KeyStore store = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(store, STORE_PASSWORD.toCharArray());
        // The Android runtime puts Conscrypt first among the providers, and the JDK's own TLS engine can't
        // start on top of it: serve with Conscrypt wherever it is on the class path.
        SSLContext context;
        try {
            Provider conscrypt = (Provider) Class.forName("org.conscrypt.OpenSSLProvider").getConstructor().newInstance();
            context = SSLContext.getInstance("TLS", conscrypt);
        } catch (ClassNotFoundException e) {
            context = SSLContext.getInstance("TLS", "SunJSSE");
        }
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /** Adds an endpoint; the path may hold {name} segments. */
    public synchronized ApiServer route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
        return this;
    }

    /** Answers every call to that host name (a server of its own, such as a storage bucket). */
    public synchronized ApiServer host(String name, Handler handler) {
        hosts.put(name, handler);
        return this;
    }

    /** Runs on every reset, to bring an area's data back to its start. */
    public synchronized void onReset(Runnable reset) {
        resets.add(reset);
    }

    /** While refusing, every call is dropped unanswered, as when no server can be reached. */
    public void refuse(boolean refusing) {
        this.refusing = refusing;
    }

    /** Forgets the calls and brings every area's data back to its start. */
    public synchronized void reset() {
        refusing = false;
        calls.clear();
        for (Runnable reset : resets) {
            reset.run();
        }
    }

    /** Every call received since the last reset, oldest first. */
    public List<Call> calls() {
        return calls;
    }

    private void serve(HttpExchange exchange) throws IOException {
        if (refusing) {
            exchange.close(); // the connection closes before any answer
            return;
        }
        Reply reply;
        try {
            Call call = new Call(exchange, readAll(exchange.getRequestBody()));
            calls.add(call);
            Handler handler = find(call);
            reply = handler == null ? Reply.status(404, "no such path: " + call.method + " " + call.path)
                    : handler.handle(call);
        } catch (Exception e) {
            reply = Reply.status(500, String.valueOf(e));
        }
        byte[] body = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized Handler find(Call call) {
        if (hosts.containsKey(call.host)) {
            return hosts.get(call.host);
        }
        for (Map.Entry<String, Handler> entry : routes.entrySet()) {
            String[] key = entry.getKey().split(" ", 2);
            if (key[0].equals(call.method) && call.match(key[1])) {
                return entry.getValue();
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** One request as received. */
    public static final class Call {
        public final String method;
        public final String host;
        public final String path;
        public final String body;
        /** The body as received, for binary (multipart) uploads. */
        public final byte[] bytes;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        private final Map<String, String> pathParams = new LinkedHashMap<>();
        private final Map<String, String> headers = new LinkedHashMap<>();

        Call(HttpExchange exchange, byte[] bytes) {
            method = exchange.getRequestMethod();
            String hostHeader = exchange.getRequestHeaders().getFirst("Host");
            host = hostHeader == null ? "" : hostHeader.replaceFirst(":\\d+$", "");
            path = exchange.getRequestURI().getRawPath();
            this.bytes = bytes;
            body = new String(bytes, StandardCharsets.UTF_8);
            parse(exchange.getRequestURI().getRawQuery(), query);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(body, form);
            }
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
            }
        }

        private static void parse(String encoded, Map<String, String> into) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(decode(name), decode(value));
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        boolean match(String template) {
            String[] want = template.split("/");
            String[] got = path.split("/");
            if (want.length != got.length) {
                return false;
            }
            Map<String, String> found = new LinkedHashMap<>();
            for (int i = 0; i < want.length; i++) {
                if (want[i].startsWith("{") && want[i].endsWith("}")) {
                    found.put(want[i].substring(1, want[i].length() - 1), decode(got[i]));
                } else if (!want[i].equals(got[i])) {
                    return false;
                }
            }
            pathParams.putAll(found);
            return true;
        }

        /** A path, query or form parameter, in that order; null when absent. */
        public String param(String name) {
            if (pathParams.containsKey(name)) {
                return pathParams.get(name);
            }
            return query.containsKey(name) ? query.get(name) : form.get(name);
        }

        /** A request header (case-insensitive name), or null. */
        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    /** A status and a JSON body, or a file's bytes. */
    public static final class Reply {
        public final int status;
        public final String body;
        final byte[] bytes;
        final String contentType;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, String body) {
            this(status, body, null, "application/json; charset=utf-8");
        }

        private Reply(int status, String body, byte[] bytes, String contentType) {
            this.status = status;
            this.body = body;
            this.bytes = bytes;
            this.contentType = contentType;
        }

        /** The app's BaseResponse: {code, message[, data]}. */
        public static Reply envelope(String code, String message, JsonElement data) {
            JsonObject body = new JsonObject();
            body.addProperty("code", code);
            body.addProperty("message", message);
            if (data != null) {
                body.add("data", data);
            }
            return json(body.toString());
        }

        public static Reply file(String contentType, byte[] bytes) {
            return new Reply(200, "", bytes, contentType);
        }

        /** The reply with that header added. */
        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public static Reply json(String body) {
            return new Reply(200, body);
        }

        public static Reply status(int status, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("code", status);
            body.addProperty("message", message);
            return new Reply(status, body.toString());
        }
    }
}
