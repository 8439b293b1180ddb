/*
 * Fills the inherited ChatUserListActivity list from ChatGroupService.getGroupMembers for the
 * intent's group, and drops the current EMClient user in the map step. Each row shows the member's
 * bio. Choosing a row returns RESULT_OK with that member's user name and closes the screen.
 */
package com.dradetix.android.ui.activity.chat;

import android.app.Activity;
import android.content.Intent;

import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.ui.activity.chat.group.ChatUserListActivity;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.hyphenate.chat.EMClient;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a group member for an @-mention. Started for a result by ChatFragment with the extra
 * "groupId"; returns the picked member's IM user name under "username". The current user is
 * left out of the list.
 */
public class PickAtUserActivity extends ChatUserListActivity {

    @Override
    public String setCenterTitle() {
        return "选择提醒的人";
    }

    @Override
    protected void convertAdapter(ViewHolder holder, ChatUserBean item, int position) {
        // A null bio is shown as an empty string.
        holder.setText(com.tbzj.uping.ocean.R.id.tv_user_signature, item.getBio() == null ? "" : item.getBio());
    }

    @Override
    protected Observable<List<ChatUserBean>> getRequestObservable() {
        // The current user is read once, when the request is built, and is not read again for each
        // emission.
        String self = EMClient.getInstance().getCurrentUser();
        return ServiceFactory
                .create(ChatGroupService.class)
                .getGroupMembers(getIntent().getStringExtra("groupId"))
                .map(users -> {
                    List<ChatUserBean> others = new ArrayList<>();
                    for (ChatUserBean user : users) {
                        // Members are compared by user name. For example, members a, b and the
                        // current user give a list of a and b.
                        if (!user.getUsername().equals(self)) {
                            others.add(user);
                        }
                    }
                    return others;
                });
    }

    @Override
    protected void onChatUserItemSelect(int position, ChatUserBean item) {
        // ChatFragment reads the picked name from the "username" extra of this result.
        setResult(Activity.RESULT_OK, new Intent().putExtra("username", item.getUsername()));
        finish();
    }
}
