package com.rich.oauth.callback;

/**
 * 预登录结果回调
 */
public interface PreLoginCallback {
    /**
     *预登录返回成功
     */
    void onPreLoginSuccess();
    /**
     *预登录返回失败
     */
    void onPreLoginFailure(String errorCode);
}
