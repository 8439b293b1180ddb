/*
 * Stand-in for the Hyphenate (Easemob) IM cloud behind the unserved IM SDK: the one in-process server that
 * the SDK stand-in (EMClient and its managers) talks to. It is not part of the SDK's API; the app's back-end
 * stand-in (stubs/server) and tests use its public calls the way the real back end uses the Easemob REST API.
 */
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;
import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Process-wide IM server state: accounts, every user's conversations, messages waiting for users who are not
 * logged in, groups, group blocks and contacts. Messages sent by one user are stored in the sender's and each
 * recipient's conversations, so a user who logs in later finds them there (and gets them once through
 * EMMessageListener). Events concerning the user logged in on this process's EMClient reach its listeners
 * at once, on the calling thread.
 */
public final class EMCloud {
    private static final EMCloud INSTANCE = new EMCloud();

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    private final Map<String, List<EMMessage>> offline = new HashMap<>();
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();
    private final Map<String, Set<String>> blockedGroups = new HashMap<>();
    private final Map<String, Set<String>> contacts = new HashMap<>();
    private volatile boolean reachable = true;
    private long nextGroupId = 150000000000001L;

    private EMCloud() {
    }

    public static EMCloud get() {
        return INSTANCE;
    }

    // region accounts

    /** Creates the IM account, or sets its password when it exists. */
    public synchronized void registerUser(String username, String password) {
        passwords.put(username, password);
    }

    public synchronized boolean hasUser(String username) {
        return passwords.containsKey(username);
    }

    /** 0, or the EMError code a login with these credentials fails with. */
    synchronized int checkLogin(String username, String password) {
        String known = passwords.get(username);
        if (known == null) {
            return EMError.USER_NOT_FOUND;
        }
        return known.equals(password) ? 0 : EMError.USER_AUTHENTICATION_FAILED;
    }

    // endregion

    // region conversations and messages

    synchronized EMConversation conversation(String user, String id, EMConversation.EMConversationType type,
                                             boolean createIfNotExists) {
        Map<String, EMConversation> own = conversations.get(user);
        if (own == null) {
            own = new LinkedHashMap<>();
            conversations.put(user, own);
        }
        EMConversation conversation = own.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(user, id, type);
            own.put(id, conversation);
        }
        return conversation;
    }

    synchronized Map<String, EMConversation> conversationsOf(String user) {
        Map<String, EMConversation> own = conversations.get(user);
        return own == null ? new LinkedHashMap<>() : new LinkedHashMap<>(own);
    }

    synchronized boolean deleteConversation(String user, String id) {
        Map<String, EMConversation> own = conversations.get(user);
        return own != null && own.remove(id) != null;
    }

    /**
     * Delivers a message to its recipient, or to every member of its group except the sender and those who
     * blocked the group: each gets a received, unread copy in the conversation with the sender (or the group).
     * Command messages are not stored, only handed to the recipients' listeners. The back end may send as any
     * name (e.g. "admin"); a registered user must belong to the group and not be muted. Returns 0 or an EMError
     * code. The sender's own copy is not stored here (EMChatManager.sendMessage does that).
     */
    public int deliver(EMMessage message) {
        String me = EMClient.getInstance().connectedUser();
        List<EMMessage> arrived = new ArrayList<>();
        synchronized (this) {
            if (!reachable) {
                return EMError.SERVER_NOT_REACHABLE;
            }
            String from = message.getFrom();
            String to = message.getTo();
            if (from == null || to == null) {
                return EMError.MESSAGE_INVALID;
            }
            boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
            List<String> recipients;
            if (group) {
                EMGroup target = groups.get(to);
                if (target == null) {
                    return EMError.GROUP_INVALID_ID;
                }
                if (passwords.containsKey(from)) {
                    if (!target.isParticipant(from)) {
                        return EMError.GROUP_NOT_JOINED;
                    }
                    if (target.isMuted(from)) {
                        return EMError.USER_MUTED;
                    }
                }
                recipients = target.participants();
                recipients.remove(from);
                recipients.removeIf(user -> isGroupBlocked(user, to));
            } else {
                recipients = Collections.singletonList(to);
            }
            for (String recipient : recipients) {
                EMMessage copy = message.copyForRecipient();
                if (message.getType() != EMMessage.Type.CMD) {
                    conversation(recipient, group ? to : from, group ? EMConversation.EMConversationType.GroupChat
                            : EMConversation.EMConversationType.Chat, true).appendMessage(copy);
                }
                if (recipient.equals(me)) {
                    arrived.add(copy);
                } else {
                    waiting(recipient).add(copy);
                }
            }
        }
        if (!arrived.isEmpty()) {
            EMClient.getInstance().dispatchReceived(arrived);
        }
        return 0;
    }

    /** Takes the recipients' copies of a sent message back; the logged-in recipient hears of it. */
    void recall(EMMessage message) {
        String me = EMClient.getInstance().connectedUser();
        List<EMMessage> recalled = new ArrayList<>();
        synchronized (this) {
            boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
            List<String> recipients = new ArrayList<>(conversations.keySet());
            for (String recipient : recipients) {
                if (recipient.equals(message.getFrom()) || (!group && !recipient.equals(message.getTo()))) {
                    continue;
                }
                EMConversation conversation = conversations.get(recipient).get(group ? message.getTo() : message.getFrom());
                EMMessage copy = conversation == null ? null : conversation.findMessage(message.getMsgId());
                if (copy != null) {
                    conversation.removeMessage(message.getMsgId());
                    if (recipient.equals(me)) {
                        recalled.add(copy);
                    }
                }
                List<EMMessage> pending = offline.get(recipient);
                if (pending != null) {
                    pending.removeIf(waitingCopy -> waitingCopy.getMsgId().equals(message.getMsgId()));
                }
            }
        }
        if (!recalled.isEmpty()) {
            EMClient.getInstance().dispatchRecalled(recalled);
        }
    }

    /**
     * A recipient read these messages: with read receipts on (EMOptions.setRequireAck), the sender's copies
     * count the read (group messages) and the logged-in sender hears of it.
     */
    void onRead(String reader, List<EMMessage> read) {
        if (read.isEmpty() || !EMClient.getInstance().options().requireAck) {
            return;
        }
        String me = EMClient.getInstance().connectedUser();
        List<EMMessage> acked = new ArrayList<>();
        synchronized (this) {
            for (EMMessage message : read) {
                if (message.direct() != EMMessage.Direct.RECEIVE || message.getFrom() == null) {
                    continue;
                }
                boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
                Map<String, EMConversation> senderConversations = conversations.get(message.getFrom());
                EMConversation conversation = senderConversations == null ? null
                        : senderConversations.get(group ? message.getTo() : reader);
                EMMessage original = conversation == null ? null : conversation.findMessage(message.getMsgId());
                if (original == null) {
                    continue;
                }
                if (group) {
                    original.addGroupAck();
                }
                if (message.getFrom().equals(me)) {
                    acked.add(original);
                }
            }
        }
        if (!acked.isEmpty()) {
            EMClient.getInstance().dispatchRead(acked);
        }
    }

    /** The messages that arrived for the user while not logged in here, and forgets them. */
    synchronized List<EMMessage> takeWaiting(String user) {
        List<EMMessage> pending = offline.remove(user);
        return pending == null ? new ArrayList<>() : pending;
    }

    private List<EMMessage> waiting(String user) {
        List<EMMessage> pending = offline.get(user);
        if (pending == null) {
            pending = new ArrayList<>();
            offline.put(user, pending);
        }
        return pending;
    }

    // endregion

    // region groups (the back end's calls)

    /** Creates a group with a new numeric id and returns it; the members (besides the owner) join at once. */
    public String createGroup(String owner, String name, List<String> members) {
        String me = EMClient.getInstance().connectedUser();
        List<Consumer<EMGroupChangeListener>> events = new ArrayList<>();
        String groupId;
        synchronized (this) {
            groupId = String.valueOf(nextGroupId++);
            EMGroup group = new EMGroup(groupId, name, owner);
            groups.put(groupId, group);
            for (String member : members) {
                if (group.isParticipant(member)) {
                    continue;
                }
                group.addMember(member);
                if (member.equals(me)) {
                    String id = groupId;
                    events.add(listener -> listener.onAutoAcceptInvitationFromGroup(id, owner, ""));
                }
            }
        }
        fire(events);
        return groupId;
    }

    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    /** Everyone in the group: the owner, then the admins, then the members. */
    public synchronized List<String> getGroupMembers(String groupId) {
        return requireGroup(groupId).participants();
    }

    public void addMembers(String groupId, List<String> users) {
        String me = EMClient.getInstance().connectedUser();
        List<Consumer<EMGroupChangeListener>> events = new ArrayList<>();
        synchronized (this) {
            EMGroup group = requireGroup(groupId);
            for (String user : users) {
                if (group.isParticipant(user)) {
                    continue;
                }
                group.addMember(user);
                if (user.equals(me)) {
                    String owner = group.getOwner();
                    events.add(listener -> listener.onAutoAcceptInvitationFromGroup(groupId, owner, ""));
                } else if (group.isParticipant(me)) {
                    events.add(listener -> listener.onMemberJoined(groupId, user));
                }
            }
        }
        fire(events);
    }

    /** Removes members (not the owner); the removed logged-in user hears onUserRemoved, the others onMemberExited. */
    public void removeMembers(String groupId, List<String> users) {
        String me = EMClient.getInstance().connectedUser();
        List<Consumer<EMGroupChangeListener>> events = new ArrayList<>();
        synchronized (this) {
            EMGroup group = requireGroup(groupId);
            for (String user : users) {
                if (!group.isParticipant(user) || user.equals(group.getOwner())) {
                    continue;
                }
                group.removeParticipant(user);
                leftGroup(user, groupId);
                if (user.equals(me)) {
                    String name = group.getGroupName();
                    events.add(listener -> listener.onUserRemoved(groupId, name));
                } else if (group.isParticipant(me)) {
                    events.add(listener -> listener.onMemberExited(groupId, user));
                }
            }
        }
        fire(events);
    }

    /** A member leaves (the owner can't: the group must be destroyed instead). */
    public void leaveGroup(String groupId, String user) {
        String me = EMClient.getInstance().connectedUser();
        List<Consumer<EMGroupChangeListener>> events = new ArrayList<>();
        synchronized (this) {
            EMGroup group = requireGroup(groupId);
            if (user.equals(group.getOwner())) {
                throw new IllegalArgumentException("the owner can't leave group " + groupId);
            }
            if (!group.isParticipant(user)) {
                return;
            }
            group.removeParticipant(user);
            leftGroup(user, groupId);
            if (group.isParticipant(me)) {
                events.add(listener -> listener.onMemberExited(groupId, user));
            }
        }
        fire(events);
    }

    public void destroyGroup(String groupId) {
        String me = EMClient.getInstance().connectedUser();
        List<Consumer<EMGroupChangeListener>> events = new ArrayList<>();
        synchronized (this) {
            EMGroup group = requireGroup(groupId);
            groups.remove(groupId);
            for (String user : group.participants()) {
                leftGroup(user, groupId);
            }
            if (group.isParticipant(me)) {
                String name = group.getGroupName();
                events.add(listener -> listener.onGroupDestroyed(groupId, name));
            }
        }
        fire(events);
    }

    public void changeGroupName(String groupId, String name) {
        String me = EMClient.getInstance().connectedUser();
        List<Consumer<EMGroupChangeListener>> events = new ArrayList<>();
        synchronized (this) {
            EMGroup group = requireGroup(groupId);
            group.setGroupName(name);
            if (group.isParticipant(me)) {
                events.add(listener -> listener.onSpecificationChanged(group));
            }
        }
        fire(events);
    }

    /** Hands the group to one of its members; the old owner stays as a member. */
    public void changeOwner(String groupId, String newOwner) {
        String me = EMClient.getInstance().connectedUser();
        List<Consumer<EMGroupChangeListener>> events = new ArrayList<>();
        synchronized (this) {
            EMGroup group = requireGroup(groupId);
            String oldOwner = group.getOwner();
            if (!group.isParticipant(newOwner)) {
                throw new IllegalArgumentException(newOwner + " is not in group " + groupId);
            }
            if (newOwner.equals(oldOwner)) {
                return;
            }
            group.removeParticipant(newOwner);
            group.setOwner(newOwner);
            group.addMember(oldOwner);
            if (group.isParticipant(me)) {
                events.add(listener -> listener.onOwnerChanged(groupId, newOwner, oldOwner));
            }
        }
        fire(events);
    }

    public void addAdmin(String groupId, String user) {
        String me = EMClient.getInstance().connectedUser();
        List<Consumer<EMGroupChangeListener>> events = new ArrayList<>();
        synchronized (this) {
            EMGroup group = requireGroup(groupId);
            if (group.addAdmin(user) && group.isParticipant(me)) {
                events.add(listener -> listener.onAdminAdded(groupId, user));
            }
        }
        fire(events);
    }

    public void removeAdmin(String groupId, String user) {
        String me = EMClient.getInstance().connectedUser();
        List<Consumer<EMGroupChangeListener>> events = new ArrayList<>();
        synchronized (this) {
            EMGroup group = requireGroup(groupId);
            if (group.removeAdmin(user) && group.isParticipant(me)) {
                events.add(listener -> listener.onAdminRemoved(groupId, user));
            }
        }
        fire(events);
    }

    /** Mutes members (not the owner) for the given time: their group messages are refused meanwhile. */
    public void muteMembers(String groupId, List<String> users, long durationMillis) {
        String me = EMClient.getInstance().connectedUser();
        List<Consumer<EMGroupChangeListener>> events = new ArrayList<>();
        synchronized (this) {
            EMGroup group = requireGroup(groupId);
            long until = System.currentTimeMillis() + durationMillis;
            List<String> muted = new ArrayList<>();
            for (String user : users) {
                if (group.isParticipant(user) && !user.equals(group.getOwner())) {
                    group.mute(user, until);
                    muted.add(user);
                }
            }
            if (!muted.isEmpty() && group.isParticipant(me)) {
                events.add(listener -> listener.onMuteListAdded(groupId, muted, until));
            }
        }
        fire(events);
    }

    public void unmuteMembers(String groupId, List<String> users) {
        String me = EMClient.getInstance().connectedUser();
        List<Consumer<EMGroupChangeListener>> events = new ArrayList<>();
        synchronized (this) {
            EMGroup group = requireGroup(groupId);
            List<String> unmuted = new ArrayList<>();
            for (String user : users) {
                if (group.unmute(user)) {
                    unmuted.add(user);
                }
            }
            if (!unmuted.isEmpty() && group.isParticipant(me)) {
                events.add(listener -> listener.onMuteListRemoved(groupId, unmuted));
            }
        }
        fire(events);
    }

    synchronized List<EMGroup> groupsOf(String user) {
        List<EMGroup> joined = new ArrayList<>();
        for (EMGroup group : groups.values()) {
            if (group.isParticipant(user)) {
                joined.add(group);
            }
        }
        return joined;
    }

    synchronized void setGroupBlocked(String user, String groupId, boolean blocked) {
        Set<String> blocks = blockedGroups.get(user);
        if (blocks == null) {
            blocks = new LinkedHashSet<>();
            blockedGroups.put(user, blocks);
        }
        if (blocked) {
            blocks.add(groupId);
        } else {
            blocks.remove(groupId);
        }
    }

    synchronized boolean isGroupBlocked(String user, String groupId) {
        Set<String> blocks = blockedGroups.get(user);
        return blocks != null && blocks.contains(groupId);
    }

    private EMGroup requireGroup(String groupId) {
        EMGroup group = groups.get(groupId);
        if (group == null) {
            throw new IllegalArgumentException("no group " + groupId);
        }
        return group;
    }

    /** A user is out of a group: drop the block and, if the client asks for it, the group's conversation. */
    private void leftGroup(String user, String groupId) {
        setGroupBlocked(user, groupId, false);
        if (EMClient.getInstance().options().deleteMessagesAsExitGroup) {
            deleteConversation(user, groupId);
        }
    }

    private void fire(List<Consumer<EMGroupChangeListener>> events) {
        for (Consumer<EMGroupChangeListener> event : events) {
            for (EMGroupChangeListener listener : EMClient.getInstance().groupManager().listeners()) {
                event.accept(listener);
            }
        }
    }

    // endregion

    // region contacts (the back end's calls)

    public void addContact(String user, String friend) {
        changeContact(user, friend, true);
    }

    public void deleteContact(String user, String friend) {
        changeContact(user, friend, false);
    }

    public synchronized List<String> getContacts(String user) {
        Set<String> own = contacts.get(user);
        return own == null ? new ArrayList<>() : new ArrayList<>(own);
    }

    private void changeContact(String user, String friend, boolean add) {
        String me = EMClient.getInstance().connectedUser();
        synchronized (this) {
            contactSet(user).remove(friend);
            contactSet(friend).remove(user);
            if (add) {
                contactSet(user).add(friend);
                contactSet(friend).add(user);
            }
        }
        EMContactListener listener = EMClient.getInstance().contactManager().listener();
        String other = user.equals(me) ? friend : friend.equals(me) ? user : null;
        if (listener != null && other != null) {
            if (add) {
                listener.onContactAdded(other);
            } else {
                listener.onContactDeleted(other);
            }
        }
    }

    private Set<String> contactSet(String user) {
        Set<String> own = contacts.get(user);
        if (own == null) {
            own = new LinkedHashSet<>();
            contacts.put(user, own);
        }
        return own;
    }

    // endregion

    // region network

    /** Takes the server off the network (false) or back (true); the logged-in client is told either way. */
    public void setReachable(boolean reachable) {
        if (this.reachable == reachable) {
            return;
        }
        this.reachable = reachable;
        EMClient.getInstance().onReachabilityChanged(reachable);
    }

    public boolean isReachable() {
        return reachable;
    }

    /** Forgets everything (accounts, conversations, groups, contacts) and logs the client out. */
    public void reset() {
        synchronized (this) {
            passwords.clear();
            conversations.clear();
            offline.clear();
            groups.clear();
            blockedGroups.clear();
            contacts.clear();
            reachable = true;
        }
        EMClient.getInstance().logout(false);
    }

    // endregion
}
