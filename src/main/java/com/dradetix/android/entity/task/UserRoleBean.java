/*
 * Turns a string field into a yes/no: hasShop is true only when it equals exactly "1", so null,
 * "0" or " 1" give false.
 */
package com.dradetix.android.entity.task;

public class UserRoleBean {
    private String is_shops;

    public boolean hasShop(){
        return "1".equals(is_shops);
    }
}
