package com.aliyun.aiot.lv.netdetect.utils.net.listener;

import com.aliyun.aiot.lv.netdetect.utils.network.NetType;

public interface NetStateListener {
    void onNetType(NetType netType);
}
