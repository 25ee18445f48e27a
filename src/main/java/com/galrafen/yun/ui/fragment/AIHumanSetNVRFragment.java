/*
 * Android screen that loads, edits and saves one channel's person detection settings and their
 * alarm linkage, always going through the parent fragment for device requests. init asks the
 * parent about the current channel, and the replies arrive in handleMessage. There the settings
 * are stored in two static maps keyed by channel: a working copy and a JSON-cloned baseline. The
 * link settings and the voice list are then requested in turn. The cover views and the disabled
 * enable switch stay in place until setView finds data for the channel. Saving runs saveView to
 * validate into the working copy, then save and setLink push the settings and the linkage;
 * isDataChange compares the two maps when the user switches channel.
 */
package com.galrafen.yun.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.galrafen.yun.bean.AudioBean;
import com.galrafen.yun.bean.ChannelCheck;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.PersonBean;
import com.galrafen.yun.bean.PersonLinkBean;
import com.galrafen.yun.bean.ResultBean;
import com.galrafen.yun.bean.VoiceConfigBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectionFragment;
import com.galrafen.yun.ui.dialog.VoiceDialogFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.view.GridView4NoScroll;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Device requests go out through getMyParentFragment(), and their results come back as Messages to
 * handleMessage. SelectResult lets the voice selection dialog report the picked row back through
 * typeSelectResult.
 */
public class AIHumanSetNVRFragment extends BaseFragment<DeviceConfigForAIFragment> implements View.OnClickListener, StandardTypeSelectionFragment.SelectResult {
    public static final String TAG = "AIHumanSetNVRFragment";
    /**
     * Views are bound by ButterKnife from the ids of the layout named in getLayoutId.
     */
    @BindView(R.id.person_nvr_back)
    ImageView mBackView;
    @BindView(R.id.person_nvr_save)
    TextView mSaveTextView;
    @BindView(R.id.person_nvr_sw1)
    Switch mEnableSwitch;
    @BindView(R.id.person_nvr_et1)
    EditText mMinSizeEditText;
    @BindView(R.id.person_nvr_time)
    LinearLayout mTimeLayout;
    @BindView(R.id.person_nvr_zone)
    LinearLayout mZoneLayout;
    @BindView(R.id.person_nvr_link)
    LinearLayout mLinkLayout;
    @BindView(R.id.person_nvr_sb)
    SeekBar mSeekBar;
    @BindView(R.id.person_nvr_progress)
    TextView mProgressText;
    @BindView(R.id.person_nvr_ch_ly)
    LinearLayout mCHLayout;
    @BindView(R.id.person_nvr_ch)
    TextView mCHTextView;
    @BindView(R.id.person_nvr_cover1)
    View mCover1Layout;
    @BindView(R.id.person_nvr_cover)
    View mCoverLayout;
    @BindView(R.id.person_nvr_enabletv1)
    TextView mIsenableTextView;
    @BindView(R.id.person_nvr_simi_ly)
    LinearLayout mSimiLayout;
    @BindView(R.id.person_nvr_simi_iv)
    ImageView mSimiImageView;
    @BindView(R.id.person_nvr_simi_bar_ly)
    LinearLayout mSimiLayout1;
    @BindView(R.id.person_nvr_alarm_ly)
    LinearLayout mAlarmLayout;
    @BindView(R.id.person_nvr_alarm_iv)
    ImageView mAlarmImageView;
    @BindView(R.id.person_nvr_alarm_all_ly)
    LinearLayout mAlarmAllLayout;
    @BindView(R.id.person_alarm_ly5)
    LinearLayout mAlarmLayout1;
    @BindView(R.id.person_nvr_alarm_ly3)
    LinearLayout mAlarmLayout3;
    @BindView(R.id.person_nvr_alarm_ly4)
    LinearLayout mAlarmLayout4;
    @BindView(R.id.person_alarm_sw3)
    Switch mAlarmSwitch1;
    @BindView(R.id.person_nvr_alarm_sw2)
    Switch mAlarmSwitch2;
    /**
     * Its checked state mirrors bit 9 (value 512) of the link handle type: handleMessage reads the
     * bit and setLink writes it back.
     */
    @BindView(R.id.person_alarm_sw4)
    Switch mAlarmSwitchLight4;//闪灯
    /**
     * Mirrors the link's RedBlueLight value as 1 for checked and 0 for unchecked.
     */
    @BindView(R.id.person_alarm_sw5)
    Switch mAlarmSwitchLight5;//闪灯
    /**
     * Hidden when the link reply reports RedBlueLight as -1, so the switch inside it is only
     * usable when the device gives that field.
     */
    @BindView(R.id.person_alarm_ly7)
    LinearLayout mLinearLayout7;//闪灯控制
    /**
     * Shows one checkbox per alarm output, filled from mLists through MyAdapter.
     */
    @BindView(R.id.person_nvr_alarm_gv)
    GridView4NoScroll mAlarmGridView;
    @BindView(R.id.person_alarm_sound_ly)
    View mPersonAlarmSoundLy;
    /**
     * Shows the selected voice title; the audio reply also reuses it to show the volume in
     * parentheses.
     */
    @BindView(R.id.person_alarm_sound_tv)
    TextView mAlarmTextView;

    /**
     * A new dialog instance is created on each chooseVoiceFragment call, so this holds only the
     * latest one.
     */
    private StandardTypeSelectionFragment mStandardTypeSelectionFragment;

    /**
     * Voice entries in the order of the voice list reply; typeSelectResult indexes it by the
     * dialog's row position, and the title display indexes it by mCurAudioNo - 1.
     */
    List<AlarmVoiceBean> mList = new ArrayList<>();
    /**
     * The audio number stored into the link settings by setLink; it is set from the link reply and
     * changed by a voice pick.
     */
    int mCurAudioNo = 1;

    /**
     * Static, so every instance shares one current channel and setChannle can set it before init
     * sends its first request.
     */
    static int mCurChannel = 1;
    /**
     * Working copy of each channel's person settings. The UI edits these entries in place, and
     * save and isDataChange read them; init and onDestroyView clear the map.
     */
    static ConcurrentHashMap<Integer, PersonBean.DataBean> mPersonMap = new ConcurrentHashMap<>();
    /**
     * Baseline per channel, made by a Gson round trip so it is a separate object that edits to the
     * working copy do not reach.
     */
    static ConcurrentHashMap<Integer, PersonBean.DataBean> mPersonMap4Default = new ConcurrentHashMap<>();
    MyAdapter mMyAdapter;
    /**
     * One ChannelCheck per alarm output. init2 seeds it with four unchecked outputs, the link
     * reply rebuilds it from the AlarmOut bitmask, and setLink folds it back into a bitmask.
     */
    List<ChannelCheck> mLists = new ArrayList<>();

    private StandardTypeSelectionFragment mChannelEncodeSetDialogFragment;

    /**
     * Stays null until a link reply with data arrives; setLink refuses to send while it is null.
     */
    PersonLinkBean.DataBean mLinkConfigParam = null;
    private VoiceDialogFragment mVoiceDialogFragment;

    /**
     * Dispatches device replies by msg.what and returns false for every message.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Person settings reply. On success both maps get the data, link settings are
            // requested and the view is refreshed; on any other path the failure toast is shown.
            case 65792: {
                if (msg.obj != null) {
                    PersonBean bean = (PersonBean) msg.obj;
                    if (bean != null && bean.getData() != null) {
                        // Serializing and parsing back gives the baseline its own object, so
                        // in-place edits of the working entry later show up as differences.
                        String json = new Gson().toJson(bean.getData());
                        PersonBean.DataBean bean1 = AppHelper.fromJsonString(json, PersonBean.DataBean.class);
                        // Either branch leaves both maps holding an entry for the channel; replace
                        // only acts on a key that is present, so the absent case uses put.
                        if (mPersonMap.get(mCurChannel) != null) {
                            mPersonMap.replace(mCurChannel, bean.getData());
                            mPersonMap4Default.replace(mCurChannel, bean1);
                        } else {
                            mPersonMap.put(mCurChannel, bean.getData());
                            mPersonMap4Default.put(mCurChannel, bean1);
                        }
                        // Link settings are requested only once the person data is stored, so the
                        // link screen and save paths find a channel entry.
                        getMyParentFragment().getNVRPersonLinkBean(mCurChannel);
                        setView();
                        break;
                    }
                    // Reached when a reply object came without data: the enable switch and covers
                    // are locked as at startup, so nothing can be edited.
                    mEnableSwitch.setClickable(false);
                    mEnableSwitch.setEnabled(false);
                    mEnableSwitch.setChecked(false);
                    mIsenableTextView.setText(getString(R.string.forbidden));
                    mCover1Layout.setVisibility(View.VISIBLE);
                    mCover1Layout.setOnClickListener(null);
                    mCoverLayout.setVisibility(View.VISIBLE);
                    mCoverLayout.setOnClickListener(null);
                }
                // Shown on every path that does not hit the break above, including a null reply
                // object, where the UI lock is skipped.
                AppHelper.showToastResource(R.string.humanoid_detection_data_acquisition_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
            }
            break;
            // Reply to getNVRPersonEable, the first request sent by init and editChange. Code 0
            // continues by fetching the person settings. Any other code locks the UI and leaves
            // the screen. A null reply only shows the toast and stays.
            case 65809: {
                if (msg.obj != null) {
                    ResultBean bean = (ResultBean) msg.obj;
                    if (bean != null && bean.getCode() == 0) {
                        getMyParentFragment().getNVRPersonBean(mCurChannel);
                    } else {
                        mEnableSwitch.setClickable(false);
                        mEnableSwitch.setEnabled(false);
                        mEnableSwitch.setChecked(false);
                        mIsenableTextView.setText(getString(R.string.forbidden));
                        mCover1Layout.setVisibility(View.VISIBLE);
                        mCover1Layout.setOnClickListener(null);
                        mCoverLayout.setVisibility(View.VISIBLE);
                        mCoverLayout.setOnClickListener(null);
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.smart_nvr_ch_not_support)+
                                getString(R.string.smart_string_person));
                        mActivity.onBackPressed();
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.smart_nvr_ch_not_support)+
                            getString(R.string.smart_string_person));
                }
            }
            break;
            // Error reply: the message text is appended to a localized prefix.
            case 65796: {
                String msgg = (String) msg.obj;
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().
                        getString(R.string.ai_config_string1) + msgg);
            }
            break;
            // Link settings reply: fills the audio, alarm output and light switches and wires
            // their listeners, then requests the voice list.
            case 65795: {
                String json = new Gson().toJson(msg.obj);
                if (msg.obj != null) {
                    PersonLinkBean bean = (PersonLinkBean) msg.obj;
                    if (bean != null && bean.getData() != null) {
                        mLinkConfigParam = ((PersonLinkBean) msg.obj).getData();
                        if (mLinkConfigParam.getEnableAudio() == 1) {
                            mAlarmSwitch1.setChecked(true);
                        } else {
                            mAlarmSwitch1.setChecked(false);
                        }
                        // AlarmOut is a bitmask of outputs; a negative value leaves mLists as it
                        // was, and setLink then leaves AlarmOut untouched as well.
                        int value = mLinkConfigParam.getAlarmOut();
                        if (value > 0) {
                            mAlarmSwitch2.setChecked(true);
                        } else {
                            mAlarmSwitch2.setChecked(false);
                        }
                        if (value >= 0) {
                            mLists.clear();
                            // Falls back to two outputs when the device property bean is missing.
                            // Example: value 5 (binary 101) with 3 outputs checks outputs 1 and 3
                            // and leaves output 2 unchecked.
                            int aoNum = 2;
                            if (getMyParentFragment().getDeviceInfoBean().getDevicePropertyBean() != null) {
                                aoNum = getMyParentFragment().getDeviceInfoBean().getDevicePropertyBean().getAONum();
                            }
                            // one entry per alarm output, checked when its bit is set
                            for (int j = 0; j < aoNum; j++) {
                                ChannelCheck checkBean = new ChannelCheck();
                                boolean isOut = false;
                                if ((value >> j & 1) == 1) {

                                    isOut = true;
                                }
                                checkBean.setChannel(j+1);
                                checkBean.setFlag(isOut);
                                mLists.add(checkBean);
                            }
                        }
                        // A fresh adapter each reply, bound to the rebuilt mLists.
                        mMyAdapter = new MyAdapter(AApplication.getInstance());
                        mAlarmGridView.setAdapter(mMyAdapter);
                        // Left empty because mAlarmSwitch1 is only read when setLink builds
                        // EnableAudio.
                        mAlarmSwitch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            }
                        });
                        // Toggling the master output switch sets or clears every output at once
                        // and shows or hides the output grid row. mLists is rebuilt after the
                        // setChecked calls above, so any listener they trigger cannot overwrite
                        // the loaded bits.
                        mAlarmSwitch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    mAlarmLayout4.setVisibility(View.VISIBLE);
                                    for (int j = 0; j < mLists.size(); j++) {
                                        mLists.get(j).setFlag(true);
                                    }

                                } else {
                                    mAlarmLayout4.setVisibility(View.GONE);
                                    for (int j = 0; j < mLists.size(); j++) {
                                        mLists.get(j).setFlag(false);
                                    }
                                }
                                mMyAdapter.notifyDataSetChanged();
                            }
                        });
                        // Example: a handle type of 513 (512 + 1) has bit 9 set, so the light
                        // switch starts checked.
                        if ((mLinkConfigParam.getHandleType() >> 9 & 1) == 1) {
                            mAlarmSwitchLight4.setChecked(true);
                        } else {
                            mAlarmSwitchLight4.setChecked(false);
                        }
                        // The stored audio number is kept before the voice list is requested, so
                        // the 65922 reply can show the matching title.
                        mCurAudioNo = mLinkConfigParam.getAudioNo();
                        getMyParentFragment().getNvrAIEbikeVoiceBean(65922, mCurChannel);
                        // -1 hides the row; otherwise the switch listener writes 1 or 0 straight
                        // into mLinkConfigParam, which setLink later sends.
                        if (mLinkConfigParam.getRedBlueLight() == -1) {
                            mLinearLayout7.setVisibility(View.GONE);
                        } else {
                            mLinearLayout7.setVisibility(View.VISIBLE);
                            if (mLinkConfigParam.getRedBlueLight() == 1) {
                                mAlarmSwitchLight5.setChecked(true);
                            } else {
                                mAlarmSwitchLight5.setChecked(false);
                            }
                            mAlarmSwitchLight5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    mLinkConfigParam.setRedBlueLight(b ? 1 : 0);
                                }
                            });
                        }
                    } else {
                        AppHelper.showToastResource(R.string.data_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                }
            }
            break;
            // Voice list reply: arg1 of 0 means obj is a VoiceConfigBean, otherwise obj is an
            // error text shown as a toast.
            case 65922:
                if (msg.arg1 == 0) {
                    if (msg.obj != null) {
                        VoiceConfigBean bean = (VoiceConfigBean) msg.obj;
                        if (bean != null && bean.getResultCode() == 0) {
                            String arr = bean.getResList();
                            if (!TextUtils.isEmpty(arr)) {
                                try {
                                    // resList is a JSON array of objects with Id and Name. mList
                                    // is cleared first, so a parse error midway leaves only the
                                    // entries read before it.
                                    JSONArray resList = new JSONArray(arr);
                                    mList.clear();
                                    for (int i = 0; i < resList.length(); i++) {
                                        JSONObject jsonObject = resList.getJSONObject(i);
                                        int id = jsonObject.getInt("Id");
                                        AlarmVoiceBean respiratoryBean = new AlarmVoiceBean();
                                        // Id 8 gets a localized title and is always kept; any
                                        // other entry without a Name is dropped.
                                        if (id == 8) {
                                            respiratoryBean.setTitle(getString(R.string.voice_string23));
                                            respiratoryBean.setAudioNo(8);
                                            mList.add(respiratoryBean);
                                            continue;
                                        }
                                        respiratoryBean.setTitle(jsonObject.getString("Name"));
                                        respiratoryBean.setAudioNo(id);
                                        if (!TextUtils.isEmpty(respiratoryBean.getTitle())) {
                                            mList.add(respiratoryBean);
                                        }
                                    }
                                    // The lookup is positional: audio number 3 shows mList.get(2),
                                    // whatever Id that entry has. A number above the list size
                                    // leaves the old text, and a number of 0 or below throws
                                    // inside the try block and is swallowed.
                                    if (mList != null && mList.size() > 0 && mCurAudioNo <= mList.size()) {
                                        mAlarmTextView.setText(mList.get(mCurAudioNo - 1).getTitle());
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
            // Audio reply: writes the output volume, e.g. "(5)", into the voice title text view.
            case 65859: {
                String json = new Gson().toJson(msg.obj);
                if (msg.obj != null) {
                    AudioBean bean = (AudioBean) msg.obj;
                    if (bean != null && bean.getData() != null) {
                        int volume = bean.getData().getAudioOutVol();
                        mAlarmTextView.setText("(" + volume + ")");
                    } else {
                        AppHelper.showToastResource(R.string.data_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                }
            }
            break;
        }
        return false;
    }

    @Override
    public void onClick(View currentView) {
        int i = currentView.getId();
        switch (i) {
            case R.id.person_nvr_back:
                // Closes the screen only when flagLeftClick() returns false.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }

                break;
            // Sub-screens open only when the current channel has loaded person settings, since
            // they work on that map entry.
            case R.id.person_nvr_link:
                if (mPersonMap.get(mCurChannel) == null) {
                    AppHelper.showToastResource(R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    getMyParentFragment().creatPersonLinkConfigFragment();
                }

                break;
            // saveView must pass first: it validates the minimum size and writes the switch and
            // size into the working entry that save then sends. Link settings go out after that as
            // a separate request.
            case R.id.person_nvr_save:
                if (!saveView(true)) {
                    break;
                }
                save();
                setLink();
                break;
            // The similarity and alarm sections behave as an accordion: opening one collapses the
            // other and swaps both arrow icons.
            case R.id.person_nvr_simi_ly:
                if (mSimiLayout1.getVisibility() == View.VISIBLE) {
                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                } else {
                    mSimiLayout1.setVisibility(View.VISIBLE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_up_gray);
                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                }
                break;
            case R.id.person_nvr_alarm_ly:
                if (mAlarmAllLayout.getVisibility() == View.VISIBLE) {
                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                } else {
                    mAlarmAllLayout.setVisibility(View.VISIBLE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_up_gray);
                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                }
                break;
            case R.id.person_nvr_time:
                if (mPersonMap.get(mCurChannel) == null) {
                    AppHelper.showToastResource(R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    getMyParentFragment().creatNVRPersonTheirTimeFragment();
                }
                break;
            case R.id.person_nvr_zone:
                if (mPersonMap.get(mCurChannel) == null) {
                    AppHelper.showToastResource(R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    getMyParentFragment().creatNVRPersonZoneSettingFragment();
                }
                break;

            // The current text is passed as the title so the dialog can preselect the matching
            // row.
            case R.id.person_alarm_sound_ly:
                List<String> list = new ArrayList<>();
                for (AlarmVoiceBean bean : mList) {
                    list.add(bean.getTitle());
                }
                chooseVoiceFragment(currentView.getId(), mAlarmTextView.getText().toString(),
                        getString(R.string.voice_string21), list);
                break;
            default:
                break;
        }

    }

    /**
     * Returns false, locking the UI, when the channel has no data. It also returns false on empty,
     * non-integer or out-of-range input. Accepts whole numbers from 30 to 300 inclusive: 25 and
     * 301 are rejected, 30 and 300 pass. isToast only controls the no-data toast; editChange
     * passes false to check quietly.
     */
    public boolean saveView(boolean isToast) {
        if (mPersonMap.get(mCurChannel) == null) {
            mCover1Layout.setVisibility(View.VISIBLE);
            mCover1Layout.setOnClickListener(null);
            mCoverLayout.setVisibility(View.VISIBLE);
            mCoverLayout.setOnClickListener(null);
            mEnableSwitch.setClickable(false);
            mEnableSwitch.setEnabled(false);
            mEnableSwitch.setChecked(false);
            if (isToast) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.smart_nvr_ch_not_support)+
                        getString(R.string.smart_string_person));
            }

            return false;
        }
        String ets = AliyunRequestHelper.getText(mMinSizeEditText);
        if (TextUtils.isEmpty(ets)) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                    getString(R.string.smart_string_person_min)+
                            getString(R.string.can_not_empty));
            return false;
        } else {
            if (!Utils.isInteger(ets)) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                        getString(R.string.please_input_number));
                return false;
            }
            int num = Integer.valueOf(ets);
            if (num < 30 || num > 300) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                        getString(R.string.please_input_number_from_30_to_300));
                return false;
            }
            // bean is the object stored in mPersonMap, so the setters change the working copy
            // directly and isDataChange then sees the edit against the baseline.
            PersonBean.DataBean bean = mPersonMap.get(mCurChannel);
            bean.setEnable(mEnableSwitch.isChecked() ? 1 : 0);
            bean.setMinSize(num);
            bean.setDetectRegion(mPersonMap.get(mCurChannel).getDetectRegion());
            bean.setMaskRegion0(mPersonMap.get(mCurChannel).getMaskRegion0());
            bean.setMaskRegion1(mPersonMap.get(mCurChannel).getMaskRegion1());
            bean.setMaskRegion2(mPersonMap.get(mCurChannel).getMaskRegion2());
            bean.setMaskRegion3(mPersonMap.get(mCurChannel).getMaskRegion3());
            mPersonMap.replace(mCurChannel, bean);
            return true;
        }
    }

    /**
     * Copies the UI state into mLinkConfigParam and sends it for the current channel.
     */
    public void setLink() {
        if (mLinkConfigParam == null) {
            AppHelper.showToastResource(R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), AApplication.getInstance());
            return;
        }
        // bit 9 of the handle type is the flashing light flag
        int value = mLinkConfigParam.getHandleType();
        // Clears bit 9 and sets it again from the switch. Example: 513 with the switch off becomes
        // 1, and with it on stays 513.
        if ((value >> 9 & 1) == 1) {
            value = value - 512;
        }
        if (mAlarmSwitchLight4.isChecked()) {
            value = value | 512;
        }
        mLinkConfigParam.setHandleType(value);
        // Entry j sets bit j, so flags [true, false, true] give 1 | 4 = 5.
        if (mLinkConfigParam.getAlarmOut() >= 0) {
            int alarmOut = 0;
            for (int j = 0; j < mLists.size(); j++) {
                if (mLists.get(j).isFlag()) {
                    alarmOut = alarmOut | (1 << j);
                }
            }
            mLinkConfigParam.setAlarmOut(alarmOut);
        }

        mLinkConfigParam.setAudioNo(mCurAudioNo);
        mLinkConfigParam.setEnableAudio(mAlarmSwitch1.isChecked() ? 1 : 0);
        // These two fields are overwritten with the fixed values 16 and 1 on every save, whatever
        // the reply held.
        mLinkConfigParam.setDetectLinkType(16);
        mLinkConfigParam.setAlarmTimeType(1);
        String json = new Gson().toJson(mLinkConfigParam);
        getMyParentFragment().setNVRPersonLinkBean(mLinkConfigParam, mCurChannel);
    }

    /**
     * Opens the selection dialog in the R.id.fl container; onBackPressed removes it from there.
     */
    private void chooseVoiceFragment(int requestType, String title,
                                     String name, List<String> list) {
        mStandardTypeSelectionFragment = new StandardTypeSelectionFragment();
        if (FragmentCheckUtil.fragmentIsAdd(mStandardTypeSelectionFragment)) {
        } else {
            // Stays -1 when the current text matches no title, for example while the view shows a
            // volume like "(5)".
            int index = -1;
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).equals(title)) {
                        index = i;
                        break;
                    }
                }
            }
            // requestType comes back as requestCode in typeSelectResult, and the picked position
            // indexes mList there.
            mStandardTypeSelectionFragment.initData(requestType, name, "", list, index, this);
            addFragment(mStandardTypeSelectionFragment, R.id.fl, "StandardTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }




    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.ai_human_nvr_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Standalone devices show their nickname or else their name. Child devices show the parent's
     * nickname or name plus "-" and the second dash-separated part of their own name. Example:
     * parent nickname "Door" and device name "X-3" give "Door-3". Any exception in that lookup
     * keeps the default resource name.
     */
    private String getTitleName(DeviceInfoBean bean) {
        String deviceNickName = mActivity.getResources().getString(R.string.device_name);
        if (bean == null) {
            deviceNickName = mActivity.getResources().getString(R.string.device_name);
        } else if (TextUtils.isEmpty(bean.getFatherDeviceId())) {
            deviceNickName = TextUtils.isEmpty(bean.getDeviceNickName()) ? bean.getDeviceName() : bean.getDeviceNickName();
        } else {
            try {
                DeviceInfoBean bean2 = DeviceListController.getInstance().getDeviceInfoBean(bean.getFatherDeviceId());
                String[] sp = bean.getDeviceName().split("-");
                deviceNickName = TextUtils.isEmpty(bean2.getDeviceNickName()) ? "" + bean2.getDeviceName() + "-" + sp[1] : "" + bean2.getDeviceNickName() + "-" + sp[1];
            } catch (Exception e) {

            }
        }
        return deviceNickName;
    }

    /**
     * Entry point called by BaseFragment; it only runs init.
     */
    @Override
    public void initCreat() {
        init();
    }

    /**
     * Switches the screen to the channel in a label such as "CH03" or "CH12", which become 3 and
     * 12. The UI is locked first, and saveView(false) quietly writes pending edits into the
     * working copy so isDataChange can see them. Every branch then resets the sections and asks
     * for the new channel's enable state, which restarts the reply chain in handleMessage.
     */
    public void editChange(String string, int pos) {
        String channel = "";
        if (string.startsWith("CH0")) {
            channel = string.replace("CH0", "");
        } else if (string.startsWith("CH")) {
            channel = string.replace("CH", "");
        }
        mCover1Layout.setVisibility(View.VISIBLE);
        mCover1Layout.setOnClickListener(null);
        mCoverLayout.setVisibility(View.VISIBLE);
        mCoverLayout.setOnClickListener(null);
        mEnableSwitch.setClickable(false);
        mEnableSwitch.setEnabled(false);
        saveView(false);
        // The anonymous dialog listeners can only capture an effectively final local, and channel
        // is reassigned above.
        String finalChannel = channel;
        if (mPersonMap.get(mCurChannel) == null) {
            mCHTextView.setText(string);
            mEnableSwitch.setChecked(false);
            mCurChannel = Integer.parseInt(finalChannel);
            mAlarmAllLayout.setVisibility(View.GONE);
            mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
            mSimiLayout1.setVisibility(View.GONE);
            mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
            getMyParentFragment().getNVRPersonEable(mCurChannel);
        } else if (isDataChange()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setIcon(R.mipmap.attention);
            builder.setTitle(SeeApplication.getResourcesContext().getResources().getString(R.string.reminder));
            builder.setMessage(SeeApplication.getResourcesContext().getResources().getString(R.string.smart_string_save_this));
            builder.setPositiveButton(SeeApplication.getResourcesContext().getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // save() runs before mCurChannel changes, because it sends the entry of the
                    // channel being left.
                    save();
                    mCHTextView.setText(string);
                    mEnableSwitch.setChecked(false);
                    mCurChannel = Integer.parseInt(finalChannel);
                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                    getMyParentFragment().getNVRPersonEable(mCurChannel);
                }
            });

            builder.setNegativeButton(SeeApplication.getResourcesContext().getResources().getString(R.string.cancle), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mCHTextView.setText(string);
                    mEnableSwitch.setChecked(false);
                    mCurChannel = Integer.parseInt(finalChannel);
                    mAlarmAllLayout.setVisibility(View.GONE);
                    mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                    mSimiLayout1.setVisibility(View.GONE);
                    mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
                    getMyParentFragment().getNVRPersonEable(mCurChannel);
                    dialog.dismiss();
                }
            });
            builder.show();
        } else {
            mCHTextView.setText(string);
            mEnableSwitch.setChecked(false);
            mCurChannel = Integer.parseInt(finalChannel);
            mAlarmAllLayout.setVisibility(View.GONE);
            mAlarmImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
            mSimiLayout1.setVisibility(View.GONE);
            mSimiImageView.setBackgroundResource(R.mipmap.arrow_down_gray);
            getMyParentFragment().getNVRPersonEable(mCurChannel);
        }
    }

    /**
     * Static maps are cleared so data from an earlier instance cannot show. The UI starts locked,
     * and the request at the end starts the chain 65809, then 65792, then 65795, then 65922 in
     * handleMessage.
     */
    public void init() {
        mPersonMap.clear();
        mPersonMap4Default.clear();
        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        mTimeLayout.setOnClickListener(this);
        mZoneLayout.setOnClickListener(this);
        mLinkLayout.setOnClickListener(this);
        mPersonAlarmSoundLy.setOnClickListener(this);
        mCHLayout.setOnClickListener(this);
        DeviceInfoBean bean = getMyParentFragment().getChildDeviceInfoBean();
        mCHTextView.setText(getTitleName(bean));
        mEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mIsenableTextView.setText(getString(R.string.start_using));
                    mCover1Layout.setVisibility(View.GONE);
                } else {
                    mIsenableTextView.setText(getString(R.string.forbidden));
                    mCover1Layout.setVisibility(View.VISIBLE);
                    mCover1Layout.setOnClickListener(null);
                }
            }
        });
        // Only the upper bound is enforced while typing. Typing 450 rewrites the field to 300, and
        // that rewrite runs the watcher again, where 300 passes unchanged. The lower bound of 30
        // is checked in saveView.
        mMinSizeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    if (!Utils.isInteger(s.toString())) {

                    } else {
                        int num = Integer.valueOf(s.toString());
                        if (num > 300) {
                            mMinSizeEditText.setText("" + 300);
                        }
                    }
                }
            }
        });
        // Dragging the bar writes its value into both the edit field and the progress label, so
        // the field saveView reads follows the bar.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mMinSizeEditText.setText("" + progress);
                mProgressText.setText("" + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // init2 seeds the default output list before the UI is locked and the first request goes
        // out.
        init2();
        mEnableSwitch.setClickable(false);
        mEnableSwitch.setEnabled(false);
        mEnableSwitch.setChecked(false);
        mIsenableTextView.setText(getString(R.string.forbidden));
        mCover1Layout.setVisibility(View.VISIBLE);
        mCover1Layout.setOnClickListener(null);
        mCoverLayout.setVisibility(View.VISIBLE);
        mCoverLayout.setOnClickListener(null);
        getMyParentFragment().getNVRPersonEable(mCurChannel);
    }

    /**
     * Registers the section headers for the accordion clicks and fills mLists with four unchecked
     * outputs numbered 1 to 4. The link reply later replaces them.
     */
    public void init2() {
        mAlarmLayout.setOnClickListener(this);
        mAlarmAllLayout.setOnClickListener(this);
        mAlarmLayout1.setOnClickListener(this);
        mAlarmLayout3.setOnClickListener(this);
        mAlarmLayout4.setOnClickListener(this);
        mSimiLayout.setOnClickListener(this);
        mSimiLayout1.setOnClickListener(this);
        mLists.clear();
        for (int i = 0; i < 4; i++) {
            ChannelCheck checkBean = new ChannelCheck();
            checkBean.setChannel(i + 1);
            checkBean.setFlag(false);
            mLists.add(checkBean);
        }
    }

    /**
     * Clears the static maps so a later screen does not start with this one's channels.
     */
    @Override
    public void onDestroyView() {
        mPersonMap.clear();
        mPersonMap4Default.clear();
        super.onDestroyView();
    }

    /**
     * Closes an open overlay in R.id.fl, such as the voice selection dialog, and returns true. It
     * returns false when none is shown, so the host can handle back.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeFragment((BaseFragment) fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        return false;
    }

    public void save() {
        // Sends only the person settings; setLink sends the linkage separately.
        if (mPersonMap.get(mCurChannel) == null) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                    getString(R.string.smart_nvr_ch_not_support)+
                            getString(R.string.smart_string_person));
        } else {
            // The baseline gets a JSON copy of the edited entry, so later edits still show as
            // changes in isDataChange.
            mPersonMap4Default.replace(mCurChannel, AppHelper.fromJsonString(
                    new Gson().toJson(mPersonMap.get(mCurChannel)), PersonBean.DataBean.class));
            getMyParentFragment().setNVRPersonBean(mPersonMap.get(mCurChannel), mCurChannel);
        }

    }

    /**
     * Writes the static field, so the channel applies to every instance and is used by the first
     * request when set before init.
     */
    public void setChannle(int mCurChannel) {
        AIHumanSetNVRFragment.mCurChannel = mCurChannel;
    }

    /**
     * Compares working copy and baseline as Gson JSON. Both are the same class, so the field order
     * matches. A missing entry on either side counts as unchanged.
     */
    public boolean isDataChange() {
        PersonBean.DataBean mNowBean = mPersonMap.get(mCurChannel);
        PersonBean.DataBean mOldBean = mPersonMap4Default.get(mCurChannel);
        if (mNowBean == null || mOldBean == null) {
            return false;
        } else {
            String strNow = new Gson().toJson(mNowBean);
            String strOld = new Gson().toJson(mOldBean);
            if (strNow.equals(strOld)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Applies a voice pick given as a bean; audio number 8 opens the recording screen at once.
     */
    public void editChange2(AlarmVoiceBean bean) {
        mAlarmTextView.setText(bean.getTitle());
        mCurAudioNo = bean.getAudioNo();
        if (bean.getAudioNo() == 8) {
            getMyParentFragment().creatVoiceRecordFragment();
        }
    }

    /**
     * Fills the screen from the working entry. With no entry it locks the UI and shows a toast;
     * otherwise it unlocks the enable switch and the outer cover.
     */
    public void setView() {
        if (mPersonMap.get(mCurChannel) == null) {
            mCover1Layout.setVisibility(View.VISIBLE);
            mCover1Layout.setOnClickListener(null);
            mCoverLayout.setVisibility(View.VISIBLE);
            mCoverLayout.setOnClickListener(null);
            mEnableSwitch.setClickable(false);
            mEnableSwitch.setEnabled(false);
            mEnableSwitch.setChecked(false);
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                    getString(R.string.smart_string_save_no_data));
        } else {
            PersonBean.DataBean bean = mPersonMap.get(mCurChannel);
            if (bean != null) {
                mEnableSwitch.setClickable(true);
                mEnableSwitch.setEnabled(true);
                if (bean.getEnable() == 1) {
                    mEnableSwitch.setChecked(true);
                    mIsenableTextView.setText(getString(R.string.start_using));
                    mCover1Layout.setVisibility(View.GONE);
                } else {
                    mEnableSwitch.setChecked(false);
                    mIsenableTextView.setText(getString(R.string.forbidden));
                    mCover1Layout.setVisibility(View.VISIBLE);
                    mCover1Layout.setOnClickListener(null);
                }
                mCoverLayout.setVisibility(View.GONE);
                // The text watcher from init clamps a stored size above 300 as it is written, and
                // the bar is capped likewise, so 350 shows as 300 in both.
                int ets = bean.getMinSize();
                mMinSizeEditText.setText("" + ets);
                mProgressText.setText("" + ets);
                if (ets > 300) {
                    mSeekBar.setProgress(300);
                } else {
                    mSeekBar.setProgress(ets);
                }
            }
        }

    }

    /**
     * pos indexes mList. A position of -1 or past the end throws and is swallowed, leaving the
     * previous selection unchanged.
     */
    @Override
    public void typeSelectResult(int requestCode, int pos, String title) {
        try {
            AlarmVoiceBean voiceBean = mList.get(pos);
            mAlarmTextView.setText(voiceBean.getTitle());
            mCurAudioNo = voiceBean.getAudioNo();
            if (voiceBean.getAudioNo() == 8) {
                // Audio number 8 opens the recording screen, posted 100 ms later rather than
                // immediately.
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

    /**
     * Grid adapter over the outer mLists; each checkbox writes its state into the same
     * ChannelCheck that setLink reads.
     */
    public class MyAdapter extends BaseAdapter {
        LayoutInflater mLayoutInflater = null;
        Context mContext;

        public MyAdapter(Context context) {
            this.mContext = context;
            this.mLayoutInflater = LayoutInflater.from(context);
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
            // A new row is inflated on every call, so the recycled view argument is not reused.
            final ChannelCheck bean = mLists.get(i);
            final int position;
            final ViewHolder mHolder = new ViewHolder();
            position = i;
            View mView = mLayoutInflater.inflate(R.layout.item_push_set, viewGroup, false);
            mHolder.mTextView = (TextView) mView.findViewById(R.id.item_push_set_tv);
            mHolder.mCheckBox = (CheckBox) mView.findViewById(R.id.item_push_set_cb);
            view = mView;
            view.setTag(mHolder);
            // The label is a localized prefix plus the 1-based output number.
            mHolder.mTextView.setText(getString(R.string.ai_config_string7) + bean.getChannel());
            // The checked state is set before the listener is attached, so filling a row does not
            // write back into mLists.
            mHolder.mCheckBox.setChecked(bean.isFlag());
            mHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    bean.setFlag(b);
                    mLists.set(position, bean);
                }
            });
            return view;
        }

        public class ViewHolder {
            public TextView mTextView;
            public CheckBox mCheckBox;
        }
    }
}
