/*
 * Runs a settings screen for the video encode parameters of a paired gun and ball camera. The
 * fragment first asks the view model for the selected device's encode capability set and then for
 * its ChannelEncodeBean, which arrives through handleMessage. It shows the values as rows in a
 * RecyclerView. Tapping a row opens a selection sheet filled from the capability maps, the picked
 * value comes back through typeSelectResult, and the row list is rebuilt. The save button sends
 * the edited bean through the view model. nowChannelEncodeBean, its snapshot, selectGunBall, mType
 * and list are shared by every path, and setDeviceInfoBean and setType must be called before init
 * runs.
 */
package com.galrafen.yun.ui.fragment2.gunballDeviceSet;

import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.DeviceSetAdapter;
import com.galrafen.yun.bean.AliyunChannelEncodeBean;
import com.galrafen.yun.bean.ChannelEcondeAbilityBean;
import com.galrafen.yun.bean.ChannelEncodeBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.TitleItemBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.ChannelEncodeConfigGunBallLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.CustomizeBiteDialogFragment;
import com.galrafen.yun.ui.dialog.StandardDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectionFragment;
import com.galrafen.yun.ui.fragment2.BaseViewModelFragment;
import com.galrafen.yun.util.DataPropertyComparUtil;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.ChannelEncodeConfigViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for the event bus, row clicks, the selection sheets and the title bar,
 * so every user choice and every asynchronous result lands back in this class.
 */
public class ChannelEncodeConfigByGunBallFragment extends BaseViewModelFragment<ChannelEncodeConfigViewModel, ChannelEncodeConfigGunBallLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, DeviceSetAdapter.OnItemClick, StandardTypeSelectionFragment.SelectResult, TitleViewForStandard.TitleClick, StandardTypeSelectFragment.SelectResult {

    /**
     * Used as the registration key with LiveDataBusController, both when registering in init and
     * when unregistering in onDestroyView.
     */
    public final static String TAG = "ChannelEncodeConfigFragment";

    private DeviceSetAdapter deviceSetAdapter;

    /**
     * Working bean that the selection handlers edit in place; it is replaced whenever a fresh bean
     * arrives through handleMessage and is set to null in onDestroyView.
     */
    private ChannelEncodeBean nowChannelEncodeBean;

    /**
     * Device type passed in by setType; the values 6 and 7 show capability strings as they are,
     * while any other value translates tokens such as "FULL", "VBR" and "Main Stream" to localized
     * labels and back.
     */
    private int mType = 0;

    /**
     * Snapshot taken in setChannelEncodeBean, which the save handler compares against the working
     * bean.
     */
    private ChannelEncodeBean copyChannelEncodeBean;

    /**
     * Created lazily once and reused for every custom bitrate prompt.
     */
    private CustomizeBiteDialogFragment customizeBiteDlogFragment;

    /**
     * Replaced with a new instance each time a selection sheet is opened.
     */
    private StandardTypeSelectFragment standardTypeSelectionFragment;

    /**
     * Indexed by selectGunBall when requests are built, so index 0 must be the ball device and
     * index 1 the gun device.
     */
    List<DeviceInfoBean> list;

    private final int DEVICE_TYPE_GUN = 1;

    private final int DEVICE_TYPE_BALL = 0;

    /**
     * Currently shown device, matching DEVICE_TYPE_BALL (0, the default) or DEVICE_TYPE_GUN (1);
     * the device sheet lists ball first and gun second so that its pick index can be stored here
     * directly.
     */
    private int selectGunBall = 0;

    @Override
    public void init() {
        // The mode must reach the view model before any request goes out, which is why setType has
        // to be called before the fragment initializes.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        baseViewModel.setType(mType);
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // The title bar shows the save label on its right, and its click arrives in onSingleClick
        // as R.id.tv_right.
        getViewDataBinding().channelChannelEncodeSetLayoutTitle.setInit(mActivity.getResources().getString(R.string.encode_set), mActivity.getResources().getString(R.string.light_bord_save), this);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter();
        getViewDataBinding().channelChannelEncodeSetLayoutRl.setLayoutManager(manager);
        getViewDataBinding().channelChannelEncodeSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);
        // Loading starts with the main stream (0) capability set of the device at selectGunBall,
        // so list must already be set at this point.
        getDeviceEcodeAbility(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.channel_encode_config_gun_ball_layout;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            // Saving needs a loaded bean, and it only goes ahead when
            // DataPropertyComparUtil.moreConsistent returns true for the working bean against the
            // load-time snapshot; otherwise a toast asks the user to change something first.
            case R.id.tv_right:
                if (nowChannelEncodeBean != null) {
                    if (DataPropertyComparUtil.moreConsistent(nowChannelEncodeBean, copyChannelEncodeBean)) {
                        if (nowChannelEncodeBean.getAliyunChannelEncodeBean() != null) {
                            // Normalizes the custom bitrate before sending: if bitrate is negative
                            // and inBit is not positive, inBit is filled from bitRateToInbit and
                            // bitrate is marked -1. For example, bitrate -1 with inBit 0 becomes
                            // inBit = bitRateToInbit() and bitrate -1.
                            if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitrate() < 0 && nowChannelEncodeBean.getAliyunChannelEncodeBean().getInBit() <= 0) {
                                nowChannelEncodeBean.getAliyunChannelEncodeBean().setInBit(nowChannelEncodeBean.getAliyunChannelEncodeBean().bitRateToInbit());
                                nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(-1);
                            }
                        }
                        if (baseViewModel != null) {
                            baseViewModel.setDeviceEncode(nowChannelEncodeBean.getIotid(), nowChannelEncodeBean.getAliyunChannelEncodeBean());
                        }
                    } else {
                        AliyunRequestHelper.showToast(mActivity, R.string.modify_data_before_submitting, ToastUtils.getToastUtils(), mActivity);
                    }
                } else {
                    AliyunRequestHelper.showToast(mActivity, R.string.current_parameter_cannot_set, ToastUtils.getToastUtils(), mActivity);
                }
                break;
            case R.id.back:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<ChannelEncodeConfigViewModel> getModelClass() {
        return ChannelEncodeConfigViewModel.class;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Delivers a loaded ChannelEncodeBean: the loading dialog opened by selectSure with id
            // 65576 is closed, the bean and its snapshot are stored, and the rows are rebuilt.
            case 65575:
            case 65578:
                ((MainAcitivty) mActivity).cancleLoadDialog(65576);
                if (msg.obj != null) {
                    setChannelEncodeBean((ChannelEncodeBean) msg.obj);
                    initItemData(nowChannelEncodeBean);
                }
                break;
            // These are the codes getRequestType yields for stream type 0 in both its branches; on
            // receiving one, the fragment follows up by fetching the main stream encode bean.
            case 20854:
            case 20856:
            case 20858:
            case 20860:
                getChannelEncodeBean(0);
                break;
            // These are the codes getRequestType yields for stream type 1, so the sub stream bean
            // is fetched.
            case 20855:
            case 20857:
            case 20859:
            case 20861:
                getChannelEncodeBean(1);
                break;
            // Opens or closes a loading dialog keyed by msg.arg1, so the open and the close must
            // carry the same id.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        // Always returns false, whichever code was handled.
        return false;
    }

    @Override
    public void typeSelectResult(int typeID, int selectIndex, String content) {
        // Choices are ignored until a bean has loaded, and also after onDestroyView has cleared
        // it. Cases that only return leave the row list untouched or refresh it themselves, while
        // cases that break fall through to the shared refresh at the end.
        if (nowChannelEncodeBean != null) {
            switch (typeID) {
                case 594:
                    // Switching device resets to the main stream. selectGunBall is updated first
                    // because every request indexes list with it.
                    if (selectIndex != selectGunBall) {
                        selectGunBall = selectIndex;
                        initChangeDevice(selectIndex, 0);
                    }
                    return;
                case 551:
                    // A stream type change does not edit the working bean; a new bean is loaded
                    // for that stream, after fetching its capability set with a set-style request
                    // code if none is cached.
                    int streamType = nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(content);
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType() != streamType) {
                        if (getEcodeAbility(streamType) != null) {
                            getChannelEncodeBean(streamType);
                        } else {
                            getDeviceEcodeAbility(getRequestType(streamType, selectGunBall, true), streamType);
                        }
                    }
                    return;
                case 553:
                    // Maps the shown text back to its numeric code through the current stream's
                    // capability map, and returns without a refresh when the value is unchanged.
                    int resolotion = nowChannelEncodeBean.getAliyunChannelEncodeBean().resolutionToInt(content, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getResolution() != resolotion) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setResolution(resolotion);
                    } else {
                        return;
                    }
                    break;
                case 556:
                    int frameRate;
                    if (mType == 7 || mType == 6) {
                        frameRate = nowChannelEncodeBean.getAliyunChannelEncodeBean().frameRateToInt(content, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                        if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getFrameRate() == frameRate) {
                            return;
                        }
                    } else {
                        // Outside types 6 and 7 the localized "full" label is turned back into the
                        // "FULL" token before lookup, mirroring how creatTitleBean and
                        // OnItemViewClick display it.
                        String frame = content;
                        if (AliyunRequestHelper.isStatusMatching(mActivity, R.string.str_frame_full, frame)) {
                            frame = "FULL";
                        }
                        frameRate = nowChannelEncodeBean.getAliyunChannelEncodeBean().frameRateToInt(frame, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                        if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getFrameRate() == frameRate) {
                            return;
                        }
                    }
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setFrameRate(frameRate);
                    break;
                case 559:
                    // The sheet offers only the strings "10" to "100", so parseInt receives a
                    // plain number here.
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setIFrameInterval(Integer.parseInt(content));
                    initItemData(nowChannelEncodeBean);
                    return;
                case 552:
                    int aVType;
                    String content1 = content;
                    String value = "";
                    if (mType == 7 || mType == 6) {
                        aVType = nowChannelEncodeBean.getAliyunChannelEncodeBean().avTypeToInt(content1, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                        if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getAVType() == aVType) {
                            return;
                        }
                    } else {
                        // Localized labels are mapped back to the capability strings "Main Stream"
                        // and "Aux Stream"; any other text leaves value empty before the lookup.
                        if (AliyunRequestHelper.isStatusMatching(mActivity, R.string.av_type_video, content1)) {
                            value = "Main Stream";
                        } else if (AliyunRequestHelper.isStatusMatching(mActivity, R.string.av_type_media, content1)) {
                            value = "Aux Stream";
                        }
                        aVType = nowChannelEncodeBean.getAliyunChannelEncodeBean().avTypeToInt(value, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                        if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getAVType() == aVType) {
                            return;
                        }
                    }
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setAVType(aVType);
                    break;
                case 557:
                    // Picture quality is converted from its label without the capability set, and
                    // the rows refresh only when it changes.
                    int picquatity = nowChannelEncodeBean.getAliyunChannelEncodeBean().picQualityToInt(content);
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getPicQuality() != picquatity) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setPicQuality(picquatity);
                        initItemData(nowChannelEncodeBean);
                    }
                    return;
                case 558:
                    int videoEncType;
                    /**
                     * 图像编码为 S265 时关键帧间隔设为200，否则不超过100
                     */
                    if(content.equals("S265"))
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setIFrameInterval(200);
                    else if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getIFrameInterval()>100)
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setIFrameInterval(100);
                    // The I-frame interval adjustment above is applied before this comparison, so
                    // it stays on the bean even when the encoding type is unchanged and the list
                    // is not redrawn.
                    videoEncType = nowChannelEncodeBean.getAliyunChannelEncodeBean().videoEncTypeToInt(content, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getVideoEncType() != videoEncType) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setVideoEncType(videoEncType);
                        initItemData(nowChannelEncodeBean);
                    }
                    return;
                case 555:
                    /**
                     * 如果是自定义码流
                     * 则需要创建自定义界面
                    */
                    int bitrate = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitRateToInt(content, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    // bitRateToInt reports -1 for the custom entry; then no value is set here and
                    // the custom dialog collects the rate, which later reaches customBite.
                    if (bitrate == -1) {
                        creatCustomBiteDialogFragment(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                        return;
                    } else if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitrate() != bitrate) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(bitrate);
                    } else {
                        return;
                    }
                    break;
                case 554:
                    int encodertype;
                    String value1 = "";
                    if (mType == 7 || mType == 6) {
                        encodertype = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitTypeToInt(content, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                        if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitType() == encodertype) {
                            return;
                        }
                    } else {
                        // VBR and CBR labels are translated back to their tokens the same way as
                        // the AV type above; unmatched text passes an empty string.
                        if (AliyunRequestHelper.isStatusMatching(mActivity, R.string.str_vbr, content)) {
                            value1 = "VBR";
                        } else if (AliyunRequestHelper.isStatusMatching(mActivity, R.string.str_cbr, content)) {
                            value1 = "CBR";
                        }
                        encodertype = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitTypeToInt(value1, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                        if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitType() == encodertype) {
                            return;
                        }
                    }
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitType(encodertype);
                    break;
                // Unknown type ids return without touching the bean or the list.
                default:
                    return;

            }
            // Shared refresh for the cases that changed a value and broke out of the switch.
            initItemData(nowChannelEncodeBean);
        }
    }

    @Override
    public void onDestroyView() {
        // The bus registration is removed before the view is torn down, and the bean is cleared so
        // later selection callbacks do nothing.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
        nowChannelEncodeBean = null;
    }

    @Override
    public void OnItemViewClick(TitleItemBean bean, int position) {
        /**
         * 如果当前AliyunChannelEncodeBean 为空则提示退出界面重新进入
         */
        AliyunChannelEncodeBean channelEncodeBean = nowChannelEncodeBean.getAliyunChannelEncodeBean();
        // A bean without encode data cannot fill any sheet, so a dialog asks the user to reopen
        // the screen.
        if (channelEncodeBean == null) {
            CreatDialog(0);
            return;
        }
        try {
            ArrayList<String> datalist = new ArrayList<>();
            // Stays -1 when no option matches the row's current text, which opens the sheet with
            // nothing preselected.
            int defalutIndex = -1;

            switch (bean.getItemType()) {
                // Row positions in the adapter equal encode_set_array indexes: initItemData drops
                // entry 0 and puts the device row at position 0, so entry i ends up at position i.
                case 594:
                    datalist.add(mActivity.getResources().getString(R.string.ball));
                    datalist.add(mActivity.getResources().getString(R.string.gun));
                    List<TitleItemBean> streamtype = deviceSetAdapter.getList();
                    if (streamtype != null && streamtype.size() > 1) {
                        TitleItemBean beanstream = streamtype.get(0);
                        if (beanstream != null) {
                            // The device row's shown label decides the preselection: the ball
                            // label gives 0, and any other label gives the gun index 1.
                            if(beanstream.getItemRightInfo().equals(mActivity.getResources().getString(R.string.ball))){
                                defalutIndex = 0;
                            }else{
                                defalutIndex = 1;
                            }
                        }
                    }
                    chooseChannelFragment(bean.getItemType(), mActivity.getResources().getString(R.string.device), datalist, defalutIndex);
                    break;
                // Main is listed before sub, so the pick index matches the current label at
                // position 1.
                case 551:
                    datalist.add(mActivity.getResources().getString(R.string.stream_type_main));
                    datalist.add(mActivity.getResources().getString(R.string.stream_type_child));
                    List<TitleItemBean> streamTypeList = deviceSetAdapter.getList();
                    if (streamTypeList != null && streamTypeList.size() > 1) {
                        TitleItemBean beanStreamType = streamTypeList.get(1);
                        if (beanStreamType != null) {
                            if (beanStreamType.getItemRightInfo().equals(mActivity.getResources().getString(R.string.stream_type_main))) {
                                defalutIndex = 0;
                            } else {
                                defalutIndex = 1;
                            }
                        }
                    }
                    chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[1], datalist, defalutIndex);
                    break;
                // The AV type options come straight from the current stream's capability map; the
                // current value is read from adapter position 2.
                case 552:
                    if (mType == 7 || mType == 6) {
                        datalist.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getAVTypeMap().values());
                        List<TitleItemBean> avtypelist = deviceSetAdapter.getList();
                        if (avtypelist != null && avtypelist.size() > 2) {
                            TitleItemBean beanavtype = avtypelist.get(2);
                            if (beanavtype != null) {
                                for (int index = 0; index < datalist.size(); index++) {
                                    if (datalist.get(index).equals(beanavtype.getItemRightInfo())) {
                                        defalutIndex = index;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[2], datalist, defalutIndex
                        );
                    } else {
                        // Each capability string is turned into a localized label, with unknown
                        // entries becoming empty strings so the indexes stay aligned with the map
                        // order.
                        String value = "";
                        ChannelEcondeAbilityBean channelEcondeAbilityBean = getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType());
                        datalist.addAll(channelEcondeAbilityBean.getAVTypeMap().values());
                        ArrayList<String> avTypeNames = new ArrayList<>();
                        for (int index = 0; index < datalist.size(); index++) {
                            value = datalist.get(index);
                            if (value.equals("Main Stream")) {
                                avTypeNames.add(mActivity.getResources().getString(R.string.av_type_video));
                            } else if (value.equals("Aux Stream")) {
                                avTypeNames.add(mActivity.getResources().getString(R.string.av_type_media));
                            } else {
                                avTypeNames.add("");
                            }
                        }
                        List<TitleItemBean> avTypeList = deviceSetAdapter.getList();
                        if (avTypeList != null && avTypeList.size() > 2) {
                            TitleItemBean beanAvType = avTypeList.get(2);
                            if (beanAvType != null) {
                                for (int index = 0; index < avTypeNames.size(); index++) {
                                    if (avTypeNames.get(index).equals(beanAvType.getItemRightInfo())) {
                                        defalutIndex = index;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[2], avTypeNames, defalutIndex
                        );
                    }
                    break;

                case 559:
                    // Builds the 91 options "10" to "100"; the current value sits at adapter
                    // position 9.
                    for (int i = 10; i < 101; i++) {
                        datalist.add("" + i);
                    }
                    List<TitleItemBean> iframelist = deviceSetAdapter.getList();
                    if (iframelist != null && iframelist.size() >= 9) {
                        TitleItemBean beanfrme = iframelist.get(9);
                        if (beanfrme != null) {
                            for (int index = 0; index < datalist.size(); index++) {
                                if (datalist.get(index).equals(beanfrme.getItemRightInfo())) {
                                    defalutIndex = index;
                                    break;
                                }
                            }
                        }
                    }
                    chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[9], datalist, defalutIndex
                    );
                    break;
                // The frame rate options come from the capability map; outside types 6 and 7
                // "FULL" is shown through its localized label.
                case 556:
                    ChannelEcondeAbilityBean frameAbilityBean = getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType());
                    TitleItemBean frame;
                    if (mType == 7 || mType == 6) {
                        datalist.addAll(frameAbilityBean.getFrameRateMap().values());
                        List<TitleItemBean> framelist = deviceSetAdapter.getList();
                        if (framelist != null && framelist.size() > 6) {
                            frame = framelist.get(6);
                            if (frame != null) {
                                for (int index = 0; index < datalist.size(); index++) {
                                    if (datalist.get(index).equals(frame.getItemRightInfo())) {
                                        defalutIndex = index;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[6], datalist, defalutIndex
                        );
                    } else {
                        // temp keeps the map order, so the index picked in the sheet matches the
                        // capability entry that frameRateToInt resolves.
                        datalist.addAll(frameAbilityBean.getFrameRateMap().values());
                        ArrayList<String> temp = new ArrayList<>();
                        for (int index = 0; index < datalist.size(); index++) {
                            if (datalist.get(index).equals("FULL")) {
                                temp.add(mActivity.getResources().getString(R.string.str_frame_full));
                            } else {
                                temp.add(datalist.get(index));
                            }
                        }
                        List<TitleItemBean> framelist = deviceSetAdapter.getList();
                        if (framelist != null && framelist.size() > 6) {
                            frame = framelist.get(6);
                            if (frame != null) {
                                for (int index = 0; index < temp.size(); index++) {
                                    if (temp.get(index).equals(frame.getItemRightInfo())) {
                                        defalutIndex = index;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[6], temp, defalutIndex
                        );
                    }
                    break;

                // The resolution options are the values of the current stream's capability map;
                // the current value is read from position 3.
                case 553:
                    datalist.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getResolutionMap().values());
                    List<TitleItemBean> resolotionlist = deviceSetAdapter.getList();
                    if (resolotionlist != null && resolotionlist.size() > 3) {
                        TitleItemBean benresolution = resolotionlist.get(3);
                        if (benresolution != null) {
                            for (int index = 0; index < datalist.size(); index++) {
                                if (datalist.get(index).equals(benresolution.getItemRightInfo())) {
                                    defalutIndex = index;
                                    break;
                                }
                            }
                        }
                    }
                    chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[3], datalist, defalutIndex
                    );
                    break;
                // Bit type options, shown raw for types 6 and 7 and otherwise translated to VBR or
                // CBR labels; the current value is read from position 4.
                case 554:
                    if (mType == 7 || mType == 6) {
                        datalist.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getBitTypeMap().values());
                        List<TitleItemBean> imagelist = deviceSetAdapter.getList();
                        if (imagelist != null && imagelist.size() > 4) {
                            TitleItemBean beanImageTpye = imagelist.get(4);
                            if (beanImageTpye != null) {
                                for (int index = 0; index < datalist.size(); index++) {
                                    if (datalist.get(index).equals(beanImageTpye.getItemRightInfo())) {
                                        defalutIndex = index;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[4], datalist, defalutIndex
                        );
                    } else {
                        // Unknown tokens become empty labels so the list lengths still match the
                        // capability map.
                        ChannelEcondeAbilityBean ecodeBean = getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType());
                        datalist.addAll(ecodeBean.getBitTypeMap().values());
                        ArrayList<String> valueslist = new ArrayList<>();
                        for (int index = 0; index < datalist.size(); index++) {
                            String value = datalist.get(index);
                            if (value.equals("VBR")) {
                                valueslist.add(mActivity.getResources().getString(R.string.str_vbr));
                            } else if (value.equals("CBR")) {
                                valueslist.add(mActivity.getResources().getString(R.string.str_cbr));
                            } else {
                                valueslist.add("");
                            }
                        }
                        List<TitleItemBean> imagelist1 = deviceSetAdapter.getList();
                        if (imagelist1 != null && imagelist1.size() > 4) {
                            TitleItemBean beanImageTpye = imagelist1.get(4);
                            if (beanImageTpye != null) {
                                for (int index = 0; index < valueslist.size(); index++) {
                                    if (valueslist.get(index).equals(beanImageTpye.getItemRightInfo())) {
                                        defalutIndex = index;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[4], valueslist, defalutIndex
                        );
                    }
                    break;
                // Bitrate options, read from position 5, include whatever entry bitRateToInt later
                // reports as -1 for a custom rate.
                case 555:
                    datalist.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getBitRateMap().values());
                    List<TitleItemBean> ratelist = deviceSetAdapter.getList();
                    if (ratelist != null && ratelist.size() > 5) {
                        TitleItemBean beanrate = ratelist.get(5);
                        if (beanrate != null) {
                            for (int index = 0; index < datalist.size(); index++) {
                                if (datalist.get(index).equals(beanrate.getItemRightInfo())) {
                                    defalutIndex = index;
                                    break;
                                }
                            }
                        }
                    }
                    chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[5], datalist, defalutIndex
                    );
                    break;
                // The six quality labels are fixed rather than taken from the capability set, and
                // their order must match picQualityToInt; the current value is read from position
                // 7.
                case 557:
                    datalist.add(mActivity.getResources().getString(R.string.pic_quality_0));
                    datalist.add(mActivity.getResources().getString(R.string.pic_quality_1));
                    datalist.add(mActivity.getResources().getString(R.string.pic_quality_2));
                    datalist.add(mActivity.getResources().getString(R.string.pic_quality_3));
                    datalist.add(mActivity.getResources().getString(R.string.pic_quality_4));
                    datalist.add(mActivity.getResources().getString(R.string.pic_quality_5));

                    List<TitleItemBean> qualitylist = deviceSetAdapter.getList();

                    if (qualitylist != null && qualitylist.size() > 7) {
                        TitleItemBean beanrate = qualitylist.get(7);
                        if (beanrate != null) {
                            for (int index = 0; index < datalist.size(); index++) {
                                if (datalist.get(index).equals(beanrate.getItemRightInfo())) {
                                    defalutIndex = index;
                                    break;
                                }
                            }
                        }
                    }
                    chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[7], datalist, defalutIndex
                    );
                    break;
                // The video encoding options come from the capability map, with the current value
                // read from position 8; the choice returns to case 558 of typeSelectResult.
                case 558:
                    datalist.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getVideoEncTypeMap().values());

                    List<TitleItemBean> encodelist = deviceSetAdapter.getList();

                    if (encodelist != null && encodelist.size() > 8) {
                        TitleItemBean beanecode = encodelist.get(8);
                        if (beanecode != null) {
                            for (int index = 0; index < datalist.size(); index++) {
                                if (datalist.get(index).equals(beanecode.getItemRightInfo())) {
                                    defalutIndex = index;
                                    break;
                                }
                            }
                        }
                    }
                    chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[8], datalist, defalutIndex
                    );
                    break;
            }
        } catch (Exception e) {
            // Any exception while building a sheet, such as a null capability set, is reported as
            // a data-error toast instead of crashing.
            AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
        }
    }

    /**
     * 设置数据
     *
     * @param nowChannelEncodeBean 数据源
     */
    public void setChannelEncodeBean(ChannelEncodeBean nowChannelEncodeBean) {
        // The snapshot is taken at the same moment the bean is stored, so the save comparison
        // always refers to the data last loaded.
        this.nowChannelEncodeBean = nowChannelEncodeBean;
        copyChannelEncodeBean = DataPropertyComparUtil.copyData(nowChannelEncodeBean, ChannelEncodeBean.class);
    }

    public void setType(int type) {
        this.mType = type;
    }

    private void CreatDialog(int type) {
        StandardDialogFragment dialogFragment = new StandardDialogFragment();
        // The type argument is passed through to the dialog unchanged.
        dialogFragment.initContent(mActivity.getString(R.string.encode_info_error_is_reopen_view), type);
        dialogFragment.show(getChildFragmentManager(), "StandardDialogFragment");
    }

    private void chooseChannelFragment(int type, String title, List<String> dataList, int defaultIndex) {
        // Each sheet gets this fragment as its result listener, so the pick returns through
        // typeSelectResult with the same type id as the row.
        standardTypeSelectionFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectionFragment)) {
            standardTypeSelectionFragment.initData(type, title, "", dataList, defaultIndex, this);
            addFragment(standardTypeSelectionFragment, R.id.fl, "StandardTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * 创建 自定义码流
     *
     * @param channelEcondeAbilityBean
     */
    private void creatCustomBiteDialogFragment(ChannelEcondeAbilityBean channelEcondeAbilityBean) {
        // The same dialog instance is reused, and it is shown only when it is not already showing
        // under its tag; the current capability set is handed over before each showing.
        if (customizeBiteDlogFragment == null)
            customizeBiteDlogFragment = new CustomizeBiteDialogFragment();
        if (!FragmentCheckUtil.dialogFragmentIsShow(customizeBiteDlogFragment, "CustomizeBiteDialogFragment", getChildFragmentManager())) {
            customizeBiteDlogFragment.setChannelEcondeAbilityBean(channelEcondeAbilityBean);
            customizeBiteDlogFragment.showNow(getChildFragmentManager(), "CustomizeBiteDialogFragment");
        }
    }

    @Override
    public boolean onBackPressed() {
        // A child in the R.id.fl container, such as an open selection sheet, is removed first and
        // the back press is consumed; returning false lets the caller handle back normally.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof StandardTypeSelectionFragment) {
                removeFragment((StandardTypeSelectionFragment) fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            } else {
                removeFragment(R.id.fl);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 自定义码流
     *
     * @param rate
     */
    public void customBite(int rate) {
        // The custom rate is stored in inBit while bitrate marks the custom case: 0 for types 6
        // and 7 and -1 for the others, which is the negative value that the save handler checks.
        if (mType == 7 || mType == 6) {
            nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(0);
        } else {
            nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(-1);
        }
        nowChannelEncodeBean.getAliyunChannelEncodeBean().setInBit(rate);
        initItemData(nowChannelEncodeBean);
    }

    private TitleItemBean creatTitleBean(String title, int index, ChannelEncodeBean nowChannelEncodeBean) {
        TitleItemBean<String> encodeBean = new TitleItemBean<>();
        String value = "";
        // Entry 0 of encode_set_array gets no row, which shifts the following entries so that each
        // one's adapter position equals its array index.
        if (mActivity.getResources().getStringArray(R.array.encode_set_array)[0].equals(title)) {
            encodeBean = null;
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[1].equals(title)) {
            // Each row carries the type id that OnItemViewClick and typeSelectResult switch on,
            // here 551 for stream type.
            encodeBean.init(title, R.mipmap.arrow_right_gray, nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToString(), 551);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[2].equals(title)) {
            if (mType == 7 || mType == 6) {
                value = nowChannelEncodeBean.getAliyunChannelEncodeBean().avTypeToString(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
            } else {
                value = nowChannelEncodeBean.getAliyunChannelEncodeBean().avTypeToString(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                // Outside types 6 and 7 the raw capability text is swapped for a localized label,
                // and unknown values show as empty.
                if (value.equals("Main Stream")) {
                    value = mActivity.getResources().getString(R.string.av_type_video);
                } else if (value.equals("Aux Stream")) {
                    value = mActivity.getResources().getString(R.string.av_type_media);
                } else {
                    value = "";
                }
            }
            encodeBean.init(title, R.mipmap.arrow_right_gray, value, 552);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[3].equals(title)) {
            encodeBean.init(title, R.mipmap.arrow_right_gray, nowChannelEncodeBean.getAliyunChannelEncodeBean().resolutionToString(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType())), 553);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[4].equals(title)) {
            if (mType == 7 || mType == 6) {
                value = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitTypeToString(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
            } else {
                value = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitTypeToString(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                if (value.equals("VBR")) {
                    value = mActivity.getResources().getString(R.string.str_vbr);
                } else if (value.equals("CBR")) {
                    value = mActivity.getResources().getString(R.string.str_cbr);
                } else {
                    value = "";
                }
            }
            encodeBean.init(title, R.mipmap.arrow_right_gray, value, 554);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[5].equals(title)) {
            encodeBean.init(title, R.mipmap.arrow_right_gray, nowChannelEncodeBean.getAliyunChannelEncodeBean().bitRateToString(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType())), 555);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[6].equals(title)) {
            if (mType == 7 || mType == 6) {
                value = nowChannelEncodeBean.getAliyunChannelEncodeBean().frameRateToString(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
            } else {
                value = nowChannelEncodeBean.getAliyunChannelEncodeBean().frameRateToString(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                // Only the "FULL" token is localized; numeric frame rates are shown as they are.
                if (value.equals("FULL"))
                    value = mActivity.getResources().getString(R.string.str_frame_full);
            }
            encodeBean.init(title, R.mipmap.arrow_right_gray, value, 556);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[7].equals(title)) {
            encodeBean.init(title, R.mipmap.arrow_right_gray, nowChannelEncodeBean.getAliyunChannelEncodeBean().picQualityToString(), 557);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[8].equals(title)) {
            encodeBean.init(title, R.mipmap.arrow_right_gray, nowChannelEncodeBean.getAliyunChannelEncodeBean().videoEncTypeToString(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType())), 558);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[9].equals(title)) {
            encodeBean.init(title, R.mipmap.arrow_right_gray, nowChannelEncodeBean.getAliyunChannelEncodeBean().iFrameIntervalToString(), 559);
        } else {
            // A title that matches none of the entries still yields a row, which keeps the
            // positions aligned.
            encodeBean.init();
        }
        return encodeBean;
    }

    private void initItemData(ChannelEncodeBean nowChannelEncodeBean) {
        // Rebuilds every row from the bean each time, so the list always shows the working bean's
        // current values.
        String[] datalist = mActivity.getResources().getStringArray(R.array.encode_set_array);
        ArrayList<TitleItemBean> datasourcelist = new ArrayList<>();
        for (int index = 0; index < datalist.length; index++) {
            TitleItemBean<String> encodeBean = creatTitleBean(datalist[index], index, nowChannelEncodeBean);
            if (encodeBean != null) {
                datasourcelist.add(encodeBean);
            }
        }
        TitleItemBean<String> fristBean = new TitleItemBean<>();
        // The device row is built separately and inserted at position 0. It shows the ball label
        // only when selectGunBall is DEVICE_TYPE_BALL and the gun label for any other value.
        fristBean.init(SeeApplication.getResourcesContext().getString(R.string.device), R.mipmap.arrow_right_gray, selectGunBall == DEVICE_TYPE_BALL ? SeeApplication.getResourcesContext().getString(R.string.ball) : SeeApplication.getResourcesContext().getString(R.string.gun), 594);
        datasourcelist.add(0, fristBean);
        deviceSetAdapter.setData(datasourcelist);
    }

    /**
     * 根据码流类型、枪球选择以及是否为设置请求得到请求类型
     *
     * @param streamType
     * @param selectGunBall
     * @param isSet
     * @return
     */
    private int getRequestType(int streamType, int selectGunBall, boolean isSet) {
        // Query codes come from this first branch and set-style codes from the second;
        // handleMessage treats both kinds alike. For example, gun with stream 1 and isSet false
        // gives 20855. Ball with stream 0, or any other combination, falls through to 20856 or
        // 20860.
        if (!isSet) {
            if (selectGunBall == DEVICE_TYPE_GUN && streamType == 0) {
                return 20854;
            } else if (selectGunBall == DEVICE_TYPE_GUN && streamType == 1) {
                return 20855;
            } else if (selectGunBall == DEVICE_TYPE_BALL && streamType == 1) {
                return 20857;
            } else {
                return 20856;
            }
        } else {
            if (selectGunBall == DEVICE_TYPE_GUN && streamType == 0) {
                return 20858;
            } else if (selectGunBall == DEVICE_TYPE_GUN && streamType == 1) {
                return 20859;
            } else if (selectGunBall == DEVICE_TYPE_BALL && streamType == 1) {
                return 20861;
            } else {
                return 20860;
            }
        }
    }

    /**
     * 刷新
     *
     * @param selectGunBall
     * @param streamType
     */
    private void initChangeDevice(int selectGunBall, int streamType) {
        // Looks up a cached capability set through getEcodeAbility; if one is found the encode
        // bean is fetched directly, otherwise the capability set is requested first.
        ChannelEcondeAbilityBean bean = getEcodeAbility(getQueryEcodeAbilityType(selectGunBall, streamType));
        if (bean != null) {
            getChannelEncodeBean(streamType);
        } else {
            getDeviceEcodeAbility(streamType);
        }
    }

    public void getDeviceEcodeAbility(int streamType) {
        // Uses the query-style request code for the currently selected device.
        getDeviceEcodeAbility(getRequestType(streamType, selectGunBall, false), streamType);
    }

    /**
     * 请求能力集
     *
     * @param requestCode 请求类型
     * @param streamType  码流类型
     */
    public void getDeviceEcodeAbility(int requestCode, int streamType) {
        // Nothing is sent while the view model is absent; otherwise the device id is taken from
        // list at selectGunBall.
        if (baseViewModel != null) {
            baseViewModel.getDeviceEcodeAbility(list.get(selectGunBall).getDeviceId(), requestCode, streamType);
        }
    }

    public void getChannelEncodeBean(int streamType) {
        if (baseViewModel != null) {
            // Asks the view model for the encode configuration of the selected device and the
            // given stream.
            baseViewModel.getDeviceEcode(list.get(selectGunBall).getDeviceId(), streamType);
        }
    }

    public void setDeviceInfoBean(List<DeviceInfoBean> list) {
        this.list = list;
    }

    private ChannelEcondeAbilityBean getEcodeAbility(int streamType){
        // Capability sets are keyed by the device and stream combination through
        // getQueryEcodeAbilityType.
        return baseViewModel.getChannelEcondeAbilityBean(getQueryEcodeAbilityType(selectGunBall, streamType));
    }

    private int getQueryEcodeAbilityType(int selectGunBall, int streamType){
        // Gun main maps to 0, gun sub to 1, ball sub to 3, and ball main or any other combination
        // to 2.
        if(streamType == 0 && selectGunBall == DEVICE_TYPE_GUN)
            return 0;
        else if(streamType == 1 && selectGunBall == DEVICE_TYPE_GUN)
            return 1;
        else if(streamType == 1 && selectGunBall == DEVICE_TYPE_BALL)
            return 3;
        else
            return 2;
    }

    /**
     * Opens the loading dialog with id 65576, which handleMessage closes when a bean arrives;
     * selectedStream does not affect the request.
     */
    public void selectSure(int selectedStream) {
        ((MainAcitivty) mActivity).creatLoadDialog("", 65576);
        //无论选择了主码流还是次码流 都获取主码流
        getChannelEncodeBean(0);
    }
}
