package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;
import androidx.databinding.ObservableField;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.PreviewLayoutBinding;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.PlayView.VideoPlayHelper;
import com.galrafen.yun.view.RemoteControlView;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.PreviewFragmentHelp;
import com.galrafen.yun.viewmodel.PreviewViewModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Preview screen that plays one VideoPlayHelper per split-screen slot and handles paging between
 * devices and remote PTZ control.
 */
public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener, View.OnTouchListener, StandardTypeSelectFragment.SelectResult {


    //每个id对应的播放器模型
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();
    //分屏数
    private int lastScreenSpil = -1;
    //  云台速度
    private int mSpeed = 5;
    private ObservableField<Boolean> fullScreen;
    private PreviewFragmentHelp previewFragmentHelp;
    //预览时选中播放的设备下标
    private int nowSelectIndex = 0;

    private long mLastMoveTime;
    private long moveTimeInterval = 1000;

    /**
     * Calls arriving within moveTimeInterval (1000 ms) of the last accepted call are refused. The
     * timestamp is stored before the prepare check, so a call refused for not being prepared still
     * starts a new wait.
     */
    @Override
    public void moveVideo(boolean hasNext) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - mLastMoveTime < moveTimeInterval) {
            com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(mActivity, R.string.video_move_wait, ToastUtils.getToastUtils(), mActivity);
            return;
        }
        mLastMoveTime = nowTime;
        if (!checkPlayIsPrePare()) {
            com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(mActivity, R.string.video_prepare_wait, ToastUtils.getToastUtils(), mActivity);
            return;
        }
        // No paging when the split already covers every available device, for example 4 slots and
        // 3 devices.
        if (getNowScreenSpil() >= previewFragmentHelp.getDeviceListAvailable().size()) {
            return;
        }
        ArrayList<DeviceInfoBean> deviceInfoBeans;
        // Every slot is stopped and then refilled from the new page. If the selected device was
        // playing, its functions are closed and its stream reset first.
        if (getNowScreenSpil() == 4 || getNowScreenSpil() == 9 || getNowScreenSpil() == 16) {
            if (hasNext) {
                deviceInfoBeans = previewFragmentHelp.getNext(0, getNowScreenSpil());
            } else {
                deviceInfoBeans = previewFragmentHelp.getLast(getNowScreenSpil() - 1, getNowScreenSpil());

            }
            for (int i = 0; i < getNowScreenSpil(); i++) {
                VideoPlayHelper videoPlayHelper = videoMap.get(i);
                DeviceInfoBean deviceInfo = videoPlayHelper.getDeviceInfoBean();
                if (deviceInfo != null) {
                    videoPlayHelper.stopClean();
                    if (deviceInfo.getDeviceId().equals(getSelectDeviceInfoBean().getDeviceId())) {
                        closeAllFunction(videoPlayHelper);
                        videoPlayHelper.setStream(getSPStream(videoPlayHelper) == 0 ? LVStreamType.LV_STREAM_TYPE_MINOR : LVStreamType.LV_STREAM_TYPE_MAJOR);
                    }
                }
                // When the page holds fewer devices than slots, the extra slots stay stopped and
                // empty.
                if (deviceInfoBeans.size() > i) {
                    videoPlayHelper.setIotid(deviceInfoBeans.get(i));
                    // The selection stays on the same slot index, so the selected device becomes
                    // whatever lands in that slot.
                    if (i == getNowSelectIndex()) {
                        setSelectDeviceInfoBean(deviceInfoBeans.get(i));
                    }
                    videoPlayHelper.setStream(getSPStream(videoPlayHelper) == 0 ? LVStreamType.LV_STREAM_TYPE_MINOR : LVStreamType.LV_STREAM_TYPE_MAJOR);
                    queryFlow(videoPlayHelper.getDeviceInfoBean());
                    videoPlayHelper.startVideo();
                }


            }

        } else if (getNowScreenSpil() == 1) {
            setLastIndexIotid(new HashMap<>());
            setDoubleClickSplitScreen(0);
            setScreenSpilOneMove(true);

            if (hasNext) {
                deviceInfoBeans = previewFragmentHelp.getNextOne(getNowSelectIndex(), getSelectDeviceInfoBean().getDeviceId());
            } else {
                deviceInfoBeans = previewFragmentHelp.getLastOne(getNowSelectIndex(), getSelectDeviceInfoBean().getDeviceId());
            }
            // Only a result of exactly one device changes the player. Otherwise just the trailing
            // steps below run.
            if (deviceInfoBeans.size() == 1) {
                // After leaving a multi-screen layout, functions are closed only if the slot still
                // shows the selected device. Otherwise they are closed whenever the slot has a
                // device.
                if (lastScreenSpil == 4 || lastScreenSpil == 9 || lastScreenSpil == 16) {
                    final VideoPlayHelper videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
                    DeviceInfoBean deviceInfo = videoPlayHelper.getDeviceInfoBean();
                    if (deviceInfo != null) {
                        final VideoPlayHelper videoPlayHelper1 = videoPlayHelper;
                        videoPlayHelper1.stopClean();
                        if (deviceInfo.getDeviceId().equals(getSelectDeviceInfoBean().getDeviceId())) {
                            closeAllFunction(videoPlayHelper1);
                            videoPlayHelper1.setStream(getSPStream(videoPlayHelper1) == 0 ? LVStreamType.LV_STREAM_TYPE_MINOR : LVStreamType.LV_STREAM_TYPE_MAJOR);
                        }

                    }
                } else {
                    VideoPlayHelper videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
                    if (videoPlayHelper.getDeviceInfoBean() != null) {
                        videoPlayHelper.stopClean();
                        closeAllFunction(videoPlayHelper);
                        videoPlayHelper.setStream(getSPStream(videoPlayHelper) == 0 ? LVStreamType.LV_STREAM_TYPE_MINOR : LVStreamType.LV_STREAM_TYPE_MAJOR);
                    }
                }
                VideoPlayHelper videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
                videoPlayHelper.setIotid(deviceInfoBeans.get(0));
                setSelectDeviceInfoBean(deviceInfoBeans.get(0));
                videoPlayHelper.startVideo();
                queryFlow(videoPlayHelper.getDeviceInfoBean());
                updataFunctionStatus(getNowSelectIndex());
            }

        }
        // Runs after every branch, including when single-screen paging found nothing and for split
        // counts other than 1, 4, 9 or 16.
        sendForcedIFrame();
        checkSelectDeviceHasSD(nowSelectIndex);
        boolean canSmart = getSmartRlue();
        changeSmartRlue(canSmart);


    }

    @Override
    public void onRemoteListener(int type, int active, int speed) {
        // A result of 0 allows control and 1 means no view permission. Any other value shows its
        // toast at most once per 2000 ms.
        if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0) {
            if (getSelectDeviceInfoBean().getStatus() == 3) {
                AppHelper.showToastResource(R.string.device_offline, ToastUtils.getToastUtils(), AApplication.getInstance());
                return;
            }
            // In full screen every remote event cancels pending message 2. Only type 100 schedules
            // it again, 5000 ms later.
            if (fullScreen.get()) {
                hand.removeMessages(2);
                if (type == 100)
                    hand.sendMessageDelayed(Message.obtain(null, 2, Integer.valueOf(0)), 5000);
            }
            if (baseViewModel != null) {
                VideoPlayHelper videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
                if (videoPlayHelper != null) {
                    // An active value of 0 is sent as 5.
                    baseViewModel.onRemoteListener(videoPlayHelper.getIotid(), type, active == 0 ? 5 : active, 1);
                    showImgTag(type, videoPlayHelper);
                }
            }
        } else if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 1) {
            com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(mActivity, R.string.not_have_permission_view, ToastUtils.getToastUtils(), mActivity);
        } else {
            long nowTime = System.currentTimeMillis();
            if (nowTime - lastPtzShowTime > 2000) {
                lastPtzShowTime = nowTime;
                com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(mActivity, R.string.no_preview_control_permissions, ToastUtils.getToastUtils(), mActivity);
            }

        }

    }

    /**
     * Starts at 0, so the first no-permission toast always shows.
     */
    long lastPtzShowTime;

    /**
     * Sends mSpeed instead of active and skips the permission and offline checks done in
     * onRemoteListener.
     */
    public void onRemoteListenerPresetPoint(int type, int active, int sopdwas) {
        if (baseViewModel != null) {
            baseViewModel.onRemoteListener(((VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap)).getIotid(), type, mSpeed, sopdwas);
            showImgTag(type, (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap));
        }

    }


}
