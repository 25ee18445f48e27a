/*
 * Turns a request exception into a user-facing message built from string resources, and decides
 * whether an HTTP failure calls for a reset. whatException checks Retrofit HttpException status
 * codes first, then JSON and parse errors, connection failures and socket timeouts. Any other
 * Throwable falls through to a generic network message that appends its getMessage(). isReset
 * answers yes or no over a subset of the same status codes, and AliyunHttpResult uses it to set
 * arg2.
 */
package com.galrafen.yun.request.location;

import android.net.ParseException;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.google.gson.JsonParseException;
import com.galrafen.yun.R;
import com.galrafen.yun.other.SeeApplication;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 功能描述：定义统一异常
 **/
public class ApiException {
    /**
     * These status codes are matched in both switches, except 401, 404 and 504, which appear only
     * in whatException.
     */
    private static final int REQUEST_TIMEOUT = 408;
    private static final int FORBIDDEN = 403;
    private static final int UNAUTHORIZED = 401;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int NOT_FOUND = 404;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * <p>
     * 功能描述：拦截异常
     *
     * @param e 返回异常
     */
    public static String whatException(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                    // The status code is appended, so a 404 yields the network_error text followed
                    // by ":404".
                    return SeeApplication.getResourcesContext().getResources().getString(R.string.network_error) + ":" + httpException.code();
                case GATEWAY_TIMEOUT:
                    // A 504 takes its text from AliyunRequestHelper and carries no code suffix.
                    return AliyunRequestHelper.getString(R.string.server_busy);
                case INTERNAL_SERVER_ERROR:
                    return SeeApplication.getResourcesContext().getResources().getString(R.string.system_error) + ":" + httpException.code();
                default:
                    // Any other status, e.g. 400, yields an empty string, so the caller gets no
                    // text.
                    return "";
            }
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            return AliyunRequestHelper.getString(R.string.parse_error);
        } else if (e instanceof ConnectException) {
            // Appends the exception's own message on a new line, and if the exception has none,
            // the literal text "null" follows.
            return SeeApplication.getResourcesContext().getResources().getString(R.string.network_connection_error) + "\n" + e.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            return SeeApplication.getResourcesContext().getResources().getString(R.string.network_connection_timeout) + "\n" + e.getMessage();
        } else {
            return SeeApplication.getResourcesContext().getResources().getString(R.string.network_anomaly) + "\n" + e.getMessage();
        }
    }


    public static boolean isReset(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            switch (httpException.code()) {
                case INTERNAL_SERVER_ERROR:
                case SERVICE_UNAVAILABLE:
                case REQUEST_TIMEOUT:
                case BAD_GATEWAY:
                case FORBIDDEN:
                    return true;
            }
        }
        // Non-HTTP exceptions, and the codes 401, 404 and 504, never ask for a reset.
        return false;
    }

}
