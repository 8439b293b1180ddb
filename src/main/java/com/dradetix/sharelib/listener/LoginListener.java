/*
 * Receives a login outcome: the fetched profile, an error message, or a cancellation.
 */
package com.dradetix.sharelib.listener;

import com.dradetix.sharelib.entity.Platform;
import com.dradetix.sharelib.entity.UserInfo;

public interface LoginListener {
    void onSuccess(UserInfo thirdUserInfo);

    void onError(Platform platform, String errorMsg);

    void onCancel(Platform platform);
}
