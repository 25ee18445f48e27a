/*
 * Shows a waiting screen with a radar animation and a rising percentage while a QR-code add runs,
 * then handles the result messages. init starts the ticker, sets isBack true, and registers with
 * the LiveDataBus and AddDeviceController; onDestroyView stops the ticker and unregisters. Any
 * result message clears isBack, which switches onBackPressed from a wait toast to calling
 * addDeviceForWifiExit. On a timeout or a failed add that carries a device bean, the token is kept
 * as a pending entry in DeviceListController.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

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
import com.galrafen.yun.databinding.AddDeviceForQrLoadLayoutBinding;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.StandardInterfaceDialogFragment;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;

public class AddDeviceForQRLoadFragment extends BaseFragment<AddDeviceForQrLoadLayoutBinding> implements StandardInterfaceDialogFragment.SelectResult, TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack,AcceptFromController {
    public final static String TAG = "AddDeviceForQRLoadFragment";
    /**
     * True from init until the first result message; onBackPressed reads it to decide between
     * waiting and leaving.
     */
    boolean isBack;
    /**
     * Ticker driven by msg.what: each message shows what as a percentage and posts what+1 after
     * 600 ms. The text therefore runs from 0% to 98% over about a minute and stops when 99
     * arrives, which is not shown.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (null == getViewDataBinding().progress) {
                return;
            }
            if (msg.what < 99) {
                getViewDataBinding().progress.setText(msg.what + "%");
                handler.sendEmptyMessageDelayed((++msg.what), 600);
            }
        }
    };


    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // isBack is cleared for every arg1 value, not only the timeout.
            case 65704: {
                isBack = false;
                // arg1 1 is the timeout case. The token is kept as a failed pending entry for
                // 600000 ms (10 minutes); tapping it in the pending tab checks the token again.
                if (message.arg1 == 1) {
                    addError();
                    String token = (String) message.obj;
                    // The camera never answered, so the row is named by the way it was being added.
                    StayAddBean stayAddBean = new StayAddBean(token, "", "", mActivity.getString(R.string.vaa9_card_wifi), -1);
                    stayAddBean.type = 0;
                    stayAddBean.tokenstr = token;
                    stayAddBean.setTimeLong(600000L);
                    DeviceListController.getInstance().setStayAddBean(token, stayAddBean);
                }
            }
            break;
            // On arg1 0, obj is the added AliyunDeviceBean: the list gets 1 for non-NVR and 0 for
            // NVR, then removeListNoBaseAllFragment runs and the name editor opens.
            case 65672: {
                isBack = false;
                if(message.arg1==0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707, !DevicePkTypeUtil.isNvrDevice(((AliyunDeviceBean) message.obj).pk) ? 1 : 0, 1));
                    ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                    ((MainAcitivty) mActivity).creatFristEditName(((AliyunDeviceBean) message.obj));
                }else {
                    if(message.obj instanceof AliyunDevice_IoTResponseBean){
                        AliyunIoTResponse aliyunIoTResponse = ((AliyunDevice_IoTResponseBean) message.obj).getAliyunIoTResponse();
                        if (aliyunIoTResponse != null) {
                            // Code 2064 shows nothing; any other code calls addDeviceForWifiExit
                            // and then opens the failure screen.
                            if (aliyunIoTResponse.getCode() != 2064) {
                                ((MainAcitivty) mActivity).addDeviceForWifiExit();
                                ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse, "", "");
                            }
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                        }
                    }else{
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                    }
                    // Rebuilds the pending entry from the failed device. deviceName
                    // fills both id fields, kept for 10 minutes as in the timeout case.
                    if (!(message.obj instanceof AliyunDevice_IoTResponseBean)) {
                        // break leaves the switch, so a failure without a response bean stores no
                        // pending entry.
                        break;
                    }
                    // getAliyunDeviceBean has to be non-null here, or reading its token throws.
                    AliyunDeviceBean failedDevice = ((AliyunDevice_IoTResponseBean) message.obj).getAliyunDeviceBean();
                    String token = failedDevice.token;
                    String productKey = failedDevice.pk;
                    String iotId = failedDevice.dn;
                    StayAddBean stayAddBean = new StayAddBean(token, productKey, iotId, iotId, -1);
                    stayAddBean.type = 0;
                    stayAddBean.tokenstr = token;
                    stayAddBean.setTimeLong(600000L);
                    DeviceListController.getInstance().setStayAddBean(token, stayAddBean);
                }

            }
            break;
            // On arg1 0, the bind account and vendor go to the failure screen as id and pid. Both
            // branches first call addDeviceForWifiExit.
            case 1048658:{
                isBack = false;
                 AliyunDevice_IoTResponseBean aliyunIoTResponse = (AliyunDevice_IoTResponseBean) message.obj;
                 if (message.arg1==0){
                     String iotId=aliyunIoTResponse.getmDeviceBindedUserInfoBean().getAccount() ;
                     String pid=aliyunIoTResponse.getmDeviceBindedUserInfoBean().getVendor();
                     ((MainAcitivty) mActivity).addDeviceForWifiExit();
                     ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse.aliyunIoTResponse,iotId,pid);
                 }else {
                     ((MainAcitivty) mActivity).addDeviceForWifiExit();
                     ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse!=null?aliyunIoTResponse.aliyunIoTResponse:null,"","");
                 }

            }
            break;
        }
        return false;
    }

    /**
     * Back is always consumed: while the add runs it only shows the wait toast, and after a result
     * it calls addDeviceForWifiExit.
     */
    @Override
    public boolean onBackPressed() {
        if (!isBack) {
            ((MainAcitivty) mActivity).addDeviceForWifiExit();
            return true;
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.adding_devices_distribution_network_wait_patiently));
            return isBack;
        }
    }

    /**
     * Called by the error dialog: it first sends back through the activity, then calls
     * addDeviceForWifiExit only on confirm.
     */
    @Override
    public void selectResult(boolean isSure, int outPut) {
        mActivity.onBackPressed();
        if (isSure) {
            ((MainAcitivty) mActivity).addDeviceForWifiExit();
        }
    }

    /**
     * Stops the ticker, replaces the percentage with the expired-code text in red, and shows the
     * same text in a dialog with outPut 0.
     */
    public void addError() {
        handler.removeCallbacksAndMessages(null);
        String text = mActivity.getResources().getString(R.string.device_scan_code_timeout_qr_code_has_expired);
        getViewDataBinding().progress.setText(text);
        getViewDataBinding().progress.setTextColor(mActivity.getResources().getColor(R.color.red));
        showDialogFragment(text, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_device_for_qr_load_layout;
    }

    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        AddDeviceController.getInstance().addAcceptFromController(this);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.add_device), this);
        getViewDataBinding().radar.start();
        // The first tick shows 0% after 600 ms, and the handler then keeps counting by itself.
        handler.sendEmptyMessageDelayed(0, 600);
        isBack = true;
    }

    @Override
    public void onDestroyView() {
        // Clearing all handler messages stops the ticker from touching the view after it is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        AddDeviceController.getInstance().removeAcceptFromController(this);
        super.onDestroyView();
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
     * Each call creates a new dialog with the cancel button hidden and shows it at once on the
     * child fragment manager; its answer returns to selectResult.
     */
    public void showDialogFragment(String errorBecause, int outPut) {
        StandardInterfaceDialogFragment standardInterfaceDialogFragment = new StandardInterfaceDialogFragment();
        standardInterfaceDialogFragment.hideCanle();
        standardInterfaceDialogFragment.initContent(errorBecause, outPut, true);
        standardInterfaceDialogFragment.setInterface(this);
        standardInterfaceDialogFragment.showNow(getChildFragmentManager(), "StandardInterfaceDialogFragment");
    }
}
