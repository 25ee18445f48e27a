/*
 * Concrete binding for the device-type selection layout: it finds 25 views by id once at
 * construction and passes them to the base class, with no variables or observable fields to bind.
 * The static table gives each view id a slot in the array mapBindings fills. The private
 * constructor casts those slots into the base class's argument order. The dirty-flag methods only
 * track whether the first, empty executeBindings pass has run.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class AddDeviceForSelectDeviceTypeLayoutBindingImpl extends AddDeviceForSelectDeviceTypeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 0x1 is ever set, by invalidateAll. Nothing else marks work pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slot 0 is the root, title is at slot 1, and each card then takes a run of three slots in
        // the order card, image, text. card1, im and tv take slots 2 to 4, and so on up to card8,
        // im7 and tv7 at 23 to 25.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.card1, 2);
        sViewsWithIds.put(R.id.im, 3);
        sViewsWithIds.put(R.id.tv, 4);
        sViewsWithIds.put(R.id.card2, 5);
        sViewsWithIds.put(R.id.im1, 6);
        sViewsWithIds.put(R.id.tv1, 7);
        sViewsWithIds.put(R.id.card3, 8);
        sViewsWithIds.put(R.id.im2, 9);
        sViewsWithIds.put(R.id.tv2, 10);
        sViewsWithIds.put(R.id.card4, 11);
        sViewsWithIds.put(R.id.im3, 12);
        sViewsWithIds.put(R.id.tv3, 13);
        sViewsWithIds.put(R.id.card5, 14);
        sViewsWithIds.put(R.id.im4, 15);
        sViewsWithIds.put(R.id.tv4, 16);
        sViewsWithIds.put(R.id.card6, 17);
        sViewsWithIds.put(R.id.im5, 18);
        sViewsWithIds.put(R.id.tv5, 19);
        sViewsWithIds.put(R.id.card7, 20);
        sViewsWithIds.put(R.id.im6, 21);
        sViewsWithIds.put(R.id.tv6, 22);
        sViewsWithIds.put(R.id.card8, 23);
        sViewsWithIds.put(R.id.im7, 24);
        sViewsWithIds.put(R.id.tv7, 25);
    }

    public AddDeviceForSelectDeviceTypeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the root plus the 25 ids above. A new id in the layout needs both a table entry
        // and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private AddDeviceForSelectDeviceTypeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's grouping: all cards, then all images, then
        // title, then all texts. So the slot numbers step by three within each group.
        super(bindingComponent, root
                , (androidx.cardview.widget.CardView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[11]
                , (androidx.cardview.widget.CardView) bindings[14]
                , (androidx.cardview.widget.CardView) bindings[17]
                , (androidx.cardview.widget.CardView) bindings[20]
                , (androidx.cardview.widget.CardView) bindings[23]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[24]
                , (com.galrafen.yun.view.TitleViewForStandard) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[25]
        );
        this.mDirtyFlags = -1L;
        // Slot 0 is the root ConstraintLayout. Its tag is cleared once mapBindings has used it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only marks one pending pass. With no expressions to evaluate, the bit only needs
                // to be non-zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because
            // invalidateAll in the constructor leaves 0x1 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object iu, int variableId) {
        // No observable slots exist (the base passes 0), so no change can be reported here.
        return false;
    }

    @Override
    public final void executeBindings()  {
        synchronized(this) {
            // Nothing is written to the views. Clearing the flags is all that is needed for
            // hasPendingBindings to return false afterwards.
            mDirtyFlags = 0;
        }
    }
}
