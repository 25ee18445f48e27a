/*
 * Shows the share messages the presenter loads in a swipe-to-refresh list that pages on scroll,
 * and drives accepting, rejecting or cancelling a share. A pull calls getShareNoticeList and
 * reaching the list end calls getMoreNoticeList. Events arrive as Messages in handleMessage, which
 * filters the presenter's list through batchList2 into mCurDataList and hands it to the adapter.
 * which() changes a row's status in mCurDataList, calls the presenter, and stores the device name
 * and initiator alias that the 65826 device-list result is matched against. Tapping a row stacks a
 * details fragment in R.id.fl, which onBackPressed removes first.
 */
package com.galrafen.yun.ui.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.galrafen.yun.R;
import com.galrafen.yun.adapter.MsgCenterAdapter;
import com.galrafen.yun.bean.AliyunDeviceBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DeviceInfoHasPageResultBean;
import com.galrafen.yun.bean.ShareMessageBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.downfile.MD5Util;
import com.galrafen.yun.presenter.PersonalCenterPersenter;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.base.BasePresenterFragment;
import com.galrafen.yun.util.DevicePkTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 消息中心
 */
public class MsgCenterFragment extends BasePresenterFragment<PersonalCenterPersenter> implements SwipeRefreshLayout.OnRefreshListener, MsgCenterAdapter.OnClick {

    /**
     * TAG is the key passed to addRegister and removeRegister; sendBusMessage addresses other
     * fragments by such name keys.
     */
    public static final String TAG = "MsgCenterFragment";
    public static final int TYPE_EVENT = 0;
    public static final int TYPE_DEVICE = 1;
    public static final int TYPE_EDIT = 1;
    public static final int TYPE_SHOW = 0;


    @BindView(R.id.message_center_sl)
    SwipeRefreshLayout alarmLayoutSwipeRefresh;
    @BindView(R.id.message_center_rv)
    RecyclerView alarmLayoutRv;//消息表
    @BindView(R.id.message_center_back)
    ImageView mBackView;//返回
    @BindView(R.id.message_center_edit)
    TextView mEditTextView;//编辑
    @BindView(R.id.message_center_select)
    TextView mSelectTextView;//全选
    @BindView(R.id.message_center_complete)
    TextView mCompleteTextView;//完成
    @BindView(R.id.message_center_read)
    ImageView mReadImageView;//已读
    @BindView(R.id.message_center_delete)
    ImageView mDeleteImageView;//删除
    @BindView(R.id.message_center_edit_ly)
    RelativeLayout mEditLayout;//编辑栏
    @BindView(R.id.message_center_select_ly)
    LinearLayout mSelectLayout;//选择栏


    /**
     * Built once in initCreat; the scroll listener reads its item count, and handleMessage and
     * which() replace its data with mCurDataList.
     */
    private MsgCenterAdapter mMsgCenterAdapter;

    @Override
    public PersonalCenterPersenter creatPersenter() {
        return new PersonalCenterPersenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.msg_center_layout;
    }

    @Override
    public void initCreat() {
        // Paired with removeRegister in onDestroyView, so bus messages stop reaching this fragment
        // once its view is gone.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        mBackView.setOnClickListener(this);
        mEditTextView.setOnClickListener(this);
        mSelectTextView.setOnClickListener(this);
        mCompleteTextView.setOnClickListener(this);
        mReadImageView.setOnClickListener(this);
        mDeleteImageView.setOnClickListener(this);
        alarmLayoutSwipeRefresh.setOnRefreshListener(this);
        alarmLayoutSwipeRefresh.setColorSchemeResources(R.color.base_blue,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mMsgCenterAdapter = new MsgCenterAdapter();
        mMsgCenterAdapter.setOnclick(this);
        LinearLayoutManager m = new LinearLayoutManager(mActivity);
        m.setOrientation(LinearLayoutManager.VERTICAL);
        alarmLayoutRv.setLayoutManager(m);
        alarmLayoutRv.setAdapter(mMsgCenterAdapter);
        // Requests the next page when scrolling stops with the last adapter item visible: with 20
        // items, stopping on position 19 gives 19 + 1 == 20 and calls getMoreNoticeList, while
        // stopping on 18 does not.
        alarmLayoutRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //获取到最后一条item的position
                int lastVisibleItem = 0;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                }
                if (mMsgCenterAdapter != null) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (lastVisibleItem + 1 == mMsgCenterAdapter.getItemCount()) {
                            // The cast relies on the LinearLayoutManager set above; this compares
                            // the total item count with the number of child views currently laid
                            // out.
                            if (((LinearLayoutManager) layoutManager).getItemCount() >= ((LinearLayoutManager) layoutManager).getChildCount()) {
                                if (mPersenter != null)
                                    mPersenter.getMoreNoticeList();//获取更多
                            }
                        }
                    }
                }
            }
        });
    }

    //分享的
    private void creatFristEditName(AliyunDeviceBean deviceBean) {
        ((MainAcitivty) mActivity).creatFristEditName(deviceBean);
    }

    //把-CH的进行过滤
    public List<ShareMessageBean.DataBean> batchList(ShareMessageBean data) {
        // Returns a new list; a null message or null data gives an empty list, and null entries,
        // entries without a device name and names containing "-CH" are dropped, e.g. "CAM1-CH2"
        // goes while "CAM1" stays.
        List<ShareMessageBean.DataBean> dataBeans = new ArrayList<>();

        if (data != null && data.getDatar() != null) {
            List<ShareMessageBean.DataBean> dataBeans1 = data.getDatar();
            for (int i = 0; i < dataBeans1.size(); i++) {
                ShareMessageBean.DataBean dataBean = dataBeans1.get(i);
                if (dataBean != null && dataBean.getDeviceName() != null && !dataBean.getDeviceName().contains("-CH")) {
                    dataBeans.add(dataBean);
                }
            }
        }
        return dataBeans;
    }

    //把-CH的进行过滤
    public List<ShareMessageBean.DataBean> batchList2(List<ShareMessageBean.DataBean> list) {
        // Unlike batchList, this also drops entries whose receiver or initiator alias is null or
        // empty; the list itself must not be null because size() is called on it, and survivors
        // keep their order.
        List<ShareMessageBean.DataBean> dataBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ShareMessageBean.DataBean dataBean = list.get(i);
            if (dataBean != null && dataBean.getDeviceName() != null && dataBean.getReceiverAlias() != null && !TextUtils.isEmpty(dataBean.getReceiverAlias())
                    && dataBean.getInitiatorAlias() != null && !TextUtils.isEmpty(dataBean.getInitiatorAlias())) {
                if (!dataBean.getDeviceName().contains("-CH")) {
                    dataBeans.add(dataBean);
                }
            }
        }

        return dataBeans;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.what selects the event; the method returns false in every case.
        switch (msg.what) {
            case 65556://会先请求获取列表跟详情，才会走到这里
                if (msg.arg1 == 0) {
                    // Forwards the device to DeviceListNewFragment with arg1 0 for an NVR product
                    // key and 1 otherwise, arg2 1 and the DeviceInfoBean as obj, then notifies
                    // MainPageFragment.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 1048664, DevicePkTypeUtil.isNvrDevice(((DeviceInfoBean) msg.obj).getProductKey()) ? 0 : 1, 1, msg.obj));
                    LiveDataBusController.getInstance().sendBusMessage("MainPageFragment", Message.obtain(null, 20565));
                    // Copies the id, product key and name into an AliyunDeviceBean so MainAcitivty
                    // can open its first-name editor for this device.
                    AliyunDeviceBean deviceBean2 = new AliyunDeviceBean();
                    deviceBean2.iotId = ((DeviceInfoBean) msg.obj).getDeviceId();
                    deviceBean2.pk = ((DeviceInfoBean) msg.obj).getProductKey();
                    deviceBean2.dn = ((DeviceInfoBean) msg.obj).getDeviceName();
                    creatFristEditName(deviceBean2);
                }
                break;
            // arg1 is passed unchanged to the activity's loading dialog calls, for both showing
            // and cancelling.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65813:
                if (msg.arg1 == 0) {
                    // 65813 is also the code which() passes when rejecting; with arg1 0 this asks
                    // the presenter for the device list.
                    mPersenter.getALiYunDeviceList();
                }
                break;
            case 65829:
                // Only clears the spinner when one is showing.
                if (alarmLayoutSwipeRefresh.isRefreshing()) {
                    alarmLayoutSwipeRefresh.setRefreshing(false);
                }
                break;
            case 65828:
                // Replaces mCurDataList instead of appending, so positions later given to which()
                // index the filtered list the adapter now holds.
                mCurDataList = batchList2(mPersenter.getList());
                mMsgCenterAdapter.setData(mCurDataList);
                break;
            case 65826:
                DeviceInfoHasPageResultBean bean = (DeviceInfoHasPageResultBean) msg.obj;
                if (bean != null) {
                    List<DeviceInfoBean> list = bean.data;
                    if (list != null) {
                        for (DeviceInfoBean bean1 : list) {
                            // The first device whose name equals the one stored by which() is
                            // used; its join key hashes alias, device name, user id and the
                            // app_vendor text joined by "_", e.g. alias "A", device "CAM1", user
                            // 42 hash "A_CAM1_42_" followed by the vendor text.
                            if (bean1.getDeviceName().equals(mShareDeviceName)) {
                                String stringMD5Lower = MD5Util.getStringMD5Lower(mShareNickName + "_" + mShareDeviceName + "_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + getString(R.string.app_vendor));
                                mPersenter.addUserJoinShare(stringMD5Lower, bean1.getDeviceId());
                                break;
                            }
                        }
                    }
                }
                break;
        }
        return false;
    }


    @Override
    public boolean onBackPressed() {
        // An open details fragment in R.id.fl is closed first and the press consumed; otherwise
        // false leaves it to the host.
        if (getFragment(R.id.fl) != null) {
            removeFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Asks the presenter for the share list again; the spinner is cleared when 65829 arrives.
        if (mPersenter != null) {
            mPersenter.getShareNoticeList();
        }
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.message_center_back) {
            // Goes back through the activity unless flagLeftClick() returns true.
            if (!flagLeftClick()) {
                mActivity.onBackPressed();
            }
        }
    }

    @Override
    public void onclick(int pos, ShareMessageBean.DataBean shareMessageBean) {

        // The tapped bean and its position go to the details fragment, added in R.id.fl where
        // onBackPressed looks for it.
        MsgCenterDetailsFragment msgCenterDetailsFragment = new MsgCenterDetailsFragment();
        msgCenterDetailsFragment.setData(shareMessageBean, pos);
        addFragment(msgCenterDetailsFragment, R.id.fl, "StationLetterDetailsFragment");
    }


    /**
     * Set by which() and read when the 65826 device-list result arrives, so they describe the last
     * share acted on.
     */
    String mShareDeviceName = "";
    String mShareNickName = "";
    int nowType = TYPE_SHOW;//记住当前是设备还是告警

    /**
     * The filtered list the adapter shows; which() edits it in place by position, so it must stay
     * in step with the adapter's rows.
     */
    List<ShareMessageBean.DataBean> mCurDataList = new ArrayList<>();

    /**
     * i picks the action: 1 sets status 1 and confirms with 0 and code 65824, 2 sets status 0 and
     * confirms with 1 and code 65813, 3 sets status 2 and cancels the batch; any other value only
     * stores name and alias. pos must be a valid index in mCurDataList.
     */
    public void which(int pos, ShareMessageBean.DataBean dataBean, int i) {
        mShareDeviceName = dataBean.getDeviceName();
        mShareNickName = dataBean.getInitiatorAlias();
        if (i == 1) {
            mCurDataList.get(pos).setStatus(1);
            mPersenter.confirmShare(0, dataBean.getBatchId(), 65824);
        } else if (i == 2) {
            mCurDataList.get(pos).setStatus(0);
            mPersenter.confirmShare(1, dataBean.getBatchId(), 65813);
        } else if (i == 3) {
            mCurDataList.get(pos).setStatus(2);
            mPersenter.cancelShare(dataBean.getBatchId());
        }
        // Re-sets the adapter data so the new status shows without waiting for a reload.
        mMsgCenterAdapter.setData(mCurDataList);
    }
}
