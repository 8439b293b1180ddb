package app.util;

import video.http.HttpClient;

/**
 * Holds the one HttpClient the SDK shares, so common parameters added at init reach every
 * request.
 */
public final class HttpManager {

    private static final HttpClient CLIENT = new HttpClient();

    private HttpManager() {
    }

    public static HttpClient getClient() {
        return CLIENT;
    }
}
