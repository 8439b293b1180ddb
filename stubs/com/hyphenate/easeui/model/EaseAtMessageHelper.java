/* Stand-in for the unserved EaseUI library (com.hyphenate.easeui, the Hyphenate IM UI kit): only the members this project calls. */
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Mentions ("@name") in group chats. A message mentions users through its "em_at_list" attribute: a JSON array
 * of user names, or "ALL". The groups holding unread mentions of the logged-in user are remembered until
 * removeAtMeGroup.
 */
public class EaseAtMessageHelper {
    /** The attribute naming the mentioned users. */
    public static final String AT_LIST = "em_at_list";
    public static final String AT_ALL = "ALL";

    private static final EaseAtMessageHelper INSTANCE = new EaseAtMessageHelper();

    private final Set<String> atMeGroups = Collections.synchronizedSet(new HashSet<>());

    public static EaseAtMessageHelper get() {
        return INSTANCE;
    }

    /** Whether the message (from someone else) mentions the logged-in user. */
    public boolean isAtMeMsg(EMMessage message) {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null || me.equals(message.getFrom())) {
            return false;
        }
        Object atList = message.ext().get(AT_LIST);
        if (atList == null) {
            return false;
        }
        if (AT_ALL.equalsIgnoreCase(String.valueOf(atList))) {
            return true;
        }
        try {
            JSONArray users = atList instanceof JSONArray ? (JSONArray) atList : new JSONArray(String.valueOf(atList));
            for (int i = 0; i < users.length(); i++) {
                if (me.equals(users.getString(i))) {
                    return true;
                }
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }

    /** Remembers the groups of the received messages that mention the logged-in user. */
    public void parseMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (message.getChatType() == EMMessage.ChatType.GroupChat && isAtMeMsg(message)) {
                atMeGroups.add(message.getTo());
            }
        }
    }

    public boolean hasAtMeMsg(String groupId) {
        return atMeGroups.contains(groupId);
    }

    public void removeAtMeGroup(String groupId) {
        atMeGroups.remove(groupId);
    }
}
