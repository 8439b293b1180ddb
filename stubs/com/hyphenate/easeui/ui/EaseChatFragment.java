/* Stand-in for the unserved EaseUI library (com.hyphenate.easeui, the Hyphenate IM UI kit): only the members this project calls. */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import org.json.JSONArray;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One conversation: its messages (marked read while shown, new ones appear as they arrive) and the input area
 * that sends what is typed. Arguments: "chatType" (1 single chat, 2 group chat) and "userId" (the other user or
 * the group). The layout (getLayoutId) holds R.id.message_list (EaseChatMessageList) and R.id.input_menu
 * (EaseChatInputMenu), and may hold R.id.title_bar (EaseTitleBar; without one the title bar is a detached one).
 * The app's EaseChatFragmentHelper adds attributes to outgoing messages, its own rows and the taps' actions.
 */
public class EaseChatFragment extends Fragment implements EMMessageListener {
    /** The request code of the location picker: its result carries "latitude", "longitude" and "address". */
    protected static final int REQUEST_CODE_MAP = 1;
    private static final String ACTION_TYPING = "TypingBegin";
    private static final long TYPING_INTERVAL_MILLIS = 5000;

    private EaseChatFragmentHelper chatFragmentHelper;

    protected Bundle fragmentArgs;
    protected int chatType;
    protected String toChatUsername;
    protected EMConversation conversation;
    protected EaseTitleBar titleBar;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected ClipboardManager clipboard;
    /** The message last long-pressed. */
    protected EMMessage contextMenuMessage;
    protected EaseChatExtendMenu.EaseChatExtendMenuItemClickListener extendMenuItemClickListener =
            new EaseChatExtendMenu.EaseChatExtendMenuItemClickListener() {
                @Override
                public void onClick(int itemId, View view) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onExtendMenuItemClick(itemId, view);
                    }
                }
            };

    private final List<String> atUsers = new ArrayList<>();
    private String title;
    private long lastTypingSent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentArgs = getArguments() != null ? getArguments() : new Bundle();
        chatType = fragmentArgs.getInt("chatType", 1);
        toChatUsername = fragmentArgs.getString("userId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState, false);
    }

    /**
     * roaming asks for the history kept on the server; the stand-in's conversations are kept by its in-process
     * server already, so every chat shows it.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, boolean roaming) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected int getLayoutId() {
        return R.layout.ease_fragment_chat;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setUpView();
    }

    protected void initView() {
        View root = getView();
        titleBar = (EaseTitleBar) root.findViewById(R.id.title_bar);
        if (titleBar == null) {
            titleBar = new EaseTitleBar(getContext());
        }
        messageList = (EaseChatMessageList) root.findViewById(R.id.message_list);
        inputMenu = (EaseChatInputMenu) root.findViewById(R.id.input_menu);
        clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        registerExtendMenuItem();
        inputMenu.init();
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                sendBigExpressionMessage(emojicon);
            }
        });
    }

    /** Registers the extend menu's items (inputMenu.registerExtendMenuItem); the kit itself adds none. */
    protected void registerExtendMenuItem() {
    }

    protected void setUpView() {
        if (chatType == 1) {
            title = EaseCommonUtils.getUserNick(toChatUsername);
        } else {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            title = group != null ? group.getGroupName() : toChatUsername;
        }
        titleBar.setTitle(title);
        titleBar.setLeftLayoutClickListener(v -> onBackPressed());
        titleBar.setRightLayoutClickListener(v -> {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onEnterToChatDetails();
            }
        });
        onConversationInit();
        onMessageListInit();
        if (chatType == 1 && turnOnTyping()) {
            inputMenu.getPrimaryMenu().getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    sendTypingCommand();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    /** Opens the conversation (making it when new) and marks its messages read. */
    protected void onConversationInit() {
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, chatType == 1
                ? EMConversation.EMConversationType.Chat : EMConversation.EMConversationType.GroupChat, true);
        conversation.markAllMessagesAsRead();
    }

    /** Shows the conversation's messages, with the app's own rows and tap handling. */
    protected void onMessageListInit() {
        EaseCustomChatRowProvider provider = chatFragmentHelper == null ? null : chatFragmentHelper.onSetCustomChatRowProvider();
        messageList.init(toChatUsername, chatType, provider);
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onResendClick(EMMessage message) {
                return false;
            }

            @Override
            public boolean onBubbleClick(EMMessage message) {
                return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                contextMenuMessage = message;
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(message);
                }
            }

            @Override
            public void onUserAvatarClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarClick(username);
                }
            }

            @Override
            public void onUserAvatarLongClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarLongClick(username);
                }
            }
        });
    }

    /** Whether to tell the other user (single chat) that this one is typing. */
    protected boolean turnOnTyping() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            messageList.refresh();
        }
        if (EaseUI.getInstance().getNotifier() != null) {
            EaseUI.getInstance().getNotifier().reset();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_MAP && resultCode == Activity.RESULT_OK && data != null) {
            String address = data.getStringExtra("address");
            sendLocationMessage(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0),
                    address == null ? "" : address);
        }
    }

    // region messages arriving

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        boolean mine = false;
        for (EMMessage message : messages) {
            if (toChatUsername != null && toChatUsername.equals(message.conversationId())) {
                conversation.markMessageAsRead(message.getMsgId());
                mine = true;
            } else if (EaseUI.getInstance().getNotifier() != null) {
                EaseUI.getInstance().getNotifier().vibrateAndPlayTone(message);
            }
        }
        if (mine) {
            EaseCommonUtils.runOnUiThread(() -> titleBar.setTitle(title));
            messageList.refreshSelectLast();
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (chatType == 1 && toChatUsername != null && toChatUsername.equals(message.getFrom())
                    && message.getBody() instanceof EMCmdMessageBody
                    && ACTION_TYPING.equals(((EMCmdMessageBody) message.getBody()).action())) {
                EaseCommonUtils.runOnUiThread(() -> {
                    if (isAdded()) {
                        titleBar.setTitle(getString(R.string.ease_other_typing));
                    }
                });
            }
        }
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        messageList.refresh();
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
        messageList.refresh();
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        messageList.refresh();
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        messageList.refresh();
    }

    // endregion

    // region sending

    /** Sends the text; in a group, the users picked with inputAtUsername whose "@name" is still in it are mentioned. */
    protected void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (chatType == 2 && !atUsers.isEmpty()) {
            JSONArray mentioned = new JSONArray();
            for (String user : atUsers) {
                if (content.contains("@" + EaseCommonUtils.getUserNick(user))) {
                    mentioned.put(user);
                }
            }
            if (mentioned.length() > 0) {
                message.setAttribute(EaseAtMessageHelper.AT_LIST, mentioned);
            }
        }
        atUsers.clear();
        sendMessage(message);
    }

    protected void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(Uri.fromFile(new File(imagePath)), false, toChatUsername));
    }

    protected void sendLocationMessage(double latitude, double longitude, String locationAddress) {
        sendMessage(EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, toChatUsername));
    }

    /** A big expression goes as a text naming it ("em_is_big_expression", "em_expression_id"). */
    protected void sendBigExpressionMessage(EaseEmojicon emojicon) {
        String name = emojicon.getName() != null ? emojicon.getName() : emojicon.getIdentityCode();
        EMMessage message = EMMessage.createTxtSendMessage("[" + name + "]", toChatUsername);
        message.setAttribute("em_is_big_expression", true);
        if (emojicon.getIdentityCode() != null) {
            message.setAttribute("em_expression_id", emojicon.getIdentityCode());
        }
        sendMessage(message);
    }

    /** Lets the app add attributes, sends, and shows the message at once and again when the outcome is known. */
    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        message.setChatType(chatType == 1 ? EMMessage.ChatType.Chat : EMMessage.ChatType.GroupChat);
        message.setMessageStatusCallback(new com.hyphenate.EMCallBack() {
            @Override
            public void onSuccess() {
                messageList.refresh();
            }

            @Override
            public void onError(int code, String error) {
                messageList.refresh();
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refreshSelectLast();
    }

    private void sendTypingCommand() {
        long now = System.currentTimeMillis();
        if (now - lastTypingSent < TYPING_INTERVAL_MILLIS || !EMClient.getInstance().isConnected()) {
            return;
        }
        lastTypingSent = now;
        EMMessage typing = EMMessage.createSendMessage(EMMessage.Type.CMD);
        typing.setTo(toChatUsername);
        typing.addBody(new EMCmdMessageBody(ACTION_TYPING));
        EMClient.getInstance().chatManager().sendMessage(typing);
    }

    // endregion

    /** Adds "@name " to the text (in a group chat) and mentions the user when the text is sent. */
    public void inputAtUsername(String username, boolean autoAddAtSymbol) {
        if (chatType != 2 || username == null || username.equals(EMClient.getInstance().getCurrentUser())) {
            return;
        }
        if (!atUsers.contains(username)) {
            atUsers.add(username);
        }
        inputMenu.insertText((autoAddAtSymbol ? "@" : "") + EaseCommonUtils.getUserNick(username) + " ");
    }

    public void inputAtUsername(String username) {
        inputAtUsername(username, true);
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    /** Closes an open input panel, or else leaves the chat (finishing the activity). */
    public void onBackPressed() {
        if (inputMenu == null || inputMenu.onBackPressed()) {
            if (chatType == 2) {
                EaseAtMessageHelper.get().removeAtMeGroup(toChatUsername);
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /** The app's part in the chat. */
    public interface EaseChatFragmentHelper {
        /** Adds the app's attributes to a message about to be sent. */
        void onSetMessageAttributes(EMMessage message);

        /** The title bar's details button. */
        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** true when the app handled the tap (else the row's presenter does). */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        /** The app's own message rows, or null. */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }
}
