// Stand-in for the number-auth one-click login SDK (com.mobile.auth.gatewayauth): a sign-in service through the
// SIM's carrier, not rebuilt. Without a SIM (seed "numberAuth": {"phoneNumber"} unset) the environment check
// and every token request fail, reported to TokenResultListener.onTokenFailed on the main thread as
// {"code":"600008","msg":...}, a code whose message the callers show. With one, a token request answers
// onTokenSuccess {"code":"600000","token"}; phoneNumber(token) is the number the service gives for it.
// The page settings are kept as given.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.Seed;

public class PhoneNumberAuthHelper {
    public static final String CODE_ENV_UNAVAILABLE = "600008";

    private static PhoneNumberAuthHelper instance;
    /** token -> the SIM's number it was issued for. */
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();

    private TokenResultListener listener;
    private final PnsReporter reporter = new PnsReporter();
    private String authSdkInfo;
    private AuthUIControlClickListener uiClickListener;
    private AuthRegisterXmlConfig xmlConfig;
    private AuthUIConfig uiConfig;
    private boolean userControlCancel;
    private boolean dayLight;
    private boolean landscapeFullScreen;
    private boolean pageShown;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        authSdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void checkEnvAvailable() {
        if (simNumber() == null) fail("No SIM card with mobile data: one-click login is not available");
    }

    public void getLoginToken(Context context, int timeout) {
        final TokenResultListener target = listener;
        String number = simNumber();
        if (number == null || target == null) {
            fail("No SIM card with mobile data: one-click login is not available");
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, number);
        final String json = new JSONObject().fluentPut("code", "600000").fluentPut("token", token).toJSONString();
        new Handler(Looper.getMainLooper()).post(() -> target.onTokenSuccess(json));
    }

    /** The number a login token was issued for (what the server learns from the service), or null. */
    public static String phoneNumber(String token) {
        return token == null ? null : tokens.get(token);
    }

    private static String simNumber() {
        String number = Seed.object("numberAuth").getString("phoneNumber");
        return number == null || number.isEmpty() ? null : number;
    }

    private void fail(String message) {
        final TokenResultListener target = listener;
        if (target == null) return;
        JSONObject ret = new JSONObject();
        ret.put("code", CODE_ENV_UNAVAILABLE);
        ret.put("msg", message);
        final String json = ret.toJSONString();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onTokenFailed(json);
            }
        });
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
        pageShown = false;
    }

    public void userControlAuthPageCancel() {
        userControlCancel = true;
    }

    public void setAuthPageUseDayLight(boolean dayLight) {
        this.dayLight = dayLight;
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
        landscapeFullScreen = keep;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfig = null;
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }
}
