/* Stand-in for the unserved Hyphenate IM SDK (com.hyphenate.chat): only the members this project calls. */
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The logged-in user's view of the groups on the server. Groups are changed by the back end (EMCloud). */
public class EMGroupManager {
    private final EMClient client;
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /** A group the logged-in user belongs to, else null. */
    public EMGroup getGroup(String groupId) {
        String me = client.getCurrentUser();
        EMGroup group = EMCloud.get().getGroup(groupId);
        return group != null && group.isParticipant(me) ? group : null;
    }

    /** Any group on the server, member or not. */
    public EMGroup getGroupFromServer(String groupId, boolean fetchMembers) throws HyphenateException {
        checkOnline();
        return requireGroup(groupId);
    }

    /** The groups the logged-in user belongs to. */
    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        checkOnline();
        return EMCloud.get().groupsOf(client.getCurrentUser());
    }

    /**
     * One page of the group's plain members (not the owner, not the admins). An empty cursor asks for the first
     * page; the result's cursor asks for the next and is empty after the last.
     */
    public EMCursorResult<String> fetchGroupMembers(String groupId, String cursor, int pageSize) throws HyphenateException {
        checkOnline();
        List<String> members = requireGroup(groupId).plainMembers();
        int start = 0;
        if (cursor != null && !cursor.isEmpty()) {
            try {
                start = Math.max(0, Integer.parseInt(cursor));
            } catch (NumberFormatException e) {
                throw new HyphenateException(EMError.GENERAL_ERROR, "bad cursor " + cursor);
            }
        }
        int end = Math.min(members.size(), start + Math.max(1, pageSize));
        List<String> page = start >= members.size() ? new ArrayList<>() : new ArrayList<>(members.subList(start, end));
        return new EMCursorResult<>(page, end < members.size() ? String.valueOf(end) : "");
    }

    /** Page pageNum (from 1) of the members muted now: user -> time (ms since the epoch) the mute ends. */
    public Map<String, Long> fetchGroupMuteList(String groupId, int pageNum, int pageSize) throws HyphenateException {
        checkOnline();
        List<Map.Entry<String, Long>> mutes = new ArrayList<>(requireGroup(groupId).activeMutes().entrySet());
        Map<String, Long> page = new LinkedHashMap<>();
        int start = Math.max(0, (pageNum - 1) * pageSize);
        for (int i = start; i < mutes.size() && i < start + pageSize; i++) {
            page.put(mutes.get(i).getKey(), mutes.get(i).getValue());
        }
        return page;
    }

    /** Stops the group's messages reaching the logged-in user (until unblocked). */
    public void blockGroupMessage(String groupId) throws HyphenateException {
        setBlocked(groupId, true);
    }

    public void unblockGroupMessage(String groupId) throws HyphenateException {
        setBlocked(groupId, false);
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    List<EMGroupChangeListener> listeners() {
        return listeners;
    }

    private void setBlocked(String groupId, boolean blocked) throws HyphenateException {
        checkOnline();
        if (!requireGroup(groupId).isParticipant(client.getCurrentUser())) {
            throw new HyphenateException(EMError.GROUP_NOT_JOINED, "not in group " + groupId);
        }
        EMCloud.get().setGroupBlocked(client.getCurrentUser(), groupId, blocked);
    }

    private void checkOnline() throws HyphenateException {
        if (client.getCurrentUser() == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        if (!client.isConnected()) {
            throw new HyphenateException(EMError.SERVER_NOT_REACHABLE, "server not reachable");
        }
    }

    private EMGroup requireGroup(String groupId) throws HyphenateException {
        EMGroup group = EMCloud.get().getGroup(groupId);
        if (group == null) {
            throw new HyphenateException(EMError.GROUP_INVALID_ID, "no group " + groupId);
        }
        return group;
    }
}
