package com.galrafen.yun.ui.dialog;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galrafen.yun.R;
import com.galrafen.yun.adapter.StandardTypeSelectAdapter;
import com.galrafen.yun.databinding.StandardTypeSelectLayoutBinding;
import com.galrafen.yun.ui.fragment2.BaseFragment;

import java.util.List;

/**
 * Bottom list picker (standard_type_select_layout) that the caller adds on a container with the slide-down
 * animations: a title, a hint and a list of texts with the current one marked. A tap on a text closes it and reports
 * typeSelectResult(id, position, text); cancel or a tap beside the list closes it without result.
 */
public class StandardTypeSelectFragment extends BaseFragment<StandardTypeSelectLayoutBinding> implements StandardTypeSelectAdapter.OnItemClick {

    public interface SelectResult {
        void typeSelectResult(int id, int index, String value);
    }

    private int id;
    private final ObservableField<String> title = new ObservableField<>("");
    private final ObservableField<String> context = new ObservableField<>("");
    private List<String> list;
    private int select = -1;
    private SelectResult selectResult;
    private StandardTypeSelectAdapter adapter;

    /**
     * @param id     handed back in typeSelectResult, so the caller knows which choice it was
     * @param select position of the current value, -1 for none
     */
    public void initData(int id, String title, String context, List<String> list, int select, SelectResult selectResult) {
        this.id = id;
        this.title.set(title);
        this.context.set(context);
        this.list = list;
        this.select = select;
        this.selectResult = selectResult;
    }

    @Override
    public int getLayoutId() {
        return R.layout.standard_type_select_layout;
    }

    @Override
    public void init() {
        StandardTypeSelectLayoutBinding binding = getViewDataBinding();
        binding.setTitle(title);
        binding.setContext(context);
        adapter = new StandardTypeSelectAdapter();
        adapter.setSelect(select);
        adapter.setListener(this);
        binding.rv.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rv.setAdapter(adapter);
        adapter.setData(list);
        if (select > 0) {
            binding.rv.scrollToPosition(select);
        }
        binding.cancle.setOnClickListener(this);
        binding.root.setOnClickListener(this);
        binding.cl.setOnClickListener(this);
    }

    @Override
    public void OnClick(String text) {
        int position = list == null ? -1 : list.indexOf(text);
        close();
        if (selectResult != null) {
            selectResult.typeSelectResult(id, position, text);
        }
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.cancle || v == getViewDataBinding().root) {
            close();
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        close();
        return true;
    }

    private void close() {
        if (!isAdded()) {
            return;
        }
        FragmentManager manager = getParentFragmentManager();
        manager.beginTransaction().setCustomAnimations(R.anim.slide_down_in, R.anim.slide_down_out)
                .remove(this).commitNowAllowingStateLoss();
    }
}
