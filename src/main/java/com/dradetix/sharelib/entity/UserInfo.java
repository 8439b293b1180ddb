/*
 * Plain profile holder filled from a platform's login response; its toString omits the province,
 * city and country fields.
 */
package com.dradetix.sharelib.entity;

public class UserInfo {
    public Platform platform;
    /**
     * WeChat login stores unionid here.
     */
    public String uid;
    /**
     * WeChat login stores openid here.
     */
    public String oid;
    public String name;
    public String gender;
    public String iconUrl;
    public String province;
    public String city;
    public String country;

    @Override
    public String toString() {
        return "ThirdUserInfo{" +
                "platform=" + platform +
                ", uid='" + uid + '\'' +
                ", oid='" + oid + '\'' +
                ", name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                ", iconurl='" + iconUrl + '\'' +
                '}';
    }
}
