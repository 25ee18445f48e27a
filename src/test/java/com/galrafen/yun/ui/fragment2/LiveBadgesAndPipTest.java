/*
 * Opens a camera's live view the way the device list does and checks what it shows: the charge
 * badge, the no-SD-card toast, the 4G data badge and its purchase pages, the cloud badge with the
 * plan fetched afterwards, and the gun-ball's full-screen inset. Each test writes a seed JSON file
 * and names it, and the product-key-to-type mapping, in system properties. It then resets Seed and
 * AliyunCloud, signs a user in, adds a DeviceInfoBean to DeviceListController and enters the
 * preview through MainAcitivty. open() runs that chain for one camera and also points Retrofit at
 * a newly started AccountServer, while the gun-ball test builds its own three-device seed. close()
 * clears the shared singletons and system properties after every test.
 */
package com.galrafen.yun.ui.fragment2;

import static com.galrafen.yun.JobTestSupport.idleSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.BaseUrlBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DevicePropertyBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.databinding.MediaPlayNewLayoutBinding;
import com.galrafen.yun.request.location.Retrofit;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;

import standin.AccountServer;
import standin.AliyunCloud;
import standin.Seed;

/**
 * Status badges on the live view (battery, no SD card, 4G data plan, cloud plan) and the gun-ball's
 * picture-in-picture in full screen, each opened from the device list as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveBadgesAndPipTest {

    /**
     * Activities built through it in enter() are torn down first in close(), before the server and
     * the singletons are cleared.
     */
    private final OpenedActivities opened = new OpenedActivities();

    /**
     * Used for string and dimension lookups and for granting storage permissions in signIn().
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started only by open(); the picture-in-picture test leaves it null, so close() then skips
     * stopping it and clearing Retrofit.
     */
    private AccountServer server;
    /**
     * Set by enter(); the tests read the preview fragment and the started activities from it.
     */
    private MainAcitivty main;
    /**
     * The device added to DeviceListController, kept so close() can remove it by id without
     * notifying listeners.
     */
    private DeviceInfoBean bean;

    @After
    public void close() {
        opened.destroy();
        if (server != null) {
            server.stop();
            Retrofit.INSTENCE = null; // drops the services built on this server's address
            Retrofit.INSTENCESERVICE = null;
        }
        // Removing the bean by id keeps a later test from finding this device in the
        // DeviceListController singleton.
        if (bean != null) DeviceListController.getInstance().removeDeviceInfoBeanNoSendMessage(bean.getDeviceId());
        UserInfoController.getInstance().setUserInfoBean(null);
        // All four properties are cleared, including app.server.url, which this class never sets,
        // so the next test starts without any of them.
        for (String p : new String[]{"standin.seed", "app.product.types", "app.features", "app.server.url"}) System.clearProperty(p);
        Seed.reset();
        AliyunCloud.reset();
    }

    @Test
    public void theBatteryBadgeShowsTheChargeLevel() throws Exception {
        // The second argument becomes the device's services in the seed and the third its
        // vendorServer; here only the charge service is seeded and the vendor server is empty.
        PreviewFragment preview = open("DEVICE_TYPE_T41_WIFI", "{\"ChargeState\":{\"ChargeState\":85}}", "{}");
        MediaPlayNewLayoutBinding pane = pane(preview);
        assertEquals("85%", pane.tvChargeState.getText().toString());
        assertEquals(View.VISIBLE, pane.tvChargeState.getVisibility());
    }

    @Test
    public void aWifiCameraWithoutSdCardSaysSo() throws Exception {
        // The test reads only the latest toast, so the live view must raise the no-SD-card message
        // for SDStatus -1 without any further input.
        open("DEVICE_TYPE_T41_WIFI", "{\"TransControlv2\":{\"frmIotRecordCfg\":{\"SDStatus\":-1}}}", "{}");
        assertEquals(app.getString(R.string.device_no_sd_card), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void the4GBadgeAndTheCloudPageOpenTheDataPlansPurchasePage() throws Exception {
        // The has4G feature is set before open(), so it is in place when the activity and the
        // preview are built.
        System.setProperty("app.features", "has4G");
        PreviewFragment preview = open("DEVICE_TYPE_4G", "{}", "{\"cards\":{\"89860001\":{\"packageExpired\":0,\"usedFlow\":512,"
                + "\"totalFlow\":2048,\"purchaseUrl\":\"http://127.0.0.1/buy\"}}}");
        MediaPlayNewLayoutBinding pane = pane(preview);
        // usedFlow 512 and totalFlow 2048 are expected as 0.50GB/2.00GB, which is each count
        // divided by 1024 and printed with two decimals.
        assertEquals("0.50GB/2.00GB", pane.flow.getText().toString());
        assertEquals(View.VISIBLE, pane.flow.getVisibility());
        pane.flow.performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so the polling loop
        // below does not see this purchase page again.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals("http://127.0.0.1/buy", page.getStringExtra("url"));
        // The cloud-service page's 4G data plan asks the server for the card's purchase page.
        main.creatServiceYunFragment(bean);
        idleSeconds(1);
        main.findViewById(R.id.g4_cl).performClick();
        // Polls for up to 20 seconds of app time for the next started activity, because the
        // purchase URL comes back from the server; page keeps the first non-null intent.
        for (int i = 0; i < 20 && (page = shadowOf(main).getNextStartedActivity()) == null; i++) idleSeconds(1);
        // The expected URL is the server's base address plus the card page, with ccid taken from
        // the cCID 89860001 seeded under NetLteConfig in open().
        assertEquals(server.baseUrl() + "card4g/index.html?ccid=89860001&netType=CHN-CT", page.getStringExtra("url"));
    }

    @Test
    public void theCloudBadgeShowsAndThePlanIsFetchedOnReturn() throws Exception {
        System.setProperty("app.features", "hasYun");
        // The clouds entry keyed by iot-cam-1 with Status 1 is the plan that the later fetch
        // should store on the bean.
        PreviewFragment preview = open("DEVICE_TYPE_T41_WIFI", "{\"ChargeState\":{\"ChargeState\":-1}}",
                "{\"clouds\":{\"iot-cam-1\":{\"Status\":1}}}");
        assertEquals(View.VISIBLE, pane(preview).yunService.getVisibility());
        // Back from the cloud purchase page, the live view asks for the device's plan.
        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, 65727));
        // Two seconds of app time let the plan request finish before the check.
        idleSeconds(2);
        // The bean is read back from DeviceListController by id, so the assertion sees what the
        // fetch stored in the list.
        assertEquals(1, DeviceListController.getInstance().getDeviceInfoBean("iot-cam-1").getCloudNewBean().getStatus());
    }

    @Test
    public void pictureInPictureHidesShowsAndSwapsTheInset() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        // The seed holds the gun-ball parent iot-gb-1 and two children, CH1 and CH2, that share
        // product key pkLENS and point to the parent through parentIotId.
        Files.write(seed.toPath(), ("{\"devices\":[{\"iotId\":\"iot-gb-1\",\"productKey\":\"pkGB\",\"deviceName\":\"GB001\",\"status\":1},"
                + "{\"iotId\":\"iot-gb-ball\",\"productKey\":\"pkLENS\",\"deviceName\":\"GB001-CH1\",\"parentIotId\":\"iot-gb-1\",\"status\":1},"
                + "{\"iotId\":\"iot-gb-gun\",\"productKey\":\"pkLENS\",\"deviceName\":\"GB001-CH2\",\"parentIotId\":\"iot-gb-1\",\"status\":1}]}").getBytes());
        System.setProperty("standin.seed", seed.getAbsolutePath());
        // Only pkGB is mapped to a device type here.
        System.setProperty("app.product.types", "pkGB=DEVICE_TYPE_IPC_GUN_BALL_WIFI");
        Seed.reset();
        AliyunCloud.reset();
        signIn();
        bean = device("iot-gb-1", "GB001", "pkGB");
        DeviceListController.getInstance().addDeviceInfoBean(bean);
        // getChildDevice fetches the children, and the loop below waits up to 300 seconds of app
        // time for getChildDeviceInfoBean to return them before enter() opens the preview.
        DeviceListController.getInstance().getChildDevice(bean);
        for (int i = 0; i < 300 && DeviceListController.getInstance().getChildDeviceInfoBean("iot-gb-1") == null; i++) idleSeconds(1);
        enter(bean);
        // For this device type R.id.home holds a PreviewGunBallFragment, so the cast differs from
        // the one in open().
        PreviewGunBallFragment preview = (PreviewGunBallFragment) main.getSupportFragmentManager().findFragmentById(R.id.home);
        View root = preview.getView();
        ViewGroup panes = root.findViewById(R.id.video_cl);
        // mediaplaylayoutvideo2 is the gun lens pane and mediaplaylayoutvideo1 the ball lens pane,
        // as the assertion messages state.
        View gun = root.findViewById(R.id.mediaplaylayoutvideo2);

        root.findViewById(R.id.full_screen).performClick();
        idleSeconds(1);
        // In full screen the inset is the child at index 1 of video_cl and is dp_200 wide.
        assertSame("the gun lens is the inset", gun, panes.getChildAt(1));
        assertEquals(app.getResources().getDimensionPixelOffset(R.dimen.dp_200), gun.getLayoutParams().width);
        // pic_in_pic_l toggles the inset: the first click hides it and the second shows it again.
        root.findViewById(R.id.pic_in_pic_l).performClick();
        idleSeconds(1);
        assertEquals(View.GONE, gun.getVisibility());
        root.findViewById(R.id.pic_in_pic_l).performClick();
        idleSeconds(1);
        assertEquals(View.VISIBLE, gun.getVisibility());

        // Tapping the inset swaps the lenses: the ball pane moves to index 1 and the gun pane's
        // width drops to 0.
        gun.performClick();
        idleSeconds(1);
        assertSame("tapping the inset makes the ball lens the inset", root.findViewById(R.id.mediaplaylayoutvideo1), panes.getChildAt(1));
        assertEquals(0, gun.getLayoutParams().width);
    }

    /** Seeds one camera of kind type with these services and the vendor server, and opens its live view from the device list. */
    private PreviewFragment open(String type, String services, String vendorServer) throws Exception {
        // Each call writes a new temp seed file, and the device carries an LTE card in
        // NetLteConfig so the 4G test has a cCID; services and vendorServer are spliced in
        // verbatim, so both must be valid JSON.
        File seed = File.createTempFile("seed", ".json");
        Files.write(seed.toPath(), ("{\"devices\":[{\"iotId\":\"iot-cam-1\",\"productKey\":\"pkCAM\",\"deviceName\":\"CAM001\",\"status\":1,"
                + "\"properties\":{\"NetLteConfig\":{\"cCID\":\"89860001\",\"customerID\":\"c1\",\"signalStrength\":4}},"
                + "\"services\":" + services + "}],\"vendorServer\":" + vendorServer + "}").getBytes());
        System.setProperty("standin.seed", seed.getAbsolutePath());
        System.setProperty("app.product.types", "pkCAM=" + type);
        Seed.reset();
        AliyunCloud.reset();
        // The server starts before Retrofit gets its address, and the account, oauth, _4g and oss
        // base URLs all point at it, so requests on those URLs reach this server.
        server = AccountServer.start(0);
        String url = server.baseUrl();
        Retrofit.getInstence().setBaseUrl(new Gson().fromJson("{\"account\":\"" + url + "\",\"oauth\":\"" + url + "\",\"_4g\":\""
                + url + "\",\"oss\":\"" + url + "\"}", BaseUrlBean.class));
        // The user is set before the device is added and the preview is opened.
        signIn();
        bean = device("iot-cam-1", "CAM001", "pkCAM");
        DeviceListController.getInstance().addDeviceInfoBean(bean);
        // The device's properties, as the device list reads them (a 4G camera reports its LTE card).
        DeviceListController.getInstance().getDeviceProperty("iot-cam-1");
        // Waits up to 20 seconds of app time for the property read to fill NetLteConfigBean, so
        // the 4G badge has card data when the preview opens.
        for (int i = 0; i < 20 && bean.getDevicePropertyBean().getNetLteConfigBean() == null; i++) idleSeconds(1);
        enter(bean);
        return (PreviewFragment) main.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    /**
     * Sets a user with id u1 on UserInfoController and grants the application external storage
     * read and write.
     */
    private void signIn() {
        UserInfoBean user = new UserInfoBean();
        user.setUserId("u1");
        UserInfoController.getInstance().setUserInfoBean(user);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Builds a device with status 1 and owned 1; the empty property bean lets the wait in open()
     * call getNetLteConfigBean without hitting a null bean.
     */
    private static DeviceInfoBean device(String iotId, String name, String productKey) {
        DeviceInfoBean d = new DeviceInfoBean();
        d.setDeviceId(iotId);
        d.setDeviceName(name);
        d.setProductKey(productKey);
        d.setStatus(1);
        d.setOwned(1);
        d.setDevicePropertyBean(new DevicePropertyBean());
        return d;
    }

    /**
     * Builds MainAcitivty with the fragment-tag extra, enters the live view for this device with a
     * one-element device list, and then gives posted work three seconds of app time.
     */
    private void enter(DeviceInfoBean device) throws InterruptedException {
        main = opened.build(MainAcitivty.class, new Intent(app, MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12289)).setup().get();
        main.enterNewMediaPlay(device, PreviewFragment.EnterDeviceType.ENTER_TYPE_IPC, Collections.singletonList(device));
        idleSeconds(3);
    }

    /**
     * Reads the private binding by reflection; renaming mediaPlayNewLayoutBinding in
     * PreviewFragment makes getDeclaredField throw NoSuchFieldException.
     */
    private static MediaPlayNewLayoutBinding pane(PreviewFragment preview) throws Exception {
        Field f = PreviewFragment.class.getDeclaredField("mediaPlayNewLayoutBinding");
        f.setAccessible(true);
        return (MediaPlayNewLayoutBinding) f.get(preview);
    }
}
