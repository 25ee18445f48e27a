/*
 * A screen where the user picks a way to add a device. Each card click goes to a MainAcitivty
 * method that opens the next screen, but only after checking location, camera or Bluetooth
 * permissions, or that Wi-Fi is on. init registers the fragment on the LiveDataBusController bus
 * under TAG and with AddDeviceController, and onDestroyView removes both, so add-device results
 * reach handleMessage only while the view exists. handleMessage turns a success into a device-list
 * bus message and a screen change, and turns a failure into a toast or a failure screen.
 */
package com.galrafen.yun.ui.fragment2;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunDeviceBean;
import com.galrafen.yun.bean.AliyunDevice_IoTResponseBean;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.AcceptFromController;
import com.galrafen.yun.controller.AddDeviceController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.AddDeviceForSelectDeviceTypeLayoutBinding;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.activity.ScanCodeActivity;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.WifiUtil;
import com.galrafen.yun.view.TitleViewForStandard;

/**
 * 选择设备类型界面
 */
public class AddDeviceForSelectDeviceTypeFragment extends BaseFragment<AddDeviceForSelectDeviceTypeLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, AcceptFromController {

    /**
     * TAG is the key for both the bus registration in init and its removal in onDestroyView, so
     * both calls must use this same value.
     */
    public static final String TAG = "AddDeviceForSelectDeviceTypeFragment";

    @Override
    public boolean onBackPressed() {
        // Returning false means this fragment does not consume the back press itself.
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                ((MainAcitivty) mActivity).addAddDeviceTypeFragment();
                break;
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.card1:
                // Card 1 needs both location permissions before the device-init screen opens in
                // QR_ADD mode; if checkAppPermission returns false, this click opens nothing.
                if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    ((MainAcitivty) mActivity).creatAddDeviceForLANInitFragment(AddDeviceForDeviceInitFragment.AddDeviceType.QR_ADD);
                }
                break;
            case R.id.card4:
            case R.id.card2:
            case R.id.card3:
            case R.id.card5:
                // Cards 2 to 5 share one path to the camera scanner with request code 11004, so
                // the scan result cannot tell which of these cards started it.
                startQRCode(11004);
                break;
            case R.id.card6: // Share-设备分享
                ((MainAcitivty) mActivity).creatAddDeviceShareFragment("");
                break;
            case R.id.card7://搜索局域网设备；
                // LAN search opens only when Wi-Fi is on; otherwise a toast asks the user to
                // confirm Wi-Fi is turned on.
                if (WifiUtil.checkWifiIsOpen()) {
                    ((MainAcitivty) mActivity).creatAddDeviceForSearchFragment();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_wifi_turned_on));
                }
                break;
            case R.id.card8://蓝牙搜索
                // From Android 12 (API level S) the runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT
                // permissions are checked, and older versions check BLUETOOTH and BLUETOOTH_ADMIN
                // instead; both branches also need the two location permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        ((MainAcitivty) mActivity).creatBluetoothSearchFragment();
                    }
                } else if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ((MainAcitivty) mActivity).creatBluetoothSearchFragment();
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }


    /**
     * 唤起二维码扫描界面
     * 唤起前检测是否具备相应权限。
     */
    private void startQRCode(int requestCode) {
        // The scanner starts only if the camera permission check passes. It is started from the
        // activity, so Android delivers the result to the activity's onActivityResult, not to this
        // fragment; requestCode also rides in the intent extras.
        if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(mActivity, ScanCodeActivity.class);
            intent.putExtra("requestCode", requestCode);
            mActivity.startActivityForResult(intent, requestCode);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.add_device_for_select_device_type_layout;
    }

    @Override
    public void init() {
        // These two registrations are undone in onDestroyView, which ties message delivery to the
        // view's lifetime.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        AddDeviceController.getInstance().addAcceptFromController(this);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.add_device), mActivity.getResources().getString(R.string.how_add), this);
        // The title array is read at indexes 0, 2, 3 and 4, while tv2 uses a separate string, so
        // the array needs at least five entries or an ArrayIndexOutOfBoundsException is thrown.
        String[] array = mActivity.getResources().getStringArray(R.array.device_type_title);
        getViewDataBinding().tv.setText(array[0]);
        getViewDataBinding().tv1.setText(array[2]);
        getViewDataBinding().tv2.setText(mActivity.getResources().getString(R.string.ordinary_camera));
        getViewDataBinding().tv3.setText(array[3]);
        getViewDataBinding().tv4.setText(array[4]);
        getViewDataBinding().tv5.setText(mActivity.getResources().getString(R.string.add_sharing_device));
        getViewDataBinding().tv6.setText(mActivity.getResources().getString(R.string.lan_search));
        getViewDataBinding().card1.setOnClickListener(this);
        getViewDataBinding().card2.setOnClickListener(this);
        getViewDataBinding().card3.setOnClickListener(this);
        getViewDataBinding().card4.setOnClickListener(this);
        getViewDataBinding().card5.setOnClickListener(this);
        getViewDataBinding().card6.setOnClickListener(this);
        getViewDataBinding().card7.setOnClickListener(this);
        getViewDataBinding().card8.setOnClickListener(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65544:
            case 65556:
                // For 65544 and 65556, arg1 of 0 means success. arg2 then picks the payload: 10006
                // carries an AliyunDeviceBean, and any other value carries a ParcelablePoolObject
                // whose bundle holds an AliyunIoTResponse under "success_msg".
                if (msg.arg1 == 0) {
                    if (msg.arg2 == 10006) {
                        AliyunDeviceBean aliyunDeviceBean = (AliyunDeviceBean) msg.obj;
                        // arg1 is 1 for a non-NVR product key and 0 for an NVR one, and arg2 is 1.
                        // For example, a pk for which isNvrDevice returns true sends arg1 0.
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707, !DevicePkTypeUtil.isNvrDevice(aliyunDeviceBean.pk) ? 1 : 0, 1));
                        ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                        //编辑设备名称界面
                        ((MainAcitivty) mActivity).creatFristEditName(aliyunDeviceBean);
                    } else {
                        // The response's data string is parsed as JSON into a DeviceInfoBean. Its
                        // product key sets the same NVR flag, and the bean itself is sent as obj
                        // of message 1048664.
                        DeviceInfoBean deviceInfoBean = JSON.parseObject(((AliyunIoTResponse) ((ParcelablePoolObject) msg.obj).getData().getParcelable("success_msg")).getData(), DeviceInfoBean.class);
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 1048664, !DevicePkTypeUtil.isNvrDevice(deviceInfoBean.getProductKey()) ? 1 : 0, 1, deviceInfoBean));
                        ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                    }
                } else if (msg.arg2 == -1) {
                    // On failure with arg2 of -1, obj is the message text itself and is shown
                    // directly.
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                } else {
                    AliyunDevice_IoTResponseBean aliyunDevice_IoTResponseBean = ((AliyunDevice_IoTResponseBean) msg.obj);
                    AliyunIoTResponse aliyunIoTResponse = aliyunDevice_IoTResponseBean.getAliyunIoTResponse();
                    if (aliyunIoTResponse != null) {
                        // A response code of 2064 opens no failure screen and shows no toast; any
                        // other code opens the failure screen with an empty account and vendor. A
                        // null response gives a generic failure toast instead.
                        if (aliyunIoTResponse.getCode() != 2064)
                            ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse, "", "");
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                    }
                }
                break;
            case 1048658:
                // For 1048658, arg1 of 0 passes the bound user's account and vendor to the failure
                // screen. Any other value opens the same screen with empty strings, and with a
                // null response when obj is null.
                int issueCode = msg.arg1;
                AliyunDevice_IoTResponseBean aliyunDevice_IoTResponseBean = (AliyunDevice_IoTResponseBean) msg.obj;
                if (issueCode == 0) {
                    String account = aliyunDevice_IoTResponseBean.getmDeviceBindedUserInfoBean().getAccount();
                    String vendor = aliyunDevice_IoTResponseBean.getmDeviceBindedUserInfoBean().getVendor();
                    ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunDevice_IoTResponseBean.aliyunIoTResponse, account, vendor);
                } else
                    ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunDevice_IoTResponseBean != null ? aliyunDevice_IoTResponseBean.aliyunIoTResponse : null, "", "");
                break;
        }
        // Returns false for every message, including the ones handled above.
        return false;
    }


    @Override
    public void onDestroyView() {
        // Unregisters with the same TAG and controller used in init, before the superclass tears
        // down the view.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        AddDeviceController.getInstance().removeAcceptFromController(this);
        super.onDestroyView();
    }
}
