/*
 * Opens personal settings for a signed-in user, taps the QR row and decodes the image the QR
 * fragment shows using ZXing's reader. The decoded text must equal the vendor constant, the user
 * id and the identity joined as a query string. Teardown destroys the opened activities and
 * removes the user bean so it does not reach later tests.
 */
package com.galrafen.yun.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.galrafen.yun.OpenedActivities;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Personal settings → my QR code shows a QR of the vendor, user id and identity. */
@RunWith(RobolectricTestRunner.class)
public class MyQrCodeTest {

    private final OpenedActivities opened = new OpenedActivities();

    @After
    public void forgetUser() {
        opened.destroy();
        // Resetting the bean to null keeps this user from showing up in tests that run after this
        // one.
        UserInfoController.getInstance().setUserInfoBean(null);
    }

    @Test
    public void qrCodeHoldsTheUserAndIdentity() throws Exception {
        UserInfoBean user = new UserInfoBean();
        user.setAccount("13800000000");
        user.setUserId("u1");
        user.setIdentity("id1");
        user.setUserNick("Tester");
        UserInfoController.getInstance().setUserInfoBean(user);
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), MainAcitivty.class)
                .putExtra("home.activiyt.show.fragment.tag", 12289);
        MainAcitivty main = opened.build(MainAcitivty.class, intent).setup().get();
        idle();
        main.creatUserInfoFragment();
        idle();
        Fragment info = main.getSupportFragmentManager().findFragmentById(R.id.home);
        info.getView().findViewById(R.id.user_info_layout_edit_ewm).performClick();
        idle();
        // The QR screen is hosted in user_info_layout_fl of the info fragment's child manager.
        Fragment qr = info.getChildFragmentManager().findFragmentById(R.id.user_info_layout_fl);
        // The casts expect im2 to hold a BitmapDrawable; any other drawable throws
        // ClassCastException and fails the test.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.getView().findViewById(R.id.im2)).getDrawable()).getBitmap();
        // The array holds one ARGB int per pixel, row by row with stride = width, which is the
        // layout RGBLuminanceSource reads.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns the luminance into black and white. When the reader finds no code
        // it throws, and the test fails through its throws clause.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // With user "u1" and identity "id1" the expected text is "v=" + vendor + "&u=u1&i=id1".
        assertEquals("v=" + StringConstantResource.APP_VENDOR + "&u=u1&i=id1", text);
    }

    /**
     * Each of the five rounds moves the main looper clock forward 250 ms (1250 ms in all) and
     * sleeps 20 ms of real time so work on other threads can post its results.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
    }
}
