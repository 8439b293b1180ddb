/*
 * Writes ChatGroupBean objects into ObjectBox and hands the id lookup to ChatGroupBean_. Factory
 * creates one cursor per transaction, and put packs the entity's getter values into a single
 * collect313311 call, using property ids cached from ChatGroupBean_.
 */
package com.dradetix.android.entity.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link ChatGroupBean}. Implemented by ObjectBox.
 */
public final class ChatGroupBeanCursor extends Cursor<ChatGroupBean> {
    @Override
    public final long getId(ChatGroupBean entity) {
        return ID_GETTER.getId(entity);
    }

    static final class Factory implements CursorFactory<ChatGroupBean> {
        @Override
        public Cursor<ChatGroupBean> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ChatGroupBeanCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private static final ChatGroupBean_.ChatGroupBeanIdGetter ID_GETTER = ChatGroupBean_.__ID_GETTER;

    /**
     * Property ids come from ChatGroupBean_, so renumbering a property there changes which column
     * put writes, with no edit needed here.
     */
    private final static int __ID_id = ChatGroupBean_.id.id;
    private final static int __ID_name = ChatGroupBean_.name.id;
    private final static int __ID_group_face = ChatGroupBean_.group_face.id;
    private final static int __ID_affiliations_count = ChatGroupBean_.affiliations_count.id;
    private final static int __ID_owner = ChatGroupBean_.owner.id;
    private final static int __ID_em_ignore_notification = ChatGroupBean_.em_ignore_notification.id;
    private final static int __ID_is_mute = ChatGroupBean_.is_mute.id;
    private final static int __ID_privacy = ChatGroupBean_.privacy.id;

    public ChatGroupBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ChatGroupBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(ChatGroupBean entity) {
        String id = entity.getId();
        // A property id of 0 leaves that slot unwritten, so a null id is not stored. The same
        // holds for name and group_face below.
        int __id2 = id != null ? __ID_id : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String group_face = entity.getGroup_face();
        int __id4 = group_face != null ? __ID_group_face : 0;

        // Values sit in fixed slots by type: the strings come first, then one unused byte-array
        // slot. owner, affiliations_count and is_mute fill the long slots, and privacy and the
        // boolean, stored as 1 or 0, fill the int slots. A key of 0 makes ObjectBox assign a new
        // id.
        long __assignedId = collect313311(cursor, entity.key, 3,
                __id2, id,
                __id3, name,
                __id4, group_face,
                0, null, __ID_owner, entity.getOwner(),
                __ID_affiliations_count, entity.getAffiliations_count(),
                __ID_is_mute, entity.getIs_mute(),
                __ID_privacy, entity.getPrivacy(),
                __ID_em_ignore_notification, entity.isEm_ignore_notification() ? 1 : 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        entity.key = __assignedId;
        return __assignedId;
    }
}
