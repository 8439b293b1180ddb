/*
 * Assigns NewMessageRemindActivity's two SwitchCompat fields from the root view and nulls them in
 * unbind. It attaches no listeners, because the activity registers its own checked-change listener
 * in initView.
 */
package com.dradetix.android.ui.activity.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

/**
 * 新消息提醒
 *
 */
public class NewMessageRemindActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by the first unbind; a second unbind then throws.
     */
    private NewMessageRemindActivity target;

    @UiThread
    public NewMessageRemindActivity_ViewBinding(NewMessageRemindActivity target, View source) {
        this.target = target;

        // A required, typed lookup: it fails here if the id is missing or the view is not a
        // SwitchCompat.
        target.mScSoundRemind = Utils.findRequiredViewAsType(source, R.id.sc_sound_remind, "field 'mScSoundRemind'", SwitchCompat.class);
        target.mScVibrateRemind = Utils.findRequiredViewAsType(source, R.id.sc_vibrate_remind, "field 'mScVibrateRemind'", SwitchCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMessageRemindActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mScSoundRemind = null;
        target.mScVibrateRemind = null;
    }
}
