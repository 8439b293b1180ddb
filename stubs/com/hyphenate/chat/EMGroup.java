/* Stand-in for the unserved Hyphenate IM SDK (com.hyphenate.chat): only the members this project calls. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A chat group as the IM server keeps it: an owner, admins, plain members and a mute list. Changed only by
 * the server (EMCloud), on behalf of the app's back end.
 */
public class EMGroup {
    private final String groupId;
    private String groupName;
    private String owner;
    private final Set<String> admins = new LinkedHashSet<>();
    private final Set<String> members = new LinkedHashSet<>();
    /** user -> time (ms since the epoch) the mute ends */
    private final Map<String, Long> mutes = new LinkedHashMap<>();

    EMGroup(String groupId, String groupName, String owner) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.owner = owner;
    }

    public String getGroupId() {
        return groupId;
    }

    public synchronized String getGroupName() {
        return groupName;
    }

    public synchronized String getOwner() {
        return owner;
    }

    public synchronized List<String> getAdminList() {
        return new ArrayList<>(admins);
    }

    /** Whether the logged-in user has blocked this group's messages (EMGroupManager.blockGroupMessage). */
    public boolean isMsgBlocked() {
        String me = EMClient.getInstance().getCurrentUser();
        return me != null && EMCloud.get().isGroupBlocked(me, groupId);
    }

    // region server side (EMCloud)

    synchronized void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    synchronized void setOwner(String owner) {
        this.owner = owner;
    }

    /** Members other than the owner and the admins. */
    synchronized List<String> plainMembers() {
        return new ArrayList<>(members);
    }

    /** Everyone in the group: owner, admins, members. */
    synchronized List<String> participants() {
        List<String> all = new ArrayList<>();
        all.add(owner);
        all.addAll(admins);
        all.addAll(members);
        return all;
    }

    synchronized boolean isParticipant(String user) {
        return user != null && (user.equals(owner) || admins.contains(user) || members.contains(user));
    }

    synchronized void addMember(String user) {
        if (!isParticipant(user)) {
            members.add(user);
        }
    }

    synchronized void removeParticipant(String user) {
        admins.remove(user);
        members.remove(user);
        mutes.remove(user);
    }

    synchronized boolean addAdmin(String user) {
        if (!isParticipant(user) || user.equals(owner)) {
            return false;
        }
        members.remove(user);
        return admins.add(user);
    }

    synchronized boolean removeAdmin(String user) {
        if (!admins.remove(user)) {
            return false;
        }
        members.add(user);
        return true;
    }

    synchronized void mute(String user, long until) {
        mutes.put(user, until);
    }

    synchronized boolean unmute(String user) {
        return mutes.remove(user) != null;
    }

    /** Mutes still running now: user -> end time. */
    synchronized Map<String, Long> activeMutes() {
        long now = System.currentTimeMillis();
        Map<String, Long> active = new LinkedHashMap<>();
        for (Map.Entry<String, Long> entry : mutes.entrySet()) {
            if (entry.getValue() > now) {
                active.put(entry.getKey(), entry.getValue());
            }
        }
        return active;
    }

    synchronized boolean isMuted(String user) {
        Long until = mutes.get(user);
        return until != null && until > System.currentTimeMillis();
    }

    // endregion
}
