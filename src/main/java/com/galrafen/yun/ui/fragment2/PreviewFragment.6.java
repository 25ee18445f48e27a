package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import androidx.databinding.ObservableField;
import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.MediaPlayNewLayoutBinding;
import com.galrafen.yun.databinding.PreviewLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.DoubleClick;
import com.galrafen.yun.view.PlayView.VideoPlayHelper;
import com.galrafen.yun.view.RemoteControlView;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.PreviewFragmentHelp;
import com.galrafen.yun.viewmodel.PreviewViewModel;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener,  View.OnTouchListener,StandardTypeSelectFragment.SelectResult {
    private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;

    /**
     * Pane count of the current layout. The code compares it against 1, 4, 9 and 16.
     */
    private int nowScreenSpil = 1;//当前播放模式
    private DeviceInfoBean mEnterDevice = null;

    /**
     * Keyed by pane index 0..15. LinkedHashMap keeps insertion order.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();

    /**
     * Talk state: closed, voice intercom, or broadcast.
     */
    public enum IntercomStatus {
        LIVEINTERCOMSTATUS_CLOSE, //关闭
        LIVEINTERCOMSTATUS_OPEN_INTERCOM, //开启语音
        LIVEINTERCOMSTATUS_OPEN_BROADCAST, //开启广播
    }

    private PreviewChannelListFragment previewChannelListFragment; //实时预览通道列表页面

    private void closeTalkBack() {
        //关闭语音对讲
        if (mLiveIntercomV2 != null && mLiveIntercomStatus != IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
            ((PreviewLayoutBinding) getViewDataBinding()).talk.setIcon(R.mipmap.function_talk);
            ((PreviewLayoutBinding) getViewDataBinding()).intercomRadio.setIcon(R.mipmap.funtion_broadcast);
            mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
            // stop comes before release. Nulling the reference afterwards makes a second call a
            // no-op.
            mLiveIntercomV2.stop();
            mLiveIntercomV2.release();
            mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
            mLiveIntercomV2 = null;
        }

    }
    // 最近一次播放的画面
    private int lastScreenSpil = -1;

    /**
     * 进入播放的设备类型
     */
    public enum EnterDeviceType {
        ENTER_TYPE_IPC, ENTER_TYPE_NVR, ENTER_TYPE_VIRTUAL, ENTER_TYPE_BINOCULAR;
    }

    private EnterDeviceType mEnterDeviceType = EnterDeviceType.ENTER_TYPE_IPC;

    /**
     * Only LIVEINTERCOMSTATUS_CLOSE lets closeTalkBack skip its teardown.
     */
    private IntercomStatus mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE; //当前对讲状态

    private LVLiveIntercom mLiveIntercomV2;

    private DiffuserChannelListFragment diffuserChannelListFragment;

    private void creatDialog(int flag, String content) {
        ContextDialogFragment contextDialogFragment = ContextDialogFragment.getInstance();
        // Dialog width and height in pixels, taken from the 260 and 120 dp dimensions.
        int[] size = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        contextDialogFragment.setInit("", new SpannableString(content), size, true, false, false, this, flag);
        addNoAnimFragment(contextDialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }

    private PreviewFragmentHelp previewFragmentHelp;

    /**
     * Builds the tap handler shared by the sixteen video panes. Ids outside video1..video16 are
     * ignored by both callbacks.
     */
    private DoubleClick creatDoubleClick() {
        DoubleClick doubleClick = new DoubleClick(new DoubleClick.DoubleClickInterface() {
            @Override
            public void doubleClick(View view) {
                switch (view.getId()) {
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
                    case R.id.mediaplaylayoutvideo13:
                    case R.id.mediaplaylayoutvideo14:
                    case R.id.mediaplaylayoutvideo15:
                    case R.id.mediaplaylayoutvideo16:
                        //移除云台
                        removePtzFragment();
                        // The branch order decides the double-click result. Single screen reached
                        // from a split layout goes back to lastScreenSpil. Single screen with
                        // nothing recorded (-1) falls back to four panes. Any split layout
                        // collapses to the tapped pane. When both nowScreenSpil and lastScreenSpil
                        // are 1, no branch runs.
                        if (nowScreenSpil == 1 && lastScreenSpil != 1 && lastScreenSpil != -1) {//单屏变多屏
                            if (isDoubleClickSplitScreen() == 1) {//退出摄像机双击，返回四分屏
                                stopAllRecord();
                                oneToFourSpil(lastScreenSpil);
                            } else {
                                // A nonzero value restores the original size. Zero returns to the
                                // recorded split layout.
                                int push = isDoubleClickSplitScreen();
                                stopAllRecord();
                                if (push != 0) {//是分屏要从双击跳到原始大小
                                    setRestoreSingleScreen();//退出双击，返回元数据大小
                                } else {
                                    oneToFourSpil(lastScreenSpil, true);
                                }
                            }
                        } else if (nowScreenSpil == 1 && lastScreenSpil == -1) {
                            // -1 means no split layout was recorded yet, so four panes is the
                            // default to go back to.
                            lastScreenSpil = 4;
                            oneToFourSpil(lastScreenSpil, true);
                        } else if (nowScreenSpil != 1) {
                            // Runs while the split layout is still current, before the selection
                            // changes and before setSingleScreen.
                            recordLast4SceenIotid();
                            int selciindex = previewFragmentHelp.getSelectIndex(view.getId());
                            VideoPlayHelper helper = videoMap.get(selciindex);
                            // Only a helper that exists and has an empty iotid blocks the switch.
                            // A pane with no entry in videoMap still switches.
                            if (helper != null) {
                                if (TextUtils.isEmpty(helper.getIotid())) {
                                    com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(mActivity,R.string.confirm_whether_there_video_source_selected_split,ToastUtils.getToastUtils(),mActivity);
                                    return;
                                }
                            }
                            // Fixed mapping from video1..video16 to indices 0..15. It has to agree
                            // with previewFragmentHelp.getSelectIndex, which is used for the
                            // videoMap lookup above.
                            switch (view.getId()) {
                                case R.id.mediaplaylayoutvideo1:
                                    if (getNowSelectIndex() != 0)
                                        changeSelectIndex(getNowSelectIndex(), 0);
                                    break;
                                case R.id.mediaplaylayoutvideo2:
                                    if (getNowSelectIndex() != 1)
                                        changeSelectIndex(getNowSelectIndex(), 1);
                                    break;
                                case R.id.mediaplaylayoutvideo3:
                                    if (getNowSelectIndex() != 2)
                                        changeSelectIndex(getNowSelectIndex(), 2);
                                    break;
                                case R.id.mediaplaylayoutvideo4:
                                    if (getNowSelectIndex() != 3)
                                        changeSelectIndex(getNowSelectIndex(), 3);
                                    break;
                                case R.id.mediaplaylayoutvideo5:
                                    if (getNowSelectIndex() != 4)
                                        changeSelectIndex(getNowSelectIndex(), 4);
                                    break;
                                case R.id.mediaplaylayoutvideo6:
                                    if (getNowSelectIndex() != 5)
                                        changeSelectIndex(getNowSelectIndex(), 5);
                                    break;
                                case R.id.mediaplaylayoutvideo7:
                                    if (getNowSelectIndex() != 6)
                                        changeSelectIndex(getNowSelectIndex(), 6);
                                    break;
                                case R.id.mediaplaylayoutvideo8:
                                    if (getNowSelectIndex() != 7)
                                        changeSelectIndex(getNowSelectIndex(), 7);
                                    break;
                                case R.id.mediaplaylayoutvideo9:
                                    if (getNowSelectIndex() != 8)
                                        changeSelectIndex(getNowSelectIndex(), 8);
                                    break;
                                case R.id.mediaplaylayoutvideo10:
                                    if (getNowSelectIndex() != 9)
                                        changeSelectIndex(getNowSelectIndex(), 9);
                                    break;
                                case R.id.mediaplaylayoutvideo11:
                                    if (getNowSelectIndex() != 10)
                                        changeSelectIndex(getNowSelectIndex(), 10);
                                    break;
                                case R.id.mediaplaylayoutvideo12:
                                    if (getNowSelectIndex() != 11)
                                        changeSelectIndex(getNowSelectIndex(), 11);
                                    break;
                                case R.id.mediaplaylayoutvideo13:
                                    if (getNowSelectIndex() != 12)
                                        changeSelectIndex(getNowSelectIndex(), 12);
                                    break;
                                case R.id.mediaplaylayoutvideo14:
                                    if (getNowSelectIndex() != 13)
                                        changeSelectIndex(getNowSelectIndex(), 13);
                                    break;
                                case R.id.mediaplaylayoutvideo15:
                                    if (getNowSelectIndex() != 14)
                                        changeSelectIndex(getNowSelectIndex(), 14);
                                    break;
                                case R.id.mediaplaylayoutvideo16:
                                    if (getNowSelectIndex() != 15)
                                        changeSelectIndex(getNowSelectIndex(), 15);
                                    break;
                            }
                            stopAllRecord();
                            setSingleScreen();
                        }
                        break;
                }
            }

            @Override
            public void singleClick(View view) {
                switch (view.getId()) {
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
                    case R.id.mediaplaylayoutvideo13:
                    case R.id.mediaplaylayoutvideo14:
                    case R.id.mediaplaylayoutvideo15:
                    case R.id.mediaplaylayoutvideo16:
                      
                        removePtzFragment();
                        // In full screen with the function bar hidden, a tap shows it. Message 2
                        // is then scheduled for 5000 ms. Pending copies are removed first, so
                        // repeated taps restart the countdown instead of stacking messages.
                        if (fullScreen.get() && !landfunction.get()) {//全屏状态下打开功能
                            setLandFunction(true);
                            hand.removeMessages(2);
                            hand.sendMessageDelayed(Message.obtain(null, 2, 0), 5000);

                            // 全屏下单选
                            if (nowScreenSpil == 4 || nowScreenSpil == 9 || nowScreenSpil == 16) {
                                int selciindex = previewFragmentHelp.getSelectIndex(view.getId());
                                VideoPlayHelper helper = videoMap.get(selciindex);
                                if (helper != null) {
                                    if (TextUtils.isEmpty(helper.getIotid())) {
                                        com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(mActivity,R.string.confirm_whether_there_video_source_selected_split,ToastUtils.getToastUtils(),mActivity);
                                        return;
                                    }
                                }

                                int toIndex = selciindex;
                                // Tapping the pane that is already selected changes nothing.
                                if (nowSelectIndex == toIndex)
                                    return;
                                changeSelectIndex(nowSelectIndex, toIndex);
                            }
                        } else {
                            // In full screen with the bar showing, a tap hides it and cancels the
                            // pending message 2.
                            if (fullScreen.get()) {
                                setLandFunction(false);
                                hand.removeMessages(2);
                            }
                            // 分屏下单选
                            if (nowScreenSpil == 4 || nowScreenSpil == 9 || nowScreenSpil == 16) {
                                int selciindex = previewFragmentHelp.getSelectIndex(view.getId());
                                VideoPlayHelper helper = videoMap.get(selciindex);
                                if (helper != null) {
                                    if (TextUtils.isEmpty(helper.getIotid())) {
                                        com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(mActivity,R.string.confirm_whether_there_video_source_selected_split,ToastUtils.getToastUtils(),mActivity);
                                        return;
                                    }
                                }

                                int toIndex = selciindex;
                                if (nowSelectIndex == toIndex)
                                    return;
                                changeSelectIndex(nowSelectIndex, toIndex);
                            }
                        }
                        break;
                }
            }
        });
        return doubleClick;
    }

    private int nowSelectIndex = 0;
    private int isDoubleClickSplitScreen = 0;

    private void creatMainFontTypeFragment(int res) {
        List<String> list = new ArrayList<>();
        list.add("30"+SeeApplication.getResourcesContext().getResources().getString(R.string.second));
        list.add("60"+SeeApplication.getResourcesContext().getResources().getString(R.string.second));
        list.add("90"+SeeApplication.getResourcesContext().getResources().getString(R.string.second));
        list.add("120"+SeeApplication.getResourcesContext().getResources().getString(R.string.second));
        StandardTypeSelectFragment standardTypeSelectFragment = new StandardTypeSelectFragment();
        // A new instance is created on every call and checked before it is used.
        if (FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            return;
        }
        // Maps the interval in seconds to a list position: 30→0, 60→1, 90→2, 120→3 (for example
        // 90/30 - 1 = 2). Integer division drops any remainder, so 100 also lands on 2.
        int index = (res / 30) - 1;
        standardTypeSelectFragment.initData(-1, mActivity.getResources().getString(R.string.time_interval), mActivity.getResources().getString(R.string.set_time_interval_generating_tours), list, index, this);
        addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    private ObservableField<Boolean> fullScreen;
    private ObservableField<Boolean> landfunction;

    private void creatMediaPlayNewListFragment() {
        // The field is replaced on every call, so it always refers to the latest list fragment.
        previewChannelListFragment = new PreviewChannelListFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(previewChannelListFragment)) {
            // 0 is the default type. NVR gives 1 and virtual gives 2. The virtual check comes
            // first, so a virtual entry is never given type 1.
            int type = 0;
            boolean isNvr = DevicePkTypeUtil.isNvrDevice(mEnterDevice);
            if (mEnterDeviceType == EnterDeviceType.ENTER_TYPE_VIRTUAL) {
                type = 2;
            } else if (isNvr) {
                type = 1;
            }
            previewChannelListFragment.setData(previewFragmentHelp.getMediaPlayList(mEnterDevice), mEnterDevice, type);
            Map<String, Integer> selectIndex = getNowPlayDevice();
            previewChannelListFragment.setSelectData(selectIndex);
            previewChannelListFragment.setChannelListInfoBean(baseViewModel.getChannelListInfoBean());
            // Channel info is only requested for a non-null NVR device.
            if (mEnterDevice != null) {
                if (isNvr) {
                    getChannleInfo(mEnterDevice.getDeviceId());
                }
            }
            addFragment(previewChannelListFragment, R.id.fl, "PreviewChannelListFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    private void creatDiffuserChannelListFragment(List<Integer> list) {
        // The local variable shadows the field. The field is assigned immediately, so other code
        // reaches this instance.
        DiffuserChannelListFragment diffuserChannelListFragment = new DiffuserChannelListFragment();
        this.diffuserChannelListFragment = diffuserChannelListFragment;
        if (!FragmentCheckUtil.fragmentIsAdd(diffuserChannelListFragment)) {
            diffuserChannelListFragment.setData(previewFragmentHelp.getMediaPlayList(mEnterDevice), list, mEnterDevice);
            diffuserChannelListFragment.setChannelListInfoBean(baseViewModel.getChannelListInfoBean());
            if (mEnterDevice != null) {
                if (DevicePkTypeUtil.isNvrDevice(mEnterDevice)) {
                    getChannleInfo(mEnterDevice.getDeviceId());
                }
            }
            addFragment(diffuserChannelListFragment, R.id.fl, "DiffuserChannelListFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

}
