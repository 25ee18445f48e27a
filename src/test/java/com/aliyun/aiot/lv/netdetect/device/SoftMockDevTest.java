/*
 * Robolectric test that starts an in-memory Moquette broker on a free local port before each test
 * and stops it after, has SoftMockDev connect to it and acts as the cloud with a Paho client. The
 * client publishes a StartPushStreaming service call and a QueryRecordList RRPC request on the
 * /sys/pk/dn topics, and queues every reply seen on /sys/pk/dn/# until both expected replies
 * arrive or 10 seconds pass.
 */
package com.aliyun.aiot.lv.netdetect.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

/**
 * The soft test device goes online over MQTT and answers the cloud's stream start and its
 * record list query (RRPC), here with a broker on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SoftMockDevTest {
    private final Server broker = new Server();
    private String url;

    @Before
    public void startBroker() throws Exception {
        int port;
        // Port 0 yields a free port; the socket is closed so the broker can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Properties props = new Properties();
        props.setProperty("host", "127.0.0.1");
        props.setProperty("port", String.valueOf(port));
        props.setProperty("websocket_port", "disabled");
        props.setProperty("allow_anonymous", "true");
        props.setProperty("persistence_enabled", "false");
        broker.startServer(new MemoryConfig(props));
        url = "tcp://127.0.0.1:" + port;
        // The test sets lv.netdetect.mqtt.url to the broker's address before the device connects;
        // stopBroker clears it.
        System.setProperty("lv.netdetect.mqtt.url", url);
    }

    @After
    public void stopBroker() {
        // The device singleton outlives a test, so it is destroyed here, then the property cleared
        // and the broker stopped, also after a failed assertion.
        SoftMockDev.getInstance().destroy();
        System.clearProperty("lv.netdetect.mqtt.url");
        broker.stopServer();
    }

    @Test
    public void answersStreamStartAndRecordQuery() throws Exception {
        SoftMockDev device = SoftMockDev.getInstance();
        device.init(RuntimeEnvironment.getApplication(), "pk", "dn", "secret");
        assertTrue(device.connect());

        BlockingQueue<String[]> replies = new LinkedBlockingQueue<>();
        MqttClient cloud = new MqttClient(url, "cloud", new MemoryPersistence());
        cloud.connect();
        // Subscribing before publishing keeps early replies from being missed; the callback runs
        // on Paho's thread, hence the blocking queue.
        cloud.subscribe("/sys/pk/dn/#", (topic, message) -> replies.add(new String[]{topic, new String(message.getPayload())}));
        cloud.publish("/sys/pk/dn/thing/service/StartPushStreaming",
                "{\"id\":\"7\",\"method\":\"thing.service.StartPushStreaming\",\"params\":{\"StreamType\":0}}".getBytes(), 0, false);
        // The id 42 in this topic must match the response topic /sys/pk/dn/rrpc/response/42 looked
        // for below.
        cloud.publish("/sys/pk/dn/rrpc/request/42",
                "{\"id\":\"42\",\"method\":\"thing.service.QueryRecordList\",\"params\":{\"QuerySize\":10}}".getBytes(), 0, false);

        JSONObject pushReply = null;
        JSONObject rrpcReply = null;
        long end = System.currentTimeMillis() + 10000;
        while ((pushReply == null || rrpcReply == null) && System.currentTimeMillis() < end) {
            // The 200 ms poll timeout makes the loop recheck the 10 s deadline; replies on other
            // topics are dropped.
            String[] reply = replies.poll(200, TimeUnit.MILLISECONDS);
            if (reply == null) {
                continue;
            }
            if (reply[0].equals("/sys/pk/dn/thing/service/StartPushStreaming_reply")) {
                pushReply = JSON.parseObject(reply[1]);
            } else if (reply[0].equals("/sys/pk/dn/rrpc/response/42")) {
                rrpcReply = JSON.parseObject(reply[1]);
            }
        }
        cloud.disconnect();
        // If a reply never arrived its variable is still null, so these lines throw
        // NullPointerException.
        assertEquals("7", pushReply.getString("id"));
        assertEquals(1, pushReply.getJSONObject("data").getIntValue("Result"));
        assertEquals(200, rrpcReply.getIntValue("code"));
        assertEquals(2, rrpcReply.getJSONObject("data").getJSONArray("RecordList").size());
    }
}
