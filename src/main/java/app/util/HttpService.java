package app.util;

import video.http.HttpClient;

/**
 * The shared HTTP client under the name SdkManager uses: getInstance() is the same object as
 * HttpManager.getClient().
 */
public final class HttpService {

    private HttpService() {
    }

    public static HttpClient getInstance() {
        return HttpManager.getClient();
    }
}
