/*
 * Lists the ways to add a device, starts the chosen flow, and handles the add results posted back
 * while it is shown. init builds four rows from resource arrays plus a Bluetooth row, binds them
 * to a vertical list, and registers this fragment with AddDeviceController and the LiveDataBus
 * under TAG; onDestroyView undoes both registrations. A row tap reaches onItemClick, which checks
 * switches and permissions and then asks MainAcitivty to open the next screen. Result messages
 * arrive in handleMessage, which notifies the device list and opens either the name editor or a
 * failure screen. Dialogs go into the R.id.fl container, and onBackPressed and the dialog
 * callbacks remove them.
 */
package com.galrafen.yun.ui.fragment2;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableString;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.AddDeviceForOptionsAdapter;
import com.galrafen.yun.bean.AddDeviceChooseBean;
import com.galrafen.yun.bean.AliyunDeviceBean;
import com.galrafen.yun.bean.AliyunDevice_IoTResponseBean;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.AcceptFromController;
import com.galrafen.yun.controller.AddDeviceController;
import com.galrafen.yun.controller.BluetoothController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.AddDeviceForOptionsLayoutBinding;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.activity.ScanCodeActivity;
import com.galrafen.yun.ui.dialog.ContextDialogFragment2;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.WifiUtil;
import com.galrafen.yun.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceForOptionsFragment extends BaseFragment<AddDeviceForOptionsLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, AddDeviceForOptionsAdapter.onClick, TitleViewForStandard.TitleClick, AcceptFromController, ContextDialogFragment2.Click  {
    public final static String TAG = "AddDeviceForOptionsFragment";
    /**
     * Icons for the four rows built from the string arrays, in the same index order as
     * R.array.device_type_add and R.array.device_type_add_explain; its length sets how many of
     * those rows are made.
     */
    int[] icons = new int[]{
            R.mipmap.add_device_qr,
            R.mipmap.add_device_san,
            R.mipmap.add_device_sn,
            R.mipmap.add_device_sn2,
    };
    private AddDeviceForOptionsAdapter addDeviceForOptionsAdapter;

    /**
     * Handles add results: arg1 0 marks success and any other value marks failure. The method
     * always returns false.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // Both message codes share one handler. On success, arg2 10006 means obj is an
            // AliyunDeviceBean; any other arg2 means obj is a ParcelablePoolObject carrying the
            // response.
            case 65544:
            case 65556: {
                if (message.arg1 == 0) {
                    int code = message.arg2;
                    if (code == 10006) {
                        AliyunDeviceBean aliyunDeviceBean = (AliyunDeviceBean) message.obj;
                        // The flag sent to the device list is 0 for an NVR product key and 1 for
                        // any other key; for example, a non-NVR pk sends Message(65707, arg1 1,
                        // arg2 1).
                        int type = 0;
                        if (!DevicePkTypeUtil.isNvrDevice(aliyunDeviceBean.pk)) {
                            type = 1;
                        }
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707, type, 1));
                        // 弹出编辑名称的弹框
                        ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                        ((MainAcitivty) mActivity).creatFristEditName(aliyunDeviceBean);
                    } else {
                        // The bundle entry success_msg holds an AliyunIoTResponse whose data
                        // string is parsed as JSON into a DeviceInfoBean.
                        DeviceInfoBean deviceInfoBean = JSON.parseObject(((AliyunIoTResponse) ((ParcelablePoolObject) message.obj).getData().getParcelable("success_msg")).getData(), DeviceInfoBean.class);
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                        // Unlike the 10006 path, this one attaches the parsed bean as obj of the
                        // 1048664 message and opens no name editor.
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 1048664, !DevicePkTypeUtil.isNvrDevice(deviceInfoBean.getProductKey()) ? 1 : 0, 1, deviceInfoBean));
                        ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                    }

                } else {
                    // arg2 -1 means obj is an error string that is shown as is; otherwise obj is
                    // an AliyunDevice_IoTResponseBean.
                    if(message.arg2==-1){
                        ToastUtils.getToastUtils().showToast(mActivity,(String)message.obj);
                    }else {
                        AliyunIoTResponse aliyunIoTResponse = ((AliyunDevice_IoTResponseBean) message.obj).getAliyunIoTResponse();
                        if (aliyunIoTResponse != null) {
                            // Failure code 2064 is dropped with no message; every other code opens
                            // the failure screen with an empty id and pid.
                            if (aliyunIoTResponse.getCode() != 2064) {
                                ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse, "", "");
                            }
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                        }
                    }
                }
            }
            break;
            // On arg1 0, obj carries bind details, and its account and vendor go to the failure
            // screen as id and pid. For other arg1 values, a null obj passes a null response.
            case 1048658: {
                int arg1=message.arg1;
                AliyunDevice_IoTResponseBean aliyunIoTResponse = (AliyunDevice_IoTResponseBean) message.obj;
                if (arg1==0){
                    String iotId=aliyunIoTResponse.getmDeviceBindedUserInfoBean().getAccount() ;
                    String pid=aliyunIoTResponse.getmDeviceBindedUserInfoBean().getVendor();
                    ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse.aliyunIoTResponse,iotId,pid);
                }else {
                    ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse!=null?aliyunIoTResponse.aliyunIoTResponse:null,"","");
                }
            }
            break;
        }
        return false;
    }

    /**
     * Maps a row's type to an action. The types come from creatAddDeviceChooseBean, and any value
     * without a case does nothing.
     */
    @Override
    public void onItemClick(AddDeviceChooseBean addDeviceChooseBean) {
        switch (addDeviceChooseBean.getType()) {
            case 0:
                // 11002 is sent both as an intent extra and as the activity-result request code,
                // so both carry the same number.
                startQRCode(11002);
                break;
            case 1:
                //qr_add
                if (!((MainAcitivty) mActivity).checkAppPermission(true, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                })) {
                    // If checkAppPermission reports the location permissions missing, the flow
                    // stops and no screen opens.
                    return;
                }
                creatAddDeviceLANInitFragment(AddDeviceForDeviceInitFragment.AddDeviceType.QR_ADD);

                break;
            case 2:
                //wifi_add
                if (!((MainAcitivty) mActivity).checkAppPermission(true, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                })) {
                    return;
                }
                creatAddDeviceLANInitFragment(AddDeviceForDeviceInitFragment.AddDeviceType.WIFI_ADD);
                break;
            case 3:
                //serial_number
                ((MainAcitivty) mActivity).creatAddDeviceForSerialNumberFragment();
                break;
            case 4:
                //search
                if (WifiUtil.checkWifiIsOpen()) {
                    ((MainAcitivty) mActivity).creatAddDeviceForSearchFragment();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_wifi_turned_on));
                }
                break;
            case 5:
                //bluetooth
                if (BluetoothController.getInstance().checkBluetooth()) {
                    // In both branches, && means the Bluetooth permission pair is checked only
                    // after the location pair passes.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){// 31
                        //判断是否是 android12及以上 Android12及以上使用新权限
                        if (((MainAcitivty) mActivity).checkAppPermission(true,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)&&((MainAcitivty) mActivity).checkAppPermission(true,Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_CONNECT)) {
                         ((MainAcitivty) mActivity).creatBluetoothSearchFragment();
                        }
                    }else{
                        if (((MainAcitivty) mActivity).checkAppPermission(true,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)&&((MainAcitivty) mActivity).checkAppPermission(true,Manifest.permission.BLUETOOTH,Manifest.permission.BLUETOOTH_ADMIN)) {
                            //判断是否是 android12以下 android12以下使用旧权限
                            ((MainAcitivty) mActivity).creatBluetoothSearchFragment();
                        }
                    }
                } else {
                    // With Bluetooth off, the confirm dialog opens with outPut 0, and its buttons
                    // land in selectFalse and selectTrue.
                    creatSureCancleDialog(mActivity.getResources().getString(R.string.bluetooth_no_turned_on), 0);
                }
               break;
            default:
                break;
        }
    }

    /**
     * Builds the rows in display order. With four icons, the loop produces types 1, 0, 4, 3;
     * inserting the Bluetooth row at index 1 shifts the rest, giving 1, 5, 0, 4, 3. Both string
     * arrays need at least four entries, or indexing throws.
     */
    private List<AddDeviceChooseBean> creatAddDeviceChooseBean() {
        String[] titles = mActivity.getResources().getStringArray(R.array.device_type_add);
        String[] contexts = mActivity.getResources().getStringArray(R.array.device_type_add_explain);
        List<AddDeviceChooseBean> beans = new ArrayList<>();
        for (int i = 0; i < icons.length; i++) {
            AddDeviceChooseBean bean = new AddDeviceChooseBean();
            bean.setIcon(icons[i]);
            if (i == 0) {
                bean.setTitle(titles[i]);
                bean.setContext(contexts[i]);
                bean.setType(1);
            } else if (i == 1) {
                bean.setTitle(titles[i]);
                bean.setContext(contexts[i]);
                bean.setType(0);
            } else if (i == 2) {
                //search
                bean.setTitle(titles[i]);
                bean.setContext(contexts[i]);
                bean.setType(4);
            }else if (i == 3) {
                //serial_number
                bean.setTitle(titles[i]);
                bean.setContext(contexts[i]);
                bean.setType(3);
            }
            beans.add(bean);
        }
        //注意在切换一下位置 蓝牙
        AddDeviceChooseBean bean = new AddDeviceChooseBean();
        bean.setIcon(R.mipmap.add_device_bluetooth);
        bean.setTitle(mActivity.getResources().getString(R.string.bluetooth_distribution_network_added));
        bean.setContext(mActivity.getResources().getString(R.string.add_bluetooth_configuration_generated_device));
        bean.setType(5);
        beans.add(1,bean);//添加在二维码位置的下一个
        return beans;
    }

    private void creatAddDeviceLANInitFragment(AddDeviceForDeviceInitFragment.AddDeviceType addDeviceType) {
        ((MainAcitivty) mActivity).creatAddDeviceForLANInitFragment(addDeviceType);
    }
    /**
     * Opens the scanner only after checkAppPermission reports camera access; otherwise nothing
     * starts.
     */
    private void startQRCode(int requestCode){
        if(((MainAcitivty) mActivity).checkAppPermission(true,Manifest.permission.CAMERA)){
            Intent intent1 = new Intent(mActivity, ScanCodeActivity.class);
            intent1.putExtra("requestCode",requestCode);
            mActivity.startActivityForResult(intent1,requestCode);
        }
    }
    /**
     * Shows a two-button dialog titled with the network-configuration-failed string and using
     * erroe as its body. It is sized 260 by 160 dp converted to pixels and placed in R.id.fl
     * without animation; outPut is handed back through selectFalse and selectTrue.
     */
    public void creatSureCancleDialog(String erroe,int outPut) {
        ContextDialogFragment2 dialog = ContextDialogFragment2.getInstance();
        int[] with = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160)};
        dialog.setInit(mActivity.getResources().getString(R.string.network_configuration_failed), new SpannableString(erroe), with, true, false, false, this,outPut);
        dialog.setInitLeftRight(mActivity.getResources().getString(R.string.to_open_it), R.color.base_blue, mActivity.getResources().getString(R.string.cancle), R.color.red);
        addNoAnimFragment(dialog, R.id.fl, ContextDialogFragment2.TAG);
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_device_for_options_layout;
    }

    @Override
    public void init() {
        // Both registrations are undone in onDestroyView, in the same pairing, before super runs.
        AddDeviceController.getInstance().addAcceptFromController(this);
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        addDeviceForOptionsAdapter = new AddDeviceForOptionsAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        getViewDataBinding().recycler.setLayoutManager(manager);
        getViewDataBinding().recycler.setAdapter(addDeviceForOptionsAdapter);
        addDeviceForOptionsAdapter.setListener(this);
        addDeviceForOptionsAdapter.setData(creatAddDeviceChooseBean());
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.how_add), this);
    }

    /**
     * Back first closes any fragment in R.id.fl, such as the Bluetooth dialog, and consumes the
     * event. With the container empty, it returns false so the caller handles back.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (null != fragment) {
            removeFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);

        AddDeviceController.getInstance().removeAcceptFromController(this);
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View v) {
        // Only the title's back button is handled, and it forwards to the activity so the same
        // back path runs as for the system key.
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
     * Closes the dialog and opens the system Bluetooth settings screen; outPut is ignored.
     */
    @Override
    public void selectFalse(int outPut) {
        removeFragment(R.id.fl);
        Intent intent1 = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        mActivity.startActivity(intent1);
    }

    @Override
    public void selectTrue(int outPut) {
        // Only closes the dialog; outPut is ignored here as well.
        removeFragment(R.id.fl);
    }
}
