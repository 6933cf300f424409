package com.rich.oauth.callback;

/**
 * 登录结果回
 */
public interface LoginListener {
    /**
     * 获取预登录txtoken成功
     */
    void onPreLoginSuccessListener(String response, int operatorCode);

    /**
     * 获取预登录txtoken失败
     */
    void onPreLoginFailureListener(String errorCode, int operatorCode);
    /**
     * 获取txToken成功
     */
    void onLoginSuccessListener(String response, int operatorCode);

    /**
     * 获取txToken失败
     */
    void onLoginFailureListener(String errorCode, int operatorCode);
    /**
     *跳转其它登录方式
     */
    void onLoginOtherWayListener(int operatorCode);

    /**
     * 获取accessCode成功
     */
    void onAccesscodeSuccessListener(String response, int operatorCode) ;

    /**
     * 获取accessCode失败
     */
    void onAccesscodeFailureListener(String errorCode, int operatorCode);

    /**
     *返回
     */
    void onBackPressedListener();
}
