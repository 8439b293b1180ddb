/*
 * Describes FriendInfoBean to ObjectBox and links it to ChatUserBean. user_id is the row's own id
 * and userId holds the target ChatUserBean's id. The RelationInfo user ties the two together, so
 * FriendInfoBean.user and FriendInfoBeanCursor.put can resolve and store the relation.
 */
package com.dradetix.android.entity.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class FriendInfoBean_ implements EntityInfo<FriendInfoBean> {

    public final static Class<FriendInfoBean> __ENTITY_CLASS = FriendInfoBean.class;

    public final static String __DB_NAME = "FriendInfoBean";

    public final static int __ENTITY_ID = 4;

    public final static String __ENTITY_NAME = "FriendInfoBean";

    public final static CursorFactory<FriendInfoBean> __CURSOR_FACTORY = new FriendInfoBeanCursor.Factory();

    final static FriendInfoBeanIdGetter __ID_GETTER = new FriendInfoBeanIdGetter();

    public final static FriendInfoBean_ __INSTANCE = new FriendInfoBean_();

    /**
     * user_id is this friend row's own id: the id getter reads it and put overwrites it. It is not
     * the column that points at the ChatUserBean.
     */
    public final static Property<FriendInfoBean> user_id = new Property<>(__INSTANCE, 0, 1, long.class, "user_id", true, "user_id");

    /**
     * userId has no field in FriendInfoBean; FriendInfoBeanCursor fills it from user.getTargetId()
     * on each put.
     */
    public final static Property<FriendInfoBean> userId = new Property<>(__INSTANCE, 1, 2, long.class, "userId", true);

    @SuppressWarnings("unchecked")
    public final static Property<FriendInfoBean>[] __ALL_PROPERTIES = new Property[]{
            user_id,
            userId
    };

    public final static Property<FriendInfoBean> __ID_PROPERTY = user_id;

    @Override
    public Property<FriendInfoBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<FriendInfoBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FriendInfoBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FriendInfoBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<FriendInfoBean> getEntityClass() {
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
     * Declared after __INSTANCE and userId, because static initializers run in text order and both
     * are passed in here. The ToOneGetter lets ObjectBox reach each entity's user field.
     */
    public final static RelationInfo<FriendInfoBean, ChatUserBean> user = new RelationInfo<>(__INSTANCE,
            ChatUserBean_.__INSTANCE, userId,
            new ToOneGetter<FriendInfoBean>() {
                @Override
                public ToOne<ChatUserBean> getToOne(FriendInfoBean entity) {
                    return entity.user;
                }
            });

    /**
     * Returns user_id, so the id ObjectBox tracks is the one put writes back.
     */
    static final class FriendInfoBeanIdGetter implements IdGetter<FriendInfoBean> {
        @Override
        public long getId(FriendInfoBean object) {
            return object.user_id;
        }
    }

}
