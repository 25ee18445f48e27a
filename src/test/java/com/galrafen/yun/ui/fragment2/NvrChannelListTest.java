/*
 * Seeds an NVR with five child channels and a vendor server that lists it for user u1, then
 * follows the app from the device list to the live view and its channel list. The test waits for
 * the list controller to load the NVR and its reported ChanNum, lays out the device cards, and
 * calls the card page's click handler for the NVR's play button. It then checks that the preview
 * opens on the first channel. Next it opens the channel list and clicks the fifth row, checking
 * that channel 5 becomes the selected pane and is preparing to play, and that AliyunCloud recorded
 * a ChannelStatus call for the NVR.
 */
package com.galrafen.yun.ui.fragment2;

import static com.galrafen.yun.JobTestSupport.startAccountServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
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
import java.util.List;
import java.util.Map;

import standin.AccountServer;
import standin.AliyunCloud;
import standin.Seed;

/** An NVR's card opens the live view on its channels (its child devices, as many as the ChanNum it reports); the channel list shows them and a tapped channel plays. */
@RunWith(RobolectricTestRunner.class)
public class NvrChannelListTest {

    private final OpenedActivities opened = new OpenedActivities();

    /**
     * Started by startAccountServer in the test and stopped in forget().
     */
    private AccountServer server;

    @After
    public void forget() {
        opened.destroy();
        if (server != null) server.stop();
        System.clearProperty("app.server.url");
        // Removes the NVR from the list singleton by id without notifying listeners, so a later
        // test does not find it.
        DeviceListController.getInstance().removeDeviceInfoBeanNoSendMessage("iot-nvr-1");
        UserInfoController.getInstance().setUserInfoBean(null);
        System.clearProperty("app.product.types");
        System.clearProperty("standin.seed");
        Seed.reset();
        AliyunCloud.reset();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theChannelListShowsTheNvrsChannelsAndPlaysTheTappedOne() throws Exception {
        StringBuilder devices = new StringBuilder("{\"iotId\":\"iot-nvr-1\",\"productKey\":\"pkNVR\",\"deviceName\":\"NVR001\",\"status\":1}");
        // Builds iot-ch-1 to iot-ch-5, each a child of iot-nvr-1 through parentIotId.
        for (int ch = 1; ch <= 5; ch++) {
            devices.append(",{\"iotId\":\"iot-ch-").append(ch).append("\",\"productKey\":\"pkCH\",\"deviceName\":\"NVR001-CH").append(ch)
                    .append("\",\"parentIotId\":\"iot-nvr-1\",\"status\":1}");
        }
        File seed = File.createTempFile("seed", ".json");
        // The vendor server knows account 13800000000 with token t1 and binds iot-nvr-1 to u1,
        // matching the user set below.
        Files.write(seed.toPath(), ("{\"devices\":[" + devices + "],\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"userId\":\"u1\",\"token\":\"t1\"}],"
                + "\"devices\":{\"u1\":[{\"iotId\":\"iot-nvr-1\"}]}}}").getBytes());
        System.setProperty("standin.seed", seed.getAbsolutePath());
        System.setProperty("app.product.types", "pkNVR=DEVICE_TYPE_NVR");
        Seed.reset();
        AliyunCloud.reset();
        server = startAccountServer();
        UserInfoBean user = new UserInfoBean();
        user.setUserId("u1");
        user.setToken("t1");
        user.setAccount("13800000000");
        UserInfoController.getInstance().setUserInfoBean(user);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The device list loads the NVR and its properties (the channel count it reports); tapping its card fetches
        // its channels and opens the live view on them.
        MainAcitivty main = opened.build(MainAcitivty.class, new Intent(app, MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12293)).setup().get();
        DeviceListController list = DeviceListController.getInstance();
        // Waits up to 600 steps of 50 ms, or 30 seconds of app time, for both the NVR bean and its
        // property bean.
        for (int i = 0; i < 600 && (list.getDeviceInfoBean("iot-nvr-1") == null || list.getDeviceInfoBean("iot-nvr-1").getDevicePropertyBean() == null); i++) idle(50);
        assertEquals(5, list.getDeviceInfoBean("iot-nvr-1").getDevicePropertyBean().getChanNum());
        DeviceListNewFragment page = null;
        RecyclerView cards = null;
        // The cards RecyclerView has no children until it is measured and laid out, so each pass
        // measures it at 1080 by 1920 and lays it out, for up to 300 passes.
        for (int i = 0; i < 300 && (cards == null || cards.getChildCount() == 0); i++) {
            idle(50);
            // The device list page is a child fragment of the fragment that R.id.home holds, so it
            // is searched for among that fragment's children.
            for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.home).getChildFragmentManager().getFragments()) {
                if (f instanceof DeviceListNewFragment && f.getView() != null) {
                    page = (DeviceListNewFragment) f;
                    cards = f.getView().findViewById(R.id.rv);
                    cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                    cards.layout(0, 0, 1080, 1920);
                }
            }
        }
        // The NVR card's play button (the card's listener, as its adapter calls it).
        page.onClick(cards.getChildAt(0).findViewById(R.id.play), list.getDeviceInfoBean("iot-nvr-1"));
        // Waits up to 15 seconds of app time for R.id.home to hold a PreviewFragment, then gives
        // the channels two more seconds to load.
        for (int i = 0; i < 300 && !(main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof PreviewFragment); i++) idle(50);
        idle(2000);
        PreviewFragment preview = (PreviewFragment) main.getSupportFragmentManager().findFragmentById(R.id.home);
        // The preview starts on the first channel, iot-ch-1.
        assertEquals("iot-ch-1", pane(preview).getIotid());

        View openList = preview.getView().findViewById(R.id.open_list);
        // The label is the second child of the open_list button's parent.
        assertEquals("the list button says what it opens", main.getString(R.string.channel_list),
                ((android.widget.TextView) ((android.view.ViewGroup) openList.getParent()).getChildAt(1)).getText().toString());
        openList.performClick();
        idle(1000);
        // The channel list is a child fragment of the preview, found by the tag
        // PreviewChannelListFragment.
        RecyclerView rows = preview.getChildFragmentManager().findFragmentByTag("PreviewChannelListFragment").getView().findViewById(R.id.rv);
        assertEquals(5, rows.getAdapter().getItemCount());
        RecyclerView.Adapter adapter = rows.getAdapter();
        // Row 4 is created and bound directly through the adapter instead of being taken from
        // laid-out children, because this list is never measured or laid out here.
        RecyclerView.ViewHolder fifth = adapter.createViewHolder(rows, adapter.getItemViewType(4));
        adapter.bindViewHolder(fifth, 4);
        fifth.itemView.performClick();
        idle(1000);
        assertEquals("iot-ch-5", pane(preview).getIotid());
        // The selected pane is read through getNowSelectIndex, so this checks that the click
        // changed the selection as well as the stream.
        assertEquals(VideoPlayHelper.PlayStatus.PREPARE_PLAY, pane(preview).getPlayStatus());
        // AliyunCloud.calls lists the recorded calls as JSON objects, and any one with identifier
        // ChannelStatus for iot-nvr-1 passes the check.
        JSONArray calls = AliyunCloud.calls();
        boolean asked = false;
        for (int i = 0; i < calls.size(); i++) {
            JSONObject c = calls.getJSONObject(i);
            asked |= "ChannelStatus".equals(c.getString("identifier")) && "iot-nvr-1".equals(c.getString("iotId"));
        }
        assertTrue("the channels' online states are asked of the NVR " + calls, asked);
    }

    @SuppressWarnings("unchecked")
    private static VideoPlayHelper pane(PreviewFragment preview) throws Exception {
        Field videoMap = PreviewFragment.class.getDeclaredField("videoMap");
        videoMap.setAccessible(true);
        return ((Map<Integer, VideoPlayHelper>) videoMap.get(preview)).get(preview.getNowSelectIndex());
    }

    /**
     * Steps through ms in 50 ms slices with a 5 ms real sleep in each; an ms below 50 runs no
     * step, and idle(2000) runs 40.
     */
    private static void idle(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }
}
