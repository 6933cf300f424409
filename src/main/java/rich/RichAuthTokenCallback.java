package rich;

import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.callback.TokenResultCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;

/**
 * Passes a token result on to the auth's own callback, then closes the auth page if the UI config
 * asks for that.
 */
public class RichAuthTokenCallback implements TokenResultCallback {
    public final RichAuth auth;

    public RichAuthTokenCallback(RichAuth auth) {
        this.auth = auth;
    }

    @Override
    public void getTokenSuccess(String response) {
        RichAuth richAuth = this.auth;
        TokenCallback tokenCallback = richAuth.tokenCallback;
        if (tokenCallback != null) {
            tokenCallback.onTokenSuccessResult(response, RichAuth.getOperatorName(richAuth));
        }
        RichAuth current = this.auth;
        UIConfigBuild uiConfig = current.uiConfig;
        if (uiConfig != null && uiConfig.isAutoClosAuthPage()) {
            current.closeOauthPage();
        }
    }

    @Override
    public void getTokenFailure(String response) {
        RichAuth richAuth = this.auth;
        TokenCallback tokenCallback = richAuth.tokenCallback;
        if (tokenCallback != null) {
            tokenCallback.onTokenFailureResult(response);
        }
        RichAuth current = this.auth;
        UIConfigBuild uiConfig = current.uiConfig;
        if (uiConfig != null && uiConfig.isAutoClosAuthPage()) {
            current.closeOauthPage();
        }
    }
}
