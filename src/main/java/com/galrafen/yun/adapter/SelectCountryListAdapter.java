/*
 * Shows country entries with the area name and dialing code, and passes taps on the name, with the
 * position, to the ItemClick listener.
 */
package com.galrafen.yun.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.galrafen.yun.R;
import com.galrafen.yun.util.Utils;

public class SelectCountryListAdapter extends BaseAdapter<IoTSmart.Country,SelectCountryListAdapter.ItemClick> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.country_adapter_item_layout;
    }

    @Override
    public final void bindItem(SmipleViewHolder holder, int position) {
        IoTSmart.Country country=list.get(position);
        // Entries with an empty area name are left unbound.
        if(TextUtils.isEmpty(country.areaName))return;
        TextView textView=(TextView) holder.getView(R.id.channel_encode_adapter_item_layout_tv);
        TextView textView2=(TextView) holder.getView(R.id.tv2);
        // The dialing code is shown with a leading "+".
        textView2.setText("+"+country.code);
        textView.setText(Utils.taiWanName(country.areaName));
        // Only the name text reacts to taps; the code text has no listener.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null)listener.onItemClick(country,position);
            }
        });
    }


    public interface ItemClick {
        void onItemClick(IoTSmart.Country channalInfo, int position);
    }
}
