/*
 * Confirm-button handler for removing one staff member: it keeps the activity, the user and the
 * admin type, closes the dialog, and sends updateAdmin with false for that group. The result goes
 * to RemoveAdminObserver, which reads these same fields back to update the right list.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.content.DialogInterface;

import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.baseproject.network.service.ServiceFactory;

class RemoveAdminListener implements DialogInterface.OnClickListener{
    /**
     * Also given to the observer as its BaseView and ProgressView, so the activity serves as both.
     */
    final ChatGroupAdminActivity owner;
    final ChatUserBean bean;
    final int adminType;

    RemoveAdminListener(ChatGroupAdminActivity owner, ChatUserBean bean, final int adminType){
        this.owner = owner;
        this.bean = bean;
        this.adminType = adminType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ServiceFactory.create(ChatGroupService.class)
                .updateAdmin(owner.getGroupId(), bean.getId(), adminType, false)
                .subscribe(new RemoveAdminObserver(this, owner, owner));
    }
}
