/*
 * Holds a login response like AuthBean plus an sns_token: the token, its type, the user id and a
 * nested user record, all filled by Gson.
 */
package com.dradetix.android.entity.account;

import com.google.gson.annotations.SerializedName;

public class OceanAuthBean {

    public UserInfoBean getUser() {
        return user;
    }

    private UserInfoBean user;
    private long user_id;
    private String token_type;
    private String sns_token;

    public String getToken() {
        return token;
    }

    /**
     * Either the token or the access_token key maps here; among the fields, only sns_token has a
     * setter.
     */
    @SerializedName(
            alternate = {"access_token"},
            value = "token"
    )
    private String token;


    public String getToken_type() {
        return token_type;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getSns_token() {
        return sns_token;
    }

    public void setSns_token(String sns_token) {
        this.sns_token = sns_token;
    }


}
