/*
 * Public-field holder with a numeric id and two text values; it has no methods, so its fields are
 * read and written directly.
 */
package com.dradetix.android.entity.advert;

public class AdvertSpaceListBean
{

    public long id;
    public String channel;
    public String space;

}
