/*
 * Robolectric tests that run a full diagnosis through NetDetectTaskManager's singleton and check
 * the TaskResult handed to onComplete. The first test registers server domains and ports through
 * AliyunCloud.call and expects each port check to follow whether a local socket listens there. The
 * second starts an in-memory MQTT broker on a free port, sets lv.netdetect.mqtt.url to it and
 * seeds a configuration with listening ports and a test device, then expects every check to pass.
 * Both wait by pumping the main looper until the callback fires or 30 seconds pass.
 */
package com.aliyun.aiot.lv.netdetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.aliyun.aiot.lv.netdetect.beans.omp.TaskResult;
import com.aliyun.aiot.lv.netdetect.beans.omp.TaskResultInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import standin.AliyunCloud;
import com.aliyun.aiot.lv.netdetect.device.SoftMockDev;
import com.galrafen.yun.JobTestSupport;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import java.util.Properties;

/**
 * A full diagnosis checks the ports of the test servers the cloud names, over real TCP; with the cloud's servers and an
 * MQTT broker listening, the test device, stream and thing delay succeed too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetDetectTaskManagerTest {

    @Test
    public void portRowsFollowTheServersPorts() throws Exception {
        // Port 0 lets the system pick free ports; closing the second socket at once leaves a port
        // number that nothing listens on.
        try (ServerSocket open = new ServerSocket(0); ServerSocket closing = new ServerSocket(0)) {
            int closedPort = closing.getLocalPort();
            closing.close();
            Map<String, Object> servers = new HashMap<>();
            servers.put("streamingDomain", "127.0.0.1");
            servers.put("streamingPort", open.getLocalPort());
            servers.put("cloudFileVodDomain", "localhost");
            servers.put("cloudFileVodPort", closedPort);
            servers.put("localFileVodDomain", "127.0.0.2");
            servers.put("localFileVodPort", closedPort);
            // Only the streaming entry names a listening socket; both vod entries use the closed
            // port, so the asserts expect living true and both vod checks false.
            AliyunCloud.call("/vision/customer/operationserver/set", servers);

            AtomicReference<TaskResultInfo> done = new AtomicReference<>();
            NetDetectTaskManager.TaskCallBack callBack = new NetDetectTaskManager.TaskCallBack() {
                @Override
                public void onComplete(TaskResultInfo resultInfo) {
                    done.set(resultInfo);
                }

                @Override
                public void onPartialComplete(TaskResultInfo resultInfo) {
                }
            };
            // The result comes back only through onComplete, which the loop below waits for.
            NetDetectTaskManager.getInstance().startTask(RuntimeEnvironment.getApplication(),
                    new WeakReference<>(callBack));
            long end = System.currentTimeMillis() + 30000;
            while (done.get() == null && System.currentTimeMillis() < end) {
                // Robolectric holds tasks posted to the main looper until it is idled; the 50 ms
                // sleep lets work on other threads move on between passes.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // If 30 seconds pass without onComplete, done is still null and this line throws
            // NullPointerException, failing the test.
            TaskResult result = done.get().getTaskResult();
            assertEquals(Boolean.FALSE, result.getGetNetInfoFailed());
            assertEquals(Boolean.TRUE, result.getTelnetLivingSuc());
            assertEquals(Boolean.FALSE, result.getTelnetCloudVodSuc());
            assertEquals(Boolean.FALSE, result.getTelnetVodSuc());
            assertTrue(result.getMtu() != null);
        }
    }

    @Test
    public void withTheServersAndTheBrokerListeningTheDiagnosisSucceeds() throws Exception {
        Server broker = new Server();
        try (ServerSocket streaming = new ServerSocket(0); ServerSocket cloudVod = new ServerSocket(0); ServerSocket vod = new ServerSocket(0)) {
            int port;
            // The socket is closed before the broker starts, so this only yields a port number
            // that was free a moment ago.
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
            // Same property SoftMockDevTest sets for its device; finally clears it.
            System.setProperty("lv.netdetect.mqtt.url", "tcp://127.0.0.1:" + port);
            // Seeds JSON holding the three listening ports and a testDevice identity; finally
            // clears the standin.seed property again.
            JobTestSupport.seed("{\"netdetect\":{\"streamingPort\":" + streaming.getLocalPort() + ",\"cloudFileVodPort\":" + cloudVod.getLocalPort()
                    + ",\"localFileVodPort\":" + vod.getLocalPort() + ",\"testDevice\":{\"iotId\":\"test-dev\",\"productKey\":\"pk\","
                    + "\"deviceName\":\"dn\",\"deviceSecret\":\"secret\"}}}");
            TaskResult result = run();
            assertEquals(Boolean.FALSE, result.getGetNetInfoFailed());
            assertEquals(Boolean.FALSE, result.getGetDevInfoFailed());
            assertEquals(Boolean.TRUE, result.getTelnetLivingSuc());
            assertEquals(Boolean.TRUE, result.getTelnetCloudVodSuc());
            assertEquals(Boolean.TRUE, result.getTelnetVodSuc());
            assertTrue(result.getOmpCostTime() != null && result.getErrorOmp() == null);
            assertTrue(result.getTmpCostTime() != null && result.getErrorTmp() == null);
        } finally {
            // Runs even when an assert fails, destroying the device singleton, clearing both
            // properties and stopping the broker.
            SoftMockDev.getInstance().destroy();
            System.clearProperty("lv.netdetect.mqtt.url");
            System.clearProperty("standin.seed");
            broker.stopServer();
        }
    }

    /**
     * Starts a task and waits: onComplete fills done, the loop idles the main looper every 50 ms
     * for up to 30 s, and a timeout leaves done null so the last line throws NullPointerException.
     */
    private static TaskResult run() throws InterruptedException {
        AtomicReference<TaskResultInfo> done = new AtomicReference<>();
        NetDetectTaskManager.TaskCallBack callBack = new NetDetectTaskManager.TaskCallBack() {
            @Override
            public void onComplete(TaskResultInfo resultInfo) {
                done.set(resultInfo);
            }

            @Override
            public void onPartialComplete(TaskResultInfo resultInfo) {
            }
        };
        NetDetectTaskManager.getInstance().startTask(RuntimeEnvironment.getApplication(), new WeakReference<>(callBack));
        long end = System.currentTimeMillis() + 30000;
        while (done.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return done.get().getTaskResult();
    }
}
