/*
 * Declares the database schema for five entity types and hands it, with each entity's info object,
 * to a BoxStoreBuilder. getModel first sets the model-wide highest entity and index id pairs, then
 * calls one build method per entity. Each build method registers the entity's id pair, its highest
 * property id pair and each property with a type code, an id pair and sometimes flags, then ends
 * with entityDone. builder() turns that model into bytes and registers the entity infos, whose
 * entity and property ids have to equal the numbers given here.
 */
package com.dradetix.android.entity.objectbox;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    /**
     * Declares ChatGroupBean as entity 2. The lastPropertyId pair equals the pair given to
     * privacy, its ninth and final property; each build method keeps this match between
     * lastPropertyId and its last property.
     */
    private static void buildEntityChatGroupBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ChatGroupBean");
        entityBuilder.id(2, 2848077205152693563L);
        entityBuilder.lastPropertyId(9, 9217656684348536688L);
        entityBuilder.flags(1);
        // Each id, flags or indexId call applies to the builder most recently returned by
        // entityBuilder.property, so these calls must stay directly after the property they
        // describe. Property ids restart at 1 in every entity, unlike entity and index ids.
        ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("key", 6);
        propertyBuilder.id(1, 699328089235870384L);
        propertyBuilder.flags(1);
        propertyBuilder = entityBuilder.property("id", 9);
        propertyBuilder.id(2, 1726096072911652676L);
        propertyBuilder.flags(2080);
        // Pairs passed to indexId are numbered across the whole model. This one takes 1 and
        // FriendInfoBean.userId takes 2.
        propertyBuilder.indexId(1, 3897181710284668293L);
        propertyBuilder = entityBuilder.property("name", 9);
        propertyBuilder.id(3, 5248293217458337216L);
        propertyBuilder = entityBuilder.property("group_face", 9);
        propertyBuilder.id(4, 1776033779263468138L);
        propertyBuilder = entityBuilder.property("affiliations_count", 5);
        propertyBuilder.id(5, 4956980317503695277L);
        propertyBuilder.flags(4);
        propertyBuilder = entityBuilder.property("owner", 6);
        propertyBuilder.id(6, 4884428785472000791L);
        propertyBuilder.flags(4);
        propertyBuilder = entityBuilder.property("em_ignore_notification", 1);
        propertyBuilder.id(7, 6998628397330748646L);
        propertyBuilder.flags(4);
        propertyBuilder = entityBuilder.property("is_mute", 5);
        propertyBuilder.id(8, 8907949932014814439L);
        propertyBuilder.flags(4);
        propertyBuilder = entityBuilder.property("privacy", 5);
        propertyBuilder.id(9, 9217656684348536688L);
        propertyBuilder.flags(4);
        // Closes ChatGroupBean before getModel moves on to the next entity.
        entityBuilder.entityDone();
    }

    /**
     * Declares ChatUserBean as entity 3 with four properties; FriendInfoBean's userId property
     * names this entity as its target.
     */
    private static void buildEntityChatUserBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ChatUserBean");
        entityBuilder.id(3, 6425352414338565324L);
        entityBuilder.lastPropertyId(4, 2980655480769668090L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 7485132355611662665L);
        propertyBuilder.flags(129);
        propertyBuilder = entityBuilder.property("name", 9);
        propertyBuilder.id(2, 2577872518544279178L);
        propertyBuilder = entityBuilder.property("avatar", 9);
        propertyBuilder.id(3, 9153696398286099275L);
        propertyBuilder = entityBuilder.property("bio", 9);
        propertyBuilder.id(4, 2980655480769668090L);
        entityBuilder.entityDone();
    }

    private static void buildEntityFriendInfoBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FriendInfoBean");
        entityBuilder.id(4, 5474522360320985067L);
        entityBuilder.lastPropertyId(2, 9140522574495741290L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("user_id", 6);
        propertyBuilder.id(1, 1945342424201157312L);
        propertyBuilder.flags(129);
        // Unlike every other property here, userId is declared with a target entity name,
        // ChatUserBean, and the extra name user.
        propertyBuilder = entityBuilder.property("userId", "ChatUserBean", "user", 11);
        propertyBuilder.id(2, 9140522574495741290L);
        propertyBuilder.flags(1548);
        // This is the second pair set by indexId. getModel repeats it as the model-wide highest.
        propertyBuilder.indexId(2, 2201910728673453918L);
        entityBuilder.entityDone();
    }

    /**
     * Declares OceanAdvertListBean as entity 5. Its six properties match the Property fields of
     * OceanAdvertListBean_ in order and number: 1 is id, 2 is space_id and 6 is data.
     */
    private static void buildEntityOceanAdvertListBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OceanAdvertListBean");
        entityBuilder.id(5, 8994172746484702890L);
        entityBuilder.lastPropertyId(6, 5774640132718651555L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 965064998917835514L);
        propertyBuilder.flags(129);
        propertyBuilder = entityBuilder.property("space_id", 6);
        propertyBuilder.id(2, 318722568593347524L);
        propertyBuilder.flags(4);
        propertyBuilder = entityBuilder.property("space_name", 9);
        propertyBuilder.id(3, 7485589229624688343L);
        propertyBuilder = entityBuilder.property("title", 9);
        propertyBuilder.id(4, 6195622913527644147L);
        propertyBuilder = entityBuilder.property("type", 9);
        propertyBuilder.id(5, 646669101596747392L);
        propertyBuilder = entityBuilder.property("data", 9);
        propertyBuilder.id(6, 5774640132718651555L);
        entityBuilder.entityDone();
    }

    /**
     * Declares UPAdvertListBean as entity 6, the highest entity id, so getModel's lastEntityId
     * repeats this pair. Names, type codes and flags copy OceanAdvertListBean's; only the long
     * halves of the pairs differ. data gets the same type code as the String columns because
     * UPAdvertListBean_ stores it as a String through ImageAdvertCovert.
     */
    private static void buildEntityUPAdvertListBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UPAdvertListBean");
        entityBuilder.id(6, 1601454824556130970L);
        entityBuilder.lastPropertyId(6, 1649146944897829817L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 2987997948121094439L);
        propertyBuilder.flags(129);
        propertyBuilder = entityBuilder.property("space_id", 6);
        propertyBuilder.id(2, 1534097754272728349L);
        propertyBuilder.flags(4);
        propertyBuilder = entityBuilder.property("space_name", 9);
        propertyBuilder.id(3, 9215161321305510113L);
        propertyBuilder = entityBuilder.property("title", 9);
        propertyBuilder.id(4, 9012103907690082700L);
        propertyBuilder = entityBuilder.property("type", 9);
        propertyBuilder.id(5, 8693042139846779721L);
        propertyBuilder = entityBuilder.property("data", 9);
        propertyBuilder.id(6, 1649146944897829817L);
        entityBuilder.entityDone();
    }

    /**
     * Creates a store builder for this model with all entity infos registered.
     */
    public static BoxStoreBuilder builder() {
        // getModel runs here, so the schema bytes are built anew on each builder() call. Each
        // registered __INSTANCE reports an entity id that must equal the one in getModel, for
        // example 5 from OceanAdvertListBean_.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(ChatGroupBean_.__INSTANCE);
        builder.entity(OceanAdvertListBean_.__INSTANCE);
        builder.entity(ChatUserBean_.__INSTANCE);
        builder.entity(UPAdvertListBean_.__INSTANCE);
        builder.entity(FriendInfoBean_.__INSTANCE);
        return builder;
    }

    /**
     * Sets the model-wide highest ids first, then adds the entities in a fixed order that is not
     * their id order (2, 5, 3, 6, 4), and build returns the result as bytes.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        modelBuilder.lastEntityId(6, 1601454824556130970L);
        // Repeats the pair that FriendInfoBean.userId passes to indexId, the highest of those (2).
        modelBuilder.lastIndexId(2, 2201910728673453918L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityChatGroupBean(modelBuilder);
        buildEntityOceanAdvertListBean(modelBuilder);
        buildEntityChatUserBean(modelBuilder);
        buildEntityUPAdvertListBean(modelBuilder);
        buildEntityFriendInfoBean(modelBuilder);
        return modelBuilder.build();
    }
}
