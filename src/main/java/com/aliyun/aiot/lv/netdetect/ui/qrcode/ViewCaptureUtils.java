package com.aliyun.aiot.lv.netdetect.ui.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ViewCaptureUtils {

    /**
     * Draws the view as it is laid out onto a bitmap filled with the background color first.
     */
    public static Bitmap captureView(View view, int backgroundColor) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        view.draw(canvas);
        return bitmap;
    }
}
