/*
 * Answers feature-switch queries. Every boolean getter except isDebugModel returns true when its
 * field is set, or when the comma-separated app.features setting lists the switch's exact name.
 * The setting is fetched through StringConstantResource.setting on every call and is never cached.
 * debugModel is the exception: it is a nullable Boolean, initially false, returned directly
 * without consulting the setting.
 */
package com.galrafen.yun.bean;

import com.galrafen.yun.other.StringConstantResource;

import java.util.Arrays;

public class CustomVersionFeaturesBean {
    public static final int SEE2_F = 0;
    public static final int FEIXUNKE = 1;
    public static final int GUOFENG = 2;
    public static final int GUOFENG_F = 3;
    public static final int CK = 4;
    private boolean hasOtherLogin;
    private boolean hasLoginVerifyCode;
    private boolean hasLoginOneTouch;
    private boolean hasLoginWechat;
    /**
     * Boxed, so a caller may store null, and isDebugModel would then return null.
     */
    private Boolean debugModel = false;
    private boolean has4G;
    private boolean hasYun;
    private boolean vaa9AddDeviceType;
    private boolean hasDirectConnect;
    private boolean hasWifiDirectConnect;
    private boolean ckMall;
    private boolean hasNavigationBarDiscovery;
    private boolean hasNavigationBarPositioning;
    private boolean hasAppShareFriend;
    private boolean hasLinkShare;
    private boolean debugModelOpen;

    public boolean isHasOtherLogin() {
        return on(hasOtherLogin, "hasOtherLogin");
    }

    public boolean isHasLoginVerifyCode() {
        return on(hasLoginVerifyCode, "hasLoginVerifyCode");
    }

    public boolean isHasLoginOneTouch() {
        return on(hasLoginOneTouch, "hasLoginOneTouch");
    }

    public boolean isHasLoginWechat() {
        return on(hasLoginWechat, "hasLoginWechat");
    }

    public Boolean isDebugModel() {
        return debugModel;
    }

    public void setDebugModel(Boolean debugModel) {
        this.debugModel = debugModel;
    }

    public boolean isHas4G() {
        return on(has4G, "has4G");
    }

    public boolean isHasYun() {
        return on(hasYun, "hasYun");
    }

    /** A switch is on in this build, or when the setting app.features names it (e.g. "has4G,hasYun"). */
    private static boolean on(boolean flag, String name) {
        // Names must match whole entries exactly, including case. With the setting "has4G,
        // hasYun", the split gives "has4G" and " hasYun", so isHas4G is true but isHasYun is not,
        // because of the leading space. Likewise "Has4G" does not turn on has4G.
        return flag || Arrays.asList(StringConstantResource.setting("app.features", "").split(",")).contains(name);
    }

    public boolean isVaa9AddDeviceType() {
        return on(vaa9AddDeviceType, "vaa9AddDeviceType");
    }

    public boolean isHasDirectConnect() {
        return on(hasDirectConnect, "hasDirectConnect");
    }

    public boolean isHasWifiDirectConnect() {
        return on(hasWifiDirectConnect, "hasWifiDirectConnect");
    }

    public boolean isCkMall() {
        return on(ckMall, "ckMall");
    }

    public boolean isHasNavigationBarDiscovery() {
        return on(hasNavigationBarDiscovery, "hasNavigationBarDiscovery");
    }

    public boolean isHasNavigationBarPositioning() {
        return on(hasNavigationBarPositioning, "hasNavigationBarPositioning");
    }

    public boolean isHasAppShareFriend() {
        return on(hasAppShareFriend, "hasAppShareFriend");
    }

    public boolean isHasLinkShare() {
        return on(hasLinkShare, "hasLinkShare");
    }

    public boolean isDebugModelOpen() {
        return on(debugModelOpen, "debugModelOpen");
    }
}
