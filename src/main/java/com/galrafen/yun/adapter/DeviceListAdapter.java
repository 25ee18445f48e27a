/*
 * Binds a list of devices to one of two row layouts chosen by showModel: 0 gives the big card with
 * action buttons, arm state, alarm dot and offline time, and any other value gives the compact
 * row. bindItem fills the data-binding object, sets the type icon through setDeviceListTypeIcon
 * and loads the cover from a saved screenshot through getFileImage. It routes every tappable view
 * to one shared listener that calls the itemClick set on the adapter. showModel is also the view
 * type and picks the layout, so a holder's binding matches the cast bindItem makes for the same
 * mode.
 */
package com.galrafen.yun.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DevicePropertyBean;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.databinding.DeviceListItemBigLayoutBinding;
import com.galrafen.yun.databinding.DeviceListItemMinLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.GlideUtils;
import com.galrafen.yun.util.SharedPreferencesUtils;

import java.util.List;

public class DeviceListAdapter extends BaseLoadAdapter< DeviceInfoBean, DeviceListAdapter.itemClick> {


    /**
     * Row style for every item: 0 selects the big layout, any other value the min layout.
     * bindItem, getLayoutId and getItemViewType all read it.
     */
    public int showModel=0;
    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {
        // A null entry skips all binding, so the row keeps whatever it showed before.
        DeviceInfoBean info =  list.get(position);
        if(info!=null){
            if(showModel==0){
                // The cast holds only if the holder was inflated from the big layout, which
                // getLayoutId and getItemViewType ensure while showModel is 0.
                DeviceListItemBigLayoutBinding binding = (DeviceListItemBigLayoutBinding)holder.getViewDataBingding();
                binding.setInfo(info);

                DevicePropertyBean devicePropertyBean = info.getDevicePropertyBean();
                binding.setInfoProperty(devicePropertyBean);
                AliyunRequestHelper.setText(R.string.playback,binding.playbackTv);
                AliyunRequestHelper.setText(R.string.alarm,binding.alarmTv);
                AliyunRequestHelper.setText(R.string.share,binding.shareTv);
                AliyunRequestHelper.setText(R.string.service,binding.yunTv);
                AliyunRequestHelper.setText(R.string.settings,binding.setTv);
                AliyunRequestHelper.setText(R.string.view_help,binding.viewHelp);
                AliyunRequestHelper.setText(R.string.settings,binding.setTv);
                binding.offlineTimeTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.offline_time)+":");
                if(devicePropertyBean!=null){
                    // Status 1 counts as online throughout this adapter: online rows get the
                    // arm/disarm icons and others the alternate "2" set. An armState of 0 shows
                    // disarmed; any other value shows armed.
                    if(info.getStatus()==1){
                        binding.deviceArm.setBackgroundResource(devicePropertyBean.getArmState()==0?R.mipmap.disarm:R.mipmap.arm);
                    }else{
                        binding.deviceArm.setBackgroundResource(devicePropertyBean.getArmState()==0?R.mipmap.disarm2:R.mipmap.arm2);
                    }
                }else{
                    // With no property data the arm icon is cleared, so a reused row doesn't keep
                    // another device's state.
                    binding.deviceArm.setBackgroundResource(0);
                }
                // One listener object serves all ten clickable views of the row; the handler tells
                // them apart by the View it receives.
                DeviceListAdapter$1 listener = new DeviceListAdapter$1(this, info);

                // Per-user, per-device flag read under getNoticeFlagKey's key, e.g.
                // "u1*d9*notice_num". True shows the alarm dot.
                boolean isHaveNewEven = SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, getNoticeFlagKey( info.getDeviceId()));

                if(isHaveNewEven){
                    binding.alarmread.setVisibility(View.VISIBLE);
                }else{
                    binding.alarmread.setVisibility(View.GONE);
                }

                binding.set.setOnClickListener(listener);
                binding.deivceNickName.setOnClickListener(listener);
                binding.yun.setOnClickListener(listener);
                binding.share.setOnClickListener(listener);
                binding.alarm.setOnClickListener(listener);
                binding.playback.setOnClickListener(listener);
                binding.viewHelp.setOnClickListener(listener);
                binding.play.setOnClickListener(listener);
                binding.play2.setOnClickListener(listener);
                binding.deviceArm.setOnClickListener(listener);

                DevicePkTypeUtil.DeviceType deviceType = DevicePkTypeUtil.getDeviceType(info);
                setDeviceListTypeIcon(binding.deviceType,deviceType,info.getStatus());
                // The offline-time row shows only for a device whose status is not 1 and that has
                // property data with a non-empty last-online time; e.g. status 0 with an empty
                // time hides it.
                if(info.getDevicePropertyBean()!=null&& !TextUtils.isEmpty(info.getDevicePropertyBean().getLastOnlineTime())&&info.getStatus()!=1){
                    binding.offlineTimeLy.setVisibility(View.VISIBLE);
                }else{
                    binding.offlineTimeLy.setVisibility(View.GONE);
                }


                //默认隐藏回放
                binding.playback.setVisibility( View.INVISIBLE);
                // Playback and yun are reset on every bind because the row may have been bound
                // with the other pair showing; INVISIBLE keeps playback's space in the layout.
                binding.playbackTv.setVisibility( View.INVISIBLE);
                binding.yun.setVisibility(View.VISIBLE);
                binding.yunTv.setVisibility(View.VISIBLE);

                // Playback takes the place of the yun button when owned is anything but 1 or the
                // tab type is 5; e.g. owned 1 with tab type 2 keeps yun.
                if (info.getOwned() != 1 || 5 == DevicePkTypeUtil.getDeviceTabType(info)) {
                    // 显示回放
                    binding.playback.setVisibility( View.VISIBLE);
                    binding.playbackTv.setVisibility( View.VISIBLE);
                    binding.yun.setVisibility(View.GONE);
                    binding.yunTv.setVisibility(View.GONE);
                }


                //加载cover
                String imfilePath = getFileImage(info.getDeviceId());
                // Online devices show the saved screenshot if getFileImage found one and the
                // default device image otherwise; offline devices get the gray rectangle even when
                // a screenshot exists.
                if(info.getStatus()==1){
                    if (!TextUtils.isEmpty(imfilePath)){
                        GlideUtils.load(binding.play,imfilePath,  R.mipmap.defult_device_im);
                    }else{
                        GlideUtils.load(binding.play, R.mipmap.defult_device_im,  R.mipmap.defult_device_im);
                    }
                }else{
                    GlideUtils.load(binding.play, R.drawable.rounded_rectangle_new_gray,  R.drawable.rounded_rectangle_new_gray);
                }

            }else{


                // Compact rows bind only the device, the type icon and the cover, with the same
                // showModel check guarding the cast.
                DeviceListItemMinLayoutBinding binding = (DeviceListItemMinLayoutBinding)holder.getViewDataBingding();

                binding.setInfo(info);

                DevicePkTypeUtil.DeviceType deviceType = DevicePkTypeUtil.getDeviceType(info);
                setDeviceListTypeIcon(binding.deviceType,deviceType,info.getStatus());



                // The root, play2 and viewHelp share one listener, so a tap reaches itemClick
                // together with the view that was hit.
                DeviceListAdapter$2 listener = new DeviceListAdapter$2(this, info);
                binding.itemMinRoot.setOnClickListener(listener);
                binding.play2.setOnClickListener(listener);
                binding.viewHelp.setOnClickListener(listener);

                // play2 and viewHelp are hidden on each bind, so taps on a compact row come
                // through the root.
                binding.play2.setVisibility(View.GONE);
                binding.viewHelp.setVisibility(View.GONE);



                //加载cover
                String imfilePath = getFileImage(info.getDeviceId());
                // Same cover rule as the big layout: screenshot, then default image, and the gray
                // rectangle for any status other than 1.
                if(info.getStatus()==1){
                    if (!TextUtils.isEmpty(imfilePath)){
                        GlideUtils.load(binding.play,imfilePath,  R.mipmap.defult_device_im);
                    }else{
                        GlideUtils.load(binding.play, R.mipmap.defult_device_im,  R.mipmap.defult_device_im);
                    }
                }else{
                    GlideUtils.load(binding.play, R.drawable.rounded_rectangle_new_gray,  R.drawable.rounded_rectangle_new_gray);
                }
            }

        }

    }

    /**
     * Picks the type icon by grouping device types into IPC, Wi-Fi, binocular, NVR, 4G and
     * ladder-control families, each with an online (status 1) and an offline image. Types outside
     * these cases leave the view's current background untouched.
     */
    public void setDeviceListTypeIcon(ImageView view, DevicePkTypeUtil.DeviceType deviceType,int status){
        switch (deviceType){
            case DEVICE_TYPE_IPC_GUN_BALL_WIFI:
            case DEVICE_TYPE_IPC_GUN_BALL_ETH0:
            case DEVICE_TYPE_GUN_BALL:
            case DEVICE_TYPE_UNKNOWN:
            case DEVICE_TYPE_T41_WIRED:
            case DEVICE_TYPE_IPC:
                view.setBackgroundResource(status==1?R.mipmap.device_type_ipc_online:R.mipmap.device_type_ipc_offline);
                break;
            case DEVICE_TYPE_WIFI:
            case DEVICE_TYPE_T41_WIFI:
            case DEVICE_TYPE_T41_NORMAL_WIFI:
                view.setBackgroundResource(status==1?R.mipmap.wifi_online:R.mipmap.wifi_offline);
                break;
            case DEVICE_TYPE_BINOCULAR:
                view.setBackgroundResource(status==1?R.mipmap.device_type_double_eye:R.mipmap.device_type_double_eye_offline);
                break;
            case DEVICE_TYPE_NVR:
                view.setBackgroundResource(status==1?R.mipmap.deivce_type_nvr:R.mipmap.deivce_type_nvr_offline);
                break;

            case DEVICE_TYPE_4G:
            case DEVICE_TYPE_WIFI_4G:
            case DEVICE_TYPE_IPC_GUN_BALL_4G:
            case DEVICE_TYPE_T41_NORMAL_4G:
            case DEVICE_TYPE_T41_4G:
                view.setBackgroundResource(status==1?R.mipmap.device_type_4g:R.mipmap.device_type_4g_offline);
                break;
            case DEVICE_TYPE_LADDER_CONTROL:
                view.setBackgroundResource(status==1?R.mipmap.deivce_type_ladder_control:R.mipmap.deivce_type_ladder_control_offline);
                break;
        }

        }


    /**
     * Hands out the adapter's own list rather than a copy, so callers edit the same data bindItem
     * reads.
     */
    public List<DeviceInfoBean> getDataList(){
        return list;
    }


    /**
     * Returns the cover path FileNameUtils finds for the device; bindItem treats an empty result
     * as no screenshot.
     */
    public String getFileImage(String deviceId){
        return FileNameUtils.containScreenShotCoverFileName(deviceId);
    }



    /**
     * Builds the preference key for the alarm dot from the user id and device id joined by "*".
     * With no user info the id is empty, giving e.g. "*d9*notice_num".
     */
    public String getNoticeFlagKey(String deviceId){
        String userId = UserInfoController.getInstance().getUserInfoBean()==null?"":UserInfoController.getInstance().getUserInfoBean().getUserId();
        return userId+"*"+deviceId+"*notice_num";
    }

    /**
     * Only stores the mode; nothing is refreshed here, so rows keep their layout until they are
     * bound again.
     */
    public void setShowModel(int showModel) {
        this.showModel = showModel;
    }

    @Override
    public int getLayoutId(int viewType) {
        // A nonzero id from the base class wins. Only 0 falls back to the layout for the current
        // showModel, not for the viewType argument.
        int id = super.getLayoutId(viewType);
        if(id == 0){
            if(showModel==0){
                return R.layout.device_list_item_big_layout;
            }else{
                return R.layout.device_list_item_min_layout;
            }
        }
        return id;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same view type, the current showModel, which keeps holder layouts in
        // step with the mode bindItem checks.
        return showModel;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they follow the slot rather than the device and shift when items
        // move.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return list==null?0:list.size();
    }

    /**
     * Callback for any tapped view in a row; it receives that view and the row's device, so one
     * handler can dispatch on the view.
     */
    public interface itemClick{
         void onClick(View view, DeviceInfoBean info);
    }

}
