/*
 * Binds a list of scanned Wi-Fi entries to list rows that show each SSID and a signal icon. The
 * icon depends on two things: the signal band, and whether the entry's SSID equals the stored
 * connected SSID, which selects the highlighted variant. The constructor sets the list and the
 * SSID together, and refresh later replaces both and tells attached views to rebind. getView
 * reuses recycled rows through a ViewHolder kept in each row's tag. A ButtonInterface listener can
 * be stored through buttonSetOnclick.
 */
package com.galrafen.yun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.WifIChangeBean;

import java.util.List;

public class WifiModifyAdapter extends BaseAdapter {
    /**
     * Raw List of WifiScanListDTO entries; getView casts each item back to that type, so elements
     * of any other type fail when their row is bound.
     */
    public List wifiList;
    /**
     * SSID of the current connection; getView calls equals on it for each row, so it must be
     * non-null whenever rows are bound.
     */
    public String connectedSsid;
    public final LayoutInflater layoutInflater;
    private ButtonInterface buttonInterface;

    public WifiModifyAdapter(Context context, List<WifIChangeBean.WifiScanListDTO> wifi ,String connectedSsid) {
        this.layoutInflater = LayoutInflater.from(context);
        this.wifiList = wifi;
        this.connectedSsid=connectedSsid;
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface = buttonInterface;
    }


    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view never asks getView for a position.
        return wifiList==null?0:wifiList.size();
    }

    @Override
    public Object getItem(int i) {
        return wifiList==null?null:wifiList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply the position.
        return wifiList==null?0:i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflate and look up child views only for a brand-new row; a recycled row brings its
        // ViewHolder back through the tag.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_wifi_change, viewGroup, false);
            holder = new ViewHolder();
            holder.titleView = view.findViewById(R.id.item_wifichange_title);
            holder.selectIcon = view.findViewById(R.id.item_wifichange_selete);
            holder.signalIcon = view.findViewById(R.id.item_wifichange_signal);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (connectedSsid.equals(((WifIChangeBean.WifiScanListDTO)wifiList.get(position)).getSsid())){
        }

        // Hidden on every bind, so a recycled row never keeps a select icon that was shown for an
        // earlier position.
        holder.selectIcon.setVisibility(View.GONE);
        holder.titleView.setText(((WifIChangeBean.WifiScanListDTO)wifiList.get(position)).getSsid());

        // Bands are 1–29, 30–59 and 60–79, and all other values (0 or below, 80 and up) fall to
        // the last branch. Example: signal 45 on the connected SSID gives wifi_icon2s, and signal
        // 85 on another SSID gives wifi_icon.
        int signalStrength=((WifIChangeBean.WifiScanListDTO)wifiList.get(position)).getSignal() ;
       if (signalStrength>0 && signalStrength<30){
           if (connectedSsid.equals(((WifIChangeBean.WifiScanListDTO)wifiList.get(position)).getSsid())) {
               holder.signalIcon.setBackgroundResource(R.mipmap.wifi_icon1s);
           }else {
               holder.signalIcon.setBackgroundResource(R.mipmap.wifi_icon1);
           }
       }else if (signalStrength>=30 && signalStrength<60){
           if (connectedSsid.equals(((WifIChangeBean.WifiScanListDTO)wifiList.get(position)).getSsid())) {
               holder.signalIcon.setBackgroundResource(R.mipmap.wifi_icon2s);
           }else {
               holder.signalIcon.setBackgroundResource(R.mipmap.wifi_icon2);
           }
        }else if (signalStrength>=60 && signalStrength<80){
           if (connectedSsid.equals(((WifIChangeBean.WifiScanListDTO)wifiList.get(position)).getSsid())) {
               holder.signalIcon.setBackgroundResource(R.mipmap.wifi_icon3s);
           }else {
               holder.signalIcon.setBackgroundResource(R.mipmap.wifi_icon3);
           }
        }else {
           if (connectedSsid.equals(((WifIChangeBean.WifiScanListDTO)wifiList.get(position)).getSsid())) {
               holder.signalIcon.setBackgroundResource(R.mipmap.wifi_icons);
           }else {
               holder.signalIcon.setBackgroundResource(R.mipmap.wifi_icon);
           }
       }

        return view;
    }

    /**
     * Replaces the list and the connected SSID together, then notifies, so every visible row is
     * rebound against the new pair.
     */
    public void refresh(List<WifIChangeBean.WifiScanListDTO> wifiList ,String connectedSsid){
        this.wifiList=wifiList;
        this.connectedSsid=connectedSsid;
        this.notifyDataSetChanged();
    }

    public class ViewHolder {
        public ImageView signalIcon;
        public ImageView selectIcon;
        public TextView titleView;

        private ViewHolder() {}
    }

    /**
     * Callback contract that buttonSetOnclick stores on the adapter.
     */
    public interface ButtonInterface {
       void  onclick(int position, WifIChangeBean.WifiScanListDTO wifi,int name);
        void  selsectChange();
    }


}
