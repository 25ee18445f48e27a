/*
 * Runs a single simulated device that connects to an MQTT broker with a product key, device name
 * and secret, subscribes to its service topics and answers some requests. The call order is init,
 * then connect, then incoming messages. init discards any earlier client, creates a new one and
 * picks the broker URL. connect subscribes and attaches the listener only once the connection
 * succeeds. Each topic string and each reply is built from the productKey and deviceName fields
 * shared by all methods.
 */
package com.aliyun.aiot.lv.netdetect.device;

import android.content.Context;
import android.util.Base64;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.aiot.lv.netdetect.device.listener.MessageListener;
import com.aliyun.aiot.lv.netdetect.device.mqtt.MqttClient;
import com.aliyun.aiot.lv.netdetect.mockDev.beans.MqttPayload;
import com.aliyun.aiot.lv.netdetect.utils.LogUtil;
import com.aliyun.aiot.lv.netdetect.utils.StringUtil;
import com.aliyun.iot.aep.sdk.framework.config.GlobalConfig;

import java.util.HashMap;

public class SoftMockDev {

    private Context context;

    private final String logTag = "SoftMockDev";

    /**
     * These hold empty strings until init assigns them. Until then, the broker URL and every topic
     * string are built with empty segments.
     */
    private String productKey = "";
    private String deviceName = "";
    private String deviceSecret = "";
    /**
     * Set only by init, so connect passes null to the client if init was never called; in practice
     * connect returns false first, because mqttClient is also null then.
     */
    private String mqttUrl;


    /**
     * Null before the first init and after destroy; isConnected, disconnect and connect all treat
     * null as "not connected".
     */
    private MqttClient mqttClient;


    /**
     * Private so the only instance is the one held by SingletonHolder.
     */
    private SoftMockDev() {

    }

    private String buildMqttUrl() {
        LogUtil.d(logTag, "Env" + GlobalConfig.getInstance().getApiEnv()
                + "     apiGatewayEndpoint:" + GlobalConfig.getInstance().getRegionInfo().apiGatewayEndpoint
                + "     mqttEndpoint:" + GlobalConfig.getInstance().getRegionInfo().mqttEndpoint
                + "     oaApiGatewayEndpoint:" + GlobalConfig.getInstance().getRegionInfo().oaApiGatewayEndpoint
                + "     pushChannelEndpoint:" + GlobalConfig.getInstance().getRegionInfo().pushChannelEndpoint
                + "     regionEnglishName:" + GlobalConfig.getInstance().getRegionInfo().regionEnglishName
                + "     regionId:" + GlobalConfig.getInstance().getRegionInfo().regionId
        );
        if ("test".equalsIgnoreCase(GlobalConfig.getInstance().getApiEnv())) {
            return "ssl://iot-test-daily.iot-as-mqtt.unify.aliyuncs.com" + ":1883";
        } else if ("pre".equalsIgnoreCase(GlobalConfig.getInstance().getApiEnv())) {
            return "ssl://iot-test-pre.iot-as-mqtt.unify.aliyuncs.com" + ":1883";
        } else if ("release".equalsIgnoreCase(GlobalConfig.getInstance().getApiEnv())) {
            // A null or empty region in release falls back to the same cn-shanghai host as an
            // unknown region or the "china" case.
            String regionId = GlobalConfig.getInstance().getRegionInfo().regionId;
            if (StringUtil.isNullOrEmpty(regionId)) {
                return "ssl://" + productKey + ".iot-as-mqtt.cn-shanghai.aliyuncs.com" + ":1883";
            } else {
                switch (regionId) {
                    case "ap-southeast-1":
                        return "ssl://" + productKey + ".itls.ap-southeast-1.aliyuncs.com" + ":1883";
                    case "eu-central-1":
                        return "ssl://" + productKey + ".itls.eu-central-1.aliyuncs.com" + ":1883";
                    case "us-east-1":
                        return "ssl://" + productKey + ".itls.us-east-1.aliyuncs.com" + ":1883";
                    case "china":
                    default:
                        return "ssl://" + productKey + ".iot-as-mqtt.cn-shanghai.aliyuncs.com" + ":1883";
                }
            }
        } else {
            // Any environment other than test, pre or release, including a null one, reaches this
            // branch, because equalsIgnoreCase returns false for null.
            return "ssl://" + productKey + ".iot-as-mqtt.cn-shanghai.aliyuncs.com" + ":1883";
        }
    }

    public static SoftMockDev getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public static SoftMockDev getInstance() {
            return instance;
        }

        /**
         * Created when SingletonHolder is first initialized, which the JVM does lazily and
         * thread-safely on the first getInstance call.
         */
        private static final SoftMockDev instance = new SoftMockDev();
    }

    public boolean isConnected() {
        if (mqttClient == null) {
            return false;
        }
        return mqttClient.isConnected();
    }

    /**
     * Calls destroy first, so re-initialising while connected disconnects the old client before
     * the credentials and client are replaced. The new client starts unconnected, so connect must
     * be called again afterwards.
     */
    public void init(Context context, String productKey, String deviceName, String deviceSecret) {
        destroy();
        this.context = context;
        this.productKey = productKey;
        this.deviceName = deviceName;
        this.deviceSecret = deviceSecret;
        // The client is built before mqttUrl because buildMqttUrl reads productKey, which must
        // already be assigned. A later init disconnects the client it replaces.
        mqttClient = new MqttClient(productKey, deviceName, deviceSecret);
        // A system property named lv.netdetect.mqtt.url overrides the computed URL. Because the
        // default is an argument, buildMqttUrl still runs and logs even when the property is set.
        mqttUrl = System.getProperty("lv.netdetect.mqtt.url", buildMqttUrl());
    }

    /**
     * Does nothing when there is no client or it is not connected. Unlike destroy, it keeps the
     * client, so connect can reuse it.
     */
    public void disconnect() {
        if (!isConnected()) {
            return;
        }
        if (mqttClient == null) {
            return;
        }
        mqttClient.disconnect();
    }

    /**
     * Returns true without reconnecting when already connected. Subscriptions and the listener are
     * set up only on a fresh successful connect, so a failed attempt leaves the client without
     * them.
     */
    public boolean connect() {
        if (mqttClient == null) {
            return false;
        }
        if (isConnected()) {
            return true;
        }
        boolean onConnectSuccess = mqttClient.connect(mqttUrl);
        if (onConnectSuccess) {
            //连接成功之后，订阅相关的topics
            subscribeTopics();

            //连接成功后,添加listener，监听mqtt消息
            mqttClient.setMessageListener(messageListener);
        }

        return onConnectSuccess;
    }

    /**
     * Package-private and replaced on every subscribeTopics call; it holds the topics of the most
     * recent subscription.
     */
    String[] topics;

    /**
     * Requires a non-null mqttClient, so calling it before init or after destroy throws
     * NullPointerException. In the last topic, the MQTT "+" wildcard matches any single level,
     * which is where each RPC request id arrives.
     */
    public void subscribeTopics() {
        topics = new String[]{
                "/sys/" + productKey + "/" + deviceName + "/thing/event/property/set",
                "/sys/" + productKey + "/" + deviceName + "/thing/service/property/set",
                "/sys/" + productKey + "/" + deviceName + "/thing/service/StopPushStreaming",
                "/sys/" + productKey + "/" + deviceName + "/thing/service/TriggerPicCapture",
                "/sys/" + productKey + "/" + deviceName + "/vision/lvn/service/DeviceUpdate",
                "/sys/" + productKey + "/" + deviceName + "/vision/lvn/event/Edge2CloudSyncCode/post_reply",
                "/sys/" + productKey + "/" + deviceName + "/thing/service/P2PSignalDownstream",
                "/sys/" + productKey + "/" + deviceName + "/vision/p2p/dev/data/downstream",
                "/sys/" + productKey + "/" + deviceName + "/thing/service/StartP2PStreaming",
                "/sys/" + productKey + "/" + deviceName + "/thing/service/StartPushStreaming",
                "/sys/" + productKey + "/" + deviceName + "/thing/service/SyncFacePictures",
                "/sys/" + productKey + "/" + deviceName + "/thing/service/QueryDataCheckCode",
                "/sys/" + productKey + "/" + deviceName + "/rrpc/request/+",
        };
        for (String topic : topics) {
            mqttClient.subscribe(topic);
        }
    }

    /**
     * After this, isConnected and connect return false until init creates a new client.
     */
    public void destroy() {
        if (isConnected()) {
            disconnect();
        }
        mqttClient = null;
    }


    /**
     * Handles each message by topic. The three checks are independent ifs, so a topic is tested
     * against all of them. Parsing uses Integer.parseInt, so a parameter that is not an integer
     * throws NumberFormatException out of onMessage.
     */
    private MessageListener messageListener = new MessageListener() {
        @Override
        public void onMessage(String topic, MqttPayload payload) {
            LogUtil.d(logTag, "Topic:" + topic + "            message:" + payload.toString());

            if (topic.equals("/sys/" + productKey + "/" + deviceName + "/thing/service/StartPushStreaming")) {
                String pushUrl = null;
                Integer streamType = null;
                Integer scheme = null;
                Integer preTimeInS = null;
                String encryptKey = null;
                Integer encryptType = null;

                // Every parameter is optional; a missing key leaves its variable null rather than
                // failing.
                if (payload.getParams().containsKey("PushUrl")) {
                    pushUrl = String.valueOf(payload.getParams().get("PushUrl"));
                }
                if (payload.getParams().containsKey("StreamType")) {
                    streamType = Integer.parseInt(payload.getParams().get("StreamType").toString());
                }
                if (payload.getParams().containsKey("Scheme")) {
                    scheme = Integer.parseInt(payload.getParams().get("Scheme").toString());
                }
                if (payload.getParams().containsKey("preTimeInS")) {
                    preTimeInS = Integer.parseInt(payload.getParams().get("preTimeInS").toString());
                }
                if (payload.getParams().containsKey("EncryptKey")) {
                    encryptKey = String.valueOf(payload.getParams().get("EncryptKey"));
                }
                if (payload.getParams().containsKey("EncryptType")) {
                    encryptType = Integer.parseInt(payload.getParams().get("EncryptType").toString());
                }

                // Only whether an encryption key arrived is logged; its value is masked as "***".
                LogUtil.d(logTag, "messageArrived" +
                        "   pushStream url:" + pushUrl +
                        "      streamType:" + streamType +
                        "      scheme:" + scheme +
                        "      preTimeInS:" + preTimeInS +
                        "      encryptKey:" + (encryptKey == null ? null : "***") +
                        "      encryptType:" + encryptType);

                // Always acknowledges with Result 1, whatever the parameters, and uses the
                // incoming message id so the reply matches the request.
                HashMap<String, Object> replyData = new HashMap<>(1);
                replyData.put("Result", 1);
                mqttClient.reply("StartPushStreaming", payload.getId(), replyData);


            }

            if (topic.equals("/sys/" + productKey + "/" + deviceName + "/thing/service/property/set")) {
                if (payload.getParams().containsKey("StreamVideoQuality")) {
                    Integer quality = Integer.parseInt(payload.getParams().get("StreamVideoQuality").toString());
                }
            }

            //查询卡片录像列表，请求
            if (topic.contains("/sys/" + productKey + "/" + deviceName + "/rrpc/request/")) {

                // A request on an RPC topic with a null or empty method, or a method other than
                // the two record-list queries, gets no reply.
                final String method = payload.getMethod();

                if (method != null && !method.isEmpty()) {
                    if (method.equals("thing.service.QueryRecordTimeList") || method.equals("thing.service.QueryRecordList")) {
                        Integer beginTime = payload.getParams().containsKey("BeginTime") ? Integer.parseInt(payload.getParams().get("BeginTime").toString()) : null;
                        Integer endtime = payload.getParams().containsKey("EndTime") ? Integer.parseInt(payload.getParams().get("EndTime").toString()) : null;
                        Integer querySize = payload.getParams().containsKey("QuerySize") ? Integer.parseInt(payload.getParams().get("QuerySize").toString()) : null;
                        Integer type = payload.getParams().containsKey("Type") ? Integer.parseInt(payload.getParams().get("Type").toString()) : null;


                        LogUtil.d(logTag, "收到查询卡录像列表的请求: beginTime=" + beginTime +
                                "\tendTime=" + endtime +
                                "\tquerySize=" + querySize +
                                "\ttype=" + type);

                        JSONArray records = new JSONArray();
                        JSONObject record = new JSONObject();
                        // Returns two fixed sample records whose file names are Base64 of "file1"
                        // and "file2", with NO_WRAP so no newline is added.
                        record.put("FileName", new String(Base64.encode("file1".getBytes(), Base64.NO_WRAP)));
                        // Times are in seconds relative to now. The first record spans now minus
                        // 200 to now minus 100, and the second spans now minus 100 to now, so they
                        // are adjacent. Each currentTimeMillis call reads the clock separately.
                        record.put("BeginTime", (System.currentTimeMillis() / 1000) - 200);
                        record.put("EndTime", (System.currentTimeMillis() / 1000) - 100);
                        record.put("Size", 1024000);
                        record.put("Type", 0);
                        records.add(record);
                        JSONObject record2 = new JSONObject();
                        record2.put("FileName", new String(Base64.encode("file2".getBytes(), Base64.NO_WRAP)));
                        record2.put("BeginTime", (System.currentTimeMillis() / 1000) - 100);
                        record2.put("EndTime", (System.currentTimeMillis() / 1000));
                        record2.put("Size", 1024000);
                        record2.put("Type", 0);
                        records.add(record2);

                        JSONObject data = new JSONObject();
                        data.put("RecordList", records);

                        // Builds the response topic and request id from the incoming topic. For
                        // example, ".../rrpc/request/42" replies on ".../rrpc/response/42" with id
                        // "42", taken as everything after "rrpc/request/".
                        mqttClient.reply(topic.replace("request", "response"), topic.substring(topic.indexOf("rrpc/request/") + "rrpc/request/".length()),data);
                    }
                }

            }
        }

    };


}
