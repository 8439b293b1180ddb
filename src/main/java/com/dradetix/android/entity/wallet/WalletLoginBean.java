/*
 * Holds a user's login profile: strings for identity, contact and session data, int status codes,
 * and one int that backs a boolean. hasBindKey and setHasBindKey read and write that int through
 * an inverted mapping, while every other accessor passes its field through unchanged. address has
 * a getter but no setter, so it stays null unless filled from outside the class.
 */
package com.dradetix.android.entity.wallet;

public class WalletLoginBean {

    private String address;
    /**
     * Status codes default to 0 when never set, and their meanings are not defined in this class.
     */
    private int agent_status;
    private String cardtype;
    private String email;
    /**
     * Backing value for hasBindKey: 1 means no bound key, and any other value, including the
     * default 0, means a key is bound.
     */
    private int empty;
    private String hx_password;
    private String hx_username;
    private String idcard;
    private String member_id;
    private String phone;
    private String platform;
    private String token;
    private String user_head;
    private String user_name;
    private String user_nick;
    private String user_uuid;
    private int verify_state;

    public String getAddress() {
        return address;
    }

    public int getAgent_status() {
        return agent_status;
    }

    public String getCardtype() {
        return cardtype;
    }

    public String getEmail() {
        return email;
    }

    public String getHx_password() {
        return hx_password;
    }

    public String getHx_username() {
        return hx_username;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlatform() {
        return platform;
    }

    public String getToken() {
        return token;
    }

    public String getUser_head() {
        return user_head;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public int getVerify_state() {
        return verify_state;
    }

    /**
     * Inverted test: an empty of 1 gives false, while 0, 2 or -1 all give true, so a freshly
     * created bean reports true.
     */
    public boolean hasBindKey() {
        return 1 != empty;
    }

    public void setAgent_status(int agent_status) {
        this.agent_status = agent_status;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHx_password(String hx_password) {
        this.hx_password = hx_password;
    }

    public void setHx_username(String hx_username) {
        this.hx_username = hx_username;
    }

    /**
     * Writes only 0 or 1, so setHasBindKey(false) followed by hasBindKey() returns false, and true
     * round-trips the same way.
     */
    public void setHasBindKey(boolean hasBindKey) {
        empty = hasBindKey ? 0 : 1;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    public void setVerify_state(int verify_state) {
        this.verify_state = verify_state;
    }
}
