/*
 * Makes load-adapter holders the same way SmipleViewHolder.getHolder does, but typed as this
 * subclass.
 */
package com.galrafen.yun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The holder of the load adapters: the same as SmipleViewHolder, under the type those adapters bind.
 */
public class SmipleLoadViewHolder extends SmipleViewHolder {

    public SmipleLoadViewHolder(@NonNull View itemView, ViewDataBinding viewDataBinding, int viewType) {
        super(itemView, viewDataBinding, viewType);
    }

    /**
     * Inflates with the parent's context when there is a parent. A layout without data binding
     * gives a null binding and is inflated plainly.
     */
    public static SmipleLoadViewHolder getHolder(Context context, ViewGroup parent, int layoutId, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent != null ? parent.getContext() : context);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        View view = binding != null ? binding.getRoot() : inflater.inflate(layoutId, parent, false);
        return new SmipleLoadViewHolder(view, binding, viewType);
    }
}
