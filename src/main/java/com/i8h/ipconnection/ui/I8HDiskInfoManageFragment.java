/*
 * Shows a device's disk list and lets an admin format one disk, for both IPC and NVR devices.
 * Loading starts in initCreat through the presenter, and the reply comes back to handleMessage.
 * handleMessage turns either reply type into a list of DiskParam rows and hands it to setView. A
 * format tap in the list stores the chosen disk's numbers and opens a confirmation dialog, whose
 * selectTrue sends the format request. A successful format reply opens I8HDiskFormatFragment in
 * the R.id.fl container. setDeviceInfoBean must be called before the fragment is created, since
 * loading and formatting both read deviceInfoBean.
 */
package com.i8h.ipconnection.ui;

import android.os.Bundle;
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

import com.alibaba.ailabs.tg.utils.CollectionUtils;
import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.persenter.I8HDiskInfoManagePresenter;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.DiskInfomationAdapter;
import com.galrafen.yun.bean.Disk4NVRParam;
import com.galrafen.yun.bean.DiskParam;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.base.BasePresenterFragment;
import com.galrafen.yun.ui.dialog.ContextScrollDialogFragment;
import com.galrafen.yun.ui.dialog.RetrieveDialogFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.SpanUtil;
import com.galrafen.yun.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class I8HDiskInfoManageFragment extends BasePresenterFragment<I8HDiskInfoManagePresenter> implements ContextScrollDialogFragment.Click, RetrieveDialogFragment.RetrieveData {
    public static final String TAG= "I8HDiskInfoManageFragment";

    /**
     * Device whose disks are shown; it is null until setDeviceInfoBean runs, and getDiskInfo,
     * setView and the format calls all use it.
     */
    private I8HDeviceInfo deviceInfoBean = null;
    /**
     * Disk rows behind the list adapter; IPC and NVR replies are both converted to this one bean
     * type, so setView and the format path do not branch on reply type.
     */
    private List<DiskParam.DataBean.HDInfoListBean> mDiskParamList =null;
    /**
     * Row picked for formatting; mHDNO, mDiskId and mHDType are copied from it at the same moment,
     * and selectTrue checks its capacity before formatting.
     */
    private DiskParam.DataBean.HDInfoListBean formatBean;
    private int mHDNO =0;
    private int mDiskId =0;
    private int mHDType=0;
    /**
     * Chooses IPC or NVR behaviour in setView, in the dialog text and in selectTrue; it stays IPC
     * until setDeviceInfoBean supplies the real type.
     */
    private I8HDeviceInfo.I8HDeviceType mDevType = I8HDeviceInfo.I8HDeviceType.IPC;
    /**
     * onSingleClick ignores every click while this is true; onResume and a failed format reply set
     * it to false.
     */
    private boolean mClickEnable = false;
    private ContextScrollDialogFragment contextScrollDialogFragment;

    @BindView(R.id.hd_back)
    ImageView mBackImageView;
    @BindView(R.id.hd_view)
    LinearLayout mDiskView; // 硬盘信息界面
    @BindView(R.id.hd_lv)
    ListView mListView;

    @BindView(R.id.disk_loading)
    ProgressBar diskLoading;
    @BindView(R.id.disk_status)
    TextView mStatusView;
    @BindView(R.id.disk_ok)
    Button mOKView;


    /**
     * 设置 mDeviceInfoBean
     * @param deviceInfoBean
     */
    public void setDeviceInfoBean(I8HDeviceInfo deviceInfoBean) {
        // Must run before initCreat, because getDiskInfo there passes this bean to the presenter;
        // a null argument throws here on getDeviceType.
        this.deviceInfoBean = deviceInfoBean;
        mDevType = deviceInfoBean.getDeviceType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_disk_infomation_layout;
    }

    @Override
    public I8HDiskInfoManagePresenter creatPersenter() {
        return new I8HDiskInfoManagePresenter();
    }

    @Override
    public void initCreat() {
        // Registers under TAG on the message bus; onDestroyView removes the same registration.
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        //控件初始化
        mOKView.setClickable(false);
        mOKView.setOnClickListener(this);
        mBackImageView.setOnClickListener(this);
        // Starts the load; the reply arrives in handleMessage as message 20779 or 20780.
        getDiskInfo();
    }


    /*********************************
     * 获取硬盘信息 数据
     *************************************/
    public void getDiskInfo() {
        mPersenter.getDiskInfo(deviceInfoBean);
    }

    /**
     * 设置IPC 磁盘格式化
     * @param HDNo
     */
    public void setDiskFormat(int HDNo) {
        mPersenter.setDiskFormat(deviceInfoBean,HDNo);
    }

    /**
     * 设置NVR 磁盘格式化
     * @param hdNo
     * @param hdType
     */
    public void setDiskNVRFormat(int hdNo,int hdType) {
        // The NVR request takes a disk number and a disk type rather than only the HD number used
        // for IPC; selectTrue supplies mDiskId and mHDType.
        mPersenter.setDiskNVRFormat(deviceInfoBean,hdNo,hdType);

    }


    /*************************************************************
     * <p>方法描述：硬盘信息数据显示</p>
    ****************************************************************/
    public void setView() {
        // A null or empty list draws nothing, so the list view keeps any adapter it already had.
        if(CollectionUtils.isEmpty(mDiskParamList)){
            return;
        }
        // A new adapter is built on every call; its last argument is 1 for IPC and 0 for every
        // other device type.
        DiskInfomationAdapter adapter = new DiskInfomationAdapter(AApplication.getInstance(), mDiskParamList,mDevType == I8HDeviceInfo.I8HDeviceType.IPC?1:0);
        mListView.setAdapter(adapter);
        adapter.buttonSetOnclick(new DiskInfomationAdapter.ButtonInterface() {
            @Override
            public void onclick(View view, int position, int click) {
                // Click code 7 from the adapter is the only code handled here; other codes are
                // ignored.
                if (click == 7) { // 格式化硬盘
                    // Only the user named "admin" may format; anyone else gets a toast and no disk
                    // is stored.
                    if (!(deviceInfoBean.getUserName().equals("admin"))) {
                        AliyunRequestHelper.showToast(mActivity, R.string.you_not_device_manager, ToastUtils.getToastUtils(), mActivity);
                        return;
                    }
                    formatBean = mDiskParamList.get(position);
                    mHDNO = mDiskParamList.get(position).getHDNo();
                    mDiskId = mDiskParamList.get(position).getDiskId();
                    mHDType = mDiskParamList.get(position).getHDType();
                    String title;
                    String message;
                    // IPC titles show HDNo as it is, while NVR titles show HDNo + 1, so NVR disk 0
                    // reads "(1)".
                    if(mDevType == I8HDeviceInfo.I8HDeviceType.IPC){ //ipc
                        title = mActivity.getResources().getString(R.string.do_you_need_format_sd_card) +"(" +mHDNO + ")";
                        message = title+"\n"+mActivity.getResources().getString(R.string.formatting_sd_card_requires_restarting_device_expected_resume_work_2_minutes);

                    }else{  //NVR
                        title = mActivity.getResources().getString(R.string.whether_disk_needs_formatted)+"("+(mHDNO+1)+")";
                        message = title+"\n"+mActivity.getResources().getString(R.string.formatting_disk_requires_restarting_device_expected_resume_work_2_minutes);

                    }
                    // Both spans run from the end of the title to the end of the message, covering
                    // the newline and the warning line. With a 20-character title and a
                    // 40-character warning, characters 20 to 61 get the small red style and the
                    // title keeps the default look.
                    SpannableString span1 = SpanUtil.getSpannableStringSize(message,title.length(),message.length(),R.dimen.font_size_12);
                    SpannableString span2 =SpanUtil.getSpannableStringColor(span1,title.length(),message.length(),R.color.red_base);
                    createDialog(span2);
                }
            }
        });
    }




    /**
     * 处理硬盘信息与格式化结果
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Each handled case first forwards a message to the "IpConnectionActivity" bus target,
        // with msg.what as its first argument, before checking the result. arg1 of 0 means
        // success, and otherwise arg2 carries the error code. The method returns false in every
        // case.
        switch (msg.what) {
            case 20779: // 获取数据结果 -- mDiskParamList
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593,msg.what, 0));
                if (msg.arg1==0){
                    I8HSettingsRequestBean responseParam = (I8HSettingsRequestBean) msg.obj;
                    DiskParam.DataBean dataBean = (DiskParam.DataBean) responseParam.getResultData();
                    // A null data bean or list ends handling quietly, with no list shown and no
                    // retry dialog.
                    if(dataBean == null || dataBean.getHDInfoList() == null){
                        return false;
                    }
                    List<DiskParam.DataBean.HDInfoListBean> list  = dataBean.getHDInfoList();
                    if (list.size()==0)return false;
                    // Rows are copied into a fresh list rather than keeping the reply's own list.
                    mDiskParamList = new ArrayList<>();
                    for (int i = 0;i<list.size();i++){
                        mDiskParamList.add(list.get(i));
                    }
                    setView();
                    setClickRepson(true);
                }else{
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),AApplication.getInstance().getResources().getString(R.string.error_code)+msg.arg2);
                    // The retry dialog reports the user's choice to retrieveData.
                    creatRetrieveDataDialogFragment();
                }
                break;
            case 20780: // NVR 获取磁盘信息
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593,msg.what, 0));
                if (msg.arg1==0) {
                    I8HSettingsRequestBean responseParem = (I8HSettingsRequestBean) msg.obj;
                    // NVR replies use a different bean type, so each row is mapped into a
                    // DiskParam row below.
                    Disk4NVRParam.DataBean dataBean = (Disk4NVRParam.DataBean) responseParem.getResultData();
                    if (dataBean == null || dataBean.getHDInfoList() == null) {
                        return false;
                    }
                    // The old list is replaced before the empty check, so an empty NVR reply
                    // leaves an empty list and setView is never reached.
                    mDiskParamList = new ArrayList<>();
                    List<Disk4NVRParam.DataBean.HDInfoListBean> list = dataBean.getHDInfoList();
                    if (list.size() == 0) return false;
                    for (int i = 0; i < list.size(); i++) {
                        DiskParam.DataBean.HDInfoListBean bean = new DiskParam.DataBean.HDInfoListBean();
                        bean.setCapacity(list.get(i).getCapacity());
                        bean.setFreeSpace(list.get(i).getFreeSpace());
                        bean.setHDNo(list.get(i).getHDNo());
                        // HDType and DiskType are both filled from the NVR disk type; selectTrue
                        // later passes HDType as the format type.
                        bean.setHDType(list.get(i).getDiskType());
                        bean.setDiskId(list.get(i).getDiskId());
                        bean.setDiskStauts(list.get(i).getHdStatus());
                        bean.setDiskType(list.get(i).getDiskType());
                        mDiskParamList.add(bean);
                    }
                    setView();
                    setClickRepson(true);
                }else{
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),AApplication.getInstance().getResources().getString(R.string.error_code)+msg.arg2);
                    creatRetrieveDataDialogFragment();
                }
                break;
            case 20781:
            case 20782: // 格式化结果
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593,msg.what, 0));
                if (msg.arg1 == 0) { // 成功
                    // On success the progress screen opens for the stored mHDNO.
                    createFormatProgress(); // 创建进度界面
                } else { // 失败
                    mClickEnable = false;
                    AppHelper.showToastResource(R.string.string_dev_diskformat6, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                break;
        }
        return false;
    }

    /**
     * 当开始格式化，显示格式化进度界面
     */
    private void createFormatProgress(){
        I8HDiskFormatFragment fragment = new I8HDiskFormatFragment();
        fragment.initData(deviceInfoBean,mHDNO);
        // The progress fragment is added only when R.id.fl does not already hold one, so a
        // repeated success reply does not stack a second screen.
        if(!FragmentCheckUtil.fragmentIsAdd(fragment) && !(getFragment(R.id.fl) instanceof I8HDiskFormatFragment)){
            addFragment(fragment,R.id.fl,"I8HDiskFormatFragment");
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        // While isClickRepson() is false, a click on anything other than the back button or a view
        // with id -1 is refused with a toast. This fragment calls setClickRepson(true) only after
        // a disk list has loaded.
        if(v.getId() != R.id.hd_back &&  !isClickRepson() && v.getId() != -1 ){
            AliyunRequestHelper.showToast(mActivity, R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), mActivity);
            return;
        }
        if(mClickEnable)return;
        switch (v.getId()){
            case R.id.hd_back: // 返回上一层
                // flagLeftClick decides whether the back tap is consumed here before the
                // activity's own back handling runs.
                if(!flagLeftClick()){
                    mActivity.onBackPressed();
                }
                break;
            case R.id.disk_ok: // 隐藏硬盘信息View 层
                mDiskView.setVisibility(View.GONE);
                ((IpConnectionActivity) mActivity).changeStatusColor(R.color.white);
                break;
        }
    }

    /**
     * 创建 重试操作 Dialog
     */
    private void creatRetrieveDataDialogFragment(){
        // The dialog's callback is retrieveData: retry reloads the disks and cancel leaves the
        // screen.
        RetrieveDialogFragment.getInstence(mActivity.getResources().getString(R.string.failed_get_disk_information),this).show(getChildFragmentManager(),"RetrieveDialogFragment");
    }

    /**
     * 格式化操作提示
     * @param span
     */
    private void createDialog(SpannableString span) {
        // One dialog instance is kept and reused, and it is initialised and added to R.id.fl only
        // when not already added, so quick double taps do not add it twice.
        if (contextScrollDialogFragment== null ){
            contextScrollDialogFragment = ContextScrollDialogFragment.getInstance();
        }
        if(!FragmentCheckUtil.fragmentIsAdd(contextScrollDialogFragment)){
            // Dialog width and height in pixels, taken from the 260 dp and 150 dp dimensions.
            int [] pixel = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260),mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_150)};
            // Passing this as the listener routes the user's confirmation to selectTrue.
            contextScrollDialogFragment.setInit(mActivity.getResources().getString(R.string.kind_tips), span,pixel,true,true,false,this,0);
            addNoAnimFragment(contextScrollDialogFragment,R.id.fl, TAG);
        }
    }

    /**
     * 获取 设备信息类
     * @return
     */
    public I8HDeviceInfo getDeviceInfoBean(){
        return deviceInfoBean;
    }

    /**
     * 设置磁盘信息保存
     * @param diskInfo
     */
    public void setDiskInfo(List<DiskParam.DataBean.HDInfoListBean> diskInfo){
        // Stores the given list itself, not a copy, and does not redraw; setView has to be called
        // to show it.
        mDiskParamList = diskInfo;
    }

    @Override
    public void selectTrue(int i) {
        // Formatting goes ahead only for a selected disk with capacity above zero; an unselected
        // or zero-capacity row gets the "not supported" toast instead.
        if (formatBean!=null && formatBean.getCapacity() > 0) {
            if(mDevType ==I8HDeviceInfo.I8HDeviceType.IPC){
                setDiskFormat(mHDNO); // 进行硬盘格式化

            }else{  // NVR 格式化
                // NVR formatting sends the disk id and type, not the HD number.
                setDiskNVRFormat(mDiskId,mHDType);
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, SeeApplication.getResourcesContext().getResources().getString(R.string.disk_not_support_formatting));
        }
    }

    @Override
    public void onResume() {
        mClickEnable =false;
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onBackPressed() {
        // Any child in R.id.fl, such as the confirm dialog or the format progress screen, is
        // removed first and the back press is consumed. Back reaches the host only when the
        // container is empty.
        if(getFragment(R.id.fl) !=null){
            removeNoAnimFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // With the list dropped, a later setView draws nothing until a new load arrives.
        mDiskParamList = null;
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        super.onDestroyView();
    }

    @Override
    public void retrieveData(boolean b) {
        // true asks for the disk info again, and false leaves the screen through the activity's
        // back handling.
        if(b){
            getDiskInfo();
        }else{
            mActivity.onBackPressed();
        }
    }
}
