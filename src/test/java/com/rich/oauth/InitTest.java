/*
 * Checks init's outcome through initStatus. A known appId gives 0 and fills operatorConfig with
 * the appId and secret the service holds for it. An unknown appId gives -1, and a later preLogin
 * reports the service's refusal text.
 */
package com.rich.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.core.RichAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitTest {

    @Test
    public void initKeepsTheServiceTypeTwoOperatorConfig() throws Exception {
        Device.start("46000", true);
        RichAuth auth = Device.init(Device.APP_ID);
        assertEquals(0, auth.initStatus);
        assertEquals("300011000001", auth.operatorConfig.appId);
        assertEquals("A11A8242A972E442", auth.operatorConfig.appSecret);
    }

    @Test
    public void unknownAppFailsAndPreLoginReportsIt() throws Exception {
        final String[] failure = new String[1];
        Activity activity = Device.start("46000", true);
        // Device.init waits for initStatus to leave -2, so -1 here is init's final answer.
        RichAuth auth = Device.init("9999");
        assertEquals(-1, auth.initStatus);
        // failure[0] is read right after this call with no wait, so the failure is reported before
        // preLogin returns.
        auth.preLogin(activity, new PreLoginCallback() {
            @Override
            public void onPreLoginSuccess() {
                failure[0] = "success";
            }

            @Override
            public void onPreLoginFailure(String errorCode) {
                failure[0] = errorCode;
            }
        });
        // Passing failure[0] as the message shows what came back if the text does not match.
        assertTrue(failure[0], failure[0].contains("unknown app: 9999"));
    }
}
