/*
 * Reuses FriendListActivity's friend list. Selecting an item opens a single chat with that user's
 * id; the rest only supplies the title and progress settings.
 */
package com.dradetix.android.ui.activity.chat;

import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.ui.activity.chat.group.FriendListActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ChatFriendListActivity extends FriendListActivity {

    @Override
    protected void convertAdapter(ViewHolder holder, ChatUserBean chatUserBean, int position) {

    }

    @Override
    protected void onChatUserItemSelect(int position, ChatUserBean chatUserBean) {
        // Uses the numeric overload, which stores the id as a string extra.
        ChatActivity.startSingleChat(this, chatUserBean.getUser_id());
    }

    @Override
    public String setCenterTitle() {
        return "好友列表";
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String tips) {
        ProgressHelper.showWithMessage(this, tips);
    }

}
