package com.dradetix.android.entity.wallet;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat pay parameters of a recharge order, copied into the WeChat SDK's PayReq.
 */
public class WxPayInfo {
    private String partnerid;
    private String prepayid;
    /**
     * WeChat names this parameter "package", a Java keyword, so that key is read as well.
     */
    @SerializedName(value = "packagestr", alternate = {"package"})
    private String packagestr;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackagestr() {
        return packagestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
