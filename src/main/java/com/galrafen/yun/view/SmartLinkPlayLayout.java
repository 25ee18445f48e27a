/*
 * Custom RelativeLayout that inflates the video surface layout: a zoomable texture view for the
 * player, a SmartGLSurfaceView overlay, a progress bar and a reset button. Tapping the reset
 * button calls the registered PlayLayoutListener and then hides the button. showProgressbar also
 * hides the reset button, so the loading and retry indicators do not appear together. checkIsClick
 * gives a screen-coordinate hit test for the reset button.
 */
package com.galrafen.yun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.galrafen.yun.R;
import com.galrafen.yun.yuv.SmartGLSurfaceView;

public class SmartLinkPlayLayout extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = "SmartLinkPlayLayout";

    private ProgressBar bar;
    private ImageView mVideoReset;
    private ZoomableTextureView mTextureView;
    private SmartGLSurfaceView mRectView;

    private View rootView;


    Context context;
    private ConstraintLayout mPlayVideoRoot;
    private PlayLayoutListener mListener;
    private float starY = -1;
    private float starX = -1;
    private boolean mNoVideo = false;

    status mNowStatus = status.NO_STATUS;
    PointerModel mPointerModel = PointerModel.SING_POINTRER;
    /**
     * Set only through setShowResetFlag; showReset and hideReset do not update it, so it can
     * differ from the button's real visibility.
     */
    boolean showResetFlag = false;

    public void setShowResetFlag(boolean flag) {
        showResetFlag = flag;
    }

    public boolean isShowResetFlag() {
        return showResetFlag;
    }



    public enum PointerModel {
        SING_POINTRER,
        DOUBLE_PONTRER_START,
        DOUBLE_PONTRER_END
    }

    public enum status {
        NO_STATUS,
        ZOOM_STATE,
        MOVE_STATE
    }

    public interface PlayLayoutListener {
        void PlayLayoutRefreshVideo();

        void calculateDistanceTraveled(float startX, float startY, float lastX, float lastY);
    }

    public SmartLinkPlayLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public void showError() {
        showError("");
    }

    public SmartLinkPlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * The text is ignored; the method only hides the progress bar.
     */
    public void showError(String str) {
        bar.setVisibility(GONE);
    }

    public SmartLinkPlayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Every constructor runs this; the layout is inflated into this view, so each id looked up
     * below must exist in that layout.
     */
    private void init() {
        rootView = LayoutInflater.from(context).inflate(R.layout.smart_link_play_video_layout, this);
        mPlayVideoRoot = rootView.findViewById(R.id.play_video_root);
        mRectView = rootView.findViewById(R.id.surfaceView);
        mVideoReset = rootView.findViewById(R.id.video_reset);
        mTextureView = rootView.findViewById(R.id.textureview);
        bar = rootView.findViewById(R.id.progressbar);
        mVideoReset.setOnClickListener(this);
    }

    //判断屏幕坐标是否落在view范围内
    private boolean isTouchPointInView(View view, float x, float y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left
                && x <= right) {
            return true;
        }
        return false;
    }

    public boolean checkIsClick(float x, float y) {

        // Only GONE counts as hidden here; an INVISIBLE button is still hit-tested.
        if (mVideoReset.getVisibility() == GONE) {
            return false;
        }
        return isTouchPointInView(mVideoReset,x,y);
    }

    public void clearScale() {
        // Acts only when zoomed in past 1.0, so a call at normal scale leaves the view alone.
        if (mTextureView != null && mTextureView.getScale() > 1) {
            mTextureView.setZoomScale(false,1.0f);
            mTextureView.zoomOut(false);
        }
    }

    public SmartGLSurfaceView getRectView() {
        return mRectView;
    }

    public TextureView getTextureView() {
        return mTextureView;
    }

    public void hideError() {
    }

    public void hideProgressbar() {
        bar.setVisibility(GONE);
    }

    public void hideReset() {
        // The visibility changes only from VISIBLE to GONE, so an INVISIBLE button keeps that
        // state.
        if (mVideoReset != null && mVideoReset.getVisibility() == VISIBLE) {
            mVideoReset.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.video_reset) {
            // The listener runs before the button is hidden; without a listener the button is
            // still hidden.
            if (mListener != null) {
                mListener.PlayLayoutRefreshVideo();
            }
            hideReset();
        }
    }

    public void setClick(PlayLayoutListener listener) {
        mListener = listener;
    }

    public void showHideNoVideo(boolean show) {

    }

    public void showProgressbar() {
        bar.setVisibility(VISIBLE);
        // Hides the retry button while loading, so the retry control and the progress bar do not
        // show together.
        mVideoReset.setVisibility(GONE);
    }

    public void showReset() {
        // The button is shown only when it is GONE; an INVISIBLE button is left unchanged.
        if (mVideoReset != null && mVideoReset.getVisibility() == GONE) {
            mVideoReset.setVisibility(VISIBLE);
        }
    }
}
