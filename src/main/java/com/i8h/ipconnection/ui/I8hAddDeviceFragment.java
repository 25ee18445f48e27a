/*
 * Collects the address, ports and credentials of a direct-IP device and submits them as a login.
 * setDevice must supply the device before init runs, because init builds the observable fields
 * that the layout binds and that addDevice2 reads back; with no device, init returns before any of
 * those fields exist. Pressing add validates the IP and port, asks IPDirectConnectionController to
 * log in and opens a loading dialog keyed 20483. The result arrives in handleMessage through the
 * LiveDataBus registration that init makes and onDestroyView removes, and it either returns to the
 * device list or reports the failure.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.I8hAddDeviceLayoutBinding;
import com.galrafen.yun.ui.fragment2.BaseFragment;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.view.TitleViewForStandard;

public class I8hAddDeviceFragment extends BaseFragment<I8hAddDeviceLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {

    public static final String TAG = "I8hAddDeviceFragment";
    /**
     * Device being added: set by setDevice, replaced by a blank I8HDeviceInfo when given null, and
     * cleared in onDestroyView.
     */
    private I8HDeviceInfo mDeviceInfoBean;
    private ObservableField<String> serialNumber;
    private ObservableField<String> ip;
    private ObservableField<String> port;
    private ObservableField<String> rtspPort;
    private ObservableField<String> userName;
    private ObservableField<String> password;
    /**
     * True when the device already has both a user name and a serial number; bound to the layout
     * as isReAdd.
     */
    private ObservableField<Boolean> isReAdd;
    private ObservableField<Boolean> showPassword;


    public I8hAddDeviceFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_add_device_layout;
    }

    public void addDevice2() {
        // An empty string from checkAddDeviceIsError means the address passed; any other value is
        // the message to show.
        String checkError = checkAddDeviceIsError(ip.get(), port.get());
        if (TextUtils.isEmpty(checkError)) {

            // When the device has no name, its serial number is sent as the display name.
            boolean login = IPDirectConnectionController.getInstance().loginDevice(mDeviceInfoBean.getSerialNo(), ip.get(), port.get(),rtspPort.get(),
                    TextUtils.isEmpty(mDeviceInfoBean.getDeviceName()) ? mDeviceInfoBean.getSerialNo() : mDeviceInfoBean.getDeviceName(), userName.get(), password.get());

            // A true return only means the login was started; the dialog stays open until
            // handleMessage cancels it with the same code, 20483.
            if (login) {
                ((IpConnectionActivity) mActivity).creatLoadDialog("", 20483);
            } else {
                AliyunRequestHelper.showToast(mActivity, R.string.add_device_fail, ToastUtils.getToastUtils(), mActivity);
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, checkError);
        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Codes 20483, 20488 and 20550 fall through to one handler, so each of them closes the
        // dialog opened with 20483.
        switch (msg.what) {
            case 20483:
            case 20488:
            case 20550:
                ((IpConnectionActivity) mActivity).cancleLoadDialog(20483);
                // Success needs arg1 of 0 and arg2 other than 1; for example arg1 0 with arg2 1
                // takes the failure branch.
                if (msg.arg1 == 0 && msg.arg2 != 1) {
                    AliyunRequestHelper.showToast(mActivity, R.string.add_device_success, ToastUtils.getToastUtils(), mActivity);
                    ((IpConnectionActivity) mActivity).removeListToTagFragment(R.id.main, "I8H_DeviceListFragment");
                } else {
                    // An arg2 of -2 also shows the duplicate-device panel in R.id.fl; the failure
                    // toast still follows, using msg.obj when it is a String and the generic
                    // add-failed text otherwise.
                    if (msg.arg2 == -2) {
                        createNoSameDeviceFragment();
                    }

                    ToastUtils.getToastUtils().showToast(mActivity, msg.obj instanceof String ? (String) msg.obj : mActivity.getResources().getString(R.string.add_device_fail));
                }
        }


        return false;
    }


    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back: {
                mActivity.onBackPressed();
                break;
            }
            case R.id.add: {
                // Without a device, init left the fields unset, so add does nothing here.
                if (mDeviceInfoBean == null) {
                    return;
                } else {
                    addDevice2();
                }
                break;
            }
            case R.id.show_hidePassword: {
                // Flips the visibility flag; the input type below then switches between plain text
                // and the password variation.
                boolean show = !showPassword.get();
                if(showPassword != null){
                    showPassword.set(show);
                    showPassword.notifyChange();
                }

                if(showPassword.get()){
                    getViewDataBinding().passwordE.setInputType(InputType.TYPE_CLASS_TEXT);
                }else{
                    getViewDataBinding().passwordE.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                // Puts the cursor back at the end of the current password after the input type
                // changes.
                getViewDataBinding().passwordE.setSelection(password.get().length());
                break;
            }

        }
    }

    @Override
    public final void init() {
        // Registering under TAG lets login results reach handleMessage; onDestroyView removes the
        // registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.add_manully), this);

        // The title is set even without a device, but no fields or click listeners are bound in
        // that case.
        if (mDeviceInfoBean == null) {
            return;
        }
        isReAdd = new ObservableField<Boolean>(!TextUtils.isEmpty(mDeviceInfoBean.getUserName()) && !TextUtils.isEmpty(mDeviceInfoBean.getSerialNo()));

        serialNumber = new ObservableField<String>(mDeviceInfoBean.getSerialNo());
        ip = new ObservableField<String>(mDeviceInfoBean.getIp());
        // A stored port of 0 shows as "80", an RTSP port of 0 as "554".
        port = new ObservableField<String>(mDeviceInfoBean.getPort() == 0 ? "80" : "" + mDeviceInfoBean.getPort());
        rtspPort = new ObservableField<String>(mDeviceInfoBean.getRtspPort() == 0 ? "554" : "" + mDeviceInfoBean.getRtspPort());
        // The user name falls back to "admin" only when it is empty; the password default applies
        // only on null, so a stored empty password stays empty.
        userName = new ObservableField<String>(TextUtils.isEmpty(mDeviceInfoBean.getUserName()) ? "admin" : mDeviceInfoBean.getUserName());
        password = new ObservableField<String>(mDeviceInfoBean.getPassWord() == null ? "123456" : mDeviceInfoBean.getPassWord());
        showPassword = new ObservableField<Boolean>(false);
        getViewDataBinding().setIsReAdd(isReAdd);
        getViewDataBinding().setShowPassword(showPassword);
        getViewDataBinding().setSerialNumber(serialNumber);
        getViewDataBinding().setIp(ip);
        getViewDataBinding().setPort(port);
        getViewDataBinding().setRtspport(rtspPort);
        getViewDataBinding().setUserName(userName);
        getViewDataBinding().setPassword(password);
        getViewDataBinding().add.setOnClickListener(this);
        getViewDataBinding().showHidePassword.setOnClickListener(this);
    }

    @Override
    public boolean onBackPressed() {
        // A child shown in R.id.fl, such as the duplicate-device panel, is removed first and true
        // is returned; otherwise false is returned.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        mDeviceInfoBean = null;

        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }



    /**
     * 未填写项目提醒
     */
    private String checkAddDeviceIsError(String ip, String port) {
        // Checks run in order: empty IP, empty port, IP longer than 256 characters, then a pass
        // through Utils.isIPV4 or Utils.isDomainName; anything else gets the illegal-address text.
        // The port is only checked for emptiness. For example, an empty IP returns the
        // ip_address_no_empty message whatever the port is.
        String errorText = mActivity.getResources().getString(R.string.illegal_domain_nam_or_ip_address);
        if (TextUtils.isEmpty(ip)) {
            return mActivity.getResources().getString(R.string.ip_address_no_empty);
        } else if (TextUtils.isEmpty(port)) {
            return mActivity.getResources().getString(R.string.port_no_empty);
        } else if (ip.length() > 256) {
            return mActivity.getResources().getString(R.string.illegal_domain_name);
        } else if (Utils.isIPV4(ip)) {
            return "";
        } else if (Utils.isDomainName(ip)) {
            return "";
        } else {
            return errorText;
        }
    }


    public void setDevice(I8HDeviceInfo device) {
        // A null argument yields a blank device, so init still binds the form.
        this.mDeviceInfoBean = device != null ? device : new I8HDeviceInfo();
    }

    //添加设备重复提示
    private void createNoSameDeviceFragment() {
        // The panel goes into R.id.fl, where either its remove listener or onBackPressed takes it
        // out again.
        NoSameDeviceFragment noSameDeviceFragment = NoSameDeviceFragment.getInstance(mActivity.getResources().getString(R.string.added_failed), mActivity.getResources().getString(R.string.no_same_device_content), NoSameDeviceFragment.Show.SHOW_TITLE_CONTENT);
        noSameDeviceFragment.setListener(new NoSameDeviceFragment.FragmentListener() {
            @Override
            public void remove() {
                removeNoAnimFragment(R.id.fl);
            }
        });
        addNoAnimFragment(noSameDeviceFragment, R.id.fl, "NoSameDeviceFragment");
    }


}
