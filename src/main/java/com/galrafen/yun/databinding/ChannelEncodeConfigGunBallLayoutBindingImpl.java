/*
 * Connects a layout holding a title view, a recycler view and a frame layout to the fields of its
 * base binding class. The bindings have no variables or expressions. setVariable returns true for
 * any id and stores nothing. The dirty flag only marks whether a binding pass is still pending.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public class ChannelEncodeConfigGunBallLayoutBindingImpl extends ChannelEncodeConfigGunBallLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns a slot in the bindings array to each view id: the title goes to slot 1, the
        // recycler view to 2 and the frame layout to 3. Slot 0 holds the root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channel_channel_encode_set_layout_title, 1);
        sViewsWithIds.put(R.id.channel_channel_encode_set_layout_rl, 2);
        sViewsWithIds.put(R.id.fl, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ChannelEncodeConfigGunBallLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array for slots 0 to 3, which the private constructor
        // then reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChannelEncodeConfigGunBallLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the order of the base constructor's parameters: the frame layout,
        // then the recycler view, then the title. Reordering them would fail at a cast or put a
        // view in the wrong field.
        super(root
            , (FrameLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (TitleViewForStandard) bindings[1]
            , bindingComponent
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no view updates to make, so a binding pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
