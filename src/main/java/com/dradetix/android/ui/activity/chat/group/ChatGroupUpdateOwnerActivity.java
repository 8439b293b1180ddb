/*
 * Reuses the parent member list to transfer group ownership. Tapping a row whose role is not the
 * owner label sends updateChatGroup with that user's id as the last argument. On success, it opens
 * the group chat screen.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;

import com.dradetix.android.entity.im.ChatGroupDetailsBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.baseproject.network.service.ServiceFactory;

public class ChatGroupUpdateOwnerActivity extends ChatGroupMemberListActivity {

    public static void start(Activity activity, String groupId) {
        Intent intent = new Intent(activity, ChatGroupUpdateOwnerActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }

    @Override
    protected void onChatUserItemSelect(int position, ChatUserBean user) {
        // Tapping the current owner does nothing. Any other row sends the request at once, with no
        // confirmation step.
        if (!"群主".equals(getGroupMemberRole(user.getId()))) {
            setNewChatGroupOwner(user);
        }
    }

    @Override
    public String setCenterTitle() {
        return "转让群主";
    }

    private void setNewChatGroupOwner(ChatUserBean user) {
        // Only the last argument is filled, with the user id as a string. The two middle arguments
        // are passed as null.
        ServiceFactory.createService(ChatGroupService.class)
                .updateChatGroup(getGroupId(), null, null, String.valueOf(user.getId()))
                .subscribe(new ActivityObserver<ChatGroupDetailsBean>(this, this) {
                    @Override
                    protected void onSuccess(ChatGroupDetailsBean chatGroupDetailsBean) {
                        // This activity is not finished here, so it stays on the back stack under
                        // the chat screen.
                        ChatActivity.startGroupChat(ChatGroupUpdateOwnerActivity.this, getGroupId());
                    }
                });
    }
}
