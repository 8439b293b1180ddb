/*
 * Holds a ranking result as plain strings. It carries fields for the viewer's own entry, such as
 * my_rank, name, masked phone and predicted award, and the list of ranked entries as RankItemBean
 * objects. Rank and award values must be parsed by whoever reads them.
 */
package com.dradetix.android.entity.reward;

import java.util.List;

public class RankBean {

    private String avatar;
    /**
     * my_rank is a String, so it can hold any text the response supplies and is never checked as a
     * number here.
     */
    private String my_rank;
    private String name;
    private String phone_mask;
    private String predict_award_num;
    /**
     * list stays null until set, and getList returns this same reference, so changes a caller
     * makes to the list show up in this bean.
     */
    private List<RankItemBean> list;

    public String getAvatar() {
        return avatar;
    }

    public List<RankItemBean> getList() {
        return list;
    }

    public String getMy_rank() {
        return my_rank;
    }

    public String getName() {
        return name;
    }

    public String getPhone_mask() {
        return phone_mask;
    }

    public String getPredict_award_num() {
        return predict_award_num;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setList(List<RankItemBean> list) {
        this.list = list;
    }

    public void setMy_rank(String my_rank) {
        this.my_rank = my_rank;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone_mask(String phone_mask) {
        this.phone_mask = phone_mask;
    }

    public void setPredict_award_num(String predict_award_num) {
        this.predict_award_num = predict_award_num;
    }
}
