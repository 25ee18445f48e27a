package com.galrafen.yun.ui.dialog;

import com.galrafen.yun.R;
import com.galrafen.yun.adapter.BaseLoadAdapter;
import com.galrafen.yun.adapter.StandardTypeSelectAdapter;
import com.galrafen.yun.databinding.StandardTypeSelectLayoutBinding;

import java.util.List;

/**
 * Bottom list picker (standard_type_select_layout) that the caller adds on a container with the slide-down
 * animations: a title, a hint and a list of texts with the current one marked. A tap on a text closes it and reports
 * typeSelectResult(id, position, text); cancel or a tap beside the list closes it without result.
 */
public class StandardTypeSelectFragment extends TypeSelectBaseFragment<StandardTypeSelectLayoutBinding, String> implements StandardTypeSelectAdapter.OnItemClick {

    public interface SelectResult {
        void typeSelectResult(int id, int index, String value);
    }

    private SelectResult selectResult;

    /**
     * @param id     handed back in typeSelectResult, so the caller knows which choice it was
     * @param select position of the current value, -1 for none
     */
    public void initData(int id, String title, String context, List<String> list, int select, SelectResult selectResult) {
        setData(id, title, context, list, select);
        this.selectResult = selectResult;
    }

    @Override
    public int getLayoutId() {
        return R.layout.standard_type_select_layout;
    }

    @Override
    BaseLoadAdapter<String, ?> newAdapter() {
        StandardTypeSelectAdapter adapter = new StandardTypeSelectAdapter();
        adapter.setSelect(select);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    public void OnClick(String text) {
        int position = list == null ? -1 : list.indexOf(text);
        close();
        if (selectResult != null) {
            selectResult.typeSelectResult(id, position, text);
        }
    }
}
