package com.aliyun.aiot.lv.netdetect.utils.network;

import android.content.Context;

/**
 * Kind of the phone's current connection.
 */
public enum NetType {
    TYPE_NONE("NONE"),
    TYPE_WIFI("WIFI"),
    TYPE_MOBILE("MOBILE"),
    TYPE_2G("2G"),
    TYPE_3G("3G"),
    TYPE_4G("4G"),
    TYPE_5G("5G"),
    TYPE_OTHER("OTHER");

    private final String name;

    NetType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName(Context context) {
        return name;
    }

    /**
     * The SIM operator for a mobile connection, else the display name of the type.
     */
    public String getOperator(Context context) {
        if (this == TYPE_2G || this == TYPE_3G || this == TYPE_4G || this == TYPE_5G || this == TYPE_MOBILE) {
            String operator = NetworkUtils.getSimOperatorDisplayName(context);
            if (operator != null) {
                return operator;
            }
        }
        return getDisplayName(context);
    }
}
