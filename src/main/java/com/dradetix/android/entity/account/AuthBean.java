/*
 * Holds a login response as Gson fills it: the token, its type, the user id and a nested user
 * record.
 */
package com.dradetix.android.entity.account;

import com.google.gson.annotations.SerializedName;

public class AuthBean {
    /**
     * Both the token and the access_token keys map here, so getToken works for either response
     * shape.
     */
    @SerializedName(
            alternate = {"access_token"},
            value = "token"
    )
    private String token;
    private long user_id;
    private String token_type;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    private UserInfoBean user;


    public String getToken_type() {
        return token_type;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public UserInfoBean getUser() {
        return user;
    }
}
