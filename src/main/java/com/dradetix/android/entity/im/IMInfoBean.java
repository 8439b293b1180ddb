/*
 * Holds a user number and a password hash as public fields that are read and written directly.
 */
package com.dradetix.android.entity.im;

public class IMInfoBean {
    /**
     * 	用户编号
     */
    public String user_id;

    /**
     * 	密码
     */
    public String im_pwd_hash;
}
