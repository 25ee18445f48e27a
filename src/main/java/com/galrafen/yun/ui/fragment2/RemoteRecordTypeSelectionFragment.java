/*
 * Shows a list of recording types and reports the chosen index to the parent player fragment. The
 * label array depends on fromType: YUN uses video_type2 and maps only its second label to index 1,
 * while CARD uses video_type and maps the labels at positions 1 to 4 to indices 1 to 4. Any other
 * label maps to 0. The selected index is kept in both the bound ObservableField type and the
 * adapter, and setType keeps them in step. setFromType has to be called before init, since init
 * reads fromType to choose the labels and the panel height.
 */
package com.galrafen.yun.ui.fragment2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.i8h.ipconnection.ui.MediaPlayVideo4DirectFragment;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.StandardTypeSelectAdapter;
import com.galrafen.yun.databinding.RemoteRecordTypeSelectionLayoutBinding;

import java.util.Arrays;
import java.util.List;

/**
 * 录像类型选择
 */
public class RemoteRecordTypeSelectionFragment extends BaseFragment<RemoteRecordTypeSelectionLayoutBinding> implements StandardTypeSelectAdapter.OnItemClick {

    public static final String TAG = "RemoteRecordTypeSelectionFragment";

    public enum FromType {
        CARD,
        YUN
    }

    /**
     * Selected index bound to the layout; it starts at 0, the same value every unmatched label
     * falls back to.
     */
    ObservableField<Integer> type = new ObservableField<>(0);
    private StandardTypeSelectAdapter mStandardTypeSelectAdapter;
    private FromType fromType = FromType.CARD;

    @Override
    public int getLayoutId() {
        return R.layout.remote_record_type_selection_layout;
    }

    @Override
    public void init() {
        getViewDataBinding().setType(type);
        getViewDataBinding().cancle.setOnClickListener(this);
        mStandardTypeSelectAdapter = new StandardTypeSelectAdapter();
        // setType may run before init, while the adapter is still null, so the stored index is
        // copied into the new adapter here.
        mStandardTypeSelectAdapter.setSelect(type.get());
        mStandardTypeSelectAdapter.setListener(this);
        List<String> asList = Arrays.asList(AliyunRequestHelper.getStringArray(fromType == FromType.YUN ? R.array.video_type2 : R.array.video_type));
        mStandardTypeSelectAdapter.setData(asList);
        getViewDataBinding().rv.setAdapter(mStandardTypeSelectAdapter);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().cl.getLayoutParams();
        // The panel height is dp_220 for CARD and dp_160 for YUN.
        layoutParams.height = fromType == FromType.CARD ? mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_220)
                : mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160);
        getViewDataBinding().cl.setLayoutParams(layoutParams);
        // cl gets a listener but has no case in onSingleClick, so a tap inside the panel does
        // nothing, while a tap on root closes the screen.
        getViewDataBinding().cl.setOnClickListener(this);
        getViewDataBinding().root.setOnClickListener(this);;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.cancle:
            case R.id.root:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void OnClick(String type) {
        // Example: for CARD, a label equal to types[3] gives changeType(3); for YUN, any label
        // other than types[1] gives 0, and the short-circuit keeps types[2] to types[4] from being
        // read.
        String[] types = AliyunRequestHelper.getStringArray(fromType == FromType.YUN ? R.array.video_type2 : R.array.video_type);
        if (type.equals(types[1])) {
            changeType(1);
        } else if ((fromType != FromType.YUN) && type.equals(types[2])) {
            changeType(2);
        } else if ((fromType != FromType.YUN) && type.equals(types[3])) {
            changeType(3);
        } else if ((fromType != FromType.YUN) && type.equals(types[4])) {
            changeType(4);
        } else {
            changeType(0);
        }

    }

    /**
     * 设置跟新
     *
     * @param type
     */
    public void setType(Integer type) {
        this.type.set(type);
        // notifyChange refreshes the binding even when the same value is set again.
        this.type.notifyChange();
        if (mStandardTypeSelectAdapter != null)
            mStandardTypeSelectAdapter.setSelect(type);
    }

    /**
     * 设置跟新
     *
     * @param type
     */
    public void setType(String type) {
        // Uses the same label-to-index mapping as OnClick but only updates the selection, without
        // notifying the parent or closing the screen.
        String[] types = AliyunRequestHelper.getStringArray(fromType == FromType.YUN ? R.array.video_type2 : R.array.video_type);
        if ((fromType != FromType.YUN) && type.equals(types[1])) {
            setType(1);
        } else if ((fromType != FromType.YUN) && type.equals(types[2])) {
            setType(2);
        } else if ((fromType != FromType.YUN) && type.equals(types[3])) {
            setType(3);
        } else if ((fromType != FromType.YUN) && type.equals(types[4])) {
            setType(4);
        } else if ((fromType == FromType.YUN) && type.equals(types[1])) {
            setType(1);
        } else {
            setType(0);
        }

    }

    /**
     * 修改
     *
     * @param type
     */
    private void changeType(int type) {
        Fragment parentFragment = getParentFragment();
        // The selection is stored and reported only when the parent is one of these two fragment
        // types, but the screen is closed in every case.
        if (parentFragment instanceof RemoteRecordBaseFragment) {
            setType(type);
            ((RemoteRecordBaseFragment) parentFragment).changeVideoType(type);
        } else if (parentFragment instanceof MediaPlayVideo4DirectFragment) {
            setType(type);
            ((MediaPlayVideo4DirectFragment) parentFragment).changeVideoType(type);
        }
        mActivity.onBackPressed();
    }

    public void setFromType(FromType fromType) {
        // Also changes how later OnClick and setType(String) calls map labels to indices.
        this.fromType = fromType;
    }
}
