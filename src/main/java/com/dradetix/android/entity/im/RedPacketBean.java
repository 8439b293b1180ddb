/*
 * Describes a red packet: sender, title, amount, count, currency, whether it was received and a
 * receive record made of a count and per-user entries. fromMessage rebuilds one with Gson from the
 * JSON in a chat message's ts_red_packet_info attribute; the other members are plain getters and
 * setters.
 */
package com.dradetix.android.entity.im;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

import java.io.Serializable;
import java.util.List;

public class RedPacketBean implements Serializable {

    private String message;
    /**
     * Boxed Long, so a missing value stays null; unboxing it into a long without a check throws
     * NullPointerException.
     */
    private Long created_at;
    private String user_name;
    private String hb_title;
    /**
     * A double, so sums of amounts can show binary rounding; e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double hb_money;
    private Long user_id;
    private int hb_num;
    private String hb_id;
    private String hb_currency;
    private String user_avatar;
    /**
     * Kept as a String, unlike created_at, and never parsed here.
     */
    private String get_sum_time;
    private boolean is_recv;

    //领取记录
    private int recv_num;
    /**
     * RedPacketRecvBean is Serializable, so this list goes through Java serialization with the
     * packet as long as the list implementation is serializable too.
     */
    private List<RedPacketRecvBean> user_info;

    /**
     * Returns null after printing the stack trace when reading the attribute throws
     * HyphenateException, and Gson also returns null for a null string, so callers must check the
     * result. Other exceptions, such as JsonSyntaxException for malformed JSON, are not caught and
     * reach the caller.
     */
    public static RedPacketBean fromMessage(EMMessage message) {
        try {
            // A new Gson is built on each call; no SerializedName is used, so the JSON keys must
            // match these field names exactly.
            return new Gson().fromJson(message.getStringAttribute("ts_red_packet_info"), RedPacketBean.class);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Long getCreated_at() {
        return created_at;
    }

    public String getGet_sum_time() {
        return get_sum_time;
    }

    public String getHb_currency() {
        return hb_currency;
    }

    public String getHb_id() {
        return hb_id;
    }

    public double getHb_money() {
        return hb_money;
    }

    public int getHb_num() {
        return hb_num;
    }

    public String getHb_title() {
        return hb_title;
    }

    public String getMessage() {
        return message;
    }

    public int getRecv_num() {
        return recv_num;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public Long getUser_id() {
        return user_id;
    }

    public List<RedPacketRecvBean> getUser_info() {
        return user_info;
    }

    public String getUser_name() {
        return user_name;
    }

    public boolean isIs_recv() {
        return is_recv;
    }

    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
    }

    public void setGet_sum_time(String get_sum_time) {
        this.get_sum_time = get_sum_time;
    }

    public void setHb_currency(String hb_currency) {
        this.hb_currency = hb_currency;
    }

    public void setHb_id(String hb_id) {
        this.hb_id = hb_id;
    }

    public void setHb_money(double hb_money) {
        this.hb_money = hb_money;
    }

    public void setHb_num(int hb_num) {
        this.hb_num = hb_num;
    }

    public void setHb_title(String hb_title) {
        this.hb_title = hb_title;
    }

    public void setIs_recv(boolean is_recv) {
        this.is_recv = is_recv;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRecv_num(int recv_num) {
        this.recv_num = recv_num;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public void setUser_info(List<RedPacketRecvBean> user_info) {
        this.user_info = user_info;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
