/*
 * Shows a group's members with a mute toggle on each row. The member list from the parent class is
 * extended on an io thread with the group's mute list from the chat SDK. Each member's select
 * value is set to -1, 1 or 0, and the list is handed back on the main thread. Row binding hides
 * the toggle for -1 and marks it selected for 1. A tap sends a mute or unmute request and, only
 * after it succeeds, flips the stored value and redraws that single row.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatGroupMuteManageActivity extends ChatGroupMemberListActivity {

    /**
     * Starts this screen for the given group, passing the group id in the "groupId" intent extra.
     */
    public static void startMute(Activity activity, String groupId) {
        Intent intent = new Intent(activity, ChatGroupMuteManageActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }

    @Override
    protected int getAdapterLayoutId() {
        // This row layout must contain the iv_select indicator, because convertAdapter below reads
        // it on every row.
        return R.layout.item_chat_user_list_with_role_and_select;
    }

    @Override
    protected Observable<List<ChatUserBean>> getAllUserInGroupWithRoleObservable() {
        // The mute-list fetch runs inside map, so it blocks on the io scheduler chosen just below
        // rather than on the main thread. The result is switched back to the main thread before
        // any subscriber touches views.
        return super.getAllUserInGroupWithRoleObservable()
                .observeOn(Schedulers.io()) // 在io线程拉取禁言列表
                .map(new Function<List<ChatUserBean>, List<ChatUserBean>>() {
                    @Override
                    public List<ChatUserBean> apply(List<ChatUserBean> allUserInGroup) throws Exception {

                        // 从环信获取禁言用户列表
                        List<String> muteUserIds = new ArrayList<>();
                        // Only the first page of up to 2000 muted entries is read. If the fetch
                        // fails, the error is passed on instead of showing every member as not muted.
                        try {
                            final Map<String, Long> groupMuteList = EMClient.getInstance().groupManager()
                                    .fetchGroupMuteList(getGroupId(), 1, 2000);
                            muteUserIds.addAll(groupMuteList.keySet());
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                            throw e;
                        }

                        // 更新禁言状态：-1 群主不可禁言，1 已禁言，0 未禁言
                        for (ChatUserBean user : allUserInGroup) {
                            // Example: a member whose role is the owner label gets -1 even if
                            // muted. A member with id 42 gets 1 when "42" is a key of the mute
                            // map, otherwise 0. The id is turned into a String because the map
                            // keys are strings.
                            String groupMemberRole = getGroupMemberRole(user.getId());
                            int select = "群主".equals(groupMemberRole) ? -1 : muteUserIds.contains(String.valueOf(user.getId())) ? 1 : 0;
                            user.setSelect(select);
                        }
                        return allUserInGroup;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void convertAdapter(ViewHolder holder, ChatUserBean item, int position) {
        super.convertAdapter(holder, item, position);
        // INVISIBLE rather than GONE keeps the indicator's space, so owner rows line up with the
        // others.
        holder.getView(R.id.iv_select).setVisibility(item.getSelect() == -1 ? View.INVISIBLE : View.VISIBLE);
        // The selected state is only set on visible indicators, where 1 shows as selected and 0 as
        // not.
        if (holder.getView(R.id.iv_select).getVisibility() == View.VISIBLE) {
            holder.getView(R.id.iv_select).setSelected(item.getSelect() == 1);
        }
    }

    @Override
    protected void onChatUserItemSelect(int position, ChatUserBean item) {
        setUserMuteState(position, item);
    }

    @Override
    public String setCenterTitle() {
        return "设置禁言状态";
    }

    private void setUserMuteState(int position, ChatUserBean user) {
        // Owner rows (-1) send no request.
        if (user.getSelect() == -1) {
            return;
        }
        // The third argument is true when the member is currently 0, so a tap asks for the
        // opposite state: 0 requests mute and 1 requests unmute.
        ServiceFactory.createService(ChatGroupService.class)
                .setGroupMemberMute(getGroupId(), user.getId(), user.getSelect() == 0, user.getNickname())
                .subscribe(new ActivityObserver<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object response) {
                        // Local state changes only after server success, so a failed request
                        // leaves the row as it was. refreshItem redraws just this position.
                        user.setSelect(user.getSelect() == 0 ? 1 : 0);
                        mListDelegate.refreshItem(position);
                    }
                });
    }
}
