/*
 * Connects SearchTaskActivity's search field and its two click targets to the views in the given
 * root. The back and search views are kept in fields only so that unbind can detach their
 * listeners later. Both listeners call the same onViewClicked, which tells the views apart by id.
 * unbind works once; after that the cleared target makes any further call throw.
 */
package com.dradetix.android.ui.activity.task.search;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class SearchTaskActivity_ViewBinding implements Unbinder {
    private SearchTaskActivity target;

    private View viewBack;
    private View viewSearch;

    @UiThread
    public SearchTaskActivity_ViewBinding(final SearchTaskActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with an exception if the id is missing from the layout or, here,
        // if the view is not an EditText; the quoted text names the field in that error.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        // The debouncing listener drops a second click that arrives before the first one's
        // handling finishes, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTaskActivity target = this.target;
        // Clearing target first is what turns a second unbind into an IllegalStateException
        // instead of a repeated release.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
