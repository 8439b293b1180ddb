package com.dradetix.android.entity.qrcode;

/**
 * The JSON carried by the app's QR codes: a type (see QrCodeType) and its payload.
 */
public class QrCodeBean<T> {

    private String type;
    private T data;

    public QrCodeBean(String type, T data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
