package com.dradetix.baseproject.view;

import io.reactivex.disposables.Disposable;

/**
 * A screen or widget that owns the RxJava subscriptions started on its behalf, so they can be
 * disposed together when it goes away.
 */
public interface BaseView {

    /**
     * Keeps the subscription until the view releases its subscriptions.
     */
    void addDisposable(Disposable disposable);
}
