/*
 * Holds a summary of red-packet records: the total packet count, the total best-hand count and the
 * list of record entries, each with a getter and setter.
 */
package com.dradetix.android.entity.im;

import java.util.List;

public class RedPacketRecordBean {

    private int total_red_packet_count;
    private int total_best_hand_count;
    /**
     * Null until set, so callers should check it before iterating.
     */
    private List<RedPacketRecordListBean> data;

    public List<RedPacketRecordListBean> getData() {
        return data;
    }

    public int getTotal_best_hand_count() {
        return total_best_hand_count;
    }

    public int getTotal_red_packet_count() {
        return total_red_packet_count;
    }

    public void setData(List<RedPacketRecordListBean> data) {
        this.data = data;
    }

    public void setTotal_best_hand_count(int total_best_hand_count) {
        this.total_best_hand_count = total_best_hand_count;
    }

    public void setTotal_red_packet_count(int total_red_packet_count) {
        this.total_red_packet_count = total_red_packet_count;
    }
}
