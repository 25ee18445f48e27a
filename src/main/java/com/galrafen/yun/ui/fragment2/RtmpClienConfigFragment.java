/*
 * Edits a list of RTMP push client configurations loaded from a RtmpConfigViewModel and saves them
 * all back through it. setData must supply the view model and the device info before init, which
 * loads the list and selects entry 0. The current entry, pushCfg, is a reference into pushCfgList,
 * so toggles and URL edits change the list in place, and the tv_right button sends every edited
 * entry at once. URL editing and client selection open child fragments in edit_fl. Their results
 * come back through typeSelectResult, told apart by request codes 20831 to 20833, and a back press
 * closes that child first.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.RtmpConfigBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.RtmpClienConfigLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.dialog.EditHasTitleDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.RtmpConfigViewModel;

import java.util.ArrayList;
import java.util.List;

public class RtmpClienConfigFragment extends BaseFragment<RtmpClienConfigLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, StandardTypeSelectFragment.SelectResult {

    public static final String TAG = "RtmpClienConfigFragment";

    /**
     * Index of the entry being edited; it is bound to the layout and passed to the client picker
     * as the preselected row.
     */
    ObservableField<Integer> number = new ObservableField<>(0);
    private List<RtmpConfigBean.PushCfgDTO> pushCfgList = new ArrayList<>();
    /**
     * Stays null when the list is empty, because setNumber only selects an index below the list
     * size.
     */
    RtmpConfigBean.PushCfgDTO pushCfg = null;
    RtmpConfigViewModel baseViewModel = null;
    DeviceInfoBean info = null;
    private EditHasTitleDialogFragment mEditHasTitleDlogFragment;
    private StandardTypeSelectFragment mStandardTypeSelectionFragment;

    @Override
    public int getLayoutId() {
        return R.layout.rtmp_clien_config_layout;
    }

    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(AliyunRequestHelper.getString(R.string.client_configuration)
                , SeeApplication.getResourcesContext().getResources().getString(R.string.light_bord_save)
                , this);
        // Requires setData to have run first; baseViewModel is null until then.
        pushCfgList = baseViewModel.getPushCfg();
        // Selects entry 0 before the first bind, so the layout shows it straight away.
        setNumber(0);
        getViewDataBinding().setNumber(number);
        getViewDataBinding().setPushCfg(pushCfg);
        getViewDataBinding().clientLy.setOnClickListener(this);
        getViewDataBinding().mainEnable.setOnClickListener(this);
        getViewDataBinding().mainAudioEnable.setOnClickListener(this);
        getViewDataBinding().mainRtmpAddressLy.setOnClickListener(this);
        getViewDataBinding().subEnable.setOnClickListener(this);
        getViewDataBinding().subAudioEnable.setOnClickListener(this);
        getViewDataBinding().subRtmpAddressLy.setOnClickListener(this);
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // Saves the whole list, not only the visible entry, together with the device info
                // from setData.
                baseViewModel.setRtmpClientInfo(pushCfgList, info);
                break;
            case R.id.client_ly:
                creatSelectClient();
                break;
            case R.id.main_enable:
                // Each toggle turns 0 into 1 and any other value into 0.
                pushCfg.setMainEnable(pushCfg.getMainEnable() == 0 ? 1 : 0);
                break;
            case R.id.main_audio_enable:
                pushCfg.setMainEnableAudio(pushCfg.getMainEnableAudio() == 0 ? 1 : 0);
                break;
            case R.id.main_rtmp_address_ly:
            case R.id.sub_rtmp_address_ly:
                creatEditHasTitleDlogFragment(view);
                break;
            case R.id.sub_enable:
                pushCfg.setSubEnable(pushCfg.getSubEnable() == 0 ? 1 : 0);
                break;
            case R.id.sub_audio_enable:
                pushCfg.setSubEnableAudio(pushCfg.getSubEnableAudio() == 0 ? 1 : 0);
                break;
        }
        // Rebinding after every click makes the layout show the toggled values.
        getViewDataBinding().setPushCfg(pushCfg);
    }

    @Override
    public boolean onBackPressed() {
        // Whichever child sits in edit_fl, the URL editor or the client picker, is removed and the
        // back press is consumed; only when nothing is there does the host handle it.
        Fragment fragment = getFragment(R.id.edit_fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregisters under the same TAG that init registered with.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    public void setData(RtmpConfigViewModel baseViewModel, DeviceInfoBean info) {
        this.baseViewModel = baseViewModel;
        this.info = info;
    }

    /**
     * 刷新number
     */
    public void setNumber(Integer number) {

        // Out-of-range indices are ignored and leave number and pushCfg unchanged; for example,
        // with 2 entries setNumber(2) does nothing.
        if (number < pushCfgList.size()) {
            this.number.set(number);
            this.number.notifyChange();
            setPushCfg(pushCfgList.get(number));
        }
    }

    public void setPushCfg(RtmpConfigBean.PushCfgDTO pushCfg) {
        this.pushCfg = pushCfg;
    }


    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }


    private void creatEditHasTitleDlogFragment(View v) {
        // The dialog is created once and reused, and a tap while it is already added does nothing.
        if (mEditHasTitleDlogFragment == null) {
            mEditHasTitleDlogFragment = EditHasTitleDialogFragment.getInstance();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mEditHasTitleDlogFragment)) {
            String title, content, hint;
            int requestCode;
            // Both address rows share the title and hint and differ only in the prefilled URL and
            // in the request code that tells typeSelectResult which field to write.
            if (v.getId() == R.id.main_rtmp_address_ly) {
                //标题服务器地址
                title = AliyunRequestHelper.getString(R.string.server_address);
                //提示，请输入服务器地址
                hint = AliyunRequestHelper.getString(R.string.please_enter_server_address);
                //默认内容
                content = pushCfg.getMainUrl();
                //requestCode
                requestCode = 20831;
            } else if (v.getId() == R.id.sub_rtmp_address_ly) {
                //标题服务器地址
                title = AliyunRequestHelper.getString(R.string.server_address);
                //提示，请输入服务器地址
                hint = AliyunRequestHelper.getString(R.string.please_enter_server_address);
                //默认内容
                content = pushCfg.getSubUrl();
                //requestCode
                requestCode = 20832;
            } else {
                return;
            }
            //大小
            int size[] = {getResources().getDimensionPixelSize(R.dimen.dp_315),
                    getResources().getDimensionPixelSize(R.dimen.dp_176)};
            mEditHasTitleDlogFragment.setInit(title, content, hint, size, requestCode, this);
            addNoAnimFragment(mEditHasTitleDlogFragment, R.id.edit_fl, EditHasTitleDialogFragment.TAG);
        }
    }

    private void creatSelectClient() {
        if (mStandardTypeSelectionFragment == null) {
            mStandardTypeSelectionFragment = new StandardTypeSelectFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mStandardTypeSelectionFragment)) {
            List<String> list = new ArrayList<>();
            // Labels are 1-based while number is 0-based; with 3 entries the list is "1", "2",
            // "3", and entry 0 is shown as "1".
            for (int i = 1; i <= pushCfgList.size(); i++) {
                list.add("" + i);
            }
            mStandardTypeSelectionFragment.initData(20833
                    , AliyunRequestHelper.getString(R.string.client)
                    , AliyunRequestHelper.getString(R.string.please_select_client)
                    , list, number.get(), this);
            addFragment(mStandardTypeSelectionFragment,
                    R.id.edit_fl,
                    "StandardTypeSelectionFragment",
                    R.anim.slide_down_in,
                    R.anim.slide_down_out);
        }
    }


    @Override
    public void typeSelectResult(int requestCode, int pos, String result) {
        switch (requestCode) {
            case 20831:
                // URL results are written into the current entry, which is shared with
                // pushCfgList, so the next tv_right tap saves them.
                pushCfg.setMainUrl(result);
                break;
            case 20832:
                pushCfg.setSubUrl(result);
                break;
            case 20833:
                // Example: picking the second client gives pos 1, so pushCfg becomes
                // pushCfgList.get(1) and number becomes 1; setNumber sets pushCfg again, and the
                // rebind shows the new entry.
                pushCfg = pushCfgList.get(pos);
                setNumber(pos);
                getViewDataBinding().setPushCfg(pushCfg);
                break;
        }

    }
}
