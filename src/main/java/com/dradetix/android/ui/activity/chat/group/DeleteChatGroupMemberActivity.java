/*
 * Shows the members of one chat group, each with a tick box, and removes the ticked ones from the
 * group. The inherited member list is re-mapped so every ChatUserBean carries a select state: -1
 * locked, 0 unticked, 1 ticked. Row binding reads that state and taps flip it between 0 and 1. The
 * title bar's right button gathers the entries at 1, sends them to ChatGroupService.updateMembers
 * and opens the group chat on success. The group id arrives as the "groupId" extra set by start.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dradetix.android.util.AppHelper;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/** 删除群成员 */
public class DeleteChatGroupMemberActivity
        extends ChatGroupMemberListActivity {

    public static void start(Activity activity, String groupId) {
        Intent intent = new Intent(activity, DeleteChatGroupMemberActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }

    /**
     * Draws the parent row, then hides the tick box of locked members; INVISIBLE rather than GONE
     * keeps the box's space, so locked rows stay aligned with selectable ones.
     */
    @Override
    protected void convertAdapter(ViewHolder holder, ChatUserBean chatUserBean, int position) {
        super.convertAdapter(holder, chatUserBean, position);
        holder.getView(R.id.iv_select).setVisibility(
                chatUserBean.getSelect() == -1 ? View.INVISIBLE : View.VISIBLE);
        // Selection is applied only to visible boxes, so a locked row never shows a ticked state.
        if(holder.getView(R.id.iv_select).getVisibility() == View.VISIBLE) {
            holder.getView(R.id.iv_select).setSelected(chatUserBean.getSelect() == 1);
        }
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_chat_user_list_with_role_and_select;
    }

    @Override
    protected Observable<List<ChatUserBean>> getAllUserInGroupWithRoleObservable() {
        // Every bean's select state is reset on each load, so ticks made before a reload are lost.
        // Example: if the current user is an admin, the owner and other admins get -1 and plain
        // members get 0. If the current user is not an admin, for instance the owner, only the
        // owner row is locked and everyone else, admins included, can be ticked.
        return super.getAllUserInGroupWithRoleObservable()
                .map(new Function<List<ChatUserBean>, List<ChatUserBean>>() {
                    @Override
                    public List<ChatUserBean> apply(List<ChatUserBean> chatUserBeans)
                            throws Exception {
                        // True only when the role lookup for the signed-in user returns exactly
                        // the admin label.
                        boolean isCurUserManager = "管理员".equals(getGroupMemberRole(AppHelper.getUserId()));
                        for (ChatUserBean bean : chatUserBeans) {
                            if ("群主".equals(getGroupMemberRole(bean.getId())) || (isCurUserManager && !TextUtils.isEmpty(getGroupMemberRole(bean.getId())))) {
                                bean.setSelect(-1);
                            } else {
                                bean.setSelect(0);
                            }
                        }
                        return chatUserBeans;
                    }
                });
    }

    /**
     * Locked rows ignore taps; other rows toggle between 0 and 1, and only that one row is
     * redrawn.
     */
    @Override
    protected void onChatUserItemSelect(int pos, ChatUserBean chatUserBean) {
        if (chatUserBean.getSelect() != -1) {
            chatUserBean.setSelect(chatUserBean.getSelect() == 0 ? 1 : 0);
            mListDelegate.refreshItem(pos);
        }
    }

    @Override
    public String setCenterTitle() {
        return "删除群成员";
    }

    @Override
    public String setRightText() {
        return "删除";
    }

    /**
     * Collects ticked members from the list the delegate currently holds; with none ticked it
     * shows a toast and sends nothing.
     */
    @Override
    public void setRightClick() {
        super.setRightClick();
        List<ChatUserBean> deletedList = new ArrayList<>();
        for (ChatUserBean userBean : mListDelegate.getDataList()) {
            if (userBean.getSelect() == 1) {
                deletedList.add(userBean);
            }
        }
        if (deletedList.size() == 0) {
            ToastUtils.show("请选择群成员");
            return;
        }
        // Sends the whole ticked list in one request with the flag false, where the invite screen
        // passes true to the same call; on success the group chat opens, and failures are left to
        // ActivityObserver.
        ServiceFactory.getService(ChatGroupService.class)
                .updateMembers(getGroupId(), deletedList, false)
                .subscribe(new ActivityObserver<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object o) {
                        ChatActivity.startGroupChat(DeleteChatGroupMemberActivity.this, getGroupId());
                    }
                });
    }

    /**
     * Title bar icons and the progress dialog come from the shared helpers, with this activity as
     * the context.
     */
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
    public void showProgressBar(String msg) {
        ProgressHelper.show(this, msg);
    }

}
