/*
 * Shows the disks of one device in a list and formats a disk the user picks. Device list type 1
 * uses requests keyed by disk number; any other value uses the NVR requests keyed by disk id and
 * disk type. Requests go through the presenter as Gson-built JSON strings, and replies arrive in
 * handleMessage, which fills mDiskParamList and builds the adapter. After a format starts,
 * progress is polled once a second through mHandler until it reaches 100, and then the device is
 * asked to reboot. setDeviceInfoBean must run before initCreat, because every request reads the
 * device id from deviceInfoBean.
 */
package com.galrafen.yun.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.DiskInfomationAdapter;
import com.galrafen.yun.bean.AlarmMessageBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.Disk4NVRParam;
import com.galrafen.yun.bean.DiskFormat4NVRBean;
import com.galrafen.yun.bean.DiskFormatBean;
import com.galrafen.yun.bean.DiskFormatProgress4NVRBean;
import com.galrafen.yun.bean.DiskFormatProgressBean;
import com.galrafen.yun.bean.DiskParam;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.presenter.DiskInfomationPersenter;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.base.BasePresenterFragment;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.ui.dialog.ContextScrollDialogFragment;
import com.galrafen.yun.ui.dialog.RetrieveDialogFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.SpanUtil;
import com.galrafen.yun.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Besides showing the list, it is the confirm listener of the format dialog, which calls
 * selectTrue, and the retry listener of the load-failure dialog, which calls retrieveData.
 */
public class DiskInfomationFragment extends BasePresenterFragment<DiskInfomationPersenter> implements ContextScrollDialogFragment.Click, RetrieveDialogFragment.RetrieveData {


    @BindView(R.id.disk_ok)
    Button mOKView;

    @BindView(R.id.disk_loading)
    ProgressBar diskLoading;

    @BindView(R.id.disk_status)
    TextView mStatusView;

    @BindView(R.id.hd_view)
    LinearLayout mDiskView;

    @BindView(R.id.hd_back)
    ImageView mBackImageView;

    @BindView(R.id.hd_lv)
    ListView mListView;

    /**
     * Stays null until setDeviceInfoBean is called, and every request method dereferences it.
     */
    private DeviceInfoBean deviceInfoBean = null;

    private ContextScrollDialogFragment instance;

    public static final String TAG = "DiskInfomationFragment";

    /**
     * Counts failed progress polls in a row. Any reply that carries progress data resets it, and
     * initCreat clears it too.
     */
    int failcount = 0;
    /**
     * Disk last tapped for formatting. selectTrue reads its capacity to decide whether to send the
     * format request.
     */
    private DiskParam.DataBean.HDInfoListBean formatBean;

    /**
     * Disk number of the chosen disk. It is sent in the type-1 format request and matched against
     * DiskNo in type-1 progress replies.
     */
    int mHDNO = 0;
    /**
     * Disk id of the chosen disk, sent only by the NVR format request.
     */
    private int mDiskId = 0;
    /**
     * Disk type of the chosen disk, sent as DiskType in the NVR format request.
     */
    int mHDType = 0;
    /**
     * Defaults to 1 until initCreat copies the device list type from deviceInfoBean. It picks
     * between the type-1 and NVR paths everywhere.
     */
    int mDevType = 1;


    /**
     * While true, onSingleClick returns before acting on the OK or back views.
     */
    boolean mClickEnable = false;

    /**
     * Rows shown by the adapter. NVR replies are converted into DiskParam rows so one adapter
     * serves both device kinds. It is set to null when the view is destroyed.
     */
    List<DiskParam.DataBean.HDInfoListBean> mDiskParamList = null;

    /**
     * Each message sends one progress poll, whatever its what value. The poll is type-1 or NVR
     * according to mDevType, and UpdateStatus schedules these messages one second ahead.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(mDevType == 1){
                getDiskProgress();
            }else {
                getDiskNVRProgress();
            }
        }
    };

    /**
     * Sent once a format reaches 100 percent. It uses the same Type/Dev/Ch envelope as the
     * queries, with an empty AlarmMessageBean as Data.
     */
    public void deviceReboot() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            HashMap map = new HashMap();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", 1);
            AlarmMessageBean bean = new AlarmMessageBean();
            map.put("Data", bean);
            String pushData = gson.toJson(map);
            // The length passed along is the character count of the JSON string.
            mPersenter.deviceReboot(deviceInfoBean.getDeviceId(), "frmDeviceReboot", pushData, pushData.length());
        }
    }

    /**
     * Type-1 disk query. Its reply is handled by the DiskParam branch of handleMessage.
     */
    public void getDiskInfo() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            HashMap map = new HashMap();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", 1);
            AlarmMessageBean bean = new AlarmMessageBean();
            map.put("Data", bean);
            String pushData = gson.toJson(map);
            mPersenter.getDiskInfo(deviceInfoBean.getDeviceId(), "frmGetHDInfo", pushData, pushData.length());
        }
    }

    /**
     * Builds the same command and payload as getDiskInfo but hands them to the presenter's
     * getDiskInfoForUpdata.
     */
    public void getDiskInfoForUpdata() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            HashMap map = new HashMap();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", 1);
            AlarmMessageBean bean = new AlarmMessageBean();
            map.put("Data", bean);
            String pushData = gson.toJson(map);
            mPersenter.getDiskInfoForUpdata(deviceInfoBean.getDeviceId(), "frmGetHDInfo", pushData, pushData.length());
        }
    }

    /**
     * NVR disk query. Data is an empty JsonObject, which Gson writes as {}.
     */
    public void getDiskNVRInfo() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            HashMap map = new HashMap();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", 1);
            JsonObject data = new JsonObject();
            map.put("Data", data);
            String pushData = gson.toJson(map);
            mPersenter.getDiskNVRInfo(deviceInfoBean.getDeviceId(), "frmGetHDInfo", pushData, pushData.length());
        }
    }

    /**
     * One NVR progress poll, sent again after every non-final reply through UpdateStatus.
     */
    public void getDiskNVRProgress() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            HashMap map = new HashMap();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", 1);
            AlarmMessageBean data = new AlarmMessageBean();
            map.put("Data", data);
            String pushData = gson.toJson(map);
            mPersenter.getDiskNVRProgress(deviceInfoBean.getDeviceId(), "frmGetHDFormatProgress", pushData, pushData.length());
        }
    }

    /**
     * One type-1 progress poll, scheduled in the same way through mHandler.
     */
    public void getDiskProgress() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            HashMap map = new HashMap();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", 1);
            AlarmMessageBean data = new AlarmMessageBean();
            map.put("Data", data);
            String pushData = gson.toJson(map);
            mPersenter.getDiskProgress(deviceInfoBean.getDeviceId(), "frmGetHDFormatProgress", pushData, pushData.length());
        }
    }

    /**
     * Dispatches presenter replies by msg.what and returns false on every path. arg1 equal to 0
     * marks success for the format and progress replies.
     */
    @Override
    public boolean handleMessage(final Message msg) {
        switch (msg.what) {
            case 66304:
                if(msg.obj != null){
                    DiskParam param = (DiskParam) msg.obj;
                    // Requires a reply that has data and a disk list. An empty list returns early,
                    // leaving the previous rows and click state as they were.
                    if(param!=null && param.getData()!=null && param.getData()!=null && param.getData().getHDInfoList()!=null){
                        List<DiskParam.DataBean.HDInfoListBean> hdInfoList = param.getData().getHDInfoList();
                        if(hdInfoList.size() == 0){
                            return false;
                        }
                        // The rows are copied into a new list, and the adapter built by setView
                        // receives that list.
                        mDiskParamList = new ArrayList<>();
                        for(int i = 0 ; i < hdInfoList.size() ; i ++){
                            mDiskParamList.add(hdInfoList.get(i));
                        }
                        setView();
                        // onSingleClick shows a cannot-set toast for every view except back until
                        // this is enabled.
                        setClickRepson(true);
                    }
                }else{
                    // With no reply object the retry dialog opens. Its answer comes back through
                    // retrieveData.
                    creatRetrieveDataDialogFragment();
                }
                break;
            case 66305:
                // A format request that was accepted opens the progress screen for mHDNO. A
                // rejected one only shows the failure toast.
                if(msg.arg1 == 0){
                    creatFormatProgress();
                }else{
                    mClickEnable = false;
                    AppHelper.showToastResource(R.string.string_dev_diskformat6, ToastUtils.getToastUtils(),AApplication.getInstance());
                }
                break;
            case 66306:
                if(msg.arg1 == 0){
                    if(msg.obj!=null){
                        DiskFormatProgressBean bean = (DiskFormatProgressBean) msg.obj;
                        if(bean!=null){
                            // Only a reply with a progress list resets failcount. A reply without
                            // one schedules no further poll.
                            if(bean.getData() != null && bean.getData()!=null && bean.getData().getProgressList()!=null){
                                failcount = 0;
                                List<DiskFormatProgressBean.DataBean.ProgressListBean> mProcessParamList = bean.getData().getProgressList();
                                for(int i = 0 ; i < mProcessParamList.size() ; i ++){
                                    // Several disks may report progress. Only the entry whose
                                    // DiskNo equals mHDNO counts: with entries {0: 40, 1: 100} and
                                    // mHDNO 1, the finish path runs.
                                    if(mProcessParamList.get(i).getDiskNo() == mHDNO){
                                        int diskProgress = mProcessParamList.get(i).getDiskProgress();
                                        // At 100, no further poll is scheduled, so polling stops.
                                        // The device is told to reboot, OK becomes clickable and
                                        // the app returns to the device list.
                                        if(diskProgress == 100){
                                            mStatusView.setText(getString(R.string.string_dev_diskformat5));
                                            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.string_dev_diskformat5));
                                            mClickEnable = false;
                                            deviceReboot();
                                            diskLoading.setVisibility(View.GONE);
                                            mOKView.setClickable(true);
                                            callBackDeviceList();

                                        }else {
                                            // Below 100, the next poll is queued one second later
                                            // and the status reads the format-in-progress text
                                            // plus the percent, for example 37%.
                                            UpdateStatus();
                                            mStatusView.setText(getString(R.string.string_dev_diskformat4) + diskProgress + "%");
                                        }
                                    }
                                }
                            }
                        }else{
                            mClickEnable = false;
                            mStatusView.setText(getString(R.string.string_dev_diskformat6));
                            diskLoading.setVisibility(View.GONE);
                            AppHelper.showToastResource(R.string.string_dev_diskformat6, ToastUtils.getToastUtils(),AApplication.getInstance());
                        }
                        Gson gson = new Gson();
                        gson.toJson(bean);
                    }
                }else{
                    // A failed poll is retried after 1 s up to 10 times, then polling gives up.
                    // failcount is reset by any reply with a progress list, so only failures in a
                    // row count toward the limit.
                    if(failcount < 10){
                        failcount ++;
                        UpdateStatus();
                    }else{
                        mClickEnable = false;
                        mStatusView.setText(getString(R.string.string_dev_diskformat6));
                        diskLoading.setVisibility(View.GONE);
                        AppHelper.showToastResource(R.string.string_dev_diskformat6, ToastUtils.getToastUtils(),AApplication.getInstance());
                    }
                }
                break;
            // Shows the activity's loading dialog, passing arg1 on unchanged.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data),msg.arg1);
                break;
            // Closes the loading dialog that matches arg1.
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            // NVR disk list reply. It follows the same rules as the type-1 branch, but
            // mDiskParamList is replaced before the empty check.
            case 66308:
                if(msg.obj != null){
                    Disk4NVRParam param = (Disk4NVRParam) msg.obj;
                    if(param!=null && param.getData()!=null && param.getData().getHDInfoList() != null){
                        mDiskParamList = new ArrayList<>();
                        List<Disk4NVRParam.DataBean.HDInfoListBean> hdInfoList = param.getData().getHDInfoList();
                        if(hdInfoList.size() == 0){
                            return false;
                        }
                        for(int i = 0 ; i < hdInfoList.size() ; i ++){
                            // Each NVR entry is mapped into the type-1 row shape. Its DiskType
                            // fills both HDType and DiskType, and HdStatus becomes DiskStauts.
                            DiskParam.DataBean.HDInfoListBean bean = new DiskParam.DataBean.HDInfoListBean();
                            bean.setCapacity(hdInfoList.get(i).getCapacity());
                            bean.setFreeSpace(hdInfoList.get(i).getFreeSpace());
                            bean.setHDNo(hdInfoList.get(i).getHDNo());
                            bean.setHDType(hdInfoList.get(i).getDiskType());
                            bean.setDiskType(hdInfoList.get(i).getDiskType());
                            bean.setDiskId(hdInfoList.get(i).getDiskId());
                            bean.setDiskStauts(hdInfoList.get(i).getHdStatus());
                            mDiskParamList.add(bean);
                        }
                        setView();
                        setClickRepson(true);
                    }
                }else{
                    creatRetrieveDataDialogFragment();
                }
                break;
            // NVR format reply, handled the same way as the type-1 one.
            case 66309:
                if(msg.arg1 == 0){
                    creatFormatProgress();
                }else{
                    mClickEnable = false;
                    AppHelper.showToastResource(R.string.string_dev_diskformat6, ToastUtils.getToastUtils(),AApplication.getInstance());
                }
                break;
            // The NVR progress reply holds one CurFormatDiskProgress value for the disk being
            // formatted, so no disk number is matched.
            case 66310:
                if(msg.arg1 == 0){
                    if(msg.obj!=null){
                        DiskFormatProgress4NVRBean bean = (DiskFormatProgress4NVRBean) msg.obj;
                        Gson gson = new Gson();
                        gson.toJson(bean);
                        if(bean!=null){
                            if(bean.getData()!=null){
                                DiskFormatProgress4NVRBean.DataBean data = bean.getData();
                                // Reading the value resets failcount whatever its level. 100
                                // finishes the format, and anything lower schedules the next poll.
                                int curFormatDiskProgress = data.getCurFormatDiskProgress();
                                failcount = 0;
                                if(curFormatDiskProgress == 100){
                                    mStatusView.setText(getString(R.string.string_dev_diskformat5));
                                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.string_dev_diskformat5));
                                    mClickEnable = false;
                                    deviceReboot();
                                    diskLoading.setVisibility(View.GONE);
                                    mOKView.setClickable(true);
                                    callBackDeviceList();
                                }else {
                                    UpdateStatus();
                                    mStatusView.setText(getString(R.string.string_dev_diskformat4) + curFormatDiskProgress + "%");
                                }
                            }
                        }else{
                            failcount = 0;
                            mClickEnable = false;
                            mStatusView.setText(getString(R.string.string_dev_diskformat6));
                            diskLoading.setVisibility(View.GONE);
                            mOKView.setClickable(true);
                            // This call runs onSingleClick with OK's id. If clicks are allowed,
                            // that hides the disk view and restores the white status bar.
                            onSingleClick(mOKView);
                            AppHelper.showToastResource(R.string.string_dev_diskformat6, ToastUtils.getToastUtils(),AApplication.getInstance());
                        }
                        new Gson().toJson(bean);
                    }
                }else{
                    // Uses the same rule as the type-1 branch: up to 10 failed polls in a row,
                    // each retried after one second.
                    if(failcount < 10){
                        failcount ++;
                        UpdateStatus();
                    }else{
                        mClickEnable = false;
                        mStatusView.setText(getString(R.string.string_dev_diskformat6));
                        mOKView.setClickable(true);
                        // After giving up, OK is re-enabled and triggered as in the null-bean
                        // branch.
                        onSingleClick(mOKView);
                        AppHelper.showToastResource(R.string.string_dev_diskformat6, ToastUtils.getToastUtils(),AApplication.getInstance());
                    }
                }
                break;
        }
        return false;
    }

    /**
     * First gate: any view except back and except id -1 shows a toast while isClickRepson is
     * false. Second gate: mClickEnable. Then OK hides the disk view, and back leaves unless
     * flagLeftClick consumes the tap.
     */
    @Override
    public void onSingleClick(View v) {
        if (v.getId() != R.id.hd_back && !isClickRepson() && v.getId() != -1) {
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        if(mClickEnable){
            return;
        }
        switch (v.getId()) {
            case R.id.disk_ok:
                mDiskView.setVisibility(View.GONE);
                ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
                break;
            case R.id.hd_back:
                if (flagLeftClick()) {
                    return;
                }
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public DiskInfomationPersenter creatPersenter() {
        return new DiskInfomationPersenter();
    }

    //提示框
    private void CreatDialog(SpannableString string) {
        // One dialog instance is reused. It is added only when it is not already attached, so
        // repeated taps do not stack dialogs.
        if (instance == null) {
            instance = ContextScrollDialogFragment.getInstance();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(instance)) {
            // The dialog is 260 by 150 dp. Passing this as the listener routes the confirm button
            // to selectTrue.
            int[] size = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_150)};
            instance.setInit(mActivity.getResources().getString(R.string.kind_tips), string, size, true, true, false, this,0);
            addNoAnimFragment(instance, R.id.fl, ContextDialogFragment.TAG);
        }
    }

    /**
     * Returns to the device list after a finished format.
     */
    private void callBackDeviceList(){
        ((MainAcitivty) mActivity).removeListNoBaseFragment();
    }

    /**
     * Opens the activity's format-progress screen for this device and disk number.
     */
    private void creatFormatProgress(){
        ((MainAcitivty) mActivity).creatDiskInfoFormatFragment(deviceInfoBean,mHDNO);
    }

    /**
     * The dialog is shown through the child fragment manager, and its answer arrives in
     * retrieveData.
     */
    private void creatRetrieveDataDialogFragment(){
        RetrieveDialogFragment.getInstence(mActivity.getResources().getString(R.string.failed_get_disk_information),this).show(getChildFragmentManager(), "RetrieveDialogFragment");
    }

    /**
     * Queues one poll for one second later. The message what of 0 does not matter, because
     * mHandler ignores it.
     */
    public void UpdateStatus() {
        mHandler.sendEmptyMessageDelayed(0,1000);
    }


    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    /**
     * 需要展示的布局
     *
     * @return 布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.disk_infomation_layout;
    }

    /**
     * 初始化
     */
    @Override
    public void initCreat() {
        // OK stays unclickable until a format finishes or polling gives up.
        mOKView.setClickable(false);
        mOKView.setOnClickListener(this);
        mBackImageView.setOnClickListener(this);
        // deviceInfoBean must already be set here, or this line throws.
        mDevType = getDeviceInfoBean().getDeviceListType();
        failcount = 0;
        if(mDevType == 1){
            getDiskInfo();
        }else{
            getDiskNVRInfo();
        }
    }

    /**
     * 不需要单击防抖动事件
     *
     * @param v
     */
    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes any dialog hosted in R.id.fl and consumes the key. Only with no dialog
        // does the activity handle it.
        if (getFragment(R.id.fl) != null) {
            removeNoAnimFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        mDiskParamList = null;
        // Drops queued polls, so no request or view update runs after the view is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void retrieveData(boolean flag) {
        // true repeats the disk query that matches the device type. false leaves the screen.
        if(flag){
            if(mDevType == 1){
                getDiskInfo();
            }else{
                getDiskNVRInfo();
            }
        }else{
            mActivity.onBackPressed();
        }

    }

    public void setDeviceInfoBean(DeviceInfoBean deviceinfobean) {
        deviceInfoBean = deviceinfobean;
    }

    /**
     * Type-1 format request. The disk number goes in a one-entry FormatList inside the Type/Dev/Ch
     * 1 envelope.
     */
    public void setDiskFormat(int num) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            DiskFormatBean bean = new DiskFormatBean();
            DiskFormatBean.DataBean pushBean = new DiskFormatBean.DataBean();
            ArrayList<Integer> hdNoList = new ArrayList<>();
            hdNoList.add(num);
            pushBean.setFormatList(hdNoList);
            bean.setType(1);
            bean.setDev(1);
            bean.setCh(1);
            bean.setData(pushBean);
            String pushData = gson.toJson(bean);
            mPersenter.setDiskFormat(deviceInfoBean.getDeviceId(), "frmHDFormat", pushData, pushData.length());
        }
    }

    /**
     * Replaces the rows without rebuilding the adapter. setView must run for the list to show
     * them.
     */
    public void setDiskInfo(List<DiskParam.DataBean.HDInfoListBean> mDiskParamList) {
        this.mDiskParamList = mDiskParamList;
    }

    /**
     * NVR format request. FormatNum is 1 to match the single FormatList entry, which carries disk
     * id and disk type. Dev is not set in this envelope.
     */
    public void setDiskNVRFormat(int diskId,int diskType) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            DiskFormat4NVRBean bean = new DiskFormat4NVRBean();
            DiskFormat4NVRBean.DataBean pushBean = new DiskFormat4NVRBean.DataBean();
            ArrayList<DiskFormat4NVRBean.DataBean.FormatListBean> hdNoList = new ArrayList<>();
            DiskFormat4NVRBean.DataBean.FormatListBean listBean = new DiskFormat4NVRBean.DataBean.FormatListBean();
            listBean.setDiskId(diskId);
            listBean.setDiskType(diskType);
            hdNoList.add(listBean);
            pushBean.setFormatNum(1);
            pushBean.setFormatList(hdNoList);
            bean.setType(1);
            bean.setCh(1);
            bean.setData(pushBean);
            String pushData = gson.toJson(bean);
            mPersenter.setDiskNVRFormat(deviceInfoBean.getDeviceId(), "frmHDFormat", pushData, pushData.length());
        }
    }

    /**
     * Builds a new adapter on each call and does nothing for a null or empty list. The adapter
     * gets the device list type so it can lay out type-1 and NVR rows.
     */
    public void setView(){
        if(mDiskParamList!= null && mDiskParamList.size() >0){
            DiskInfomationAdapter adapter = new DiskInfomationAdapter(AApplication.getInstance(),mDiskParamList,getDeviceInfoBean().getDeviceListType());
            mListView.setAdapter(adapter);
            adapter.buttonSetOnclick(new DiskInfomationAdapter.ButtonInterface() {
                @Override
                public void onclick(View view, int position, int type) {
                    // Only a button callback with type 7 leads to formatting, and only for a
                    // device whose getOwned is 1. Other users get a not-manager toast.
                    if(type == 7){
                        if(getDeviceInfoBean().getOwned() == 1){
                            String title;
                            String replaceStr;
                            // The chosen disk is stored before the dialog opens, because
                            // selectTrue later reads these fields rather than the list position.
                            formatBean = mDiskParamList.get(position);
                            mHDNO = formatBean.getHDNo();
                            mDiskId = mDiskParamList.get(position).getDiskId();
                            mHDType = mDiskParamList.get(position).getHDType();
                            if(mDevType == 1){
                                title = mActivity.getResources().getString(R.string.do_you_need_format_sd_card) + "(" + mHDNO + ")";
                                replaceStr = title + '\n' + mActivity.getResources().getString(R.string.formatting_sd_card_requires_restarting_device_expected_resume_work_2_minutes);
                            }else{
                                // NVR titles show the disk number plus one, so HDNo 0 appears as
                                // (1). Type-1 titles show the raw number.
                                title = mActivity.getResources().getString(R.string.whether_disk_needs_formatted) + "(" + (mHDNO + 1) + ")";
                                replaceStr = title + '\n' + mActivity.getResources().getString(R.string.formatting_disk_requires_restarting_device_expected_resume_work_2_minutes);
                            }
                            // only the restart hint after the title is resized and colored
                            SpannableString spannableStringColor = SpanUtil.getSpannableStringColor(SpanUtil.getSpannableStringSize(replaceStr, title.length(), replaceStr.length(), R.dimen.font_size_12), title.length(), replaceStr.length(), R.color.red_base);
                            // The text has the title plus the restart hint, and confirming runs
                            // selectTrue.
                            CreatDialog(spannableStringColor);
                        }else{
                            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.you_not_device_manager));
                        }
                    }
                }
            });
        }
    }


    /**
     * 打开当前页面时放开点击事件
     */
    @Override
    public void onResume() {
        // Reopening the page clears the click block that onSingleClick checks.
        mClickEnable = false;
        super.onResume();
    }

    @Override
    public void selectTrue(int type) {
        // Nothing happens if no disk was chosen. A disk with capacity 0 or less is never
        // formatted, and only a toast is shown.
        if(formatBean != null){
            if(formatBean.getCapacity() > 0){
                // Type-1 devices format by disk number, and NVR devices by disk id and disk type.
                if(mDevType == 1){
                    setDiskFormat(mHDNO);
                }else{
                    setDiskNVRFormat(mDiskId,mHDType);
                }
            }else{
                ToastUtils.getToastUtils().showToast(mActivity,SeeApplication.getResourcesContext().getResources().getString(R.string.disk_not_support_formatting));
            }
        }
    }
}
