/*
 * Callback that receives each incoming message with its topic and MqttPayload.
 */
package com.aliyun.aiot.lv.netdetect.device.listener;

import com.aliyun.aiot.lv.netdetect.mockDev.beans.MqttPayload;

public interface MessageListener {
    void onMessage(String topic, MqttPayload payload);
}
