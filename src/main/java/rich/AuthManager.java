/*
 * Wraps the AuthnHelper one-click authentication SDK behind a lazily created singleton with three
 * independent flows: preLogin asks for phone info, login builds an AuthThemeConfig from a
 * UIConfigBuild and starts loginAuth, and getAccessCode calls mobileAuth. Each flow passes
 * info.appId and info.appSecret and answers asynchronously in a TokenListener, which turns the
 * SDK's JSON resultCode into exactly one ModelCallback call, passing 2 wherever that call takes a
 * second argument. preLogin and login store their helper in the shared authHelper field, while
 * getAccessCode keeps its own local reference.
 */
package rich;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.cmic.sso.sdk.view.AuthThemeConfig;
import com.cmic.sso.sdk.view.LoginClickListener;
import com.cmic.sso.sdk.view.LoginPageInListener;
import com.rich.oauth.R;
import com.rich.oauth.callback.ModelCallback;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.CmccReturnCodeUtil;
import com.rich.oauth.util.JsonBuildUtil;
import com.rich.oauth.util.RichLogUtil;

import org.json.JSONObject;

public class AuthManager {

    /**
     * Read without a lock by getInstance's first check; volatile makes a thread that sees it
     * non-null also see a fully constructed AuthManager.
     */
    public static volatile AuthManager instance;
    /**
     * Permission requested at runtime when preLogin receives CODE_200005.
     */
    public static final String[] permissions = {
            Manifest.permission.READ_PHONE_STATE};
    /**
     * Overwritten on every preLogin and login call with the helper obtained for the application
     * context; getAccessCode does not touch it.
     */
    public AuthnHelper authHelper;

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, and
     * the inner check under the class lock stops two threads that both saw null from creating two
     * instances.
     */
    public static AuthManager getInstance() {
        if (instance == null) {//第一次检查
            synchronized (AuthManager.class) {
                if (instance == null) {//第二次检查
                    instance = new AuthManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns without calling the SDK when callback is null. The listener reports CODE_103000 as
     * success with the whole JSON string, CODE_200005 and CODE_200022 as failures with fixed
     * messages, any other code as a failure carrying the SDK's resultDesc, and a null JSON as
     * failure code 55552.
     */
    public void preLogin(final Context context, final ModelCallback callback, InitBean.Info info) {
        if (callback == null) {
            return;
        }
        authHelper = AuthnHelper.getInstance(context.getApplicationContext());
        authHelper.getPhoneInfo(info.appId, info.appSecret,
                new TokenListener() {

                    @Override
                    public void onGetTokenComplete(int i, JSONObject jsonObject) {
                        if (null != jsonObject) {

                            // optInt gives 0 for a missing or non-numeric resultCode, and that 0
                            // is then matched against the constants like any other code.
                            int resultCode = jsonObject.optInt("resultCode");
                            if (resultCode == CmccReturnCodeUtil.CODE_103000) {
                                callback.onPreLoginSuccessResult(jsonObject.toString(), 2);
                            } else if (resultCode == CmccReturnCodeUtil.CODE_200005) {
                                // Runtime permission requests exist only from API 23 (M); on older
                                // versions the permission is granted at install, so only the
                                // failure below is sent.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    // context is cast to Activity here, so this branch needs
                                    // preLogin to be called with an Activity; 1010 is the request
                                    // code the activity's onRequestPermissionsResult receives.
                                    ActivityCompat.requestPermissions((Activity) context, permissions, 1010);
                                }
                                // Sent right away, before the user answers the dialog; nothing
                                // here repeats preLogin once the permission is granted.
                                callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(resultCode, "用户未授权（READ_PHONE_STATE）"), 2);
                            } else if (resultCode == CmccReturnCodeUtil.CODE_200022) {
                                callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(resultCode, "无网络"), 2);
                            } else {
                                String resultDesc = jsonObject.optString("resultDesc");
                                callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(resultCode, resultDesc), 2);
                            }

                        } else {
                            callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(55552, "移动预登陆接口json为空"), 2);
                        }
                    }
                }, 8000);
    }


    /**
     * Does nothing when callback is null, and a null uiConfig falls back to UIConfigBuild.Builder
     * defaults. The result goes to onSuccessResult on 103000, to onBackPressedListener on 200020,
     * and to onFailureResult otherwise.
     */
    public void login(Context context, final ModelCallback callback, InitBean.Info info, UIConfigBuild uiConfig) {
        if (callback == null) {
            return;
        }
        if (uiConfig == null){
            uiConfig = new UIConfigBuild.Builder().build();
        }
        authHelper = AuthnHelper.getInstance(context.getApplicationContext());
        // Only logs: code "200087" is logged as the page coming in, any other code as the page not
        // being entered.
        authHelper.setPageInListener(new LoginPageInListener() {
            @Override
            public void onLoginPageInComplete(String code, JSONObject resp) {
                // 页面拉起结果回调
                if (code.equals("200087")) {
                    RichLogUtil.d("initSDK", "page in---------------");
                } else {
                    RichLogUtil.d("initSDK", "移动未进入授权页面");
                }
            }
        });

        // Turns the button background resource id into its entry name (the id of R.drawable.btn_bg
        // becomes "btn_bg"), the string form that setLogBtnImgPath takes below.
        String loginButtonIcon = context.getResources().getResourceEntryName(uiConfig.getLoginBtnBg());


        AuthThemeConfig.Builder themeBuilder = new AuthThemeConfig.Builder()
                .setAuthContentView(uiConfig.getContentView())
                .setStatusBar(uiConfig.getStatusBarBgColor(), uiConfig.getStatusBarTextColor())
                .setNumberSize(uiConfig.getNumberSize(), uiConfig.getNumberBold())
                .setNumberColor(uiConfig.getNumberColor())
                .setNumberOffsetX(uiConfig.getNumberOffsetX())
                .setFitsSystemWindows(uiConfig.getFitsSystemWindows());
        // -1 means no value was configured, so the setter is skipped and the builder keeps
        // whatever offset it already has; the same sentinel governs the button and privacy offset
        // checks below.
        if (uiConfig.getNumFieldOffsetY() != -1)
            themeBuilder.setNumFieldOffsetY(uiConfig.getNumFieldOffsetY());
        if (uiConfig.getNumFieldOffsetY_B() != -1)
            themeBuilder.setNumFieldOffsetY_B(uiConfig.getNumFieldOffsetY_B());

        themeBuilder.setNavTextColor(uiConfig.getPrivacyNavTextColor())
                .setNavColor(uiConfig.getPrivacyNavBgColor())
                .setNavTextSize(uiConfig.getPrivacyNavTextSize())
                .setClauseLayoutResID(R.layout.title_layout, "returnId")
                .setLogBtnText(uiConfig.getLoginBtnText())
                .setLogBtnTextColor(uiConfig.getLoginBtnTextColor())
                .setLogBtnImgPath(loginButtonIcon)
                .setLogBtnText(uiConfig.getLoginBtnText(), uiConfig.getLoginBtnTextColor(), uiConfig.getLoginBtnTextSize(), uiConfig.isLoginbtnTextBold());

        if (uiConfig.getLogBtnOffsetY_B() != -1)
            themeBuilder.setLogBtnOffsetY_B(uiConfig.getLogBtnOffsetY_B());
        if (uiConfig.getLogBtnOffsetY() != -1)
            themeBuilder.setLogBtnOffsetY(uiConfig.getLogBtnOffsetY());


        // Both click hooks are empty. The checkbox uses fixed image resource names sized from
        // uiConfig, starts checked or unchecked per isProtocolSeleted, and its fixed tip text asks
        // the user to tick the terms.
        themeBuilder.setLogBtn(uiConfig.getLoginButtonWidth(), uiConfig.getLoginButtonHight()) //登录按钮的宽高
                .setLogBtnMargin(uiConfig.getLogBtnMarginLeft(), uiConfig.getLogBtnMarginRight())
                .setLogBtnClickListener(new LoginClickListener() {//自定义一键登录按钮的点击事件

                    @Override
                    public void onLoginClickStart(Context context, JSONObject jsonObject) {
                    }

                    @Override
                    public void onLoginClickComplete(Context context, JSONObject jsonObject) {
                    }

                })
                // 复选框图片
                .setCheckBoxImgPath("umcsdk_check_image", "umcsdk_uncheck_image", uiConfig.getCheckBoxImageWidth(),
                        uiConfig.getCheckBoxImageHeight())
                .setPrivacyState(uiConfig.isProtocolSeleted())                           //CheckBox的初始状态
                .setCheckTipText("请勾选同意服务条款")
                .setCheckBoxLocation(uiConfig.getCheckBoxLocation());    //CheckBox的对齐方式

        // Takes the content text plus four name/url pairs: the uiConfig's first and second
        // protocols fill the first two, the third pair is passed as null, null, and the uiConfig's
        // third protocol goes into the fourth pair.
        themeBuilder.setPrivacyAlignment(uiConfig.getPrivacyContentText(),
                uiConfig.getProtocolName(), uiConfig.getProtocolUrl(), uiConfig.getSecondProtocolName(), uiConfig.getSecondProtocolUrl(),
                null, null, uiConfig.getThirdProtocolName(), uiConfig.getThirdProtocolUrl())           //隐私展示文本设置
                .setPrivacyText(uiConfig.getPrivacyTextSize(), uiConfig.getClauseBaseColor(),
                        uiConfig.getClauseColor(), uiConfig.isGravityCenter(), false)
                .setClauseColor(uiConfig.getPrivacyOtherTextColor(), uiConfig.getPrivacyColor())
                .setPrivacyMargin(uiConfig.getPrivacyMarginLeft(), uiConfig.getPrivacyMarginRight());
        if (uiConfig.getPrivacyOffsetY() != -1)
            themeBuilder.setPrivacyOffsetY(uiConfig.getPrivacyOffsetY());
        if (uiConfig.getPrivacyOffsetY_B() != -1)
            themeBuilder.setPrivacyOffsetY_B(uiConfig.getPrivacyOffsetY_B());


        // The enter animation is set only when both names are non-empty; a single name alone is
        // ignored.
        if (!TextUtils.isEmpty(uiConfig.getAuthPageActIn_authPagein()) && !TextUtils.isEmpty(uiConfig.getAuthPageActIn_lastPageOut())) {
            themeBuilder.setAuthPageActIn(uiConfig.getAuthPageActIn_authPagein(), uiConfig.getAuthPageActIn_lastPageOut());
        }
        if (!TextUtils.isEmpty(uiConfig.getAuthPageActOut_authPageOut()) && !TextUtils.isEmpty(uiConfig.getAuthPageActOut_nextPagein())) {
            // Called with the next-page-in name first and the auth-page-out name second; both must
            // be non-empty, as with the enter animation.
            themeBuilder.setAuthPageActOut(uiConfig.getAuthPageActOut_nextPagein(), uiConfig.getAuthPageActOut_authPageOut());
        }
        // Window size 0 x 0 and theme -1 are set first. Only when getAuthPageWindowMode() is true
        // are they replaced by the uiConfig's size, offset, theme and bottom.
        themeBuilder.setAuthPageWindowMode(0, 0).setThemeId(-1);
        if (uiConfig.getAuthPageWindowMode()) {
             themeBuilder.setAuthPageWindowMode(uiConfig.getAuthPageWindowWith(), uiConfig.getAuthPageWindowHight())
                    .setAuthPageWindowOffset(uiConfig.getAuthPageWindowOffsetX(), uiConfig.getAuthPageWindowOffsetY())
                    .setThemeId(uiConfig.getAuthPageWindowThemeId())
                    .setWindowBottom(uiConfig.getAuthPageWindowBottom());
        }

        // Set on the helper before loginAuth below is called; the theme built above reaches the
        // SDK only here.
        authHelper.setAuthThemeConfig(themeBuilder.build());

        authHelper.loginAuth(info.appId, info.appSecret, new TokenListener() {
            @Override
            public void onGetTokenComplete(int i, JSONObject jsonObject) {
                // A null JSON ends the flow with failure code 55552 before resultCode is read.
                if (jsonObject == null) {
                    callback.onFailureResult(JsonBuildUtil.getJsonString(55552, "移动登录接口json为空"), 2);
                    return;
                }
              RichLogUtil.e("resultCode=" + jsonObject.optInt("resultCode"));
                int resultCode = jsonObject.optInt("resultCode");
                if (resultCode == CmccReturnCodeUtil.CODE_103000) {
                    callback.onSuccessResult(jsonObject.toString(), 2);
                } else if (resultCode == CmccReturnCodeUtil.CODE_200020) {
                    // A CODE_200020 result carries no JSON to the caller; only
                    // onBackPressedListener fires.
                    callback.onBackPressedListener();
                } else {
                    String resultDesc = jsonObject.optString("resultDesc");
                    callback.onFailureResult(JsonBuildUtil.getJsonString(resultCode, resultDesc), 2);
                }
            }
        });
    }

    /**
     * Calls mobileAuth through a local helper, leaving the authHelper field unchanged. Success
     * delivers only the "token" value, failure the resultCode with resultDesc, and a null JSON the
     * code 55552.
     */
    public void getAccessCode(Context context,final ModelCallback callback, InitBean.Info info) {
        AuthnHelper authHelper = AuthnHelper.getInstance(context.getApplicationContext());

        authHelper.mobileAuth(info.appId, info.appSecret, new TokenListener() {

                    @Override
                    public void onGetTokenComplete(int i, JSONObject jsonObject) {
                        if (jsonObject == null) {
                            callback.onGetAccessCodeFailureResult(JsonBuildUtil.getJsonString(55552, "移动取号接口json为空"), 2);
                            return;
                        }
                        int resultCode = jsonObject.optInt("resultCode");
                        // optString yields an empty string when "token" is missing, so a
                        // CODE_103000 response without a token still reports success with "".
                        String accessCode = jsonObject.optString("token");
                        if (resultCode == CmccReturnCodeUtil.CODE_103000) {
                            callback.onGetAccessCodeSuccessResult(accessCode, 2);
                        } else {
                            String resultDesc = jsonObject.optString("resultDesc");
                            callback.onGetAccessCodeFailureResult(JsonBuildUtil.getJsonString(resultCode, resultDesc), 2);
                        }
                    }
                }
        );
    }
}
