/*
 * Lists media files under date header rows in one list, with a normal mode and a multi-select
 * mode. Header and file rows are told apart by the bean's isTitle flag, which drives both the view
 * type and the layout. In multi-select mode a tap toggles the bean's select flag and its entry in
 * selectedMap, keyed by file path, then calls the listener's selsectChange. setType, setData and
 * the select-all methods reset or fill both the flags and the map, and callers read the result
 * through getSelectList and checkIsSelectAll.
 */
package com.galrafen.yun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.MediaFileBean;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.util.GlideUtils;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.VideoTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class MultimediaFileDetailsAllAdapter extends BaseAdapter<MediaFileBean, Object> {

    private long mLastClickTime;
    private long timeInterval = 300L;
    public int selectMode = 0;// 0 正常模式 1 多选模式
    public MediaFileAdapterLongClick longClickListener;

    /**
     * Keyed by file path, so two beans with the same path count as one selection.
     */
    public final HashMap<String, MediaFileBean> selectedMap = new HashMap<>();

    public MultimediaFileDetailsAllAdapter() {
    }

    @Override
    public final void bindItem(SmipleViewHolder holder, int position) {
        if (list == null) {
            return;
        }


        MediaFileBean bean = list.get(position);
        if (bean == null) {
            return;
        }
        // Header rows show a date label and the file count for that day.
        if (bean.isTitle()) {
            TextView tv = (TextView) holder.getView(R.id.media_file_title_layout_tv);
            // 判断是否是今日
            String key = "";
            // Compares the formatted year-month-day-week strings of now and of the file's creation
            // time; equal strings mean today, so the localized "today" label replaces the date.
            if (TimeUtils.msecToYearMonthDayWeek(Calendar.getInstance().getTime().getTime()).equals(TimeUtils.msecToYearMonthDayWeek(bean.getFileCreatTime()))) {
                key = SeeApplication.getResourcesContext().getResources().getString(R.string.str_today);
            } else {
                key = TimeUtils.msecToYearMonthDay(bean.getFileCreatTime());
            }


            // E.g. today with 12 files gives the today label, three spaces, the "amount to" label,
            // a space and "12".
            tv.setText(key + "   " + SeeApplication.getResourcesContext().getResources().getString(R.string.str_amount_to) + " " + bean.getFileCount());

        } else {


            ImageView im = (ImageView) holder.getView(R.id.media_file_item_layout_file_im);

            ImageView play = (ImageView) holder.getView(R.id.media_file_item_layout_play);
            TextView duration = (TextView) holder.getView(R.id.media_file_item_layout_duration);
            int fileType = bean.getFileType();

            // Type 0 is a picture and hides the play icon and duration. Any other value is treated
            // as video, and its duration is read from the local file on each bind.
            if (fileType == 0) {
                // 图片
                play.setVisibility(View.GONE);
                duration.setVisibility(View.GONE);

            } else {
                play.setVisibility(View.VISIBLE);
                duration.setVisibility(View.VISIBLE);

                String durationStr = VideoTimeUtil.getLocalVideoDurationStr(bean.getFilePath());

                duration.setText(durationStr);
            }
            // Loads the thumbnail center-cropped, falling back to the default device image on
            // error.
            RequestOptions options = GlideUtils.creatRequestOptionsDisallowHardwareConfig()
                    .centerCrop()
                    .error(R.mipmap.defult_device_im);

            GlideUtils.loadImage(im, bean.getFilePath(), options, im);

            // In normal mode only the checkbox is hidden; the click listener is attached only in
            // select mode.
            if (selectMode == 0) {
                holder.getView(R.id.media_file_item_layout_select).setVisibility(View.GONE);
            } else {
                ImageView select = (ImageView) holder.getView(R.id.media_file_item_layout_select);
                select.setVisibility(View.VISIBLE);
                select.setBackgroundResource(bean.isSelect() ? R.mipmap.check_select_true: R.mipmap.check_select_false_gray);

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Re-checked on click because a listener attached in select mode stays on
                        // the reused view after switching back to normal mode.
                        if (selectMode == 0) {
                            return;
                        }

                        // Toggles the bean's flag, its icon and its map entry together, so the map
                        // and the flags stay in step.
                        boolean isSelect = bean.isSelect();

                        if (isSelect) {
                            bean.setSelect(false);
                            select.setBackgroundResource( R.mipmap.check_select_false_gray);

                            selectedMap.remove(bean.getFilePath());

                        } else {
                            bean.setSelect(true);
                            select.setBackgroundResource(R.mipmap.check_select_true);
                            selectedMap.put(bean.getFilePath(), bean);
                        }

                        // Copied to a local before the null check, then notified so the caller can
                        // refresh counts or the select-all state.
                        MediaFileAdapterLongClick longClick = longClickListener;
                        if (longClick != null) {
                            longClick.selsectChange();
                        }
                    }
                });

            }


        }


    }

    @Override
    public void setData(List<MediaFileBean> data) {
        super.setData(data);
        selectedMap.clear();

        if(selectMode ==1) {
            MediaFileAdapterLongClick longClick = longClickListener;
            if (longClick != null) {
                longClick.selsectChange();
            }
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // View type 1 is a file row; any other type gets the header layout.
        if (viewType == 1) {
            return R.layout.media_file_item_layout;
        }
        return R.layout.media_file_title_layout;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always treated as a header, whatever its bean says.
        if (position == 0) {
            return 0;
        }

        MediaFileBean bean = list.get(position);
        if (bean.isTitle()) {
            return 0;
        }
        return 1;
    }

    public void setType(int type) {
        // Clears the selection before changing mode, then redraws every row so checkboxes and
        // click listeners follow the new mode.
        selectedMap.clear();
        clearSelect();
        selectMode = type;
        notifyDataSetChanged();
    }

    public void clearSelect(){
        if(list!=null){
            for (MediaFileBean bean :list) {
                bean.setSelect(false);
            }
        }
    }

    /**
     * Counts file rows, skipping headers; used as the target for "all selected".
     */
    public int noTitleSize(){
        int size = 0;
        if(list!=null){
            for (MediaFileBean bean :list) {
                if(!bean.isTitle()){
                    size++;
                }
            }
        }
        return size;
    }
    /**
     * Marks every file row and fills the map with it, then redraws all rows; headers are never
     * selected.
     */
    public void setSelectAll(){
        selectedMap.clear();
        // 选择全部 设置全部选择标志
        if(list!=null){
            for (MediaFileBean bean :list) {
                if(!bean.isTitle()){
                    bean.setSelect(true);
                    selectedMap.put(bean.getFilePath(),bean);
                }
            }
        }
        notifyDataSetChanged();

    }
    /**
     * Clears the map and file-row flags, then redraws.
     */
    public void setSelectAllNo(){
        selectedMap.clear();
        // 取消全部 清除全部选择标志
        if(list!=null){
            for (MediaFileBean bean :list) {
                if(!bean.isTitle()){
                    bean.setSelect(false);
                }
            }
        }
        notifyDataSetChanged();

    }
    public void setClick(MediaFileAdapterLongClick longClick){
        longClickListener = longClick;
    }
    public interface MediaFileAdapterLongClick{
     void adapterLongClick();
     void selsectChange();
     void adapeterClick(MediaFileBean bean,int position);
    }

    /**
     * Copies the selected file paths into a new list in HashMap iteration order, which follows no
     * list position.
     */
    public List<String> getSelectList(){
        List<String> l= new ArrayList<>();

        Set<String> set = selectedMap.keySet();


        l.addAll(set);
        return l;
    }



    /**
     * True only when the map holds as many paths as there are file rows and the list is non-empty.
     * E.g. [header, a, b] with a and b selected gives 2 == 2, so true. A list holding only headers
     * gives 0 == 0, also true.
     */
    public boolean checkIsSelectAll(){
        int size =0;
        if(selectedMap!=null && list!=null){
            size = noTitleSize();

            if( selectedMap.size() == size && list.size()!=0){
                return true;
            }
        }

        return false;
    }
}
