/*
 * Robolectric tests that add a camera over Bluetooth LE while the test answers as the camera. The
 * setup seeds a bindable LAN device CAM012 (iotId iot-cam-12, token bletoken), grants location and
 * Bluetooth permissions, and puts the phone on Wi-Fi "HomeWifi" before launching MainAcitivty.
 * camera() gives the scanned device a GATT service, and each write the app makes is passed to
 * answer(). answer() replies through a characteristic-changed callback, but only after the app has
 * enabled notifications. The protocol answers three commands: getPD, spr=<JSON Wi-Fi> and
 * checNetWork.
 */
package com.galrafen.yun.ui.fragment2;

import static com.galrafen.yun.JobTestSupport.seed;
import static com.galrafen.yun.JobTestSupport.startAccountServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.ui.activity.MainAcitivty;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowWifiInfo;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import standin.AccountServer;
import standin.AliyunCloud;
import standin.Seed;

/** A camera is added over Bluetooth; the test plays the camera's side of the app's BLE text protocol. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothAddTest {

    private AccountServer server;
    private ActivityController<MainAcitivty> activity;
    private MainAcitivty main;
    /** The Wi-Fi the camera was told to join ("spr="), null until then. */
    private JSONObject wifi;

    @Before
    public void openHome() throws Exception {
        seed("{\"lanDevices\":[{\"productKey\":\"pk1\",\"deviceName\":\"CAM012\",\"token\":\"bletoken\",\"iotId\":\"iot-cam-12\"}],"
                + "\"products\":[{\"productKey\":\"pk1\",\"netType\":\"NET_WIFI\"}],"
                + "\"vendorServer\":{\"users\":[{\"account\":\"13800000000\",\"userId\":\"u1\",\"token\":\"t1\"}]}}");
        AliyunCloud.reset();
        server = startAccountServer();
        UserInfoBean user = new UserInfoBean();
        user.setAccount("13800000000");
        user.setUserId("u1");
        user.setToken("t1");
        UserInfoController.getInstance().setUserInfoBean(user);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // The phone must be on a Wi-Fi network with a known SSID, since the set-Wi-Fi screen is
        // expected to send "HomeWifi" with the typed password.
        wifiManager.setWifiEnabled(true);
        WifiInfo home = ShadowWifiInfo.newInstance();
        shadowOf(home).setSSID("HomeWifi");
        shadowOf(home).setFrequency(2437);
        shadowOf(wifiManager).setConnectionInfo(home);
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12293);
        activity = Robolectric.buildActivity(MainAcitivty.class, intent).setup();
        main = activity.get();
    }

    @After
    public void close() throws Exception {
        activity.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        System.clearProperty("standin.seed");
        Seed.reset();
        AliyunCloud.reset();
        DeviceListController.getInstance().clean();
        UserInfoController.getInstance().setUserInfoBean(null);
    }

    /** The camera in pairing mode: advertises as "bz-CAM012", serves the app's service, answers its commands by notification. */
    private BluetoothDevice camera() {
        BluetoothDevice camera = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(camera).setName("bz-CAM012");
        // The interceptor runs when the app connects to the device. It builds the one service with
        // a notify characteristic (2a90 with its 2902 descriptor) and a write characteristic
        // (2a8a).
        shadowOf(camera).setGattConnectionInterceptor(gatt -> {
            BluetoothGattService service = new BluetoothGattService(uuid("181c"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(uuid("2a90"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
            notify.addDescriptor(new BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE));
            BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(uuid("2a8a"), BluetoothGattCharacteristic.PROPERTY_WRITE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE) {
                @Override
                public boolean setValue(byte[] value) { // what the app writes reaches the camera
                    String command = new String(value, StandardCharsets.UTF_8);
                    new Handler(Looper.getMainLooper()).post(() -> answer(gatt, notify, command));
                    return super.setValue(value);
                }
            };
            service.addCharacteristic(notify);
            service.addCharacteristic(write);
            shadowOf(gatt).addDiscoverableService(service);
            // The connection is reported only after the service is registered, so discovery finds
            // it.
            new Handler(Looper.getMainLooper()).post(() -> shadowOf(gatt).notifyConnection(camera.getAddress()));
        });
        return camera;
    }

    private void answer(BluetoothGatt gatt, BluetoothGattCharacteristic notify, String command) {
        String reply = null;
        try {
            // A malformed spr= payload fails the test with the command text. A valid one is kept
            // in wifi for the later network check.
            if (command.startsWith("spr=")) wifi = new JSONObject(command.substring(4));
        } catch (Exception e) {
            throw new AssertionError(command, e);
        }
        if (command.equals("getPD")) reply = "pk=pk1&dn=CAM012";
        // checNetWork gets no reply until spr= has been received. With
        // spr={"s":"HomeWifi","p":"secret12"} the reply is "Network=1"; any other SSID or password
        // gives "Network=2".
        if (command.equals("checNetWork") && wifi != null) {
            reply = "HomeWifi".equals(wifi.optString("s")) && "secret12".equals(wifi.optString("p")) ? "Network=1" : "Network=2";
        }
        // A reply is dropped silently unless the app has written the enable-notification value to
        // the 2902 descriptor. Unknown commands never produce one.
        if (reply != null && Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, notify.getDescriptor(uuid("2902")).getValue())) {
            notify.setValue(reply.getBytes(StandardCharsets.UTF_8));
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        }
    }

    private static UUID uuid(String short16) {
        // Expands a 16-bit id into the Bluetooth base UUID, so "181c" becomes
        // 0000181c-0000-1000-8000-00805f9b34fb.
        return UUID.fromString("0000" + short16 + "-0000-1000-8000-00805f9b34fb");
    }

    private Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Advances the looper 100 ms per round, up to 120 s of looper time, and returns silently
        // if the condition never holds.
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void tapRow(RecyclerView rows, int position) throws InterruptedException {
        // Waits until the row is laid out and has a view holder before clicking it.
        await(() -> rows.findViewHolderForAdapterPosition(position) != null);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aCameraGivenTheWifiOverBluetoothIsBound() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // The scan will report only this camera, at signal strength −50.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(camera(), null, -50, 0));
        main.addAddDeviceTypeFragment();
        tapRow(top().getView().findViewById(R.id.recycler), 1); // the Bluetooth card
        await(() -> top() instanceof BluetoothSearchFragment);
        tapRow(top().getView().findViewById(R.id.rv), 0); // the camera found
        await(() -> top() instanceof BluetoothSetWifiFragment);
        ((BluetoothSetWifiFragment) top()).getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setText("secret12");
        top().getView().findViewById(R.id.add_device_set_wifi_layout_next).performClick();
        await(() -> top() instanceof AddDeviceEditNameFragment);
        assertEquals("AddDeviceEditNameFragment", top().getClass().getSimpleName());
        // The camera's getPD answer names pk1/CAM012, which matches the seeded LAN device, so
        // binding creates iot-cam-12.
        assertNotNull(AliyunCloud.device("iot-cam-12"));
    }

    @Test
    public void bluetoothTurnedOnAfterOpeningThenSearchedAgain() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth is off when the search screen opens and is enabled only before the
        // search-again tap. The single row found comes from that second search.
        shadowOf(adapter).setEnabled(false);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(camera(), null, -50, 0));
        main.creatBluetoothSearchFragment(); // as the device-type screen's Bluetooth card opens it
        shadowOf(adapter).setEnabled(true);
        top().getView().findViewById(R.id.im_right).performClick(); // search again
        RecyclerView found = top().getView().findViewById(R.id.rv);
        await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        assertEquals(1, found.getAdapter().getItemCount());
    }
}
