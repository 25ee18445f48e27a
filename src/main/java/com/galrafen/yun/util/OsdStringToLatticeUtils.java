/*
 * Renders a string in black onto a transparent ARGB bitmap sized to the measured text, padding the
 * width up to a multiple of 8. It returns the bitmap together with its width and height in a
 * LatticeBean.
 */
package com.galrafen.yun.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.galrafen.yun.bean.LatticeBean;

/**
 * 用于将字符转换成
 * 点阵信息
 */
public class OsdStringToLatticeUtils {

    /***
     将字符串绘制成位图，宽度按8的倍数补齐
     */
    public static LatticeBean StringToLattice(String text, int textSize) {
        // Null becomes an empty string, which later gets the 8-pixel minimum width.
        if (text == null)
            text = "";
        return getNewBitMap(text, textSize);
    }

    public static LatticeBean getNewBitMap(String text, int textSize) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        // 设置描边宽度  设置画笔的颜色
        textPaint.setStrokeWidth(1);
        textPaint.setColor(Color.BLACK);

        // 字体度量
        Paint.FontMetrics fm = textPaint.getFontMetrics();

        //以字符串的宽度除以8取余，补全为8的倍数
        int width = (int) Math.ceil(textPaint.measureText(text));
        int cof = width % 8;
        // A measured width of 45 leaves remainder 5, so 3 is added to reach 48.
        width = cof != 0 ? width + (8 - cof) : width;


        // The height spans the font's full extent from top to bottom, so it is the same for any
        // text at one size.
        int height = (int) Math.ceil(fm.bottom - fm.top);
        // An empty string measures 0 wide; this fallback keeps the size valid, since createBitmap
        // rejects zero dimensions.
        if (width == 0)
            width = 8;
        if (height == 0)
            height = 8;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        //先将其定义为透明颜色
        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawBitmap(bitmap, 0, 0, null);

        StaticLayout staticLayout = new StaticLayout(
                text, textPaint, bitmap.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

        // 设置画笔样式
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.translate(0, 0);
        staticLayout.draw(canvas);

        return new LatticeBean(bitmap,width,height);
    }

}
