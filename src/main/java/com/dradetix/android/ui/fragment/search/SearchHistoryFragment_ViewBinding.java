/*
 * Binds SearchHistoryFragment's delete icon and tag layout from the inflated view and forwards
 * delete clicks to its onClick. unbind clears those references and may run only once.
 */
package com.dradetix.android.ui.fragment.search;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchHistoryFragment_ViewBinding implements Unbinder {
    private SearchHistoryFragment target;

    private View viewIvDelete;

    @UiThread
    public SearchHistoryFragment_ViewBinding(final SearchHistoryFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        // Kept so unbind can detach the listener after the fragment's fields are nulled.
        viewIvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", TagFlowLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchHistoryFragment target = this.target;
        // Because target is nulled first, a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDelete = null;
        target.mTagLayout = null;

        // Removing the listener stops the view from keeping the fragment reachable through the
        // anonymous class.
        viewIvDelete.setOnClickListener(null);
        viewIvDelete = null;
    }
}
