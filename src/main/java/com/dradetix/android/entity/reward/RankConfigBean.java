/*
 * Holds settings for two rankings, direct and task, each with an end time and a pond value, all
 * kept as unparsed strings.
 */
package com.dradetix.android.entity.reward;

public class RankConfigBean {

    /**
     * End times stay as strings, so parsing, comparing or formatting them is left to the code that
     * reads them.
     */
    private String direct_end_time;
    private String direct_rank_pond;
    private String task_end_time;
    private String task_rank_pond;

    public String getDirect_end_time() {
        return direct_end_time;
    }

    public String getDirect_rank_pond() {
        return direct_rank_pond;
    }

    public String getTask_end_time() {
        return task_end_time;
    }

    public String getTask_rank_pond() {
        return task_rank_pond;
    }

    public void setDirect_end_time(String direct_end_time) {
        this.direct_end_time = direct_end_time;
    }

    public void setDirect_rank_pond(String direct_rank_pond) {
        this.direct_rank_pond = direct_rank_pond;
    }

    public void setTask_end_time(String task_end_time) {
        this.task_end_time = task_end_time;
    }

    public void setTask_rank_pond(String task_rank_pond) {
        this.task_rank_pond = task_rank_pond;
    }
}
