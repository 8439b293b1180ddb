/*
 * Writes UPAdvertListBean objects in the same two steps as OceanAdvertListBeanCursor. The
 * difference is that data is an ImageAdvert, which this cursor turns into a database value with
 * ImageAdvertCovert before writing it in the last String slot. Column ids come from
 * UPAdvertListBean_, and the id the store returns is set back on the entity.
 */
package com.dradetix.android.entity.objectbox;

import com.dradetix.android.entity.advert.ImageAdvert;
import com.dradetix.android.entity.objectbox.convert.ImageAdvertCovert;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * CAUTION: Generated code; do not modify except you know what you are doing.
 */
public final class UPAdvertListBeanCursor extends Cursor<UPAdvertListBean> {
    private static final UPAdvertListBean_.UPAdvertListBeanIdGetter ID_GETTER = UPAdvertListBean_.__ID_GETTER;


    /** Internal usage only. */
    static final class Factory implements CursorFactory<UPAdvertListBean> {
        @Override
        public Cursor<UPAdvertListBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UPAdvertListBeanCursor(tx, cursor, boxStore);
        }
    }
    private final static int __ID_space_id = UPAdvertListBean_.space_id.id;
    private final static int __ID_space_name = UPAdvertListBean_.space_name.id;
    private final static int __ID_title = UPAdvertListBean_.title.id;
    private final static int __ID_type = UPAdvertListBean_.type.id;
    private final static int __ID_data = UPAdvertListBean_.data.id;

    /**
     * One converter per cursor instance; put calls it only when data is not null.
     */
    private final ImageAdvertCovert dataConverter = new ImageAdvertCovert();

    public UPAdvertListBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UPAdvertListBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UPAdvertListBean entity) {
        return ID_GETTER.getId(entity);
    }

    /** Writes the entity; null values are skipped by passing property id 0. */
    @Override
    public final long put(UPAdvertListBean entity) {
        String space_name = entity.getSpace_name();
        int __id2 = space_name != null ? __ID_space_name : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String type = entity.getType();
        int __id4 = type != null ? __ID_type : 0;
        ImageAdvert data = entity.getData();
        int __id5 = data != null ? __ID_data : 0;

        // __id5 doubles as the null check: a null ImageAdvert gives 0, so the converter is not
        // called and null is passed as the value. Otherwise convertToDatabaseValue's result fills
        // the slot that holds a plain String in OceanAdvertListBeanCursor.
        collect400000(cursor, 0, 1, __id2, space_name, __id3, title, __id4, type, __id5, __id5 != 0 ? dataConverter.convertToDatabaseValue(data) : null);

         // Same second call as for OceanAdvertListBean: the real id and space_id, with the return
         // value becoming the id.
         long __idAndFlags = collect004000(cursor, entity.getId(), 2, __ID_space_id, entity.getSpace_id(), 0, 0, 0, 0, 0, 0);

        entity.setId(__idAndFlags);

        return __idAndFlags;
    }
}
