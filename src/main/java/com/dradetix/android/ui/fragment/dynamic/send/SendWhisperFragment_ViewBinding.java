/*
 * Binds SendWhisperFragment's six view fields from the inflated layout and sends clicks on the
 * friend-picker row to the fragment's onClick. The constructor fails if any id is missing. unbind
 * nulls the fields, removes the one listener and marks the binding as cleared, so a second call
 * throws.
 */
package com.dradetix.android.ui.fragment.dynamic.send;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.TitleBar;
import com.tbzj.uping.ocean.R;

public class SendWhisperFragment_ViewBinding implements Unbinder {
    private SendWhisperFragment target;

    /**
     * The row is kept here so unbind can remove its listener after the fragment's field has been
     * nulled.
     */
    private View viewLlSelect;

    @UiThread
    public SendWhisperFragment_ViewBinding(final SendWhisperFragment target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
        // The picker row is both a field and a click source, so it is found once and cast to
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_select, "field 'mLlSelect' and method 'onClick'");
        target.mLlSelect = Utils.castView(view, R.id.ll_select, "field 'mLlSelect'", LinearLayout.class);
        viewLlSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendWhisperFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated unbind fails the null check above.
        this.target = null;

        target.mTitleBar = null;
        target.mTvLimit = null;
        target.mRv = null;
        target.mEtContent = null;
        target.mRg = null;
        target.mLlSelect = null;

        // Removing the listener drops the anonymous listener that captures the fragment.
        viewLlSelect.setOnClickListener(null);
        viewLlSelect = null;
    }
}
