/*
 * Lets the user pick a country from a list fetched through the IoTSmart SDK, filter it by name in
 * the search title, and pass the choice to a parent LoginFragment. The list is fetched in onResume
 * while getPermission is true (set in init and by bus message 20614 with arg1 1), on bus message
 * 12321 carrying 20614 and 0, and on the retry choice in the failure dialog. Once a list arrives,
 * the entry with domainAbbreviation "CN" is preselected if GPS is on; otherwise a dialog offers
 * the location settings, and onResume checks again on return. Dialog choices come back through
 * selectTrue with res 0 (retry) or 1 (open settings).
 */
package com.galrafen.yun.ui.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.IoTSmart;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.SelectCountryListAdapter;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.SelectCountryLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.ui.dialog.ContextDialogFragment2;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.view.TitleView;
import com.galrafen.yun.view.TitleViewForSearch;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryFragment extends BaseFragment<SelectCountryLayoutBinding> implements TitleView.titleClick, SelectCountryListAdapter.ItemClick, TextWatcher,ContextDialogFragment.Click, TitleViewForSearch.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment2.Click {
    public static final String TAG="SelectCountryFragment";
    /**
     * Full list from the last successful or fallback load; it stays null until then, and the
     * search filter does nothing while it is null.
     */
    private List<IoTSmart.Country> dataList;
    /**
     * Reused buffer for filter results, cleared on each non-empty query.
     */
    List<IoTSmart.Country> mList=new ArrayList<>();
    private SelectCountryListAdapter channelEncodeAdapter;
    /**
     * Created in init, so setCountry must not be called before init runs.
     */
    private ObservableField<IoTSmart.Country>mCountry;
    /**
     * Set through setType; compared with LoginFragment.PHONE_TYPE on complete and passed back to
     * the parent.
     */
    private int formType;
    /**
     * Set when the location settings screen is opened, so that the next onResume checks GPS once.
     */
    private boolean isGotoGps=false;
    /**
     * When true, the next onResume fetches the list and clears this flag.
     */
    private boolean getPermission;
    /**
     * A single failure dialog, reused so that repeated fetch failures show it only once.
     */
    private ContextDialogFragment2 getCountry;
    /**
     * Local fallback list used when the SDK fetch fails; it is assigned only by the retry choice
     * and cleared in onDestroyView.
     */
    List<IoTSmart.Country>mLocationList;
    Handler handler=new Handler(Looper.getMainLooper());
    @Override
    public int getLayoutId() {
        return R.layout.select_country_layout;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()){
            case R.id.back:
                mActivity.onBackPressed();
                break;
            // With phone registration, a country that Utils.isChina rejects shows a toast and
            // keeps the screen open. The parent receives the choice only if it is a LoginFragment;
            // otherwise confirming does nothing.
            case R.id.complete:
                IoTSmart.Country country=mCountry.get();
                if (country!=null){
                    if (formType==LoginFragment.PHONE_TYPE&&!Utils.isChina(country.code)){
                        AliyunRequestHelper.showToast(mActivity,R.string.see_mobile_registration_only_supports_in_chinese,ToastUtils.getToastUtils(),mActivity);
                        return;
                    }
                    Fragment fragment=getParentFragment();
                    if (fragment instanceof LoginFragment){
                        ((LoginFragment) fragment).setCountry(country,formType);
                    }

                }else {
                    AliyunRequestHelper.showToast(mActivity,R.string.please_select_country,ToastUtils.getToastUtils(),mActivity);
                }
                break;
        }
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }
    public void setCountry(IoTSmart.Country country){
        mCountry.set(country);
        mCountry.notifyChange();
    }
    @Override
    public void centerTvClick() {

    }

    @Override
    public void rigthClick() {

    }

    @Override
    public void onItemClick(IoTSmart.Country t, int position) {
        setCountry(t);
    }
    private void getCountryList(){
        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
            @Override
            public void onFail(String s, int i, String s1) {
                // The fallback is used only if a previous retry has stored it; otherwise the raw
                // error is shown in a toast and the retry dialog opens with res 0.
                if (mLocationList!=null){
                    initCountry(mLocationList);
                }else {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(),"onFail s="+s+"*i="+i+"*s1="+s1);
                    creatSureCancleDialog4(mActivity.getResources()
                            .getString(R.string.account_get_country_fail), 0);
                }
            }

            @Override
            public void onSucess(List<IoTSmart.Country> list) {
                initCountry(list);
            }
        });
    }
    /**
     * Shows the whole list first, then either preselects the default entry or asks the user to
     * turn on GPS.
     */
    private void initCountry(List<IoTSmart.Country> list){
        dataList=list;
        channelEncodeAdapter.setData(list);
        if (Utils.isOPenGPS(mActivity)){
            setCountry();
        }else {
            creatSureCancleDialog(mActivity.getResources().getString(R.string.opengps), 1);
        }
    }
    /**
     * Selects the first entry whose domainAbbreviation is "CN"; if no entry matches, the selection
     * stays unchanged.
     */
    private void setCountry(){
        for(IoTSmart.Country country:dataList){
            if ("CN".equals(country.domainAbbreviation)){
                setCountry(country);
                break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Case-insensitive substring match on areaName, so "ger" matches "Germany"; empty text
        // restores the full list.
        if (dataList!=null){
            if (TextUtils.isEmpty(s.toString())){
                channelEncodeAdapter.setData(dataList);
            }else {
                mList.clear();
                for (IoTSmart.Country country:dataList){
                    if (country.areaName.toLowerCase().contains(s.toString().toLowerCase())){
                        mList.add(country);
                    }
                }
                channelEncodeAdapter.setData(mList);
            }
        }
    }
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Resets the search text before the saved view state is applied.
        getViewDataBinding().countryTitle.setEdit("");
        super.onViewStateRestored(savedInstanceState);
    }

    public void setType(int formType) {
        this.formType = formType;
    }

    @Override
    public void selectFalse(int res) {

    }

    @Override
    public void selectTrue(int res) {
        // For res 0 (from the fetch-failure dialog) it starts a new fetch, loads the local
        // fallback list and then issues a back press. For res 1 it opens the system location
        // settings and sets isGotoGps, so onResume checks GPS again on return.
        if (res==0){
            getCountryList();
            mLocationList= Utils.getCountryList(mActivity);
            mActivity.onBackPressed();
        }else if (res==1){
            isGotoGps=true;
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            mActivity.startActivityForResult(intent, 0); //此为设置完成后返回到获取界面

        }

    }
    public  void creatSureCancleDialog( String message, int res) {
        // A new dialog is built on every call, unlike creatSureCancleDialog4, which reuses one
        // instance and skips the call if it is already added.
        ContextDialogFragment sureCancleDialog=new ContextDialogFragment();
        int[] size = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260),mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160)};
        sureCancleDialog.setInit("", new SpannableString(message), size, true, false, false, this, res);
        addNoAnimFragment(sureCancleDialog, R.id.fl, ContextDialogFragment.TAG);
    }
    public  void creatSureCancleDialog4(String message,int res) {
        if (getCountry==null){
            getCountry = new ContextDialogFragment2();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(getCountry)){
            int[] size = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260),mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160)};
            getCountry.setInit("", new SpannableString(message), size, false, false, false, this, res);
            addNoAnimFragment(getCountry, R.id.fl, ContextDialogFragment2.TAG);
        }

    }
    @Override
    public void init() {
        // This registration is what delivers bus messages to handleMessage; onDestroyView removes
        // it.
        LiveDataBusController.getInstance().addRegister("SelectCountryFragment",this,null);
        dataList=null;
        isGotoGps=false;
        // Makes the first onResume after init fetch the country list.
        getPermission=true;
        ((MainAcitivty)mActivity).changeStatusColor(R.color.white);
        mCountry=new ObservableField<>();
        getViewDataBinding().setCountry(mCountry);
        getViewDataBinding().countryTitle.setTextWatcher(this);
        getViewDataBinding().countryTitle.setClick(this);
        getViewDataBinding().complete.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        getViewDataBinding().countryRv.setLayoutManager(linearLayoutManager);
        channelEncodeAdapter = new SelectCountryListAdapter();
        getViewDataBinding().countryRv.setAdapter(channelEncodeAdapter);
        channelEncodeAdapter.setListener(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            // Message 20614 with arg1 1 arms a fetch on the next onResume; message 12321 with arg1
            // 20614 and arg2 0 fetches immediately. The method returns false in every case.
            case 20614:
                if (msg.arg1==1){
                    getPermission=true;
                }
                break;
            case 12321:
                if (msg.arg1==20614&&msg.arg2==0){
                    getCountryList();
                }
                break;
        }

        return false;
    }
    @Override
    public boolean onBackPressed() {
        // Any dialog in fl is closed first and the back press is consumed; otherwise false lets
        // the back press go on.
        Fragment fragment=getFragment(R.id.fl);
        if (fragment!=null){
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }
    @Override
    public void onResume() {
        super.onResume();
        if (isGotoGps){
            // The flag is cleared before the check, so only one return from settings triggers it;
            // if GPS is still off, the settings dialog is shown again.
            isGotoGps=false;

            if (Utils.isOPenGPS(mActivity)){
                setCountry();
            }else {
                creatSureCancleDialog(mActivity.getResources().getString(R.string.opengps), 1);
            }
        }
        if (getPermission){
            getCountryList();
            getPermission=false;
        }

    }

    @Override
    public void onDestroyView() {
        ((MainAcitivty)mActivity).changeStatusColor(R.color.base_blue);
        mLocationList=null;
        LiveDataBusController.getInstance().removeRegister("SelectCountryFragment",this,null);
        super.onDestroyView();
    }
}
