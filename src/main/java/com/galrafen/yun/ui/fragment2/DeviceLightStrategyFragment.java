/*
 * Shows a device's live video beside its light-strategy setting and lets the user pick a new
 * strategy from a slide-down list. init starts the player, binds the speed and model fields to the
 * layout, fills the list with three default entries, starts a two-second traffic poll on the
 * main-thread handler and asks the view model for the current strategy. The answer arrives in
 * handleMessage, which rebuilds the list from the supported codes, selects the current one and
 * unlocks clicks; a missing answer opens a retry dialog. A pick in TypeSelectFragment comes back
 * through typeSelectResult, which updates the label and sends the code to the view model.
 * setDeviceInfoBean must run before init, because init reads mDeviceInfoBean.deviceId.
 */
package com.galrafen.yun.ui.fragment2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.ailabs.tg.utils.CollectionUtils;
import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.LightStrategyBean;
import com.galrafen.yun.bean.TypeSelectBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.DeviceLightStrategyLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.RetrieveDialogFragment;
import com.galrafen.yun.ui.dialog.TypeSelectFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.PlayView.VideoPlayHelper;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.DeviceLightStrategyModel;

import java.util.ArrayList;
import java.util.List;

public class DeviceLightStrategyFragment extends BaseViewModelFragment<DeviceLightStrategyModel, DeviceLightStrategyLayoutBinding>
                    implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, VideoPlayHelper.PlayStatusListener,
                    VideoPlayHelper.GetScreenListener, TypeSelectFragment.SelectResult, RetrieveDialogFragment.RetrieveData {
    public static final String TAG = "DeviceLightStrategyFragment";
    /**
     * Bound to the layout in init; holds the traffic figure that the handler refreshes every two
     * seconds, or 0 when the player is not in PREPARE_PLAY.
     */
    private ObservableField<Integer> speed = new ObservableField<>();
    /**
     * Bound to the layout; holds the display name of the selected strategy, taken from stringArray
     * by code.
     */
    private ObservableField<String> model = new ObservableField<>();
    private DeviceInfoBean mDeviceInfoBean;
    /**
     * Options handed to TypeSelectFragment; createStrategyList clears and refills this same
     * instance, so its return value and this field are one object.
     */
    private List<TypeSelectBean> list = new ArrayList<>();
    private VideoPlayHelper videoPlayHelper;
    /**
     * Position in list of the current strategy, not the device code; the picker receives it as its
     * preselected row.
     */
    private int select=0;
    /**
     * Strategy names from R.array.strategy, indexed by device code, so every code used below must
     * be a valid index into it.
     */
    private String[] stringArray;
    @Override
    public int getLayoutId() {
        return R.layout.device_light_strategy_layout;
    }

    @Override
    public Class<DeviceLightStrategyModel> getModelClass() {
        return DeviceLightStrategyModel.class;
    }

    @Override
    public void onSingleClick(View v) {
        // Every click except back is refused with a toast until handleMessage has loaded a
        // strategy and called setClickRepson(true).
        if(v.getId() != R.id.back){
            if(!isClickRepson()){
                AliyunRequestHelper.showToast(mActivity, R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), mActivity);
                return;
            }
        }
        switch (v.getId()){
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.cl_light_strategy:
                createModelFragment(v.getId());
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    private void createModelFragment(int id) {
        TypeSelectFragment typeSelectFragment = new TypeSelectFragment();
        // Returns early when FragmentCheckUtil reports the picker as already added.
        if(FragmentCheckUtil.fragmentIsAdd(typeSelectFragment)) {
            return;
        }
        typeSelectFragment.initData(id, mActivity.getResources().getString(R.string.light_strategy), mActivity.getResources().getString(R.string.please_select_light_strategy), list,select,this);

        addFragment(typeSelectFragment, R.id.fl, "TypeSelectFragment",
                R.anim.slide_down_in, R.anim.slide_down_out);
    }

    private void createRetrieveDataDialogFragment(){
        RetrieveDialogFragment.getInstence(mActivity.getResources().getString(R.string.failed_get_light_strategy_information),this)
                .show(getChildFragmentManager(), "RetrieveDialogFragment");
    }
    /**
     * TypeSelectFragment回调
     *
     * @param id    fragment id
     * @param index 当前选中的第几个
     * @param data  数据
     */
    @Override
    public void typeSelectResult(int id, int index, TypeSelectBean data) {
        // index is a list position and data.getCode() the device value; they differ when the
        // device supports only some codes, so select is kept apart from the code that is sent.
        select=index;
        setModel(data.getValue());
        baseViewModel.setLightStrategy(mDeviceInfoBean.deviceId,data.getCode());
    }
    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }
    @SuppressLint("LongLogTag")
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20815:
                // Without a LightStrategyBean the read is treated as failed, and
                // RetrieveDialogFragment offers a retry or leaving the screen.
                if(msg.obj==null||!(msg.obj instanceof LightStrategyBean)){
                    createRetrieveDataDialogFragment();
                }else{
                    LightStrategyBean bean=(LightStrategyBean)msg.obj;
                    // An empty supported list keeps the defaults and leaves clicks locked.
                    // Example: supported codes [0, 2] with mode 2 give list entries for codes 0
                    // and 2, select 1 and the label stringArray[2].
                    if(bean!=null&&!CollectionUtils.isEmpty(bean.getSupportExposureLights())){
                        select=getSelectIndex(createStrategyList(bean.getSupportExposureLights()),bean.getExposureLightMode());
                        setModel(stringArray[bean.getExposureLightMode()]);
                        setClickRepson(true);
                    }
                }
                break;
            // 65592 opens and 65593 closes the activity's loading dialog, with arg1 passed to each
            // call.
            case 65592:

                ((MainAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);

                break;
            case 65593:

                ((MainAcitivty)mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        return false;
    }

    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.light_strategy), this);
        stringArray=SeeApplication.getResourcesContext().getResources().getStringArray(R.array.strategy);
        setSpeed(0);
        setModel(stringArray[0]);
        initPlay();
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().setModel(model);
        // Starts the self-repeating poll; message 3 is handled by the handler below, which posts
        // it again each time.
        handler.sendMessageDelayed(Message.obtain(null, 3, 0), 2000);
        getViewDataBinding().clLightStrategy.setOnClickListener(this);
        // Fills list with the three default codes so the picker has entries before the device
        // answers.
        createStrategyList(new ArrayList<>());
        baseViewModel.getLightStrategy(mDeviceInfoBean.deviceId);
    }

    private void initPlay(){
        videoPlayHelper =new VideoPlayHelper(AApplication.getInstance());
        videoPlayHelper.setPlayStatusListener(this);
        videoPlayHelper.setScreenListener(this);
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        videoPlayHelper.videoPrepare();
        videoPlayHelper.setIotid(mDeviceInfoBean);
        videoPlayHelper.setFromType(1);
        videoPlayHelper.startVideo();
    }

    private List<TypeSelectBean> createStrategyList(List<Integer> codes){
        list.clear();
        if(codes!=null&&codes.size()!=0){
            for(int i=0;i<codes.size();i++){
                // Each code indexes stringArray directly for its label.
                list.add(new TypeSelectBean(codes.get(i),stringArray[codes.get(i)]));
            }
            return list;
        }
        // Null or empty input falls back to codes 0, 1 and 2.
        list.add(new TypeSelectBean(0,stringArray[0]));
        list.add(new TypeSelectBean(1,stringArray[1]));
        list.add(new TypeSelectBean(2,stringArray[2]));
        return list;
    }
    /**
     * Returns the position of the entry whose code matches, or 0 when none does, so an unknown
     * mode preselects the first row.
     */
    private int getSelectIndex(List<TypeSelectBean> list,Integer code){
        for(int i=0;i<list.size();i++){
            if(list.get(i).getCode()==code){
                return i;
            }
        }
        return 0;
    }

    @Override
    public void moveVideo(boolean isMove) {

    }

    @Override
    public void changePlayStatus(String filePath, VideoPlayHelper.PlayStatus status) {

    }

    @Override
    public void offlineHelp() {

    }

    @Override
    public int getScreen() {
        return 0;
    }

    @Override
    public int getNowScreenSpil() {
        return 0;
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed whenever any fragment sits in R.id.fl; only a TypeSelectFragment is
        // removed, with the same slide animations it was added with.
        Fragment f = getFragment(R.id.fl);
        if (f != null) {   //当前有fragment显示
            if (f instanceof TypeSelectFragment) {
                removeFragment(f, R.anim.slide_down_in, R.anim.slide_down_out);
            }
            return true;
        }
        return false;
    }

    public void setSpeed(Integer speed) {
        this.speed.set(speed);
        // notifyChange forces a rebind even when set sees the same reference and sends no change
        // of its own.
        this.speed.notifyChange();
    }

    public void setModel(String model) {
        this.model.set(model);
        this.model.notifyChange();
    }

    /**
     * Main-looper handler; message 3 refreshes speed and posts itself again after 2000 ms, so it
     * keeps running until onDestroyView removes it.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    setSpeed(videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY ? videoPlayHelper.getVideoTraffic(): 0);
                    handler.sendMessageDelayed(Message.obtain(null, 3, 0), 2000);
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        list.clear();
        // Pending polls are removed before the player is released, so the handler cannot reach a
        // released videoPlayHelper.
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this,null);
        videoPlayHelper.stop();
        videoPlayHelper.release();
        super.onDestroyView();
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }

    @Override
    public void retrieveData(boolean isRetrieve) {
        // Retry repeats the strategy request; declining leaves the screen.
        if(isRetrieve){
            baseViewModel.getLightStrategy(mDeviceInfoBean.deviceId);
        }else{
            mActivity.onBackPressed();
        }
    }
}
