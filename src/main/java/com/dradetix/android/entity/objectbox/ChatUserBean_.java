/*
 * Describes ChatUserBean to ObjectBox: entity id 3, four stored properties with id as the id
 * property, plus the id getter and the cursor factory that ChatUserBeanCursor relies on. Only id,
 * name, avatar and bio are listed, so select and anything inherited from EaseUser have no column.
 */
package com.dradetix.android.entity.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ChatUserBean_ implements EntityInfo<ChatUserBean> {

    public final static Class<ChatUserBean> __ENTITY_CLASS = ChatUserBean.class;

    public final static String __DB_NAME = "ChatUserBean";

    public final static int __ENTITY_ID = 3;

    public final static String __ENTITY_NAME = "ChatUserBean";

    public final static CursorFactory<ChatUserBean> __CURSOR_FACTORY = new ChatUserBeanCursor.Factory();

    final static ChatUserBeanIdGetter __ID_GETTER = new ChatUserBeanIdGetter();

    /**
     * Must stay above the Property fields, which take __INSTANCE, because static initializers run
     * in text order.
     */
    public final static ChatUserBean_ __INSTANCE = new ChatUserBean_();

    /**
     * id is the id property, as __ID_PROPERTY confirms, and its value is read through getId() by
     * the getter below.
     */
    public final static Property<ChatUserBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<ChatUserBean> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public final static Property<ChatUserBean> avatar = new Property<>(__INSTANCE, 2, 3, String.class, "avatar");

    public final static Property<ChatUserBean> bio = new Property<>(__INSTANCE, 3, 4, String.class, "bio");

    @SuppressWarnings("unchecked")
    public final static Property<ChatUserBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            avatar,
            bio
    };

    public final static Property<ChatUserBean> __ID_PROPERTY = id;

    @Override
    public Property<ChatUserBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<ChatUserBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ChatUserBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ChatUserBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ChatUserBean> getEntityClass() {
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
     * Uses getId() rather than the field, so this read and the cursor's write-back through setId
     * go through the same pair of accessors.
     */
    static final class ChatUserBeanIdGetter implements IdGetter<ChatUserBean> {
        @Override
        public long getId(ChatUserBean object) {
            return object.getId();
        }
    }

}
