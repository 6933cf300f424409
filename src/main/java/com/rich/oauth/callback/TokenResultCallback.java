package com.rich.oauth.callback;

/**
 * 后台token结果回调
 */
public interface TokenResultCallback {
    /**
     * 获取token成功
     */
    void getTokenSuccess(String response);

    /**
     * 获取token失败
     */
    void getTokenFailure(String errorCode);
}
