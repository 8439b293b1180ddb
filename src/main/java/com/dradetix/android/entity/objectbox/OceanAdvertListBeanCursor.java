/*
 * Writes OceanAdvertListBean objects for the store. The Factory creates a cursor bound to a given
 * transaction. put sends the four String columns in one call and the id and space_id in a second,
 * then stores the returned id back on the entity. Column ids come from OceanAdvertListBean_, so
 * both classes must agree.
 */
package com.dradetix.android.entity.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * CAUTION: Generated code; do not modify except you know what you are doing.
 */
public final class OceanAdvertListBeanCursor extends Cursor<OceanAdvertListBean> {
    private static final OceanAdvertListBean_.OceanAdvertListBeanIdGetter ID_GETTER = OceanAdvertListBean_.__ID_GETTER;


    /** Internal usage only. */
    static final class Factory implements CursorFactory<OceanAdvertListBean> {
        @Override
        public Cursor<OceanAdvertListBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OceanAdvertListBeanCursor(tx, cursor, boxStore);
        }
    }
    /**
     * Read from the Property fields of OceanAdvertListBean_ when the class loads; for example,
     * __ID_space_name is 3, the number MyObjectBox also gives space_name.
     */
    private final static int __ID_space_id = OceanAdvertListBean_.space_id.id;
    private final static int __ID_space_name = OceanAdvertListBean_.space_name.id;
    private final static int __ID_title = OceanAdvertListBean_.title.id;
    private final static int __ID_type = OceanAdvertListBean_.type.id;
    private final static int __ID_data = OceanAdvertListBean_.data.id;


    public OceanAdvertListBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OceanAdvertListBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(OceanAdvertListBean entity) {
        return ID_GETTER.getId(entity);
    }

    /** Writes the entity; null strings are skipped by passing property id 0. */
    @Override
    public final long put(OceanAdvertListBean entity) {
        String space_name = entity.getSpace_name();
        int __id2 = space_name != null ? __ID_space_name : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String type = entity.getType();
        int __id4 = type != null ? __ID_type : 0;
        String data = entity.getData();
        int __id5 = data != null ? __ID_data : 0;

        // The String columns go first, with 0 in place of the entity id; this call's result is not
        // used.
        collect400000(cursor, 0, 1, __id2, space_name, __id3, title, __id4, type, __id5, data);

         // Passes the real id and space_id, the only long column besides id; the zeros fill slots
         // this entity has no columns for. Its return value becomes the id.
         long __idAndFlags = collect004000(cursor, entity.getId(), 2, __ID_space_id, entity.getSpace_id(), 0, 0, 0, 0, 0, 0);

        // Writes the returned id back, so later getId calls on this object, including those in a
        // later put, see it.
        entity.setId(__idAndFlags);

        return __idAndFlags;
    }
}
