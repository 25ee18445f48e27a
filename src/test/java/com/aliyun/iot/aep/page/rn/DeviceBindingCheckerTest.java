/*
 * Seeds an account that holds one device and checks DeviceBindingChecker against it. The unbound
 * callback is run only for a device the seed does not list. That callback shows a ConfirmDialog
 * whose sure button records confirmation and dismisses it. Activities built through
 * OpenedActivities are destroyed after each test, and the seed property is cleared so later tests
 * do not read this seed.
 */
package com.aliyun.iot.aep.page.rn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import com.aliyun.alink.page.rn.R;

import com.galrafen.yun.OpenedActivities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.AliyunCloud;
import standin.Seed;

/** A device the account no longer holds brings up the confirm dialog; a bound one does not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceBindingCheckerTest {

    private final OpenedActivities opened = new OpenedActivities();

    @Before
    public void seed() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        // Only iot-cam-1 is listed, so any other iotId counts as not bound to the account.
        Files.write(seed.toPath(), "{\"devices\":[{\"iotId\":\"iot-cam-1\",\"productKey\":\"pk1\",\"deviceName\":\"CAM001\"}]}".getBytes());
        System.setProperty("standin.seed", seed.getAbsolutePath());
        Seed.reset();
        AliyunCloud.reset();
    }

    @After
    public void unseed() {
        opened.destroy();
        System.clearProperty("standin.seed");
        Seed.reset();
        AliyunCloud.reset();
    }

    private static Bundle device(String iotId) {
        Bundle bundle = new Bundle();
        bundle.putString("iotId", iotId);
        bundle.putString("source", "0");
        return bundle;
    }

    /**
     * The callback passed to checkBinding is where the dialog is built, so a dialog can only
     * appear when the checker reports the device unbound.
     */
    private static void check(final Activity activity, String iotId, final AtomicBoolean confirmed) throws InterruptedException {
        final AtomicBoolean unbound = new AtomicBoolean();
        DeviceBindingChecker.checkBinding(device(iotId), () -> {
            unbound.set(true);
            ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setOnSureListener((DialogInterface d, int which) -> {
                confirmed.set(true);
                d.dismiss();
            });
            dialog.show();
        });
        // Always waits the full 40 × 25 ms rather than stopping early, because "no dialog" is also
        // an outcome to wait for.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void anUnboundDeviceShowsTheConfirmDialog() throws Exception {
        Activity activity = opened.build(Activity.class, null).setup().get();
        AtomicBoolean confirmed = new AtomicBoolean();

        check(activity, "iot-cam-1", confirmed);
        // A bound device must not trigger the callback, so no dialog has been shown at all.
        assertNull(ShadowDialog.getLatestDialog());

        check(activity, "iot-cam-2", confirmed);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog && dialog.isShowing());
        // Clicking the sure button runs the listener set in check, which sets confirmed and
        // dismisses the dialog.
        dialog.findViewById(R.id.btn_sure).performClick();
        assertTrue(confirmed.get());
        assertFalse(dialog.isShowing());
    }
}
