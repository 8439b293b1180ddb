package com.dradetix.android.entity.response;

/**
 * The envelope most API replies come in: a status code, a message to show and the payload. The
 * code is kept as text (a numeric code is read as its digits), as ServerCodeErrorException holds
 * it.
 */
public class BaseResponse<T> {

    /**
     * The code of a reply the server carried out. Error replies carry another code, such as an
     * HTTP-like 404 or 500, with the reason in message.
     */
    public static final String CODE_SUCCESS = "200";

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Derived from code only; data may still be null on a successful reply.
     */
    public boolean isSuccess() {
        return CODE_SUCCESS.equals(code);
    }
}
