/*
 * Hosts the app's screens as fragments stacked in the R.id.home container, with permission dialogs
 * in the separate R.id.permission_ly container, and routes navigation, back presses, activity
 * results, permission results and bus messages to them. Most creat* methods follow one pattern:
 * build the fragment lazily into a cached field or make a fresh one, skip it when
 * FragmentCheckUtil reports it already added, feed it data through setters, then add it under a
 * string tag that other methods later look up or remove by. initCreat picks the login,
 * password-free or home screen from an intent extra, while exitLogin and bus messages 1009 and
 * 1010 clear the shared controllers and return to login. The playback entry methods weigh
 * ownership and share rules before opening RemoteRecordBaseFragment. checkAppPermission drives a
 * two-step dialog flow whose outcome comes back through a callback or onRequestPermissionsResult,
 * and the log-upload button's state is moved along by showRemindSubimtLog and CallBack.
 */
package com.galrafen.yun.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.i8h.ipconnection.ui.IpConnectionActivity;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.DeviceListAdapter;
import com.galrafen.yun.bean.AlarmGeneralConfigBean;
import com.galrafen.yun.bean.AliyunDeviceBean;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.AudioCfgLinkConfigPersonBean;
import com.galrafen.yun.bean.DeviceAbilityBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DiskParam;
import com.galrafen.yun.bean.GB28181ConfigBean;
import com.galrafen.yun.bean.GB28181ParameterBean;
import com.galrafen.yun.bean.MediaFileFilterBean;
import com.galrafen.yun.bean.MediaFileListBean;
import com.galrafen.yun.bean.MediaFileNewBean;
import com.galrafen.yun.bean.NotDisturbBean;
import com.galrafen.yun.bean.PushMessageBean;
import com.galrafen.yun.bean.RecordPlanTime;
import com.galrafen.yun.bean.RtmpConfigBean;
import com.galrafen.yun.bean.ServerNotifyBean;
import com.galrafen.yun.bean.ShareChBean;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.bean.VersionBean;
import com.galrafen.yun.bean.VirtuaDeviceBean;
import com.galrafen.yun.controller.AddDeviceController;
import com.galrafen.yun.controller.AlarmController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.CustomVersionFeaturesController;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.PreferenceController;
import com.galrafen.yun.controller.SystemController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.presenter.MainAcitivtyPersenter;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.ui.base.BaseFragmentActivity;
import com.galrafen.yun.ui.dialog.EditDeviceNameDialogFragment;
import com.galrafen.yun.ui.dialog.HasTitleBlueWhiteDialogFragment;
import com.galrafen.yun.ui.dialog.PermissionInstructionsFragment;
import com.galrafen.yun.ui.dialog.StandardDialogFragment;
import com.galrafen.yun.ui.dialog.StandardInterfaceDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.ui.dialog.SystemMsgFragment;
import com.galrafen.yun.ui.fragment.AboutAppFragment;
import com.galrafen.yun.ui.fragment.AddDeviceExplanationFragment;
import com.galrafen.yun.ui.fragment.AddDeviceFailResultFragment;
import com.galrafen.yun.ui.fragment.AlarmPicShowFragment;
import com.galrafen.yun.ui.fragment.CacheClearFragment;
import com.galrafen.yun.ui.fragment.ChannelEncodeConfigFragment;
import com.galrafen.yun.ui.fragment.DetectionToolFragment;
import com.galrafen.yun.ui.fragment.DeviceConfigVideoSetFragment;
import com.galrafen.yun.ui.fragment.DeviceTimeSetFragment;
import com.galrafen.yun.ui.fragment.DiskInfomationFragment;
import com.galrafen.yun.ui.fragment.DeviceConfigForAIFragment;
import com.galrafen.yun.ui.fragment.LocalConfigFragment;
import com.galrafen.yun.ui.fragment.MsgCenterFragment;
import com.galrafen.yun.ui.fragment.MultimediaFileShowFragment;
import com.galrafen.yun.ui.fragment.OpinionBackChooseFragment;
import com.galrafen.yun.ui.fragment.OpinionBackFragment;
import com.galrafen.yun.ui.fragment.StationMsgFragment;
import com.galrafen.yun.ui.fragment.UserInfomationFragment;
import com.galrafen.yun.ui.fragment.WebFragment;
import com.galrafen.yun.ui.fragment.WifiDeviceAlarmConfigFragment;
import com.galrafen.yun.ui.fragment.WifiModifyFragment;
import com.galrafen.yun.ui.fragment2.AddDeviceEditNameFragment;
import com.galrafen.yun.ui.fragment2.AddDeviceForAliyunSearchFragment;
import com.galrafen.yun.ui.fragment2.AddDeviceForDeviceInitFragment;
import com.galrafen.yun.ui.fragment2.AddDeviceForOptionsFragment;
import com.galrafen.yun.ui.fragment2.AddDeviceForQRLoadFragment;
import com.galrafen.yun.ui.fragment2.AddDeviceForSNFragment;
import com.galrafen.yun.ui.fragment2.AddDeviceForSelectDeviceTypeFragment;
import com.galrafen.yun.ui.fragment2.AddDeviceForSetWifiInfoFragment;
import com.galrafen.yun.ui.fragment2.AddDeviceForShowQRFragment;
import com.galrafen.yun.ui.fragment2.AddDeviceForVaa9Fragment;
import com.galrafen.yun.ui.fragment2.AddDeviceForWifiLoadFragment;
import com.galrafen.yun.ui.fragment2.AddDeviceShareFragment;
import com.galrafen.yun.ui.fragment2.AddDeviceWiFiDistributionNetworkFragment;
import com.galrafen.yun.ui.fragment2.AlarmListFragment;
import com.galrafen.yun.ui.fragment2.AutomaticMaintenanceFragment;
import com.galrafen.yun.ui.fragment2.BaseFragment;
import com.galrafen.yun.ui.fragment2.BaseViewModelFragment;
import com.galrafen.yun.ui.fragment2.BluetoothAddDeviceFragment;
import com.galrafen.yun.ui.fragment2.BluetoothSearchFragment;
import com.galrafen.yun.ui.fragment2.BluetoothSetWifiFragment;
import com.galrafen.yun.ui.fragment2.CloudServiceFragment;
import com.galrafen.yun.ui.fragment2.DeviceCardDetailedFragment;
import com.galrafen.yun.ui.fragment2.DeviceHelpForOfflineFragment;
import com.galrafen.yun.ui.fragment2.DevicePtzCorrectionFragment;
import com.galrafen.yun.ui.fragment2.DeviceRetrievePasswordFragment;
import com.galrafen.yun.ui.fragment2.DeviceSettingFragment;
import com.galrafen.yun.ui.fragment2.DeviceUsageScenariosFragment;
import com.galrafen.yun.ui.fragment2.DiskFormatFragment;
import com.galrafen.yun.ui.fragment2.FreePasswordFragment;
import com.galrafen.yun.ui.fragment2.GB28181ChannelAlarmFragment;
import com.galrafen.yun.ui.fragment2.GB28181ConfigFragment;
import com.galrafen.yun.ui.fragment2.GB28181DeviceFragment;
import com.galrafen.yun.ui.fragment2.GB28181MulticastConfigurationFragment;
import com.galrafen.yun.ui.fragment2.GB28181SipFragment;
import com.galrafen.yun.ui.fragment2.ISeeFragment;
import com.galrafen.yun.ui.fragment2.LoginFragment;
import com.galrafen.yun.ui.fragment2.MainPageFragment;
import com.galrafen.yun.ui.fragment2.MultimediaFileDetailsAllFragment;
import com.galrafen.yun.ui.fragment2.MultimediaFileDetailsDayFragment;
import com.galrafen.yun.ui.fragment2.MultimediaFileFilteringFragment;
import com.galrafen.yun.ui.fragment2.MultimediaFilePlayFragment;
import com.galrafen.yun.ui.fragment2.NotDisturbFragment;
import com.galrafen.yun.ui.fragment2.PermissionRequestFragment;
import com.galrafen.yun.ui.fragment2.PreviewFragment;
import com.galrafen.yun.ui.fragment2.PreviewGunBallFragment;
import com.galrafen.yun.ui.fragment2.ReceiveAlarmSwitchFragment;
import com.galrafen.yun.ui.fragment2.RemoteRecordBaseFragment;
import com.galrafen.yun.ui.fragment2.RtmpClienConfigFragment;
import com.galrafen.yun.ui.fragment2.RtmpConfigFragment;
import com.galrafen.yun.ui.fragment2.ShareDeviceFragment;
import com.galrafen.yun.ui.fragment2.ShareRuleForChannelFragment;
import com.galrafen.yun.ui.fragment2.SharerRuleFragment;
import com.galrafen.yun.ui.fragment2.SmartConfigDetailedFragment;
import com.galrafen.yun.ui.fragment2.SmartLinkAudioFragment;
import com.galrafen.yun.ui.fragment2.SmartLinkConfigForPersonFragment;
import com.galrafen.yun.ui.fragment2.SmartLinkConfigFragment;
import com.galrafen.yun.ui.fragment2.SmartLinkRegionalSetFragment;
import com.galrafen.yun.ui.fragment2.SmartLinkTimeListFragment;
import com.galrafen.yun.ui.fragment2.SmartLinkTimeWeekListFragment;
import com.galrafen.yun.ui.fragment2.UpdateVersionFragment;
import com.galrafen.yun.ui.fragment2.VideoTutorialFragment;
import com.galrafen.yun.ui.fragment2.VirtuaDeviceAddFragment;
import com.galrafen.yun.ui.fragment2.VirtuaDeviceSortFragment;
import com.galrafen.yun.ui.fragment2.gunballDeviceSet.ChannelEncodeConfigByGunBallFragment;
import com.galrafen.yun.util.ClipboardManagerUtil;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.DeviceQrUtil2;
import com.galrafen.yun.util.FileUtils;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.LogCatCollectUtil;
import com.galrafen.yun.util.PermissionsNewUtils;
import com.galrafen.yun.util.ScreenUtil;
import com.galrafen.yun.util.ShareWeekAndContentUtils;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.ShowLoadWindowUtil;
import com.galrafen.yun.util.SpanUtil;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.SubmitLogcatView;
import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp;
import com.galrafen.yun.viewmodel.BluetoothAddDeviceViewModel;
import com.galrafen.yun.viewmodel.RtmpConfigViewModel;

import helper.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class MainAcitivty extends BaseFragmentActivity<MainAcitivtyPersenter> implements HttpResultCallBack {
    /**
     * Key under which registerLiveData and unregisterLiveData add and remove this activity on
     * LiveDataBusController; both calls use this same constant, so they stay paired.
     */
    public static final String TAG = "MainAcitivty";
    /**
     * Cached screen instances: the lazy creat* methods reuse a field while it is non-null, and
     * allFragmentNull, FragmentNull and exitLogin set some of them back to null so the next open
     * builds a new instance.
     */
    private LoginFragment mLoginFragment;
    private MainPageFragment mHomePageFragment;
    private AddDeviceFailResultFragment mAddDeviceFailResultFragment;
    private CacheClearFragment mCacheClearFragment;//清除缓存
    private AboutAppFragment aboutAppFragment;//关于
    private OpinionBackFragment mOpinionBackFragment;
    private OpinionBackChooseFragment mOpinionBackChooseFragment;
    private AlarmPicShowFragment mAlarmPicShowFragment;
    private DeviceSettingFragment deviceSettingFragment;//设备设置
    private LocalConfigFragment mLocatConfigFragment;//本地设置
    private UserInfomationFragment mUserInfomationFragment;
    private ShareDeviceFragment shareDeviceFragment;
    private SharerRuleFragment mShareDeviceShareFragment;//共享
    private DeviceHelpForOfflineFragment deviceHelpForOfflineFragment;
    private ShareRuleForChannelFragment mShareRuleForChannelFragment;//分享通道选择
    private MsgCenterFragment mMsgCenterFragment;
    private VideoTutorialFragment mVideoTutorialFragment;
    private AddDeviceForOptionsFragment mAddDeviceForOptionsFragment;
    private DeviceCardDetailedFragment deviceCardDetailedFragment;//弹出详情
    private CloudServiceFragment mCloudServiceFragment;//云服务
    private DeviceConfigVideoSetFragment deviceConfigVideoSetFragment;//画面设置
    private ChannelEncodeConfigFragment mChannelEncodeConfigFragment;//画面设置
    private DeviceTimeSetFragment mDeviceTimeSetFragment;
    private RemoteRecordBaseFragment remoteRecordBaseFragment;
    private DiskFormatFragment mDiskFormatFragment;
    private AlarmListFragment alarmListFragment;
    private AddDeviceForSelectDeviceTypeFragment mAddDeviceForSelectDeviceTypeFragment;
    /**
     * Screen width in pixels, computed once in initCreat and returned by getSrceenWidth; it reads
     * zero until initCreat has run.
     */
    private int srceenWidth;
    private DeviceConfigForAIFragment mHumanoidConfigurationFragment;
    private WebFragment mWebFragment;
    private AddDeviceWiFiDistributionNetworkFragment mAddDeviceWiFiDistributionNetworkFragment;
    private AddDeviceForQRLoadFragment mAddDeviceLoadFragment;
    private AddDeviceForWifiLoadFragment mAddDeviceForWifiLoadFragment;
    private MultimediaFileDetailsAllFragment mMultimediaFileDetailsAllFragment;
    private MultimediaFileDetailsDayFragment multimediaFileDetailsDayFragment;
    private MultimediaFileFilteringFragment mMultimediaFileFilteringFragment;
    private MultimediaFileShowFragment mediaFileShowFragment2;
    private DeviceRetrievePasswordFragment mDeviceRetrievePasswordFragment;
    private WifiModifyFragment mWifiChangeFragment;
    private AddDeviceForSetWifiInfoFragment mAddDeviceForSetWifiInfomationFragment;
    private AddDeviceForAliyunSearchFragment mAddDeviceForSearchDeviceFragment;
    private AddDeviceEditNameFragment mAddDeviceEditNameFragment;
    private AddDeviceForSNFragment mAddDeviceForSNFragment;
    private AddDeviceForShowQRFragment addDeviceLANQRFragment;
    private StationMsgFragment mStationMsgFragment;
    private DetectionToolFragment mDetectionToolFragment;//探测工具
    private ChannelEncodeConfigByGunBallFragment mChannelEncodeConfigByGunBallFragment;//画面设置
    private AddDeviceShareFragment addDeviceShareFragment;
    private PreviewFragment previewFragment;
    private PreviewGunBallFragment previewGunBallFragment;//枪球预览页面
    private VirtuaDeviceSortFragment mVirtuaDeviceSortFragment;
    private SmartConfigDetailedFragment mSmartConfigDetailedFragment;
    private ReceiveAlarmSwitchFragment mReceiveAlarmSwitchFragment;
    private WifiDeviceAlarmConfigFragment mWifiDeviceAlarmConfigFragment;
    private HasTitleBlueWhiteDialogFragment mHasTitleBlueWhiteDialogFragment;
    private SmartLinkConfigForPersonFragment mSmartLinkConfigForPersonFragment;
    private SmartLinkConfigFragment mSmartLinkConfigFragment;
    private SmartLinkTimeWeekListFragment mSmartLinkTimeWeekListFragment;
    private SubmitLogcatView submitLogcat;
    private boolean mDelayCloseVideo = false;

    /**
     * 设备报警配置
     *
     * @param mDeviceInfoBean
     */
    public void creatAlarmConfigFragment(DeviceInfoBean mDeviceInfoBean) {
        // The first call builds the fragment and later calls reuse it, so the device handed in
        // below replaces whatever device the previous opening used.
        if (mWifiDeviceAlarmConfigFragment == null) {
            mWifiDeviceAlarmConfigFragment = new WifiDeviceAlarmConfigFragment();
        }
        // When the screen is already attached nothing happens, so a repeated tap neither pushes a
        // second copy nor swaps the device under the visible screen.
        if (!FragmentCheckUtil.fragmentIsAdd(mWifiDeviceAlarmConfigFragment)) {
            mWifiDeviceAlarmConfigFragment.setDeviceInfo(mDeviceInfoBean);
            addFragment(mWifiDeviceAlarmConfigFragment, R.id.home, "WifiDeviceAlarmConfigFragment");
        }
    }

    /**
     * Builds a fresh one-button notice: hideCanle removes the cancel choice, so the user can only
     * confirm; signalIntensity is passed straight to initContent.
     */
    private void creatDialog(int signalIntensity, SpannableString mTitle) {
        StandardDialogFragment standardDialogFragment = new StandardDialogFragment();
        standardDialogFragment.initContent(mTitle, signalIntensity, true);
        standardDialogFragment.hideCanle();
        standardDialogFragment.show(getSupportFragmentManager(), "StandardDialogFragment");

    }

    /**
     * 添加设备类型选择界面不存在时创建，存在时退回到该界面
     */
    private void creatOrRemoveToAddDeviceTypeFragment() {
        // The lookup is by tag, so it works only while addAddDeviceTypeFragment keeps adding the
        // options screen as "AddDeviceForOptionsFragment".
        Fragment mFragment = getFragment("AddDeviceForOptionsFragment");
        if (mFragment == null) {
            addAddDeviceTypeFragment();

        } else {
            // Pops the top of R.id.home until the options screen is on top, but at most four times
            // because i runs from 0 to 3; with five screens stacked above the options screen, one
            // of them is still left on top.
            for (int i = 0; i <= 3; i++) {
                if (getFragment(R.id.home) instanceof AddDeviceForOptionsFragment) {
                    break;
                }
                removeFragment(R.id.home);
            }
        }
    }

    /**
     * size is a two-element pixel width and height pair (handleMessage passes 315dp by 230dp), and
     * the dialog's buttons report to the AddDeviceController singleton rather than to this
     * activity.
     */
    private void creatQRParseDialog(int type, SpannableString mTitle, int[] size) {
        StandardInterfaceDialogFragment mQrParseFailDialogFragment = new StandardInterfaceDialogFragment();
        mQrParseFailDialogFragment.initContent(mTitle, type);
        mQrParseFailDialogFragment.hideCanle();
        mQrParseFailDialogFragment.setOutSide(true);
        mQrParseFailDialogFragment.setInts(size);
        mQrParseFailDialogFragment.setInterface(AddDeviceController.getInstance());
        mQrParseFailDialogFragment.show(getSupportFragmentManager(), "StandardInterfaceDialogFragment");
    }

    /**
     * 判断颜色是否为浅色
     *
     * @param color
     * @return
     */
    private boolean isLightColor(@ColorInt int color) {
        // calculateLuminance yields 0 for black up to 1 for white, so white (1.0) counts as light,
        // while black (0.0) and pure red (about 0.21) do not.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    private void setToI8hActivity() {
        // Stores true under "toI8h" in the app's shared preferences; toI8hActivity calls this just
        // before starting IpConnectionActivity, while toI8hWifActivity does not.
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "toI8h", true);
    }

    /**
     * 显示首页或者登录界面
     *
     * @param mTag
     */
    private void showFragmentFormTAG(int mTag) {
        // Only 12293 shows the home page; every other value, including the 12289 passed by
        // exitLogin and handleMessage, falls to the default login branch. Both branches reuse the
        // cached field and replace the container only when that instance is not already added.
        switch (mTag) {
            case 12293:
                if (mHomePageFragment == null) {
                    mHomePageFragment = new MainPageFragment();
                }
                if (!FragmentCheckUtil.fragmentIsAdd(mHomePageFragment)) {
                    replaceFragment(mHomePageFragment, R.id.home, "MainPageFragment");
                }
                break;
            default:
                if (mLoginFragment == null) {
                    mLoginFragment = new LoginFragment();
                }
                if (!FragmentCheckUtil.fragmentIsAdd(mLoginFragment)) {
                    replaceFragment(mLoginFragment, R.id.home, "LoginFragment");
                }
                break;
        }
    }

    /**
     * Guards checkVersionForChangeState so its silent check runs once per activity instance;
     * nothing in this class resets it.
     */
    private boolean isCheckVersion = false;

    public void checkVersionForChangeState() {
        // Passes false for isShowNoVersion, unlike the two-argument checkUpdataVersion, which
        // passes true.
        if (!isCheckVersion) {
            checkUpdataVersion(StringConstantResource.PACKAGE_NAME, StringConstantResource.AILYUN_CN, false);
            isCheckVersion = true;
        }
    }

    /**
     * Becomes true the first time a server notice is shown and is never cleared here, so at most
     * one notice appears per activity instance.
     */
    private boolean isShowSystem = false;

    /**
     * 显示服务器通知消息（只显示一次）
     */
    private void showSysMsg() {
        // While the controller still has no notice, the flag stays false, so a later call can
        // still show one; showNow commits the dialog at once instead of queuing it.
        ServerNotifyBean mServerNotifyBean = SystemController.getInstance().getServerNotifyBean();
        if (!isShowSystem && mServerNotifyBean != null) {
            isShowSystem = true;
            SystemMsgFragment mSystemMsgFragment = new SystemMsgFragment();
            mSystemMsgFragment.setData(mServerNotifyBean);
            mSystemMsgFragment.setTransparentBg(true);
            mSystemMsgFragment.showNow(getSupportFragmentManager(), "SystemMsgFragment");
        }
    }

    /**
     * Set in onPause, checked and cleared in onResume, and reset in initCreat, so the clipboard
     * check runs on returning to the activity rather than on its first start.
     */
    private boolean isCheckClipboard = false;

    /**
     * 检测剪切板是否存在了分享链接。并创建接收分享的界面
     */
    public void CheckIsCreatAddDeviceShareFragment() {
        // Only text that DeviceQrUtil2 accepts as a share link opens the share-receive screen, and
        // the whole clipboard string is passed on; any other content is ignored.
        String mString = ClipboardManagerUtil.getClipContent();
        if (DeviceQrUtil2.checkIsShareUrl(mString)) {
            creatAddDeviceShareFragment(mString);
        }
    }

    public void addAddDeviceTypeFragment() {

        // The tag used below is what creatOrRemoveToAddDeviceTypeFragment and addDeviceForWifiExit
        // search for, so renaming it would stop both from finding this screen.
        if (mAddDeviceForOptionsFragment == null) {
            mAddDeviceForOptionsFragment = new AddDeviceForOptionsFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceForOptionsFragment)) {
            addFragment(mAddDeviceForOptionsFragment, R.id.home, "AddDeviceForOptionsFragment");
        }
    }

    /**
     * wifi下的退出只退回到添加设备选择界面
     */
    public void addDeviceForWifiExit() {
        // The feature flag from CustomVersionFeaturesController picks the unwind target:
        // AddDeviceForVaa9Fragment when the Vaa9 add-device flow is on, otherwise the device-type
        // or options screen.
        if (CustomVersionFeaturesController.getInstance().getFeatures().isVaa9AddDeviceType()) {
            Fragment mFragment = getFragment("AddDeviceForVaa9Fragment");
            // When no Vaa9 screen is known to the fragment manager, nothing is removed at all.
            if (mFragment != null) {
                int i = 0;
                // Each unwinding loop pops at most ten screens and stops early on an empty
                // container or on the target. Every popped screen is cast to the fragment2
                // BaseFragment, so screens in this flow must extend that class.
                while (i < 10) {
                    i++;
                    Fragment mHome = getFragment(R.id.home);
                    if (mHome == null || mHome instanceof AddDeviceForVaa9Fragment) {
                        break;
                    } else {
                        removeFragment((BaseFragment) mHome);
                    }
                }
            }
        } else {
            Fragment mSelectType = getFragment("AddDeviceForSelectDeviceTypeFragment");
            Fragment mSelect = getFragment("AddDeviceForOptionsFragment");
            // The type-selection screen is the target only when it exists and the options screen
            // does not; when both exist, the else branch unwinds to the options screen instead.
            if (mSelectType != null && mSelect == null) {
                int i = 0;
                while (i < 10) {
                    i++;
                    Fragment mHome = getFragment(R.id.home);
                    // MainPageFragment is also a stop, so unwinding never pops the home page even
                    // when the target screen is absent.
                    if (mHome == null || mHome instanceof AddDeviceForSelectDeviceTypeFragment || mHome instanceof MainPageFragment) {
                        break;
                    } else {
                        removeFragment((BaseFragment) mHome);
                    }
                }
            } else {
                int i = 0;
                while (i < 10) {
                    i++;
                    Fragment mHome = getFragment(R.id.home);
                    if (mHome == null || mHome instanceof AddDeviceForOptionsFragment || mHome instanceof MainPageFragment) {
                        break;
                    } else {
                        removeFragment((BaseFragment) mHome);
                    }
                }
            }
        }
    }

    public void addPermissionApplicationFragment(PermissionRequestFragment mInstancePermissionApplicationFragment) {
        // Goes into the separate R.id.permission_ly container without animation, so the dialog
        // overlays the R.id.home stack; onBackPressed checks this container first.
        replaceNoAnimFragment(mInstancePermissionApplicationFragment, R.id.permission_ly, "PermissionRequestFragment");
    }

    public void allFragmentNull() {
        // Drops only these two cached references; other cached screens keep their instances across
        // a logout.
        mHomePageFragment = null;
        mAddDeviceFailResultFragment = null;
    }

    public void changeStatusBar(boolean allChange) {
        // true sets the FLAG_FULLSCREEN bit and false clears just that bit with a mask; every
        // other window flag is kept either way.
        if (allChange) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
        }
    }

    public void changeStatusColor(int mColor) {
        // setStatusBarColor takes effect only while the window draws system bar backgrounds and
        // translucent status is off, which is why both flags are set first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 取消状态栏透明
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 设置状态栏颜色
        getWindow().setStatusBarColor(getResources().getColor((mColor)));
        // Light bar colours get dark icons through SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. Both branches
        // replace the whole visibility value, so other UI flags set on the decor view are cleared
        // as well.
        if (isLightColor(getResources().getColor(mColor))) {
            //字体深色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            //字体和图标恢复白色
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }

    public void checkUpdataVersion(String mPck, String tokenAddress) {
        // Convenience form that always passes true for isShowNoVersion.
        checkUpdataVersion(mPck, tokenAddress, true);
    }

    /**
     * 版本检测
     */
    public void checkUpdataVersion(String mPckageName, String mAppWebSite, boolean isShowNoVersion) {
        // Only forwards to the presenter; what is shown afterwards is decided there.
        mPersenter.checkUpdataVersion(mPckageName, mAppWebSite, isShowNoVersion);
    }

    public void showUpdataVersion(VersionBean versionBean) {
        // A new update screen is added on every call, without the already-added check, under
        // UpdateVersionFragment.TAG; onBackPressed lets this screen refuse removal.
        UpdateVersionFragment mUpdateVersionFragment = new UpdateVersionFragment();
        mUpdateVersionFragment.setVersionBean(versionBean);
        addNoAnimFragment(mUpdateVersionFragment, R.id.home, UpdateVersionFragment.TAG);
    }

    public void creatAboutFragment() {
        // creatFragment(12302) fills aboutAppFragment when it is null, so the check below never
        // sees a null field.
        creatFragment(12302);
        if (!FragmentCheckUtil.fragmentIsAdd(aboutAppFragment)) {
            addFragment(aboutAppFragment, R.id.home, "AboutAppFragment");
        }
    }

    public void creatAddDeviceConnectWifiFragment(String mSSID, String mWifiPwd) {
        if (mAddDeviceWiFiDistributionNetworkFragment == null) {
            mAddDeviceWiFiDistributionNetworkFragment = new AddDeviceWiFiDistributionNetworkFragment();
        }
        // The SSID and password reach the fragment only when it is not already attached; a second
        // call with other credentials while it is showing leaves the first ones in place.
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceWiFiDistributionNetworkFragment)) {
            mAddDeviceWiFiDistributionNetworkFragment.setWifi(mSSID, mWifiPwd);
            addFragment(mAddDeviceWiFiDistributionNetworkFragment, R.id.home, "AddDeviceWiFiDistributionNetworkFragment");
        }
    }

    public void creatAddDeviceExplainFragment() {
        // Builds a fresh explanation screen on every call and gives it the no-product-key help
        // text as its explanation type.
        AddDeviceExplanationFragment mAddDeviceExplanationFragment = new AddDeviceExplanationFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceExplanationFragment)) {
            mAddDeviceExplanationFragment.setExplainType(getResources().getString(R.string.no_product_key_found_help));
            addFragment(mAddDeviceExplanationFragment, R.id.home, "AddDeviceExplanationFragment");
        }

    }

    /**
     * Reuses the same cached field that creatFragment(12296) fills, but only this path sets the
     * error response, bind account, vendor and type 12290 before adding.
     */
    public void creatAddDeviceFail(AliyunIoTResponse aliyunIoTResponse, String mBindUserAccount, String bindUsrVendor) {
        if (mAddDeviceFailResultFragment == null) {
            mAddDeviceFailResultFragment = new AddDeviceFailResultFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceFailResultFragment)) {
            mAddDeviceFailResultFragment.setErrorMsg(aliyunIoTResponse);
            mAddDeviceFailResultFragment.setBindUserAccount(mBindUserAccount);
            mAddDeviceFailResultFragment.setBindUsrVendor(bindUsrVendor);
            mAddDeviceFailResultFragment.setType(12290);
            addFragment(mAddDeviceFailResultFragment, R.id.home, "AddDeviceFailResultFragment");
        }
    }

    public void creatAddDeviceForDeviceTypeFragment() {
        if (mAddDeviceForSelectDeviceTypeFragment == null) {
            mAddDeviceForSelectDeviceTypeFragment = new AddDeviceForSelectDeviceTypeFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceForSelectDeviceTypeFragment)) {

            addFragment(mAddDeviceForSelectDeviceTypeFragment, R.id.home, "AddDeviceForSelectDeviceTypeFragment");
        }
    }

    public void creatAddDeviceForLANInitFragment(AddDeviceForDeviceInitFragment.AddDeviceType type) {
        // Always a new instance, so the add type given here, such as QR_ADD from handleMessage
        // 20634, is never shared with an earlier init screen.
        AddDeviceForDeviceInitFragment mAddDeviceForDeviceInitFragment = new AddDeviceForDeviceInitFragment();
        mAddDeviceForDeviceInitFragment.setType(type);
        addFragment(mAddDeviceForDeviceInitFragment, R.id.home, "AddDeviceForDeviceInitFragment");
    }

    public void creatAddDeviceForSearchFragment() {
        if (mAddDeviceForSearchDeviceFragment == null) {
            mAddDeviceForSearchDeviceFragment = new AddDeviceForAliyunSearchFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceForSearchDeviceFragment)) {
            addFragment(mAddDeviceForSearchDeviceFragment, R.id.home, "AddDeviceAliyunSearch");

        }
    }

    public void creatAddDeviceForSerialNumberFragment() {
        if (mAddDeviceForSNFragment == null) {
            mAddDeviceForSNFragment = new AddDeviceForSNFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceForSNFragment)) {
            addFragment(mAddDeviceForSNFragment, R.id.home, "AddDeviceForSNFragment");
        }
    }

    public void creatAddDeviceForVaa9Fragment() {
        // Fresh each call; its tag "AddDeviceForVaa9Fragment" is the one addDeviceForWifiExit
        // searches for when unwinding.
        AddDeviceForVaa9Fragment mAddDeviceFragment = new AddDeviceForVaa9Fragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceFragment)) {
            addFragment(mAddDeviceFragment, R.id.home, "AddDeviceForVaa9Fragment");
        }
    }

    public void creatAddDeviceForWifiProcessFragment() {

        if (mAddDeviceForWifiLoadFragment == null) {
            mAddDeviceForWifiLoadFragment = new AddDeviceForWifiLoadFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceForWifiLoadFragment)) {
            addFragment(mAddDeviceForWifiLoadFragment, R.id.home, "AddDeviceForWifiProcessFragment");
        }
    }

    public void creatAddDeviceLANQRFragment(String wifiName, String wifiPassword) {
        if (addDeviceLANQRFragment == null) {
            addDeviceLANQRFragment = new AddDeviceForShowQRFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(addDeviceLANQRFragment)) {
            addDeviceLANQRFragment.setWIFIData(wifiName, wifiPassword);
            addFragment(addDeviceLANQRFragment, R.id.home, "AddDeviceForWIFIQRFragment");
        }
    }

    public void creatAddDeviceLoadFragment() {

        if (mAddDeviceLoadFragment == null) {
            mAddDeviceLoadFragment = new AddDeviceForQRLoadFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceLoadFragment)) {
            addFragment(mAddDeviceLoadFragment, R.id.home, "AddDeviceForQRLoadFragment");
        }
    }

    public void creatAddDeviceSetWifiFragment(AddDeviceForDeviceInitFragment.AddDeviceType type) {
        // Replaces the cached field with a new instance on every call and adds it with no
        // already-added check, unlike the lazily cached add-device screens.
        mAddDeviceForSetWifiInfomationFragment = new AddDeviceForSetWifiInfoFragment();
        mAddDeviceForSetWifiInfomationFragment.setType(type);
        addFragment(mAddDeviceForSetWifiInfomationFragment, R.id.home, "AddDeviceForSetWifiInfoFragment");
    }

    public void creatAddDeviceShareFragment(String mString) {
        if (addDeviceShareFragment == null) {
            addDeviceShareFragment = new AddDeviceShareFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(addDeviceShareFragment)) {
            // The share text is set before the add, so the fragment holds it by the time it is
            // attached.
            addDeviceShareFragment.setContextString(mString);
            addFragment(addDeviceShareFragment, R.id.home, "AddDeviceShareFragment");
        }
    }

    public void creatAlarmFragment(DeviceInfoBean mDeviceInfoBean) {
        if (alarmListFragment == null) {
            alarmListFragment = new AlarmListFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(alarmListFragment)) {
            alarmListFragment.setInfoBean(mDeviceInfoBean);
            addFragment(alarmListFragment, R.id.home, "AlarmListFragment");
        }
    }

    public void creatAlarmParticularsFragment(PushMessageBean mPushBean) {
        creatFragment(12308);
        // creatFragment(12308) guarantees the field is non-null before the guard and the
        // push-message setter.
        if (!FragmentCheckUtil.fragmentIsAdd(mAlarmPicShowFragment)) {
            mAlarmPicShowFragment.setPushMessageBean(mPushBean);
            addFragment(mAlarmPicShowFragment, R.id.home, "AlarmPicShowFragment");
        }
    }

    public void creatAutomaticMaintenanceFragment(DeviceInfoBean mDeviceInfoBean) {
        AutomaticMaintenanceFragment mAutomaticMaintenanceFragment = new AutomaticMaintenanceFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mAutomaticMaintenanceFragment)) {
            mAutomaticMaintenanceFragment.setInfo(mDeviceInfoBean);
            addFragment(mAutomaticMaintenanceFragment, R.id.home, "AutomaticMaintenanceFragment");
        }
    }

    public void creatBluetoothAddDeviceFragment(String mBluetoothDeviceAddress, String mBluetoothDeviceName, BluetoothAddDeviceViewModel mBluetoothAddDeviceViewModel) {
        // The caller's BluetoothAddDeviceViewModel is handed over unchanged;
        // creatBluetoothSetWifiFragment accepts the same type, so the caller can give both screens
        // one instance.
        BluetoothAddDeviceFragment mBluetoothAddDeviceFragment = new BluetoothAddDeviceFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mBluetoothAddDeviceFragment)) {
            mBluetoothAddDeviceFragment.setInfo(mBluetoothDeviceAddress, mBluetoothDeviceName, mBluetoothAddDeviceViewModel);
            addFragment(mBluetoothAddDeviceFragment, R.id.home, "BluetoothAddDevice");
        }
    }

    public void creatBluetoothSearchFragment() {
        BluetoothSearchFragment mBluetoothSearchFragment = new BluetoothSearchFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mBluetoothSearchFragment)) {
            addFragment(mBluetoothSearchFragment, R.id.home, "BluetoothSearchFragment");
        }
    }

    public void creatBluetoothSetWifiFragment(BluetoothAddDeviceViewModel mBluetoothAddDeviceViewModel) {
        BluetoothSetWifiFragment mBluetoothSetWifiFragment = new BluetoothSetWifiFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mBluetoothSetWifiFragment)) {
            mBluetoothSetWifiFragment.setViewModel(mBluetoothAddDeviceViewModel);
            addFragment(mBluetoothSetWifiFragment, R.id.home, "BluetoothSetWifiFragment");
        }
    }

    public void creatCacheFragment() {
        creatFragment(12305);
        if (!FragmentCheckUtil.fragmentIsAdd(mCacheClearFragment)) {
            addFragment(mCacheClearFragment, R.id.home, "CacheClearFragment");
        }
    }

    public void creatChannelEncodeSetNewFragment(DeviceInfoBean mDeviceInfoBean, int type) {
        // Gun-ball devices get their own encode screen fed with the child bean that
        // DeviceListController finds by this device's id, not the bean passed in; both branches
        // use the tag "ChannelEncodeConfigFragment", so a tag lookup finds either one.
        if (DevicePkTypeUtil.isGunBall(mDeviceInfoBean)) {
            if (mChannelEncodeConfigByGunBallFragment == null) {
                mChannelEncodeConfigByGunBallFragment = new ChannelEncodeConfigByGunBallFragment();
            }

            if (!FragmentCheckUtil.fragmentIsAdd(mChannelEncodeConfigByGunBallFragment)) {
                mChannelEncodeConfigByGunBallFragment.setDeviceInfoBean(DeviceListController.getInstance().getChildDeviceInfoBean(mDeviceInfoBean.getDeviceId()));
                mChannelEncodeConfigByGunBallFragment.setType(type);
                addFragment(mChannelEncodeConfigByGunBallFragment, R.id.home, "ChannelEncodeConfigFragment");
            }
        } else {
            if (mChannelEncodeConfigFragment == null) {
                mChannelEncodeConfigFragment = new ChannelEncodeConfigFragment();
            }

            if (!FragmentCheckUtil.fragmentIsAdd(mChannelEncodeConfigFragment)) {
                mChannelEncodeConfigFragment.setDeviceInfoBean(mDeviceInfoBean);
                mChannelEncodeConfigFragment.setType(type);
                addFragment(mChannelEncodeConfigFragment, R.id.home, "ChannelEncodeConfigFragment");
            }
        }

    }

    /**
     * 创建demo视频
     */
    public void creatDemoFragment() {
        if (mVideoTutorialFragment == null) {
            mVideoTutorialFragment = new VideoTutorialFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(mVideoTutorialFragment)) {

            addFragment(mVideoTutorialFragment, R.id.home, "VideoTutorialFragment");

        }
    }

    public void creatDeviceDetailedFragment(DeviceListAdapter.itemClick mDeviceListClick, DeviceInfoBean mDeviceInfoBean) {
        if (deviceCardDetailedFragment == null) {
            deviceCardDetailedFragment = new DeviceCardDetailedFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(deviceCardDetailedFragment)) {
            deviceCardDetailedFragment.setInit(mDeviceInfoBean, mDeviceListClick);
            // Added with the pop_in and pop_gone pair; onBackPressed removes it by the same tag
            // with the same pair, so the two must be changed together.
            addFragment(deviceCardDetailedFragment, R.id.home, "DeviceCardDetailedFragment", R.anim.pop_in, R.anim.pop_gone);
        }
    }

    /**
     * 创建设备离线帮助
     */
    public void creatDeviceOfflineHelpFragment() {
        if (deviceHelpForOfflineFragment == null) {
            deviceHelpForOfflineFragment = new DeviceHelpForOfflineFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(deviceHelpForOfflineFragment)) {
            // The slide_down pair and the tag "DeviceOfflineHelpFragment" are repeated in
            // onBackPressed, which removes this screen by that tag.
            addFragment(deviceHelpForOfflineFragment, R.id.home, "DeviceOfflineHelpFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    public void creatDeviceResetPasswordFragment() {
        if (mDeviceRetrievePasswordFragment == null) {
            mDeviceRetrievePasswordFragment = new DeviceRetrievePasswordFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(mDeviceRetrievePasswordFragment)) {
            addFragment(mDeviceRetrievePasswordFragment, R.id.home, "DeviceRetrievePasswordFragment");
        }
    }

    public void creatDeviceSetVideoSetNewFragment(DeviceInfoBean mDeviceInfoBean) {
        if (deviceConfigVideoSetFragment == null) {
            deviceConfigVideoSetFragment = new DeviceConfigVideoSetFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(deviceConfigVideoSetFragment)) {
            deviceConfigVideoSetFragment.setDeviceInfoBean(mDeviceInfoBean);

            addFragment(deviceConfigVideoSetFragment, R.id.home, "DeviceConfigVideoSetFragment");

        }
    }

    public void creatDeviceTimeAndDstSetNewFragment(DeviceInfoBean mDeviceInfoBean) {

        if (mDeviceTimeSetFragment == null) {
            mDeviceTimeSetFragment = new DeviceTimeSetFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(mDeviceTimeSetFragment)) {
            mDeviceTimeSetFragment.setDeviceInfoBean(mDeviceInfoBean);

            addFragment(mDeviceTimeSetFragment, R.id.home, "DeviceTimeSetFragment");

        }
    }

    public void creatDiskInfoFormatFragment(DeviceInfoBean mDeviceInfoBean, int mDiskNum) {
        if (mDiskFormatFragment == null) {
            mDiskFormatFragment = new DiskFormatFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(mDiskFormatFragment)) {
            // The disk number reaches the screen only on first attach; while it is showing, a call
            // for another disk is ignored.
            mDiskFormatFragment.initData(mDeviceInfoBean, mDiskNum);
            addFragment(mDiskFormatFragment, R.id.home, "DiskInfoFormatFragment");

        }
    }

    public void creatFeedbackChooseFragment() {
        creatFragment(12314);
        if (!FragmentCheckUtil.fragmentIsAdd(mOpinionBackChooseFragment)) {
            addFragment(mOpinionBackChooseFragment, R.id.home, "OpinionBackChooseFragment");
        }
    }

    public void creatFeedbackFragment() {
        creatFragment(12304);
        if (!FragmentCheckUtil.fragmentIsAdd(mOpinionBackFragment)) {
            addFragment(mOpinionBackFragment, R.id.home, "OpinionBackFragment");

        }
    }

    /**
     * Maps a screen code to a lazily created cached fragment and returns it without attaching
     * anything; any code not listed returns null. Callers such as creatCacheFragment ignore the
     * return value and read the field it filled.
     */
    public com.galrafen.yun.ui.base.BaseFragment creatFragment(int formType) {
        switch (formType) {
            case 12305:
                if (mCacheClearFragment == null) {
                    mCacheClearFragment = new CacheClearFragment();
                }
                return mCacheClearFragment;
            case 12302:
                if (aboutAppFragment == null) {
                    aboutAppFragment = new AboutAppFragment();
                }
                return aboutAppFragment;
            case 12301:
                if (mUserInfomationFragment == null) {
                    mUserInfomationFragment = new UserInfomationFragment();
                }
                return mUserInfomationFragment;
            case 12308:
                if (mAlarmPicShowFragment == null) {
                    mAlarmPicShowFragment = new AlarmPicShowFragment();
                }
                return mAlarmPicShowFragment;

            // 12296 fills the same field that creatAddDeviceFail uses, so both share one instance.
            case 12296:
                if (mAddDeviceFailResultFragment == null) {
                    mAddDeviceFailResultFragment = new AddDeviceFailResultFragment();
                }
                return mAddDeviceFailResultFragment;
            case 12303:
                if (mWebFragment == null) {
                    mWebFragment = new WebFragment();
                }
                return mWebFragment;
            case 12310:
                if (mDetectionToolFragment == null) {
                    mDetectionToolFragment = new DetectionToolFragment();
                }
                return mDetectionToolFragment;
            case 12304:
                if (mOpinionBackFragment == null) {
                    mOpinionBackFragment = new OpinionBackFragment();
                }
                return mOpinionBackFragment;
            case 12314:
                if (mOpinionBackChooseFragment == null) {
                    mOpinionBackChooseFragment = new OpinionBackChooseFragment();
                }
                return mOpinionBackChooseFragment;
            case 12318:
                if (mStationMsgFragment == null) {
                    mStationMsgFragment = new StationMsgFragment();
                }
                return mStationMsgFragment;
            case 12307:
                if (mLocatConfigFragment == null) {
                    mLocatConfigFragment = new LocalConfigFragment();
                }
                return mLocatConfigFragment;

            default:
                return null;
        }
    }

    /**
     * 首次命名
     */
    public void creatFristEditName(AliyunDeviceBean mDeviceInfoBean) {
        if (mAddDeviceEditNameFragment == null) {
            mAddDeviceEditNameFragment = new AddDeviceEditNameFragment();
        }
        // The device bean is set only while the screen is not attached, so a second first-naming
        // request during an open session keeps the earlier device.
        if (!FragmentCheckUtil.fragmentIsAdd(mAddDeviceEditNameFragment)) {

            mAddDeviceEditNameFragment.setAliyunDeviceBean(mDeviceInfoBean);

            addFragment(mAddDeviceEditNameFragment, R.id.home, "AddDeviceEditNameFragment");
        }

    }

    /**
     * GB28181通道设置
     *
     * @param mGB28181ParameterBean
     * @param mDeviceInfoBean
     */
    public void creatGB28181ChannelAlarmFragment(GB28181ParameterBean mGB28181ParameterBean, DeviceInfoBean mDeviceInfoBean) {
        // Each GB28181 screen here is a fresh instance fed the shared parameter bean and the
        // device, so nothing from an earlier visit carries over.
        GB28181ChannelAlarmFragment mGB28181ChannelAlarmFragmen = new GB28181ChannelAlarmFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mGB28181ChannelAlarmFragmen)) {
            mGB28181ChannelAlarmFragmen.setData(mGB28181ParameterBean, mDeviceInfoBean);
            addFragment(mGB28181ChannelAlarmFragmen, R.id.home, "GB28181ChannelAlarmFragment");
        }
    }

    /**
     * GB28181设备配置
     *
     * @param mGB28181ParameterBean
     * @param mDeviceInfoBean
     */
    public void creatGB28181DeviceFragment(GB28181ParameterBean mGB28181ParameterBean, DeviceInfoBean mDeviceInfoBean) {
        GB28181DeviceFragment mGB28181DeviceFragmen = new GB28181DeviceFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mGB28181DeviceFragmen)) {
            mGB28181DeviceFragmen.setData(mGB28181ParameterBean, mDeviceInfoBean);
            addFragment(mGB28181DeviceFragmen, R.id.home, "GB28181DeviceFragment");
        }
    }

    /**
     * 设置GB28181配置
     *
     * @param mDeviceInfoBean
     */
    public void creatGb28181ConfigFragment(DeviceInfoBean mDeviceInfoBean, GB28181ConfigBean mGB28181ConfigBean) {
        GB28181ConfigFragment mGB28181ParameterFragment = new GB28181ConfigFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mGB28181ParameterFragment)) {
            mGB28181ParameterFragment.setInfo(mDeviceInfoBean, mGB28181ConfigBean);
            addFragment(mGB28181ParameterFragment, R.id.home, "GB28181ConfigFragment");
        }
    }

    public void creatGuardTime(StandardTypeSelectFragment.SelectResult mResultListener) {
        StandardTypeSelectFragment mStandardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mStandardTypeSelectFragment)) {
            ArrayList<String> mSceneNameList = new ArrayList<>();
            // Builds six choices from 10 to 60 in steps of 10, each number followed by the
            // localised "second" string; for example i = 3 yields "30" followed by that string.
            for (int i = 1; i < 7; i++) {
                mSceneNameList.add(i * 10 + getResources().getString(R.string.second));
            }

            mStandardTypeSelectFragment.initData(-1, getResources().getString(R.string.set_guard_time), "", mSceneNameList, -1, mResultListener);
            addFragment(mStandardTypeSelectFragment, R.id.home, "StandardTypeSelectionFragment");
        }
    }

    public void creatHomePageFragment() {
        // 12293 is the only code showFragmentFormTAG maps to the home page.
        showFragmentFormTAG(12293);
    }

    public void creatHumanoidConfigurationFragment(DeviceInfoBean mDeviceInfoBean) {
        // Opens the AI screen with ability type TRUE.
        creatHumanoidConfigurationFragment(mDeviceInfoBean, DeviceAbilityBean.Type.TRUE);
    }

    public void creatHumanoidConfigurationFragment(DeviceInfoBean mDeviceInfoBean, DeviceAbilityBean.Type type) {
        if (mHumanoidConfigurationFragment == null) {
            mHumanoidConfigurationFragment = new DeviceConfigForAIFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(mHumanoidConfigurationFragment)) {
            mHumanoidConfigurationFragment.setDeviceInfoBean(mDeviceInfoBean, type);

            addFragment(mHumanoidConfigurationFragment, R.id.home, "HumanConfigFragment");

        }
    }

    public void creatLoginFragment() {
        creatLoginFragment(LoginFragment.FROM_OTHER_TYPE);
    }

    public void creatLoginFragment(int type) {
        // Always a new LoginFragment placed with replaceFragment, independent of the cached
        // mLoginFragment that showFragmentFormTAG reuses.
        LoginFragment mLoginFragment = new LoginFragment();
        mLoginFragment.setFormType(type);
        replaceFragment(mLoginFragment, R.id.home, "LoginFragment");
    }

    public void creatLocatFragment() {
        creatFragment(12307);
        if (!FragmentCheckUtil.fragmentIsAdd(mLocatConfigFragment)) {
            addFragment(mLocatConfigFragment, R.id.home, LocalConfigFragment.TAG);
        }
    }

    /**
     * 硬盘简介
     */
    public void creatManageDisinfo(DeviceInfoBean mDeviceInfoBean, List<DiskParam.DataBean.HDInfoListBean> data) {

        DiskInfomationFragment mDiskInfomationFragment = new DiskInfomationFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mDiskInfomationFragment)) {
            mDiskInfomationFragment.setDeviceInfoBean(mDeviceInfoBean);
            mDiskInfomationFragment.setDiskInfo(data);
            addFragment(mDiskInfomationFragment, R.id.home, "DiskInfomationFragment");
        }
    }

    public void creatMediaFileFilterFragment(List<String> mDeviceResultBean, MediaFileFilterBean filter, int mType) {

        if (mMultimediaFileFilteringFragment == null) {
            // Takes the instance from MultimediaFileFilteringFragment.getInstance instead of a
            // constructor; the device list, filter and type are set only while it is not attached.
            mMultimediaFileFilteringFragment = MultimediaFileFilteringFragment.getInstance();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMultimediaFileFilteringFragment)) {
            mMultimediaFileFilteringFragment.setData(mDeviceResultBean);
            mMultimediaFileFilteringFragment.setMediaFileFilterBean(filter);
            mMultimediaFileFilteringFragment.setType(mType);
            addFragment(mMultimediaFileFilteringFragment, R.id.home, "MultimediaFileFilteringFragment", R.anim.slide_down_in, R.anim.slide_down_out);

        }
    }

    public void creatMediaFileListDetailedAllFragment(int fileType, MediaFileFilterBean fileFilterBean) {
        // A fresh instance replaces the cached field on every call, so the file type and filter
        // always start from the arguments given.
        mMultimediaFileDetailsAllFragment = new MultimediaFileDetailsAllFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mMultimediaFileDetailsAllFragment)) {
            mMultimediaFileDetailsAllFragment.setNowFileType(fileType);
            mMultimediaFileDetailsAllFragment.setFileFilterBean(fileFilterBean);
            addFragment(mMultimediaFileDetailsAllFragment, R.id.home, "MultimediaFileDetailsAllFragment");

        }
    }

    public void creatMediaFileListDetailedFragment(MediaFileListBean mediaFileListBeans, int currentPosition, int totalSime) {
        // No already-added check here: each call pushes the list, position and total into the
        // instance from getInstance and adds it with the slide-down pair.
        multimediaFileDetailsDayFragment = MultimediaFileDetailsDayFragment.getInstance();
        multimediaFileDetailsDayFragment.setData(mediaFileListBeans, currentPosition, totalSime);
        addFragment(multimediaFileDetailsDayFragment, R.id.home, "MultimediaFileDetailsDayFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    public void creatMessageCenterFragment() {
        if (mMsgCenterFragment == null) {
            mMsgCenterFragment = new MsgCenterFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mMsgCenterFragment)) {
            addFragment(mMsgCenterFragment, R.id.home, "MsgCenterFragment");
            // onRefresh is requested right after addFragment returns on every first attach, so the
            // message list reloads whenever the center is reopened.
            mMsgCenterFragment.onRefresh();
        }
    }

    /**
     * GB28181组播配置
     *
     * @param mGB28181ParameterBean
     * @param mDeviceInfoBean
     */
    public void creatMulticastConfigurationFragment(GB28181ParameterBean mGB28181ParameterBean, DeviceInfoBean mDeviceInfoBean) {
        GB28181MulticastConfigurationFragment mGB28181DeviceFragmen = new GB28181MulticastConfigurationFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mGB28181DeviceFragmen)) {
            mGB28181DeviceFragmen.setData(mGB28181ParameterBean, mDeviceInfoBean);
            addFragment(mGB28181DeviceFragmen, R.id.home, "MulticastConfigurationFragment");
        }
    }

    /**
     * 勿扰设置
     *
     * @param notDisturbBean
     * @param mDeviceInfoBean
     */
    public void creatNotDisturbFragment(NotDisturbBean notDisturbBean, DeviceInfoBean mDeviceInfoBean) {
        NotDisturbFragment mNotDisturbFragment = new NotDisturbFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mNotDisturbFragment)) {
            mNotDisturbFragment.setData(notDisturbBean, mDeviceInfoBean);
            addFragment(mNotDisturbFragment, R.id.home, "RtmpClienConfigFragment");
        }
    }

    public void creatNotificationFragment() {

        if (mReceiveAlarmSwitchFragment == null) {
            mReceiveAlarmSwitchFragment = new ReceiveAlarmSwitchFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mReceiveAlarmSwitchFragment)) {
            addFragment(mReceiveAlarmSwitchFragment, R.id.home, "ReceiveAlarmSwitchFragment");
        }
    }

    public void creatRtmpClienConfigFragment(RtmpConfigViewModel model, DeviceInfoBean mDeviceInfoBean) {
        // RTMP client and server screens are fresh instances; the client screen shares the
        // caller's RtmpConfigViewModel.
        RtmpClienConfigFragment mRtmpClienConfigFragment = new RtmpClienConfigFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mRtmpClienConfigFragment)) {
            mRtmpClienConfigFragment.setData(model, mDeviceInfoBean);
            addFragment(mRtmpClienConfigFragment, R.id.home, "RtmpClienConfigFragment");
        }
    }

    public void creatRtmpConfigFragment(DeviceInfoBean mDeviceInfoBean, RtmpConfigBean mRtmpConfigBean) {
        RtmpConfigFragment mRtmpConfigFragment = new RtmpConfigFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mRtmpConfigFragment)) {
            mRtmpConfigFragment.setInfo(mDeviceInfoBean, mRtmpConfigBean);
            addFragment(mRtmpConfigFragment, R.id.home, "RtmpConfigFragment");
        }
    }

    public void creatServiceYunFragment(DeviceInfoBean mDeviceInfoBean) {
        if (mCloudServiceFragment == null) {
            mCloudServiceFragment = new CloudServiceFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(mCloudServiceFragment)) {
            // The cloud service screen is cached, so the device set here replaces the one from the
            // previous opening.
            mCloudServiceFragment.setDeviceInfoBean(mDeviceInfoBean);
            addFragment(mCloudServiceFragment, R.id.home, "CloudServiceFragment");
        }
    }

    public void creatShareNewFragment(DeviceInfoBean deviceInfoBean) {
        if (shareDeviceFragment == null) {
            shareDeviceFragment = new ShareDeviceFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(shareDeviceFragment)) {
            shareDeviceFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(shareDeviceFragment, R.id.home, "ShareDeviceFragment");
        }
    }

    /**
     * 分享通道选择
     *
     * @param item
     * @param mDeviceInfoBean
     */
    public void creatShareShowChannelFragment(ShareRuleHasPowerBean item, DeviceInfoBean mDeviceInfoBean) {
        if (mShareRuleForChannelFragment == null) {
            mShareRuleForChannelFragment = new ShareRuleForChannelFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mShareRuleForChannelFragment)) {
            mShareRuleForChannelFragment.setInit(item, mDeviceInfoBean);
            addFragment(mShareRuleForChannelFragment, R.id.home, "ShareDeviceForChannelFragment");
        }
    }

    public void creatSharerFragment(DeviceInfoBean deviceInfoBean) {
        if (mShareDeviceShareFragment == null) {
            mShareDeviceShareFragment = new SharerRuleFragment();
        }
        if (mShareDeviceShareFragment != null && !FragmentCheckUtil.fragmentIsAdd(mShareDeviceShareFragment)) {
            mShareDeviceShareFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(mShareDeviceShareFragment, R.id.home, "ShareDeviceShareFragment");

        }
    }

    /**
     * Cached edit-name dialog; onBackPressed removes it by EditDeviceNameDialogFragment.TAG
     * without asking it first.
     */
    private EditDeviceNameDialogFragment editDeviceNameDlogFragment;

    public void creatShowEditName(DeviceInfoBean mDeviceInfoBean) {

        if (editDeviceNameDlogFragment == null) {
            editDeviceNameDlogFragment = new EditDeviceNameDialogFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(editDeviceNameDlogFragment)) {
            // The dialog size is 315dp by 176dp converted to pixels; the hint, the three true
            // flags and the caller name "DeviceListNewFragment" are passed through as they are.
            int[] ints = {getResources().getDimensionPixelSize(R.dimen.dp_315), getResources().getDimensionPixelSize(R.dimen.dp_176)};
            String hint = getResources().getString(R.string.device_nickname);
            editDeviceNameDlogFragment.setInit(hint, mDeviceInfoBean, ints, true, true, true, "DeviceListNewFragment");
            // Added without animation under the dialog's own TAG, matching the
            // removeNoAnimFragment call in onBackPressed.
            addNoAnimFragment(editDeviceNameDlogFragment, R.id.home, EditDeviceNameDialogFragment.TAG);
        }
    }

    /**
     * GB28181 SIP配置
     *
     * @param mGB28181ParameterBean
     * @param mDeviceInfoBean
     */
    public void creatSipFragment(GB28181ParameterBean mGB28181ParameterBean, DeviceInfoBean mDeviceInfoBean) {
        GB28181SipFragment mGB28181DeviceFragmen = new GB28181SipFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mGB28181DeviceFragmen)) {
            mGB28181DeviceFragmen.setData(mGB28181ParameterBean, mDeviceInfoBean);
            addFragment(mGB28181DeviceFragmen, R.id.home, "GB28181SipFragment");
        }
    }

    public void creatSmartConfigDetailedFragment(DeviceInfoBean mDeviceInfoBean, DeviceSetFragmentHelp.BaseType baseType, String smart_type_person_config) {
        if (mSmartConfigDetailedFragment == null) {
            mSmartConfigDetailedFragment = new SmartConfigDetailedFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(mSmartConfigDetailedFragment)) {
            // Uses the cached instance and the three-argument setData, unlike
            // createSmartConfigDetailedFragment, which builds a new one with an
            // AlarmGeneralConfigBean.
            mSmartConfigDetailedFragment.setData(mDeviceInfoBean, baseType, smart_type_person_config);
            addFragment(mSmartConfigDetailedFragment, R.id.home, "SmartConfigDetailedFragment");
        }
    }

    private SmartLinkRegionalSetFragment mSmartLinkRegionalSetFragment;

    public void creatSmartLinkAudioFragment(DeviceInfoBean mDeviceInfoBean, DeviceSetFragmentHelp.BaseType type) {
        creatSmartLinkAudioFragment(mDeviceInfoBean, type, null);
    }

    public void creatSmartLinkAudioFragment(DeviceInfoBean mDeviceInfoBean, DeviceSetFragmentHelp.BaseType type, AudioCfgLinkConfigPersonBean.Audio mAudio) {
        if (mSmartLinkAudioFragment == null) {
            mSmartLinkAudioFragment = new SmartLinkAudioFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(mSmartLinkAudioFragment)) {
            // mAudio may be null, which the shorter overload passes when no audio entry is given.
            mSmartLinkAudioFragment.setData(mDeviceInfoBean, type, mAudio);
            addFragment(mSmartLinkAudioFragment, R.id.home, "SmartLinkAudioFragment");
        }
    }

    private SmartLinkAudioFragment mSmartLinkAudioFragment;

    public void creatSmartLinkConfigFragment(String title, DeviceSetFragmentHelp.BaseType baseType, int linkType, DeviceInfoBean mDeviceInfoBean) {

        BaseViewModelFragment tempFragment;
        // Person detection gets its own fragment type, and every other base type shares
        // SmartLinkConfigFragment; in both cases the early return skips setData and the add when
        // that screen is already attached.
        if (baseType == DeviceSetFragmentHelp.BaseType.smart_persondetect) {
            if (mSmartLinkConfigForPersonFragment == null) {
                mSmartLinkConfigForPersonFragment = new SmartLinkConfigForPersonFragment();
            }

            if (FragmentCheckUtil.fragmentIsAdd(mSmartLinkConfigForPersonFragment)) {
                return;
            }
            mSmartLinkConfigForPersonFragment.setData(mDeviceInfoBean, title, linkType);
            tempFragment = mSmartLinkConfigForPersonFragment;
        } else {

            if (mSmartLinkConfigFragment == null) {
                mSmartLinkConfigFragment = new SmartLinkConfigFragment();
            }

            if (FragmentCheckUtil.fragmentIsAdd(mSmartLinkConfigFragment)) {
                return;
            }
            mSmartLinkConfigFragment.setData(mDeviceInfoBean, baseType, title, linkType);
            tempFragment = mSmartLinkConfigFragment;
        }

        // Both variants are added under the tag "SmartLinkConfigFragment".
        addFragment(tempFragment, R.id.home, "SmartLinkConfigFragment");
    }

    public void creatSmartLinkRegionalSetFragment(DeviceSetFragmentHelp.BaseType baseType, DeviceInfoBean mDeviceInfoBean) {
        if (mSmartLinkRegionalSetFragment == null) {
            mSmartLinkRegionalSetFragment = new SmartLinkRegionalSetFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(mSmartLinkRegionalSetFragment)) {
            mSmartLinkRegionalSetFragment.setData(mDeviceInfoBean, baseType);
            addFragment(mSmartLinkRegionalSetFragment, R.id.home, "SmartLinkRegionalSet");
        }
    }

    private SmartLinkTimeListFragment mSmartLinkTimeListFragment;

    public void creatSmartLinkTimeListFragment(Map<Integer, List<RecordPlanTime>> mWeek_List) {

        if (mSmartLinkTimeListFragment == null) {
            mSmartLinkTimeListFragment = new SmartLinkTimeListFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(mSmartLinkTimeListFragment)) {
            // The map is keyed by integer, each key holding a list of RecordPlanTime, and it is
            // handed over only on first attach.
            mSmartLinkTimeListFragment.setData(mWeek_List);
            addFragment(mSmartLinkTimeListFragment, R.id.home, "SmartLinkTimeListFragment");
        }
    }

    public void creatSmartLinkTimeWeekListFragment(List<Integer> previewTimeWeek, List<RecordPlanTime> mRecordPlanTimeList) {
        if (mSmartLinkTimeWeekListFragment == null) {
            mSmartLinkTimeWeekListFragment = new SmartLinkTimeWeekListFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(mSmartLinkTimeWeekListFragment)) {
            // Day list and time list are set together only while the screen is not attached.
            mSmartLinkTimeWeekListFragment.setData(previewTimeWeek, mRecordPlanTimeList);
            addFragment(mSmartLinkTimeWeekListFragment, R.id.home, "SmartLinkTimeWeekListFragment");
        }
    }

    public void creatSystemNotificationFragment() {
        creatFragment(12318);
        if (!FragmentCheckUtil.fragmentIsAdd(mStationMsgFragment)) {
            addFragment(mStationMsgFragment, R.id.home, "StationMsgFragment");
        }
    }

    public void creatToolFragment() {
        creatFragment(12310);
        if (!FragmentCheckUtil.fragmentIsAdd(mDetectionToolFragment)) {
            addFragment(mDetectionToolFragment, R.id.home, "DetectionToolFragment");
        }
    }

    public void creatUserInfoFragment() {
        creatFragment(12301);
        // creatFragment(12301) has already filled the field, so the null test always passes here.
        if (mUserInfomationFragment != null && !FragmentCheckUtil.fragmentIsAdd(mUserInfomationFragment)) {
            addFragment(mUserInfomationFragment, R.id.home, "UserInfomationFragment");

        }
    }

    public void creatVirtuaDeviceAddFragment(int type, VirtuaDeviceBean mInfo, List<VirtuaDeviceBean> mAllAddPassageway) {
        VirtuaDeviceAddFragment mVirtuaDeviceAddFragment = new VirtuaDeviceAddFragment();
        // Fresh each call; type, bean and the list of all added entries are set before adding.
        if (!FragmentCheckUtil.fragmentIsAdd(mVirtuaDeviceAddFragment)) {
            mVirtuaDeviceAddFragment.setType(type);
            mVirtuaDeviceAddFragment.setVirtuaDeviceBean(mInfo);
            mVirtuaDeviceAddFragment.setList(mAllAddPassageway);
            addFragment(mVirtuaDeviceAddFragment, R.id.home, "VirtuaDeviceAddFragment");
        }
    }

    public void creatVirtuaDeviceAddFragment(int type, List<VirtuaDeviceBean> mAllAddPassageway) {
        // Delegates with a null VirtuaDeviceBean.
        creatVirtuaDeviceAddFragment(type, null, mAllAddPassageway);
    }

    /**
     * 虚拟设备排序
     */
    public void creatVirtuaDeviceSortFragment(List<DeviceInfoBean> mAddInfoList, String title, String mChildDevList) {
        if (mVirtuaDeviceSortFragment == null) {
            mVirtuaDeviceSortFragment = new VirtuaDeviceSortFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(mVirtuaDeviceSortFragment)) {

            // The device list, title and child list string are set only while the sort screen is
            // not attached.
            mVirtuaDeviceSortFragment.setData(mAddInfoList, title, mChildDevList);
            addFragment(mVirtuaDeviceSortFragment, R.id.home, "VirtuaDeviceSortFragment");

        }
    }

    public void creatWifiChangeFragment(DeviceInfoBean mDeviceInfoBean) {
        if (mWifiChangeFragment == null) {
            mWifiChangeFragment = new WifiModifyFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(mWifiChangeFragment)) {

            mWifiChangeFragment.setDeviceInfoBean(mDeviceInfoBean);
            addFragment(mWifiChangeFragment, R.id.home, "WifiModifyFragment");

        }
    }

    /**
     * 设备PTZ矫正界面
     *
     * @param mDeviceInfoBean
     */
    public void createDevicePtzCorrection(DeviceInfoBean mDeviceInfoBean) {
        DevicePtzCorrectionFragment mDevicePtzCorrectionFragment = new DevicePtzCorrectionFragment();

        if (!FragmentCheckUtil.fragmentIsAdd(mDevicePtzCorrectionFragment)) {

            // PTZ correction and usage-scenario screens are fresh instances fed the given device.
            mDevicePtzCorrectionFragment.setDeviceInfoBean(mDeviceInfoBean);
            addFragment(mDevicePtzCorrectionFragment, R.id.home, "DevicePtzCorrectionFragment");

        }

    }

    /**
     * 设备使用情境
     *
     * @param mDeviceInfoBean
     */
    public void createDeviceUsageScenariosFragment(DeviceInfoBean mDeviceInfoBean) {
        DeviceUsageScenariosFragment mDeviceUsageScenariosFragment = new DeviceUsageScenariosFragment();

        if (!FragmentCheckUtil.fragmentIsAdd(mDeviceUsageScenariosFragment)) {

            mDeviceUsageScenariosFragment.setDeviceInfoBean(mDeviceInfoBean);
            addFragment(mDeviceUsageScenariosFragment, R.id.home, "DeviceTimeSetFragment");

        }

    }

    /**
     * 创建录像播放界面
     */
    public void createMediaFilePlayFragment(String text) {

        // Fresh each call; text is handed over as the data path for playback.
        MultimediaFilePlayFragment mMultimediaFilePlayFragment = new MultimediaFilePlayFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mMultimediaFilePlayFragment)) {
            mMultimediaFilePlayFragment.setDataPath(text);
            addFragment(mMultimediaFilePlayFragment, R.id.home, "MultimediaFilePlayFragment");
        }

    }

    public void createMediaFileShowFragmentList2(List<MediaFileNewBean> textList, int mCurrentPosition, String ext, int model) {
        // A fresh instance replaces the cached field; the list, start position, ext and model are
        // set before adding.
        mediaFileShowFragment2 = new MultimediaFileShowFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mediaFileShowFragment2)) {
            mediaFileShowFragment2.setDataPathList(textList, mCurrentPosition, ext, model);
            addFragment(mediaFileShowFragment2, R.id.home, "MultimediaFileShowFragment");
        }

    }

    /**
     * 打开新版智能联动配置
     */
    public void createSmartConfigDetailedFragment(DeviceInfoBean mDeviceInfoBean, DeviceSetFragmentHelp.BaseType baseType, String smart_type_person_config, AlarmGeneralConfigBean mAlarmGeneralConfigBean) {

        // Fresh instance with data set before the guard, unlike most screens here, where setters
        // run only after the check.
        SmartConfigDetailedFragment mSmartConfigDetailedFragment = new SmartConfigDetailedFragment();
        mSmartConfigDetailedFragment.setData(mDeviceInfoBean, baseType, smart_type_person_config, mAlarmGeneralConfigBean);

        if (!FragmentCheckUtil.fragmentIsAdd(mSmartConfigDetailedFragment)) {
            addFragment(mSmartConfigDetailedFragment, R.id.home, "SmartConfigDetailedFragment");
        }
    }

    //从报警消息进入录像回放
    public boolean enterMediaPlayVideoNewFragmentFormAlarm(DeviceInfoBean fatherDeviceInfoBean, long mEventStartTime, int mType, String mSessionId) {
        // A null father bean adds nothing. The alarm entry passes form type 1 with the event start
        // time, type and session id, where the normal entry passes 0 and -1, and it always marks
        // the device as not virtual.
        if (fatherDeviceInfoBean != null) {
            if (remoteRecordBaseFragment == null) {
                remoteRecordBaseFragment = new RemoteRecordBaseFragment();
            }
            if (!FragmentCheckUtil.fragmentIsAdd(remoteRecordBaseFragment)) {
                remoteRecordBaseFragment.setDeviceInfoBean(fatherDeviceInfoBean);
                remoteRecordBaseFragment.setIsVirtualDevice(false);
                remoteRecordBaseFragment.setFormType(1, mEventStartTime, mType, mSessionId);
                addFragment(remoteRecordBaseFragment, R.id.home, "RemoteRecordBaseFragment");
            }
        }
        return false;
    }

    private void creatMediaPlayVideoNewFragment(@NonNull DeviceInfoBean fatherDeviceInfoBean) {
        // -1 is never 1, so this overload always opens as a non-virtual device.
        creatMediaPlayVideoNewFragment(fatherDeviceInfoBean, -1);
    }

    /**
     * 跳转到录像回放界面
     */
    private void creatMediaPlayVideoNewFragment(@NonNull DeviceInfoBean fatherDeviceInfoBean, int isVirtualDevice) {
        if (remoteRecordBaseFragment == null) {
            remoteRecordBaseFragment = new RemoteRecordBaseFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(remoteRecordBaseFragment)) {
            remoteRecordBaseFragment.setDeviceInfoBean(fatherDeviceInfoBean);
            // Only 1 marks the device as virtual; the list-entry overload's -1 and any other value
            // mean non-virtual.
            remoteRecordBaseFragment.setIsVirtualDevice(isVirtualDevice == 1);
            remoteRecordBaseFragment.setFormType(0, -1);
            addFragment(remoteRecordBaseFragment, R.id.home, "RemoteRecordBaseFragment");

        }
    }

    /**
     * Owned devices open playback at once; shared ones are checked against the share rule of the
     * father device for channels or of the device itself otherwise, and each refusal shows a
     * specific toast and returns false. mType is passed on as the virtual marker, so 1 opens a
     * virtual device.
     */
    public boolean enterMediaPlayVideoNewFragment(DeviceInfoBean childDeviceInfoBean, int mType) {
        if (childDeviceInfoBean == null) {
            return false;
        }
        DevicePkTypeUtil.DeviceType mDeviceType = DevicePkTypeUtil.getDeviceType(childDeviceInfoBean);
        // A non-empty father id marks a channel of a parent device, so ownership and the share
        // rule are taken from the parent.
        if (!TextUtils.isEmpty(childDeviceInfoBean.getFatherDeviceId())) {
            DeviceInfoBean fatherDeviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(childDeviceInfoBean.getFatherDeviceId());
            // A father id unknown to the device list gives the data-error toast and no navigation.
            if (fatherDeviceInfoBean == null) {
                AppHelper.showActivityToast(MainAcitivty.this, R.string.data_error, ToastUtils.getToastUtils(), MainAcitivty.this);
                return false;
            }
            if (fatherDeviceInfoBean.getOwned() == 1) {
                creatMediaPlayVideoNewFragment(childDeviceInfoBean, mType);
                return true;
            }
            ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(fatherDeviceInfoBean);
            // Opens playback when the rule is in force by TimeZoneUtil, hasRecord or
            // hasCloudReplay is negative, and hasChannel for this channel is negative.
            if (shareRule != null && TimeZoneUtil.checkRuleTime(shareRule.rule)
                    && (ShareWeekAndContentUtils.hasRecord(shareRule.power) < 0 || ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) < 0)
                    && ShareWeekAndContentUtils.hasChannel(childDeviceInfoBean.getDeviceId(), fatherDeviceInfoBean) < 0) {
                // Refused with the card-playback toast when the device is not a no-card type,
                // hasRecord is positive and hasCloudReplay negative.
                if (DevicePkTypeUtil.isNotNoCard(mDeviceType) && ShareWeekAndContentUtils.hasRecord(shareRule.power) > 0 && ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) < 0) {
                    AppHelper.showActivityToast(MainAcitivty.this, R.string.no_card_playback_permission, ToastUtils.getToastUtils(), MainAcitivty.this);
                    return false;
                }
                creatMediaPlayVideoNewFragment(childDeviceInfoBean, mType);
                return true;
            }
            // When hasRecord and hasCloudReplay are both positive, every path in this block shows
            // a refusal toast and returns false.
            if (shareRule != null && ShareWeekAndContentUtils.hasRecord(shareRule.power) > 0 && ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) > 0) {
                if (!DevicePkTypeUtil.isNotNoCard(mDeviceType) || ShareWeekAndContentUtils.hasRecord(shareRule.power) <= 0 || ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) >= 0) {
                    AppHelper.showActivityToast(MainAcitivty.this, R.string.no_cloud_playback_permission, ToastUtils.getToastUtils(), MainAcitivty.this);
                    return false;
                }
                AppHelper.showActivityToast(MainAcitivty.this, R.string.no_card_playback_permission, ToastUtils.getToastUtils(), MainAcitivty.this);
                return false;
            }
            // A null rule, or one whose time check passes but failed the tests above, gets the
            // cloud-playback toast joined to the seventh entry of share_device_context_type; a
            // rule outside its time window drops to the generic toast at the end.
            if (shareRule == null || TimeZoneUtil.checkRuleTime(shareRule.rule)) {
                ToastUtils.getToastUtils().showToast(MainAcitivty.this, getResources().getString(R.string.no_cloud_playback_permission) + "、" + getResources().getStringArray(R.array.share_device_context_type)[6]);
                return false;
            }
        } else {
            // Standalone device: the same checks run against its own rule, without the per-channel
            // test.
            if (childDeviceInfoBean.getOwned() == 1) {
                creatMediaPlayVideoNewFragment(childDeviceInfoBean, mType);
                return true;
            }
            ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(childDeviceInfoBean);
            if (shareRule != null && TimeZoneUtil.checkRuleTime(shareRule.rule)
                    && (ShareWeekAndContentUtils.hasRecord(shareRule.power) < 0 || ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) < 0)) {
                if (DevicePkTypeUtil.isNotNoCard(mDeviceType) && ShareWeekAndContentUtils.hasRecord(shareRule.power) > 0 && ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) < 0) {
                    AppHelper.showActivityToast(MainAcitivty.this, R.string.no_card_playback_permission, ToastUtils.getToastUtils(), MainAcitivty.this);
                    return false;
                }
                creatMediaPlayVideoNewFragment(childDeviceInfoBean, mType);
                return true;
            }
            if (shareRule != null && ShareWeekAndContentUtils.hasRecord(shareRule.power) > 0 && ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) > 0) {
                // Inside this block hasRecord is already positive, so only the device type chooses
                // between the general and the card-playback toast.
                if (!DevicePkTypeUtil.isNotNoCard(mDeviceType) || ShareWeekAndContentUtils.hasRecord(shareRule.power) <= 0) {
                    AppHelper.showActivityToast(MainAcitivty.this, R.string.no_playback_permission, ToastUtils.getToastUtils(), MainAcitivty.this);
                    return false;
                }
                AppHelper.showActivityToast(MainAcitivty.this, R.string.no_card_playback_permission, ToastUtils.getToastUtils(), MainAcitivty.this);
                return false;
            }
            if (shareRule == null || TimeZoneUtil.checkRuleTime(shareRule.rule)) {
                ToastUtils.getToastUtils().showToast(MainAcitivty.this, getResources().getString(R.string.no_cloud_playback_permission) + "、" + getResources().getStringArray(R.array.share_device_context_type)[6]);
                return false;
            }
        }
        // Reached when a share rule exists, its time check fails and the two power checks were not
        // both positive.
        AppHelper.showActivityToast(MainAcitivty.this, R.string.not_have_permission_view, ToastUtils.getToastUtils(), MainAcitivty.this);
        return false;
    }

    /**
     * @param mple       权限曾被拒绝时是否弹出前往系统设置的提示
     * @param permission 需要开启的权限
     * @return 是否已拥有全部权限
     */
    public boolean checkAppPermission(boolean mple, String... permission) {
        // Short form: no denial callback and request code 100.
        return checkAppPermission(mple, null, 100, permission);
    }

    /**
     * @param mple                 权限曾被拒绝时是否弹出前往系统设置的提示
     * @param mLivtDataBusCallback 权限被拒绝后的回调
     * @param mRequestType         进行权限回调使用的type
     * @param permission           需要开启的权限
     * @return 是否已拥有全部权限
     */
    public boolean checkAppPermission(boolean mple, LiveDataBusController.LiveDataBusCallBack mLivtDataBusCallback, int mRequestType, String... permission) {
        boolean mCheckResult = false;
        PermissionRequestFragment mInstancePermissionApplicationFragment;
        // Read permissions are first swapped for version-specific equivalents: API 33 uses the
        // Android 13 mapping, API 34 and above the Android 14 one, and older releases keep the
        // list as given.
        if (PermissionsNewUtils.checkWhetherReplaceReadPermission(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                permission = PermissionsNewUtils.readPermissionAdaptationAndroid13(permission);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {//这里是适配Android14系统
                permission = PermissionsNewUtils.readPermissionAdaptationAndroid14(permission);
            }
        }

        //mCheckResult为true的情况是权限授权成功
        if (!(mCheckResult = PermissionsNewUtils.hasPermissions(MainAcitivty.this, permission))) {
            // permission may be reassigned above, so it is not effectively final; the anonymous
            // callbacks capture this copy. When everything is already granted, none of this runs
            // and the method returns true with no dialog.
            final String[] checkPermissions = permission;

            //权限曾被拒绝时提示前往系统设置开启，否则先显示权限说明再申请权限
            if (PermissionsNewUtils.permissionsNoRefuse(permission) || PermissionsNewUtils.checkRequestRefusePermission(MainAcitivty.this, permission)) {
                // With mple false the missing permissions are only toasted for 5000 ms and false
                // is returned at once, with no dialog and no callback.
                if (!mple) {
                    ToastUtils.getToastUtils().showToast(MainAcitivty.this, PermissionsNewUtils.lackPermissions(permission), 5000);
                    return mCheckResult;
                } else {
                    // Sure opens this app's system details page: the notification-permission
                    // message opens it by application_id without a result code, and any other
                    // message opens it by package name with request code 7534.
                    final String mlakPermission = PermissionsNewUtils.lackPermissions(permission);
                    mInstancePermissionApplicationFragment = PermissionRequestFragment.newInstancePermissionApplicationFragment(new PermissionRequestFragment.PermissionApplication() {
                        @Override
                        public void sure() {
                            if (mlakPermission.equals(SeeApplication.getResourcesContext().getResources().getString(R.string.lack_notification_permission_please_open_corresponding_permission_phone_system_settings))) {
                                Uri packageURI = Uri.parse("package:" + getResources().getString(R.string.application_id));
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                startActivity(intent);
                            } else {
                                startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", (getPackageName()), null)), 7534);
                            }
                            removePermissionApplicationFragment();
                            // After sure the callback gets what set by denyPermissionType and arg1
                            // 1, while cancel sends the same what with arg1 0, so the receiver can
                            // tell the two apart.
                            if (mLivtDataBusCallback != null) {
                                mLivtDataBusCallback.handleMessage(Message.obtain(null, PermissionsNewUtils.denyPermissionType(checkPermissions), 1, 0));
                            }
                        }

                        @Override
                        public void cancle() {
                            if (mLivtDataBusCallback != null) {
                                mLivtDataBusCallback.handleMessage(Message.obtain(null, PermissionsNewUtils.denyPermissionType(checkPermissions)));
                            }
                            removePermissionApplicationFragment();
                        }
                    }, mlakPermission);
                    // Records the request time for these permissions while the settings-route
                    // dialog is being prepared.
                    PermissionsNewUtils.setRequestTime(permission);
                }
            } else {
                // First-time route: an explanation dialog whose sure button starts the real system
                // request.
                mInstancePermissionApplicationFragment = PermissionRequestFragment.newInstancePermissionApplicationFragment(new PermissionRequestFragment.PermissionApplication() {
                    @Override
                    public void sure() {
                        // Sure swaps the explanation for PermissionInstructionsFragment in the
                        // same container and fires the system request with mRequestType;
                        // onRequestPermissionsResult removes the instructions again.
                        removePermissionApplicationFragment();
                        replaceNoAnimFragment(PermissionInstructionsFragment.getInstance(PermissionsNewUtils.permissionInstructions(checkPermissions), PermissionsNewUtils.permissionDescription(checkPermissions)), R.id.permission_ly, "PermissionInstructionsFragment");
                        PermissionsNewUtils.requestPermissions(MainAcitivty.this, "", mRequestType, checkPermissions);
                        PermissionsNewUtils.setRequestTime(checkPermissions);

                    }

                    @Override
                    public void cancle() {
                        if (mLivtDataBusCallback != null) {
                            mLivtDataBusCallback.handleMessage(Message.obtain(null, PermissionsNewUtils.denyPermissionType(checkPermissions)));
                        }
                        // Declining here records a refusal through setRefusePermission, and the
                        // callback hears the same arg1-0 denial message as in the settings route.
                        PermissionsNewUtils.setRefusePermission(checkPermissions);
                        removePermissionApplicationFragment();
                    }
                }, PermissionsNewUtils.permissionDescription(permission));
            }
            // Shown in both dialog routes; the method then returns false, and the real outcome
            // arrives later through the callback or onRequestPermissionsResult.
            addPermissionApplicationFragment(mInstancePermissionApplicationFragment);

        }
        return mCheckResult;
    }

    public void createDeviceSetNewFragment(DeviceInfoBean mDeviceInfoBean, int fromType, String[] deviceConfigs) {
        createDeviceSetNewFragment(mDeviceInfoBean, fromType, deviceConfigs, false);
    }

    /**
     * 设备设置 (fromType: DeviceSettingFragment.FROM_TYPE_DEVICE_LIST / FROM_TYPE_MEDIA_PLAY)
     */
    public void createDeviceSetNewFragment(DeviceInfoBean mDeviceInfoBean, int fromType, String[] deviceConfigs, boolean isVirtual) {
        // A fresh DeviceSettingFragment replaces the cached field on every call before the guard
        // runs; fromType, the config list and the virtual flag are then set in order.
        if (FragmentCheckUtil.fragmentIsAdd((deviceSettingFragment = new DeviceSettingFragment()))) {
            return;
        }
        deviceSettingFragment.setDeviceInfoBean(mDeviceInfoBean);
        deviceSettingFragment.setFromType(fromType);
        deviceSettingFragment.setDeviceConfigs(deviceConfigs);
        deviceSettingFragment.setVirtual(isVirtual);
        addFragment(deviceSettingFragment, R.id.home, DeviceSettingFragment.TAG);
    }

    public void enterNewMediaPlay(DeviceInfoBean mDeviceInfoBean, PreviewFragment.EnterDeviceType type, List<DeviceInfoBean> mAllDeviceInfoBean) {
        boolean mEnterResultIsSuccess = false;
        if (DevicePkTypeUtil.isGunBall(mDeviceInfoBean)) {
            // Gun-ball devices open PreviewGunBallFragment, which takes no EnterDeviceType; every
            // other device opens PreviewFragment with the given type.
            if (FragmentCheckUtil.fragmentIsAdd((previewGunBallFragment = new PreviewGunBallFragment()))) {
                return;
            }
            // setClickEnterDevice reports whether the device could be entered, and the preview is
            // added only when it returns true.
            mEnterResultIsSuccess = previewGunBallFragment.setClickEnterDevice(mDeviceInfoBean, mAllDeviceInfoBean);
            if (mEnterResultIsSuccess) {
                addFragment(previewGunBallFragment, R.id.home, "PreviewGunBallFragment");
                return;
            }
        } else {
            if (FragmentCheckUtil.fragmentIsAdd((previewFragment = new PreviewFragment()))) {
                return;
            }
            previewFragment.setEnterDeviceType(type);
            mEnterResultIsSuccess = previewFragment.setClickEnterDevice(mDeviceInfoBean, mAllDeviceInfoBean);
            if (mEnterResultIsSuccess) {
                addFragment(previewFragment, R.id.home, "PreviewFragment");
                return;
            } else if (type == PreviewFragment.EnterDeviceType.ENTER_TYPE_VIRTUAL) {
                AppHelper.showActivityToast(MainAcitivty.this, R.string.please_confirm_whether_channel_device_online, ToastUtils.getToastUtils(), MainAcitivty.this);
                return;
            }
        }

        // Gun-ball failures and non-virtual failures both end with this refresh-list toast.
        AppHelper.showActivityToast(MainAcitivty.this, R.string.sub_device_info_error_refresh_device_list_again, ToastUtils.getToastUtils(), MainAcitivty.this);

    }

    public boolean enterMediaPlayVideoNewFragmentFromDeviceList(DeviceInfoBean childDeviceInfoBean) {
        if (childDeviceInfoBean == null) {
            return false;
        }
        DevicePkTypeUtil.DeviceType mDeviceType = DevicePkTypeUtil.getDeviceType(childDeviceInfoBean);
        // Binocular and NVR entries play through a child channel rather than the listed device
        // itself.
        if (mDeviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_BINOCULAR || mDeviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_NVR) {
            if (childDeviceInfoBean.getOwned() == 1) {
                try {
                    // Owned: plays the first child; a null or empty child list throws inside the
                    // try and becomes the NVR-child error toast.
                    DeviceInfoBean fatherDeviceBean = DeviceListController.getInstance().getDeviceChild(childDeviceInfoBean.getDeviceId()).get(0);
                    creatMediaPlayVideoNewFragment(fatherDeviceBean);
                    return true;
                } catch (Exception e) {
                    AppHelper.showActivityToast(MainAcitivty.this, R.string.device_nvr_child_error, ToastUtils.getToastUtils(), MainAcitivty.this);
                    return false;
                }
            }
            ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(childDeviceInfoBean);
            // Shared: besides the time and power tests, the rule needs a non-empty sharelist,
            // whose first entry picks the channel to play.
            if (shareRule != null && TimeZoneUtil.checkRuleTime(shareRule.rule)
                    && (ShareWeekAndContentUtils.hasRecord(shareRule.power) < 0 || ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) < 0)
                    && shareRule.sharelist != null && shareRule.sharelist.size() > 0) {
                if (DevicePkTypeUtil.isNotNoCard(mDeviceType) && ShareWeekAndContentUtils.hasRecord(shareRule.power) > 0 && ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) < 0) {
                    AppHelper.showActivityToast(MainAcitivty.this, R.string.no_card_playback_permission, ToastUtils.getToastUtils(), MainAcitivty.this);
                    return false;
                }
                ShareChBean mShareChBean = shareRule.sharelist.get(0);
                List<DeviceInfoBean> mChannelInfoBeanList = DeviceListController.getInstance().getDeviceChild(childDeviceInfoBean.getDeviceId());
                try {
                    // Channel numbers start at 1, so ch 3 plays index 2, the third child; a number
                    // beyond the list throws and is caught as the child error toast.
                    DeviceInfoBean fatherDeviceBean = mChannelInfoBeanList.get(mShareChBean.getCh() - 1);
                    creatMediaPlayVideoNewFragment(fatherDeviceBean);
                    return true;
                } catch (Exception e) {
                    AppHelper.showActivityToast(MainAcitivty.this, R.string.device_nvr_child_error, ToastUtils.getToastUtils(), MainAcitivty.this);
                    return false;
                }
            }
            // Non-owned binocular or NVR devices that passed none of the tests above end here or
            // at the generic toast below.
            if (shareRule == null || TimeZoneUtil.checkRuleTime(shareRule.rule)) {
                ToastUtils.getToastUtils().showToast(MainAcitivty.this, getResources().getString(R.string.no_cloud_playback_permission) + "、" + getResources().getStringArray(R.array.share_device_context_type)[6]);
                return false;
            }
        } else {
            if (childDeviceInfoBean.getOwned() == 1) {
                creatMediaPlayVideoNewFragment(childDeviceInfoBean);
                return true;
            }
            ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(childDeviceInfoBean);
            if (shareRule != null && TimeZoneUtil.checkRuleTime(shareRule.rule)
                    && (ShareWeekAndContentUtils.hasRecord(shareRule.power) < 0 || ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) < 0)) {
                if (DevicePkTypeUtil.isNotNoCard(mDeviceType) && ShareWeekAndContentUtils.hasRecord(shareRule.power) > 0 && ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) < 0) {
                    AppHelper.showActivityToast(MainAcitivty.this, R.string.no_playback_permission, ToastUtils.getToastUtils(), MainAcitivty.this);
                    return false;
                }
                creatMediaPlayVideoNewFragment(childDeviceInfoBean);
                return true;
            }
            if (shareRule != null && ShareWeekAndContentUtils.hasRecord(shareRule.power) > 0 && ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) > 0) {
                // hasRecord is already positive inside this block, so only the device type decides
                // between the card and the cloud toast.
                if (DevicePkTypeUtil.isNotNoCard(mDeviceType) && ShareWeekAndContentUtils.hasRecord(shareRule.power) > 0) {
                    AppHelper.showActivityToast(MainAcitivty.this, R.string.no_card_playback_permission, ToastUtils.getToastUtils(), MainAcitivty.this);
                    return false;
                }
                AppHelper.showActivityToast(MainAcitivty.this, R.string.no_cloud_playback_permission, ToastUtils.getToastUtils(), MainAcitivty.this);
                return false;
            }
            if (shareRule == null || TimeZoneUtil.checkRuleTime(shareRule.rule)) {
                ToastUtils.getToastUtils().showToast(MainAcitivty.this, getResources().getString(R.string.no_cloud_playback_permission) + "、" + getResources().getStringArray(R.array.share_device_context_type)[6]);
                return false;
            }
        }
        AppHelper.showActivityToast(MainAcitivty.this, R.string.not_have_permission_view, ToastUtils.getToastUtils(), MainAcitivty.this);
        return false;
    }

    /**
     * Default form returns to the login interface with a load dialog.
     */
    public void exitLogin(int formType) {
        exitLogin(formType, true);
    }

    /**
     * True while a logout is running; handleMessage 1009 skips its forced logout while this is
     * set, and both logout callbacks and message 1010 clear it.
     */
    private boolean exitLogin = false;

    /**
     * 退出登录
     */
    public void exitLogin(final int formType, final boolean returnLoginInterface) {
        // Set before the asynchronous logout, so a 1009 arriving meanwhile does not start a second
        // one.
        exitLogin = true;
        if (returnLoginInterface) {
            // The load dialog is keyed by formType, and the callbacks cancel it with the same id.
            creatLoadDialog("", formType);
        }
        // Both callbacks run the same local cleanup, so a failed server logout still leaves the
        // app logged out locally.
        LoginBusiness.logout(new ILogoutCallback() {
            @Override
            public void onLogoutFailed(int code, String error) {
                exitLogin = false;
                if (returnLoginInterface) {
                    cancleLoadDialog(formType);
                }
                DeviceListController.getInstance().clean();
                UserInfoController.getInstance().clean();
                SystemController.getInstance().clean();
                AlarmController.getInstance().clean();
                // Clears the whole R.id.home stack before the login screen is shown.
                removeListFragment(R.id.home);
                PreferenceController.removeTidUid(PreferenceController.getSharedPreferences("user_login"));

                // formType 1009 keeps automatic_login and the stored password; any other value
                // deletes both, so exitLogin(1009, false) from handleMessage leaves them in place.
                if (formType != 1009) {
                    SharedPreferencesUtils.removeSharedPreferencesKey(StringConstantResource.SHAREDPREFERENCES_NAME, "automatic_login");
                    SharedPreferencesUtils.removeSharedPreferencesKey("user_password", "password");
                }
                allFragmentNull();
                // 12289 is not 12293, so this shows the login screen; allFragmentNull has already
                // dropped the cached home page, so a later login builds a new one.
                showFragmentFormTAG(12289);
            }

            @Override
            public void onLogoutSuccess() {
                exitLogin = false;
                if (returnLoginInterface) {
                    cancleLoadDialog(formType);
                }

                DeviceListController.getInstance().clean();
                UserInfoController.getInstance().clean();
                SystemController.getInstance().clean();
                AlarmController.getInstance().clean();
                removeListFragment(R.id.home);

                PreferenceController.removeTidUid(PreferenceController.getSharedPreferences("user_login"));


                if (formType != 1009) {
                    SharedPreferencesUtils.removeSharedPreferencesKey(StringConstantResource.SHAREDPREFERENCES_NAME, "automatic_login");
                    SharedPreferencesUtils.removeSharedPreferencesKey("user_password", "password");
                }
                allFragmentNull();
                showFragmentFormTAG(12289);
            }
        });
    }

    /**
     * Forgets the cached field for five screen types so their next opening builds a new instance;
     * any other type keeps its field.
     */
    private void FragmentNull(Fragment tag) {
        if (tag instanceof CacheClearFragment) {
            mCacheClearFragment = null;
        } else if (tag instanceof AboutAppFragment) {
            aboutAppFragment = null;
        } else if (tag instanceof OpinionBackFragment) {
            mOpinionBackFragment = null;
        } else if (tag instanceof UserInfomationFragment) {
            mUserInfomationFragment = null;
        } else if (tag instanceof WebFragment) {
            mWebFragment = null;
        }
    }

    public void getAppDownLoadLink() {
        mPersenter.getVersion();
    }

    public Fragment getCurFragmentById() {
        // Returns whatever fragment currently sits in R.id.home, or null when the container is
        // empty.
        return getSupportFragmentManager().findFragmentById(R.id.home);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_layout;
    }

    /**
     * 创建帮助页面
     *
     * @param reportUrl
     */
    public void creatHelpFragment(String reportUrl) {
        // Help opens in WebViewActivity rather than as a fragment, with type 1, the localised help
        // title and the given url as extras.
        Intent mIntent = new Intent();
        Bundle bundle = ListUtils.createBundle("type", 1);
        bundle.putString("title", getResources().getString(R.string.help));
        bundle.putString("url", reportUrl);
        mIntent.putExtras(bundle);
        mIntent.setClass(this, WebViewActivity.class);
        startActivity(mIntent);
    }

    public int getSrceenWidth() {
        return srceenWidth;
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1024:
                // Server-maintenance notice: the whole text, from index 0 to its length, is styled
                // with the font_size_18 dimension in red.
                creatDialog(0, SpanUtil.getSpannableStringSizeColor(getResources().getString(R.string.server_maintenance_world), 0,
                        getResources().getString(R.string.server_maintenance_world).length(), R.dimen.font_size_18, R.color.red));
                break;

            case 1009:
                // Forced logout is ignored while a logout is already running or when no user is
                // logged in, and nothing happens when the login screen is already on top.
                if (!exitLogin && UserInfoController.getInstance().getUserInfoBean() != null) {
                    if (!(getFragment(R.id.home) instanceof LoginFragment)) {
                        cancleLoadDialog();
                        // A landscape activity is turned back to portrait before the logout
                        // starts.
                        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {

                            screenCrientation(false);
                        }
                        // Passing 1009 keeps the saved auto-login and password, and false skips
                        // the load dialog.
                        exitLogin(msg.what, false);
                    }
                }
                break;
            case 1010:
                // Local-only logout: the same cleanup as exitLogin's callbacks, but with no
                // LoginBusiness.logout call and saved credentials left untouched.
                DeviceListController.getInstance().clean();
                UserInfoController.getInstance().clean();
                SystemController.getInstance().clean();
                AlarmController.getInstance().clean();
                removeListFragment(R.id.home);
                allFragmentNull();
                showFragmentFormTAG(12289);
                exitLogin = false;
                break;

            case 69638:
                // arg1 0 shows the server notice; arg2 1 also opens the update screen with the
                // VersionBean carried in obj.
                if (msg.arg1 == 0) {
                    showSysMsg();
                    if (msg.arg2 == 1) {
                        showUpdataVersion((VersionBean) msg.obj);
                    }
                }

                break;
            case 65592:
                // obj, when it is a String, becomes the dialog text and arg1 the dialog id; a
                // positive arg2 selects the overload that also takes arg2, otherwise the false
                // variant is used.
                if (msg.arg2 > 0) {
                    creatLoadDialog(msg.obj instanceof String ? (String) msg.obj : "", msg.arg1, msg.arg2, true);
                } else {
                    creatLoadDialog(msg.obj instanceof String ? (String) msg.obj : "", msg.arg1, false);
                }
                break;
            case 65593:
                // arg1 -1 cancels without an id; arg2 -99 cancels id arg1 without checking whether
                // it is showing; anything else cancels id arg1.
                if (msg.arg1 == -1) {
                    cancleLoadDialog();

                } else if (msg.arg2 == -99) {

                    cancleLoadDialogNoCheckIsShow(msg.arg1);
                } else {
                    cancleLoadDialog(msg.arg1);
                }
                break;
            case 20578:
                creatOrRemoveToAddDeviceTypeFragment();

                break;
            case 20599:
                removeMvvmFragment("DeviceRetrievePasswordFragment");
                break;
            case 20615:
                // obj must be a SpannableString or the cast throws; arg1 is passed on as the
                // dialog type.
                SpannableString span = (SpannableString) msg.obj;
                creatQRParseDialog(msg.arg1, span, new int[]{SeeApplication.getResourcesContext().getResources().getDimensionPixelSize(R.dimen.dp_315),
                        SeeApplication.getResourcesContext().getResources().getDimensionPixelSize(R.dimen.dp_230)});
                break;
            case 20634:
                //扫码添加
                creatAddDeviceForLANInitFragment(AddDeviceForDeviceInitFragment.AddDeviceType.QR_ADD);
                break;

            case 20872:
                creatBluetoothSearchFragment();
                break;
        }
        return false;
    }

    /**
     * 更新通知
     *
     * @param appWebSite
     * @param packageName
     */
    public void hasUpdataVersion(String appWebSite, String packageName) {
        mPersenter.hasUpdataVersion(appWebSite, packageName);
    }

    public void hideLogcat() {
        // submitLogcat is found in initCreat, so this must not run before then.
        submitLogcat.setVisibility(View.GONE);
    }

    /**
     * 显示dialog
     */
    private void showRemindSubimtLog() {
        // Cancel turns log collection off and hides the button; sure advances according to the
        // button's status.
        ShowLoadWindowUtil.showMsgCS(this, getResources().getString(R.string.reminder), getResources().getString(R.string.whether_submit_log), false, getResources().getString(R.string.cancle), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogCatCollectUtil.getInstance().setLogcatFlag(false);
                submitLogcat.setVisibility(View.GONE);
            }
        }, getResources().getString(R.string.sure), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i;
                // NONE starts a fresh upload; a non-zero return code means it did not start and is
                // appended to the failure toast, so code 3 shows the failure text followed by 3.
                if (submitLogcat.getStatus() == SubmitLogcatView.SubStatus.NONE) {
                    if ((i = LogCatCollectUtil.getInstance().uploadLogCat(MainAcitivty.this)) != 0) {

                        ToastUtils.getToastUtils().showToast(MainAcitivty.this, getResources().getString(R.string.submit_log_fail) + i);
                        submitLogcat.setStatus(SubmitLogcatView.SubStatus.NONE);
                    } else {
                        submitLogcat.setStatus(SubmitLogcatView.SubStatus.SUBMITING);
                    }

                } else if (submitLogcat.getStatus() == SubmitLogcatView.SubStatus.RESETSUB) {
                    // RESETSUB retries with the path that CallBack saved after a failed upload.
                    String logcatUrl = submitLogcat.getResetSubmitLogUrl();
                    if ((i = LogCatCollectUtil.getInstance().uploadLogCat(logcatUrl, MainAcitivty.this)) != 0) {


                        ToastUtils.getToastUtils().showToast(MainAcitivty.this, getResources().getString(R.string.submit_log_fail) + i);
                        submitLogcat.setStatus(SubmitLogcatView.SubStatus.NONE);
                    } else {
                        submitLogcat.setStatus(SubmitLogcatView.SubStatus.SUBMITING);
                    }

                } else {
                    // Any other status only tells the user a submission is already running.
                    AppHelper.showActivityToast(MainAcitivty.this, R.string.submit_loging, ToastUtils.getToastUtils(), MainAcitivty.this);
                }
                // The prompt is dismissed in every branch.
                ShowLoadWindowUtil.dismiss();
            }
        });
    }

    /**
     * 日志上传结果与上传进度
     */
    @Override
    public void CallBack(Message msg) {
        switch (msg.what) {
            case 65718: {
                // obj must be a ParcelablePoolObject whose bundle holds "logcat_url"; the path is
                // read before branching because both outcomes use it.
                String logcatUrl = ((ParcelablePoolObject) msg.obj).getData().getString("logcat_url");
                // Success resets the status, hides the button, stops log collection and deletes
                // the uploaded log folder.
                if (msg.arg1 == 0) {
                    AppHelper.showActivityToast(MainAcitivty.this, R.string.log_submission_successful, ToastUtils.getToastUtils(), MainAcitivty.this);
                    submitLogcat.setStatus(SubmitLogcatView.SubStatus.NONE);
                    // runOnUiThread runs the change at once when already on the main thread and
                    // posts it otherwise.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            submitLogcat.setVisibility(View.GONE);
                        }
                    });
                    LogCatCollectUtil.getInstance().setLogcatFlag(Boolean.FALSE);
                    FileUtils.deleteFolderFile(logcatUrl);
                } else {
                    // Failure keeps the files and stores their path, so the next sure in
                    // showRemindSubimtLog retries through RESETSUB.
                    AppHelper.showActivityToast(MainAcitivty.this, R.string.log_submission_fail, ToastUtils.getToastUtils(), MainAcitivty.this);
                    submitLogcat.setStatus(SubmitLogcatView.SubStatus.RESETSUB);
                    submitLogcat.setResetSubmitLogUrl(logcatUrl);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            submitLogcat.setText(R.string.submit_log);
                        }
                    });
                }
                break;
            }
            case 65719:
                // Progress arg2 is shown as a percentage, so 42 becomes "42%", but only while the
                // status is SUBMITING.
                if (submitLogcat.getStatus() == SubmitLogcatView.SubStatus.SUBMITING) {
                    submitLogcat.setText(msg.arg2 + "%");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initCreat() {
        // Both flags are reset so a recreated activity starts with no logout in progress and no
        // pending clipboard check.
        exitLogin = false;
        isCheckClipboard = false;
        mLoginFragment = new LoginFragment();
        mHomePageFragment = new MainPageFragment();
        Intent intent = getIntent();
        // The start tag defaults to 12289 when the extra is absent, and 12293 without a logged-in
        // user is downgraded to 12289.
        int startTag = intent.getIntExtra("home.activiyt.show.fragment.tag", 12289);
        if (startTag == 12293 && UserInfoController.getInstance().getUserInfoBean() == null) {
            startTag = 12289;
        }

        if (startTag == 12289) {
            LoginFragment mLoginFragment = new LoginFragment();
            replaceFragment(mLoginFragment, R.id.home, "LoginFragment");
        } else if (startTag == 12320) {
            FreePasswordFragment mVoc = new FreePasswordFragment();
            replaceFragment(mVoc, R.id.home, "FreePasswordFragment");
        } else {
            showFragmentFormTAG(startTag);
            // A share string in the launch intent is handed to the QR add-device path right after
            // the first screen is chosen.
            if (!TextUtils.isEmpty(intent.getStringExtra("startAppForShareInfo"))) {
                AddDeviceController.getInstance().addDeviceForQr(intent.getStringExtra("startAppForShareInfo"));
            }
        }
        srceenWidth = ScreenUtil.getSrceenWidth(this);

        submitLogcat = (SubmitLogcatView) findViewById(R.id.submit_logcat);
        // The log button is visible only while LogCatCollectUtil's flag is on, and tapping it
        // opens the submit prompt.
        if (LogCatCollectUtil.getInstance().getLogcatFlag()) {
            submitLogcat.setVisibility(View.VISIBLE);
        } else {
            submitLogcat.setVisibility(View.GONE);
        }
        submitLogcat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRemindSubimtLog();
            }
        });
    }

    public void keepScreenLight() {
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each known request code is handled and returns; any other code gets only the super call.
        if (requestCode == 11006) {
            if (resultCode == RESULT_OK) {
                // Forwarded over the bus with what 65815 and the result intent, only on RESULT_OK.
                LiveDataBusController.getInstance().sendBusMessage("ShareDeviceWithInitiativeFragment", Message.obtain(null, 65815, data));
            }
            return;
        } else if (requestCode == 11005) {
            if (resultCode == RESULT_OK) {
                // 11005 goes to whichever of three screens is on top: the tool and settings
                // screens get handleMessage directly, and the password-retrieve screen causes a
                // bus message to "DeviceSettingFragment".
                Fragment mHome = getFragment(R.id.home);
                if (mHome instanceof DetectionToolFragment) {
                    ((DetectionToolFragment) mHome).handleMessage(Message.obtain(null, 11005, data));
                } else if (mHome instanceof DeviceSettingFragment) {
                    ((DeviceSettingFragment) mHome).handleMessage(Message.obtain(null, 11005, data));
                } else if (mHome instanceof DeviceRetrievePasswordFragment) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 11005, data));
                }
            }

            return;
        } else if (requestCode == 11004 || requestCode == 11002) {
            // 11004 and 11002 are both forwarded as 11002 whatever the resultCode, and the intent
            // may be null when the user backed out.
            AddDeviceController.getInstance().addDeviceForQr(11002, data);

            return;
        } else if (requestCode == 11017) {
            // 11017 passes the intent's data Uri and 566 the whole intent, each only when the user
            // info screen is on top and the result is OK.
            Fragment mHome = getFragment(R.id.home);
            if (mHome instanceof UserInfomationFragment) {
                if (resultCode == RESULT_OK) {
                    ((UserInfomationFragment) mHome).handleMessage(Message.obtain(null, 11017, data.getData()));
                }
            }


            return;
        } else if (requestCode == 566) {
            Fragment mHome = getFragment(R.id.home);
            if (mHome instanceof UserInfomationFragment) {
                if (resultCode == RESULT_OK) {
                    ((UserInfomationFragment) mHome).handleMessage(Message.obtain(null, 566, data));
                }
            }


            return;
        }


    }

    @Override
    public void onBackPressed() {
        // An open permission overlay is dismissed first and consumes the press.
        Fragment mFragment = getFragment(R.id.permission_ly);
        if (mFragment != null) {
            removePermissionApplicationFragment();
            return;
        }
        //在栈顶的是哪个Fragment
        mFragment = getFragment(R.id.home);
        // The top of R.id.home decides; a screen's own onBackPressed returning true means it
        // handled the press.
        if (mFragment != null) {
            if (mFragment instanceof UpdateVersionFragment) {
                if (!((UpdateVersionFragment) mFragment).onBackPressed()) {
                    removeNoAnimFragment(R.id.home);
                }

            } else if (mFragment instanceof LoginFragment) {
                if (!((LoginFragment) mFragment).onBackPressed()) {
                    // Double-press exit: the first press arms isExitFlag with a 2 s reset, and a
                    // second press within that window shows load dialog 574, logs out and ends the
                    // app however the logout ends.
                    if (isExitFlag) {
                        creatLoadDialog("", 574);
                        LoginBusiness.logout(new ILogoutCallback() {
                            @Override
                            public void onLogoutFailed(int code, String error) {
                                cancleLoadDialog(574);
                                SeeApplication.over();
                            }

                            @Override
                            public void onLogoutSuccess() {
                                cancleLoadDialog(574);
                                SeeApplication.over();
                            }
                        });
                    } else {
                        isExitFlag = true;
                        handler.sendEmptyMessageDelayed(0, 2000);
                        ToastUtils.getToastUtils().showToast(SeeApplication.getMyApplication(), getResources().getString(R.string.press_again_exit));
                    }
                }

            } else if (mFragment instanceof FreePasswordFragment) {
                // The password-free screen exits on a second press without calling logout.
                if (isExitFlag) {
                    cancleLoadDialog(574);
                    SeeApplication.over();
                } else {
                    isExitFlag = true;
                    handler.sendEmptyMessageDelayed(0, 2000);
                    ToastUtils.getToastUtils().showToast(SeeApplication.getMyApplication(), getResources().getString(R.string.press_again_exit));
                }

            } else if (mFragment instanceof MainPageFragment) {
                // The home page uses the same two-press rule once it declines the press itself.
                if (!((BaseFragment) mFragment).onBackPressed()) {
                    if (isExitFlag) {

                        LoginBusiness.logout(new ILogoutCallback() {
                            @Override
                            public void onLogoutFailed(int code, String error) {
                                cancleLoadDialog(574);
                                SeeApplication.over();
                            }

                            @Override
                            public void onLogoutSuccess() {
                                cancleLoadDialog(574);
                                SeeApplication.over();
                            }
                        });
                    } else {
                        isExitFlag = true;
                        handler.sendEmptyMessageDelayed(0, 2000);
                        ToastUtils.getToastUtils().showToast(SeeApplication.getMyApplication(), getResources().getString(R.string.press_again_exit));
                    }
                }
            } else if (mFragment instanceof BaseFragment) {
                // These two dialogs are removed by tag without animation and are not asked first.
                if (mFragment instanceof EditDeviceNameDialogFragment) {

                    removeNoAnimFragment(EditDeviceNameDialogFragment.TAG);
                } else if (mFragment instanceof HasTitleBlueWhiteDialogFragment) {
                    removeNoAnimFragment(HasTitleBlueWhiteDialogFragment.TAG);
                } else {
                    if (!((BaseFragment) mFragment).onBackPressed()) {
                        // Screens added with custom animations are removed by tag with the same
                        // pair they were added with; any other screen pops the top with the
                        // default.
                        if (mFragment instanceof DeviceHelpForOfflineFragment) {
                            removeFragment("DeviceOfflineHelpFragment", R.anim.slide_down_in, R.anim.slide_down_out);
                        } else if (mFragment instanceof DeviceCardDetailedFragment) {
                            //详细卡片
                            removeFragment("DeviceCardDetailedFragment", R.anim.pop_in, R.anim.pop_gone);
                        } else if (mFragment instanceof MultimediaFileFilteringFragment) {
                            removeFragment("MultimediaFileFilteringFragment", R.anim.slide_down_in, R.anim.slide_down_out);
                        } else if (mFragment instanceof ISeeFragment) {
                            removeFragment("ISeeFragment", R.anim.slide_down_in, R.anim.slide_down_out);
                        } else {
                            removeFragment(R.id.home);

                        }
                    }

                }
            } else {
                // Fragments from the com.galrafen.yun.ui.base hierarchy are removed unless they consume
                // the press. FragmentNull then forgets the cached field, so the next open builds a
                // new instance.
                if (!(mFragment instanceof com.galrafen.yun.ui.base.BaseFragment && ((com.galrafen.yun.ui.base.BaseFragment) mFragment).onBackPressed())) {
                    removeFragment(R.id.home);
                    FragmentNull(mFragment);
                }

            }


        } else {
            super.onBackPressed();
        }
    }


    /**
     * Armed by the first exit press in onBackPressed and cleared by handler, so only a second
     * press inside that window exits.
     */
    boolean isExitFlag = false;

    /**
     * Runs on the main looper, and any message clears isExitFlag; within this class only
     * onBackPressed sends to it, with what 0 after 2000 ms.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            isExitFlag = false;
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registers with SeeApplication before painting the status bar white; white's luminance is
        // 1.0, above 0.5, so the icons turn dark.
        SeeApplication.setActivity(this);
        changeStatusColor(R.color.white);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy runs.
        SeeApplication.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Arms the clipboard check for the next onResume.
        isCheckClipboard = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Empty results, which Android delivers when a request is interrupted, are ignored and
        // leave the instructions overlay in place.
        if (grantResults == null || grantResults.length == 0) {
            return;

        }
        removePermissionInstructionsFragment();
        // Only the first grant result decides the outcome for the whole request.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                // 12321 notifies two screens and falls through into 12322, after which 12321,
                // 12322 and 12323 all send 12323 to BluetoothSearchFragment; so 12321 yields four
                // messages, and any other code returns without sending.
                case 12321:
                    LiveDataBusController.getInstance().sendBusMessage("SelectCountryFragment", Message.obtain(null, 12321, PermissionsNewUtils.denyPermissionType(permissions), 0));
                    LiveDataBusController.getInstance().sendBusMessage("BluetoothSearchFragment", Message.obtain(null, 12321, PermissionsNewUtils.denyPermissionType(permissions), 0));
                    // 继续执行12322的处理
                case 12322:
                    LiveDataBusController.getInstance().sendBusMessage("AddDeviceForSetWifiInfoFragment", Message.obtain(null, 12322, PermissionsNewUtils.denyPermissionType(permissions), 0));
                    break;
                case 12323:
                    break;
                default:
                    return;
            }
            LiveDataBusController.getInstance().sendBusMessage("BluetoothSearchFragment", Message.obtain(null, 12323, PermissionsNewUtils.denyPermissionType(permissions), 0));
        } else {
            // Denied: recorded as refused, and the top screen hears it directly when it implements
            // the bus callback, with what set by denyPermissionType.
            PermissionsNewUtils.setRefusePermission(permissions);
            Fragment mHome = getFragment(R.id.home);

            if (mHome instanceof LiveDataBusController.LiveDataBusCallBack)
                ((LiveDataBusController.LiveDataBusCallBack) mHome).handleMessage(Message.obtain(null, PermissionsNewUtils.denyPermissionType(permissions)));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDelayCloseVideo) {
            mDelayCloseVideo = false;
        }

        //判断剪切板是否有分享连接
        if (isCheckClipboard) {
            // The clipboard is read only when the home page is on top, and then 500 ms later; the
            // flag is cleared either way, so one return checks at most once.
            Fragment mFragment = getCurFragmentById();
            if (mFragment instanceof MainPageFragment) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CheckIsCreatAddDeviceShareFragment();
                    }
                }, 500);
            }

            isCheckClipboard = false;
        }
    }

    @Override
    public MainAcitivtyPersenter creatPersenter() {
        // Presenter created for the base class; its methods back checkUpdataVersion,
        // hasUpdataVersion and getAppDownLoadLink.
        return new MainAcitivtyPersenter();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void registerLiveData() {
        // Registers under TAG with no third argument; unregisterLiveData removes it with the same
        // key.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    public void removeListFragment2Mvvm(int start, int count) {
        // start is a container id, and 0 means none, so the method returns at once. Up to count
        // fragments are popped, stopping early at an empty container or the home page.
        if (start == 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            Fragment mFragment = getFragment(start);

            if (mFragment == null) {
                break;
            } else if (mFragment instanceof MainPageFragment) {
                break;
            } else {
                removeFragment((BaseFragment) mFragment);

            }
        }
    }

    public void removeListNoBaseAllFragment() {
        // Ten passes; when the home page is on top a pass removes nothing, so the home page stays,
        // and any other top goes to removeNoBaseFragment.
        for (int i = 0; i < 10; i++) {
            Fragment mFragment = getFragment(R.id.home);
            if (mFragment instanceof MainPageFragment) {
                continue;
            }
            removeNoBaseFragment(mFragment);

        }
    }

    public void removeListNoBaseFragment() {
        // Exactly two passes, each handing the current top of R.id.home to removeNoBaseFragment
        // with no type check.
        for (int i = 0; i < 2; i++) {
            Fragment mFragment = getFragment(R.id.home);
            removeNoBaseFragment(mFragment);

        }
    }

    public void removePermissionApplicationFragment() {
        // Tag must match the one addPermissionApplicationFragment uses.
        removeNoAnimFragment("PermissionRequestFragment");

    }

    public void removePermissionInstructionsFragment() {
        // Tag must match the one the sure callback in checkAppPermission uses for the instructions
        // screen.
        removeNoAnimFragment("PermissionInstructionsFragment");
    }

    public void replaceHomePageFragment() {
        if (mHomePageFragment == null) {
            mHomePageFragment = new MainPageFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mHomePageFragment)) {
            // The previous top is captured before the replace so FragmentNull can drop its cached
            // field afterwards; an About or user info screen, for example, is rebuilt on its next
            // opening.
            Fragment mCurFragment = getFragment(R.id.home);
            replaceFragment(mHomePageFragment, R.id.home, "MainPageFragment");
            FragmentNull(mCurFragment);

        }
    }

    /**
     * true requests landscape and false portrait; handleMessage 1009 calls it with false before
     * its forced logout.
     */
    public void screenCrientation(boolean b) {
        /**
         * 横竖屏
         */
        setRequestedOrientation(b ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void select() {
        // Ends only this activity.
        finish();
    }

    public void stopScreenLight() {
        // 清除屏幕常亮
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static Uri uri;

    public void toI8hActivity() {
        Intent intent = new Intent();
        // FROM_ACTIVITY 1 is passed on, and the "toI8h" preference is set before the start.
        intent.setClass(MainAcitivty.this, IpConnectionActivity.class);
        intent.putExtra("FROM_ACTIVITY", 1);
        setToI8hActivity();
        startActivity(intent);
    }

    public void toI8hWifActivity() {
        Intent intent = new Intent(this, IpConnectionActivity.class);
        intent.putExtra("FROM_ACTIVITY", 1);
        // Same target with IS_WIFI_CONNECTION true, but without setting the "toI8h" preference.
        intent.putExtra("IS_WIFI_CONNECTION", true);
        startActivity(intent);
    }

    @Override
    public void unregisterLiveData() {
        // Removes the registration made in registerLiveData with the same key.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }
}
