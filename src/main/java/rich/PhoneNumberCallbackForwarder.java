/*
 * Relays phone-number certification success and failure to the certificationCallback held by the
 * given RichAuth.
 */
package rich;

import com.rich.oauth.callback.PhoneNumberCertificationCallback;
import com.rich.oauth.core.RichAuth;

public class PhoneNumberCallbackForwarder implements PhoneNumberCertificationCallback {
    public final RichAuth auth;

    public PhoneNumberCallbackForwarder(RichAuth richAuth) {
        this.auth = richAuth;
    }

    @Override
    public void onPhoneNumberCertificationSuccess(String response) {
        // The field is read on each call, so a callback set on RichAuth after construction is
        // still used; a null callback there is not checked.
        this.auth.certificationCallback.onPhoneNumberCertificationSuccess(response);
    }

    @Override
    public void onPhoneNumberCertificationFailure(String response) {
        this.auth.certificationCallback.onPhoneNumberCertificationFailure(response);
    }
}
