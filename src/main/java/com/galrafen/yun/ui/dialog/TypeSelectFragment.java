package com.galrafen.yun.ui.dialog;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galrafen.yun.R;
import com.galrafen.yun.adapter.TypeSelectAdapter;
import com.galrafen.yun.bean.TypeSelectBean;
import com.galrafen.yun.databinding.TypeSelectLayoutBinding;
import com.galrafen.yun.ui.fragment2.BaseFragment;

import java.util.List;

/**
 * Bottom list picker of TypeSelectBean items (type_select_layout), added by the caller with the slide-down
 * animations. A tap on an item closes it and reports typeSelectResult(id, position, bean); cancel or a tap beside
 * the list closes it without result.
 */
public class TypeSelectFragment extends BaseFragment<TypeSelectLayoutBinding> implements TypeSelectAdapter.OnItemClick {

    public interface SelectResult {
        void typeSelectResult(int id, int index, TypeSelectBean bean);
    }

    private int id;
    private final ObservableField<String> title = new ObservableField<>("");
    private final ObservableField<String> context = new ObservableField<>("");
    private List<TypeSelectBean> list;
    private int select = -1;
    private SelectResult selectResult;

    public void initData(int id, String title, String context, List<TypeSelectBean> list, int select, SelectResult selectResult) {
        this.id = id;
        this.title.set(title);
        this.context.set(context);
        this.list = list;
        this.select = select;
        this.selectResult = selectResult;
    }

    @Override
    public int getLayoutId() {
        return R.layout.type_select_layout;
    }

    @Override
    public void init() {
        TypeSelectLayoutBinding binding = getViewDataBinding();
        binding.setTitle(title);
        binding.setContext(context);
        TypeSelectAdapter adapter = new TypeSelectAdapter();
        adapter.selectedPosition = select;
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
    public void OnClick(int pos, TypeSelectBean bean) {
        close();
        if (selectResult != null) {
            selectResult.typeSelectResult(id, pos, bean);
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
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_down_in, R.anim.slide_down_out)
                    .remove(this).commitNowAllowingStateLoss();
        }
    }
}
