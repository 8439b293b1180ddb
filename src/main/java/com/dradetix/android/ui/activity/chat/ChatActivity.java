/*
 * Runs a single or group chat screen for the conversation id passed in the intent extras, with a
 * ChatFragment showing the messages and this activity handling the title bar, red packet taps and
 * group-closing events around it. The start helpers put "chatType" (1 single, 2 group) and
 * "userId" into a bundle. initData copies them into fields, and initView passes the same bundle to
 * the fragment. Tapping a red packet message fetches its state from ChatGroupService and stores it
 * back on the message as JSON. It then either opens the details screen or shows a shared
 * RedPacketDialog, whose open action goes through RedPacketReceiveListener and
 * ReceiveRedPacketObserver; both read this activity's package-private fields.
 */
package com.dradetix.android.ui.activity.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.entity.im.RedPacketBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.ui.activity.chat.redpacket.RedPacketDetailsActivity;
import com.dradetix.android.ui.dialog.RedPacketDialog;
import com.dradetix.android.ui.fragment.chat.ChatFragment;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.manager.AdvertManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.utils.ToastUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.tbzj.uping.ocean.R;

import log.util.LogUtils;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ChatActivity extends TitleBarActivity {

    /**
     * Created in initView and null before that, which refreshMessageList checks for.
     */
    private ChatFragment chatFragment;

    /**
     * One dialog instance is reused for every red packet tap. showChatRedPacketDialog creates it
     * lazily, and ReceiveRedPacketObserver also updates or dismisses it.
     */
    RedPacketDialog mChatRedPacketDialog;

    /**
     * The group id goes under the same "userId" key as a single-chat user; only chatType 2 tells
     * them apart.
     */
    public static void startGroupChat(Activity activity, String toChatUsername) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 2);
        bundle.putString("userId", toChatUsername);
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * The numeric id is stored as a string so every reader gets "userId" with getStringExtra, e.g.
     * 42 becomes "42".
     */
    public static void startSingleChat(Activity activity, long toChatUserId) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("userId", String.valueOf(toChatUserId));
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void startSingleChat(Activity activity, String toChatUsername) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("userId", toChatUsername);
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    /**
     * Conversation id from the "userId" extra, either a user id or a group id.
     * ReceiveRedPacketObserver reads it to find the conversation to update, and onNewIntent
     * compares against it.
     */
    String toChatUsername;
    /**
     * 1 for single chat, 2 for group; defaults to 1 when the extra is missing.
     */
    private int chatType;

    public String getToChatUsername() {
        return toChatUsername;
    }

    @Override
    protected void initData() {
        toChatUsername = getIntent().getStringExtra("userId");
        chatType = getIntent().getIntExtra("chatType", 1);
    }

    @Override
    protected void initView() {
        //聊天界面
        chatFragment = new ChatFragment();
        //传入参数
        chatFragment.setArguments(getIntent().getExtras());
        //添加到activity中显示去
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container, chatFragment).commitAllowingStateLoss();
        // Paired with the unregister in onDestroy. While registered, onChatGroupEvent receives
        // events posted with the event_chat_group tag.
        EventBus.getDefault().register(this);
    }

    /**
     * Posted by ChatGroupDetailsActivity after the user left (1) or dismissed (3) a group: a group
     * chat closes, since the group it shows is gone for this user.
     */
    @Subscriber(tag = "event_chat_group")
    public void onChatGroupEvent(Integer event) {
        // Single chats ignore the event; a group chat closes whatever the Integer value is.
        if (chatType == 2) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the registration made in initView, so no further events reach this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected boolean isUseRxPermission() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back handling is left entirely to the fragment; the activity's default back behaviour is
        // not called here, so whether the screen closes depends on the fragment.
        chatFragment.onBackPressed();
    }

    /**
     * Looks up the senders of newly received messages through ChatGroupService and refreshes the
     * list only after that lookup succeeds. Non-numeric sender ids, e.g. "admin", fail the parse
     * below and are skipped. The request runs on the io scheduler, and onSuccess runs on the main
     * thread.
     */
    public void onMessageReceived(final List<EMMessage> messages) {
        Observable.just(messages)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<List<EMMessage>, ObservableSource<List<ChatUserBean>>>() {
                    @Override
                    public ObservableSource<List<ChatUserBean>> apply(List<EMMessage> messages) throws Exception {
                        List<Long> ids = new ArrayList<>();
                        for (EMMessage msg: messages) {
                            try {
                                ids.add(Long.parseLong(msg.getFrom()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // With no numeric senders, the request is still made with an empty list.
                        return ServiceFactory.getService(ChatGroupService.class).getUsersByIds(ids);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<List<ChatUserBean>>(this) {

                    // A failed lookup goes to SuccessObserver's error handling and does not
                    // refresh the list.
                    @Override
                    protected void onSuccess(List<ChatUserBean> users) {
                        // 刷新消息
                        refreshMessageList();
                    }

                });
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        String username = newIntent.getStringExtra("userId");
        // For the same conversation this instance is kept. For another conversation this screen
        // closes and a fresh ChatActivity starts with the new extras, so chatType, the title and
        // the fragment are all rebuilt.
        if (toChatUsername.equals(username)) {
            super.onNewIntent(newIntent);
        } else {
            finish();
            startActivity(newIntent);
        }
    }

    /**
     * Package-private so ReceiveRedPacketObserver can call it. The shared dialog is dismissed
     * first when it is showing.
     */
    void goToCheckRedPacketDetails(RedPacketBean redPacket) {
        if (mChatRedPacketDialog!=null && mChatRedPacketDialog.isShowing()){
            mChatRedPacketDialog.dismissDialog();
        }
        //查看红包详情的页面
        RedPacketDetailsActivity.startRedPacketDetailsActivity(this, redPacket);
    }

    /**
     * Shows the dialog whose open action claims the packet. The listener keeps the message so the
     * claim result can be written back to it.
     */
    private void setRedPacketDetails(EMMessage message, RedPacketBean redPacketBean) {
        //显示我的红包dialog
        showChatRedPacketDialog(redPacketBean, new RedPacketReceiveListener(this, redPacketBean, message));
    }

    /**
     * The packet and listener are set on every call because the same dialog serves successive
     * taps. A null listener, as in the expired case, replaces any earlier one.
     */
    private void showChatRedPacketDialog(RedPacketBean redPacket, RedPacketDialog.OpenListener listener) {
        if (mChatRedPacketDialog == null) {
            mChatRedPacketDialog = new RedPacketDialog(this, false);
        }
        mChatRedPacketDialog.setRedPacket(redPacket);
        mChatRedPacketDialog.setListener(listener);
        mChatRedPacketDialog.showDialog();
    }

    /**
     * Decides how a tapped red packet is shown. If the packet cannot be parsed from the message,
     * only a toast is shown.
     */
    public void onRedPacketClick(EMMessage message) {
        RedPacketBean redPacket = RedPacketBean.fromMessage(message);
        if (redPacket == null) {
            ToastUtils.showToast("获取红包详情失败");
            return;
        }
        // Stays 0 when the sender id is not numeric, e.g. "admin". finalFromUserId exists because
        // the anonymous observers below can only capture an effectively final variable.
        long fromUserId = 0;
        try {
            fromUserId = Long.parseLong(message.getFrom());
        } catch (Exception e) {
            e.printStackTrace();
        }
        long finalFromUserId = fromUserId;
        // 60 * 60 * 24 * 1000 = 86,400,000 ms, so a message older than 24 hours counts as expired.
        // In that case only the sender is looked up, and the dialog is shown with no open listener
        // instead of fetching the packet's current state.
        if (System.currentTimeMillis() - message.getMsgTime() > 60 * 60 * 24 * 1000) {
            // 消息已过期
            ServiceFactory.getService(ChatGroupService.class).getUsersByIds(Arrays.asList(finalFromUserId))
                    .subscribe(new ActivityObserver<List<ChatUserBean>>(this, this) {
                        @Override
                        protected void onSuccess(List<ChatUserBean> users) {
                            showChatRedPacketDialog(redPacket, null);
                        }
                    });
        } else {
            // 获取红包信息
            ServiceFactory.getService(ChatGroupService.class).getRedPacketInfo(redPacket.getHb_id(), true, null)
                    .subscribe(new ActivityObserver<RedPacketBean>(this, this) {

                        @Override
                        protected void onSuccess(RedPacketBean data) {
                            // Packets from "admin" go straight to the details screen, without the
                            // fetched state being stored on the message.
                            if ("admin".equals(message.getFrom())) {
                                goToCheckRedPacketDetails(redPacket);
                            } else {
                                // 保存红包信息到消息
                                message.setAttribute("ts_red_packet_info", new Gson().toJson(data));
                                // The message has just been given the fetched packet JSON;
                                // updateMessage writes that attribute back into the conversation
                                // so the refreshed list shows the current state.
                                EMConversation conversation = EMClient.getInstance().chatManager()
                                        .getConversation(toChatUsername);
                                conversation.updateMessage(message);
                                // 刷新消息列表
                                chatFragment.refresh();

                                // In a single chat, a packet sent by the current user opens its
                                // details directly. Every other case shows the claim dialog with
                                // the fetched data.
                                if (ChatActivity.this.chatType == 1 &&
                                        finalFromUserId == AppHelper.getUserId()) {
                                    // 自己领取自己发的单聊红包
                                    goToCheckRedPacketDetails(data);
                                } else {
                                    setRedPacketDetails(message, data);
                                }
                            }
                        }

                    });
        }
    }

    /**
     * Called by onMessageReceived and ReceiveRedPacketObserver. It skips the refresh when the
     * fragment has not been created yet or is not attached.
     */
    public void refreshMessageList() {
        if (chatFragment != null) {
            if (chatFragment.isAdded()) {
                chatFragment.refresh();
            }
        }
    }

    @Override
    public String setCenterTitle() {
        // Returns the title at once when the name is cached locally. Otherwise it returns "-"
        // immediately and sets the real title on mTitleBar when the network lookup succeeds; e.g.
        // an uncached user id "42" shows "-" until the nickname arrives. Unknown chat types show
        // "*".
        int chatType = getIntent().getIntExtra("chatType", 1);
        String name = getIntent().getStringExtra("userId");
        if (chatType == 1) {
            long id = 0;
            try {
                // A non-numeric user id leaves id at 0, which is still looked up in the local user
                // store.
                id = Long.parseLong(name);
            } catch (Exception e) {
                LogUtils.logError(e);
            }
            ChatUserBean user = (ChatUserBean) AdvertManager.getInstance().getUserDao().findById(id);
            if (user != null) {
                return user.getNickname();
            } else {
                ServiceFactory.getService(ChatGroupService.class).getUsersByStringIds(Collections.singletonList(name))
                        .subscribe(new SuccessObserver<List<ChatUserBean>>(this) {
                            @Override
                            protected void onSuccess(List<ChatUserBean> chatUserBeans) {
                                // An empty result leaves the "-" placeholder as the title.
                                if (chatUserBeans.size() > 0) {
                                    mTitleBar.setTitleText(chatUserBeans.get(0).getNickname());
                                }
                            }
                        });
            }
        } else if (chatType == 2) {
            // The IM SDK's local group record is tried first; the service is asked only when it
            // has no group with this id.
            EMGroup group = EMClient.getInstance().groupManager().getGroup(name);
            if (group != null) {
                return group.getGroupName();
            } else {
                ServiceFactory.getService(ChatGroupService.class).getGroupsByIds(Collections.singletonList(name))
                        .subscribe(new SuccessObserver<List<ChatGroupBean>>(this) {
                            @Override
                            protected void onSuccess(List<ChatGroupBean> chatGroupBeans) {
                                if (chatGroupBeans.size() > 0) {
                                    mTitleBar.setTitleText(chatGroupBeans.get(0).getName());
                                }
                            }
                        });
            }
        } else {
            return "*";
        }
        return "-";
    }

    @Override
    public void setLeftClick() {
        onBackPressed();
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        // Groups open group details with the string id. Single chats need a numeric id; a
        // non-numeric one is only logged, and nothing opens.
        if (chatType == 2) {
            ChatGroupDetailsActivity.start(this, toChatUsername);
        } else {
            try {
                ChatDetailsActivity.start(this, Long.parseLong(toChatUsername));
            } catch (Exception e) {
                LogUtils.logError(e);
            }
        }
    }

    @Override
    public int setRightImg() {
        return R.mipmap.ic_chat_title_right;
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
