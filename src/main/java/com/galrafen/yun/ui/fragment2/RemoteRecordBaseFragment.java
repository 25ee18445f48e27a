/*
 * Hosts the playback screen for one device. It chooses which child fragment plays in the video_cl
 * container: card playback, cloud playback, or their gun-ball variants. The choice depends on
 * whether the parent device is owned and, for a shared device, on the share rule's power and time
 * window. A second container, fl, holds overlays on top of it, such as the channel list, calendar,
 * type selector and cloud-record menus. setDeviceInfoBean, and optionally setFormType, must be
 * called before init, because init reads fatherDeviceInfoBean and seekDate. Most public methods
 * look up the fragment now in video_cl and forward the call only when its class matches; the
 * observable type flag (true for cloud, false for card) is shared with the layout binding.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.ChannelListInfoBean;
import com.galrafen.yun.bean.CloudFileBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.ShareChBean;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.controller.CustomVersionFeaturesController;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.RemoteRecordBaseLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ShareWeekAndContentUtils;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForMediaPlay;
import com.galrafen.yun.view.timebar.TimeRuleView2;
import com.galrafen.yun.viewmodel.RemoteRecordBaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the click listener for its own switch buttons and as TitleClick for the title view; it
 * registers itself with LiveDataBusController under TAG in init and removes that registration in
 * onDestroyView.
 */
public class RemoteRecordBaseFragment extends BaseViewModelFragment<RemoteRecordBaseViewModel, RemoteRecordBaseLayoutBinding> implements TitleViewForMediaPlay.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    /**
     * Key for the LiveDataBusController registration; addRegister in init and removeRegister in
     * onDestroyView must use the same string.
     */
    public static final String TAG = "RemoteRecordBaseFragment";

    /**
     * Values for formType, stored by setFormType and returned by getFormType; this class only
     * keeps the value and never branches on it.
     */
    public static final int FORM_TYPE_OTHER = 0;
    public static final int FORM_TYPE_ALARM = 1;
    /**
     * Device being played; for a channel this is the child device, and changePlaySrc replaces it
     * when another channel is picked.
     */
    private DeviceInfoBean mDeviceInfoBean = null;
    /**
     * Device that owns mDeviceInfoBean, or mDeviceInfoBean itself when it has no father id;
     * ownership, gun-ball type, NVR type and the cloud-recording flag are all read from this bean.
     */
    private DeviceInfoBean fatherDeviceInfoBean = null;
    /**
     * Share rule of a device shared by someone else; init fetches it only when the father is not
     * owned, so it stays null for owned devices.
     */
    private ShareRuleHasPowerBean shareRule;

    /**
     * Card and cloud playback fragments are cached so that switching modes can carry over the date
     * the other one was showing.
     */
    private RemoteRecordFragment remoteRecordFragment;
    private RemoteRecordYunFragment remoteRecordYunFragment;
    private PreviewChannelListFragment previewChannelListFragment;
    private CalendarFragment calendarFragment;
    private RemoteRecordTypeSelectionFragment remoteRecordTypeSelectionFragment;
    /**
     * True while cloud playback is the chosen mode and false for card; it is bound into the layout
     * and checked first by the mode-switch clicks, so clicking the active mode does nothing.
     */
    private ObservableField<Boolean> type;
    private int formType = FORM_TYPE_OTHER;
    private int seekTo = -1;//跳转到指定某秒（从零点开始算起）
    private long startTime = -1;//从哪里开始播放（时间戳）;
    /**
     * startTime and seekDate are handed to the card fragments through setSeekDate; an empty
     * seekDate makes init open today's date instead.
     */
    private String seekDate = "";//定位到当天某一个时分秒的视频;
    private BallRemoteRecordFragment mBallRemoteRecordFragment;
    /**
     * Cached by createMediaPlayVideoBallYunFragment so repeated calls reuse one instance.
     */
    private BallRemoteRecordYunFragment mBallRemoteRecordYunFragment;
    /**
     * Handler bound to the looper of the thread that constructs the fragment; it only runs the
     * delayed fl margin resets, and its pending callbacks are dropped when a calendar opens and
     * when the view is destroyed.
     */
    Handler hand = new Handler();
    /**
     * When true, initTitle leaves the title empty for child devices, so neither a name nor the
     * channel switch icon is shown; onDestroyView resets it to false.
     */
    boolean isVirtualDevice = false;//默认不是虚拟设备

    /**
     * Tells the base class which ViewModel to build; baseViewModel used below is of this type.
     */
    @Override
    public Class<RemoteRecordBaseViewModel> getModelClass() {
        return RemoteRecordBaseViewModel.class;
    }

    /**
     * Sets up bindings and listeners, then opens the first playback fragment. An owned device gets
     * card playback on seekDate or today, or gun-ball card playback on today. For a shared device,
     * card playback wins when hasRecord returns 0; otherwise cloud playback opens only when hasYun
     * returns 0, and if neither applies only a toast appears. fatherDeviceInfoBean is dereferenced
     * without a null check, so setDeviceInfoBean must come first.
     */
    @Override
    public void init() {
        // The same TAG is used to remove this registration in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // Starts in card mode (false); setType(true) switches it once cloud playback is opened.
        type = new ObservableField<>(false);
        getViewDataBinding().setType(type);
        // Clicks on these three views arrive in onSingleClick, keyed by view id.
        getViewDataBinding().yunModel.setOnClickListener(this);
        getViewDataBinding().cardModel.setOnClickListener(this);
        getViewDataBinding().setYun.setOnClickListener(this);
        ((MainAcitivty) mActivity).keepScreenLight();
        //如果是自己的设备
        if (fatherDeviceInfoBean.getOwned() == 1) {
            //判断是否是智能枪球
            if (!DevicePkTypeUtil.isGunBall(fatherDeviceInfoBean)) {
                // seekDate overrides today only on this non gun-ball card path; the gun-ball
                // branch below always opens today.
                String date;
                if (TextUtils.isEmpty(seekDate)) {
                    date = TimeUtils.getNowTimeDay();
                } else {
                    date = seekDate;
                }
                creatMediaPlayVideoNewFragment(date);
            } else {
                // Gun-ball playback is bound to the father device rather than the channel and
                // ignores seekDate.
                createMediaPlayVideoBallFragment(TimeUtils.getNowTimeDay());
            }
        } else {
            //如果是别人分享设备
            shareRule = DeviceListController.getInstance().getShareRule(fatherDeviceInfoBean);
            // A null rule means no share data was found for this device, so no playback fragment
            // is added and only the data_error toast is shown.
            if (shareRule != null) {
                // Card playback takes priority: 0 means the power grants card playback and the
                // current time fits the rule.
                if (hasRecord(shareRule) == 0) {
                    if (!DevicePkTypeUtil.isGunBall(fatherDeviceInfoBean)) {
                        String date;
                        if (TextUtils.isEmpty(seekDate)) {
                            date = TimeUtils.getNowTimeDay();
                        } else {
                            date = seekDate;
                        }
                        creatMediaPlayVideoNewFragment(date);
                    } else {
                        createMediaPlayVideoBallFragment(TimeUtils.getNowTimeDay());
                    }
                } else {
                    //检查是否有云回放权限
                    if (hasYun(shareRule) == 0) {
                        // Reached only when card playback is refused; cloud playback opens on
                        // today and the switch is moved to cloud.
                        creatMediaPlayVideoYunFragment(TimeUtils.getNowTimeDay());
                        setType(true);
                    } else {
                        // Both card and cloud are refused here, so video_cl is left empty and only
                        // the toast is shown.
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error) + " " + mActivity.getResources().getString(R.string.no_have_this_right));

                    }
                }
            } else {
                AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
            }
        }
        // initShowType reads shareRule, so it has to run after the share-rule lookup above.
        initTitle();
        initShowType();
        // A calendar instance is prepared here with setType(2); creatCalendarFragment and
        // createCalendarFragment reuse it and set only the click handler, date, zone and height.
        calendarFragment = new CalendarFragment();
        calendarFragment.setType(2);
    }

    /**
     * Handles back in two layers. Any overlay in fl is removed first and consumes the event. Only
     * when fl is empty is the press passed to the playback fragment in video_cl, whose own answer
     * is returned. False means neither layer handled it.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fl = getFragment(R.id.fl);
        if (fl != null) {
            if (fl instanceof PreviewChannelListFragment || fl instanceof RemoteRecordTypeSelectionFragment) {
                removeFragment(fl, R.anim.slide_down_in, R.anim.slide_down_out);
            } else if (fl instanceof CalendarFragment) {

                removeFragment(fl, R.anim.slide_down_in, R.anim.slide_down_out);
                // The calendar had pushed fl down with resetFl(true); the margin is put back to 0
                // half a second later, as closeCalendar also does.
                hand.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetFl(false);
                    }
                }, 500);
            } else {
                // Any other overlay, such as the cloud record menus, is removed through the plain
                // removeFragment call, with no slide animation passed.
                removeFragment(fl);
            }
            return true;
        }

        Fragment fl1 = getFragment(R.id.video_cl);
        if (fl1 != null) {
            if (fl1 instanceof RemoteRecordFragment) {
                return ((RemoteRecordFragment) fl1).onBackPressed();
            } else if (fl1 instanceof RemoteRecordYunFragment) {
                return ((RemoteRecordYunFragment) fl1).onBackPressed();
            } else if (fl1 instanceof BallRemoteRecordFragment) {
                return ((BallRemoteRecordFragment) fl1).onBackPressed();
            } else if (fl1 instanceof BallRemoteRecordYunFragment) {
                return ((BallRemoteRecordYunFragment) fl1).onBackPressed();
            }
        }
        return false;
    }

    /**
     * 是不是从报警或者其他位置跳转过来
     *
     * @param fromType
     */
    public void setFormType(int fromType, long startTime, int seekTo, String seekDate) {
        this.formType = fromType;
        this.startTime = startTime;
        this.seekTo = seekTo;
        this.seekDate = seekDate;
    }

    /**
     * @param type 是不是从报警或者其他位置跳转过来
     */
    public void setFormType(int type, int seekTo) {
        this.formType = type;
        this.seekTo = seekTo;
        this.seekDate = "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.remote_record_base_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void onSingleClick(View v) {
        String date;

        switch (v.getId()) {
            // Both the title text and its right icon open the channel list overlay.
            case R.id.title:
            case R.id.im_right:
                creatMediaPlayNewListFragment();
                break;
            case R.id.back:
                mActivity.onBackPressed();
                break;
            // Cloud record menu: it acts only when the cloud fragment exists and is attached.
            // Monitoring is closed, the fragment is sent message 65725, and its background hook is
            // removed before the day's recording list opens.
            case R.id.set_yun:
                if (remoteRecordYunFragment != null) {
                    if (remoteRecordYunFragment.isAdded()) {
                        remoteRecordYunFragment.closeMonitor();
                        remoteRecordYunFragment.handleMessage(Message.obtain(null, 65725));
                        remoteRecordYunFragment.removeAppEnterBackground();
                        chooseCloudRecord(remoteRecordYunFragment.getDayParts(), remoteRecordYunFragment.getDayMillis());
                    }

                }
                break;
            // Switching to cloud keeps the day the card fragment was showing, or falls back to
            // today when card playback was never created. Owners switch freely; for shared devices
            // hasYun decides, with 0 allowing the switch, 1 (outside the rule time) and -1 (no
            // permission) each showing a different toast.
            case R.id.yun_model:
                //点击了顶部的云回放
                if (type.get()) {
                    return;
                }
                if (fatherDeviceInfoBean.getOwned() == 1) {
                    // Closes any open calendar before the swap; its margin reset is scheduled on
                    // hand.
                    closeCalendar();
                    if (remoteRecordFragment != null) {
                        date = remoteRecordFragment.getDate();
                    } else {
                        date = TimeUtils.getNowTimeDay();
                    }
                    creatMediaPlayVideoYunFragment(date);
                    setType(true);
                } else {
                    int isShare = hasYun(shareRule);
                    if (isShare == 0) {
                        closeCalendar();
                        if (remoteRecordFragment != null) {
                            date = remoteRecordFragment.getDate();
                        } else {
                            date = TimeUtils.getNowTimeDay();
                        }
                        creatMediaPlayVideoYunFragment(date);
                        setType(true);
                    } else if (isShare == 1) {
                        AliyunRequestHelper.showToast(mActivity, R.string.not_have_permission_view, ToastUtils.getToastUtils(), mActivity);
                    } else {
                        AliyunRequestHelper.showToast(mActivity, R.string.no_playback_permission, ToastUtils.getToastUtils(), mActivity);
                    }
                }
                break;
            // Mirror of the cloud branch: carries the cloud fragment's date over to card playback,
            // and for shared devices hasRecord decides with the same three codes.
            case R.id.card_model:
                //点击了卡回放
                if (!type.get()) {
                    return;
                }
                if (fatherDeviceInfoBean.getOwned() == 1) {
                    closeCalendar();
                    if (remoteRecordYunFragment != null) {
                        date = remoteRecordYunFragment.getDate();
                    } else {
                        date = TimeUtils.getNowTimeDay();
                    }
                    creatMediaPlayVideoNewFragment(date);
                    // This path always opens RemoteRecordFragment bound to mDeviceInfoBean,
                    // whereas init picks the gun-ball fragment for gun-ball devices.
                    setType(false);
                } else {
                    //判断是不是有权限
                    int isHaveRecord = hasRecord(shareRule);
                    if (isHaveRecord == 0) {
                        closeCalendar();
                        if (remoteRecordYunFragment != null) {
                            date = remoteRecordYunFragment.getDate();
                        } else {
                            date = TimeUtils.getNowTimeDay();
                        }
                        creatMediaPlayVideoNewFragment(date);
                        setType(false);
                    } else if (isHaveRecord == 1) {
                        AliyunRequestHelper.showToast(mActivity, R.string.not_have_permission_view, ToastUtils.getToastUtils(), mActivity);
                    } else {
                        //没有权限
                        AliyunRequestHelper.showToast(mActivity, R.string.no_card_playback_permission, ToastUtils.getToastUtils(), mActivity);
                    }
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * 打开列表
     */
    private void creatMediaPlayNewListFragment() {
        // Sets fl's top margin back to 0 before the list is placed in it.
        resetFl(false);
        // Channel info is requested only when the list fragment is first built, and only for NVR
        // parents. handleMessage passes a ChannelListInfoBean from message 65586 to the list, so
        // data that arrives after this point still reaches it.
        if (previewChannelListFragment == null) {
            if (fatherDeviceInfoBean != null && DevicePkTypeUtil.isNvrDevice(fatherDeviceInfoBean)) {
                baseViewModel.getChannelInfo(fatherDeviceInfoBean.getDeviceId());
            }
            previewChannelListFragment = new PreviewChannelListFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(previewChannelListFragment)) {
            // The list holds the channels of the current father that the user may see (see
            // getMediaPlayList); the playing channel is marked by mapping its device id to 0.
            previewChannelListFragment.setData(getChildList(mDeviceInfoBean), fatherDeviceInfoBean, 1);
            HashMap<String, Integer> map = new HashMap<>();
            map.put(mDeviceInfoBean.getDeviceId(), 0);
            previewChannelListFragment.setSelectData(map);
            // Whatever channel info the ViewModel holds at this moment is passed as is, even if
            // the request above has not yet answered.
            previewChannelListFragment.setChannelListInfoBean(baseViewModel.getChannelListInfoBean());
            replaceFragment(previewChannelListFragment, R.id.fl, PreviewChannelListFragment.class.getSimpleName(), R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * 新的回放页面
     *
     * @param nowTimeDay
     */
    private void creatMediaPlayVideoNewFragment(String nowTimeDay) {
        // Device, date and seek target are refreshed on every call, even when the fragment is
        // already added, but it is placed in video_cl only when not yet added.
        if (remoteRecordFragment == null) {
            remoteRecordFragment = new RemoteRecordFragment();
        }
        remoteRecordFragment.setDevice(mDeviceInfoBean);
        remoteRecordFragment.setDate(nowTimeDay);
        remoteRecordFragment.setSeekDate(startTime, seekDate);
        if (!FragmentCheckUtil.fragmentIsAdd(remoteRecordFragment)) {
            replaceFragment(remoteRecordFragment, R.id.video_cl, RemoteRecordFragment.class.getSimpleName(), R.anim.slide_left_in, R.anim.slide_left_out);
        }
    }

    /**
     * 云回放
     *
     * @param yyyyMMdd
     */
    private void creatMediaPlayVideoYunFragment(String yyyyMMdd) {
        // Unlike card playback, the date is set only when the fragment is not yet added, so an
        // already attached instance keeps the date it had.
        if (remoteRecordYunFragment == null) {
            remoteRecordYunFragment = new RemoteRecordYunFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(remoteRecordYunFragment)) {
            remoteRecordYunFragment.setDate(yyyyMMdd);
            replaceFragment(remoteRecordYunFragment, R.id.video_cl, RemoteRecordYunFragment.class.getSimpleName(), R.anim.slide_left_in, R.anim.slide_left_out);
        }
    }

    /**
     * 枪球卡回放
     *
     * @param nowTimeDay
     */
    private void createMediaPlayVideoBallFragment(String nowTimeDay) {
        // A new instance is built on every call instead of being cached, and it is bound to
        // fatherDeviceInfoBean rather than the channel.
        BallRemoteRecordFragment ballRemoteRecordFragment = new BallRemoteRecordFragment();
        ballRemoteRecordFragment.setDevice(fatherDeviceInfoBean);
        ballRemoteRecordFragment.setDate(nowTimeDay);
        ballRemoteRecordFragment.setSeekDate(startTime, seekDate);
        if (!FragmentCheckUtil.fragmentIsAdd(ballRemoteRecordFragment)) {
            replaceFragment(ballRemoteRecordFragment, R.id.video_cl, BallRemoteRecordFragment.class.getSimpleName(), R.anim.slide_left_in, R.anim.slide_left_out);
        }
    }

    /**
     * 枪球云回放
     *
     * @param yyyyMMdd
     */
    private void createMediaPlayVideoBallYunFragment(String yyyyMMdd) {
        // Cached like the cloud fragment, but it is not given a date before it is placed in
        // video_cl.
        if (mBallRemoteRecordYunFragment == null) {
            mBallRemoteRecordYunFragment = new BallRemoteRecordYunFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mBallRemoteRecordYunFragment)) {
            replaceFragment(mBallRemoteRecordYunFragment, R.id.video_cl, RemoteRecordYunFragment.class.getSimpleName(), R.anim.slide_left_in, R.anim.slide_left_out);
        }
    }

    /**
     * Appends to the caller's list the children of an NVR father: every child when it is owned,
     * or, for a shared NVR, only the children whose device id equals an iotId in the rule's
     * sharelist. A non-NVR father adds nothing. Example: children A, B and C with a sharelist
     * naming only B give [B].
     */
    private List<DeviceInfoBean> getMediaPlayList(DeviceInfoBean fatherDeviceInfoBean, ArrayList<DeviceInfoBean> deviceInfoBeans) {
        if (DevicePkTypeUtil.isNvrDevice(fatherDeviceInfoBean)) {
            if (fatherDeviceInfoBean.getOwned() == 1) {
                deviceInfoBeans.addAll(DeviceListController.getInstance().getDeviceChild(fatherDeviceInfoBean.getDeviceId()));
            } else {
                ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(fatherDeviceInfoBean);
                List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(fatherDeviceInfoBean.getDeviceId());
                //查看分享规则中是有可以分享的，给添加进去
                if (deviceChild != null && deviceChild.size() > 0) {
                    // A missing rule or sharelist leaves the list empty rather than showing every
                    // channel.
                    if (shareRule != null && shareRule.sharelist != null) {
                        for (DeviceInfoBean dd : deviceChild) {
                            for (ShareChBean c : shareRule.sharelist) {
                                // break stops at the first match, so a child named twice in
                                // sharelist is still added once.
                                if (c.getIotId().equals(dd.getDeviceId())) {
                                    deviceInfoBeans.add(dd);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return deviceInfoBeans;
    }

    /**
     * Top-level devices use the nickname, or the device name when the nickname is empty. Channels
     * use the piece after the first '-' in the device name, e.g. "NVR-Cam1-x" gives "Cam1". A name
     * with no '-', or a null name, throws inside the try, and the default device_name string is
     * kept.
     */
    private String getTitleName(DeviceInfoBean deviceInfoBean) {
        String title = mActivity.getResources().getString(R.string.device_name);
        if (deviceInfoBean == null) {
            title = mActivity.getResources().getString(R.string.device_name);
        } else {
            if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                if (TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()))
                    title = deviceInfoBean.getDeviceName();
                else
                    title = deviceInfoBean.getDeviceNickName();
            } else {
                try {
                    DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                    title = deviceInfoBean.getDeviceName().split("-")[1];
                } catch (Exception e) {

                }
            }
        }
        return title;
    }

    /**
     * The card/cloud switch is shown only when the build has cloud features, the father is not an
     * NVR, cloud recording is enabled on it, and it is either owned or its share rule grants cloud
     * playback now (hasYun 0); every other case hides it.
     */
    private void initShowType() {
        if (CustomVersionFeaturesController.getInstance().getFeatures().isHasYun()) {
            //如果已经有设备了，判断是否是云回放并且有没有云回放权限
            if (!DevicePkTypeUtil.isNvrDevice(fatherDeviceInfoBean)) {
                if (fatherDeviceInfoBean.getHasCloudRecording() == 1) {
                    //判断是否是自己的设备
                    if (fatherDeviceInfoBean.getOwned() == 1) {
                        getViewDataBinding().typeCl.setVisibility(View.VISIBLE);
                    } else {
                        //判断是否有云回放权限
                        int hasYun = hasYun(shareRule);
                        //0代表有权限并且在规则时间内
                        if (hasYun == 0) {
                            getViewDataBinding().typeCl.setVisibility(View.VISIBLE);
                        } else {
                            getViewDataBinding().typeCl.setVisibility(View.GONE);
                        }
                    }

                } else {
                    getViewDataBinding().typeCl.setVisibility(View.GONE);
                }
            } else {
                getViewDataBinding().typeCl.setVisibility(View.GONE);

            }
        } else {
            getViewDataBinding().typeCl.setVisibility(View.GONE);
        }
    }

    /**
     * Top-level and binocular-child devices show their own name without the switch icon. Other
     * channels show the channel name with the icon, except under a gun-ball father, which shows
     * the father's name and no icon. A virtual device or a null device leaves the title empty.
     */
    private void initTitle() {
        String titleStr = "";
        boolean showIm = false;
        if (mDeviceInfoBean != null) {
            if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId()) || DevicePkTypeUtil.isChildBinocularDevice(mDeviceInfoBean)) {
                titleStr = getTitleName(mDeviceInfoBean);
            } else {
                if (!isVirtualDevice) {//不是虚拟设备才能切换设备
                    if (!DevicePkTypeUtil.isGunBall(fatherDeviceInfoBean)) {
                        titleStr = getTitleName(mDeviceInfoBean);
                        showIm = true;
                    } else {
                        titleStr = getTitleName(fatherDeviceInfoBean);
                    }
                }
            }
        }
        getViewDataBinding().title.setInit(titleStr, this);
        getViewDataBinding().title.setImRightShow(showIm);
    }

    /**
     * 是否有卡回放权限
     */
    public int hasRecord(ShareRuleHasPowerBean shareRule) {
        // Returns 0 when the power grants card playback (ShareWeekAndContentUtils.hasRecord gives
        // a negative value) and the rule time is met now, 1 when it is granted but outside the
        // rule time, and -1 when it is not granted or the rule is null.
        if (shareRule == null) {
            return -1;
        }
        // Example: a negative power result with checkRuleTime false fails this test, matches the
        // else-if and yields 1; a non-negative power result yields -1 whatever the time.
        if (ShareWeekAndContentUtils.hasRecord(shareRule.power) < 0 && TimeZoneUtil.checkRuleTime(shareRule.rule)) {//有权限并且时间规则可行
            return 0;
        } else if (ShareWeekAndContentUtils.hasRecord(shareRule.power) < 0 && !TimeZoneUtil.checkRuleTime(shareRule.rule)) {
            return 1;
        } else {
            return -1;
        }
    }

    public int hasYun(ShareRuleHasPowerBean shareRule) {
        //0代表有，1表示不在规则中不可用
        if (shareRule == null) {
            // Same codes as hasRecord, but the power is tested with hasCloudReplay.
            return -1;
        }
        if (ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) < 0 && TimeZoneUtil.checkRuleTime(shareRule.rule)) {
            return 0;
        } else if (ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) < 0 && !TimeZoneUtil.checkRuleTime(shareRule.rule)) {
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 65586 carries a ChannelListInfoBean in obj. It is stored on the list even when
        // the list is not on screen, and the adapter is refreshed only when the list is added.
        // This method always returns false.
        if (msg.what == 65586) {
            if (previewChannelListFragment != null) {
                previewChannelListFragment.setChannelListInfoBean((ChannelListInfoBean) msg.obj);
            }
            if (FragmentCheckUtil.fragmentIsAdd(previewChannelListFragment)) {
                previewChannelListFragment.updataAdapter();
            }
        }
        return false;
    }

    /**
     * 切换源通知资源切换播放
     *
     * @param param
     */
    public String changePlaySrc(DeviceInfoBean param) {
        // The old id is read before mDeviceInfoBean is replaced, so the caller gets back the id
        // that was playing. An empty string means video_cl held neither the card nor the cloud
        // fragment and nothing was told to switch, although the device and title were still
        // updated.
        String strDevId = mDeviceInfoBean.getDeviceId();
        mDeviceInfoBean = param;
        initTitle();
        Fragment f = getFragment(R.id.video_cl);

        if (f instanceof RemoteRecordFragment) {
            ((RemoteRecordFragment) f).changePlaySrc();
            return strDevId;
        } else if (f instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) f).changePlaySrc();
            return strDevId;
        } else {
            return "";
        }
    }

    /**
     * 切换播放速度
     *
     * @param speed
     */
    public void changeVideoType(int speed) {
        // Only the card and cloud fragments take the speed; gun-ball fragments in video_cl are
        // left unchanged.
        Fragment f = getFragment(R.id.video_cl);
        if (f instanceof RemoteRecordFragment) {
            ((RemoteRecordFragment) f).changeVideoType(speed);
        } else if (f instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) f).changeVideoType(speed);
        }
    }

    /**
     * 如果需要打开校历，必须要先调用调用创建方法
     *
     * @param nowTimestamp 默认的日期时间戳
     */
    public void creatCalendarFragment(long nowTimestamp, CalendarFragment.Click click, int offset) {
        // Pending margin resets are dropped first, so a reset posted by a just-closed calendar
        // cannot zero the dp_398 margin set below for the new one. offset is divided by 60 before
        // setTimeZone, e.g. 480 becomes 8, and -1 keeps the calendar's own zone.
        hand.removeCallbacksAndMessages(null);
        if (calendarFragment == null) {
            calendarFragment = new CalendarFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(calendarFragment)) {
            calendarFragment.setClick(click);
            calendarFragment.setNowDate(nowTimestamp);
            if (offset != -1) {
                calendarFragment.setTimeZone(offset / 60);
            }
            resetFl(true);
            addNoAnimFragment(calendarFragment, R.id.fl, CalendarFragment.class.getSimpleName());
        }
    }

    public void creatMediaPlayVideoTypeChooseFragment(String speed, RemoteRecordTypeSelectionFragment.FromType fromType) {

        // Cached selector; the speed string and origin are set only when it is not already shown,
        // and it is added on top of fl rather than replacing what is there.
        if (remoteRecordTypeSelectionFragment == null) {
            remoteRecordTypeSelectionFragment = new RemoteRecordTypeSelectionFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(remoteRecordTypeSelectionFragment)) {
            remoteRecordTypeSelectionFragment.setFromType(fromType);
            remoteRecordTypeSelectionFragment.setType(speed);
            addFragment(remoteRecordTypeSelectionFragment, R.id.fl, RemoteRecordTypeSelectionFragment.class.getSimpleName(), R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * 如果需要打开校历，必须要先调用调用创建方法
     *
     * @param nowTimestamp 默认的日期时间戳
     */
    public void createCalendarFragment(long nowTimestamp, CalendarFragment.Click click, int offset, int height) {
        // Same steps as creatCalendarFragment, but it also passes a height and leaves the fl top
        // margin as it is.
        hand.removeCallbacksAndMessages(null);
        if (calendarFragment == null) {
            calendarFragment = new CalendarFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(calendarFragment)) {
            calendarFragment.setClick(click);
            calendarFragment.setHeight(height);
            calendarFragment.setNowDate(nowTimestamp);
            if (offset != -1) {
                calendarFragment.setTimeZone(offset / 60);
            }
            addNoAnimFragment(calendarFragment, R.id.fl, CalendarFragment.class.getSimpleName());
        }
    }

    /**
     * true pushes fl down by the dp_398 dimension and false returns it to the top. The params
     * object is changed in place and then set back on the view so the new margin is applied.
     */
    private void resetFl(boolean isShow) {
        ConstraintLayout.LayoutParams layoutParams;
        if (isShow) {
            layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().fl.getLayoutParams();
            layoutParams.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_398);
        } else {
            layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().fl.getLayoutParams();
            layoutParams.topMargin = 0;
        }
        getViewDataBinding().fl.setLayoutParams(layoutParams);
    }

    /**
     * Sets fl's top margin to the given pixel value.
     */
    private void resetFl(int mTarget) {
        ConstraintLayout.LayoutParams layoutParams;
        layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().fl.getLayoutParams();
        layoutParams.topMargin = mTarget;
        getViewDataBinding().fl.setLayoutParams(layoutParams);
    }

    /**
     * Does nothing unless fl holds the calendar. The margin reset is posted 500 ms later on hand,
     * where the calendar creation methods can still cancel it.
     */
    public void closeCalendar() {
        Fragment fl = getFragment(R.id.fl);
        if (fl instanceof CalendarFragment) {
            removeFragment(fl, R.anim.slide_down_in, R.anim.slide_down_out);
            hand.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetFl(false);
                }
            }, 500);
        }
    }


    public DeviceInfoBean getDeviceInfoBean() {
        return mDeviceInfoBean;
    }

    /**
     * Must run before init. A channel's father is looked up by id through DeviceListController; a
     * device with no father id is its own father. A null bean leaves the previous father in place.
     */
    public void setDeviceInfoBean(DeviceInfoBean bean) {
        mDeviceInfoBean = bean;
        if (mDeviceInfoBean != null) {
            if (!TextUtils.isEmpty(bean.getFatherDeviceId())) {
                fatherDeviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(mDeviceInfoBean.getFatherDeviceId());
            } else {
                fatherDeviceInfoBean = mDeviceInfoBean;
            }
        }
    }

    /**
     * 获取同一个通道的child
     */
    public List<DeviceInfoBean> getChildList(DeviceInfoBean firstDeviceInfoBean) {
        // Returns an empty list for a top-level device or when the father id is unknown; otherwise
        // getMediaPlayList fills this list from the father fetched here.
        ArrayList<DeviceInfoBean> deviceInfoBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(firstDeviceInfoBean.getFatherDeviceId())) {
            DeviceInfoBean device = DeviceListController.getInstance().getDeviceInfoBean(firstDeviceInfoBean.getFatherDeviceId());
            if (device != null) {
                return getMediaPlayList(device, deviceInfoBeans);
            }
        }
        return deviceInfoBeans;
    }

    /**
     * 云回放请求数据
     */
    public void getCloudRecordList(String startTime, String endTime, int endType) {
        // Cloud list requests reach only RemoteRecordYunFragment; calls made while another mode is
        // shown are dropped.
        Fragment f = getFragment(R.id.video_cl);
        if (f instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) f).getCloudRecordList(startTime, endTime, endType);
        }
    }

    /**
     * 获取分页请求
     *
     * @param startTime
     * @param endTime
     * @param endType
     */
    public void getMoreCloudRecordList(String startTime, String endTime, int endType) {
        // Paging call, forwarded under the same rule as getCloudRecordList.
        Fragment f = getFragment(R.id.video_cl);
        if (f instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) f).getMoreCloudRecordList(startTime, endTime, endType);
        }
    }

    public void showProgressBar(int current) {
        // Forwards current to the cloud fragment's dissProgressBar.
        Fragment f = getFragment(R.id.video_cl);
        if (f instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) f).dissProgressBar(current);
        }
    }

    public void dissProgressBar(int current) {
        Fragment f = getFragment(R.id.video_cl);
        if (f instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) f).dissProgressBar(current);
        }
    }

    /** Lists the day's cloud recordings; the one picked is downloaded or deleted. */
    private void chooseCloudRecord(List<TimeRuleView2.TimePart> parts, long day) {
        // Each part's start, in seconds from midnight, becomes HH:mm:ss: 3725 gives 3725/3600 = 1,
        // 62 % 60 = 2 and 5, so "01:02:05". Locale.US keeps the digits ASCII.
        List<String> times = new ArrayList<>();
        for (TimeRuleView2.TimePart part : parts) {
            times.add(String.format(java.util.Locale.US, "%02d:%02d:%02d", part.startTime / 3600, part.startTime / 60 % 60, part.startTime % 60));
        }
        StandardTypeSelectFragment records = new StandardTypeSelectFragment();
        // Picking row index opens a second menu titled with that time string. Choice 0 downloads
        // parts.get(index).path; any other choice deletes it as a one-element list for day. Both
        // menus are added to fl under fixed tags.
        records.initData(0, getString(R.string.video_cloud_storage), "", times, -1, (id, index, value) -> {
            StandardTypeSelectFragment action = new StandardTypeSelectFragment();
            List<String> actions = java.util.Arrays.asList(getString(R.string.download), getString(R.string.delete));
            action.initData(1, value, "", actions, -1, (id2, choice, text) -> {
                if (choice == 0) {
                    downCloudRecord(parts.get(index).path);
                } else {
                    deleteCloudRecordList(java.util.Collections.singletonList(parts.get(index).path), day);
                }
            });
            addFragment(action, R.id.fl, "CloudRecordAction", R.anim.slide_down_in, R.anim.slide_down_out);
        });
        addFragment(records, R.id.fl, "CloudRecordList", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    /**
     * 开始下载文件
     *
     * @param fileId
     */
    public void downCloudRecord(String fileId) {
        // The time part's path string serves as the file id; nothing happens unless cloud playback
        // is in video_cl.
        Fragment f = getFragment(R.id.video_cl);
        if (f instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) f).downCloudRecord(fileId);
        }
    }

    /**
     * 删除远程服务器存储的数据
     *
     * @param fileId
     * @param week
     */
    public void deleteCloudRecordList(List<String> fileId, long week) {
        // week is passed through unchanged; chooseCloudRecord supplies the day millis here.
        Fragment f = getFragment(R.id.video_cl);
        if (f instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) f).deleteCloudRecordList(fileId, week);
        }
    }

    /**
     * 获取起点时间
     *
     * @param time
     */
    public void getHasFileDay(int time, int pushTime) {
        // Card, gun-ball card and cloud fragments answer the query; the gun-ball cloud fragment is
        // not forwarded to.
        Fragment f = getFragment(R.id.video_cl);
        if (f instanceof RemoteRecordFragment) {
            ((RemoteRecordFragment) f).queryRecordFileDay(time, pushTime);
        } else if (f instanceof BallRemoteRecordFragment) {
            ((BallRemoteRecordFragment) f).queryRecordFileDay(time, pushTime);
        } else if (f instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) f).queryRecordFileDay(time, pushTime);
        }
    }

    /**
     * Leaving full screen first makes the switch visible, and initShowType then hides it again
     * when the device or share rule does not allow it.
     */
    public void fullScreenChange(boolean isFull) {
        if (isFull) {
            getViewDataBinding().title.setVisibility(View.GONE);
            getViewDataBinding().typeCl.setVisibility(View.GONE);
        } else {
            getViewDataBinding().title.setVisibility(View.VISIBLE);
            getViewDataBinding().typeCl.setVisibility(View.VISIBLE);
            initShowType();
        }
    }

    /**
     * 回到刚打开时候
     */
    public void cleanData() {
        // Only the cloud fragment is reset; other modes are left untouched.
        Fragment f = getFragment(R.id.video_cl);
        if (f instanceof RemoteRecordYunFragment) {
            ((RemoteRecordYunFragment) f).cleanData();
        }
    }

    public void setIsVirtualDevice(boolean isVirtualDevice) {
        this.isVirtualDevice = isVirtualDevice;
    }

    /**
     * Ignored before init creates the field. notifyChange forces a binding update even when the
     * value did not change.
     */
    public void setType(Boolean aBoolean) {
        if (type != null) {
            type.set(aBoolean);
            type.notifyChange();
        }
    }

    /**
     * Returns null when cloud playback is not in video_cl.
     */
    public List<CloudFileBean> getList() {
        Fragment f = getFragment(R.id.video_cl);
        if (f instanceof RemoteRecordYunFragment) {
            return ((RemoteRecordYunFragment) f).getList();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        // The screen stays lit if a preview page still exists; stopScreenLight runs only when the
        // activity finds neither preview fragment.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        Fragment previewFragment = ((MainAcitivty) mActivity).getFragment("PreviewFragment");
        Fragment previewGunBallFragment = ((MainAcitivty) mActivity).getFragment("PreviewGunBallFragment");
        if (previewFragment == null && previewGunBallFragment == null) {
            ((MainAcitivty) mActivity).stopScreenLight();
        }
        // Reset so a reused instance starts as a normal device unless setIsVirtualDevice is called
        // again.
        isVirtualDevice = false;
        // Pending margin resets are dropped here so none touches the binding after the view is
        // gone.
        hand.removeCallbacksAndMessages(null);
        // Both preview pages are sent message 65727 on the bus before the base class tears down
        // the view.
        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, 65727));
        LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 65727));
        super.onDestroyView();
    }

    /**
     * getFormType, getSeekDate and getSeekTo return the values stored by setFormType.
     */
    public int getFormType() {
        return formType;
    }

    public String getSeekDate() {
        return seekDate;
    }


    public int getSeekTo() {
        return seekTo;
    }
}
