/*
 * Read-only view of a record with four private strings and no setters, so its values must come
 * from a mapper that writes fields directly.
 */
package com.dradetix.android.entity.certification;

import android.text.TextUtils;

public class ThirdCertificationBean
{

    private String id;
    private String name;
    private String img;
    private String is_auth;

    public String getId()
    {
        return id;
    }

    /**
     * True only when is_receiving... is_auth is exactly "1"; null, "" and any other text such as
     * "true" or "01" give false, because equals is called on the literal and so a null field is
     * handled.
     */
    public boolean isAuth()
    {
        return "1".equals(is_auth);
    }

    /**
     * Guards with TextUtils.isEmpty first, so a null or empty name returns false instead of
     * throwing; otherwise this is a plain substring match against the fixed text.
     */
    public boolean isTb()
    {
        return !TextUtils.isEmpty(name)&&name.contains("淘宝");
    }
}
