/* Stand-in for the unserved EaseUI library (com.hyphenate.easeui, the Hyphenate IM UI kit): only the members this project calls. */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseGroup;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseConversationList;

import java.util.List;

/**
 * Rows of the conversation list, from getItemLayoutId(): R.id.name (the user's nickname or the group's name),
 * R.id.message (the last message's digest), R.id.time, R.id.unread_msg_number (the unread count, hidden at 0)
 * and R.id.avatar; a layout may leave any of them out. The list given is used as it is, so changes to it show
 * after notifyDataSetChanged.
 */
public class EaseConversationAdapter extends ArrayAdapter<EMConversation> {
    private int primaryColor;
    private int secondaryColor;
    private int timeColor;
    private int primarySize;
    private int secondarySize;
    private int timeSize;
    private EaseConversationList.EaseConversationListHelper listHelper;

    public EaseConversationAdapter(Context context, int resource, List<EMConversation> objects) {
        super(context, resource, objects);
    }

    protected int getItemLayoutId() {
        return R.layout.ease_row_conversation;
    }

    public void setConversationListHelper(EaseConversationList.EaseConversationListHelper listHelper) {
        this.listHelper = listHelper;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(getItemLayoutId(), parent, false);
        EMConversation conversation = getItem(position);
        String id = conversation.conversationId();
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView message = (TextView) view.findViewById(R.id.message);
        TextView time = (TextView) view.findViewById(R.id.time);
        TextView unread = (TextView) view.findViewById(R.id.unread_msg_number);
        ImageView avatar = (ImageView) view.findViewById(R.id.avatar);

        String title;
        String avatarUrl = null;
        if (conversation.isGroup()) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(id);
            title = group != null ? group.getGroupName() : id;
            EaseUI.EaseGroupChatProfileProvider groups = EaseUI.getInstance().getGroupChatProvider();
            EaseGroup profile = groups == null ? null : groups.getGroupChat(id);
            avatarUrl = profile == null ? null : profile.getAvatar();
        } else {
            EaseUser user = EaseCommonUtils.getUserInfo(id);
            title = EaseCommonUtils.getUserNick(id);
            avatarUrl = user == null ? null : user.getAvatar();
        }
        if (name != null) {
            name.setText(title);
            style(name, primaryColor, primarySize);
        }
        if (avatar != null) {
            EaseCommonUtils.loadAvatar(avatar, avatarUrl);
        }
        // This stub shows no send-state mark for the last message, unlike the EaseUI adapter,
        // which shows R.id.msg_state when the last message was sent by the user and failed, and
        // hides it otherwise.
        EMMessage last = conversation.getLastMessage();
        if (message != null) {
            String text = "";
            if (last != null) {
                String custom = listHelper == null ? null : listHelper.onSetItemSecondaryText(last);
                text = custom != null ? custom : EaseCommonUtils.getMessageDigest(last, getContext());
                if (conversation.isGroup() && EaseAtMessageHelper.get().hasAtMeMsg(id)) {
                    text = getContext().getString(R.string.ease_were_mentioned) + text;
                }
            }
            message.setText(text);
            style(message, secondaryColor, secondarySize);
        }
        if (time != null) {
            time.setText(last == null ? "" : EaseCommonUtils.formatTime(last.getMsgTime()));
            style(time, timeColor, timeSize);
        }
        if (unread != null) {
            int count = conversation.getUnreadMsgCount();
            unread.setText(String.valueOf(count));
            unread.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        return view;
    }

    private static void style(TextView view, int color, int sizePx) {
        if (color != 0) {
            view.setTextColor(color);
        }
        if (sizePx != 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        }
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public void setTimeColor(int timeColor) {
        this.timeColor = timeColor;
    }

    /** Text size of the name, in pixels. */
    public void setPrimarySize(int primarySize) {
        this.primarySize = primarySize;
    }

    public void setSecondarySize(int secondarySize) {
        this.secondarySize = secondarySize;
    }

    public void setTimeSize(int timeSize) {
        this.timeSize = timeSize;
    }
}
