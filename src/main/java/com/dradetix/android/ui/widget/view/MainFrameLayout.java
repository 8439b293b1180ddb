/*
 * A FrameLayout that watches every touch passing through it. It reports the vertical swipe
 * direction and, two seconds after the finger lifts, an idle signal. Both go through
 * OnActionDirectionListener: true for a swipe up, false for a swipe down, and false again when the
 * timer fires. As a BaseView it also collects disposables in a CompositeDisposable, which is
 * cleared when the view leaves the window.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.baseproject.view.BaseView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class MainFrameLayout extends FrameLayout implements BaseView {
    CompositeDisposable compositeDisposable;
    Disposable countingDisposable;

    OnActionDirectionListener actionDirectionListener;
    float lastX, lastY;

    public MainFrameLayout(@NonNull Context context) {
        super(context);
    }

    public MainFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Any pending timer is disposed first, so only the latest lift counts; a later down or move
     * cancels it again through stopCounting.
     */
    private void startCounting() {
        stopCounting();
        // The observer receives this view as its BaseView. The subscription is also kept in
        // countingDisposable so touches can cancel just this timer.
        Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<Long>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        countingDisposable = d;
                    }

                    @Override
                    protected void onSuccess(Long aLong) {
                        // Runs on the main thread after two seconds with no down or move, and
                        // reports false as an idle signal.
                        if (actionDirectionListener != null) {
                            actionDirectionListener.onActionDirect(false);
                        }
                    }
                });
    }

    private void stopCounting() {
        if (countingDisposable != null && !countingDisposable.isDisposed()) {
            countingDisposable.dispose();
        }
    }

    @Override
    public void addDisposable(Disposable d) {
        // The container is created on first use, and null disposables are ignored.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        if (d != null) {
            compositeDisposable.add(d);
        }
    }

    /**
     * CompositeDisposable.clear disposes what it holds but stays usable, so addDisposable can keep
     * adding afterwards.
     */
    public void clearDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float currentX = ev.getX();
        float currentY = ev.getY();
        // getAction is compared without masking, so a second finger's pointer down and up values
        // match none of these cases.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = currentX;
                lastY = currentY;
                stopCounting();
                break;
            case MotionEvent.ACTION_MOVE:
                if (actionDirectionListener != null) {
                    // Only moves that are more vertical than horizontal report. lastX and lastY
                    // stay at the down point, so direction is relative to where the finger went
                    // down. Screen y grows downward, so moving from y=500 to y=420 gives true, a
                    // swipe up.
                    if (Math.abs(currentX - lastX) < Math.abs(currentY - lastY)) {
                        actionDirectionListener.onActionDirect(currentY < lastY);
                    }
                }
                stopCounting();
                break;
            case MotionEvent.ACTION_UP:
                lastX = 0;
                lastY = 0;
                startCounting();
                break;
        }
        // Touches are only observed here; every event is passed on to the normal dispatch
        // unchanged.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        clearDisposable();
        super.onDetachedFromWindow();
    }

    public void setActionDirectionListener(OnActionDirectionListener actionDirectionListener) {
        this.actionDirectionListener = actionDirectionListener;
    }

    /**
     * 手势操作方向回调接口
     */
    public interface OnActionDirectionListener {
        /**
         * 是否上滑
         */
        void onActionDirect(boolean isSlideUp);
    }

}
