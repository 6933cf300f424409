/*
 * Stand-in for the mobile operator's login SDK (not the real SDK). It answers from the device:
 * the SIM's operator and the active connection, READ_PHONE_STATE, and the SIM's line number, which
 * its tokens stand for ("msisdn:" + number in URL-safe Base64, read back by the login-service
 * stand-in). It shows no page: loginAuth keeps the theme as the page it would show, and answers at
 * once as if the user had tapped the login button.
 */
package com.cmic.sso.sdk.auth;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.cmic.sso.sdk.view.AuthThemeConfig;
import com.cmic.sso.sdk.view.LoginPageInListener;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {
    public static AuthnHelper instance;

    public Context context;
    public AuthThemeConfig authThemeConfig;
    /** The theme of the auth page that is open, null while none is. */
    public AuthThemeConfig authPage;
    public LoginPageInListener pageInListener;
    public int requestCount = 0;

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /**
     * operatortype: 1 mobile, 2 unicom, 3 telecom, 0 none or other; networktype: 0 no connection,
     * 1 mobile data, 2 another connection.
     */
    public JSONObject getNetworkType(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = telephony.getSimOperator();
        String operatorType = "0";
        if (Arrays.asList("46000", "46002", "46004", "46007", "46008").contains(simOperator)) {
            operatorType = "1";
        } else if (Arrays.asList("46001", "46006", "46009").contains(simOperator)) {
            operatorType = "2";
        } else if (Arrays.asList("46003", "46005", "46011").contains(simOperator)) {
            operatorType = "3";
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        String networkType = "0";
        if (network != null && network.isConnected()) {
            networkType = network.getType() == ConnectivityManager.TYPE_MOBILE ? "1" : "2";
        }
        return result("operatortype", operatorType, "networktype", networkType);
    }

    public void getPhoneInfo(String appId, String appSecret, TokenListener listener, int timeoutMs) {
        answer(listener, false);
    }

    public void loginAuth(String appId, String appSecret, TokenListener listener) {
        if (permitted()) {
            authPage = authThemeConfig;
            if (pageInListener != null) {
                pageInListener.onLoginPageInComplete("200087", result("resultCode", "200087"));
            }
        }
        answer(listener, true);
    }

    public void mobileAuth(String appId, String appSecret, TokenListener listener) {
        answer(listener, true);
    }

    public void setPageInListener(LoginPageInListener listener) {
        pageInListener = listener;
    }

    public void setAuthThemeConfig(AuthThemeConfig config) {
        authThemeConfig = config;
    }

    public void quitAuthActivity() {
        authPage = null;
    }

    public boolean permitted() {
        return context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public void answer(TokenListener listener, boolean withToken) {
        JSONObject json;
        if (!permitted()) {
            json = result("resultCode", 200005, "resultDesc", "READ_PHONE_STATE not granted");
        } else if (withToken) {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String token = Base64.encodeToString(("msisdn:" + telephony.getLine1Number()).getBytes(),
                    Base64.URL_SAFE | Base64.NO_WRAP);
            json = result("resultCode", 103000, "resultDesc", "success", "token", token);
        } else {
            json = result("resultCode", 103000, "resultDesc", "success");
        }
        listener.onGetTokenComplete(++requestCount, json);
    }

    public static JSONObject result(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
