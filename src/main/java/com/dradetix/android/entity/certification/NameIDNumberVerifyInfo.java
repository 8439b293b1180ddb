/*
 * Gson maps the JSON keys "BizId" and "VerifyToken" onto the bizId and token fields through
 * @SerializedName, while manual_audit is matched by its own field name and is false when the key
 * is missing.
 */
package com.dradetix.android.entity.certification;

import com.google.gson.annotations.SerializedName;

public class NameIDNumberVerifyInfo
{

    @SerializedName("BizId")
    public String bizId;
    @SerializedName("VerifyToken")
    public String token;

    public boolean manual_audit;//是否需要人工审核
}
