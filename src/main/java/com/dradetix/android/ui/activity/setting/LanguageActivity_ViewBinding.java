/*
 * Looks up LanguageActivity's three language TextViews and routes a click on any of them to its
 * onViewClicked. It keeps its own reference to each view so unbind can detach the listeners after
 * the activity fields are nulled. Each listener is a DebouncingOnClickListener, so a second click
 * that comes too soon after the first is ignored. The clicked view is passed through unchanged,
 * and the activity tells the three apart by id.
 */
package com.dradetix.android.ui.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class LanguageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private LanguageActivity target;

    /**
     * These view references are kept here, not read back from the activity, so unbind can still
     * reach the views after the activity fields are set to null.
     */
    private View viewChineseTw;

    private View viewChinese;

    private View viewEnglish;

    @UiThread
    public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
        this.target = target;

        View view;
        // The lookup and cast fail with a message naming both the field and the method if the id
        // is missing or the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_chinese_tw, "field 'mTvChineseTw' and method 'onViewClicked'");
        target.mTvChineseTw = Utils.castView(view, R.id.tv_chinese_tw, "field 'mTvChineseTw'", TextView.class);
        viewChineseTw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the constructor parameter captured by the listener, so the view keeps
                // a reference to the activity until unbind clears the listener.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chinese, "field 'mTvChinese' and method 'onViewClicked'");
        target.mTvChinese = Utils.castView(view, R.id.tv_chinese, "field 'mTvChinese'", TextView.class);
        viewChinese = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_english, "field 'mTvEnglish' and method 'onViewClicked'");
        target.mTvEnglish = Utils.castView(view, R.id.tv_english, "field 'mTvEnglish'", TextView.class);
        viewEnglish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LanguageActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvChineseTw = null;
        target.mTvChinese = null;
        target.mTvEnglish = null;

        // Clearing each listener drops the anonymous listener that holds the activity, so the
        // views no longer keep it alive.
        viewChineseTw.setOnClickListener(null);
        viewChineseTw = null;
        viewChinese.setOnClickListener(null);
        viewChinese = null;
        viewEnglish.setOnClickListener(null);
        viewEnglish = null;
    }
}
