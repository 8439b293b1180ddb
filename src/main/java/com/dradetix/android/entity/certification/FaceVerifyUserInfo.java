/*
 * Public-field holder with three strings for an id number, an image URL and a name; it has no
 * methods.
 */
package com.dradetix.android.entity.certification;

public class FaceVerifyUserInfo
{

    public String IdCardNumber;
    public String FaceImageUrl;
    public String IdCardName;
}
