/*
 * Lets a group member invite friends into an existing group. The parent's friend list is checked
 * on an IO thread against the group's owner, admins and members, fetched from the Hyphenate
 * server. Any friend already among them is locked at -1, and the rest can be ticked. The right
 * button sends the ticked friends to ChatGroupService.updateMembers with the flag true and opens
 * the group chat on success. The group id comes from the "groupId" extra set by start.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/** 邀请好友加入群聊 */
public class InviteFriendToChatGroupActivity
        extends FriendListActivity {

    public static void start(Activity activity, String groupId) {
        Intent intent = new Intent(activity, InviteFriendToChatGroupActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }

    private String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    /**
     * Locked rows keep a visible but disabled tick box; taps on them are handled in
     * onChatUserItemSelect.
     */
    @Override
    protected void convertAdapter(ViewHolder viewHolder, ChatUserBean chatUserBean, int position) {
        viewHolder.getView(R.id.iv_select).setEnabled(chatUserBean.getSelect() != -1);
        viewHolder.getView(R.id.iv_select).setSelected(chatUserBean.getSelect() == 1);
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_chat_user_list_with_select;
    }

    @Override
    protected Observable<List<ChatUserBean>> getRequestObservable() {
        // Moves to an IO thread because the Hyphenate calls below block, then back to the main
        // thread after the map so subscribers update views there.
        return super.getRequestObservable()
                .observeOn(Schedulers.io())
                .map(new Function<List<ChatUserBean>, List<ChatUserBean>>() {
                    @Override
                    public List<ChatUserBean> apply(List<ChatUserBean> chatUserBeans)
                            throws Exception {
                        // 获取群信息
                        EMGroup group = EMClient.getInstance().groupManager().getGroupFromServer(getGroupId(), true);
                        // 将群主添加进群成员列表
                        List<String> alList = new ArrayList<>();
                        // The owner and the admins are collected first, so they are locked
                        // whatever the member pages contain.
                        alList.add(group.getOwner());
                        // 将管理员添加进群成员列表
                        if (group.getAdminList() != null && group.getAdminList().size() > 0) {
                            alList.addAll(group.getAdminList());
                        }
                        // 将群成员也添加进去
                        EMCursorResult<String> result = null;
                        // Fetches members 100 at a time, starting with an empty cursor and passing
                        // each page's cursor to the next call. Example: 230 members give pages of
                        // 100, 100 and 30; the loop stops after the third page because 30 is less
                        // than 100, or stops earlier if the server returns an empty cursor.
                        do {
                            try {
                                result = EMClient.getInstance().groupManager().fetchGroupMembers(getGroupId(), result != null ? result.getCursor() : "", 100);
                                alList.addAll(result.getData());
                            } catch (HyphenateException e) {
                                // A failed page is logged and ends the request with an error.
                                e.printStackTrace();
                                throw e;
                            }
                        } while (!TextUtils.isEmpty(result.getCursor()) && result.getData().size() == 100);
                        // Ids are compared as decimal strings against the collected owner, admin
                        // and member strings. Friends not found keep the select value they already
                        // had, because this map does not reset them to 0.
                        for (ChatUserBean userBean : chatUserBeans) {
                            if (alList.contains( String.valueOf(userBean.getId()))) {
                                userBean.setSelect(-1);
                            }
                        }
                        return chatUserBeans;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the plain invite list, tapping a locked row shows a toast saying the user is already
     * in the group.
     */
    @Override
    protected void onChatUserItemSelect(int pos, ChatUserBean chatUserBean) {
        if (chatUserBean.getSelect() != -1) {
            chatUserBean.setSelect(chatUserBean.getSelect() == 0 ? 1 : 0);
            mListDelegate.refreshItem(pos);
        } else {
            ToastUtils.show("该用户已在群里");
        }
    }

    @Override
    public String setCenterTitle() {
        return "邀请好友";
    }

    @Override
    public String setRightText() {
        return "完成";
    }

    /**
     * Collects the ticked friends; with none ticked a toast is shown and no request is made. The
     * whole list goes in one updateMembers call with true, the same call the delete screen makes
     * with false.
     */
    @Override
    public void setRightClick() {
        super.setRightClick();
        List<ChatUserBean> joinedList = new ArrayList<>();
        for (ChatUserBean userBean : mListDelegate.getDataList()) {
            if (userBean.getSelect() == 1) {
                joinedList.add(userBean);
            }
        }
        if (joinedList.size() == 0) {
            ToastUtils.show("请选择好友");
            return;
        }
        ServiceFactory.getService(ChatGroupService.class)
                .updateMembers(getGroupId(), joinedList, true)
                .subscribe(new ActivityObserver<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object o) {
                        ChatActivity.startGroupChat(InviteFriendToChatGroupActivity.this, getGroupId());
                    }
                });
    }

    /**
     * Title bar icons and the progress dialog delegate to the shared helpers, with this activity
     * as the context.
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
