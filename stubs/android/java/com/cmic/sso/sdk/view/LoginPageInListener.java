/* Stand-in for the mobile operator's login SDK (not the real SDK): told whether the auth page opened. */
package com.cmic.sso.sdk.view;

import org.json.JSONObject;

public interface LoginPageInListener {
    void onLoginPageInComplete(String code, JSONObject resp);
}
