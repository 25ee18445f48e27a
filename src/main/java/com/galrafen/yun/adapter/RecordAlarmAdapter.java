/*
 * Lists recorded time parts and highlights the one that contains the selected time, nowTime.
 * setNowTime redraws the list and asks the Click listener to scroll to the matching row. A tap
 * reports the part through onItemClick and moves nowTime to that part's start. Where two parts
 * touch, a time equal to the later part's start belongs to the later part, both for the highlight
 * and for the scroll index.
 */
package com.galrafen.yun.adapter;

import android.view.View;

import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.RecordAlarmItemLayoutBinding;
import com.galrafen.yun.view.timebar.TimeRuleView2;

import java.util.List;

public class RecordAlarmAdapter extends BaseLoadAdapter<TimeRuleView2.TimePart, RecordAlarmAdapter.Click> {


    /**
     * One field object is bound into every row, so changing its value updates all rows at once.
     */
    private ObservableField<String> type = new ObservableField<>("");
    private ObservableField<Integer> showType = new ObservableField<>(99);
    /**
     * -1 means no time is selected and no row is highlighted.
     */
    private int nowTime = -1;
    /**
     * Index of the last row scrolled to, so repeated setNowTime calls inside the same part do not
     * scroll again.
     */
    public int lastScrolledIndex = -1;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.record_alarm_item_layout;
    }

    @Override
    public final void bindItem(SmipleLoadViewHolder holder, int position) {
        TimeRuleView2.TimePart bean = list.get(position);
        if (bean != null) {
            RecordAlarmItemLayoutBinding layoutBinding = (RecordAlarmItemLayoutBinding) holder.getViewDataBingding();
            layoutBinding.setBean(bean);
            layoutBinding.setType(type);
            if (showType != null)
                layoutBinding.setShowType(showType);
            TimeRuleView2.TimePart nextBean = null;
            if (position < list.size() - 1) {
                nextBean = list.get(position + 1);
            }
            ObservableField<Boolean> select = new ObservableField<>();
            // Example: parts [100,200] and [200,300] with nowTime 200. The first part contains
            // 200, but the next part starts at 200, so only the second row is highlighted.
            if (nowTime != -1 && nowTime >= bean.startTime && nowTime <= bean.endTime) {
                if (nextBean != null) {
                    if (nextBean.startTime == nowTime) {
                        select = new ObservableField<>(false);
                    } else {
                        select = new ObservableField<>(true);
                    }
                } else {
                    select = new ObservableField<>(true);
                }
            } else {
                select = new ObservableField<>(false);
            }
            layoutBinding.setSelect(select);

            layoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // lastClickTime is shared by all rows, so the 800 ms gap applies across
                        // the whole list. A tap redraws the list but does not call
                        // scrollToPostion.
                        long nowTime = System.currentTimeMillis();
                        if (nowTime - lastClickTime > clickIntervalMs) {
                            lastClickTime = nowTime;
                            listener.onItemClick(bean);
                            RecordAlarmAdapter.this.nowTime = bean.startTime;
                            notifyDataSetChanged();
                        }
                    }

                }
            });
        }

        int startTime = bean != null ? bean.startTime : -1;
    }


    @Override
    public void setData(List<TimeRuleView2.TimePart> list) {
        super.setData(list);
        // A new list may put a part at a different index, so the next setNowTime must be able to
        // scroll even to an equal index.
        lastScrolledIndex = -1;
    }

    public long lastClickTime = 0;
    public final int clickIntervalMs = 800;

    public int getNowTime() {
        return nowTime;
    }

    public void setShowType(Integer showType) {
        this.showType.set(showType);
        this.showType.notifyChange();
    }

    public void setNowTime(int startTime) {
        this.nowTime = startTime;
        notifyDataSetChanged();
        System.currentTimeMillis();

        // 统一获取滚动位置
        int targetIndex = getIndexForTime(startTime);
        System.currentTimeMillis();
        // Scrolls only when a part matches and it differs from the last row scrolled to.
        if (targetIndex != -1 && targetIndex != lastScrolledIndex) {
            lastScrolledIndex = targetIndex;
            if(listener!=null)listener.scrollToPostion(targetIndex);
        }
    }

    /**
     * 统一的索引获取方法
     */
    private int getIndexForTime(int startTime) {
        // Returns -1 when there is no list, no selected time, or the time falls outside every
        // part.
        if (list == null || startTime == -1) return -1;

        for (int i = 0; i < list.size(); i++) {
            TimeRuleView2.TimePart bean = list.get(i);
            TimeRuleView2.TimePart nextBean = null;

            // 检查同时段有多个录像的情况
            if (i < list.size() - 1) {
                nextBean = list.get(i + 1);
            }

            if (startTime >= bean.startTime && startTime <= bean.endTime) {
                // 处理同时段多个录像
                if (nextBean != null && nextBean.startTime == startTime) {
                    // 下一项正好从该时间开始，选择下一项
                    return i + 1;
                }
                return i;
            }
        }
        return -1;
    }


    public interface Click {
        boolean onItemClick(TimeRuleView2.TimePart bean);

        void scrollToPostion(int index);
    }

    /**
     * Replaces the field object, so rows bound earlier keep the old one until they are bound
     * again.
     */
    public void setType(ObservableField<String> type) {
        this.type = type;
        this.type.notifyChange();
    }
}
