/*
 * Holds an order id and the order number a user enters. The id is kept in receiving_id, although
 * the constructor and accessors call it order_id.
 */
package com.dradetix.android.entity.request;

/**
 *
 * 任务中心填写订单号
 */
public class TaskWriteOrderNumberRequest {

    private String receiving_id;
    private String out_trade_no;

    /**
     * order_number goes into out_trade_no; neither value is checked.
     */
    public TaskWriteOrderNumberRequest(String order_id, String order_number) {
        this.receiving_id = order_id;
        this.out_trade_no = order_number;
    }

    public String getOrder_id() {
        return receiving_id;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOrder_id(String order_id) {
        this.receiving_id = order_id;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
