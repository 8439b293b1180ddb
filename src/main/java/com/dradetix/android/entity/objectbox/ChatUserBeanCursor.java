/*
 * Stores ChatUserBean objects in ObjectBox. put writes name, avatar and bio into the string slots
 * of one collect313311 call, uses the entity's id as the key and writes the assigned id back
 * through setId.
 */
package com.dradetix.android.entity.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link ChatUserBean}. Implemented by ObjectBox.
 */
public final class ChatUserBeanCursor extends Cursor<ChatUserBean> {
    @Override
    public final long getId(ChatUserBean entity) {
        return ID_GETTER.getId(entity);
    }

    static final class Factory implements CursorFactory<ChatUserBean> {
        @Override
        public Cursor<ChatUserBean> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ChatUserBeanCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private static final ChatUserBean_.ChatUserBeanIdGetter ID_GETTER = ChatUserBean_.__ID_GETTER;

    private final static int __ID_name = ChatUserBean_.name.id;
    private final static int __ID_avatar = ChatUserBean_.avatar.id;
    private final static int __ID_bio = ChatUserBean_.bio.id;

    public ChatUserBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ChatUserBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(ChatUserBean entity) {
        String name = entity.name;
        int __id2 = name != null ? __ID_name : 0;
        String avatar = entity.avatar;
        int __id3 = avatar != null ? __ID_avatar : 0;
        // bio is read through getBio(), which swaps a null or empty bio for the default intro
        // text, so that text is what gets stored.
        String bio = entity.getBio();
        int __id4 = bio != null ? __ID_bio : 0;

        // Only the three string slots are used; every other pair has property id 0. An entity id
        // of 0 makes ObjectBox assign a new one.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id2, name,
                __id3, avatar,
                __id4, bio,
                0, null, 0, 0L,
                0, 0L, 0, 0L,
                0, 0, 0, 0,
                0, 0, 0, 0.0F,
                0, 0.0);
        entity.setId(__assignedId);
        return __assignedId;
    }
}
