package com.galrafen.yun.ui.dialog;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.BR;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.BaseLoadAdapter;
import com.galrafen.yun.ui.fragment2.BaseFragment;

import java.util.List;

/**
 * Bottom list picker that the caller adds on a container with the slide-down animations: a title, a hint and the
 * list with the current item marked. Cancel, a tap beside the list or Back closes it without result.
 */
public abstract class TypeSelectBaseFragment<B extends ViewDataBinding, E> extends BaseFragment<B> {

    int id;
    private final ObservableField<String> title = new ObservableField<>("");
    private final ObservableField<String> context = new ObservableField<>("");
    List<E> list;
    int select = -1;

    void setData(int id, String title, String context, List<E> list, int select) {
        this.id = id;
        this.title.set(title);
        this.context.set(context);
        this.list = list;
        this.select = select;
    }

    /**
     * The list's adapter: the current item marked, its clicks to this picker.
     */
    abstract BaseLoadAdapter<E, ?> newAdapter();

    @Override
    public void init() {
        View root = getViewDataBinding().getRoot();
        getViewDataBinding().setVariable(BR.title, title);
        getViewDataBinding().setVariable(BR.context, context);
        BaseLoadAdapter<E, ?> adapter = newAdapter();
        RecyclerView rv = root.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(adapter);
        adapter.setData(list);
        if (select > 0) {
            rv.scrollToPosition(select);
        }
        root.findViewById(R.id.cancle).setOnClickListener(this);
        root.setOnClickListener(this);
        root.findViewById(R.id.cl).setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.cancle || v == getViewDataBinding().getRoot()) {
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

    void close() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_down_in, R.anim.slide_down_out)
                    .remove(this).commitNowAllowingStateLoss();
        }
    }
}
