/*
 * Connects SettingsActivity's nine clickable rows to onViewClicked and also assigns the
 * clean-cache row to mBtCleanCache. The other eight rows are looked up only to attach a click
 * listener, and none is stored on the activity. Every row's view is kept in a field here so unbind
 * can detach its listener. unbind nulls target and mBtCleanCache, then clears all nine listeners.
 * The language row is not bound here; the activity wires it itself.
 */
package com.dradetix.android.ui.activity.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.CombinationButton;
import com.tbzj.uping.ocean.R;

/**
 * 我的设置
 *
 */
public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private SettingsActivity target;

    /**
     * One reference per bound row, because the activity has no field for most of them and unbind
     * still needs to reach each view.
     */
    private View viewCleanCache;

    private View viewBlacklist;

    private View viewChangePassword;

    private View viewMsgRemind;

    private View viewChangePrivacy;

    private View viewAboutUs;

    private View viewUserAgreement;

    private View viewPrivacyAgreement;

    private View viewLoginOut;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        View view;
        // The lookup and cast fail with a message naming both the field and the method if the id
        // is missing or the view is not a CombinationButton.
        view = Utils.findRequiredView(source, R.id.bt_clean_cache, "field 'mBtCleanCache' and method 'onViewClicked'");
        target.mBtCleanCache = Utils.castView(view, R.id.bt_clean_cache, "field 'mBtCleanCache'", CombinationButton.class);
        viewCleanCache = view;
        // Every row gets its own DebouncingOnClickListener, and all of them call the same
        // onViewClicked. That method tells the rows apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on, rows need only a listener, so the error description names just the method.
        view = Utils.findRequiredView(source, R.id.bt_blacklis, "method 'onViewClicked'");
        viewBlacklist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_change_password, "method 'onViewClicked'");
        viewChangePassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_msg_remind, "method 'onViewClicked'");
        viewMsgRemind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_change_privacy, "method 'onViewClicked'");
        viewChangePrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_about_us, "method 'onViewClicked'");
        viewAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_user_agreement, "method 'onViewClicked'");
        viewUserAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_privacy_agreement, "method 'onViewClicked'");
        viewPrivacyAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last row bound; the activity attaches bt_language's listener itself.
        view = Utils.findRequiredView(source, R.id.bt_login_out, "method 'onViewClicked'");
        viewLoginOut = view;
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
        SettingsActivity target = this.target;
        // A second unbind throws IllegalStateException instead of silently repeating the cleanup.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // mBtCleanCache is the only activity field this binding assigned, so it is the only one to
        // clear.
        target.mBtCleanCache = null;

        // Clearing each listener drops the anonymous listener that holds the activity, so the rows
        // no longer keep it alive.
        viewCleanCache.setOnClickListener(null);
        viewCleanCache = null;
        viewBlacklist.setOnClickListener(null);
        viewBlacklist = null;
        viewChangePassword.setOnClickListener(null);
        viewChangePassword = null;
        viewMsgRemind.setOnClickListener(null);
        viewMsgRemind = null;
        viewChangePrivacy.setOnClickListener(null);
        viewChangePrivacy = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
        viewUserAgreement.setOnClickListener(null);
        viewUserAgreement = null;
        viewPrivacyAgreement.setOnClickListener(null);
        viewPrivacyAgreement = null;
        viewLoginOut.setOnClickListener(null);
        viewLoginOut = null;
    }
}
