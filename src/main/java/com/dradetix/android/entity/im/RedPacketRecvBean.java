/*
 * Describes one user's share of a red packet: entry id, avatar, name, amount received, user id,
 * creation time, currency and whether that share was the best hand, each with a getter and setter.
 * It is Serializable, so it can go through Java serialization inside RedPacketBean's user_info
 * list.
 */
package com.dradetix.android.entity.im;

import java.io.Serializable;

public class RedPacketRecvBean implements Serializable {

    private Long id;
    private String avatar;
    private String name;
    /**
     * A double, so comparing two amounts with == can fail on rounding.
     */
    private double received_num;
    private Long user_id;
    private Long created_at;
    private String currency;
    private boolean is_best_hand;

    public String getAvatar() {
        return avatar;
    }

    public Long getCreated_at() {
        return created_at;
    }

    public String getCurrency() {
        return currency;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getReceived_num() {
        return received_num;
    }

    public Long getUser_id() {
        return user_id;
    }

    /**
     * Named isIs_best_hand because the field is is_best_hand and boolean getters take the is
     * prefix.
     */
    public boolean isIs_best_hand() {
        return is_best_hand;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIs_best_hand(boolean is_best_hand) {
        this.is_best_hand = is_best_hand;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReceived_num(double received_num) {
        this.received_num = received_num;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }
}
