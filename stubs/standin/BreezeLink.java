// Stand-in for the Breeze BLE SDK's device access (an IBreeze): there is no Bluetooth radio here, so a device opened
// by MAC goes STATE_CONNECTING then STATE_CONNECTED at once, and STATE_DISCONNECTED when closed. States are kept per
// MAC; callbacks run on the calling thread.
package standin;

import android.bluetooth.BluetoothProfile;

import com.aliyun.iot.breeze.api.ConnectConfig;
import com.aliyun.iot.breeze.api.IAuthCallback;
import com.aliyun.iot.breeze.api.IBreeze;
import com.aliyun.iot.breeze.api.IBreezeDevice;

import java.util.HashMap;
import java.util.Map;

public class BreezeLink implements IBreeze {
    private final Map<String, Integer> states = new HashMap<>();

    private void change(String mac, int status, int state, ConnectionCallback callback) {
        synchronized (states) {
            states.put(mac, state);
        }
        if (callback != null) {
            callback.onConnectionStateChange(new IBreezeDevice() {
                @Override
                public String toString() {
                    return "BreezeDevice(" + mac + ")";
                }
            }, status, state);
        }
    }

    @Override
    public void open(boolean autoConnect, String mac, ConnectionCallback callback, ConnectConfig config) {
        change(mac, 0, BluetoothProfile.STATE_CONNECTING, callback);
        change(mac, 0, BluetoothProfile.STATE_CONNECTED, callback);
    }

    @Override
    public void close(String mac, ConnectionCallback callback) {
        change(mac, 0, BluetoothProfile.STATE_DISCONNECTED, callback);
    }

    @Override
    public int getDeviceState(String mac) {
        synchronized (states) {
            Integer state = states.get(mac);
            return state == null ? BluetoothProfile.STATE_DISCONNECTED : state;
        }
    }

    @Override
    public void setAuthCallback(IAuthCallback callback) {
        // The link asks for no authentication, so the callback is never called.
    }
}
