package com.galrafen.yun.ui.dialog;

import com.galrafen.yun.R;
import com.galrafen.yun.adapter.BaseLoadAdapter;
import com.galrafen.yun.adapter.TypeSelectAdapter;
import com.galrafen.yun.bean.TypeSelectBean;
import com.galrafen.yun.databinding.TypeSelectLayoutBinding;

import java.util.List;

/**
 * Bottom list picker of TypeSelectBean items (type_select_layout), added by the caller with the slide-down
 * animations. A tap on an item closes it and reports typeSelectResult(id, position, bean); cancel or a tap beside
 * the list closes it without result.
 */
public class TypeSelectFragment extends TypeSelectBaseFragment<TypeSelectLayoutBinding, TypeSelectBean> implements TypeSelectAdapter.OnItemClick {

    public interface SelectResult {
        void typeSelectResult(int id, int index, TypeSelectBean bean);
    }

    private SelectResult selectResult;

    public void initData(int id, String title, String context, List<TypeSelectBean> list, int select, SelectResult selectResult) {
        setData(id, title, context, list, select);
        this.selectResult = selectResult;
    }

    @Override
    public int getLayoutId() {
        return R.layout.type_select_layout;
    }

    @Override
    BaseLoadAdapter<TypeSelectBean, ?> newAdapter() {
        TypeSelectAdapter adapter = new TypeSelectAdapter();
        adapter.selectedPosition = select;
        adapter.setListener(this);
        return adapter;
    }

    @Override
    public void OnClick(int pos, TypeSelectBean bean) {
        close();
        if (selectResult != null) {
            selectResult.typeSelectResult(id, pos, bean);
        }
    }
}
