/*
 * Shows a live video preview of a camera next to an editable lighting configuration, and writes
 * edits back to the device. setDeviceInfoBean sorts the device into one of five kinds. init and
 * retrieveData use that kind and the device's light type to choose one of four read requests.
 * Replies reach handleMessage, which caches the result bean, enables editing and copies its values
 * into ObservableFields bound to the layout. Pickers and the time dialog report back through
 * typeSelectResult and setChioseTime, and setLightInfo sends the fields through the branch
 * matching the read. setDeviceInfoBean must run before init, and a 2-second handler loop refreshes
 * the traffic figure until onDestroyView.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunDevicePropertyBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.LightConfigResultBean;
import com.galrafen.yun.bean.TransControlV2Bean;
import com.galrafen.yun.bean.TransControlV2DataBean;
import com.galrafen.yun.bean.WifiLightConfigResultBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.DeviceLightBoardConfigLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.RetrieveDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.ui.dialog.TimeSelectDialogFragment;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.PlayView.VideoPlayHelper;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.DeviceLightBoardConfigViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback for the picker (typeSelectResult) and the retry dialog (retrieveData), and
 * registers with LiveDataBusController under TAG in init; read replies and loading-dialog requests
 * are handled in handleMessage.
 */
public class DeviceLightBoardConfigFragment extends BaseViewModelFragment<DeviceLightBoardConfigViewModel, DeviceLightBoardConfigLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, StandardTypeSelectFragment.SelectResult, RetrieveDialogFragment.RetrieveData {

    public static final String TAG = "LightingConfigFragment";

    /**
     * Picker origin codes passed to StandardTypeSelectFragment.initData and returned as fromType
     * in typeSelectResult, which uses them to decide which field the chosen index updates.
     */
    public static final int TYPE_FROM_DAY_LIGHT = 0;

    public static final int TYPE_FROM_MODEL = 1;

    public static final int TYPE_FROM_SWITCH = 2;

    /**
     * Video traffic shown in the layout, refreshed every 2 seconds by handler; it is 0 whenever
     * the player is not in PREPARE_PLAY.
     */
    private ObservableField<Integer> speed = new ObservableField<>(0);
    /**
     * Mirror of type for data binding, updated only through setmType from setDeviceInfoBean.
     */
    private ObservableField<Integer> mType = new ObservableField<>(0);
    //灯光亮度
    private ObservableField<Integer> luminance = new ObservableField<>(0);
    //昼夜转换状态
    private ObservableField<Integer> daylight = new ObservableField<>(0);
    //灯光模式
    private ObservableField<String> modle = new ObservableField<>("");
    //灯光拨动开关
    private ObservableField<Integer> mSwitch = new ObservableField<>(0);
    //开启时间
    private ObservableField<Integer> startTime = new ObservableField<>(0);
    //关闭时间
    private ObservableField<Integer> endTime = new ObservableField<>(0);
    //彩色转黑白开始时间
    private ObservableField<Integer> startDayTime = new ObservableField<>(0);
    //黑白转彩色开始时间
    private ObservableField<Integer> endDayTime = new ObservableField<>(0);

    /**
     * Device kinds assigned by setDeviceInfoBean; together with the device property light type
     * they select the read and write protocol in init, retrieveData, setLightInfo and
     * creatLightSwitchFragment.
     */
    public final static int TYPE_IPC = 1;
    public final static int TYPE_NVR = 2;
    public final static int TYPE_NVR_WIFI_NEW_AGREEMENT = 3;
    public final static int TYPE_WIFI = 0;
    public final static int TYPE_GUN_BALL = 4;
    //设备类型 WIFI设备 0   IPC设备 1   NVR设备 2   NVR新协议设备 3   枪球 4
    private int type = TYPE_IPC;

    private DeviceInfoBean mDeviceInfoBean;

    /**
     * Last successful legacy read from handleMessage; setLightInfo requires it and reuses its
     * day/night thresholds when they are in range.
     */
    private LightConfigResultBean lightConfigResultBean;

    /**
     * Last successful read for the gun-ball, WIFI-light and NVR new-protocol paths; the gun-ball
     * write updates and resends this object, while the other two writes only require it to be
     * non-null.
     */
    private WifiLightConfigResultBean wifiLightConfigResultBean;

    //支持配置的灯光模式，由接口设备返回
    private List<String> SupportLightsList = new ArrayList<>();

    //双光模式：0 Ir_Warm  1 Ir_White
    private int flag;

    //接口返回的支持灯光模式英文字段  转换成文案
    private List<String> SupportLightsListShow = new ArrayList<>();

    /**
     * Most recently created picker; each creat...Fragment method replaces it with a new instance.
     */
    private StandardTypeSelectFragment standardTypeSelectFragment;

    /**
     * Created in initPlay from init, polled by handler, and stopped and released in onDestroyView.
     */
    private VideoPlayHelper videoPlayHelper;

    @Override
    public int getLayoutId() {
        return R.layout.device_light_board_config_layout;
    }

    @Override
    public Class<DeviceLightBoardConfigViewModel> getModelClass() {
        return DeviceLightBoardConfigViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Cases 20568, 20632 and 20850 share one body: on arg1 0 the obj is cast to
     * WifiLightConfigResultBean, cached, editing is enabled and the fields are filled, and any
     * other arg1 opens the retry dialog. 20568 and 20632 are the codes handed to
     * getWifiLightConfig and getNvrWifiLightConfig. 65641 does the same with
     * LightConfigResultBean, and 65592/65593 show or cancel the activity's loading dialog keyed by
     * arg1. Every message returns false.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 20568:
            case 20632:

            case 20850:
                if (message.arg1 == 0) {
                    wifiLightConfigResultBean = (WifiLightConfigResultBean) message.obj;
                    // Editing stays enabled even if the reply's mode is empty, because the WIFI
                    // overload of initLightConfig never switches it off.
                    setClickRepson(true);
                    initLightConfig(wifiLightConfigResultBean);
                } else {
                    creatRetrieveDataDialogFragment();
                }
                break;
            case 65641:
                if (message.arg1 == 0) {
                    lightConfigResultBean = (LightConfigResultBean) message.obj;
                    // The legacy initLightConfig may switch editing off again right after this
                    // when the reply carries no light type.
                    setClickRepson(true);
                    initLightConfig(lightConfigResultBean);
                } else {
                    creatRetrieveDataDialogFragment();
                }
                break;
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), message.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(message.arg1);
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        // Every click except back is refused with a toast until a read has succeeded and
        // handleMessage has called setClickRepson(true).
        if (v.getId() != R.id.back && !isClickRepson()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                //退出（关闭）
                mActivity.onBackPressed();
                break;
            case R.id.tv:
            case R.id.im://昼夜转化
                creatDayLightFragment();
                break;
            case R.id.light_model_im:
            case R.id.light_model_tv://灯板灯光模式
                creatLightModelFragment();
                break;
            case R.id.light_open_im:
            case R.id.light_open_tv://灯光开关
                creatLightSwitchFragment();
                break;
            case R.id.sure://确定
                setLightInfo();
                break;
            case R.id.start1://开启时间
                // The stored value is seconds from midnight. It is turned into a time string for
                // the picker, and the clicked view id goes with it so setChioseTime knows which
                // field to update.
                showTimeChoiceFragment(v.getId(), TimeZoneUtil.secToTime2(startTime.get()));
                break;
            case R.id.stop1://关闭时间
                showTimeChoiceFragment(v.getId(), TimeZoneUtil.secToTime2(endTime.get()));
                break;
            case R.id.start2://彩色转黑白开始时间
                showTimeChoiceFragment(v.getId(), TimeZoneUtil.secToTime2(startDayTime.get()));
                break;
            case R.id.stop2://黑白转彩色开始时间
                showTimeChoiceFragment(v.getId(), TimeZoneUtil.secToTime2(endDayTime.get()));
                break;
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void init() {
        // Registered under TAG; onDestroyView removes the same registration.
        LiveDataBusController.getInstance().addRegister( TAG, this,null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.lighting_configuration), this);
        // initPlay must come before the handler loop started at the end, since each tick reads
        // videoPlayHelper.
        initPlay();
        // All four times start at 0 seconds, so the time labels have a value before any reply.
        setStartTime(0);
        setStartDayTime(0);
        setEndTime(0);
        setEndDayTime(0);
        // mDeviceInfoBean comes from setDeviceInfoBean, which has to be called before init; the
        // read paths below dereference it.
        getViewDataBinding().setBean(mDeviceInfoBean);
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
        // Clicks on the brightness controls match no case in onSingleClick, so their only effect
        // is the not-settable toast while editing is disabled.
        getViewDataBinding().seekbarLightLuminance.setOnClickListener(this);
        getViewDataBinding().lightLuminance.setOnClickListener(this);
        // Every progress change, from the user or from code, goes straight into luminance;
        // setLightInfo checks the 0..100 range only on the legacy path.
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

        // Order matters: gun-ball is checked first, then the device's own light type 1, then NVR
        // new protocol. Everything else, including WIFI and IPC devices without light type 1, uses
        // the legacy request. retrieveData repeats this exact chain.
        if (mDeviceInfoBean != null && type == TYPE_GUN_BALL) {
            getGunBallLightConfig();
        }else  if (mDeviceInfoBean != null && mDeviceInfoBean.getDevicePropertyBean() != null && mDeviceInfoBean.getDevicePropertyBean().getLightType() == 1) {
            getWifiLightConfig();
        } else if (type == TYPE_NVR_WIFI_NEW_AGREEMENT) {
            getNvrWifiLightConfig();
        } else {
            getLightConfig();
        }

        // First traffic tick after 2000 ms; the message code is 3.
        handler.sendMessageDelayed(Message.obtain(null, 3, 0), 2000);
    }

    //每2秒刷新一次视频流量
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each tick schedules the next one, so the loop runs until onDestroyView clears the
            // handler's queue.
            if (msg.what == 3) {
                setSpeed(videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY ? videoPlayHelper.getVideoTraffic() : 0);
                handler.sendMessageDelayed(Message.obtain(null, 3, 0), 2000);
            }
        }
    };

    /**
     * Shown whenever a read reply has a non-zero arg1; the user's choice comes back through
     * retrieveData.
     */
    private void creatRetrieveDataDialogFragment() {
        RetrieveDialogFragment.getInstence(mActivity.getResources().getString(R.string.failed_obtain_module_information), this).show(getChildFragmentManager(), "RetrieveDialogFragment");
    }

    /**
     * A retry re-reads through the same path that init() chooses for this device. Declining closes
     * the page.
     */
    @Override
    public void retrieveData(boolean isRetrieve) {
        if (isRetrieve) {
            if (mDeviceInfoBean != null && type == TYPE_GUN_BALL) {
                getGunBallLightConfig();
            } else if (mDeviceInfoBean != null && mDeviceInfoBean.getDevicePropertyBean() != null && mDeviceInfoBean.getDevicePropertyBean().getLightType() == 1) {
                getWifiLightConfig();
            } else if (type == TYPE_NVR_WIFI_NEW_AGREEMENT) {
                getNvrWifiLightConfig();
            } else {
                getLightConfig();
            }
        } else {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregister first, then drop pending ticks before stopping the player, so no queued tick
        // queries a released videoPlayHelper.
        LiveDataBusController.getInstance().removeRegister( TAG, this,null);
        handler.removeCallbacksAndMessages(null);
        videoPlayHelper.stop();
        videoPlayHelper.release();
        super.onDestroyView();
    }

    /**
     * Legacy read. The second argument is 1 here, while the LightConfigSet call in setLightInfo
     * passes 2.
     */
    private void getLightConfig() {
        if (baseViewModel != null) {
            baseViewModel.lightConfig(mDeviceInfoBean.deviceId, 1);
        }
    }

    /**
     * Builds the request body as JSON with Type 0, Dev 1, Ch 1 and an empty Data object. Its
     * string length is passed as a separate argument, together with 20568, a code handleMessage
     * handles as a WIFI-light reply.
     */
    private void getWifiLightConfig() {
        Gson gson = new Gson();
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("Type", 0);
        jsonMap.put("Dev", 1);
        jsonMap.put("Ch", 1);
        jsonMap.put("Data", new HashMap<>());
        String data = gson.toJson(jsonMap);
        baseViewModel.getWifiLightConfig(mDeviceInfoBean.getDeviceId(), "frmIotLightCfg", data, data.length(), 20568);
    }
    /**
     * Same envelope as getWifiLightConfig but with Type 1, the device's channel number as Ch and
     * the inner command name frmIotLightCfg; it is sent under frmTranIPCCmd with code 20632.
     */
    private void getNvrWifiLightConfig() {
        Gson gson = new Gson();
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("Type", 1);
        jsonMap.put("Dev", 1);
        jsonMap.put("Ch", mDeviceInfoBean.getChannelNo());
        jsonMap.put("Command", "frmIotLightCfg");
        jsonMap.put("Data", new HashMap<>());
        String data = gson.toJson(jsonMap);
        baseViewModel.getNvrWifiLightConfig(mDeviceInfoBean.getDeviceId(), "frmTranIPCCmd", data, data.length(), 20632);
    }
    /**
     * Serializes an empty WifiLightConfigResultBean to get the field layout, converts it to an
     * org.json object and adds Method 1; setLightInfo sends the same shape with Method 2. If the
     * conversion throws, the exception is only printed and no request is sent.
     */
    private void getGunBallLightConfig() {
        try {
            WifiLightConfigResultBean resultBean = new WifiLightConfigResultBean();
            String jsonString = new Gson().toJson(resultBean);
            JSONObject jsonObject = new JSONObject(jsonString);
            jsonObject.put("Method", 1);
            baseViewModel.getGunBallLightConfig(mDeviceInfoBean.getDeviceId(), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取 灯板配置的信息
     */
    private void initLightConfig(LightConfigResultBean body) {
        // A null supported list is replaced by an empty one so the label loop below never sees
        // null.
        SupportLightsList = body.getSupportLights() == null ? new ArrayList<>() : body.getSupportLights();
        //初始化配置参数
        String lightType = body.getLightType();
        // An empty light type marks the reply as unusable: nothing is copied, editing is switched
        // off, and earlier field values and labels stay in place. A non-empty light type needs
        // getDayNightMode() to be non-null, since it is dereferenced without a check.
        if (!TextUtils.isEmpty(lightType)) {
            setDaylight(body.getDayNightMode().getDayNightMode());
            setSwitch(body.getIcrLightMode());
            setLuminance(body.getIcrLightAue());
            setModle(body.getLightType());
            setStartDayTime(body.getDayNightMode().getDayStart());
            setEndDayTime(body.getDayNightMode().getDayEnd());


            //支持的灯光模式转换成显示文案
            SupportLightsListShow.clear();

            // Maps each code to a label and skips unknown codes, so the label list can be shorter
            // than SupportLightsList. Both dual codes share one label, and flag keeps the last
            // dual code seen so typeSelectResult can map the label back; e.g. [Ir, Ir_White] gives
            // two labels and flag 1.
            for (int i = 0; i < SupportLightsList.size(); i++) {
                if (SupportLightsList.get(i).equals("Ir")) {
                    SupportLightsListShow.add(mActivity.getString(R.string.light_cofig_InfraredMode));
                } else if (SupportLightsList.get(i).equals("Warm")) {
                    SupportLightsListShow.add(mActivity.getString(R.string.light_cofig_WarmLightMode));
                } else if (SupportLightsList.get(i).equals("White")) {
                    SupportLightsListShow.add(mActivity.getString(R.string.light_cofig_WhiteLightMode));
                } else if (SupportLightsList.get(i).equals("Ir_Warm")) {
                    flag = 0;
                    SupportLightsListShow.add(mActivity.getString(R.string.light_cofig_Dual_Light_mode));
                } else if (SupportLightsList.get(i).equals("Ir_White")) {
                    flag = 1;
                    SupportLightsListShow.add(mActivity.getString(R.string.light_cofig_Dual_Light_mode));
                }
            }
        } else {
            setClickRepson(false);
        }
    }

    /**
     * WIFI-light variant: copies switch, brightness, mode and the on/off times, but not the
     * day/night fields. Unlike the legacy overload, an empty mode changes nothing and leaves
     * editing enabled.
     */
    private void initLightConfig(WifiLightConfigResultBean body) {

        SupportLightsList = body.getModeSupportList() == null ? new ArrayList<>() : body.getModeSupportList();
        //初始化配置参数
        String lightType = body.getMode();
        if (!TextUtils.isEmpty(lightType)) {
            setSwitch(body.getControl());
            setLuminance(body.getBrightness());
            setModle(body.getMode());
            setStartTime(body.getLightOnTime());
            setEndTime(body.getLightOffTime());

            SupportLightsListShow.clear();
            // Label mapping and flag handling are the same as in the legacy overload.
            if (SupportLightsList.size() > 0) {
                for (int i = 0; i < SupportLightsList.size(); i++) {
                    if (SupportLightsList.get(i).equals("Ir")) {
                        SupportLightsListShow.add(mActivity.getString(R.string.light_cofig_InfraredMode));
                    } else if (SupportLightsList.get(i).equals("Warm")) {
                        SupportLightsListShow.add(mActivity.getString(R.string.light_cofig_WarmLightMode));
                    } else if (SupportLightsList.get(i).equals("White")) {
                        SupportLightsListShow.add(mActivity.getString(R.string.light_cofig_WhiteLightMode));
                    } else if (SupportLightsList.get(i).equals("Ir_Warm")) {
                        flag = 0;
                        SupportLightsListShow.add(mActivity.getString(R.string.light_cofig_Dual_Light_mode));
                    } else if (SupportLightsList.get(i).equals("Ir_White")) {
                        flag = 1;
                        SupportLightsListShow.add(mActivity.getString(R.string.light_cofig_Dual_Light_mode));
                    }
                }

            }

        }
    }

    /**
     * ObservableField.set only notifies when the new reference differs, so the explicit
     * notifyChange makes bound views refresh even when the same value is set again; every setter
     * below follows this pattern. Times are seconds from midnight, as produced by setChioseTime.
     */
    public void setStartTime(Integer time) {
        startTime.set(time);
        startTime.notifyChange();
    }


    public void setEndTime(Integer time) {
        endTime.set(time);
        endTime.notifyChange();
    }

    public void setStartDayTime(Integer time) {
        startDayTime.set(time);
        startDayTime.notifyChange();
    }


    public void setEndDayTime(Integer time) {
        endDayTime.set(time);
        endDayTime.notifyChange();
    }

    /**
     * 灯光开关选项的索引
     */
    public void setSwitch(Integer index) {
        mSwitch.set(index);
        mSwitch.notifyChange();
    }

    /**
     * Classifies the device by its parent. With a parent id, the device is a gun-ball child if the
     * parent is a gun-ball; otherwise it is an NVR channel, on the new protocol when the parent's
     * channel entry with the same device name has light type 1. Without a parent it is WIFI or
     * IPC. The bean must be non-null.
     */
    public void setDeviceInfoBean(DeviceInfoBean bean) {
        this.mDeviceInfoBean = bean;
        if (!TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(mDeviceInfoBean.getFatherDeviceId());
            if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
                type = TYPE_GUN_BALL;
            } else {
                // If the parent or its channel list is missing, the device is treated as NVR; if
                // no channel name matches, type keeps its previous value, which is TYPE_IPC on a
                // new fragment.
                if (deviceInfoBean != null && deviceInfoBean.getDevicePropertyBean() != null && deviceInfoBean.getDevicePropertyBean().getChannelStatusBeanList() != null) {
                    for (AliyunDevicePropertyBean.ChannelStatusBean item : deviceInfoBean.getDevicePropertyBean().getChannelStatusBeanList()) {
                        if (item.getDeviceName().equals(mDeviceInfoBean.getDeviceName())) {
                            if (item.getLightType() == 1) {//nvr新协议
                                type = TYPE_NVR_WIFI_NEW_AGREEMENT;
                                break;
                            }
                            type = TYPE_NVR;
                            break;
                        }
                    }
                } else {
                    type = TYPE_NVR;
                }
            }
        } else {
            if (DevicePkTypeUtil.isWIFI(mDeviceInfoBean))
                type = TYPE_WIFI;
            else
                type = TYPE_IPC;
        }
        // Mirrors the result into mType for the layout binding.
        setmType(type);
    }

    //亮度更新
    public void setLuminance(Integer progress) {
        luminance.set(progress);
        luminance.notifyChange();
    }


    public void setmType(Integer index) {
        mType.set(index);
        mType.notifyChange();
    }

    public void setSpeed(Integer index) {
        speed.set(index);
        speed.notifyChange();
    }

    /**
     * 0外部触发 1自动 2彩色 3黑白 4定时
     */
    public void setDaylight(Integer index) {
        daylight.set(index);
        daylight.notifyChange();
    }

    /**
     * Holds the raw mode code such as Ir or Ir_Warm, not the display label.
     */
    public void setModle(String index) {
        modle.set(index);
        modle.notifyChange();
    }


    /**
     * fromType names the picker. For day/night and the light switch the chosen index is stored as
     * is, so the list order in the creat methods defines the values. For the model picker the
     * label is compared with each localized string to recover the code. A dual-light label becomes
     * Ir_Warm or Ir_White according to flag, and an unmatched label leaves modle unchanged.
     */
    @Override
    public void typeSelectResult(int fromType, int operation, String data) {
        switch (fromType) {
            case TYPE_FROM_DAY_LIGHT:
                setDaylight(operation);
                break;
            case TYPE_FROM_SWITCH:
                setSwitch(operation);
                break;
            case TYPE_FROM_MODEL:
                if (mActivity.getResources().getString(R.string.light_cofig_InfraredMode).equals(data)) {  //红外灯
                    setModle("Ir");
                } else if (mActivity.getResources().getString(R.string.light_cofig_WarmLightMode).equals(data)) {//暖光灯
                    setModle("Warm");
                } else if (mActivity.getResources().getString(R.string.light_cofig_WhiteLightMode).equals(data)) { //白光灯
                    setModle("White");
                } else if (mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode).equals(data) && flag == 0) { //双光灯-红外+暖光
                    setModle("Ir_Warm");
                } else if (mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode).equals(data) && flag == 1) { //双光灯-红外+白光
                    setModle("Ir_White");
                }
                break;
        }
    }

    /**
     * Closes the top child in R.id.fl and consumes the back press: a picker slides down, the time
     * dialog closes without animation. Returns false when no child is shown, so the caller handles
     * back.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof StandardTypeSelectFragment) {
                removeFragment(fragment,R.anim.slide_down_in,R.anim.slide_down_out);
            } else
                removeFragment(fragment);
            return true;
        }
        return false;
    }

    //灯光配置
    private void setLightInfo() {

        // Uses the same branch order as init, so the write matches the protocol of the read. Each
        // branch needs its cached read result and otherwise shows a data error toast.
        if (mDeviceInfoBean != null && type == TYPE_GUN_BALL) {
            if (wifiLightConfigResultBean != null) {
                try {
                    Gson gson = new Gson();
                    // The cached read result is updated in place with the current fields and
                    // resent, so any other fields from the read go back unchanged.
                    wifiLightConfigResultBean.setControl(mSwitch.get());
                    wifiLightConfigResultBean.setMode(modle.get());
                    wifiLightConfigResultBean.setBrightness(luminance.get());
                    wifiLightConfigResultBean.setLightOnTime(startTime.get());
                    wifiLightConfigResultBean.setLightOffTime(endTime.get());
                    String jsonString = gson.toJson(wifiLightConfigResultBean);
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // Method 2 here against 1 in getGunBallLightConfig; ModeSupportList is removed
                    // from the payload.
                    jsonObject.put("Method", 2);
                    jsonObject.remove("ModeSupportList");
                    baseViewModel.setGunBallLightConfig(mDeviceInfoBean.getDeviceId(), jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }else if (mDeviceInfoBean != null && mDeviceInfoBean.getDevicePropertyBean() != null && mDeviceInfoBean.getDevicePropertyBean().getLightType() == 1) {
            if (wifiLightConfigResultBean != null) {
                try {
                    // The five edited fields go into Data of an inner bean with Ch 1, Dev 1 and
                    // Type 1. That bean is serialized and embedded, with its length, as the
                    // payload string of an outer TransControlV2Bean, which is serialized again for
                    // the request.
                    TransControlV2DataBean dataBean = new TransControlV2DataBean();
                    dataBean.setCh(1);
                    dataBean.setDev(1);
                    dataBean.setType(1);
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("Mode", modle.get());
                    jsonObject.addProperty("Control", mSwitch.get());
                    jsonObject.addProperty("Brightness", luminance.get());
                    jsonObject.addProperty("LightOnTime", startTime.get());
                    jsonObject.addProperty("LightOffTime", endTime.get());
                    dataBean.setData(jsonObject);
                    TransControlV2Bean controlBean = new TransControlV2Bean();
                    controlBean.setTransType(1);
                    controlBean.setOpt(0);
                    controlBean.setPayloadType(0);
                    String json = new Gson().toJson(dataBean);
                    controlBean.setPayloadLen(json.length());
                    controlBean.setPayload(json);
                    controlBean.setTransUrl("frmIotLightCfg");
                    String data = new Gson().toJson(controlBean);
                    baseViewModel.setWifiLightConfig(mDeviceInfoBean.getDeviceId(), "frmIotLightCfg", data, data.length(), 20569);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        } else if (type == TYPE_NVR_WIFI_NEW_AGREEMENT) {
            // Same five fields inside the Type 1 envelope used by getNvrWifiLightConfig, with the
            // device's channel number, sent with code 20633.
            if (wifiLightConfigResultBean != null) {
                try {
                    Gson gson = new Gson();
                    Map<String, Object> jsonMap = new HashMap<>();
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("Mode", modle.get());
                    jsonObject.addProperty("Control", mSwitch.get());
                    jsonObject.addProperty("Brightness", luminance.get());
                    jsonObject.addProperty("LightOnTime", startTime.get());
                    jsonObject.addProperty("LightOffTime", endTime.get());
                    jsonMap.put("Type", 1);
                    jsonMap.put("Dev", 1);
                    jsonMap.put("Ch", mDeviceInfoBean.getChannelNo());
                    jsonMap.put("Command", "frmIotLightCfg");
                    jsonMap.put("Data", jsonObject);
                    String data = gson.toJson(jsonMap);
                    baseViewModel.setNvrWifiLightConfig(mDeviceInfoBean.getDeviceId(), "frmTranIPCCmd", data, data.length(), 20633);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        } else {
            if (lightConfigResultBean != null) {
                //日夜转换
                LightConfigResultBean.DayNightMode dayNightMode = new LightConfigResultBean.DayNightMode();
                dayNightMode.setDayNightMode(daylight.get());
                dayNightMode.setDayStart(startDayTime.get());
                dayNightMode.setDayEnd(endDayTime.get());
                // The read thresholds are reused only when 0 <= dayToNight <= nightToDay <= 255;
                // otherwise 20, 21 and delay 2 are sent. E.g. a read of 30 and 10 fails the order
                // check and is replaced by the defaults.
                if (lightConfigResultBean != null && lightConfigResultBean.getDayNightMode() != null && lightConfigResultBean.getDayNightMode().getDayToNightThreshold() <=
                        lightConfigResultBean.getDayNightMode().getNightToDayThreshold() &&
                        lightConfigResultBean.getDayNightMode().getDayToNightThreshold() >= 0 && lightConfigResultBean.getDayNightMode().getDayToNightThreshold()
                        <= 255 && lightConfigResultBean.getDayNightMode().getNightToDayThreshold() >= 0 && lightConfigResultBean.getDayNightMode().getNightToDayThreshold() <= 255) {
                    dayNightMode.setDayToNightThreshold(lightConfigResultBean.getDayNightMode().getDayToNightThreshold());
                    dayNightMode.setNightToDayThreshold(lightConfigResultBean.getDayNightMode().getNightToDayThreshold());
                    dayNightMode.setDelay(lightConfigResultBean.getDayNightMode().getDelay());
                } else {
                    dayNightMode.setDayToNightThreshold(20);
                    dayNightMode.setNightToDayThreshold(21);
                    dayNightMode.setDelay(2);
                }
                // Brightness outside 0..100 blocks the write and shows a toast instead.
                int light = luminance.get();
                if (light >= 0 && light <= 100) {
                    baseViewModel.LightConfigSet(mDeviceInfoBean.deviceId, 2, modle.get(), mSwitch.get(), light, dayNightMode);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.light_cofig_Out_of_range));
                }
            } else
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }
    }

    //昼夜转化
    private void creatDayLightFragment() {
        // The list order defines the stored values, matching setDaylight's doc: 0 external
        // trigger, 1 automatic, 2 colour, 3 black-and-white, 4 timing. The current value is
        // preselected.
        ArrayList<String> list = new ArrayList<>();
        list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_external_trigger));
        list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_automatic));
        list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_colours));
        list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_black_white));
        list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.timing));
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            standardTypeSelectFragment.initData(TYPE_FROM_DAY_LIGHT, mActivity.getResources().getString(R.string.light_day_night_type), mActivity.getResources().getString(R.string.please_select_day_night_switching_mode),
                    list, daylight.get(), this);
            addFragment(standardTypeSelectFragment,R.id.fl,"StandardTypeSelectFragment",R.anim.slide_down_in,R.anim.slide_down_out);
        }
    }

    //灯光开关
    private void creatLightSwitchFragment() {
        ArrayList<String> list = new ArrayList<>();
        //0-关闭 1-开启 2-自动 3-定时 4-外部触发
        if (mDeviceInfoBean != null && mDeviceInfoBean.getDevicePropertyBean() != null && mDeviceInfoBean.getDevicePropertyBean().getLightType() == 1 || type == TYPE_NVR_WIFI_NEW_AGREEMENT || type == TYPE_GUN_BALL) {
            list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.normally_closed));
            list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.normally_open));
            list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_automatic));
            list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.timing));
            list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_day_ligth_external_trigger));
        } else {
            list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_close));
            list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_Manual));
            list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.light_cofig_automatic));
        }
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            standardTypeSelectFragment.initData(TYPE_FROM_SWITCH, mActivity.getResources().getString(R.string.light_switch), mActivity.getResources().getString(R.string.please_select_light_switch),
                    list, mSwitch.get(), this);
            addFragment(standardTypeSelectFragment,R.id.fl,"StandardTypeSelectFragment",R.anim.slide_down_in,R.anim.slide_down_out);
        }
    }

    //灯板灯光模式
    private void creatLightModelFragment() {
        // Opening is refused when no supported mode produced a known label.
        if (SupportLightsListShow == null || SupportLightsListShow.size() <= 0) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        list.addAll(SupportLightsListShow);
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            //判断当前配置类型，index使用
            int index = -1;
            // The preselected index is searched among the raw codes in SupportLightsList while the
            // list shown holds labels; -1 means the current mode is not listed, and if a code
            // appears twice the last match wins.
            for (int i = 0; i < SupportLightsList.size(); i++) {
                if (modle.get().equals(SupportLightsList.get(i))) {
                    index = i;
                }
            }
            standardTypeSelectFragment.initData(TYPE_FROM_MODEL, mActivity.getResources().getString(R.string.light_bord_type), mActivity.getResources().getString(R.string.please_select_light_mode),
                    list, index, this);
            addFragment(standardTypeSelectFragment,R.id.fl,"StandardTypeSelectFragment",R.anim.slide_down_in,R.anim.slide_down_out);
        }
    }

    /**
     * Uses the application context and the layout's video view, then starts playback for
     * mDeviceInfoBean, which must already be set.
     */
    private void initPlay() {
        videoPlayHelper = new VideoPlayHelper(AApplication.getInstance());
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        videoPlayHelper.videoPrepare();
        videoPlayHelper.setIotid(mDeviceInfoBean);
        videoPlayHelper.setFromType(1);
        videoPlayHelper.startVideo();
    }

    /**
     * Splits the time string on ':' and parses the first two parts as hour and minute, so the
     * string needs at least that form. fromType is the clicked view id, handed to the dialog so
     * its result can be routed by setChioseTime.
     */
    private void showTimeChoiceFragment(int fromType, String time) {
        TimeSelectDialogFragment toastDialogFragment = new TimeSelectDialogFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(toastDialogFragment)) {
            String[] split = time.split(":");
            toastDialogFragment.setHourMinute(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
            toastDialogFragment.setFromType(fromType);
            addNoAnimFragment(toastDialogFragment, R.id.fl,"TimeSelectDialogFragment");
        }
    }

    /**
     * Converts hour and minute to seconds from midnight, e.g. 7:30 gives 7*3600 + 30*60 = 27000,
     * and stores the value in the field for that view id; an unknown id is ignored.
     */
    public void setChioseTime(int fromType, int hour, int minute) {
        if (fromType == R.id.start1) {
            setStartTime(hour * 60 * 60 + minute * 60);
        } else if (fromType == R.id.stop1) {
            setEndTime(hour * 60 * 60 + minute * 60);
        } else if (fromType == R.id.start2) {
            setStartDayTime(hour * 60 * 60 + minute * 60);
        } else if (fromType == R.id.stop2) {
            setEndDayTime(hour * 60 * 60 + minute * 60);
        }
    }
}
