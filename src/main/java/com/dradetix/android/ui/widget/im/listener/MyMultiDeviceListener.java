/*
 * Relays the IM SDK's multi-device notifications as local broadcasts. onContactEvent and
 * onGroupEvent each log the change and send one intent through the shared LocalBroadcastManager.
 * Group events reuse MyGroupChangeListener's action and extras, so a single receiver handles group
 * changes from both sources.
 */
package com.dradetix.android.ui.widget.im.listener;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hyphenate.EMMultiDeviceListener;

import java.util.List;

import log.util.LogUtils;

/**
 * Hears changes the same account made on another device and announces them in-app: contact events
 * as the local broadcast ACTION_CONTACT_CHANGED (extras EXTRA_TARGET, EXTRA_EVENT), group events as
 * MyGroupChangeListener.ACTION_GROUP_CHANGED.
 */
public class MyMultiDeviceListener implements EMMultiDeviceListener {

    public static final String ACTION_CONTACT_CHANGED = "action_contact_changed";
    public static final String EXTRA_TARGET = "target";
    public static final String EXTRA_EVENT = "event";

    private final LocalBroadcastManager broadcastManager;

    public MyMultiDeviceListener(Context context, LocalBroadcastManager broadcastManager) {
        // As in MyGroupChangeListener, a null manager falls back to the app-wide instance.
        this.broadcastManager = broadcastManager != null ? broadcastManager : LocalBroadcastManager.getInstance(context);
    }

    @Override
    public void onContactEvent(int event, String target, String ext) {
        LogUtils.info("contact event %d on another device: %s", event, target);
        Intent intent = new Intent(ACTION_CONTACT_CHANGED);
        intent.putExtra(EXTRA_TARGET, target);
        // The event goes as an int, so receivers must read it with getIntExtra.
        intent.putExtra(EXTRA_EVENT, event);
        broadcastManager.sendBroadcast(intent);
    }

    @Override
    public void onGroupEvent(int event, String target, List<String> usernames) {
        LogUtils.info("group event %d on another device: %s", event, target);
        Intent intent = new Intent(MyGroupChangeListener.ACTION_GROUP_CHANGED);
        intent.putExtra(MyGroupChangeListener.EXTRA_GROUP_ID, target);
        // The code is sent as text because the group action's EXTRA_EVENT is a String. Receivers
        // therefore get the SDK's event code as decimal digits instead of one of the words
        // announce sends, and must tell the two apart.
        intent.putExtra(MyGroupChangeListener.EXTRA_EVENT, String.valueOf(event));
        broadcastManager.sendBroadcast(intent);
    }
}
