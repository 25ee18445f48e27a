package com.galrafen.yun.viewmodel;

import com.galrafen.yun.JobTestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;

import com.galrafen.yun.bean.BaseUrlBean;
import com.galrafen.yun.request.location.Retrofit;
import com.google.gson.Gson;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.AccountServer;
import standin.AliyunCloud;
import standin.Seed;

/** The list shows the account's devices; a rename is stored in the cloud and shown in the list. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListNewViewModelTest {

    /** One server for the class: the app keeps the server address it first reads. */
    private static AccountServer server;
    private final List<Message> got = new ArrayList<>();
    /**
     * Message.obtain(msg) stores a copy, so the fields are kept whatever becomes of the original
     * after the callback.
     */
    private final LiveDataBusController.LiveDataBusCallBack listScreen = msg -> {
        got.add(Message.obtain(msg));
        return false;
    };

    @BeforeClass
    public static void seed() throws Exception {
        JobTestSupport.seed("{\"devices\":["
                + "{\"iotId\":\"iot-cam-1\",\"productKey\":\"pk1\",\"deviceName\":\"CAM001\",\"nickName\":\"Door\"},"
                + "{\"iotId\":\"iot-cam-2\",\"productKey\":\"pk1\",\"deviceName\":\"CAM002\",\"nickName\":\"Garden\"}],"
                + "\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"userId\":\"u1\",\"token\":\"t1\"}],"
                + "\"devices\":{\"u1\":[{\"iotId\":\"iot-cam-1\",\"owned\":1},{\"iotId\":\"iot-cam-2\",\"owned\":1}]}}}");
        server = AccountServer.start(0);
    }

    @Before
    public void signIn() {
        // Resetting the cloud before each test keeps one test's rename from being seen by the
        // other, whichever runs first.
        AliyunCloud.reset();
        // Retrofit keeps the server addresses it read first in this sandbox: point it at this server as the base-URL reply does.
        String url = server.baseUrl();
        Retrofit.getInstence().setBaseUrl(new Gson().fromJson("{\"account\":\"" + url + "\",\"oauth\":\"" + url + "\"}", BaseUrlBean.class));
        UserInfoBean user = new UserInfoBean();
        user.setUserId("u1");
        user.setToken("t1");
        UserInfoController.getInstance().setUserInfoBean(user);
        // Registers on the tag the view model posts to; unregister removes the same callback so a
        // finished test stops collecting.
        LiveDataBusController.getInstance().addRegister("DeviceListNewFragment", listScreen, null);
    }

    @After
    public void unregister() {
        LiveDataBusController.getInstance().removeRegister("DeviceListNewFragment", listScreen, null);
    }

    @AfterClass
    public static void unseed() {
        server.stop();
        System.clearProperty("standin.seed");
        System.clearProperty("app.server.url");
        Seed.reset();
        AliyunCloud.reset();
    }

    private Message await(int what) throws InterruptedException {
        // Each round idles the main looper so bus posts are delivered, then scans all of got, for
        // up to 500 rounds of 10 ms. got is never cleared here. On a timeout the error lists what,
        // arg1 and obj of every message seen.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Message m : got) {
                if (m.what == what) return m;
            }
            Thread.sleep(10);
        }
        StringBuilder seen = new StringBuilder();
        for (Message m : got) seen.append(m.what).append('/').append(m.arg1).append('/').append(m.obj).append(' ');
        throw new AssertionError("no " + what + " on the list's bus tag; got " + seen);
    }

    private static List<String> names() {
        List<String> names = new ArrayList<>();
        for (DeviceInfoBean bean : DeviceListController.getInstance().getDeviceList()) {
            names.add(bean.getDeviceId() + "=" + bean.getDeviceNickName());
        }
        return names;
    }

    @Test
    public void theListShowsTheAccountsDevices() throws Exception {
        new DeviceListNewViewModel().getDeviceList();
        // Waits for the list reply before reading DeviceListController, which the view model
        // fills.
        assertNotNull(await(69632));
        assertEquals(List.of("iot-cam-1=Door", "iot-cam-2=Garden"), names());
    }

    @Test
    public void aRenameIsStoredAndShown() throws Exception {
        new DeviceListNewViewModel().getDeviceList();
        assertNotNull(await(69632));
        DeviceInfoBean door = DeviceListController.getInstance().getDeviceInfoBean("iot-cam-1");
        door.setEditNickName("Front door");
        // editNickName takes the edit nickname set on the bean. The reply must carry arg1 0, and
        // both the cloud's stored nickName and the controller's list then show the new name.
        new DeviceListNewViewModel().editNickName(door);
        Message reply = await(65545);
        assertNotNull(reply);
        assertEquals(0, reply.arg1);
        assertEquals("Front door", AliyunCloud.device("iot-cam-1").getString("nickName"));
        assertEquals(List.of("iot-cam-1=Front door", "iot-cam-2=Garden"), names());
    }
}
