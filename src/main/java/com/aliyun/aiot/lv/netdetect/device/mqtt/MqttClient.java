package com.aliyun.aiot.lv.netdetect.device.mqtt;

import java.util.Map;

/**
 * The MQTT connection of the test device. A reply goes to the topic given, or, for a service
 * name, to that service's reply topic.
 */
public class MqttClient extends MqttClientByPaho {
    private final String productKey;
    private final String deviceName;

    public MqttClient(String productKey, String deviceName, String secret) {
        super(productKey, deviceName, secret);
        this.productKey = productKey;
        this.deviceName = deviceName;
    }

    public void reply(String topicOrService, String id, Map<String, Object> data) {
        String topic = topicOrService.startsWith("/") ? topicOrService
                : "/sys/" + productKey + "/" + deviceName + "/thing/service/" + topicOrService + "_reply";
        publishReply(topic, id, data);
    }

    public void disconnect() {
        disconnect2();
    }
}
