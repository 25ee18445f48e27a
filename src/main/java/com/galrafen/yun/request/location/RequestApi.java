/*
 * Request codes are looked up in two static tables that the static block fills once, when the
 * class loads: PATHS gives the path and SERVERS gives the server role. getObservable reads the
 * JSON text from the message's ParcelablePoolObject, wraps it as the POST body, and sends it
 * through the HttpPostService that service() picks for that role. A code with a path but no role
 * goes to the account server. A code with no path gets no call at all.
 */
package com.galrafen.yun.request.location;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns a request message into its server call: msg.what names the call, and the JSON string
 * under "httpRequest" in the message's pooled bundle is posted as the body. Each call goes to the
 * server of its role (account, OAuth, burn, 4G or cloud).
 */
public class RequestApi {

    /**
     * The charset in this type makes RequestBody.create encode the JSON string as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * These role values matter only as SERVERS values and switch cases in service(). ACCOUNT is
     * never stored; it is what an absent entry falls back to.
     */
    private static final int ACCOUNT = 0;
    private static final int OAUTH = 1;
    private static final int BURN = 2;
    private static final int CARD_4G = 3;
    private static final int CLOUD = 4;

    /** what -> path on its server. */
    static final Map<Integer, String> PATHS = new HashMap<>();
    /** what -> server role; the account server when absent. */
    private static final Map<Integer, Integer> SERVERS = new HashMap<>();

    /**
     * Leaves SERVERS untouched, so the code uses the account server. Putting the same code again
     * replaces its path.
     */
    private static void put(int what, String path) {
        PATHS.put(what, path);
    }

    /**
     * Also records the role. A later two-argument put of the same code would change the path but
     * keep this role.
     */
    private static void put(int what, String path, int server) {
        PATHS.put(what, path);
        SERVERS.put(what, server);
    }

    static {
        // account and login
        put(65538, "api/v1/user/login", OAUTH);
        // Each of these login codes is sent through getSreviceOauth instead of the account server.
        put(65548, "api/v1/user/login/token", OAUTH);
        put(20628, "api/v1/user/login/oneclick", OAUTH);
        put(20630, "api/v1/user/login/code", OAUTH);
        put(65721, "api/v1/user/login/third", OAUTH);
        put(20625, "api/v1/user/third/bind/account", OAUTH);
        put(20624, "api/v1/user/third/bind/code");
        put(20626, "api/v1/user/third/list");
        put(20622, "api/v1/user/third/unbind");
        put(20623, "api/v1/user/third/bind");
        put(65539, "api/v1/code/send");
        put(20629, "api/v1/code/register/phone");
        put(20631, "api/v1/code/register/email");
        put(65549, "api/v1/code/reset");
        put(65540, "api/v1/user/register");
        put(65541, "api/v1/user/password/reset");
        put(65604, "api/v1/user/password/edit");
        put(65563, "api/v1/user/edit");
        put(65564, "api/v1/user/feedback");
        put(65696, "api/v1/user/cancel");
        put(65697, "api/v1/user/cancel/confirm");
        put(65816, "api/v1/user/query");
        put(65724, "api/v1/user/identity");
        put(20755, "api/v1/captcha/info");
        put(20756, "api/v1/captcha/verify");
        // app and system
        put(65729, "api/v1/system/baseurl");
        put(65633, "api/v1/system/notice");
        put(65634, "api/v1/system/batch");
        put(20771, "api/v1/app/features");
        put(69638, "api/v1/app/version");
        put(20810, "api/v1/app/version/device");
        put(69651, "api/v1/app/comprehensive");
        put(65622, "api/v1/app/download");
        // devices
        put(65596, "api/v1/device/add");
        put(65597, "api/v1/device/delete");
        put(65668, "api/v1/device/delete/keep");
        put(65662, "api/v1/device/list");
        put(1048658, "api/v1/device/users");
        put(66048, "api/v1/device/password");
        // These three device codes go to the burn server, and the other device codes go to the
        // account server.
        put(65627, "api/v1/device/element", BURN);
        put(65628, "api/v1/device/license", BURN);
        put(65635, "api/v1/device/firmware", BURN);
        put(20873, "api/v1/device/transfer/code");
        put(20874, "api/v1/device/transfer/verify");
        put(20875, "api/v1/device/transfer");
        put(20827, "api/v1/device/tv/login");
        // device groups
        put(20821, "api/v1/group/save");
        put(20822, "api/v1/group/list");
        put(20824, "api/v1/group/delete");
        // sharing
        put(65557, "api/v1/share/join");
        put(65825, "api/v1/share/join/password");
        put(65558, "api/v1/share/rule");
        put(65559, "api/v1/share/rule/edit");
        put(65561, "api/v1/share/delete");
        put(65562, "api/v1/share/count");
        put(65600, "api/v1/share/users");
        put(65640, "api/v1/share/leave");
        put(65817, "api/v1/share/submit");
        put(65554, "api/v1/share/submit");
        put(20826, "api/v1/share/channel/remove");
        // cloud and 4G
        put(20579, "api/v1/cloud/info", CLOUD);
        put(1048688, "api/v1/cloud/has", CLOUD);
        put(20753, "api/v1/card/flow", CARD_4G);
        put(20754, "api/v1/card/pay", CARD_4G);
    }

    /**
     * The call of msg, or null when msg.what names none (HttpUtil2 then fails the request at
     * once).
     */
    public Observable<JsonObject> getObservable(Message msg) {
        // An unknown code gives a null path and so no call.
        String path = PATHS.get(msg.what);
        // The instanceof test is also false for a null obj, so a message without a pooled bundle
        // returns null rather than throwing.
        if (path == null || !(msg.obj instanceof ParcelablePoolObject)) {
            return null;
        }
        Bundle data = ((ParcelablePoolObject) msg.obj).getData();
        // getString gives null when the key was never put.
        String json = data.getString("httpRequest");
        // Null or empty text is sent as "{}", so the server always gets a JSON object.
        RequestBody body = RequestBody.create(JSON, TextUtils.isEmpty(json) ? "{}" : json);
        return service(msg.what).post(path, body);
    }

    private HttpPostService service(int what) {
        // A null role stands for ACCOUNT. For example, 65539 has no role, hits the default case
        // and uses getSrevice().
        Integer server = SERVERS.get(what);
        Retrofit retrofit = Retrofit.getInstence();
        switch (server == null ? ACCOUNT : server) {
            case OAUTH:
                return retrofit.getSreviceOauth();
            case BURN:
                return retrofit.getSreviceBurn();
            case CARD_4G:
                return retrofit.getSrevice4G();
            case CLOUD:
                return retrofit.getSreviceCloud();
            default:
                return retrofit.getSrevice();
        }
    }
}
