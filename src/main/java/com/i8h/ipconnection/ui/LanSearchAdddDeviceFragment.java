/*
 * A fragment that runs a LAN device search, lists each found device that
 * IPDirectConnectionController does not already know, lets the user select devices and edit the
 * password or IP of one, and logs the selected devices in. Results arrive as Message codes in
 * handleMessage, which is registered with LiveDataBusController under TAG in init and unregistered
 * in onDestroyView. A search starts in init or on reset; the loading dialog's dismiss callback
 * stops it and decides whether the empty-list text shows. The select state on each bean drives the
 * list: 1 is selected, 2 is added and 3 is failed.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.i8h.ipconnection.adapter.I8hSearchAdapter;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.IPConnnectionSearchBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.TypeSelectBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.I8hLanSearchAddDeviceLayoutBinding;
import com.galrafen.yun.ui.dialog.TypeSelectFragment;
import com.galrafen.yun.ui.fragment2.BaseFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.LoadDialog;
import com.galrafen.yun.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

public class LanSearchAdddDeviceFragment extends BaseFragment<I8hLanSearchAddDeviceLayoutBinding> implements TitleViewForStandard.TitleClick,
        LiveDataBusController.LiveDataBusCallBack, I8hSearchAdapter.ItemClick, LoadDialog.LoadDialogListener, NoSameDeviceFragment.FragmentListener
        , TypeSelectFragment.SelectResult {
    /**
     * Key used both to register and to remove this fragment with LiveDataBusController, so both
     * calls must use the same value.
     */
    public static final String TAG = "LanSearchAdddDeviceFragment";

    /**
     * Editor overlays are created lazily on first use and reused afterwards.
     */
    private SearchEditIpFragment searchEditIpFragment;
    private SearchEditPasswordFragment searchEditPasswordFragment;
    /**
     * Created once by showLoadDialog; later calls only show it again, so their msg and resId
     * arguments are ignored.
     */
    private LoadDialog dialog;
    @Override
    public int getLayoutId() {
        return R.layout.i8h_lan_search_add_device_layout;
    }
    /**
     * The same list object is handed to the adapter by setData, so changes here are what the list
     * shows after a refresh.
     */
    public final ArrayList<IPConnnectionSearchBean> foundDevices = new ArrayList<>();
    /**
     * Set true when message 20481 reports success and false when the loading dialog is dismissed;
     * reset only restarts a search while this is false.
     */
    private boolean isSearch = false;
    private I8hSearchAdapter ipSearchAdapter;
    private ObservableField<Boolean> tvShow;
    private ObservableField<Boolean> selectAll;
    /**
     * Number of login requests still waiting for a result message; when it drops back to 0 the
     * activity's loading dialog 20483 is cancelled.
     */
    private int addCount = 0;
    private boolean isConnection = false;
    /**
     * Toggled by the select-all button and re-read from the adapter after each item click, so a
     * manual selection can turn it on or off.
     */
    private boolean isAllSelect ;

    @Override
    public final void init() {
        // Paired with removeRegister in onDestroyView; without that call, messages would keep
        // reaching this fragment after its view is gone.
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.lan_search_added),mActivity.getResources().getString(R.string.add),this);

        tvShow = new ObservableField<>(false);
        selectAll = new ObservableField<>(false);
        getViewDataBinding().setTvShow(tvShow);
        getViewDataBinding().setSelectAll(selectAll);
        getViewDataBinding().edits.setOnClickListener(this);
        getViewDataBinding().resetSearch.setOnClickListener(this);
        getViewDataBinding().selectAll.setOnClickListener(this);

        // Clears devices and the pending-login count left from an earlier init on this instance
        // before a new search fills the list.
        foundDevices.clear();
        ipSearchAdapter = new I8hSearchAdapter();
        getViewDataBinding().rl.setAdapter(ipSearchAdapter);
        addCount = 0;
        // The dialog is shown before the search starts because its dismiss callback is what stops
        // the search.
        showLoadDialog(mActivity.getResources().getString(R.string.loading_data), 10,false);
        searchDevice();
        ipSearchAdapter.setListener(this);
    }

    public void setConnection(boolean connection) {
        isConnection = connection;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            // Login result codes share one path. Example: adding three devices raises addCount to
            // 3, and the third result brings it to 0 and closes the dialog.
            case 20483:
            case 20488:
            case 20550:
                addCount--;
                if(addCount == 0){
                    ((IpConnectionActivity)mActivity).cancleLoadDialog(20483);
                }
                // On success the device whose serial number equals the I8HDeviceInfo device name
                // moves to state 2; only the first match is changed.
                if(msg.arg1 == 0){
                    if(foundDevices != null){
                        for(IPConnnectionSearchBean device : foundDevices){
                            if(device.getSerialNo().equals(((I8HDeviceInfo)msg.obj).getDeviceName())){
                                device.setSelect(2);
                                ipSearchAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }

                }else {
                    if(foundDevices != null){
                        for(IPConnnectionSearchBean device : foundDevices){
                            // On failure msg.obj may be either an I8HDeviceInfo or the name value
                            // itself, so both forms are compared against the serial number.
                            if(device.getSerialNo().equals(msg.obj instanceof I8HDeviceInfo ? ((I8HDeviceInfo)msg.obj).getDeviceName() : msg.obj)){
                                device.setSelect(3);
                                // The failure code from arg2 is kept on the bean so that an item
                                // click can show it later in the result overlay.
                                device.setFailureCode(msg.arg2 + "");
                                ipSearchAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.add_device_fail) + msg.arg2);
                }

                break;
            case 20481:
                // arg1 of 0 marks the search as running; any other value only shows a retry toast.
                if(msg.arg1 == 0){
                    isSearch = true;
                }else {
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.lan_search_failed_please_try_again));
                }
                break;
            case 20482:
                foundDevices.size();
                break;
            case 65703:
                // A search hit is added only when the controller has no device info for its serial
                // number, so devices already added never appear in the list.
                if(IPDirectConnectionController.getInstance().getDeviceInfo(((IPConnnectionSearchBean)msg.obj).getSerialNo()) == null){
                    foundDevices.add((IPConnnectionSearchBean) msg.obj);
                    if(ipSearchAdapter != null){
                        // The whole list is passed to the adapter again on every hit.
                        ipSearchAdapter.setData(foundDevices);
                        ipSearchAdapter.cleanMap();
                    }

                }
                break;

            case 20890:
                // Result of a settings change: on success the list is redrawn so that edited
                // values appear.
                if(msg.arg1 == 0){
                    ipSearchAdapter.notifyDataSetChanged();
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.SET_SUCCESS));
                }else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.set_failed));
                }
                break;
        }
        // Returns false for every code.
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        Boolean select = false;
        switch (v.getId()){
            case R.id.back:
                mActivity.onBackPressed();
                break;
            // The search is restarted only when none is running, but the select-all state is
            // cleared in both cases.
            case R.id.reset_search://重新搜索
                //清楚上次搜索数据
                if(!isSearch){
                    foundDevices.clear();
                    if(ipSearchAdapter != null){
                        ipSearchAdapter.setData(foundDevices);
                        ipSearchAdapter.cleanMap();
                    }
                    showLoadDialog(mActivity.getResources().getString(R.string.loading_data), 10,false);
                    searchDevice();
                }
                if(ipSearchAdapter != null){
                    isAllSelect = false;
                    ipSearchAdapter.selectAll(false);
                }
                select = false;
                setSelectAll(select);
                break;
            case R.id.select_all:
                isAllSelect = !isAllSelect;
                select = isAllSelect;
                // Without an adapter the method returns before the select-all binding is updated.
                if(ipSearchAdapter != null){
                    ipSearchAdapter.selectAll(isAllSelect);
                }else {
                    return;
                }
                setSelectAll(select);
                break;
            case R.id.edits://编辑选中的
                // Editing needs a non-empty list and getIsSelectOne to be true; it then opens a
                // chooser between password and IP.
                if(ipSearchAdapter.getList() != null && ipSearchAdapter.getList().size() != 0){
                    if(ipSearchAdapter.getIsSelectOne()){
                        createSelectFragment(v.getId());
                    }else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_device_that_needs_modified));
                    }
                }else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_device_selected_or_no_device_to_add));
                }
                break;
            case R.id.tv_right://添加设备
                addDevice();
                break;
        }
    }

    /**
     * Returns the controller's result, which the callers in this class do not check.
     */
    public boolean searchDevice(){
        return IPDirectConnectionController.getInstance().searchDevice();
    }
    public void searchDeviceStop() {
        IPDirectConnectionController.getInstance().searchDeviceStop();
    }
    /**
     * addCount rises in addDevice2 only for each login request that is actually sent.
     */
    private void addDevice(){
        if(ipSearchAdapter != null){
            // Each entry from getMap is sent through addDevice2 on its own; an empty result only
            // shows a toast.
            List<IPConnnectionSearchBean> list = ipSearchAdapter.getMap();
            if(list.size() == 0){
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_device_selected_or_no_device_to_add));
            }else {
                for(IPConnnectionSearchBean bean : list){
                    addDevice2(bean);
                }
            }
        }
    }

    public void addDevice2(IPConnnectionSearchBean bean){
        // Uses the first network entry's local IP and falls back to the second when the first is
        // empty; the list must hold at least one entry.
        String ip = bean.getNetInfos().get(0).getLocalIP();
        if(TextUtils.isEmpty(ip) && bean.getNetInfos().size() > 1){
            ip = bean.getNetInfos().get(1).getLocalIP();
        }
        // Port defaults to 80 and is replaced by the second ports entry when present; the RTSP
        // port is always 554.
        String port = "80";
        if(bean.getPorts() != null && bean.getPorts().size() >= 2 && bean.getPorts().get(1) != null){
            port = bean.getPorts().get(1).toString();
        }
        String rtsp = "554";
        String deviceName = bean.getSerialNo();
        String userName = bean.getUsername();
        String userPass = bean.getPassword();
        // An empty string means the values passed validation; otherwise the message is shown as a
        // toast and no login is sent.
        String error = checkAddDeviceIsError(ip,port,deviceName);

        if(TextUtils.isEmpty(error)){
            // addCount is raised before the request and lowered again when loginDevice returns
            // false, so only sent logins wait for a result message.
            addCount++;
            if(!IPDirectConnectionController.getInstance().loginDevice("",ip,port,rtsp,deviceName,userName,userPass)){
                addCount--;
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
            }else {
                ((IpConnectionActivity)mActivity).creatLoadDialog("",20483);
            }
        }else {
            ToastUtils.getToastUtils().showToast(mActivity, error);
        }
    }
    /**
     * Checks the IP, then the port, then the device name, and returns the message of the first
     * empty one; the port from addDevice2 is never empty because it defaults to 80.
     */
    private String checkAddDeviceIsError(String ip,String port,String deviceName){
        String error = "";
        if(TextUtils.isEmpty(ip)){
            error = mActivity.getResources().getString(R.string.ip_address_no_empty);
            return error;
        }
        if(TextUtils.isEmpty(port)){
            error = mActivity.getResources().getString(R.string.port_no_empty);
            return error;
        }
        if(TextUtils.isEmpty(deviceName)){
            error = mActivity.getResources().getString(R.string.device_name_no_empty);
            return error;
        }
        return error;
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {

        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        isConnection = false;
        super.onDestroyView();
    }
    @Override
    public boolean onBackPressed() {
        // Any editor, result or chooser overlay in R.id.fl takes the back press and is removed;
        // false lets the caller handle back.
        Fragment fragment = getFragment(R.id.fl);
        if(fragment instanceof  SearchEditPasswordFragment || fragment instanceof SearchEditIpFragment){
            removeNoAnimFragment(fragment);
            return true;
        }else if(fragment instanceof  NoSameDeviceFragment){
            removeNoAnimFragment(fragment);
            return true;
        }else if(fragment instanceof  TypeSelectFragment){
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        return false;
    }

    public void setTvShow(Boolean show) {
        tvShow.set(show);
        // notifyChange forces a binding refresh even when set receives the value already held.
        tvShow.notifyChange();
    }
    public void setSelectAll(Boolean select) {
        selectAll.set(select);
        selectAll.notifyChange();
    }

    @Override
    public void dismiss() {
        isSearch = false;
        searchDeviceStop();
        boolean show = ipSearchAdapter != null && ipSearchAdapter.getList()!= null && ipSearchAdapter.getList().size() > 0?false:true;
        setTvShow(show);
    }
    @Override
    public void remove() {
        // Callback from NoSameDeviceFragment that removes whatever overlay is in R.id.fl.
        removeNoAnimFragment(R.id.fl);

    }
    private void createSelectFragment(int id){
        ArrayList<TypeSelectBean> list = new ArrayList<>();
        // Code 0 means password and code 1 means IP; typeSelectResult treats every code other than
        // 0 as IP.
        list.add(new TypeSelectBean(0,mActivity.getResources().getString(R.string.i8h_change_password)));
        list.add(new TypeSelectBean(1,mActivity.getResources().getString(R.string.i8h_change_ip)));

        TypeSelectFragment typeSelectFragment = new TypeSelectFragment();
        if(! FragmentCheckUtil.fragmentIsAdd(typeSelectFragment)){
            typeSelectFragment.initData(id,mActivity.getResources().getString(R.string.i8h_change_info),mActivity.getResources().getString(R.string.please_select_change_info),
                    list,-1 ,this);
            addFragment(typeSelectFragment, R.id.fl, "TypeSelectFragment",R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }
    /**
     * show loading dialog
     */
    public void showLoadDialog(String msg,int resId,boolean cancal){
        // Reuses the existing dialog, so the first call's settings stay in force.
        if(dialog == null){
            dialog = new LoadDialog(mActivity,msg,resId);
            dialog.setCancelable(cancal);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setDialogListener(this);
        }
        dialog.show();
    }

    @Override
    public void onClickItem(IPConnnectionSearchBean bean) {
        // Devices in state 2 or 3 open the result overlay instead of toggling selection; other
        // clicks resync the select-all flag from the adapter.
        if(bean.getSelect() == 2 || bean.getSelect() == 3){
            createNoSameDeviceFragment(bean);
        }else {
            isAllSelect = ipSearchAdapter.getIsSelectAll();
            Boolean select = isAllSelect;
            setSelectAll(select);
        }
    }
    private void createNoSameDeviceFragment(IPConnnectionSearchBean bean){
        // The text is a success message for state 2, or the failure message with the stored
        // failure code for any other state.
        NoSameDeviceFragment noSameDeviceFragment = NoSameDeviceFragment.getInstance(mActivity.getResources().getString(R.string.binding_result),(bean.getSelect() == 2 ? mActivity.getResources().getString(R.string.added_device_success):mActivity.getResources().getString(R.string.added_device_failed) + ":" + bean.getFailureCode())
                ,NoSameDeviceFragment.Show.SHOW_TITLE_CONTENT);
        noSameDeviceFragment.setListener(this);
        addNoAnimFragment(noSameDeviceFragment, R.id.fl, "NoSameDeviceFragment");
    }
    public void changeIp(IPConnnectionSearchBean bean){
        IPDirectConnectionController.getInstance().changeIp(bean);
    }
    /**
     * New credentials go to every device in state 1; addDevice2 later reads them from the bean
     * when it logs in.
     */
    public void changeUserNamePassword(String userName,String password){
        if(ipSearchAdapter != null && ipSearchAdapter.getList() != null){
            for(IPConnnectionSearchBean bean : ipSearchAdapter.getList()){
                if(bean.getSelect() == 1){
                    bean.setUsername(userName);
                    bean.setPassword(password);
                }
            }
            ipSearchAdapter.notifyDataSetChanged();
        }
    }
    private void creatSearchEditIpFragment(IPConnnectionSearchBean bean){
        if(searchEditIpFragment == null){
            searchEditIpFragment = new SearchEditIpFragment();
        }
        // The bean is set only when the editor is not already added, so a second request leaves
        // the device being edited unchanged.
        if(!FragmentCheckUtil.fragmentIsAdd(searchEditIpFragment)){
            searchEditIpFragment.setIPConnnectionSearchBean(bean);
            addNoAnimFragment(searchEditIpFragment,R.id.fl,"SearchEditIpFragment");
        }
    }
    private void creatSearchEditPasswordFragment(){
        if(searchEditPasswordFragment == null){
            searchEditPasswordFragment = new SearchEditPasswordFragment();
        }
        if(!FragmentCheckUtil.fragmentIsAdd(searchEditPasswordFragment)){
            addNoAnimFragment(searchEditPasswordFragment,R.id.fl,"SearchEditPasswordFragment");
        }
    }
    @Override
    public void typeSelectResult(int parentId, int cnmId, TypeSelectBean result) {

        // The password editor needs getIsSelectOne; the IP editor needs exactly one device in
        // getIsSelect, showing different toasts for none and for more than one, and doing nothing
        // when getIsSelect returns null.
        if(result.getCode() == 0){
            if(ipSearchAdapter.getIsSelectOne()){
                creatSearchEditPasswordFragment();
            }else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_device_that_needs_modified));
            }
        }else {
            List<IPConnnectionSearchBean> map = ipSearchAdapter.getIsSelect();
            if(map == null){
                return;
            }
            if(map.size() == 0 ){
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_device_that_needs_modified));
            }else if( map.size() > 1){
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_device_one));
            }else {
                creatSearchEditIpFragment(map.get(0));
            }
        }
    }
}
