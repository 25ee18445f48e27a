/*
 * Shows five local settings as rows in a list and saves any change to shared preferences.
 * initCreat styles the title bar, attaches a DeviceSetAdapter3 and calls initItemData, which
 * builds every row from the stored values. A tap reaches OnItemViewClick. Switch rows flip their
 * stored boolean and rebuild the list. The two list rows open a StandardTypeSelectionFragment in
 * container R.id.fl, and its choice comes back through typeSelectResult, is stored, and rebuilds
 * the list. The item type numbers (570, 571, 572, 573, 594) link the rows built in initItemData to
 * the cases handled in both click paths, so all three places must stay in step.
 */
package com.galrafen.yun.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.DeviceSetAdapter3;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.TitleItemBean2;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectionFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.view.TitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocalConfigFragment extends BaseFragment implements DeviceSetAdapter3.OnItemClick, StandardTypeSelectionFragment.SelectResult {
    public static String TAG = "LocalConfigFragment";
    /**
     * Row titles, empty until initItemData loads locat_set_array. That method reads indexes 0 to
     * 4, so the resource needs at least five entries.
     */
    private String[] stringArray = new String[]{};


    @BindView(R.id.local_set_layout_title)
    TitleView localSetLayoutTitle;
    @BindView(R.id.local_set_layout_rl)
    RecyclerView localSetLayoutRl;
    private DeviceSetAdapter3 deviceSetAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.locat_config_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // While a picker sits in R.id.fl, back removes only the picker and returns true to mark
        // the press as handled. Otherwise it returns false so the host handles it.
        if (getFragment(R.id.fl) != null) {
            removeFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public void initCreat() {
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        localSetLayoutTitle.setTitleColor(R.color.font_base_color);
        localSetLayoutTitle.setLayoutBg(R.color.white);
        localSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.locat_setting), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter3();
        localSetLayoutRl.setLayoutManager(linearLayoutManager);
        localSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);
        // Must come after setAdapter, because initItemData pushes its rows into deviceSetAdapter.
        initItemData();
    }

    @Override
    public void leftClick() {
        // When flagLeftClick() returns false, the tap is forwarded to the activity's back
        // handling. The base class's leftClick runs in either case.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    /**
     * Replaced with a new instance on every chooseChannelFragment call, so it only ever refers to
     * the latest picker.
     */
    private StandardTypeSelectionFragment mChannelEncodeSetDialogFragment;

    /**
     * Rebuilds the whole list from current preference values and replaces the adapter data. Every
     * change path calls this afterwards, so the rows always mirror what is stored rather than
     * being patched one by one.
     */
    private void initItemData() {
        stringArray = mActivity.getResources().getStringArray(R.array.locat_set_array);
        ArrayList<TitleItemBean2> list = new ArrayList<>();

        // If nothing is stored yet, the first entry of message_advance_second is shown as the
        // current value.
        String advanceStr = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "message_advance", mActivity.getResources().getStringArray(R.array.message_advance_second)[0]);
        TitleItemBean2<String> bean1 = new TitleItemBean2<>();
        bean1.init(stringArray[0], R.mipmap.arrow_down_gray, advanceStr, 570);
        list.add(bean1);


        TitleItemBean2<String> bean307 = new TitleItemBean2<>();
        // Same pattern for the disk space row: the stored string, or the first entry of the
        // disk_space array.
        String supportCodec = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", mActivity.getResources().getStringArray(R.array.disk_space)[0]);
        bean307.init(stringArray[1], R.mipmap.arrow_down_gray, supportCodec, 571);
        list.add(bean307);


        TitleItemBean2<Integer> bean5 = new TitleItemBean2<>();
        // Switch rows carry only an icon. The open or closed image is picked from the stored
        // boolean.
        int resultOpen = startRecordPlay() ? R.mipmap.switch_open : R.mipmap.switch_close;
        bean5.init(stringArray[2], resultOpen, 572);
        list.add(bean5);

        TitleItemBean2<Integer> bean6 = new TitleItemBean2<>();
        // Read through getSharedPreferencesDataBoolDefultReturnTrue, unlike record_play and
        // network_type, which use the plain boolean getter.
        int resultOpen2 = softDecode() ? R.mipmap.switch_open : R.mipmap.switch_close;
        bean6.init(stringArray[3], resultOpen2, 573);
        list.add(bean6);

        TitleItemBean2<Integer> bean7 = new TitleItemBean2<>();
        resultOpen2 = isShowNetworkType() ? R.mipmap.switch_open : R.mipmap.switch_close;
        bean7.init(stringArray[4], resultOpen2, 594);
        list.add(bean7);

        deviceSetAdapter.setData(list);

    }

    // 根据标题生成对应的设置项，第 5~7 项返回 null
    private TitleItemBean2 createTitleBean(String title) {
        // A title that matches none of the branches falls through and returns this bean without
        // init ever being called on it.
        TitleItemBean2 bean = new TitleItemBean2<>();
        if (mActivity.getResources().getStringArray(R.array.locat_set_array)[0].equals(title)) {
            String advanceStr = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "message_advance", mActivity.getResources().getStringArray(R.array.message_advance_second)[0]);
            bean.init(title, R.mipmap.arrow_down_gray, advanceStr, 570);
        } else if (mActivity.getResources().getStringArray(R.array.locat_set_array)[1].equals(title)) {
            String diskSpaceStr = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", mActivity.getResources().getStringArray(R.array.disk_space)[0]);
            bean.init(title, R.mipmap.arrow_down_gray, diskSpaceStr, 571);
        } else if (mActivity.getResources().getStringArray(R.array.locat_set_array)[2].equals(title)) {
            int resultOpen = startRecordPlay() ? R.mipmap.switch_open : R.mipmap.switch_close;
            bean.init(title, resultOpen, 572);
        } else if (mActivity.getResources().getStringArray(R.array.locat_set_array)[3].equals(title)) {
            int resultOpen = softDecode() ? R.mipmap.switch_open : R.mipmap.switch_close;
            bean.init(title, resultOpen, 573);
        } else if (mActivity.getResources().getStringArray(R.array.locat_set_array)[4].equals(title)
                || mActivity.getResources().getStringArray(R.array.locat_set_array)[5].equals(title)
                || mActivity.getResources().getStringArray(R.array.locat_set_array)[6].equals(title)) {
            return null;
        }
        return bean;
    }

    private boolean softDecode() {
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME, "soft_decod");
    }

    private boolean startRecordPlay() {
        return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "record_play");
    }


    /**
     * The key carries the current user's id, so each user has a separate flag. Any exception while
     * building the key or reading it is printed, and false is returned.
     */
    public boolean getSmartReSult() {
        try {
            return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartresult_" + UserInfoController.getInstance().getUserInfoBean().getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean getSmartRule() {
        try {
            return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_" + UserInfoController.getInstance().getUserInfoBean().getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Types 570 and 571 open a picker. The other handled types write the negation of the current
     * value back under the same key and then rebuild the list, so the icon flips. For example,
     * record_play false becomes true and the row shows switch_open.
     */
    @Override
    public void OnItemViewClick(TitleItemBean2 t, int position) {
        switch (t.getItemType()) {
            case 570:
                // Passes the row's current right-hand text so the picker can preselect the
                // matching option.
                chooseChannelFragment(t.getItemType(), t.getItemRightInfo(), mActivity.getResources().getStringArray(R.array.locat_set_array)[0], Arrays.asList(mActivity.getResources().getStringArray(R.array.message_advance_second)));
                break;
            case 571:
                chooseChannelFragment(t.getItemType(), t.getItemRightInfo(), mActivity.getResources().getStringArray(R.array.locat_set_array)[1], Arrays.asList(mActivity.getResources().getStringArray(R.array.disk_space)));
                break;
            case 572:
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "record_play", !startRecordPlay());
                initItemData();
                break;

            case 573:
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "soft_decod", !softDecode());
                initItemData();
                break;

            case 576:
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "alert_notifications", !alertNotifications());
                initItemData();
                break;

            case 589:
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartresult_" + UserInfoController.getInstance().getUserInfoBean().getUserId(), !getSmartReSult());
                initItemData();
                break;
            case 588:
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_" + UserInfoController.getInstance().getUserInfoBean().getUserId(), !getSmartRule());
                initItemData();
                break;
            case 594:
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "network_type", !isShowNetworkType());
                initItemData();
                break;

        }
    }


    private boolean alertNotifications() {
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME, "alert_notifications");
    }


    /**
     * Searches the options for the currently shown value to get the preselected index. For options
     * [a, b, c] with current value b, i becomes 1. If there is no match or the list is empty, i
     * stays -1. The options, title and index go to a new picker, which is added to R.id.fl under a
     * fixed tag and reports back to this fragment.
     */
    private void chooseChannelFragment(int number, String mItemRightInfo, String msg, List<String> stringList) {
        mChannelEncodeSetDialogFragment = new StandardTypeSelectionFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mChannelEncodeSetDialogFragment)) {
            int i = -1;
            if (stringList != null && stringList.size() > 0) {
                for (int i1 = 0; i1 < stringList.size(); i1++) {
                    String val = stringList.get(i1);
                    // The comparison is exact and case-sensitive, so a stored value that differs
                    // from every option only in case or spacing leaves nothing preselected.
                    if (val.equals(mItemRightInfo)) {
                        i = i1;
                        break;
                    }
                }
            }
            mChannelEncodeSetDialogFragment.initData(number, msg, "", stringList, i, this);
            addFragment(mChannelEncodeSetDialogFragment, R.id.fl, "StandardTypeSelectionFragment");
        }
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Saves the picked string under the key of the matching list row and rebuilds the list. Any
     * channel type other than 570 or 571 is ignored.
     */
    @Override
    public void typeSelectResult(int channelType, int number, String value) {
        switch (channelType) {
            case 570:
                SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "message_advance", value);
                initItemData();
                break;
            case 571:
                SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", value);
                initItemData();
                break;
        }
    }


    /**
     * Builds an Aliyun IoT request for the notice-config path with noticeMode MESSAGE, over HTTPS
     * with iotAuth. It places the request in the pooled object's bundle under "AliyunIoTRequest"
     * and sends it through Model. The callback body is empty, so the response is not used.
     */
    private void getPushModel() {
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle data = parcelablePoolObject.getData();
        AliyunIoTRequest request = AppHelper.createRequest("/living/message/device/notice/user/config/set", "1.0.0");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("noticeMode", "MESSAGE");
        data.putParcelable("AliyunIoTRequest", request);
        // The pooled object travels as the Message's obj, with arg1 set to 1.
        Message message = Message.obtain(null, 65659, 1, 0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(message, new HttpResultCallBack() {
            @Override
            public void CallBack(Message msg) {

            }
        });

    }

    private boolean isShowNetworkType() {
        return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "network_type");
    }


}
