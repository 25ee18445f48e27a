/*
 * Shows a device's alarm settings and lets the user edit them. On creation it registers its
 * listeners and asks the presenter for the current configuration. A standalone device gets a
 * direct request; a device with a father id gets the same request wrapped in a frmTranIPCCmd
 * forwarding command that carries its channel number. The reply comes back to handleMessage under
 * code 1048711 and is stored by setAlarmConfigBean, and initData copies its values into the
 * switches, seek bars and labels. The switch listeners, the child screens and the save click all
 * work on that one alarmConfigBean, which is serialised and sent when the user saves.
 */
package com.galrafen.yun.ui.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AlarmConfigBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.MinionsRegionBean;
import com.galrafen.yun.presenter.WifiDeviceAlarmConfigPresenter;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.ui.base.BasePresenterFragment;
import com.galrafen.yun.util.DataPropertyComparUtil;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * setDeviceInfo must be called before initCreat and before any send method, because initCreat
 * branches on type and every request builder dereferences deviceInfoBean.
 */
public class WifiDeviceAlarmConfigFragment extends BasePresenterFragment<WifiDeviceAlarmConfigPresenter> {
    public static final String TAG = "WifiDeviceAlarmConfigFragment";
    /**
     * Values of type: setDeviceInfo picks TYPE_WIFI when the device has an empty father id and
     * TYPE_NVR_WIFI otherwise, and every request method branches on that choice.
     */
    public static final int TYPE_WIFI = 0;     // wifi设备
    public static final int TYPE_NVR_WIFI = 1; // nvr下wifi设备
    /**
     * Set only in setDeviceInfo and never null-checked by the request builders; getAlarmConfig and
     * getNvrAlarmConfig swallow the resulting exception, while the other send methods would throw.
     */
    DeviceInfoBean deviceInfoBean;
    @BindView(R.id.alarm_config_back)
    ImageView mBackView;
    @BindView(R.id.alarm_config_save)
    TextView mSaveView;

    /**
     * A single switch drives the Enable flag of every alarm list entry at once, both when toggled
     * and when the save click copies it back.
     */
    @BindView(R.id.alarm_config_type_sw)
    Switch mTypeSwitch;
    @BindView(R.id.alarm_config_type_tv)
    TextView mTypeTextView;
    /**
     * Person tracking row; the listeners and initData show it only for humanoid detection entries
     * that are enabled.
     */
    @BindView(R.id.alarm_config_person_ly)
    LinearLayout mPersonLinearLayout;

    /**
     * Row for the TrackZoom extra item; it is shown and hidden together with the person tracking
     * row.
     */
    @BindView(R.id.llPersonAmplify)
    LinearLayout mllPersonAmplify;
    @BindView(R.id.swPersonAmplify)
    Switch swPersonAmplify;

    @BindView(R.id.alarm_config_person_sw)
    Switch mPersonSwitch;
    @BindView(R.id.alarm_config_person_tv)
    TextView mPersonTextView;
    /**
     * Opens the region editor; it is visible only when the matching alarm entry is enabled and
     * getHasRegion finds a Region list for it.
     */
    @BindView(R.id.region)
    ConstraintLayout mRegion;

    @BindView(R.id.alarm_config_alarm_sw)
    Switch mAlarmSwitch;

    /**
     * Its progress becomes Data.Sensitive, but only when the save click reads it; dragging alone
     * updates just the label.
     */
    @BindView(R.id.alarm_config_sen_sb)
    SeekBar mSenSeekBar;
    @BindView(R.id.alarm_config_sen_tv)
    TextView mSenTextView;

    @BindView(R.id.alarm_config_all_ly)
    LinearLayout mAllLinearLayout;

    @BindView(R.id.alarm_config_msg_ly)
    LinearLayout mMsgLinearLayout;

    /**
     * Mirrors LightCfg.Enable; the listener writes each change into the bean immediately, and save
     * writes the final state again.
     */
    @BindView(R.id.alarm_config_light_sw)
    Switch mLightSwitch;
    @BindView(R.id.alarm_config_light_time_ly)
    View mLightTimeLinearLayout;
    @BindView(R.id.alarm_config_light_tv)
    TextView mLightTextView;
    @BindView(R.id.alarm_config_light_time_tv)
    TextView mLightTimeTextView;
    @BindView(R.id.alarm_config_light_sb)
    SeekBar mLightSeekBar;

    /**
     * Mirrors AudioCfg.Enable in the same way as the light switch.
     */
    @BindView(R.id.alarm_config_voice_sw)
    Switch mVoiceSwitch;
    @BindView(R.id.alarm_config_voice_time_ly)
    View mVoiceTimeLinearLayout;
    @BindView(R.id.alarm_config_voice_time_tv)
    TextView mVoiceTimeTextView;
    @BindView(R.id.alarm_config_voice_tv)
    TextView mVoiceTextView;
    /**
     * Its progress becomes AudioCfg.PlayCount on save; initData caps the value it shows at 5.
     */
    @BindView(R.id.alarm_config_voice_sb)
    SeekBar mVoiceSeekBar;
    @BindView(R.id.alarm_config_voice_set_ly)
    LinearLayout mVoiceSetLinearLayout;

    /**
     * Outer red/blue light row; initData hides it together with mRedBlueLightLy when the
     * configuration has no IOAlarmCfg.
     */
    @BindView(R.id.alarm_config_red_blue_light_ly)
    View mRedBlueLightLy2;
    /**
     * Click target that opens the arming-time screen with from value 4; the click needs IOAlarmCfg
     * to be present.
     */
    @BindView(R.id.alarm_config_red_blue_light_time_ly)
    View mRedBlueLightLy;
    @BindView(R.id.alarm_config_red_blue_light_sw)
    Switch mRedBlueLightSw;
    @BindView(R.id.alarm_config_red_blue_light_time_tv)
    TextView mRedBlueLightTV;

    /**
     * Child screens are created lazily on first use and reused afterwards; each is added to
     * alarm_config_fl only if it is not already there.
     */
    private WifiDeviceRegionSetFragment mWifiDeviceRegionSetFragment;
    WifiDeviceAlarmConfigRecordFragment mWifiDeviceAlarmConfigRecordFragment;
    WifiDeviceAlarmConfigTimeFragment mWifiDeviceAlarmConfigTimeFragment;

    /**
     * Working configuration: null until the first reply arrives, which is why every listener and
     * click checks it first. Listeners change it in place, and save sends it as it stands.
     */
    AlarmConfigBean alarmConfigBean;
    /**
     * Replaced by a fresh DataPropertyComparUtil.copyData result each time setAlarmConfigBean
     * runs, including after a successful save reply.
     */
    AlarmConfigBean copyAlarmConfigBean;
    /**
     * Title of the extra-data item whose region list holds x, y, w and h at indexes 0 to 3, as
     * read by getRegion and written by setMinionsRegion.
     */
    static final String REGION = "Region";

    /**
     * Compared with AlarmListDTO.getAlarmType; any other type value is ignored by initData, the
     * listeners and setMinionsRegion.
     */
    public static final int ALARM_TYPE_MOTION_DETECTION = 1;      // 动检
    public static final int ALARM_TYPE_HUMANOID_DETECTION = 2;    // 人检

    /**
     * initData overwrites this for each motion or humanoid entry, so the last such entry in the
     * list wins; the region click edits the region of this type.
     */
    private int nowAlarmType = ALARM_TYPE_MOTION_DETECTION;     // 当前设置的报警类型
    /**
     * Stays TYPE_WIFI until setDeviceInfo runs.
     */
    int type = TYPE_WIFI;       // 0 wifi设备， 1 nvr下wifi设备

    /**
     * A null device shows a toast and stops. initDeviceInfoBean runs only on the path that adds
     * the editor, so an editor that is already shown keeps the region and type it was opened with,
     * and repeated taps do not stack copies.
     */
    private void creatMinionsRegionSetFragment(DeviceInfoBean deviceInfoBean, int alarmType, MinionsRegionBean region) {
        if (deviceInfoBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.device_info_error));
            return;
        }
        if (mWifiDeviceRegionSetFragment == null) {
            mWifiDeviceRegionSetFragment = new WifiDeviceRegionSetFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mWifiDeviceRegionSetFragment)) {
            mWifiDeviceRegionSetFragment.initDeviceInfoBean(deviceInfoBean, alarmType, region);
            addFragment(mWifiDeviceRegionSetFragment, R.id.alarm_config_fl, WifiDeviceRegionSetFragment.class.getSimpleName());
        }
    }

    /**
     * Sends a standalone device the outer fields Type 1, Dev 1 and Ch 1 plus the bean's Data. Gson
     * writes the HashMap keys in HashMap iteration order, not in put order. The string length goes
     * along as the payload size, and 1048712 is the code that handleMessage's save branch checks.
     */
    public void setAlarmConfig(AlarmConfigBean alarmConfigBean) {
        // Without a presenter nothing is built or sent, and no error is shown.
        if (mPersenter == null) {
            return;
        }
        Gson gson = new Gson();
        Map<String, Object> maps = new HashMap<>();
        maps.put("Type", 1);
        maps.put("Dev", 1);
        maps.put("Ch", 1);
        maps.put("Data", alarmConfigBean.getData());
        String json = gson.toJson(maps);
        mPersenter.getAlarmConfig(deviceInfoBean.getDeviceId(), "frmIotAlarmCfg",
                json, json.length(), 1048712);
    }

    /**
     * Same payload for a device behind a parent. Ch becomes the device's channel number, the inner
     * command name moves into a Command field, and the outer request uses frmTranIPCCmd with code
     * 20573.
     */
    public void setNvrAlarmConfig(AlarmConfigBean alarmConfigBean) {
        if (mPersenter == null) {
            return;
        }
        Gson gson = new Gson();
        Map<String, Object> maps = new HashMap<>();
        maps.put("Type", 1);
        maps.put("Dev", 1);
        maps.put("Ch", deviceInfoBean.getChannelNo());
        maps.put("Command", "frmIotAlarmCfg");
        maps.put("Data", alarmConfigBean.getData());
        String json = gson.toJson(maps);
        mPersenter.getAlarmConfig(deviceInfoBean.getDeviceId(), "frmTranIPCCmd",
                json, json.length(), 20573);
    }

    /**
     * Returns a new presenter instance on every call.
     */
    @Override
    public WifiDeviceAlarmConfigPresenter creatPersenter() {
        return new WifiDeviceAlarmConfigPresenter();
    }

    /**
     * Opened by the voice-set row. Unlike the time screen, it needs no configuration section
     * before it opens.
     */
    private void creatAlarmConfigRecordFragment() {
        if (mWifiDeviceAlarmConfigRecordFragment == null) {
            mWifiDeviceAlarmConfigRecordFragment = new WifiDeviceAlarmConfigRecordFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mWifiDeviceAlarmConfigRecordFragment)) {
            addFragment(mWifiDeviceAlarmConfigRecordFragment, R.id.alarm_config_fl, WifiDeviceAlarmConfigRecordFragment.class.getSimpleName());
        }
    }

    /**
     * from tells the time screen which section to edit: 1 for push, 2 for light, 3 for audio and 4
     * for the IO alarm, matching the section each click in onSingleClick checks. from and the bean
     * are set only on the adding path, so a screen already shown keeps its earlier section.
     */
    private void creatAlarmConfigTimeFragment(int from, AlarmConfigBean alarmConfigBean) {
        if (mWifiDeviceAlarmConfigTimeFragment == null) {
            mWifiDeviceAlarmConfigTimeFragment = new WifiDeviceAlarmConfigTimeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mWifiDeviceAlarmConfigTimeFragment)) {
            mWifiDeviceAlarmConfigTimeFragment.setFrom(from);
            mWifiDeviceAlarmConfigTimeFragment.setAlarmConfigBean(alarmConfigBean);
            addFragment(mWifiDeviceAlarmConfigTimeFragment, R.id.alarm_config_fl, WifiDeviceAlarmConfigTimeFragment.class.getSimpleName());
        }
    }

    /**
     * Builds a message with code 65593, the code handleMessage treats as closing the loading
     * dialog, with arg1 carrying the value; -1 selects the close without an argument.
     */
    public void DissProgressBar(int text) {
        if (mPersenter != null) {
            Message message = Message.obtain();
            message.what = 65593;
            message.arg1 = text;
            mPersenter.MessageToView(message);
        }
    }

    /**
     * Uploads custom alarm audio to a standalone device. Data carries UploadType 2, AudioDataType
     * 1, the audio data and its MD5 string, and the code is 1048713. If a put throws, the trace is
     * printed and whatever was built before the failure is still sent.
     */
    public void SetAudio(String audioData, String audioDataMd5) {
        if (mPersenter == null) {
            return;
        }
        JSONObject json_out = new JSONObject();
        try {
            json_out.put("Type", 1);
            json_out.put("Dev", 1);
            json_out.put("Ch", 1);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("UploadType", 2);
            jsonObject.put("AudioDataType", 1);
            jsonObject.put("AudioData", audioData);
            jsonObject.put("AudioDataMd5", audioDataMd5);
            json_out.put("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = json_out.toString();
        mPersenter.setAudio(deviceInfoBean.getDeviceId(), "frmIotSetCustomAudio", json, json.length(), 1048713);
    }

    /**
     * Type 2 with an empty Data object, sent under the same frmIotSetCustomAudio command as the
     * upload with code 1048720.
     */
    public void SetAudioDefault() {
        if (mPersenter == null) {
            return;
        }
        JSONObject json_out = new JSONObject();
        try {
            json_out.put("Type", 2);
            json_out.put("Dev", 1);
            json_out.put("Ch", 1);
            JSONObject jsonObject = new JSONObject();
            json_out.put("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = json_out.toString();
        mPersenter.setAudioDefault(deviceInfoBean.getDeviceId(), "frmIotSetCustomAudio", json, json.length(), 1048720);
    }

    /**
     * Upload for a device behind a parent: the channel number replaces Ch 1, and the inner command
     * name goes into Command under a frmTranIPCCmd request with code 20574.
     */
    public void SetNvrAudio(String audioData, String audioDataMd5) {
        if (mPersenter == null) {
            return;
        }

        JSONObject json_out = new JSONObject();
        try {
            json_out.put("Type", 1);
            json_out.put("Dev", 1);
            json_out.put("Ch", deviceInfoBean.getChannelNo());
            json_out.put("Command", "frmIotSetCustomAudio");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("UploadType", 2);
            jsonObject.put("AudioDataType", 1);
            jsonObject.put("AudioData", audioData);
            jsonObject.put("AudioDataMd5", audioDataMd5);
            json_out.put("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = json_out.toString();
        mPersenter.setAudio(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", json, json.length(), 20574);
    }

    /**
     * Forwarded counterpart of SetAudioDefault, with the channel number and inner Command field,
     * using code 20575.
     */
    public void SetNvrAudioDefault() {
        if (mPersenter == null) {
            return;
        }
        JSONObject json_out = new JSONObject();
        try {
            json_out.put("Type", 2);
            json_out.put("Dev", 1);
            json_out.put("Ch", deviceInfoBean.getChannelNo());
            json_out.put("Command", "frmIotSetCustomAudio");
            JSONObject jsonObject = new JSONObject();
            json_out.put("Data", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = json_out.toString();
        mPersenter.setAudioDefault(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", json, json.length(), 20575);
    }

    /**
     * Builds a message with code 65592, the code handleMessage uses to open the loading dialog,
     * and passes arg1 along.
     */
    public void ShowProgressBar(int text) {
        if (mPersenter != null) {
            Message message = Message.obtain();
            message.what = 65592;
            message.arg1 = text;
            mPersenter.MessageToView(message);
        }
    }

    /**
     * Lower-case alias that simply delegates, like showProgressBar at the end of the class.
     */
    public void dissProgressBar(int resId) {
        DissProgressBar(resId);
    }

    /**
     * Type 0 with an empty Data object reads the configuration. The reply code 1048711 is the
     * handleMessage case that stores and renders it. Any exception, including one from a null
     * deviceInfoBean, is swallowed and nothing is sent.
     */
    public void getAlarmConfig() {
        if (mPersenter == null) {
            return;
        }

        try {
            JSONObject json_out = new JSONObject();
            json_out.put("Type", 0);
            json_out.put("Dev", 1);
            json_out.put("Ch", 1);
            JSONObject jsonObject = new JSONObject();
            json_out.put("Data", jsonObject);
            String json = json_out.toString();
            mPersenter.getAlarmConfig(deviceInfoBean.getDeviceId(), "frmIotAlarmCfg", json, json.length(), 1048711);
        } catch (Exception e) {

        }
    }

    /**
     * Returns the live working bean rather than its copy, so any change a caller makes is included
     * in the next save.
     */
    public AlarmConfigBean getAlarmConfigBean() {
        return alarmConfigBean;
    }

    /**
     * A non-null but empty region list still counts as present. Example: with entries [motion with
     * null extras, motion with a Region list], getHasRegion(1) returns false, because the search
     * breaks on the first motion entry.
     */
    public boolean getHasRegion(int alarmType) {
        if (alarmConfigBean == null || alarmConfigBean.getData() == null || alarmConfigBean.getData().getAlarmList() == null) {
            return false;
        }
        // 只检查第一个匹配报警类型的项
        for (AlarmConfigBean.DataDTO.AlarmListDTO alarmListDTO: alarmConfigBean.getData().getAlarmList()) {
            if (alarmListDTO.getAlarmType() != alarmType) {
                continue;
            }
            List<AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO> extraData = alarmListDTO.getExtraData();
            if (extraData == null) {
                break;
            }
            for (AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO alarmListAdapter : extraData) {
                // The constant goes first so that a null title simply fails to match instead of
                // throwing.
                if (REGION.equals(alarmListAdapter.getTitle()) && alarmListAdapter.getRegion() != null) {
                    return true;
                }
            }
            break;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wifi_device_alarm_config_layout;
    }

    /**
     * Forwarded read for a device behind a parent. It reuses reply code 1048711, so its answer
     * lands in the same handleMessage branch as a standalone read.
     */
    public void getNvrAlarmConfig() {
        if (mPersenter == null) {
            return;
        }

        JSONObject json_out = null;
        try {
            json_out = new JSONObject();
            json_out.put("Type", 0);
            json_out.put("Dev", 1);
            json_out.put("Ch", deviceInfoBean.getChannelNo());
            json_out.put("Command", "frmIotAlarmCfg");
            JSONObject jsonObject = new JSONObject();
            json_out.put("Data", jsonObject);
            String json = json_out.toString();
            mPersenter.getAlarmConfig(deviceInfoBean.getDeviceId(), "frmTranIPCCmd", json, json.length(), 1048711);
        } catch (Exception e) {

        }
    }

    /**
     * Follows the same search as getHasRegion and copies indexes 0 to 3 into x, y, w and h. With a
     * short list such as [10, 20], get(2) throws and is swallowed, so the bean comes back with x
     * 10 and y 20 while w and h stay as the new bean left them. A null result makes the region
     * click do nothing.
     */
    public MinionsRegionBean getRegion(int alarmType) {
        if (alarmConfigBean == null || alarmConfigBean.getData() == null || alarmConfigBean.getData().getAlarmList() == null) {
            return null;
        }
        // 只检查第一个匹配报警类型的项
        for (AlarmConfigBean.DataDTO.AlarmListDTO alarmListDTO: alarmConfigBean.getData().getAlarmList()) {
            if (alarmListDTO.getAlarmType() != alarmType) {
                continue;
            }
            List<AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO> extraData = alarmListDTO.getExtraData();
            if (extraData == null) {
                break;
            }
            for (AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO alarmListAdapter : extraData) {
                if (REGION.equals(alarmListAdapter.getTitle()) && alarmListAdapter.getRegion() != null) {
                    MinionsRegionBean minionsRegionBean = new MinionsRegionBean();
                    try {
                        minionsRegionBean.setX(alarmListAdapter.getRegion().get(0));
                        minionsRegionBean.setY(alarmListAdapter.getRegion().get(1));
                        minionsRegionBean.setW(alarmListAdapter.getRegion().get(2));
                        minionsRegionBean.setH(alarmListAdapter.getRegion().get(3));
                    } catch (Exception e) {

                    }
                    return minionsRegionBean;
                }
            }
            break;
        }
        return null;
    }

    /**
     * Routes presenter messages by code and returns false in every case.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Shows the loading dialog with the loading text, passing arg1 through.
            case 65592: {
                ((MainAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            }
            case 65593: {
                // -1 means close without an argument; any other arg1 is passed to
                // cancleLoadDialog.
                if (msg.arg1 == -1) {
                    ((MainAcitivty)mActivity).cancleLoadDialog();
                } else {
                    ((MainAcitivty)mActivity).cancleLoadDialog(msg.arg1);
                }
                break;
            }
            // Replaces the working bean with the reply; a null object or null Data stores the
            // value but skips rendering, which leaves the widgets as they were.
            case 1048711: {
                setAlarmConfigBean((AlarmConfigBean) msg.obj);
                if (alarmConfigBean != null && alarmConfigBean.getData() != null) {
                    initData(alarmConfigBean);
                }
                break;
            }
            case 1048712: {
                // arg1 0 keeps the same bean but runs setAlarmConfigBean again, so the copy is
                // refreshed to match what was just saved; any other value changes nothing.
                if (msg.arg1 == 0) {
                    setAlarmConfigBean(alarmConfigBean);
                }
                break;
            }
            default: {
                break;
            }
        }
        return false;
    }

    /**
     * The fragment itself is the click listener for these eight views; their ids are the cases in
     * onSingleClick. The configuration is requested last, so all listeners exist before initData
     * sets widget states. Because setChecked calls onCheckedChanged when the state changes,
     * rendering writes values back through these listeners.
     */
    @Override
    public void initCreat() {
        mBackView.setOnClickListener(this);
        mSaveView.setOnClickListener(this);
        mMsgLinearLayout.setOnClickListener(this);
        mLightTimeLinearLayout.setOnClickListener(this);
        mVoiceTimeLinearLayout.setOnClickListener(this);
        mRedBlueLightLy.setOnClickListener(this);
        mVoiceSetLinearLayout.setOnClickListener(this);
        mRegion.setOnClickListener(this);

        // The visibility of the settings block changes before the bean check, so the block still
        // follows the switch before any configuration has arrived.
        mAlarmSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mAllLinearLayout.setVisibility(View.VISIBLE);
                    if (alarmConfigBean == null || alarmConfigBean.getData() == null) {
                        return;
                    }
                    alarmConfigBean.getData().setEnable(1);
                } else {
                    mAllLinearLayout.setVisibility(View.GONE);
                    if (alarmConfigBean == null || alarmConfigBean.getData() == null) {
                        return;
                    }
                    alarmConfigBean.getData().setEnable(0);
                }
            }
        });
        // Turning this on enables every entry, shows the person rows for humanoid entries, and
        // shows the region only where getHasRegion finds one. Turning it off disables every entry
        // and hides those rows. When initData runs over entries whose Enable values are [1, 0],
        // the second setChecked fires this listener and disables every entry.
        mTypeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (alarmConfigBean == null || alarmConfigBean.getData() == null || alarmConfigBean.getData().getAlarmList() == null) {
                        return;
                    }
                    List<AlarmConfigBean.DataDTO.AlarmListDTO> alarmListDTOList = alarmConfigBean.getData().getAlarmList();
                    for (int i = 0; i < alarmListDTOList.size(); i++) {
                        alarmListDTOList.get(i).setEnable(1);
                        if (alarmListDTOList.get(i).getAlarmType() == ALARM_TYPE_HUMANOID_DETECTION) {
                            mPersonLinearLayout.setVisibility(View.VISIBLE);
                            mllPersonAmplify.setVisibility(View.VISIBLE);
                            if (getHasRegion(ALARM_TYPE_HUMANOID_DETECTION)) {
                                mRegion.setVisibility(View.VISIBLE);
                            }
                        } else if (alarmListDTOList.get(i).getAlarmType() == ALARM_TYPE_MOTION_DETECTION) {
                            if (getHasRegion(ALARM_TYPE_MOTION_DETECTION)) {
                                mRegion.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    if (alarmConfigBean == null || alarmConfigBean.getData() == null || alarmConfigBean.getData().getAlarmList() == null) {
                        return;
                    }
                    List<AlarmConfigBean.DataDTO.AlarmListDTO> alarmListDTOList = alarmConfigBean.getData().getAlarmList();
                    for (int i = 0; i < alarmListDTOList.size(); i++) {
                        alarmListDTOList.get(i).setEnable(0);
                        if (alarmListDTOList.get(i).getAlarmType() == ALARM_TYPE_HUMANOID_DETECTION) {
                            mPersonLinearLayout.setVisibility(View.GONE);
                            mllPersonAmplify.setVisibility(View.GONE);
                            mRegion.setVisibility(View.GONE);
                        } else if (alarmListDTOList.get(i).getAlarmType() == ALARM_TYPE_MOTION_DETECTION) {
                            mRegion.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        // Sets the PersonTrack state in every entry that has such an item, not only in humanoid
        // entries, stopping at the first match within each entry. Each item title must be
        // non-null, or equals throws.
        mPersonSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (alarmConfigBean == null || alarmConfigBean.getData() == null || alarmConfigBean.getData().getAlarmList() == null) {
                        return;
                    }
                    List<AlarmConfigBean.DataDTO.AlarmListDTO> alarmListDTOList = alarmConfigBean.getData().getAlarmList();
                    for (int i = 0; i < alarmListDTOList.size(); i++) {
                        // 找到对应的数据修改 人体自动追踪 1
                        if (alarmListDTOList.get(i).getExtraData() == null) {
                            continue;
                        }
                        List<AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO> extraDataDTOList = alarmListDTOList.get(i).getExtraData();
                        for (int j = 0; j < extraDataDTOList.size(); j++) {
                            if (extraDataDTOList.get(j).getTitle().equals("PersonTrack")) {
                                extraDataDTOList.get(j).setState(1);
                                break;
                            }
                        }
                    }
                } else {
                    if (alarmConfigBean == null || alarmConfigBean.getData() == null || alarmConfigBean.getData().getAlarmList() == null) {
                        return;
                    }
                    List<AlarmConfigBean.DataDTO.AlarmListDTO> alarmListDTOList = alarmConfigBean.getData().getAlarmList();
                    for (int i = 0; i < alarmListDTOList.size(); i++) {
                        // 找到对应的数据修改 人体自动追踪 0
                        if (alarmListDTOList.get(i).getExtraData() == null) {
                            continue;
                        }
                        List<AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO> extraDataDTOList = alarmListDTOList.get(i).getExtraData();
                        for (int j = 0; j < extraDataDTOList.size(); j++) {
                            if (extraDataDTOList.get(j).getTitle().equals("PersonTrack")) {
                                extraDataDTOList.get(j).setState(0);
                                break;
                            }
                        }
                    }
                }
            }
        });
        // 监听人形追踪放大开关
        swPersonAmplify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
               if (b) {
                    if (alarmConfigBean == null || alarmConfigBean.getData() == null || alarmConfigBean.getData().getAlarmList() == null) {
                        return;
                    }
                    List<AlarmConfigBean.DataDTO.AlarmListDTO> alarmListDTOList = alarmConfigBean.getData().getAlarmList();
                    for (int i = 0; i < alarmListDTOList.size(); i++) {
                        // 找到对应的数据修改 追踪放大 1
                        if (alarmListDTOList.get(i).getExtraData() == null) {
                            continue;
                        }
                        List<AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO> extraDataDTOList = alarmListDTOList.get(i).getExtraData();
                        for (int j = 0; j < extraDataDTOList.size(); j++) {
                            if (extraDataDTOList.get(j).getTitle().equals("TrackZoom")) {
                                extraDataDTOList.get(j).setState(1);
                                break;
                            }
                        }
                    }
                } else {
                    if (alarmConfigBean == null || alarmConfigBean.getData() == null || alarmConfigBean.getData().getAlarmList() == null) {
                        return;
                    }
                    List<AlarmConfigBean.DataDTO.AlarmListDTO> alarmListDTOList = alarmConfigBean.getData().getAlarmList();
                    for (int i = 0; i < alarmListDTOList.size(); i++) {
                        // 找到对应的数据修改 追踪放大 0
                        if (alarmListDTOList.get(i).getExtraData() == null) {
                            continue;
                        }
                        List<AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO> extraDataDTOList = alarmListDTOList.get(i).getExtraData();
                        for (int j = 0; j < extraDataDTOList.size(); j++) {
                            if (extraDataDTOList.get(j).getTitle().equals("TrackZoom")) {
                                extraDataDTOList.get(j).setState(0);
                                break;
                            }
                        }
                    }
                }
            }
        });
        // Writes LightCfg.Enable only; if the bean or LightCfg is missing, the toggle changes only
        // the widget.
        mLightSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (alarmConfigBean == null || alarmConfigBean.getData() == null || alarmConfigBean.getData().getLightCfg() == null) {
                        return;
                    }
                    alarmConfigBean.getData().getLightCfg().setEnable(1);
                } else {
                    if (alarmConfigBean == null || alarmConfigBean.getData() == null || alarmConfigBean.getData().getLightCfg() == null) {
                        return;
                    }
                    alarmConfigBean.getData().getLightCfg().setEnable(0);
                }
            }
        });
        // Writes AudioCfg.Enable, under the same guards as the light switch.
        mVoiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (alarmConfigBean == null || alarmConfigBean.getData() == null || alarmConfigBean.getData().getAudioCfg() == null) {
                        return;
                    }
                    alarmConfigBean.getData().getAudioCfg().setEnable(1);
                } else {
                    if (alarmConfigBean == null || alarmConfigBean.getData() == null || alarmConfigBean.getData().getAudioCfg() == null) {
                        return;
                    }
                    alarmConfigBean.getData().getAudioCfg().setEnable(0);
                }
            }
        });

        // Only the label follows the thumb here; Sensitive is read from the bar when saving.
        mSenSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                mSenTextView.setText("" + i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Only the label follows the thumb; PlayCount is taken from the bar when saving.
        mVoiceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                mVoiceTextView.setText("" + i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The save click does not read this switch back, so IOAlarmCfg.Enable keeps the last value
        // this listener wrote.
        mRedBlueLightSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (alarmConfigBean == null || alarmConfigBean.getData() == null || alarmConfigBean.getData().getIOAlarmCfg() == null) {
                        return;
                    }
                    alarmConfigBean.getData().getIOAlarmCfg().setEnable(1);
                } else {
                    if (alarmConfigBean == null || alarmConfigBean.getData() == null || alarmConfigBean.getData().getIOAlarmCfg() == null) {
                        return;
                    }
                    alarmConfigBean.getData().getIOAlarmCfg().setEnable(0);
                }
            }
        });
        // The choice between a direct and a forwarded read depends on type, which setDeviceInfo
        // must already have set.
        if (type == TYPE_WIFI) {
            getAlarmConfig();
        } else {
            getNvrAlarmConfig();
        }
    }

    /**
     * Requires non-null Data, which handleMessage checks before calling. Each section is rendered
     * only when its nullable field is present, and a missing field leaves its widget unchanged.
     */
    public void initData(AlarmConfigBean alarmConfigBean) {

        if (alarmConfigBean.getData().getEnable() != null) {
            if (alarmConfigBean.getData().getEnable() == 1) {
                mAlarmSwitch.setChecked(true);
                mAllLinearLayout.setVisibility(View.VISIBLE);
            } else {
                mAlarmSwitch.setChecked(false);
                mAllLinearLayout.setVisibility(View.GONE);
            }
        }
        if (alarmConfigBean.getData().getSensitive() != null) {
            int i = alarmConfigBean.getData().getSensitive();
            // The label is set here directly because onProgressChanged does not fire when the
            // progress value stays the same.
            mSenSeekBar.setProgress(i);
            mSenTextView.setText("" + i);
        }

        if (alarmConfigBean.getData().getAlarmList() != null) {

            List<AlarmConfigBean.DataDTO.AlarmListDTO> alarmListDTOList = alarmConfigBean.getData().getAlarmList();
            // Each entry sets mTypeSwitch again, so the switch ends up with the last entry's
            // Enable value. The per-entry try means an exception, for example from a null title,
            // skips only the rest of that entry.
            for (int i = 0; i < alarmListDTOList.size(); i++) {
                try {
                    if (alarmListDTOList.get(i).getEnable() == 1) {
                        mTypeSwitch.setChecked(true);
                    } else {
                        mTypeSwitch.setChecked(false);
                    }
                    // Motion detection hides both person rows; the region is shown only when this
                    // entry is enabled and getHasRegion finds a region for motion.
                    if (alarmListDTOList.get(i).getAlarmType() == ALARM_TYPE_MOTION_DETECTION) {
                        nowAlarmType = ALARM_TYPE_MOTION_DETECTION;
                        mTypeTextView.setText(getString(R.string.motion_detection));
                        mPersonLinearLayout.setVisibility(View.GONE);
                        mllPersonAmplify.setVisibility(View.GONE);
                        // 判断是否有选区
                        if (alarmListDTOList.get(i).getExtraData() == null) {
                            continue;
                        }
                        List<AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO> extraDataDTOList = alarmListDTOList.get(i).getExtraData();
                        for (int j = 0; j < extraDataDTOList.size(); j++) {
                            if (extraDataDTOList.get(j).getTitle().equals("Region")) {
                                if (alarmListDTOList.get(i).getEnable() == 0 || !getHasRegion(ALARM_TYPE_MOTION_DETECTION)) {
                                    mRegion.setVisibility(View.GONE);
                                } else {
                                    mRegion.setVisibility(View.VISIBLE);
                                }
                                break;
                            }
                        }
                    } else if (alarmListDTOList.get(i).getAlarmType() == ALARM_TYPE_HUMANOID_DETECTION) {
                        nowAlarmType = ALARM_TYPE_HUMANOID_DETECTION;
                        mTypeTextView.setText(getString(R.string.human_shape_detection));
                        if (alarmListDTOList.get(i).getExtraData() == null) {
                            continue;
                        }
                        // 设置开关状态
                        List<AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO> extraDataDTOList = alarmListDTOList.get(i).getExtraData();
                        for (int j = 0; j < extraDataDTOList.size(); j++) {
                            int state = extraDataDTOList.get(j).getState();
                            String title = extraDataDTOList.get(j).getTitle();
                            if (title.equals("PersonTrack")) {
                                try {
                                    mPersonTextView.setText(getString(R.string.alarm_config_string35));
                                    mPersonLinearLayout.setVisibility(View.VISIBLE);
                                    mPersonSwitch.setChecked( state == 1 ? true : false );
                                    if (alarmListDTOList.get(i).getEnable() == 0) {
                                        mPersonLinearLayout.setVisibility(View.GONE);
                                        mllPersonAmplify.setVisibility(View.GONE);
                                        mRegion.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {

                                }
                                continue;
                            } else if (title.equals("TrackZoom")) {
                                try {
                                    mllPersonAmplify.setVisibility(View.VISIBLE);
                                    swPersonAmplify.setChecked( state == 1 ? true : false );
                                    if (alarmListDTOList.get(i).getEnable() == 0) {
                                        mllPersonAmplify.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {

                                }
                                break;
                            }
                        }

                        // The humanoid branch can show the region here but never hides it on this
                        // path, so a visibility set by an earlier motion entry can remain.
                        if (getHasRegion(ALARM_TYPE_HUMANOID_DETECTION) && alarmListDTOList.get(i).getEnable() == 1) {
                            // 人检
                            mRegion.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception e) {

                }
            }
        }
        // AlarmMode values 1, 2 and 3 choose one of three labels; any other value leaves the label
        // text unchanged.
        if (alarmConfigBean.getData().getLightCfg() != null) {

            AlarmConfigBean.DataDTO.LightCfgDTO dataDTO = alarmConfigBean.getData().getLightCfg();
            if (dataDTO.getEnable() != null) {
                if (dataDTO.getEnable() == 1) {
                    mLightSwitch.setChecked(true);
                } else {
                    mLightSwitch.setChecked(false);
                }
            }
            if (dataDTO.getAlarmMode() != null) {
                int i = dataDTO.getAlarmMode();
                switch (i) {
                    case 1: {
                        mLightTimeTextView.setText(getString(R.string.alarm_config_string13));
                        break;
                    }
                    case 2: {
                        mLightTimeTextView.setText(getString(R.string.alarm_config_string14));
                        break;
                    }
                    case 3: {
                        mLightTimeTextView.setText(getString(R.string.custom_arming));
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
        if (alarmConfigBean.getData().getAudioCfg() != null) {
            AlarmConfigBean.DataDTO.AudioCfgDTO dataDTO = alarmConfigBean.getData().getAudioCfg();
            if (dataDTO.getEnable() != null) {
                if (dataDTO.getEnable() == 1) {
                    mVoiceSwitch.setChecked(true);
                } else {
                    mVoiceSwitch.setChecked(false);
                }
            }
            if (dataDTO.getAlarmMode() != null) {
                int i = dataDTO.getAlarmMode();
                switch (i) {
                    case 1: {
                        mVoiceTimeTextView.setText(getString(R.string.alarm_config_string13));
                        break;
                    }
                    case 2: {
                        mVoiceTimeTextView.setText(getString(R.string.alarm_config_string14));
                        break;
                    }
                    case 3: {
                        mVoiceTimeTextView.setText(getString(R.string.custom_arming));
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
            // The count is capped at 5 before it is shown, so a device value of 8 displays as 5
            // and is saved as 5 unless the bar is moved. Negative values are passed through
            // unchanged.
            if (dataDTO.getPlayCount() != null) {
                int i = dataDTO.getPlayCount();
                if (i > 5) {
                    i = 5;
                }
                mVoiceSeekBar.setProgress(i);
                mVoiceTextView.setText("" + i);
            }
        }
        // When the configuration has no IOAlarmCfg, both red/blue light views are hidden.
        if (alarmConfigBean.getData().getIOAlarmCfg() != null) {
            AlarmConfigBean.DataDTO.IOAlarmCfg dataDTO = alarmConfigBean.getData().getIOAlarmCfg();
            if (dataDTO.getEnable() != null) {
                if (dataDTO.getEnable() == 1) {
                    mRedBlueLightSw.setChecked(true);
                } else {
                    mRedBlueLightSw.setChecked(false);
                }
            }
            if (dataDTO.getAlarmMode() != null) {
                int i = dataDTO.getAlarmMode();
                switch (i) {
                    case 1: {
                        mRedBlueLightTV.setText(getString(R.string.alarm_config_string13));
                        break;
                    }
                    case 2: {
                        mRedBlueLightTV.setText(getString(R.string.alarm_config_string14));
                        break;
                    }
                    case 3: {
                        mRedBlueLightTV.setText(getString(R.string.custom_arming));
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        } else {
            if (mRedBlueLightLy != null) {
                mRedBlueLightLy.setVisibility(View.GONE);
            }
            if (mRedBlueLightLy2 != null) {
                mRedBlueLightLy2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Back handling goes to the activity only when flagLeftClick returns false, and the base
     * leftClick runs in either case.
     */
    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    /**
     * A child screen in alarm_config_fl gets the first chance to handle back; if it does not
     * consume it, that child is removed. Either way true is returned, so this fragment stays. Any
     * fragment in that container must extend BaseFragment for the cast to succeed.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.alarm_config_fl);
        if (fragment != null) {
            if (!((BaseFragment) fragment).onBackPressed()) {
                removeFragment(R.id.alarm_config_fl);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Dispatches on view id. Each section screen first checks that the configuration section it
     * edits exists and shows a toast otherwise.
     */
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.alarm_config_back: {
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            }
            // Saving requires AlarmList, AudioCfg, LightCfg and PushCfg, but not IOAlarmCfg. The
            // current widget states are copied into the bean, with no break in the inner loop, so
            // every PersonTrack and TrackZoom item is updated. Example: a sensitivity bar at 3 and
            // a voice bar at 2 give Sensitive 3 and PlayCount 2.
            case R.id.alarm_config_save: {
                if (alarmConfigBean == null || alarmConfigBean.getData() == null || alarmConfigBean.getData().getAlarmList() == null || alarmConfigBean.getData().getAudioCfg() == null || alarmConfigBean.getData().getLightCfg() == null || alarmConfigBean.getData().getPushCfg() == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.current_parameter_cannot_set));
                    return;
                }
                alarmConfigBean.getData().setEnable(mAlarmSwitch.isChecked() ? 1 : 0);
                alarmConfigBean.getData().setSensitive(mSenSeekBar.getProgress());
                List<AlarmConfigBean.DataDTO.AlarmListDTO> alarmListDTOList = alarmConfigBean.getData().getAlarmList();
                for (int i = 0; i < alarmListDTOList.size(); i++) {
                    alarmListDTOList.get(i).setEnable(mTypeSwitch.isChecked() ? 1 : 0);

                    // 重新赋值人体自动追踪和追踪放大的开关状态
                    if (alarmListDTOList.get(i).getExtraData() == null) {
                        continue;
                    }
                    List<AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO> extraDataDTOList = alarmListDTOList.get(i).getExtraData();
                    for (int j = 0; j < extraDataDTOList.size(); j++) {
                        if (extraDataDTOList.get(j).getTitle().equals("PersonTrack")) {
                            extraDataDTOList.get(j).setState(mPersonSwitch.isChecked() ? 1 : 0);
                        }
                        if (extraDataDTOList.get(j).getTitle().equals("TrackZoom")) {
                            extraDataDTOList.get(j).setState(swPersonAmplify.isChecked() ? 1 : 0);
                        }
                    }
                }

                alarmConfigBean.getData().getLightCfg().setEnable(mLightSwitch.isChecked() ? 1 : 0);
                alarmConfigBean.getData().getAudioCfg().setEnable(mVoiceSwitch.isChecked() ? 1 : 0);
                alarmConfigBean.getData().getAudioCfg().setPlayCount(mVoiceSeekBar.getProgress());

                // Forwarded saves go through setNvrAlarmConfig; type is decided once in
                // setDeviceInfo.
                if (type == TYPE_WIFI) {
                    setAlarmConfig(alarmConfigBean);
                } else {
                    setNvrAlarmConfig(alarmConfigBean);
                }

                break;
            }
            // Light timing needs LightCfg and opens the time screen with from value 2.
            case R.id.alarm_config_light_time_ly: {
                if (alarmConfigBean == null || alarmConfigBean.getData() == null || alarmConfigBean.getData().getLightCfg() == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.current_parameter_cannot_set));
                    return;
                }
                creatAlarmConfigTimeFragment(2, alarmConfigBean);
                break;
            }
            // Audio timing needs AudioCfg and opens the time screen with from value 3.
            case R.id.alarm_config_voice_time_ly: {
                if (alarmConfigBean == null || alarmConfigBean.getData() == null || alarmConfigBean.getData().getAudioCfg() == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.current_parameter_cannot_set));
                    return;
                }
                creatAlarmConfigTimeFragment(3, alarmConfigBean);
                break;
            }

            // The push or message row needs PushCfg and opens the time screen with from value 1.
            case R.id.alarm_config_msg_ly: {
                if (alarmConfigBean == null || alarmConfigBean.getData() == null || alarmConfigBean.getData().getPushCfg() == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.current_parameter_cannot_set));
                    return;
                }
                creatAlarmConfigTimeFragment(1, alarmConfigBean);
                break;
            }
            case R.id.alarm_config_red_blue_light_time_ly: {
                if (alarmConfigBean == null || alarmConfigBean.getData() == null || alarmConfigBean.getData().getIOAlarmCfg() == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.current_parameter_cannot_set));
                    return;
                }
                creatAlarmConfigTimeFragment(4, alarmConfigBean);
                break;
            }
            // The editor opens only when getRegion finds a Region list for the type initData last
            // selected; otherwise the tap does nothing.
            case R.id.region: {
                MinionsRegionBean minionsRegionBean = getRegion(nowAlarmType);
                if (minionsRegionBean != null) {
                    creatMinionsRegionSetFragment(deviceInfoBean, nowAlarmType, minionsRegionBean);
                }
                break;
            }
            // The recording screen opens without checking the configuration.
            case R.id.alarm_config_voice_set_ly: {
                creatAlarmConfigRecordFragment();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * The reference is stored as given, so later edits through the listeners change this same
     * object, and a copy is taken at the moment of the call.
     */
    public void setAlarmConfigBean(AlarmConfigBean alarmConfigBean) {
        this.alarmConfigBean = alarmConfigBean;
        copyAlarmConfigBean = DataPropertyComparUtil.copyData(this.alarmConfigBean, AlarmConfigBean.class);
    }

    /**
     * Chooses the direct upload or the forwarded upload by type.
     */
    public void setAudio(String audioData, String audioDataMd5) {
        if (type == TYPE_WIFI) {
            SetAudio(audioData, audioDataMd5);
        } else {
            SetNvrAudio(audioData, audioDataMd5);
        }
    }

    /**
     * Chooses the direct default request or the forwarded default request by type.
     */
    public void setAudioDefault() {
        if (type == TYPE_WIFI) {
            SetAudioDefault();
        } else {
            SetNvrAudioDefault();
        }
    }

    /**
     * deviceInfoBean must be non-null. TextUtils.isEmpty treats both a null and an empty father id
     * as a standalone device.
     */
    public void setDeviceInfo(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
        type = TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) ? TYPE_WIFI : TYPE_NVR_WIFI;
    }

    /**
     * 将选区赋值给AlarmConfigBean数据
     */
    public void setMinionsRegion(MinionsRegionBean minionsRegionBean, int alarmType) {
        // Finds the Region item of the first entry of the given type; any other alarmType, a
        // missing entry or null extras return without a change. If the item's list is null, an
        // empty one is created. A list shorter than four is cleared and refilled, so [5, 5]
        // becomes [x, y, w, h]; a longer list has its first four values overwritten, so [1, 2, 3,
        // 4, 9] becomes [x, y, w, h, 9].
        AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO extraDataDTO = null;
        if (alarmType == ALARM_TYPE_HUMANOID_DETECTION) {
            // 人检
            if (alarmConfigBean == null || alarmConfigBean.getData() == null || alarmConfigBean.getData().getAlarmList() == null) {
                 return;
            }
            for (AlarmConfigBean.DataDTO.AlarmListDTO alarmListDTO: alarmConfigBean.getData().getAlarmList()) {
                if (alarmListDTO.getAlarmType() != ALARM_TYPE_HUMANOID_DETECTION) {
                    continue;
                }
                List<AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO> extraData = alarmListDTO.getExtraData();
                if (extraData == null) {
                    return;
                }
                for (AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO extraDataDTO1 : extraData) {
                    if (!REGION.equals(extraDataDTO1.getTitle())) {
                        continue;
                    }
                    extraDataDTO = extraDataDTO1;
                    break;
                }
                break;
            }
            if (extraDataDTO == null) {
                return;
            }
            // 赋值不再是空的初始list
            if (extraDataDTO.getRegion() == null) {
                extraDataDTO.setRegion(new ArrayList<>());
            }
        } else if (alarmType == ALARM_TYPE_MOTION_DETECTION) {
            // 动检
            if (alarmConfigBean == null || alarmConfigBean.getData() == null || alarmConfigBean.getData().getAlarmList() == null) {
                return;
            }
            for (AlarmConfigBean.DataDTO.AlarmListDTO alarmListDTO: alarmConfigBean.getData().getAlarmList()) {
                if (alarmListDTO.getAlarmType() != ALARM_TYPE_MOTION_DETECTION) {
                    continue;
                }
                List<AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO> extraData = alarmListDTO.getExtraData();
                if (extraData == null) {
                    return;
                }
                for (AlarmConfigBean.DataDTO.AlarmListDTO.ExtraDataDTO extraDataDTO1 : extraData) {
                    if (!REGION.equals(extraDataDTO1.getTitle())) {
                        continue;
                    }
                    extraDataDTO = extraDataDTO1;
                    break;
                }
                break;
            }
            if (extraDataDTO == null) {
                return;
            }
            // 赋值不再是空的初始list
            if (extraDataDTO.getRegion() == null) {
                extraDataDTO.setRegion(new ArrayList<>());
            }
        } else {
            return;
        }
        // 赋值
        if (extraDataDTO.getRegion().size() < 4) {
            extraDataDTO.getRegion().clear();
            extraDataDTO.getRegion().add(minionsRegionBean.getX());
            extraDataDTO.getRegion().add(minionsRegionBean.getY());
            extraDataDTO.getRegion().add(minionsRegionBean.getW());
            extraDataDTO.getRegion().add(minionsRegionBean.getH());
            return;
        }
        extraDataDTO.getRegion().set(0, minionsRegionBean.getX());
        extraDataDTO.getRegion().set(1, minionsRegionBean.getY());
        extraDataDTO.getRegion().set(2, minionsRegionBean.getW());
        extraDataDTO.getRegion().set(3, minionsRegionBean.getH());
    }

    /**
     * Lower-case alias that delegates to ShowProgressBar.
     */
    public void showProgressBar(int resId) {
        ShowProgressBar(resId);
    }
}
