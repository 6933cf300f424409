package com.rich.oauth.callback;

/**
 * 认证token回调
 */
public interface CertifiTokenCallback {
    /**
     * 认证token回调成功
     */
    void onGetCertifiTokenSuccessResult(String token,String operatorCode);
    /**
     * 认证token回调失败
     */
    void onGetCertifiTokenFailureResult(String errorCode);
}
