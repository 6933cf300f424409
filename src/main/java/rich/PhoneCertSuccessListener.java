/*
 * Casts a successful certification response to JSONObject and hands its JSON string to the
 * callback's success method, unchanged.
 */
package rich;

import com.rich.oauth.callback.PhoneNumberCertificationCallback;

import org.json.JSONObject;

public class PhoneCertSuccessListener implements Response.ResponseListener {
    public final PhoneNumberCertificationCallback callback;

    public PhoneCertSuccessListener(MobileVerifier verifier, PhoneNumberCertificationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        callback.onPhoneNumberCertificationSuccess(jsonObject.toString());
    }
}
