package rich;

import com.rich.oauth.callback.LoginListener;
import com.rich.oauth.callback.ModelCallback;

/**
 * Turns model callbacks into LoginListener calls and passes response, count and request codes on
 * unchanged.
 */
public class LoginCallbackAdapter implements LoginPresenter,ModelCallback{
    public LoginListener listener;
    public AuthModelRequester modelRequester;

    public LoginCallbackAdapter(LoginListener listener){
        this.listener = listener;
        // Hands itself to the requester so model results come back through this adapter.
        modelRequester = new AuthModelRequester(this);
    }

    @Override
    public void onPreLoginSuccessResult(String response, int count) {
        if (listener != null) {
            listener.onPreLoginSuccessListener(response, count);
        }
    }

    @Override
    public void onPreLoginFailuresResult(String response, int count) {
        if (listener != null) {
            listener.onPreLoginFailureListener(response, count);
        }
    }

    @Override
    public void onSuccessResult(String response, int count) {
        if (listener != null) {
            listener.onLoginSuccessListener(response, count);
        }
    }

    @Override
    public void onFailureResult(String response, int count) {
        if (listener != null) {
            listener.onLoginFailureListener(response, count);
        }
    }

    @Override
    public void onOtherLoginWayResult(int operatorType) {
        if (listener != null) {
            listener.onLoginOtherWayListener(operatorType);
        }
    }

    @Override
    public void onBackPressedListener() {
        if (listener != null) {
            listener.onBackPressedListener();
        }

    }

    @Override
    public void onGetAccessCodeSuccessResult(String response, int requestCode) {
        if (listener != null) {
            listener.onAccesscodeSuccessListener(response, requestCode);
        }
    }

    @Override
    public void onGetAccessCodeFailureResult(String response, int requestCode) {
        if (listener != null) {
            listener.onAccesscodeFailureListener(response, requestCode);
        }
    }
}
