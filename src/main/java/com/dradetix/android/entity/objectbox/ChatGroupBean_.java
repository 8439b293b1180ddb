/*
 * Describes ChatGroupBean to ObjectBox: its entity id and names, one Property per stored field,
 * which property is the id, how to read that id from an object and which factory makes its
 * cursors. ChatGroupBeanCursor reads its property ids and its id getter from here.
 */
package com.dradetix.android.entity.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ChatGroupBean_ implements EntityInfo<ChatGroupBean> {

    public final static Class<ChatGroupBean> __ENTITY_CLASS = ChatGroupBean.class;

    public final static String __DB_NAME = "ChatGroupBean";

    public final static int __ENTITY_ID = 2;

    public final static String __ENTITY_NAME = "ChatGroupBean";

    public final static CursorFactory<ChatGroupBean> __CURSOR_FACTORY = new ChatGroupBeanCursor.Factory();

    final static ChatGroupBeanIdGetter __ID_GETTER = new ChatGroupBeanIdGetter();

    /**
     * Must come before the Property fields, because each of them takes __INSTANCE. Java runs
     * static initializers in text order, so moving this line below them would pass null.
     */
    public final static ChatGroupBean_ __INSTANCE = new ChatGroupBean_();

    /**
     * key is the id property, as __ID_PROPERTY confirms. The first two numbers are each property's
     * ordinal and its property id, and the ordinals match the positions in __ALL_PROPERTIES.
     */
    public final static Property<ChatGroupBean> key = new Property<>(__INSTANCE, 0, 1, long.class, "key", true, "key");

    public final static Property<ChatGroupBean> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<ChatGroupBean> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public final static Property<ChatGroupBean> group_face = new Property<>(__INSTANCE, 3, 4, String.class, "group_face");

    public final static Property<ChatGroupBean> affiliations_count = new Property<>(__INSTANCE, 4, 5, int.class, "affiliations_count");

    public final static Property<ChatGroupBean> owner = new Property<>(__INSTANCE, 5, 6, long.class, "owner");

    public final static Property<ChatGroupBean> em_ignore_notification = new Property<>(__INSTANCE, 6, 7, boolean.class, "em_ignore_notification");

    public final static Property<ChatGroupBean> is_mute = new Property<>(__INSTANCE, 7, 8, int.class, "is_mute");

    public final static Property<ChatGroupBean> privacy = new Property<>(__INSTANCE, 8, 9, int.class, "privacy");

    /**
     * Listed in ordinal order, from key at 0 to privacy at 8.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ChatGroupBean>[] __ALL_PROPERTIES = new Property[]{
            key,
            id,
            name,
            group_face,
            affiliations_count,
            owner,
            em_ignore_notification,
            is_mute,
            privacy
    };

    public final static Property<ChatGroupBean> __ID_PROPERTY = key;

    @Override
    public Property<ChatGroupBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<ChatGroupBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ChatGroupBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ChatGroupBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ChatGroupBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Reads the long key, not the String id field, so ObjectBox sees the same id that the cursor
     * writes back after put.
     */
    static final class ChatGroupBeanIdGetter implements IdGetter<ChatGroupBean> {
        @Override
        public long getId(ChatGroupBean object) {
            return object.key;
        }
    }

}
