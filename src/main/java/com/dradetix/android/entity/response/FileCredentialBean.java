/*
 * Holds temporary access credentials and their expiry, nested in FileResponse.
 */
package com.dradetix.android.entity.response;

public class FileCredentialBean {

    public String AccessKeyId;
    public String AccessKeySecret;
    public String SecurityToken;
    public String Expiration;
}
