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

/**
 * N1: a full diagnosis checks the ports of the test servers the cloud names, over real TCP.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetDetectTaskManagerTest {

    @Test
    public void portRowsFollowTheServersPorts() throws Exception {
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
            NetDetectTaskManager.getInstance().startTask(RuntimeEnvironment.getApplication(),
                    new WeakReference<>(callBack));
            long end = System.currentTimeMillis() + 30000;
            while (done.get() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            TaskResult result = done.get().getTaskResult();
            assertEquals(Boolean.FALSE, result.getGetNetInfoFailed());
            assertEquals(Boolean.TRUE, result.getTelnetLivingSuc());
            assertEquals(Boolean.FALSE, result.getTelnetCloudVodSuc());
            assertEquals(Boolean.FALSE, result.getTelnetVodSuc());
            assertTrue(result.getMtu() != null);
        }
    }
}
