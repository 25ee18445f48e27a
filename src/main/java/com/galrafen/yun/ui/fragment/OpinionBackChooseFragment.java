/*
 * Lists the strings of R.array.opinion_back_type in the platform's simple list row. A tap stores
 * the kind and asks MainAcitivty to open the next feedback step, which later looks this fragment
 * up by TAG and calls getOpinionType. The kind is stored only on this instance, so this screen
 * must stay in the activity while the next step is open.
 */
package com.galrafen.yun.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.galrafen.yun.R;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.view.TitleView;

/**
 * Feedback, first step (My → Feedback): the kind of problem. A tap keeps the kind and opens OpinionBackFragment,
 * which reads it from here.
 */
public class OpinionBackChooseFragment extends BaseFragment {
    public static final String TAG = "OpinionBackChooseFragment";

    @BindView(R.id.opinion_back_choose_title)
    TitleView title;
    @BindView(R.id.opinion_back_choose_lv)
    ListView list;

    /**
     * 0 until a row is tapped; real kinds start at 1.
     */
    private int opinionType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.opinion_back_choose_layout;
    }

    @Override
    public void initCreat() {
        title.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.feedback), this);
        list.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1,
                mActivity.getResources().getStringArray(R.array.opinion_back_type)));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 becomes kind 1, which keeps 0 free: OpinionBackFragment sends 0 when it
                // cannot find this screen.
                opinionType = position + 1;
                ((MainAcitivty) mActivity).creatFeedbackFragment();
            }
        });
    }

    /** The chosen kind, from 1 in the order of R.array.opinion_back_type. */
    public int getOpinionType() {
        return opinionType;
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }
}
