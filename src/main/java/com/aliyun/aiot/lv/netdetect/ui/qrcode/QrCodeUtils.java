/*
 * Encodes a string as a QR code with ZXing and paints it into a black-on-white Bitmap of the
 * requested size. It returns null when encoding fails.
 */
package com.aliyun.aiot.lv.netdetect.ui.qrcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtils {

    public static Bitmap encodeQrCode(String content, int width, int height) {
        //声明二维码对象
        QRCodeWriter writer = new QRCodeWriter();
        BitMatrix bitMatrix = null;
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); //二维码数据丢失一部分后(如二维码被部分遮挡)依然可以识别
        // Margin 0 drops the quiet zone, so the modules reach the edges of the bitmap.
        hints.put(EncodeHintType.MARGIN, 0);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            // ZXing scales the code to width by height. A WriterException leaves bitMatrix null,
            // which the next check turns into a null result.
            bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        if (bitMatrix == null) {
            return null;
        }
        //宽高设置，二维码填充着色
        int[] pixels = new int[width * height];
        // Pixels are filled row by row: with width 200, the cell at x 3, y 2 lands at index
        // 2*200+3 = 403.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                //判断BitMatrix对应位置上是true还是false，并着色。
                if (bitMatrix.get(x, y)) {
                    //RGB:像素着色
                    pixels[y * width + x] = 0xff000000;
                } else {
                    pixels[y * width + x] = 0xffffffff;
                }
            }
        }
        //利用有像素的数组，创建bitMap图片
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565);
    }

}
