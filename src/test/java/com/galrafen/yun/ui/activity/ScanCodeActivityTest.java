/*
 * Checks that a QR label picked from the album is decoded and returned to the caller. The test
 * draws a label QR with ZXing into a bitmap, saves it as a PNG in the cache directory, starts
 * ScanCodeActivity for request 11002, and taps the album button. It then feeds the album pick back
 * with the file's URI and expects RESULT_OK with the label text in "QRScanResult". Native graphics
 * mode is used so the bitmap holds real pixels for the decoder to read.
 */
package com.galrafen.yun.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.galrafen.yun.OpenedActivities;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** A label QR picked as a picture comes back to the add flow as the "QRScanResult" extra. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCodeActivityTest {

    private final OpenedActivities opened = new OpenedActivities();

    @After
    public void destroyActivities() {
        opened.destroy();
    }

    @Test
    public void pictureOfLabelQrIsReturned() throws Exception {
        // The label text is the value the result extra must equal exactly.
        String label = "pk=a1Test&dn=CAM001&sn=ABCD00000001";
        BitMatrix matrix = new QRCodeWriter().encode(label, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Each set module of the 300×300 matrix becomes a black pixel and every other pixel white,
        // so the saved picture is a readable QR.
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "label.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG at quality 100 keeps every pixel exact, so the decoder sees the same modules
            // that were encoded.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Intent start = new Intent(RuntimeEnvironment.getApplication(), ScanCodeActivity.class).putExtra("requestCode", 11002);
        ScanCodeActivity activity = opened.build(ScanCodeActivity.class, start).setup().get();
        // The activity's own root is the first child of the content frame; the album button is
        // looked up by position in it.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(1).performClick(); // the album button
        // The album tap starts an activity for a result; its intent is taken so the reply can be
        // matched to that request.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Delivers the pick back as if the gallery returned this file's URI, which the activity
        // then decodes.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(label, shadowOf(activity).getResultIntent().getStringExtra("QRScanResult"));
    }
}
