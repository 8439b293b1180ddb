package com.dradetix.android.observer;

import androidx.annotation.Nullable;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.view.BaseView;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of one request: its subscription lives as long as the view it is given, a reply whose server code is
 * not success counts as an error, and an error's message is shown as a toast.
 */
public abstract class SuccessObserver<T> implements Observer<T> {
    @Nullable
    protected final BaseView view;

    public SuccessObserver(@Nullable BaseView view) {
        this.view = view;
    }

    protected abstract void onSuccess(T t);

    @Override
    public void onSubscribe(Disposable d) {
        if (view != null) {
            view.addDisposable(d);
        }
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseResponse && !((BaseResponse<?>) t).isSuccess()) {
            onError(new ServerCodeErrorException((BaseResponse<?>) t));
            return;
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showToast(messageOf(e));
    }

    @Override
    public void onComplete() {
    }

    /** The text a user is shown for an error. */
    public static String messageOf(Throwable e) {
        if (e instanceof ServerCodeErrorException) {
            return e.getMessage();
        }
        if (e instanceof HttpException) {
            return "服务器错误(" + ((HttpException) e).code() + ")";
        }
        if (e instanceof IOException) {
            return "网络连接失败，请稍后重试";
        }
        return e.getMessage();
    }
}
