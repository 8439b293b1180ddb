/*
 * Holds string constants that name QR code kinds, plus a nested Type annotation.
 */
package com.dradetix.android.entity.qrcode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QrCodeType {

    /**
     * 收款码
     */
    public final static String COLLECT_MONEY = "collect_money";
    /**
     * 加入聊天群聊
     */
    public final static String JOIN_CHAT_GROUP = "join_chat_group";
    /**
     * 电脑扫码登陆
     */
    public final static String PC_SCAN_LOGIN = "pc_scan_login";


    /**
     * SOURCE retention means the compiler drops this annotation, so it cannot be read by
     * reflection at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}
}
