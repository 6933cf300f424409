/*
 * Tests RichAuth.certificationNumber end to end against the stub login service. certify calls it,
 * then runs the main looper until one of the callback's two fields is set. sent replaces the SDK's
 * request queue with one that records each request body and can answer the querytoken request with
 * a 502 page. One test checks the match answer and the MD5 sign of the last request; the other
 * walks through failure cases, each on a freshly started Device.
 */
package com.rich.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.rich.oauth.callback.CertificaioinCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.util.CmccReturnCodeUtil;
import com.rich.oauth.util.MD5Utils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import rich.AuthSdk;
import rich.ByteArrayPool;
import rich.ErrorDetail;
import rich.NetworkResponse;
import rich.Request;
import rich.ResultException;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    /**
     * Only one of these is set per certify call, and certify clears both first, so an answer left
     * from an earlier call cannot end the wait.
     */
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
        // Zeroing the time lets back-to-back certify calls in one test act like calls far apart.
        auth.lastCertificationTime = 0;
        auth.certificationNumber(activity, number, callback);
        Device.waitFor(() -> success != null || failure != null);
    }

    /** The request queue of the app's SDK, keeping each request's body; a gateway page answers querytoken when asked. */
    List<String> sent(RichAuth auth, boolean gatewayDown) {
        List<String> bodies = new ArrayList<>();
        // Installed after init, so only requests sent later pass through this queue.
        auth.sdk = new AuthSdk(new ByteArrayPool(4096)) {
            @Override
            public void add(Request request) {
                // A request without a body would throw here, so this queue expects every request
                // to post one.
                bodies.add(new String(request.getPostBody()));
                if (gatewayDown && request.url.contains("/querytoken")) {
                    // The fake 502 reaches the error listener at once, on the calling thread, and
                    // never touches the network.
                    request.listener.onError(new ResultException(new ErrorDetail(new NetworkResponse(502, "<html>Bad Gateway</html>".getBytes()))));
                } else {
                    super.add(request);
                }
            }
        };
        return bodies;
    }

    @Test
    public void theServiceSaysWhetherTheNumberIsTheSims() throws Exception {
        Activity activity = Device.start("46000", true);
        RichAuth auth = Device.init(Device.APP_ID);
        List<String> bodies = sent(auth, false);
        certify(auth, activity, Device.NUMBER);
        // match is true because NUMBER is also the SIM line number that Device.start set.
        assertTrue(new JSONObject(success).getBoolean("match"));
        JSONObject verify = new JSONObject(bodies.get(bodies.size() - 1));
        // Rebuilds the sign from the four signed fields, with APP_ID as the key. The text ends
        // "...&token=...&key=1400000001" and must hash to the sent sign.
        TreeMap<String, String> signed = new TreeMap<>();
        for (String field : new String[]{"appId", "mobile", "timeStamp", "token"}) {
            signed.put(field, verify.getString(field));
        }
        assertEquals(MD5Utils.getDigest(signed, Device.APP_ID, "utf-8"), verify.getString("sign"));
        // Another number on the same SIM is not matched.
        certify(auth, activity, "13900139000");
        assertFalse(new JSONObject(success).getBoolean("match"));
    }

    @Test
    public void certificationFailures() throws Exception {
        Activity activity = Device.start("46000", true);
        RichAuth auth = Device.init(Device.APP_ID);
        certify(auth, activity, "");
        // An empty number still reaches the service, and its 400 answer comes back unchanged as
        // the failure text.
        assertEquals("{\"status\":\"400\",\"msg\":\"missing field: mobile\"}", failure);

        activity = Device.start("46000", true);
        // Not waiting for init means certification meets a pending init and fails with 50001.
        RichAuth.getInstance().init(RuntimeEnvironment.getApplication(), Device.APP_ID);
        certify(RichAuth.getInstance(), activity, Device.NUMBER);
        assertEquals(50001, new JSONObject(failure).getInt("code"));

        // Permission denied, so the failure code is CODE_200005.
        activity = Device.start("46000", false);
        certify(Device.init(Device.APP_ID), activity, Device.NUMBER);
        assertEquals(CmccReturnCodeUtil.CODE_200005, new JSONObject(failure).getInt("code"));

        activity = Device.start("46000", true);
        auth = Device.init(Device.APP_ID);
        sent(auth, true);
        certify(auth, activity, Device.NUMBER);
        // With the gateway down, the code is the 502 status, not anything taken from the HTML
        // body.
        assertEquals(502, new JSONObject(failure).getInt("code"));

        activity = Device.start("46000", true);
        // With no active network the failure code is 81020.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        certify(Device.init(Device.APP_ID), activity, Device.NUMBER);
        assertEquals(81020, new JSONObject(failure).getInt("code"));
    }
}
