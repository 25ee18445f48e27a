/*
 * Renames either a whole device or one channel of a parent device; a non-empty father device id
 * selects the channel case. The caller sets info through setInfo before init. init fills the hint,
 * title and starting name. For a device the nickname is used, or the device name when there is no
 * nickname. For a channel it asks the parent DeviceSettingFragment to fetch the name, which
 * arrives later on the bus in handleMessage. name and hint are observable fields bound to the
 * layout. Save validates through checkDeviceNewName and passes the result to the parent
 * DeviceSettingFragment.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.ChannelNvrName;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.EditDeviceNicknameLayoutBinding;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditDeviceNickNameFragment extends BaseFragment<EditDeviceNicknameLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "EditDeviceNickNameFragment";
    /**
     * Must be set through setInfo before init or onViewStateRestored run, since both read it
     * without a null check.
     */
    DeviceInfoBean info = null;
    ObservableField<String> name = new ObservableField<>();
    ObservableField<String> hint = new ObservableField<>();
    /**
     * Cached channel-name reply, reused by onViewStateRestored to refill the field after a view
     * rebuild.
     */
    private ChannelNvrName mChannelNvrName;


    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // Empty input is caught here with its own toast, so checkDeviceNewName's empty
                // branch is not reached from this path.
                if (!TextUtils.isEmpty(name.get())) {
                    String check_result = checkDeviceNewName(name.get());
                    if (TextUtils.isEmpty(check_result)) {
                        // The new name is only delivered when the parent is a
                        // DeviceSettingFragment; under any other parent a valid save does nothing.
                        Fragment fragment = getParentFragment();
                        if (fragment instanceof DeviceSettingFragment) {
                            if (TextUtils.isEmpty(info.getFatherDeviceId())) {
                                ((DeviceSettingFragment) fragment).setDeviceNick(name.get());
                            } else {
                                ((DeviceSettingFragment) fragment).setNvrChannelName(name.get(), info);
                            }
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity,check_result);
                    }

                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.can_not_empty));
                }
                break;
        }
    }

    /**
     * Returns an error message, or "" when the name passes. It checks in order: non-empty,
     * different from the current name (nickname, else device name), not used by another device,
     * then within a weighted length. The duplicate check looks at every device in the shared map
     * except entries whose group id is "group", each compared by nickname or, lacking that, device
     * name.
     */
    private String checkDeviceNewName(String new_name) {
        if (TextUtils.isEmpty(new_name)) {
            return mActivity.getResources().getString(R.string.device_name_cannot_empty);
        } else {
            String old_name = info.getDeviceNickName();
            if (TextUtils.isEmpty(old_name)) {
                old_name = info.getDeviceName();
            }
            if (old_name.equals(new_name)) {
                return mActivity.getResources().getString(R.string.device_new_old_name_cannot_same);
            } else {
                Map<String, DeviceInfoBean> deviceInfoBeanMap = DeviceListController.getInstance().getDeviceMap();
                if (deviceInfoBeanMap != null) {
                    for (Map.Entry<String, DeviceInfoBean> stringDeviceInfoBeanEntry : deviceInfoBeanMap.entrySet()) {
                        DeviceInfoBean infoBean = stringDeviceInfoBeanEntry.getValue();
                        if (infoBean != null) {
                            String group = infoBean.getDeviceId4group();
                            if (!TextUtils.isEmpty(group) && group.equals("group"))
                                continue;
                            String nick_name = infoBean.getDeviceNickName();
                            if (TextUtils.isEmpty(nick_name)) {
                                nick_name = infoBean.getDeviceName();
                            }
                            if (!TextUtils.isEmpty(nick_name) && nick_name.equals(new_name)) {
                                return mActivity.getResources().getString(R.string.device_name_is_exsit);
                            }
                        }
                    }
                }
                // Each CJK ideograph counts 2 for a device and 3 for a channel, with other
                // characters counting 1. E.g. 10 ideographs plus 12 others weigh 32 for a device,
                // which is over 30 and rejected.
                int china = getChina(new_name);
                int other = new_name.length() - china;
                if (TextUtils.isEmpty(info.getFatherDeviceId())) {
                    if (china*2+other>30) {
                        return mActivity.getResources().getString(R.string.please_limit_to_30_characters);
                    }
                } else {
                    if (china*3+other>31) {
                        // The channel limit reuses the 30-character message with "30" replaced by
                        // "31".
                        return mActivity.getResources().getString(R.string.please_limit_to_30_characters).replace("30","31");
                    }
                }
                return "";
            }
        }
    }

    /**
     * Counts characters in the range U+4E00–U+9FA5; each match of the one-character class is one
     * character, so the result is that count.
     */
    public int getChina(String filter) {
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(filter);
        int count = 0;
        while (m.find()) {
            count++;
        }
        return count;
    }


    @Override
    public int getLayoutId() {
        return R.layout.edit_device_nickname_layout;
    }

    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().setHint(hint);
        if (TextUtils.isEmpty(info.getFatherDeviceId())) {
            setHint(mActivity.getResources().getString(R.string.please_enter_device_name));
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.modify_device_name),
                    mActivity.getResources().getString(R.string.light_bord_save), this);
            // A blank nickname falls back to the device name, the same rule checkDeviceNewName
            // uses as the old name.
            setName(TextUtils.isEmpty(info.getDeviceNickName()) ? info.getDeviceName() : info.getDeviceNickName());
        } else {
            setHint(mActivity.getResources().getString(R.string.please_enter_channel_name));
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.modify_channel_name),
                    mActivity.getResources().getString(R.string.light_bord_save), this);
            Fragment fragment = getParentFragment();
            if (fragment instanceof DeviceSettingFragment) {
                ((DeviceSettingFragment) fragment).getNvrChannelName(info);
            }
        }
        getViewDataBinding().setName(name);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * ObservableField.set skips notification when the same object is set again, so notifyChange
     * forces the bound view to refresh anyway.
     */
    public void setName(String n) {
        name.set(n);
        name.notifyChange();
    }

    public void setHint(String s) {
        hint.set(s);
        hint.notifyChange();
    }

    public void setInfo(DeviceInfoBean info) {
        this.info = info;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20570:
                // The reply is cached even when it has no channel, so onViewStateRestored can
                // check it again later.
                mChannelNvrName = (ChannelNvrName) msg.obj;
                if (mChannelNvrName != null && mChannelNvrName.getDeviceChannel() != null) {
                    setName(mChannelNvrName.getDeviceChannel().getDeviceChanName());
                }
                break;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // The name is cleared before unregistering, so a reused instance does not briefly show the
        // old text.
        setName("");
        hideSoftInput();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The clear button's listener is attached here rather than in init, so it is set again on
        // each view restore.
        getViewDataBinding().clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setName("");
            }
        });
        if (TextUtils.isEmpty(info.getFatherDeviceId())) {
            setName(TextUtils.isEmpty(info.getDeviceNickName()) ? info.getDeviceName() : info.getDeviceNickName());
        } else {
            // If no channel reply has arrived yet, the field is left for handleMessage to fill.
            if (mChannelNvrName == null || mChannelNvrName.getDeviceChannel() == null) {
                return;
            }
            setName(mChannelNvrName.getDeviceChannel().getDeviceChanName());
        }

    }
}
