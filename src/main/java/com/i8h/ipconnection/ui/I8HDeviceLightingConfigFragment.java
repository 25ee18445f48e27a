/*
 * Shows a live sub-stream preview of a camera or recorder channel and lets the user read and
 * change its light settings: day/night mode, lamp type, lamp switch mode, brightness and on/off
 * times. init registers the fragment on the LiveDataBus under TAG, binds the observable fields to
 * the layout and asks the view model for the light info. The result comes back through
 * handleMessage, which then fetches either the Wi-Fi style or the standard light config and copies
 * it into the bound fields. Picker dialogs and the time dialog write into those same fields. The
 * confirm button builds a JSON request from them. setDeviceInfo must be called before init, since
 * init reads mDeviceInfo.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.i8h.ipconnection.ViewModel.I8HDeviceLightingConfigViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.view.I8HSimpleVideoPlayHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.LightConfigResultBean;
import com.galrafen.yun.bean.WifiLightConfigResultBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.I8hDeviceLightingConfigLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.dialog.RetrieveDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.ui.dialog.TimeSelectDialogFragment;
import com.galrafen.yun.ui.fragment2.BaseViewModelFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class I8HDeviceLightingConfigFragment extends BaseViewModelFragment<I8HDeviceLightingConfigViewModel, I8hDeviceLightingConfigLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, StandardTypeSelectFragment.SelectResult, RetrieveDialogFragment.RetrieveData {

    public final static String TAG = "I8HDeviceLightingConfigFragment";
    /**
     * Device classes chosen in setDeviceInfo and pushed to the layout through mType; the Wi-Fi
     * variants change which lamp switch options are offered.
     */
    public final static int TYPE_WIFI = 0;
    public final static int TYPE_IPC = 1;
    public final static int TYPE_NVR = 2;
    public final static int TYPE_NVR_WIFI = 3;
    /**
     * Tags passed to StandardTypeSelectFragment so typeSelectResult knows which picker a selection
     * came from.
     */
    public final static int TYPE_FROM_DAY_LIGHT = 0;
    public final static int TYPE_FROM_MODEL = 1;
    public final static int TYPE_FROM_SWITCH = 2;
    private final static String TIME_SELECT = "TimeSelectDialogFragment";
    /**
     * Each observable field below is bound into the layout in initView, so the setters further
     * down update the screen directly; the confirm button reads the request values from the same
     * fields.
     */
    private ObservableField<Integer> speed = new ObservableField<>(0);
    private ObservableField<Integer> mType = new ObservableField<>(0);
    private ObservableField<Integer> mLightType = new ObservableField<>(0);
    private ObservableField<Integer> luminance = new ObservableField<>(0);
    private ObservableField<Integer> daylight = new ObservableField<>(0);
    private ObservableField<String> modle = new ObservableField<>("");
    private ObservableField<Integer> mSwitch = new ObservableField<>(0);
    /**
     * Times are held as seconds since midnight: setChioseTime writes hour*3600 + min*60, and the
     * values are sent unchanged as LightOnTime/LightOffTime or DayStart/DayEnd.
     */
    private ObservableField<Integer> startTime = new ObservableField<>(0);
    private ObservableField<Integer> endTime = new ObservableField<>(0);
    private ObservableField<Integer> startDayTime = new ObservableField<>(0);
    private ObservableField<Integer> endDayTime = new ObservableField<>(0);
    /**
     * Mode codes reported by the device ("Ir", "Warm", "White", "Ir_Warm", "Ir_White");
     * SupportLightsListShow holds the localized labels built from them for the lamp type picker.
     */
    private List<String> SupportLightsList = new ArrayList<>();
    private List<String> SupportLightsListShow = new ArrayList<>();
    /**
     * Value read from the first response in handleMessage; setLightInfo uses the Wi-Fi request
     * only when it equals 1.
     */
    private int lightConfigType = 0;
    private LightConfigResultBean lightConfigResultBean;
    private WifiLightConfigResultBean wifiLightConfigResultBean;
    private StandardTypeSelectFragment standardTypeSelectFragment;

    /**
     * Records which dual-light code the device listed, 0 for "Ir_Warm" and 1 for "Ir_White", so
     * the single shared "dual light" label can be mapped back to the right code in
     * typeSelectResult.
     */
    private int flag;
    private I8HDeviceInfo mDeviceInfo;
    private int type = TYPE_IPC;
    private I8HSimpleVideoPlayHelper videoPlayHelper;

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_device_lighting_config_layout;
    }

    @Override
    public Class<I8HDeviceLightingConfigViewModel> getModelClass() {
        return I8HDeviceLightingConfigViewModel.class;
    }

    @Override
    public final void init() {
        // Registering before the request is sent lets the bus deliver the reply to handleMessage.
        LiveDataBusController.getInstance().addRegister(TAG, this,null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.lighting_configuration),this);
        initPlay();
        initView();
        // Starts the read chain: its reply sets lightConfigType in handleMessage, which then
        // requests the matching full config.
        baseViewModel.getLightInfo(mDeviceInfo);
    }

    private void initPlay() {
        // Reuses the helper if one exists; onDestroyView nulls it, so a recreated view builds a
        // fresh one.
        if (videoPlayHelper == null) {
            videoPlayHelper = new I8HSimpleVideoPlayHelper(SeeApplication.getMyApplication());
        }

        videoPlayHelper.setDeviceInfoBean(mDeviceInfo);
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        // The sub stream is used for this small preview.
        videoPlayHelper.setStreamType(I8HSimpleVideoPlayHelper.StreamType.SUB_STREAM);
        videoPlayHelper.startVideo();
    }
    private void initView() {
        // Clears the four time fields to midnight before binding, so the time buttons show 0 until
        // a config arrives.
        setStartTime(0);
        setStartDayTime(0);
        setEndTime(0);
        setEndDayTime(0);
        getViewDataBinding().setLightConfigType(mLightType);
        getViewDataBinding().setType(mType);
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().setLuminance(luminance);
        getViewDataBinding().setDaylight(daylight);
        getViewDataBinding().setModle(modle);
        getViewDataBinding().setLightswitch(mSwitch);
        getViewDataBinding().setEndTime(endTime);
        getViewDataBinding().setStarttime(startTime);
        getViewDataBinding().setEnddayTime(endDayTime);
        getViewDataBinding().setStartdaytime(startDayTime);
        getViewDataBinding().tv.setOnClickListener(this);
        getViewDataBinding().im.setOnClickListener(this);
        getViewDataBinding().lightModelTv.setOnClickListener(this);
        getViewDataBinding().lightModelIm.setOnClickListener(this);
        getViewDataBinding().lightOpenIm.setOnClickListener(this);
        getViewDataBinding().lightOpenTv.setOnClickListener(this);
        getViewDataBinding().sure.setOnClickListener(this);
        getViewDataBinding().stop1.setOnClickListener(this);
        getViewDataBinding().start1.setOnClickListener(this);
        getViewDataBinding().stop2.setOnClickListener(this);
        getViewDataBinding().start2.setOnClickListener(this);
        getViewDataBinding().seekbarLightLuminance.setOnClickListener(this);
        getViewDataBinding().lightLuminance.setOnClickListener(this);
        // Every progress change is written into luminance, whether or not the user caused it. The
        // seek bar is therefore the only way brightness changes on screen after the config loads.
        getViewDataBinding().seekbarLightLuminance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setLuminance(progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Derives the device class from the channel number and the Xhr flag. Channel -1 means a
     * standalone device: IPC gives TYPE_IPC, or TYPE_WIFI when Xhr; any other device type gives
     * -1. A real channel gives TYPE_NVR, or TYPE_NVR_WIFI when Xhr. deviceInfo must not be null.
     */
    public void setDeviceInfo(I8HDeviceInfo deviceInfo) {
        this.mDeviceInfo = deviceInfo;
        if (mDeviceInfo.getChannelNO() == -1) {
            if (mDeviceInfo.getDeviceType() != I8HDeviceInfo.I8HDeviceType.IPC) {
                type = -1;
            } else {
                if (!mDeviceInfo.isXhr()) {
                    type = TYPE_IPC;
                } else {
                    type = TYPE_WIFI;
                }
            }
        } else {
            if (mDeviceInfo.isXhr()) {
                type = TYPE_NVR_WIFI;
            } else {

                type = TYPE_NVR;
            }
        }
        setType(type);
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        // Every control except back is blocked until a config has been parsed. That state is set
        // true when a read result arrives in handleMessage, and false by initLightConfig when the
        // standard config reports an empty light type.
        if (view.getId() != R.id.back){
            if (!isClickRepson()) {
                AliyunRequestHelper.showToast(mActivity, R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), mActivity);
                return;
            }
        }
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.im:
            case R.id.tv:
                creatDayLightFragment();
                break;
            case R.id.light_model_im:
            case R.id.light_model_tv:
                creatLightModelFragment();
                break;
            case R.id.light_open_im:
            case R.id.light_open_tv:
                creatLightSwitchFragment();
                break;

            case R.id.sure:
                //Confirm settings
                setLightInfo();
                break;
            // The four time buttons each open the time dialog preset to their own field. The
            // button id is passed along as fromType, so setChioseTime knows which field to update.
            case R.id.start1:
            case R.id.start2:
            case R.id.stop1:
            case R.id.stop2:
                int time = 0;
                if (view.getId() == R.id.start1) {
                    time = startTime.get();
                } else if (view.getId() == R.id.start2) {
                    time = startDayTime.get();
                } else if (view.getId() == R.id.stop1) {
                    time = endTime.get();
                } else if (view.getId() == R.id.stop2) {
                    time = endDayTime.get();
                }
                //Start and end times
                showTimeChoiceFragment(view.getId(), TimeZoneUtil.secToTime2(time));
                break;
        }

    }

    /**
     * Chooses the request format from lightConfigType and refuses with a data-error toast if the
     * matching config was never received. Values are taken from the bound fields, not from the
     * received bean, so unchanged fields are sent back as read.
     */
    private void setLightInfo() {
        if (lightConfigType == 1) {
            if (wifiLightConfigResultBean != null) {
                // Wi-Fi path: the five values are wrapped in a Gson JsonObject and sent as a JSON
                // string.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("Mode", modle.get());
                jsonObject.addProperty("Control", mSwitch.get());
                jsonObject.addProperty("Brightness", luminance.get());
                jsonObject.addProperty("LightOnTime", startTime.get());
                jsonObject.addProperty("LightOffTime", endTime.get());
                baseViewModel.setWifiLightConfig(mDeviceInfo, new Gson().toJson(jsonObject));
            } else {
                AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
            }

        } else {
            if (lightConfigResultBean != null) {
                // Standard path: the day/night block is rebuilt from the user's mode and day
                // start/end. Only the thresholds and delay come from the received config.
                LightConfigResultBean.DayNightMode dayNightMode = new LightConfigResultBean.DayNightMode();
                dayNightMode.setDayNightMode(daylight.get());
                dayNightMode.setDayStart(startDayTime.get());
                dayNightMode.setDayEnd(endDayTime.get());
                // The received thresholds are reused only if both lie in 0..255 and day-to-night
                // is not above night-to-day. For example, a report of 30 and 25 fails the check,
                // so the defaults below are sent instead.
                if (lightConfigResultBean != null && lightConfigResultBean.getDayNightMode() != null
                        && lightConfigResultBean.getDayNightMode().getDayToNightThreshold() <= lightConfigResultBean.getDayNightMode().getNightToDayThreshold()
                        && lightConfigResultBean.getDayNightMode().getDayToNightThreshold() >= 0 && lightConfigResultBean.getDayNightMode().getDayToNightThreshold() <= 255
                        && lightConfigResultBean.getDayNightMode().getNightToDayThreshold() >= 0 && lightConfigResultBean.getDayNightMode().getNightToDayThreshold() <= 255) {
                    dayNightMode.setDayToNightThreshold(lightConfigResultBean.getDayNightMode().getDayToNightThreshold());
                    dayNightMode.setNightToDayThreshold(lightConfigResultBean.getDayNightMode().getNightToDayThreshold());
                    dayNightMode.setDelay(lightConfigResultBean.getDayNightMode().getDelay());
                } else {
                    // Defaults when the device reports no usable thresholds
                    dayNightMode.setDayToNightThreshold(20);
                    dayNightMode.setNightToDayThreshold(21);
                    dayNightMode.setDelay(2);
                }

                int light = luminance.get();
                // Brightness outside 0..100 aborts the whole request with a toast, so nothing is
                // sent.
                if (light < 0 || light > 100) {
                    AliyunRequestHelper.showToast(mActivity, R.string.light_cofig_Out_of_range, ToastUtils.getToastUtils(), mActivity);
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("LightType", modle.get());
                    jsonObject.put("IcrLightMode", mSwitch.get());
                    jsonObject.put("IcrLightAue", light);
                    // The Gson output is re-parsed into an org.json object so DayNightMode nests
                    // as an object rather than as an escaped string.
                    jsonObject.put("DayNightMode", new JSONObject(new Gson().toJson(dayNightMode)));

                    baseViewModel.setLightConfig(mDeviceInfo, jsonObject);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
            }
        }
    }

    /**
     * The list position is the numeric switch value. The current mSwitch preselects the item, and
     * typeSelectResult stores the chosen index straight back into mSwitch. Wi-Fi devices get five
     * options and others three, so the same number means different modes per device class.
     */
    private void creatLightSwitchFragment() {
        ArrayList<String> typeList = new ArrayList<>();
        if (type == TYPE_WIFI || type == TYPE_NVR_WIFI) {
            typeList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.normally_closed));
            typeList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.normally_open));
            typeList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_automatic));
            typeList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.timing));
            typeList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_external_trigger));
        } else {
            typeList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_close));
            typeList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_Manual));
            typeList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_automatic));
        }
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment = new StandardTypeSelectFragment())) {
            standardTypeSelectFragment.initData(TYPE_FROM_SWITCH, mActivity.getResources().getString(R.string.light_switch)
                    , mActivity.getResources().getString(R.string.please_select_light_switch), typeList, mSwitch.get(), this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * As with the switch picker, the chosen index becomes daylight and is sent as the DayNightMode
     * value, so the order of these five labels must match what the device expects.
     */
    private void creatDayLightFragment() {
        ArrayList<String> typeList = new ArrayList<>();

        typeList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_external_trigger));
        typeList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_automatic));
        typeList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_colours));
        typeList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_black_white));
        typeList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.timing));
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment = new StandardTypeSelectFragment())) {
            standardTypeSelectFragment.initData(TYPE_FROM_DAY_LIGHT, mActivity.getResources().getString(R.string.light_day_night_type)
                    , mActivity.getResources().getString(R.string.please_select_day_night_switching_mode), typeList, daylight.get(), this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }


    private void creatLightModelFragment() {
        // With no supported lamp modes known, for example before a config arrives or when the
        // device lists none, the picker is replaced by a "cannot set" toast.
        if (SupportLightsListShow != null && SupportLightsListShow.size() > 0) {

            ArrayList<String> listStr = new ArrayList<>();
            listStr.addAll(SupportLightsListShow);
            if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment = new StandardTypeSelectFragment())) {
                // Preselects the last position in SupportLightsList whose code equals the current
                // mode, or -1 if none matches. This position is used against the label list, so
                // the two line up only while every reported code is one of the five mapped in
                // initLightConfig.
                int chlist = -1;
                for (int i = 0; i < SupportLightsList.size(); i++) {
                    if (modle.get().equals(SupportLightsList.get(i))) {
                        chlist = i;
                    }
                }
                standardTypeSelectFragment.initData(TYPE_FROM_MODEL, mActivity.getResources().getString(R.string.light_bord_type)
                        , mActivity.getResources().getString(R.string.please_select_light_mode), listStr, chlist, this);
                addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
            }
        } else {
            AliyunRequestHelper.showToast(mActivity, R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), mActivity);
        }
    }

    /**
     * Closes a picker or time dialog hosted in R.id.fl and consumes the back press. It returns
     * false only when nothing is open there, leaving the back press to the host.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof StandardTypeSelectFragment) {
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            } else if (fragment instanceof TimeSelectDialogFragment) {
                removeNoAnimFragment(TIME_SELECT);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregisters first so no bus message reaches this fragment after its view is gone, then
        // stops and releases the player.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        videoPlayHelper.stopVideo(true);
        videoPlayHelper.release();
        videoPlayHelper = null;
        super.onDestroyView();

    }

    @Override
    public boolean handleMessage(Message msg) {


        switch (msg.what) {
            // Reply to getLightInfo. On success, a result of 0 asks for the standard config and
            // any other value asks for the Wi-Fi config. On failure it falls back to the standard
            // config request.
            case 20799:

                if (msg.arg1 == 0) {
                    I8HSettingsRequestBean settingsRequestBean = (I8HSettingsRequestBean) msg.obj;
                    // Unboxing assumes the result data is a non-null Integer.
                    lightConfigType = (Integer) settingsRequestBean.getResultData();
                    if (lightConfigType != 0) {
                        getWifiLightConfig();
                    } else {
                        baseViewModel.getLightConfig(mDeviceInfo);
                    }
                } else {
                    baseViewModel.getLightConfig(mDeviceInfo);
                }
                break;
            // Branch that receives the standard config. It first sends a bus message with what
            // 65593 to the "IpConnectionActivity" registration, then stores the bean, unlocks the
            // controls and fills the fields. On failure it offers a retry dialog.
            case 20800:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, 20799, 0));
                if (msg.arg1 == 0) {
                    I8HSettingsRequestBean settingsRequestBean = (I8HSettingsRequestBean) msg.obj;
                    lightConfigResultBean = (LightConfigResultBean) settingsRequestBean.getResultData();
                    setClickRepson(true);
                    initLightConfig(lightConfigResultBean);
                    return false;
                } else {
                    AppHelper.showToast(R.string.failed_get_light_configuration_information, ToastUtils.getToastUtils(), AApplication.getInstance());
                    creatRetrieveDataDialogFragment();
                }

                break;
            // Same flow as the standard config branch above, for the Wi-Fi config bean.
            case 20801:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, 20799, 0));
                if (msg.arg1 == 0) {
                    I8HSettingsRequestBean settingsRequestBean = (I8HSettingsRequestBean) msg.obj;
                    wifiLightConfigResultBean = (WifiLightConfigResultBean) settingsRequestBean.getResultData();
                    setClickRepson(true);
                    initLightConfig(wifiLightConfigResultBean);
                    return false;
                } else {
                    AppHelper.showToast(R.string.failed_get_light_configuration_information, ToastUtils.getToastUtils(), AApplication.getInstance());
                    creatRetrieveDataDialogFragment();
                }
                break;
            // Replies to the two set requests only toast success or failure. The fields are not
            // reloaded from the device afterwards.
            case 20802:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AppHelper.showToast(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    AppHelper.showToast(R.string.set_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                break;
            case 20803:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AppHelper.showToast(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    AppHelper.showToast(R.string.set_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                break;

            default:
                break;
        }
        return false;
    }

    /**
     * Shown when a config read fails. The user's answer comes back through retrieveData.
     */
    private void creatRetrieveDataDialogFragment() {
        RetrieveDialogFragment retrieveDialogFragment = RetrieveDialogFragment.getInstence(mActivity.getResources().getString(R.string.failed_obtain_module_information), this);
        retrieveDialogFragment.show(getChildFragmentManager(), "RetrieveDialogFragment");
    }

    @Override
    public void retrieveData(boolean retrieve) {
        if (retrieve) {
            baseViewModel.getLightInfo(mDeviceInfo);
        } else {
            mActivity.onBackPressed();
        }
    }

    private void getWifiLightConfig() {
        baseViewModel.getWifiLightConfig(mDeviceInfo);
    }

    private void getLightConfig() {
        if (baseViewModel != null) {
            baseViewModel.getLightConfig(mDeviceInfo);
        }
    }

    /**
     * Every setter calls notifyChange after set because ObservableField.set does not notify when
     * the stored reference is unchanged; this forces bound views to refresh even for the same
     * value.
     */
    public void setSpeed(Integer value) {
        speed.set(value);
        speed.notifyChange();
    }

    public void setType(Integer value) {
        mType.set(value);
        mType.notifyChange();
    }

    public void setLightType(Integer value) {
        mLightType.set(value);
        mLightType.notifyChange();
    }

    public void setLuminance(Integer value) {
        luminance.set(value);
        luminance.notifyChange();
    }

    public void setDaylight(Integer value) {
        daylight.set(value);
        daylight.notifyChange();
    }

    public void setModle(String value) {
        modle.set(value);
        modle.notifyChange();
    }

    public void setSwitch(Integer value) {
        mSwitch.set(value);
        mSwitch.notifyChange();
    }

    public void setStartTime(Integer value) {
        startTime.set(value);
        startTime.notifyChange();
    }

    public void setEndTime(Integer value) {
        endTime.set(value);
        endTime.notifyChange();
    }

    public void setStartDayTime(Integer value) {
        startDayTime.set(value);
        startDayTime.notifyChange();
    }

    public void setEndDayTime(Integer value) {
        endDayTime.set(value);
        endDayTime.notifyChange();
    }

    @Override
    public void typeSelectResult(int fromType, int select, String result) {
        switch (fromType) {
            case TYPE_FROM_SWITCH:
                setSwitch(select);
                break;
            case TYPE_FROM_MODEL:
                // This local shadows the device-class field of the same name.
                String type = "";
                if (AliyunRequestHelper.isStatusMatching(mActivity, R.string.light_cofig_InfraredMode, result)) {
                    type = "Ir";
                } else if (AliyunRequestHelper.isStatusMatching(mActivity, R.string.light_cofig_WarmLightMode, result)) {
                    type = "Warm";
                } else if (AliyunRequestHelper.isStatusMatching(mActivity, R.string.light_cofig_WhiteLightMode, result)) {
                    type = "White";
                } else if (AliyunRequestHelper.isStatusMatching(mActivity, R.string.light_cofig_Dual_Light_mode, result) && flag == 0) {
                    type = "Ir_Warm";
                } else if (AliyunRequestHelper.isStatusMatching(mActivity, R.string.light_cofig_Dual_Light_mode, result) && flag == 1) {
                    type = "Ir_White";
                } else {
                    return;
                }
                setModle(type);
                break;
            case TYPE_FROM_DAY_LIGHT:
                setDaylight(select);
                break;
        }
    }

    /**
     * Fills the fields from a Wi-Fi config only when it reports a mode. With an empty mode the
     * fields keep their previous values and the controls stay unlocked. A null support list
     * becomes empty, which later makes the lamp type picker refuse to open.
     */
    private void initLightConfig(WifiLightConfigResultBean resultBean) {
        SupportLightsList = resultBean.getModeSupportList() == null ? new ArrayList<>() : resultBean.getModeSupportList();
        if (!TextUtils.isEmpty(resultBean.getMode())) {
            setSwitch(resultBean.getControl());
            setLuminance(resultBean.getBrightness());
            setModle(resultBean.getMode());
            setStartTime(resultBean.getLightOnTime());
            setEndTime(resultBean.getLightOffTime());
            SupportLightsListShow.clear();
            if (SupportLightsList.size() > 0) {
                // Codes other than the five known ones add no label. If both dual codes appear,
                // the later one decides flag.
                for (int i = 0; i < SupportLightsList.size(); i++) {
                    if (SupportLightsList.get(i).equals("Ir")) {
                        AliyunRequestHelper.addString(mActivity, R.string.light_cofig_InfraredMode, SupportLightsListShow);
                    } else if (SupportLightsList.get(i).equals("Warm")) {
                        AliyunRequestHelper.addString(mActivity, R.string.light_cofig_WarmLightMode, SupportLightsListShow);
                    } else if (SupportLightsList.get(i).equals("White")) {
                        AliyunRequestHelper.addString(mActivity, R.string.light_cofig_WhiteLightMode, SupportLightsListShow);
                    } else if (SupportLightsList.get(i).equals("Ir_Warm")) {
                        AliyunRequestHelper.addString(mActivity, R.string.light_cofig_Dual_Light_mode, SupportLightsListShow);
                        flag = 0;
                    } else if (SupportLightsList.get(i).equals("Ir_White")) {
                        AliyunRequestHelper.addString(mActivity, R.string.light_cofig_Dual_Light_mode, SupportLightsListShow);
                        flag = 1;
                    }
                }
            }
        }
    }

    /**
     * Standard config counterpart to the Wi-Fi version above. It also copies the day/night mode
     * and the day start/end times, and locks the controls when the light type is empty. When the
     * light type is present it assumes getDayNightMode() is not null.
     */
    private void initLightConfig(LightConfigResultBean resultBean) {
        SupportLightsList = resultBean.getSupportLights() == null ? new ArrayList<>() : resultBean.getSupportLights();
        if (!TextUtils.isEmpty(resultBean.getLightType())) {
            setDaylight(resultBean.getDayNightMode().getDayNightMode());
            setSwitch(resultBean.getIcrLightMode());
            setLuminance(resultBean.getIcrLightAue());
            setModle(resultBean.getLightType());
            setStartDayTime(resultBean.getDayNightMode().getDayStart());
            setEndDayTime(resultBean.getDayNightMode().getDayEnd());
            SupportLightsListShow.clear();
            for (int i = 0; i < SupportLightsList.size(); i++) {
                if (SupportLightsList.get(i).equals("Ir")) {
                    AliyunRequestHelper.addString(mActivity, R.string.light_cofig_InfraredMode, SupportLightsListShow);
                } else if (SupportLightsList.get(i).equals("Warm")) {
                    AliyunRequestHelper.addString(mActivity, R.string.light_cofig_WarmLightMode, SupportLightsListShow);
                } else if (SupportLightsList.get(i).equals("White")) {
                    AliyunRequestHelper.addString(mActivity, R.string.light_cofig_WhiteLightMode, SupportLightsListShow);
                } else if (SupportLightsList.get(i).equals("Ir_Warm")) {
                    AliyunRequestHelper.addString(mActivity, R.string.light_cofig_Dual_Light_mode, SupportLightsListShow);
                    flag = 0;
                } else if (SupportLightsList.get(i).equals("Ir_White")) {
                    AliyunRequestHelper.addString(mActivity, R.string.light_cofig_Dual_Light_mode, SupportLightsListShow);
                    flag = 1;
                }
            }
        } else {
            setClickRepson(false);

        }
    }

    /**
     * Expects a time string whose first two colon-separated fields are integers. For example,
     * "08:30" presets the dialog to hour 8, minute 30. The button id passed as fromType returns
     * later in setChioseTime.
     */
    private void showTimeChoiceFragment(int fromType, String time) {
        TimeSelectDialogFragment timeSelectDialogFragment = new TimeSelectDialogFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(timeSelectDialogFragment)) {
            String[] times = time.split(":");
            timeSelectDialogFragment.setHourMinute(Integer.parseInt(times[0]), Integer.parseInt(times[1]));
            timeSelectDialogFragment.setFromType(fromType);
            addNoAnimFragment(timeSelectDialogFragment, R.id.fl, TIME_SELECT);
        }
    }

    /**
     * Converts the dialog result back to seconds since midnight and stores it in the field tied to
     * the button id. For example, hour 8 and minute 30 give 8*3600 + 30*60 = 30600. An unknown id
     * is ignored.
     */
    public void setChioseTime(int fromtype, int hour, int min) {
        if (fromtype == R.id.start1) {
            setStartTime(hour * 3600 + min * 60);
        } else if (fromtype == R.id.stop1) {
            setEndTime(hour * 3600 + min * 60);
        } else if (fromtype == R.id.start2) {
            setStartDayTime(hour * 3600 + min * 60);
        } else if (fromtype == R.id.stop2) {
            setEndDayTime(hour * 3600 + min * 60);
        }
    }

}
