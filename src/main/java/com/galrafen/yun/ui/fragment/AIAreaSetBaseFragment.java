/*
 * Builds its screen in code, a title bar over an AreaView that takes the remaining height, and
 * leaves loading and storing the polygon to subclasses. initCreat calls loadArea, which must fill
 * points and scale. The view maps each corner to pixels by dividing by scale and multiplying by
 * the view size, and maps touches back the opposite way. points is shared by the subclass and the
 * inner view and is edited in place while a corner is dragged, so saveArea sees the final
 * positions.
 */
package com.galrafen.yun.ui.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleView;

/**
 * Detection area of an AI camera: a polygon of corners drawn over the picture, each corner dragged with a finger.
 * Corners are kept in the device's units (0..scale on both axes); the title's right text saves them (saveArea).
 */
public abstract class AIAreaSetBaseFragment extends BaseFragment<DeviceConfigForAIFragment> {
    /**
     * Corners as {x, y} pairs in device units. Null until loadArea fills it; while it is null
     * nothing is drawn and the save button does nothing.
     */
    protected float[][] points;
    /**
     * Full extent of both axes in device units: 1 unless loadArea sets another value, such as 100
     * for percent.
     */
    protected float scale = 1;
    private AreaView areaView;

    /**
     * Loads the corners and the scale of the area being edited; false when there is nothing to edit.
     */
    protected abstract boolean loadArea();

    /**
     * Writes the edited corners back and sends them to the device.
     */
    protected abstract void saveArea();

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TitleView title = new TitleView(inflater.getContext());
        title.setId(R.id.title);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.smart_string_zoneset), getString(R.string.light_bord_save), this);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        areaView = new AreaView(inflater.getContext());
        // A height of 0 with weight 1 makes the area fill whatever height the title leaves.
        root.addView(areaView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void initCreat() {
        // A failed load only shows a warning and the screen stays open. In the subclasses shown, a
        // false result leaves points null, so nothing is drawn and saving is off.
        if (!loadArea()) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.current_parameter_cannot_set));
        }
        // Redraws so corners loaded after layout appear.
        areaView.invalidate();
    }

    /**
     * Corners of the rectangle X, Y, W, H (clockwise from the top left).
     */
    protected static float[][] rectPoints(float x, float y, float w, float h) {
        // Example: x 10, y 20, w 30, h 40 gives (10,20), (40,20), (40,60), (10,60).
        return new float[][]{{x, y}, {x + w, y}, {x + w, y + h}, {x, y + h}};
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    @Override
    public void rigthClick() {
        // Without loaded corners the save button neither saves nor goes back.
        if (points != null) {
            saveArea();
            // Goes back as soon as saveArea returns.
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }

    private class AreaView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Index in points of the corner picked on the last down event, or -1 when none was picked.
         */
        private int dragged = -1;

        AreaView(Context context) {
            super(context);
            setBackgroundColor(Color.BLACK);
            paint.setStrokeWidth(4);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (points == null || points.length == 0) {
                return;
            }
            Path path = new Path();
            for (int i = 0; i < points.length; i++) {
                // Converts device units to pixels. With scale 100, a corner at 25 in a 400 px wide
                // view lands at 25 / 100 * 400 = 100 px.
                float x = points[i][0] / scale * getWidth();
                float y = points[i][1] / scale * getHeight();
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            // Closing the path draws the edge from the last corner back to the first.
            path.close();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GREEN);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            // Corner handles are filled circles of radius 16 px in the same green.
            for (float[] point : points) {
                canvas.drawCircle(point[0] / scale * getWidth(), point[1] / scale * getHeight(), 16, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Touches are ignored before corners exist or before layout, since a zero size cannot
            // map pixels to units.
            if (points == null || getWidth() == 0 || getHeight() == 0) {
                return false;
            }
            // Converts pixels to device units and clamps them to 0..scale, so a corner dragged
            // past the edge stays on it. Example: a touch at 500 px in a 400 px view with scale
            // 100 gives 125, clamped to 100.
            float x = Math.max(0, Math.min(scale, event.getX() / getWidth() * scale));
            float y = Math.max(0, Math.min(scale, event.getY() / getHeight() * scale));
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    dragged = -1;
                    float best = Float.MAX_VALUE;
                    // The down event picks the corner nearest the finger by squared distance,
                    // however far away it is; among equally near corners the first wins. Returning
                    // true keeps the following move and up events coming.
                    for (int i = 0; i < points.length; i++) {
                        float dx = points[i][0] - x;
                        float dy = points[i][1] - y;
                        if (dx * dx + dy * dy < best) {
                            best = dx * dx + dy * dy;
                            dragged = i;
                        }
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    // The picked corner follows the finger on move events and takes its final
                    // position on up. dragged is reset only on the next down event.
                    if (dragged >= 0) {
                        points[dragged][0] = x;
                        points[dragged][1] = y;
                        invalidate();
                    }
                    return true;
            }
            // Other actions, such as cancel, are not consumed.
            return false;
        }
    }
}
