/*
 * Edits one channel's person-detection settings and its alarm linkage for a device, making every
 * device request through getMyParentFragment. init builds the channel list and asks the parent for
 * the current channel's data. The 0x100113 case of handleMessage stores each reply in the static
 * mMap, with a separate JSON-copied baseline in mMap4Default, fills the controls and then requests
 * the linkage data; the linkage reply fills the alarm section and, on single-channel devices,
 * requests the voice list. Controls edit mMap's entry and mLinkConfigParam in place. On save,
 * saveCHView copies the switch and similarity into the entry, save sends it only if its JSON
 * differs from the baseline, and setLink sends the linkage, while static accessors expose the
 * current channel's zone points and scales.
 */
package com.galrafen.yun.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AlarmVoiceBean;
import com.galrafen.yun.bean.ChannelCheck;
import com.galrafen.yun.bean.PersonLinkBean;
import com.galrafen.yun.bean.PointParam;
import com.galrafen.yun.bean.VideoPersonBean;
import com.galrafen.yun.bean.VoiceConfigBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectionFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.view.GridView4NoScroll;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements SelectResult so the voice picker opened by chooseVoiceFragment reports its choice
 * back through typeSelectResult.
 */
public class AIVideoHumanFragment extends BaseFragment<DeviceConfigForAIFragment> implements View.OnClickListener, StandardTypeSelectionFragment.SelectResult {
    public static final String TAG = "AIVideoHumanFragment";
    @BindView(R.id.videohide_nvr_back)
    ImageView mBackView;
    @BindView(R.id.videohide_nvr_save)
    TextView mSaveTextView;
    @BindView(R.id.videohide_nvr_time)
    LinearLayout mTimeLayout;
    @BindView(R.id.videohide_nvr_sb)
    SeekBar mSeekBar;
    @BindView(R.id.videohide_nvr_progress)
    TextView mProgressText;
    @BindView(R.id.videohide_nvr_sw1)
    Switch mEnableSwitch;
    @BindView(R.id.videohide_nvr_enabletv1)
    TextView mIsenableTextView;
    @BindView(R.id.videohide_nvr_ch)
    TextView mCHTextView;
    @BindView(R.id.videohide_nvr_ch_iv)
    ImageView mCHImageView;
    @BindView(R.id.videohide_nvr_ch_ly)
    LinearLayout mCHLayout;
    @BindView(R.id.videohide_nvr_cover)
    View mCoverLayout;
    @BindView(R.id.videohide_nvr_cover1)
    View mCover1Layout;

    /**
     * A new instance is created every time the voice picker opens; its choice comes back in
     * typeSelectResult.
     */
    private StandardTypeSelectionFragment mStandardTypeSelectionFragment;
    /**
     * Channel labels for the channel selector, built in init as CH plus a two-digit number and
     * then passed through the channel filter.
     */
    List<String> mCHLists = new ArrayList<>();
    /**
     * Channel count from the device properties; it stays 0 when they are absent, which leaves the
     * channel list empty and mCurChannel at 1. A value of 1 hides the channel selector and
     * triggers the voice list request after linkage data arrives.
     */
    int mChanNum = 0;
    /**
     * Static, like the two maps, so getPointMap and getScaleMap can read the current channel
     * without an instance; init resets it to 1 before the channel list picks the real first
     * channel.
     */
    static int mCurChannel = 1;
    /**
     * Working copy per channel number; the controls and saveCHView write into the stored object
     * directly.
     */
    static ConcurrentHashMap<Integer, VideoPersonBean.DataDTO> mMap = new ConcurrentHashMap<>();
    /**
     * Baseline per channel, a separate object made by a Gson round trip, so edits to mMap's entry
     * never reach it; isDataChange compares the two and save refreshes it.
     */
    static ConcurrentHashMap<Integer, VideoPersonBean.DataDTO> mMap4Default = new ConcurrentHashMap<>();
    /**
     * Linkage settings from the 0x10103 reply; null until it arrives, and setLink and the time
     * button refuse to act while it is null. The light and video listeners edit this object in
     * place.
     */
    PersonLinkBean.DataBean mLinkConfigParam = null;

    @BindView(R.id.videohide_nvr_alarm_iv)
    ImageView mAlarmImageView;
    @BindView(R.id.videohide_nvr_alarm_all_ly)
    LinearLayout mAlarmAllLayout;
    @BindView(R.id.videohide_nvr_simi_iv)
    ImageView mSimiImageView;
    @BindView(R.id.videohide_nvr_simi_bar_ly)
    LinearLayout mSimiLayout1;
    @BindView(R.id.videohide_nvr_alarm_sw2)
    Switch mAlarmSwitch2;
    @BindView(R.id.videohide_nvr_alarm_sw3)
    Switch mAlarmSwitch3;
    @BindView(R.id.videohide_nvr_alarm_sw4)
    Switch mAlarmSwitchLight4;
    @BindView(R.id.videohide_nvr_alarm_cb1)
    CheckBox m485CheckBox;
    @BindView(R.id.videohide_nvr_alarm_cb2)
    CheckBox mVideoCheckBox;
    @BindView(R.id.videohide_nvr_zone_iv)
    ImageView mZoneTypeImageViewAll;
    @BindView(R.id.videohide_nvr_alarm_sound_ly)
    LinearLayout mAlarmSoundLayout;
    @BindView(R.id.videohide_nvr_alarm_ly)
    LinearLayout mAlarmLayout;
    @BindView(R.id.videohide_nvr_alarm_ly1)
    LinearLayout mAlarmLayout1;
    @BindView(R.id.videohide_nvr_alarm_ly3)
    LinearLayout mAlarmLayout3;
    @BindView(R.id.videohide_nvr_alarm_ly4)
    LinearLayout mAlarmLayout4;
    @BindView(R.id.videohide_nvr_alarm_gv)
    GridView4NoScroll mAlarmGridView;
    /**
     * Rebuilt for every 0x10103 reply; the alarm-output switch listener redraws it.
     */
    MyAdapter mMyAdapter;
    @BindView(R.id.videohide_nvr_zone_ly)
    LinearLayout mZoneTypeLayout;
    @BindView(R.id.videohide_nvr_alarm_ly5)
    LinearLayout mAlarmLayout5;
    @BindView(R.id.videohide_nvr_simi_ly)
    LinearLayout mSimiLayout;
    @BindView(R.id.videohide_nvr_alarm_sound_tv)
    TextView mAlarmSoundTextView;
    /**
     * Voice choices from the 0x10182 reply, in list order; typeSelectResult indexes it by picker
     * position, so its order must match the titles passed to chooseVoiceFragment.
     */
    List<AlarmVoiceBean> mList = new ArrayList<>();
    /**
     * Audio number of the chosen voice; it is loaded from linkage data, changed by voice selection
     * and written back in setLink.
     */
    int mCurAudioNo = 1;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each case handles one kind of result by message code; only 0x10182 checks arg1 for a
        // failure.
        switch (msg.what) {
            case 0x100113:
                if (msg.obj != null) {
                    VideoPersonBean videoPersonBean = (VideoPersonBean) msg.obj;
                    if (videoPersonBean != null && videoPersonBean.getData() != null) {
                        // Serializing and parsing back yields an independent DataDTO for the
                        // baseline, so the live object in mMap and the baseline share no state.
                        VideoPersonBean.DataDTO dataDTO = AppHelper.fromJsonString(new Gson().toJson(videoPersonBean.getData()), VideoPersonBean.DataDTO.class);
                        // New data for the current channel replaces both the working copy and the
                        // baseline, discarding any unsaved edits for that channel.
                        if (mMap.get(mCurChannel) != null) {
                            mMap.replace(mCurChannel, videoPersonBean.getData());
                            mMap4Default.replace(mCurChannel, dataDTO);
                        } else {
                            mMap.put(mCurChannel, videoPersonBean.getData());
                            mMap4Default.put(mCurChannel, dataDTO);
                        }
                        // Once the controls are filled from the new entry, the linkage data is
                        // requested; its reply fills the alarm section.
                        initdata();
                        getMyParentFragment().getVideoPersonLinkBean();
                    } else {
                        // Without data the enable switch is locked off and both covers are shown
                        // with their click listeners cleared.
                        mEnableSwitch.setClickable(false);
                        mEnableSwitch.setEnabled(false);
                        mEnableSwitch.setChecked(false);
                        mIsenableTextView.setText(getString(R.string.forbidden));
                        mCover1Layout.setVisibility(View.VISIBLE);
                        mCover1Layout.setOnClickListener(null);
                        mCoverLayout.setVisibility(View.VISIBLE);
                        mCoverLayout.setOnClickListener(null);

                        AppHelper.showToastResource(R.string.data_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                    new Gson().toJson(videoPersonBean);
                }

                break;
            case 0x10103:
                new Gson().toJson(msg.obj);
                if (msg.obj != null) {
                    PersonLinkBean personLinkBean = (PersonLinkBean) msg.obj;
                    if (personLinkBean != null && personLinkBean.getData() != null) {
                        mLinkConfigParam = personLinkBean.getData();
                        PersonLinkBean.DataBean dataBean = personLinkBean.getData();
                        // A value of 1 turns the audio switch on; any other value turns it off.
                        int enableAudio = dataBean.getEnableAudio();
                        mAlarmSwitch3.setChecked(enableAudio == 1 ? true : false);
                        int alarmOut = mLinkConfigParam.getAlarmOut();
                        // Any positive mask means at least one output is linked, so the
                        // alarm-output switch is turned on; 0 and negative values leave it off.
                        if (alarmOut > 0) {//没有报警 -1 不支持
                            mAlarmSwitch2.setChecked(true);
                        } else {
                            mAlarmSwitch2.setChecked(false);
                        }
                        int showNum = 0;
                        // A negative alarmOut keeps the four default entries from init2 instead of
                        // rebuilding the grid.
                        if (alarmOut >= 0) {//没有报警 -1 不支持
                            mLists.clear();
                            // The output count comes from the device properties and falls back to
                            // 2 when they are absent.
                            if (getMyParentFragment().getDeviceInfoBean().getDevicePropertyBean() != null) {
                                showNum = getMyParentFragment().getDeviceInfoBean().getDevicePropertyBean().getAONum();
                            } else {
                                showNum = 2;
                            }
                            for (int i = 0; i < showNum; i++) {
                                ChannelCheck channelCheck2 = new ChannelCheck();
                                // Bit i of the mask marks output i+1; for example alarmOut 5
                                // (binary 101) with two outputs checks output 1 and unchecks
                                // output 2.
                                boolean b = ((alarmOut >> i) & 0x1) == 1 ? true : false;
                                channelCheck2.setChannel(i + 1);
                                channelCheck2.setFlag(b);
                                mLists.add(channelCheck2);
                            }
                        }
                        // The output grid is visible only while the alarm-output switch is on.
                        if (mAlarmSwitch2.isChecked()) {
                            mAlarmLayout4.setVisibility(View.VISIBLE);
                        } else {
                            mAlarmLayout4.setVisibility(View.GONE);
                        }
                        // A fresh adapter over mLists is bound each time linkage data arrives.
                        mMyAdapter = new MyAdapter(AApplication.getInstance());
                        mAlarmGridView.setAdapter(mMyAdapter);

                        mAlarmSwitch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                            }
                        });

                        // Turning the switch on or off checks or unchecks every output and redraws
                        // the grid, so setLink later builds the mask from these flags.
                        mAlarmSwitch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    mAlarmLayout4.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < mLists.size(); i++) {
                                        mLists.get(i).setFlag(true);
                                    }

                                } else {
                                    mAlarmLayout4.setVisibility(View.GONE);
                                    for (int i = 0; i < mLists.size(); i++) {
                                        mLists.get(i).setFlag(false);
                                    }

                                }
                                mMyAdapter.notifyDataSetChanged();
                            }
                        });
                        int handleType = mLinkConfigParam.getHandleType();//联动类型：0x200 灯光，0x20 视频

                        // The listeners are removed before the checked states are set from loaded
                        // data, so these programmatic changes do not alter handleType; they are
                        // attached again afterwards.
                        mAlarmSwitchLight4.setOnCheckedChangeListener(null);
                        mVideoCheckBox.setOnCheckedChangeListener(null);
                        // Bit 9, value 512, selects light linkage.
                        if (((handleType >> 9) & 0x1) == 1) {
                            mAlarmSwitchLight4.setChecked(true);
                        } else {
                            mAlarmSwitchLight4.setChecked(false);
                        }
                        // The loaded audio number is later matched against the voice list to show
                        // its title.
                        mCurAudioNo = mLinkConfigParam.getAudioNo();
                        // The RS-485 box is left unchanged when the value is null.
                        if (mLinkConfigParam.getRs485() != null)
                            m485CheckBox.setChecked(mLinkConfigParam.getRs485() == 1 ? true : false);
                        // Bit 5, value 32, selects video linkage.
                        int isVideoEnable = (handleType >> 5) & 0x1;
                        mVideoCheckBox.setChecked(isVideoEnable == 1 ? true : false);

                        mAlarmSwitchLight4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                // Checking adds 512 to handleType and unchecking subtracts it, the
                                // bit 9 value read at load; for example 32 becomes 544 when light
                                // is checked.
                                mLinkConfigParam.setHandleType(b ? mLinkConfigParam.getHandleType() + 512 : mLinkConfigParam.getHandleType() - 512);
                            }
                        });
                        mVideoCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                // Does the same for video with 32, bit 5; for example 544 becomes
                                // 512 when video is unchecked.
                                mLinkConfigParam.setHandleType(b ? mLinkConfigParam.getHandleType() + 32 : mLinkConfigParam.getHandleType() - 32);
                            }
                        });

                        // The voice list is requested only on single-channel devices.
                        if (mChanNum == 1) getMyParentFragment().getAIVoiceConfig(0x10182);
                    } else
                        AppHelper.showToastResource(R.string.data_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                break;
            case 0x10182:
                // arg1 0 means success with a VoiceConfigBean in obj; otherwise obj is a message
                // string that is shown as a toast.
                if (msg.arg1 == 0) {
                    if (msg.obj != null) {
                        VoiceConfigBean info = (VoiceConfigBean) msg.obj;
                        if (info != null && info.getResultCode() == 0) {
                            // resList is read as a JSON array of objects with Id and Name fields.
                            String resList = info.getResList();
                            if (!TextUtils.isEmpty(resList)) {
                                try {
                                    // A JSON error, such as an entry without Id, ends the loop in
                                    // the catch and leaves mList holding only the entries parsed
                                    // before it.
                                    JSONArray jsonArray = new JSONArray(resList);
                                    mList.clear();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        int Id = object.getInt("Id");
                                        AlarmVoiceBean voiceBean = new AlarmVoiceBean();
                                        // Id 8 gets a fixed localized title and is always kept;
                                        // other ids are kept only when their Name is non-empty.
                                        if (Id != 8) {
                                            voiceBean.setTitle(object.getString("Name"));
                                            voiceBean.setAudioNo(Id);
                                            if (!TextUtils.isEmpty(voiceBean.getTitle())) {
                                                mList.add(voiceBean);
                                            }
                                        } else {
                                            voiceBean.setTitle(getString(R.string.voice_string23));
                                            voiceBean.setAudioNo(8);
                                            mList.add(voiceBean);
                                        }
                                    }
                                    // mCurAudioNo is matched against each entry's audio number to
                                    // find the title to show.
                                    for (AlarmVoiceBean bean : mList) {
                                        if (bean.getAudioNo() == mCurAudioNo) {
                                            mAlarmSoundTextView.setText(bean.getTitle());
                                            break;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) msg.obj);
                }
                break;
            case 0x10104:
                String mg = (String) msg.obj;
                // Shows the ai_config_string1 text followed by the message string.
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.ai_config_string1) + mg);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.videohide_nvr_back) {
            // Back closes the page only when flagLeftClick returns false.
            if (!flagLeftClick()) {
                mActivity.onBackPressed();
            }
        } else if (i == R.id.videohide_nvr_save) {
            // saveCHView first copies the switch and similarity into the channel's entry; it
            // returns false for an unsupported channel (leaving the page) or for a similarity
            // above 100, and then nothing is sent.
            if (!saveCHView(true)) {
                return;
            }
            // Channel data goes out only when it changed; the linkage is sent whenever it has been
            // loaded.
            save();
            setLink();
        } else if (i == R.id.videohide_nvr_time) {
            // The time settings need the linkage data, which is handed to the parent's time page.
            if (mLinkConfigParam == null) {
                AppHelper.showToastResource(R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), AApplication.getInstance());
                return;
            }
            getMyParentFragment().creatAIVideoPersonTimeFragment(mLinkConfigParam);
        } else if (i == R.id.videohide_nvr_zone_ly) {
            if (mMap.get(mCurChannel) == null) {
                AppHelper.showToastResource(R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), AApplication.getInstance());
                return;
            }
            // Stores the current edits without exiting before the zone page opens, so they stay in
            // mMap.
            saveCHView(!true);
            getMyParentFragment().creatVideoPersonZonesettingFragment();
        } else if (i == R.id.videohide_nvr_alarm_ly) {
            // The alarm and similarity panels behave as an accordion: opening one collapses the
            // other.
            if (mAlarmAllLayout.getVisibility() == View.VISIBLE) {
                mAlarmAllLayout.setVisibility(View.GONE);
                mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
            } else {
                mAlarmAllLayout.setVisibility(View.VISIBLE);
                mAlarmImageView.setBackgroundResource(R.mipmap.arrow_up_gray);
                mSimiLayout1.setVisibility(View.GONE);
                mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
            }
        } else if (i == R.id.videohide_nvr_alarm_sound_ly) {
            // Titles are taken from mList in order, so the picker's position matches an mList
            // index.
            List<String> lists = new ArrayList<>();
            for (AlarmVoiceBean bean : mList) {
                lists.add(bean.getTitle());
            }
            chooseVoiceFragment(view.getId(), mAlarmSoundTextView.getText().toString(), getString(R.string.voice_string21), lists);
        } else if (i == R.id.videohide_nvr_simi_ly) {
            if (mSimiLayout1.getVisibility() == View.VISIBLE) {
                mSimiLayout1.setVisibility(View.GONE);
                mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
            } else {
                mSimiLayout1.setVisibility(View.VISIBLE);
                mSimiImageView.setBackgroundResource(R.mipmap.arrow_up_gray);
                mAlarmAllLayout.setVisibility(View.GONE);
                mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
            }
        }
    }

    /**
     * For an unsupported channel a toast is shown and nothing is sent.
     */
    public void save() {
        if (mMap.get(mCurChannel) == null) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.smart_nvr_ch_not_support) + getString(R.string.alarm_ivs_ebike));
            return;
        }
        boolean dataChange = isDataChange();
        if (!dataChange) {
            return;
        }
        // The baseline is set to a copy of the sent data before the request, so isDataChange
        // returns false for this channel afterwards.
        VideoPersonBean.DataDTO dataDTO = mMap.get(mCurChannel);
        VideoPersonBean.DataDTO dataDTO1 = AppHelper.fromJsonString(new Gson().toJson(dataDTO), VideoPersonBean.DataDTO.class);
        mMap4Default.replace(mCurChannel, dataDTO1);
        // The live entry is sent, with the same 1, 1 arguments that init passes to the load
        // request.
        getMyParentFragment().setVideoPersonBean(dataDTO, 1, 1);
    }

    /**
     * isExit true is the save path, where an unsupported channel toasts and leaves the page; false
     * is used before a channel switch or opening the zone page.
     */
    public boolean saveCHView(boolean isExit) {
        if (mMap.get(mCurChannel) == null) {
            mCover1Layout.setVisibility(View.VISIBLE);
            mCover1Layout.setOnClickListener(null);
            mCoverLayout.setVisibility(View.VISIBLE);
            mCoverLayout.setOnClickListener(null);
            mEnableSwitch.setClickable(false);
            mEnableSwitch.setEnabled(false);
            mEnableSwitch.setChecked(false);
            if (isExit) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.smart_nvr_ch_not_support) + getString(R.string.alarm_ivs_ebike));
                mActivity.onBackPressed();
            }

            return false;
        }
        // The similarity is read from the text that mirrors the seek bar; empty or non-numeric
        // text counts as 0.
        String i = AliyunRequestHelper.getText(mProgressText);
        int pro = 0;
        if (!TextUtils.isEmpty(i) && Utils.isInteger(i)) {
            pro = Integer.valueOf(i);
        }
        // Values above 100, which occur when loaded data exceeded 100 and the bar was not moved,
        // are rejected and nothing is stored.
        if (pro > 100) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.videohide_string3));
            return false;
        }
        VideoPersonBean.DataDTO dataDTO = mMap.get(mCurChannel);
        // Writes go into the stored object itself, so the replace only puts back the same entry.
        dataDTO.setEnable(mEnableSwitch.isChecked() ? 1 : 0);
        dataDTO.setSimilarity(pro);
        mMap.replace(mCurChannel, dataDTO);
        return true;
    }

    public void setLink() {
        if (mLinkConfigParam == null) {
            AppHelper.showToastResource(R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), AApplication.getInstance());
            return;
        }
        // Builds the output mask from the grid flags: checked outputs 1 and 3 give 1 + 4 = 5.
        int alarmOut = 0;
        for (int i = 0; i < mLists.size(); i++) {
            int channel = mLists.get(i).getChannel();
            if (mLists.get(i).isFlag()) {
                alarmOut = alarmOut + (1 << (channel - 1));
            }
        }

        boolean checked = mAlarmSwitch2.isChecked();
        // A negative alarmOut is left untouched in both branches; otherwise, with the switch off,
        // 0 is stored whatever the flags say.
        if (checked) {
            if (mLinkConfigParam.getAlarmOut() >= 0) {
                mLinkConfigParam.setAlarmOut(alarmOut);
            }
        } else {
            if (mLinkConfigParam.getAlarmOut() >= 0) {
                mLinkConfigParam.setAlarmOut(0);
            }
        }
        mLinkConfigParam.setAudioNo(mCurAudioNo);
        mLinkConfigParam.setRs485(m485CheckBox.isChecked() ? 1 : 0);
        mLinkConfigParam.setEnableAudio(mAlarmSwitch3.isChecked() ? 1 : 0);
        // The detection link type and alarm time type are always sent as 14 and 1.
        mLinkConfigParam.setDetectLinkType(14);
        mLinkConfigParam.setAlarmTimeType(1);
        new Gson().toJson(mLinkConfigParam);
        getMyParentFragment().setVideoPersonLinkBean(mLinkConfigParam);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ai_video_human_layout;
    }

    @Override
    public void initCreat() {
        init();
    }

    public void init() {
        // The static maps outlive the fragment, so clearing them drops data left by any earlier
        // instance.
        mMap.clear();
        mMap4Default.clear();
        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        mTimeLayout.setOnClickListener(this);
        mCHLayout.setOnClickListener(this);
        // The switch only updates its label and the cover over the detail controls; its value
        // reaches the data in saveCHView.
        mEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mIsenableTextView.setText(getString(R.string.start_using));
                    mCover1Layout.setVisibility(View.GONE);
                } else {
                    mIsenableTextView.setText(getString(R.string.forbidden));
                    mCover1Layout.setVisibility(View.VISIBLE);
                    mCover1Layout.setOnClickListener(null);
                }
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Mirrors progress into the text that saveCHView reads.
                mProgressText.setText(i + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mCurChannel = 1;
        if (getMyParentFragment().getDeviceInfoBean().getDevicePropertyBean() != null) {
            mChanNum = getMyParentFragment().getDeviceInfoBean().getDevicePropertyBean().getChanNum();
        }
        mCHLists.clear();
        // Labels are zero-padded to two digits: channel 9 becomes CH09 and channel 10 becomes
        // CH10.
        for (int i = 0; i < mChanNum; i++) {
            if (i < 9) {
                mCHLists.add("CH0" + (i + 1));
            } else {
                mCHLists.add("CH" + (i + 1));
            }
        }
        mCHLists = Utils.filterChList(mCHLists, getMyParentFragment().getDeviceInfoBean());//过滤通道列表
        if (mCHLists.size() > 0) {
            String trim = mCHLists.get(0);
            // Strips the prefix to get the number: CH05 gives 5 and CH12 gives 12; a label without
            // CH gives an empty string, which parseInt rejects with NumberFormatException.
            trim = trim.startsWith("CH0") ? trim.replace("CH0", "") : (trim.startsWith("CH") ?
                    trim.replace("CH", "") : "");
            mCurChannel = Integer.parseInt(trim);
            mCHTextView.setText(mCHLists.get(0));
        }
        // A single channel hides the selector and its arrow.
        if (mChanNum == 1) {
            mCHLayout.setVisibility(View.GONE);
            mCHImageView.setVisibility(View.GONE);
        } else {
            mCHLayout.setVisibility(View.VISIBLE);
            mCHImageView.setVisibility(View.VISIBLE);
        }

        // init2 sets the remaining listeners and the default output grid before the first load.
        init2();
        // Requests the person-detection data from the parent.
        getMyParentFragment().getVideoPersonBean(1, 1);
    }

    public void init2() {
        mAlarmLayout.setOnClickListener(this);
        mAlarmAllLayout.setOnClickListener(this);
        mAlarmLayout1.setOnClickListener(this);
        mAlarmLayout3.setOnClickListener(this);
        mAlarmLayout4.setOnClickListener(this);
        mSimiLayout.setOnClickListener(this);
        mSimiLayout1.setOnClickListener(this);
        mZoneTypeLayout.setOnClickListener(this);
        mAlarmSoundLayout.setOnClickListener(this);

        // Seeds four unchecked outputs so the grid has entries before linkage data arrives; a
        // 0x10103 reply with a non-negative mask replaces them.
        mLists.clear();
        for (int i = 0; i < 4; i++) {
            ChannelCheck channelCheck2 = new ChannelCheck();
            channelCheck2.setChannel(i + 1);
            channelCheck2.setFlag(false);
            mLists.add(channelCheck2);
        }
    }

    /**
     * 编辑状态改变了
     */
    public void editChange(String string, int id, int resource) {
        // Only the channel selector is handled; the label is stripped of CH0 or CH to get the new
        // channel number.
        if (id == R.id.videohide_nvr_ch_ly) {
            String s = "";
            if (string.startsWith("CH0")) {
                s = string.replace("CH0", "");
            } else if (string.startsWith("CH")) {
                s = string.replace("CH", "");
            }
            String finalS = s;
            // The controls are covered and the switch is locked while the channel changes.
            mCover1Layout.setVisibility(View.VISIBLE);
            mCover1Layout.setOnClickListener(null);
            mCoverLayout.setVisibility(View.VISIBLE);
            mCoverLayout.setOnClickListener(null);
            mEnableSwitch.setClickable(false);
            mEnableSwitch.setEnabled(false);
            // Edits are copied into the old channel's entry first so that isDataChange sees them;
            // mCurChannel still names the old channel at this point.
            saveCHView(!true);
            // When there are unsaved changes, a dialog offers to save them before switching; both
            // buttons then switch exactly as the branch without changes does.
            if (mMap.get(mCurChannel) != null && isDataChange()) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setIcon(R.mipmap.attention);
                builder.setTitle(SeeApplication.getResourcesContext().getResources().getString(R.string.reminder));
                builder.setMessage(SeeApplication.getResourcesContext().getResources().getString(R.string.smart_string_save_this));
                builder.setPositiveButton(SeeApplication.getResourcesContext().getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // save runs while mCurChannel is still the old channel, so the old
                        // channel's data is what gets sent.
                        save();
                        mCHTextView.setText(string);
                        mEnableSwitch.setChecked(false);
                        mCurChannel = Integer.parseInt(finalS);

                        mAlarmAllLayout.setVisibility(View.GONE);
                        mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                        mSimiLayout1.setVisibility(View.GONE);
                        mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                        // After both panels collapse, the newly selected channel's data is
                        // requested from the parent with code 0x10112.
                        getMyParentFragment().getNVRSmartEable(mCurChannel, 0x10112);
                    }
                });
                builder.setNegativeButton(SeeApplication.getResourcesContext().getResources().getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCHTextView.setText(string);
                        mEnableSwitch.setChecked(false);
                        mCurChannel = Integer.parseInt(finalS);

                        mAlarmAllLayout.setVisibility(View.GONE);
                        mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                        mSimiLayout1.setVisibility(View.GONE);
                        mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                        getMyParentFragment().getNVRSmartEable(mCurChannel, 0x10112);
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                mCHTextView.setText(string);
                mEnableSwitch.setChecked(false);
                mCurChannel = Integer.parseInt(finalS);

                mAlarmAllLayout.setVisibility(View.GONE);
                mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                mSimiLayout1.setVisibility(View.GONE);
                mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                getMyParentFragment().getNVRSmartEable(mCurChannel, 0x10112);
            }
        }
    }

    /**
     * Sets the chosen voice; audio number 8 opens the recording page straight away.
     */
    public void editChange2(AlarmVoiceBean alarmVoiceBean) {
        mAlarmSoundTextView.setText(alarmVoiceBean.getTitle());
        mCurAudioNo = alarmVoiceBean.getAudioNo();
        if (alarmVoiceBean.getAudioNo() == 8) {
            getMyParentFragment().creatVoiceRecordFragment();
        }
    }


    public void initdata() {
        // When the channel has no entry, the controls are covered and locked and a no-data toast
        // is shown.
        if (mMap.get(mCurChannel) == null) {
            mCover1Layout.setVisibility(View.VISIBLE);
            mCover1Layout.setOnClickListener(null);
            mCoverLayout.setVisibility(View.VISIBLE);
            mCoverLayout.setOnClickListener(null);
            mEnableSwitch.setClickable(false);
            mEnableSwitch.setEnabled(false);
            mEnableSwitch.setChecked(false);

            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.smart_string_save_no_data));
            return;
        }
        if (mMap.get(mCurChannel) != null) {
            mEnableSwitch.setClickable(true);
            mEnableSwitch.setEnabled(true);
            VideoPersonBean.DataDTO dataDTO = mMap.get(mCurChannel);
            int enable = dataDTO.getEnable();
            // An enable value of 1 turns the switch on and uncovers the details; any other value
            // keeps them covered.
            if (enable == 1) {
                mEnableSwitch.setChecked(true);
                mIsenableTextView.setText(getString(R.string.start_using));
                mCover1Layout.setVisibility(View.GONE);
            } else {
                mEnableSwitch.setChecked(false);
                mIsenableTextView.setText(getString(R.string.forbidden));
                mCover1Layout.setVisibility(View.VISIBLE);
                mCover1Layout.setOnClickListener(null);
            }
            // The outer cover is removed whenever data exists.
            mCoverLayout.setVisibility(View.GONE);

            // The text shows the raw similarity while the bar is capped at 100; for example 120
            // shows as 120 with the bar full.
            if (dataDTO.getSimilarity() != null) {
                int similarity = dataDTO.getSimilarity();
                mProgressText.setText(similarity + "");
                if (similarity > 100) {
                    mSeekBar.setProgress(100);
                } else {
                    mSeekBar.setProgress(similarity);
                }
            }
        }
    }

    /**
     * 数据改变了
     */
    public boolean isDataChange() {
        // Compares the working entry with the baseline by their JSON text; returns false when
        // either is missing, so a channel that was never loaded counts as unchanged.
        VideoPersonBean.DataDTO dataDTO = mMap.get(mCurChannel);
        VideoPersonBean.DataDTO dataDTO1 = mMap4Default.get(mCurChannel);
        new Gson().toJson(dataDTO);
        new Gson().toJson(dataDTO1);
        if (dataDTO != null && dataDTO1 != null && !new Gson().toJson(dataDTO).equals(new Gson().toJson(dataDTO1))) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // A page in the fl container, such as the voice picker, is removed and the back press is
        // consumed; otherwise the press is left to the caller.
        Fragment page = getFragment(R.id.fl);
        if (page != null) {
            removeFragment((BaseFragment) page, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Converts each humanoid zone's counter points to fractions of 704 by 576, keyed by zone
     * number from 1; returns an empty map when the current channel has no entry or no zones.
     */
    public static Map<Integer, List<PointParam>> getPointMap() {
        Map<Integer, List<PointParam>> map = new HashMap<>();
        if (mMap.get(mCurChannel) == null) return map;
        if (mMap.get(mCurChannel).getHumanoidParam() == null) return map;
        List<VideoPersonBean.DataDTO.HumanoidParamDTO> humanoidParam = mMap.get(mCurChannel).getHumanoidParam();
        if (humanoidParam == null || humanoidParam.size() == 0) return map;
        for (int j = 0; j < humanoidParam.size(); j++) {
            // Zones with fewer than two points are skipped, so the keys can have gaps.
            List<List<Integer>> counterPoint = humanoidParam.get(j).getCounterPoint();
            if (counterPoint != null && counterPoint.size() > 1) {
                List<PointParam> list = new ArrayList<>();
                // Index 0 is not used as a point; points from index 1 are scaled, and point 1 is
                // appended again so the list ends where it starts. For example, points (352,288)
                // and (704,0) after index 0 give (0.5,0.5), (1,0), (0.5,0.5). Each point needs at
                // least two values.
                for (int c = 1; c < counterPoint.size(); c++) {
                    PointParam pointParam = new PointParam(counterPoint.get(c).get(0) / 704f, counterPoint.get(c).get(1) / 576f);
                    list.add(pointParam);
                }
                PointParam pointParam = new PointParam(counterPoint.get(1).get(0) / 704f, counterPoint.get(1).get(1) / 576f);
                list.add(pointParam);
                map.put(j + 1, list);
            }

        }
        return map;
    }

    /**
     * Maps zone number from 1 to that zone's scale and skips zones whose scale is null.
     */
    public static Map<Integer, Integer> getScaleMap() {
        Map<Integer, Integer> map = new HashMap<>();
        if (mMap.get(mCurChannel) == null) return map;
        if (mMap.get(mCurChannel).getHumanoidParam() == null) return map;
        List<VideoPersonBean.DataDTO.HumanoidParamDTO> humanoidParam = mMap.get(mCurChannel).getHumanoidParam();
        if (humanoidParam == null || humanoidParam.size() == 0) return map;
        for (int j = 0; j < humanoidParam.size(); j++) {
            if (humanoidParam.get(j).getScale() != null) {
                map.put(j + 1, humanoidParam.get(j).getScale());
            }
        }
        return map;
    }

    /**
     * Output checkboxes for the alarm grid, shared by MyAdapter, the alarm-output switch listener
     * and setLink.
     */
    List<ChannelCheck> mLists = new ArrayList<>();

    /**
     * Shows one checkbox per entry of mLists; it reads the outer list on every call, so changes
     * appear after notifyDataSetChanged.
     */
    public class MyAdapter extends BaseAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater = null;

        public MyAdapter(Context context) {

            this.mContext = context;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mLists.size();
        }

        @Override
        public Object getItem(int i) {
            return mLists.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final ChannelCheck channelCheck = mLists.get(i);
            // A new row is inflated on every call; the recycled view passed in is not reused.
            View v = mLayoutInflater.inflate(R.layout.item_push_set, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.textView = v.findViewById(R.id.item_push_set_tv);
            viewHolder.checkBox = v.findViewById(R.id.item_push_set_cb);
            v.setTag(viewHolder);
            viewHolder.textView.setText(getString(R.string.ai_config_string7) + channelCheck.getChannel());
            viewHolder.checkBox.setChecked(channelCheck.isFlag());
            // The listener is attached after setChecked, so only user taps change the flag, which
            // is written into the shared ChannelCheck that setLink reads.
            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    channelCheck.setFlag(b);


                    mLists.set(i, channelCheck);
                }
            });
            return v;
        }

        public class ViewHolder {
            public TextView textView;
            public CheckBox checkBox;
        }
    }

    /**
     * Opens the picker with the current title preselected; index stays -1 when no title matches,
     * as with an empty list.
     */
    private void chooseVoiceFragment(int viewId, String title, String name, List<String> lists) {
        mStandardTypeSelectionFragment = new StandardTypeSelectionFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mStandardTypeSelectionFragment)) {
            int index = -1;
            if (lists != null && lists.size() > 0) {
                for (int i = 0; i < lists.size(); i++) {
                    if (lists.get(i).equals(title)) {
                        index = i;
                        break;
                    }
                }
            }
            mStandardTypeSelectionFragment.initData(viewId, name, "", lists, index, this);
            addFragment(mStandardTypeSelectionFragment, R.id.fl, "StandardTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * position indexes mList, which has the same order as the titles given to the picker; an
     * out-of-range position is caught and nothing changes.
     */
    @Override
    public void typeSelectResult(int flag, int position, String result) {
        try {
            AlarmVoiceBean voiceBean = mList.get(position);
            mAlarmSoundTextView.setText(voiceBean.getTitle());
            mCurAudioNo = voiceBean.getAudioNo();
            // Audio number 8 opens the recording page after a 100 ms delay.
            if (voiceBean.getAudioNo() == 8) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getMyParentFragment().creatVoiceRecordFragment();
                    }
                }, 100);

            }
        } catch (Exception e) {

        }


    }
}
