/*
 * Wraps one inflated row for a RecyclerView adapter. getHolder inflates a layout id and keeps the
 * data binding if the layout has one. Rows without binding reach their children through getView,
 * which caches each id after its first lookup.
 */
package com.galrafen.yun.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder that an adapter creates from a layout id. A data-binding layout hands out its binding;
 * any other layout is reached through getView(id).
 */
public class SmipleViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding mViewDataBinding;
    private final View mConvertView;
    private final int mViewType;
    /**
     * Cache from view id to the found child, filled lazily by getView.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public SmipleViewHolder(@NonNull View itemView, ViewDataBinding viewDataBinding, int viewType) {
        super(itemView);
        mConvertView = itemView;
        mViewDataBinding = viewDataBinding;
        mViewType = viewType;
    }

    /**
     * Uses the parent's context when one is given. Otherwise the binding comes back null and the
     * layout is inflated plainly, unattached.
     */
    public static SmipleViewHolder getHolder(Context context, ViewGroup parent, int layoutId, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent != null ? parent.getContext() : context);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        View view = binding != null ? binding.getRoot() : inflater.inflate(layoutId, parent, false);
        return new SmipleViewHolder(view, binding, viewType);
    }

    /**
     * Null when the layout is not a data-binding layout.
     */
    public ViewDataBinding getViewDataBingding() {
        return mViewDataBinding;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getViewType() {
        return mViewType;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A found view is served from the cache after the first call. An id that isn't in the
        // layout is searched again each time, because the cache returns null for it.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }
}
