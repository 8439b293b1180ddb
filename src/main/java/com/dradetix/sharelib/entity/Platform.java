/*
 * Identifies the target app or scene of a share or login.
 */
package com.dradetix.sharelib.entity;

public enum Platform {
    WECHAT,
    WECHAT_CIRCLE,
    QQ,
    QZONE,
    SINA
}
