/*
 * Describes OceanAdvertListBean to the store: its names, entity id, one Property per column, the
 * cursor factory and an id getter. These are held in static fields and returned by the EntityInfo
 * methods of the single __INSTANCE. MyObjectBox.builder registers __INSTANCE, and
 * OceanAdvertListBeanCursor reads column ids from the Property fields, so the numbers here must
 * match MyObjectBox.
 */
package com.dradetix.android.entity.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity info and properties of {@link OceanAdvertListBean}.
 */
public final class OceanAdvertListBean_ implements EntityInfo<OceanAdvertListBean> {

    public static final String __ENTITY_NAME = "OceanAdvertListBean";

    /**
     * getDbName returns this value and getEntityName the one above; both equal the class's simple
     * name.
     */
    public static final String __DB_NAME = "OceanAdvertListBean";

    /**
     * Must equal the first argument of entityBuilder.id in
     * MyObjectBox.buildEntityOceanAdvertListBean, which is 5.
     */
    public static final int __ENTITY_ID = 5;

    public static final Class<OceanAdvertListBean> __ENTITY_CLASS = OceanAdvertListBean.class;

    public static final CursorFactory<OceanAdvertListBean> __CURSOR_FACTORY = new OceanAdvertListBeanCursor.Factory();

    /**
     * Shared with OceanAdvertListBeanCursor, whose ID_GETTER field points at this same object.
     */
    static final OceanAdvertListBeanIdGetter __ID_GETTER = new OceanAdvertListBeanIdGetter();

    /**
     * Must stay above the Property fields: they pass __INSTANCE while the class initializes, and a
     * field declared below them would still be null at that point.
     */
    public final static OceanAdvertListBean_ __INSTANCE = new OceanAdvertListBean_();

    /**
     * The second number is the position in __ALL_PROPERTIES (0 to 5). The third matches the number
     * given to propertyBuilder.id in MyObjectBox (1 to 6). Only id passes true.
     */
    public static final Property<OceanAdvertListBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<OceanAdvertListBean> space_id = new Property<>(__INSTANCE, 1, 2, long.class, "space_id");

    public static final Property<OceanAdvertListBean> space_name = new Property<>(__INSTANCE, 2, 3, String.class, "space_name");

    public static final Property<OceanAdvertListBean> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");

    public static final Property<OceanAdvertListBean> type = new Property<>(__INSTANCE, 4, 5, String.class, "type");

    public static final Property<OceanAdvertListBean> data = new Property<>(__INSTANCE, 5, 6, String.class, "data");

    @SuppressWarnings("unchecked")
    public static final Property<OceanAdvertListBean>[] __ALL_PROPERTIES = new Property[] {
            id,
            space_id,
            space_name,
            title,
            type,
            data
    };

    /**
     * The same object as __ALL_PROPERTIES[0].
     */
    public static final Property<OceanAdvertListBean> __ID_PROPERTY = id;
    
    @Override
    public Property<OceanAdvertListBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<OceanAdvertListBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<OceanAdvertListBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<OceanAdvertListBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<OceanAdvertListBean> getEntityClass() {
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
     * Reads the id through the entity's getter; it yields 0 for an object whose id was never set,
     * and the id that put stored after a write.
     */
    static final class OceanAdvertListBeanIdGetter implements IdGetter<OceanAdvertListBean> {
        @Override
        public long getId(OceanAdvertListBean object) {
            return object.getId();
        }
    }
}
