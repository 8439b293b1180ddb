/*
 * Carries a red-packet receipt notice: packet id, sender id and name, receiver id and name, and a
 * group id. It implements both Parcelable and Serializable. The Parcel constructor and
 * writeToParcel must read and write the fields in the same order, and CREATOR rebuilds instances
 * from a Parcel through that constructor.
 */
package com.dradetix.android.entity.im;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RedPacketNotifyBean implements Parcelable, Serializable {

    private String hb_id;
    private Long user_id;
    private String user_name;
    private Long recv_user_id;
    private String recv_user_name;
    private String receive_im_group_id;

    /**
     * Protected, so outside its package and subclasses, instances come from CREATOR. Fields are
     * read in exactly the order writeToParcel writes them; reordering one side without the other
     * shifts every later value.
     */
    protected RedPacketNotifyBean(Parcel in) {
        hb_id = in.readString();
        // A zero marker byte means the Long was null and no long follows; any other marker means a
        // long follows.
        if (in.readByte() == 0) {
            user_id = null;
        } else {
            user_id = in.readLong();
        }
        user_name = in.readString();
        if (in.readByte() == 0) {
            recv_user_id = null;
        } else {
            recv_user_id = in.readLong();
        }
        recv_user_name = in.readString();
        receive_im_group_id = in.readString();
    }

    /**
     * Required by Parcelable: Android looks up this public static field to rebuild instances, so
     * its name and modifiers cannot change.
     */
    public static final Creator<RedPacketNotifyBean> CREATOR = new Creator<RedPacketNotifyBean>() {
        @Override
        public RedPacketNotifyBean createFromParcel(Parcel in) {
            return new RedPacketNotifyBean(in);
        }

        @Override
        public RedPacketNotifyBean[] newArray(int size) {
            return new RedPacketNotifyBean[size];
        }
    };

    public String getHb_id() {
        return hb_id;
    }

    public String getReceive_im_group_id() {
        return receive_im_group_id;
    }

    public Long getRecv_user_id() {
        return recv_user_id;
    }

    public String getRecv_user_name() {
        return recv_user_name;
    }

    public Long getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setHb_id(String hb_id) {
        this.hb_id = hb_id;
    }

    public void setReceive_im_group_id(String receive_im_group_id) {
        this.receive_im_group_id = receive_im_group_id;
    }

    public void setRecv_user_id(Long recv_user_id) {
        this.recv_user_id = recv_user_id;
    }

    public void setRecv_user_name(String recv_user_name) {
        this.recv_user_name = recv_user_name;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hb_id);
        // Writes marker 0 and nothing else for a null id, or marker 1 followed by the value; e.g.
        // user_id 42 is written as 1 then 42.
        if (user_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(user_id);
        }
        dest.writeString(user_name);
        if (recv_user_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(recv_user_id);
        }
        dest.writeString(recv_user_name);
        dest.writeString(receive_im_group_id);
    }
}
