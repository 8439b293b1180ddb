/*
 * Turns a RecyclerView into a one-page-at-a-time pager and turns its layout and scroll events into
 * page callbacks. The snap helper decides which child is the current page. The two scroll
 * overrides add up drift, which both onPageSelected and onPageRelease read as the direction, and
 * drift is cleared each time scrolling goes idle. A child-attach listener, registered only while
 * the RecyclerView is attached to a window, reports the first page once and every page that
 * detaches.
 */
package com.mob.videosdk.viewpager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.pager.OnViewPagerListener;

/**
 * A LinearLayoutManager that pages like a ViewPager: each scroll snaps to one full-size page.
 * The listener hears when the first page is laid out, when a page settles (onPageSelected) and
 * when a page leaves the screen (onPageRelease), with the scroll direction (true = towards later
 * positions).
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    /**
     * Never reset, so onInitComplete fires at most once per manager.
     */
    private boolean initNotified;
    /** Sum of the scroll deltas since the last settled page: > 0 means moving forward. */
    private int drift;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // A child count of one marks the first page appearing; if the listener is set
                    // only afterwards, a later attach that leaves a single child fires it instead.
                    if (!initNotified && listener != null && getChildCount() == 1) {
                        initNotified = true;
                        listener.onInitComplete();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    if (listener == null) {
                        return;
                    }
                    int position = getPosition(view);
                    if (position != RecyclerView.NO_POSITION) {
                        // drift counts since the last idle, so this is the direction of the swipe
                        // pushing the page off; zero counts as forward.
                        listener.onPageRelease(drift >= 0, position);
                    }
                }
            };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // A RecyclerView holds one fling listener and attachToRecyclerView throws if a different
        // one is set, so an existing listener is kept and this pager's snapping is skipped.
        if (view.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(view);
        }
        // Removed in onDetachedFromWindow, so re-attaching never registers it twice.
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        View snapView = snapHelper.findSnapView(this);
        if (snapView != null && listener != null) {
            int position = getPosition(snapView);
            if (position != RecyclerView.NO_POSITION) {
                listener.onPageSelected(position, drift >= 0);
            }
        }
        // Cleared even without a snap view or listener. Example: deltas of 300 then 500 give drift
        // 800, so forward is true; then the next swipe starts from 0.
        drift = 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The requested delta is added before the superclass clamps it at the list's ends.
        drift += dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift += dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
