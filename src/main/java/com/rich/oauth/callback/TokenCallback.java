package com.rich.oauth.callback;

/**
 * token结果回调
 */
public interface TokenCallback {
    /**
     * 获取token成功
     */
    void onTokenSuccessResult(String successData,String operatorType);

    /**
     * 获取token失败
     */
    void onTokenFailureResult(String errorCode);
    /**
     *跳转其它登录方式
     */
    void onOtherLoginWayResult();
    /**
     *返回
     */
    void onBackPressedListener();
}
