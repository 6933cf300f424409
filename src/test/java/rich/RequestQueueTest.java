/*
 * Robolectric tests that push JsonRequests through the SDK's request queue and check which
 * listener answers. send builds a request whose two listeners store the answer and the Looper it
 * arrived on. It sets the retry policy, adds the request and waits for an answer. It then checks
 * that the answer came on the main looper and that the queue no longer holds the request.
 */
package rich;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.rich.oauth.Device;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestQueueTest {
    /**
     * Slot 0 holds the response or the ResultException, and slot 1 holds the Looper of the thread
     * that ran the listener. Slot 0 staying null is what the wait in send watches.
     */
    final Object[] outcome = new Object[2];

    ResultException send(String url, JSONObject body, DefaultRetryPolicy policy) throws Exception {
        Device.start("46000", true);
        JsonRequest request = new JsonRequest(url, body, new Response.ResponseListener() {
            @Override
            public void onResponse(Object response) {
                outcome[0] = response;
                outcome[1] = Looper.myLooper();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onError(ResultException error) {
                outcome[0] = error;
                outcome[1] = Looper.myLooper();
            }
        });
        // The policy is set before add so the queue runs this request with it.
        request.retryPolicy = policy;
        AuthSdk sdk = SdkFactory.create(RuntimeEnvironment.getApplication());
        sdk.add(request);
        // The condition holds once either listener has filled slot 0.
        Device.waitFor(() -> outcome[0] != null);
        assertSame(Looper.getMainLooper(), outcome[1]);
        // Whether the request succeeded or failed, it must be gone from currentRequests by the
        // time its listener has run.
        assertEquals(0, sdk.currentRequests.size());
        // A successful response gives null, so callers get only the error.
        return outcome[0] instanceof ResultException ? (ResultException) outcome[0] : null;
    }

    @Test
    public void httpErrorBodyReachesTheErrorListener() throws Exception {
        ResultException error = send("https://oauth.login-service.example/oauth_interface/sdkInterface/v2/verifyMobile",
                new JSONObject().put("token", "t"), new DefaultRetryPolicy(5000, 1, 1f));
        assertEquals(400, error.info.statusCode);
        // error.info.data carries the raw body of the error response.
        JSONObject body = new JSONObject(new String(error.info.data));
        assertEquals("missing field: mobile", body.getString("msg"));
    }

    @Test
    public void noAnswerIsRetriedThenGivesAnErrorWithoutInfo() throws Exception {
        DefaultRetryPolicy policy = new DefaultRetryPolicy(2000, 2, 1f);
        // Port 1 on that host gets no answer, so each attempt fails without any HTTP response.
        ResultException error = send("https://nvs.im.tencent.cn:1/v5/rapidauth/initialize", new JSONObject(), policy);
        assertNotNull(error);
        // The error has no info because no response was received.
        assertNull(error.info);
        assertEquals(2, policy.retryCount);
        // The policy starts at 2000 ms with two retries and multiplier 1. The expected 8000 fits
        // each retry adding timeout times multiplier: 2000 becomes 4000, then 8000.
        assertEquals(8000, policy.timeoutMs);
    }
}
