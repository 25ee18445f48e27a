/*
 * Runs a channel search for one device and lets the user pick found channels to hand back to the
 * channel manage screen. init starts the search through the view model; a 20824 message then
 * starts a main-looper polling loop that calls getChannelSearch four times, while each 20825
 * message appends results to getList. A result that arrives once the counter reaches four ends the
 * search, and disposeData merges entries by MAC and marks those already in manageList before the
 * adapter shows them. Tapping a row opens ChannelInfoSearchFragment, whose 20828 reply updates
 * that row, and confirm posts the selected rows as a 20829 message. setDeviceInfoBean must be
 * called before init, because init and every search call dereference deviceInfoBean.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.ailabs.tg.utils.CollectionUtils;
import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.ChannelSearchListAdapter;
import com.galrafen.yun.bean.ChannelListBean;
import com.galrafen.yun.bean.ChannelManageBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.ChannelManageSearchLayoutBinding;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.LoadDialog;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.ChannelManageSearchModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ChannelManageSearchFragment extends BaseViewModelFragment<ChannelManageSearchModel, ChannelManageSearchLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ChannelSearchListAdapter.Click, LoadDialog.LoadDialogListener {
    public static final String TAG = "ChannelManageSearchFragment";
    /**
     * Rows shown by the adapter; the adapter is given this same list, so it is changed in place
     * and then passed back with setData.
     */
    private List<ChannelManageBean> list = new ArrayList<>();
    /**
     * Channels already added to the device; a channel's number is its index here plus one.
     */
    private List<ChannelManageBean> manageList = new ArrayList<>();
    /**
     * Raw results gathered across all polls of one search, before duplicates are merged.
     */
    private List<ChannelManageBean> getList = new ArrayList<>();
    private ChannelSearchListAdapter adapter;
    private boolean isSearch;
    private DeviceInfoBean deviceInfoBean = null;
    private LoadDialog dialog;
    /**
     * Poll counter, from 0 to 4, advanced by the handler and read when results arrive.
     */
    private int isNumber = 0;
    private boolean isShow;
    /**
     * Index in list of the row opened in the detail fragment, or -1 when none is open.
     */
    private int mPosition = -1;
    private int size = 1;

    /**
     * Returns true when a child fragment in R.id.fl took the back press, so the host does not also
     * leave this screen.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof ChannelInfoSearchFragment) {
                // ChannelInfoSearchFragment may handle back itself; only when it declines is the
                // container fragment removed.
                if (!((ChannelInfoSearchFragment) fragment).onBackPressed()) {
                    removeFragment(R.id.fl);
                }
            } else {
                removeFragment(fragment);
            }
            return true;
        }
        return false;
    }

    @Override
    public void init() {

        // Registers this fragment so that bus messages reach handleMessage; onDestroyView removes
        // the registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.channel_manage), mActivity.getResources().getString(R.string.search), this);
        adapter = new ChannelSearchListAdapter();
        adapter.setData(list);
        adapter.setSize(size);
        adapter.setListener(this);
        getViewDataBinding().rv.setAdapter(adapter);
        getViewDataBinding().tvConfirm.setOnClickListener(this);

        isSearch = true;
        // Starts the device-side search; polling starts only when a 20824 message arrives.
        baseViewModel.startChannelSearch(deviceInfoBean.getDeviceId());
        isShow = false;
        showNoData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.channel_manage_search_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<ChannelManageSearchModel> getModelClass() {
        return ChannelManageSearchModel.class;
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            mActivity.onBackPressed();
        } else if (id == R.id.tvConfirm) {
            // With nothing selected, a toast is shown and nothing is sent.
            if (CollectionUtils.isEmpty(adapter.getSelectIndexList())) {
                ToastUtils toastUtils = ToastUtils.getToastUtils();
                AliyunRequestHelper.showToast(mActivity, R.string.no_device_selected, toastUtils, mActivity);
                return;
            }
            // Clears the detail index so that no later 20828 reply is applied to a stale row.
            mPosition = -1;
            confirm();
        } else if (id == R.id.tv_right) {
            isSearch = true;
            isNumber = 0;
            list.clear();
            getList.clear();
            showLoadDialog(mActivity.getResources().getString(R.string.loading_data), 11, false);
            baseViewModel.startChannelSearch(deviceInfoBean.getDeviceId());
        }
    }

    private void confirm() {
        ArrayList<ChannelManageBean> selectlist = new ArrayList<>();
        // The selected indices must be valid positions in list, since each is read with list.get.
        for (Integer i : adapter.getSelectIndexList()) {
            selectlist.add(list.get(i));
        }
        ChannelListBean bean = new ChannelListBean();
        bean.setSearchData(selectlist);
        // Sends the chosen channels to the channel manage screen as a 20829 message, then leaves
        // this screen.
        LiveDataBusController.getInstance().sendBusMessage("ChannelManageFragment", Message.obtain(null, 20829, 0,
                0, bean));
        mActivity.onBackPressed();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20824:
                showLoadDialog(mActivity.getResources().getString(R.string.loading_data), 10, false);
                // The first poll runs three seconds later; later polls follow every two seconds.
                handler.sendEmptyMessageDelayed(20824, 3 * 1000);
                break;
            case 20825:
                Object object = msg.obj;
                if (object != null && object instanceof ChannelListBean) {
                    ChannelListBean bean = (ChannelListBean) object;
                    if (bean != null) {
                        if (!CollectionUtils.isEmpty(bean.getSearchData()))
                            getList.addAll(bean.getSearchData());
                    }
                    // Results only reach the screen when they arrive after the fourth poll;
                    // earlier ones are just stored in getList.
                    if (isNumber == 4) {
                        baseViewModel.endChannelSearch(deviceInfoBean.getDeviceId());

                        setChannelListBean();
                    }
                } else {
                    // A 20825 message without a ChannelListBean switches to the empty-data view.
                    isShow = true;
                    showNoData();
                }
                break;
            case 20828:
                Object objectOne = msg.obj;
                if (objectOne != null && objectOne instanceof ChannelManageBean) {
                    ChannelManageBean oneBean = (ChannelManageBean) objectOne;
                    // Swaps in the updated row at mPosition, which onClickItem must have set to a
                    // valid index.
                    ChannelManageBean channelManageBean = list.remove(mPosition);
                    getChannelManageBean(channelManageBean, oneBean);
                    list.add(mPosition, channelManageBean);
                    adapter.setData(list);
                }
                break;
        }
        // Returns false for every message, including the handled ones.
        return false;
    }

    private void setChannelListBean() {
        // An empty result set shows the empty-data view; otherwise the merged rows replace the old
        // ones and selection mode turns on.
        if (CollectionUtils.isEmpty(getList)) {
            isShow = true;
        } else {
            list.clear();
            list.addAll(disposeData(getList));
            adapter.setData(list);
            adapter.setSelect(true);
            isShow = false;
        }
        showNoData();
    }

    private void showNoData() {
        // isShow true hides the list and the confirm button and shows the empty view; false does
        // the reverse.
        getViewDataBinding().rv.setVisibility(isShow ? View.GONE : View.VISIBLE);
        getViewDataBinding().tvConfirm.setVisibility(isShow ? View.GONE : View.VISIBLE);
        getViewDataBinding().noData.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Merges the raw entries so that each MAC appears once, and flags the entries whose MAC is
     * already in manageList. Beans are changed in place, and the result follows HashMap key order,
     * not input order.
     */
    private List<ChannelManageBean> disposeData(List<ChannelManageBean> list) {
        // 用来存放筛选后的摄像头信息列表
        List<ChannelManageBean> adds = new ArrayList<>();
        // 获取之前添加的通道的序列号拼接字符串
        String manage = "";
        if (!CollectionUtils.isEmpty(manageList)) {
            Gson gson = new Gson();
            // Serialises the added channels so that a single contains test can tell whether a MAC
            // occurs anywhere among them.
            manage = gson.toJson(manageList);
        }
        HashMap map = new HashMap();
        // 遍历整个ChannelManageBean列表
        for (ChannelManageBean bean : list) {
            String sn = bean.getMac();
            // 如果map没有保存sn，说明前面没有sn相同的摄像头，保存该sn与后面的摄像头比较
            if (map.get(sn) == null) {
                map.put(sn, bean);
                bean.setAgreement(getAgreementType(bean.getProtocolType()));
                // 判断之前是否添加此摄像头，如果有，将需要保存已经将该通道先设置默认值
                if (manage.contains(bean.getMac())) {
                    bean.setAdded(true);
                    for (int i = 0; i < manageList.size(); i++) {
                        if (sn.equals(manageList.get(i).getMac())) {
                            // The channel number is the 1-based position of the first entry in
                            // manageList with an equal MAC.
                            bean.setChannel(i + 1);
                            bean.setConnState(manageList.get(i).getConnState());
                            break;
                        }
                    }
                } else {
                    bean.setAdded(false);
                    bean.setChannel(-1);
                }
            } else {
                // 表示出现相同的sn，需要合并
                ChannelManageBean tmp = (ChannelManageBean) map.get(sn);
                // When the same MAC shows up with ONVIF (type 0) and another protocol, the kept
                // bean takes the other protocol and both names. For example, ONVIF first and then
                // type 22 gives "RTSP+ONVIF" with protocolType 22. When both types are zero, or
                // both are non-zero, the kept bean is left as it is.
                if (tmp.getProtocolType() == 0 && bean.getProtocolType() != 0) {
                    tmp.setAgreement(getAgreementType(bean.getProtocolType()) + "+" + getAgreementType(tmp.getProtocolType()));
                    tmp.setProtocolType(bean.getProtocolType());
                } else {
                    if (tmp.getProtocolType() != 0 && bean.getProtocolType() == 0) {
                        tmp.setAgreement(getAgreementType(tmp.getProtocolType()) + "+" + getAgreementType(bean.getProtocolType()));
                    }
                }
            }
        }
        Set set = map.keySet();
        // 遍历筛选后的摄像头信息列表
        Iterator it = set.iterator();
        while (it.hasNext()) {
            String hashKey = (String) it.next();
            // 在保存的时候已经把摄像头信息放入状态
            ChannelManageBean bean = (ChannelManageBean) map.get(hashKey);
            adds.add(bean);
        }
        return adds;
    }

    /**
     * Maps a protocol code to its display name; 0 and any code not listed give ONVIF.
     */
    public String getAgreementType(int type) {
        String agreement = "ONVIF";
        switch (type) {
            case 22:
                agreement = "RTSP";
                break;
            case 25:
                agreement = "SLNK";
                break;
            case 0:
                agreement = "ONVIF";
                break;
            case 2:
                agreement = "I9";
                break;
        }
        return agreement;
    }

    /**
     * 用查询到的通道信息更新通道
     *
     * @param bean
     * @param oneBean
     */
    private void getChannelManageBean(ChannelManageBean bean, ChannelManageBean oneBean) {
        // Copies only the network fields and the protocol, and recomputes the protocol name; the
        // channel, added flag and MAC stay unchanged.
        bean.setIp(oneBean.getIp());
        bean.setProtocolType(oneBean.getProtocolType());
        bean.setAgreement(getAgreementType(oneBean.getProtocolType()));
        bean.setNetMask(oneBean.getNetMask());
        bean.setGateway(oneBean.getGateway());
    }

    /**
     * Returns the 1-based position of the first added channel with this MAC, or -1 if there is
     * none.
     */
    private int getChannelNo(String sn) {
        // 记录匹配到的通道号
        int retChannel = -1;
        // 遍历已经添加的摄像头，查找序列号相同的摄像头
        for (int i = 0; i < manageList.size(); i++) {
            if (sn.equals(manageList.get(i).getMac())) {
                retChannel = i + 1;
                break;
            }
        }
        return retChannel;
    }

    @Override
    public void onFastClick(View view) {

    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        // A pending 20824 means polling is still running, so the device search is ended before the
        // pending messages are dropped.
        if (handler.hasMessages(20824)) {
            baseViewModel.endChannelSearch(deviceInfoBean.getDeviceId());
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    public void showLoadDialog(String title, int type, boolean isCancel) {
        // The dialog is built only once, so the title, type and cancel flag of the first call stay
        // in place; later calls only show it again.
        if (dialog == null) {
            dialog = new LoadDialog(mActivity, title, type);
            dialog.setCancelable(isCancel);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setDialogListener(this);
        }
        dialog.show();
    }

    @Override
    public void dismiss() {
        // Called through the dialog listener; marks that no search is in progress.
        isSearch = false;
    }

    @Override
    public void onClickItem(int position, ChannelManageBean bean) {
        // Stores the row index so that the 20828 reply from the detail fragment can replace that
        // row.
        mPosition = position;
        createChannelInfoSearchFragment(bean);
    }

    private void createChannelInfoSearchFragment(ChannelManageBean bean) {
        ChannelInfoSearchFragment fragment = new ChannelInfoSearchFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            fragment.setDeviceInfoBean(deviceInfoBean);
            fragment.setChannelManageBean(bean);
            addFragment(fragment, R.id.fl, "ChannelInfoFragment");
        }
    }

    /**
     * Main-looper poller: each 20824 message triggers one getChannelSearch and schedules the next.
     * After the fourth poll, the next message resets the counter to 0 and stops, so a search makes
     * four poll calls in all.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isNumber >= 4) {
                isNumber = 0;
                return;
            }
            isNumber++;
            baseViewModel.getChannelSearch(deviceInfoBean.getDeviceId());
            handler.sendEmptyMessageDelayed(20824, 2 * 1000);
        }
    };

    /**
     * Must be called before results arrive, because disposeData reads this list to mark added
     * channels and give them their numbers.
     */
    public void setManageList(List<ChannelManageBean> manageList) {
        this.manageList = manageList;
    }

    /**
     * Must be called before init, which is where the value is passed to the adapter.
     */
    public void setSize(int size) {
        this.size = size;
    }
}
