package com.dradetix.android.entity.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link FriendInfoBean}. Implemented by ObjectBox.
 */
public final class FriendInfoBeanCursor extends Cursor<FriendInfoBean> {
    @Override
    public final long getId(FriendInfoBean entity) {
        return ID_GETTER.getId(entity);
    }

    static final class Factory implements CursorFactory<FriendInfoBean> {
        @Override
        public Cursor<FriendInfoBean> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new FriendInfoBeanCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private static final FriendInfoBean_.FriendInfoBeanIdGetter ID_GETTER = FriendInfoBean_.__ID_GETTER;

    private final static int __ID_userId = FriendInfoBean_.userId.id;

    public FriendInfoBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FriendInfoBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(FriendInfoBean entity) {
        ToOne<ChatUserBean> user = entity.user;
        // store a new, not yet persisted relation target first
        if (user != null && user.internalRequiresPutTarget()) {
            // The target cursor is closed in finally, even if internalPutTarget throws.
            Cursor<ChatUserBean> targetCursor = getRelationTargetCursor(ChatUserBean.class);
            try {
                user.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // userId, the relation's id column, takes its value from entity.user.getTargetId(). It is
        // read only after the target may have been stored above.
        long __assignedId = collect313311(cursor, entity.user_id, 3,
                0, null, 0, null,
                0, null, 0, null,
                __ID_userId, entity.user.getTargetId(),
                0, 0L, 0, 0L,
                0, 0, 0, 0,
                0, 0, 0, 0.0F,
                0, 0.0);
        // The assigned id goes into user_id, this row's own id. attachEntity then sets __boxStore,
        // which is transient and so is lost on Java serialization.
        entity.user_id = __assignedId;
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(FriendInfoBean entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
