/*
 * Bridges the model layer to the caller's LoginListener: this adapter is itself the ModelCallback
 * handed to its own AuthModelRequester, so pre-login, login, access-code, other-way and back-press
 * results from that requester come back here and are renamed onto the matching listener methods.
 */
package rich;

import com.rich.oauth.callback.LoginListener;
import com.rich.oauth.callback.ModelCallback;

/**
 * Turns model callbacks into LoginListener calls and passes the response and operator code on
 * unchanged.
 */
public class LoginCallbackAdapter implements LoginPresenter,ModelCallback{
    public LoginListener listener;
    public AuthModelRequester modelRequester;

    /**
     * The listener may be null; every forwarding method then drops the result without error.
     */
    public LoginCallbackAdapter(LoginListener listener){
        this.listener = listener;
        // Passing this links the requester's results back to the adapter, so requests must go
        // through modelRequester for the listener to hear of them.
        modelRequester = new AuthModelRequester(this);
    }

    @Override
    public void onPreLoginSuccessResult(String response, int operatorCode) {
        if (listener != null) {
            listener.onPreLoginSuccessListener(response, operatorCode);
        }
    }

    @Override
    public void onPreLoginFailuresResult(String response, int operatorCode) {
        if (listener != null) {
            listener.onPreLoginFailureListener(response, operatorCode);
        }
    }

    /**
     * Plain success and failure results are the login outcome and map to the listener's login
     * methods.
     */
    @Override
    public void onSuccessResult(String response, int operatorCode) {
        if (listener != null) {
            listener.onLoginSuccessListener(response, operatorCode);
        }
    }

    @Override
    public void onFailureResult(String response, int operatorCode) {
        if (listener != null) {
            listener.onLoginFailureListener(response, operatorCode);
        }
    }

    /**
     * Only the operator code travels with this result.
     */
    @Override
    public void onOtherLoginWayResult(int operatorCode) {
        if (listener != null) {
            listener.onLoginOtherWayListener(operatorCode);
        }
    }

    @Override
    public void onBackPressedListener() {
        if (listener != null) {
            listener.onBackPressedListener();
        }

    }

    @Override
    public void onGetAccessCodeSuccessResult(String response, int operatorCode) {
        if (listener != null) {
            listener.onAccesscodeSuccessListener(response, operatorCode);
        }
    }

    @Override
    public void onGetAccessCodeFailureResult(String response, int operatorCode) {
        if (listener != null) {
            listener.onAccesscodeFailureListener(response, operatorCode);
        }
    }
}
