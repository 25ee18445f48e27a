/*
 * Puts a BreezeWrapper over a BreezeLink into the MixBleDelegate singleton and probes one MAC
 * address before, during and after a connection. The probe result must follow the connection state
 * reported by open and close. The wrapper is removed after the test so the singleton holds no
 * connection into later tests.
 */
package com.aliyun.iot.breeze.lpbs;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.bluetooth.BluetoothProfile;

import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDeviceInfo;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalProbeResult;
import com.aliyun.iot.breeze.api.ConnectConfig;
import com.aliyun.iot.breeze.mix.MixBleDelegate;
import com.aliyun.iot.breeze.mix.MixBleDescriptor;
import com.aliyun.iot.breeze.mix.breeze.BreezeWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.BreezeLink;

/** A device opened through the Breeze wrapper is found by the probe, and no longer once closed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BreezePalProbeTest {
    private static final String MAC = "A0:B1:C2:D3:E4:F5";

    @After
    public void forgetBreeze() {
        MixBleDelegate.getInstance().setBreezeWrapper(null);
    }

    /**
     * Reads the result right after probeDevice returns, so it assumes the callback is called
     * synchronously; otherwise get() is null and the dereference throws.
     */
    private static int probe() {
        PalDeviceInfo info = new PalDeviceInfo();
        info.mac = MAC;
        AtomicReference<PalProbeResult> result = new AtomicReference<>();
        new BreezePalProbe().probeDevice(info, (device, r) -> result.set(r));
        return result.get().probeResult;
    }

    @Test
    public void probeFollowsTheConnection() {
        BreezeWrapper breeze = new BreezeWrapper(new BreezeLink());
        MixBleDelegate.getInstance().setBreezeWrapper(breeze);
        // With no open connection the probe reports 2.
        assertEquals(2, probe());

        List<Integer> states = new ArrayList<>();
        // open reports CONNECTING and then CONNECTED before it returns, after which the probe
        // reports 0.
        breeze.open(false, new MixBleDescriptor(MAC), (device, status, newState) -> states.add(newState), new ConnectConfig());
        assertEquals(Arrays.asList(BluetoothProfile.STATE_CONNECTING, BluetoothProfile.STATE_CONNECTED), states);
        assertEquals(0, probe());

        breeze.close(MAC, (device, status, newState) -> states.add(newState));
        // close appends DISCONNECTED as the third state, and the probe goes back to 2.
        assertEquals(BluetoothProfile.STATE_DISCONNECTED, (int) states.get(2));
        assertEquals(2, probe());
    }
}
