/*
 * Edits one device's smart linkage settings for one of three link kinds (general linkage, light or
 * sound), loading and saving them through SmartLinkConfigViewModel. setData must run before init.
 * init registers with LiveDataBusController, binds a set of ObservableFields to the layout and
 * asks the view model for the current config. The reply reaches handleMessage, which keeps the
 * matching config bean and copies its values into the fields. Taps in onSingleClick either toggle
 * a switch or open a StandardTypeSelectFragment picker, whose answer returns through
 * typeSelectResult and updates both the field and the held bean. Saving sends the bean of the
 * current type back through the view model.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.AlarmOutputAdapter;
import com.galrafen.yun.bean.AudioCfgLinkConfigBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.LightCfgLinkConfigBean;
import com.galrafen.yun.bean.LinkBaseConfigBean;
import com.galrafen.yun.bean.LinkageCfgLinkConfigBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.SmartLinkConfigLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp;
import com.galrafen.yun.viewmodel.SmartLinkConfigViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SmartLinkConfigFragment extends BaseViewModelFragment<SmartLinkConfigViewModel,SmartLinkConfigLayoutBinding>
 implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, AlarmOutputAdapter.ItemClick,
  StandardTypeSelectFragment.SelectResult {
    /**
     * Values of type, which are passed to the view model as given and also choose which of the
     * three config beans is checked, edited and saved; note that sound is 1 and light is 2.
     */
    public static final int LINK_TYPE_GENERAL = 0;
    public static final int LINK_TYPE_LIGHT = 2;
    public static final int LINK_TYPE_SOUND = 1;
    public static final String TAG = "SmartLinkConfigFragment";
    /**
     * Bound copy of type for the layout, created once in init; the int type is what the logic
     * reads.
     */
    ObservableField<Integer> Type;
    /**
     * Alarm mode, 1-based: picker row 0 or 1 stores mode 1 or 2, and a received custom schedule
     * stores 3; the arm_time picker subtracts 1 to find its preselected row.
     */
    ObservableField<Integer> armingTime;
    ObservableField<Integer> enableSwitch;
    /**
     * Device whose id goes with every view model request.
     */
    DeviceInfoBean info;
    ObservableField<String> lightDuration;
    /**
     * Each bean stays null until handleMessage receives one of its class, and normally only the
     * bean matching type gets filled.
     */
    private AudioCfgLinkConfigBean mAudioCfgLinkConfigBean;
    private LightCfgLinkConfigBean mLightCfgLinkConfigBean;
    private LinkageCfgLinkConfigBean mLinkageCfgLinkConfigBean;
    /**
     * Play count as display text, or the third entry of locat_set_array when the count is 0.
     */
    ObservableField<String> numberNroadcasts;
    ObservableField<Integer> promptVoice;
    /**
     * Starts at -1 before loading; the toggle turns 0 into 1 and any other value into 0, so a
     * first tap from -1 gives 0.
     */
    ObservableField<Integer> ptzEnableSwitch;
    ObservableField<String> ptzNumber;
    /**
     * Sent with every view model request and handed to the audio and schedule screens.
     */
    DeviceSetFragmentHelp.BaseType smartType;
    private StandardTypeSelectFragment standardTypeSelectFragment;
    String title;
    /**
     * Stays general until setData sets it.
     */
    int type = LINK_TYPE_GENERAL;

    /**
     * Left empty, so fast clicks take no action here.
     */
    @Override
    public void onFastClick(View view) {
    }

    @Override
    public void onSingleClick(View view) {
        int newValue;
        // Every view except back needs the bean for the current type, and a missing bean shows
        // data_error and stops; back skips this check, so leaving still works when loading failed.
        if (view.getId() != R.id.back) {
            int linkType = this.type;
            if (linkType == LINK_TYPE_GENERAL && this.mLinkageCfgLinkConfigBean == null) {
                AliyunRequestHelper.showToast(this.mActivity, R.string.data_error, ToastUtils.getToastUtils(), this.mActivity);
                return;
            } else if ((linkType == LINK_TYPE_LIGHT && this.mLightCfgLinkConfigBean == null) || (linkType == LINK_TYPE_SOUND && this.mAudioCfgLinkConfigBean == null)) {
                AliyunRequestHelper.showToast(this.mActivity, R.string.data_error, ToastUtils.getToastUtils(), this.mActivity);
                return;
            }
        }
        switch (view.getId()) {
            case R.id.back:
                this.mActivity.onBackPressed();
                return;
            case R.id.tv_right:
                // Saves only the bean matching type; any other type value sends nothing.
                int saveType = this.type;
                if (saveType == LINK_TYPE_GENERAL) {
                    this.baseViewModel.setLinkInfo(this.info.getDeviceId(), this.smartType, this.type, this.mLinkageCfgLinkConfigBean);
                    return;
                } else if (saveType == LINK_TYPE_LIGHT) {
                    this.baseViewModel.setLinkInfo(this.info.getDeviceId(), this.smartType, this.type, this.mLightCfgLinkConfigBean);
                    return;
                } else if (saveType == LINK_TYPE_SOUND) {
                    this.baseViewModel.setLinkInfo(this.info.getDeviceId(), this.smartType, this.type, this.mAudioCfgLinkConfigBean);
                    return;
                } else {
                    return;
                }
            case R.id.audition:
                setAudition();
                return;
            case R.id.ptz_enble:
                // The preset flag goes into the linkage bean only when it exists, because the
                // guard above requires that bean only for the general type.
                if (this.ptzEnableSwitch.get().intValue() == 0) {
                    newValue = 1;
                } else {
                    newValue = 0;
                }
                setPtzEnableSwitch(Integer.valueOf(newValue));
                if (this.mLinkageCfgLinkConfigBean != null) {
                    this.mLinkageCfgLinkConfigBean.setPreset(this.ptzEnableSwitch.get().intValue());
                    return;
                }
                return;
            case R.id.ptz_number:
                creatStandardTypeSelectFragment(view.getId(), this.mActivity.getResources().getString(R.string.please_select_preset_point));
                return;
            case R.id.link_enble:
                // Enable is written only into the light or audio bean; for the general type only
                // the displayed switch changes.
                if (this.enableSwitch.get().intValue() == 0) {
                    newValue = 1;
                } else {
                    newValue = 0;
                }
                setEnableSwitch(Integer.valueOf(newValue));
                int enableType = this.type;
                if (enableType == LINK_TYPE_LIGHT) {
                    if (this.mLightCfgLinkConfigBean != null) {
                        this.mLightCfgLinkConfigBean.setEnable(this.enableSwitch.get().intValue());
                        return;
                    }
                    return;
                } else if (enableType == LINK_TYPE_SOUND) {
                    if (this.mAudioCfgLinkConfigBean != null) {
                        this.mAudioCfgLinkConfigBean.setEnable(this.enableSwitch.get().intValue());
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case R.id.prompt_voice:
                creatStandardTypeSelectFragment(view.getId(), this.mActivity.getResources().getString(R.string.prompt_voice));
                return;
            case R.id.light_duration:
                creatStandardTypeSelectFragment(view.getId(), this.mActivity.getResources().getString(R.string.light_duration));
                return;
            case R.id.number_broadcasts:
                creatStandardTypeSelectFragment(view.getId(), this.mActivity.getResources().getString(R.string.number_broadcasts));
                return;
            case R.id.arm_time:
                creatStandardTypeSelectFragment(view.getId(), this.mActivity.getResources().getString(R.string.smart_string_theirtime));
                return;
            default:
                return;
        }
    }

    /**
     * Builds the option list and the preselected row for the picker identified by id, where -1
     * means no current value, then shows the picker in R.id.fl with a slide-down animation.
     */
    private void creatStandardTypeSelectFragment(int id, String titleText) {
        int selected;
        ArrayList arrayList = new ArrayList();
        int count = 1;
        // Three options; modes 1 to 3 map to rows 0 to 2, so mode 3 preselects row 2, the row
        // typeSelectResult treats as a custom schedule.
        if (id == R.id.arm_time) {
            arrayList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.alarm_config_string13));
            arrayList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.alarm_config_string14));
            arrayList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.alarm_config_string15));
            selected = this.armingTime.get().intValue() - 1;
        } else {
            int preset = 0;
            if (id == R.id.prompt_voice) {
                arrayList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.default_str));
                arrayList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.user_custom));
                selected = this.promptVoice.get().intValue();
            } else if (id == R.id.light_duration) {
                // Durations 1 to 100, row = value - 1, so "15" preselects row 14; an empty field
                // gives -1.
                while (count <= 100) {
                    arrayList.add(count + "");
                    count++;
                }
                if (TextUtils.isEmpty(this.lightDuration.get())) {
                    selected = -1;
                } else {
                    selected = Integer.parseInt(this.lightDuration.get()) - 1;
                }
            } else if (id == R.id.number_broadcasts) {
                // Row 0 is the third entry of locat_set_array (shown for a zero count) and rows 1
                // to 10 are counts, so the row equals the count: "4" preselects row 4, and the
                // zero label or an empty field gives row 0.
                String[] stringArray = this.mActivity.getResources().getStringArray(R.array.locat_set_array);
                arrayList.add(stringArray[2]);
                while (count <= 10) {
                    arrayList.add(count + "");
                    count++;
                }
                if (!this.numberNroadcasts.get().equals(stringArray[2]) && !TextUtils.isEmpty(this.numberNroadcasts.get())) {
                    selected = Integer.parseInt(this.numberNroadcasts.get());
                } else {
                    selected = 0;
                }
            } else if (id == R.id.ptz_number) {
                // Presets 0 to 7, so the row equals the preset number; an empty field gives -1.
                while (preset <= 7) {
                    arrayList.add(preset + "");
                    preset++;
                }
                if (TextUtils.isEmpty(this.ptzNumber.get())) {
                    selected = -1;
                } else {
                    selected = Integer.parseInt(this.ptzNumber.get());
                }
            } else {
                selected = -1;
            }
        }
        this.standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(this.standardTypeSelectFragment)) {
            // This fragment is passed as the SelectResult, so the choice returns in
            // typeSelectResult with the same id.
            this.standardTypeSelectFragment.initData(id, titleText, "", arrayList, selected, this);
            addFragment(this.standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Sends the current alarm type and the prompt voice selection so the device can play it; on a
     * JSONException the trace is printed and the partly filled object is still sent.
     */
    private void setAudition() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("AlarmType", this.baseViewModel.getAlarmType(this.smartType));
            jsonObject.put("AudioSelected", this.promptVoice.get());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.baseViewModel.setAudition(this.info.deviceId, jsonObject);
    }

    @Override
    public int getLayoutId() {
        return R.layout.smart_link_config_layout;
    }

    @Override
    public Class<SmartLinkConfigViewModel> getModelClass() {
        return SmartLinkConfigViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Handles three message codes and always returns false; 20738 carries a loaded config bean,
     * 20741 carries a schedule, and 20747 sets the prompt voice to 1, the user_custom row of its
     * picker.
     */
    @Override
    public boolean handleMessage(Message message) {
        int what = message.what;
        if (what != 20738) {
            if (what != 20741) {
                if (what == 20747) {
                    setPromptVoice(1);
                    this.mAudioCfgLinkConfigBean.setAudioSelected(1);
                }
            } else {
                Object obj = message.obj;
                // Copies the week list and schedule map into the bean of the current type, then
                // sets alarm mode 3 in both the field and the bean, which matches the
                // custom-schedule row 2 of the arm_time picker; for an unknown type the field is
                // already 3 when it returns.
                if (obj instanceof LinkBaseConfigBean) {
                    int linkType = this.type;
                    if (linkType == LINK_TYPE_SOUND) {
                        this.mAudioCfgLinkConfigBean.setWeekList(((LinkBaseConfigBean) message.obj).getWeekList());
                        this.mAudioCfgLinkConfigBean.setmRecordSchedMap(((LinkBaseConfigBean) message.obj).getmRecordSchedMap());
                    } else if (linkType == LINK_TYPE_LIGHT) {
                        this.mLightCfgLinkConfigBean.setWeekList(((LinkBaseConfigBean) message.obj).getWeekList());
                        this.mLightCfgLinkConfigBean.setmRecordSchedMap(((LinkBaseConfigBean) message.obj).getmRecordSchedMap());
                    } else if (linkType == LINK_TYPE_GENERAL) {
                        this.mLinkageCfgLinkConfigBean.setWeekList(((LinkBaseConfigBean) message.obj).getWeekList());
                        this.mLinkageCfgLinkConfigBean.setmRecordSchedMap(((LinkBaseConfigBean) message.obj).getmRecordSchedMap());
                    }
                    setArmingTime(3);
                    if (this.type == LINK_TYPE_LIGHT) {
                        this.mLightCfgLinkConfigBean.setAlarmMode(3);
                    } else if (this.type == LINK_TYPE_SOUND) {
                        this.mAudioCfgLinkConfigBean.setAlarmMode(3);
                    } else if (this.type == LINK_TYPE_GENERAL) {
                        this.mLinkageCfgLinkConfigBean.setAlarmMode(3);
                    } else {
                        return false;
                    }
                }
            }
        } else {
            Object data = message.obj;
            // The branch is chosen by the bean's class, not by type, and the arriving bean
            // replaces the held one of its kind.
            if (data instanceof LinkageCfgLinkConfigBean) {
                LinkageCfgLinkConfigBean linkageCfgLinkConfigBean = (LinkageCfgLinkConfigBean) data;
                this.mLinkageCfgLinkConfigBean = linkageCfgLinkConfigBean;
                setArmingTime(linkageCfgLinkConfigBean.getAlarmMode());
                setPtzEnableSwitch(this.mLinkageCfgLinkConfigBean.Preset);
                setPtzNumber(this.mLinkageCfgLinkConfigBean.PresetNo + "");
                List<Integer> list = this.mLinkageCfgLinkConfigBean.alarmOutList;
                // The alarm output block is shown only for a non-empty list, and initAlarmOutput
                // also skips empty or null lists.
                if (list != null && list.size() > 0) {
                    getViewDataBinding().alarmOutput.setVisibility(View.VISIBLE);
                }
                initAlarmOutput(this.mLinkageCfgLinkConfigBean.alarmOutList);
            } else if (data instanceof LightCfgLinkConfigBean) {
                LightCfgLinkConfigBean lightCfgLinkConfigBean = (LightCfgLinkConfigBean) data;
                this.mLightCfgLinkConfigBean = lightCfgLinkConfigBean;
                // parseArray runs on the light bean before any of its values are read into the
                // fields.
                lightCfgLinkConfigBean.parseArray();
                setArmingTime(this.mLightCfgLinkConfigBean.getAlarmMode());
                setLightDuration(this.mLightCfgLinkConfigBean.getDuration() + "");
                setEnableSwitch(Integer.valueOf(this.mLightCfgLinkConfigBean.getEnable()));
            } else if (data instanceof AudioCfgLinkConfigBean) {
                AudioCfgLinkConfigBean audioCfgLinkConfigBean = (AudioCfgLinkConfigBean) data;
                this.mAudioCfgLinkConfigBean = audioCfgLinkConfigBean;
                // parseArray runs on the audio bean before its values are copied out.
                audioCfgLinkConfigBean.parseArray();
                setArmingTime(this.mAudioCfgLinkConfigBean.getAlarmMode());
                // A play count of 0 is shown as the third entry of locat_set_array through
                // setNumberNroadcasts.
                setNumberNroadcasts(this.mAudioCfgLinkConfigBean.getPlayCount() + "");
                setPromptVoice(Integer.valueOf(this.mAudioCfgLinkConfigBean.AudioSelected));
                setEnableSwitch(Integer.valueOf(this.mAudioCfgLinkConfigBean.getEnable()));
            }
        }
        return false;
    }

    @Override
    public void init() {
        // Registers under TAG; onDestroyView removes the same registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(this.title, this.mActivity.getResources().getString(R.string.light_bord_save), this);
        // The fields are created here, not at declaration, so setters, clicks and messages that
        // touch them must come after init.
        Type = new ObservableField<>(Integer.valueOf(this.type));
        Integer zero = 0;
        this.enableSwitch = new ObservableField<>(zero);
        this.ptzEnableSwitch = new ObservableField<>(-1);
        this.armingTime = new ObservableField<>(1);
        this.lightDuration = new ObservableField<>("");
        this.numberNroadcasts = new ObservableField<>("");
        this.ptzNumber = new ObservableField<>("");
        this.promptVoice = new ObservableField<>(zero);
        getViewDataBinding().setArmingTime(this.armingTime);
        getViewDataBinding().setType(this.Type);
        getViewDataBinding().setEnableSwitch(this.enableSwitch);
        getViewDataBinding().setPromptVoice(this.promptVoice);
        getViewDataBinding().setPtzNumber(this.ptzNumber);
        getViewDataBinding().setPtzEnableSwitch(this.ptzEnableSwitch);
        getViewDataBinding().setLightDuration(this.lightDuration);
        getViewDataBinding().setNumberNroadcasts(this.numberNroadcasts);
        getViewDataBinding().armTime.setOnClickListener(this);
        getViewDataBinding().audition.setOnClickListener(this);
        getViewDataBinding().lightDuration.setOnClickListener(this);
        getViewDataBinding().linkEnble.setOnClickListener(this);
        getViewDataBinding().promptVoice.setOnClickListener(this);
        getViewDataBinding().ptzNumber.setOnClickListener(this);
        getViewDataBinding().ptzEnble.setOnClickListener(this);
        getViewDataBinding().numberBroadcasts.setOnClickListener(this);
        // Requested last, so the reply in handleMessage finds every field already created and
        // bound.
        this.baseViewModel.getLinkInfo(this.info.getDeviceId(), this.smartType, this.type);
    }

    /**
     * Sizes the list at dp_36 per output and its container at that plus dp_48; for 3 outputs the
     * list is 3 × dp_36 and the container is 3 × dp_36 + dp_48. The adapter reports edits to
     * onItmeClick.
     */
    public void initAlarmOutput(List<Integer> list) {
        if (list != null && list.size() > 0) {
            ViewGroup.LayoutParams layoutParams = getViewDataBinding().rv.getLayoutParams();
            layoutParams.height = this.mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_36) * list.size();
            getViewDataBinding().rv.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams layoutParams2 = getViewDataBinding().alarmOutput.getLayoutParams();
            layoutParams2.height = this.mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_36) * list.size() + this.mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_48);
            getViewDataBinding().alarmOutput.setLayoutParams(layoutParams2);
            AlarmOutputAdapter alarmOutputAdapter = new AlarmOutputAdapter();
            alarmOutputAdapter.setData(list);
            alarmOutputAdapter.setListener(this);
            getViewDataBinding().rv.setAdapter(alarmOutputAdapter);
        }
    }

    /**
     * When a picker or other child sits in R.id.fl, back removes it without animation and is
     * consumed; otherwise false leaves back handling to the caller.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * Writes the chosen value for one alarm output into the linkage bean's list at position, and
     * returns false when no linkage bean is loaded.
     */
    @Override
    public boolean onItmeClick(Integer value, int position) {
        if (this.mLinkageCfgLinkConfigBean == null) {
            return false;
        }
        this.mLinkageCfgLinkConfigBean.alarmOutList.set(position, value);
        return true;
    }

    /**
     * notifyChange after set makes the binding refresh even when the new value equals the old one,
     * since ObservableField.set only notifies on change; the other setters follow the same
     * pattern.
     */
    public void setArmingTime(int mode) {
        this.armingTime.set(Integer.valueOf(mode));
        this.armingTime.notifyChange();
    }

    /**
     * Stores what init later reads, so it must be called before init.
     */
    public void setData(DeviceInfoBean deviceInfoBean, DeviceSetFragmentHelp.BaseType baseType, String title, int type) {
        this.title = title;
        this.info = deviceInfoBean;
        this.type = type;
        this.smartType = baseType;
    }

    public void setEnableSwitch(Integer value) {
        this.enableSwitch.set(value);
        this.enableSwitch.notifyChange();
    }

    public void setLightDuration(String value) {
        this.lightDuration.set(value);
        this.lightDuration.notifyChange();
    }

    /**
     * A count of "0" is replaced by the third entry of locat_set_array, so the display matches row
     * 0 of the picker.
     */
    public void setNumberNroadcasts(String value) {
        if (value.equals("0")) {
            value = this.mActivity.getResources().getStringArray(R.array.locat_set_array)[2];
        }
        this.numberNroadcasts.set(value);
        this.numberNroadcasts.notifyChange();
    }

    public void setPromptVoice(Integer value) {
        this.promptVoice.set(value);
        this.promptVoice.notifyChange();
    }

    public void setPtzEnableSwitch(Integer value) {
        this.ptzEnableSwitch.set(value);
        this.ptzEnableSwitch.notifyChange();
    }

    public void setPtzNumber(String value) {
        this.ptzNumber.set(value);
        this.ptzNumber.notifyChange();
    }

    /**
     * Changes only the bound Type; the int type that picks beans and the save path stays the same.
     */
    public void setType(Integer value) {
        this.Type.set(value);
        this.Type.notifyChange();
    }

    @Override
    public void typeSelectResult(int id, int position, String value) {
        if (id == R.id.prompt_voice) {
            // Row 0 (default) takes effect at once, while row 1 changes nothing here; after 500 ms
            // the audio screen opens, and the 20747 branch of handleMessage is what sets the voice
            // to 1.
            if (position == 0) {
                setPromptVoice(Integer.valueOf(position));
                this.mAudioCfgLinkConfigBean.setAudioSelected(position);
                return;
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Opens the audio screen only when checkAppPermission returns true for the
                    // storage permissions.
                    if (((MainAcitivty) SmartLinkConfigFragment.this.mActivity).checkAppPermission(true, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
                        ((MainAcitivty) SmartLinkConfigFragment.this.mActivity).creatSmartLinkAudioFragment(SmartLinkConfigFragment.this.info, SmartLinkConfigFragment.this.smartType);
                    }
                }
            }, 500L);
        } else if (id == R.id.light_duration) {
            // Shows the row text but stores the row plus one, so row 14 shows "15" and stores 15.
            setLightDuration(value);
            this.mLightCfgLinkConfigBean.setDuration(position + 1);
        } else if (id == R.id.number_broadcasts) {
            // The row is stored directly as the play count, so row 0 stores 0 and shows the
            // locat_set_array label.
            setNumberNroadcasts(value);
            this.mAudioCfgLinkConfigBean.setPlayCount(position);
        } else if (id != R.id.ptz_number) {
            if (id != R.id.arm_time) {
                return;
            }
            // Row 2 leaves the alarm mode unchanged and opens the weekly schedule editor after 200
            // ms with the current bean's week list and map; the mode becomes 3 only when
            // handleMessage receives the schedule. Types other than light and sound use the
            // linkage bean.
            if (position == 2) {
                // custom schedule: open the weekly time list
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (SmartLinkConfigFragment.this.type == LINK_TYPE_LIGHT) {
                            ((MainAcitivty) SmartLinkConfigFragment.this.mActivity).creatSmartLinkTimeWeekListFragment(SmartLinkConfigFragment.this.mLightCfgLinkConfigBean.getWeekList(), SmartLinkConfigFragment.this.mLightCfgLinkConfigBean.getmRecordSchedMap());
                        } else if (SmartLinkConfigFragment.this.type == LINK_TYPE_SOUND) {
                            ((MainAcitivty) SmartLinkConfigFragment.this.mActivity).creatSmartLinkTimeWeekListFragment(SmartLinkConfigFragment.this.mAudioCfgLinkConfigBean.getWeekList(), SmartLinkConfigFragment.this.mAudioCfgLinkConfigBean.getmRecordSchedMap());
                        } else {
                            ((MainAcitivty) SmartLinkConfigFragment.this.mActivity).creatSmartLinkTimeWeekListFragment(SmartLinkConfigFragment.this.mLinkageCfgLinkConfigBean.getWeekList(), SmartLinkConfigFragment.this.mLinkageCfgLinkConfigBean.getmRecordSchedMap());
                        }
                    }
                }, 200L);
            } else {
                // Rows 0 and 1 become alarm modes 1 and 2 in both the field and the bean of the
                // current type.
                setArmingTime(position + 1);
                if (this.type == LINK_TYPE_LIGHT) {
                    this.mLightCfgLinkConfigBean.setAlarmMode(position + 1);
                } else if (this.type == LINK_TYPE_SOUND) {
                    this.mAudioCfgLinkConfigBean.setAlarmMode(position + 1);
                } else if (this.type == LINK_TYPE_GENERAL) {
                    this.mLinkageCfgLinkConfigBean.setAlarmMode(position + 1);
                }
            }
        } else {
            // The preset number equals the row, from 0 to 7.
            setPtzNumber(value);
            this.mLinkageCfgLinkConfigBean.setPresetNo(position);
        }
    }
}
