/*
 * ListView adapter that shows one row per preset in presetList and lets the user build a
 * trajectory from them. A preset counts as selected when trajectoryMap holds an entry under its
 * number. Tapping a row adds or removes that entry and updates sequence, which records the order
 * of selection. That order sets the number shown on each selected row and the order
 * getTrajectoryBean returns. The map reference passed in is kept, so every change made here also
 * shows in the caller's map. The listener is told of each toggle and of taps on the time field,
 * and updata writes back a new dwell time.
 */
package com.galrafen.yun.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.PTZ2Bean;
import com.galrafen.yun.bean.TrajectoryBean;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.GlideUtils;
import com.galrafen.yun.util.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class TrajectoryAdapter extends android.widget.BaseAdapter {
    public final LayoutInflater inflater;
    public final List<PTZ2Bean.DataDTO.PresetListDTO> presetList;
    /**
     * Selected presets keyed by preset number; a preset absent from this map is shown as
     * unselected.
     */
    public final LinkedHashMap<Integer, TrajectoryBean.ListDTO> trajectoryMap;
    /**
     * Preset numbers in selection order; a preset's zero-based position here plus one is the
     * number shown on its row.
     */
    public final ArrayList<Integer> sequence = new ArrayList<>();
    public final DeviceInfoBean deviceInfo;
    public TrajectoryAdapterOnclick listener;
    public final Activity activity;

    public boolean setFlag;

    public TrajectoryAdapter(Activity activity, List<PTZ2Bean.DataDTO.PresetListDTO> presetList, LinkedHashMap<Integer, TrajectoryBean.ListDTO> trajectoryMap, DeviceInfoBean deviceInfoBean) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.trajectoryMap = trajectoryMap;
        this.presetList = presetList;
        this.deviceInfo = deviceInfoBean;
        sequence.clear();
        // Seeds the selection order from the presets that are already in the map, so rows selected
        // earlier are numbered from the start.
        initSequenceList();
    }


    @Override
    public int getCount() {
        // A null preset list gives an empty ListView rather than an exception.
        return presetList == null ? 0 : presetList.size();
    }

    @Override
    public Object getItem(int i) {
        return presetList == null ? null : presetList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return presetList == null ? 0 : i;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.trajectory_item_layout, viewGroup, false);
            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.title);
            holder.time = convertView.findViewById(R.id.time);
            holder.sn = convertView.findViewById(R.id.sn);
            holder.select = convertView.findViewById(R.id.select);
            holder.image = convertView.findViewById(R.id.im);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PTZ2Bean.DataDTO.PresetListDTO bean = presetList.get(position);
        if (bean != null) {
            holder.title.setText(bean.getTitle());
            String screenshots = getLocalCaptureURL(bean.getNo());
            Integer no = bean.getNo();
            // Selection state is read from the map on every bind, so a recycled row always
            // reflects the current selection.
            TrajectoryBean.ListDTO b = trajectoryMap.get(no);
            if (b == null) {
                holder.sn.setVisibility(View.GONE);
                // Unselected rows show 60, the same dwell that a newly selected preset is given on
                // click.
                holder.time.setText("60");
                holder.select.setBackgroundResource(R.mipmap.not_selected_white);
            } else {
                int index = getIndex(b);
                holder.sn.setVisibility(View.VISIBLE);
                // For example, with sequence [4, 2, 9], preset 9 is at index 2 and its row shows
                // "3".
                holder.sn.setText(index + 1 + "");
                holder.select.setBackgroundResource(R.drawable.oval_base_blue);
                holder.time.setText(b.getDwell() + "");
            }
            if (!TextUtils.isEmpty(screenshots)) {
                GlideUtils.loadImage(activity, screenshots, GlideUtils.optionsAddErrorImage(GlideUtils.createRequestOptionsNowCache(), R.mipmap.defult_device_im), holder.image);
            } else {
                // When no screenshot path could be built, an empty string is loaded with the same
                // options; those options carry the default device image as the error image.
                GlideUtils.loadImage(activity, "", GlideUtils.optionsAddErrorImage(GlideUtils.createRequestOptionsNowCache(), R.mipmap.defult_device_im), holder.image);
            }
            // The click handler is set again on each bind so that it captures this row's bean and
            // not one left from a recycled view.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TrajectoryBean.ListDTO b = trajectoryMap.get(bean.getNo());
                    if (b == null) {
                        // A new entry gets the default dwell of 60 and goes to the end of
                        // sequence, so it takes the next number.
                        b = new TrajectoryBean.ListDTO(bean.getNo(), 60);
                        trajectoryMap.put(bean.getNo(), b);
                        sequence.add(bean.getNo());
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.ListViewAdapterClick(b, true);
                        }
                    } else {
                        trajectoryMap.remove(bean.getNo());
                        // Removes the preset from the order so the remaining rows renumber; for
                        // example, [3, 7, 9] without 7 becomes [3, 9], and preset 9 then shows 2.
                        for (int i = 0; i < sequence.size(); i++) {
                            if (sequence.get(i) == bean.getNo()) {
                                sequence.remove(i);
                            }
                        }
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.ListViewAdapterClick(b, false);
                        }
                    }
                }
            });

            // A tap on the time field reaches the listener only for a selected preset; for an
            // unselected one a toast asks the user to select it first, and with no listener
            // nothing happens.
            holder.time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        TrajectoryBean.ListDTO b = trajectoryMap.get(bean.getNo());
                        if (b != null) {
                            if (listener != null) {
                                listener.timeClick(b);
                            }
                        } else {
                            ToastUtils.getToastUtils().showToast(SeeApplication.getMyApplication(), SeeApplication.getResourcesContext().getString(R.string.please_select_changes_first));
                        }
                    }
                }
            });

        }
        return convertView;
    }


    /**
     * Linear search of sequence for the entry's preset number; when the number is not found it
     * returns 0, so the row shows 1.
     */
    private int getIndex(TrajectoryBean.ListDTO listDTO) {
        int index = 0;
        for (int i = 0; i < sequence.size(); i++) {
            if (sequence.get(i) == listDTO.getPresetNo()) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Builds the trajectory in selection order and skips any number in sequence that no longer has
     * a map entry.
     */
    public List<TrajectoryBean.ListDTO> getTrajectoryBean() {
        ArrayList<TrajectoryBean.ListDTO> list = new ArrayList<>();
        for (Integer no : sequence) {
            TrajectoryBean.ListDTO b = trajectoryMap.get(no);
            if (b != null) {
                list.add(b);
            }
        }
        return list;
    }

    /**
     * Builds the local cruise screenshot file name for the current user, this device and the given preset number.
     */
    public String getLocalCaptureURL(int channelNo) {
        String filePath = "";
        try {
            // Any exception thrown while building the name is swallowed and an empty string is
            // returned, which getView treats as having no screenshot.
            filePath = FileNameUtils.creatScreenShotCruiseFileName(UserInfoController.getInstance().getUserInfoBean().getUserId(), deviceInfo.getDeviceId(), channelNo);
        } catch (Exception e) {
        }
        return filePath;
    }

    public class ViewHolder {
        public TextView sn;
        public TextView time;
        public TextView title;
        public ImageView select;
        public ImageView image;

        private ViewHolder() {
        }
    }

    public boolean isSetFlag() {
        return setFlag;
    }

    public void setSetFlag(boolean setFlag) {
        this.setFlag = setFlag;
    }

    /**
     * Map keys are copied in the map's iteration order, which for a LinkedHashMap is normally
     * insertion order.
     */
    private void initSequenceList() {
        if (trajectoryMap != null && trajectoryMap.size() > 0) {
            sequence.addAll(trajectoryMap.keySet());
        }
    }

    public void setClickListener(TrajectoryAdapterOnclick listener) {
        this.listener = listener;
    }

    public interface TrajectoryAdapterOnclick {

        void timeClick(TrajectoryBean.ListDTO trajectoryBean);

        /**
         * add is true when the preset was selected, false when it was deselected
         */
        void ListViewAdapterClick(TrajectoryBean.ListDTO data, boolean add);
    }

    /**
     * Sets the dwell only if the preset is selected; an unknown number changes nothing, but the
     * list is still refreshed.
     */
    public void updata(int no, int time) {
        TrajectoryBean.ListDTO b = trajectoryMap.get(no);
        if (b != null) {
            b.setDwell(time);
        }
        notifyDataSetChanged();
    }
}
