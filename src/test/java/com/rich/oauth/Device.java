package com.rich.oauth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.Signature;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.rich.oauth.core.RichAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import loginservice.LoginServiceStub;
import rich.AuthManager;

/**
 * What a phone and an app hold for the SDK: the app's signature, the SIM, the permission, an
 * Activity; and a fresh SDK as after an app start, with the login-service stand-in running.
 */
public class Device {
    public static final String APP_ID = "1400000001";
    public static final String NUMBER = "13800138000";

    public static Activity start(String simOperator, boolean permitted) throws Exception {
        LoginServiceStub.start();
        RichAuth.instance = null;
        AuthManager.instance = null;
        AuthnHelper.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{0x30, 0x03, 0x02, 0x01, 0x01})};
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimOperator(simOperator);
        shadowOf(telephony).setLine1Number(NUMBER);
        if (permitted) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        }
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** init as an app calls it, waiting until it has an answer. */
    public static RichAuth init(String appId) {
        RichAuth auth = RichAuth.getInstance();
        auth.init(RuntimeEnvironment.getApplication(), appId);
        waitFor(() -> auth.initStatus != -2);
        return auth;
    }

    /** Runs the main looper until the condition holds, for at most 20 s. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
