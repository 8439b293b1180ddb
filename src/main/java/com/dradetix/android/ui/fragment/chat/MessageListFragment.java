/*
 * Message tab: the conversation list plus a system-notification entry, pinned-first sorting,
 * reconnect on an error tap, and a background lookup of unknown users and groups. Each
 * loadConversationList pass collects the ids of single chats whose user is missing from
 * AdvertManager's user cache and of group chats with no cached group info. It then reschedules
 * mRequestRunnable one second later, so rapid reloads collapse into one batch of fetches, and the
 * list is redrawn through refreshExceptConversation when a fetch returns records. The fragment is
 * its own BaseView and collects request disposables, so onDestroy can cancel them together with
 * any pending runnable.
 */
package com.dradetix.android.ui.fragment.chat;

import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dradetix.android.repository.AppConfigRepository;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.ui.activity.notification.NotificationListActivity;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.util.manager.AdvertManager;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.utils.DensityUtils;
import com.hyphenate.chat.EMConversation;
import com.tbzj.uping.ocean.R;
import log.util.LogUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MessageListFragment extends ConversationListFragment implements BaseView {
    /**
     * Created on the first addDisposable and stays null if no request was made, a case
     * clearDisposable allows for.
     */
    private CompositeDisposable mCompositeDisposable;
    private FrameLayout mFlSys;
    private TextView mTvSystemMsgNum;
    /**
     * Ids with no cached profile, rebuilt on every conversation load and read by mRequestRunnable
     * when it fires.
     */
    List<String> noExitUserIds = new ArrayList<>();
    List<String> noExitGroupIds = new ArrayList<>();

    /**
     * Used only to delay and cancel the lookup runnable.
     */
    private Handler mRequestHandler = new Handler();
    private Runnable mRequestRunnable = new Runnable() {
        @Override
        public void run() {
            // Users and groups are requested separately, and an empty id list skips its request
            // entirely.
            if (noExitUserIds.size() > 0){
                ServiceFactory.create(ChatGroupService.class).loadUserInfos(noExitUserIds)
                        .subscribe(new SuccessObserver<List<ChatUserBean>>(MessageListFragment.this) {
                            @Override
                            protected void onSuccess(List<ChatUserBean> chatUserBeans) {
                                // An empty reply causes no redraw.
                                if (chatUserBeans.size() > 0){
                                    refreshExceptConversation();
                                }
                            }
                        });
            }

            if (noExitGroupIds.size() > 0){
                ServiceFactory.create(ChatGroupService.class).loadGroupInfos(noExitGroupIds)
                        .subscribe(new SuccessObserver<List<ChatGroupBean>>(MessageListFragment.this) {
                            @Override
                            protected void onSuccess(List<ChatGroupBean> chatGroupBeans) {
                                if (chatGroupBeans.size() > 0){
                                    refreshExceptConversation();
                                }
                            }
                        });
            }
        }
    };

    /**
     * Removes the conversation with the IM helper account from the list.
     */
    protected void filterConversations(List<EMConversation> conversations) {
        // Holds a single id, the IM helper account from AppConfigRepository, and the inner loop
        // compares its decimal string with each conversation id.
        List<Long> conversationIds = new ArrayList<>();
        conversationIds.add(Long.valueOf(ServiceFactory.create(AppConfigRepository.class).getImHelperUserId()));

        List<EMConversation> temps = new ArrayList<EMConversation>();
        for (EMConversation nextConversation : conversations) {
            for (Long nextId : conversationIds) {
                if (String.valueOf(nextId).equals(nextConversation.conversationId())) {
                    // Matches are collected first and removed after the loop, because removing
                    // from conversations while iterating it would throw
                    // ConcurrentModificationException.
                    temps.add(nextConversation);
                    break;
                }
            }
        }
        conversations.removeAll(temps);
    }

    @Override
    protected void initView() {
        super.initView();
        // The system-message views are looked up and wired only when the root view exists.
        if (getView() != null){
            mFlSys = getView().findViewById(R.id.fl_sys);
            mTvSystemMsgNum = getView().findViewById(R.id.tv_sys_msg_num);
            mFlSys.setOnClickListener(view -> DensityUtils.startActivity(NotificationListActivity.class));
        }
    }

    @Override
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = super.loadConversationList();
        // Both lists are cleared first, so each pass reflects only the current conversations.
        noExitUserIds.clear();
        noExitGroupIds.clear();
        for (EMConversation conversation:list) {
            if (conversation.getType() == EMConversation.EMConversationType.Chat){
                // 0 also stands for "not numeric": a failed parse is logged and leaves 0, and such
                // conversations are never queued.
                long userId = 0;
                try {
                    userId = Long.parseLong(conversation.conversationId());
                } catch (Exception e) {
                    LogUtils.logError(e);
                }
                // Only numeric ids missing from the user cache are queued: for example, "1024"
                // absent from the cache is queued, while a non-numeric id is skipped.
                if (0 != userId
                        && null == AdvertManager.getInstance().getUserCache().getUserInfo(userId)) //好友不在缓存中
                    noExitUserIds.add(conversation.conversationId());
            }else if (conversation.getType() == EMConversation.EMConversationType.GroupChat){
                if (null == AdvertManager.getInstance().getGroupInfo(conversation.conversationId()))
                    noExitGroupIds.add(conversation.conversationId());
            }
        }
        // Removing before posting keeps at most one lookup pending: three loads within one second
        // produce a single request that uses the lists from the last load.
        mRequestHandler.removeCallbacks(mRequestRunnable);
        mRequestHandler.postDelayed(mRequestRunnable, 1000);
        return list;
    }

    public void refreshSystemMsgUnreadCount(int sysMsgUnreadCount) {
        // A count of zero or less hides the badge as INVISIBLE, which keeps its layout space; a
        // positive count shows the number, so 3 shows "3".
        mTvSystemMsgNum.setVisibility(sysMsgUnreadCount <= 0 ? View.INVISIBLE : View.VISIBLE);
        if (mTvSystemMsgNum.getVisibility() == View.VISIBLE) {
            mTvSystemMsgNum.setText(String.valueOf(sysMsgUnreadCount));
        }
    }

    @Override
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void clearDisposable() {
        if (mCompositeDisposable != null)
            mCompositeDisposable.clear();
    }

    @Override
    public void onDestroy() {
        // Cancelled first so the delayed lookup cannot fire after teardown; clearDisposable then
        // disposes any requests still in flight.
        mRequestHandler.removeCallbacks(mRequestRunnable);
        super.onDestroy();
        clearDisposable();
    }


    @Override
    protected void onErrorViewClick() {
        super.onErrorViewClick();
        // Tapping the connection error banner asks ChatGroupService to reconnect to the chat
        // server.
        ServiceFactory.create(ChatGroupService.class).reconnectChat();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    /**
     * sort conversations according time stamp of last message
     */
    @Override
    protected void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversionList) {
        // Pinned conversations come before unpinned ones, and within each group the Long in first
        // (the last message time) is sorted in descending order. For example, unpinned at 200 and
        // 100 plus pinned at 50 sort as 50, 200, 100.
        Collections.sort(conversionList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {
                // 长按置顶功能需求，会话列表置顶的放在前列；
                // 判断置顶
                boolean isConver1Pushpin = IMHelper.getInstance().getConversationPushpin(con1.second);
                boolean isConver2Pushpin = IMHelper.getInstance().getConversationPushpin(con2.second);
                if (isConver1Pushpin && !isConver2Pushpin) {
                    return -1;
                } else if (!isConver1Pushpin && isConver2Pushpin) {
                    return 1;
                }
                // equals compares the boxed Longs by value, so equal timestamps count as a tie
                // rather than depending on object identity.
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }
}
