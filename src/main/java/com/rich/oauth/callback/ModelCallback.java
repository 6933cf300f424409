package com.rich.oauth.callback;

/**
 * 登录结果回
 */
public interface ModelCallback {
    /**
     * 获取预登录txtoken成功
     */
    void onPreLoginSuccessResult(String response, int operatorCode);

    /**
     * 获取预登录txtoken失败
     */
    void onPreLoginFailuresResult(String errorCode, int operatorCode);
    /**
     * 获取txToken成功
     */
    void onSuccessResult(String response, int operatorCode);

    /**
     * 获取txToken失败
     */
    void onFailureResult(String errorCode, int operatorCode);
    /**
     *跳转其它登录方式
     */
    void onOtherLoginWayResult(int operatorCode);
    /**
     *返回
     */
    void onBackPressedListener();
    /**
     * 获取accessCode成功
     */
    void onGetAccessCodeSuccessResult(String response, int operatorCode) ;

    /**
     * 获取accessCode失败
     */
    void onGetAccessCodeFailureResult(String errorCode, int operatorCode);
}
