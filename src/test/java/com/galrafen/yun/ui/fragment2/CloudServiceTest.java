/*
 * Checks one device's cloud service screen with the hasYun feature forced on through reflection.
 * The seed places camera "iot-cam-1" in AliyunCloud, and the test builds a DeviceInfoBean with a
 * cloud package by hand. It opens the screen through creatServiceYunFragment and reads the package
 * name and validity label from every TextView. It then taps the recording switch until AliyunCloud
 * reports recordSwitch true, and taps the purchase row to check the WebViewActivity intent and its
 * URL. restore turns the feature off and resets the user, seed and cloud state for the tests that
 * follow.
 */
package com.galrafen.yun.ui.fragment2;

import com.galrafen.yun.JobTestSupport;
import static com.galrafen.yun.JobTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.CloudNewBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DevicePropertyBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.CustomVersionFeaturesController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.ui.activity.MainAcitivty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import standin.AliyunCloud;
import standin.Seed;

/** A device's cloud service screen (build with the cloud feature): recording switch, package validity, purchase page. */
@RunWith(RobolectricTestRunner.class)
public class CloudServiceTest {

    /**
     * Kept in a field so that restore can pause, stop and destroy the activity the test built.
     */
    private ActivityController<MainAcitivty> activity;

    @Before
    public void seed() throws Exception {
        // "iot-cam-1" is also the id set on the hand-built bean and the key the switch check reads
        // from AliyunCloud.
        JobTestSupport.seed("{\"devices\":[{\"iotId\":\"iot-cam-1\",\"productKey\":\"pk1\",\"deviceName\":\"CAM001\",\"status\":1,\"owned\":1}]}");
        AliyunCloud.reset();
        // The flag goes on before any activity is built, so the screens read hasYun as true from
        // the start.
        cloudFeature(true);
    }

    @After
    public void restore() throws Exception {
        // After the teardown steps, idling the main looper runs whatever they posted before the
        // shared singletons are reset.
        activity.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // The features object comes from a getInstance() singleton, so the flag is set back to
        // false for later tests in the same process.
        cloudFeature(false);
        UserInfoController.getInstance().clean();
        System.clearProperty("standin.seed");
        Seed.reset();
        AliyunCloud.reset();
    }

    @Test
    public void switchValidityAndPurchasePage() throws Exception {
        // Only userId is set; it is the value that appears as userId=u1 in the purchase URL
        // checked at the end.
        UserInfoBean user = new UserInfoBean();
        user.setUserId("u1");
        UserInfoController.getInstance().setUserInfoBean(user);
        activity = Robolectric.buildActivity(MainAcitivty.class, new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12289)).setup();
        MainAcitivty main = activity.get();
        idle(1);
        DeviceInfoBean device = new DeviceInfoBean();
        device.setDeviceId("iot-cam-1");
        device.setDeviceName("CAM001");
        device.setOwned(1);
        device.setStatus(1);
        DevicePropertyBean property = new DevicePropertyBean();
        // The serial number set here and the status of 1 set above are the serialNo=SN0001 and
        // online=1 parts of the expected purchase URL.
        property.setSerialNo("SN0001");
        device.setDevicePropertyBean(property);
        CloudNewBean cloud = new CloudNewBean();
        CloudNewBean.WorkingProductBean working = new CloudNewBean.WorkingProductBean();
        CloudNewBean.WorkingProductBean.ProductBean product = new CloudNewBean.WorkingProductBean.ProductBean();
        product.setName("30-day loop");
        working.setProduct(product);
        // The test checks only that the "valid until:" label is present, not which date it shows.
        working.setEndTime(1900000000);
        cloud.setWorkingProduct(working);
        device.setCloudNewBean(cloud);
        main.creatServiceYunFragment(device);
        idle(1);
        Fragment screen = main.getSupportFragmentManager().findFragmentById(R.id.home);
        // texts joins every TextView's text with line breaks, so contains matches a text anywhere
        // on the screen.
        assertTrue(texts(screen.getView()).contains("30-day loop"));
        assertTrue(texts(screen.getView()).contains(main.getString(R.string.valid_until) + ":"));

        screen.getView().findViewById(R.id.yun_open_cl).performClick();
        // The switch change reaches AliyunCloud asynchronously, so the test idles up to 600 times
        // until the device reports recordSwitch as true.
        for (int i = 0; i < 600 && !AliyunCloud.device("iot-cam-1").getBooleanValue("recordSwitch"); i++) {
            idle(0);
        }
        assertTrue(AliyunCloud.device("iot-cam-1").getBooleanValue("recordSwitch"));

        // Pending work from the switch reply runs before the purchase tap.
        idle(1);
        screen.getView().findViewById(R.id.yun_cl).performClick();
        // getNextStartedActivity hands back the intent the click asked to start without launching
        // it, so its component and extras can be read.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("com.galrafen.yun.ui.activity.WebViewActivity", web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("/cloudService/index.html?userId=u1&serialNo=SN0001&online=1"));
    }

    private static void cloudFeature(boolean on) throws Exception {
        // hasYun is read from the runtime class of getFeatures() and made accessible, because the
        // test sets the field directly and not through any setter.
        Field hasYun = CustomVersionFeaturesController.getInstance().getFeatures().getClass().getDeclaredField("hasYun");
        hasYun.setAccessible(true);
        hasYun.setBoolean(CustomVersionFeaturesController.getInstance().getFeatures(), on);
    }

    /**
     * A TextView, which includes EditText and Button, gives its text and a line break and is not
     * looked into; groups are joined in child order, and other views give an empty string.
     */
    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
