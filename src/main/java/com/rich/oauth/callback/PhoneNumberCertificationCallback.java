/*
 * Callback pair that reports a verified phone number on success, or an error code on failure.
 */
package com.rich.oauth.callback;

public interface PhoneNumberCertificationCallback {
    /**
     *认证成功
     */
    void onPhoneNumberCertificationSuccess(String phoneNumber);
    /**
     *认证失败
     */
    void onPhoneNumberCertificationFailure(String errorCode);
}
