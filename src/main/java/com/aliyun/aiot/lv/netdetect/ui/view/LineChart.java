/*
 * Draws a list of doubles as a line chart. setData stores a non-empty list, computeStats finds its
 * minimum, maximum and mean, and computePoints turns each value into canvas coordinates, a
 * connecting Path and a horizontal mean line. onMeasure fixes the view size and a 10% padding on
 * each axis, and onSizeChanged rebuilds the coordinates for the new size. onDraw paints the path,
 * the mean line with its formatted value, the points, a raw value above each point and a mean
 * legend under the last point. The Paint objects are shared between these draw steps, so each step
 * first sets the colour and cap it needs.
 */
package com.aliyun.aiot.lv.netdetect.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.aliyun.aiot.lv.netdetect.R;

import java.text.DecimalFormat;
import java.util.List;

public class LineChart extends View {
    int viewWidth;
    int viewHeight;
    int lineColor;
    int averageColor;
    int pointColor;
    int strokeWidth;
    int paddingX;
    int paddingY;
    private int labelPadding;
    private List<Double> values;


    private double maxValue;
    private double minValue;
    private double average;
    private final DecimalFormat valueFormat = new DecimalFormat( "0.00");

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
        // The pattern allows at most two decimals, and a minimum of zero drops trailing zeros, so
        // 12.5 prints as "12.5" and 12 prints as "12".
        valueFormat.setMinimumFractionDigits(0);
    }

    /**
     * Converts dp to whole pixels using the system display metrics and truncates the result; at
     * density 2.75, 4dp gives 11px.
     */
    private int dipToPx(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Resources.getSystem().getDisplayMetrics());
    }

    private int measureSize(int defSize, int spec) {
        int specMode = MeasureSpec.getMode(spec);
        int specSize = MeasureSpec.getSize(spec);

        switch (specMode) {
            case MeasureSpec.AT_MOST:
                // When the limit is below the default, the limit is returned tagged with
                // MEASURED_STATE_TOO_SMALL, so a default of 200 and a limit of 150 give 150 plus
                // the flag. UNSPECIFIED falls through to the default.
                return specSize < defSize ? specSize | MEASURED_STATE_TOO_SMALL : defSize;

            case MeasureSpec.EXACTLY:
                return specSize;
        }

        return defSize;
    }

    private Paint linePaint;
    private Paint pointPaint;
    private Paint textPaint;
    private Path linePath;
    /**
     * Interleaved x,y pairs, one pair per value, which is the layout Canvas.drawPoints expects.
     */
    private float[] pointCoords;
    private RectF avgRect;
    private float[] avgLineCoords;
    private float halfLabelWidth;
    private float textBaselineOffset;

    private void initPaints(Context c) {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1);
        linePaint.setColor(lineColor);

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(strokeWidth);
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
        pointPaint.setColor(lineColor);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(18);
        textPaint.setColor(lineColor);
        // The offset equals (ascent + descent) / 2, so drawing at y minus it centres the glyphs
        // vertically on y. With ascent -17 and descent 4 it is -6.5, which moves the baseline
        // 6.5px below y.
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // 到直线的距离
        textBaselineOffset = fm.descent - (fm.descent - fm.ascent) / 2;
        // Half the width of a five-character sample, used as the estimated half width of every
        // label when centring value labels and extending the mean line.
        halfLabelWidth = textPaint.measureText("88.88") * 0.5f;
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this.lineColor = ContextCompat.getColor(context, R.color.lv_chart_line);
        this.averageColor = ContextCompat.getColor(context, R.color.lv_chart_line_avg);
        this.pointColor = ContextCompat.getColor(context, R.color.lv_chart_point);
        this.strokeWidth = dipToPx(4);
        this.labelPadding = dipToPx(8);
        avgRect = new RectF();
        initPaints(context);
        setBackgroundColor(0xFFFFFFFF);
    }

    private void computeStats() {
        double total;
        // Needs a non-empty list. Min, max and total are seeded from the first element, so a
        // single value is its own min, max and mean.
        minValue = maxValue = total = values.get(0);
        int count = values.size();
        for (int i = 1; i < count; i++) {
            double value = values.get(i);
            total += value;
            if (minValue > value) {
                minValue = value;
            }
            if (maxValue < value) {
                maxValue = value;
            }
        }

        average = total / count;
    }

    private double scaleValue(double value, double min, double alpha, double baseLine) {
        return baseLine + (value - min) * alpha;
    }

    /**
     * 计算各个点在画布上的位置
     */
    private void computePoints() {
        int count = values.size();
        float startX = paddingX;
        float endX = viewWidth - paddingX;
        float spanX = endX - startX;
        // Spreads the points evenly between the side paddings. With one value the loop never runs,
        // intervalX is never read, and the point sits at the left padding.
        float intervalX = spanX / (count - 1);
        // Maps the value range onto the height minus both paddings. With height 200, padding 20,
        // min 10 and max 30, alpha is 8 and a value of 20 lands 20 + 10 * 8 = 100 above the
        // bottom. If every value is equal, alpha is 0 and all points sit paddingY above the
        // bottom.
        float alpha = maxValue > minValue ? (float) ((viewHeight - 2 * paddingY) / (maxValue - minValue)) : 0f;
        pointCoords = new float[count * 2];
        double value = values.get(0);
        linePath = new Path();
        pointCoords[0] = startX;
        // Canvas y grows downward, so the scaled height is subtracted from viewHeight.
        pointCoords[1] = viewHeight - (float) scaleValue(value, minValue, alpha, paddingY);
        linePath.moveTo(pointCoords[0], pointCoords[1]);
        for (int i = 1; i < count; i++) {
            startX += intervalX;
            pointCoords[i * 2] = startX;
            value = values.get(i);
            pointCoords[i * 2 + 1] = viewHeight - (float) scaleValue(value, minValue, alpha, paddingY);
            linePath.lineTo(pointCoords[i * 2], pointCoords[i * 2 + 1]);
        }
        // After the loop startX holds the last point's x, which becomes the legend's right edge;
        // the bottom sits halfway into the bottom padding.
        avgRect.left = paddingX / 2f;
        avgRect.right = startX;
        avgRect.top = 0;
        avgRect.bottom = viewHeight - paddingY / 2f;

        avgLineCoords = new float[4];
        avgLineCoords[0] = paddingX;
        avgLineCoords[2] = startX;
        // The mean uses the same scale as the points, so the line sits at the mean's height among
        // them.
        avgLineCoords[1] = avgLineCoords[3] = viewHeight - (float) scaleValue(average, minValue, alpha, paddingY);
    }

    private void drawPoints(Canvas canvas) {
        pointPaint.setColor(pointColor);
        // The cap is reset because drawAverageLabel leaves this shared paint SQUARE; with the 4dp
        // stroke, each point renders as a round dot.
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawPoints(pointCoords, pointPaint);
    }

    private void drawLinePath(Canvas canvas) {
        linePaint.setColor(lineColor);
        canvas.drawPath(linePath, linePaint);
    }

    private void drawAverageLine(Canvas canvas) {
        textPaint.setColor(averageColor);
        // The line runs one estimated half label width past the first and last points.
        canvas.drawLine(avgLineCoords[0] - halfLabelWidth, avgLineCoords[1],
                avgLineCoords[2] + halfLabelWidth, avgLineCoords[3], textPaint);
        textPaint.setColor(averageColor);
        // The mean text is about two half widths wide, so it ends half a labelPadding before the
        // line's left end and is vertically centred on the line.
        canvas.drawText(valueFormat.format(average), avgLineCoords[0] - halfLabelWidth * 3 - labelPadding / 2f,
                avgLineCoords[1] - textBaselineOffset, textPaint);
    }


    private void drawValueLabels(Canvas canvas) {
        textPaint.setColor(0xFF000000);
        int count = values.size();
        for (int i = 0; i < count; i++) {
            // Labels use the raw Double text rather than valueFormat, so 12.0 shows as "12.0".
            // Each label sits labelPadding above its point and is shifted left by the estimated
            // half width.
            String value = String.valueOf(values.get(i));
            canvas.drawText(value, pointCoords[i * 2] - halfLabelWidth, pointCoords[i * 2 + 1] - labelPadding, textPaint);
        }
    }

    private void drawAverageLabel(Canvas canvas) {
        pointPaint.setStrokeCap(Paint.Cap.SQUARE);
        pointPaint.setColor(averageColor);
        // Draws a square marker of strokeWidth size below the last point, then puts the localized
        // mean caption to its right, centred on the same y.
        canvas.drawPoint(avgRect.right, avgRect.bottom, pointPaint);

        textPaint.setColor(averageColor);
        String label = getContext().getString(R.string.lv_line_chart_average);
        canvas.drawText(label, avgRect.right + strokeWidth, avgRect.bottom - textBaselineOffset, textPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setData has supplied a non-empty list.
        if (values == null) {
            return;
        }
        // The order sets the stacking: the path and mean line go first, then the points over them,
        // then the labels on top.
        drawLinePath(canvas);
        drawAverageLine(canvas);
        drawPoints(canvas);
        drawValueLabels(canvas);
        drawAverageLabel(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultW = dipToPx(100);
        int defaultH = defaultW;
        int measuredW = measureSize(defaultW, widthMeasureSpec);
        int measuredH = measureSize(defaultH, heightMeasureSpec);
        // The masks strip the state flags set by measureSize, leaving plain pixel sizes. The
        // paddings are 10% of these, so a width of 500px gives a paddingX of 50.
        viewWidth = measuredW & MEASURED_SIZE_MASK;
        viewHeight = measuredH & MEASURED_SIZE_MASK;
        paddingX = (int) (viewWidth * 0.1);
        paddingY = (int) (viewHeight * 0.1);

        setMeasuredDimension(measuredW, measuredH);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;
        // Points depend on viewWidth and viewHeight, so they are rebuilt here; the paddings from
        // onMeasure are reused.
        if (values != null) {
            computePoints();
        }
        postInvalidate();
    }

    public void setData(List<Double> data) {
        // Null or empty input is ignored and the previous data stays drawn. The list is kept by
        // reference, while stats are only recomputed here and points only here and in
        // onSizeChanged.
        if (data != null && data.size() != 0) {
            this.values = data;
            computeStats();
            computePoints();
            postInvalidate();
        }
    }
}
