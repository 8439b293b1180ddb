package com.dradetix.android.entity.task;

/**
 * The edit form of a published task: the publish form's fields plus the order being changed. It
 * is posted as the JSON body of taskUpdate.
 */
public class UpdateTaskBean extends PublishTaskBean {
    private String order_id;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
