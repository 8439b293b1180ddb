/*
 * Holds one ranked entry: identity, masked phone and avatar, counts and ranks for the direct and
 * task rankings, a predicted award and record timestamps. Every field is a String with a plain
 * getter and setter. Ranks and counts therefore compare as text unless parsed; in a string
 * comparison "10" sorts before "9".
 */
package com.dradetix.android.entity.reward;

public class RankItemBean {

    private String avatar;
    /**
     * create_time and update_time are stored exactly as received, with no parsing or validation
     * here.
     */
    private String create_time;
    private String direct_num;
    /**
     * direct_rank and task_rank are separate, so one entry can hold a different position in each
     * ranking.
     */
    private String direct_rank;
    /**
     * Both id and user_id are held, and nothing here links them, so neither can be derived from
     * the other.
     */
    private String id;
    private String name;
    private String phone_mask;
    /**
     * predict_award_num has the same name as the field in RankBean, which holds it for the
     * viewer's own entry.
     */
    private String predict_award_num;
    private String task_num;
    private String task_rank;
    private String update_time;
    private String user_id;

    public String getAvatar() {
        return avatar;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDirect_num() {
        return direct_num;
    }

    public String getDirect_rank() {
        return direct_rank;
    }

    public String getId() {
        return id;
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

    public String getTask_num() {
        return task_num;
    }

    public String getTask_rank() {
        return task_rank;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDirect_num(String direct_num) {
        this.direct_num = direct_num;
    }

    public void setDirect_rank(String direct_rank) {
        this.direct_rank = direct_rank;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setTask_num(String task_num) {
        this.task_num = task_num;
    }

    public void setTask_rank(String task_rank) {
        this.task_rank = task_rank;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
