package com.dradetix.android.entity.objectbox;

import io.objectbox.d_2;
import io.objectbox.g_2;

public class MyObjectBox {

    /**
     * Adds ChatGroupBean and its nine properties. They are numbered 1 to 9 in declaration order,
     * each with its own long beside the number.
     */
    private static void buildEntityChatGroupBean(g_2 modelBuilder) {
        g_2.a_2 entityBuilder = modelBuilder.c("ChatGroupBean");
        // Entity numbers run 2 to 6 across the five builders. OceanAdvertListBean_ and
        // UPAdvertListBean_ repeat 5 and 6 as __ENTITY_ID, so the two places must stay equal.
        entityBuilder.e(2, 2848077205152693563L);
        // This pair repeats the one given to privacy, the highest-numbered property below. Adding
        // a property means raising this pair to the new property's values.
        entityBuilder.f(9, 9217656684348536688L);
        entityBuilder.d(1);
        g_2.b_2 propertyBuilder = entityBuilder.g("key", 6);
        propertyBuilder.d(1, 699328089235870384L);
        propertyBuilder.c(1);
        propertyBuilder = entityBuilder.g("id", 9);
        propertyBuilder.d(2, 1726096072911652676L);
        propertyBuilder.c(2080);
        // Pairs passed to e on a property are numbered across the whole model. This one takes 1
        // and FriendInfoBean.userId takes 2.
        propertyBuilder.e(1, 3897181710284668293L);
        propertyBuilder = entityBuilder.g("name", 9);
        propertyBuilder.d(3, 5248293217458337216L);
        propertyBuilder = entityBuilder.g("group_face", 9);
        propertyBuilder.d(4, 1776033779263468138L);
        propertyBuilder = entityBuilder.g("affiliations_count", 5);
        propertyBuilder.d(5, 4956980317503695277L);
        propertyBuilder.c(4);
        propertyBuilder = entityBuilder.g("owner", 6);
        propertyBuilder.d(6, 4884428785472000791L);
        propertyBuilder.c(4);
        propertyBuilder = entityBuilder.g("em_ignore_notification", 1);
        propertyBuilder.d(7, 6998628397330748646L);
        propertyBuilder.c(4);
        propertyBuilder = entityBuilder.g("is_mute", 5);
        propertyBuilder.d(8, 8907949932014814439L);
        propertyBuilder.c(4);
        propertyBuilder = entityBuilder.g("privacy", 5);
        propertyBuilder.d(9, 9217656684348536688L);
        propertyBuilder.c(4);
        entityBuilder.c();
    }

    private static void buildEntityChatUserBean(g_2 modelBuilder) {
        g_2.a_2 entityBuilder = modelBuilder.c("ChatUserBean");
        entityBuilder.e(3, 6425352414338565324L);
        // Repeats the pair of bio, property 4, which is the last one declared.
        entityBuilder.f(4, 2980655480769668090L);
        entityBuilder.d(1);
        g_2.b_2 propertyBuilder = entityBuilder.g("id", 6);
        propertyBuilder.d(1, 7485132355611662665L);
        propertyBuilder.c(129);
        propertyBuilder = entityBuilder.g("name", 9);
        propertyBuilder.d(2, 2577872518544279178L);
        propertyBuilder = entityBuilder.g("avatar", 9);
        propertyBuilder.d(3, 9153696398286099275L);
        propertyBuilder = entityBuilder.g("bio", 9);
        propertyBuilder.d(4, 2980655480769668090L);
        entityBuilder.c();
    }

    private static void buildEntityFriendInfoBean(g_2 modelBuilder) {
        g_2.a_2 entityBuilder = modelBuilder.c("FriendInfoBean");
        entityBuilder.e(4, 5474522360320985067L);
        // Repeats the pair of userId, property 2, which is the last one declared.
        entityBuilder.f(2, 9140522574495741290L);
        entityBuilder.d(1);
        g_2.b_2 propertyBuilder = entityBuilder.g("user_id", 6);
        propertyBuilder.d(1, 1945342424201157312L);
        propertyBuilder.c(129);
        // The relation names ChatUserBean as its target, and getModel builds ChatUserBean before
        // this entity.
        propertyBuilder = entityBuilder.i("userId", "ChatUserBean", "user", 11);
        propertyBuilder.d(2, 9140522574495741290L);
        propertyBuilder.c(1548);
        // This is the second pair of the kind set by e on a property. getModel repeats it as the
        // model-wide highest.
        propertyBuilder.e(2, 2201910728673453918L);
        entityBuilder.c();
    }

    private static void buildEntityOceanAdvertListBean(g_2 modelBuilder) {
        g_2.a_2 entityBuilder = modelBuilder.c("OceanAdvertListBean");
        entityBuilder.e(5, 8994172746484702890L);
        entityBuilder.f(6, 5774640132718651555L);
        entityBuilder.d(1);
        g_2.b_2 propertyBuilder = entityBuilder.g("id", 6);
        propertyBuilder.d(1, 965064998917835514L);
        propertyBuilder.c(129);
        propertyBuilder = entityBuilder.g("space_id", 6);
        propertyBuilder.d(2, 318722568593347524L);
        propertyBuilder.c(4);
        propertyBuilder = entityBuilder.g("space_name", 9);
        propertyBuilder.d(3, 7485589229624688343L);
        propertyBuilder = entityBuilder.g("title", 9);
        propertyBuilder.d(4, 6195622913527644147L);
        propertyBuilder = entityBuilder.g("type", 9);
        propertyBuilder.d(5, 646669101596747392L);
        propertyBuilder = entityBuilder.g("data", 9);
        propertyBuilder.d(6, 5774640132718651555L);
        entityBuilder.c();
    }

    private static void buildEntityUPAdvertListBean(g_2 modelBuilder) {
        g_2.a_2 entityBuilder = modelBuilder.c("UPAdvertListBean");
        entityBuilder.e(6, 1601454824556130970L);
        // Both advert entities repeat the pair of data, property 6, because data is last in each.
        entityBuilder.f(6, 1649146944897829817L);
        entityBuilder.d(1);
        g_2.b_2 propertyBuilder = entityBuilder.g("id", 6);
        propertyBuilder.d(1, 2987997948121094439L);
        propertyBuilder.c(129);
        propertyBuilder = entityBuilder.g("space_id", 6);
        propertyBuilder.d(2, 1534097754272728349L);
        propertyBuilder.c(4);
        propertyBuilder = entityBuilder.g("space_name", 9);
        propertyBuilder.d(3, 9215161321305510113L);
        propertyBuilder = entityBuilder.g("title", 9);
        propertyBuilder.d(4, 9012103907690082700L);
        propertyBuilder = entityBuilder.g("type", 9);
        propertyBuilder.d(5, 8693042139846779721L);
        propertyBuilder = entityBuilder.g("data", 9);
        propertyBuilder.d(6, 1649146944897829817L);
        entityBuilder.c();
    }

    /**
     * Creates a store builder for this model with all entity infos registered.
     */
    public static d_2 builder() {
        // The five entity infos registered here are the same five entities that getModel builds,
        // in a different order.
        d_2 builder = new d_2(getModel());
        builder.f(ChatGroupBean_.__INSTANCE);
        builder.f(OceanAdvertListBean_.__INSTANCE);
        builder.f(ChatUserBean_.__INSTANCE);
        builder.f(UPAdvertListBean_.__INSTANCE);
        builder.f(FriendInfoBean_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        g_2 modelBuilder = new g_2();
        // Repeats the pair of UPAdvertListBean, which has the highest entity number (6).
        modelBuilder.d(6, 1601454824556130970L);
        // Repeats the pair that FriendInfoBean.userId passes to e, the highest of those (2).
        modelBuilder.e(2, 2201910728673453918L);
        modelBuilder.f(0, 0L);
        // Each build call finishes its entity before the next one starts.
        buildEntityChatGroupBean(modelBuilder);
        buildEntityOceanAdvertListBean(modelBuilder);
        buildEntityChatUserBean(modelBuilder);
        buildEntityUPAdvertListBean(modelBuilder);
        buildEntityFriendInfoBean(modelBuilder);
        return modelBuilder.a();
    }
}
