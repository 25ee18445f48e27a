/*
 * Presents a list of alarm type names with the current one marked, and passes the user's pick to
 * the parent list fragment. setData must be called before init, because init hands the stored
 * names and selection to the adapter. A tapped name goes to the parent AlarmListFragment through
 * setTypeFormChoose, and the cancel button or a tap on the root view goes back.
 */
package com.galrafen.yun.ui.fragment2;

import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.adapter.AlarmTypeSelectionAdapter;
import com.galrafen.yun.databinding.AlarmTypeSelectionLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class AlarmTypeSelectionFragment extends BaseFragment<AlarmTypeSelectionLayoutBinding> implements AlarmTypeSelectionAdapter.OnItemClick {
    public static final String TAG = "AlarmTypeSelectionFragment";
    private List<String> strings;
    String select;
    private AlarmTypeSelectionAdapter alarmTypeSelectionAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.alarm_type_selection_layout;
    }

    @Override
    public void init() {
        alarmTypeSelectionAdapter = new AlarmTypeSelectionAdapter();
        alarmTypeSelectionAdapter.setListener(this);
        getViewDataBinding().rv.setAdapter(alarmTypeSelectionAdapter);
        // Passes whatever setData stored; if setData was never called, the adapter receives null
        // for both the names and the selection.
        alarmTypeSelectionAdapter.setData(strings);
        alarmTypeSelectionAdapter.setSelect(select);
        getViewDataBinding().cancle.setOnClickListener(this);
        getViewDataBinding().root.setOnClickListener(this);

    }

    public void setData(ArrayList<String> strings, String select) {
        this.strings = strings;
        this.select = select;
    }

    @Override
    public void OnClick(String s) {
        // The parent must be an AlarmListFragment or the cast throws; with no parent fragment the
        // pick is dropped.
        if (getParentFragment() != null) {
            ((AlarmListFragment) getParentFragment()).setTypeFormChoose(s);
        }
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
            // Both the cancel button and the background root leave the screen through the
            // activity's back handling.
            case R.id.root:
                mActivity.onBackPressed();
                break;
        }
    }
}
