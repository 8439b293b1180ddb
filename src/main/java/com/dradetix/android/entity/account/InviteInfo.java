/*
 * Carries invite details as three strings, user_code, user_msg and user_url, with plain getters
 * and setters; nothing is validated, and each stays null until it is set or filled from a
 * response.
 */
package com.dradetix.android.entity.account;

public class InviteInfo {
    private String user_code, user_msg, user_url;

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public String getUser_msg() {
        return user_msg;
    }

    public void setUser_msg(String user_msg) {
        this.user_msg = user_msg;
    }

    public String getUser_url() {
        return user_url;
    }

    public void setUser_url(String user_url) {
        this.user_url = user_url;
    }

}
