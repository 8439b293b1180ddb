/*
 * Common server envelope: an errCode of 0 means success to FeedClient and ReportClient, with data
 * or errMsg alongside.
 */
package net.welrolor;

public class Response2<T> {

    public int getErrCode() {
        return errCode;
    }

    public int errCode;

    public T data;
    public String errMsg;

    public T getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
