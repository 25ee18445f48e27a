/*
 * Runs the Bluetooth network-configuration step of adding a device. It hands Wi-Fi credentials to
 * the view model and shows a 120-step, one-per-second countdown with a radar animation, then waits
 * for messages on the LiveDataBus under TAG. When a message delivers the product key and device
 * name, it starts a local token lookup, and a found token is passed to
 * AddDeviceController.addDeviceForToken. The add outcome returns as another message that either
 * moves on to naming the device or reports failure and records a pending-add entry. setInfo must
 * be called before init, because init uses the view model and credentials it stores.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.aliyun.alink.business.devicecenter.api.discovery.IOnDeviceTokenGetListener;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunDeviceBean;
import com.galrafen.yun.bean.AliyunDevice_IoTResponseBean;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.StayAddBean;
import com.galrafen.yun.controller.AcceptFromController;
import com.galrafen.yun.controller.AddDeviceController;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.BluetoothAddDreviceLayoutBinding;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.ContextDialogFragment2;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.BluetoothAddDeviceViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the click target of the dialog that creatSureCancleDialog opens.
 */
public class BluetoothAddDeviceFragment extends BaseFragment<BluetoothAddDreviceLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, AcceptFromController, ContextDialogFragment2.Click {
    private String name = "";
    private String password = "";
    /**
     * Supplied by setInfo rather than created here; init and selectFalse both call it.
     */
    BluetoothAddDeviceViewModel baseViewModel;
    public static final String TAG = "BluetoothAddDevice";
    /**
     * Cleared in init and set when queryToken starts a lookup.
     */
    boolean isQueryToken = false;

    /**
     * Handles two message codes, ignores all others and always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65672:
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                    // Tells the device list whether the new device is an NVR. arg1 is 1 for a
                    // non-NVR product key and 0 for an NVR, and arg2 is fixed at 1.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment",
                            Message.obtain(null, 65707,
                                    !DevicePkTypeUtil.isNvrDevice(((AliyunDeviceBean) msg.obj).pk) ? 1 : 0, 1));
                    ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                    ((MainAcitivty) mActivity).creatFristEditName((AliyunDeviceBean) msg.obj);
                } else {
                    if (msg.obj instanceof AliyunDevice_IoTResponseBean) {
                        AliyunIoTResponse response = ((AliyunDevice_IoTResponseBean) msg.obj).getAliyunIoTResponse();
                        if (response != null) {
                            // Response code 2064 shows nothing here; every other non-null response
                            // goes to the activity's failure dialog.
                            if (response.getCode() == 2064) {

                            } else {
                                ((MainAcitivty) mActivity).creatAddDeviceFail(response, "", "");
                            }
                        } else {
                            AliyunRequestHelper.showToast(mActivity, R.string.add_device_fail, ToastUtils.getToastUtils(), mActivity);
                        }
                    } else {
                        AliyunRequestHelper.showToast(mActivity, R.string.add_device_fail, ToastUtils.getToastUtils(), mActivity);
                    }
                    // Only an AliyunDevice_IoTResponseBean can carry the device, so any other
                    // payload ends the failure branch after the toast.
                    AliyunDeviceBean failedDevice = msg.obj instanceof AliyunDevice_IoTResponseBean
                            ? ((AliyunDevice_IoTResponseBean) msg.obj).getAliyunDeviceBean() : null;
                    if (failedDevice == null) break;
                    String user_token = failedDevice.token;
                    String productKey = failedDevice.pk;
                    String deviceName = failedDevice.dn;
                    // Records the failed device as a pending add keyed by its token, with type 2,
                    // the token copied into tokenstr and a time value of 600000. The type and time
                    // match those in queryToken's failure path.
                    StayAddBean stayAddBean = new StayAddBean(user_token, productKey, deviceName, deviceName, 0);
                    stayAddBean.type = 2;
                    stayAddBean.tokenstr = user_token;
                    stayAddBean.setTimeLong(600000L);
                    DeviceListController.getInstance().setStayAddBean(user_token, stayAddBean);
                }


                break;
            case 20846:
                if (msg.arg1 == 0) {
                    // Only a payload that splits into at least two parts reaches queryToken. A
                    // one-part payload leaves the map holding pk alone, size 1, and is ignored.
                    Map<String, String> map = parseData((String) msg.obj);
                    if (map.size() == 2)
                        queryToken(map.get("pk"), map.get("dn"));
                } else {
                    // Opens the retry/cancel dialog with this message code as its request code. It
                    // also stops the countdown, the radar and the displayed time, so the timeout
                    // toast cannot fire as well.
                    creatSureCancleDialog(mActivity.getResources().getString(R.string.device_failed_connect_current_wifi_network), 20846);
                    countdownHandler.removeCallbacksAndMessages(null);
                    getViewDataBinding().radar.stop();
                    setTime(0);
                }
                break;
        }
        return false;
    }

    /**
     * 解析数据
     *
     * @return 解析结果，如果包含pk，dn,则认为解析成功
     */
    private Map<String, String> parseData(String data) {
        // The separator goes to String.split, so it is read as a regular expression. For example,
        // "a<sep>b<sep>c" gives pk=a and dn=b and drops the extra part. A string without the
        // separator throws on arrayStr[1], and that exception is swallowed after pk is already
        // stored.
        Map<String, String> map = new HashMap<>();
        String[] arrayStr = data.split(FileNameUtils.FILE_NAME_INTERVAL);
        try {
            map.put("pk", arrayStr[0]);
            map.put("dn", arrayStr[1]);
        } catch (Exception e) {
        }
        return map;
    }

    private void request() {
        baseViewModel.sendInfo();
    }

    /**
     * Removes the dialog, resets the view model, sends 20847 to the "BluetoothSetWifiFragment" bus
     * tag and closes this fragment by TAG.
     */
    @Override
    public void selectFalse(int state) {
        removeFragment(R.id.fl);
        baseViewModel.reset();
        LiveDataBusController.getInstance().sendBusMessage("BluetoothSetWifiFragment", Message.obtain(null, 20847));
        ((MainAcitivty) mActivity).removeMvvmFragment(TAG);
    }

    /**
     * Removes the dialog and hands R.id.home and the "AddDeviceForOptionsFragment" tag to the
     * activity, as onBackPressed does.
     */
    @Override
    public void selectTrue(int state) {
        removeFragment(R.id.fl);
        ((MainAcitivty) mActivity).removeListToTagFragment(R.id.home, "AddDeviceForOptionsFragment");
    }

    /**
     * Builds a 260 by 160 dp dialog titled with the configuration-failed text, with retry and
     * cancel labels, and adds it to R.id.fl without animation.
     */
    public void creatSureCancleDialog(String tips, int requestCode) {
        ContextDialogFragment2 contextDialogFragment2 = ContextDialogFragment2.getInstance();
        int[] size = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260),
                mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160)};
        SpannableString spannableString = new SpannableString(tips);
        contextDialogFragment2.setInit(mActivity.getResources().getString(R.string.network_configuration_failed),
                spannableString,
                size, true, true, false, this, requestCode);
        contextDialogFragment2.setInitLeftRight(mActivity.getResources().getString(R.string.retry), R.color.base_blue,
                mActivity.getResources().getString(R.string.cancle), R.color.red);
        addNoAnimFragment(contextDialogFragment2, R.id.fl, ContextDialogFragment2.TAG);
    }

    /**
     * Main-looper countdown driven by sendDelety. Each message lowers time by one and schedules
     * the next only while the result is above 0. From 120 it shows 119 after one second and
     * reaches 0 after 120 messages; at 0 it stops the token lookup and the radar and shows a toast
     * with 5000 as its duration.
     */
    Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int time = BluetoothAddDeviceFragment.this.time.get() - 1;
            if (time == 0) {
                setTime(time);
                LocalDeviceMgr.getInstance().stopGetDeviceToken();
                getViewDataBinding().radar.stop();
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_configuratio_network_addition_failed), 5000);
            } else {
                sendDelety();
                setTime(time);
            }
        }
    };

    /**
     * The handler ignores the message's fields and only counts arrivals, one per second.
     */
    private void sendDelety() {
        countdownHandler.sendEmptyMessageDelayed(0, 1000);
    }

    private ObservableField<Integer> time;


    /**
     * Tolerates calls made before init creates the field. notifyChange forces bound views to
     * refresh even when set sees an unchanged value, such as 0 set twice.
     */
    private void setTime(Integer time) {
        if (this.time != null) {
            this.time.set(time);
            this.time.notifyChange();
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.bluetooth_add_drevice_layout;
    }

    /**
     * The observable time is created before sendDelety starts ticking. The credentials from
     * setInfo reach the view model before request() calls sendInfo.
     */
    @Override
    public void init() {
        isQueryToken = false;
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        AddDeviceController.getInstance().addAcceptFromController(this);
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.bluetooth_distribution_network),
                this);
        time = new ObservableField<>(120);
        getViewDataBinding().setTime(time);
        baseViewModel.setWifiInfo(name, password);
        request();
        sendDelety();
        getViewDataBinding().radar.start();

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Always consumes back and hands R.id.home with the "AddDeviceForOptionsFragment" tag to the
     * activity, so default back handling never runs for this screen.
     */
    @Override
    public boolean onBackPressed() {
        ((MainAcitivty) mActivity).removeListToTagFragment(R.id.home, "AddDeviceForOptionsFragment");
        return true;
    }

    /**
     * Stops the token lookup and clears pending countdown messages, so neither touches the binding
     * after the view is gone. It also undoes both registrations made in init.
     */
    @Override
    public void onDestroyView() {
        LocalDeviceMgr.getInstance().stopGetDeviceToken();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        AddDeviceController.getInstance().removeAcceptFromController(this);
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Must run before init, which passes name and password to this view model and then calls
     * sendInfo on it.
     */
    public void setInfo(String name, String password, BluetoothAddDeviceViewModel baseViewModel) {
        this.name = name;
        this.password = password;
        this.baseViewModel = baseViewModel;
    }


    /**
     * Passes the remaining countdown times 1000, for example 90 left gives 90000, plus 5000 to the
     * lookup. It reads time, so init must have run first.
     */
    public void queryToken(String productKey, String deviecName) {
        isQueryToken = true;
        LocalDeviceMgr.getInstance().getDeviceToken(AApplication.getInstance(), productKey, deviecName, time.get() * 1000, 5000, new IOnDeviceTokenGetListener() {
            @Override
            public void onFail(String failToken) {
                // Notifies the activity, then records a pending add whose own key is productKey
                // and deviceName joined together. The entry is stored under the failToken the
                // lookup returned, not under that key.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 69649, -99));
                String key = productKey + deviecName;
                StayAddBean stayAddBean = new StayAddBean(key, productKey, deviecName, deviecName, 0);
                stayAddBean.type = 2;
                stayAddBean.setTimeLong(600000L);
                DeviceListController.getInstance().setStayAddBean(failToken, stayAddBean);
            }

            @Override
            public void onSuccess(String token) {
                // Passes the found token, with the product key and device name, to
                // AddDeviceController to perform the add.
                AddDeviceController.getInstance().addDeviceForToken(deviecName, productKey, token);
            }
        });
    }
}
