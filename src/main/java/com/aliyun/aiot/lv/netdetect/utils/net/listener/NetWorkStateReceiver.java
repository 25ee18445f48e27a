package com.aliyun.aiot.lv.netdetect.utils.net.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.aliyun.aiot.lv.netdetect.utils.LogUtil;
import com.aliyun.aiot.lv.netdetect.utils.network.NetType;
import com.aliyun.aiot.lv.netdetect.utils.network.NetworkUtils;

/**
 * Hands each connectivity change on to its listener as the new network type.
 */
public class NetWorkStateReceiver extends BroadcastReceiver {
    private final NetStateListener listener;

    public NetWorkStateReceiver(NetStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        NetType netType = NetworkUtils.getLegacyNetworkType(context);
        LogUtil.d("NetWorkStateReceiver", "net type:" + netType);
        if (listener != null) {
            listener.onNetType(netType);
        }
    }
}
