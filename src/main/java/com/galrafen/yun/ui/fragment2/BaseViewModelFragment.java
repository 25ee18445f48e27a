package com.galrafen.yun.ui.fragment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.galrafen.yun.viewmodel.BaseFragmentViewModel;

/**
 * A data-binding fragment that owns a view model: getModelClass() from the store getViewModelStoreOwner() names
 * (this fragment, or its parent to share one), ready as baseViewModel before init() runs.
 */
public abstract class BaseViewModelFragment<VM extends BaseFragmentViewModel, B extends ViewDataBinding> extends BaseFragment<B> {

    public VM baseViewModel;

    public abstract ViewModelStoreOwner getViewModelStoreOwner();

    public abstract Class<VM> getModelClass();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewModelStoreOwner owner = getViewModelStoreOwner();
        baseViewModel = new ViewModelProvider(owner != null ? owner : this).get(getModelClass());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (baseViewModel != null) {
            baseViewModel.clearDataFor0nDestroyView();
        }
        super.onDestroyView();
    }
}
