/*
 * Describes one red-packet receipt record: receiver id and name, packet id, amount received, time
 * and currency. It implements both Parcelable and Serializable; the Parcel constructor and
 * writeToParcel use one field order, with a marker byte so that a null user_id survives the trip.
 */
package com.dradetix.android.entity.im;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RedPacketRecordListBean implements Parcelable, Serializable {

    private double recv_num;
    private Long user_id;
    private String user_name;
    private String hb_id;
    private long recv_time;
    private String currency;

    /**
     * Reads in the order writeToParcel writes: user_id marker and value, user_name, hb_id,
     * recv_num, recv_time, currency. A change on one side must be mirrored on the other, or later
     * fields get the wrong values.
     */
    protected RedPacketRecordListBean(Parcel in) {
        // Marker 0 means null with no long following; e.g. an id of 42 was written as marker 1
        // then 42.
        if (in.readByte() == 0) {
            user_id = null;
        } else {
            user_id = in.readLong();
        }
        user_name = in.readString();
        hb_id = in.readString();
        recv_num = in.readDouble();
        // recv_time is a primitive long written without a marker, so an unset time arrives as 0.
        recv_time = in.readLong();
        currency = in.readString();
    }

    /**
     * Android finds this public static field to rebuild instances from a Parcel; newArray gives
     * the framework arrays of the requested size.
     */
    public static final Creator<RedPacketRecordListBean> CREATOR = new Creator<RedPacketRecordListBean>() {
        @Override
        public RedPacketRecordListBean createFromParcel(Parcel in) {
            return new RedPacketRecordListBean(in);
        }

        @Override
        public RedPacketRecordListBean[] newArray(int size) {
            return new RedPacketRecordListBean[size];
        }
    };

    public String getCurrency() {
        return currency;
    }

    public String getHb_id() {
        return hb_id;
    }

    public double getRecv_num() {
        return recv_num;
    }

    public long getRecv_time() {
        return recv_time;
    }

    public Long getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setHb_id(String hb_id) {
        this.hb_id = hb_id;
    }

    public void setRecv_num(double recv_num) {
        this.recv_num = recv_num;
    }

    public void setRecv_time(long recv_time) {
        this.recv_time = recv_time;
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
        if (user_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(user_id);
        }
        dest.writeString(user_name);
        dest.writeString(hb_id);
        dest.writeDouble(recv_num);
        dest.writeLong(recv_time);
        dest.writeString(currency);
    }
}
