package video.http;

/**
 * An HTTP answer: the status code and the body parsed into T (null when the body was empty).
 */
public class HttpResponse<T> {

    private final int code;
    private final T body;

    public HttpResponse(int code, T body) {
        this.code = code;
        this.body = body;
    }

    /** True for 2xx status codes. */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public int getCode() {
        return code;
    }

    /** The status code; the same value as getCode(). */
    public int getStatus() {
        return code;
    }

    public T getBody() {
        return body;
    }
}
