package com.dradetix.android.util.manager;

import android.app.Application;
import android.content.Context;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean_;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.objectbox.FriendInfoBean;
import com.dradetix.android.entity.objectbox.MyObjectBox;
import com.dradetix.android.entity.objectbox.UPAdvertListBean;
import com.dradetix.baseproject.app.ActivityStack;

import java.util.List;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;

/**
 * Owns the app's ObjectBox store (built once from MyObjectBox) and answers the local lookups of
 * adverts, chat users, chat groups and friends. The store opens on first use, from the context
 * given to init or else from the application held by ActivityStack.
 */
public final class AdvertManager {

    private static volatile AdvertManager instance;

    private final BoxStore store;
    private final Box<UPAdvertListBean> advertBox;
    private final Box<ChatUserBean> userBox;
    private final Box<ChatGroupBean> groupBox;
    private final Box<FriendInfoBean> friendBox;
    private final ChatDb chatDb = new ChatDb();
    private final AdvertDao advertDao = new AdvertDao();

    private AdvertManager(Context context) {
        store = MyObjectBox.builder().androidContext(context.getApplicationContext()).build();
        advertBox = store.boxFor(UPAdvertListBean.class);
        userBox = store.boxFor(ChatUserBean.class);
        groupBox = store.boxFor(ChatGroupBean.class);
        friendBox = store.boxFor(FriendInfoBean.class);
    }

    /**
     * Opens the store in the app's files directory. Later calls return the store already open.
     */
    public static AdvertManager init(Context context) {
        if (instance == null) {
            synchronized (AdvertManager.class) {
                if (instance == null) {
                    instance = new AdvertManager(context);
                }
            }
        }
        return instance;
    }

    public static AdvertManager getInstance() {
        AdvertManager manager = instance;
        if (manager != null) {
            return manager;
        }
        Application application = ActivityStack.getInstance().getApplication();
        if (application == null) {
            throw new IllegalStateException("AdvertManager needs the application: call init first");
        }
        return init(application);
    }

    public BoxStore getStore() {
        return store;
    }

    // ---- adverts ----

    /**
     * The stored adverts in id order; empty (never null) before the first load.
     */
    public List<UPAdvertListBean> getAdvertList() {
        return advertBox.getAll();
    }

    public AdvertDao getAdvertDao() {
        return advertDao;
    }

    // ---- chat users ----

    public ChatDb getDb() {
        return chatDb;
    }

    public ChatDb getUserDao() {
        return chatDb;
    }

    public ChatDb getUserCache() {
        return chatDb;
    }

    public ChatDb getUserProfileCache() {
        return chatDb;
    }

    public ChatUserBean getChatUser(long userId) {
        return chatDb.findById(userId);
    }

    public UserInfoBean getUserInfo(long userId) {
        return chatDb.getUserInfo(userId);
    }

    public UserInfoBean getUser(long userId) {
        return chatDb.getUserInfo(userId);
    }

    public UserInfoBean getUserById(long userId) {
        return chatDb.getUserInfo(userId);
    }

    /**
     * Whether the user is one of the stored friends (whisper type 1 is shown to friends only).
     */
    public boolean checkUser(long userId) {
        return userId > 0 && friendBox.contains(userId);
    }

    // ---- chat groups ----

    /**
     * The stored group whose (IM) group id is groupId, or null.
     */
    public ChatGroupBean getChatGroup(String groupId) {
        if (groupId == null) {
            return null;
        }
        try (Query<ChatGroupBean> query = groupBox.query(ChatGroupBean_.id.equal(groupId)).build()) {
            return query.findFirst();
        }
    }

    public ChatGroupBean getChatGroupById(String groupId) {
        return getChatGroup(groupId);
    }

    public ChatGroupBean getGroup(String groupId) {
        return getChatGroup(groupId);
    }

    public ChatGroupBean getChatGroupBean(String groupId) {
        return getChatGroup(groupId);
    }

    public ChatGroupBean getGroupInfo(String groupId) {
        return getChatGroup(groupId);
    }

    // ---- friends ----

    /**
     * The stored friends; each one's getUserInfo reads its ChatUserBean from the store.
     */
    public List<FriendInfoBean> getFriendList() {
        return friendBox.getAll();
    }

    /**
     * The stored adverts. Ids come from the server, so saving an advert again replaces it.
     */
    public final class AdvertDao {

        public void clear() {
            advertBox.removeAll();
        }

        public void saveAll(List<UPAdvertListBean> adverts) {
            advertBox.put(adverts);
        }
    }

    /**
     * The chat part of the store: users keyed by user id, groups by group id, and the friend list.
     */
    public final class ChatDb {

        /**
         * The stored user with this id, or null (also for ids that are not positive).
         */
        public ChatUserBean findById(long userId) {
            return userId > 0 ? userBox.get(userId) : null;
        }

        public ChatUserBean getUser(long userId) {
            return findById(userId);
        }

        public UserInfoBean getUserInfo(long userId) {
            ChatUserBean user = findById(userId);
            return user == null ? null : new UserInfoBean(user);
        }

        /**
         * Stores the user under its user id, replacing what was stored for that id.
         */
        public void saveUser(ChatUserBean user) {
            userBox.put(user);
        }

        public void saveUsers(List<ChatUserBean> users) {
            userBox.put(users);
        }

        /**
         * Stores groups fetched from the server. A group already stored under the same group id
         * is replaced (its row key is reused, as the group id is unique in the store).
         */
        public void saveGroups(List<ChatGroupBean> groups) {
            store.runInTx(() -> {
                for (ChatGroupBean group : groups) {
                    ChatGroupBean stored = getChatGroup(group.getId());
                    group.key = stored == null ? 0 : stored.key;
                    groupBox.put(group);
                }
            });
        }

        /**
         * Replaces the stored friend list with the full list from the server. Each friend's user
         * relation points at the ChatUserBean with the friend's user id.
         */
        public void saveFriends(List<FriendInfoBean> friends) {
            store.runInTx(() -> {
                friendBox.removeAll();
                for (FriendInfoBean friend : friends) {
                    if (friend.user.getTargetId() == 0) {
                        friend.user.setTargetId(friend.user_id);
                    }
                }
                friendBox.put(friends);
            });
        }
    }
}
