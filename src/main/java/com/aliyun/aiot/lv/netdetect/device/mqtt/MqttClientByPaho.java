/*
 * Wraps a synchronous Paho MQTT client for one device identity (product key, device name, secret).
 * It builds signed credentials on connect, then subscribes and publishes QoS 0 messages. connect
 * must succeed before subscribe or publish, since only connect assigns client, and each later
 * connect closes the previous client first. Incoming messages arrive through the
 * MqttCallbackExtended methods, are decoded as UTF-8 JSON into MqttPayload and are handed to the
 * MessageListener if one is set. Replies go through a static two-thread pool shared by every
 * instance, and disconnect2 runs a graceful disconnect on an AsyncTask.
 */
package com.aliyun.aiot.lv.netdetect.device.mqtt;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.aliyun.aiot.lv.netdetect.device.listener.MessageListener;
import com.aliyun.aiot.lv.netdetect.device.sign.SignUtils;
import com.aliyun.aiot.lv.netdetect.mockDev.beans.MqttPayload;
import com.aliyun.aiot.lv.netdetect.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttClientByPaho implements MqttCallbackExtended {
    private static final String TAG = "MqttClientByPaho";

    /**
     * Null until connect runs. It is replaced on every connect, and when connect fails it is left
     * pointing at the closed client.
     */
    private MqttClient client;
    private String productKey;
    private String deviceName;
    private String secret;
    private MessageListener messageListener;

    /**
     * Fixed pool of two threads with an unbounded queue, static so all instances share it; when
     * both threads are busy, replies wait in the queue rather than being rejected.
     */
    private static final ExecutorService executor = new ThreadPoolExecutor(2,
            2,
            0L,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());

    public MqttClientByPaho(String productKey, String deviceName, String secret) {
        this.productKey = productKey;
        this.deviceName = deviceName;
        this.secret = secret;
    }

    /**
     * Passing null to init makes the context use the platform's default key managers, trust
     * managers and random source, so the server certificate is checked against the system trust
     * store.
     */
    private static SSLSocketFactory createSslSocketFactory()
            throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLSV1.2");
        sslContext.init(null, null, null);
        return sslContext.getSocketFactory();
    }


    @Override
    public void connectionLost(final Throwable cause) {
        LogUtil.d(TAG, deviceName + " 连接失败    case:" + cause.getMessage());
    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        LogUtil.d(TAG, deviceName + " 连接成功    serverURI:" + serverURI + "    是否是重连：" + reconnect);
    }

    /**
     * The payload is decoded as UTF-8. Bodies that fail JSON parsing are logged and dropped, and a
     * parsed message with no listener set is only logged.
     */
    @Override
    public void messageArrived(String topic, MqttMessage message) throws UnsupportedEncodingException {
        String body = new String(message.getPayload(), "UTF-8");
        LogUtil.d(TAG, "<<" + deviceName + ">> 接收到消息,来自Topic [" + topic + "] , 内容是:" + body);
        MqttPayload mqttPayload;
        try {
            mqttPayload = JSON.parseObject(body, MqttPayload.class);
        } catch (RuntimeException e) {
            LogUtil.e(TAG, "<<" + deviceName + ">> parse payload error:" + e);
            return;
        }
        if (messageListener != null) {
            messageListener.onMessage(topic, mqttPayload);
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        // Logs the response key only when both the token and its response are present, otherwise
        // the literal "null".
        LogUtil.d(
                TAG,
                "<<"
                        + deviceName
                        + ">> 消息发送成功! "
                        + ((token != null && token.getResponse() != null) ? token.getResponse().getKey() : "null"));
    }


    public void setMessageListener(MessageListener listener) {
        this.messageListener = listener;
    }

    /**
     * Only MqttException is caught. client must have been set by a successful connect; on a null
     * client the call throws out of this method.
     */
    public void subscribe(String topic) {
        try {
            client.subscribe(topic);
            LogUtil.d(TAG, deviceName + " subscribe: " + topic);
        } catch (MqttException e) {
            LogUtil.d(TAG, "<<" + deviceName + ">> subscribe error:" + e);
        }
    }

    /**
     * Runs on the shared executor, so the caller returns at once. The published JSON has the form
     * {"id": id, "code": 200, "data": data}; the code is fixed at 200, and any exception from
     * publishing is printed rather than rethrown.
     */
    public void publishReply(final String topic, final String id, final Map<String, Object> data) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> mapData = new HashMap<>(4);
                mapData.put("id", id);
                mapData.put("code", 200);
                mapData.put("data", data);
                String content = com.alibaba.fastjson.JSON.toJSONString(mapData);
                // 生成Json格式的内容（MQTT协议对消息内容没有要求）
                try {
                    publish(topic, content.getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends at QoS 0 (at most once). The not-connected check only logs; the publish is still
     * attempted, and any failure is logged and swallowed.
     */
    public void publish(String topic, byte[] content) {
        LogUtil.d(TAG, "begin to send topic=" + topic + "     content:" + new String(content));
        MqttMessage message = new MqttMessage(content);
        message.setQos(0);
        try {

            if (!client.isConnected()) {
                LogUtil.d(TAG, "<<" + deviceName + ">>  未连接");
            }
            client.publish(topic, message);
        } catch (Exception e) {
            LogUtil.d(TAG, "<<" + deviceName + ">>publish error :" + e);
        }
    }

    /**
     * Returns true only when the broker accepted the connection. The client id is the local host
     * address, or a random UUID when that lookup throws. That id, the product key, the device name
     * and a millisecond timestamp are signed with the device secret by SignUtils.sign to form the
     * password.
     */
    public boolean connect(String serverUrl) {
        String clientId;
        try {
            clientId = InetAddress.getLocalHost().getHostAddress();
        } catch (Exception e) {
            clientId = UUID.randomUUID().toString();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("productKey", productKey);
        params.put("deviceName", deviceName);
        params.put("clientId", clientId);
        String t = System.currentTimeMillis() + "";
        params.put("timestamp", t);
        // A URL starting with "ssl" selects TLS and securemode=2; anything else selects a plain
        // socket and securemode=3. For example, with an ssl URL and t = 1000 the MQTT client id
        // becomes clientId + "|securemode=2,signmethod=hmacsha1,timestamp=1000|", and the username
        // is deviceName + "&" + productKey.
        boolean useTLS = serverUrl.startsWith("ssl");

        String mqttClientId = clientId + "|securemode=" + (useTLS ? 2 : 3) + ",signmethod=" + "hmacsha1" + ",timestamp=" + t + "|";
        String mqttUsername = deviceName + "&" + productKey;
        String mqttPassword = SignUtils.sign(params, secret, "hmacsha1");
        MemoryPersistence persistence = new MemoryPersistence();
        try {
            // The previous client is disconnected and closed before the field is overwritten, so
            // repeated connect calls don't leave old connections open.
            closeQuietly(client);
            client = new MqttClient(serverUrl, mqttClientId, persistence);
            // MQTT 连接选项
            MqttConnectOptions connOpts = new MqttConnectOptions();
            connOpts.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
            connOpts.setSocketFactory(useTLS ? createSslSocketFactory() : SocketFactory.getDefault());
            // Automatic reconnect is off, so after connectionLost the caller must call connect
            // again. A clean session means subscriptions are not kept across connections and must
            // be made again after each connect.
            connOpts.setAutomaticReconnect(false);
            connOpts.setCleanSession(true);
            connOpts.setUserName(mqttUsername);
            connOpts.setPassword(mqttPassword.toCharArray());
            connOpts.setKeepAliveInterval(65);
            LogUtil.d(TAG, clientId + "进行连接, 目的地: " + serverUrl);
            client.connect(connOpts);
            client.setCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "connect error:" + e.toString());
            // On any failure the half-built client is closed and false is returned.
            closeQuietly(client);
            return false;
        }
        return true;
    }

    /**
     * Forcibly disconnects only if connected, then closes. MqttExceptions from either step are
     * ignored, so the close step always runs.
     */
    private static void closeQuietly(MqttClient c) {
        if (c == null) {
            return;
        }
        try {
            if (c.isConnected()) {
                c.disconnectForcibly();
            }
        } catch (MqttException ignored) {
        }
        try {
            c.close();
        } catch (MqttException ignored) {
        }
    }

    /**
     * Disconnects gracefully off the calling thread via an AsyncTask. The client is not closed,
     * and the outcome is only logged.
     */
    public void disconnect2() {
        new DisconnectTask().execute(client);
    }

    /**
     * The private constructor means only the outer class creates tasks; doInBackground returns
     * false when disconnect throws.
     */
    public static class DisconnectTask extends AsyncTask<MqttClient, Void, Boolean> {

        private DisconnectTask() {
        }

        @Override
        public Boolean doInBackground(MqttClient... params) {
            try {
                params[0].disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
                LogUtil.d(TAG, "disconnect error!   " + e.toString());
                return false;
            }
            LogUtil.d(TAG, "disconnect from server!");
            return true;
        }
    }

    /**
     * Returns false before the first connect.
     */
    public boolean isConnected() {
        return client == null ? false : client.isConnected();
    }
}
