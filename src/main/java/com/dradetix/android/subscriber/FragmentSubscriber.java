package com.dradetix.android.subscriber;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.baseproject.view.BaseView;

/**
 * An observer for a fragment that handles each value in onNext itself.
 */
public abstract class FragmentSubscriber<T> extends SuccessObserver<T> {

    public FragmentSubscriber(BaseView view) {
        super(view);
    }

    @Override
    protected void onSuccess(T t) {
    }
}
