/*
 * Customizes the chat screen from the base chat fragment. getCustomChatRowType reads each text
 * message's extension attributes and picks a custom row type, and getCustomChatRow maps that type
 * to a presenter. The same classification drives bubble clicks: location preview, opening a red
 * packet through the host ChatActivity, or the red packet detail page. Long presses on text and
 * image messages open a small action dialog. The conversation is cut to start at the latest
 * burn-after-reading message, and outgoing text is masked against a sensitive-word list fetched in
 * onCreate. Shared state comes from the superclass (chatType, toChatUsername, conversation,
 * messageList, inputMenu). isRobot and the helper are set in setUpView before super.setUpView()
 * runs.
 */
package com.dradetix.android.ui.fragment.chat;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.dradetix.android.subscriber.FragmentSubscriber;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.im.RedPacketBean;
import com.dradetix.android.entity.im.RobotUser;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.chat.ChatGroupDetailsActivity;
import com.dradetix.android.ui.activity.chat.PickAtUserActivity;
import com.dradetix.android.ui.activity.chat.forward.ForwardMessageActivity;
import com.dradetix.android.ui.activity.chat.location.SendLocationActivity;
import com.dradetix.android.ui.activity.chat.redpacket.RedPacketDetailsActivity;
import com.dradetix.android.ui.activity.chat.redpacket.SendRedPacketActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.ui.widget.im.emoji.EmojiconExampleGroupData;
import com.dradetix.android.ui.widget.im.item.presenter.ChatNoticePresenter;
import com.dradetix.android.ui.widget.im.item.presenter.ChatRedPacketTipPresenter;
import com.dradetix.android.ui.widget.im.item.presenter.ChatRowDynamicPresenter;
import com.dradetix.android.ui.widget.im.item.presenter.ChatRowRedPacketPresenter;
import com.dradetix.android.ui.widget.im.item.presenter.ChatRowTaskPresenter;
import com.dradetix.android.ui.widget.im.item.presenter.ChatTipTextPresenter;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.ui.EaseDingMsgSendActivity;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.easeui.widget.presenter.EaseChatFilePresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatImagePresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatLocationPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatTextPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatVideoPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatVoicePresenter;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.EasyUtils;
import com.hyphenate.util.VersionUtils;
import com.tbzj.uping.ocean.R;
import com.zhihu.matisse.Matisse;

import log.util.LogUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Map;

public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper, BaseView {
    /**
     * Created lazily in addDisposable. clearDisposable uses clear() rather than dispose(), so the
     * same container keeps accepting new disposables afterwards.
     */
    protected CompositeDisposable mCompositeDisposable;
    //message type 普通会话type
    private static final int MESSAGE_TYPE_SENT_VOICE_CALL = 1;
    /**
     * Row type ids returned by MessageRowProvider.getCustomChatRowType and compared in
     * onMessageBubbleClick and getCustomChatRow. 0 means no custom type. Send/receive pairs are
     * chosen by message direction.
     */
    private static final int MESSAGE_TYPE_RECV_VOICE_CALL = 2;
    private static final int MESSAGE_TYPE_SENT_VIDEO_CALL = 3;
    private static final int MESSAGE_TYPE_RECV_VIDEO_CALL = 4;
    private static final int MESSAGE_TYPE_CONFERENCE_INVITE = 5;
    private static final int MESSAGE_TYPE_LIVE_INVITE = 6;
    private static final int MESSAGE_TYPE_RECALL = 9;
    private static final int MESSAGE_TYPE_TIP = 10;
    private static final int MESSAGE_TYPE_TIP_RED_PACKET = 11;
    private static final int MESSAGE_TYPE_RECV_NOTICE = 12;
    private static final int MESSAGE_TYPE_SENT_NOTICE = 13;
    private static final int MESSAGE_TYPE_RECV_RED_PACKET = 14;
    private static final int MESSAGE_TYPE_SENT_RED_PACKET = 15;
    private static final int MESSAGE_TYPE_SENT_SHARE_DYNAMIC = 16;
    private static final int MESSAGE_TYPE_RECV_SHARE_DYNAMIC = 17;
    private static final int MESSAGE_TYPE_SENT_SHARE_TASK = 18;
    private static final int MESSAGE_TYPE_RECV_SHARE_TASK = 19;
    /**
     *   菜单项
     */
    private static final int MENU_ITEM_PICTURE        = 100;//图片
    private static final int MENU_ITEM_CLASS          = 101;//讲课
    private static final int MENU_ITEM_RED_PACKET     = 102;//红包
    private static final int MENU_ITEM_LOCATION       = 103;//位置

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     * REQUEST_CODE_SELECT_FILE is used by selectFileFromLocal.
     */
    private static final int REQUEST_CODE_SELECT_VIDEO     = 11;
    private static final int REQUEST_CODE_SELECT_FILE      = 12;
    private static final int REQUEST_CODE_GROUP_DETAIL     = 13;
    /**
     * For this request code, onActivityResult reads the result code as an action on
     * contextMenuMessage: 1 copy, 2 delete, 4 recall.
     */
    private static final int REQUEST_CODE_CONTEXT_MENU     = 14;
    private static final int REQUEST_CODE_SELECT_AT_USER   = 15;
    private static final int REQUEST_CODE_SELECT_PICTURE   = 20;

    /**
     * Null until the request in onCreate delivers. While it is null or empty, sendTextMessage
     * sends text unchanged.
     */
    private List<String> mSensitiveList;
    /**
     * Kept so that onMessageBubbleClick can reuse the same row classification that drew the
     * message.
     */
    private MessageRowProvider chatRowProvider;

    /**
     * Set once in setUpView and read for every outgoing message in onSetMessageAttributes.
     */
    private boolean isRobot;

    @Override
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * Disposes the tracked subscriptions but leaves the container usable for later addDisposable
     * calls.
     */
    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    protected void onMessageListInit() {
        super.onMessageListInit();
        // After the superclass loads the list, every message in the conversation is handed to the
        // host, which must be a ChatActivity for the cast to succeed.
        if(conversation != null) {
            ((ChatActivity) getActivity()).onMessageReceived(conversation.getAllMessages());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetches the sensitive-word list asynchronously. The result only replaces mSensitiveList.
        // On error the field keeps its old value, so text sent meanwhile is not masked.
        ApiService.getInstance().getSensitiveWords().subscribe(new FragmentSubscriber<List<String>>(this) {
            @Override
            public void onNext(List<String> data) {
                mSensitiveList = data;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    /**
     * Roaming is requested only when the settings enable it and chatType is not 3. The existing
     * comment marks 3 as chat rooms.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 聊天室不漫游消息
        return super.onCreateView(inflater, container, savedInstanceState, IMHelper.getInstance().getImSettings().isMsgRoaming() && chatType != 3);
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        chatRowProvider = new MessageRowProvider();
        return chatRowProvider;
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // The robot attribute is set only for robot chats, so ordinary messages carry no such key
        // at all.
        if (isRobot) {
            //设置消息扩展属性
            message.setAttribute("em_robot_message", isRobot);
        }
    }

    @Override
    public void onEnterToChatDetails() {
        // 群聊
        if (chatType == 2) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            if (group == null) {
                Toast.makeText(getActivity(), R.string.gorup_not_found, Toast.LENGTH_SHORT).show();
                return;
            }

            startActivityForResult(
                    new Intent()
                            .setClass(getActivity(), ChatGroupDetailsActivity.class)
                            .putExtra("groupId", toChatUsername),
                    REQUEST_CODE_GROUP_DETAIL
            );

        }
    }

    @Override
    public void onAvatarClick(String username) {
        //头像点击事件
        try {
            PersonalCenterActivity.start(getActivity(), Long.parseLong(username));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAvatarLongClick(String username) {
        // Long-pressing an avatar inserts an @mention of that user into the input box through the
        // superclass.
        inputAtUsername(username);
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        if (message.getType() == EMMessage.Type.LOCATION) {
            //地图预览页面
            EMLocationMessageBody locBody = (EMLocationMessageBody) message.getBody();
            SendLocationActivity.startPreview(getActivity(), locBody.getLatitude(), locBody.getLongitude(), locBody.getAddress());
            return true;
        } else {
            int customChatRowType = chatRowProvider.getCustomChatRowType(message);
            if(customChatRowType == MESSAGE_TYPE_RECV_RED_PACKET || customChatRowType == MESSAGE_TYPE_SENT_RED_PACKET) {
                ((ChatActivity) getActivity()).onRedPacketClick(message);
                return true;
            } else if(customChatRowType == MESSAGE_TYPE_TIP_RED_PACKET) {
                //红包详情页面
                RedPacketBean redPacketBean = RedPacketBean.fromMessage(message);
                if(redPacketBean != null) {
                    RedPacketDetailsActivity.startRedPacketDetailsActivity(getActivity(), redPacketBean);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(final EMMessage message) {
        //发送者 id 无法解析为数字时不处理
        long id = 0;
        try {
            id = Long.parseLong(message.getFrom());
        } catch (Exception e) {
            LogUtils.error(e);
        }
        if (0L == id) return;
        //带扩展类型的消息（红包、阅后即焚、群公告等）不处理
        Map<String, Object> map = message.ext();
        String extString = (String) map.get("type");
        if (!TextUtils.isEmpty(extString)) {
            return;
        }

        AlertDialog.Builder builder;
        if (message.getType() == EMMessage.Type.TXT) {
            builder = new AlertDialog.Builder(getActivity(), R.style.FixedAlertDialog)
                    .setItems(new String[]{"转发", "复制", "删除"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (0 == which) {//转发
                                ForwardMessageActivity.start(getActivity(), message);
                            } else if (1 == which) {//复制会话消息
                                ToastUtils.copyText(((EMTextMessageBody) message.getBody()).getMessage());
                                ToastUtils.showToastRes(R.string.text_copy_success);
                            } else if (2 == which) {//删除
                                // The message is removed from the stored conversation first, then
                                // refresh() redraws messageList so the row disappears.
                                conversation.removeMessage(message.getMsgId());
                                refresh();
                            }
                        }
                    });
        } else if (message.getType() == EMMessage.Type.IMAGE) {
            builder = new AlertDialog.Builder(getActivity(), R.style.FixedAlertDialog)
                    .setItems(new String[]{"转发", "保存", "删除"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (0 == which) {//转发
                                ForwardMessageActivity.start(getActivity(), message);
                            } else if (1 == which) {//点击保存
                                EMImageMessageBody imageMessageBody = (EMImageMessageBody) message.getBody();
                                // Saving needs a local file URI. The success toast appears only if
                                // a file comes back and exists; otherwise the action ends
                                // silently.
                                if (imageMessageBody.getLocalUri() != null) {
                                    File fileNotUpdate = ToastUtils.saveImage(getActivity(), imageMessageBody.getLocalUri());
                                    if (fileNotUpdate != null && fileNotUpdate.exists()) {
                                        ToastUtils.showToast("保存成功");
                                    }
                                }
                            } else if (2 == which) {//删除
                                conversation.removeMessage(message.getMsgId());
                                refresh();
                            }
                        }
                    });
        } else {
            return;
        }
        builder.create().show();
    }

    @Override
    protected void setUpView() {
        // The helper and the robot flag are set before super.setUpView(). The code after that call
        // uses titleBar and inputMenu, so it must stay after it.
        setChatFragmentHelper(this);
        //判断是否是机器人回复
        if (chatType == 1) {
            // The robot check runs only for chatType 1 and succeeds when toChatUsername is a key
            // of the configured robot map.
            Map<String, RobotUser> robotMap = IMHelper.getInstance().getImSettings().getRobotList();
            if (robotMap != null && robotMap.containsKey(toChatUsername)) {
                isRobot = true;
            }
        }

        super.setUpView();
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the host is the only activity reported by EasyUtils.isSingleActivity, the
                // main activity is started first so going back does not leave an empty task.
                if (EasyUtils.isSingleActivity(getActivity())) {
                    AppHelper.startMainActivity();
                }
                onBackPressed();
            }
        });

        ((EaseEmojiconMenu) inputMenu.getEmojiconMenu()).addEmojiconGroup(EmojiconExampleGroupData.getData());

        // The @ picker is attached only in group chats, where PickAtUserActivity gets the group
        // id.
        if(chatType == 2) {
            inputMenu.getPrimaryMenu().getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // count == 1 means exactly one character was inserted at start. Typing "hi @"
                    // gives start 3 and count 1 with '@', so the picker opens. Pasting "@bob"
                    // gives count 4 and deleting gives count 0, so neither opens it.
                    if(count == 1 && "@".equals(String.valueOf(s.charAt(start)))) {
                        startActivityForResult(
                                new Intent()
                                        .setClass(getActivity(), PickAtUserActivity.class)
                                        .putExtra("groupId", toChatUsername)
                                        , REQUEST_CODE_SELECT_AT_USER);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Order: the superclass adds the messages, then the burn-after-reading trim runs on this
        // batch, then the host activity is notified.
        super.onMessageReceived(messages);
        handleFireMessage(messages);
        ((ChatActivity) getActivity()).onMessageReceived(messages);
    }

    @Override
    protected void onConversationInit() {
        // The conversation is trimmed at load time too, so history before the latest
        // burn-after-reading message never reaches the list.
        super.onConversationInit();
        List<EMMessage> messageList = conversation.getAllMessages();
        handleFireMessage(messageList);
    }

    /**
     * Scans from the end for the latest message whose ext "type" is "ts_attr_fire_message". If one
     * is found, the conversation is cleared and refilled with that message and everything after
     * it. For [a, b, F, c, d], index is 2 and F, c, d remain. When called from onMessageReceived,
     * the list is only the new batch, so the conversation is rebuilt from that batch's tail. Any
     * exception is logged and the conversation is left as the failure found it.
     */
    private void handleFireMessage(List<EMMessage> messages) {
        try {
            int index = -1;
            for (int i = messages.size() - 1; i >= 0; i--) {
                if ("ts_attr_fire_message".equals(messages.get(i).ext().get("type"))) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                //只保留最后一条阅后即焚消息及其之后的消息
                List<EMMessage> subList = messages.subList(index, messages.size());
                conversation.clearAllMessages();
                for (EMMessage message : subList) {
                    conversation.appendMessage(message);
                }
            }
        } catch (Exception e) {
            LogUtils.error(e);
        }
    }

    @Override
    protected boolean turnOnTyping() {
        // The typing indicator follows the user's IM setting.
        return IMHelper.getInstance().getImSettings().isShowMsgTyping();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void registerExtendMenuItem() {
        // The picture, red packet and location items are registered in every chat; the class item
        // only when chatType is 2.
        inputMenu.registerExtendMenuItem(R.string.attach_picture, R.mipmap.ico_chat_picture, MENU_ITEM_PICTURE, extendMenuItemClickListener);//图片
        if(chatType == 2) {
            inputMenu.registerExtendMenuItem("讲课", R.mipmap.icon_teach_class, MENU_ITEM_CLASS, extendMenuItemClickListener);//讲课
        }
        inputMenu.registerExtendMenuItem("红包", R.mipmap.ico_chat_red_packet, MENU_ITEM_RED_PACKET, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem(R.string.attach_location, R.mipmap.ico_chat_location, MENU_ITEM_LOCATION, extendMenuItemClickListener);
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        //menu item Listener
        switch (itemId) {
            case MENU_ITEM_PICTURE://图片
                MediaUtils.pickSingleImageWithCode(getActivity(), this, REQUEST_CODE_SELECT_PICTURE);
                break;
            case MENU_ITEM_RED_PACKET://红包
                SendRedPacketActivity.start(getActivity(), toChatUsername, chatType);
                break;
            case MENU_ITEM_LOCATION://位置
                ((ChatActivity)getActivity()).getRxPermission()
                        .request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new SuccessObserver<Boolean>((ChatActivity)getActivity()) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.showToast("获取位置权限失败");
                            }

                            @Override
                            protected void onSuccess(Boolean granted) {
                                // Boolean.TRUE.equals also treats a null result as denied.
                                if (!Boolean.TRUE.equals(granted)) {
                                    ToastUtils.showToast("获取位置权限失败");
                                    return;
                                }
                                //地址发送页面
                                startActivityForResult(new Intent(getActivity(), SendLocationActivity.class), 1);
                            }
                        });
                break;
        }
        return false;
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        super.onCmdMessageReceived(messages);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CONTEXT_MENU) {
            switch (resultCode) {
                case 2://删除
                    // A delete also drops the message's ding record, besides removing it from the
                    // conversation and refreshing the list.
                    conversation.removeMessage(contextMenuMessage.getMsgId());
                    messageList.refresh();
                    EaseDingMessageHelper.get().delete(contextMenuMessage);
                    break;
                case 1://复制
                    // The body is cast to a text body, so this path expects the context menu to
                    // offer copy only for text messages.
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) contextMenuMessage.getBody()).getMessage()));
                    break;
                case 4://撤回
                    // Runs on a new thread because recallMessage is a synchronous call that can
                    // throw HyphenateException. A local placeholder takes the recalled message's
                    // place. It gets the original timestamps so it sorts into the same position,
                    // and "message_recall" so getCustomChatRowType shows it as
                    // MESSAGE_TYPE_RECALL. If recall throws, the remaining steps are skipped and
                    // the error text is toasted on the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The " " text only satisfies the factory; addBody then sets the
                                // placeholder's real body text.
                                EMMessage emMessage = EMMessage.createTxtSendMessage(" ", contextMenuMessage.getTo());
                                emMessage.addBody(new EMTextMessageBody(getResources().getString(com.hyphenate.easeui.R.string.msg_recall_by_self)));
                                emMessage.setMsgTime(contextMenuMessage.getMsgTime());
                                emMessage.setLocalTime(contextMenuMessage.getMsgTime());
                                emMessage.setAttribute("message_recall", true);
                                emMessage.setStatus(EMMessage.Status.SUCCESS);
                                EMClient.getInstance().chatManager().recallMessage(contextMenuMessage);
                                EaseDingMessageHelper.get().delete(contextMenuMessage);
                                EMClient.getInstance().chatManager().saveMessage(emMessage);
                                messageList.refresh();
                            } catch (final HyphenateException e) {
                                e.printStackTrace();
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }).start();
                    break;
                default:
                    break;
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_AT_USER:
                    if (data != null) {
                        // The picked username comes back in the "username" extra and is inserted
                        // as a mention.
                        String username = data.getStringExtra("username");
                        inputAtUsername(username, false);
                    }
                    break;
                case REQUEST_CODE_SELECT_PICTURE:
                    // Only the first selected path is sent, even if the picker returned several.
                    List<String> stringList = Matisse.obtainPathResult(data);
                    if(stringList != null && stringList.size() > 0) {
                        sendImageMessage(stringList.get(0));
                    }
                    break;
            }
        }

        // 群详情返回 100 时打开 ding 消息发送页面
        if (requestCode == REQUEST_CODE_GROUP_DETAIL && resultCode == 100) {
            EMLog.i("EaseChatFragment", "Intent to the ding-msg send activity.");
            Intent dingMsgSendIntent = new Intent(getActivity(), EaseDingMsgSendActivity.class);
            dingMsgSendIntent.putExtra("userId", toChatUsername);
            startActivityForResult(dingMsgSendIntent, 4);
        }
    }

    /**
     * Supplies the custom row classification and presenters that the base chat list uses for each
     * message.
     */
    private final class MessageRowProvider implements EaseCustomChatRowProvider {
        @Override
        public int getCustomChatRowTypeCount() {
            // The adapter reserves this many custom view types. getCustomChatRowType returns
            // values from 0 to 19, which fit within it.
            return 24;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            //定义聊天
            if (message.getType() == EMMessage.Type.TXT) {
                //语音通话
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VOICE_CALL : MESSAGE_TYPE_SENT_VOICE_CALL;
                    //视频通话
                } else if (message.getBooleanAttribute("is_video_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VIDEO_CALL : MESSAGE_TYPE_SENT_VIDEO_CALL;
                    //会话消息撤回
                } else if (message.getBooleanAttribute("message_recall", false)) {
                    return MESSAGE_TYPE_RECALL;
                } else if (!"".equals(message.getStringAttribute("conferenceId",""))) {
                    return MESSAGE_TYPE_CONFERENCE_INVITE;
                } else if("invite".equals(message.getStringAttribute("em_conference_op",""))){
                    return MESSAGE_TYPE_LIVE_INVITE;
                } else if (message.getBooleanAttribute("em_is_big_expression", false)) {
                    return 0;
                } else {
                    //按扩展类型区分
                    Map<String, Object> map = message.ext();
                    String redPacketTip = (String) map.get("type");
                    boolean isAdmin = "admin".equals(message.getUserName()) || "系统管理员".equals(message.getUserName());
                    if(isAdmin) {
                        if(Boolean.TRUE && "ts_attr_red_packet".equals(redPacketTip)) {
                            //红包领取提示
                            return MESSAGE_TYPE_TIP_RED_PACKET;
                        } else {
                            //管理员的其他消息均显示为提示
                            return MESSAGE_TYPE_TIP;
                        }
                    } else if ("ts_attr_fire_message".equals(redPacketTip)) {
                        return MESSAGE_TYPE_TIP;
                    } else if ("ts_group_notice_add".equals(redPacketTip)) {
                        //群公告新增
                        return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_NOTICE : MESSAGE_TYPE_SENT_NOTICE;
                    } else if ("ts_attr_red_packet".equals(redPacketTip)) {//发送红包
                        return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_RED_PACKET : MESSAGE_TYPE_SENT_RED_PACKET;
                    } else if ("ts_share_dynamic".equals(redPacketTip)) {//发送分享
                        return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_SHARE_DYNAMIC : MESSAGE_TYPE_SENT_SHARE_DYNAMIC;
                    } else if ("ts_share_task".equals(redPacketTip)) {//分享任务
                        return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_SHARE_TASK : MESSAGE_TYPE_SENT_SHARE_TASK;
                    }
                }
            }
            return 0;
        }
        @Override
        public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            // Big-expression text messages return null here, matching their type 0 above. Recall,
            // call, conference and type-0 text all fall through to the plain text presenter.
            // Message types not listed below, such as commands, also return null.
            EaseChatRowPresenter presenter = null;
            if (message.getType() == EMMessage.Type.TXT) {
                if (message.getBooleanAttribute("em_is_big_expression", false)) {
                    return null;
                }
                int customChatRowType = getCustomChatRowType(message);
                if(customChatRowType == MESSAGE_TYPE_TIP) {
                    presenter = new ChatTipTextPresenter();
                } else if (customChatRowType == MESSAGE_TYPE_TIP_RED_PACKET){
                    presenter = new ChatRedPacketTipPresenter();
                } else if(customChatRowType == MESSAGE_TYPE_SENT_NOTICE || customChatRowType == MESSAGE_TYPE_RECV_NOTICE) {
                    presenter = new ChatNoticePresenter();
                } else if(customChatRowType == MESSAGE_TYPE_RECV_RED_PACKET || customChatRowType == MESSAGE_TYPE_SENT_RED_PACKET) {
                    presenter = new ChatRowRedPacketPresenter();
                } else if(customChatRowType == MESSAGE_TYPE_SENT_SHARE_DYNAMIC || customChatRowType == MESSAGE_TYPE_RECV_SHARE_DYNAMIC) {
                    presenter = new ChatRowDynamicPresenter();
                } else if(customChatRowType == MESSAGE_TYPE_SENT_SHARE_TASK || customChatRowType == MESSAGE_TYPE_RECV_SHARE_TASK) {
                    presenter = new ChatRowTaskPresenter();
                } else {
                    presenter = new EaseChatTextPresenter();
                }
            } else if (message.getType() == EMMessage.Type.IMAGE) {
                presenter = new EaseChatImagePresenter();

            } else if (message.getType() == EMMessage.Type.VOICE) {
                presenter = new EaseChatVoicePresenter();

            } else if (message.getType() == EMMessage.Type.LOCATION) {
                presenter = new EaseChatLocationPresenter();

            } else if (message.getType() == EMMessage.Type.VIDEO) {
                presenter = new EaseChatVideoPresenter();

            } else if (message.getType() == EMMessage.Type.FILE) {
                presenter = new EaseChatFilePresenter();
            }

            return presenter;
        }

    }

    /**
     * Redraws the message list after conversation changes, as in the long-press delete action.
     */
    public void refresh() {
        messageList.refresh();
    }


    /*******************************************************************************************重写input相关操作*********************************************/
    /**
     * 进行语音通话
     */
    protected void startVoiceCall() {

    }

    /**
     * 进行视频通话
     */
    protected void startVideoCall() {

    }

    /**
     * Uses ACTION_OPEN_DOCUMENT when VersionUtils.isTargetQ reports a Q target, otherwise
     * ACTION_GET_CONTENT. It asks for any openable file type and returns under
     * REQUEST_CODE_SELECT_FILE.
     */
    protected void selectFileFromLocal() {
        Intent intent = new Intent(VersionUtils.isTargetQ(getActivity()) ?
                Intent.ACTION_OPEN_DOCUMENT
                : Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
    }

    @Override
    protected void sendTextMessage(String content) {
        if(mSensitiveList == null || mSensitiveList.size() <= 0) {
            super.sendTextMessage(content);
            return;
        }

        for (String sensitiveStr : mSensitiveList) {
            content = content.replace(sensitiveStr, "***");
        }
        super.sendTextMessage(content);
    }
}
