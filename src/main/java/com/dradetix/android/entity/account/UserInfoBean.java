package com.dradetix.android.entity.account;

import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.wallet.WalletBean;

import java.io.Serializable;

/**
 * A user as the server returns it. Serializable because screens pass it in Intent extras and
 * SpHelper caches it. Field names are the JSON keys.
 */
public class UserInfoBean implements Serializable {

    private long user_id;
    private String name;
    private String avatar;
    private String intro;
    private String location;
    /**
     * 0 = 保密, 1 = 男, 2 = 女.
     */
    private int sex;
    private String credit;
    private String grade;
    private String grade_info;
    private String certification_info;
    private String user_code;
    private String withdraw_phone;
    /**
     * Account amounts are kept as the strings the server sends; balance must be numeric.
     */
    private String sea_point;
    private String bean;
    private String task_point;
    private String balance;
    private int followers_count;
    private int followings_count;
    private int likes_count;
    /**
     * 0 = anyone may add me, 1 = needs verify, 2 = refuse everyone.
     */
    private int friends_set;
    private int wallet_ratio;
    private int is_owner;
    private boolean has_password;
    private boolean has_pay_password;
    private boolean blacked;
    private boolean follower;
    /**
     * Local flag for the member grid's delete mode; the server does not send it.
     */
    private boolean deleted;
    private UserInfoExtraBean extra;
    private WalletBean wallet;

    public UserInfoBean() {
    }

    /**
     * Used for placeholder entries such as the -1 / -2 add and remove tiles.
     */
    public UserInfoBean(long user_id) {
        this.user_id = user_id;
    }

    /**
     * A user built from the locally stored chat user: id, name, avatar and intro (bio).
     */
    public UserInfoBean(ChatUserBean user) {
        this.user_id = user.getId();
        this.name = user.getNickname();
        this.avatar = user.getAvatar();
        this.intro = user.getBio();
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Derived from sex: 1 gives 男, 2 gives 女, anything else 保密.
     */
    public String getSexString() {
        switch (sex) {
            case 1:
                return "男";
            case 2:
                return "女";
            default:
                return "保密";
        }
    }

    public String getCredit() {
        return credit;
    }

    public String getGrade() {
        return grade;
    }

    public String getGrade_info() {
        return grade_info;
    }

    public String getCertification_info() {
        return certification_info;
    }

    public String getUser_code() {
        return user_code;
    }

    public String getWithdraw_phone() {
        return withdraw_phone;
    }

    public String getSea_point() {
        return sea_point;
    }

    public String getBean() {
        return bean;
    }

    public String getTask_point() {
        return task_point;
    }

    public String getBalance() {
        return balance;
    }

    public int getFollowers_count() {
        return followers_count;
    }

    public int getFollowings_count() {
        return followings_count;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public int getFriends_set() {
        return friends_set;
    }

    public void setFriends_set(int friends_set) {
        this.friends_set = friends_set;
    }

    public int getWallet_ratio() {
        return wallet_ratio;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    /**
     * Derived from has_password.
     */
    public boolean hasSetPassword() {
        return has_password;
    }

    /**
     * Derived from has_pay_password.
     */
    public boolean hasSetPayPassword() {
        return has_pay_password;
    }

    public boolean isBlacked() {
        return blacked;
    }

    public void setBlacked(boolean blacked) {
        this.blacked = blacked;
    }

    public boolean isFollower() {
        return follower;
    }

    public void setFollower(boolean follower) {
        this.follower = follower;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public UserInfoExtraBean getExtra() {
        return extra;
    }

    public WalletBean getWallet() {
        return wallet;
    }
}
