/*
 * Static helpers with no shared state. Fraction values, from a List or an array, become GL vertex
 * arrays through one linear map. A label's top-left fraction and its bitmap's pixel size become a
 * four-corner quad. A GLText's fields become an ARGB bitmap with its background filled and the
 * text drawn on it.
 */
package com.galrafen.yun.yuv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

/**
 * Turns the overlay's view fractions (0..1, origin at the bottom left) into GL coordinates (-1..1) and texts into bitmaps.
 */
public class CoordinateTransformationUtil {

    public enum drawType {
        LINE_SEGMENT,
        LINE_STRIP,
        TEXT
    }

    /**
     * Maps each value v to 2v-1, so 0 becomes -1, 0.5 becomes 0 and 0.25 becomes -0.5. An empty
     * list gives an empty array.
     */
    public static float[] coordinateToOpenGl2(List<Float> coordinates) {
        float[] result = new float[coordinates.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = coordinates.get(i) * 2 - 1;
        }
        return result;
    }

    /**
     * Applies the same 2v-1 map as the List version to every entry, and makes no x/y distinction.
     */
    public static float[] coordinateToOpenGl(float[] coordinates) {
        float[] result = new float[coordinates.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = coordinates[i] * 2 - 1;
        }
        return result;
    }

    /**
     * @param point the label's top left corner as fractions {x, y}
     * @return the label's quad as fractions: top left, bottom left, top right, bottom right
     */
    public static float[] textVertexCoordinates(float[] point, int bitmapWidth, int bitmapHeight, int viewWidth, int viewHeight) {
        // The bitmap size as a fraction of the view. A 100 px label in a 400 px view gives 0.25. A
        // zero or negative view size gives 0, which collapses the quad to a point.
        float w = viewWidth > 0 ? (float) bitmapWidth / viewWidth : 0;
        float h = viewHeight > 0 ? (float) bitmapHeight / viewHeight : 0;
        float x = point[0];
        float y = point[1];
        // The bottom corners use y - h because fractions grow upward. For point {0.1, 0.9} and h
        // 0.05, the bottom edge sits at 0.85.
        return new float[]{x, y, x, y - h, x + w, y, x + w, y - h};
    }

    public static int rgbToColor(int[] rgb) {
        return Color.rgb(rgb[0], rgb[1], rgb[2]);
    }

    public static Bitmap creatBitmap(GLText glText) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(glText.textSize);
        paint.setColor(glText.color);
        String text = glText.text == null ? "" : glText.text;
        // The width is rounded up and kept at least 1, because createBitmap rejects a zero size.
        // Empty text therefore gives a 1 px wide bitmap.
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative, so descent minus ascent is the full line height.
        int height = Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(glText.backgroundColor);
        // The baseline is placed at -ascent, so the tops of the glyphs touch row 0.
        canvas.drawText(text, 0, -metrics.ascent, paint);
        return bitmap;
    }
}
