package com.rich.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.rich.oauth.callback.CertificaioinCallback;
import com.rich.oauth.core.RichAuth;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    String success;
    String failure;

    final CertificaioinCallback callback = new CertificaioinCallback() {
        @Override
        public void onPhoneNumberCertificationSuccess(String response) {
            success = response;
        }

        @Override
        public void onPhoneNumberCertificationFailure(String errorCode) {
            failure = errorCode;
        }
    };

    /** Certifies number as an app would, a while after any earlier certification. */
    void certify(RichAuth auth, Activity activity, String number) {
        success = failure = null;
        auth.lastCertificationTime = 0;
        auth.certificationNumber(activity, number, callback);
        Device.waitFor(() -> success != null || failure != null);
    }

    @Test
    public void theServiceSaysWhetherTheNumberIsTheSims() throws Exception {
        Activity activity = Device.start("46000", true);
        RichAuth auth = Device.init(Device.APP_ID);
        certify(auth, activity, Device.NUMBER);
        assertTrue(new JSONObject(success).getBoolean("match"));
        certify(auth, activity, "13900139000");
        assertFalse(new JSONObject(success).getBoolean("match"));
    }

    @Test
    public void certificationFailures() throws Exception {
        Activity activity = Device.start("46000", true);
        RichAuth auth = Device.init(Device.APP_ID);
        certify(auth, activity, "");
        assertEquals("{\"status\":\"400\",\"msg\":\"missing field: mobile\"}", failure);

        activity = Device.start("46000", true);
        RichAuth.getInstance().init(RuntimeEnvironment.getApplication(), Device.APP_ID);
        certify(RichAuth.getInstance(), activity, Device.NUMBER);
        assertEquals(50001, new JSONObject(failure).getInt("code"));

        activity = Device.start("46000", false);
        certify(Device.init(Device.APP_ID), activity, Device.NUMBER);
        assertEquals(200005, new JSONObject(failure).getInt("code"));
    }
}
