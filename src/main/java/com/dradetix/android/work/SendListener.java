/*
 * Callbacks that SendDynamicManager delivers on the main thread.
 */
package com.dradetix.android.work;

public interface SendListener<T> {
    void onProgress(int progress);

    void onSuccess(T data);

    void onError(String msg);
}
