/*
 * Describes one team member: identity, avatar, grade, phone in full and masked form, certification
 * flag, direct invite and team counts, and creation time. All values are strings held as received,
 * with plain getters and setters and no parsing or checks.
 */
package com.dradetix.android.entity.account;

public class MineTeamItemBean {
    /**
     * Kept as a string, so ids compare with equals, not numerically.
     */
    private String id;
    private String avatar;
    private String grade_info;
    private String name;
    /**
     * Masked and full phone are separate fields; setting one does not update the other.
     */
    private String phone_mask;
    private String phone;
    /**
     * 是否认证 0未认证  1已认证
     */
    private String is_certification;
    /**
     * 直接邀请人数
     */
    private String direct_num;
    /**
     * 团队总人数
     */
    private String team_num;
    /**
     * Kept as the raw string from the response; nothing here parses it into a date.
     */
    private String created_at;

    public String getAvatar() {
        return this.avatar;
    }

    public String getCreated_at() {
        return this.created_at;
    }

    public String getDirect_num() {
        return this.direct_num;
    }

    public String getGrade_info() {
        return this.grade_info;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Returns the flag as text, so a check reads like "1".equals(getIs_certification()); it
     * returns null when the key was absent.
     */
    public String getIs_certification() {
        return this.is_certification;
    }

    public String getName() {
        return this.name;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPhone_mask() {
        return this.phone_mask;
    }

    public String getTeam_num() {
        return this.team_num;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDirect_num(String direct_num) {
        this.direct_num = direct_num;
    }

    public void setGrade_info(String grade_info) {
        this.grade_info = grade_info;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_certification(String is_certification) {
        this.is_certification = is_certification;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhone_mask(String phone_mask) {
        this.phone_mask = phone_mask;
    }

    public void setTeam_num(String team_num) {
        this.team_num = team_num;
    }
}
