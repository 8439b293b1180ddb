/*
 * Gathers the inputs for creating a chat group: name, members, description, coordinates, face
 * image, location, an organization id, big_id and a classify bean, each with a getter and setter.
 * It is Serializable, so a filled instance can go through Java serialization as a whole.
 */
package com.dradetix.android.entity.im;

import java.io.Serializable;

public class CreateChatGroupBean implements Serializable {

    private String groupname;
    /**
     * A single String, not a list, so how several members are packed into it is left to the code
     * that fills it.
     */
    private String members;
    private String desc;
    /**
     * Primitive doubles default to 0.0, so an unset position cannot be told apart from the point
     * 0,0; the same applies to longitude.
     */
    private double latitude;
    private double longitude;
    private String groupface;
    private String location;
    /**
     * Read and written through getOrg_id and setOrg_id, so the accessor names differ from this
     * field's name.
     */
    private int organize_id;
    private String big_id;
    /**
     * If ChatGroupClassifyBean does not implement Serializable, Java serialization of an instance
     * with a non-null classify throws NotSerializableException.
     */
    private ChatGroupClassifyBean classify;

    public String getBig_id() {
        return big_id;
    }

    public ChatGroupClassifyBean getClassify() {
        return classify;
    }

    public String getDesc() {
        return desc;
    }

    public String getGroupface() {
        return groupface;
    }

    public String getGroupname() {
        return groupname;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMembers() {
        return members;
    }

    public int getOrg_id() {
        return organize_id;
    }

    public void setBig_id(String big_id) {
        this.big_id = big_id;
    }

    public void setClassify(ChatGroupClassifyBean classify) {
        this.classify = classify;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGroupface(String groupface) {
        this.groupface = groupface;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public void setOrg_id(int organize_id) {
        this.organize_id = organize_id;
    }
}
