/* Stand-in for the unserved EaseUI library (com.hyphenate.easeui, the Hyphenate IM UI kit): only the members this project calls. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;

import java.util.List;

/** The list of conversations (rows by an EaseConversationAdapter). */
public class EaseConversationList extends ListView {
    private EaseConversationAdapter adapter;

    public EaseConversationList(Context context) {
        super(context);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseConversationList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(List<EMConversation> conversationList) {
        init(conversationList, new EaseConversationAdapter(getContext(), 0, conversationList), null);
    }

    /** Shows the list through the adapter; the helper (may be null) may word the rows' second line. */
    public void init(List<EMConversation> conversationList, EaseConversationAdapter adapter, EaseConversationListHelper helper) {
        this.adapter = adapter;
        adapter.setConversationListHelper(helper);
        setAdapter(adapter);
    }

    public EMConversation getItem(int position) {
        return adapter == null || position < 0 || position >= adapter.getCount() ? null : adapter.getItem(position);
    }

    /** Redraws the rows from the (changed) list. */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** The text under a conversation's name for its last message; null keeps the message's digest. */
    public interface EaseConversationListHelper {
        String onSetItemSecondaryText(EMMessage lastMessage);
    }
}
