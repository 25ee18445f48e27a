/*
 * Lets the user rename a direct-IP device and saves the new name through
 * IPDirectConnectionController. setInfo must supply the device before init, which binds name and
 * hint to the layout and fills in the current name; onViewStateRestored fills it in again and
 * wires the clear button. Save runs checkDeviceNewName and sends editDeviceName only when no error
 * comes back. The result, code 65545, returns through handleMessage, which on success forwards it
 * to I8hPreviewFragment and closes the screen.
 */
package com.i8h.ipconnection.ui;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.ChannelNvrName;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.EditDeviceNicknameLayoutBinding;
import com.galrafen.yun.ui.fragment2.BaseFragment;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class I8hEditDeviceNickNameFragment extends BaseFragment<EditDeviceNicknameLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {


    public static final String TAG = "I8hEditDeviceNickNameFragment";
    /**
     * A raw ObservableField bound to the layout as the name; its values are cast to String
     * wherever they are read.
     */
    public final ObservableField name = new ObservableField();
    public final ObservableField hint = new ObservableField();
    public I8HDeviceInfo deviceInfo = null;
    private ChannelNvrName mChannelNvrName;


    @Override
    public int getLayoutId() {
        return R.layout.edit_device_nickname_layout;
    }

    /**
     * Returns an empty string when the name is valid, otherwise the message of the first rule that
     * fails, in this order: same as the current name, empty, used by a listed device, too long.
     */
    private String checkDeviceNewName(String inputText) {

        String errorText = "";
        int count = 0;


        //校验是否与已有设备名称相同
        boolean isNewName = false;
        // Each listed device is compared by its name, or by its serial number when it has no name.
        ArrayList<I8HDeviceInfo> list = IPDirectConnectionController.getInstance().getDeviceList();
        if (list != null) {
            for (I8HDeviceInfo deviceInfo : list) {
                if (!TextUtils.isEmpty(inputText) && inputText.equals(TextUtils.isEmpty(deviceInfo.getDeviceName()) ? deviceInfo.getSerialNo() : deviceInfo.getDeviceName())) {
                    isNewName = true;
                    break;
                }
            }
        }


        // This test runs first, so keeping the current name reports the same-as-old message rather
        // than the name-exists one.
        if (inputText != null && inputText.equals(this.deviceInfo.getDeviceName())) {
            errorText = mActivity.getResources().getString(R.string.device_new_old_name_cannot_same);
        } else if (TextUtils.isEmpty(inputText)) { // 输入内容为空
            errorText = mActivity.getResources().getString(R.string.device_name_cannot_empty);
        } else if (!"".equals(inputText) && isNewName) { //名称已被其他设备使用
            errorText = mActivity.getResources().getString(R.string.device_name_is_exsit);
        } else {
            Matcher m = Pattern.compile("[\u4e00-\u9fa5]").matcher(inputText); //正则匹配汉字
            while (m.find()) {
                count++;
            }
            if ((inputText.length() - count) + count * 2 > 30) {
                errorText = mActivity.getResources().getString(R.string.please_limit_to_30_characters);
            }
        }
        return errorText;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65545:
                // Only success is handled; a nonzero arg1 leaves the screen open with no message.
                if (msg.arg1 == 0) {
                    // Shows the toast, then forwards the same what, arg1 and obj to
                    // I8hPreviewFragment over the bus, with arg2 set to 0.
                    AppHelper.showToastAndGetBus(R.string.edit_device_nickname_success, ToastUtils.getToastUtils(), AApplication.getInstance())
                            .sendBusMessage("I8hPreviewFragment", Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));

                    mActivity.onBackPressed();


                }
                break;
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
            case R.id.tv_right: {
                // An empty name gets its own toast here, before checkDeviceNewName runs.
                if (!TextUtils.isEmpty((CharSequence) name.get())) {
                    String errorText = checkDeviceNewName((String) name.get());
                    if (TextUtils.isEmpty(errorText)) {

                        IPDirectConnectionController.getInstance().editDeviceName(deviceInfo, (String) name.get());
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, errorText);
                    }
                } else {
                    AliyunRequestHelper.showToast(mActivity, R.string.can_not_empty, ToastUtils.getToastUtils(), mActivity);
                }
                break;
            }
        }
    }

    /**
     * notifyChange after set refreshes the bound view even when the value is unchanged, which set
     * alone would not do.
     */
    public void setName(String name) {
        this.name.set(name);
        this.name.notifyChange();
    }

    public void setHint(String hint) {
        this.hint.set(hint);
        this.hint.notifyChange();
    }


    @Override
    public final void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);

        getViewDataBinding().setHint(hint);
        setHint(mActivity.getResources().getString(R.string.please_enter_device_name));

        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.modify_device_name), mActivity.getResources().getString(R.string.light_bord_save), this);
        setName(deviceInfo.getDeviceName());

        getViewDataBinding().setName(this.name);


    }

    @Override
    public boolean onBackPressed() {

        return false;
    }

    @Override
    public void onDestroyView() {
        // Clears the bound name so an empty field is left behind when the view is destroyed.
        setName("");
        hideSoftInput();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        getViewDataBinding().clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setName("");
            }
        });
        // Re-applies the device's stored name after state restore, replacing any restored text.
        setName(deviceInfo.getDeviceName());
    }


    public void setInfo(I8HDeviceInfo info) {
        this.deviceInfo = info;
    }
}
