/*
 * Exception that carries the server's response code next to its message, built either from a
 * BaseResponse or from a code and message.
 */
package com.dradetix.android.app.exception;

import androidx.annotation.Nullable;

import com.dradetix.android.entity.response.BaseResponse;

/**
 * 服务端请求code异常
 */
public class ServerCodeErrorException extends Exception {

    private String code;

    public ServerCodeErrorException(BaseResponse baseResponse) {
        // A null response throws NullPointerException here.
        super(baseResponse.getMessage());
        this.code = baseResponse.getCode();
    }

    public ServerCodeErrorException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Nullable
    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
