/*
 * Wraps a string as a value, key and sign triple, or splits a received string back into those
 * three parts. When encoding, a fresh 16-character key AES-encrypts the input and is itself
 * RSA-encrypted. getRequestStr joins the parts in value, key, sign order for sending.
 * getResponseStr RSA-decrypts key and uses the result to AES-decrypt value.
 */
package com.dradetix.android.entity.response;

import android.text.TextUtils;

import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.utils.encrypt.AesUtils;
import com.dradetix.baseproject.utils.encrypt.RsaUtils;

/**
 * @描述 加密结果
 */
public class EncryptedResult {
    private String value;               //AES加密后的字符串
    private String key;                 //RSA加密密钥后的字符串
    private String sign;                //value 与倒序 key 拼接后经两次编码得到的签名，长度固定32字符

    /**
     * isEncode chooses between building the parts from plain text and cutting them out of a
     * received string; the encrypt and decrypt helpers can throw, so callers must handle
     * Exception.
     */
    public EncryptedResult(String str, boolean isEncode) throws Exception {
        if (isEncode) {
            String aesKey = ToastUtils.getRandomString(16);
            value = AesUtils.encrypt(str, aesKey)
                    .replaceAll("\n", "");   //剔除换行符
            key = RsaUtils.encrypt(aesKey)
                    .replaceAll("\n", "");
            sign = DensityUtils.encode(DensityUtils.encode(value + TextUtils.getReverse(key, 0, key.length())));
        } else {
            // Parsing assumes a 172-character key and a 32-character sign at the end; a
            // 300-character input gives value 96, key 172 and sign 32, while input shorter than
            // 204 characters throws StringIndexOutOfBoundsException.
            value = str.substring(0, str.length() - 172 - 32);
            key = str.substring(value.length(), value.length() + 172);
            sign = str.substring(value.length() + 172);
        }
    }

    public String getKey() {
        return key;
    }

    /**
     * 返回加密密文
     */
    public String getRequestStr() {
        return value + key + sign;
    }

    /**
     * 获取value解密后的结果
     */
    public String getResponseStr() throws Exception {
        String aesKey = RsaUtils.decrypt(key);
        String valueStr = AesUtils.decrypt(value, aesKey);
        return valueStr;
    }

    public String getSign() {
        return sign;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "EncryptedResult{" +
                "value='" + value + '\'' +
                ", key='" + key + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
