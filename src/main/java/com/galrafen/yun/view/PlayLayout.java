/*
 * Hosts one video tile. It inflates the play layout and finds its child views once in init.
 * Callers then use show/hide methods to switch between loading, error, offline, reload and
 * channel-name states. It can add a single overlay MyGLSurfaceView sized to the video's aspect
 * inside the tile, and it fills a 4G card panel from card data plus the device's network
 * properties from DeviceListController. Every touch is intercepted here, and onTouchEvent runs a
 * small state machine over mPointerModel and mNowStatus. That machine either fires the reload
 * button, forwards pan and pinch events to the zoomable texture view, or reports a one-finger
 * swipe's start and end points to the PlayLayoutListener.
 */
package com.galrafen.yun.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.Card4GInfoBean2;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.NetDefaultConfigBean;
import com.galrafen.yun.bean.NetLteConfigBean;
import com.galrafen.yun.controller.CustomVersionFeaturesController;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.PreferenceController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.util.SpanUtil;
import com.galrafen.yun.yuv.LineBean;
import com.galrafen.yun.yuv.MyGLSurfaceView;

import java.util.LinkedList;

public class PlayLayout extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "PlayLayout";
    private ConstraintLayout mPlayVideoRoot;
    private ImageView mVideoReset;
    private TextView mVideoOffline;
    private ZoomableTextureView mTextureView;
    private ConstraintLayout mCardInfo;
    private ImageView crad4gConnectIcon;
    private ImageView crad4gSignalIntensity;
    private TextView crad4gOperator;
    private TextView crad4gResidueFlow;
    private TextView crad4gUseFlow;
    private TextView mChannelName;
    private MyGLSurfaceView vmjDrawViewT;
    private ImageView ptz_direction_up;
    private ImageView ptz_direction_right_up;
    private ImageView ptz_direction_left_up;
    private ImageView ptz_direction_down;
    private ImageView ptz_direction_right_down;
    private ImageView ptz_direction_left_down;
    private ImageView ptz_direction_left;
    private ImageView ptz_direction_right;
    private ImageView record;
    private ProgressBar bar;

    private TextView errorText;

    private View rootView;

    /**
     * Start point of a one-finger swipe in view-local coordinates. The value -1 means no swipe is
     * pending. ACTION_POINTER_DOWN and every ACTION_UP reset both to -1, so only a clean
     * single-finger gesture reports a distance.
     */
    private float starY = -1, starX = -1;
    /**
     * Overlay size last computed by showSmartFrameView. It is only used as the size passed to
     * addSmartFrameView.
     */
    private int mSmartFrameViewWidth, mSmartFrameViewHeight;
    /**
     * Set by showHideNoVideo and read back through getNoVideo. Nothing in this class changes
     * visibility from it.
     */
    private boolean mNoVideo = false;

    /**
     * Tracks finger count within one gesture. ACTION_DOWN sets SING_POINTRER and a second finger
     * sets DOUBLE_PONTRER_START. Lifting one of two fingers sets DOUBLE_PONTRER_END, which stops
     * move forwarding and swipe reporting until the next ACTION_DOWN.
     */
    public enum PointerModel {
        SING_POINTRER,
        DOUBLE_PONTRER_START,
        DOUBLE_PONTRER_END
    }

    /**
     * Decides whether ACTION_MOVE events are forwarded to mTextureView. Anything other than
     * NO_STATUS forwards them. Unlike mPointerModel, it is not reset on ACTION_DOWN; it is only
     * set on a zoomed ACTION_DOWN or by pointer-down and pointer-up.
     */
    PlayLayout.status mNowStatus = PlayLayout.status.NO_STATUS;
    PlayLayout.PointerModel mPointerModel = PointerModel.SING_POINTRER;

    public enum status {
        NO_STATUS,  //初始状态
        ZOOM_STATE,//放大状态
        MOVE_STATE,//移动状态
    }

    /**
     * Plain flag held for callers through isShowResetFlag/setShowResetFlag. No method here reads
     * it.
     */
    boolean showResetFlag = false;

    Context context;

    public PlayLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public PlayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Adds the overlay at most once. If mPlayVideoRoot already holds a MyGLSurfaceView, the method
     * returns without resizing it, so later calls with a different size have no effect on an
     * existing overlay.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void addSmartFrameView(int tempWidth, int tempHeight) {
        for (int i = 0; i < mPlayVideoRoot.getChildCount(); i++) {
            View tempView = mPlayVideoRoot.getChildAt(i);
            if (tempView instanceof MyGLSurfaceView) {
                return;
            }
        }
        vmjDrawViewT = new MyGLSurfaceView(context);
        vmjDrawViewT.setId(R.id.mediaplay_smart_frame);
        ConstraintLayout.LayoutParams mParams = new ConstraintLayout.LayoutParams(tempWidth, tempHeight);
        // A constraint target of 0 is the parent id, so pinning all four sides centres the
        // fixed-size overlay inside mPlayVideoRoot.
        mParams.topToTop = 0;
        mParams.bottomToBottom = 0;
        mParams.leftToLeft = 0;
        mParams.rightToRight = 0;
        mPlayVideoRoot.addView(vmjDrawViewT, mParams);
        vmjDrawViewT.setVisibility(View.VISIBLE);
    }

    /**
     * Called by every constructor after super, so all view fields are non-null once construction
     * ends, provided the layout contains these ids. The card panel starts GONE until setCardInfo
     * decides to show it.
     */
    private void init() {

        rootView = LayoutInflater.from(context).inflate(R.layout.play_video_layout, this);
        mPlayVideoRoot = rootView.findViewById(R.id.play_video_root);
        mVideoReset = rootView.findViewById(R.id.video_reset);
        mVideoOffline = rootView.findViewById(R.id.video_offline);
        mTextureView = rootView.findViewById(R.id.textureview);
        mCardInfo = rootView.findViewById(R.id.card_info);
        crad4gConnectIcon = rootView.findViewById(R.id.crad_4g_connect_icon);
        crad4gSignalIntensity = rootView.findViewById(R.id.crad_4g_signal_intensity);
        crad4gOperator = rootView.findViewById(R.id.crad_4g_operator);
        crad4gResidueFlow = rootView.findViewById(R.id.crad_4g_residue_flow);
        crad4gUseFlow = rootView.findViewById(R.id.crad_4g_use_flow);
        mChannelName = rootView.findViewById(R.id.channel_name);
        record = rootView.findViewById(R.id.record);
        bar = (ProgressBar) rootView.findViewById(R.id.progressbar);
        errorText = (TextView) rootView.findViewById(R.id.tv);

        // Only the reload button gets a click listener. Because onInterceptTouchEvent claims every
        // touch, its clicks actually arrive through onTouchEvent calling onClick directly.
        mVideoReset.setOnClickListener(this);
        mCardInfo.setVisibility(View.GONE);

        ptz_direction_up = rootView.findViewById(R.id.ptz_direction_up);
        ptz_direction_down = rootView.findViewById(R.id.ptz_direction_down);
        ptz_direction_left = rootView.findViewById(R.id.ptz_direction_left);
        ptz_direction_right = rootView.findViewById(R.id.ptz_direction_right);
        ptz_direction_left_up = rootView.findViewById(R.id.ptz_direction_left_up);
        ptz_direction_right_up = rootView.findViewById(R.id.ptz_direction_right_up);
        ptz_direction_left_down = rootView.findViewById(R.id.ptz_direction_left_down);
        ptz_direction_right_down = rootView.findViewById(R.id.ptz_direction_right_down);
    }

    public TextureView getTextureView() {
        return mTextureView;
    }

    /**
     * An empty message makes the overload show the literal text "error".
     */
    public void showError() {
        showError("");
    }

    /**
     * Shows the error text and hides the progress bar. It does not touch the reset or offline
     * views; showProgressbar later hides the error again.
     */
    public void showError(String msg) {
        if (TextUtils.isEmpty(msg)) {
            errorText.setText("error");
        } else {
            errorText.setText(msg);
        }
        errorText.setVisibility(VISIBLE);
        bar.setVisibility(GONE);
    }

    public void hideError() {
        errorText.setVisibility(GONE);
    }

    /**
     * Entering the loading state hides the error text, the reload button and the offline label
     * together. A caller must call showReset or showOffline again after loading fails.
     */
    public void showProgressbar() {
        bar.setVisibility(VISIBLE);
        errorText.setVisibility(GONE);

        mVideoReset.setVisibility(GONE);
        mVideoOffline.setVisibility(GONE);
    }

    public void hideProgressbar() {
        bar.setVisibility(GONE);
    }

    /**
     * 展示画面重新加载按钮
     */
    public void showReset() {
        // Acts only from GONE, so a button set INVISIBLE elsewhere stays invisible.
        if (mVideoReset != null) {
            if (mVideoReset.getVisibility() == View.GONE) {
                mVideoReset.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 隐藏画面重新加载按钮
     */
    public void hideReset() {
        // Acts only from VISIBLE; an INVISIBLE button is left as it is.
        if (mVideoReset != null) {
            if (mVideoReset.getVisibility() == View.VISIBLE) {
                mVideoReset.setVisibility(GONE);
            }
        }
    }

    public boolean isShowResetFlag() {
        return showResetFlag;
    }

    public void setShowResetFlag(boolean showResetFlag) {
        this.showResetFlag = showResetFlag;
    }

    /**
     * 显示离线布局
     */
    public void showOffline() {
        // Offline and reload are exclusive here: the reload button is hidden whenever the offline
        // label shows.
        if (mVideoReset != null) {
            mVideoReset.setVisibility(GONE);
        }
        if (mVideoOffline != null) {
            mVideoOffline.setVisibility(VISIBLE);
        }
    }

    /**
     * 隐藏离线布局
     */
    public void hideOffline() {
        // Hiding the offline label always brings the reload button back, even if it was hidden
        // before showOffline.
        if (mVideoReset != null) {
            mVideoReset.setVisibility(VISIBLE);
        }
        if (mVideoOffline != null) {
            mVideoOffline.setVisibility(GONE);
        }
    }

    /**
     * Callback target set through setClick. Both methods are called only from touch handling.
     * PlayLayoutRefreshVideo runs on a reload tap, and calculateDistanceTraveled runs with
     * view-local start and end points when a single-finger gesture ends.
     */
    public interface PlayLayoutListener {
        void PlayLayoutRefreshVideo();

        void calculateDistanceTraveled(float startX, float startY, float endX, float endY);
    }

    private PlayLayout.PlayLayoutListener mListener;

    public void setClick(PlayLayout.PlayLayoutListener listener) {
        mListener = listener;
    }

    public void clearSmartView() {
        if (vmjDrawViewT != null) {
            vmjDrawViewT.clearSmartView();
            vmjDrawViewT.requestRender();
        }
    }

    public void hideSmartView() {
        if (vmjDrawViewT != null) {
            vmjDrawViewT.setVisibility(GONE);
        }
    }

    public void showSmartView() {
        if (vmjDrawViewT != null) {
            vmjDrawViewT.setVisibility(VISIBLE);
        }
    }

    /**
     * Resets zoom only when the texture view is magnified (scale above 1), so calling it at normal
     * scale does nothing.
     */
    public void clearScale() {
        if (mTextureView != null && mTextureView.getScale() > 1) {
            mTextureView.setZoomScale(false, 1);
            mTextureView.zoomOut(false);
        }
    }

    /**
     * Hands one new, empty list to each of the result, smart and face frame setters and to
     * drawSmartView, then requests a render. The same list instance is shared by all four calls.
     */
    public void setSmartframe() {
        if (vmjDrawViewT != null) {
            LinkedList<LineBean> arrayList = new LinkedList<LineBean>();
            vmjDrawViewT.setRenderSrc4ResultFrame(arrayList);
            vmjDrawViewT.setRenderSrc4SmartFrame(arrayList);
            vmjDrawViewT.setRenderSrc4FaceFrame(arrayList);
            vmjDrawViewT.drawSmartView(arrayList);
            vmjDrawViewT.requestRender();
        }
    }

    public void showHideRecord(boolean isShow) {
        if (isShow) {
            record.setVisibility(VISIBLE);
        } else {
            record.setVisibility(GONE);
        }
    }

    /**
     * Each direction arrow follows the same pattern: show it with a freshly loaded flicker
     * animation, or hide it and clear the animation so it stops running while GONE.
     */
    public void showHideDirectionUp(boolean isShow) {
        if (isShow) {
            ptz_direction_up.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            ptz_direction_up.startAnimation(animation);
        } else {
            ptz_direction_up.setVisibility(GONE);
            ptz_direction_up.clearAnimation();
        }
    }

    public void showHideDirectionDown(boolean isShow) {
        if (isShow) {
            ptz_direction_down.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            ptz_direction_down.startAnimation(animation);
        } else {
            ptz_direction_down.setVisibility(GONE);
            ptz_direction_down.clearAnimation();
        }
    }

    public void showHideDirectionLeft(boolean isShow) {
        if (isShow) {
            ptz_direction_left.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            ptz_direction_left.startAnimation(animation);
        } else {
            ptz_direction_left.setVisibility(GONE);
            ptz_direction_left.clearAnimation();
        }
    }

    public void showHideDirectionRight(boolean isShow) {
        if (isShow) {
            ptz_direction_right.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            ptz_direction_right.startAnimation(animation);
        } else {
            ptz_direction_right.setVisibility(GONE);
            ptz_direction_right.clearAnimation();
        }
    }

    public void showHideDirectionLeftUp(boolean isShow) {
        if (isShow) {
            ptz_direction_left_up.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            ptz_direction_left_up.startAnimation(animation);
        } else {
            ptz_direction_left_up.setVisibility(GONE);
            ptz_direction_left_up.clearAnimation();
        }
    }

    public void showHideDirectionRightUp(boolean isShow) {
        if (isShow) {
            ptz_direction_right_up.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            ptz_direction_right_up.startAnimation(animation);
        } else {
            ptz_direction_right_up.setVisibility(GONE);
            ptz_direction_right_up.clearAnimation();
        }
    }

    public void showHideDirectionLeftDown(boolean isShow) {
        if (isShow) {
            ptz_direction_left_down.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            ptz_direction_left_down.startAnimation(animation);
        } else {
            ptz_direction_left_down.setVisibility(GONE);
            ptz_direction_left_down.clearAnimation();
        }
    }

    public void showHideDirectionRightDown(boolean isShow) {
        if (isShow) {
            ptz_direction_right_down.setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.flicker_anim);
            ptz_direction_right_down.startAnimation(animation);
        } else {
            ptz_direction_right_down.setVisibility(GONE);
            ptz_direction_right_down.clearAnimation();
        }
    }

    public void adjustmentSmartView(int[] wh) {
    }

    /**
     * 显示智能框绘制区域工具类
     */
    public void showSmartFrameView(int[] wh) {
        // A zero width or height in wh is replaced with the root's measured size, and this writes
        // back into the caller's array. If the root has not been measured yet, both can stay 0 and
        // the scale divisions below produce NaN or infinity.
        if (wh[0] == 0) {
            wh[0] = rootView.getMeasuredWidth();
        }
        if (wh[1] == 0) {
            wh[1] = rootView.getMeasuredHeight();
        }
        int[] parent_width_height = new int[]{wh[0], wh[1]};
        int[] child_width_height = new int[]{rootView.getMeasuredWidth(), rootView.getMeasuredHeight()};
        // Fits the video size inside the tile while keeping its aspect ratio, using the smaller of
        // the two scale factors. Example: video 1920x1080 in a 1000x800 tile gives xScale 0.5208
        // and yScale 0.7407. xScale is smaller, so the overlay is 1000x562.
        float xScale = (float) child_width_height[0] / parent_width_height[0];
        float yScale = (float) child_width_height[1] / parent_width_height[1];
        if (xScale > yScale) {
            mSmartFrameViewWidth = (int) (parent_width_height[0] * yScale);
            mSmartFrameViewHeight = (int) (parent_width_height[1] * yScale);
        } else {
            mSmartFrameViewWidth = (int) (parent_width_height[0] * xScale);
            mSmartFrameViewHeight = (int) (parent_width_height[1] * xScale);
        }
        addSmartFrameView(mSmartFrameViewWidth, mSmartFrameViewHeight);
    }

    /**
     * The panel shows only when three conditions hold: the build has 4G features, the per-device
     * "network_show" preference is non-zero, and card data exists. A missing preference defaults
     * to 1 and counts as shown; every other case hides the panel.
     */
    public void setCardInfo(Card4GInfoBean2 card4GInfo, String devId) {
        if (CustomVersionFeaturesController.getInstance().getFeatures().isHas4G()) {
            int show4g = PreferenceController.getSharedPreferences(devId).getInt("network_show", 1);
            if (show4g != 0) {
                if (card4GInfo != null) {
                    mCardInfo.setVisibility(VISIBLE);
                    initCardInfo(card4GInfo, devId);
                    return;
                }
            }
        }
        mCardInfo.setVisibility(GONE);
    }

    public void initCardInfo(Card4GInfoBean2 cardInfoBean, String devId) {
        // A non-zero error code means no usable card data. The operator shows "***" and only the
        // connection icon and signal strength are refreshed from device properties.
        if (cardInfoBean != null && cardInfoBean.getErrorCode() != 0) {
            crad4gOperator.setText("***");
            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(devId);
            if (deviceInfoBean != null) {
                if (deviceInfoBean.getDevicePropertyBean() != null) {
                    initNetInfo(deviceInfoBean);
                }
            }
        } else {
            // In this branch the panel fields are filled only when the device and its property
            // bean are both found. Otherwise the views keep whatever they showed before.
            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(devId);
            if (deviceInfoBean != null) {
                if (deviceInfoBean.getDevicePropertyBean() != null) {
                    initNetInfo(deviceInfoBean);
                    // Operator codes are matched exactly and case-sensitively; any other value,
                    // including null, shows the no-information string.
                    if ("CMCC".equals(cardInfoBean.getOperator_code())) {
                        AliyunRequestHelper.setText(R.string.china_mobile, crad4gOperator);
                    } else if ("CTCC".equals(cardInfoBean.getOperator_code())) {
                        AliyunRequestHelper.setText(R.string.china_telecom, crad4gOperator);
                    } else if ("CUCC".equals(cardInfoBean.getOperator_code())) {
                        AliyunRequestHelper.setText(R.string.china_unicom, crad4gOperator);
                    } else {
                        AliyunRequestHelper.setText(R.string.no_information, crad4gOperator);
                    }
                    // Flow sizes are divided by 1024 and labelled MB.
                    crad4gUseFlow.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.used_flow) + cardInfoBean.getUsed_flow_size() / 1024 + "MB");
                    // Remaining flow and its share of the total pick the colour. Example: total
                    // 10240 and used 2048 leave 8192, a ratio of 0.8, shown in green as 8MB. A
                    // ratio of 0.4 is orange only when the card's threshold is at most 0.4,
                    // otherwise red. A zero total makes the ratio non-finite or NaN.
                    double flowDevideUsed = cardInfoBean.getFlow_total() - cardInfoBean.getUsed_flow_size();
                    double flowDevideTotal = flowDevideUsed / cardInfoBean.getFlow_total();
                    String residueFlowText = AliyunRequestHelper.getString(R.string.residue_flow);
                    String text = SeeApplication.getResourcesContext().getResources().getString(R.string.residue_flow) + ((int) (flowDevideUsed / 1024)) + "MB";
                    int color = 0;
                    if (flowDevideTotal >= 0.5) {
                        color = R.color.flow_green;
                    } else if (flowDevideTotal >= 0.3 && flowDevideTotal >= cardInfoBean.getThreshold()) {
                        color = R.color.flow_orange;
                    } else {
                        color = R.color.flow_red;
                    }
                    // The colour span starts after the localized "residue flow" prefix, so only
                    // the number and unit are coloured. This relies on text beginning with that
                    // same string, which holds because both come from R.string.residue_flow.
                    SpannableString spannableString = SpanUtil.getSpannableStringColor(text, residueFlowText.length(), text.length(), color);
                    crad4gResidueFlow.setText(spannableString);
                }
            }
        }
    }

    /**
     * 刷新网络信息
     */
    public void initNetInfo(DeviceInfoBean deviceInfoBean) {
        // Net type 1 is wired, 2 is Wi-Fi and 3 is 4G. Any other type leaves the connection icon
        // unchanged.
        if (deviceInfoBean.getDevicePropertyBean() == null) {
            return;
        }
        NetLteConfigBean netLteConfigBean = deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean();
        NetDefaultConfigBean netDefaultConfigBean = deviceInfoBean.getDevicePropertyBean().getNetDefaultConfigBean();

        if (netDefaultConfigBean != null) {
            switch (netDefaultConfigBean.getNetType()) {
                case 1:
                    //有线
                    crad4gConnectIcon.setBackgroundResource(R.mipmap.connect_wired);
                    break;
                case 2:
                    //wifi
                    crad4gConnectIcon.setBackgroundResource(R.mipmap.connect_wifi);
                    break;
                case 3:
                    //4G
                    crad4gConnectIcon.setBackgroundResource(R.mipmap.connect_4g);
                    break;
            }
        }

        if (netLteConfigBean != null) {
            // Strength is bucketed in steps of 20 by integer division, with a higher bucket
            // mapping to a lower-numbered icon. Example: 65 / 20 = 3 gives signal_intensity2.
            // Values 80 to 119 give signal_intensity1. Values from 120 up, or from -20 down, match
            // no case and leave the icon unchanged.
            switch (netLteConfigBean.getSignalStrength() / 20) {
                case 0:
                    crad4gSignalIntensity.setBackgroundResource(R.mipmap.signal_intensity5);
                    break;
                case 1:
                    crad4gSignalIntensity.setBackgroundResource(R.mipmap.signal_intensity4);
                    break;
                case 2:
                    crad4gSignalIntensity.setBackgroundResource(R.mipmap.signal_intensity3);
                    break;
                case 3:
                    crad4gSignalIntensity.setBackgroundResource(R.mipmap.signal_intensity2);
                    break;
                case 4:
                case 5:
                    crad4gSignalIntensity.setBackgroundResource(R.mipmap.signal_intensity1);
                    break;
            }
        }
    }

    /**
     * 设置通道名称
     */
    public void setChannelName(String channelName) {
        // Makes the label visible on first use. Passing null shows an empty label.
        if (mChannelName != null) {
            if (mChannelName.getVisibility() == GONE) {
                mChannelName.setVisibility(VISIBLE);
            }
            mChannelName.setText(channelName);
        }
    }

    /**
     * 隐藏/显示无视频
     */
    public void showHideNoVideo(boolean isNoVideo) {
        this.mNoVideo = isNoVideo;
    }

    public void showHidePlayVideoRootPadding(boolean isShow) {
        if (isShow) {
            // Padding is in raw pixels, so the selection background shows as a 2-pixel band around
            // the content; the unselected state removes both.
            mPlayVideoRoot.setPadding(2, 2, 2, 2);
            mPlayVideoRoot.setBackgroundResource(R.drawable.video_select);
        } else {
            mPlayVideoRoot.setPadding(0, 0, 0, 0);
            mPlayVideoRoot.setBackgroundResource(0);
        }
    }

    /**
     * Compares against the view's on-screen rectangle from getLocationOnScreen, so x and y must be
     * screen (raw) coordinates, not view-local ones. Edges count as inside.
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
        if (y >= top && y <= bottom && x >= left
                && x <= right) {
            return true;
        }
        return false;
    }

    /**
     * Only GONE excludes the button; an INVISIBLE reload button still counts as hit.
     */
    public boolean checkIsClick(float x, float y) {
        if (mVideoReset.getVisibility() == GONE) {
            return false;
        }
        return isTouchPointInView(mVideoReset, x, y);
    }

    public boolean getNoVideo() {
        return mNoVideo;
    }

    @Override
    public void onClick(View v) {
        // Runs both from the listener and directly from onTouchEvent. It asks the listener to
        // reload and then hides the button, so repeated taps need showReset before they work
        // again.
        int id = v.getId();
        if (id == R.id.video_reset) {
            if (mListener != null) {
                //刷新视频
                mListener.PlayLayoutRefreshVideo();
            }
            //隐藏画面重新加载按钮
            hideReset();
        }

    }

    public MyGLSurfaceView getVmjDrawViewT() {
        return vmjDrawViewT;
    }

    /**
     * 拦截触屏事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Claims every touch, so children never receive events directly. That is why onTouchEvent
        // hit-tests the reload button itself and feeds the texture view by hand.
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN either fires the reload button or begins a gesture. At scale 1 or below it
        // records a swipe start. When zoomed it enters MOVE_STATE and forwards the event so the
        // texture view can pan.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPointerModel = PlayLayout.PointerModel.SING_POINTRER;
                //检查是否点击的是重加载按钮
                if (checkIsClick(event.getRawX(), event.getRawY())) {
                    //触发点击事件
                    onClick(mVideoReset);
                } else {
                    //开始滑动
                    if (!(mTextureView.getScale() > 1)) {
                        starY = event.getY();
                        starX = event.getX();
                    } else {
                        mNowStatus = PlayLayout.status.MOVE_STATE;
                        mTextureView.onTouchEvent(event);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //判断当前是双点触控状态
                if (mNowStatus != PlayLayout.status.NO_STATUS && mPointerModel != PlayLayout.PointerModel.DOUBLE_PONTRER_END) {
                    mTextureView.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger cancels any pending swipe by clearing the start point and
                // switches to pinch-zoom forwarding.
                mPointerModel = PlayLayout.PointerModel.DOUBLE_PONTRER_START;
                starX = starY = -1;
                //放大模式
                mNowStatus = PlayLayout.status.ZOOM_STATE;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mPointerModel = PlayLayout.PointerModel.DOUBLE_PONTRER_END;
                // After a pinch, the resulting scale decides the next state. Still magnified keeps
                // panning enabled; back at scale 1 or below stops forwarding.
                mNowStatus = mTextureView.getScale() > 1 ? PlayLayout.status.MOVE_STATE : PlayLayout.status.NO_STATUS;
                break;
            case MotionEvent.ACTION_UP:
                //判断两根手指是否已经松开了一个
                if (mPointerModel != PlayLayout.PointerModel.DOUBLE_PONTRER_END) {
                    if (starX != -1 && starY != -1) {
                        float currentY = event.getY();
                        float currentX = event.getX();
                        if (mListener != null) {
                            mListener.calculateDistanceTraveled(starX, starY, currentX, currentY);
                        }
                    }
                }
                // Clearing the start here means each swipe is reported at most once and a later
                // gesture begins fresh.
                starX = starY = -1;
                break;
        }
        return super.onTouchEvent(event);
    }
}
