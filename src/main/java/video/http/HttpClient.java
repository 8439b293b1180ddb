/*
 * Builds each request URL from the common parameters first and then the per-call query pairs,
 * sends it on OkHttp's dispatcher, and turns the body into the callback's declared type: raw text
 * for String or Object, parsed JSON otherwise. Each call returns a WeakHandle built around its
 * RequestTask. The task's canceled and finished flags, read on network threads and inside the
 * delivered runnables, decide whether a result still reaches the callback. Handles are grouped per
 * Context in a weak map so init can hand a screen's requests to dispatch together; finished ones
 * are pruned whenever a new request joins the same Context.
 */
package video.http;

import android.content.Context;
import android.util.Pair;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import video.json.JsonParser;

/**
 * Asynchronous HTTP client of the video SDK. Every request carries the common parameters added
 * with addParam as query parameters; the answer is parsed into the callback's body type and handed
 * to the callback (see ResponseCallback for the thread). Requests started for a Context can be
 * cancelled together with init(context, mayInterrupt); a cancelled request reports nothing.
 */
public class HttpClient {

    public static final String TAG = "HttpClient";
    /**
     * The charset tells the server the posted JSON text is UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * One client for every request, so all share OkHttp's connection pool and dispatcher; a
     * connect over 10 s or a read gap over 20 s ends the call in onFailure.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    private final JsonParser jsonParser = new JsonParser();
    private final Logger logger = new LogcatLogger();
    /**
     * Insertion-ordered, so common parameters appear in the URL in the order first added;
     * re-adding a key replaces its value in place.
     */
    private final Map<String, String> commonParams = new LinkedHashMap<>();
    /**
     * Weak keys let a Context be collected without clearing its list; every access holds the
     * instance lock, since WeakHashMap is not thread-safe.
     */
    private final Map<Context, List<WeakHandle>> contextHandles = new WeakHashMap<>();

    /** Adds a query parameter sent with every later request; a null key or value is ignored. */
    public synchronized void addParam(String key, String value) {
        if (key != null && value != null) {
            commonParams.put(key, value);
        }
    }

    /** Turns request logging on or off (off by default). */
    public void setEnabled(boolean enabled) {
        logger.setEnabled(enabled);
    }

    /**
     * Cancels every request started for context that is still running; their callbacks are not
     * called.
     */
    public void init(Context context, boolean mayInterrupt) {
        if (context == null) {
            return;
        }
        List<WeakHandle> handles;
        synchronized (this) {
            // Removing the list rather than reading it means a second init for the same context
            // returns at once, and later requests for it start a new list.
            handles = contextHandles.remove(context);
        }
        if (handles == null) {
            return;
        }
        // Runs outside the lock; the list is no longer in the map, so send can't change it
        // meanwhile.
        for (WeakHandle handle : handles) {
            handle.dispatch(mayInterrupt);
        }
    }

    /** GET url with the query parameters and headers (either may be null). */
    public <T> WeakHandle get(Context context, String url, Map<String, String> query,
                              Map<String, String> headers, ResponseCallback<T> callback) {
        List<Pair<String, String>> pairs = new ArrayList<>();
        if (query != null) {
            for (Map.Entry<String, String> entry : query.entrySet()) {
                pairs.add(new Pair<>(entry.getKey(), entry.getValue()));
            }
        }
        return send(context, "GET", url, pairs, headers, null, callback);
    }

    /** GET url with the request parameters in the query string. */
    public <T> WeakHandle request(String url, RequestParams params, ResponseCallback<T> callback) {
        // Neither this nor post passes a Context, so init never reaches these requests.
        List<Pair<String, String>> pairs = params == null ? new ArrayList<Pair<String, String>>() : params.toPairList();
        return send(null, "GET", url, pairs, null, null, callback);
    }

    /** POST body as JSON to url. */
    public <T> WeakHandle post(String url, Object body, ResponseCallback<T> callback) {
        // The body is serialized on the caller's thread, before anything is queued.
        RequestBody requestBody = RequestBody.create(JSON, jsonParser.toJson(body));
        return send(null, "POST", url, new ArrayList<Pair<String, String>>(), null, requestBody, callback);
    }

    private <T> WeakHandle send(Context context, String method, String url, List<Pair<String, String>> query,
                                Map<String, String> headers, RequestBody body, final ResponseCallback<T> callback) {
        final RequestTask<T> task = new RequestTask<>(callback);
        final WeakHandle handle = new WeakHandle(task);
        // A null or unparsable url never reaches OkHttp: the failure goes through the normal
        // delivery path and the handle is returned without being registered with any Context.
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            task.fail(handle, new IllegalArgumentException("invalid url: " + url));
            return handle;
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        // Read under the lock so a concurrent addParam can't change the map mid-loop. Per-call
        // pairs are appended, not substituted: common v=2 plus query v=3 gives ?v=2&v=3.
        synchronized (this) {
            for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        for (Pair<String, String> pair : query) {
            // Pairs with a null name or value are dropped.
            if (pair.first != null && pair.second != null) {
                urlBuilder.addQueryParameter(pair.first, pair.second);
            }
        }
        // GET goes with a null body and POST with the JSON body; OkHttp rejects a GET with a body
        // or a POST without one.
        Request.Builder requestBuilder = new Request.Builder().url(urlBuilder.build()).method(method, body);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    // header() replaces earlier values of the same name, compared without case, so
                    // of two keys differing only in case the last one iterated wins.
                    requestBuilder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        Request request = requestBuilder.build();
        logger.verbose(TAG, method + " " + request.url());
        if (context != null) {
            synchronized (this) {
                List<WeakHandle> handles = contextHandles.get(context);
                if (handles == null) {
                    handles = new ArrayList<>();
                    contextHandles.put(context, handles);
                }
                // Pruning happens only here, as each new request for the context is added.
                Iterator<WeakHandle> iterator = handles.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().clearIfDone()) {
                        iterator.remove();
                    }
                }
                handles.add(handle);
            }
        }
        // Registered before start, so an init right after this method returns can find the
        // request.
        task.start(client.newCall(request), handle);
        return handle;
    }

    private final class RequestTask<T> implements Task {
        private final ResponseCallback<T> callback;
        private volatile Call call;
        /**
         * Checked in fail and succeed both before posting and again inside the posted runnable,
         * since a cancel can land between the two.
         */
        private volatile boolean canceled;
        private volatile boolean finished;

        RequestTask(ResponseCallback<T> callback) {
            this.callback = callback;
        }

        void start(Call newCall, final WeakHandle handle) {
            call = newCall;
            newCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    fail(handle, e);
                }

                @Override
                public void onResponse(Call c, Response response) {
                    // Any status code, 4xx and 5xx included, counts as a response; only transport
                    // errors and unreadable or unparsable bodies go to onFailure.
                    int code = response.code();
                    T parsed;
                    try {
                        ResponseBody responseBody = response.body();
                        // string() reads the whole body into memory; a missing body is treated as
                        // empty text.
                        String text = responseBody == null ? "" : responseBody.string();
                        parsed = parse(text);
                    } catch (Exception e) {
                        logger.errorWithCause(TAG, "unreadable response from " + c.request().url(), e);
                        fail(handle, e);
                        return;
                    } finally {
                        // Runs whether reading succeeds or fails, so the response is closed before
                        // either report is made.
                        response.close();
                    }
                    succeed(handle, new HttpResponse<>(code, parsed));
                }
            });
        }

        @SuppressWarnings("unchecked")
        private T parse(String text) {
            // A blank body gives null instead of a parse error, so an empty reply reaches
            // onResponse with a null body.
            if (text == null || text.trim().isEmpty()) {
                return null;
            }
            Type type = callback.getBodyType();
            // Any other type goes through the JSON parser; its exceptions are caught in onResponse
            // and reported as failures.
            if (type == String.class || type == Object.class) {
                return (T) text;
            }
            return (T) jsonParser.fromJson(text, type);
        }

        void fail(final WeakHandle handle, final Throwable error) {
            if (canceled) {
                return;
            }
            callback.deliver(new Runnable() {
                @Override
                public void run() {
                    if (canceled) {
                        return;
                    }
                    try {
                        callback.onFailure(handle, error);
                    } finally {
                        // In finally, so the task counts as finished even when the callback
                        // throws, and a later execute returns false.
                        finished = true;
                    }
                }
            });
        }

        void succeed(final WeakHandle handle, final HttpResponse<T> response) {
            if (canceled) {
                return;
            }
            callback.deliver(new Runnable() {
                @Override
                public void run() {
                    if (canceled) {
                        return;
                    }
                    try {
                        callback.onResponse(handle, response);
                    } finally {
                        finished = true;
                    }
                }
            });
        }

        @Override
        public boolean execute(boolean mayInterrupt) {
            // False means nothing was left to cancel. Both flags are set before the Call is
            // cancelled, so the IOException that cancelling causes in onFailure is dropped by
            // fail.
            if (finished || canceled) {
                return false;
            }
            canceled = true;
            finished = true;
            Call current = call;
            if (current != null) {
                current.cancel();
            }
            return true;
        }

        @Override
        public boolean isFinished() {
            return finished;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }
    }
}
