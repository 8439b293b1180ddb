/*
 * Extends the library conversation list screen with its own adapter, tap-to-chat, a long-press
 * delete menu and a connection error banner. setUpView hides the title bar, registers the list for
 * a context menu, and sends taps to a single or group chat in ChatActivity. The chosen menu item
 * decides whether deleting a conversation also removes its messages. initView inflates an error
 * row into errorItemContainer and keeps its text view, so onConnectionDisconnected can later show
 * a message that depends on whether any network is present; tapping that row calls the
 * onErrorViewClick hook.
 */
package com.dradetix.android.ui.fragment.chat;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.adapter.chat.ConversationListAdapter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.util.NetUtils;

import java.util.List;

public class ConversationListFragment extends EaseConversationListFragment {
    /**
     * Assigned in initView and written by onConnectionDisconnected, so that callback needs
     * initView to have run first.
     */
    private TextView errorText;

    @Override
    protected void initConversationListView(List<EMConversation> conversationList) {
        // Supplies ConversationListAdapter in place of the library's default adapter, with null as
        // the third argument.
        conversationListView.init(conversationList, new ConversationListAdapter(getContext(), conversationList), null);
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        hideTitleBar();
        // Registering the list makes a long press reach onCreateContextMenu and then
        // onContextItemSelected below.
        registerForContextMenu(conversationListView);
        conversationListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        EMConversation conversation = conversationListView.getItem(position);
                        // For a single chat this id is the peer's user name, and for a group it is
                        // the group id, so the same value feeds both start methods.
                        String username = conversation.conversationId();
                        // A conversation whose id equals the logged-in user only shows a toast and
                        // opens nothing.
                        if (username.equals(EMClient.getInstance().getCurrentUser()))
                            Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                        else {
                            if (conversation.isGroup()) {
                                ChatActivity.startGroupChat(getActivity(), username);
                            } else {
                                ChatActivity.startSingleChat(getActivity(), username);
                            }
                        }
                    }
                }
        );
        super.setUpView();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Any item other than delete_message still deletes the conversation, but passes false so
        // its messages are kept.
        boolean deleteMessage = false;
        if (item.getItemId() == com.tbzj.uping.ocean.R.id.delete_message) {
            deleteMessage = true;
        }
        // The menu info position maps the long-pressed row back to its conversation; if that is
        // null, handling stops but the item is still reported as consumed.
        EMConversation tobeDeleteCons = conversationListView.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
        if (tobeDeleteCons == null) {
            return true;
        }
        if (tobeDeleteCons.getType() == EMConversation.EMConversationType.GroupChat) {
            // Group conversations also drop their pending @-mention record, so it does not outlive
            // the conversation.
            EaseAtMessageHelper.get().removeAtMeGroup(tobeDeleteCons.conversationId());
        }
        try {
            // delete conversation
            EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.conversationId(), deleteMessage);

            // 如果选择删除消息，则删除所有钉消息
            if(deleteMessage){
                EaseDingMessageHelper.get().delete(tobeDeleteCons);
            }
        } catch (Exception e) {
            // Failures are only logged; the list is still refreshed below either way.
            e.printStackTrace();
        }
        // Reloads the list so the deleted row disappears.
        refresh();
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        getActivity().getMenuInflater().inflate(com.tbzj.uping.ocean.R.menu.em_delete_message, menu);
    }

    @Override
    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();
        // hasNetwork separates "network up but chat server unreachable" from "no network at all"
        // to choose which message to show.
        if (NetUtils.hasNetwork(getActivity())) {
            errorText.setText(R.string.can_not_connect_chat_server_connection);
        } else {
            errorText.setText(R.string.the_current_network);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversation_list;
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayout errorLayout = (LinearLayout) View.inflate(getActivity(), R.layout.em_chat_neterror_item, null);
        errorItemContainer.addView(errorLayout);
        errorText = (TextView) errorLayout.findViewById(R.id.tv_connect_errormsg);
        errorLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onErrorViewClick();
            }
        });
    }

    /**
     * Empty hook for taps on the error banner; MessageListFragment overrides it to reconnect.
     */
    protected void onErrorViewClick() {

    }
}
