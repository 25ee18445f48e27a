/*
 * Binds device records to a large list-item layout. Each row shows the device, a type badge picked
 * from the device type and login state, and a cover image loaded with Glide. Clicks on six child
 * views all go to one listener callback that receives the clicked view and the row's device, so
 * the receiver tells the actions apart by the view. The list, the listener and the base layout
 * lookup are inherited from BaseLoadAdapter.
 */
package com.i8h.ipconnection.adapter;

import android.text.TextUtils;
import android.view.View;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.BaseLoadAdapter;
import com.galrafen.yun.adapter.SmipleLoadViewHolder;
import com.galrafen.yun.databinding.I8hDeviceListItemBigLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.util.FileNameUtils;

import java.util.List;

public class DeviceListAdapter extends BaseLoadAdapter<I8HDeviceInfo, DeviceListAdapter.itemClick> {
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {

        final I8HDeviceInfo item = list.get(position);
        // A null entry returns before any binding, leaving the row's views as they were.
        if (item == null) return;

        I8hDeviceListItemBigLayoutBinding bingding = (I8hDeviceListItemBigLayoutBinding) holder.getViewDataBingding();
        bingding.setInfo(item);
        bingding.viewHelp.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.view_help));

        // One listener instance serves every clickable child; the listener field is read at click
        // time, so it can be assigned after rows are bound.
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, item);
                }
            }
        };
        bingding.set.setOnClickListener(onClickListener);
        bingding.deivceNickName.setOnClickListener(onClickListener);
        bingding.viewHelp.setOnClickListener(onClickListener);
        bingding.play.setOnClickListener(onClickListener);
        bingding.play2.setOnClickListener(onClickListener);
        bingding.tvReAdd.setOnClickListener(onClickListener);

        // Only IPC and NVR set a badge, and an isLogin value of 1 is treated as online; any other
        // value uses the offline artwork.
        switch (item.getDeviceType()) {
            case IPC:
                if (item.getIsLogin() == 1) {
                    bingding.deviceType.setBackgroundResource(R.mipmap.device_type_ipc_online);
                } else {
                    bingding.deviceType.setBackgroundResource(R.mipmap.device_type_ipc_offline);
                }
                break;
            case NVR:
                if (item.getIsLogin() == 1) {
                    bingding.deviceType.setBackgroundResource(R.mipmap.deivce_type_nvr);
                } else {
                    bingding.deviceType.setBackgroundResource(R.mipmap.deivce_type_nvr_offline);
                }
                break;
        }

        // Looks up a saved screenshot cover for this serial number through FileNameUtils; an empty
        // result means there is no cover.
        String file = getFileImage(item.getSerialNo());

        // Online devices show their cover or the default device image, while offline devices
        // always get the gray rounded rectangle, even when a cover exists.
        if (item.getIsLogin() == 1) {

//            设备图片
            if (!TextUtils.isEmpty(file)) {
                // The disk cache is turned off, so a cover rewritten at the same path is decoded
                // again instead of coming from Glide's disk cache, and the default image is shown
                // if loading fails.
                Glide.with(AApplication.getInstance())
                        .load(file)
                        .apply(RequestOptions.bitmapTransform(new CenterCrop())
                                .diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.defult_device_im)
                                .placeholder(R.mipmap.defult_device_im))
                        .into(bingding.play);
            } else {

                Glide.with(AApplication.getInstance())
                        .load(R.mipmap.defult_device_im)
                        .apply(RequestOptions.bitmapTransform(new CenterCrop())
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.mipmap.defult_device_im))
                        .into(bingding.play);
            }
        } else {
            Glide.with(AApplication.getInstance())
                    .load(com.galrafen.yun.R.drawable.rounded_rectangle_new_gray)
                    .apply(RequestOptions.bitmapTransform(new CenterCrop())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(com.galrafen.yun.R.drawable.rounded_rectangle_new_gray))
                    .into(bingding.play);
        }
    }

    public List<I8HDeviceInfo> getDataList() {
        // Returns the adapter's own list reference, so changes made through it affect the rows
        // without any notify call.
        return list;
    }

    public String getFileImage(String name) {
        return FileNameUtils.containScreenShotCoverFileName(name);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return list == null ? 0 : list.size();
    }

    public interface itemClick {
        public void onClick(View view, I8HDeviceInfo item);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The base class returns 0 when it has no layout of its own for this view type, and in
        // that case the big device item layout is used.
        int layoutId = super.getLayoutId(viewType);

        if (layoutId == 0) {
            layoutId = R.layout.i8h_device_list_item_big_layout;
        }

        return layoutId;
    }
}
