package com.galrafen.yun.other;

import com.galrafen.yun.util.SharedPreferencesUtils;

import android.text.TextUtils;

/**
 * App-wide names: preference file, storage folder, vendor, request parameter names, and the base
 * URLs of the account servers. The server addresses are a setting: the System property
 * "app.server.url" or the preference of that name in SHAREDPREFERENCES_NAME, defaulting to the
 * stand-in server on this machine.
 */
public class StringConstantResource {

    public static final String SHAREDPREFERENCES_NAME = "see_config";
    /** The package name, also the name of the app's storage folder. */
    public static final String LOCAL_FILE_ADDRESS = "com.galrafen.yun";
    public static final String PACKAGE_NAME = "com.galrafen.yun";
    public static final String APP_VENDOR = "galrafen";
    public static final String AILYUN_CN = "CN";
    /** Set in a build for Google Play. */
    public static final boolean UPDATA_FOR_GOOGLE = false;

    public static final String AILYUN_REQUEST_TOKEN = "token";
    public static final String AILYUN_REQUEST_IOTIDS = "iotIdList";
    public static final String AILYUN_REQUEST_REQUESTDTO = "requestDTO";
    public static final String AILYUN_REQUEST_TARGETIDENTITYID = "targetIdentityId";
    public static final String AILYUN_REQUEST_UNBINDSUBDEVICE = "unbindSubDevice";
    public static final String AILYUN_REQUEST_EVENTID = "eventId";
    public static final String AILYUN_REQUEST_NOTICEENABLED = "noticeEnabled";

    public static final String SERVER_URL_PROPERTY = "app.server.url";
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8650/";

    /** Host of the burn (device programming) server; the scheme and port are added by Retrofit. */
    public static final String HTTP_BURN_URL = "127.0.0.1";
    public static final String BURN_PROT = "8650";
    public static final String ClOUD_PROT = "8650";

    public static final String SIGN_KEY_PROPERTY = "app.sign.key";
    public static final String DES3_KEY_PROPERTY = "app.des3.key";
    /** 24-byte 3DES key of the stand-in server, used when the setting is absent. */
    public static final String DEFAULT_DES3_KEY = "standin-server-3des-key!";

    /** A setting: the System property name, else the preference key, else defaultValue. */
    public static String setting(String property, String defaultValue) {
        String value = System.getProperty(property);
        if (TextUtils.isEmpty(value)) {
            try {
                value = SharedPreferencesUtils.getSharedPreferencesDataString(SHAREDPREFERENCES_NAME, property);
            } catch (Exception e) {
                value = null;
            }
        }
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /** Salt of the request signature shared with the account server (a setting). */
    public static String getSignKey() {
        return setting(SIGN_KEY_PROPERTY, "");
    }

    /** 3DES key of the password encoding shared with the account server (a setting). */
    public static String getDes3Key() {
        return setting(DES3_KEY_PROPERTY, DEFAULT_DES3_KEY);
    }

    /** The server setting, always ending in "/". */
    private static String serverUrl() {
        String url = setting(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /** Base URL of the OAuth server. */
    public static String getHttpBaseUrl() {
        return serverUrl();
    }

    /** Base URL of the account server. */
    public static String getHttpBaseUrl1() {
        return serverUrl();
    }
}
