/*
 * Holds a team summary: the current grade, direct invite counts split by certification, the team
 * size, what the next grade needs, and the inviter's details. Every count is kept as a string
 * exactly as received. Each field has a plain getter and setter with no checks or derived values,
 * so any arithmetic or comparison has to parse the strings first.
 */
package com.dradetix.android.entity.account;

/**
 * Nothing here keeps direct_certification_num plus direct_nocertification_num equal to direct_num;
 * each is stored on its own, and a key missing from the response leaves its field null.
 */
public class MineTeamBean {
    private String grade_info;
    /**
     * 直接邀请数
     */
    private String direct_num;
    /**
     * 直接邀请且为实名认证人数
     */
    private String direct_certification_num;
    /**
     * 直接邀请未实名认证人数
     */
    private String direct_nocertification_num;
    /**
     * 团队人数
     */
    private String team_num;
    /**
     * 升级直接邀请需要人数
     */
    private String next_direct_need_num;
    /**
     * 升级下轮需要的直接邀请人数
     */
    private String next_direct_num;
    /**
     * 升级下轮到的等级
     */
    private String next_grade_info;
    /**
     * 升级下轮需要的团队人数
     */
    private String next_team_need_num;
    /**
     * 升级下轮需要的团队人数
     */
    private String next_team_num;
    /**
     * Uses the same MineTeamItemBean shape as a team member entry, so the inviter carries id,
     * name, phone, grade and counts; it is null when the response omits it.
     */
    private MineTeamItemBean inviter_info;

    /**
     * Getters below return the stored strings as they are; for example, a direct_num of "12" comes
     * back as the text "12", not as a number.
     */
    public String getGrade_info() {
        return grade_info;
    }

    public String getDirect_num() {
        return direct_num;
    }

    public String getDirect_certification_num() {
        return direct_certification_num;
    }

    public String getDirect_nocertification_num() {
        return direct_nocertification_num;
    }

    public String getTeam_num() {
        return team_num;
    }

    public String getNext_direct_need_num() {
        return next_direct_need_num;
    }

    public String getNext_direct_num() {
        return next_direct_num;
    }

    public String getNext_grade_info() {
        return next_grade_info;
    }

    public String getNext_team_need_num() {
        return next_team_need_num;
    }

    public String getNext_team_num() {
        return next_team_num;
    }

    public MineTeamItemBean getInviter_info() {
        return inviter_info;
    }

    /**
     * Setters overwrite single fields without touching related counts, so updating direct_num
     * leaves the two certification counts unchanged.
     */
    public void setGrade_info(String grade_info) {
        this.grade_info = grade_info;
    }

    public void setDirect_num(String direct_num) {
        this.direct_num = direct_num;
    }

    public void setDirect_certification_num(String direct_certification_num) {
        this.direct_certification_num = direct_certification_num;
    }

    public void setDirect_nocertification_num(String direct_nocertification_num) {
        this.direct_nocertification_num = direct_nocertification_num;
    }

    public void setTeam_num(String team_num) {
        this.team_num = team_num;
    }

    public void setNext_direct_need_num(String next_direct_need_num) {
        this.next_direct_need_num = next_direct_need_num;
    }

    public void setNext_direct_num(String next_direct_num) {
        this.next_direct_num = next_direct_num;
    }

    public void setNext_grade_info(String next_grade_info) {
        this.next_grade_info = next_grade_info;
    }

    public void setNext_team_need_num(String next_team_need_num) {
        this.next_team_need_num = next_team_need_num;
    }

    public void setNext_team_num(String next_team_num) {
        this.next_team_num = next_team_num;
    }

    public void setInviter_info(MineTeamItemBean inviter_info) {
        this.inviter_info = inviter_info;
    }
}
