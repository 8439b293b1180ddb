package com.dradetix.android.callback;

import java.util.List;

/**
 * Told when the IM contact list changes: the ids of the friends added and of those removed.
 */
public interface FriendListListener {

    void onFriendListChange(List<Long> addFriendIds, List<Long> deleteFriendIds);
}
