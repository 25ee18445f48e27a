/*
 * Robolectric tests that walk MainAcitivty's add-device screens against seeded data and check the
 * devices that AliyunCloud records. The setup seeds the data, points every Retrofit base URL at a
 * locally started AccountServer and logs in user u1. It then queries the device batch table and
 * launches the activity, waiting until the batch is loaded and the home list has rows. Each test
 * opens a screen through a creat* method, a click, an activity result or a pause and resume. It
 * then polls with await until top() holds the expected fragment. The teardown undoes all shared
 * state so the next test starts from the seed again.
 */
package com.galrafen.yun.ui.fragment2;

import static com.galrafen.yun.JobTestSupport.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.BaseUrlBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.SystemController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.request.location.Retrofit;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import standin.AccountServer;
import standin.AliyunCloud;
import standin.Seed;

/** Adding devices from the add screens: by serial number with its first name, by showing the camera a Wi-Fi QR code, by SoftAP provisioning, a shared device, found on the LAN. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceJobsTest {

    private AccountServer server;
    /**
     * Kept beside main so tests can pause and resume the activity, which makes its resume step
     * read the clipboard again or the current Wi-Fi connection again.
     */
    private ActivityController<MainAcitivty> activity;
    private MainAcitivty main;

    @Before
    public void openHome() throws Exception {
        // Each part of the seed feeds one test. The owned CAM001 fills the home list. The LAN
        // CAM002 with iotId iot-cam-2 answers the SoftAP test. The share qrFromFriend answers the
        // copied link. P2P CAM007 is what the LAN search finds. The batch list ["ABCD"] with
        // element ABCD00000005 → pk1/CAM005 serves the serial-number test. A prefix outside that
        // list, such as ZZZZ, is the unknown-batch case.
        seed("{\"devices\":[{\"iotId\":\"iot-cam-1\",\"productKey\":\"pk1\",\"deviceName\":\"CAM001\",\"nickName\":\"Door\",\"status\":1,\"owned\":1}],"
                + "\"lanDevices\":[{\"productKey\":\"pk1\",\"deviceName\":\"CAM002\",\"token\":\"bindtoken\",\"iotId\":\"iot-cam-2\"}],"
                + "\"products\":[{\"productKey\":\"pk1\",\"netType\":\"NET_WIFI\"}],"
                + "\"shares\":{\"qrFromFriend\":[{\"iotId\":\"iot-cam-9\",\"productKey\":\"pk1\",\"deviceName\":\"CAM009\",\"nickName\":\"Shop\",\"status\":1}]},"
                + "\"p2pDevices\":[{\"productKey\":\"pk1\",\"DeviceName\":\"CAM007\",\"serialNo\":\"ABCD00000007\",\"businessModel\":0}],"
                + "\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"userId\":\"u1\",\"token\":\"t1\"}],"
                + "\"devices\":{\"u1\":[{\"iotId\":\"iot-cam-1\",\"owned\":1}]},\"deviceBatch\":[\"ABCD\"],"
                + "\"elements\":{\"ABCD00000005\":{\"productKey\":\"pk1\",\"deviceName\":\"CAM005\"}}}}");
        // Gives product key pk1 the camera type. close clears it so later test classes do not
        // inherit it.
        System.setProperty("app.product.types", "pk1=DEVICE_TYPE_IPC");
        AliyunCloud.reset();
        server = AccountServer.start(0);
        String url = server.baseUrl();
        // The account, oauth and burn base URLs all get the same server address, so every request
        // family the flows make reaches the one AccountServer.
        Retrofit.getInstence().setBaseUrl(new Gson().fromJson("{\"account\":\"" + url + "\",\"oauth\":\"" + url + "\",\"burn\":\"" + url + "\"}", BaseUrlBean.class));
        UserInfoBean user = new UserInfoBean();
        user.setAccount("13800000000");
        user.setUserId("u1");
        user.setToken("t1");
        UserInfoController.getInstance().setUserInfoBean(user);
        // The batch must be queried before the serial and QR flows run. The await below waits for
        // mDeviceBatchBean to be non-null as well as for the list.
        SystemController.getInstance().queryDeviceBatch(); // as the welcome screen does
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12293);
        activity = Robolectric.buildActivity(MainAcitivty.class, intent).setup();
        main = activity.get();
        // Both conditions are needed. listShown alone could be true before the batch table
        // arrives, and the serial-number test would then check ABCD against nothing.
        await(() -> SystemController.getInstance().getmDeviceBatchBean() != null && listShown());
    }

    @After
    public void close() throws Exception {
        // The activity is destroyed and the main looper drained first, so callbacks it queued run
        // before the singletons below are reset under them.
        activity.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // Reflection sets the controller's private batch field back to null so the next setup's
        // await waits for a fresh query instead of seeing this test's result.
        Field batch = SystemController.class.getDeclaredField("mDeviceBatchBean");
        batch.setAccessible(true);
        batch.set(SystemController.getInstance(), null);
        server.stop();
        // Clears every system property the tests may set, including app.features, which only the
        // SoftAP test sets.
        System.clearProperty("standin.seed");
        System.clearProperty("app.server.url");
        System.clearProperty("app.product.types");
        System.clearProperty("app.features");
        Seed.reset();
        AliyunCloud.reset();
        DeviceListController.getInstance().clean();
    }

    /** The home page's device list shows the account's devices. */
    private boolean listShown() {
        // When no fragment sits in R.id.home the loop runs over an empty list and the method
        // answers false, so await keeps polling.
        Fragment home = top();
        for (Fragment page : home == null ? new ArrayList<Fragment>() : home.getChildFragmentManager().getFragments()) {
            // Only the first DeviceListNewFragment page with a view decides the answer. A page
            // whose view is not yet created is skipped.
            if (page instanceof DeviceListNewFragment && page.getView() != null) {
                return ((RecyclerView) page.getView().findViewById(R.id.rv)).getAdapter().getItemCount() > 0;
            }
        }
        return false;
    }

    private Fragment top() {
        // Each add screen replaces the fragment in R.id.home, so tests detect navigation by the
        // class of this fragment.
        return main.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    /**
     * Each round advances the main looper's clock by 10 ms and also sleeps 20 ms of real time, so
     * both posted UI work and the server's threads progress. After 1200 rounds (12 s of looper
     * time) it returns without failing. A condition that never came true shows up as the next
     * assertion failing.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(20);
        }
    }

    @Test
    public void addedBySerialNumberThenNamed() throws Exception {
        main.creatAddDeviceForSerialNumberFragment();
        Fragment sn = top();
        ((AddDeviceForSNFragment) sn).getViewDataBinding().adddeviceLayoutProductKey.setText("ABCD00000005");
        sn.getView().findViewById(R.id.adddevice_layout_add_sure).performClick();
        await(() -> top() instanceof AddDeviceEditNameFragment);
        assertEquals("AddDeviceEditNameFragment", top().getClass().getSimpleName());
        assertNotNull(AliyunCloud.device("pk1CAM005"));

        ((EditText) top().getView().findViewById(R.id.device_name_et)).setText("Porch");
        top().getView().findViewById(R.id.sure).performClick();
        // The rename is sent asynchronously, so the test waits on the cloud's nickName rather than
        // the screen.
        await(() -> "Porch".equals(AliyunCloud.device("pk1CAM005").getString("nickName")));
        assertEquals("Porch", AliyunCloud.device("pk1CAM005").getString("nickName"));
    }

    @Test
    public void aCopiedShareLinkAddsTheSharedDevice() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The expireTime is in seconds, one hour ahead. For example, currentTimeMillis
        // 1,700,000,000,000 gives 1,700,000,000 + 3600, so the link is still valid when read.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://share.example?appVendor=" + main.getString(R.string.app_vendor)
                + "&qrKey=qrFromFriend&expireTime=" + (System.currentTimeMillis() / 1000 + 3600)));
        // The clipboard is read when the activity resumes, so a pause and resume is what brings up
        // AddDeviceShareFragment.
        activity.pause().resume(); // back from the app the link was copied in
        await(() -> top() instanceof AddDeviceShareFragment);
        top().getView().findViewById(R.id.tv).performClick();
        await(() -> DeviceListController.getInstance().getDeviceInfoBean("iot-cam-9") != null);
        // owned 0 shows the device was added as a share, not bound as the account's own device.
        // The nickname "Shop" comes from the share's seed entry.
        assertEquals(0, AliyunCloud.device("iot-cam-9").getIntValue("owned"));
        assertEquals("Shop", DeviceListController.getInstance().getDeviceInfoBean("iot-cam-9").getDeviceNickName());
        // Empties the clipboard after the assertions so a later resume cannot open the share
        // screen again from the same link.
        clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
    }

    @Test
    public void aDeviceFoundOnTheLanIsAdded() throws Exception {
        main.creatAddDeviceForSearchFragment();
        Fragment search = top();
        RecyclerView found = search.getView().findViewById(R.id.rv);
        // Exactly one row is expected: the seeded P2P device CAM007.
        await(() -> found.getAdapter().getItemCount() == 1);
        search.getView().findViewById(R.id.select_all).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a second tap at once counts as a double tap
        search.getView().findViewById(R.id.tv_right).performClick();
        // The found device is bound under its product key and device name, "pk1" + "CAM007".
        await(() -> AliyunCloud.device("pk1CAM007") != null);
        assertNotNull(AliyunCloud.device("pk1CAM007"));
    }

    @Test
    public void aScannedCodeOfNoKnownDeviceBatchIsExplained() throws Exception {
        // Both scan results use request code 11002 and the QRScanResult extra. Only the dialog for
        // the second, a serial whose batch ZZZZ is not in the seeded list ["ABCD"], is checked.
        main.onActivityResult(11002, android.app.Activity.RESULT_OK, new Intent().putExtra("QRScanResult", "hello world"));
        main.onActivityResult(11002, android.app.Activity.RESULT_OK, new Intent().putExtra("QRScanResult", "ZZZZ00000001"));
        await(() -> batchDialog().contains("ZZZZ"));
        assertEquals(true, batchDialog().contains("ZZZZ"));
    }

    /** The text of the shown dialog that explains an unknown device batch. */
    private static String batchDialog() {
        // Only the most recent dialog is read. When there is no dialog, or it lacks the content
        // view, the text is "" so the await keeps waiting.
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.TextView text = shown == null ? null : shown.findViewById(R.id.dialog_layout_content);
        return text == null ? "" : text.getText().toString();
    }

    @Test
    public void softApProvisioningBindsTheCamera() throws Exception {
        // The build's add screen with the SoftAP card (vaa9 switch), then the camera's first step.
        System.setProperty("app.features", "vaa9AddDeviceType");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        for (Fragment page : top().getChildFragmentManager().getFragments()) {
            if (page instanceof DeviceListNewFragment) page.getView().findViewById(R.id.add_device).performClick();
        }
        await(() -> top() instanceof AddDeviceForVaa9Fragment);
        top().getView().findViewById(R.id.device_ap_ly).performClick();
        await(() -> top() instanceof AddDeviceForDeviceInitFragment);
        assertEquals(true, ((android.widget.TextView) top().getView().findViewById(R.id.tv1)).getText().toString().startsWith("Step 1"));
        main.creatAddDeviceConnectWifiFragment("HomeWifi", "secret12");
        top().getView().findViewById(R.id.device_ap_layout_tv3).performClick();
        // The await waits until some activity start has been recorded. It does not check which
        // activity was started.
        await(() -> shadowOf(main).peekNextStartedActivity() != null); // the system Wi-Fi settings, to join the camera's hotspot
        WifiInfo hotspot = ShadowWifiInfo.newInstance();
        // The phone now reports being on the camera's hotspot SSID. The resume below lets the
        // screen read that and finish binding CAM002, whose seed iotId is iot-cam-2.
        shadowOf(hotspot).setSSID("IPCAM_CAM002");
        shadowOf((WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(hotspot);
        activity.pause().resume();
        await(() -> top() instanceof AddDeviceEditNameFragment);
        assertEquals("AddDeviceEditNameFragment", top().getClass().getSimpleName());
        assertNotNull(AliyunCloud.device("iot-cam-2"));
    }

    @Test
    public void aCameraShownTheWifiQrCodeIsBound() throws Exception {
        main.creatAddDeviceLANQRFragment("HomeWifi", "secret12");
        // The QR image is read back from the ImageView's drawable. The bitmap's ARGB pixels feed
        // ZXing directly, and the text is parsed as JSON with the SSID under "s" and a bind token
        // under "t".
        Bitmap shown = ((BitmapDrawable) ((AddDeviceForShowQRFragment) top()).getViewDataBinding().addDeicceLanQrLayoutIm.getDrawable()).getBitmap();
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        JSONObject read = JSON.parseObject(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText()); // a drawn code: read it whole
        assertEquals("HomeWifi", read.getString("s"));
        // CAM008 is not in the seed. The cloud learns of it only through the token read from the
        // code, so finding pk1CAM008 afterwards proves the token made it from the screen to the
        // bind.
        AliyunCloud.joinedWifi("pk1", "CAM008", read.getString("t")); // the camera takes that Wi-Fi with the code's token
        top().getView().findViewById(R.id.next).performClick();
        await(() -> top() instanceof AddDeviceEditNameFragment);
        assertEquals("AddDeviceEditNameFragment", top().getClass().getSimpleName());
        assertNotNull(AliyunCloud.device("pk1CAM008"));
    }

    @Test
    public void aWifiNameInChineseReachesTheCameraWhole() throws Exception {
        main.creatAddDeviceLANQRFragment("我的家", "secret12");
        Bitmap shown = ((BitmapDrawable) ((AddDeviceForShowQRFragment) top()).getViewDataBinding().addDeicceLanQrLayoutIm.getDrawable()).getBitmap();
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        JSONObject read = JSON.parseObject(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
        // A multi-byte UTF-8 SSID must come back from the code unchanged, checked by exact string
        // equality.
        assertEquals("我的家", read.getString("s"));
    }

    @Test
    public void nextWithNoPasswordAfterWifiTurnedOnAsksForIt() throws Exception {
        WifiManager wifi = (WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is off when the set-Wi-Fi screen opens and is turned on while it stays in front.
        // The Next click then happens with an empty password field.
        wifi.setWifiEnabled(false);
        main.creatAddDeviceSetWifiFragment(AddDeviceForDeviceInitFragment.AddDeviceType.QR_ADD);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        wifi.setWifiEnabled(true); // from the quick settings, the screen stays in front
        top().getView().findViewById(R.id.add_device_set_wifi_layout_next).performClick();
        // Checks the latest toast is the empty-password message rather than any other failure.
        assertEquals(main.getString(R.string.wifi_account_password_cannot_empty), ShadowToast.getTextOfLatestToast());
    }
}
