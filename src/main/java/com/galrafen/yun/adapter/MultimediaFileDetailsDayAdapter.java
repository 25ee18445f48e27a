/*
 * Shows one day's media files as fixed-size grid cells with an optional checkbox. One
 * ObservableField shared by every row shows or hides the checkboxes. While they show, tapping the
 * checkbox or the cell toggles the bean's flag and its entry in selectMap, redraws that cell and
 * calls selectChange. When they are hidden, a cell tap reports the position and the whole list
 * through onClick.
 */
package com.galrafen.yun.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.MediaFileNewBean;
import com.galrafen.yun.databinding.MediaFileListDetailedItemLayoutBinding;
import com.galrafen.yun.util.ScreenUtil;
import com.galrafen.yun.util.VideoTimeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultimediaFileDetailsDayAdapter extends BaseLoadAdapter<MediaFileNewBean, MultimediaFileDetailsDayAdapter.itemClick> {

    /**
     * One instance is bound into every row, so a single setShow call updates all visible cells at
     * once.
     */
    public final ObservableField<Boolean> showCheckBox = new ObservableField<>();
    /**
     * Keyed by file path, so two beans with the same path occupy one entry.
     */
    public Map<String, MediaFileNewBean> selectMap = new HashMap<>();

    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {
        MediaFileNewBean bean = list.get(position);

        MediaFileListDetailedItemLayoutBinding binding = (MediaFileListDetailedItemLayoutBinding) holder.getViewDataBingding();


        if (binding == null) {
            return;
        }

        if (bean == null) {
            return;
        }

        binding.setBean(bean);

        binding.setShow(showCheckBox);

        // Reads the duration from the local file for every item, whatever its type.
        String duration = VideoTimeUtil.getLocalVideoDurationStr(bean.getFilePath());
        binding.mediaFileItemLayoutDuration.setText(duration);

        binding.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles the flag and the map entry together, then redraws only this cell with
                // notifyItemChanged.
                boolean select = bean.isSelect();
                if(select){
                    selectMap.remove(bean.getFilePath());

                    bean.setSelect(false);
                }else{
                    bean.setSelect(true);
                    selectMap.put(bean.getFilePath(), bean);
                }

                MultimediaFileDetailsDayAdapter.this.notifyItemChanged(position);
                if (listener != null) {
                    listener.selectChange();
                }
            }
        });

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // While checkboxes show, a cell tap toggles the selection just like the checkbox;
                // otherwise it opens the item.
                if (showCheckBox.get()) {

                    if(bean.isSelect()){
                        selectMap.remove(bean.getFilePath());
                        bean.setSelect(false);
                    }else{

                        bean.setSelect(true);
                        selectMap.put(bean.getFilePath(), bean);
                    }

                    MultimediaFileDetailsDayAdapter.this.notifyItemChanged(position);
                    if (listener != null) {
                        listener.selectChange();
                    }
                } else {
                    if (listener != null) {
                        listener.onClick(position, list);
                    }
                }

            }
        });

    }

    @NonNull
    @Override
    public SmipleLoadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Sizes each cell once when its holder is created: two columns across the screen width
        // minus 40dp, with a 16:9 height. E.g. a 1080px screen at density 3 gives 1080 - 120 =
        // 960, so the width is 480 and the height is 480 / 16 * 9 = 270. Integer division
        // truncates at each step.
        SmipleLoadViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        MediaFileListDetailedItemLayoutBinding binding = (MediaFileListDetailedItemLayoutBinding) viewHolder.getViewDataBingding();

        ViewGroup.LayoutParams layoutParams = binding.rootView.getLayoutParams();
        int width = ScreenUtil.getSrceenWidth(AApplication.getInstance()) - ScreenUtil.dip2px(AApplication.getInstance(), 40.0F);
        layoutParams.width = width / 2;
        layoutParams.height = width / 2 / 16 * 9;

        binding.rootView.setLayoutParams(layoutParams);

        return viewHolder;
    }

    public void setShow(Boolean show) {
        showCheckBox.set(show);
        // ObservableField.set notifies only when the value changes, so notifyChange forces bound
        // rows to refresh even when the value is the same.
        showCheckBox.notifyChange();
    }


    public void clearSelectMap() {
        selectMap.clear();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.media_file_list_detailed_item_layout;
    }

    public Map<String, MediaFileNewBean> getSelectMap() {
        return selectMap;
    }

    /**
     * Empties the current map, which a caller may still hold from getSelectMap, before adopting
     * the given map as the selection store.
     */
    public void setSelectMap(Map<String, MediaFileNewBean> selectMap) {
        this.clearSelectMap();
        this.selectMap = selectMap;
    }


    public interface itemClick {
        void onClick(int position, List<MediaFileNewBean> list);

        void selectChange();
    }
}
