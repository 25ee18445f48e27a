/*
 * A settings screen that hosts a stack of AI detection and sound-alarm child screens in the
 * container device_set_layout2_fl, and relays device requests and replies between them and
 * DeviceConfigForAIPersenter. initCreat picks the first child screen from `from`, and the other
 * creat* methods push further screens, each created once and reused. Most request methods wrap
 * their payload in an envelope with the keys Type, Dev, Ch and Data, serialize it, and pass the
 * presenter the device id, a command name, the JSON text and its length. Replies come back as
 * codes in handleMessage, which hands each one to the child screens that are currently added.
 * setDeviceInfoBean must run before any request method, because each one reads the device id from
 * deviceInfoBean; in the NVR case setChildDeviceInfoBean must also run before initCreat.
 */
package com.galrafen.yun.ui.fragment;

import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.DeviceSetAdapter;
import com.galrafen.yun.bean.AlarmConfigBean;
import com.galrafen.yun.bean.AlarmMessageBean;
import com.galrafen.yun.bean.BaseInfoAbilityBean;
import com.galrafen.yun.bean.DetectLinkBean;
import com.galrafen.yun.bean.DeviceAbilityBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DevicePropertyBean;
import com.galrafen.yun.bean.DevicePushSetBean;
import com.galrafen.yun.bean.DiskFormatBean;
import com.galrafen.yun.bean.DriveSetBean;
import com.galrafen.yun.bean.MicrophoneVolumeBean;
import com.galrafen.yun.bean.NVRChildDeviceInfoBean;
import com.galrafen.yun.bean.PersonBean;
import com.galrafen.yun.bean.PersonLinkBean;
import com.galrafen.yun.bean.PersonSoundBean;
import com.galrafen.yun.bean.TitleItemBean;
import com.galrafen.yun.bean.VideoPersonBean;
import com.galrafen.yun.bean.VoiceLinkTimeBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.presenter.DeviceConfigForAIPersenter;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.ui.base.BasePresenterFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AI摄像机设置。是AI摄像机设置类
 */
public class DeviceConfigForAIFragment extends BasePresenterFragment<DeviceConfigForAIPersenter>
        implements DeviceSetAdapter.OnItemClick {
    public static final String TAG = "DeviceConfigForAIFragment";

    /**
     * Device whose id every envelope request is addressed to; it stays null until
     * setDeviceInfoBean runs, so request methods need that call first.
     */
    private DeviceInfoBean deviceInfoBean;
    /**
     * Channel device of an NVR. creatNVRPersonFragment reads its channel number, and
     * setAIVoiceConfig (in NVR mode) and getNvrAIEbikeVoiceBean use its device id in place of the
     * parent's.
     */
    private DeviceInfoBean childDeviceInfoBean;


    /**
     * 设备来源类型。如NVR跳转过来则是NVR，IPC，Tikong的设备
     */
    public int from = FROM_TYPE_HUMANOIDCONFIGURATIONFRAGMENT2_TIKONG;

    /**
     * Value 0 is also the default of `from`, so initCreat opens AIVideoHumanFragment unless
     * setFrom chose another mode first.
     */
    public static final int FROM_TYPE_HUMANOIDCONFIGURATIONFRAGMENT2_TIKONG = 0;
    /**
     * IPC跳转过来类型
     */
    public static final int FROM_TYPE_HUMANOIDCONFIGURATIONFRAGMENT2_IPC = 1;
    /**
     * NVR类型
     */
    public static final int FROM_TYPE_HUMANOIDCONFIGURATIONFRAGMENT2_NVR = 2;

    /**
     * Filled by setDeviceInfoBean from DeviceListController for the parent id.
     * getNVRChildDeviceInfo indexes it from zero.
     */
    private List<DeviceInfoBean> mDeviceChildList;
    private Map<String, DeviceInfoBean> mDeviceChildMap;


    /**
     * Child screens are created lazily by the creat* methods and kept for reuse; handleMessage
     * checks that a screen is added before forwarding anything to it.
     */
    private ChannelHumanSetFragment channelHumanSetFragment;
    private AISoundRecordAIFragment mAIVoiceRecordFragment;
    private AISoundAlarmOutputFragment mAISoundAlarmOutputFragment;
    private AISoundArmTimeFragment mAISoundArmTimeFragment;

    public AIHumanArmTimeFragment aiHumanArmTimeFragment;
    private AIHumanSetNVRFragment aiHumanSetNVRFragment;
    public AIHumanAreaSetFragment aiHumanAreaSetFragment;
    public AIHumanAreaSetNVRFragment aiHumanAreaSetNVRFragment;

    public AIHumanoidLinkConfigFragment aiHumanoidLinkConfigFragment;
    public AIHumanArmTimeNVRFragment aiHumanArmTimeNVRFragment;

    private AIVideoHumanFragment aiVideoHumanFragment;
    public AIVideoHumanAreaSetFragment aiVideoHumanAreaSetFragment;
    private AIVideoHumanArmTimeFragment aiVideoHumanArmTimeFragment;


    /**
     * Ability type handed in together with the device in setDeviceInfoBean and returned unchanged
     * by getType.
     */
    DeviceAbilityBean.Type type;


    @Override
    public DeviceConfigForAIPersenter creatPersenter() {
        // Supplies the presenter that the base class keeps as mPersenter; every request method
        // goes through it.
        return new DeviceConfigForAIPersenter();
    }

    @Override
    public int getLayoutId() {
        // The layout must contain device_set_layout2_fl, the container that every child screen is
        // added to and that getFragment and onBackPressed inspect.
        return R.layout.device_set_layout2;
    }

    /**
     * 操作NVR子设备
     */
    public NVRChildDeviceInfoBean getNVRChildDeviceInfo(int index) {
        // Channels are numbered from 1 while list indexes start at 0, so index 0 asks for channel
        // 1.
        int channel = index + 1;
        // Returns whatever the presenter already holds for that channel, which may be null.
        NVRChildDeviceInfoBean nvrChildDeviceInfoBean = mPersenter.getNVRChildDeviceInfo(channel);
        // On a miss, a fetch for the matching child device is started only when the index lies
        // inside the list. With two children, index 1 qualifies (1 <= 1) but index 2 does not; in
        // both cases this call still returns null.
        if (nvrChildDeviceInfoBean == null && getDeviceChildList() != null
                && index <= getDeviceChildList().size() - 1) {
            mPersenter.getNVRChildDeviceInfo(getDeviceChildList().get(index), channel);
        }
        return nvrChildDeviceInfoBean;
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Reply codes are routed to child screens. Most cases forward a new Message carrying the
        // same code and obj, so arg1 reaches the child as 0 unless it is copied on purpose.
        switch (msg.what) {
            // Code 6205 shows the offline toast and closes the load dialog, whichever child is
            // showing.
            case 6205:
                ToastUtils toastUtils = ToastUtils.getToastUtils();
                toastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.device_offline));
                ((MainAcitivty) mActivity).cancleLoadDialog();
                break;
            // Opens the load dialog keyed by arg1. showProgressBar posts this code with its cmdId
            // in arg1, and dissProgressBar posts 65593 with the same key to close it.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            // Forwarded only when arg1 is 0, and then to each of the three root screens that is
            // added, since more than one may be present.
            case 65792:
                if (msg.arg1 == 0) {
                    PersonBean personBean = (PersonBean) msg.obj;
                    if (FragmentCheckUtil.fragmentIsAdd(channelHumanSetFragment)) {
                        channelHumanSetFragment.handleMessage(Message.obtain(null, msg.what, personBean));
                    }
                    if (FragmentCheckUtil.fragmentIsAdd(aiHumanSetNVRFragment)) {
                        aiHumanSetNVRFragment.handleMessage(Message.obtain(null, msg.what, personBean));
                    }
                    if (FragmentCheckUtil.fragmentIsAdd(aiVideoHumanFragment)) {
                        aiVideoHumanFragment.handleMessage(Message.obtain(null, msg.what, personBean));
                    }
                }
                break;
            case 65793:
                // Only the screen on top of the container receives this code, and it gets the
                // original message with its arg fields intact.
                if (getFragment(R.id.device_set_layout2_fl) instanceof ChannelHumanSetFragment) {
                    channelHumanSetFragment.handleMessage(msg);
                }
                break;
            case 65794:
                // Only the link configuration screen takes this payload, and only when arg1 is 0.
                if (msg.arg1 == 0) {
                    PersonSoundBean personSoundBean = (PersonSoundBean) msg.obj;

                    if (FragmentCheckUtil.fragmentIsAdd(aiHumanoidLinkConfigFragment)) {
                        aiHumanoidLinkConfigFragment.handleMessage(Message.obtain(null, 65794, personSoundBean));
                    }
                }

                break;
            case 65795:
                // With arg1 at 0, this payload is broadcast to all six screens that can show link
                // settings, and each added one receives its own copy of the message.
                if (msg.arg1 == 0) {
                    PersonLinkBean personLinkBean = (PersonLinkBean) msg.obj;

                    if (FragmentCheckUtil.fragmentIsAdd(aiHumanoidLinkConfigFragment)) {
                        aiHumanoidLinkConfigFragment.handleMessage(Message.obtain(null, 65795, personLinkBean));
                    }
                    if (FragmentCheckUtil.fragmentIsAdd(aiHumanArmTimeFragment)) {
                        aiHumanArmTimeFragment.handleMessage(Message.obtain(null, 65795, personLinkBean));
                    }
                    if (FragmentCheckUtil.fragmentIsAdd(aiHumanArmTimeNVRFragment)) {
                        aiHumanArmTimeNVRFragment.handleMessage(Message.obtain(null, 65795, personLinkBean));
                    }
                    if (FragmentCheckUtil.fragmentIsAdd(channelHumanSetFragment)) {
                        channelHumanSetFragment.handleMessage(Message.obtain(null, 65795, personLinkBean));
                    }
                    if (FragmentCheckUtil.fragmentIsAdd(aiHumanSetNVRFragment)) {
                        aiHumanSetNVRFragment.handleMessage(Message.obtain(null, 65795, personLinkBean));
                    }
                    if (FragmentCheckUtil.fragmentIsAdd(aiVideoHumanFragment)) {
                        aiVideoHumanFragment.handleMessage(Message.obtain(null, 65795, personLinkBean));
                    }

                }
                break;
            case 65796:
                // Unlike the broadcast cases, this one goes to the top screen only, chosen by the
                // first matching type; obj is cast to String, so the sender must put a String
                // there.
                Fragment currentFragment = getFragment(R.id.device_set_layout2_fl);
                if (currentFragment instanceof AIHumanArmTimeFragment) {
                    aiHumanArmTimeFragment.handleMessage(Message.obtain(null, msg.what, (String) msg.obj));

                } else if (currentFragment instanceof ChannelHumanSetFragment) {
                    channelHumanSetFragment.handleMessage(Message.obtain(null, msg.what, (String) msg.obj));

                } else if (currentFragment instanceof AIHumanArmTimeNVRFragment) {
                    aiHumanArmTimeNVRFragment.handleMessage(Message.obtain(null, msg.what, (String) msg.obj));

                } else if (currentFragment instanceof AIHumanSetNVRFragment) {
                    aiHumanSetNVRFragment.handleMessage(Message.obtain(null, msg.what, (String) msg.obj));

                } else if (currentFragment instanceof AIVideoHumanFragment) {
                    aiVideoHumanFragment.handleMessage(Message.obtain(null, msg.what, (String) msg.obj));

                } else if (currentFragment instanceof AIVideoHumanArmTimeFragment) {
                    aiVideoHumanArmTimeFragment.handleMessage(Message.obtain(null, msg.what, (String) msg.obj));

                }
                break;
            case 65809:
                // Only the NVR root screen uses this code.
                if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(aiHumanSetNVRFragment)) {
                    aiHumanSetNVRFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                }
                break;
            case 65859:
                // With arg1 at 0, this goes to the IPC and NVR root screens only.
                if (msg.arg1 == 0) {
                    if (FragmentCheckUtil.fragmentIsAdd(channelHumanSetFragment)) {
                        channelHumanSetFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                    }
                    if (FragmentCheckUtil.fragmentIsAdd(aiHumanSetNVRFragment)) {
                        aiHumanSetNVRFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                    }
                }
                break;
            case 65920:
                // Delivered to the sound arming-time screen whenever it is added, not only when it
                // is on top.
                if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mAISoundArmTimeFragment)) {
                    mAISoundArmTimeFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                }
                break;

            case 65921:
                // Delivered only while the sound arming-time screen is on top; obj must be a
                // String.
                currentFragment = getFragment(R.id.device_set_layout2_fl);
                if (currentFragment instanceof AISoundArmTimeFragment) {
                    mAISoundArmTimeFragment.handleMessage(Message.obtain(null, msg.what, (String) msg.obj));
                }
                break;

            case 65922:
                // No check on arg1 here; arg1 is copied into each forwarded message so the
                // receiving screens can read it themselves.
                if (FragmentCheckUtil.fragmentIsAdd(channelHumanSetFragment)) {
                    channelHumanSetFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                }
                if (FragmentCheckUtil.fragmentIsAdd(aiHumanSetNVRFragment)) {
                    aiHumanSetNVRFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                }
                if (FragmentCheckUtil.fragmentIsAdd(mAISoundAlarmOutputFragment)) {
                    mAISoundAlarmOutputFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                }
                if (FragmentCheckUtil.fragmentIsAdd(aiVideoHumanFragment)) {
                    aiVideoHumanFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                }
                break;
            case 65924:
                if (FragmentCheckUtil.fragmentIsAdd(mAISoundAlarmOutputFragment)) {
                    mAISoundAlarmOutputFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                }
                break;
            // Both codes share one branch, and both arg1 and arg2 are carried over.
            case 65925:
            case 65926:
                if (FragmentCheckUtil.fragmentIsAdd(mAISoundAlarmOutputFragment)) {
                    mAISoundAlarmOutputFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, msg.arg2, msg.obj));
                }
                break;
            // 1048711 is the code getAlarmConfig hands to the presenter, so its reply lands here
            // and goes to the alarm configuration screen.
            case 1048711:
                if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mWifiDeviceAlarmConfigFragment)) {
                    mWifiDeviceAlarmConfigFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                }
                break;
            // 1048712 is the code setAlarmConfig passes; the original message is forwarded
            // unchanged.
            case 1048712:
                if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(mWifiDeviceAlarmConfigFragment)) {
                    mWifiDeviceAlarmConfigFragment.handleMessage(msg);
                }
                break;
            // 1048851 is the code getVideoPersonBean passes, so its reply reaches the video person
            // screen.
            case 1048851:
                if (msg.arg1 == 0 && FragmentCheckUtil.fragmentIsAdd(aiVideoHumanFragment)) {
                    aiVideoHumanFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                }
                break;


        }
        // Every branch falls through to false, handled or not.
        return false;
    }

    @Override
    public void OnItemViewClick(TitleItemBean titleItemBean, int FLAG_TYPE) {

    }


    @Override
    public void initCreat() {
        // Picks the first child screen from `from`; any value other than the three constants adds
        // nothing, leaving the container empty.
        switch (from) {
            case FROM_TYPE_HUMANOIDCONFIGURATIONFRAGMENT2_TIKONG:
                creatAIVideoPersonFragment();
                break;
            case FROM_TYPE_HUMANOIDCONFIGURATIONFRAGMENT2_IPC:
                creatPersonFragment();
                break;
            case FROM_TYPE_HUMANOIDCONFIGURATIONFRAGMENT2_NVR:
                creatNVRPersonFragment();
                break;
        }
    }

    private void creatAIVideoPersonFragment() {
        // Follows the same pattern as the other creat* methods: build the screen once, then add it
        // under a fixed tag only if it is not already added, so repeated calls do not stack
        // duplicates.
        if (null == aiVideoHumanFragment) {
            aiVideoHumanFragment = new AIVideoHumanFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiVideoHumanFragment)) {
            addFragment(aiVideoHumanFragment, R.id.device_set_layout2_fl, "AIVideoHumanFragment");
        }
    }

    /**
     * 重启设备
     */
    public void deviceReboot() {
        // Ch and Dev are fixed at 1 and Data is an empty AlarmMessageBean. The length passed is
        // the Java char count of the JSON text, which matches the byte count only for ASCII.
        if (mPersenter != null) {
            Gson gson = new Gson();
            AlarmMessageBean alarmMessageBean = new AlarmMessageBean();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", alarmMessageBean);
            String s = gson.toJson(map);
            mPersenter.deviceReboot(deviceInfoBean.getDeviceId(), "frmDeviceReboot", s, s.length());
        }
    }

    /**
     * 获取布控
     */
    public void getChannelPersonBean() {
        // Type 0 with the frmVideoPersonPara command on channel 1; the reply is expected through
        // handleMessage under the person-settings code.
        if (null != mPersenter) {
            Gson gson = new Gson();
            AlarmMessageBean alarmMessageBean = new AlarmMessageBean();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", alarmMessageBean);
            String s = gson.toJson(map);
            mPersenter.getDevicePerson(deviceInfoBean.getDeviceId(), "frmVideoPersonPara", s, s.length());
        }
    }

    /**
     * 设置布控
     *
     * @param personBean
     */
    public void setPersonBean(PersonBean.DataBean personBean) {
        // Same command as getChannelPersonBean but with Type 1 and the caller's settings as Data.
        if (null != mPersenter) {
            Gson gson = new Gson();

            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", personBean);
            String s = gson.toJson(map);
            mPersenter.setDevicePerson(deviceInfoBean.getDeviceId(), "frmVideoPersonPara", s, s.length());
        }
    }

    public void setPersonLinkBean(PersonLinkBean.DataBean dataBean) {
        // Sends frmDetectLinkPara with Type 1 on channel 1 for the parent device.
        if (null != mPersenter) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", dataBean);
            String s = gson.toJson(map);
            mPersenter.setDevicePersonLink(deviceInfoBean.getDeviceId(), "frmDetectLinkPara", s, s.length());
        }
    }

    public void setVideoPersonLinkBean(PersonLinkBean.DataBean dataBean) {
        // Builds exactly the same request as setPersonLinkBean.
        if (null != mPersenter) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", dataBean);
            String s = gson.toJson(map);
            mPersenter.setDevicePersonLink(deviceInfoBean.getDeviceId(), "frmDetectLinkPara", s, s.length());
        }
    }


    /**
     * 获取设备能力集
     */
    public BaseInfoAbilityBean getBaseInfoAbility() {
        // Returns the ability data the presenter has cached, or null when there is no presenter;
        // it does not start a fetch, which is done by getDeviceBaseInfoAbility.
        if (mPersenter != null) {
            return mPersenter.getBaseInfoAbilityBean();
        }
        return null;
    }

    /**
     * 获取告警设置
     */
    public void getAlarmConfig() {
        if (null != mPersenter) {
            // Built with org.json instead of Gson, and Data is an empty object. The send sits
            // inside the try, so if any put throws, nothing is sent and the exception is
            // swallowed.
            Gson gson = new Gson();
            JSONObject jsonObjectTem = new JSONObject();
            try {
                jsonObjectTem.put("Type", 0);
                jsonObjectTem.put("Dev", 1);
                jsonObjectTem.put("Ch", 1);
                jsonObjectTem.put("Data", new JSONObject());
                String s = jsonObjectTem.toString();
                mPersenter.getAlarmConfig(deviceInfoBean.getDeviceId(), "frmIotAlarmCfg",
                        s, s.length(), 1048711);
            } catch (Exception e) {

            }

        }
    }

    /**
     * 设置告警设置
     */
    public void setAlarmConfig(AlarmConfigBean alarmConfigBean) {
        // Only the inner data of the bean is sent. It goes through the same presenter method as
        // the read but with code 1048712, so handleMessage can tell the two replies apart.
        if (null != mPersenter) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", alarmConfigBean.getData());
            String s = gson.toJson(map);
            mPersenter.getAlarmConfig(deviceInfoBean.getDeviceId(), "frmIotAlarmCfg",
                    s, s.length(), 1048712);
        }
    }

    /**
     * 设置音频
     *
     * @param audio
     * @param audioMd5
     */
    public void setAudio(String audio, String audioMd5) {
        if (mPersenter != null) {
            // The send comes after the catch, so if a put fails, the request still goes out with
            // whatever keys were already set. The audio text and its checksum are placed as given,
            // without any check.
            JSONObject jsonObjectTem = new JSONObject();
            try {
                jsonObjectTem.put("Type", 1);
                jsonObjectTem.put("Dev", 1);
                jsonObjectTem.put("Ch", 1);

                JSONObject dataJSONObject = new JSONObject();
                dataJSONObject.put("UploadType", 2);
                dataJSONObject.put("AudioDataType", 1);
                dataJSONObject.put("AudioData", audio);
                dataJSONObject.put("AudioDataMd5", audioMd5);
                jsonObjectTem.put("Data", dataJSONObject);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
            String s = jsonObjectTem.toString();
            mPersenter.setAudio(deviceInfoBean.getDeviceId(), "frmIotSetCustomAudio",
                    s, s.length(), 1048713);
        }
    }

    /**
     * 设置默认音频
     */
    public void setAudioDefault() {
        if (mPersenter != null) {
            // Type 2 with an empty Data on the same command as setAudio; code 1048720 marks the
            // reply.
            JSONObject jsonObjectTem = new JSONObject();
            try {
                jsonObjectTem.put("Type", 2);
                jsonObjectTem.put("Dev", 1);
                jsonObjectTem.put("Ch", 1);
                jsonObjectTem.put("Data", new JSONObject());
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
            String s = jsonObjectTem.toString();
            mPersenter.setAudioDefault(deviceInfoBean.getDeviceId(), "frmIotSetCustomAudio",
                    s, s.length(), 1048720);
        }
    }

    /**
     * 获取设备的基础能力
     */
    public void getDeviceBaseInfoAbility() {
        // These simple fetches pass only the parent device id and leave the request format to the
        // presenter.
        if (mPersenter != null) {
            mPersenter.getDeviceBaseInfoAbility(deviceInfoBean.getDeviceId());
        }
    }

    /**
     * 获取设备的基础信息
     */
    public void getBaseInfoBean() {
        if (mPersenter != null) {
            mPersenter.getDeviceBaseInfo(deviceInfoBean.getDeviceId());
        }
    }

    /**
     * 获取网卡的详细信息
     *
     * @param netCardName
     */
    public void getNetCardInfo(String netCardName) {
        if (mPersenter != null) {
            mPersenter.getNetCardInfo(netCardName, deviceInfoBean.getDeviceId());
        }
    }

    /**
     * 获取网卡信息
     */
    public void getNetCardInfo() {
        if (mPersenter != null) {
            mPersenter.getNetCardInfo(deviceInfoBean.getDeviceId());
        }
    }

    /**
     * 获取通道设备信息
     */
    public void getChannelInfo() {
        if (mPersenter != null) {
            mPersenter.getChannelInfo(deviceInfoBean.getDeviceId());
        }
    }

    public void getNetCardCollection() {
        // Unlike its siblings, this call has no presenter check, so mPersenter must already exist.
        mPersenter.getNetCardCollection(deviceInfoBean.getDeviceId());
    }

    /**
     * The device must be non-null, because its id is read straight away to load the child list.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean, DeviceAbilityBean.Type type) {
        this.deviceInfoBean = deviceInfoBean;
        this.type = type;
        mDeviceChildList = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    /**
     * 设置设备属性
     *
     * @param deviceProperty
     */
    public void setDeviceProperty(String deviceProperty, int value) {
        // Passes the property name and value through without a device id; the presenter decides
        // which device it applies to.
        if (mPersenter != null) {
            this.mPersenter.setDeviceProperty(deviceProperty, value);
        }
    }

    /**
     * Returns null before setDeviceInfoBean rather than throwing.
     */
    public DevicePropertyBean getDevicePropertyBean() {
        if (deviceInfoBean != null) {
            return deviceInfoBean.getDevicePropertyBean();
        }
        return null;
    }

    /**
     * 获取子设备对象
     *
     * @param deviceInfoBean
     */
    public void getChildDevice(DeviceInfoBean deviceInfoBean) {
        if (mPersenter != null) {
            this.mPersenter.getChildDevice(deviceInfoBean);
        }
    }

    /**
     * 获取设备状态
     *
     * @return
     */
    public int getDeviceStatus() {
        // Needs setDeviceInfoBean first, since deviceInfoBean is dereferenced without a null
        // check.
        return deviceInfoBean.getStatus();
    }

    /**
     * 显示加载动画
     *
     * @param cmdId
     */
    public void showProgressBar(int cmdId) {
        if (mPersenter != null) {
            // Posts code 65592 with cmdId in arg1; handleMessage answers that code by opening a
            // load dialog keyed by the same value.
            this.mPersenter.MessageToView(Message.obtain(null, 65592, cmdId, 0));
        }
    }

    /**
     * 取消加载动画
     */
    public void dissProgressBar(int cmdId) {
        if (mPersenter != null) {
            // Posts 65593 with the same cmdId, which handleMessage uses to close the matching
            // dialog.
            this.mPersenter.MessageToView(Message.obtain(null, 65593, cmdId, 0));
        }
    }

    /**
     * 获取获取定时配置
     */
    public void getTimeSet(int mobileApplyUid) {
        if (mPersenter != null) {
            // The caller's uid goes to the presenter along with the parent id.
            this.mPersenter.getTimeSet(deviceInfoBean.getDeviceId(), mobileApplyUid);
        }
    }

    /**
     * 设置定时配置的值
     */
    public void setTimeBean(JSONObject timeObject) {
        if (mPersenter != null) {
            this.mPersenter.setTimeBean(deviceInfoBean.getDeviceId(), timeObject);
        }
    }

    /**
     * 编辑设备名称
     *
     * @param deviceName
     * @param displayName
     */
    public void editDeviceName(String deviceName, String displayName) {
        // No presenter check here, so mPersenter must already exist.
        mPersenter.editDeviceName(deviceName, displayName);
    }

    public void getPushSet(String transparentParam) {
        if (mPersenter != null) {
            this.mPersenter.getPushSet(transparentParam);
        }
    }

    /**
     * 设置推送设置
     *
     * @param devicePushSetBean
     */
    public void setPushSet(DevicePushSetBean devicePushSetBean) {
        if (mPersenter != null) {
            this.mPersenter.setPushSet(devicePushSetBean);
        }

    }


    /**
     * These drive and microphone calls take the device as an argument instead of using
     * deviceInfoBean, so they can target any device the caller passes.
     */
    public void getDriveSetBean(DeviceInfoBean deviceInfoBean) {
        if (mPersenter != null) {
            this.mPersenter.getDriveSetBean(deviceInfoBean);
        }
    }


    public void setDriveSetBean(DriveSetBean driveSetBean, DeviceInfoBean deviceInfoBean) {
        if (mPersenter != null) {
            this.mPersenter.setDriveSetBean(driveSetBean, deviceInfoBean);
        }
    }

    public void getMicrophoneVolume(DeviceInfoBean deviceInfoBean) {
        if (mPersenter != null) {
            this.mPersenter.getMicrophoneVolume(deviceInfoBean);
        }
    }


    public void setMicrophoneVolume(DeviceInfoBean deviceInfoBean, MicrophoneVolumeBean microphoneVolumeBean) {
        if (mPersenter != null) {
            this.mPersenter.setMicrophoneVolume(deviceInfoBean, microphoneVolumeBean);
        }
    }


    /**
     * Daylight-saving get and set mirror getTimeSet and setTimeBean and use the parent device id.
     */
    public void getDaylightSavingTime(int mobileApplyUid) {
        if (mPersenter != null) {
            this.mPersenter.getDaylightSavingTime(deviceInfoBean.getDeviceId(), mobileApplyUid);
        }
    }

    public void setDaylightSavingTime(JSONObject timeObject) {
        if (mPersenter != null) {
            this.mPersenter.setDaylightSavingTime(deviceInfoBean.getDeviceId(), timeObject);
        }
    }

    public void setTimeBean2(JSONObject timeObject) {
        if (mPersenter != null) {
            this.mPersenter.setTimeBean2(deviceInfoBean.getDeviceId(), timeObject);
        }
    }


    public void getDiskInfo() {
        if (mPersenter != null) {
            // Type 0 with frmGetHDInfo and an empty AlarmMessageBean as Data.
            Gson gson = new Gson();
            AlarmMessageBean alarmMessageBean = new AlarmMessageBean();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", alarmMessageBean);
            String s = gson.toJson(map);
            mPersenter.getDiskInfo(deviceInfoBean.getDeviceId(), "frmGetHDInfo", s, s.length());
        }
    }

    public void getDiskProgress() {
        if (mPersenter != null) {
            // Same envelope as getDiskInfo, but with the frmGetHDFormatProgress command.
            Gson gson = new Gson();
            AlarmMessageBean alarmMessageBean = new AlarmMessageBean();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", alarmMessageBean);
            String s = gson.toJson(map);
            mPersenter.getDiskProgress(deviceInfoBean.getDeviceId(), "frmGetHDFormatProgress", s, s.length());
        }
    }

    public void setDiskFormat(int type) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            // The argument is sent as the only entry of FormatList; setDiskFormat(3), for example,
            // sends FormatList [3]. The parameter hides the `type` field inside this method.
            DiskFormatBean.DataBean diskFormatBean = new DiskFormatBean.DataBean();
            ArrayList<Integer> list = new ArrayList<>();
            list.add(type);
            diskFormatBean.setFormatList(list);
            DiskFormatBean diskFormatBean1 = new DiskFormatBean();
            diskFormatBean1.setType(1);
            diskFormatBean1.setDev(1);
            diskFormatBean1.setCh(1);
            diskFormatBean1.setData(diskFormatBean);
            String s = gson.toJson(diskFormatBean1);
            mPersenter.setDiskFormat(deviceInfoBean.getDeviceId(), "frmHDFormat", s, s.length());
        }
    }

    public void getDiskInfoForUpdata() {
        if (mPersenter != null) {
            // Sends the same request as getDiskInfo but through a separate presenter method, so
            // its reply is handled on another path.
            Gson gson = new Gson();
            AlarmMessageBean alarmMessageBean = new AlarmMessageBean();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", alarmMessageBean);
            String s = gson.toJson(map);
            mPersenter.getDiskInfoForUpdata(deviceInfoBean.getDeviceId(), "frmGetHDInfo", s, s.length());
        }
    }


    public void getDiskNVRInfo() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            // Same command as getDiskInfo, but Data is an empty Gson JsonObject instead of an
            // AlarmMessageBean.
            JsonObject jsonObject = new JsonObject();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", jsonObject);
            String s = gson.toJson(map);
            mPersenter.getDiskNVRInfo(deviceInfoBean.getDeviceId(), "frmGetHDInfo", s, s.length());
        }
    }

    /**
     * 获取设备布控
     */
    public void getVideoPersonBean(int type, int nvrType) {
        if (mPersenter != null) {
            // When `type` is 1, frmHumanoidPara goes to the device directly. Otherwise the outer
            // command is frmTranIPCCmd, and when `type` is above 1 the inner Command key names
            // frmHumanoidPara. For example, (2, 3) sends frmTranIPCCmd on Ch 3 with the inner
            // command, while (0, 3) sends frmTranIPCCmd with no Command key.
            JSONObject jsonObjectTem = new JSONObject();
            try {
                JSONObject jsonObjectTem1 = new JSONObject();
                jsonObjectTem1.put("NewSemantics", 1);
                jsonObjectTem1.put("AlarmTimeType", 1);
                jsonObjectTem.put("Type", 0);
                jsonObjectTem.put("Dev", 1);
                jsonObjectTem.put("Ch", nvrType);
                if (type > 1) {
                    jsonObjectTem.put("Command", "frmHumanoidPara");
                }
                jsonObjectTem.put("Data", jsonObjectTem1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Must agree with the type > 1 check above: only type 1 avoids tunnelling, so the
            // inner Command appears only when the outer command is frmTranIPCCmd.
            String command = type == 1 ? "frmHumanoidPara" : "frmTranIPCCmd";
            String s = jsonObjectTem.toString();
            // Reply code 1048851 is the one handleMessage forwards to AIVideoHumanFragment.
            mPersenter.transData(deviceInfoBean.getDeviceId(), command, s, s.length(), 1048851, 1);
        }
    }

    /**
     * 设置设备布控
     */
    public void setVideoPersonBean(VideoPersonBean.DataDTO dataDTO, int type, int nvrType) {
        if (mPersenter != null) {
            // Write counterpart of getVideoPersonBean with the same command choice, but with reply
            // code 1048852 and 0 as the last argument instead of 1.
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", nvrType);
            if (type > 1) {
                map.put("Command", "frmHumanoidPara");
            }
            map.put("Data", dataDTO);
            String command = type == 1 ? "frmHumanoidPara" : "frmTranIPCCmd";
            String s = gson.toJson(map);
            mPersenter.transData(deviceInfoBean.getDeviceId(), command, s, s.length(), 1048852, 0);
        }
    }

    /**
     * 设置设备布控NVR
     */
    public void setNVRPersonBean(PersonBean.DataBean dataBean, int channel) {
        if (mPersenter != null) {
            // The person settings of one NVR channel are tunnelled: the outer command is
            // frmTranIPCCmd, Command names frmVideoPersonPara, and Ch selects the channel.
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", channel);
            map.put("Command", "frmVideoPersonPara");
            map.put("Data", dataBean);
            String s = gson.toJson(map);
            mPersenter.setDevicePerson(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", s, s.length());
        }
    }

    /**
     * NVR
     * 根据通道号获取对应通道的布控
     *
     * @param channel
     */
    public void getNVRPersonBean(int channel) {
        if (mPersenter != null) {
            // Read counterpart of setNVRPersonBean, with an empty AlarmMessageBean as Data.
            Gson gson = new Gson();
            AlarmMessageBean alarmMessageBean = new AlarmMessageBean();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", channel);
            map.put("Command", "frmVideoPersonPara");
            map.put("Data", alarmMessageBean);
            String s = gson.toJson(map);
            mPersenter.getDevicePerson(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", s, s.length());
        }
    }


    public void getVideoPersonLinkBean() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            // Asks for detect-link type 14, while getPersonLinkBean and getNVRPersonLinkBean ask
            // for 16; all three set AlarmTimeType to 1.
            DetectLinkBean.DataBean dataBean = new DetectLinkBean.DataBean();
            dataBean.setDetectLinkType(14);
            dataBean.setAlarmTimeType(1);
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", dataBean);
            String s = gson.toJson(map);
            mPersenter.getDevicePersonLink(deviceInfoBean.getDeviceId(), "frmDetectLinkPara", s, s.length());
        }
    }

    /**
     * NVR
     * 根据通道号获取对应通道的侦测联动
     *
     * @param channel
     */
    public void getNVRPersonLinkBean(int channel) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            // Same Data as getPersonLinkBean (type 16), but tunnelled to the given NVR channel
            // through frmTranIPCCmd.
            DetectLinkBean.DataBean dataBean = new DetectLinkBean.DataBean();
            dataBean.setDetectLinkType(16);
            dataBean.setAlarmTimeType(1);
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", channel);
            map.put("Command", "frmDetectLinkPara");
            map.put("Data", dataBean);
            String s = gson.toJson(map);
            mPersenter.getDevicePersonLink(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", s, s.length());
        }
    }

    /**
     * NVR
     * 根据通道号获取对应通道的算法能力
     *
     * @param channel
     */
    public void getNVRPersonEable(int channel) {
        if (mPersenter != null) {
            // frmGetSmartAbility is tunnelled to one NVR channel and the reply goes through
            // getDevicePersonEable.
            Gson gson = new Gson();
            AlarmMessageBean alarmMessageBean = new AlarmMessageBean();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", channel);
            map.put("Command", "frmGetSmartAbility");
            map.put("Data", alarmMessageBean);
            String s = gson.toJson(map);
            mPersenter.getDevicePersonEable(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", s, s.length());
        }
    }


    /**
     * 设置设备布控NVR
     */
    public void setNVRPersonLinkBean(PersonLinkBean.DataBean dataBean, int channel) {
        if (mPersenter != null) {
            // Write counterpart of getNVRPersonLinkBean, tunnelled through frmTranIPCCmd with
            // Command frmDetectLinkPara.
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", channel);
            map.put("Command", "frmDetectLinkPara");
            map.put("Data", dataBean);
            String s = gson.toJson(map);
            mPersenter.setDevicePersonLink(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", s, s.length());
        }
    }

    /**
     * 获取NVR通道的算法能力
     */
    public void getNVRSmartEable(int channel, int nvrAISetType) {
        if (mPersenter != null) {
            // Builds the same request as getNVRPersonEable, but the presenter gets nvrAISetType as
            // well, so it can tag the reply.
            Gson gson = new Gson();
            AlarmMessageBean alarmMessageBean = new AlarmMessageBean();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", channel);
            map.put("Command", "frmGetSmartAbility");
            map.put("Data", alarmMessageBean);
            String s = gson.toJson(map);
            mPersenter.getDeviceSmartEable(nvrAISetType, deviceInfoBean.getDeviceId(), "frmTranIPCCmd", s, s.length());
        }
    }

    /**
     * 获取算法能力
     */
    public void getSmartAbility(int channel, int aiSetType) {
        if (mPersenter != null) {
            // Sends frmGetSmartAbility directly on the given channel with no tunnelling; aiSetType
            // goes along to the presenter.
            Gson gson = new Gson();
            AlarmMessageBean alarmMessageBean = new AlarmMessageBean();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", channel);
            map.put("Data", alarmMessageBean);
            String s = gson.toJson(map);
            mPersenter.getSmartAbility(deviceInfoBean.getDeviceId(), "frmGetSmartAbility", s, s.length(), aiSetType);
        }
    }

    /**
     * NVR布控
     */

    private void creatNVRPersonFragment() {
        // The channel is handed to the NVR screen before it is added, which requires
        // setChildDeviceInfoBean first; a screen that is already added keeps the channel it was
        // given earlier.
        if (null == aiHumanSetNVRFragment) {
            aiHumanSetNVRFragment = new AIHumanSetNVRFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(aiHumanSetNVRFragment)) {
            aiHumanSetNVRFragment.setChannle(childDeviceInfoBean.getChannelNo());
            addFragment(aiHumanSetNVRFragment, R.id.device_set_layout2_fl, "AIHumanSetNVRFragment");
        }
    }

    public DeviceInfoBean getChildDeviceInfoBean() {
        return childDeviceInfoBean;
    }

    public void setChildDeviceInfoBean(DeviceInfoBean childDeviceInfoBean) {
        this.childDeviceInfoBean = childDeviceInfoBean;
    }


    /**
     * 子设备列表
     *
     * @return
     */
    public List<DeviceInfoBean> getDeviceChildList() {
        // Null if setDeviceInfoBean has not run, or if the controller returned null for the parent
        // id.
        return mDeviceChildList;
    }

    public void getAlarmLink(int type1, int type2, int transMsgId) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            // General form of the link reads: getAlarmLink(16, 1, id) builds the same Data as
            // getPersonLinkBean, but goes through getAlarmLink with the caller's reply code.
            DetectLinkBean.DataBean dataBean = new DetectLinkBean.DataBean();
            dataBean.setDetectLinkType(type1);
            dataBean.setAlarmTimeType(type2);
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", dataBean);
            String s = gson.toJson(map);
            mPersenter.getAlarmLink(deviceInfoBean.getDeviceId(), "frmDetectLinkPara", s, s.length(), transMsgId);
        }
    }


    public void getAIVoiceLinkBean(int linkBeanType) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            // ActionType 1 with the frmActionAlarmTimePara command; linkBeanType is passed through
            // so the reply can be routed.
            VoiceLinkTimeBean.DataBean dataBean = new VoiceLinkTimeBean.DataBean();
            dataBean.setActionType(1);
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", dataBean);
            String s = gson.toJson(map);
            mPersenter.getDeviceLink(deviceInfoBean.getDeviceId(), "frmActionAlarmTimePara", s, s.length(), linkBeanType);
        }
    }


    /**
     * 设置声音报警的联动配置
     *
     * @param voiceLinkTimeBean
     * @param SETTOVOICEALARMFRAGMENT
     */
    public void setAIVoiceLinkBean(VoiceLinkTimeBean.DataBean voiceLinkTimeBean, int SETTOVOICEALARMFRAGMENT) {
        if (mPersenter != null) {
            // Type 1 write of the caller's data; the second argument is forwarded to the presenter
            // as the reply tag.
            Gson gson = new Gson();

            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", voiceLinkTimeBean);
            String s = gson.toJson(map);
            mPersenter.setDeviceLink(deviceInfoBean.getDeviceId(), "frmActionAlarmTimePara", s, s.length(), SETTOVOICEALARMFRAGMENT);
        }
    }


    /**
     * 设置联动
     *
     * @param dataBean
     */
    public void setAlarmLink(PersonLinkBean.DataBean dataBean, int transMsgId) {
        if (mPersenter != null) {
            // Type 1 with frmDetectLinkPara on channel 1, where transMsgId chooses the reply code.
            Gson gson = new Gson();

            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", dataBean);
            String s = gson.toJson(map);
            mPersenter.setAlarmLink(deviceInfoBean.getDeviceId(), "frmDetectLinkPara", s, s.length(), transMsgId);
        }
    }


    /**
     * 获取AI语音配置
     *
     * @param transMindex
     */
    public void getAIVoiceConfig(int transMindex) {
        if (null != mPersenter) {
            // Always uses the parent device id, even in NVR mode.
            mPersenter.getAIVoiceConfig(deviceInfoBean.getDeviceId(), transMindex);
        }
    }

    public void setAIVoiceConfig(int transMindex, String soundToWarnType) {
        if (null != mPersenter) {
            // In NVR mode the child channel's device id is used, so childDeviceInfoBean must be
            // set; all other modes use the parent.
            if (from == FROM_TYPE_HUMANOIDCONFIGURATIONFRAGMENT2_NVR) {
                mPersenter.setAIVoiceConfig(childDeviceInfoBean.getDeviceId(), transMindex, soundToWarnType);
            } else {
                mPersenter.setAIVoiceConfig(deviceInfoBean.getDeviceId(), transMindex, soundToWarnType);

            }
        }
    }

    /**
     * AI NVR获取AI语音配置
     *
     * @param aiIndex
     * @param aiChannel
     */
    public void getNvrAIEbikeVoiceBean(int aiIndex, int aiChannel) {
        if (null != mPersenter) {
            // Uses the child device id in every mode, so childDeviceInfoBean must be set before
            // calling.
            mPersenter.getNvrAIVoiceConfig(childDeviceInfoBean.getDeviceId(), aiIndex, aiChannel);
        }
    }

    public DeviceAbilityBean.Type getType() {
        return type;
    }

    public void creatVoiceRecordFragment() {
        // The sound screens follow the lazy create-then-add-once pattern, each under its own tag.
        if (mAIVoiceRecordFragment == null) {
            mAIVoiceRecordFragment = new AISoundRecordAIFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAIVoiceRecordFragment)) {
            addFragment(mAIVoiceRecordFragment, R.id.device_set_layout2_fl, "AISoundRecordAIFragment");
        }
    }

    public void creatVoiceAlarmOutputFragment() {
        if (mAISoundAlarmOutputFragment == null) {
            mAISoundAlarmOutputFragment = new AISoundAlarmOutputFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAISoundAlarmOutputFragment)) {
            addFragment(mAISoundAlarmOutputFragment, R.id.device_set_layout2_fl, "AISoundAlarmOutputFragment");
        }
    }

    public void creatVoiceTimeFragment() {
        if (mAISoundArmTimeFragment == null) {
            mAISoundArmTimeFragment = new AISoundArmTimeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAISoundArmTimeFragment)) {
            addFragment(mAISoundArmTimeFragment, R.id.device_set_layout2_fl, "AISoundArmTimeFragment");
        }

    }



    private void creatPersonFragment() {
        // IPC root screen, added by initCreat when `from` is the IPC value.
        if (null == channelHumanSetFragment) {
            channelHumanSetFragment = new ChannelHumanSetFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(channelHumanSetFragment)) {
            addFragment(channelHumanSetFragment, R.id.device_set_layout2_fl, "ChannelHumanSetFragment");
        }
    }



    @Override
    public boolean onBackPressed() {
        // A secondary screen on top may consume back itself; if it does not, it is removed, and
        // back counts as handled either way. The three root screens decide for themselves, and an
        // empty container returns false. Every screen in the container must extend BaseFragment
        // because of the casts.
        Fragment fragment = getFragment(R.id.device_set_layout2_fl);
        if (null != fragment && !(fragment instanceof ChannelHumanSetFragment) && !(fragment instanceof AIHumanSetNVRFragment) && !(fragment instanceof AIVideoHumanFragment)) {
            if (((BaseFragment) fragment).onBackPressed()) {
                return true;
            }

            removeFragment(R.id.device_set_layout2_fl);
            return true;
        } else if (fragment instanceof ChannelHumanSetFragment || fragment instanceof AIHumanSetNVRFragment || fragment instanceof AIVideoHumanFragment) {
            return ((BaseFragment) fragment).onBackPressed();
        }
        return false;
    }

    @Override
    public void leftClick() {
        // The activity handles back only when flagLeftClick returns false; the parent's leftClick
        // runs in both cases.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFastClick(View view) {
    }

    @Override
    public void onSingleClick(View view) {
    }

    /**
     * 获取布控联动
     */
    public void getPersonLinkBean() {
        if (null != mPersenter) {
            Gson gson = new Gson();
            // Person link read on channel 1: detect-link type 16, AlarmTimeType 1, command
            // frmDetectLinkPara.
            DetectLinkBean.DataBean dataBean = new DetectLinkBean.DataBean();
            dataBean.setDetectLinkType(16);
            dataBean.setAlarmTimeType(1);
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", dataBean);
            String s = gson.toJson(map);
            mPersenter.getDevicePersonLink(deviceInfoBean.getDeviceId(), "frmDetectLinkPara", s, s.length());
        }
    }


    public int getFrom() {
        return from;
    }

    /**
     * Must be called before initCreat, which reads this field to choose the first screen;
     * setAIVoiceConfig also reads it later.
     */
    public void setFrom(int from) {
        this.from = from;
    }


    public void creatPersonZoneSettingFragment() {
        // Registered under the tag "AIPersonZonesettingFragment", not the class name, so lookups
        // by tag must use that string.
        if (null == aiHumanAreaSetFragment) {
            aiHumanAreaSetFragment = new AIHumanAreaSetFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(aiHumanAreaSetFragment)) {
            addFragment(aiHumanAreaSetFragment, R.id.device_set_layout2_fl, "AIPersonZonesettingFragment");
        }
    }


    public void creatPersonTheirTimeFragment() {
        if (null == aiHumanArmTimeFragment) {
            aiHumanArmTimeFragment = new AIHumanArmTimeFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(aiHumanArmTimeFragment)) {
            addFragment(aiHumanArmTimeFragment, R.id.device_set_layout2_fl, "AIHumanArmTimeFragment");
        }
    }


    public void creatPersonLinkConfigFragment() {
        if (null == aiHumanoidLinkConfigFragment) {
            aiHumanoidLinkConfigFragment = new AIHumanoidLinkConfigFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(aiHumanoidLinkConfigFragment)) {
            addFragment(aiHumanoidLinkConfigFragment, R.id.device_set_layout2_fl, "AIHumanoidLinkConfigFragment");
        }
    }

    public void creatNVRPersonZoneSettingFragment() {
        if (null == aiHumanAreaSetNVRFragment) {
            aiHumanAreaSetNVRFragment = new AIHumanAreaSetNVRFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(aiHumanAreaSetNVRFragment)) {
            addFragment(aiHumanAreaSetNVRFragment, R.id.device_set_layout2_fl, "AIHumanAreaSetNVRFragment");
        }
    }

    /**
     * nvr
     */
    public void creatNVRPersonTheirTimeFragment() {
        if (null == aiHumanArmTimeNVRFragment) {
            aiHumanArmTimeNVRFragment = new AIHumanArmTimeNVRFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(aiHumanArmTimeNVRFragment)) {
            addFragment(aiHumanArmTimeNVRFragment, R.id.device_set_layout2_fl, "AIHumanArmTimeNVRFragment");
        }
    }

    public void creatVideoPersonZonesettingFragment() {
        if (null == aiVideoHumanAreaSetFragment) {
            aiVideoHumanAreaSetFragment = new AIVideoHumanAreaSetFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(aiVideoHumanAreaSetFragment)) {
            addFragment(aiVideoHumanAreaSetFragment, R.id.device_set_layout2_fl, "AIVideoHumanAreaSetFragment");
        }
    }

    /**
     * The link parameter is applied only when the screen is first added; if it is already added,
     * the new value is ignored.
     */
    public void creatAIVideoPersonTimeFragment(PersonLinkBean.DataBean currentLinkageParam) {
        if (null == aiVideoHumanArmTimeFragment) {
            aiVideoHumanArmTimeFragment = new AIVideoHumanArmTimeFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(aiVideoHumanArmTimeFragment)) {
            aiVideoHumanArmTimeFragment.setLinkConfigParam(currentLinkageParam);
            addFragment(aiVideoHumanArmTimeFragment, R.id.device_set_layout2_fl, "AIVideoHumanArmTimeFragment");
        }
    }

    /**
     * Receives replies for codes 1048711 and 1048712 from handleMessage while it is added.
     */
    WifiDeviceAlarmConfigFragment mWifiDeviceAlarmConfigFragment;

    private void creatAlarmConfigFragment() {
        if (mWifiDeviceAlarmConfigFragment == null) {
            mWifiDeviceAlarmConfigFragment = new WifiDeviceAlarmConfigFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mWifiDeviceAlarmConfigFragment)) {
            // The parent device is handed over before the screen is added, so the screen has it
            // from the start.
            mWifiDeviceAlarmConfigFragment.setDeviceInfo(deviceInfoBean);
            addFragment(mWifiDeviceAlarmConfigFragment, R.id.device_set_layout2_fl, "WifiDeviceAlarmConfigFragment");
        }
    }
}
