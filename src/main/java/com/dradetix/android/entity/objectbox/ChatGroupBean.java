/*
 * Holds one chat group's data, both as a Gson-mapped object and as an ObjectBox entity. Gson fills
 * the fields from JSON, and ChatGroupBeanCursor reads them through the getters when it stores a
 * row, then writes the assigned id back into key.
 */
package com.dradetix.android.entity.objectbox;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;

@Entity
public class ChatGroupBean {

    /**
     * ObjectBox id of this row, separate from the String id. It is 0 until the row is stored, and
     * each put replaces it with the assigned id.
     */
    public long key;

    private boolean em_ignore_notification;//是否免打扰
    /**
     * Gson fills id from any of the three JSON names, so responses that use chat_group_id,
     * im_group_id or id all map to this field.
     */
    @SerializedName(value = "chat_group_id", alternate = {"im_group_id", "id"})
    private String id;
    private String name;
    private String group_face;
    private int privacy;
    private int affiliations_count;
    private long owner;
    private int is_mute;


    public int getAffiliations_count() {
        return affiliations_count;
    }

    public String getGroup_face() {
        return group_face;
    }

    public String getId() {
        return id;
    }

    public int getIs_mute() {
        return is_mute;
    }

    public String getName() {
        return name;
    }

    public long getOwner() {
        return owner;
    }

    public int getPrivacy() {
        return privacy;
    }

    public boolean isEm_ignore_notification() {
        return em_ignore_notification;
    }

    public void setAffiliations_count(int affiliations_count) {
        this.affiliations_count = affiliations_count;
    }

    public void setEm_ignore_notification(boolean em_ignore_notification) {
        this.em_ignore_notification = em_ignore_notification;
    }

    public void setGroup_face(String group_face) {
        this.group_face = group_face;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_mute(int is_mute) {
        this.is_mute = is_mute;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(long owner) {
        this.owner = owner;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }
}
