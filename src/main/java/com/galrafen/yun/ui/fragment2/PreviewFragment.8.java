package com.galrafen.yun.ui.fragment2;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iotx.linkvisual.media.audio.AudioParams;
import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomError;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomMode;
import com.aliyun.iotx.linkvisual.media.liveintercom.listener.ILVLiveIntercomListener;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.databinding.MediaPlayNewLayoutBinding;
import com.galrafen.yun.databinding.PreviewLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.ShareFileUtils;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.NewMediaPlayLayout;
import com.galrafen.yun.view.PlayView.VideoPlayHelper;
import com.galrafen.yun.view.RemoteControlView;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.PreviewFragmentHelp;
import com.galrafen.yun.viewmodel.PreviewViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Preview screen with up to 16 video views in a grid, plus talkback, broadcast, PTZ and stream
 * controls for the selected view.
 */
public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener, View.OnTouchListener, StandardTypeSelectFragment.SelectResult {
    //直播视图对象
    private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;
    //存储视频对象
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();
    //记录当前对讲状态
    private IntercomStatus mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
    //当前选中播放视图下标
    private int nowSelectIndex = 0;
    //对讲模块
    private LVLiveIntercom mLiveIntercomV2;

    private PreviewFragmentHelp previewFragmentHelp;
    /**
     * True when the view's sound was off before talkback recording started.
     */
    private boolean isTurnOffIntercomMonitoring = false;
    /**
     * Set when this class closes the intercom itself after an error.
     */
    private boolean isActivelyCloseIntercom = false;


    /**
     * Precondition: a helper must already be stored under index; otherwise this throws
     * NullPointerException.
     */
    private void prepareVideo(int index) {
        VideoPlayHelper videoHelper = videoMap.get(index);
        if (videoHelper == null) {
            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        }
        videoHelper.videoPrepare();
    }

    /**
     * 初始化语音对讲
     */
    private LVLiveIntercom initVoiceIntercom(String realSourceId) {
        LVLiveIntercom mLiveIntercomV2 = new LVLiveIntercom(SeeApplication.getMyApplication(), AudioParams.AUDIOPARAM_MONO_8K_G711A);
        mLiveIntercomV2.setLiveIntercomMode(LVLiveIntercomMode.DoubleTalk);
        mLiveIntercomV2.setGainLevel(3);
        ILVLiveIntercomListener liveIntercomLister = new ILVLiveIntercomListener() {
            @Override
            public void onTalkReady() {
                com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(mActivity, R.string.please_start_talking, ToastUtils.getToastUtils(), mActivity);
            }

            @Override
            public void onRecorderStart() {
                VideoPlayHelper voiceHelp = (VideoPlayHelper) AppHelper.getFragmentMapValue(PreviewFragment.this, videoMap);
                if (voiceHelp != null) {
                    // Remembers whether the view's sound was already off before recording began,
                    // so the later restore can tell what to return to.
                    isTurnOffIntercomMonitoring = !voiceHelp.getVolume();
                    closeMonitorFunction(voiceHelp);
                    updataMonitorStatus(voiceHelp);
                }
            }

            @Override
            public void onRecorderEnd() {
            }

            @Override
            public void onRecorderVolume(int i) {

            }

            @Override
            public void onError(LVLiveIntercomError e) {
                e.getLocalizedMessage();
                // Message depends on the mode in mLiveIntercomStatus: broadcast or talkback; shown
                // for 3000 ms.
                ToastUtils.getToastUtils().showToast(mActivity, mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_BROADCAST ? mActivity.getResources().getString(R.string.broadcast_open_error) : mActivity.getResources().getString(R.string.talkback_open_error), 3000);
                VideoPlayHelper videoHelper = videoMap.get(nowSelectIndex);
                // Cleanup runs only while a session is open and the selected view exists; an error
                // in the closed state only shows the toast.
                if (videoHelper != null && mLiveIntercomStatus != IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
                    // Set before closeTalkBack so the close is marked as one this class started.
                    isActivelyCloseIntercom = true;
                    closeTalkBack();
                    turnOnAudioForTalkbackOff();
                }
            }
        };
        mLiveIntercomV2.setLiveIntercomListener(liveIntercomLister);
        return mLiveIntercomV2;
    }

    /**
     * 开启对讲模式
     */
    private void openTalkBack() {
        if (mLiveIntercomV2 == null) {
            // Created lazily and reused for later sessions; the selected view must exist here, or
            // the iotId lookup throws.
            mLiveIntercomV2 = initVoiceIntercom(videoMap.get(nowSelectIndex).getIotid());
        }
        // Starts only from the closed state, so a second call while intercom or broadcast is open
        // does nothing.
        if (mLiveIntercomV2 != null && mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
            getViewDataBinding().talk.setIcon(R.mipmap.function_talk_close);
            mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w_close);
            // Status is set before start so that onError, which reads it to choose its message,
            // sees the mode being opened.
            mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM;
            mLiveIntercomV2.start(videoMap.get(nowSelectIndex).getIotid());
        }
    }

    /**
     * 开启广播模式
     */
    private void openTalkBack2(DeviceInfoBean selectDeviceBean) {
        if (mLiveIntercomV2 == null) {
            mLiveIntercomV2 = initVoiceIntercom(videoMap.get(nowSelectIndex).getIotid());
        }
        if (mLiveIntercomV2 != null && mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
            getViewDataBinding().intercomRadio.setIcon(R.mipmap.funtion_broadcast_close);
            mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_OPEN_BROADCAST;
            // Broadcast goes to the chosen device when one is given, otherwise to the device of
            // the selected view.
            if (null != selectDeviceBean) {
                mLiveIntercomV2.start(selectDeviceBean.getDeviceId());
            } else {
                mLiveIntercomV2.start(videoMap.get(nowSelectIndex).getIotid());
            }
        }
    }


    /**
     * 保存各画面的iotId
     */
    private void recordLast4SceenIotid() {
        HashMap<Integer, String> saveIotIdMap = new HashMap<>();
        // One entry per view, keyed by view index; a null helper here would throw.
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            saveIotIdMap.put(entry.getKey(), entry.getValue().getIotid());
        }
        setLastIndexIotid(saveIotIdMap);
    }

    private void release() {
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            VideoPlayHelper videoHelper = entry.getValue();
            if (videoHelper != null) {
                // Recording is stopped before the player stops, then the map is cleared, so later
                // lookups return null.
                if (videoHelper.isRecordFlag()) {
                    stopRecord(videoHelper);
                }
                videoHelper.hideSmartView();
                videoHelper.stop();
                videoHelper.release();
            }
        }
        videoMap.clear();
    }

    // 延迟发送停止指令,重复调用时只保留最后一次
    private void sendStopCmd() {
        // Clears every pending message on h, so repeated calls within 300 ms leave only the last
        // one, which fires 300 ms after it.
        h.removeCallbacksAndMessages(null);
        h.sendEmptyMessageDelayed(0, 300);
    }

    /**
     * Bound to the main looper, so the delayed stop always reaches onRemoteListener on the UI
     * thread.
     */
    private Handler h = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onRemoteListener(100, 0, 0);
        }
    };

    /**
     * 设置宫格的播放视图
     */
    private void setVideoConfiguration() {
        // Builds all 16 slots up front: key i uses layout mediaplaylayoutvideo(i+1), e.g. key 0
        // maps to mediaplaylayoutvideo1; every later lookup by index relies on these keys.
        for (int i = 0; i < 16; i++) {
            NewMediaPlayLayout mediaPlayLayout = null;
            switch (i) {
                case 0:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo1;
                    break;
                case 1:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo2;
                    break;
                case 2:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo3;
                    break;
                case 3:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo4;
                    break;
                case 4:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo5;
                    break;
                case 5:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo6;
                    break;
                case 6:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo7;
                    break;
                case 7:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo8;
                    break;
                case 8:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo9;
                    break;
                case 9:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo10;
                    break;
                case 10:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo11;
                    break;
                case 11:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo12;
                    break;
                case 12:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo13;
                    break;
                case 13:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo14;
                    break;
                case 14:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo15;
                    break;
                case 15:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo16;
                    break;
            }
            VideoPlayHelper videoHelper = new VideoPlayHelper(AApplication.getInstance());
            videoHelper.setPlayStatusListener(this);
            videoHelper.setScreenListener(this);
            videoHelper.setTextureView(mediaPlayLayout);
            videoHelper.setFromType(0);
            videoMap.put(i, videoHelper);
            // The helper is put in the map first because prepareVideo looks it up and throws if it
            // is missing.
            prepareVideo(i);
        }
    }

    /**
     * 设置当前智能规则开关状态
     */
    private void setVideoHelpSmartRlue(boolean smartRuleFlag) {
        if (getSelectDeviceInfoBean() != null) {
            //单通道
            if (TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId())) {
                VideoPlayHelper videoHelper = videoMap.get(nowSelectIndex);
                if (videoHelper != null) {
                    videoHelper.setSmartRuleFlag(smartRuleFlag);
                }
            } else { //多通道
                for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                    if (entry.getValue() != null) {
                        entry.getValue().setSmartRuleFlag(smartRuleFlag);
                    }
                }
            }
        }
    }

    /**
     * 保存当前设备的智能规则开关状态
     */
    private void setSmartRlue(boolean smartRuleFlag) {
        VideoPlayHelper videoHelper = videoMap.get(nowSelectIndex);
        if (videoHelper != null && videoHelper.getDeviceInfoBean() != null) {
            boolean isSingle = TextUtils.isEmpty(videoHelper.getDeviceInfoBean().getFatherDeviceId());
            DeviceInfoBean deviceInfoBean = videoHelper.getDeviceInfoBean();
            // Channels of a multi-channel device store under the parent id, so they share one
            // setting, e.g. user 7 with parent "abc" gives key "smartrule_7_abc".
            String deviceId = isSingle ? deviceInfoBean.getDeviceId() : deviceInfoBean.getFatherDeviceId();
            SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,
                    "smartrule_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + deviceId, smartRuleFlag);
        }
    }

    /**
     * 从文件直接发送图片文件
     */
    private void shareImgFile(String filePath) {
        // From Android 10 (API 29) the file goes through the copy-based share call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ShareFileUtils.shareFileToCopy(mActivity, filePath, ShareFileUtils.FileType.FILE_IMAGE);
        } else {
            ShareFileUtils.shareFile(mActivity, filePath, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }

    private String screenShotCruise(int index) {
        String fileAbPatn = "";
        try {
            // Captures the selected view; index only feeds the file name. Returns "" when the view
            // is not in PREPARE_PLAY, the capture fails, or anything throws, including a missing
            // view or device.
            VideoPlayHelper videoHelper = videoMap.get(nowSelectIndex);
            if (videoHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                String deviceId;
                if (TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId())) {
                    deviceId = getSelectDeviceInfoBean().getDeviceId();
                } else {
                    deviceId = getSelectDeviceInfoBean().getFatherDeviceId();
                }
                String filePath = FileNameUtils.creatScreenShotCruiseFileName(UserInfoController.getInstance().getUserInfoBean().getUserId(), deviceId, index);
                boolean isSuccess = videoHelper.screenShot(new File(filePath));
                fileAbPatn = isSuccess ? filePath : "";
            }
        } catch (Exception e) {
            return fileAbPatn;
        }
        return fileAbPatn;
    }

    /**
     * 显示图片标记
     */
    private void showImgTag(int tag, VideoPlayHelper videoHelper) {
        previewFragmentHelp.showImgTag(tag, videoHelper);
    }

    private void showHidePtz(Boolean hide) {
        // A true hide always hides the PTZ panel; otherwise visibility is computed from the
        // activity.
        setShowPtz(hide.booleanValue() ? Boolean.FALSE : previewFragmentHelp.calculatePtzShow(mActivity));
    }

    private void stopAllRecord() {
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            if (entry.getValue() != null) {
                stopRecord(entry.getValue());
            }
        }
    }

    /**
     * 请求设备强制发送I帧
     */
    private void sendForcedIFrame() {
        try {
            // A multi-channel device outside single-screen layout gets one request to the parent
            // listing every channel; otherwise each WIFI view gets its own request with channel 1.
            if (!TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId()) && getNowScreenSpil() != 1) {
                //多通道设备一次发送所有通道
                ArrayList<Integer> channelList = new ArrayList<>();
                ArrayList<Integer> streamTypeList = new ArrayList<>();
                for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                    VideoPlayHelper videoHelper = entry.getValue();
                    if (videoHelper.getDeviceInfoBean() != null) {
                        channelList.add(videoHelper.getDeviceInfoBean().getChannelNo());
                        // Stream type code here is 1 for the minor stream and 0 otherwise.
                        streamTypeList.add(videoHelper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR ? 1 : 0);
                    }
                }
                JSONObject jsonObject = new JSONObject();
                Gson gson = new Gson();
                // The lists go in as JSON text, so "Channel" holds a string such as "[1,2]", not a
                // JSON array.
                String channelJson = gson.toJson(channelList);
                String streamTypeJson = gson.toJson(streamTypeList);
                jsonObject.put("Channel", channelJson);
                jsonObject.put("StreamType", streamTypeJson);
                jsonObject.put("ControlType", 0);
                baseViewModel.sendForcedIFrame(getSelectDeviceInfoBean().getFatherDeviceId(), jsonObject);
            } else {
                for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                    ArrayList<Integer> channelList = new ArrayList<>();
                    channelList.add(1);
                    ArrayList<Integer> streamTypeList = new ArrayList<>();
                    VideoPlayHelper videoHelper = entry.getValue();
                    // Views without a device, or whose device is not WIFI, send nothing.
                    if (videoHelper.getDeviceInfoBean() != null && DevicePkTypeUtil.isWIFI(videoHelper.getDeviceInfoBean())) {
                        streamTypeList.add(videoHelper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR ? 1 : 0);
                        JSONObject jsonObject = new JSONObject();
                        Gson gson = new Gson();
                        String channelJson = gson.toJson(channelList);
                        String streamTypeJson = gson.toJson(streamTypeList);
                        jsonObject.put("Channel", channelJson);
                        jsonObject.put("StreamType", streamTypeJson);
                        jsonObject.put("ControlType", 0);
                        baseViewModel.sendForcedIFrame(videoHelper.getDeviceInfoBean().getDeviceId(), jsonObject);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 切换当前画面的码流
     */
    private void switchStream(LVStreamType streamType) {
        VideoPlayHelper videoHelper = videoMap.get(nowSelectIndex);
        // Only acts when the selected view has something playing.
        if (videoHelper.getPlayStatus() != VideoPlayHelper.PlayStatus.NO_PALY) {
            if (videoHelper.isRecordFlag()) {
                stopRecord(videoHelper);
            }
            // Keeps the last frame on screen while the player restarts on the new stream.
            videoHelper.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_KEEP_LAST_FRAME);
            videoHelper.stop();
            videoHelper.setInitiativeStream(streamType);
            videoHelper.startVideo();
            String deviceId = videoHelper.getDeviceInfoBean().getDeviceId();
            SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME,
                    "stream_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + deviceId,
                    streamType == LVStreamType.LV_STREAM_TYPE_MINOR ? 0 : 1);
            // After the restart, asks the devices to send an I-frame.
            sendForcedIFrame();
        }
    }

    /**
     * CLOSE means neither talkback nor broadcast is running; only from CLOSE can a new session
     * start.
     */
    public enum IntercomStatus {
        LIVEINTERCOMSTATUS_CLOSE,
        LIVEINTERCOMSTATUS_OPEN_INTERCOM,
        LIVEINTERCOMSTATUS_OPEN_BROADCAST
    }

}
