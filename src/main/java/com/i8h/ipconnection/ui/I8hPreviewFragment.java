/*
 * Runs a live-preview screen for a single device or for the channels of an NVR, laid out as 1, 4,
 * 9 or 16 panes. Each pane is backed by an I8HVideoPlayHelper kept in videoHelperMap under keys 0
 * to 15. Input arrives from four places: the operation grid adapter, view clicks, single and
 * double taps on panes, and PTZ remote callbacks. Asynchronous results (intercom, layout count,
 * NVR stream open, screenshot, pause and resume) arrive as bus messages through handleMessage.
 * Shared fields keep these paths consistent: nowSelectIndex, selectDeviceInfoBean, nowScreenSpil,
 * lastScreenSpil and mLiveIntercomStatus. Panes are built only when a selected device was set
 * before init runs, for example through setClickEnterDevice.
 */
package com.i8h.ipconnection.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.alink.linksdk.alcs.jsengine.BusMessageHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.ViewModel.I8hPreviewViewModel;
import com.i8h.ipconnection.adapter.I8HOperationAdapter;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.OperationItemBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.help.I8HDeviceOperationHelp;
import com.i8h.ipconnection.help.I8HMediaPlayHelp;
import com.i8h.ipconnection.util.AudioRecordUtil2;
import com.i8h.ipconnection.util.I8HPermissionUtils;
import com.i8h.ipconnection.util.StreamData;
import com.i8h.ipconnection.view.I8HVideoPlayHelper;
import com.i8h.ipconnection.view.I8hPlayLayout;
import com.i8hsdk.I8H.I8HAPI;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.StartVoiceCom;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.FragmentI8hMediaPlayNvrLayoutBinding;
import com.galrafen.yun.databinding.I8hPreviewLayoutBinding;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.fragment2.BaseViewModelFragment;
import com.galrafen.yun.ui.fragment2.PtzControlFragment;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.LifecycleMonitor;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.DoubleClick;
import com.galrafen.yun.view.RemoteControlView;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.view.SimpleVideoPlayHelper;
import com.galrafen.yun.viewhelp.MediaPlayHelp;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives bus messages, title clicks, play-status callbacks, channel callbacks, PTZ remote events
 * and operation-grid clicks. All of them act on the pane selected by nowSelectIndex.
 */
public class I8hPreviewFragment extends BaseViewModelFragment<I8hPreviewViewModel, I8hPreviewLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, SimpleVideoPlayHelper.PlayStatusListener, I8HVideoPlayHelper.ChannelVideoChang, RemoteControlView.RemoteListener, I8HOperationAdapter.ItemClick {

    /**
     * 控制横屏隐藏显示 布局
     */
    public static final int RESET_FL_LAYOUT = 100;

    /**
     * What code for messageHandler that hides the landscape function bar. Showers post it with a
     * 5000 ms delay, so the bar stays up for five seconds after the last interaction.
     */
    public static final int SHOW_LANDSCAPE_FUNCTION = 2;
    /**
     * What code that makes monitorHandler or screenShotHandler call changMonitorStatus.
     * onClickClarity uses it to turn monitoring back on one second after a stream switch.
     */
    public static final int DRIVE_COUNTDOWN = 1;
    /**
     * The pane-count constants equal the number of panes they lay out, so they are compared
     * directly with nowScreenSpil and can bound loops over panes. SCREEN_SPIL_FOUR also serves as
     * the row width when a tapped pane's id is turned into a pane index.
     */
    public static final int SCREEN_SPIL_ONE = 1;
    public static final int SCREEN_SPIL_FOUR = 4;
    public static final int SCREEN_SPIL_NINE = 9;
    public static final int SCREEN_SPIL_SIXTEEN = 16;

    public static final String TAG = "I8hPreviewFragment";
    /**
     * What code for messageHandler that hides the screenshot thumbnail. It is posted three seconds
     * after a successful capture.
     */
    public static final int SHOW_SHOT_IMAGE = 0;
    public static final int SCREEN_SHOT_COVER = 4;
    public static final int SHOW_VIDEO_TRAFFIC = 3;

    /**
     * Observable flags bound into the two layout bindings. They are created in init and initVideo,
     * which is why every setter below checks for null before writing.
     */
    private ObservableField<Boolean> fullScreen;
    private ObservableField<Boolean> showPtz;
    private ObservableField<Boolean> showPtz2;
    private ObservableField<Boolean> landfunction;
    private ObservableField<Boolean> showShot;
    /**
     * Set to true when the user leaves for playback or settings, and back to false when a resume
     * message arrives.
     */
    private boolean disableVideo;
    /**
     * Set by moveVideo when paging in single-pane mode. oneToFourSpil and changePlaySrc read it to
     * pick the index bookkeeping, and oneToFourSpil clears it when it finishes.
     */
    private boolean screenSpilOneMove;
    private ObservableField<Boolean> oneSpil;
    private FragmentI8hMediaPlayNvrLayoutBinding mFragmentI8hMediaPlayNvrLayoutBinding;
    private I8HOperationAdapter adapter;
    private String screenCapturePath;

    /**
     * Filled in setVideoConfiguration with keys 0 to 15 in ascending order. Because it is a
     * LinkedHashMap, iteration follows pane order. Values are stored raw, so every reader casts
     * them to I8HVideoPlayHelper. release empties the map.
     */
    public final LinkedHashMap videoHelperMap = new LinkedHashMap<Integer, I8HVideoPlayHelper>();
    /**
     * 记录当前操作是哪个窗口
     */
    public int nowSelectIndex = -1;//-1代表未选中任何窗口

    /**
     * 当前显示 例如（1、4、9、16画面）
     */
    private int nowScreenSpil = 1;
    /**
     * 当前选择的设备信息
     */
    public I8HDeviceInfo selectDeviceInfoBean;
    /**
     * 对讲结果  录音和对讲要用
     */
    private long mLiveIntercomResult;
    /**
     * Set to true as soon as an open request is queued, before any reply, and set back by a failed
     * open result. Monitor toggling is refused while it is true.
     */
    private boolean mLiveIntercomStatus = false;

    /**
     * 上次显示的窗口 用于从单画面回到多画面
     */
    private int lastScreenSpil = -1;
    /**
     * 双击是否隐藏了分屏布局 单画面四画面切换时使用
     * 0：不做处理
     * 1：从单画面变为多画面
     * 2：从多画面变为单画面
     */
    private int isDoubleClickSplitScreen = 0;

    /**
     * Set when the NVR stream-open result reports success, and cleared in onDestroyView.
     */
    private boolean NRVPlayReady = false;//默认未准备好

    /**
     * 保存画面切换时的iotid
     */
    private HashMap<Integer, String> lastIndexIotid = new HashMap<>();

    private I8hMediaPlayChannelFragment previewChannelListFragment;
    private I8HDeviceInfo mEnterDevice;

    private I8HDeviceOperationHelp mI8HDeviceOperationHelp;
    private long mLastMoveTime;

    /**
     * Bound to the main looper, so the layout and visibility changes run on the UI thread
     * whichever thread posts them. Unknown what codes are ignored.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case RESET_FL_LAYOUT:
                    resetFlLayout(false);

                    break;
                case SHOW_SHOT_IMAGE:
                    setShowShot(false);
                    break;
                case SHOW_LANDSCAPE_FUNCTION:
                    setLandFunction(false);
                    break;

            }
        }
    };
    private I8hPtzControlFragment mI8hPtzControlFragment;
    public long lastClickTime = 0;
    /**
     * Minimum time in milliseconds between two moveVideo pages; calls that come sooner only show a
     * wait toast.
     */
    private long moveTimeInterval = 1000;//视频切换的时间间隔

    /**
     * 控制监听状态的延迟
     */
    public final Handler monitorHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            monitorHandler.removeCallbacksAndMessages(null);
            switch (msg.what) {
                case DRIVE_COUNTDOWN:
                    changMonitorStatus();
                    break;
            }
        }
    };

    /**
     * 延迟截取封面
     */
    public final Handler screenShotHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            screenShotHandler.removeCallbacksAndMessages(null);
            switch (msg.what) {
                case 0:
                    screenShotCover();
                    break;
                case DRIVE_COUNTDOWN:
                    changMonitorStatus();
                    break;
            }
        }
    };
    /**
     * 主动关闭对讲时 是否是开启了监听的 如果是 要打开监听
     */
    private boolean isTurnOffIntercomMonitoring = false;
    /**
     * 是主动关闭对讲还是切换分屏导致的关闭对讲
     */
    private boolean isActivelyCloseIntercom = false;

    /**
     * Holds the device list and the index bookkeeping that decides which devices fill which panes.
     */
    private I8HMediaPlayHelp i8HMediaPlayHelp = new I8HMediaPlayHelp();
    private AudioRecordUtil2 audioRecordUtil2;//录音
    private I8HPreviewSplitScreenFragment mI8HPreviewSplitScreenFragment;

    @Override
    public int getLayoutId() {
        return R.layout.i8h_preview_layout;
    }

    @Override
    public Class<I8hPreviewViewModel> getModelClass() {
        return I8hPreviewViewModel.class;
    }

    /**
     * The order matters here. initFunction must build the adapter before initPreview reads its
     * smart item, and initPreview inflates the pane layout that the try block later binds showPtz2
     * into. If nothing was selected yet, pane 0's device becomes the selection. Any exception in
     * the block is swallowed, so a missing pane or binding leaves PTZ visibility unset.
     */
    @Override
    public final void init() {
        LifecycleMonitor.getInstance().setTag(TAG);
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().mediaPlayLayoutLoding.setVisibility(View.GONE);
        showPtz = new ObservableField<>(true);
        fullScreen = new ObservableField<>(false);
        getViewDataBinding().setFullscreen(fullScreen);
        getViewDataBinding().setShowptz(showPtz);
        ((IpConnectionActivity) mActivity).keepScreenLight();
        getViewDataBinding().ptzPosition.setRemoteListener(this);
        initFunction();
        initPreview();
        initSmart();
        try {
            if (selectDeviceInfoBean == null) {
                setSelectDeviceInfoBean(((I8HVideoPlayHelper) videoHelperMap.get(0)).getDeviceInfoBean());
            }
            delayedScreenShot();

            // A whole device (channel -1) has its PTZ permission checked as channel 1.
            if (I8HPermissionUtils.checkPermissionHasPTZ(selectDeviceInfoBean, selectDeviceInfoBean.getChannelNO() == -1 ? 1 : selectDeviceInfoBean.getChannelNO(), false)) {
                showPtz2 = new ObservableField<>(true);
            } else {
                showPtz2 = new ObservableField<>(false);
            }
            mFragmentI8hMediaPlayNvrLayoutBinding.setShowPtz2(showPtz2);

        } catch (Exception exception) {

        }

    }

    /**
     * Builds the five-column operation grid. Other methods address its items by position: 1
     * recording, 2 talk, 3 monitor, 4 clarity and 8 smart. These match the ordinal cases in
     * onClick.
     */
    private void initFunction() {
        I8HDeviceOperationHelp operationHelp = new I8HDeviceOperationHelp();
        mI8HDeviceOperationHelp = operationHelp;
        List<OperationItemBean> list = operationHelp.createOperationItemBean(operationHelp.createOperationEnum());
        adapter = new I8HOperationAdapter();
        adapter.setListener(this);
        adapter.setData(list);
        getViewDataBinding().rvOperation.setLayoutManager(new GridLayoutManager(mActivity, 5));
        getViewDataBinding().rvOperation.setAdapter(adapter);
        getViewDataBinding().openList.setOnClickListener(this);
    }

    /**
     * In single-pane mode only the selected pane draws its smart-frame overlay; otherwise every
     * existing pane does. Each overlay is sized from its own stream's resolution.
     */
    public void initSmart() {
        if (nowScreenSpil == SCREEN_SPIL_ONE) {
            I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);
            if (null != videoPlayHelper) {
                int[] videoResolution = videoPlayHelper.getVideoResolution();
                videoPlayHelper.getPlayLayout().showSmartFrameView(videoResolution);
            }
        } else {
            for (int i = 0; i < videoHelperMap.size(); i++) {
                I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(i);
                if (null != videoPlayHelper) {
                    int[] videoResolution = videoPlayHelper.getVideoResolution();
                    videoPlayHelper.getPlayLayout().showSmartFrameView(videoResolution);
                }
            }
        }
    }


    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Dispatches on the ordinal of the tapped item's type. Almost every case first checks preview
     * permission for the selected device. Cases that need storage or microphone access also ask
     * the activity for that runtime permission, and stop if it is not granted.
     */
    @Override
    public void onClick(OperationItemBean bean) {
        switch (bean.getType().ordinal()) {

            case 0://截图
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                I8HVideoPlayHelper videoPlayHelper4 = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);
                if (videoPlayHelper4 != null) {
                    screenShot(videoPlayHelper4);
                }

                break;
            case 1://录像
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }

                if (!((IpConnectionActivity) mActivity).checkAppPermission(true, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return;
                }
                I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);
                if (videoPlayHelper != null) {
                    toVideo(bean, videoPlayHelper);
                }
                break;
            case 2://对讲
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                if (!I8HPermissionUtils.checkPermissionHasIntercom(getSelectDeviceInfoBean())) {
                    return;
                }

                if (!((IpConnectionActivity) mActivity).checkAppPermission(true, android.Manifest.permission.RECORD_AUDIO)) {
                    return;
                }

                onClickTalk(bean);

                break;
            case 3://监听
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                // Monitoring and intercom share the audio path, so monitoring cannot be toggled
                // while an intercom session is marked open.
                if (mLiveIntercomStatus) {
                    AliyunRequestHelper.showToast(mActivity, R.string.talkback_open_unable_operate_monitor, ToastUtils.getToastUtils(), mActivity);
                    return;
                }

                I8HVideoPlayHelper videoPlayHelper3 = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);
                if (videoPlayHelper3 == null) {
                    break;
                }
                if (videoPlayHelper3.isShowProgress()) {
                    AliyunRequestHelper.showToast(mActivity, R.string.data_get_please_wait, ToastUtils.getToastUtils(), mActivity);
                    return;
                }
                // Toggles the pane's audio and then reads getVolume back, so both icons show the
                // state the helper actually reached.
                videoPlayHelper3.opentCloseAudio2(!videoPlayHelper3.getVolume());
                bean.setIcon(videoPlayHelper3.getVolume() ? R.mipmap.funtion_jianting_close : R.mipmap.funtion_jianting);
                adapter.notifyDataSetChanged();
                AppCompatImageView monitorView = mFragmentI8hMediaPlayNvrLayoutBinding.monitorL;
                if (monitorView != null) {
                    monitorView.setImageResource(videoPlayHelper3.getVolume() ? R.mipmap.function_monitor_w_close : R.mipmap.function_monitor_w);
                }

                break;

            case 4://清晰度
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                onClickClarity(bean);

                break;

            case 5://分屏

                creatPreviewSplitScreenFragment();
                break;

            case 6://回放
                // Pausing and disabling the preview happen only when the activity accepts the
                // playback entry. A refused entry leaves the panes running.
                if (((IpConnectionActivity) mActivity).enterI8HPlayBackFragment(getSelectDeviceInfoBean(), i8HMediaPlayHelp.getMediaPlayList())) {
                    pauseVideo(true);
                    setDisableVideo(true);
                }
                break;

            case 7://云台

                // A whole device (channel -1) is checked as channel 1, matching init and
                // setSelectDeviceInfoBean.
                if ((I8HPermissionUtils.checkPermissionHasPTZ(getSelectDeviceInfoBean(), getSelectDeviceInfoBean().getChannelNO() != -1 ? getSelectDeviceInfoBean().getChannelNO() : 1))) {
                    creatI8hPtzControlFragment();
                } else {
                    AliyunRequestHelper.showToast(mActivity, R.string.no_ptz_permission, ToastUtils.getToastUtils(), mActivity);
                }

                break;

            case 8://智能
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                onClickSmart(bean);

                break;
        }
    }

    /**
     * Shortcut that treats the change as a restore (isSpil false) rather than a fresh split.
     */
    private void oneToFourSpil(int spil) {
        oneToFourSpil(spil, false);
    }

    /**
     * Switches to a multi-pane layout of spil panes. When a previous layout is remembered and no
     * single-pane paging has happened, isSpil false restores that layout, while isSpil true
     * rebuilds it around the selected device. Otherwise the device order from
     * getOneToFourDeviceInfoList fills the panes. In both rebuild paths the selected device ends
     * up in pane 0, and the remaining panes take the next devices in the list. All exceptions are
     * swallowed, so a failure mid-way can leave panes half-filled.
     */
    private void oneToFourSpil(int spil, boolean isSpil) {

        try {
            // lastScreenSpil is -1 on first use and again after a non-split call in the else
            // branch. Paging in single mode also forces the else branch, because the saved layout
            // no longer matches the new device order.
            if (lastScreenSpil != -1 && !isScreenSpilOneMove()) {
                if (!isSpil) {
                    cleanAllScale();
                    stopAllRecord();//停止全部录像
                    setRestoreSingleScreen();
                } else {
                    stopAllRecord();//停止全部录像
                    // Applies the new layout before streams move, passing the selected index so
                    // resetLayout knows which pane is in focus.
                    screenSpilChange(spil, getNowSelectIndex());
                    cleanAllScale();
                    I8HVideoPlayHelper currentHelper = (I8HVideoPlayHelper) videoHelperMap.get(getNowSelectIndex());
                    if (currentHelper.getDeviceInfoBean() != null) {
                        List<I8HDeviceInfo> playList = i8HMediaPlayHelp.getPlayList(currentHelper.getDeviceInfoBean(), spil);
                        if (getNowSelectIndex() != 0) {//当前窗口移到第一个
                            // A whole device needs its stream stopped and reopened in pane 0. NVR
                            // channels only move the decoded stream from the old pane to pane 0
                            // (unbind, then bind), so the channel is not requested again.
                            if (getSelectDeviceInfoBean().getChannelNO() == -1) {
                                I8HDeviceInfo currentinfo = currentHelper.getDeviceInfoBean();
                                boolean isopenmonitor = currentHelper.getVolume();
                                I8HVideoPlayHelper.StreamType streamType = currentHelper.getStreamType();
                                currentHelper.stopClean();

                                I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(0);
                                videoPlayHelper.stopClean();
                                videoPlayHelper.setStreamType(streamType);
                                videoPlayHelper.opentCloseAudio2(isopenmonitor);
                                videoPlayHelper.setDeviceInfoBean(currentinfo);
                                openVideo(videoPlayHelper);
                            } else {
                                I8HDeviceInfo currentinfo = currentHelper.getDeviceInfoBean();
                                boolean isopenmonitor = currentHelper.getVolume();
                                I8HVideoPlayHelper.StreamType streamType = currentHelper.getStreamType();
                                currentHelper.unbindStreamView();
                                I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(0);
                                videoPlayHelper.stopClean();
                                videoPlayHelper.setStreamType(streamType);
                                videoPlayHelper.opentCloseAudio2(isopenmonitor);
                                videoPlayHelper.setDeviceInfoBean(currentinfo);
                                videoPlayHelper.bindStreamView();
                            }
                            changeSelectIndex(getNowSelectIndex(), 0);//替换第一个
                        }
                        // The first list entry is the selected device, which now lives in pane 0,
                        // so it is dropped before the other panes are filled.
                        playList.remove(0);

                        if (getSelectDeviceInfoBean().getChannelNO() == -1) {
                            // Each device pane except pane 0 is stopped and given the next list
                            // entry on the sub stream with audio off. Pane 0 only has its
                            // recording stopped, because it keeps playing.
                            Iterator iterator = videoHelperMap.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry entry = (Map.Entry) iterator.next();
                                if ((int) entry.getKey() != 0) {
                                    ((I8HVideoPlayHelper) entry.getValue()).stopClean();
                                    ((I8HVideoPlayHelper) entry.getValue()).setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                                    ((I8HVideoPlayHelper) entry.getValue()).opentCloseAudio2(false);
                                    if (playList.size() > 0) {
                                        ((I8HVideoPlayHelper) entry.getValue()).setDeviceInfoBean(playList.remove(0));
                                        openVideo(((I8HVideoPlayHelper) entry.getValue()));
                                    }
                                } else {
                                    stopRecord(((I8HVideoPlayHelper) entry.getValue()));
                                }
                            }
                        } else {
                            // Channel numbers whose running sub stream can be reused, filled by
                            // the first pass and consulted by the second.
                            Map<Integer, String> channelisopen = new HashMap<>();

                            Iterator iterator = videoHelperMap.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry entry = (Map.Entry) iterator.next();

                                if ((int) entry.getKey() != 0) {
                                    // First pass: a pane whose channel is still wanted only
                                    // unbinds its view and keeps the stream alive; other panes are
                                    // stopped. Audio goes off everywhere except pane 0.
                                    boolean flag = hasWaitOpenChannel(((I8HVideoPlayHelper) entry.getValue()).getChannel(), ((I8HVideoPlayHelper) entry.getValue()).getStreamType(), ((I8HVideoPlayHelper) entry.getValue()).getPlayStatus(), playList);
                                    if (flag) {
                                        channelisopen.put(((I8HVideoPlayHelper) entry.getValue()).getChannel(), "");
                                        ((I8HVideoPlayHelper) entry.getValue()).unbindStreamView();
                                        ((I8HVideoPlayHelper) entry.getValue()).setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                                    } else {
                                        ((I8HVideoPlayHelper) entry.getValue()).stopClean();
                                        ((I8HVideoPlayHelper) entry.getValue()).setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                                    }
                                    ((I8HVideoPlayHelper) entry.getValue()).opentCloseAudio2(false);
                                } else {
                                    stopRecord(((I8HVideoPlayHelper) entry.getValue()));
                                }
                            }

                            // Second pass: each pane after 0 takes the next listed channel. It
                            // rebinds when that channel's stream was kept alive in the first pass
                            // and opens a new stream otherwise. Doing this in two passes lets a
                            // kept stream land on a different pane than the one it came from.
                            Iterator iterator1 = videoHelperMap.entrySet().iterator();
                            while (iterator1.hasNext()) {
                                Map.Entry entry = (Map.Entry) iterator1.next();
                                if ((int) entry.getKey() != 0) {
                                    if (playList.size() > 0) {
                                        I8HDeviceInfo deviceInfo = playList.remove(0);
                                        ((I8HVideoPlayHelper) entry.getValue()).setDeviceInfoBean(deviceInfo);
                                        Object isSame = channelisopen.get(deviceInfo.getChannelNO());
                                        if (isSame == null) {
                                            openVideo(((I8HVideoPlayHelper) entry.getValue()));
                                        } else {
                                            ((I8HVideoPlayHelper) entry.getValue()).bindStreamView();
                                        }
                                    }
                                }
                            }
                        }
                        changeSelectIndex(getNowSelectIndex(), 0);//替换第一个
                    }
                }

            } else {
                stopAllRecord();//停止全部录像
                screenSpilChange(spil, getNowSelectIndex());
                cleanAllScale();
                if (!isSpil) lastScreenSpil = -1;
                // The list is computed for the current selection before any moves and is
                // recomputed at 578, because the moves below change the helper's index
                // bookkeeping.
                List<I8HDeviceInfo> oneToFourDeviceInfoList = i8HMediaPlayHelp.getOneToFourDeviceInfoList(getNowSelectIndex(), spil);
                // isRepeat holds only when the selected device already appears in the list, the
                // helper reports a source change for this index, and the call is not following a
                // single-pane page.
                boolean isRepeat = i8HMediaPlayHelp.checkIsRepeat(((I8HVideoPlayHelper) videoHelperMap.get(getNowSelectIndex())).getDeviceInfoBean(), oneToFourDeviceInfoList)
                        && i8HMediaPlayHelp.isChangesrc(((I8HVideoPlayHelper) videoHelperMap.get(getNowSelectIndex())).getDeviceInfoBean(), getNowSelectIndex())
                        && !isScreenSpilOneMove();
                // On a repeat, the selected pane restarts on the sub stream with the device the
                // helper assigns to this index, and becomes the selection.
                if (isRepeat) {
                    I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(getNowSelectIndex());
                    videoPlayHelper.stopVideo(true);
                    I8HDeviceInfo deviceInfo = i8HMediaPlayHelp.getIndexDeviceInfo(getNowSelectIndex());
                    videoPlayHelper.setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                    videoPlayHelper.setDeviceInfoBean(deviceInfo);
                    openVideo(videoPlayHelper);
                    setSelectDeviceInfoBean(deviceInfo);
                    updataFunctionStatus(nowSelectIndex);

                } else {
                    // When the selection is not pane 0 it moves there, like the isSpil branch. The
                    // helper's index is then adjusted, and the variant depends on whether the move
                    // followed single-pane paging.
                    if (getNowSelectIndex() != 0) {//当前窗口移到第一个
                        if (getSelectDeviceInfoBean().getChannelNO() == -1) {
                            I8HVideoPlayHelper helper = (I8HVideoPlayHelper) videoHelperMap.get(getNowSelectIndex());
                            I8HDeviceInfo currentinfo = helper.getDeviceInfoBean();
                            boolean isopenmonitor = helper.getVolume();
                            I8HVideoPlayHelper.StreamType streamType = helper.getStreamType();
                            helper.stopVideo(true);

                            I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(0);
                            videoPlayHelper.stopClean();
                            videoPlayHelper.setStreamType(streamType);
                            videoPlayHelper.opentCloseAudio2(isopenmonitor);
                            videoPlayHelper.setDeviceInfoBean(currentinfo);
                            openVideo(videoPlayHelper);

                            if (isScreenSpilOneMove()) {
                                int deviceIndex = i8HMediaPlayHelp.getDeviceIndex(videoPlayHelper.getDeviceInfoBean());
                                i8HMediaPlayHelp.fourToOneSpliChangIndexReset(deviceIndex);
                            } else {
                                i8HMediaPlayHelp.fourToOneSpliChangIndex(getNowSelectIndex());
                            }


                        } else {
                            I8HVideoPlayHelper helper = (I8HVideoPlayHelper) videoHelperMap.get(getNowSelectIndex());
                            I8HDeviceInfo currentinfo = helper.getDeviceInfoBean();
                            boolean isopenmonitor = helper.getVolume();
                            I8HVideoPlayHelper.StreamType streamType = helper.getStreamType();
                            helper.unbindStreamView();
                            I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(0);
                            videoPlayHelper.stopClean();
                            videoPlayHelper.setStreamType(streamType);
                            videoPlayHelper.opentCloseAudio2(isopenmonitor);
                            videoPlayHelper.setDeviceInfoBean(currentinfo);
                            videoPlayHelper.bindStreamView();

                            if (isScreenSpilOneMove()) {
                                int deviceIndex = i8HMediaPlayHelp.getDeviceIndex(videoPlayHelper.getDeviceInfoBean());
                                i8HMediaPlayHelp.fourToOneSpliChangIndexReset(deviceIndex);
                            } else {
                                i8HMediaPlayHelp.fourToOneSpliChangIndex(getNowSelectIndex());
                            }

                        }
                        changeSelectIndex(getNowSelectIndex(), 0);//替换第一个
                    }
                }
                // Recomputed after the move so the remaining panes follow the updated bookkeeping.
                oneToFourDeviceInfoList = i8HMediaPlayHelp.getOneToFourDeviceInfoList(getNowSelectIndex(), spil);

                // For whole devices, the selected pane keeps playing while every other pane is
                // stopped and refilled in list order on the sub stream with audio muted.
                if (getSelectDeviceInfoBean().getChannelNO() == -1) {
                    Iterator iterator = videoHelperMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (getNowSelectIndex() != (int) entry.getKey()) {
                            ((I8HVideoPlayHelper) entry.getValue()).stopClean();
                            ((I8HVideoPlayHelper) entry.getValue()).setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                            ((I8HVideoPlayHelper) entry.getValue()).opentCloseAudio2(false);
                            if (oneToFourDeviceInfoList.size() > 0) {
                                ((I8HVideoPlayHelper) entry.getValue()).setDeviceInfoBean(oneToFourDeviceInfoList.remove(0));
                                openVideo(((I8HVideoPlayHelper) entry.getValue()));
                            }
                        } else {
                            stopRecord(((I8HVideoPlayHelper) entry.getValue()));
                        }
                    }

                } else {
                    // Same two-pass reuse of running sub streams as the isSpil branch, this time
                    // for the list from getOneToFourDeviceInfoList.
                    Map<Integer, String> channelisopen = new HashMap<>();

                    Iterator iterator = videoHelperMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();

                        if ((int) entry.getKey() != 0) {
                            boolean flag = hasWaitOpenChannel(((I8HVideoPlayHelper) entry.getValue()).getChannel(), ((I8HVideoPlayHelper) entry.getValue()).getStreamType(), ((I8HVideoPlayHelper) entry.getValue()).getPlayStatus(), oneToFourDeviceInfoList);
                            if (flag) {
                                channelisopen.put(((I8HVideoPlayHelper) entry.getValue()).getChannel(), "");
                                ((I8HVideoPlayHelper) entry.getValue()).unbindStreamView();
                                ((I8HVideoPlayHelper) entry.getValue()).setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                            } else {
                                ((I8HVideoPlayHelper) entry.getValue()).stopClean();
                                ((I8HVideoPlayHelper) entry.getValue()).setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                            }
                            ((I8HVideoPlayHelper) entry.getValue()).opentCloseAudio2(false);
                        } else {
                            stopRecord(((I8HVideoPlayHelper) entry.getValue()));
                        }
                    }

                    Iterator iterator1 = videoHelperMap.entrySet().iterator();
                    while (iterator1.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator1.next();
                        if ((int) entry.getKey() != 0) {
                            if (oneToFourDeviceInfoList.size() > 0) {
                                I8HDeviceInfo deviceInfo = oneToFourDeviceInfoList.remove(0);
                                ((I8HVideoPlayHelper) entry.getValue()).setDeviceInfoBean(deviceInfo);
                                Object isSame = channelisopen.get(deviceInfo.getChannelNO());
                                if (isSame == null) {
                                    openVideo(((I8HVideoPlayHelper) entry.getValue()));
                                } else {
                                    ((I8HVideoPlayHelper) entry.getValue()).bindStreamView();
                                }
                            }
                        }
                    }
                }

                // A repeat restarted the selected pane in place, so selection is moved to pane 0
                // only here.
                if (isRepeat) {
                    changeSelectIndex(getNowSelectIndex(), 0);//替换第一个
                }
            }
            // Clears the paging flag so the next layout change can restore a remembered layout
            // again.
            setScreenSpilOneMove(false);
        } catch (Exception e) {

        }

    }

    /**
     * Decides whether a pane's running stream can be kept for one of the listed channels. All
     * three conditions must hold: the channel matches, the pane is on the sub stream, and it is
     * not in NO_PALY state. Example: a pane playing channel 3 on the sub stream, with a list
     * containing channel 3, gives true. The same pane on the main stream gives false, so it is
     * stopped and reopened as a sub stream. A null list gives false.
     */
    private boolean hasWaitOpenChannel(int channel, I8HVideoPlayHelper.StreamType streamType, SimpleVideoPlayHelper.playStatus playStatus, List<I8HDeviceInfo> list) {
        if (null != list) {
            for (I8HDeviceInfo info : list
            ) {
                if (channel == info.getChannelNO() && streamType == I8HVideoPlayHelper.StreamType.SUB_STREAM && playStatus != SimpleVideoPlayHelper.playStatus.NO_PALY) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * 停止全部录像
     */
    private void stopAllRecord() {
        Iterator iterator = videoHelperMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getValue() != null) {
                if (((I8HVideoPlayHelper) entry.getValue()).getIsVideo()) {//停止录像
                    stopRecord(((I8HVideoPlayHelper) entry.getValue()));

                }
            }
        }
    }

    /**
     * 停止录像
     *
     * @param videoPlayHelper
     */
    private void stopRecord(I8HVideoPlayHelper videoPlayHelper) {
        // Does nothing for a null helper or one that is not recording. Otherwise it finishes the
        // MP4 and resets both record icons. The landscape icon is reset only when the pane layout
        // has been inflated.
        if (videoPlayHelper == null) return;
        if (!videoPlayHelper.getIsVideo()) return;
        videoPlayHelper.stopMP4();
        adapter.getList().get(1).setIcon(R.mipmap.function_video);
        adapter.notifyDataSetChanged();
        if (mFragmentI8hMediaPlayNvrLayoutBinding != null)
            mFragmentI8hMediaPlayNvrLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);
    }

    /**
     * 重置窗口的录像、监听、对讲、清晰度状态
     *
     * @param videoPlayHelper
     */
    public final void resetHelperState(I8HVideoPlayHelper videoPlayHelper) {
        if (videoPlayHelper.getIsVideo()) {//停止录像

            videoPlayHelper.stopMP4();
        }

        cleanAllScale();
        if (videoPlayHelper.getVolume()) {
            videoPlayHelper.opentCloseAudio2(false);
        }

        // closeTalkBack sends its close for nowSelectIndex, so this must run while the old pane is
        // still the selection.
        if (mLiveIntercomStatus) {
            closeTalkBack();
        }
        mFragmentI8hMediaPlayNvrLayoutBinding.clarityL.setImageResource(R.mipmap.function_sd_w);
        //功能按钮图标重置
        mFragmentI8hMediaPlayNvrLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
        mFragmentI8hMediaPlayNvrLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
        mFragmentI8hMediaPlayNvrLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);
        if (adapter == null) return;
        if (adapter.getList() == null) return;
        if (adapter.getList().size() < 8) return;
        adapter.getList().get(1).setIcon(R.mipmap.function_video);
        adapter.getList().get(2).setIcon(R.mipmap.function_talk);
        adapter.getList().get(3).setIcon(R.mipmap.funtion_jianting);
        adapter.getList().get(4).setIcon(R.mipmap.function_sd);
        adapter.getList().get(4).setContext(R.string.definition_sd);
        adapter.notifyDataSetChanged();
    }

    /**
     * Cases that return finish here. Only the settings buttons and a successful playback entry
     * break out of the switch and reach the pause at the bottom, so other buttons leave the
     * preview running.
     */
    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.landscape_back:
                mActivity.onBackPressed();
                return;
            case R.id.clarity_l:
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                if (adapter == null) return;
                if (adapter.getList() == null) return;
                onClickClarity(adapter.getList().get(4));
                return;
            case R.id.full_screen:
                removePtzFragment();
                fullScreenChange(!fullScreen.get());
                return;
            case R.id.tv_right:
            case R.id.im_right:
                ((IpConnectionActivity) mActivity).creatDeviceSetFragment(selectDeviceInfoBean);
                break;
            case R.id.monitor_l:
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                if (mLiveIntercomStatus) {
                    AliyunRequestHelper.showToast(mActivity, R.string.talkback_open_unable_operate_monitor, ToastUtils.getToastUtils(), mActivity);
                    return;
                }
                changMonitorStatus();
                return;
            case R.id.open_list:
                creatMediaPlayNewListFragment();
                return;
            case R.id.playback:
                // When the activity refuses playback, the method returns before the pause, so the
                // preview stays live.
                if (!((IpConnectionActivity) mActivity).enterI8HPlayBackFragment(getSelectDeviceInfoBean(), i8HMediaPlayHelp.getMediaPlayList())) {
                    return;
                }
                break;
            case R.id.ptz:
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                if ((I8HPermissionUtils.checkPermissionHasPTZ(getSelectDeviceInfoBean(), getSelectDeviceInfoBean().getChannelNO() != -1 ? getSelectDeviceInfoBean().getChannelNO() : 1))) {
                    creatI8hPtzControlFragment();
                } else {
                    AliyunRequestHelper.showToast(mActivity, R.string.no_ptz_permission, ToastUtils.getToastUtils(), mActivity);
                }
                return;
            case R.id.shot_l:
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                I8HVideoPlayHelper videoPlayHelper1 = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);
                if (videoPlayHelper1 != null) {
                    screenShot(videoPlayHelper1);
                }
                return;
            case R.id.smart_rlue:
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                setSmart();
                return;
            case R.id.split_screen:
                creatPreviewSplitScreenFragment();
                return;
            case R.id.talk_l:
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                onClickTale();
                return;
            case R.id.video_l:
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }

                if (!((IpConnectionActivity) mActivity).checkAppPermission(true, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return;
                }
                I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);
                if (videoPlayHelper == null) {
                    return;
                }
                if (adapter == null) return;
                if (adapter.getList() == null) return;
                toVideo(adapter.getList().get(1), videoPlayHelper);
                return;
            default:
                return;
        }
        //进入设置或回放后暂停预览
        pauseVideo(true);
        // The pause hides every texture view, and disableVideo marks the preview as intentionally
        // stopped until a resume message clears it.
        setDisableVideo(true);
    }

    /**
     * Landscape smart button. It does nothing while the selected pane is still loading. The new
     * state is the inverse of the stored preference for the pane's serial number. Example: stored
     * false becomes true, is saved, and the overlay is shown. With no device info the flag stays
     * false and the overlay is hidden without saving.
     */
    private void setSmart() {
        I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);
        if (videoPlayHelper != null) {
            if (videoPlayHelper.isShowProgress()) {
                AliyunRequestHelper.showToast(mActivity, R.string.data_get_please_wait, ToastUtils.getToastUtils(), mActivity);
                return;
            }

            boolean flag = false;

            if (videoPlayHelper.getDeviceInfoBean() != null) {

                String key = "smartrule_0_" + videoPlayHelper.getDeviceInfoBean().getSerialNo();
                flag = !SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, key);
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, key, flag);
            }

            /**
             *  如果是单独的通道  只操作自己的
             *  NVR 全部影响
             */
            if (getSelectDeviceInfoBean() != null && getSelectDeviceInfoBean().getChannelNO() == -1) {
                // A whole device affects only its own pane. NVR channels share one serial number
                // and therefore one preference key, so all panes get the flag.
                videoPlayHelper.setSmartRuleFlag(flag);
            } else {
                Iterator iterator = videoHelperMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    ((I8HVideoPlayHelper) entry.getValue()).setSmartRuleFlag(flag);
                }
            }


            if (flag) {
                videoPlayHelper.showSmartView();
            } else {
                videoPlayHelper.hideSmartView();
            }

        }

    }

    /**
     * Grid version of setSmart. It also switches the smart item's icon. It does not wait for a
     * loading pane, and it refreshes the grid even when no pane is selected.
     */
    private void onClickSmart(OperationItemBean bean) {
        I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);
        if (videoPlayHelper != null) {
            boolean flag = false;

            if (videoPlayHelper.getDeviceInfoBean() != null) {
                String key = "smartrule_0_" + videoPlayHelper.getDeviceInfoBean().getSerialNo();
                flag = !SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, key);
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, key, flag);
            }

            if (getSelectDeviceInfoBean() != null && getSelectDeviceInfoBean().getChannelNO() == -1) {
                videoPlayHelper.setSmartRuleFlag(flag);
            } else {
                Iterator iterator = videoHelperMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    ((I8HVideoPlayHelper) entry.getValue()).setSmartRuleFlag(flag);
                }
            }

            bean.setIcon(flag ? R.mipmap.smart_show : R.mipmap.smart_hide);
            if (flag) {
                videoPlayHelper.showSmartView();
            } else {
                videoPlayHelper.hideSmartView();
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A new fragment is created on every call and checked with FragmentCheckUtil, which ends the
     * call when it reports the fragment as already added. NVR entries are flagged 1 and others 0.
     * The fragment is given the full device list and the devices now on screen.
     */
    private void creatMediaPlayNewListFragment() {
        if (FragmentCheckUtil.fragmentIsAdd(previewChannelListFragment = new I8hMediaPlayChannelFragment())) {
            return;
        }
        previewChannelListFragment.setData(i8HMediaPlayHelp.getMediaPlayList(), mEnterDevice, mEnterDevice.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR ? 1 : 0);
        Map map = getNowPlayDevice();
        previewChannelListFragment.setSelectData(map);
        addFragment(previewChannelListFragment, R.id.fl, "I8hMediaPlayChannelFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    /**
     * Builds the set of devices shown on screen. NVRs use "serial@_@channel" as the key (serial
     * "A", channel 3 gives "A@_@3"), and other devices use the serial alone. Values are always 0.
     * Single-pane mode reports only the selected pane; empty panes are skipped.
     */
    private Map getNowPlayDevice() {
        Map<String, Integer> map = new LinkedHashMap<>();
        if (getNowScreenSpil() == 1) {
            I8HDeviceInfo info = ((I8HVideoPlayHelper) videoHelperMap.get(getNowSelectIndex())).getDeviceInfoBean();
            if (info != null) {
                String iotid = mEnterDevice.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR ? (info.getSerialNo() + "@_@" + info.getChannelNO()) : info.getSerialNo();
                map.put(iotid, 0);
            }
        } else {
            Iterator iterator = videoHelperMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                I8HDeviceInfo info = ((I8HVideoPlayHelper) entry.getValue()).getDeviceInfoBean();
                if (info != null) {
                    String iotid = mEnterDevice.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR ? (info.getSerialNo() + "@_@" + info.getChannelNO()) : info.getSerialNo();
                    map.put(iotid, 0);
                }
            }

        }
        return map;
    }

    /**
     * In multi-pane layouts, any pending RESET_FL_LAYOUT is cancelled first, so a delayed reset
     * cannot undo the layout just applied. The fragment is told which layout it is in.
     */
    private void creatI8hPtzControlFragment() {
        if (FragmentCheckUtil.fragmentIsAdd(mI8hPtzControlFragment = new I8hPtzControlFragment()))
            return;

        if (getNowScreenSpil() == SCREEN_SPIL_FOUR || getNowScreenSpil() == SCREEN_SPIL_NINE || getNowScreenSpil() == SCREEN_SPIL_SIXTEEN) {
            messageHandler.removeMessages(RESET_FL_LAYOUT);
            resetFlLayout(true);
            mI8hPtzControlFragment.setLayout(true);
        } else {
            mI8hPtzControlFragment.setLayout(false);

        }

        addFragment(mI8hPtzControlFragment, R.id.fl, "I8hPtzControlFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }


    /**
     * As with the list fragment, a new instance is checked and added only when not already
     * present.
     */
    private void creatPreviewSplitScreenFragment() {
        if (FragmentCheckUtil.fragmentIsAdd(mI8HPreviewSplitScreenFragment = new I8HPreviewSplitScreenFragment())) {
            return;
        }

        addFragment(mI8HPreviewSplitScreenFragment, R.id.fl, "PreviewSplitScreenFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    private void initVideo() {
        // The pane layout is inflated into the mediaPlay container and attached there, and the
        // binding is stored for all later icon and layout updates.
        mFragmentI8hMediaPlayNvrLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.fragment_i8h_media_play_nvr_layout, getViewDataBinding().mediaPlay, true);
        // One DoubleClick instance serves all sixteen panes, so its 800 ms gate and lastClickTime
        // are shared across panes.
        DoubleClick doubleClick = creatDoubleClick();
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo1.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo2.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo3.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo4.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo5.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo6.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo7.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo8.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo9.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo10.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo11.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo12.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo13.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo14.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo15.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo16.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.clarityL.setOnClickListener(this);
        mFragmentI8hMediaPlayNvrLayoutBinding.landscapeBack.setOnClickListener(this);
        mFragmentI8hMediaPlayNvrLayoutBinding.videoL.setOnClickListener(this);
        mFragmentI8hMediaPlayNvrLayoutBinding.shotL.setOnClickListener(this);
        mFragmentI8hMediaPlayNvrLayoutBinding.talkL.setOnClickListener(this);
        mFragmentI8hMediaPlayNvrLayoutBinding.monitorL.setOnClickListener(this);
        mFragmentI8hMediaPlayNvrLayoutBinding.landscapePtz.setRemoteListener(this);
        mFragmentI8hMediaPlayNvrLayoutBinding.showshot.setOnClickListener(this);
        mFragmentI8hMediaPlayNvrLayoutBinding.fullScreen.setOnClickListener(this);
        showShot = new ObservableField<>(false);
        landfunction = new ObservableField<>(false); //横屏功能显示标识
        oneSpil = new ObservableField<>(false); //单画面标识
        mFragmentI8hMediaPlayNvrLayoutBinding.setFullscreen(fullScreen);
        mFragmentI8hMediaPlayNvrLayoutBinding.setOnespil(oneSpil);
        mFragmentI8hMediaPlayNvrLayoutBinding.setLandfunction(landfunction);
        // A fresh layout starts with no double-tap state.
        setDoubleClickSplitScreen(0);
        mFragmentI8hMediaPlayNvrLayoutBinding.setShowshot(showShot);
        // The layout is applied before the helpers are created. Helpers must exist before
        // startVideo, which throws if a pane has no helper.
        screenSpilChange(getNowScreenSpil());
        setVideoConfiguration();

        // Single-pane mode plays only the selected device, in pane 0. Multi-pane modes play as
        // many list entries as the helper returns for that count, all on the sub stream.
        if (getNowScreenSpil() == SCREEN_SPIL_ONE) {

            i8HMediaPlayHelp.setInitOneIndex(getSelectDeviceInfoBean());
            startVideo(0, getSelectDeviceInfoBean(), I8HVideoPlayHelper.StreamType.SUB_STREAM);
        } else if (getNowScreenSpil() == SCREEN_SPIL_FOUR) {
            List<I8HDeviceInfo> list = i8HMediaPlayHelp.getPlayList(getSelectDeviceInfoBean(), getNowScreenSpil());
            for (int i = 0; i < list.size(); i++) {
                startVideo(i, list.get(i), I8HVideoPlayHelper.StreamType.SUB_STREAM);
            }

        } else if (getNowScreenSpil() == SCREEN_SPIL_NINE) {
            List<I8HDeviceInfo> list = i8HMediaPlayHelp.getPlayList(getSelectDeviceInfoBean(), getNowScreenSpil());
            for (int i = 0; i < list.size(); i++) {
                startVideo(i, list.get(i), I8HVideoPlayHelper.StreamType.SUB_STREAM);
            }
        } else if (getNowScreenSpil() == SCREEN_SPIL_SIXTEEN) {
            List<I8HDeviceInfo> list = i8HMediaPlayHelp.getPlayList(getSelectDeviceInfoBean(), getNowScreenSpil());
            for (int i = 0; i < list.size(); i++) {
                startVideo(i, list.get(i), I8HVideoPlayHelper.StreamType.SUB_STREAM);
            }
        }
        // -1 as the old index skips resetting a previous pane. Pane 0 becomes the selection only
        // if it received a device.
        changeSelectIndex(-1, 0);
    }

    /**
     * Plays a device in a pane without touching its stream type. It throws NullPointerException
     * when the index has no helper, for example an index above 15 or a call after release.
     */
    private void startVideo(int index, I8HDeviceInfo deviceInfo) {
        I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(index);
        if (videoPlayHelper == null) {
            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        }
        videoPlayHelper.setDeviceInfoBean(deviceInfo);
        openVideo(videoPlayHelper);
    }

    /**
     * Same as the two-argument version, but sets the stream type before opening.
     */
    private void startVideo(int index, I8HDeviceInfo currentDisplayBean, I8HVideoPlayHelper.StreamType streamType) {
        I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(index);
        if (videoPlayHelper == null) {
            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        }
        videoPlayHelper.setDeviceInfoBean(currentDisplayBean);
        videoPlayHelper.setStreamType(streamType);
        openVideo(videoPlayHelper);
    }

    public void screenSpilChange(int nowScreenSpil) {
        screenSpilChange(nowScreenSpil, 0);
    }

    /**
     * Does nothing until the pane layout binding exists. Stores the new count, passes count,
     * container and focus index to MediaPlayHelp.resetLayout, then refreshes the single-pane flag.
     */
    public void screenSpilChange(int nowScreenSpil, int index) {
        if (mFragmentI8hMediaPlayNvrLayoutBinding == null) return;
        setNowScreenSpil(nowScreenSpil);
        MediaPlayHelp.resetLayout(getNowScreenSpil(), mFragmentI8hMediaPlayNvrLayoutBinding.videoCl, index);
        setOneSpil();
    }


    public void pauseVideo() {
        pauseVideo(false);
    }

    /**
     * For every pane: stop recording, optionally hide its texture view, then pause it.
     * closeMonitorStatus and closeTalkBack act on the selected pane, so only the first pane's
     * iteration has any effect through them.
     */
    public void pauseVideo(boolean hide) {
        Iterator iterator = videoHelperMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            I8HVideoPlayHelper helper = (I8HVideoPlayHelper) entry.getValue();
            if (helper != null) {
                if (helper.getIsVideo()) {
                    stopRecord(helper);
                }
                if (hide) {
                    helper.getPlayLayout().getTextureView().setVisibility(View.GONE);
                }
                closeMonitorStatus();
                closeTalkBack();
                helper.pause();
            }
        }

    }

    public void resetFlLayout(int delayMillis) {
        // Delayed path to resetFlLayout(false), run by messageHandler. Callers can cancel it by
        // removing RESET_FL_LAYOUT.
        Message message = Message.obtain(null, RESET_FL_LAYOUT, "");
        messageHandler.sendMessageDelayed(message, delayMillis);
    }

    /**
     * hide true constrains the top of R.id.fl to the bottom of R.id.gl; false constrains it to the
     * parent's top. The unused constraint is set to UNSET so the two do not conflict.
     */
    public void resetFlLayout(boolean hide) {
        ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) getViewDataBinding().fl.getLayoutParams());
        if (hide) {
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topToBottom = R.id.gl;
        } else {
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        }
        getViewDataBinding().fl.setLayoutParams(layoutParams);
    }

    /**
     * Tap handler for all panes. A double tap toggles between one pane and the remembered
     * multi-pane layout. A single tap selects a pane and, in full screen, shows the landscape bar.
     */
    private DoubleClick creatDoubleClick() {
        return new DoubleClick(new DoubleClick.DoubleClickInterface() {
            @Override
            public void doubleClick(View v) {

                switch (v.getId()) {
                    case R.id.mediaplaylayoutvideo1:
                    case R.id.mediaplaylayoutvideo2:
                    case R.id.mediaplaylayoutvideo3:
                    case R.id.mediaplaylayoutvideo4:
                    case R.id.mediaplaylayoutvideo5:
                    case R.id.mediaplaylayoutvideo6:
                    case R.id.mediaplaylayoutvideo7:
                    case R.id.mediaplaylayoutvideo8:
                    case R.id.mediaplaylayoutvideo9:
                    case R.id.mediaplaylayoutvideo10:
                    case R.id.mediaplaylayoutvideo11:
                    case R.id.mediaplaylayoutvideo12:
                    case R.id.mediaplaylayoutvideo14:
                    case R.id.mediaplaylayoutvideo15:
                    case R.id.mediaplaylayoutvideo16:
                    case R.id.mediaplaylayoutvideo13:
                        // Double taps less than 800 ms after the last accepted one are dropped, so
                        // one gesture cannot trigger two layout changes.
                        long currentTimeMillis = System.currentTimeMillis();
                        if (currentTimeMillis - lastClickTime > 800) {
                            lastClickTime = currentTimeMillis;
                        } else {
                            return;
                        }

                        /**
                         * 单画面  双击  多画面
                         * 恢复为上一次的画面比例
                         */

                        removePtzFragment();

                        // Single pane with a remembered multi-pane layout: go back to it.
                        if (nowScreenSpil == SCREEN_SPIL_ONE && lastScreenSpil != SCREEN_SPIL_ONE && lastScreenSpil != -1) {//双击单画面变多画面


                            // State 1 means the previous restore came from setRestoreSingleScreen.
                            // oneToFourSpil with its default isSpil false calls that restore
                            // again.
                            if (isDoubleClickSplitScreen() == 1) {
                                stopAllRecord();//停止全部录像
                                oneToFourSpil(lastScreenSpil);
                                return;
                            }

                            // State 2, from a double tap into single mode, restores directly.
                            // State 0 falls through to a full rebuild with isSpil true at the end.
                            int doubleClickSplitScreen = isDoubleClickSplitScreen();
                            stopAllRecord();//停止全部录像
                            if (doubleClickSplitScreen != 0) {
                                setRestoreSingleScreen();
                                return;
                            }

                        } else {
                            // Entered when showing several panes, or a single pane whose
                            // remembered layout is also single. In the second case nothing
                            // happens.
                            if (nowScreenSpil != SCREEN_SPIL_ONE || lastScreenSpil != -1) {

                                if (nowScreenSpil != SCREEN_SPIL_ONE) {//多画面 双击变为单画面

                                    // Saves what every pane is playing, so the restore can reopen
                                    // them if the selected device turns out to be duplicated.
                                    recordLast4SceenIotid();


                                    //获取点击窗口的视频数据 未选择视频源时提醒
                                    int index = i8HMediaPlayHelp.getSelectIndex(v.getId());
                                    // Empty panes cannot be expanded; the user is asked to choose
                                    // a source first.
                                    I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(index);
                                    if (videoPlayHelper != null) {
                                        if (videoPlayHelper.getDeviceInfoBean() == null) {
                                            AliyunRequestHelper.showToast(mActivity, R.string.confirm_whether_there_video_source_selected_split, ToastUtils.getToastUtils(), mActivity);
                                            return;
                                        }
                                    }
                                    //修改video 的index 保证单画面分屏和所选择的视频画面保持一致
                                    switch (v.getId()) {
                                        // Pane index is 4 × row + column in the 4-wide grid.
                                        // Example: the seventh pane is row 1, column 2, giving 4 ×
                                        // 1 + 2 = 6. Selection changes only when the tapped pane
                                        // is not already selected.
                                        case R.id.mediaplaylayoutvideo1:
                                            if (getNowSelectIndex() != SCREEN_SPIL_FOUR * 0 + 0) {
                                                changeSelectIndex(getNowSelectIndex(), SCREEN_SPIL_FOUR * 0 + 0);
                                            }
                                            break;
                                        case R.id.mediaplaylayoutvideo2:
                                            if (getNowSelectIndex() != SCREEN_SPIL_FOUR * 0 + 1) {
                                                changeSelectIndex(getNowSelectIndex(), SCREEN_SPIL_FOUR * 0 + 1);
                                            }
                                            break;
                                        case R.id.mediaplaylayoutvideo3:
                                            if (getNowSelectIndex() != SCREEN_SPIL_FOUR * 0 + 2) {
                                                changeSelectIndex(getNowSelectIndex(), SCREEN_SPIL_FOUR * 0 + 2);
                                            }
                                            break;
                                        case R.id.mediaplaylayoutvideo4:
                                            if (getNowSelectIndex() != SCREEN_SPIL_FOUR * 0 + 3) {
                                                changeSelectIndex(getNowSelectIndex(), SCREEN_SPIL_FOUR * 0 + 3);
                                            }
                                            break;
                                        case R.id.mediaplaylayoutvideo5:
                                            if (getNowSelectIndex() != SCREEN_SPIL_FOUR * 1 + 0) {
                                                changeSelectIndex(getNowSelectIndex(), SCREEN_SPIL_FOUR * 1 + 0);
                                            }
                                            break;
                                        case R.id.mediaplaylayoutvideo6:
                                            if (getNowSelectIndex() != SCREEN_SPIL_FOUR * 1 + 1) {
                                                changeSelectIndex(getNowSelectIndex(), SCREEN_SPIL_FOUR * 1 + 1);
                                            }
                                            break;
                                        case R.id.mediaplaylayoutvideo7:
                                            if (getNowSelectIndex() != SCREEN_SPIL_FOUR * 1 + 2) {
                                                changeSelectIndex(getNowSelectIndex(), SCREEN_SPIL_FOUR * 1 + 2);
                                            }
                                            break;
                                        case R.id.mediaplaylayoutvideo8:
                                            if (getNowSelectIndex() != SCREEN_SPIL_FOUR * 1 + 3) {
                                                changeSelectIndex(getNowSelectIndex(), SCREEN_SPIL_FOUR * 1 + 3);
                                            }
                                            break;
                                        case R.id.mediaplaylayoutvideo9:
                                            if (getNowSelectIndex() != SCREEN_SPIL_FOUR * 2 + 0) {
                                                changeSelectIndex(getNowSelectIndex(), SCREEN_SPIL_FOUR * 2 + 0);
                                            }
                                            break;
                                        case R.id.mediaplaylayoutvideo10:
                                            if (getNowSelectIndex() != SCREEN_SPIL_FOUR * 2 + 1) {
                                                changeSelectIndex(getNowSelectIndex(), SCREEN_SPIL_FOUR * 2 + 1);
                                            }
                                            break;
                                        case R.id.mediaplaylayoutvideo11:
                                            if (getNowSelectIndex() != SCREEN_SPIL_FOUR * 2 + 2) {
                                                changeSelectIndex(getNowSelectIndex(), SCREEN_SPIL_FOUR * 2 + 2);
                                            }
                                            break;
                                        case R.id.mediaplaylayoutvideo12:
                                            if (getNowSelectIndex() != SCREEN_SPIL_FOUR * 2 + 3) {
                                                changeSelectIndex(getNowSelectIndex(), SCREEN_SPIL_FOUR * 2 + 3);
                                            }
                                            break;

                                        case R.id.mediaplaylayoutvideo13:
                                            if (getNowSelectIndex() != SCREEN_SPIL_FOUR * 3 + 0) {
                                                changeSelectIndex(getNowSelectIndex(), SCREEN_SPIL_FOUR * 3 + 0);
                                            }
                                            break;
                                        case R.id.mediaplaylayoutvideo14:
                                            if (getNowSelectIndex() != SCREEN_SPIL_FOUR * 3 + 1) {
                                                changeSelectIndex(getNowSelectIndex(), SCREEN_SPIL_FOUR * 3 + 1);
                                            }
                                            break;
                                        case R.id.mediaplaylayoutvideo15:
                                            if (getNowSelectIndex() != SCREEN_SPIL_FOUR * 3 + 2) {
                                                changeSelectIndex(getNowSelectIndex(), SCREEN_SPIL_FOUR * 3 + 2);
                                            }
                                            break;
                                        case R.id.mediaplaylayoutvideo16:
                                            if (getNowSelectIndex() != SCREEN_SPIL_FOUR * 3 + 3) {
                                                changeSelectIndex(getNowSelectIndex(), SCREEN_SPIL_FOUR * 3 + 3);
                                            }
                                            break;
                                    }
                                    // Recording stops before collapsing. setSingleScreen then
                                    // records the current count in lastScreenSpil and marks state
                                    // 2.
                                    stopAllRecord();//停止全部录像
                                    setSingleScreen();
                                }
                                return;
                            }

                            //首次打开 默认恢复为四画面
                            lastScreenSpil = 4;
                        }

                        // Reached with state 0 and a remembered multi layout, or on the first
                        // double tap from single mode with nothing remembered. In that case
                        // lastScreenSpil was just set to 4.
                        oneToFourSpil(lastScreenSpil, true);
                        break;
                }


            }

            @Override
            public void singleClick(View v) {
                switch (v.getId()) {
                    case R.id.mediaplaylayoutvideo1:
                    case R.id.mediaplaylayoutvideo2:
                    case R.id.mediaplaylayoutvideo3:
                    case R.id.mediaplaylayoutvideo4:
                    case R.id.mediaplaylayoutvideo5:
                    case R.id.mediaplaylayoutvideo6:
                    case R.id.mediaplaylayoutvideo7:
                    case R.id.mediaplaylayoutvideo8:
                    case R.id.mediaplaylayoutvideo9:
                    case R.id.mediaplaylayoutvideo10:
                    case R.id.mediaplaylayoutvideo11:
                    case R.id.mediaplaylayoutvideo12:
                    case R.id.mediaplaylayoutvideo14:
                    case R.id.mediaplaylayoutvideo15:
                    case R.id.mediaplaylayoutvideo16:
                    case R.id.mediaplaylayoutvideo13:
                        removePtzFragment();

                        // In full screen, a tap while the bar is hidden shows it for five seconds
                        // and can change the selected pane. A tap while the bar is visible hides
                        // it at once.
                        if (fullScreen.get() && !landfunction.get()) {
                            setLandFunction(true);
                            messageHandler.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                            messageHandler.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
                            if (nowScreenSpil == SCREEN_SPIL_FOUR || nowScreenSpil == SCREEN_SPIL_NINE || nowScreenSpil == SCREEN_SPIL_SIXTEEN) {

                                int index = i8HMediaPlayHelp.getSelectIndex(v.getId());
                                I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(index);
                                if (videoPlayHelper != null) {
                                    if (videoPlayHelper.getDeviceInfoBean() == null) {

                                        AliyunRequestHelper.showToast(mActivity, R.string.confirm_whether_there_video_source_selected_split, ToastUtils.getToastUtils(), mActivity);
                                        return;
                                    }
                                }

                                // Tapping the already selected pane changes nothing.
                                if (nowSelectIndex == index) return;

                                changeSelectIndex(nowSelectIndex, index);

                            }
                        } else {
                            // Outside full screen this branch only handles selection.
                            if (fullScreen.get()) {
                                setLandFunction(false);
                                messageHandler.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                            }

                            //获取点击窗口的视频数据 未选择视频源时提醒
                            if (nowScreenSpil == SCREEN_SPIL_FOUR || nowScreenSpil == SCREEN_SPIL_NINE || nowScreenSpil == SCREEN_SPIL_SIXTEEN) {
                                int index = i8HMediaPlayHelp.getSelectIndex(v.getId());
                                I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(index);
                                if (videoPlayHelper != null) {
                                    if (videoPlayHelper.getDeviceInfoBean() == null) {

                                        AliyunRequestHelper.showToast(mActivity, R.string.confirm_whether_there_video_source_selected_split, ToastUtils.getToastUtils(), mActivity);
                                        return;
                                    }
                                }

                                if (nowSelectIndex == index) return;

                                changeSelectIndex(nowSelectIndex, index);

                            }
                        }
                        break;
                }

            }
        });
    }

    private void screenShotCover() {
        screenShotCover(true);
    }

    /**
     * Saves a cover frame only when the selected pane reports PREPARE_PLAY. Any failure, including
     * a missing pane or device, is swallowed. With flag true the next capture is always scheduled,
     * even after a failure.
     */
    private void screenShotCover(boolean flag) {
        try {
            I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);
            if (videoPlayHelper.getPlayStatus() == SimpleVideoPlayHelper.playStatus.PREPARE_PLAY) {
                String filePath = FileNameUtils.creatScreenShotCoverFileName(selectDeviceInfoBean.getSerialNo());
                videoPlayHelper.screenShotCover(new File(filePath));
            }
        } catch (Exception exception) {

        } finally {
            if (flag) {
                delayedScreenShot();
            }
        }


    }

    /**
     * Refuses while the pane is loading or when storage permission is missing. The device name in
     * the file name comes from the entry device for NVR channels and from the selected device
     * otherwise. The result arrives later as a bus message, which shows the thumbnail.
     */
    private void screenShot(I8HVideoPlayHelper videoPlayHelper) {
        if (videoPlayHelper.isShowProgress()) {
            AliyunRequestHelper.showToast(mActivity, R.string.data_get_please_wait, ToastUtils.getToastUtils(), mActivity);
            return;
        }

        if (!((IpConnectionActivity) mActivity).checkAppPermission(true, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }

        String filePath = FileNameUtils.creatScreenShotFileName(selectDeviceInfoBean.getSerialNo(), (selectDeviceInfoBean.getChannelNO() != -1 ? mEnterDevice : selectDeviceInfoBean).getDeviceName());
        new File(filePath);
        videoPlayHelper.screenShot(filePath);


    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            //开启对讲 返回结果
            case 20532:
                // The result is forwarded to the activity before it is handled here.
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                // arg1 1 is treated as failure. The talk icons and mLiveIntercomStatus, which were
                // set when the request was queued, are reverted, and arg2 is appended to the
                // failure toast.
                if (msg.arg1 == 1) {//失败
                    if (adapter != null && adapter.getList() != null) {
                        adapter.getList().get(2).setIcon(R.mipmap.function_talk);
                        adapter.notifyDataSetChanged();
                    }
                    AppCompatImageView talkView = mFragmentI8hMediaPlayNvrLayoutBinding.talkL;
                    if (talkView != null) {
                        talkView.setImageResource(R.mipmap.function_talk_w);
                    }
                    mLiveIntercomStatus = false;
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_turn_intercom) + msg.arg2);
                } else {//成功
                    // onClickClarity queues its silent reopen with arg2 1. A result carrying arg2
                    // 1 shows no success toast.
                    if (msg.arg2 != 1) {
                        AliyunRequestHelper.showToast(mActivity, R.string.success_turn_intercom, ToastUtils.getToastUtils(), mActivity);
                    }

                    //打开语音对讲
                    StartVoiceCom voiceCom = (StartVoiceCom) msg.obj;
                    // The result handle from the reply keys both the recorder and the StreamData
                    // registration. The close request and the StreamData removal reuse it later.
                    mLiveIntercomResult = voiceCom.getResult();

                    // Stops any earlier recorder before starting a new one, so only one capture
                    // thread feeds the session.
                    if (audioRecordUtil2 != null) audioRecordUtil2.stopRecordThread();
                    audioRecordUtil2 = new AudioRecordUtil2(mActivity, mLiveIntercomResult, voiceCom.getChannel());
                    audioRecordUtil2.startRecordThread();
                    ((I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex)).startVoicecom();
                    StreamData.getInstance().addMap(mLiveIntercomResult, ((I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex)));

                    //打开对讲后 单独通道声音才打开
                    if (getSelectDeviceInfoBean().getChannelNO() != -1) {
                        // NVR channels have their audio turned on once talking starts.
                        I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);
                        if (videoPlayHelper != null) {
                            videoPlayHelper.opentCloseAudio2(true);
                        }
                    }
                }
                break;
            //关闭对讲 返回结果
            case 20533:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                // Any arg1 other than 1 counts as a successful close. The recorder, voice playback
                // and StreamData entry are torn down, and the handle is reset to -1.
                if (msg.arg1 != 1) {//成功

                    if (audioRecordUtil2 != null) {
                        audioRecordUtil2.stopRecordThread();
                        audioRecordUtil2 = null;
                    }
                    ((I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex)).stopVoicecom();
                    StreamData.getInstance().removeMap(mLiveIntercomResult);
                    if (msg.arg2 != 1) {
                        AliyunRequestHelper.showToast(mActivity, R.string.success_turn_off_intercom, ToastUtils.getToastUtils(), mActivity);
                    }

                    mLiveIntercomResult = -1;

                    if (getSelectDeviceInfoBean().getChannelNO() != -1) {
                        I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);
                        if (videoPlayHelper != null) {
                            videoPlayHelper.opentCloseAudio2(false);
                        }
                    }

                    // Monitoring is turned back on only when it was on before intercom opened and
                    // this close was asked for by the user. Closes caused by layout or stream
                    // changes leave it off.
                    if (isTurnOffIntercomMonitoring && isActivelyCloseIntercom) {

                        I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);

                        if (videoPlayHelper != null) {
                            videoPlayHelper.opentCloseAudio2(true);
                            if (adapter != null) {
                                adapter.getList().get(3).setIcon(R.mipmap.funtion_jianting_close);

                                adapter.notifyDataSetChanged();
                            }
                            AppCompatImageView monitorl = mFragmentI8hMediaPlayNvrLayoutBinding.monitorL;
                            if (monitorl != null) {
                                monitorl.setImageResource(R.mipmap.function_monitor_w_close);
                            }
                        }
                    }
                    // Clears the user-initiated mark so the next close starts unmarked.
                    isActivelyCloseIntercom = false;

                } else {//失败
                    if (adapter != null && adapter.getList() != null) {
                        adapter.getList().get(2).setIcon(R.mipmap.function_talk_close);
                        adapter.notifyDataSetChanged();
                    }
                    AppCompatImageView talkView = mFragmentI8hMediaPlayNvrLayoutBinding.talkL;
                    if (talkView != null) {
                        talkView.setImageResource(R.mipmap.function_talk_w_close);
                    }
                    // A failed close means the session is still running, so the talk icons and
                    // status return to the open state.
                    mLiveIntercomStatus = true;
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_turn_off_intercom) + msg.arg2);
                }


                break;
            //分屏数改变
            case 20750:

                // arg1 carries the new pane count. Nothing happens when it equals the current one.
                if (getNowScreenSpil() != msg.arg1) {

                    // The layout being left is remembered for later double-tap restores, and the
                    // double-tap state is cleared.
                    lastScreenSpil = getNowScreenSpil();//记录上一次打开的多画面布局

                    setDoubleClickSplitScreen(0);
                    if (msg.arg1 == SCREEN_SPIL_ONE) {
                        fourToOneSpil();//多画面返回单画面
                    } else {

                        oneToFourSpil(msg.arg1, true);//单画面变成多画面
                    }

                }

                break;
            //NVR 预览通道打开结果
            case 20760:
                // arg1 0 means the NVR stream opened. obj is a Long id that every pane stores.
                // Panes with a device then start, except a channel 1 sub stream, which openVideo
                // has already started without waiting for this id.
                if (msg.arg1 == 0) {//启动播放
                    setNRVPlayReady(true);
                    Iterator iterator = videoHelperMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        ((I8HVideoPlayHelper) entry.getValue()).setRealPlayId(((Long) msg.obj));
                        I8HDeviceInfo deviceInfo = ((I8HVideoPlayHelper) entry.getValue()).getDeviceInfoBean();
                        if (deviceInfo != null) {
                            if (deviceInfo.getChannelNO() != 1 || (((I8HVideoPlayHelper) entry.getValue()).getStreamType() != I8HVideoPlayHelper.StreamType.SUB_STREAM)) {
                                ((I8HVideoPlayHelper) entry.getValue()).startVideo2();
                            }
                        }
                    }
                } else {//报错显示图片
                    // On failure, the same panes that would have started show their error view
                    // instead.
                    Iterator iterator = videoHelperMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        I8HDeviceInfo deviceInfo = ((I8HVideoPlayHelper) entry.getValue()).getDeviceInfoBean();
                        if (deviceInfo != null) {
                            if (deviceInfo.getChannelNO() != 1 || (((I8HVideoPlayHelper) entry.getValue()).getStreamType() != I8HVideoPlayHelper.StreamType.SUB_STREAM)) {
                                ((I8HVideoPlayHelper) entry.getValue()).showRest();
                            }
                        }
                    }

                }
                break;
            //截图结果
            case 20764:

                // arg1 0 means the capture succeeded. obj is either a content Uri or a file path,
                // and both are decoded the same way.
                if (msg.arg1 == 0) {
                    ToastUtils toastUtils = BusMessageHelper.sendBusMessage(null, 65567, LiveDataBusController.getInstance(), "I8H_DeviceListFragment");
                    AliyunRequestHelper.showToast(mActivity, R.string.screen_shot_success, toastUtils, mActivity);
                    try {

                        if (msg.obj instanceof Uri) {
                            Uri uri = (Uri) msg.obj;
                            Bitmap bitmap;
                            try (InputStream inputStream = mActivity.getContentResolver().openInputStream(uri)) {
                                bitmap = BitmapFactory.decodeStream(inputStream);
                            }


                            int height = bitmap.getHeight();
                            int widtt = bitmap.getWidth();

                            ConstraintLayout.LayoutParams params = ((ConstraintLayout.LayoutParams) mFragmentI8hMediaPlayNvrLayoutBinding.showshot.getLayoutParams());
                            // Thumbnail height keeps the image's aspect ratio at the dp_120 width.
                            // Example: a 1920×1080 capture with dp_120 at 360 px gives 1080 / 1920
                            // × 360 = 202 px. The thumbnail then shows for three seconds.
                            params.height = (int) ((float) height / widtt * mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120));
                            mFragmentI8hMediaPlayNvrLayoutBinding.showshot.setLayoutParams(params);
                            messageHandler.removeMessages(SHOW_SHOT_IMAGE);
                            messageHandler.sendEmptyMessageDelayed(SHOW_SHOT_IMAGE, 3 * 1000);
                            setShowShot(true);
                            mFragmentI8hMediaPlayNvrLayoutBinding.showshot.setImageBitmap(bitmap);
                        } else {
                            // Any non-Uri obj is cast to String; a cast or decode failure is
                            // caught below and only printed.
                            String path = (String) msg.obj;

                            Bitmap bitmap;
                            try (FileInputStream inputStream = new FileInputStream(path)) {
                                bitmap = BitmapFactory.decodeStream(inputStream);
                            }
                            int height = bitmap.getHeight();
                            int widtt = bitmap.getWidth();

                            ConstraintLayout.LayoutParams params = ((ConstraintLayout.LayoutParams) mFragmentI8hMediaPlayNvrLayoutBinding.showshot.getLayoutParams());
                            params.height = (int) ((float) height / widtt * mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120));
                            mFragmentI8hMediaPlayNvrLayoutBinding.showshot.setLayoutParams(params);
                            messageHandler.removeMessages(SHOW_SHOT_IMAGE);
                            messageHandler.sendEmptyMessageDelayed(SHOW_SHOT_IMAGE, 3 * 1000);
                            setShowShot(true);
                            mFragmentI8hMediaPlayNvrLayoutBinding.showshot.setImageBitmap(bitmap);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    AliyunRequestHelper.showToast(mActivity, R.string.screen_shot_fail_video_is_play, ToastUtils.getToastUtils(), mActivity);
                }


                break;
            //停止录像
            case 20813:
                I8HVideoPlayHelper recordHelper = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);
                if (recordHelper != null) {
                    stopRecord(recordHelper);
                }
                break;
            //更新标题
            case 65545:
                if (getViewDataBinding() != null && getViewDataBinding().title != null) {
                    getViewDataBinding().title.setInit((String) msg.obj, this);
                }
                break;
            //暂停预览
            case 65725:
                pauseVideo(true);
                break;
            //恢复预览
            case 65726:
            case 65727:
                setDisableVideo(false);
                cleanAllScale();
                // Resuming clears zoom, restarts panes through resumeVideo and reapplies the smart
                // overlay from the stored preference.
                resumeVideo();
                setVideoHelpSmartRlue(getSmartRlue());
                break;
            default:
                return false;
        }
        return false;
    }

    @Override
    public void moveVideo(boolean isNext) {
        // No paging when the available devices do not exceed the pane count. Example: four panes
        // and four devices returns at once.
        if (getNowScreenSpil() >= i8HMediaPlayHelp.getDeviceListAvailable().size()) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Calls within moveTimeInterval (1000 ms) of the last accepted page only show a wait
        // toast.
        if (currentTimeMillis - mLastMoveTime < moveTimeInterval) {
            AliyunRequestHelper.showToast(mActivity, R.string.video_move_wait, ToastUtils.getToastUtils(), mActivity);
            return;
        }
        mLastMoveTime = currentTimeMillis;

        // Multi-pane paging replaces every pane at once. A forward page asks for the next page
        // starting from pane 0, a backward page the previous one ending at the last pane.
        if (getNowScreenSpil() == SCREEN_SPIL_FOUR || getNowScreenSpil() == SCREEN_SPIL_NINE || getNowScreenSpil() == SCREEN_SPIL_SIXTEEN) {
            ArrayList<I8HDeviceInfo> list;
            if (isNext) {
                list = i8HMediaPlayHelp.getNext(0, getNowScreenSpil());
            } else {
                list = i8HMediaPlayHelp.getLast(getNowScreenSpil() - 1, getNowScreenSpil());
            }
            for (int i = 0; i < getNowScreenSpil(); i++) {
                I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(i);
                I8HDeviceInfo deviceInfo = videoPlayHelper.getDeviceInfoBean();
                if (deviceInfo != null) {
                    videoPlayHelper.stopClean();
                    // Detects the pane showing the selected device: a whole device is matched by
                    // serial, a channel by channel number. Only that pane has recording, audio and
                    // intercom reset before it is replaced.
                    if (deviceInfo.getChannelNO() == -1
                            ? deviceInfo.getSerialNo().equals(getSelectDeviceInfoBean().getSerialNo())
                            : deviceInfo.getChannelNO() == getSelectDeviceInfoBean().getChannelNO()) {
                        resetHelperState(videoPlayHelper);
                        videoPlayHelper.setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                    }
                }
                // Panes beyond the returned list stay stopped and empty. The pane at the selected
                // index passes its new device to the selection.
                if (list.size() > i) {
                    videoPlayHelper.setDeviceInfoBean(list.get(i));
                    if (i == getNowSelectIndex()) {
                        setSelectDeviceInfoBean(list.get(i));
                    }
                    videoPlayHelper.setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                    openVideo(videoPlayHelper);
                }
            }
        } else if (getNowScreenSpil() == SCREEN_SPIL_ONE) {
            // Single-pane paging invalidates the saved pane map and the double-tap state. The
            // paging flag then makes the next split rebuild from the helper's index.
            setLastIndexIotid(new HashMap<Integer, String>());
            setDoubleClickSplitScreen(0);
            setScreenSpilOneMove(true);
            ArrayList<I8HDeviceInfo> list;
            if (isNext) {
                list = i8HMediaPlayHelp.getNextOne(getNowSelectIndex(), getSelectDeviceInfoBean());
            } else {
                list = i8HMediaPlayHelp.getLastOne(getNowSelectIndex(), getSelectDeviceInfoBean());
            }
            // The current pane is replaced only when the helper returns exactly one device; any
            // other size leaves it as it was.
            if (list.size() == 1) {
                I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(getNowSelectIndex());
                I8HDeviceInfo deviceInfo = videoPlayHelper.getDeviceInfoBean();
                if (deviceInfo != null) {
                    videoPlayHelper.stopClean();
                    if (deviceInfo.getChannelNO() == -1
                            ? deviceInfo.getSerialNo().equals(getSelectDeviceInfoBean().getSerialNo())
                            : deviceInfo.getChannelNO() == getSelectDeviceInfoBean().getChannelNO()) {
                        resetHelperState(videoPlayHelper);
                        videoPlayHelper.setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                    }
                }
                I8HVideoPlayHelper nextHelper = (I8HVideoPlayHelper) videoHelperMap.get(getNowSelectIndex());
                nextHelper.setDeviceInfoBean(list.get(0));
                setSelectDeviceInfoBean(list.get(0));
                openVideo(nextHelper);
                updataFunctionStatus(getNowSelectIndex());
            }
        }
        // The smart overlay follows the stored preference of whichever device is now selected.
        setVideoHelpSmartRlue(getSmartRlue());
    }

    /**
     * A null device counts as permitted, so empty panes are never shown the no-permission view.
     */
    public boolean isIotIdHasPreviewPermission(I8HDeviceInfo bean) {
        if (bean == null) return true;

        return I8HPermissionUtils.checkPermissionHasPreview(bean);

    }

    /**
     * Stops the cover loop first, takes one last cover without rescheduling, then releases all
     * streams.
     */
    private void destroyRelease() {
        screenShotHandler.removeCallbacksAndMessages(null);
        screenShotCover(false);
        //停止播放视频流
        release();
    }

    /**
     * An NVR's panes share one real-play id, so StopRealPlay is called once, with the first
     * non-null helper's id, before each pane releases its channel. Other devices release each
     * helper fully. The pane map and StreamData are emptied afterwards, and errors are swallowed.
     */
    private void release() {
        try {
            if (mEnterDevice != null && mEnterDevice.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR) {
                boolean stopRealPlay = false;
                Iterator iterator = videoHelperMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) ((Map.Entry) iterator.next()).getValue();
                    if (videoPlayHelper != null) {
                        if (!stopRealPlay) {//只停止一次预览
                            IPDirectConnectionController.getInstance().getI8HApi();
                            I8HAPI.StopRealPlay(videoPlayHelper.getRealPlayId());
                            stopRealPlay = true;
                        }
                        videoPlayHelper.releaseForchannel();
                    }
                }
            } else {
                Iterator iterator = videoHelperMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) entry.getValue();
                    if (videoPlayHelper != null) {
                        videoPlayHelper.release();
                    }
                }
            }
            videoHelperMap.clear();
            StreamData.getInstance().removeAll();
        } catch (Exception e) {

        }
    }


    private void fourToOneSpil() {
        stopAllRecord();//停止全部录像
        // Called from the layout-count message, which has already saved lastScreenSpil. false
        // therefore skips setting state 2 and overwriting lastScreenSpil.
        setSingleScreen(false);
    }

    public boolean isDisableVideo() {
        return disableVideo;
    }

    public void setDisableVideo(boolean disableVideo) {
        this.disableVideo = disableVideo;
    }

    public void resumeVideo() {
        // State 2 is single-pane mode reached by double tap. The other panes were deliberately
        // paused and hidden, so only the selected one restarts.
        if (isDoubleClickSplitScreen() == 2) {
            I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(getNowSelectIndex());
            if (videoPlayHelper != null) {
                if (videoPlayHelper.getPlayLayout().getTextureView().getVisibility() == View.GONE)
                    videoPlayHelper.getPlayLayout().getTextureView().setVisibility(View.VISIBLE);
                videoPlayHelper.startVideo();
            }
        } else {
            // Otherwise every pane with a device becomes visible and restarts.
            Iterator iterator = videoHelperMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (((I8HVideoPlayHelper) entry.getValue()).getDeviceInfoBean() != null) {
                    if (((I8HVideoPlayHelper) entry.getValue()).getPlayLayout().getTextureView().getVisibility() == View.GONE) {
                        ((I8HVideoPlayHelper) entry.getValue()).getPlayLayout().getTextureView().setVisibility(View.VISIBLE);
                    }
                    ((I8HVideoPlayHelper) entry.getValue()).startVideo();
                }
            }
        }

    }

    /**
     * Call before init. Loads the device list, then picks the selection: the first channel for an
     * NVR with channels, the device itself otherwise. Returns false when no selection results, for
     * example an NVR reporting zero channels. The starting layout is one pane, or four for an NVR.
     * A null device leaves state untouched and returns true.
     */
    public boolean setClickEnterDevice(I8HDeviceInfo deviceInfo, List<I8HDeviceInfo> deviceList) {
        if (deviceList != null) {
            i8HMediaPlayHelp.setData(deviceList);
            i8HMediaPlayHelp.setDeviceType(deviceInfo);
            i8HMediaPlayHelp.getDeviceListAvailable();
        }

        if (null != deviceInfo) {
            //用于状态判断
            mEnterDevice = deviceInfo;

            if (mEnterDevice.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR) {
                if (mEnterDevice.getChanNum() > 0) {
                    setSelectDeviceInfoBean(i8HMediaPlayHelp.getFirstBean());
                }
            } else {
                setSelectDeviceInfoBean(deviceInfo);
            }

            if (selectDeviceInfoBean == null) return false;

            if (mEnterDevice.getDeviceType() != I8HDeviceInfo.I8HDeviceType.NVR) {
                setNowScreenSpil(SCREEN_SPIL_ONE);
            } else {
                setNowScreenSpil(SCREEN_SPIL_FOUR);
            }
        }
        return true;
    }

    public void setDoubleClickSplitScreen(int doubleClickSplitScreen) {
        isDoubleClickSplitScreen = doubleClickSplitScreen;
    }

    public int isDoubleClickSplitScreen() {
        return isDoubleClickSplitScreen;
    }

    @Override
    public boolean onBackPressed() {

        // Back first leaves full screen, then closes a list, split or other fragment shown in
        // R.id.fl. It reports false so the activity handles back when a PtzControlFragment is
        // shown or when nothing is open.
        if (fullScreen.get()) {
            fullScreenChange(!fullScreen.get());
            return true;
        }
        Fragment currentFragment = getFragment(R.id.fl);

        if (null != currentFragment) {
            if ((currentFragment instanceof I8hMediaPlayChannelFragment) || (currentFragment instanceof I8HPreviewSplitScreenFragment)) {
                removeFragment(currentFragment, R.anim.slide_down_in, R.anim.slide_down_out);
            } else if (currentFragment instanceof PtzControlFragment) {
                return false;
            } else {
                removeFragment(R.id.fl);
            }
            return true;

        }
        return false;
    }

    @Override
    public void onCloseViewImage() {
        showImgTag(100, (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex));
    }

    @Override
    public void onDestroyView() {
        ((IpConnectionActivity) mActivity).stopScreenLight();
        LifecycleMonitor.getInstance().removeTag(TAG);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        if (mLiveIntercomStatus) {
            closeTalkBack();
        }
        destroyRelease();
        setNRVPlayReady(false);
        super.onDestroyView();
    }

    @Override
    public void onRemoteListener(int type, int speed, int channle) {
        if (fullScreen.get()) {
            messageHandler.removeMessages(SHOW_LANDSCAPE_FUNCTION);
        }
        if (channle == -1) {
            onRemoteListenerStop(type, 0, 0);
        } else {
            if (baseViewModel != null) {
                baseViewModel.onRemoteListener(getSelectDeviceInfoBean().getOperator(), ((I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex)).getChannel(), type, speed, channle);
                showImgTag(type, (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex));
            }
        }

    }

    private void showImgTag(int type, I8HVideoPlayHelper videoplayhelper) {
        i8HMediaPlayHelp.showImgTag(type, videoplayhelper);
    }

    /**
     * Restarts the five-second hide of the landscape bar once steering ends.
     */
    public void onRemoteListenerStop(int type, int speed, int channle) {
        if (fullScreen.get()) {
            messageHandler.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
        }
        if (baseViewModel != null) {
            baseViewModel.onRemoteListenerStop(getSelectDeviceInfoBean().getOperator(), ((I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex)).getChannel(), type, speed, channle);
            showImgTag(100, (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex));
        }
    }

    /**
     * The preset methods send the preset index with the device operator and the selected pane's
     * channel; nothing happens before the view model exists.
     */
    public void addPreset(int index) {
        if (baseViewModel != null) {
            I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);
            baseViewModel.addPreset(getSelectDeviceInfoBean().getOperator(), index, videoPlayHelper.getChannel());
        }
    }

    public void callPresetPoint(int type, int speed, int index) {
        if (baseViewModel != null) {
            I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);
            baseViewModel.callPreset(getSelectDeviceInfoBean().getOperator(), index, videoPlayHelper.getChannel());
        }
    }

    public void deletePresetPoint(int type, int speed, int index) {
        if (baseViewModel != null) {
            I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);
            baseViewModel.deletePreset(getSelectDeviceInfoBean().getOperator(), index, videoPlayHelper.getChannel());
        }
    }


    public HashMap<Integer, String> getLastIndexIotid() {
        return lastIndexIotid;
    }

    public void setLastIndexIotid(HashMap<Integer, String> lastIndexIotid) {
        // Copies the entries into the field's own map, so the field keeps the same instance.
        this.lastIndexIotid.clear();
        this.lastIndexIotid.putAll(lastIndexIotid);
    }

    /**
     * Keys are pane indexes. Values are the serial for whole devices and "serial_channel" for
     * channels; serial "A" on channel 3 gives "A_3". Empty panes are omitted.
     */
    private void recordLast4SceenIotid() {
        HashMap<Integer, String> listMap = new HashMap<>();
        Iterator iterator = videoHelperMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (((I8HVideoPlayHelper) entry.getValue()).getDeviceInfoBean() != null) {
                if (((I8HVideoPlayHelper) entry.getValue()).getDeviceInfoBean().getChannelNO() == -1) {
                    listMap.put((int) entry.getKey(), ((I8HVideoPlayHelper) entry.getValue()).getDeviceInfoBean().getSerialNo());
                } else {
                    listMap.put((int) entry.getKey(), ((I8HVideoPlayHelper) entry.getValue()).getDeviceInfoBean().getSerialNo() + "_" + ((I8HVideoPlayHelper) entry.getValue()).getDeviceInfoBean().getChannelNO());
                }
            }
        }
        setLastIndexIotid(listMap);
    }

    /**
     * Switches the selected pane between sub and main stream. It refuses when the pane is not
     * playing.
     */
    private void onClickClarity(OperationItemBean bean) {
        I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);
        if (videoPlayHelper == null) return;
        if (videoPlayHelper.getPlayStatus() == SimpleVideoPlayHelper.playStatus.NO_PALY) {
            AliyunRequestHelper.showToast(mActivity, R.string.change_definition_fail_video_is_play, ToastUtils.getToastUtils(), mActivity);
            return;
        }


        boolean reOpenTalk = false;
        // With intercom open, a close is queued with arg1 1 and an open is queued again after the
        // switch; mLiveIntercomStatus stays true throughout.
        if (mLiveIntercomStatus) {

            reOpenTalk = true;
            IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20533, 1, nowSelectIndex, mLiveIntercomResult));//关闭对讲
        } else {
            // With monitoring on, audio is muted for the switch and a DRIVE_COUNTDOWN one second
            // later toggles it back on.
            if (videoPlayHelper.getVolume()) {
                videoPlayHelper.opentCloseAudio2(false);
                monitorHandler.sendEmptyMessageDelayed(DRIVE_COUNTDOWN, 1000);
            }
        }


        // MAIN becomes SUB and SUB becomes MAIN. The pane is stopped and reopened with the new
        // type only if it is still playing.
        if (videoPlayHelper.getStreamType() != I8HVideoPlayHelper.StreamType.SUB_STREAM) {// 变为标清
            bean.setIcon(R.mipmap.function_sd);
            bean.setContext(R.string.definition_sd);
            if (videoPlayHelper.getPlayStatus() != SimpleVideoPlayHelper.playStatus.NO_PALY) {
                videoPlayHelper.stopVideo(false);
                videoPlayHelper.setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                openVideo(videoPlayHelper);
            }
        } else {//变为高清
            bean.setIcon(R.mipmap.function_hd);
            bean.setContext(R.string.definition_hd);
            if (videoPlayHelper.getPlayStatus() != SimpleVideoPlayHelper.playStatus.NO_PALY) {
                videoPlayHelper.stopVideo(false);
                videoPlayHelper.setStreamType(I8HVideoPlayHelper.StreamType.MAIN_STREAM);
                openVideo(videoPlayHelper);
            }
        }

        if (reOpenTalk) {
            int channelNO = videoPlayHelper.getChannel();
            // Whole devices talk on channel 0, channels on their own number.
            if (selectDeviceInfoBean.getChannelNO() == -1) channelNO = 0;
            StartVoiceCom voiceCom = new StartVoiceCom(selectDeviceInfoBean.getOperator(), channelNO, 2, StreamData.getInstance());
            IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20532, 0, 1, voiceCom));
        }


        AppCompatImageView clarityl = mFragmentI8hMediaPlayNvrLayoutBinding.clarityL;
        if (clarityl != null) {
            clarityl.setImageResource(videoPlayHelper.getStreamType() == I8HVideoPlayHelper.StreamType.SUB_STREAM ? R.mipmap.function_sd_w : R.mipmap.function_hd_w);
        }


        adapter.notifyDataSetChanged();
    }

    /**
     * Grid talk button. A close marks itself as user-initiated, queues the close and mutes channel
     * audio. An open remembers whether monitoring was on, mutes it, and queues a start. Status
     * flips as soon as the request is queued, before any reply arrives.
     */
    private void onClickTalk(OperationItemBean bean) {
        if (mLiveIntercomStatus) {
            isActivelyCloseIntercom = true;
            AppCompatImageView talkView = mFragmentI8hMediaPlayNvrLayoutBinding.talkL;
            if (talkView != null) {
                talkView.setImageResource(R.mipmap.function_talk_w);
            }
            bean.setIcon(R.mipmap.function_talk);
            IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20533, 0, nowSelectIndex, mLiveIntercomResult));//关闭对讲

            if (getSelectDeviceInfoBean().getChannelNO() != -1) {
                I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);
                if (videoPlayHelper != null) {
                    videoPlayHelper.opentCloseAudio2(false);
                }
            }
            mLiveIntercomStatus = false;

        } else {
            I8HVideoPlayHelper videoPlayHelper2 = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);

            if (videoPlayHelper2 != null) {
                if (videoPlayHelper2.isShowProgress()) {
                    AliyunRequestHelper.showToast(mActivity, R.string.data_get_please_wait, ToastUtils.getToastUtils(), mActivity);
                    return;
                }


                // Recorded so the close result knows whether to turn monitoring back on.
                if (videoPlayHelper2.getVolume()) {
                    isTurnOffIntercomMonitoring = true;
                } else {
                    isTurnOffIntercomMonitoring = false;
                }

                if (videoPlayHelper2.getVolume()) {
                    videoPlayHelper2.opentCloseAudio2(false);
                    adapter.getList().get(3).setIcon(R.mipmap.funtion_jianting);
                    AppCompatImageView monitorView = mFragmentI8hMediaPlayNvrLayoutBinding.monitorL;
                    if (monitorView != null) {
                        monitorView.setImageResource(R.mipmap.function_monitor_w);
                    }
                }

                int channelNO = videoPlayHelper2.getChannel();
                if (selectDeviceInfoBean.getChannelNO() == -1) channelNO = 0;
                bean.setIcon(R.mipmap.function_talk_close);
                AppCompatImageView talkView = mFragmentI8hMediaPlayNvrLayoutBinding.talkL;
                if (talkView != null) {
                    talkView.setImageResource(R.mipmap.function_talk_w_close);
                }


                StartVoiceCom voiceCom = new StartVoiceCom(selectDeviceInfoBean.getOperator(), channelNO, 2, StreamData.getInstance());
                IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20532, voiceCom));
                mLiveIntercomStatus = true;
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Landscape talk button. Unlike the grid path it checks intercom and microphone permission
     * itself and uses the openTalkBack and closeTalkBack helpers. Monitoring is closed before the
     * loading check, so a refused open still leaves audio muted.
     */
    private void onClickTale() {
        if (!I8HPermissionUtils.checkPermissionHasIntercom(getSelectDeviceInfoBean())) {
            return;
        }
        if (!((IpConnectionActivity) mActivity).checkAppPermission(true, android.Manifest.permission.RECORD_AUDIO)) {
            return;
        }
        if (mLiveIntercomStatus) {
            isActivelyCloseIntercom = true;
            closeTalkBack();

        } else {
            I8HVideoPlayHelper videoPlayHelper2 = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);

            if (videoPlayHelper2 == null) {
                return;
            }

            if (videoPlayHelper2.getVolume()) {
                isTurnOffIntercomMonitoring = true;
            } else {
                isTurnOffIntercomMonitoring = false;
            }
            closeMonitorStatus();
            if (videoPlayHelper2.isShowProgress()) {
                AliyunRequestHelper.showToast(mActivity, R.string.data_get_please_wait, ToastUtils.getToastUtils(), mActivity);
                return;
            }
            openTalkBack(videoPlayHelper2.getChannel());
        }
    }


    /**
     * PTZ controls show only outside full screen, with PTZ permission (channel -1 checked as 1)
     * and when the helper's size check allows them.
     */
    private void showHidePtz(Boolean fullscreen) {
        Boolean ptzshow;
        if (!fullscreen) {
            Boolean calculatePtzShow = i8HMediaPlayHelp.calculatePtzShow(mActivity);
            ptzshow = (I8HPermissionUtils.checkPermissionHasPTZ(selectDeviceInfoBean, selectDeviceInfoBean.getChannelNO() == -1 ? 1 : selectDeviceInfoBean.getChannelNO(), false) && calculatePtzShow);
        } else {
            ptzshow = false;
        }
        setShowPtz(ptzshow);


    }

    /**
     * Ignored while a session is marked open. Sets the talk icons, then queues a start on channel
     * 0 for whole devices or on index otherwise, and marks the session open.
     */
    private void openTalkBack(int index) {
        if (mLiveIntercomStatus) return;

        if (adapter != null && adapter.getList() != null) {
            adapter.getList().get(2).setIcon(R.mipmap.function_talk_close);
            adapter.notifyDataSetChanged();
        }
        AppCompatImageView talkView = mFragmentI8hMediaPlayNvrLayoutBinding.talkL;
        if (talkView != null) {
            talkView.setImageResource(R.mipmap.function_talk_w_close);
        }
        int currentIndex = index;
        if (selectDeviceInfoBean.getChannelNO() == -1) currentIndex = 0;

        StartVoiceCom voiceCom = new StartVoiceCom(selectDeviceInfoBean.getOperator(), currentIndex, 2, StreamData.getInstance());
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20532, voiceCom));
        mLiveIntercomStatus = true;
    }

    /**
     * Ignored when no session is marked open. Status is cleared before the close is queued, so
     * repeated calls send only one close. The close carries the pane index and the stored result
     * handle.
     */
    private void closeTalkBack() {
        if (!mLiveIntercomStatus) return;

        if (adapter != null && adapter.getList() != null) {
            adapter.getList().get(2).setIcon(R.mipmap.function_talk);
            adapter.notifyDataSetChanged();
        }
        AppCompatImageView talkView = mFragmentI8hMediaPlayNvrLayoutBinding.talkL;
        if (talkView != null) {
            talkView.setImageResource(R.mipmap.function_talk_w);
        }
        mLiveIntercomStatus = false;
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20533, 0, nowSelectIndex, mLiveIntercomResult));//关闭对讲
        if (getSelectDeviceInfoBean().getChannelNO() != -1) {
            I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);
            if (videoPlayHelper != null) {
                videoPlayHelper.opentCloseAudio2(false);
            }
        }
    }

    /**
     * Mutes only the selected pane, and only if its audio is on, then resets the monitor icons.
     * Panes other than the selected one are untouched.
     */
    private void closeMonitorStatus() {
        I8HVideoPlayHelper videoPlayHelper2 = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);
        if (videoPlayHelper2 != null) {
            if (videoPlayHelper2.getVolume()) {
                videoPlayHelper2.opentCloseAudio2(false);
                if (adapter != null && adapter.getList() != null) {
                    adapter.getList().get(3).setIcon(R.mipmap.funtion_jianting);
                    adapter.notifyDataSetChanged();
                }
                AppCompatImageView monitorView = mFragmentI8hMediaPlayNvrLayoutBinding.monitorL;
                if (monitorView != null) {
                    monitorView.setImageResource(R.mipmap.function_monitor_w);
                }
            }
        }
    }

    /**
     * If the pane is loading, the icons are only refreshed to its current audio state. Otherwise
     * audio is toggled and the icons follow. For NVR channels with intercom open, the grid shows
     * monitoring off whatever the audio state.
     */
    private void changMonitorStatus() {

        I8HVideoPlayHelper videoPlayHelper3 = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);
        if (videoPlayHelper3 == null) {
            return;
        }
        if (videoPlayHelper3.isShowProgress()) {
            AliyunRequestHelper.showToast(mActivity, R.string.data_get_please_wait, ToastUtils.getToastUtils(), mActivity);
            if (adapter != null && adapter.getList() != null) {
                if (getSelectDeviceInfoBean().getChannelNO() == -1) {
                    adapter.getList().get(3).setIcon(videoPlayHelper3.getVolume() ? R.mipmap.funtion_jianting_close : R.mipmap.funtion_jianting);
                } else {
                    if (mLiveIntercomStatus) {
                        adapter.getList().get(3).setIcon(R.mipmap.funtion_jianting);
                    } else {
                        adapter.getList().get(3).setIcon(videoPlayHelper3.getVolume() ? R.mipmap.funtion_jianting_close : R.mipmap.funtion_jianting);
                    }
                }

                adapter.notifyDataSetChanged();
            }
            AppCompatImageView monitorView = mFragmentI8hMediaPlayNvrLayoutBinding.monitorL;
            if (monitorView != null) {
                monitorView.setImageResource(videoPlayHelper3.getVolume() ? R.mipmap.function_monitor_w_close : R.mipmap.function_monitor_w);
            }
            return;
        }
        videoPlayHelper3.opentCloseAudio2(!videoPlayHelper3.getVolume());
        if (adapter != null && adapter.getList() != null) {
            if (getSelectDeviceInfoBean().getChannelNO() == -1) {
                adapter.getList().get(3).setIcon(videoPlayHelper3.getVolume() ? R.mipmap.funtion_jianting_close : R.mipmap.funtion_jianting);
            } else {
                if (mLiveIntercomStatus) {
                    adapter.getList().get(3).setIcon(R.mipmap.funtion_jianting);
                } else {
                    adapter.getList().get(3).setIcon(videoPlayHelper3.getVolume() ? R.mipmap.funtion_jianting_close : R.mipmap.funtion_jianting);
                }
            }
            adapter.notifyDataSetChanged();
        }

        AppCompatImageView monitorView = mFragmentI8hMediaPlayNvrLayoutBinding.monitorL;
        if (monitorView != null) {
            monitorView.setImageResource(videoPlayHelper3.getVolume() ? R.mipmap.function_monitor_w_close : R.mipmap.function_monitor_w);
        }
    }

    /**
     * Stopping is refused until recordTime reports the clip long enough. Starting does nothing if
     * the MP4 cannot be created. Icons change only after the helper succeeds.
     */
    private void toVideo(OperationItemBean bean, I8HVideoPlayHelper videoPlayHelper) {
        if (videoPlayHelper.getIsVideo()) {
            if (!videoPlayHelper.recordTime()) {
                AliyunRequestHelper.showToast(mActivity, R.string.recording_time_too_short, ToastUtils.getToastUtils(), mActivity);
                return;
            }
            videoPlayHelper.stopMP4();
            AliyunRequestHelper.showToast(mActivity, R.string.stop_video, ToastUtils.getToastUtils(), mActivity);
            bean.setIcon(R.mipmap.function_video);
            adapter.notifyDataSetChanged();
            if (mFragmentI8hMediaPlayNvrLayoutBinding == null) return;
            mFragmentI8hMediaPlayNvrLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);

        } else {
            boolean flag = videoPlayHelper.creatMP4();
            if (!flag) return;
            AliyunRequestHelper.showToast(mActivity, R.string.start_video, ToastUtils.getToastUtils(), mActivity);
            bean.setIcon(R.mipmap.function_video_close);
            adapter.notifyDataSetChanged();
            if (mFragmentI8hMediaPlayNvrLayoutBinding == null) return;
            mFragmentI8hMediaPlayNvrLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w_close);

        }


    }

    /**
     * full screen stretches the guideline to 100 % of the height and removes side margins. Leaving
     * it restores a fixed dp_382 guideline start and dp_8 margins. Pane zoom is reset either way.
     */
    private void fullScreenChange(boolean flag) {
        ((IpConnectionActivity) mActivity).changeStatusBar(flag);
        ((IpConnectionActivity) mActivity).screenCrientation(flag);
        setLandFunction(flag);

        // The landscape bar shown by setLandFunction hides itself five seconds later.
        if (flag) {
            setFullScreen(flag);
            messageHandler.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
            ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) getViewDataBinding().gl.getLayoutParams());
            layoutParams.guidePercent = 1F;
            layoutParams.guideBegin = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().gl.setLayoutParams(layoutParams);


            ViewGroup.MarginLayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) mFragmentI8hMediaPlayNvrLayoutBinding.mediaPlayCl.getLayoutParams();
            layoutParams2.leftMargin = 0;
            layoutParams2.rightMargin = 0;
            mFragmentI8hMediaPlayNvrLayoutBinding.mediaPlayCl.setLayoutParams(layoutParams2);


        } else {
            setFullScreen(flag);
            ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) getViewDataBinding().gl.getLayoutParams());
            layoutParams.guideBegin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_382);
            layoutParams.guidePercent = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().gl.setLayoutParams(layoutParams);

            ViewGroup.MarginLayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) mFragmentI8hMediaPlayNvrLayoutBinding.mediaPlayCl.getLayoutParams();
            layoutParams2.leftMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParams2.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            mFragmentI8hMediaPlayNvrLayoutBinding.mediaPlayCl.setLayoutParams(layoutParams2);

        }

        try {
            cleanAllScale();
        } catch (Exception e) {

        }
    }


    @Override
    public void onFastClick(View v) {
    }

    /**
     * Replaces the selected pane's device. Intercom, playback, recording and monitoring are
     * stopped before the new source opens, so nothing from the old source keeps running. Returns
     * the previous device, or null when no pane is selected.
     */
    public I8HDeviceInfo changeOpenDevice(I8HDeviceInfo info, boolean isMatching) {
        //1、获取当前的视频播放帮助类 停止之前的数据源
        //2、重置数据源 打开当前的视频
        //3、重置功能按钮状态
        I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);//1
        I8HDeviceInfo currentSelectChannel = null;
        if (videoPlayHelper != null) {
            if (isMatching) {
                videoPlayHelper.showTextureView();
            }

            currentSelectChannel = videoPlayHelper.getDeviceInfoBean();//1
            destoryLiveIntercomV2();
            videoPlayHelper.stopVideo2(true);
            stopRecord(videoPlayHelper);
            closeMonitorStatus();
            videoPlayHelper.setDeviceInfoBean(info);
            openVideo(videoPlayHelper);//2

            // The clarity icons follow the stream type the pane kept.
            sureDefinition(videoPlayHelper.getStreamType());
            setVideoHelpSmartRlue(getSmartRlue());
        }
        return currentSelectChannel;
    }

    /**
     * Returns "" when no pane is selected or the new device's channel equals the pane's. Otherwise
     * it returns the replaced device's key: the serial, or serial, FILE_NAME_INTERVAL and channel.
     * In single-pane mode the double-tap state is reset, because the remembered layout no longer
     * matches.
     */
    public String changePlaySrc(I8HDeviceInfo info) {
        if (isScreenSpilOneMove()) {
            i8HMediaPlayHelp.changeOneIndex(info);
        }

        I8HVideoPlayHelper preVideoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);//1

        if (preVideoPlayHelper == null)
            return "";
        if (preVideoPlayHelper.getChannel() == info.getChannelNO()) return "";
        I8HDeviceInfo currentopen = preVideoPlayHelper.getDeviceInfoBean();
        changeOpenDevice(info, false);
        setSelectDeviceInfoBean(info);

        if (nowScreenSpil == 1) {
            setDoubleClickSplitScreen(0);
        }


        if (currentopen.getChannelNO() == -1) {//返回关闭的前一个
            return currentopen.getSerialNo();
        } else {
            return currentopen.getSerialNo() + FileNameUtils.FILE_NAME_INTERVAL + currentopen.getChannelNO();
        }

    }


    /**
     * The previous pane, when index ≥ 0, is reset and loses its highlight padding, and the target
     * gains it. Selection and device change only when the target has a device, so tapping an empty
     * pane moves the highlight but not the selection.
     */
    private void changeSelectIndex(int nowSelectIndex, int index) {

        if (nowSelectIndex >= 0) {
            I8HVideoPlayHelper currentSelect = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);
            if (currentSelect != null) {
                resetHelperState(currentSelect);
                currentSelect.showHidePlayVideoRootPadding(false);
            }
        }


        I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(index);
        if (videoPlayHelper != null)
            videoPlayHelper.showHidePlayVideoRootPadding(true);
        I8HDeviceInfo deviceInfo = videoPlayHelper.getDeviceInfoBean();
        if (deviceInfo == null) return;
        setSelectDeviceInfoBean(deviceInfo);
        //多画面 更改index 显示透明度
        setNowSelectIndex(index);


    }


    /**
     * Schedules the next cover capture. With no cover file yet it captures after 1 s, otherwise
     * after 120 s. Nothing is scheduled without a selected device.
     */
    private void delayedScreenShot() {
        screenShotHandler.removeCallbacksAndMessages(null);
        if (selectDeviceInfoBean == null) {
            return;
        }
        //已有封面时延迟两分钟再截取
        screenShotHandler.sendEmptyMessageDelayed(0, TextUtils.isEmpty(FileNameUtils.containScreenShotCoverFileName(selectDeviceInfoBean.getSerialNo())) ? 1000 : 120 * 1000);
    }

    /**
     * Skipped entirely when nothing is selected. In that case no panes are inflated and later
     * binding calls in init fail inside its try block.
     */
    private void initPreview() {
        if (getSelectDeviceInfoBean() != null) {
            getViewDataBinding().title.setImRightShow(R.mipmap.item_set_online);
            getViewDataBinding().title.setInit(getTitleName(selectDeviceInfoBean), this);
            initVideo();
            if (adapter != null && adapter.getList() != null && adapter.getList().size() >= 9) {
                adapter.getList().get(8).setIcon(getSmartRlue() ? R.mipmap.smart_show : R.mipmap.smart_hide);
                adapter.notifyDataSetChanged();

            }
        }

    }


    /**
     * Whole devices show their name. Channels show "CH" plus a two-digit number: 3 gives "CH03"
     * and 12 gives "CH12". Null gives the generic device-name string.
     */
    private String getTitleName(I8HDeviceInfo info) {
        String titlename = mActivity.getResources().getString(R.string.device_name);
        if (info == null) {
            titlename = mActivity.getResources().getString(R.string.device_name);
        } else if (info.getChannelNO() == -1) {
            titlename = info.getDeviceName();
        } else {
            try {
                titlename = "CH" + (info.getChannelNO() > 9 ? info.getChannelNO() : ("0" + info.getChannelNO()));
            } catch (Exception e) {

            }
        }

        return titlename;
    }


    private void openVideo(I8HVideoPlayHelper videoPlayHelper) {
        //显示预览
        if (videoPlayHelper.getDeviceInfoBean() != null) {
            // Starts at once for whole devices, for channel 1 on either stream, and for other
            // channels once a real-play id is set. Anything else shows a progress bar until the
            // NVR open result starts it. Panes without a device are ignored.
            if (videoPlayHelper.getDeviceInfoBean().getChannelNO() == -1 || (videoPlayHelper.getDeviceInfoBean().getChannelNO() == 1 && videoPlayHelper.getStreamType() == I8HVideoPlayHelper.StreamType.SUB_STREAM) || videoPlayHelper.getDeviceInfoBean().getChannelNO() == 1 && videoPlayHelper.getStreamType() == I8HVideoPlayHelper.StreamType.MAIN_STREAM || (videoPlayHelper.getDeviceInfoBean().getChannelNO() != 1 && videoPlayHelper.getRealPlayId() != 0)) {
                videoPlayHelper.startVideo();
            } else {
                videoPlayHelper.showProgressbar();
            }
        }

    }

    private void setVideoConfiguration() {

        // Creates all sixteen helpers with the application context and binds each to its layout,
        // in key order 0 to 15, whatever the current pane count.
        for (int index = 0; index < 16; index++) {
            I8hPlayLayout i8hPlayLayout = null;
            switch (index) {
                case 0:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo1;
                    break;
                case 1:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo2;
                    break;
                case 2:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo3;
                    break;
                case 3:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo4;
                    break;
                case 4:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo5;
                    break;
                case 5:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo6;
                    break;
                case 6:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo7;
                    break;
                case 7:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo8;
                    break;
                case 8:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo9;
                    break;
                case 9:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo10;
                    break;
                case 10:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo11;
                    break;
                case 11:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo12;
                    break;
                case 12:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo13;
                    break;
                case 13:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo14;
                    break;
                case 14:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo15;
                    break;
                case 15:
                    i8hPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo16;
                    break;

            }

            I8HVideoPlayHelper videoPlayHelper = new I8HVideoPlayHelper(AApplication.getInstance());
            videoPlayHelper.setPlayStatusListener(this);
            videoPlayHelper.setChannelVideoChang(this);
            videoPlayHelper.setTextureView(i8hPlayLayout);
            videoHelperMap.put(index, videoPlayHelper);
        }

    }


    public int getNowSelectIndex() {
        return nowSelectIndex;
    }

    public void setNowSelectIndex(int nowSelectIndex) {
        // Monitoring and intercom are closed while nowSelectIndex still points at the old pane,
        // because both act on the selected pane.
        closeMonitorStatus();
        closeTalkBack();
        this.nowSelectIndex = nowSelectIndex;
        if (selectDeviceInfoBean.getChannelNO() == -1) {
            updataSmartStatus();
        }
        updataFunctionStatus(nowSelectIndex);
    }

    /**
     * Brings every function icon in line with the pane at this index. It stops early when the
     * pane, binding or grid is missing, or when the grid has fewer than nine items.
     */
    private void updataFunctionStatus(int nowSelectIndex) {
        I8HVideoPlayHelper videoPlayHelper = ((I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex));
        if (videoPlayHelper == null) return;

        if (mFragmentI8hMediaPlayNvrLayoutBinding == null) return;

        if (adapter == null) return;
        if (adapter.getList() == null) return;
        if (adapter.getList().size() < 9) return;
        AppCompatImageView talkl = mFragmentI8hMediaPlayNvrLayoutBinding.talkL;
        if (talkl != null) {
            talkl.setImageResource(mLiveIntercomStatus ? R.mipmap.function_talk_w_close : R.mipmap.function_talk_w);
        }
        AppCompatImageView monitorl = mFragmentI8hMediaPlayNvrLayoutBinding.monitorL;
        if (monitorl != null) {
            monitorl.setImageResource(videoPlayHelper.getVolume() ? R.mipmap.function_monitor_w_close : R.mipmap.function_monitor_w);
        }
        AppCompatImageView clarityl = mFragmentI8hMediaPlayNvrLayoutBinding.clarityL;
        if (clarityl != null) {
            clarityl.setImageResource(videoPlayHelper.getStreamType() == I8HVideoPlayHelper.StreamType.SUB_STREAM ? R.mipmap.function_sd_w : R.mipmap.function_hd_w);
        }
        AppCompatImageView videol = mFragmentI8hMediaPlayNvrLayoutBinding.videoL;
        if (videol != null) {
            videol.setImageResource(videoPlayHelper.getIsVideo() ? R.mipmap.function_video_w_close : R.mipmap.function_video_w);
        }

        adapter.getList().get(1).setIcon(videoPlayHelper.getIsVideo() ? R.mipmap.function_video_close : R.mipmap.function_video);
        adapter.getList().get(2).setIcon(mLiveIntercomStatus ? R.mipmap.function_talk_close : R.mipmap.function_talk);
        if (getSelectDeviceInfoBean().getChannelNO() == -1) {
            adapter.getList().get(3).setIcon(videoPlayHelper.getVolume() ? R.mipmap.funtion_jianting_close : R.mipmap.funtion_jianting);
        } else {
            if (mLiveIntercomStatus) {
                adapter.getList().get(3).setIcon(R.mipmap.funtion_jianting);
            } else {
                adapter.getList().get(3).setIcon(videoPlayHelper.getVolume() ? R.mipmap.funtion_jianting_close : R.mipmap.funtion_jianting);
            }
        }


        adapter.getList().get(4).setIcon(videoPlayHelper.getStreamType() == I8HVideoPlayHelper.StreamType.SUB_STREAM ? R.mipmap.function_sd : R.mipmap.function_hd);
        adapter.getList().get(4).setContext(videoPlayHelper.getStreamType() == I8HVideoPlayHelper.StreamType.SUB_STREAM ? R.string.definition_sd : R.string.definition_hd);
        adapter.notifyDataSetChanged();


    }

    /**
     * Clears zoom on every pane layout.
     */
    private void cleanAllScale() {
        Iterator iterator = videoHelperMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ((I8HVideoPlayHelper) entry.getValue()).getPlayLayout().clearScale();
        }
    }

    public int getNowScreenSpil() {
        return nowScreenSpil;
    }

    public void setNowScreenSpil(int nowScreenSpil) {
        this.nowScreenSpil = nowScreenSpil;
    }

    public void setSingleScreen() {
        setSingleScreen(true);
    }

    /**
     * Collapses to the selected pane and pauses and hides all others. A double tap (true) also
     * remembers the current count and marks state 2. The layout changes only when the selected
     * pane exists.
     */
    public void setSingleScreen(Boolean isDoubleScreen) {
        if (isDoubleScreen) {
            setDoubleClickSplitScreen(2);
            lastScreenSpil = getNowScreenSpil();//记录上一次打开的多画面布局
        }
        if (videoHelperMap.get(getNowSelectIndex()) != null) {
            screenSpilChange(1, getNowSelectIndex());
        }
        Iterator iterator = videoHelperMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if ((int) entry.getKey() != nowSelectIndex) {
                ((I8HVideoPlayHelper) entry.getValue()).showHide(false);
                ((I8HVideoPlayHelper) entry.getValue()).pause();
            }
        }
    }


    public void setRestoreSingleScreen() {
        // State 1 and the remembered count are applied first. checkDeviceIsOpen then decides
        // whether the other panes can simply resume.
        setDoubleClickSplitScreen(1);
        setNowScreenSpil(lastScreenSpil);//切换回上一次的多画面布局

        I8HVideoPlayHelper videoPlayHelper = ((I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex));
        if (videoPlayHelper != null) {
            screenSpilChange(getNowScreenSpil());
        }
        int i = checkDeviceIsOpen(videoPlayHelper.getDeviceInfoBean());


        // No duplicate: the first (count − 1) panes other than the selected one are shown again
        // and resumed, or show no-permission. Example: count 4, selected pane 2 restores panes 0,
        // 1 and 3.
        if (i == -1) {//未重复打开 恢复其他窗口
            Iterator iterator = videoHelperMap.entrySet().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if ((int) entry.getKey() == nowSelectIndex) {
                    cleanAllScale();
                } else if ((int) entry.getKey() != nowSelectIndex) {
                    if (index < nowScreenSpil - 1) {
                        index += 1;
                        ((I8HVideoPlayHelper) entry.getValue()).showHide(true);
                        boolean flag = isIotIdHasPreviewPermission(((I8HVideoPlayHelper) entry.getValue()).getDeviceInfoBean());
                        if (flag) {
                            ((I8HVideoPlayHelper) entry.getValue()).onResume();
                        } else {
                            ((I8HVideoPlayHelper) entry.getValue()).showNoPermission();
                        }
                    }
                }
            }
        } else {//相同
            // Duplicate: the panes saved by recordLast4SceenIotid are reopened by key, the saved
            // map is cleared, and selection moves to pane 0. With no saved panes nothing is
            // reopened.
            HashMap<Integer, String> indexList = getLastIndexIotid();
            if (indexList.size() > 0) {
                videoPlayHelper.pause();
                for (Map.Entry<Integer, String> entry : indexList.entrySet()) {
                    I8HDeviceInfo deviceInfo = i8HMediaPlayHelp.getDeviceInfo(entry.getValue());
                    if (deviceInfo != null) {
                        startVideo(entry.getKey(), deviceInfo);
                    }
                }
                setLastIndexIotid(new HashMap<Integer, String>());
                changeSelectIndex(getNowSelectIndex(), 0);//替换第一个
            }

        }


    }

    /**
     * Returns the key of another pane showing the same device, or -1. A whole device (channel -1)
     * matches by serial number, a channel by channel number. The selected pane and empty panes are
     * skipped, and a null device always gives -1.
     */
    public int checkDeviceIsOpen(I8HDeviceInfo deviceInfo) {
        Iterator iterator = videoHelperMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();


            if (((I8HVideoPlayHelper) entry.getValue()).getDeviceInfoBean() != null && deviceInfo != null) {
                if ((int) entry.getKey() != getNowSelectIndex() && (deviceInfo.getChannelNO() == -1 && ((I8HVideoPlayHelper) entry.getValue()).getDeviceInfoBean().getSerialNo().equals(deviceInfo.getSerialNo()) || (deviceInfo.getChannelNO() != -1 && ((I8HVideoPlayHelper) entry.getValue()).getDeviceInfoBean().getChannelNO() == deviceInfo.getChannelNO()))) {
                    return (int) entry.getKey();
                }
            }
        }
        return -1;
    }

    public boolean isNRVPlayReady() {
        return NRVPlayReady;
    }

    public void setNRVPlayReady(boolean NRVPlayReady) {
        this.NRVPlayReady = NRVPlayReady;
    }

    @Override
    public void changePlayStatus(String iotId, SimpleVideoPlayHelper.playStatus status) {

    }

    public boolean isScreenSpilOneMove() {
        return screenSpilOneMove;
    }

    public void setScreenSpilOneMove(boolean screenSpilOneMove) {
        this.screenSpilOneMove = screenSpilOneMove;
    }

    public I8HDeviceInfo getSelectDeviceInfoBean() {
        return selectDeviceInfoBean;
    }

    /**
     * A null device is ignored. PTZ controls are hidden without permission (channel -1 checked as
     * 1). Once a binding exists, the title switches to the device's name or channel label.
     */
    public void setSelectDeviceInfoBean(I8HDeviceInfo info) {
        if (info == null) return;

        this.selectDeviceInfoBean = info;

        if (!I8HPermissionUtils.checkPermissionHasPTZ(selectDeviceInfoBean, selectDeviceInfoBean.getChannelNO() == -1 ? 1 : selectDeviceInfoBean.getChannelNO(), false)) {
            setShowPtz(false);
            setShowPtz2(false);
        } else {
            setShowPtz(i8HMediaPlayHelp.calculatePtzShow(mActivity) ? true : false);
            setShowPtz2(true);
        }

        if (getViewDataBinding() != null && getViewDataBinding().title != null) {
            getViewDataBinding().title.setImRightShow(R.mipmap.item_set_online);
            getViewDataBinding().title.setInit(getTitleName(info), this);
        }

    }

    /**
     * Applies the smart flag and overlay to the selected pane only, then syncs the grid icon.
     */
    private void setVideoHelpSmartRlue(boolean isSmart) {
        I8HVideoPlayHelper videoPlayHelper = ((I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex));
        if (videoPlayHelper != null) {

            videoPlayHelper.setSmartRuleFlag(isSmart);
            if (isSmart) {
                videoPlayHelper.showSmartView();
            } else {
                videoPlayHelper.hideSmartView();
            }
        }
        updataSmartStatus();
    }

    public void removePtzFragment() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment instanceof I8hPtzControlFragment) {
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    public void updataSmartStatus() {
        if (adapter != null && adapter.getList() != null && adapter.getList().size() >= 9) {
            adapter.getList().get(8).setIcon(getSmartRlue() ? R.mipmap.smart_show : R.mipmap.smart_hide);
            adapter.notifyDataSetChanged();

        }
    }

    public void setFullScreen(Boolean fullScreen) {
        if (this.fullScreen != null) {

            // PTZ visibility is recomputed before the flag changes, since PTZ is always hidden in
            // full screen.
            showHidePtz(fullScreen);
            this.fullScreen.set(fullScreen);
            this.fullScreen.notifyChange();
        }
    }

    /**
     * Reads the per-serial preference under "smartrule_0_" plus the serial number. Returns false
     * when no pane or device is selected.
     */
    private boolean getSmartRlue() {
        boolean flag = false;

        I8HVideoPlayHelper videoPlayHelper = ((I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex));

        if (videoPlayHelper != null && videoPlayHelper.getDeviceInfoBean() != null) {

            String key = "smartrule_0_" + videoPlayHelper.getDeviceInfoBean().getSerialNo();
            flag = SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, key);
        }

        return flag;
    }

    public void setLandFunction(Boolean landfunction) {
        if (this.landfunction != null) {
            this.landfunction.set(landfunction);
            this.landfunction.notifyChange();
            setOneSpil();
        }
    }

    /**
     * True only for a pane count of 1.
     */
    public void setOneSpil() {
        if (this.oneSpil != null) {
            this.oneSpil.set(getNowScreenSpil() == 1 ? true : false);
            this.oneSpil.notifyChange();
        }
    }

    public void setShowPtz(Boolean show) {
        if (this.showPtz != null) {
            this.showPtz.set(show);
            this.showPtz.notifyChange();
        }
    }

    public void setShowPtz2(Boolean show) {
        if (this.showPtz2 != null) {
            this.showPtz2.set(show);
            this.showPtz2.notifyChange();
        }
    }

    public void setShowShot(Boolean show) {
        if (this.showShot != null) {
            this.showShot.set(show);
            this.showShot.notifyChange();
        }
    }

    /**
     * Closes intercom only if a session is marked open.
     */
    private void destoryLiveIntercomV2() {
        if (mLiveIntercomStatus) {
            closeTalkBack();
        }
    }

    @Override
    public void changeChannelVideo(int index, long streamType, boolean isUpData) {
    }

    /**
     * Switches to the main or sub stream by restarting the selected pane, but only while it is
     * playing.
     */
    private void switchStream(boolean isMainStream) {
        I8HVideoPlayHelper videoPlayHelper = (I8HVideoPlayHelper) videoHelperMap.get(nowSelectIndex);
        if (videoPlayHelper.getPlayStatus() != SimpleVideoPlayHelper.playStatus.NO_PALY) {
            videoPlayHelper.stopVideo(false);
            videoPlayHelper.setStreamType(isMainStream ? I8HVideoPlayHelper.StreamType.MAIN_STREAM : I8HVideoPlayHelper.StreamType.SUB_STREAM);
            openVideo(videoPlayHelper);
        }
    }

    /**
     * Updates the grid and landscape clarity icons for the given stream type without touching the
     * stream.
     */
    private void sureDefinition(I8HVideoPlayHelper.StreamType streamType) {
        if (adapter != null && adapter.getList() != null) {
            adapter.getList().get(4).setIcon(streamType == I8HVideoPlayHelper.StreamType.SUB_STREAM ? R.mipmap.function_sd : R.mipmap.function_hd);
            adapter.getList().get(4).setContext(streamType == I8HVideoPlayHelper.StreamType.SUB_STREAM ? R.string.definition_sd : R.string.definition_hd);
            adapter.notifyDataSetChanged();
        }
        AppCompatImageView clarityl = mFragmentI8hMediaPlayNvrLayoutBinding.clarityL;
        if (clarityl != null) {
            clarityl.setImageResource(streamType == I8HVideoPlayHelper.StreamType.SUB_STREAM ? R.mipmap.function_sd_w : R.mipmap.function_hd_w);
        }
    }

}
