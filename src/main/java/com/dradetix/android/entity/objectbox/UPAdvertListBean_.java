/*
 * Describes UPAdvertListBean to the store through static fields returned by the EntityInfo methods
 * of __INSTANCE, which MyObjectBox.builder registers. It differs from OceanAdvertListBean_ only in
 * its names, its entity id 6 and its data Property. That Property carries a converter, so the
 * entity field holds an ImageAdvert while the store keeps a String.
 */
package com.dradetix.android.entity.objectbox;

import com.dradetix.android.entity.advert.ImageAdvert;
import com.dradetix.android.entity.objectbox.convert.ImageAdvertCovert;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity info and properties of {@link UPAdvertListBean}.
 */
public final class UPAdvertListBean_ implements EntityInfo<UPAdvertListBean> {

    public static final String __ENTITY_NAME = "UPAdvertListBean";

    public static final String __DB_NAME = "UPAdvertListBean";

    /**
     * Must equal the first argument of entityBuilder.id in MyObjectBox.buildEntityUPAdvertListBean,
     * which is 6.
     */
    public static final int __ENTITY_ID = 6;

    public static final Class<UPAdvertListBean> __ENTITY_CLASS = UPAdvertListBean.class;

    public static final CursorFactory<UPAdvertListBean> __CURSOR_FACTORY = new UPAdvertListBeanCursor.Factory();

    /**
     * Also used by UPAdvertListBeanCursor as its ID_GETTER.
     */
    static final UPAdvertListBeanIdGetter __ID_GETTER = new UPAdvertListBeanIdGetter();

    /**
     * Declared before the Property fields, which pass it while the class initializes; if it were
     * moved below them, it would still be null there.
     */
    public final static UPAdvertListBean_ __INSTANCE = new UPAdvertListBean_();

    /**
     * The second number is the position in __ALL_PROPERTIES (0 to 5). The third matches
     * propertyBuilder.id in MyObjectBox (1 to 6). Only id passes true.
     */
    public static final Property<UPAdvertListBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<UPAdvertListBean> space_id = new Property<>(__INSTANCE, 1, 2, long.class, "space_id");

    public static final Property<UPAdvertListBean> space_name = new Property<>(__INSTANCE, 2, 3, String.class, "space_name");

    public static final Property<UPAdvertListBean> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");

    public static final Property<UPAdvertListBean> type = new Property<>(__INSTANCE, 4, 5, String.class, "type");

    /**
     * Declares the stored type as String and names ImageAdvertCovert, with ImageAdvert as the
     * entity-side type. UPAdvertListBeanCursor.put creates its own ImageAdvertCovert and calls
     * convertToDatabaseValue before writing.
     */
    public static final Property<UPAdvertListBean> data = new Property<>(__INSTANCE, 5, 6, String.class, "data", false, "data", ImageAdvertCovert.class, ImageAdvert.class);

    @SuppressWarnings("unchecked")
    public static final Property<UPAdvertListBean>[] __ALL_PROPERTIES = new Property[] {
            id,
            space_id,
            space_name,
            title,
            type,
            data
    };

    public static final Property<UPAdvertListBean> __ID_PROPERTY = id;
    
    @Override
    public Property<UPAdvertListBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<UPAdvertListBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<UPAdvertListBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<UPAdvertListBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<UPAdvertListBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id via the entity's getter; after a write it returns the value
     * UPAdvertListBeanCursor.put set.
     */
    static final class UPAdvertListBeanIdGetter implements IdGetter<UPAdvertListBean> {
        @Override
        public long getId(UPAdvertListBean object) {
            return object.getId();
        }
    }
}
