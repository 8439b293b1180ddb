package video.http;

import android.os.Looper;

/**
 * A ResponseCallback whose success method is named onSuccess: the response reaches onSuccess
 * through onResponse, so both names share one delivery path.
 */
public abstract class ResponseHandler<T> extends ResponseCallback<T> {

    protected ResponseHandler(Looper looper) {
        super(looper);
    }

    public abstract void onSuccess(WeakHandle handle, HttpResponse<T> response);

    @Override
    public final void onResponse(WeakHandle handle, HttpResponse<T> response) {
        onSuccess(handle, response);
    }
}
