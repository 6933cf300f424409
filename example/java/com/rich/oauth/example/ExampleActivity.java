/*
 * An Activity that ties four RichAuth calls to its own methods. onCreate starts init with the
 * appId carried by the launching Intent. onPreLoginClick, onLoginClick and onCertifyClick each
 * pass an anonymous callback that turns every outcome into one text line. All of those lines go
 * through print, which writes each to standard output and appends it to printed, so a caller can
 * watch that list to learn that an answer came. Nothing here checks that init or pre-login has
 * finished before the next call; the caller decides the order.
 */
package com.rich.oauth.example;

import android.app.Activity;
import android.os.Bundle;

import com.rich.oauth.callback.CertificaioinCallback;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;

import java.util.ArrayList;
import java.util.List;

/**
 * An app's Activity using the SDK: init on create, then pre-login, one-key login and number
 * certification on its buttons, printing what each callback receives.
 */
public class ExampleActivity extends Activity {
    /**
     * Every line print wrote, in order. It is public so a driver outside the Activity can count it
     * and see that a callback has answered.
     */
    public final List<String> printed = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The appId is the launching Intent's "appId" extra. If that extra is absent,
        // getStringExtra returns null and init receives that null as is.
        RichAuth.getInstance().init(getApplicationContext(), getIntent().getStringExtra("appId"));
    }

    public void onPreLoginClick() {
        // Each outcome is printed with a "preLogin:" prefix, so lines from different calls can be
        // told apart in printed.
        RichAuth.getInstance().preLogin(this, new PreLoginCallback() {
            @Override
            public void onPreLoginSuccess() {
                print("preLogin: onPreLoginSuccess()");
            }

            @Override
            public void onPreLoginFailure(String errorCode) {
                print("preLogin: onPreLoginFailure(" + errorCode + ")");
            }
        });
    }

    public void onLoginClick() {
        // setAutoClosAuthPage(true) has the SDK close the login page itself after a result, so no
        // callback below closes it.
        UIConfigBuild uiConfig = new UIConfigBuild.Builder()
                .setLoginBtnText("Log in with this number")
                .setProtocol("Terms of service", "https://app.example/terms")
                .setAutoClosAuthPage(true)
                .build();
        // Four outcomes are told apart here: a token with its operator type, a failure code, the
        // user choosing another login way, and a back press. Each one prints a single line.
        RichAuth.getInstance().login(this, new TokenCallback() {
            @Override
            public void onTokenSuccessResult(String token, String operatorType) {
                print("login: onTokenSuccessResult(" + token + ", " + operatorType + ")");
            }

            @Override
            public void onTokenFailureResult(String errorCode) {
                print("login: onTokenFailureResult(" + errorCode + ")");
            }

            @Override
            public void onOtherLoginWayResult() {
                print("login: onOtherLoginWayResult()");
            }

            @Override
            public void onBackPressedListener() {
                print("login: onBackPressedListener()");
            }
        }, uiConfig);
    }

    /**
     * phoneNumber is final so the callbacks can quote it, which ties each printed answer to the
     * number that was certified.
     */
    public void onCertifyClick(final String phoneNumber) {
        RichAuth.getInstance().certificationNumber(this, phoneNumber, new CertificaioinCallback() {
            @Override
            public void onPhoneNumberCertificationSuccess(String response) {
                print("certificationNumber(" + phoneNumber + "): onPhoneNumberCertificationSuccess(" + response + ")");
            }

            @Override
            public void onPhoneNumberCertificationFailure(String errorCode) {
                print("certificationNumber(" + phoneNumber + "): onPhoneNumberCertificationFailure(" + errorCode + ")");
            }
        });
    }

    /**
     * The line is printed before it is added, so a watcher that sees printed grow knows the line
     * has already been written out.
     */
    public void print(String line) {
        System.out.println(line);
        printed.add(line);
    }
}
