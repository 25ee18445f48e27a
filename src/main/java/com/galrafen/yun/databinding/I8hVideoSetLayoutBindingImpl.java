/*
 * Resolves the 53 id-bearing views of the video settings layout into the base class's fields and
 * does nothing else at bind time. The lookup happens once, in the public constructor, through
 * mapBindings; the private constructor casts each slot and passes it up. The layout has no
 * variables or observables, so setVariable and onFieldChange refuse every call, and
 * executeBindings only clears the dirty bit that invalidateAll sets.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

/**
 * Finds the views of R.layout.i8h_video_set_layout by id (the root by its tag); the layout binds no expressions, so the
 * variables are only kept for the screen.
 */
public class I8hVideoSetLayoutBindingImpl extends I8hVideoSetLayoutBinding {

    /**
     * With no included layouts, mapBindings looks only at this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers 1 to 53 follow the order of the base constructor's parameters; slot 0 is
        // kept for the root, which has no entry in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channel_video_set_layout_add_time_quantum, 1);
        sViewsWithIds.put(R.id.channel_video_set_layout_prerecord_time_cl, 2);
        sViewsWithIds.put(R.id.channel_video_set_layout_prerecord_time_tv_right, 3);
        sViewsWithIds.put(R.id.channel_video_set_layout_remove_time_quantum, 4);
        sViewsWithIds.put(R.id.channel_video_set_layout_select, 5);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_1, 6);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_2, 7);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_3, 8);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_4, 9);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_5, 10);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_6, 11);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_7, 12);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_8, 13);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_end1, 14);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_end1_tv_right, 15);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_end2, 16);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_end2_tv_right, 17);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_end3, 18);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_end3_tv_right, 19);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_end4, 20);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_end4_tv_right, 21);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_end5, 22);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_end5_tv_right, 23);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_end6, 24);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_end6_tv_right, 25);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_end7, 26);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_end7_tv_right, 27);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_end8, 28);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_end8_tv_right, 29);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_start1, 30);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_start1_tv_right, 31);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_start2, 32);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_start2_tv_right, 33);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_start3, 34);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_start3_tv_right, 35);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_start4, 36);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_start4_tv_right, 37);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_start5, 38);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_start5_tv_right, 39);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_start6, 40);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_start6_tv_right, 41);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_start7, 42);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_start7_tv_right, 43);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_start8, 44);
        sViewsWithIds.put(R.id.channel_video_set_layout_time_quantum_cl_start8_tv_right, 45);
        sViewsWithIds.put(R.id.channel_video_set_layout_title, 46);
        sViewsWithIds.put(R.id.channel_video_set_layout_tv_right, 47);
        sViewsWithIds.put(R.id.channel_video_set_layout_video_delay_cl, 48);
        sViewsWithIds.put(R.id.channel_video_set_layout_video_delay_tv_right, 49);
        sViewsWithIds.put(R.id.channel_video_set_layout_video_model_cl, 50);
        sViewsWithIds.put(R.id.channel_video_set_layout_video_model_tv_right, 51);
        sViewsWithIds.put(R.id.channel_video_set_layout_week_cl, 52);
        sViewsWithIds.put(R.id.channel_video_set_layout_week_tv_right, 53);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public I8hVideoSetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 is the root slot plus the 53 mapped ids; the array is filled once and then used up by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }

    private I8hVideoSetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view that carries that id in the layout, or
        // construction fails with ClassCastException; for example, slot 46 must hold a
        // TitleViewForStandard.
        super(bindingComponent, root
                , (android.view.View) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.view.View) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.view.View) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.view.View) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.view.View) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.view.View) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.view.View) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.view.View) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.view.View) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.view.View) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.view.View) bindings[32]
                , (android.widget.TextView) bindings[33]
                , (android.view.View) bindings[34]
                , (android.widget.TextView) bindings[35]
                , (android.view.View) bindings[36]
                , (android.widget.TextView) bindings[37]
                , (android.view.View) bindings[38]
                , (android.widget.TextView) bindings[39]
                , (android.view.View) bindings[40]
                , (android.widget.TextView) bindings[41]
                , (android.view.View) bindings[42]
                , (android.widget.TextView) bindings[43]
                , (android.view.View) bindings[44]
                , (android.widget.TextView) bindings[45]
                , (com.galrafen.yun.view.TitleViewForStandard) bindings[46]
                , (android.widget.TextView) bindings[47]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
                , (android.widget.TextView) bindings[49]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
                , (android.widget.TextView) bindings[51]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
                , (android.widget.TextView) bindings[53]
        );
        // Slot 0 is the root; its tag is cleared after mapping, and setRootTag then records this
        // binding on the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pass pending, so hasPendingBindings reports true until the base class runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses; it only marks that a pass is owed, since
            // there is nothing to bind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction and after each invalidateAll, and false once executeBindings
            // has cleared the bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused, so a caller that sets a variable on this binding learns that the
        // layout has none, and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was built with 0 observable fields, so there is no registered field to report;
        // returning false keeps any call from scheduling a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only clears the flags under the lock, and the views keep whatever the screen last
        // set on them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
