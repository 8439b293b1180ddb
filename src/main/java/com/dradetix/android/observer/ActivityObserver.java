/*
 * Extends SuccessObserver with a loading bar: onSubscribe shows it after registering the
 * subscription with the view, and both end paths, onError and onComplete, hide it; a null progress
 * view skips both.
 */
package com.dradetix.android.observer;

import androidx.annotation.Nullable;

import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ProgressView;

import io.reactivex.disposables.Disposable;

/**
 * A SuccessObserver that shows the progress view's loading dialog from subscription until the request ends.
 */
public abstract class ActivityObserver<T> extends SuccessObserver<T> {
    @Nullable
    protected final ProgressView progressView;

    public ActivityObserver(@Nullable BaseView view, @Nullable ProgressView progressView) {
        super(view);
        this.progressView = progressView;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        if (progressView != null) {
            progressView.showProgressBar();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Hidden before the toast, and SuccessObserver.onNext sends replies with a failed server
        // code here too, so a rejected reply also ends the bar.
        hideProgress();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        // No super call is needed: SuccessObserver.onComplete does nothing.
        hideProgress();
    }

    private void hideProgress() {
        if (progressView != null) {
            progressView.hideProgressBar();
        }
    }
}
