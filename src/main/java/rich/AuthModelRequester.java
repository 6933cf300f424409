/*
 * Passes pre-login, login and access-code requests to the AuthManager singleton, always handing
 * over the ModelCallback given at construction, so every result for this requester returns through
 * that one callback; each call names its app entry through an InitBean.Info.
 */
package rich;

import android.content.Context;

import com.rich.oauth.callback.ModelCallback;
import com.rich.oauth.core.UIConfigBuild;

public class AuthModelRequester implements LoginModel {
    public ModelCallback modelCallback;


    public AuthModelRequester(ModelCallback modelCallback){
        this.modelCallback =  modelCallback;
    }

    public void preLogin(Context currentContext, InitBean.Info info) {
        AuthManager.getInstance().preLogin(currentContext,modelCallback,info);
    }

    public void login(Context currentContext, InitBean.Info info,UIConfigBuild uiConfig) {
        AuthManager.getInstance().login(currentContext,modelCallback,info,uiConfig);
    }

    /**
     * The access-code request maps to AuthManager.getAccessCode.
     */
    public void requestAccessCode(Context currentContext, InitBean.Info info) {
        AuthManager.getInstance().getAccessCode(currentContext,modelCallback,info);
    }
}
