package video.http;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Receives the outcome of one HttpClient request. The body type is read from the type argument of
 * the (anonymous) subclass, e.g. new ResponseCallback<Response2<Foo>>(looper) {...} gets the body
 * parsed as Response2<Foo>; a raw or String type gets the body text as it came.
 *
 * Callbacks run on the given Looper's thread, or directly on the worker thread when built with
 * usePoolThread = true.
 */
public abstract class ResponseCallback<T> {

    private final Handler handler;

    protected ResponseCallback(Looper looper) {
        this.handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
    }

    protected ResponseCallback(boolean usePoolThread) {
        if (usePoolThread) {
            this.handler = null;
        } else {
            Looper looper = Looper.myLooper();
            this.handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
        }
    }

    public abstract void onFailure(WeakHandle handle, Throwable e);

    public abstract void onResponse(WeakHandle handle, HttpResponse<T> response);

    /** The type the body is parsed into: the first concrete type argument up the class chain. */
    public Type getBodyType() {
        Class<?> type = getClass();
        while (type != null && type != ResponseCallback.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (!(argument instanceof TypeVariable)) {
                    return argument;
                }
            }
            type = type.getSuperclass();
        }
        return String.class;
    }

    final void deliver(Runnable runnable) {
        if (handler == null) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
