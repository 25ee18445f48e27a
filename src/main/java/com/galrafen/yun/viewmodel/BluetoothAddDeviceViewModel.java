/*
 * Drives Bluetooth LE provisioning of a device by writing text commands to a write characteristic
 * and parsing text replies from a notify characteristic. chatt connects, and gattCallback then
 * requests the MTU, discovers services and calls initBluetoothService, reporting setup results to
 * fragments as LiveDataBus messages. sendMessage writes a command, records it in map by its type
 * and schedules handler to resend it after 5 s; parseResult, fed by notifications, stops those
 * resends as replies arrive. The code needs setWifiInfo before sendInfo's delayed runnable runs,
 * and a finished service setup before any send, since sendMessage returns false without the write
 * characteristic. map, replyResults, pk and dn are shared by the GATT callbacks and the
 * main-looper handler.
 */
package com.galrafen.yun.viewmodel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.alink.linksdk.securesigner.crypto.AndroidApiCompat;
import com.aliyun.iot.aep.sdk.IoTSmart;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.TypeConversion;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class BluetoothAddDeviceViewModel extends BaseFragmentViewModel {


    private BluetoothGatt bluetoothGatt;

    /**
     * Compared against UUID.toString(), which yields lower-case text, so this and the other UUID
     * strings must stay lower-case to match.
     */
    private String WRITE_UUID = "00002a8a-0000-1000-8000-00805f9b34fb";
    /**
     * Set by initBluetoothService; while it is null, sendMessage returns false without writing,
     * recording or scheduling a resend.
     */
    private BluetoothGattCharacteristic writeCharacteristic;
    private String NOTIFY_UUID = "00002a90-0000-1000-8000-00805f9b34fb";
    /**
     * Characteristic whose notifications carry device replies; onCharacteristicChanged parses only
     * values whose UUID matches NOTIFY_UUID.
     */
    private BluetoothGattCharacteristic readCharacteristic;

    /**
     * Read by sendInfo's delayed runnable when it runs, not when sendInfo is called.
     */
    private String wifiName = "";
    private String wifiPassWord = "";

    /**
     * Filled by parseResult from a pk=...&dn=... reply; a non-empty pair at disconnect is reported
     * as a completed add.
     */
    private String pk = "";
    private String dn = "";

    private static final String TAG = "BluetoothViewModel";



    /**
     * Bit flags: sendMessage sets 1+2+4 = 7 at once when it marks spr REPLY_RECEIVED, and
     * parseResult adds 8 at most once; a pk/dn reply is acted on only after one of the low three
     * bits is set.
     */
    public int replyResults = 0;//接受结果 0代表没结果
    private final int SSID_OK = 1;
    private final int PWD_OK = 2;
    private final int REGION_OK = 4;
    private final int PK_DN_OK = 8;
    private final int NETWORK_OK = 16;


    public final String QUERY_NETWORK = "checNetWork";
    public final String QUERY_PK_DN = "getPD";
    public final String RESET = "reset";


    /**
     * Each TYPE_ value is both a map key and a handler message what code, so each type has one
     * state entry and one pending resend.
     */
    private final int TYPE_SPR = 0;
    private final int TYPE_PK_DN = 3;
    private final int TYPE_NETWORK = 4;
    private final int TYPE_RESET = 5;

    private String SERVICE_UUID = "0000181c-0000-1000-8000-00805f9b34fb";
    public static enum BluetoothSendStatus {
        UNSENT,//没有发送
        HAS_BEEN_SENT,//已发送，等待回复
        REPLY_RECEIVED//已收到回复
    }

    //缓存，避免重复写
    private HashMap<Integer, SendStatus> map = new HashMap<>();



    /**
     * One command and its send state; once an entry for a type is in map, sendMessage updates that
     * stored entry rather than a later SendStatus of the same type.
     */
    public class SendStatus {
        public final String command;
        public BluetoothSendStatus state;
        public final int type;


        public SendStatus(String command, BluetoothSendStatus state, int type) {
            this.command = command;
            this.state = state;
            this.type = type;
        }
    }


    /**
     * Picks the notify and write characteristics by UUID, the last match winning if several share
     * one; if either is missing it posts 20845 with arg1 1 to BluetoothSearchFragment, otherwise
     * it enables notifications and posts 20845 with arg1 0.
     */
    private void initBluetoothService(BluetoothGattService service) {
        List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
        for (BluetoothGattCharacteristic characteristic : characteristics) {
            if (characteristic.getUuid().toString().equals(NOTIFY_UUID)) {
                readCharacteristic = characteristic;
            }
            if (characteristic.getUuid().toString().equals(WRITE_UUID)) {
                writeCharacteristic = characteristic;
            }
        }
        if (readCharacteristic == null) {
            //数据不正确
            LiveDataBusController.getInstance().sendBusMessage("BluetoothSearchFragment", Message.obtain(null, 20845, 1, 0));
            AliyunRequestHelper.showToast(R.string.failed_obtain_gatt_read_service, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
            return;
        }
        if (writeCharacteristic == null) {
            LiveDataBusController.getInstance().sendBusMessage("BluetoothSearchFragment", Message.obtain(null, 20845, 1, 0));
            AliyunRequestHelper.showToast(R.string.gatt_write_service_acquisition_failed, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
            return;
        }
        enableNotification(true, bluetoothGatt, readCharacteristic);
        List<BluetoothGattDescriptor> descriptors = writeCharacteristic.getDescriptors();
        for (BluetoothGattDescriptor dp : descriptors) {
            dp.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            bluetoothGatt.writeDescriptor(dp);
        }
        LiveDataBusController.getInstance().sendBusMessage("BluetoothSearchFragment", Message.obtain(null, 20845, 0, 0));
    }

    /**
     * Splits on '&' and strips the key prefix: "pk=a1&dn=d9" gives {pk=a1, dn=d9}. A part holding
     * neither key is dropped, and a later duplicate overwrites an earlier one.
     */
    private Map<String, String> parsePKDN(String str) {
        Map<String, String> map = new HashMap<>();
        String[] split = str.split("&");
        for (String s : split) {
            if (s.contains("pk=")) {
                s = s.replace("pk=", "");
                map.put("pk", s);
            } else if (s.contains("dn=")) {
                s = s.replace("dn=", "");
                map.put("dn", s);
            }

        }
        return map;
    }

    /**
     * Treats a notification as a pk/dn reply or a Network=<code> reply; any other text is ignored.
     */
    private void parseResult(String result) {
        if (result.contains("pk") && result.contains("dn")) {
            Map<String, String> stringMap = parsePKDN(result);
            // pk and dn are stored even if the reply is then rejected as incomplete; a missing key
            // gives null, which TextUtils.isEmpty treats as empty.
            pk = stringMap.get("pk");
            dn = stringMap.get("dn");
            if (TextUtils.isEmpty(pk) || TextUtils.isEmpty(dn)) {
                return;
            }
            // '+' binds tighter than '&', so this tests replyResults & 7; until sendMessage has
            // set 7, a pk/dn reply is stored but not acted on and the getPD resend keeps running.
            if ((replyResults & SSID_OK + PWD_OK + REGION_OK) > 0) {
                // Each accepted pk/dn reply sends the network query again, restarting its 5 s
                // resend.
                sendMessage(new SendStatus(QUERY_NETWORK, BluetoothSendStatus.UNSENT, TYPE_NETWORK));
                SendStatus sendStatus = map.get(TYPE_PK_DN);
                // Drops queued spr and getPD resends, and marking getPD REPLY_RECEIVED keeps later
                // getPD resends from firing.
                handler.removeMessages(TYPE_SPR);
                handler.removeMessages(TYPE_PK_DN);
                if (sendStatus == null) {
                    map.put(TYPE_PK_DN, new SendStatus(QUERY_PK_DN, BluetoothSendStatus.REPLY_RECEIVED, TYPE_PK_DN));
                } else {
                    sendStatus.state = BluetoothSendStatus.REPLY_RECEIVED;
                }
                if ((replyResults & PK_DN_OK) == 0) {
                    replyResults += PK_DN_OK;
                }

            }
        } else if (result.contains("Network=")) {
            try {
                // "Network=1" yields 1; text after the prefix that is not an integer throws and is
                // swallowed by the catch.
                int networkCode = Integer.parseInt(result.replace("Network=", ""));
                switch (networkCode) {
                    case 2://连接失败
                        LiveDataBusController.getInstance().sendBusMessage("BluetoothAddDevice", Message.obtain(null, 20846, 1, 0));
                        break;
                    case 1://连接成功
                        LiveDataBusController.getInstance().sendBusMessage("BluetoothAddDevice", Message.obtain(null, 20846, 0, 0, pk + FileNameUtils.FILE_NAME_INTERVAL + dn));
                        break;
                    // Any other code returns before the handler is cleared, so the network query
                    // keeps being resent.
                    default:
                        return;
                }
                // Only codes 1 and 2 reach this, ending all resends.
                handler.removeCallbacksAndMessages(null);
            } catch (Exception exception) {
                //不处理
            }
        }
    }

    /**
     * Runs on the main looper. Each message resends its command unless the entry is
     * REPLY_RECEIVED, and TYPE_RESET messages are ignored. A message whose entry clear() has
     * already dropped (a disconnect on a binder thread) is skipped.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TYPE_PK_DN:
                    SendStatus sendStatus = map.get(TYPE_PK_DN);
                    if (sendStatus != null && sendStatus.state != BluetoothSendStatus.REPLY_RECEIVED) {
                        BluetoothAddDeviceViewModel.this.sendMessage(sendStatus);
                    }
                    break;
                case TYPE_SPR:
                    SendStatus sendStatus1 = map.get(msg.what);
                    // For spr the resend itself marks the entry REPLY_RECEIVED inside sendMessage,
                    // so spr goes out at most twice per map entry.
                    if (sendStatus1 != null && sendStatus1.state != BluetoothSendStatus.REPLY_RECEIVED) {
                        BluetoothAddDeviceViewModel.this.sendMessage(sendStatus1);
                    }
                    break;
                case TYPE_NETWORK:
                    SendStatus sendStatus2 = map.get(msg.what);
                    // Nothing marks the network entry REPLY_RECEIVED, so it resends every 5 s
                    // until a Network=1 or 2 reply or a disconnect clears the handler.
                    if (sendStatus2 != null && sendStatus2.state != BluetoothSendStatus.REPLY_RECEIVED) {
                        BluetoothAddDeviceViewModel.this.sendMessage(sendStatus2);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * clear() runs after the write, so it also cancels the 5 s resend that sendMessage just
     * scheduled for reset and forgets every entry.
     */
    public void reset() {
        sendMessage(new SendStatus(RESET, BluetoothSendStatus.UNSENT, TYPE_RESET));
        clear();
    }

    //把子请求全部发出去
    public void sendInfo() {

        //延迟发送
        //获取pk和dn
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // These runnables go through a Handler on the calling thread's Looper, not through
                // handler, so clear() does not cancel them; getPD is sent 1 s after sendInfo.
                sendMessage(new SendStatus(QUERY_PK_DN, BluetoothSendStatus.UNSENT, TYPE_PK_DN));
            }
        }, 1000);
        //发送wifi ssid和pass
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Sent 2 s after sendInfo as "spr=" plus JSON with s, r and p holding the SSID,
                // short region id and password current at that moment.
                JSONObject wifiJson = new JSONObject();
                try {
                    wifiJson.put("s", wifiName);
                    wifiJson.put("r", IoTSmart.getShortRegionId());
                    wifiJson.put("p", wifiPassWord);
                    sendMessage(new SendStatus("spr=" + wifiJson.toString(), BluetoothSendStatus.UNSENT, TYPE_SPR));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, 2000);

    }

    //吧蓝牙状态恢复初始号
    public void sendInitReset() {
        // Unlike reset(), keeps map, pk, dn and replyResults; the TYPE_RESET resend it schedules
        // is dropped by handler's default case.
        sendMessage(new SendStatus(RESET, BluetoothSendStatus.UNSENT, TYPE_RESET));
    }


    public void setWifiInfo(String ssid, String pass) {
        wifiName = ssid;
        wifiPassWord = pass;
    }


    /**
     * Writes the command, then records state by type: a first send stores this status as
     * HAS_BEEN_SENT, and a later send updates the stored entry, except that spr is then marked
     * REPLY_RECEIVED and replyResults becomes 7. Returns the write result, but map and the resend
     * are updated even when the write was refused.
     */
    public boolean sendMessage(SendStatus status) {
        String command = status.command;
        if (writeCharacteristic == null) {
            return false;
        }
        if (bluetoothGatt == null) {
            return false;
        }
        //吧命令转码
        writeCharacteristic.setValue(com.galrafen.yun.util.TypeConversion.hexString2Bytes(command));
        //发送
        boolean result = bluetoothGatt.writeCharacteristic(writeCharacteristic);
        //更新状态
        SendStatus sendStatus = map.get(status.type);
        if (sendStatus != null) {
            if (status.type == TYPE_SPR) {
                sendStatus.state = BluetoothSendStatus.REPLY_RECEIVED;
                replyResults = SSID_OK + PWD_OK + REGION_OK;
            } else {
                sendStatus.state = BluetoothSendStatus.HAS_BEEN_SENT;
            }
        } else {
            status.state = BluetoothSendStatus.HAS_BEEN_SENT;
            map.put(status.type, status);
        }
        //5s以内没有收到设备的反馈，就再次发送
        handler.removeMessages(status.type);
        handler.sendEmptyMessageDelayed(status.type, 5000);
        return result;
    }


    /**
     * Turns on local notification delivery, then writes ENABLE_NOTIFICATION_VALUE to the
     * characteristic's 0x2902 configuration descriptor so the device starts sending; the
     * characteristic must carry that descriptor. enable only reaches the local call, as the
     * descriptor always gets the enable value.
     */
    public void enableNotification(boolean enable, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

        gatt.setCharacteristicNotification(characteristic, enable);

        BluetoothGattDescriptor clientConfig = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        clientConfig.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);

        gatt.writeDescriptor(clientConfig);
    }

    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {//所有蓝牙设备的回调

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Service discovery is started from onMtuChanged, so the 256-byte MTU request is
                // the first step after connecting.
                gatt.requestMtu(256);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {//蓝牙断开连接
                // A link lost after pk and dn arrived is reported like Network=1, with pk and dn
                // joined; otherwise 20848 goes to BluetoothSearchFragment. Both paths then drop
                // all resends and session state via clear().
                if (!TextUtils.isEmpty(pk) && !TextUtils.isEmpty(dn)) {
                    LiveDataBusController.getInstance().sendBusMessage("BluetoothAddDevice", Message.obtain(null, 20846, 0, 0, pk + FileNameUtils.FILE_NAME_INTERVAL + dn));
                    handler.removeCallbacksAndMessages(null);
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("BluetoothSearchFragment", Message.obtain(null, 20848));
                }
                handler.removeCallbacksAndMessages(null);
                clear();
            }

        }


        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {//有信息发过来之后的回调
            byte[] value = characteristic.getValue();
            String hexString = com.galrafen.yun.util.TypeConversion.bytes2HexString(value, value.length);
            // Only values from NOTIFY_UUID are decoded as UTF-8 and parsed.
            if (NOTIFY_UUID.equals(characteristic.getUuid().toString())) {
                try {
                    String result = new String(characteristic.getValue(), "UTF-8");
                    parseResult(result);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }


        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Write outcomes change no state here; a null value returns early and exceptions are
            // swallowed.
            super.onCharacteristicWrite(gatt, characteristic, status);

            try {
                if (characteristic.getValue() == null) {
                    return;
                }
                String hexString = com.galrafen.yun.util.TypeConversion.bytes2HexString(characteristic.getValue(), characteristic.getValue().length);
                if (status == 0) {
                    new String(characteristic.getValue(), "UTF-8");
                } else if (status == 257) {
                    new String(characteristic.getValue(), "UTF-8");
                }
            } catch (Exception e) {
                return;
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            // Discovery starts whatever the MTU status, so a refused MTU request still proceeds.
            gatt.discoverServices();
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                for (BluetoothGattService service : gatt.getServices()) {
                    Objects.toString(service.getUuid());
                    // Only the first service matching SERVICE_UUID is set up; if none matches,
                    // 20845 with arg1 1 reports failure.
                    if (service.getUuid().toString().equals(SERVICE_UUID)) {
                        initBluetoothService(service);
                        return;
                    }
                }
                LiveDataBusController.getInstance().sendBusMessage("BluetoothSearchFragment", Message.obtain(null, 20845, 1, 0));
                AliyunRequestHelper.showToast(R.string.corresponding_gatt_service_was_found, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());

            } else {
                LiveDataBusController.getInstance().sendBusMessage("BluetoothSearchFragment", Message.obtain(null, 20845, 1, 0));
                AliyunRequestHelper.showToast(R.string.gatt_service_acquisition_failed, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
            }
        }
    };

    /**
     * Closes any earlier connection first so only one BluetoothGatt is held; autoConnect is false,
     * so a direct connection is attempted.
     */
    public void chatt(@NonNull BluetoothDevice device) {
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bluetoothGatt = AndroidApiCompat.connectGatt(device, SeeApplication.getResourcesContext(), false, gattCallback);
        } else {
            bluetoothGatt = device.connectGatt(SeeApplication.getResourcesContext(), false, gattCallback);
        }
    }

    /**
     * Resets all session state, including map and the Wi-Fi credentials, but leaves the connection
     * open.
     */
    public void clear() {
        replyResults = 0;
        handler.removeCallbacksAndMessages(null);
        map.clear();
        pk = "";
        dn = "";
        wifiName = "";
        wifiPassWord = "";
    }
    //清除数据
    public void clearforAdd() {
        // Unlike clear(), keeps map and the Wi-Fi credentials, so an spr entry left in map makes
        // the next spr write mark REPLY_RECEIVED and set replyResults to 7 at once.
        replyResults = 0;
        handler.removeCallbacksAndMessages(null);
        pk = "";
        dn = "";
    }

    @Override
    public void clearDataFor0nDestroyView() {

        // Closes the connection and cancels resends, wiping only the Wi-Fi credentials; map, pk,
        // dn and replyResults stay.
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
        handler.removeCallbacksAndMessages(null);
        wifiPassWord = "";
        wifiName = "";

    }

}
