/*
 * Singleton that runs one-tap login and phone-number verification on top of the carrier
 * AuthnHelper. init stores the context and app id, builds a LoginCallbackAdapter that reports back
 * through the LoginListener methods here, and sends an asynchronous init request whose result sets
 * initStatus, initInfo and operatorConfig. preLogin must succeed before login goes ahead.
 * certificationNumber requests an access code, exchanges it for a token through
 * requestVerifyToken, then posts a signed verification request. Results reach the app through the
 * stored TokenCallback, PreLoginCallback and CertificaioinCallback fields, so each call replaces
 * the callback that earlier pending results are delivered to.
 */
package com.rich.oauth.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.c;
import com.rich.oauth.callback.CertifiTokenCallback;
import com.rich.oauth.callback.CertificaioinCallback;
import com.rich.oauth.callback.InitResultCallback;
import com.rich.oauth.callback.LoginListener;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.util.JsonBuildUtil;
import com.rich.oauth.util.LogToFile;
import com.rich.oauth.util.MD5Utils;
import com.rich.oauth.util.PackageUtil;
import com.rich.oauth.util.RichLogUtil;
import com.rich.oauth.util.TimeUtil;

import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import rich.AuthManager;
import rich.AuthSdk;
import rich.CertifiTokenForwarder;
import rich.DefaultRetryPolicy;
import rich.InitBean;
import rich.InitErrorListener;
import rich.InitManager;
import rich.InitResponseListener;
import rich.JsonRequest;
import rich.LoginCallbackAdapter;
import rich.MobileVerifier;
import rich.PhoneCertErrorListener;
import rich.PhoneCertSuccessListener;
import rich.PhoneNumberCallbackForwarder;
import rich.RichAuthTokenCallback;
import rich.SdkFactory;
import rich.TokenFetcher;

/**
 * 一键登录SDK入口
 */
public class RichAuth implements LoginListener{
    /**
     * Shared instance used by getInstance; it is volatile so the double-checked locking there
     * publishes a fully constructed object to other threads.
     */
    public static volatile RichAuth instance;

    /**
     * Application context set by init; initSdk and getSdk read it, so init has to run before the
     * other calls.
     */
    public Context context;
    /**初始应用Id*/
    public String appId;

    //待认证的手机号码
    public String phoneNumber;

    /**
     * Created in init with this object as the listener; its modelRequester sends the pre-login,
     * login and access-code requests whose results return through the LoginListener methods below.
     */
    public LoginCallbackAdapter loginHelper;

    public TokenCallback tokenCallback;
    public PreLoginCallback preLoginCallback;
    public CertificaioinCallback certificationCallback;
    public AuthSdk sdk;

    /**初始状态*/
    public int initStatus = -2;
    /**
     * Set only by onPreLoginSuccessListener and cleared on pre-login failure or after a successful
     * login, so each login needs a fresh pre-login.
     */
    public boolean preLoginSucceeded = false;
    /**初始化错误消息*/
    public String initErrorMessage;
    /**运营商编码*/
    public String operatorCode;
    /**是否回调预登录失败*/
    public boolean preLoginFailureNotify = true;

    /**
     * Times in milliseconds of the last accepted preLogin, login and certificationNumber calls,
     * used to drop repeat calls that come too soon.
     */
    public long lastPreLoginTime = 0;
    public long lastLoginTime = 0;
    public long lastCertificationTime = 0;
    /**
     * Stops initSdk from sending a second init request while one is pending; both init callbacks
     * clear it.
     */
    public volatile boolean initializing = false;
    /**UI配置*/
    public UIConfigBuild uiConfig;

    /**运营商配置信息*/
    public InitBean.Info operatorConfig;
    /**初始化返回信息*/
    public InitBean initInfo;

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both saw null from creating two instances.
     */
    public static RichAuth getInstance() {
        if (instance == null) {
            synchronized (RichAuth.class) {
                if (instance == null) {
                    instance = new RichAuth();
                }
            }
        }
        return instance;
    }

    /**
     * 设置初始化中标记
     */
    public static boolean setInitializing(RichAuth auth, boolean initializing) {
        // Writes the flag and returns the value passed in, so the caller can use the assignment as
        // an expression.
        auth.initializing = initializing;
        return initializing;
    }

    /**
     * 根据运营商编码获取运营商名称
     */
    public static String getOperatorName(RichAuth auth) {
        // Requires operatorCode to be non-null. Codes are in the remapped form, so carrier type
        // "1" from AuthnHelper becomes code "2" and yields "mobile".
        RichLogUtil.e(auth.operatorCode);
        String name;
        if (auth.operatorCode.equals("1")) {
            name = "telecom";
        } else if (auth.operatorCode.equals("2")) {
            name = "mobile";
        } else if (auth.operatorCode.equals("3")) {
            name = "unicom";
        } else {
            name = "unknown";
        }
        return name;
    }


    /**
     * 初始化
     */
    public void init(Context applicationContext, String appId) {
        this.context = applicationContext;
        this.appId = appId;
        // The adapter has to exist before any request, since preLogin, login and
        // certificationNumber all go through loginHelper.modelRequester.
        loginHelper=new LoginCallbackAdapter(this);
        // sdk is the queue that initSdk adds its JsonRequest to through getSdk, so it is created
        // before initSdk runs.
        sdk = SdkFactory.create(context);
        // Starts the asynchronous init; initStatus stays -2 until its callback runs, so a preLogin
        // made right away reports failure and asks for init again.
        initSdk();
        c.setDebugMode(false);
        LogToFile.init(applicationContext);
    }

    /**
     * 预登录方法
     */
    public void preLogin(Activity activity, PreLoginCallback callback) {
        // The callback is stored before the throttle check, so a dropped call still replaces the
        // callback that later results go to.
        this.preLoginCallback = callback;

        // 防止点击控件频繁
        long currentTime = System.currentTimeMillis();
        // Calls within 1500 ms of the last accepted one return with no callback; with calls at 0
        // ms and 1200 ms, only the first runs.
        if ((currentTime - lastPreLoginTime) < 1500) {
            return;
        }
        lastPreLoginTime = currentTime;

        // initStatus -2 means init has not finished and -1 means it failed. Each early exit calls
        // initSdk again so a later attempt can succeed, and initSdk ignores the call if a request
        // is still pending.
        if (initStatus == -2) {
            /**--- 初始化未完成 ---*/
            initSdk();
            preLoginCallback.onPreLoginFailure(JsonBuildUtil.getJsonString(50001, "\u9884\u767b\u5f55\uff0c\u521d\u59cb\u5316\u672a\u5b8c\u6210\uff0c\u8bf7\u7a0d\u5019"));
            return;
        } else if (initStatus == -1) {
            /**--- 初始化失败 ---*/
            initSdk();
            preLoginCallback.onPreLoginFailure(initErrorMessage);
            return;
        }
        // Even after init succeeds, pre-login needs the operator list that init returned; a
        // missing or empty list also starts a new init.
        if (initInfo == null) {
            /**--- 初始化返回的运营商相关参数为空 ---*/
            initSdk();
            preLoginCallback.onPreLoginFailure(JsonBuildUtil.getJsonString(50002, "\u521d\u59cb\u5316\u8fd0\u8425\u5546\u53c2\u6570\u4e3a\u7a7a"));
            return;
        }
        List<InitBean.Info> operatorsInfo = initInfo.info;
        if (operatorsInfo == null || operatorsInfo.size() == 0) {
            /**--- 初始化返回的运营商相关参数算为空 ---*/
            initSdk();
            preLoginCallback.onPreLoginFailure(JsonBuildUtil.getJsonString(50003, "\u521d\u59cb\u5316\u8fd4\u56de\u7684\u53c2\u6570\u4e3a\u7a7a"));
            return;
        }
        // AuthnHelper reports carrier and network as strings, and the value "0" for either one is
        // treated as unusable below.
        JSONObject jsonNetworkType = AuthnHelper.getInstance(activity).getNetworkType(activity);
        String operatorType = jsonNetworkType.optString("operatortype");
        // The carrier type is rotated into this class's numbering: type 1 becomes code 2, 2
        // becomes 3, and 3 becomes 1. Any other type leaves the previous operatorCode in place.
        String networkType = jsonNetworkType.optString("networktype");
        // 将运营商编码转换为标准格式
        if (operatorType.equals("1")) {
            operatorCode = "2";
        } else if (operatorType.equals("2")) {
            operatorCode = "3";
        } else if (operatorType.equals("3")) {
            operatorCode = "1";
        }
        // Pre-login goes ahead only when both a carrier and a network are detected. Setting
        // initStatus to 2 marks the state that login later checks, and the outcome returns through
        // onPreLoginSuccessListener or onPreLoginFailureListener.
        if (!"0".equals(operatorType) && !networkType.equals("0")) {
            initStatus = 2;
            // Turns failure reporting back on, so onPreLoginFailureListener passes errors on to
            // preLoginCallback.
            preLoginFailureNotify = true;
            if (initStatus == 2) {
                loginHelper.modelRequester.preLogin(activity, operatorConfig);
            } else {
                preLoginCallback.onPreLoginFailure(JsonBuildUtil.getJsonString(81020, "\u4e0d\u80fd\u5224\u522b\u8fd0\u8425\u5546, \u79fb\u52a8\u7f51\u7edc\u672a\u5f00\u542f"));
            }
            return;
        }
        // Reached when the carrier type or the network type is "0", and reported with code 81010.
        preLoginCallback.onPreLoginFailure(JsonBuildUtil.getJsonString(81010, "\u9884\u767b\u5f55\u5931\u8d25\uff0c\u4e0d\u80fd\u8bc6\u522b\u8fd0\u8425\u5546\uff0c\u79fb\u52a8\u7f51\u7edc\u672a\u5f00\u542f"));

    }

    /**
     * 启动授权页方法
     */
    public void login(Activity activity, TokenCallback callback,UIConfigBuild uiConfig) {
        // uiConfig is stored before the throttle, so a dropped call still changes the config that
        // the failure callbacks read for auto-close.
        this.uiConfig = uiConfig;
        // 防止点击控件频繁
        long currentTime = System.currentTimeMillis();
        // Uses a 2000 ms window: a second call 1999 ms after an accepted one is ignored and gets
        // no callback.
        if ((currentTime - lastLoginTime) < 2000) {
            return;
        }
        lastLoginTime = currentTime;

        tokenCallback = callback;

        // Needs a successful preLogin and initStatus 2. onPreLoginSuccessListener copies the
        // requester's code into initStatus, so any other value fails with 50006.
        if (preLoginSucceeded) {
            if (initStatus == 2) {
                loginHelper.modelRequester.login(activity,operatorConfig,this.uiConfig);
            } else {
                tokenCallback.onTokenFailureResult(JsonBuildUtil.getJsonString(50006, "\u9884\u767b\u5f55\u8fd4\u56de\u7684\u8fd0\u8425\u5546\u6807\u8bb0\u9519\u8bef"));
            }
        } else {
            tokenCallback.onTokenFailureResult(JsonBuildUtil.getJsonString(60002, "\u672a\u9884\u767b\u5f55\uff0c\u8bf7\u5148\u9884\u767b\u5f55"));
        }
    }



    //os获取预登录txToken成功
    @Override
    public void onPreLoginSuccessListener(String response, int operatorCode) {
        // Copies the requester's operator code into initStatus, which login compares against 2.
        initStatus = operatorCode;
        preLoginSucceeded = true;
        preLoginCallback.onPreLoginSuccess();
    }

    /**
     * os获取预登录txToken失败
     *
     * @param errorCode
     */
    @Override
    public void onPreLoginFailureListener(String errorCode, int operatorCode) {
        // Clearing the flag makes the next login fail until a pre-login succeeds again.
        preLoginSucceeded = false;
        if (preLoginFailureNotify) {
            preLoginCallback.onPreLoginFailure(errorCode);
        }
    }

    //移动后台返回数据成功
    @Override
    public void onLoginSuccessListener(String response, int operatorCode) {
        // Clearing the flag first means each successful login needs a new preLogin before the next
        // one.
        preLoginSucceeded = false;
        // Only operator code 2 is handled; for any other code nothing reaches tokenCallback.
        if (2 == operatorCode) {
            // 组装报文
            try {
                JSONObject json = new JSONObject(response);
                String token = json.optString("token");
                // The token is wrapped in a single-quoted JSON-like string, so token abc gives
                // {'token':'abc'}. It is sent with a task id built from appId and the current
                // operatorCode, and RichAuthTokenCallback receives the backend answer.
                final String faceTokenValue = "{'token':'" + token + "'}";
                String taskId = MD5Utils.getTaskId(appId, this.operatorCode);
                TokenFetcher tokenFetcher = new TokenFetcher();
                tokenFetcher.getToken(appId, faceTokenValue, taskId, this.operatorCode,
                        new RichAuthTokenCallback(this));
            } catch (JSONException e) {
                // A response that is not valid JSON is only logged, and no callback fires.
                e.printStackTrace();
            }
        }
    }

    /**
     * 移动后台返回数据失败
     *
     * @param errorCode
     */
    @Override
    public void onLoginFailureListener(String errorCode, int operatorCode) {
        // Failures are dropped if login never stored a callback; otherwise the app is told first,
        // then the auth page is closed if auto-close is on.
        if (tokenCallback != null) {
            tokenCallback.onTokenFailureResult(errorCode);
            if (uiConfig != null && uiConfig.isAutoClosAuthPage()){
                closeOauthPage();
            }
        }
    }

    /**
     * 跳转其他登录方式
     *
     * @param operatorCode
     */
    @Override
    public void onLoginOtherWayListener(int operatorCode) {
        // Follows the same pattern as a login failure: notify the app, then close the page when
        // the UI config asks for auto-close.
        if (tokenCallback != null) {
            tokenCallback.onOtherLoginWayResult();
            if (uiConfig != null && uiConfig.isAutoClosAuthPage()){
                closeOauthPage();
            }
        }
    }


    // 复用RichAuth发送认证请求
    public void certificationNumber(Context context, String phoneNumber, CertificaioinCallback certification) {
        // 防止点击控件频繁
        long currentTime = System.currentTimeMillis();
        // Uses the same 1500 ms throttle as preLogin but its own timestamp, so verification and
        // pre-login do not block each other.
        if ((currentTime - lastCertificationTime) < 1500) {
            return;
        }
        lastCertificationTime = currentTime;

        // The callback and phoneNumber are kept in fields because the verification request built
        // in onAccesscodeSuccessListener reads both.
        certificationCallback = certification;
        this.phoneNumber = phoneNumber;
        // 初始化未完成
        if (initStatus == -2) {
            // As in preLogin, each init-related failure here runs initSdk again before reporting.
            initSdk();
            certificationCallback.onPhoneNumberCertificationFailure(JsonBuildUtil.getJsonString(50001, "\u9884\u767b\u5f55\uff0c\u521d\u59cb\u5316\u672a\u5b8c\u6210\uff0c\u8bf7\u7a0d\u5019"));
            return;
        } else if (initStatus == -1) {
            //初始化失败
            initSdk();
            certificationCallback.onPhoneNumberCertificationFailure(initErrorMessage);
            return;
        }

        if (initInfo == null) {
            // 初始化返回的运营商相关参数为空
            initSdk();
            certificationCallback.onPhoneNumberCertificationFailure(JsonBuildUtil.getJsonString(50002, "\u521d\u59cb\u5316\u8fd0\u8425\u5546\u53c2\u6570\u4e3a\u7a7a"));
            return;
        }

        List<InitBean.Info> operatorsInfo = initInfo.info;
        if (operatorsInfo == null || operatorsInfo.size() == 0) {
            // 初始化返回的运营商相关参数算为空
            initSdk();
            certificationCallback.onPhoneNumberCertificationFailure(JsonBuildUtil.getJsonString(50003, "\u521d\u59cb\u5316\u8fd4\u56de\u7684\u53c2\u6570\u4e3a\u7a7a"));
            return;
        }

        // Uses the context passed in rather than an activity; the carrier code is remapped the
        // same way as in preLogin.
        JSONObject jsonNetworkType = AuthnHelper.getInstance(context).getNetworkType(context);
        String operatorType = jsonNetworkType.optString("operatortype");
        String networkType = jsonNetworkType.optString("networktype");

        // 将运营商编码转换为标准格式
        if (operatorType.equals("1")) {
            operatorCode = "2";
        } else if (operatorType.equals("2")) {
            operatorCode = "3";
        } else if (operatorType.equals("3")) {
            operatorCode = "1";
        }
        // 没有网络时返回失败
        if (networkType.equals("0")) {
            // Unlike preLogin, a missing network is rejected on its own, before the carrier type
            // is looked at.
            certificationCallback.onPhoneNumberCertificationFailure(JsonBuildUtil.getJsonString(81020, "\u4e0d\u80fd\u8bc6\u522b\u8fd0\u8425\u5546\uff0c\u79fb\u52a8\u7f51\u7edc\u672a\u5f00\u542f"));
            return;
        }

        // Carrier type "0" sets initStatus to 0 and fails with 81020; any other type sets it to 2
        // and continues.
        if (operatorType.equals("0")) {
            initStatus = 0;
        } else {
            initStatus = 2;
        }
        if (initStatus == 2) {
            // operatorConfig is picked by the init callback. Without an entry of serviceType 2
            // there is nothing to request with, so code 50001 is returned.
            if (operatorConfig == null) {
                certificationCallback.onPhoneNumberCertificationFailure(JsonBuildUtil.getJsonString(50001, "\u9884\u767b\u5f55\uff0c\u521d\u59cb\u5316\u672a\u5b8c\u6210\uff0c\u8bf7\u7a0d\u5019"));
                return;
            }
            // The access-code result returns through onAccesscodeSuccessListener or
            // onAccesscodeFailureListener.
            loginHelper.modelRequester.requestAccessCode(context, operatorConfig);
        } else {
            certificationCallback.onPhoneNumberCertificationFailure(JsonBuildUtil.getJsonString(81020, "\u4e0d\u80fd\u8bc6\u522b\u8fd0\u8425\u5546\uff0c\u79fb\u52a8\u7f51\u7edc\u672a\u5f00\u542f"));
        }

    }

    /**
     * 认证
     */
    @Override
    public void onAccesscodeSuccessListener(final String response, int operatorCode) {
        // For operator codes other than 2, faceTokenValue stays null and is passed on to
        // requestVerifyToken as it is.
        String faceTokenValue=null;
        if (2 == operatorCode) {
            faceTokenValue = "{'token':'" + response + "'}";
        }
        // The token exchange runs first, and only its success path builds and sends the phone
        // verification request.
        requestVerifyToken(appId, faceTokenValue,
                MD5Utils.getTaskId(appId,this.operatorCode),
                new CertifiTokenCallback() {
                    @Override
                    public void onGetCertifiTokenSuccessResult(String token, String operatorCode) {
                        // The verifier and forwarder are given to both response listeners, and the
                        // forwarder is built around this instance.
                        MobileVerifier verifier = new MobileVerifier(context);
                        PhoneNumberCallbackForwarder forwarder = new PhoneNumberCallbackForwarder(RichAuth.this);
                        String timestamp = TimeUtil.getTime();

                        /** 获得签名 */
                        TreeMap<String, String> paramMap = new TreeMap<>();
                        // The TreeMap keeps the keys sorted (appId, mobile, timeStamp, token), so
                        // the digest input does not depend on insertion order; appId is also
                        // passed as a separate argument.
                        paramMap.put("appId", appId);
                        paramMap.put("mobile", phoneNumber);
                        paramMap.put("timeStamp", timestamp);
                        paramMap.put("token", token);
                        String sign = MD5Utils.getDigest(paramMap, appId, "utf-8");

                        // The body carries the same four values and the same timestamp that went
                        // into the digest, plus the sign.
                        JSONObject jobj = new JSONObject();
                        try {
                            jobj.put("appId", appId);
                            jobj.put("timeStamp", timestamp);
                            jobj.put("token", token);
                            jobj.put("mobile", phoneNumber);
                            jobj.put("sign", sign);
                        } catch (JSONException e1) {
                            // If a put fails, the request is still sent with whatever fields were
                            // already added.
                            e1.printStackTrace();
                        }

                        // 发送手机号码认证请求
                        String url = "https://oauth.login-service.example/oauth_interface/sdkInterface/v2/verifyMobile";
                        JsonRequest jsonRequest = new JsonRequest(url, jobj, new PhoneCertSuccessListener(verifier, forwarder), new PhoneCertErrorListener(verifier, forwarder));
                        // Uses the same retry settings as the init request in initSdk.
                        jsonRequest.retryPolicy = new DefaultRetryPolicy(20000, 1, 1.0f);
                        // The request is queued through the singleton's getSdk, which builds a new
                        // AuthSdk if sdk is null.
                        RichAuth.getInstance().getSdk().add(jsonRequest);
                    }
                    @Override
                    public void onGetCertifiTokenFailureResult(String errorCode) {
                        // Token-exchange failures go straight to the certification callback.
                        certificationCallback.onPhoneNumberCertificationFailure(errorCode);
                    }
                });
    }

    /**
     * 移动后台返回数据失败
     *
     * @param errorCode
     */
    @Override
    public void onAccesscodeFailureListener(String errorCode, int operatorCode) {
        // Fires after certificationNumber has stored certificationCallback and requested an access
        // code.
        certificationCallback.onPhoneNumberCertificationFailure(errorCode);
    }

    /**
     * 返回
     */
    @Override
    public void onBackPressedListener() {
        // Back presses are forwarded only once login has stored a TokenCallback.
        if (tokenCallback != null) {
            tokenCallback.onBackPressedListener();
        }
    }

    /**
     * 关闭授权页面
     */
    public void closeOauthPage() {
        // The helper is held by the shared AuthManager; when it holds none, nothing happens.
        AuthManager manager = AuthManager.getInstance();
        AuthnHelper helper=manager.authHelper;
        if (helper != null) {
            helper.quitAuthActivity();
            // Clears the theme config on the same helper after quitting the activity.
            manager.authHelper.setAuthThemeConfig(null);
        }
    }


    /**
     * 获取运营商类型
     */
    public String getOperatorType(Context context) {
        // Returns the raw carrier type, not the remapped operatorCode, so "1" here corresponds to
        // code "2" in preLogin.
        JSONObject jsonOperatorAndNetwork = AuthnHelper.getInstance(context).getNetworkType(context);
        String operatorType = jsonOperatorAndNetwork.optString("operatortype");
        RichLogUtil.e("RichAuth","operatorType\uff1a"+operatorType);
        return operatorType;
    }
    /**
     * 获取网络类型
     */
    public String getNetworkType(Context context) {
        // Returns networktype as reported; "0" is the value that preLogin and certificationNumber
        // reject.
        JSONObject jsonOperatorAndNetwork = AuthnHelper.getInstance(context).getNetworkType(context);
        return jsonOperatorAndNetwork.optString("networktype");
    }


    /**
     * 初始化SDK
     */
    public final void initSdk() {
        // Returns at once while a request is pending, so repeated failures in preLogin or
        // certificationNumber cannot stack init requests.
        if (initializing){
            return;
        }
        initializing = true;
        InitManager initManager = new InitManager(context);

        // On success the callback sets initStatus to 0 and picks the operator config. On failure
        // it sets -1 and keeps the error string that preLogin and certificationNumber report
        // later.
        final InitResultCallback callback = new InitResultCallback() {
            @Override
            public void initResultSuccess(InitBean initBean) {
                //初始化成功
                initInfo = initBean;
                initStatus = 0;
                initializing = false;
                List<InitBean.Info> operatorsInfo = initInfo.info;
                if (operatorsInfo != null) {
                    // If several entries have serviceType 2 the last one wins; if none do,
                    // operatorConfig keeps its previous value.
                    for (InitBean.Info info : operatorsInfo) {
                        //选取serviceType为2的配置
                        if (info.serviceType == 2) {
                            operatorConfig = info;
                        }
                    }
                }

            }
            @Override
            public void initFailure(String errorCode) {
                //初始化失败
                initStatus = -1;
                initErrorMessage = errorCode;
                initializing = false;
            }
        };



        /*********************初始化SDK**************************/
        /**--- 生成随机数 ---*/
        Random rand = new Random();
        // nextInt(89999) + 10000 gives 10000 to 99998, so the two values join into a ten-digit
        // string for the random query parameter; 12345 and 67890 give 1234567890.
        int rand1 = rand.nextInt(89999) + 10000;
        int rand2 = rand.nextInt(89999) + 10000;
        String random = String.valueOf(rand1) + String.valueOf(rand2);
        String signMd5 = "";
        try {
            // If this throws, signMd5 stays empty and expandparam ends with just the package name
            // and a bar.
            signMd5 = PackageUtil.getSignMd5(initManager.context);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // 每两个元素间添加":"分隔符
        char[] chars = signMd5.toUpperCase().toCharArray();
        // The uppercased digest gets a colon after each odd index except the last character, so
        // ab12cd becomes AB:12:CD.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            if (i == chars.length - 1) {
                sb.append(chars[i]);
            } else if ((i & 1) == 0) {
                sb.append(chars[i]);
            } else {
                sb.append(chars[i]).append(":");
            }
        }
        String packageName = PackageUtil.getPackageName(initManager.context);

        StringBuilder stringBuilder = new StringBuilder();
        // expandparam is the package name, a bar, then the colon-separated signature, for example
        // com.example.app|AB:12:CD.
        stringBuilder.append(packageName).append("|").append(sb);
        String expandparam = stringBuilder.toString();

        String timestamp = TimeUtil.getTime();

        // appId and the random value go in the query string, while the signed fields go in the
        // JSON body.
        String url = "https://nvs.im.tencent.cn/v5/rapidauth/initialize?sdkappid=" + appId + "&random=" + random;

        /** 获得签名 */
        TreeMap<String, String> paramMap = new TreeMap<>();
        // The sorted keys appId, expandparam, systemType and timeStamp are digested; systemType is
        // the string "2" in the map but the number 2 in the body.
        paramMap.put("appId", appId);
        paramMap.put("expandparam", expandparam);
        paramMap.put("systemType", "2");
        paramMap.put("timeStamp", timestamp);
        String sign = MD5Utils.getDigest(paramMap, appId, "utf-8");
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("appId", appId);
            jobj.put("systemType", 2);
            jobj.put("timeStamp", timestamp);
            jobj.put("expandparam", expandparam);
            jobj.put("sign", sign);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        /** 发送初始化请求 */
        JsonRequest jsonRequest = new JsonRequest(url, jobj, new InitResponseListener(initManager, callback), new InitErrorListener(initManager, callback));
        // Responses go to InitResponseListener or InitErrorListener, and both are given
        // initManager and the callback defined above.
        jsonRequest.retryPolicy = new DefaultRetryPolicy(20000, 1, 1.0f);
        // Goes through the singleton's getSdk, so initSdk relies on init having run on that same
        // instance.
        RichAuth.getInstance().getSdk().add(jsonRequest);
    }

    /**
     * 获取网络请求对象，未创建时新建
     */
    public AuthSdk getSdk() {
        // When sdk is null, each call builds a new AuthSdk from the application context without
        // storing it.
        return this.sdk == null ? SdkFactory.create(this.context.getApplicationContext()) : this.sdk;
    }

    /**
     * 向后台获取新的token值
     */
    public final void requestVerifyToken(String appId, String faceTokenValue, String taskId, CertifiTokenCallback callback) {
        TokenFetcher tokenFetcher = new TokenFetcher();
        // Passes the operatorCode field rather than a parameter, so certificationNumber has to set
        // it first; CertifiTokenForwarder is given this instance and the callback.
        tokenFetcher.getToken(appId, faceTokenValue, taskId, operatorCode,new CertifiTokenForwarder(this,callback));
    }

}
