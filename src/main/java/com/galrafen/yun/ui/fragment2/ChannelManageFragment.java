/*
 * Shows one device's channel list and lets the user bind, edit or clear channels. init asks the
 * view model for the list, and the reply comes back to handleMessage, which fills list, cardList
 * and indexList. Every edit path changes rows of list in place, turns the whole list into
 * ChannelListData and sends it with addChannelList; message 20822 then schedules a delayed toast
 * and reload through handler. mPosition decides whether search results replace one tapped row or
 * the unbound rows listed in indexList. setDeviceInfoBean must be called before init, because init
 * and every upload read deviceInfoBean.getDeviceId().
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.ailabs.tg.utils.CollectionUtils;
import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.ChannelListAdapter;
import com.galrafen.yun.bean.ChannelListBean;
import com.galrafen.yun.bean.ChannelListData;
import com.galrafen.yun.bean.ChannelManageBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.TypeSelectBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.ChannelManageLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.ChannelManageModel;

import java.util.ArrayList;
import java.util.List;

public class ChannelManageFragment extends BaseViewModelFragment<ChannelManageModel, ChannelManageLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ChannelListAdapter.Click, ContextDialogFragment.Click {

    public static final String TAG = "ChannelManageFragment";
    /**
     * The one list of channel rows. The same object is passed to the adapter and to the search
     * fragment, and rows are replaced at their positions so indexes stay aligned with the
     * adapter's selection.
     */
    private List<ChannelManageBean> list = new ArrayList<>();
    /**
     * Network card choices handed to ChannelInfoFragment. They are rebuilt on each non-empty load
     * and fall back to two fixed entries when the reply has no interface list.
     */
    private List<TypeSelectBean> cardList = new ArrayList<>();
    private DeviceInfoBean deviceInfoBean = null;

    private ChannelListAdapter adapter;
    /**
     * True while the list is in selection mode; tv_right toggles it and each fresh list load
     * resets it to false.
     */
    private boolean isEdit;
    /**
     * True means the empty-state view is shown instead of the list and auto-bind button.
     */
    private boolean isShow;
    /**
     * Positions in list whose MAC is empty. Its size is how many results auto-bind asks for, and
     * the 20829 branch writes result i to position indexList.get(i).
     */
    private List<Integer> indexList = new ArrayList<>();
    /**
     * -1 selects batch auto-bind over indexList; any other value is a single row picked by
     * onClickItem.
     */
    private int mPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.channel_manage_layout;
    }

    @Override
    public Class<ChannelManageModel> getModelClass() {
        return ChannelManageModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void init() {

        // Registered under TAG; onDestroyView removes the same registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);

        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.channel_manage), mActivity.getResources().getString(R.string.compile), this);

        adapter = new ChannelListAdapter();
        adapter.setData(list);
        adapter.setListener(this);
        getViewDataBinding().rv.setAdapter(adapter);
        // Start with the list visible until a reply shows there is nothing to display.
        isShow = false;
        showNoData();
        getViewDataBinding().tvDelete.setOnClickListener(this);
        getViewDataBinding().tvModify.setOnClickListener(this);
        getViewDataBinding().tvAutoBind.setOnClickListener(this);
        // The reply arrives as message 20821 in handleMessage.
        baseViewModel.getChannelList(deviceInfoBean.getDeviceId());
    }

    @Override
    public void onSingleClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tvAutoBind:

                // True before the first load or after an empty reply, since list is only filled by
                // setChannelListBean.
                if (CollectionUtils.isEmpty(list)) {
                    AliyunRequestHelper.showToast(mActivity, R.string.no_devices_found, ToastUtils.getToastUtils(), mActivity);//设备列表为空时弹出“无可用设备”
                    return;
                }
                // Empty indexList means every row already has a MAC, so there is nothing left to
                // bind.
                if (indexList.size() == 0) {
                    AliyunRequestHelper.showToast(mActivity, R.string.no_unbound_channels, ToastUtils.getToastUtils(), mActivity); //所有通道都手动添加时， 弹出“暂无可绑定通道”
                    return;
                }
                // Reset so the 20829 branch fills the indexList rows rather than a row tapped
                // earlier.
                mPosition = -1;
                createChannelManageSearchFragment(indexList.size());
                break;
            case R.id.tvDelete:
                if (CollectionUtils.isEmpty(adapter.getSelectIndexList())) {
                    AliyunRequestHelper.showToast(mActivity, R.string.no_device_selected, ToastUtils.getToastUtils(), mActivity);//判断是否选中了一个
                    return;
                }
                showDeleteDialog();
                break;
            case R.id.tvModify:
                if (CollectionUtils.isEmpty(adapter.getSelectIndexList())) {
                    AliyunRequestHelper.showToast(mActivity, R.string.no_device_selected, ToastUtils.getToastUtils(), mActivity);//判断是否选中了一个
                    return;
                }
                // Only the first selected row is passed as the template, while the count tells the
                // child how many rows are selected; the 20823 branch applies a received bean to
                // every selected row.
                createChannelInfoFragment(adapter.list.get(adapter.getSelectIndexList().get(0)), adapter.getSelectIndexList().size());
                break;
            case R.id.tv_right:
                isEdit = !isEdit;
                showEdit();
                break;
        }
    }

    private void createChannelInfoFragment(ChannelManageBean channelManage, int size) {
        ChannelInfoFragment channelInfoFragment = new ChannelInfoFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(channelInfoFragment)) {
            channelInfoFragment.setDeviceInfoBean(deviceInfoBean);
            channelInfoFragment.setChannelManageBean(channelManage, cardList);
            channelInfoFragment.setSize(size);
            addFragment(channelInfoFragment, R.id.fl, "ChannelInfoFragment");
        }
    }

    private void createChannelManageSearchFragment(int size) {
        ChannelManageSearchFragment channelManageSearchFragment = new ChannelManageSearchFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(channelManageSearchFragment)) {
            channelManageSearchFragment.setDeviceInfoBean(deviceInfoBean);
            channelManageSearchFragment.setManageList(list);
            channelManageSearchFragment.setSize(size);
            addFragment(channelManageSearchFragment, R.id.fl, "ChannelManageSearchFragment");
        }
    }

    @Override
    public boolean onBackPressed() {
        // Only the fragment currently in container fl is considered.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            // The delete dialog goes without animation, matching how showDeleteDialog adds it.
            if (fragment instanceof ContextDialogFragment) {
                removeNoAnimFragment(R.id.fl);
                return true;
            } else if (fragment instanceof ChannelInfoFragment) {
                // Child fragments get first chance; if they don't consume back, control falls to
                // removeFragment(R.id.fl) below.
                if (((ChannelInfoFragment) fragment).onBackPressed()) {
                    return true;
                }
            } else if (fragment instanceof ChannelManageSearchFragment) {
                if (((ChannelManageSearchFragment) fragment).onBackPressed()) {
                    return true;
                }
            } else {
                removeFragment(fragment);
                return true;
            }
            removeFragment(R.id.fl);
            return true;
        }
        // False when nothing is stacked in fl, leaving back handling to the caller.
        return false;
    }

    private void setChannelListBean(ChannelListBean data) {
        // A null reply or one with no channels shows the empty state and leaves list and cardList
        // unchanged.
        if (data != null && !CollectionUtils.isEmpty(data.getChannelListData())) {
            cardList.clear();
            if (!CollectionUtils.isEmpty(data.getIfAbility())) {
                for (ChannelListBean.NetworkCardBean networkCardBean : data.getIfAbility()) {
                    cardList.add(new TypeSelectBean(networkCardBean.getPhyId(), networkCardBean.getIfDesription()));
                }
            } else {
                cardList.add(new TypeSelectBean(1, "LAN1"));
                cardList.add(new TypeSelectBean(2, "LAN2"));
            }
            // A new list rather than clear(), rebuilt in step with list's order.
            indexList = new ArrayList<>();
            list.clear();
            for (int i = 0; i < data.getChannelListData().size(); i++) {
                ChannelManageBean channelManage = data.getChannelListData().get(i);
                // The string port mirrors the numeric one, e.g. videoPort 8000 gives "8000".
                channelManage.setPort("" + channelManage.getVideoPort());
//                未配置的设备位置索引
                if (TextUtils.isEmpty(channelManage.getMac())) {
                    // Index i matches the row's later position because list is cleared and then
                    // refilled in the same order; MACs ["aa", "", "bb", ""] give [1, 3].
                    indexList.add(i);
                }
            }
            list.addAll(data.getChannelListData());
            adapter.setData(list);
        } else {
            isShow = true;
            showNoData();
        }
    }

    private void showEdit() {
        adapter.setSelect(isEdit);
        // INVISIBLE keeps the button's space in the layout while edit mode shows the modify/delete
        // bar.
        getViewDataBinding().tvAutoBind.setVisibility(isEdit ? View.INVISIBLE : View.VISIBLE);
        getViewDataBinding().ctModifyDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        getViewDataBinding().title.setInit(
                mActivity.getResources().getString(R.string.channel_manage),
                mActivity.getResources().getString(isEdit ? R.string.cancle : R.string.compile),
                this);
    }

    private void showNoData() {
        // All three views follow isShow, so callers set it first and then call this.
        getViewDataBinding().rv.setVisibility(isShow ? View.GONE : View.VISIBLE);
        getViewDataBinding().tvAutoBind.setVisibility(isShow ? View.GONE : View.VISIBLE);
        getViewDataBinding().noData.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // A valid list reply also leaves edit mode, so each reload returns to the browsing
            // view.
            case 20821:
                if (message.obj == null || !(message.obj instanceof ChannelListBean)) {
                    isShow = true;
                    showNoData();
                    break;
                }
                setChannelListBean((ChannelListBean) message.obj);
                isEdit = false;
                showEdit();
                break;

            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), message.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(message.arg1);
                break;
            case 20822:
                // Posts to this fragment's handler, which ignores what and after 3 seconds shows a
                // success toast and reloads the list.
                handler.sendEmptyMessageDelayed(20822, 3000);
                break;
            case 20829:
                if (message.obj == null || !(message.obj instanceof ChannelListBean)) {
                    break;
                }
                ChannelListBean channelListBean = (ChannelListBean) message.obj;
                // Single-row case: the row at mPosition takes the first search result.
                if (mPosition != -1) {
                    ChannelManageBean channelManage = list.remove(mPosition);
                    list.add(mPosition, channelListBean.getSearchData().get(0));
                } else
                    for (int i = 0; i < channelListBean.getSearchData().size(); i++) {
                        // The (int) cast picks remove(int index) over remove(Object); with
                        // indexList [1, 3] and two results, row 1 gets result 0 and row 3 gets
                        // result 1.
                        ChannelManageBean channelManage = list.remove((int) indexList.get(i));
                        list.add((int) indexList.get(i), channelListBean.getSearchData().get(i));
                    }
                // The full list is uploaded, not just the replaced rows.
                List<ChannelListData> chanList=new ArrayList<>();
                for (ChannelManageBean manageBean:list){
                    chanList.add(getChannelListData(manageBean));
                }
                baseViewModel.addChannelList(deviceInfoBean.getDeviceId(), chanList);
                break;
            case 20823:
//                选中成功
                if (message.obj != null && message.obj instanceof ChannelManageBean) {
                    ChannelManageBean channelManageBean = (ChannelManageBean) message.obj;
                    // Each selected row is taken out, updated with the received settings and put
                    // back at the same position.
                    for (int position : adapter.getSelectIndexList()) {
                        ChannelManageBean channelManage = list.remove(position);
                        getChannelManageBean(channelManage, channelManageBean);
                        list.add(position, channelManage);

                    }
                    chanList=new ArrayList<>();
                    for (ChannelManageBean manageBean:list){
                        chanList.add(getChannelListData(manageBean));
                    }
                    baseViewModel.addChannelList(deviceInfoBean.getDeviceId(), chanList);
                }
                break;
        }
        return false;
    }

    private void getChannelManageBean(ChannelManageBean channelManage, ChannelManageBean channelManageBean) {
        // The IP is copied only for a single selection, so a batch edit keeps each row's own IP
        // while sharing the other settings.
        if (adapter.getSelectIndexList().size()==1){
            channelManage.setIp(channelManageBean.getIp());
        }
        if (channelManageBean.getProtocolType()!=22){
            channelManage.setDomain(channelManage.getIp());
            channelManage.setDomainAux(channelManage.getIp());
        }else {
            channelManage.setDomain("rtsp://"+channelManage.getIp()+":554/main");
            channelManage.setDomainAux("rtsp://"+channelManage.getIp()+":554/sub");
        }
        channelManage.setLinkProtocol(channelManageBean.getLinkProtocol());
        channelManage.setPhyIdx(channelManageBean.getPhyIdx());
        channelManage.setProtocolType(channelManageBean.getProtocolType());
        channelManage.setVideoPort(channelManageBean.getVideoPort());
        channelManage.setUserName(channelManageBean.getUserName());
        channelManage.setPassword(channelManageBean.getPassword());
    }

    /**
     * Runs on the main looper; its pending messages are cleared in onDestroyView so no reload
     * fires after the view is gone.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AliyunRequestHelper.showToast(mActivity, R.string.SET_SUCCESS, ToastUtils.getToastUtils(), mActivity);
            baseViewModel.getChannelList(deviceInfoBean.getDeviceId());
        }
    };

    @Override
    public void onClickItem(int positon, ChannelManageBean channelManage) {
        // Makes the next 20829 result replace only this row, so the search asks for one result.
        mPosition = positon;
        createChannelManageSearchFragment(1);
    }

    @Override
    public void selectTrue(int selectSize) {
        // Each selected row becomes an empty ChannelManageBean at its own position, so the list
        // keeps its size and the other rows keep their indexes.
        for (int position : adapter.getSelectIndexList()) {
            list.remove(position);
            list.add(position, new ChannelManageBean());
        }
        List<ChannelListData> chanList=new ArrayList<>();
        for (ChannelManageBean manageBean:list){
           chanList.add(getChannelListData(manageBean));
        }
        // The cleared rows are sent with the rest of the list in one upload.
        baseViewModel.addChannelList(deviceInfoBean.getDeviceId(),chanList);
    }

    @Override
    public void onDestroyView() {

        // Unregister first, then drop any delayed reload still queued in handler.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();

    }

    /**
     * Must be set before the fragment's init runs, since init uses the device id straight away.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }


    public void showDeleteDialog() {
        ContextDialogFragment contextDialogFragment = ContextDialogFragment.getInstance();
        //                            设置宽高
        int[] size = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160)};

        contextDialogFragment.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(mActivity.getResources().getString(R.string.please_confirm_the_device)), size, true, true, false, this);
        // Added to fl without animation; onBackPressed removes it the same way.
        addNoAnimFragment(contextDialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }

    /**
     * Copies a row field by field into the upload type; the string port set during loading is not
     * copied, only videoPort.
     */
    private ChannelListData getChannelListData(ChannelManageBean channelManage) {
        ChannelListData channelListData=new ChannelListData();
        channelListData.setDomain(channelManage.getDomain());
        channelListData.setConnState(channelManage.getConnState());
        channelListData.setDescription(channelManage.getDescription());
        channelListData.setDomainAux(channelManage.getDomainAux());
        channelListData.setIp(channelManage.getIp());
        channelListData.setLinkProtocol(channelManage.getLinkProtocol());
        channelListData.setNetMask(channelManage.getNetMask());
        channelListData.setPhyIdx(channelManage.getPhyIdx());
        channelListData.setUserName(channelManage.getUserName());
        channelListData.setPassword(channelManage.getPassword());
        channelListData.setMac(channelManage.getMac());
        channelListData.setProtocolType(channelManage.getProtocolType());
        channelListData.setVideoPort(channelManage.getVideoPort());
        return channelListData;
    }

}
