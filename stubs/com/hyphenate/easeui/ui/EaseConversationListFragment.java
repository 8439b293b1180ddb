/* Stand-in for the unserved EaseUI library (com.hyphenate.easeui, the Hyphenate IM UI kit): only the members this project calls. */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.hyphenate.easeui.widget.EaseTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The logged-in user's conversations that hold messages, newest first, reloaded on resume and on refresh().
 * While the client is not connected, the error container (R.id.fl_error_item) shows. The layout (getLayoutId)
 * holds R.id.list (EaseConversationList) and R.id.fl_error_item (a ViewGroup), and may hold R.id.title_bar.
 */
public class EaseConversationListFragment extends Fragment {
    protected final List<EMConversation> conversationList = new ArrayList<>();
    protected EaseConversationList conversationListView;
    protected ViewGroup errorItemContainer;
    protected EaseTitleBar titleBar;

    private final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            EaseCommonUtils.runOnUiThread(() -> {
                if (getView() != null) {
                    onConnectionConnected();
                }
            });
        }

        @Override
        public void onDisconnected(int error) {
            EaseCommonUtils.runOnUiThread(() -> {
                if (getView() != null) {
                    onConnectionDisconnected();
                }
            });
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected int getLayoutId() {
        return R.layout.ease_fragment_conversation_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setUpView();
    }

    protected void initView() {
        View root = getView();
        conversationListView = (EaseConversationList) root.findViewById(R.id.list);
        errorItemContainer = (ViewGroup) root.findViewById(R.id.fl_error_item);
        titleBar = (EaseTitleBar) root.findViewById(R.id.title_bar);
    }

    /** Loads the conversations into the list and follows the connection. */
    protected void setUpView() {
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        initConversationListView(conversationList);
        EMClient.getInstance().addConnectionListener(connectionListener);
        if (EMClient.getInstance().isConnected()) {
            onConnectionConnected();
        } else {
            onConnectionDisconnected();
        }
    }

    protected void initConversationListView(List<EMConversation> conversationList) {
        conversationListView.init(conversationList);
    }

    public void hideTitleBar() {
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
    }

    protected void onConnectionConnected() {
        errorItemContainer.setVisibility(View.GONE);
        refresh();
    }

    protected void onConnectionDisconnected() {
        errorItemContainer.setVisibility(View.VISIBLE);
    }

    /** Reloads the conversations (from any thread). */
    public void refresh() {
        EaseCommonUtils.runOnUiThread(() -> {
            if (conversationListView != null) {
                conversationList.clear();
                conversationList.addAll(loadConversationList());
                conversationListView.refresh();
            }
        });
    }

    /** Redraws the rows (names, avatars) without reloading the conversations. */
    public void refreshExceptConversation() {
        EaseCommonUtils.runOnUiThread(() -> {
            if (conversationListView != null) {
                conversationListView.refresh();
            }
        });
    }

    /** The conversations that hold messages, ordered by sortConversationByLastChatTime. */
    protected List<EMConversation> loadConversationList() {
        List<Pair<Long, EMConversation>> pairs = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            EMMessage last = conversation.getLastMessage();
            if (last != null) {
                pairs.add(new Pair<>(last.getMsgTime(), conversation));
            }
        }
        sortConversationByLastChatTime(pairs);
        List<EMConversation> list = new ArrayList<>();
        for (Pair<Long, EMConversation> pair : pairs) {
            list.add(pair.second);
        }
        return list;
    }

    /** Newest last message first. */
    protected void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, (a, b) -> Long.compare(b.first, a.first));
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }
}
