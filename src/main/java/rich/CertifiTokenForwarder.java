/*
 * Adapts a TokenResultCallback into a CertifiTokenCallback: success passes the response on with
 * the operator name read from the given RichAuth, and failure passes only the response.
 */
package rich;

import com.rich.oauth.callback.CertifiTokenCallback;
import com.rich.oauth.callback.TokenResultCallback;
import com.rich.oauth.core.RichAuth;

public class CertifiTokenForwarder implements TokenResultCallback {
    public final RichAuth auth;
    public final CertifiTokenCallback callback;

    public CertifiTokenForwarder(RichAuth richAuth, CertifiTokenCallback certifiTokenCallback) {
        this.auth = richAuth;
        this.callback = certifiTokenCallback;
    }

    @Override
    public void getTokenSuccess(String response) {
        // The operator name is looked up when the result arrives, not at construction.
        this.callback.onGetCertifiTokenSuccessResult(response, RichAuth.getOperatorName(this.auth));
    }

    @Override
    public void getTokenFailure(String response) {
        this.callback.onGetCertifiTokenFailureResult(response);
    }
}
