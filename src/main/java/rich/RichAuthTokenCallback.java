/*
 * Forwards token results to RichAuth's tokenCallback, with the operator name on success, then
 * closes the auth page when the UI config asks for automatic closing.
 */
package rich;

import com.rich.oauth.callback.TokenResultCallback;
import com.rich.oauth.core.RichAuth;

public class RichAuthTokenCallback implements TokenResultCallback {
    public final RichAuth auth;

    public RichAuthTokenCallback(RichAuth auth) {
        this.auth = auth;
    }

    @Override
    public void getTokenSuccess(String response) {
        if (auth.tokenCallback != null) {
            auth.tokenCallback.onTokenSuccessResult(response, RichAuth.getOperatorName(auth));
        }
        // The page closes even when no token callback is set, and the failure path applies the
        // same rule.
        if (auth.uiConfig != null && auth.uiConfig.isAutoClosAuthPage()) {
            auth.closeOauthPage();
        }
    }

    @Override
    public void getTokenFailure(String response) {
        if (auth.tokenCallback != null) {
            auth.tokenCallback.onTokenFailureResult(response);
        }
        if (auth.uiConfig != null && auth.uiConfig.isAutoClosAuthPage()) {
            auth.closeOauthPage();
        }
    }
}
