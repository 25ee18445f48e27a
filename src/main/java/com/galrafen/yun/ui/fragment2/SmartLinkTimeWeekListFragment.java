/*
 * Keeps its own copies of the day flags and periods, pads the flags to one per day name, and lists
 * the days in a RecyclerView followed by one extra row that opens the period editor. Day taps and
 * the all-time control both edit weekList, then showAllWeek recomputes the observable week that
 * the layout binds. The period editor is handed recordPlanTimeList itself and, on its save, clears
 * and refills that same list, so a later save here sends the edited periods. Back goes to that
 * editor first, then closes it.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.LinkBaseConfigBean;
import com.galrafen.yun.bean.RecordPlanTime;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.SmartLinkTimeWeekListLayoutBinding;
import com.galrafen.yun.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom arming plan of an alarm linkage: the days of the week it applies to (one 0/1 flag a day, Monday first, as
 * R.array.week_array) and its periods (SmartLinkTimeTimeListFragment, last row). "All time" ticks every day. Save
 * hands the plan back to "SmartLinkConfigFragment" as 20741 with a LinkBaseConfigBean.
 */
public class SmartLinkTimeWeekListFragment extends BaseFragment<SmartLinkTimeWeekListLayoutBinding> implements TitleViewForStandard.TitleClick {
    public static final String TAG = "SmartLinkTimeWeekListFragment";
    private final List<Integer> weekList = new ArrayList<>();
    private List<RecordPlanTime> recordPlanTimeList = new ArrayList<>();
    private final ObservableField<Boolean> week = new ObservableField<>(false);
    private String[] days;

    /**
     * Both inputs are copied, so edits here never reach the caller's lists; a null input gives an
     * empty list.
     */
    public void setData(List<Integer> previewTimeWeek, List<RecordPlanTime> mRecordPlanTimeList) {
        weekList.clear();
        if (previewTimeWeek != null) {
            weekList.addAll(previewTimeWeek);
        }
        recordPlanTimeList = mRecordPlanTimeList == null ? new ArrayList<>() : new ArrayList<>(mRecordPlanTimeList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.smart_link_time_week_list_layout;
    }

    @Override
    public void init() {
        // Missing flags are filled with 0 (unticked) so each day row has a flag to read; e.g. an
        // empty input gives one 0 per day name.
        days = AliyunRequestHelper.getStringArray(R.array.week_array);
        while (weekList.size() < days.length) {
            weekList.add(0);
        }
        getViewDataBinding().title.setInit(AliyunRequestHelper.getString(R.string.custom_arming), mActivity.getResources().getString(R.string.light_bord_save), this);
        getViewDataBinding().setWeek(week);
        showAllWeek();
        getViewDataBinding().selectAllTime.setOnClickListener(this);
        getViewDataBinding().rv.setLayoutManager(new LinearLayoutManager(mActivity));
        getViewDataBinding().rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each row is a platform checked text view; the day rows come first and the period
                // row sits at position days.length.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                CheckedTextView view = (CheckedTextView) holder.itemView;
                if (position < days.length) {
                    view.setText(days[position]);
                    view.setChecked(weekList.get(position) == 1);
                } else {
                    view.setText(AliyunRequestHelper.getString(R.string.set_guard_time));
                    view.setChecked(false);
                }
                // The position is read again at tap time, because the holder may have been rebound
                // since this listener was set.
                view.setOnClickListener(v -> {
                    int index = holder.getAdapterPosition();
                    if (index < days.length) {
                        // A 1 becomes 0 and any other value becomes 1; the all-time state is then
                        // recomputed and only this row is redrawn.
                        weekList.set(index, weekList.get(index) == 1 ? 0 : 1);
                        showAllWeek();
                        notifyItemChanged(index);
                    } else {
                        // The editor gets this fragment's list itself, not a copy, so its save
                        // lands here directly.
                        SmartLinkTimeTimeListFragment timeList = new SmartLinkTimeTimeListFragment();
                        timeList.setData(recordPlanTimeList);
                        addNoAnimFragment(timeList, R.id.fl, SmartLinkTimeTimeListFragment.TAG);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // One row per day name plus the period row.
                return days.length + 1;
            }
        });
    }

    private void showAllWeek() {
        // All-time is on only when no flag is 0.
        week.set(!weekList.contains(0));
        week.notifyChange();
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        } else if (v.getId() == R.id.select_all_time) {
            // If every day is ticked this clears them all, otherwise it ticks them all; e.g. with
            // one day unticked, week is false, value is 1 and every flag becomes 1.
            int value = week.get() ? 0 : 1;
            for (int i = 0; i < weekList.size(); i++) {
                weekList.set(i, value);
            }
            showAllWeek();
            // The whole list is redrawn, since every flag may have changed.
            getViewDataBinding().rv.getAdapter().notifyDataSetChanged();
        } else if (v.getId() == R.id.tv_right) {
            LinkBaseConfigBean bean = new LinkBaseConfigBean();
            // Copies keep later edits on this screen out of the bean already sent.
            bean.setWeekList(new ArrayList<>(weekList));
            bean.setmRecordSchedMap(new ArrayList<>(recordPlanTimeList));
            LiveDataBusController.getInstance().sendBusMessage(SmartLinkConfigFragment.TAG, Message.obtain(null, 20741, bean));
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        // The open child is asked first, so a picker inside the period editor closes before the
        // editor does; only when the child declines is it removed itself.
        if (fragment instanceof BaseFragment && ((BaseFragment<?>) fragment).onBackPressed()) {
            return true;
        }
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }
}
