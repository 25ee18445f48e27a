/*
 * A composite video tile that inflates a data-bound layout and keeps its on-screen state (progress
 * bar, offline notice, reset button, recording time, channel name, error text) in observable
 * fields that the binding watches, so the public show/hide/set methods only update those fields.
 * All touch input is handled here rather than by child views. Taps are checked against the overlay
 * buttons. Pan and pinch moves are passed to the texture view when it is zoomed. A single-finger
 * drag is reported as start and end points to the listener registered with setClick. A detection
 * overlay is sized and added once by showSmartFrameView, then cleared, shown or hidden by the
 * other smart-view methods, and eight PTZ direction arrows can each be shown flickering or hidden.
 */
package com.galrafen.yun.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.PlayVideoNewLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.fragment2.PreviewFragment;
import com.galrafen.yun.yuv.LineBean;
import com.galrafen.yun.yuv.MyGLSurfaceView;

import java.util.LinkedList;

/**
 * onClick is called directly from onTouchEvent with the bound overlay views, so it dispatches on
 * view ids rather than on registered listeners.
 */
public class NewMediaPlayLayout2 extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {

    private static final String TAG = "PlayLayout";
    /**
     * Each observable field is created in init and handed to the binding, so changing its value
     * updates the inflated layout.
     */
    private ObservableField<Boolean> showProgressbar;
    private ObservableField<Boolean> offLine;
    private ObservableField<Boolean> videoPause;
    private ObservableField<Boolean> videoReset;
    private ObservableField<String> videoTime;
    private ObservableField<String> channelName;
    private ObservableField<String> error;
    protected PlayVideoNewLayoutBinding inflate;
    private PlayLayoutListener mListener;
    Context context;
    //检测组件
    private MyGLSurfaceView vmjDrawViewT;
    /**
     * Pixel size of the detection overlay, computed by showSmartFrameView before the overlay is
     * added.
     */
    private int mSmartFrameViewWidth, mSmartFrameViewHeight;
    //缩放操作相关参数
    private float starY = -1;
    private float starX = -1;

    /**
     * NO_STATUS means move events are not forwarded; ZOOM_STATE is set by a second finger and
     * MOVE_STATE while the texture view is zoomed in.
     */
    public enum status {
        NO_STATUS,
        ZOOM_STATE,
        MOVE_STATE
    }

    /**
     * Records whether a second finger took part; DOUBLE_PONTRER_END blocks move forwarding and the
     * drag report until the next ACTION_DOWN.
     */
    public enum PointerModel {
        SING_POINTRER,
        DOUBLE_PONTRER_START,
        DOUBLE_PONTRER_END
    }

    status mNowStatus = status.NO_STATUS;
    PointerModel mPointerModel = PointerModel.SING_POINTRER;

    /**
     * Every constructor stores the context and calls init, so the binding and fields exist before
     * any setter runs.
     */
    public NewMediaPlayLayout2(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public void showError() {
        showError("");
    }

    public NewMediaPlayLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    /**
     * A null or empty message is replaced by "error", and the spinner is hidden so the error is
     * not shown under it.
     */
    public void showError(String message) {
        setError(TextUtils.isEmpty(message) ? "error" : message);
        setShowProgressbar(false);
    }


    public NewMediaPlayLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Adds the overlay only if playVideoRoot has no MyGLSurfaceView child yet, so later calls with
     * a different size keep the first size.
     */
    private void addSmartFrameView(int width, int height) {
        //判断是否已经添加DrawView到VideoSurface上
        boolean tag = false;
        for (int i = 0; i < inflate.playVideoRoot.getChildCount(); i++) {
            View childAt = inflate.playVideoRoot.getChildAt(i);
            if (childAt instanceof MyGLSurfaceView) {
                tag = true;
                break;
            }
        }
        if (tag) return;
        vmjDrawViewT = new MyGLSurfaceView(context);
        vmjDrawViewT.setId(R.id.mediaplay_smart_frame);
        // Constraining all four edges to the parent centres the overlay in the root at the given
        // pixel size.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, height);
        //设置位置
        layoutParams.topToTop = ConstraintSet.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintSet.PARENT_ID;
        layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
        layoutParams.rightToRight = ConstraintSet.PARENT_ID;
        inflate.playVideoRoot.addView(vmjDrawViewT, layoutParams);
        vmjDrawViewT.setVisibility(VISIBLE);
    }

    private void init() {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.play_video_new_layout, this, true);
        showProgressbar = new ObservableField<>(false);
        offLine = new ObservableField<>(false);
        videoReset = new ObservableField<>(false);
        videoPause = new ObservableField<>(false);
        videoTime = new ObservableField<>("");
        channelName = new ObservableField<>("");
        error = new ObservableField<>("");
        inflate.setShowProgressbar(showProgressbar);
        inflate.setOffLine(offLine);
        inflate.setVideoReset(videoReset);
        inflate.setVideoTime(videoTime);
        inflate.setChannelName(channelName);
        inflate.setVideoPause(videoPause);
        inflate.setError(error);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every gesture to this view's onTouchEvent, so the overlay buttons
        // and texture view never get events on their own.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts as single-finger, which clears any DOUBLE_PONTRER_END left
                // by the last pinch.
                mPointerModel = PointerModel.SING_POINTRER;
                //处理单指点击屏幕
                if (checkIsClick(event.getRawX(), event.getRawY())) {
                    //处理刷新逻辑
                    onClick(inflate.videoReset);
                }
                if (checkIsClickPause(event.getRawX(), event.getRawY())) {
                    //处理暂停逻辑
                    onClick(inflate.videoPause);
                }
                // Only a hit on the help button skips the branch below; a hit on the reset or
                // pause button still records a start point or starts a pan.
                if (checkIsClickHelp(event.getRawX(), event.getRawY())) {
                    //处理故障后帮助逻辑
                    onClick(inflate.videoOffline);
                } else {
                    // When zoomed in, the down event is forwarded so the texture view can begin a
                    // pan. Otherwise the view-local start point is kept for the drag report.
                    if (inflate.textureview.getScale() > 1) {
                        mNowStatus = status.MOVE_STATE;
                        inflate.textureview.onTouchEvent(event);
                    } else {
                        //保存初始位置
                        starY = event.getY();
                        starX = event.getX();
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mPointerModel = PointerModel.DOUBLE_PONTRER_START;
                // Clearing the start point stops the final ACTION_UP from reporting the pinch as a
                // drag.
                starX = starY = -1;
                mNowStatus = status.ZOOM_STATE;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mPointerModel = PointerModel.DOUBLE_PONTRER_END;
                // After the second finger lifts, the state stays MOVE while still zoomed. Moves
                // stay blocked anyway until the next ACTION_DOWN because of DOUBLE_PONTRER_END.
                mNowStatus = inflate.textureview.getScale() > 1 ? status.MOVE_STATE : status.NO_STATUS;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mNowStatus != status.NO_STATUS && mPointerModel != PointerModel.DOUBLE_PONTRER_END)
                    inflate.textureview.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_UP:
                float endY, endX;
                // A drag is reported only for a gesture that stayed single-finger and has a start
                // point. For example, a down at (100,200) and an up at (300,200) pass
                // (100,200,300,200) to the listener.
                if (mPointerModel != PointerModel.DOUBLE_PONTRER_END && starX != -1 && starY != -1) {
                    endY = event.getY();
                    endX = event.getX();
                    // 运动控制
                    if (mListener != null) {
                        mListener.calculateDistanceTraveled(starX, starY, endX, endY);
                    }
                }
                // Reset so that a later ACTION_UP without a fresh down cannot reuse stale
                // coordinates.
                starX = starY = -1;
        }
        // The result comes from the base class, so whether the rest of a gesture is delivered
        // depends on it consuming ACTION_DOWN.
        return super.onTouchEvent(event);
    }

    /**
     * notifyChange is called after set because ObservableField.set does not notify when the new
     * value equals the old one. This forces a rebind even for repeated values.
     */
    public void setOffLine(Boolean value) {
        if (offLine != null) {
            offLine.set(value);
            offLine.notifyChange();
        }
    }

    public void setChannelName(String value) {
        if (channelName != null) {
            channelName.set(value);
            channelName.notifyChange();
        }
    }

    public void setShowProgressbar(Boolean value) {
        if (showProgressbar != null) {
            showProgressbar.set(value);
            showProgressbar.notifyChange();
        }
    }

    public void setVideoReset(Boolean value) {
        if (videoReset != null) {
            videoReset.set(value);
            videoReset.notifyChange();
        }
    }

    public void setVideoPause(Boolean value) {
    }

    /**
     * The argument is ignored; the listener always receives true.
     */
    public void setVideoPauseRefush(boolean isClickRefush) {
        if (mListener != null)
            mListener.playLayoutResumeVideo(true);
    }

    public void setVideoTime(String value) {
        if (videoTime != null) {
            videoTime.set(value);
            videoTime.notifyChange();
        }
    }

    public void setError(String value) {
        if (error != null) {
            error.set(value);
            error.notifyChange();
        }
    }

    /**
     * The open time is shown with a "T=" prefix, for example 350 becomes "T=350".
     */
    public void setOpenVideoTime(long openTime) {
        if (inflate != null)
            inflate.openTime.setText("T=" + openTime);
    }

    /**
     * The listener may be null; every callback in this class is null-checked before use.
     */
    public void setClick(PlayLayoutListener playLayoutListener) {
        mListener = playLayoutListener;
    }

    /**
     * Uses set without notifyChange, so the binding updates only when a value actually changes.
     */
    public void hideOffline() {
        videoReset.set(true);
        offLine.set(false);
    }

    public void showOffline() {
        videoReset.set(false);
        offLine.set(true);
    }

    public void hideReset() {
        setVideoReset(false);
    }

    public void showReset() {
        setVideoReset(true);
        setVideoPause(false);
    }

    /**
     * Clears reset, offline and error together so that only the spinner is visible while loading.
     */
    public void showProgressbar() {
        setShowProgressbar(true);
        setVideoReset(false);
        setOffLine(false);
        setError("");
    }

    public void hideProgressbar() {
        setShowProgressbar(false);
    }

    public void hideError() {
        setShowProgressbar(false);
        setError("");
    }

    public void showHideRecord(String time) {
        setVideoTime(time);
    }

    public TextureView getTextureView() {
        return inflate.textureview;
    }

    /**
     * The button counts as hit only while its flag is true. The fields start as false, so get()
     * never unboxes null after init.
     */
    public boolean checkIsClick(float x, float y) {
        if (!videoReset.get())
            return false;
        return isTouchPointInView(inflate.videoReset, x, y);
    }

    public boolean checkIsClickPause(float x, float y) {
        if (!videoPause.get())
            return false;
        return isTouchPointInView(inflate.videoPause, x, y);
    }

    public boolean checkIsClickHelp(float x, float y) {
        if (!offLine.get())
            return false;
        return isTouchPointInView(inflate.videoOffline, x, y);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_reset:
                // The reset button is hidden before the refresh callback, so the listener can show
                // it again on failure.
                hideReset();
                if (mListener != null) {
                    mListener.PlayLayoutRefreshVideo();
                }
                break;
            case R.id.video_pause:
                setVideoPause(false);
                if (mListener != null) {
                    mListener.playLayoutResumeVideo(false);
                }
                break;
            // The help callback runs first, then the reset button is hidden.
            case R.id.video_offline:
                if (mListener != null) {
                    mListener.offlineHelp();
                }
                hideReset();
                break;
            default:
                break;
        }
    }

    public interface PlayLayoutListener {
        void offlineHelp();

        void PlayLayoutRefreshVideo();

        void playLayoutResumeVideo(boolean IsClickRefush);

        int getNowScreenSpil();

        /**
         * The coordinates are view-local values from getX/getY, taken at ACTION_DOWN and
         * ACTION_UP.
         */
        void calculateDistanceTraveled(float starX, float starY, float endX, float endY);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any view that registers this as its touch listener has all its events consumed.
        return true;
    }

    /**
     * 清除缩放
     */
    public void clearScale() {
        // Acts only when zoomed in, resetting the scale to 1 and zooming out without animation.
        if (inflate.textureview != null && inflate.textureview.getScale() > 1) {
            inflate.textureview.setZoomScale(false, 1);
            inflate.textureview.zoomOut(false);
        }
    }

    /**
     * 用空数据刷新检测组件
     */
    public void setSmartframe() {
        // When hosted in MainAcitivty, the reset runs only while PreviewFragment is the current
        // fragment. Any other context skips this check.
        if (context instanceof MainAcitivty) {
            if (!(((MainAcitivty) context).getCurFragmentById() instanceof PreviewFragment))
                return;
        }
        if (vmjDrawViewT != null) {
            // One empty list is passed to all four render sources and the draw call, which blanks
            // each kind of frame before the render request.
            LinkedList<LineBean> mSmartList = new LinkedList<LineBean>();
            vmjDrawViewT.setRenderSrc4ResultFrame(mSmartList);
            vmjDrawViewT.setRenderSrc4SmartFrame(mSmartList);
            vmjDrawViewT.setRenderSrc4FaceFrame(mSmartList);
            vmjDrawViewT.drawSmartView(mSmartList);
            vmjDrawViewT.requestRender();
        }

    }

    /**
     * Bounds are inclusive and use measured size. For a view at (40,100) measuring 80x80, the
     * point (120,180) is inside and (121,180) is not.
     */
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
        // 判断点是否触摸到了View
        return y >= top && y <= bottom  && x >= left
                && x <= right;
    }

    /**
     * 清楚绘制的Rest
     */
    public void clearSmartView() {
        // Does nothing until showSmartFrameView has added the overlay.
        if (vmjDrawViewT != null) {
            vmjDrawViewT.clearSmartView();
            vmjDrawViewT.requestRender();
        }
    }

    /**
     * 绘制检测组件
     *
     * @param paintSize content绘制画布尺寸
     */
    public void showSmartFrameView(int[] paintSize) {
        // A zero entry is replaced by the root's measured size, and the change is written back
        // into the caller's array.
        if (paintSize[0] == 0) {
            paintSize[0] = inflate.getRoot().getMeasuredWidth();
        }
        if (paintSize[1] == 0) {
            paintSize[1] = inflate.getRoot().getMeasuredHeight();
        }
        int parentWidth = inflate.getRoot().getMeasuredWidth();
        int parentHeight = inflate.getRoot().getMeasuredHeight();
        float widthScale = (float) parentWidth / (float) paintSize[0];
        float heightScale = (float) parentHeight / (float) paintSize[1];
        // The smaller scale is used so the paint area fits inside the root. For root 1080x720 and
        // paint 1920x1080, widthScale 0.5625 is smaller than heightScale 0.667, giving an overlay
        // of 1080x607.
        if (widthScale > heightScale) {
            mSmartFrameViewWidth = (int) (paintSize[0] * heightScale);
            mSmartFrameViewHeight = (int) (paintSize[1] * heightScale);
        } else {
            mSmartFrameViewWidth = (int) (paintSize[0] * widthScale);
            mSmartFrameViewHeight = (int) (paintSize[1] * widthScale);
        }
        addSmartFrameView(mSmartFrameViewWidth, mSmartFrameViewHeight);

    }

    public void hideSmartView() {
        // Has no effect until the overlay exists.
        View  child = vmjDrawViewT;
        if (child != null) {
            child.setVisibility(View.GONE);
        }
    }

    public void showSmartView() {
        View  child = vmjDrawViewT;
        if (child != null) {
            child.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Showing makes the arrow visible and starts the flicker animation; hiding sets it GONE and
     * clears the animation. The seven methods below follow the same pattern for the other
     * directions.
     */
    public void showHideDirectionUp(boolean show) {
        if (show) {
            inflate.ptzDirectionUp.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionUp.startAnimation(animation);
        } else {
            inflate.ptzDirectionUp.setVisibility(GONE);
            inflate.ptzDirectionUp.clearAnimation();
        }
    }

    public void showHideDirectionRight(boolean show) {
        if (show) {
            inflate.ptzDirectionRight.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionRight.startAnimation(animation);
        } else {
            inflate.ptzDirectionRight.setVisibility(GONE);
            inflate.ptzDirectionRight.clearAnimation();
        }
    }

    public void showHideDirectionLeft(boolean show) {
        if (show) {
            inflate.ptzDirectionLeft.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionLeft.startAnimation(animation);
        } else {
            inflate.ptzDirectionLeft.setVisibility(GONE);
            inflate.ptzDirectionLeft.clearAnimation();
        }
    }

    public void showHideDirectionDown(boolean show) {
        if (show) {
            inflate.ptzDirectionDown.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionDown.startAnimation(animation);
        } else {
            inflate.ptzDirectionDown.setVisibility(GONE);
            inflate.ptzDirectionDown.clearAnimation();
        }
    }

    public void showHideDirectionLeftDown(boolean show) {
        if (show) {
            inflate.ptzDirectionLeftDown.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionLeftDown.startAnimation(animation);
        } else {
            inflate.ptzDirectionLeftDown.setVisibility(GONE);
            inflate.ptzDirectionLeftDown.clearAnimation();
        }
    }

    public void showHideDirectionRightUp(boolean show) {
        if (show) {
            inflate.ptzDirectionRightUp.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionRightUp.startAnimation(animation);
        } else {
            inflate.ptzDirectionRightUp.setVisibility(GONE);
            inflate.ptzDirectionRightUp.clearAnimation();
        }
    }

    public void showHideDirectionRightDown(boolean show) {
        if (show) {
            inflate.ptzDirectionRightDown.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionRightDown.startAnimation(animation);
        } else {
            inflate.ptzDirectionRightDown.setVisibility(GONE);
            inflate.ptzDirectionRightDown.clearAnimation();
        }
    }

    public void showHideDirectionLeftUp(boolean show) {
        if (show) {
            inflate.ptzDirectionLeftUp.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            inflate.ptzDirectionLeftUp.startAnimation(animation);
        } else {
            inflate.ptzDirectionLeftUp.setVisibility(GONE);
            inflate.ptzDirectionLeftUp.clearAnimation();
        }
    }

    /**
     * A 2-pixel padding exposes the selection background as a border; passing 0 removes the
     * background again.
     */
    public void showHidePlayVideoRootPadding(boolean show) {
        if (show) {
            inflate.playVideoRoot.setPadding(2, 2, 2, 2);
            inflate.playVideoRoot.setBackgroundResource(R.drawable.video_select);
        } else {
            inflate.playVideoRoot.setPadding(0, 0, 0, 0);
            inflate.playVideoRoot.setBackgroundResource(0);
        }
    }
}
