/*
 * Drives a settings screen for one device channel's video encoding. The screen loads the device's
 * encode ability and the current encode values through the view model, then shows them as a list
 * of tappable rows. Results come back as handler messages: the message codes either fill the row
 * list or trigger the next fetch. Tapping a row opens a picker built from the ability lists. The
 * chosen value is written into the shared working bean, nowChannelEncodeBean, and the rows are
 * rebuilt from it. The save button sends that same bean to the device.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.i8h.ipconnection.ViewModel.I8HChannelEncodeConfigViewModel;
import com.i8h.ipconnection.bean.AliyunChannelEncodeBean;
import com.i8h.ipconnection.bean.ChannelEncodeBean;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.DeviceSetAdapter;
import com.galrafen.yun.bean.ChannelEcondeAbilityBean;
import com.galrafen.yun.bean.TitleItemBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.I8hChannelEncodeConfigLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.CustomizeBiteDialogFragment;
import com.galrafen.yun.ui.dialog.StandardDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.ui.fragment2.BaseViewModelFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the row-click listener, the picker result sink, the title-bar click target and a
 * LiveDataBus subscriber, all against one shared encode bean.
 */
public class I8HChannelEncodeConfigFragment extends BaseViewModelFragment<I8HChannelEncodeConfigViewModel, I8hChannelEncodeConfigLayoutBinding> implements DeviceSetAdapter.OnItemClick, StandardTypeSelectFragment.SelectResult, TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "I8HChannelEncodeConfigFragment";
    private DeviceSetAdapter deviceSetAdapter;
    /**
     * Working copy of the channel's encode settings. It is replaced whenever handleMessage
     * receives data, edited in place by typeSelectResult and customBite, sent as-is on save, and
     * set back to null in onDestroyView.
     */
    private ChannelEncodeBean nowChannelEncodeBean;
    /**
     * Holds the most recent picker; chooseChannelFragment replaces it with a new instance on every
     * row tap.
     */
    private StandardTypeSelectFragment standardTypeSelectFragment;
    /**
     * Must be set through setDeviceInfoBean before init runs, because init immediately requests
     * the ability for this device.
     */
    public I8HDeviceInfo deviceInfo;


    /**
     * Device type code, passed to the view model in init, so setType has to be called before the
     * fragment is initialised. Values 6 and 7 select the raw-value branches throughout this class.
     */
    private int mType = 0;

    /**
     * Opens a picker for the tapped row. Each case builds the option list and finds the index of
     * the value currently shown on the row, then passes both to chooseChannelFragment. Row k of
     * the adapter matches encode_set_array[k+1], because creatTitleBean drops entry 0.
     */
    @Override
    public void OnItemViewClick(TitleItemBean data, int position) {
        AliyunChannelEncodeBean encodeBean = nowChannelEncodeBean.getAliyunChannelEncodeBean();
        // Without the device-side encode data there is nothing to edit, so a dialog offering to
        // reopen the view is shown instead.
        if (encodeBean == null) {
            CreatDialog(0);
            return;
        }
        try {
            // item types 551-559 correspond to rows 1-9 of encode_set_array
            switch (data.getItemType()) {
                case 551:
                    ArrayList<String> stringArrayStreamType = new ArrayList<>();
                    stringArrayStreamType.add(mActivity.getResources().getString(R.string.stream_type_main));
                    stringArrayStreamType.add(mActivity.getResources().getString(R.string.stream_type_child));
                    // The selected index is derived from the row text, not from the bean. The
                    // main-stream string gives 0 and any other text gives 1. If the list has fewer
                    // than two rows, or row 0 is null, -1 is passed, which leaves no option
                    // preselected in the picker.
                    int indexnowStreamType = 0;
                    List<TitleItemBean> itemBeans=deviceSetAdapter.getList();
                    if(itemBeans!=null&&itemBeans.size()>1){
                        TitleItemBean titleItemBean=itemBeans.get(0);
                        if(titleItemBean!=null){
                            String streamtype=mActivity.getResources().getString(R.string.stream_type_main);
                            // getItemRightInfo is compared with equals, so a null right-hand text
                            // on row 0 would throw here and end up in the catch below.
                            if(titleItemBean.getItemRightInfo().equals(streamtype)){
                                indexnowStreamType=0;
                            }else{
                                indexnowStreamType=1;
                            }
                        }else{
                            indexnowStreamType=-1;
                        }
                    }else{
                        indexnowStreamType=-1;
                    }
                    chooseChannelFragment(data.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[1],stringArrayStreamType,indexnowStreamType);
                    break;

                case 552:
                    ArrayList<String> stringArrayAvType = new ArrayList<>();
                    int indexnowAvType=-1;
                    // device types 7 and 6 show the raw values reported by the device
                    if (mType == 7 || mType == 6) {
                        // If the view model has no ability cached for this stream type, this
                        // dereference throws and the catch below shows the data-error toast
                        // instead of a picker.
                        stringArrayAvType.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getAVTypeMap().values());
                        List<TitleItemBean> a7AvType=deviceSetAdapter.getList();
                        // The size check ensures that index 1 (the audio/video row) exists before
                        // it is read.
                        if(a7AvType!=null&&a7AvType.size()>2){
                            TitleItemBean titleItemBean=a7AvType.get(1);
                            if(titleItemBean!=null){
                                // This is a linear search for the row text among the option
                                // values; if nothing matches, the index stays -1.
                                for(int i=0;i<stringArrayAvType.size();i++){
                                    if(stringArrayAvType.get(i).equals(titleItemBean.getItemRightInfo())){
                                        indexnowAvType=i;
                                        break;
                                    }
                                }

                            }else{
                                indexnowAvType=-1;
                            }
                        }else{
                            indexnowAvType=-1;
                        }
                        chooseChannelFragment(data.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[2], stringArrayAvType,indexnowAvType);
                    } else {
                        stringArrayAvType.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getAVTypeMap().values());
                        // For other device types the raw ability names are turned into localized
                        // labels. Any unknown name becomes an empty string, so the list keeps the
                        // same length and order as the ability map's values.
                        ArrayList<String> avType = new ArrayList<>();
                        for (int i = 0; i < stringArrayAvType.size(); i++) {
                            String type = stringArrayAvType.get(i);
                            if (type.equals("Main Stream")) {
                                avType.add(mActivity.getResources().getString(R.string.av_type_video));
                            } else if (type.equals("Aux Stream")) {
                                avType.add(mActivity.getResources().getString(R.string.av_type_media));
                            } else {
                                avType.add("");
                            }
                        }
                        List<TitleItemBean> avTypes=deviceSetAdapter.getList();
                        // The match is made against the localized list, because the row itself
                        // shows localized text (see creatTitleBean).
                        if(avTypes!=null&&avTypes.size()>2){
                            TitleItemBean titleItemBean=avTypes.get(1);
                            if(titleItemBean!=null){
                                for(int i=0;i<avType.size();i++){
                                    if(avType.get(i).equals(titleItemBean.getItemRightInfo())){
                                        indexnowAvType=i;
                                        break;
                                    }
                                }

                            }else{
                                indexnowAvType=-1;
                            }
                        }else{
                            indexnowAvType=-1;
                        }
                        chooseChannelFragment(data.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[2], avType,indexnowAvType);
                    }
                    break;

                case 553:
                    ArrayList<String> stringArrayResolution = new ArrayList<>();
                    // Resolution options come straight from the ability map for the current stream
                    // type, with no localization.
                    stringArrayResolution.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getResolutionMap().values());
                    int resolution=-1;
                    List<TitleItemBean> resolutions=deviceSetAdapter.getList();
                    // Row index 2 is the resolution row; at least four rows are required before it
                    // is read.
                    if(resolutions!=null&&resolutions.size()>3){
                        TitleItemBean titleItemBean=resolutions.get(2);
                        if(titleItemBean!=null){
                            for(int i=0;i<stringArrayResolution.size();i++){
                                if(stringArrayResolution.get(i).equals(titleItemBean.getItemRightInfo())){
                                    resolution=i;
                                    break;
                                }
                            }

                        }else{
                            resolution=-1;
                        }
                    }else{
                        resolution=-1;
                    }
                    chooseChannelFragment(data.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[3], stringArrayResolution,resolution);
                    break;
                case 554:
                    ArrayList<String> stringArrayBitType = new ArrayList<>();
                    int bitType=-1;
                    if (mType == 7 || mType == 6) {
                        stringArrayBitType.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getBitTypeMap().values());
                        List<TitleItemBean> bitTypes=deviceSetAdapter.getList();
                        // Row index 3 holds the bitrate-type row.
                        if(bitTypes!=null&&bitTypes.size()>4){
                            TitleItemBean titleItemBean=bitTypes.get(3);
                            if(titleItemBean!=null){
                                for(int i=0;i<stringArrayBitType.size();i++){
                                    if(stringArrayBitType.get(i).equals(titleItemBean.getItemRightInfo())){
                                        bitType=i;
                                        break;
                                    }
                                }

                            }else{
                                bitType=-1;
                            }
                        }else{
                            bitType=-1;
                        }
                        chooseChannelFragment(data.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[4], stringArrayBitType,bitType);
                    } else {
                        stringArrayBitType.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getBitTypeMap().values());
                        ArrayList<String> bitTypes = new ArrayList<>();
                        // Example: ability values ["VBR","CBR","X"] become [vbr label, cbr label,
                        // ""]. A row that shows the cbr label then gives index 1.
                        for (int i = 0; i < stringArrayBitType.size(); i++) {
                            String type = stringArrayBitType.get(i);
                            if (type.equals("VBR")) {
                                bitTypes.add(mActivity.getResources().getString(R.string.str_vbr));
                            } else if (type.equals("CBR")) {
                                bitTypes.add(mActivity.getResources().getString(R.string.str_cbr));
                            } else {
                                bitTypes.add("");
                            }
                        }
                        List<TitleItemBean> bitTypelist=deviceSetAdapter.getList();
                        if(bitTypelist!=null&&bitTypelist.size()>4){
                            TitleItemBean titleItemBean=bitTypelist.get(3);
                            if(titleItemBean!=null){
                                for(int i=0;i<bitTypes.size();i++){
                                    if(bitTypes.get(i).equals(titleItemBean.getItemRightInfo())){
                                        bitType=i;
                                        break;
                                    }
                                }

                            }else{
                                bitType=-1;
                            }
                        }else{
                            bitType=-1;
                        }
                        chooseChannelFragment(data.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[4], bitTypes,bitType);
                    }
                    break;

                case 555:
                    ArrayList<String> stringArrayBitRate = new ArrayList<>();
                    // The bitrate options come from the ability map. Which entry, if any, stands
                    // for a custom value is decided by bitRateToInt when the choice returns.
                    stringArrayBitRate.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getBitRateMap().values());
                    int bitRate=-1;
                    List<TitleItemBean> bitRateList=deviceSetAdapter.getList();
                    // Row index 4 is the bitrate row.
                    if(bitRateList!=null&&bitRateList.size()>5){
                        TitleItemBean titleItemBean=bitRateList.get(4);
                        if(titleItemBean!=null){
                            for(int i=0;i<stringArrayBitRate.size();i++){
                                if(stringArrayBitRate.get(i).equals(titleItemBean.getItemRightInfo())){
                                    bitRate=i;
                                    break;
                                }
                            }

                        }else{
                            bitRate=-1;
                        }
                    }else{
                        bitRate=-1;
                    }
                    chooseChannelFragment(data.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[5], stringArrayBitRate,bitRate);
                    break;

                case 556:
                    ArrayList<String> stringArrayFrameRate = new ArrayList<>();
                    // The ability is fetched once here and used by both branches.
                    ChannelEcondeAbilityBean channelEcondeAbilityBean = getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType());
                    int frameRate=-1;
                    if (mType == 7 || mType == 6) {
                        stringArrayFrameRate.addAll(channelEcondeAbilityBean.getFrameRateMap().values());
                        List<TitleItemBean> frameRateList=deviceSetAdapter.getList();
                        if(frameRateList!=null&&frameRateList.size()>6){
                            TitleItemBean titleItemBean=frameRateList.get(5);
                            if(titleItemBean!=null){
                                for(int i=0;i<stringArrayFrameRate.size();i++){
                                    if(stringArrayFrameRate.get(i).equals(titleItemBean.getItemRightInfo())){
                                        frameRate=i;
                                        break;
                                    }
                                }

                            }else{
                                frameRate=-1;
                            }
                        }else{
                            frameRate=-1;
                        }
                        chooseChannelFragment(data.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[6], stringArrayFrameRate,frameRate);
                    } else {
                        stringArrayFrameRate.addAll(channelEcondeAbilityBean.getFrameRateMap().values());
                        ArrayList<String> framRate = new ArrayList<>();
                        // Only "FULL" is translated; numeric frame rates pass through unchanged.
                        // typeSelectResult turns the translated label back into "FULL".
                        for (int i = 0; i < stringArrayFrameRate.size(); i++) {
                            String type = stringArrayFrameRate.get(i);
                            if (type.equals("FULL")) {
                                framRate.add(mActivity.getResources().getString(R.string.str_frame_full));
                            } else {
                                framRate.add(stringArrayFrameRate.get(i));
                            }
                        }
                        List<TitleItemBean> frameRateList=deviceSetAdapter.getList();
                        if(frameRateList!=null&&frameRateList.size()>6){
                            TitleItemBean titleItemBean=frameRateList.get(5);
                            if(titleItemBean!=null){
                                for(int i=0;i<framRate.size();i++){
                                    if(framRate.get(i).equals(titleItemBean.getItemRightInfo())){
                                        frameRate=i;
                                        break;
                                    }
                                }

                            }else{
                                frameRate=-1;
                            }
                        }else{
                            frameRate=-1;
                        }
                        chooseChannelFragment(data.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[6], framRate,frameRate);
                    }

                    break;
                case 557:
                    ArrayList<String> stringArrayPicQuality = new ArrayList<>();
                    int picQuality=-1;
                    // Picture quality uses six fixed string resources instead of ability data. The
                    // position chosen in this list is converted back by picQualityToInt.
                    stringArrayPicQuality.add(mActivity.getResources().getString(R.string.pic_quality_0));
                    stringArrayPicQuality.add(mActivity.getResources().getString(R.string.pic_quality_1));
                    stringArrayPicQuality.add(mActivity.getResources().getString(R.string.pic_quality_2));
                    stringArrayPicQuality.add(mActivity.getResources().getString(R.string.pic_quality_3));
                    stringArrayPicQuality.add(mActivity.getResources().getString(R.string.pic_quality_4));
                    stringArrayPicQuality.add(mActivity.getResources().getString(R.string.pic_quality_5));
                    List<TitleItemBean> picQualityList=deviceSetAdapter.getList();
                    // Row index 6 is the picture-quality row.
                    if(picQualityList!=null&&picQualityList.size()>7){
                        TitleItemBean titleItemBean=picQualityList.get(6);
                        if(titleItemBean!=null){
                            for(int i=0;i<stringArrayPicQuality.size();i++){
                                if(stringArrayPicQuality.get(i).equals(titleItemBean.getItemRightInfo())){
                                    picQuality=i;
                                    break;
                                }
                            }

                        }else{
                            picQuality=-1;
                        }
                    }else{
                        picQuality=-1;
                    }
                    chooseChannelFragment(data.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[7], stringArrayPicQuality,picQuality);
                    break;
                case 558:
                    ArrayList<String> stringArrayVideoEncType = new ArrayList<>();
                    // Encoder names are shown unchanged. typeSelectResult compares the chosen text
                    // with "S265" literally.
                    stringArrayVideoEncType.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getVideoEncTypeMap().values());
                    int videoEnc=-1;
                    List<TitleItemBean> videoEncList=deviceSetAdapter.getList();
                    if(videoEncList!=null&&videoEncList.size()>8){
                        TitleItemBean titleItemBean=videoEncList.get(7);
                        if(titleItemBean!=null){
                            for(int i=0;i<stringArrayVideoEncType.size();i++){
                                if(stringArrayVideoEncType.get(i).equals(titleItemBean.getItemRightInfo())){
                                    videoEnc=i;
                                    break;
                                }
                            }

                        }else{
                            videoEnc=-1;
                        }
                    }else{
                        videoEnc=-1;
                    }
                    chooseChannelFragment(data.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[8], stringArrayVideoEncType,videoEnc);
                    break;

                case 559:
                    ArrayList<String> stringArrayIFrame = new ArrayList<>();
                    // This builds the strings "10" through "100", which is 91 options; option i
                    // stands for interval i+10. A current interval of 25 therefore gives index 15.
                    // A value outside 10–100, such as the 200 set for S265, matches nothing and
                    // leaves the index at -1.
                    for (int i = 10; i < 101; i++) {
                        stringArrayIFrame.add(i+"");
                    }
                    int iframeInter=-1;
                    List<TitleItemBean> itemBeanList=deviceSetAdapter.getList();
                    // This is the only row check that uses >=, because index 8 needs just nine
                    // rows.
                    if(itemBeanList!=null&&itemBeanList.size()>=9){
                        TitleItemBean titleItemBean=itemBeanList.get(8);
                        if(titleItemBean!=null){
                            for(int i=0;i<stringArrayIFrame.size();i++){
                                if(stringArrayIFrame.get(i).equals(titleItemBean.getItemRightInfo())){
                                    iframeInter=i;
                                    break;
                                }
                            }

                        }else{
                            iframeInter=-1;
                        }
                    }else{
                        iframeInter=-1;
                    }
                    chooseChannelFragment(data.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[9], stringArrayIFrame,iframeInter);
                    break;
            }
        } catch (Exception e) {
            // This catches any exception thrown while building a picker, for example a missing
            // ability or row text, and shows a generic data-error toast.
            AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
        }
    }

    /**
     * Asks the view model for the encode ability of the given stream. The result arrives later
     * through handleMessage.
     */
    public void getDeviceEcodeAbility(int channel) {
        if (baseViewModel != null) {
            baseViewModel.getDeviceEcodeAbility(deviceInfo, channel);
        }
    }

    /**
     * Same request, but with an explicit message code. typeSelectResult passes 65652 or 65654,
     * which handleMessage maps to fetching stream 0 or 1.
     */
    public void getDeviceEcodeAbility(int what, int channel) {
        if (baseViewModel != null) {
            baseViewModel.getDeviceEcodeAbility(deviceInfo, what, channel);
        }
    }

    /**
     * Handles title-bar clicks: back leaves the screen, and the right-hand button submits the
     * edited bean.
     */
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                //保存按钮
                if (nowChannelEncodeBean != null) {
                    AliyunChannelEncodeBean gitePos = nowChannelEncodeBean.getAliyunChannelEncodeBean();
                    if (gitePos != null) {
                        // Applies when neither a listed bitrate nor a custom value has been set.
                        // inBit is then filled from the bitrate's own conversion, and the bitrate
                        // is marked -1 before the bean is sent.
                        if (gitePos.getBitrate() < 0 && gitePos.getInBit() <= 0) {
                            gitePos.setInBit(gitePos.bitRateToInbit());
                            gitePos.setBitrate(-1);
                        }
                    }
                    // The bean is sent even when its device-side part is null, as long as the
                    // outer bean exists.
                    if (baseViewModel != null) {
                        baseViewModel.setDeviceEncode(deviceInfo, gitePos);
                    }
                } else {
                    // This is reached when no encode data has been loaded since the view was
                    // created.
                    AliyunRequestHelper.showToast(mActivity, R.string.modify_data_before_submitting, ToastUtils.getToastUtils(), mActivity);
                }
                break;
        }
    }


    @Override
    public void onFastClick(View v) {

    }

    /**
     * Shows a load dialog with code 65576 and refetches stream 0's encoding. handleMessage
     * dismisses that same code when the data arrives. The type argument is not read.
     */
    public void selectSure(int type) {
        ((MainAcitivty) mActivity).creatLoadDialog("", 65576);
        getChannelEncodeBean(0);
        return;
    }

    /**
     * Receives the picker's choice for row itemID and turns the display text back into the bean's
     * numeric value. An unchanged value returns early with no redraw. Cases that break fall
     * through to the single initItemData at the end.
     */
    @Override
    public void typeSelectResult(int itemID, int position, String data) {
        // A result can still arrive after onDestroyView has cleared the bean; it is ignored in
        // that case.
        if (nowChannelEncodeBean == null) {
            return;
        }
        switch (itemID) {
            case 551:
                // A stream change replaces the whole bean instead of editing it, because each
                // stream has its own encode values and ability.
                if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType() != nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(data)) {
                    ChannelEcondeAbilityBean channelEcondeAbilityBean = getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(data));
                    // If the target stream's ability is cached, its encode values can be fetched
                    // right away. Otherwise the ability is requested first, and the encode values
                    // follow from handleMessage.
                    if (channelEcondeAbilityBean != null) {
                        getChannelEncodeBean(nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(data));
                    } else {
                        // ability not loaded yet: request it for the main (0) or sub stream
                        if (nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(data) == 0) {
                            getDeviceEcodeAbility(65652, nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(data));
                        } else {
                            getDeviceEcodeAbility(65654, nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(data));
                        }
                    }
                }
                // Returns without a redraw, because the rows are rebuilt when the new stream's
                // bean arrives in handleMessage.
                return;
            case 552:
                if (mType == 7 || mType == 6) {
                    // On types 6/7 the picker showed raw ability names, so the chosen text
                    // converts directly.
                    int type = nowChannelEncodeBean.getAliyunChannelEncodeBean().avTypeToInt(data, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getAVType() == type) {
                        return;
                    }
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setAVType(type);
                } else {
                    // This reverses the localization done when the picker was built. Text that
                    // matches neither label stays "" and is passed to avTypeToInt as is.
                    String a7Type = "";
                    if (AliyunRequestHelper.isStatusMatching(mActivity, R.string.av_type_video, data)) {
                        a7Type = "Main Stream";
                    } else if (AliyunRequestHelper.isStatusMatching(mActivity, R.string.av_type_media, data)) {
                        a7Type = "Aux Stream";
                    }
                    int type = nowChannelEncodeBean.getAliyunChannelEncodeBean().avTypeToInt(a7Type, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getAVType() == type) {
                        return;
                    }
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setAVType(type);
                }
                break;
            case 553:
                // The resolution text is converted with the current stream's ability, because the
                // picker listed that ability's values.
                int resoluType = nowChannelEncodeBean.getAliyunChannelEncodeBean().resolutionToInt(data, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getResolution() != resoluType) {
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setResolution(resoluType);
                } else {
                    return;
                }
                break;
            case 554:
                int bitType = 0;
                if (mType == 7 || mType == 6) {
                    bitType = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitTypeToInt(data, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitType() == bitType) {
                        return;
                    }
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitType(bitType);
                } else {
                    // Localized VBR/CBR labels are mapped back to the raw names before conversion;
                    // anything else becomes "".
                    String bitTyeS = "";
                    if (AliyunRequestHelper.isStatusMatching(mActivity, R.string.str_vbr, data)) {
                        bitTyeS = "VBR";
                    } else if (AliyunRequestHelper.isStatusMatching(mActivity, R.string.str_cbr, data)) {
                        bitTyeS = "CBR";
                    }
                    bitType = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitTypeToInt(bitTyeS, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitType() == bitType) {
                        return;
                    }
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitType(bitType);
                }
                break;
            case 555:
                int bitRate = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitRateToInt(data, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                // A result of -1 means the chosen entry has no fixed value. The custom-bitrate
                // dialog opens instead, and customBite applies its value later.
                if (bitRate == -1) {
                    // custom bitrate chosen
                    creatCustomBiteDialogFragment(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    return;
                } else {
                    // Only a real change is written and redrawn.
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitrate() != bitRate) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(bitRate);
                    } else {
                        return;
                    }
                }
                break;
            case 556:
                if (mType == 7 || mType == 6) {
                    int type = nowChannelEncodeBean.getAliyunChannelEncodeBean().frameRateToInt(data, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getFrameRate() == type) {
                        return;
                    }
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setFrameRate(type);
                } else {
                    // The localized full-frame label maps back to "FULL"; any other text is
                    // already a numeric rate from the ability list.
                    String stringfameRate = "";
                    if (AliyunRequestHelper.isStatusMatching(mActivity, R.string.str_frame_full, data)) {
                        stringfameRate = "FULL";
                    } else {
                        stringfameRate = data;
                    }
                    int type = nowChannelEncodeBean.getAliyunChannelEncodeBean().frameRateToInt(stringfameRate, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getFrameRate() == type) {
                        return;
                    }
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setFrameRate(type);
                }
                break;
            case 557:
                // The picture-quality text is converted without ability data, matching the fixed
                // list built for row 557.
                int quality = nowChannelEncodeBean.getAliyunChannelEncodeBean().picQualityToInt(data);
                if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getPicQuality() != quality) {
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setPicQuality(quality);
                } else {
                    return;
                }
                initItemData(nowChannelEncodeBean);
                return;
            case 558:
                // The I-frame interval is adjusted before the type comparison, so this applies
                // even when the chosen encoder equals the current one. S265 sets 200; any other
                // encoder caps the interval at 100, the top of the 10–100 picker range.
                if (data.equals("S265")) {
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setIFrameInterval(200);
                } else {
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getIFrameInterval() > 100) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setIFrameInterval(100);
                    }
                }
                // The video encoder type is stored only if it differs; an equal value returns
                // without redrawing the rows.
                int type = nowChannelEncodeBean.getAliyunChannelEncodeBean().videoEncTypeToInt(data, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getVideoEncType() != type) {
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setVideoEncType(type);
                } else {
                    return;
                }

                initItemData(nowChannelEncodeBean);
                return;
            case 559:
                // data always comes from the 10–100 list built for row 559, so it parses as an
                // integer.
                nowChannelEncodeBean.getAliyunChannelEncodeBean().setIFrameInterval(Integer.parseInt(data));
                initItemData(nowChannelEncodeBean);
                return;
        }

        // Common redraw for the cases that break out of the switch after changing a value.
        initItemData(nowChannelEncodeBean);
    }

    /**
     * Builds and shows the confirmation dialog that offers to reopen the view when the encode data
     * is unusable. from is forwarded to the dialog unchanged.
     */
    private void CreatDialog(int from) {
        StandardDialogFragment standardDialogFragment = new StandardDialogFragment();
        standardDialogFragment.initContent(mActivity.getString(R.string.encode_info_error_is_reopen_view), from);
        standardDialogFragment.show(getChildFragmentManager(), "StandardDialogFragment");
    }

    /**
     * Adds a fresh picker into the R.id.fl container with slide animations. This fragment is
     * registered as its result callback, and onBackPressed removes the picker from the same
     * container.
     */
    private void chooseChannelFragment(int itemType, String titleName, List<String> value, int nowSelect) {
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            standardTypeSelectFragment.initData(itemType, titleName, "", value, nowSelect, this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Created lazily and reused across custom-bitrate requests.
     */
    private CustomizeBiteDialogFragment customizeBiteDlogFragment;

    private void creatCustomBiteDialogFragment(ChannelEcondeAbilityBean channelEcondeAbilityBean) {
        if (customizeBiteDlogFragment == null) {
            customizeBiteDlogFragment = new CustomizeBiteDialogFragment();
        }
        // The tag check stops a second copy from being shown. showNow commits the dialog at once
        // instead of queueing the transaction.
        if (!FragmentCheckUtil.dialogFragmentIsShow(customizeBiteDlogFragment, "CustomizeBiteDialogFragment", getChildFragmentManager())) {
            customizeBiteDlogFragment.setChannelEcondeAbilityBean(channelEcondeAbilityBean);
            customizeBiteDlogFragment.showNow(getChildFragmentManager(), "CustomizeBiteDialogFragment");
        }
    }

    /**
     * Builds one row by matching the title against encode_set_array. The row's item type (551–559)
     * is what OnItemViewClick and typeSelectResult switch on. Entry 0 returns null so that no row
     * is made for it, and a title that matches nothing gives an empty row.
     */
    private TitleItemBean creatTitleBean(String title, int position, ChannelEncodeBean channelEncodeBean) {
        TitleItemBean titleItemBean = new TitleItemBean();
        int code = 0;
        String value = "";
        if (mActivity.getResources().getStringArray(R.array.encode_set_array)[0].equals(title)) {
            titleItemBean = null;
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[1].equals(title)) {
            code = 551;
            value = channelEncodeBean.getAliyunChannelEncodeBean().streamTypeToString();
            titleItemBean.init(title, R.mipmap.arrow_right_gray, value, code);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[2].equals(title)) {
            code = 552;
            if (mType == 7 || mType == 6) {
                value = channelEncodeBean.getAliyunChannelEncodeBean().avTypeToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
            } else {
                // For non-6/7 types, names other than the two known streams leave value as "", so
                // the row shows no text.
                String a7Av = channelEncodeBean.getAliyunChannelEncodeBean().avTypeToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                if (a7Av.equals("Main Stream")) {
                    value = mActivity.getResources().getString(R.string.av_type_video);
                } else if (a7Av.equals("Aux Stream")) {
                    value = mActivity.getResources().getString(R.string.av_type_media);
                }
            }
            titleItemBean.init(title, R.mipmap.arrow_right_gray, value, code);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[3].equals(title)) {
            code = 553;
            value = channelEncodeBean.getAliyunChannelEncodeBean().resolutionToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
            titleItemBean.init(title, R.mipmap.arrow_right_gray, value, code);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[4].equals(title)) {
            code = 554;
            if (mType == 7 || mType == 6) {
                value = channelEncodeBean.getAliyunChannelEncodeBean().bitTypeToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
            } else {
                String a7bittype = channelEncodeBean.getAliyunChannelEncodeBean().bitTypeToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                if (a7bittype.equals("VBR")) {
                    value = mActivity.getResources().getString(R.string.str_vbr);
                } else if (a7bittype.equals("CBR")) {
                    value = mActivity.getResources().getString(R.string.str_cbr);
                }
            }

            titleItemBean.init(title, R.mipmap.arrow_right_gray, value, code);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[5].equals(title)) {
            code = 555;
            value = channelEncodeBean.getAliyunChannelEncodeBean().bitRateToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
            titleItemBean.init(title, R.mipmap.arrow_right_gray, value, code);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[6].equals(title)) {
            code = 556;
            if (mType == 7 || mType == 6) {
                value = channelEncodeBean.getAliyunChannelEncodeBean().frameRateToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
            } else {
                value = channelEncodeBean.getAliyunChannelEncodeBean().frameRateToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                if (value.equals("FULL")) {
                    value = mActivity.getResources().getString(R.string.str_frame_full);
                }

            }
            titleItemBean.init(title, R.mipmap.arrow_right_gray, value, code);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[7].equals(title)) {
            code = 557;
            value = channelEncodeBean.getAliyunChannelEncodeBean().picQualityToString();
            titleItemBean.init(title, R.mipmap.arrow_right_gray, value, code);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[8].equals(title)) {
            code = 558;
            value = channelEncodeBean.getAliyunChannelEncodeBean().videoEncTypeToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
            titleItemBean.init(title, R.mipmap.arrow_right_gray, value, code);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[9].equals(title)) {
            code = 559;
            value = channelEncodeBean.getAliyunChannelEncodeBean().iFrameIntervalToString();
            titleItemBean.init(title, R.mipmap.arrow_right_gray, value, code);
        } else {
            // A title that matches no array entry still produces a row, initialised by the
            // no-argument init.
            titleItemBean.init();
        }
        return titleItemBean;
    }

    /**
     * Returns the view model's cached ability for the stream type. This can be null, which the
     * stream-change path checks explicitly.
     */
    private ChannelEcondeAbilityBean getEcodeAbility(int streamType) {
        return baseViewModel.getChannelEcondeAbilityBean(streamType);
    }

    /**
     * Rebuilds every row from the bean and replaces the adapter's data. Every value change
     * therefore redraws the whole list, and the row order keeps the array order.
     */
    private void initItemData(ChannelEncodeBean channelEncodeBean) {
        String[] titles = mActivity.getResources().getStringArray(R.array.encode_set_array);
        ArrayList<TitleItemBean> itemBeans = new ArrayList<>();
        TitleItemBean items = null;
        for (int i = 0; i < titles.length; i++) {
            items = creatTitleBean(titles[i], i, channelEncodeBean);
            if (items != null) {
                itemBeans.add(items);
            }
        }
        // The row indices that OnItemViewClick reads depend on this list keeping one entry per
        // array title after entry 0.
        deviceSetAdapter.setData(itemBeans);
    }


    /**
     * Applies the value entered in the custom-bitrate dialog. bitrate is set to 0 on types 6/7 and
     * to -1 otherwise, which flags the bitrate as custom; the size itself goes into inBit.
     */
    public void customBite(int size) {
        if (mType == 7 || mType == 6) {
            nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(0);
        } else {
            nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(-1);
        }

        nowChannelEncodeBean.getAliyunChannelEncodeBean().setInBit(size);
        initItemData(nowChannelEncodeBean);
    }

    /**
     * Sets the device type before onCreat, so the view model knows the device type when it starts.
     * init then registers on the bus under TAG (removed again in onDestroyView), wires the list,
     * and requests stream 0's ability to start the load chain.
     */
    @Override
    public final void init() {

        baseViewModel.setType(mType);
        baseViewModel.onCreat();
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().channelChannelEncodeSetLayoutTitle.setInit(mActivity.getResources().getString(R.string.encode_set), mActivity.getResources().getString(R.string.light_bord_save), this);
        LinearLayoutManager channelRecyclerManger = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter();
        getViewDataBinding().channelChannelEncodeSetLayoutRl.setLayoutManager(channelRecyclerManger);
        getViewDataBinding().channelChannelEncodeSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);
        // handleMessage answers the ability result by requesting the encode values, which in turn
        // fill the rows.
        getDeviceEcodeAbility(0);
    }

    /**
     * Dispatches the message codes. 65575/65578 carry a ChannelEncodeBean. 65577/65652 and
     * 65579/65654 start the encode fetch for stream 0 or 1. 65592/65593 show or hide a load dialog
     * keyed by arg1. Every path returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65575:
            case 65578:
                ((IpConnectionActivity) mActivity).cancleLoadDialog(65576);
                // A message without a bean still closes the load dialog but leaves the current
                // bean and rows unchanged.
                if (msg.obj != null) {
                    ChannelEncodeBean channelEncodeBean = (ChannelEncodeBean) msg.obj;
                    setChannelEncodeBean(channelEncodeBean);
                    initItemData(nowChannelEncodeBean);
                }
                break;
            // After an ability load for stream 0, the encode values are fetched next.
            case 65577:
            case 65652:
                getChannelEncodeBean(0);
                break;
            // The same sequence as above, for stream 1.
            case 65579:
            case 65654:
                getChannelEncodeBean(1);
                break;
            // arg1 is the dialog key used later by 65593 to dismiss the same dialog.
            case 65592:
                ((IpConnectionActivity) this.mActivity).creatLoadDialog(this.mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;

            case 65593:
                ((IpConnectionActivity) this.mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        return false;
    }

    /**
     * Replaces the working bean without redrawing; callers invoke initItemData themselves.
     */
    public void setChannelEncodeBean(ChannelEncodeBean channelEncodeBean) {
        this.nowChannelEncodeBean = channelEncodeBean;
    }

    /**
     * Must be called before init, which hands mType to the view model.
     */
    public void setType(int type) {
        this.mType = type;
    }


    /**
     * Requests the encode values for the given stream. The result comes back as message 65575 or
     * 65578.
     */
    public void getChannelEncodeBean(int channel) {
        if (baseViewModel != null) {
            baseViewModel.getDeviceEcode(deviceInfo, channel);
        }
    }

    /**
     * Sets the device used by every view-model request, so it must precede init.
     */
    public void setDeviceInfoBean(I8HDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public Class<I8HChannelEncodeConfigViewModel> getModelClass() {
        return I8HChannelEncodeConfigViewModel.class;
    }


    /**
     * Scopes the view model to this fragment, so its cached ability data lives only as long as the
     * fragment.
     */
    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Unregisters from the bus and tears down the view model before the view goes away. The bean
     * is cleared last, so later picker results return early.
     */
    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        baseViewModel.onDestroyView();
        super.onDestroyView();
        nowChannelEncodeBean = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_channel_encode_config_layout;
    }

    /**
     * Back closes an open child in R.id.fl first and reports the event as consumed. Only when no
     * child is shown does back reach the host.
     */
    @Override
    public boolean onBackPressed() {
        // The picker uses the slide-down animation for removal; any other child is removed without
        // it.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof StandardTypeSelectFragment) {
                removeFragment((StandardTypeSelectFragment) fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            } else {
                removeFragment(R.id.fl);
            }
            return true;
        }
        return false;
    }

}
