/*
 * Static shortcuts that each wrap one or two platform or library calls: adding values to lists and
 * maps, building strings, looking up resources through the application instance or a binding's
 * root context, showing toasts, parsing JSON with Gson, and preparing request and message objects.
 * Many methods are thin aliases that forward to another helper in the class, so a change to the
 * toast, JSON or concatenation helpers reaches every alias. No method keeps state, and the class
 * is abstract and holds only statics.
 */
package com.galrafen.yun.controller;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import app.mesh.sdk.core.log.util.MeshLog;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.databinding.DeviceOsdConfigGunBallLayoutBindingImpl;
import com.galrafen.yun.databinding.DeviceOsdConfigLayoutBindingImpl;
import com.galrafen.yun.databinding.I8hDeviceOsdConfigLayoutBindingImpl;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.fragment2.PreviewFragment;
import com.galrafen.yun.util.ToastUtils;
import com.tencent.mm.opensdk.utils.Log;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import meshprovisioner.utils.MeshParserUtils;

// Utility helper class holding scattered static methods.
public abstract class AppHelper {

    /**
     * Appends a, b, c and d in that order to the raw list, so the list accepts them whatever its
     * declared element type.
     */
    public static void addFourIntegers(List targetList, Integer a, Integer b, Integer c, Integer d) {
        targetList.add(a);
        targetList.add(b);
        targetList.add(c);
        targetList.add(d);
    }

    /**
     * Appends the hex text of data to builder and then logs the builder's whole content under tag,
     * including anything it already held; the builder keeps the appended text.
     */
    public static void appendHexAndLog(byte[] data, boolean separator, StringBuilder builder, String tag) {
        builder.append(MeshParserUtils.bytesToHex(data, separator));
        MeshLog.log(tag, builder.toString());
    }

    /**
     * Splits the view's current text with String.split, so regex is a regular expression and
     * trailing empty pieces are dropped; e.g. "a,b,," split on "," gives [a, b].
     */
    public static String[] splitViewText(TextView view, String regex) {
        String text = view.getText().toString();
        return text.split(regex);
    }

    /**
     * Resolves through the AApplication instance's resources, so no Activity is needed; the
     * theme-less getColor(int) ignores any theme attributes.
     */
    public static int getColorResource(int colorId) {
        return AApplication.getInstance().getResources().getColor(colorId);
    }

    /**
     * Converts a dimension resource to whole pixels for the current screen density.
     */
    public static int getDimensionSize(int dimenId) {
        return AApplication.getInstance().getResources().getDimensionPixelSize(dimenId);
    }

    /**
     * The three drawable getters differ only in the binding type; each loads resId through the
     * context of the binding's root view, so the drawable follows that view's theme.
     */
    public static Drawable getGunBallDrawable(DeviceOsdConfigGunBallLayoutBindingImpl binding, int resId) {
        return binding.getRoot().getContext().getDrawable(resId);
    }

    public static Drawable getOsdConfigDrawable(DeviceOsdConfigLayoutBindingImpl binding, int resId) {
        return binding.getRoot().getContext().getDrawable(resId);
    }

    public static Drawable getI8hOsdDrawable(I8hDeviceOsdConfigLayoutBindingImpl binding, int resId) {
        return binding.getRoot().getContext().getDrawable(resId);
    }

    /**
     * Builds a new request that holds only path and API version; scheme and auth type are added
     * afterwards, e.g. by applySchemeAndGetParams.
     */
    public static AliyunIoTRequest createRequest(String path, String version) {
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath(path);
        request.setAPIVersion(version);
        return request;
    }

    /**
     * Shows the string for msgResId as a toast on ctx, taking the text from SeeApplication's
     * resource context rather than from ctx, and then returns the LiveDataBusController instance
     * so the caller can post on it in the same expression.
     */
    public static LiveDataBusController showToastAndGetBus(int msgResId, ToastUtils utils, AApplication ctx) {
        utils.showToast(ctx, SeeApplication.getResourcesContext().getResources().getString(msgResId));
        return LiveDataBusController.getInstance();
    }

    /**
     * Wraps request in a Message aimed at handler with code what, and hands it to
     * controller.addTask instead of sending it to the handler directly; then returns the bus
     * instance.
     */
    public static LiveDataBusController addTaskMessage(Handler handler, int what, I8HSettingsRequestBean request, IPDirectConnectionController controller) {
        Message msg = Message.obtain(handler, what, request);
        controller.addTask(msg);
        return LiveDataBusController.getInstance();
    }

    /**
     * Stores value under key, replacing any earlier value, and returns defaultReturn unchanged
     * rather than the old value.
     */
    public static Integer putMapEntry(int value, LinkedHashMap map, Integer key, int defaultReturn) {
        map.put(key, value);
        return defaultReturn;
    }

    /**
     * Looks the map up by the fragment's current selected index, boxed as an Integer, so the map's
     * keys must be Integers to match.
     */
    public static Object getFragmentMapValue(PreviewFragment fragment, Map map) {
        return map.get(fragment.getNowSelectIndex());
    }

    /**
     * Looks up key minus offset; e.g. key 5 with offset 1 reads entry 4. key is unboxed, so a null
     * key throws.
     */
    public static Object getMapValueByOffset(Integer key, int offset, Map map) {
        return map.get(key.intValue() - offset);
    }

    /**
     * Creates a new Gson for each call; a null json gives null and malformed JSON throws
     * JsonSyntaxException.
     */
    public static <T> T fromJsonString(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }

    /**
     * concatWithInt and concatWithIntAndString give the same text as string +; e.g. ("id", 7, "x")
     * gives "id7x".
     */
    public static String concatWithInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatWithIntAndString(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * A null a throws NullPointerException because the StringBuilder(String) constructor needs a
     * non-null start, while a null b to e is appended as "null".
     */
    public static String concatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    /**
     * Appends the result of UMLogUtils.makeUrl(url) to builder and returns the builder's full
     * text, including any earlier content.
     */
    public static String appendUrl(String url, StringBuilder builder) {
        builder.append(UMLogUtils.makeUrl(url));
        return builder.toString();
    }

    /**
     * The three builder methods return an open StringBuilder so the caller can keep appending; a
     * boolean is appended as "true" or "false".
     */
    public static StringBuilder buildString(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder buildMixedString(String prefix, int value1, String mid, int value2, String suffix) {
        return new StringBuilder(prefix).append(value1).append(mid).append(value2).append(suffix);
    }

    public static StringBuilder buildBoolString(String prefix, boolean flag, String suffix) {
        return new StringBuilder(prefix).append(flag).append(suffix);
    }

    /**
     * Completes a request made by createRequest with its scheme and auth type, then returns
     * request.getParams() for the caller to fill.
     */
    public static Map applySchemeAndGetParams(AliyunIoTRequest request, Scheme scheme, String authType) {
        request.setScheme(scheme);
        request.setAuthType(authType);
        return request.getParams();
    }

    /**
     * Adds a minus b at the tail as a boxed Float; e.g. 3.5f and 1.25f add 2.25.
     */
    public static void addFloatDifference(float a, float b, LinkedList list) {
        list.add(Float.valueOf(a - b));
    }

    /**
     * The same toast as showToastAndGetBus without returning the bus; the text comes from
     * SeeApplication's resource context, and ctx serves only as the toast's context.
     */
    public static void showToastResource(int resId, ToastUtils utils, AApplication ctx) {
        utils.showToast(ctx, SeeApplication.getResourcesContext().getResources().getString(resId));
    }

    /**
     * Reads the string from the activity's own resources, so it follows that activity's
     * configuration.
     */
    public static void setTextFromResource(Activity activity, int resId, TextView view) {
        view.setText(activity.getResources().getString(resId));
    }

    /**
     * The first activity only supplies the string, and the toast is shown on target.
     */
    public static void showActivityToast(MainAcitivty activity, int resId, ToastUtils utils, MainAcitivty target) {
        utils.showToast(target, activity.getResources().getString(resId));
    }

    /**
     * Appends the exception's message, which becomes the text "null" when it has none, and logs
     * the whole builder at error level under tag.
     */
    public static void logErrorMessage(Exception e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        Log.e(tag, builder.toString());
    }

    /**
     * Appends the external storage root's absolute path and then path exactly as given, so path
     * needs a leading separator; e.g. "/x.jpg" gives the root followed by /x.jpg.
     */
    public static void appendStoragePath(StringBuilder builder, String path) {
        builder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        builder.append(path);
    }

    /**
     * showToast, v, showResToast, showResourceToast and showToastByRes are identical aliases of
     * showToastResource.
     */
    public static void showToast(int resId, ToastUtils utils, AApplication ctx) {
        showToastResource(resId, utils, ctx);
    }

    public static void v(int resId, ToastUtils utils, AApplication ctx) {
        showToastResource(resId, utils, ctx);
    }

    public static void showResToast(int resId, ToastUtils utils, AApplication ctx) {
        showToastResource(resId, utils, ctx);
    }

    public static void showResourceToast(int resId, ToastUtils utils, AApplication ctx) {
        showToastResource(resId, utils, ctx);
    }

    public static void showToastByRes(int resId, ToastUtils utils, AApplication ctx) {
        showToastResource(resId, utils, ctx);
    }

    /** Shows resId as a toast and returns the bus for a message that follows it. */
    public static LiveDataBusController f(int resId, ToastUtils utils, AApplication ctx) {
        return showToastAndGetBus(resId, utils, ctx);
    }

    /**
     * toastAndGetBus and showToastResourceAndGetBus forward to showToastAndGetBus, as f does.
     */
    public static LiveDataBusController toastAndGetBus(int resId, ToastUtils utils, AApplication ctx) {
        return showToastAndGetBus(resId, utils, ctx);
    }

    public static LiveDataBusController showToastResourceAndGetBus(int resId, ToastUtils utils, AApplication ctx) {
        return showToastAndGetBus(resId, utils, ctx);
    }

    /**
     * setTextByRes, fromJson, concat and appendInt forward unchanged to setTextFromResource,
     * fromJsonString, concatThree and concatWithInt.
     */
    public static void setTextByRes(Activity activity, int resId, TextView view) {
        setTextFromResource(activity, resId, view);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return fromJsonString(json, cls);
    }

    public static String concat(String a, String b, String c) {
        return concatThree(a, b, c);
    }

    public static String appendInt(String prefix, int value) {
        return concatWithInt(prefix, value);
    }

    /** The entry of map for the pane selected in fragment. */
    public static Object selectedVideoHelper(PreviewFragment fragment, Map map) {
        return getFragmentMapValue(fragment, map);
    }

    /**
     * seconds (of a device's day) moved from the device's zone offset to the phone's, both in
     * minutes times unit seconds.
     */
    public static int adjustTimeWithOffset(int deviceOffset, int phoneOffset, int unit, int seconds) {
        // E.g. deviceOffset 60, phoneOffset 480, unit 60 and seconds 3600 give 3600 + 420 * 60 =
        // 28800; the result is not wrapped into one day, so it can fall below 0 or pass 86400.
        return seconds + (phoneOffset - deviceOffset) * unit;
    }
}
