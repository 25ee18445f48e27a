/*
 * Binds a list of disk records into list-view rows, showing each disk's number, capacity, free
 * space, status and used percentage, with units and numbering chosen by the mode field. getView
 * inflates a row once and caches its child views in a ViewHolder kept as the row's tag. On every
 * bind it rewrites all text and visibility from the record at that position, so recycled rows
 * carry nothing over. Seven row sections forward taps to one ButtonInterface registered through
 * buttonSetOnclick, passing the row position and a section number from 1 to 7, and setDiskType
 * turns disk-type codes into text.
 */
package com.galrafen.yun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DiskParam;
import com.galrafen.yun.other.SeeApplication;

import java.text.DecimalFormat;
import java.util.List;

public class DiskInfomationAdapter extends BaseAdapter {

    public LayoutInflater inflater = null;
    /**
     * Raw list read by every getter; getView casts each element to
     * DiskParam.DataBean.HDInfoListBean, so anything assigned here must hold only that type. A
     * null list gives a count of zero, so no rows are drawn.
     */
    public List dataList = null;
    /**
     * Null until buttonSetOnclick is called; row listeners read it at click time, so a receiver
     * set after rows are drawn still gets their taps, and taps before that are dropped.
     */
    private ButtonInterface buttonInterface;
    /**
     * Read on every getView call, not only at construction, so changing it affects rows as they
     * are next bound. Only 0 selects the GB branch; any other value takes the MB branch.
     */
    public int mode = 1;//硬盘查看模式 0 为普通模式 1为高级模式

    /**
     * The given list is stored by reference, not copied, so later changes to that list are seen by
     * the adapter.
     */
    public DiskInfomationAdapter(Context context, List<DiskParam.DataBean.HDInfoListBean> list, int mode) {
        inflater = LayoutInflater.from(context);
        dataList = list;
        this.mode = mode;
    }

    /**
     * 按钮点击事件对外的接口
     */
    public interface ButtonInterface {
        /**
         * 接口中的点击每一项的实现方法，参数自己定义
         *
         * @param view     点击的item的视图
         * @param position 点击的是第几
         * @param id       点击的是item上的哪一个按钮
         */
        void onclick(View view, int position, int id);
    }

    /**
     * Registers the single receiver for row-section taps; a later call replaces the earlier one,
     * and passing null turns the taps off.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // With a non-null list, an out-of-range position throws, as List.get does.
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids are not stable when the list changes.
        return dataList == null ? 0 : position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means no recycled row is available; the row is inflated with
        // attachToRoot false so the list view adds it itself, and its child views are looked up
        // once and kept in the holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_device_hd_info2, parent, false);
            holder = new ViewHolder();
            holder.hdNoText = (TextView) convertView.findViewById(R.id.item_hd_tv1);
            holder.capacityText = (TextView) convertView.findViewById(R.id.item_hd_tv2);
            holder.freeSpaceText = (TextView) convertView.findViewById(R.id.item_hd_tv3);
            holder.stateText = (TextView) convertView.findViewById(R.id.item_hd_tv4);
            holder.usageText = (TextView) convertView.findViewById(R.id.item_hd_tv8);
            holder.diskTypeText = (TextView) convertView.findViewById(R.id.item_hd_tv9);
            holder.idLabel = (TextView) convertView.findViewById(R.id.item_hd_tvt1);
            holder.capacityLabel = (TextView) convertView.findViewById(R.id.item_hd_tvt2);
            holder.freeSpaceLabel = (TextView) convertView.findViewById(R.id.item_hd_tvt3);
            holder.stateLabel = (TextView) convertView.findViewById(R.id.item_hd_tvt4);
            holder.recordStateLabel = (TextView) convertView.findViewById(R.id.item_hd_tvt5);
            holder.alarmStateLabel = (TextView) convertView.findViewById(R.id.item_hd_tvt6);
            holder.formatLabel = (TextView) convertView.findViewById(R.id.item_hd_tvt7);
            holder.writeRateLabel = (TextView) convertView.findViewById(R.id.item_hd_tvt8);
            holder.itemLayout1 = (LinearLayout) convertView.findViewById(R.id.item_hd_ly1);
            holder.itemLayout2 = (LinearLayout) convertView.findViewById(R.id.item_hd_ly2);
            holder.itemLayout3 = (LinearLayout) convertView.findViewById(R.id.item_hd_ly3);
            holder.itemLayout4 = (LinearLayout) convertView.findViewById(R.id.item_hd_ly4);
            holder.itemLayout5 = (LinearLayout) convertView.findViewById(R.id.item_hd_ly5);
            holder.itemLayout6 = (LinearLayout) convertView.findViewById(R.id.item_hd_ly6);
            holder.itemLayout7 = (LinearLayout) convertView.findViewById(R.id.item_hd_ly7);
            holder.diskTypeLayout = (LinearLayout) convertView.findViewById(R.id.item_hd_ly9);
            TextView tv5 = (TextView) convertView.findViewById(R.id.item_hd_tv5);
            TextView tv6 = (TextView) convertView.findViewById(R.id.item_hd_tv6);
            LinearLayout layout8 = (LinearLayout) convertView.findViewById(R.id.item_hd_ly8);
            // Keeping the holder as the tag lets later binds of this recycled view skip the
            // findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This number is overwritten in both mode branches below.
        holder.hdNoText.setText(((DiskParam.DataBean.HDInfoListBean) dataList.get(position)).getHDNo() + "");
        // Static captions are rewritten on every bind through AliyunRequestHelper.setText with a
        // string resource id.
        AliyunRequestHelper.setText(R.string.disk_id_describe,holder.idLabel);
        AliyunRequestHelper.setText(R.string.disk_state_describe,holder.stateLabel);
        AliyunRequestHelper.setText(R.string.disk_record_state_describe,holder.recordStateLabel);
        AliyunRequestHelper.setText(R.string.disk_alarm_state_describe,holder.alarmStateLabel);
        AliyunRequestHelper.setText(R.string.string_dev_disk_format,holder.formatLabel);
        AliyunRequestHelper.setText(R.string.write_rate,holder.writeRateLabel);
        // Default status text, set before the branch so a recycled row never keeps the previous
        // disk's status; in mode 0 any status other than 6 or 0 keeps this text.
        AliyunRequestHelper.setText(R.string.share_choose27,holder.stateText);
        if (mode == 0) {//如果是普通模式那么单位就是GB
            // Visibility is set in both branches because a recycled view keeps whatever visibility
            // it had last.
            holder.diskTypeLayout.setVisibility(View.VISIBLE);//硬盘类型
            // Evaluated left to right, so the number is incremented before it becomes text: a disk
            // numbered 0 shows as 1.
            holder.hdNoText.setText(((DiskParam.DataBean.HDInfoListBean) dataList.get(position)).getHDNo()+1 + "");//普通模式硬盘序列号从1开始
            holder.capacityLabel.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.disk_storage_size_describe)+"(GB)");
            holder.freeSpaceLabel.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.disk_free_size_describe)+"(GB)");
            // The raw value is divided by 1024 to match the GB caption, while the other branch
            // shows it unchanged under an MB caption.
            holder.capacityText.setText(((DiskParam.DataBean.HDInfoListBean) dataList.get(position)).getCapacity() / 1024 + "");
            holder.freeSpaceText.setText(((DiskParam.DataBean.HDInfoListBean) dataList.get(position)).getFreeSpace() / 1024 + "");
            if (((DiskParam.DataBean.HDInfoListBean) dataList.get(position)).getDiskStauts() == 6) {
                AliyunRequestHelper.setText(R.string.disk_state_normal,holder.stateText);
            } else if (((DiskParam.DataBean.HDInfoListBean) dataList.get(position)).getDiskStauts() == 0) {
                AliyunRequestHelper.setText(R.string.disk_state_unknown,holder.stateText);
            }
            // Zero capacity shows "0%" instead of dividing by zero.
            if (((DiskParam.DataBean.HDInfoListBean) dataList.get(position)).getCapacity() != 0) {
                // The used amount times 100 is cast to float before dividing, keeping the
                // fraction: capacity 3 and free space 2 give 100 / 3 = 33.333..., shown as
                // "33.33%"; capacity 2000 and free space 500 give 75, shown as "75.00%".
                float val = (float) ((((DiskParam.DataBean.HDInfoListBean) dataList.get(position)).getCapacity() - ((DiskParam.DataBean.HDInfoListBean) dataList.get(position)).getFreeSpace()) * 100) / ((DiskParam.DataBean.HDInfoListBean) dataList.get(position)).getCapacity();
                DecimalFormat df = new DecimalFormat("0.00");
                String fs = df.format(val);
                holder.usageText.setText(fs + "%");
            } else {
                holder.usageText.setText("0" + "%");
            }
            // Only mode 0 fills the type text; the other branch hides the type row instead.
            setDiskType(holder.diskTypeText, ((DiskParam.DataBean.HDInfoListBean) dataList.get(position)).getDiskType());//设置硬盘类型
        } else {
            holder.diskTypeLayout.setVisibility(View.GONE);//硬盘类型
            // The number is shown as reported, with no offset.
            holder.hdNoText.setText(((DiskParam.DataBean.HDInfoListBean) dataList.get(position)).getHDNo() + "");
            holder.capacityLabel.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.disk_storage_size_describe)+"(MB)");
            holder.freeSpaceLabel.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.disk_free_size_describe)+"(MB)");
            holder.capacityText.setText(((DiskParam.DataBean.HDInfoListBean) dataList.get(position)).getCapacity() + "");
            holder.freeSpaceText.setText(((DiskParam.DataBean.HDInfoListBean) dataList.get(position)).getFreeSpace() + "");
            // The mapping differs from mode 0 here: status 0 shows the normal text and every
            // nonzero status shows the default text.
            if (((DiskParam.DataBean.HDInfoListBean) dataList.get(position)).getDiskStauts() != 0) {
                AliyunRequestHelper.setText(R.string.share_choose27,holder.stateText);
            } else {
                AliyunRequestHelper.setText(R.string.disk_state_normal,holder.stateText);
            }
            if (((DiskParam.DataBean.HDInfoListBean) dataList.get(position)).getCapacity() != 0) {
                float val = (float) ((((DiskParam.DataBean.HDInfoListBean) dataList.get(position)).getCapacity() - ((DiskParam.DataBean.HDInfoListBean) dataList.get(position)).getFreeSpace()) * 100) / ((DiskParam.DataBean.HDInfoListBean) dataList.get(position)).getCapacity();
                DecimalFormat df = new DecimalFormat("0.00");
                String fs = df.format(val);
                holder.usageText.setText(fs + "%");
            } else {
                holder.usageText.setText("0" + "%");
            }
        }
        // Listeners are attached on every bind, not only when inflating, because a recycled view
        // must report its new position; each anonymous listener captures the final position
        // parameter. Section numbers 1 to 7 follow itemLayout1 to itemLayout7.
        holder.itemLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onclick(v, position, 1);
                }
            }
        });
        holder.itemLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onclick(v, position, 2);
                }
            }
        });
        holder.itemLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onclick(v, position, 3);
                }
            }
        });
        holder.itemLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onclick(v, position, 4);
                }
            }
        });
        holder.itemLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onclick(v, position, 5);
                }
            }
        });
        holder.itemLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onclick(v, position, 6);
                }
            }
        });
        holder.itemLayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onclick(v, position, 7);
                }
            }
        });
        return convertView;
    }

    /**
     * 设置硬盘类型
     */
    private void setDiskType(TextView tv, int type) {
        // A null view is ignored. Codes 1 to 4 select the ordinary, eSATA, NAS and RAID strings;
        // any other code, including 0 or a negative value, falls to the unknown-state string.
        if (tv != null) {
            switch (type) {
                case 1:
                    tv.setText(SeeApplication.getResourcesContext().getString(R.string.ordinary_disk));
                    break;
                case 2:
                    tv.setText(SeeApplication.getResourcesContext().getString(R.string.esata_disk));
                    break;
                case 3:
                    tv.setText(SeeApplication.getResourcesContext().getString(R.string.nas_disk));
                    break;
                case 4:
                    tv.setText(SeeApplication.getResourcesContext().getString(R.string.raid_disk));
                    break;
                default:
                    tv.setText(SeeApplication.getResourcesContext().getString(R.string.disk_state_unknown));
                    break;
            }
        }
    }

    /**
     * One instance per inflated row, reached through the row's tag, so rebinding only sets values
     * and never searches the view tree again.
     */
    private class ViewHolder {
        TextView hdNoText;
        TextView capacityText;
        TextView freeSpaceText;
        TextView stateText;
        TextView usageText;
        TextView diskTypeText;
        TextView idLabel;
        TextView capacityLabel;
        TextView freeSpaceLabel;
        TextView stateLabel;
        TextView recordStateLabel;
        TextView alarmStateLabel;
        TextView formatLabel;
        TextView writeRateLabel;
        LinearLayout itemLayout1;
        LinearLayout itemLayout2;
        LinearLayout itemLayout3;
        LinearLayout itemLayout4;
        LinearLayout itemLayout5;
        LinearLayout itemLayout6;
        LinearLayout itemLayout7;
        LinearLayout diskTypeLayout;
    }
}
