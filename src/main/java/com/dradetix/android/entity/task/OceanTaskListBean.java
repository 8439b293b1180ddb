/*
 * Describes one task in a list as text and int fields, and derives how many places remain from the
 * total number and a textual real_count. real_count is the only value parsed on read, since number
 * and remain_number are already ints. The class implements Serializable, and every field is a
 * String or an int.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;

/**
 * 列表接口-返回数据
 */
public class OceanTaskListBean implements Serializable {

    private String id;
    private String description;
    private String title;
    private String good_price;
    private String img;
    private int number;
    private String create_time;
    private String award_number;
    private int remain_number;
    private String user_award_number;
    private String user_shop;

    private String real_count;

    /**
     * Any failure, including a null or non-numeric value, yields 0 and logs nothing.
     */
    public int getReal_count() {
        try {
            return Integer.parseInt(real_count);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setReal_count(String real_count) {
        this.real_count = real_count;
    }

    private String type_name;

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The getter is named getGoods_price, but it returns the good_price field.
     */
    public String getGoods_price() {
        return good_price;
    }

    public String getImg() {
        return img;
    }

    public int getNumber() {
        return number;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getAward_number() {
        return award_number;
    }

    public int getRemain_number() {
        return remain_number;
    }

    public String getUser_award_number() {
        return user_award_number;
    }

    /**
     * Computes number minus the parsed real_count and ignores remain_number. With number 10,
     * real_count "4" gives 6, an unparseable real_count counts as 0 and gives 10, and real_count
     * "12" gives -2, because no lower bound is applied.
     */
    public int getRealRemainNumber(){
        try {
            int totalCount = getNumber();

            int doneCount = getReal_count();
            return totalCount-doneCount;

        }catch (Exception e){
            e.printStackTrace();
        }

        return 0;
    }
    public String getUser_shop() {
        return user_shop;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setUser_award_number(String user_award_number) {
        this.user_award_number = user_award_number;
    }
}
