/*
 * Reports a failed phone-number certification to its callback: with no ErrorDetail it sends JSON
 * with code 55558, otherwise it passes the detail's data, made into a String, as the failure text.
 */
package rich;

import com.rich.oauth.callback.PhoneNumberCertificationCallback;
import com.rich.oauth.util.JsonBuildUtil;

public class PhoneCertErrorListener implements Response.ErrorListener {
    public final PhoneNumberCertificationCallback callback;

    public PhoneCertErrorListener(MobileVerifier verifier, PhoneNumberCertificationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ResultException e) {
        ErrorDetail detail = e.info;
        if (detail == null) {
            callback.onPhoneNumberCertificationFailure(JsonBuildUtil.getJsonString(55558, "数据解析异常"));
        } else {
            callback.onPhoneNumberCertificationFailure(new String(detail.data));
        }
    }
}
