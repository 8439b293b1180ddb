package com.dradetix.android.entity.account;

/**
 * Another user looked up by phone (UserApi.getTheUserInfo). Only the nickname is read.
 */
public class TheUserInfoBean {

    private String name;

    public String getName() {
        return name;
    }
}
