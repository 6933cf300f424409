package com.rich.oauth.callback;

/**
 * 认证回调
 */
public interface CertificaioinCallback {
    /**
     *认证成功
     */
    void onPhoneNumberCertificationSuccess(String phoneNumber);
    /**
     *认证失败
     */
    void onPhoneNumberCertificationFailure(String errorCode);
}
