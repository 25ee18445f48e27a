/*
 * Shows a device's PTZ preset list, where the final entry is an add slot rather than a preset. A
 * tap on the add slot goes to ListViewAdapterClick unless 16 presets already exist. A tap on
 * another preset calls ListViewAdapterCallClick, or, while setFlag is on, toggles a single checked
 * preset. A long press turns setFlag on and checks the pressed preset. Check state lives on the
 * preset beans themselves, so a list passed to refresh brings its own check state.
 */
package com.galrafen.yun.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.PTZ2Bean;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.GlideUtils;
import com.galrafen.yun.util.ToastUtils;

import java.util.List;

public class PtzControlAdapter extends android.widget.BaseAdapter {

    public final LayoutInflater inflater;
    public final Activity activity;

    public Ptz2AdapterOnclick clickListener;

    /**
     * Holds PresetListDTO items with the add slot last. getView assumes it is non-null whenever
     * getCount is above zero.
     */
    public List presets = null;
    public final DeviceInfoBean device;
    /**
     * When true, select icons are shown and plain taps toggle checks instead of calling the
     * listener.
     */
    public boolean setFlag;

    public PtzControlAdapter(Activity con, List<PTZ2Bean.DataDTO.PresetListDTO> ptz, DeviceInfoBean device) {
        this.inflater = LayoutInflater.from(con);
        this.activity = con;
        this.presets = ptz;
        this.device = device;
    }

    /**
     * Stores the caller's list itself, so later changes to it show on the next redraw.
     */
    public void refresh(List<PTZ2Bean.DataDTO.PresetListDTO> ptz) {
        this.presets = ptz;
        notifyDataSetChanged();
    }

    public void setClickListener(Ptz2AdapterOnclick listener) {
        this.clickListener = listener;
    }

    public boolean isSetFlag() {
        return setFlag;
    }

    public void setSetFlag(boolean setFlag) {
        this.setFlag = setFlag;
    }

    @Override
    public int getCount() {
        return presets == null ? 0 : presets.size();
    }

    @Override
    public Object getItem(int position) {
        return presets == null ? null : presets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return presets == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up only for a newly inflated row; recycled rows reuse the holder
        // kept in the view's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_ptz2_, parent, false);
            holder = new ViewHolder();
            holder.thumb = (ImageView) convertView.findViewById(R.id.item_ptz2_iv);
            holder.selectIcon = (ImageView) convertView.findViewById(R.id.item_ptz2_iv_select);
            holder.titleText = (TextView) convertView.findViewById(R.id.item_ptz2_tv);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_ptz2_rel);
            holder.guardIcon = (ImageView) convertView.findViewById(R.id.guard_im);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ViewHolder finalHolder = holder;
        // A home position of 1 marks the guard preset, shown with the guard icon.
        if (presets.get(position) != null
                && ((PTZ2Bean.DataDTO.PresetListDTO) presets.get(position)).getHomePosition() == 1) {
            holder.guardIcon.setVisibility(View.VISIBLE);
        } else {
            holder.guardIcon.setVisibility(View.GONE);
        }
        if (setFlag) {
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }

        // The check image is set even when the icon is hidden, so it is correct as soon as select
        // mode turns on.
        if (((PTZ2Bean.DataDTO.PresetListDTO) presets.get(position)).isCheck()) {
            holder.selectIcon.setBackgroundResource(R.mipmap.check_select_true);
        } else {
            holder.selectIcon.setBackgroundResource(R.mipmap.check_select_false);
        }
        holder.titleText.setText(((PTZ2Bean.DataDTO.PresetListDTO) presets.get(position)).getTitle());
        // Listeners are attached again on every bind, so a recycled row acts on its current
        // position.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == getCount() - 1) {
                    // The count includes the add slot, so 17 entries means 16 presets and nothing
                    // more can be added.
                    if (presets.size() >= 17) {
                        ToastUtils.getToastUtils().showToast(activity, activity.getString(R.string.ptz_max_16));
                        return;
                    }
                    if (PtzControlAdapter.this.clickListener != null) {
                        clickListener.ListViewAdapterClick((PTZ2Bean.DataDTO.PresetListDTO) presets.get(position),
                                finalHolder.itemLayout, position);
                    }
                } else {
                    if (setFlag) {
                        // Checking is exclusive. Tapping the checked preset leaves none checked,
                        // and tapping another clears all checks before checking it.
                        if (((PTZ2Bean.DataDTO.PresetListDTO) presets.get(position)).isCheck()) {
                            ((PTZ2Bean.DataDTO.PresetListDTO) presets.get(position)).setCheck(false);
                        } else {
                            for (int i = 0; i < presets.size(); i++) {
                                ((PTZ2Bean.DataDTO.PresetListDTO) presets.get(i)).setCheck(false);
                            }
                            ((PTZ2Bean.DataDTO.PresetListDTO) presets.get(position)).setCheck(true);
                        }
                        notifyDataSetChanged();
                    } else {
                        if (clickListener != null)
                            clickListener.ListViewAdapterCallClick((PTZ2Bean.DataDTO.PresetListDTO) presets.get(position),
                                    finalHolder.itemLayout, position);
                    }
                }
                notifyDataSetChanged();
            }
        });
        // A long press enters select mode with only this preset checked. Returning true consumes
        // the long press, so the normal click does not run on release.
        holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickListener != null)
                    clickListener.ListViewAdapterLongClick((PTZ2Bean.DataDTO.PresetListDTO) presets.get(position),
                            finalHolder.itemLayout, position);
                for (int i = 0; i < presets.size(); i++) {
                    ((PTZ2Bean.DataDTO.PresetListDTO) presets.get(i)).setCheck(false);
                }
                ((PTZ2Bean.DataDTO.PresetListDTO) presets.get(position)).setCheck(true);
                setSetFlag(true);
                notifyDataSetChanged();
                return true;
            }
        });
        // Same exclusive toggle as a tap in select mode, without calling the listener.
        holder.selectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((PTZ2Bean.DataDTO.PresetListDTO) presets.get(position)).isCheck()) {
                    ((PTZ2Bean.DataDTO.PresetListDTO) presets.get(position)).setCheck(false);
                } else {
                    for (int i = 0; i < presets.size(); i++) {
                        ((PTZ2Bean.DataDTO.PresetListDTO) presets.get(i)).setCheck(false);
                    }
                    ((PTZ2Bean.DataDTO.PresetListDTO) presets.get(position)).setCheck(true);
                }
                notifyDataSetChanged();
            }
        });
        // Both branches send a request to the thumbnail view, so a recycled row never keeps an
        // older image. An empty path relies on the error image set in the options.
        String localCaptureURL = getLocalCaptureURL(((PTZ2Bean.DataDTO.PresetListDTO) presets.get(position)).getNo());
        if (!TextUtils.isEmpty(localCaptureURL)) {
            GlideUtils.loadImage(activity, localCaptureURL,
                    GlideUtils.optionsAddErrorImage(GlideUtils.createRequestOptionsNowCache(),
                            R.mipmap.defult_device_im), holder.thumb);
        } else {
            GlideUtils.loadImage(activity, "",
                    GlideUtils.optionsAddErrorImage(GlideUtils.createRequestOptionsNowCache(),
                            R.mipmap.defult_device_im), holder.thumb);
        }
        // The add slot overrides what was set above: it gets its own image, an invisible select
        // icon that still keeps its space, and no title.
        if (position == presets.size() - 1) {
            GlideUtils.loadImage(activity, "",
                    GlideUtils.optionsAddErrorImage(GlideUtils.createRequestOptionsNowCache(),
                            R.mipmap.cruise_defult), holder.thumb);
            holder.selectIcon.setVisibility(View.INVISIBLE);
            holder.titleText.setText("");

        }
        return convertView;
    }

    public class ViewHolder {
        public ImageView thumb, selectIcon, guardIcon;
        public TextView titleText;
        public RelativeLayout itemLayout;

    }

    /**
     * ListViewAdapterClick handles the add slot, ListViewAdapterCallClick handles presets outside
     * select mode, and ListViewAdapterLongClick handles a long press on any entry, including the
     * add slot.
     */
    public interface Ptz2AdapterOnclick {
        void ListViewAdapterClick(PTZ2Bean.DataDTO.PresetListDTO bean, View view, int position);

        void ListViewAdapterLongClick(PTZ2Bean.DataDTO.PresetListDTO bean, View view, int position);

        void ListViewAdapterCallClick(PTZ2Bean.DataDTO.PresetListDTO bean, View view, int position);

    }


    /**
     * The capture file name is built from the user id, device id and preset number. Any exception
     * while building it, such as missing user info, gives an empty string.
     */
    public String getLocalCaptureURL(int noo) {
        String localCaptureURL = "";
        try {
            localCaptureURL = FileNameUtils.creatScreenShotCruiseFileName(UserInfoController.getInstance().getUserInfoBean().getUserId(), device.getDeviceId(),
                    noo);
        } catch (Exception e) {
        }
        return localCaptureURL;
    }

}
