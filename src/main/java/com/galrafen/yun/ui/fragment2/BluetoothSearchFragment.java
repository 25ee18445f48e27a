/*
 * Runs the Bluetooth scan-and-connect screen. init registers on the live-data bus and checks
 * location and Bluetooth permissions. Once both are granted, initView builds the device list and
 * starts a scan after a short delay. Permission, scan and connection results arrive as Message
 * codes in handleMessage. It lists matching devices, reports an empty scan, and after a successful
 * connection hands the view model to the activity for Wi-Fi setup. onDestroyView undoes the
 * registration and pending work.
 */
package com.galrafen.yun.ui.fragment2;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableString;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.BluetoothDeviceAdapter;
import com.galrafen.yun.controller.BluetoothController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.BluetoothAddDeviceLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.ContextDialogFragment2;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.BluetoothAddDeviceViewModel;

import java.util.ArrayList;

/**
 * 蓝牙搜索界面
 **/
public class BluetoothSearchFragment extends BaseViewModelFragment<BluetoothAddDeviceViewModel, BluetoothAddDeviceLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, BluetoothDeviceAdapter.itemClick, ContextDialogFragment2.Click {
    public static final String TAG = "BluetoothSearchFragment";
    private BluetoothDeviceAdapter bluetoothDeviceAdapter;
    /**
     * Stays null until initView runs with Bluetooth on; onSingleClick uses that null to decide
     * between rebuilding the screen and rescanning.
     */
    private ArrayList<BluetoothDevice> list;
    /**
     * Holds the delayed scan start posted by initView.
     */
    Handler handler = new Handler();


    @Override
    public void onDestroyView() {
        // Clears view-model data and drops every pending handler callback, so a delayed scan never
        // fires after the view is gone. Then it unregisters from the bus so no further messages
        // reach handleMessage, and finally tears down the controller.
        baseViewModel.clearDataFor0nDestroyView();
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        BluetoothController.getInstance().onDestroy();
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.bluetooth_add_device_layout;
    }

    @Override
    public Class<BluetoothAddDeviceViewModel> getModelClass() {
        return BluetoothAddDeviceViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void init() {
        // Registered under TAG so bus messages reach handleMessage; onDestroyView removes it with
        // the same TAG.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        getViewDataBinding().title.setImRightShow(R.mipmap.title_serach);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.bluetooth_distribution_network), this);
        // From Android 12 (S) scanning needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT, while older
        // versions use BLUETOOTH and BLUETOOTH_ADMIN. The && means the Bluetooth check only runs
        // once location is already granted. The request codes 12321 and 12323 match the cases in
        // handleMessage, which resume the flow when a request had to be shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (((MainAcitivty) mActivity).checkAppPermission(true, this, 12321, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION) && ((MainAcitivty) mActivity).checkAppPermission(true, this, 12323, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)) {
                initView();
            }
        } else {
            if (((MainAcitivty) mActivity).checkAppPermission(true, this, 12321, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION) && ((MainAcitivty) mActivity).checkAppPermission(true, this, 12323, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)) {
                initView();
            }
        }

    }

    private void initView() {
        // With Bluetooth off, no list is created and a dialog offers the system Bluetooth settings
        // instead.
        if (BluetoothController.getInstance().checkBluetooth()) {
            list = new ArrayList<>();
            bluetoothDeviceAdapter = new BluetoothDeviceAdapter();
            bluetoothDeviceAdapter.setListener(this);
            bluetoothDeviceAdapter.setData(list);
            getViewDataBinding().rv.setAdapter(bluetoothDeviceAdapter);

            // Scanning starts 500 ms after the adapter is attached, through the handler that
            // onDestroyView clears.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    findBluetooth();
                }
            },500);
        } else {
            createContextDialog(mActivity.getResources().getString(R.string.bluetooth_no_turned_on), 0);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 12321://定位权限申请结果
                // Only this arg1/arg2 pair lets the flow continue. After location is granted, the
                // Bluetooth pair for the running SDK level is requested, mirroring init.
                if (msg.arg1 == 20614 && msg.arg2 == 0) {
                    if (((MainAcitivty) mActivity).checkAppPermission(true, this, 12323, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? Manifest.permission.BLUETOOTH_SCAN : Manifest.permission.BLUETOOTH, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? Manifest.permission.BLUETOOTH_CONNECT : Manifest.permission.BLUETOOTH_ADMIN)) {
                        initView();
                    }
                }
                break;
            case 12323://蓝牙权限申请结果
                if (msg.arg1 == 20614 && msg.arg2 == 0) {
                    initView();
                }
                break;
            case 20843://搜索到蓝牙设备
                // Devices with a null name, or a name without "bz-", are ignored. Each report is
                // appended without a duplicate check, and the whole list is handed to the adapter
                // again.
                if (((BluetoothDevice) msg.obj).getName() != null && ((BluetoothDevice) msg.obj).getName().contains("bz-")) {
                    list.add(((BluetoothDevice) msg.obj));
                    bluetoothDeviceAdapter.setData(list);
                }
                break;
            case 20849://蓝牙搜索周期结束
                ((MainAcitivty) mActivity).cancleLoadDialog(20849);
                // The loading dialog uses the same code 20849 as the one opened in findBluetooth.
                // A toast tells the user to rescan when no matching device was found.
                if (list.size() == 0) {
                    AliyunRequestHelper.showToast(mActivity, R.string.no_available_device_found_click_button_upper_right_corner_scan_again, ToastUtils.getToastUtils(), mActivity);
                }
                break;
            case 20845://连接蓝牙终端结果
                ((MainAcitivty) mActivity).handleMessage(Message.obtain(null, 65593, 20845, 0));
                if (msg.arg1 == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_obtain_bluetooth_chatt_service_please_try_again), 5000);
                    ((MainAcitivty) mActivity).removeListToTagFragment(R.id.home, "AddDeviceForOptionsFragment");
                } else {
                    creatBluetoothSetWifiFragment(baseViewModel);
                }
                break;
            case 20848://连接失败 弹窗提示
                // An abnormal interruption goes back to MainPageFragment and also cancels the
                // loading dialog. A normal interruption (20844) goes back to
                // AddDeviceForOptionsFragment instead.
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.bluetooth_connection_abnormally_interrupted_please_try_again), 5000);
                ((MainAcitivty) mActivity).removeListToTagFragment(R.id.home, "MainPageFragment");
                ((MainAcitivty) mActivity).cancleLoadDialog();
                break;
            case 20844://连接正常中断 弹窗提示
                AliyunRequestHelper.showToast(mActivity, R.string.bluetooth_connection_interrupted_please_restart_device_reconnect, ToastUtils.getToastUtils(), mActivity);
                ((MainAcitivty) mActivity).removeListToTagFragment(R.id.home, "AddDeviceForOptionsFragment");
                break;
        }
        // Returns false for every code, handled or not.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * chatt starts the connection to the tapped device; its outcome comes back as message 20845.
     */
    @Override
    public void onClick(View view, BluetoothDevice returnValue) {
        //连接蓝牙服务端
        baseViewModel.chatt(returnValue);
        ((MainAcitivty) mActivity).handleMessage(Message.obtain(null, 65592, 20845, 0));
    }

    private void creatBluetoothSetWifiFragment(BluetoothAddDeviceViewModel baseViewModel) {
        ((MainAcitivty) mActivity).creatBluetoothSetWifiFragment(baseViewModel);
    }

    //搜索蓝牙终端
    private boolean findBluetooth() {
        // Bluetooth is checked again because it may have been switched off since initView. The
        // loading dialog opens only when a scan actually started, and the result lets
        // onSingleClick know whether to clear old entries.
        if (BluetoothController.getInstance().checkBluetooth()) {
            boolean isBefound = BluetoothController.getInstance().findBluetooth();
            if (isBefound) {
                ((MainAcitivty) mActivity).creatLoadDialog("", 20849);
            }
            return isBefound;
        } else {
            createContextDialog(mActivity.getResources().getString(R.string.bluetooth_no_turned_on), 0);
            return false;
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.im_right:
                // A null list means setup never finished (permission denied or Bluetooth off), so
                // setup is retried. Otherwise the list is cleared only if a new scan started.
                if (list == null) {
                    initView();
                } else if (findBluetooth()) {
                    list.clear();
                    bluetoothDeviceAdapter.setData(list);
                }
                break;
        }
    }

    @Override
    public void selectTrue(int value) {
        // Closes the dialog added to R.id.fl; the value passed back is not used.
        removeFragment(R.id.fl);
    }

    @Override
    public void selectFalse(int value) {
        // Closes the dialog, then opens the system Bluetooth settings screen.
        removeFragment(R.id.fl);
        mActivity.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
    }

    public void createContextDialog(String messageContext, int keyCode) {
        ContextDialogFragment2 contextDialog = ContextDialogFragment2.getInstance();
        // The dialog is sized from the dp_260 and dp_160 dimensions, width first, then height.
        int[] deleteWh = new int[2];
        deleteWh[0] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
        deleteWh[1] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160);

        // keyCode travels with the dialog and comes back as the value argument of selectTrue or
        // selectFalse.
        contextDialog.setInit(mActivity.getResources().getString(R.string.network_configuration_failed), new SpannableString(messageContext), deleteWh, true, false, false, this, keyCode);
        contextDialog.setInitLeftRight(mActivity.getResources().getString(R.string.to_open_it), R.color.base_blue, mActivity.getResources().getString(R.string.cancle), R.color.red);
        addNoAnimFragment(contextDialog, R.id.fl, ContextDialogFragment2.TAG);
    }
}
