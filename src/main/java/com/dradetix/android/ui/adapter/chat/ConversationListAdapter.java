/*
 * Renders IM conversation rows on top of the EaseUI conversation adapter: it sets text colours and
 * sizes, then adjusts each row the base class builds. Group chats take their title, unread badge
 * and muted icon from the local group record in AdvertManager and from the SDK's group manager.
 * Every row's background shows whether the conversation is pinned.
 */
package com.dradetix.android.ui.adapter.chat;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.util.manager.AdvertManager;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.baseproject.utils.DensityUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;
import com.tbzj.uping.ocean.R;

import java.util.List;
import java.util.Locale;

public class ConversationListAdapter extends EaseConversationAdapter {
    public ConversationListAdapter(Context context, List<EMConversation> objects) {
        super(context, 0, objects);
        // Colours are parsed from hex strings, and text sizes are converted from dp to pixels
        // against the given context.
        setPrimaryColor(Color.parseColor("#343434"));
        setSecondaryColor(Color.parseColor("#A9A9A9"));
        setTimeColor(Color.parseColor("#A9A9A9"));
        setPrimarySize(DensityUtils.dpToPx(context, 15.0F));
        setSecondarySize(DensityUtils.dpToPx(context, 12.0F));
        setTimeSize(DensityUtils.dpToPx(context, 12.0F));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_conversation_list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each visibility and the background below are set on every call, in both branches,
        // because a recycled convertView may still show another conversation's state.
        View view = super.getView(position, convertView, parent);
        View unreadMsgView = view.findViewById(R.id.unread_msg_number);
        View ivIgnore = view.findViewById(R.id.iv_ignore);
        EMConversation item = getItem(position);
        if (item.getUnreadMsgCount() > 0) {
            unreadMsgView.setVisibility(View.VISIBLE);
        } else {
            unreadMsgView.setVisibility(View.INVISIBLE);
        }
        // The ignore icon is hidden first and turned back on only for a muted group chat, so
        // single chats never show it.
        ivIgnore.setVisibility(View.INVISIBLE);
        String conversationId;
        if (item.getType() == EMConversation.EMConversationType.GroupChat) {
            conversationId = item.conversationId();
            //更新群聊标题
            ChatGroupBean chatGroup = AdvertManager.getInstance().getChatGroup(conversationId);
            EMGroup group = EMClient.getInstance().groupManager().getGroup(conversationId);
            if (chatGroup != null) {
                TextView tvName = view.findViewById(R.id.name);
                // The title becomes the name plus the member count, so a group named Team with 12
                // affiliations shows Team(12); without a local group record the title set by the
                // base class stays.
                tvName.setText(String.format(Locale.getDefault(), "%s(%d)", chatGroup.getName(), chatGroup.getAffiliations_count()));
                // A group counts as muted if either the local record ignores notifications or the
                // SDK reports its messages blocked; the badge is then hidden even when there are
                // unread messages.
                if (chatGroup.isEm_ignore_notification() || (group != null && group.isMsgBlocked())) {
                    unreadMsgView.setVisibility(View.INVISIBLE);
                    ivIgnore.setVisibility(View.VISIBLE);
                }
            }
        }

        // Conversations that IMHelper reports as pinned get the stick_top_bg colour; all others
        // are white.
        int bgColor = IMHelper.getInstance().getConversationPushpin(item) ? R.color.stick_top_bg : R.color.white;
        view.setBackgroundColor(view.getContext().getResources().getColor(bgColor));
        return view;
    }

}
