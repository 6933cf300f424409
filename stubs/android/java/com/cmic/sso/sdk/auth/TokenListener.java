/* Stand-in for the mobile operator's login SDK (not the real SDK): the listener of its answers. */
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
