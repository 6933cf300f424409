/*
 * Requests a token by sending a signed JSON body to a fixed HTTPS endpoint and reports the outcome
 * only through the caller's TokenResultCallback. Fields are first collected in a TreeMap to
 * compute the signature, then copied with the signature into the JSON request body. A success
 * listener and an error listener map each reply or failure to exactly one callback call. The
 * request is queued on the shared engine from RichAuth and runs asynchronously, so getToken
 * returns before any callback fires.
 */
package rich;

import com.rich.oauth.callback.TokenResultCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.util.JsonBuildUtil;
import com.rich.oauth.util.MD5Utils;
import com.rich.oauth.util.TimeUtil;

import java.security.SecureRandom;
import java.util.Random;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenFetcher {

    /**
     * @param appid           sdk appid
     * @param param           sent as the "param" field
     * @param taskId          sent as the "taskId" field
     * @param serviceType     sent as the "serviceType" field
     * @param callback        receives the token or the failure
     */
    public void getToken(final String appid, final String param, final String taskId, final String serviceType, final TokenResultCallback callback) {

        // Every result is delivered only through the callback, so with a null callback nothing is
        // sent at all.
        if (callback == null) {
            return;
        }
        final String timestamp = TimeUtil.getTime();

        Random random = new SecureRandom();

        // nextInt(89999) yields 0 to 89998, so each part is a five-digit number from 10000 to
        // 99998 (for example 5 gives "10005"), and randomValue is always ten digits.
        String random1 = 10000 + random.nextInt(99999 - 10000) + "";
        String random2 = 10000 + random.nextInt(99999 - 10000) + "";
        final String randomValue = random1 + random2;

        // TreeMap keeps the keys in sorted order, so the digest call receives the fields in a
        // fixed order whatever order they are put in.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("appId", appid);
        params.put("systemType", "2");
        params.put("timeStamp", timestamp);
        params.put("serviceType", serviceType);
        params.put("taskId", taskId);
        params.put("param", param);
        String sign = MD5Utils.getDigest(params, appid, "utf-8");//md5签名


        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("appId", appid);
            // Sent here as the number 2, while the signed map holds the string "2".
            jsonObject.put("systemType", 2);
            jsonObject.put("timeStamp", timestamp);
            jsonObject.put("serviceType", serviceType);
            jsonObject.put("taskId", taskId);
            jsonObject.put("param", param);
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonRequest request = new JsonRequest("https://nvs.im.tencent.cn/v5/rapidauth/querytoken?sdkappid=" + appid + "&random=" + randomValue, jsonObject, new Response.ResponseListener() {
           @Override
            public void onResponse(Object response) {
                JSONObject jsonobject = (JSONObject) response;
                if (jsonobject == null) {
                    callback.getTokenFailure(JsonBuildUtil.getJsonString(55556, "token换取token返回的json为null"));
                } else {
                    // optInt returns 0 when "status" is absent, so a reply without a status field
                    // takes the success branch, and optString then gives an empty token if "token"
                    // is absent.
                    int status = jsonobject.optInt("status");
                    String msg = jsonobject.optString("msg");
                    String token = jsonobject.optString("token");
                    if (status == 0) {
                        callback.getTokenSuccess(token);
                    } else {
                        callback.getTokenFailure(JsonBuildUtil.getJsonString(status, msg));

                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onError(ResultException error) {
                ErrorDetail errorDetail = error.info;
                // Without error details there is no server body to parse, so a fixed code and
                // message are reported.
                if (errorDetail == null) {
                    callback.getTokenFailure(JsonBuildUtil.getJsonString(81010, "无网络，token换取失败，请打开网络，并稍后进行登录"));
                } else {
                    byte[] data = errorDetail.data;
                    try {
                        // new String(data) decodes with the platform default charset. A body that
                        // is not JSON is reported with the HTTP status code and the body as msg.
                        JSONObject body = new JSONObject(new String(data));
                        int status = body.optInt("status");
                        String msg = body.optString("msg");
                        callback.getTokenFailure(JsonBuildUtil.getJsonString(status, msg));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.getTokenFailure(JsonBuildUtil.getJsonString(errorDetail.statusCode, new String(data)));
                    }
                }
            }
        });
        // The retry policy is set before the request is handed to the engine.
        request.retryPolicy = new DefaultRetryPolicy(10000, 1, 1.0F);
        Engine engine = RichAuth.getInstance().getSdk();
        engine.add(request);
    }


}
