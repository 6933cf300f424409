package com.rich.oauth.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON text of a result code and its message.
 */
public class JsonBuildUtil {
    public static String getJsonString(int code, String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
