/*
 * Keeps per-task flags as "1"/"0" strings and maps them to booleans. hasCollect and hasTakenOrder
 * test for "1", and the boolean setters write "1" or "0" back.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;

public class TaskStatusBean implements Serializable {
    private String is_order;
    private String order_status;
    private String p_user_id;
    private String receiving_id;
    private String is_collect;

    public String getIs_order() {
        return is_order;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getP_user_id() {
        return p_user_id;
    }

    public String getReceiving_id() {
        return receiving_id;
    }

    /**
     * Only the exact string "1" counts, so null, "0", "true" or " 1" give false. Calling equals on
     * the literal avoids a null check.
     */
    public boolean hasCollect() {
        return "1".equals(is_collect);
    }

    public boolean hasTakenOrder() {
        return "1".equals(is_order);
    }

    public void setHasCollect(boolean hasCollect) {
        is_collect = hasCollect ? "1" : "0";
    }

    public void setHasTakenOrder(boolean hasTakenOrder) {
        is_order = hasTakenOrder ? "1" : "0";
    }

    /**
     * Writes the same field as setHasTakenOrder but accepts any string; hasTakenOrder still reads
     * only "1" as true.
     */
    public void setIs_order(String is_order) {
        this.is_order = is_order;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }

    public void setReceiving_id(String receiving_id) {
        this.receiving_id = receiving_id;
    }
}
