/*
 * Handles a successful removal: it takes the user out of the activity list chosen by the
 * listener's admin type, redraws, and sets the "chat_group_admin_changed" flag. Error handling
 * comes from ActivityObserver.
 */
package com.dradetix.android.ui.activity.chat.group;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ProgressView;
import com.dradetix.baseproject.utils.SpHelper;

class RemoveAdminObserver extends ActivityObserver<Object> {
    final RemoveAdminListener listener;

    RemoveAdminObserver(RemoveAdminListener listener, BaseView baseView, ProgressView progressView) {
        super(baseView, progressView);
        this.listener = listener;
    }

    @Override
    protected void onSuccess(Object o) {
        if (listener.adminType == 1){
            // remove uses equals, so the list changes only if it holds a bean equal to the one
            // given; if none matches, the list is left as it is, but the redraw and flag still
            // happen.
            listener.owner.mAdminList.remove(listener.bean);
        }else if (listener.adminType == 3){
            listener.owner.mTeacherList.remove(listener.bean);
        }else if (listener.adminType == 2){
            listener.owner.mHostList.remove(listener.bean);
        }
        listener.owner.setAdminData();
        SpHelper.getInstance().putBoolean("chat_group_admin_changed", true);
    }
}
