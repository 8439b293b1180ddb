/*
 * Plain holder for one team ranking row: every field, counts and ranks included, is a String, and
 * each setter stores its argument unchanged with no parsing or checks.
 */
package com.dradetix.android.entity.team;

public class TeamRankItemBean {

    private String create_time;
    /**
     * Counts are text, so comparing them as strings misorders them: "10" sorts before "9". Parse
     * first, and note that Integer.parseInt throws on null or non-digit text.
     */
    private String direct_num;
    /**
     * Rank is also text, and nothing here checks it against direct_num or keeps the two in step.
     */
    private String direct_rank;
    private String id;
    /**
     * Stored exactly as given; this class applies no masking or formatting of its own.
     */
    private String phone_mask;
    private String task_num;
    private String task_rank;
    private String update_time;
    private String user_id;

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

    public String getPhone_mask() {
        return phone_mask;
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

    public void setPhone_mask(String phone_mask) {
        this.phone_mask = phone_mask;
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
