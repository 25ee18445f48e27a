/*
 * A text view that holds a log-submission status and a reset URL for its owner, and can test
 * whether a rectangle lies within the screen.
 */
package com.galrafen.yun.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.galrafen.yun.util.ScreenUtil;

public class SubmitLogcatView extends AppCompatTextView {

    public static final String TAG = "SubmitLogcatView";

    int bottom = -1;

    int top = -1;

    int right = -1;

    int left = -1;

    private float downX;

    private float downY;

    /**
     * Starts at NONE; only the setter changes it, so the owner drives the NONE, SUBMITING and
     * RESETSUB transitions.
     */
    private SubStatus status = SubStatus.NONE;

    private String resetSubmitLogUrl = "";

    private float viewW = 0f;

    private float viewH = 0f;

    private long time = 0l;
    Context context;


    public SubmitLogcatView(Context context) {
        super(context);
        this.context = context;
    }

    public SubmitLogcatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SubmitLogcatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public String getResetSubmitLogUrl() {
        return resetSubmitLogUrl;
    }

    public SubStatus getStatus() {
        return status;
    }

    public void setResetSubmitLogUrl(String resetSubmitLogUrl) {
        this.resetSubmitLogUrl = resetSubmitLogUrl;
    }

    public void setStatus(SubStatus status) {
        this.status = status;
    }

    /**
     * Returns false if left or top is negative, right exceeds the screen width, or bottom exceeds
     * the screen height. For example, right 1100 on a 1080-wide screen gives false. The parameters
     * shadow the fields, and the height check casts context to Activity, so the view must be
     * created with an Activity context.
     */
    public boolean checkBoundaries(int left, int right, int top, int bottom) {

            if (left < 0) {
                return false;
            } else if (top < 0) {
                return false;
            } else if (right > ScreenUtil.getSrceenWidth(context)) {
                return false;
            } else if (bottom > ScreenUtil.getSrceenHeight((Activity) context)) {
                return false;
            }


        return true;
    }

    public enum SubStatus {
        NONE,
        SUBMITING,
        RESETSUB,
    }

}
