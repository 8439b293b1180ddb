/*
 * Public-field holder that pairs a file path string with a nested FaceVerifyUserInfo object; it
 * has no logic.
 */
package com.dradetix.android.entity.certification;

public class FaceVerifyInfo
{

    public String downloadFilePath;

    public FaceVerifyUserInfo Material;
}
