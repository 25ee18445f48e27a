/*
 * Declares the views of remote_record_type_selection_layout as public final fields and holds one
 * observable variable, type, whose setter a subclass must supply. The static inflate and bind
 * methods either inflate that layout or wrap a view already built from it, then cast the result to
 * this type. They use the default DataBindingComponent unless the caller passes one.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;

public abstract class RemoteRecordTypeSelectionLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancle;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final Guideline gl;

    @NonNull
    public final ConstraintLayout reTitle;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final View v1;

    /**
     * Null until a subclass's setType stores a field; getType returns it as it is.
     */
    public ObservableField<Integer> type;

    public RemoteRecordTypeSelectionLayoutBinding(
            Object bindingComponent,
            View root,
            TextView cancle,
            ConstraintLayout cl,
            Guideline gl,
            ConstraintLayout reTitle,
            ConstraintLayout root2,
            RecyclerView rv,
            View v1
    ) {
        // The 1 tells ViewDataBinding how many observable slots to track; the subclass uses slot 0
        // for type.
        super(bindingComponent, root, 1);
        this.cancle = cancle;
        this.cl = cl;
        this.gl = gl;
        this.reTitle = reTitle;
        // The root parameter is the view handed to ViewDataBinding, while root2 is the layout's
        // ConstraintLayout stored in the field named root.
        this.root = root2;
        this.rv = rv;
        this.v1 = v1;
    }

    public abstract void setType(@Nullable ObservableField<Integer> Type);

    @Nullable
    public ObservableField<Integer> getType() {
        return type;
    }

    @NonNull
    public static RemoteRecordTypeSelectionLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // With attachToRoot false, a non-null parent only supplies layout parameters, and the view
        // is not added to it.
        return inflate(
                inflater,
                root,
                attachToRoot,
                DataBindingUtil.getDefaultComponent()
        );
    }

    @NonNull
    public static RemoteRecordTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RemoteRecordTypeSelectionLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object bindingComponent
    ) {
        // The cast holds only because this layout resource produces this binding type.
        return ((RemoteRecordTypeSelectionLayoutBinding) inflateInternal(
                inflater,
                R.layout.remote_record_type_selection_layout,
                root,
                attachToRoot,
                bindingComponent
        ));
    }

    @NonNull
    @Deprecated
    public static RemoteRecordTypeSelectionLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent
    ) {
        return (RemoteRecordTypeSelectionLayoutBinding) inflateInternal(
                inflater,
                R.layout.remote_record_type_selection_layout,
                null,
                false,
                bindingComponent
        );
    }

    /**
     * The view must have been inflated from remote_record_type_selection_layout for the cast to
     * hold.
     */
    public static RemoteRecordTypeSelectionLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RemoteRecordTypeSelectionLayoutBinding bind(
            @NonNull View view,
            @Nullable Object bindingComponent
    ) {
        return (RemoteRecordTypeSelectionLayoutBinding) bind(
                bindingComponent,
                view,
                R.layout.remote_record_type_selection_layout
        );
    }
}
