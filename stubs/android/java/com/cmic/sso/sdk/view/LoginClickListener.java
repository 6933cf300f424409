/* Stand-in for the mobile operator's login SDK (not the real SDK): the auth page's login button listener. */
package com.cmic.sso.sdk.view;

import android.content.Context;

import org.json.JSONObject;

public interface LoginClickListener {
    void onLoginClickStart(Context context, JSONObject jsonObject);

    void onLoginClickComplete(Context context, JSONObject jsonObject);
}
