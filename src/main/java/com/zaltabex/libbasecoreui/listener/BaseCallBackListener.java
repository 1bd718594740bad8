package com.zaltabex.libbasecoreui.listener;

/**
 * Result of an asynchronous request, delivered on the main thread.
 */
public interface BaseCallBackListener<T> {
    void onSuccess(T data);

    void onFailed(String status);

    void onHandlerStart();
}
