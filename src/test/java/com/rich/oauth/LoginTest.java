/*
 * Drives pre-login and login through the SDK with shared callbacks. Each callback appends a short
 * tag to received, and the failure callbacks keep their text in json, which code reads as a JSON
 * code. The preLogin helper runs init, waits for it, then starts pre-login; login tests then wait
 * for a token tag. The tests cover the success path, including the themed page the operator SDK
 * receives, each failure code, and how operator and network type are read from the device.
 */
package com.rich.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.view.AuthThemeConfig;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.CmccReturnCodeUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;

import loginservice.LoginServiceStub;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /** The app's callbacks that were called, in order, and the last one's JSON. */
    final StringBuilder received = new StringBuilder();
    /**
     * The failure callbacks' errorCode is JSON text; code() parses its "code" field.
     */
    String json;

    final PreLoginCallback preLoginCallback = new PreLoginCallback() {
        @Override
        public void onPreLoginSuccess() {
            received.append("preLogin ok;");
        }

        @Override
        public void onPreLoginFailure(String errorCode) {
            received.append("preLogin failed;");
            json = errorCode;
        }
    };

    final TokenCallback tokenCallback = new TokenCallback() {
        @Override
        public void onTokenSuccessResult(String token, String operatorType) {
            received.append("token ").append(token).append(' ').append(operatorType).append(';');
        }

        @Override
        public void onTokenFailureResult(String errorCode) {
            received.append("token failed;");
            json = errorCode;
        }

        @Override
        public void onOtherLoginWayResult() {
        }

        @Override
        public void onBackPressedListener() {
        }
    };

    int code() throws Exception {
        return new JSONObject(json).getInt("code");
    }

    RichAuth preLogin(Activity activity) {
        RichAuth auth = Device.init(Device.APP_ID);
        // Callers assert right after this returns, so pre-login here answers before returning.
        auth.preLogin(activity, preLoginCallback);
        return auth;
    }

    @Test
    public void preLoginSucceedsWithAnOperatorAndThePermission() throws Exception {
        preLogin(Device.start("46000", true));
        assertEquals("preLogin ok;", received.toString());
    }

    @Test
    public void preLoginFailures() throws Exception {
        Activity activity = Device.start("46000", true);
        // init is not awaited, so preLogin meets a pending init and fails with 50001.
        RichAuth.getInstance().init(RuntimeEnvironment.getApplication(), Device.APP_ID);
        RichAuth.getInstance().preLogin(activity, preLoginCallback);
        assertEquals(50001, code());

        // An empty SIM operator makes pre-login fail with 81010.
        preLogin(Device.start("", true));
        assertEquals(81010, code());

        // Without READ_PHONE_STATE, pre-login fails with CODE_200005 and asks the Activity for
        // that permission with request code 1010.
        activity = Device.start("46000", false);
        preLogin(activity);
        assertEquals(CmccReturnCodeUtil.CODE_200005, code());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1010, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE), Arrays.asList(request.requestedPermissions));
    }

    @Test
    public void loginGivesTheServicesTokenOnAThemedPageThatCloseOauthPageCloses() throws Exception {
        Activity activity = Device.start("46000", true);
        RichAuth auth = preLogin(activity);
        auth.login(activity, tokenCallback, new UIConfigBuild.Builder()
                .setLoginBtnText("Log in").setLoginBtnTextColor(0xff112233).setLogBtnOffsetY(120).build());
        // The token arrives on a later pass of the looper, so this waits for the token tag.
        Device.waitFor(() -> received.indexOf("token") >= 0);
        // received reads "preLogin ok;token T mobile;", and splitting on spaces gives ["preLogin",
        // "ok;token", "T", "mobile;"], so index 2 is the token.
        String token = received.toString().split(" ")[2];
        assertEquals("preLogin ok;token " + token + " mobile;", received.toString());
        // The stub maps each token it issued to the number it was issued for, here the SIM's
        // NUMBER.
        assertEquals(Device.NUMBER, LoginServiceStub.numbers.get(token));

        // authPage holds the settings the operator SDK received, keyed by setting name.
        AuthThemeConfig page = AuthnHelper.instance.authPage;
        assertEquals("umcsdk_login_btn_bg", page.get("LogBtnImgPath"));
        assertEquals(Arrays.asList(R.layout.title_layout, "returnId"), page.get("ClauseLayoutResID"));
        // The button entry holds the text and colour that were set, plus 15 and false, which the
        // test config never set.
        assertEquals(Arrays.asList("Log in", 0xff112233, 15, false), page.get("LogBtnText"));
        assertEquals(120, page.get("LogBtnOffsetY"));
        // Only the offset that was set appears; LogBtnOffsetY_B stays unset.
        assertNull(page.get("LogBtnOffsetY_B"));

        // closeOauthPage clears both the page and the theme config in the operator SDK.
        auth.closeOauthPage();
        assertNull(AuthnHelper.instance.authPage);
        assertNull(AuthnHelper.instance.authThemeConfig);
    }

    @Test
    public void refusedTokenFailsAndAutoCloseClosesThePage() throws Exception {
        Activity activity = Device.start("46000", true);
        // With an empty line number the token is refused, giving code 10002.
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("");
        RichAuth auth = preLogin(activity);
        auth.login(activity, tokenCallback, new UIConfigBuild.Builder().setAutoClosAuthPage(true).build());
        Device.waitFor(() -> received.indexOf("token") >= 0);
        assertEquals(10002, code());
        // setAutoClosAuthPage(true) closed the page after the failure, with no call to
        // closeOauthPage.
        assertNull(AuthnHelper.instance.authPage);
    }

    @Test
    public void loginBeforePreLoginFails() throws Exception {
        Activity activity = Device.start("46000", true);
        // Login right after init, with no pre-login and a null UI config, fails with 60002 before
        // returning.
        Device.init(Device.APP_ID).login(activity, tokenCallback, null);
        assertEquals(60002, code());
    }

    @Test
    public void operatorAndNetworkTypeComeFromTheDevice() throws Exception {
        // SIM operator 46001 maps to operator type "2".
        Activity activity = Device.start("46001", true);
        RichAuth auth = RichAuth.getInstance();
        assertEquals("2", auth.getOperatorType(activity));
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Network type is "1" for a mobile connection, "2" for Wi-Fi and "0" when there is no
        // active network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("1", auth.getNetworkType(activity));
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("2", auth.getNetworkType(activity));
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("0", auth.getNetworkType(activity));
    }
}
