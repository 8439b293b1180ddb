/*
 * Wires SearchTargetFragment's five target views to its onClick through debouncing listeners. Each
 * view is kept so unbind can detach its listener. The binding holds the fragment only until
 * unbind, which may run once.
 */
package com.dradetix.android.ui.fragment.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class SearchTargetFragment_ViewBinding implements Unbinder {
    private SearchTargetFragment target;

    /**
     * The views are held here because the fragment declares no fields for them; they are kept only
     * so the listeners can be removed later.
     */
    private View viewTvMoments;
    private View viewTvFunction;
    private View viewTvTopic;
    private View viewTvAddressBook;
    private View viewTvChatRecord;

    @UiThread
    public SearchTargetFragment_ViewBinding(final SearchTargetFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, and its message names the onClick
        // binding that needed the view.
        view = Utils.findRequiredView(source, R.id.tv_moments, "method 'onClick'");
        viewTvMoments = view;
        // DebouncingOnClickListener ignores repeated clicks that come in quick succession before
        // doClick runs, so a fast double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The same local variable is reused for each view. The field assignment right after each
        // lookup is what keeps the reference.
        view = Utils.findRequiredView(source, R.id.tv_function, "method 'onClick'");
        viewTvFunction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_topic, "method 'onClick'");
        viewTvTopic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address_book, "method 'onClick'");
        viewTvAddressBook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chat_record, "method 'onClick'");
        viewTvChatRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchTargetFragment target = this.target;
        // Because target is cleared first, a second unbind throws instead of working on fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each listener is removed before its field is nulled, so the views can no longer reach
        // the fragment through the anonymous listeners.
        viewTvMoments.setOnClickListener(null);
        viewTvMoments = null;
        viewTvFunction.setOnClickListener(null);
        viewTvFunction = null;
        viewTvTopic.setOnClickListener(null);
        viewTvTopic = null;
        viewTvAddressBook.setOnClickListener(null);
        viewTvAddressBook = null;
        viewTvChatRecord.setOnClickListener(null);
        viewTvChatRecord = null;
    }
}
