/*
 * Lets the user name a newly added device, either by typing or by tapping a preset room name,
 * while a voice prompt plays once its sound finishes loading. The caller supplies an
 * AliyunDeviceBean through setAliyunDeviceBean; handleMessage code 69632 then looks for the
 * matching DeviceInfoBean in DeviceListController by product key and device name. Confirming with
 * a matched bean validates the name and posts the bean, with the new nickname, to
 * "DeviceListNewFragment". Without a match, it posts code 65707 and asks the presenter to rename
 * the device by iotId. onDestroyView stops and unloads the sound and unregisters from the bus.
 */
package com.galrafen.yun.ui.fragment;

import android.media.SoundPool;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunDeviceBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.SoundPoolController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.presenter.AddDeviceEditNameForFirstPersenter;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.base.BasePresenterFragment;
import com.galrafen.yun.util.LanguageUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleView;

import java.util.Map;

/**
 * 添加设备
 */
public class AddDeviceEditNameForFirstFragment extends BasePresenterFragment<AddDeviceEditNameForFirstPersenter> {
    public static final String TAG = "AddDeviceEditNameFragment";
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.device_name_et)
    EditText deviceNameEt;
    /**
     * Set only through setAliyunDeviceBean; it is the source for the lookup under code 69632 and
     * for the presenter rename.
     */
    private AliyunDeviceBean mGetAliyunDeviceBean = null;
    /**
     * Null until code 69632 finds a device-list entry whose product key and device name both
     * match, and reset to null in onDestroyView.
     */
    DeviceInfoBean bean = null;
    /**
     * Guards the load-complete callback so a sound that finishes loading after the view is
     * destroyed is not played.
     */
    boolean soundflag = true;
    int voiceId = 0;
    int streamId = 0;

    @BindView(R.id.living_room)
    TextView livingRoom;
    @BindView(R.id.door)
    TextView door;
    @BindView(R.id.bedroom)
    TextView bedroom;
    @BindView(R.id.corridor)
    TextView corridor;
    @BindView(R.id.shop)
    TextView shop;
    @BindView(R.id.storehouse)
    TextView storehouse;
    @BindView(R.id.garage)
    TextView garage;
    @BindView(R.id.garden)
    TextView garden;
    @BindView(R.id.ivClean)
    ImageView ivClean;

    @Override
    public AddDeviceEditNameForFirstPersenter creatPersenter() {
        return new AddDeviceEditNameForFirstPersenter();
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.sure://修改设备昵称
                // Surrounding whitespace is trimmed first, so input made only of spaces counts as
                // empty.
                String newNickName = deviceNameEt.getText().toString().trim();
                if (TextUtils.isEmpty(newNickName)) {
                    AliyunRequestHelper.showToast(mActivity, R.string.can_not_empty, ToastUtils.getToastUtils(), mActivity);
                } else {
                    // A matched device goes through local validation and a bus message. Otherwise
                    // the rename goes through the presenter, which needs the iotId from the Aliyun
                    // bean.
                    if (bean != null) {
                        if (!TextUtils.isEmpty(newNickName)) {
                            String errorStr = checkDeviceNewName(newNickName);
                            // A non-empty result is the error text to show. The empty string means
                            // the name passed every check.
                            if (!TextUtils.isEmpty(errorStr)) {
                                ToastUtils.getToastUtils().showToast(mActivity, errorStr);
                                return;
                            }
                            //修改设备昵称
                            bean.setEditNickName(newNickName);

                            // The bean carries the new name in its edit-nickname field to the
                            // fragment registered as "DeviceListNewFragment", under code 65708.
                            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65708, bean));
                        }
                    } else {
                        // Sent before the presenter call, and sent even when the Aliyun bean turns
                        // out to be null.
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
                        if (mGetAliyunDeviceBean != null) {
                            mPersenter.editName(newNickName, mGetAliyunDeviceBean.iotId);
                        } else {
                            AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
                        }
                    }
                }
                break;
            // Each preset row replaces the whole text field with its localized room name; it does
            // not append.
            case R.id.living_room:
                deviceNameEt.setText(mActivity.getResources().getString(R.string.living_room));
                break;
            case R.id.bedroom:
                deviceNameEt.setText(mActivity.getResources().getString(R.string.bedroom));
                break;
            case R.id.door:
                deviceNameEt.setText(mActivity.getResources().getString(R.string.door));
                break;
            case R.id.corridor:
                deviceNameEt.setText(mActivity.getResources().getString(R.string.corridor));
                break;
            case R.id.shop:
                deviceNameEt.setText(mActivity.getResources().getString(R.string.shop));
                break;
            case R.id.storehouse:
                deviceNameEt.setText(mActivity.getResources().getString(R.string.storehouse));
                break;
            case R.id.garage:
                deviceNameEt.setText(mActivity.getResources().getString(R.string.garage));
                break;
            case R.id.garden:
                deviceNameEt.setText(mActivity.getResources().getString(R.string.garden));
                break;
            default:
                break;
        }
    }

    /**
     * Must only be called with bean non-null, because it reads bean.deviceNickName.
     */
    private String checkDeviceNewName(String newName) {
        Map<String, DeviceInfoBean> deviceInfoBeanMap = DeviceListController.getInstance().getDeviceMap();
        outer:
        {
            for (Map.Entry<String, DeviceInfoBean> map : deviceInfoBeanMap.entrySet()) {
                // Entries whose group id is exactly "group" are skipped. Other entries are
                // compared by nickname, falling back to the device name when the nickname is
                // empty.
                if (!TextUtils.isEmpty(map.getValue().getDeviceId4group()) && map.getValue().getDeviceId4group().equals("group")) {
                    continue;
                }
                String deviceName = map.getValue().getDeviceNickName();//判断昵称是否重复
                if (TextUtils.isEmpty(deviceName)) {
                    deviceName = map.getValue().getDeviceName();
                }
                if (!TextUtils.isEmpty(deviceName)) {
                    if (deviceName.equals(newName)) {
                        // Leaves the scan at the first matching name; the checks below still
                        // decide the return value.
                        break outer;
                    }
                }
            }
        }

        String oldName = bean.deviceNickName;
        // A missing old nickname is treated as "", so any non-empty new name differs from it.
        if (TextUtils.isEmpty(oldName)) {
            oldName = "";
        }
        if (TextUtils.isEmpty(newName)) {
            return mActivity.getResources().getString(R.string.device_name_cannot_empty);
        } else if (oldName.equals(newName)) {
            return mActivity.getResources().getString(R.string.device_new_old_name_cannot_same);
        } else if (newName.length() > 60) {
            return mActivity.getResources().getString(R.string.device_name_length_error);
        } else {
            return "";
        }
    }

    private void initSound() {
        // One of two raw clips is loaded at priority 1, chosen by the language helper's result.
        // The returned id is kept so the clip can be played and later unloaded.
        voiceId = SoundPoolController.getInstance().getSoundPool().load(SeeApplication.getMyApplication(), LanguageUtil.getLanguageToCN_EN2() == "CN" ? R.raw.frist_name : R.raw.frist_name_en, 1);
        // The listener is set on the shared pool, so it is cleared again in onDestroyView.
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Status 0 means the load succeeded. It then plays voiceId at full left and right
                // volume, priority 1, with no looping and normal rate, and keeps streamId so the
                // clip can be stopped.
                if (status == 0) {
                    if (soundflag) {
                        streamId = soundPool.play(voiceId, 1, 1, 1, 0, 1f);//播放音乐
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_device_edit_name_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65545:
                // arg1 == 1 shows the text carried in obj as a toast; any other value leaves the
                // screen through the activity's back handling.
                if (msg.arg1 == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                } else {
                    mActivity.onBackPressed();
                }
                break;
            case 69632:
                if (mGetAliyunDeviceBean != null) {
                    for (int i = 0; i < DeviceListController.getInstance().getDeviceList().size(); i++) {
                        DeviceInfoBean bean_temp = DeviceListController.getInstance().getDeviceList().get(i);
                        // The first device whose product key and device name both equal the Aliyun
                        // bean's pk and dn becomes bean. With no match, bean keeps its previous
                        // value.
                        if (bean_temp.getProductKey().equals(mGetAliyunDeviceBean.pk) && bean_temp.getDeviceName().equals(mGetAliyunDeviceBean.dn)) {
                            bean = bean_temp;
                            break;
                        }
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        title.initTitleView(R.mipmap.arrow_left_white, mActivity.getResources().getString(R.string.edit_device_nickname), this);
        sure.setOnClickListener(this);

        livingRoom.setOnClickListener(this);
        door.setOnClickListener(this);
        bedroom.setOnClickListener(this);
        corridor.setOnClickListener(this);
        shop.setOnClickListener(this);
        storehouse.setOnClickListener(this);
        garage.setOnClickListener(this);
        garden.setOnClickListener(this);
        soundflag = true;
        // soundflag is reset before loading so that a fragment that was destroyed earlier can play
        // the prompt again.
        initSound();
        // Prefills the field with the matched device's name; onViewStateRestored sets the text
        // again afterwards.
        if (bean != null) {
            deviceNameEt.setText(bean.getDeviceName());
        }
    }

    @Override
    public void leftClick() {
        super.leftClick();
        mActivity.onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        // Always false, so the host activity handles back itself.
        return false;
    }

    @Override
    public void onDestroyView() {
        // Cleared first so a load that completes during teardown does not start playback.
        soundflag = false;
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        SoundPoolController.getInstance().getSoundPool().stop(streamId);
        SoundPoolController.getInstance().getSoundPool().unload(voiceId);
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
        // Cleared after super, so a later setAliyunDeviceBean must run the lookup again to confirm
        // through the device list.
        bean = null;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Overwrites whatever text the EditText restored, preferring the matched device's name,
        // then the Aliyun dn, then an empty field.
        if (bean != null) {
            deviceNameEt.setText(bean.getDeviceName());
        } else if (mGetAliyunDeviceBean != null) {
            deviceNameEt.setText(mGetAliyunDeviceBean.dn);
        } else {
            deviceNameEt.setText("");
        }
    }

    /**
     * 设置数据
     *
     * @param bean
     */
    public void setAliyunDeviceBean(AliyunDeviceBean bean) {
        mGetAliyunDeviceBean = bean;
        // Runs the 69632 lookup right away, so bean is resolved before the user confirms a name.
        handleMessage(Message.obtain(null, 69632));
    }
}
