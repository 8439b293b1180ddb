/*
 * Holds a compact task entry for lists, either filled field by field or copied from a
 * TaskDetailsForGoodsBean by the second constructor. number and remain_number are stored as ints.
 * real_count stays a string that is parsed on demand, and getRealRemainNumber subtracts it from
 * number.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;

public class TaskListBean implements Serializable {
    private String id;

    private String title;

    private int number;

    private String real_count;

    private int remain_number;

    private String award_number;

    private String user_award_number;

    private String description;

    private String create_time;

    private String img;

    private String type_name;

    private String good_price;

    private String user_shop;

    public TaskListBean() {
    }

    /**
     * Copies the id, title, counts, awards, description, time and price. number and remain_number
     * arrive already parsed, so bad source text becomes 0. Only the first image's img value is
     * kept, and only when the list is non-null and non-empty; otherwise img stays null. type_name
     * takes the task_type value. real_count is not copied, so getRealRemainNumber equals number
     * until setReal_count is called: number 10 gives 10.
     */
    public TaskListBean(TaskDetailsForGoodsBean taskDetailsForGoodsBean) {
        id = taskDetailsForGoodsBean.getId();
        title = taskDetailsForGoodsBean.getTitle();
        number = taskDetailsForGoodsBean.getNumber();
        remain_number = taskDetailsForGoodsBean.getRemain_number();
        award_number = taskDetailsForGoodsBean.getAward_number();
        user_award_number = taskDetailsForGoodsBean.getUser_award_number();
        description = taskDetailsForGoodsBean.getDescription();
        create_time = taskDetailsForGoodsBean.getCreate_time();
        if (taskDetailsForGoodsBean.getImg() != null && taskDetailsForGoodsBean.getImg().size() > 0) {
            img = taskDetailsForGoodsBean.getImg().get(0).getImg();
        }
        type_name = taskDetailsForGoodsBean.getTask_type();
        good_price = taskDetailsForGoodsBean.getGood_price();
    }

    public String getAward_number() {
        return award_number;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDescription() {
        return description;
    }

    public String getGoods_price() {
        return good_price;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Parses real_count on each call; null or non-numeric text gives 0.
     */
    public int getReal_count() {
        try {
            return Integer.parseInt(real_count);
        } catch (Exception e) {
            return 0;
        }
    }

    public int getRemain_number() {
        return remain_number;
    }

    public String getTitle() {
        return title;
    }

    public String getType_name() {
        return type_name;
    }

    public String getUser_award_number() {
        return user_award_number;
    }

    public String getUser_shop() {
        return user_shop;
    }

    /**
     * Returns number minus the parsed real_count: 10 and "4" give 6. There is no clamp, so 2 and
     * "5" give -3.
     */
    public int getRealRemainNumber() {
        try {
            return getNumber() - getReal_count();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setReal_count(String real_count) {
        this.real_count = real_count;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setUser_award_number(String user_award_number) {
        this.user_award_number = user_award_number;
    }
}
