package com.galrafen.yun.ui.fragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DevicePropertyBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.view.PlayView.VideoPlayHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.AliyunCloud;
import standin.Seed;

/** M13: an NVR opens on its channels (its child devices); the channel list shows them and a tapped channel plays. */
@RunWith(RobolectricTestRunner.class)
public class NvrChannelListTest {

    private final OpenedActivities opened = new OpenedActivities();

    @After
    public void forget() {
        opened.destroy();
        DeviceListController.getInstance().removeDeviceInfoBeanNoSendMessage("iot-nvr-1");
        UserInfoController.getInstance().setUserInfoBean(null);
        System.clearProperty("app.product.types");
        System.clearProperty("standin.seed");
        Seed.reset();
        AliyunCloud.reset();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void m13TheChannelListShowsTheNvrsChannelsAndPlaysTheTappedOne() throws Exception {
        StringBuilder devices = new StringBuilder("{\"iotId\":\"iot-nvr-1\",\"productKey\":\"pkNVR\",\"deviceName\":\"NVR001\",\"status\":1}");
        for (int ch = 1; ch <= 5; ch++) {
            devices.append(",{\"iotId\":\"iot-ch-").append(ch).append("\",\"productKey\":\"pkCH\",\"deviceName\":\"NVR001-CH").append(ch)
                    .append("\",\"parentIotId\":\"iot-nvr-1\",\"status\":1}");
        }
        File seed = File.createTempFile("seed", ".json");
        Files.write(seed.toPath(), ("{\"devices\":[" + devices + "]}").getBytes());
        System.setProperty("standin.seed", seed.getAbsolutePath());
        System.setProperty("app.product.types", "pkNVR=DEVICE_TYPE_NVR");
        Seed.reset();
        AliyunCloud.reset();
        UserInfoBean user = new UserInfoBean();
        user.setUserId("u1");
        UserInfoController.getInstance().setUserInfoBean(user);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        DeviceInfoBean nvr = new DeviceInfoBean();
        nvr.setDeviceId("iot-nvr-1");
        nvr.setDeviceName("NVR001");
        nvr.setProductKey("pkNVR");
        nvr.setStatus(1);
        DevicePropertyBean property = new DevicePropertyBean();
        property.setChanNum(8);
        nvr.setDevicePropertyBean(property);
        DeviceListController.getInstance().addDeviceInfoBean(nvr);
        DeviceListController.getInstance().getChildDevice(nvr);
        for (int i = 0; i < 100 && DeviceListController.getInstance().getDeviceChild("iot-nvr-1") == null; i++) idle(50);
        MainAcitivty main = opened.build(MainAcitivty.class, new Intent(app, MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12289)).setup().get();
        main.enterNewMediaPlay(nvr, PreviewFragment.EnterDeviceType.ENTER_TYPE_NVR, Collections.singletonList(nvr));
        idle(2000);
        PreviewFragment preview = (PreviewFragment) main.getSupportFragmentManager().findFragmentById(R.id.home);
        assertEquals("iot-ch-1", pane(preview).getIotid());

        preview.getView().findViewById(R.id.open_list).performClick();
        idle(1000);
        RecyclerView rows = preview.getChildFragmentManager().findFragmentByTag("PreviewChannelListFragment").getView().findViewById(R.id.rv);
        assertEquals(5, rows.getAdapter().getItemCount());
        RecyclerView.Adapter adapter = rows.getAdapter();
        RecyclerView.ViewHolder fifth = adapter.createViewHolder(rows, adapter.getItemViewType(4));
        adapter.bindViewHolder(fifth, 4);
        fifth.itemView.performClick();
        idle(1000);
        assertEquals("iot-ch-5", pane(preview).getIotid());
        assertEquals(VideoPlayHelper.PlayStatus.PREPARE_PLAY, pane(preview).getPlayStatus());
        JSONArray calls = AliyunCloud.calls();
        boolean asked = false;
        for (int i = 0; i < calls.size(); i++) {
            JSONObject c = calls.getJSONObject(i);
            asked |= "ChannelStatus".equals(c.getString("identifier")) && "iot-nvr-1".equals(c.getString("iotId"));
        }
        assertTrue("the channels' online states are asked of the NVR", asked);
    }

    @SuppressWarnings("unchecked")
    private static VideoPlayHelper pane(PreviewFragment preview) throws Exception {
        Field videoMap = PreviewFragment.class.getDeclaredField("videoMap");
        videoMap.setAccessible(true);
        return ((Map<Integer, VideoPlayHelper>) videoMap.get(preview)).get(preview.getNowSelectIndex());
    }

    private static void idle(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }
}
