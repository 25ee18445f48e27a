/*
 * Binds a media-play title bar to two observable fields: a Boolean that shows or hides the
 * right-hand image and a String that fills the title. Each setter stores its field, registers it
 * under a local id (0 or 1), sets a dirty bit and requests a rebind. A later change inside either
 * field arrives through onFieldChange(), which sets the same bit. executeBindings() then takes and
 * clears the bits under the lock, and updates only the views whose masks match.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrafen.yun.R;

public class TitleViewForMediaPlayLayoutBindingImpl extends TitleViewForMediaPlayLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the back container is found by its id, into slot 3. mapBindings fills the other
        // slots the constructor reads (0, 1 and 2) itself.
        sViewsWithIds.put(R.id.back, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public TitleViewForMediaPlayLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the slot array, one more than the highest index (3) that the
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitleViewForMediaPlayLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // The tags are cleared once the views have been mapped, so they no longer carry the
        // binding markers mapBindings looked for.
        this.imRight.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // This must come last: the rebind it requests reads imRight and title, which the super
        // call has just assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is neither variable bit (0x1 imRightShow, 0x2 titleText). It falls inside
                // both masks executeBindings() tests, 0x5 and 0x6, so this one bit refreshes both views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true from invalidateAll() or a setter until
            // executeBindings() zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 90 and 240 are the binding variable ids of imrightshow and title
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (90 == variableId) {
            // A null variable passes the cast and clears the field. An object of another type
            // throws ClassCastException here.
            setImrightshow((ObservableField) variable);
        }
        else if (240 == variableId) {
            setTitle((ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImrightshow(@Nullable ObservableField<Boolean> ImRightShow) {
        // The 0 passed here is the localFieldId that onFieldChange() routes to onChangeImrightshow. setTitle
        // passes 1 for its own case.
        updateRegistration(0, ImRightShow);
        this.imRightShow = ImRightShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies listeners of the binding object itself, not the views. The views change
        // only in the rebind requested next.
        notifyPropertyChanged(90);
        requestRebind();
    }
    @Override
    public void setTitle(@Nullable ObservableField<String> TitleText) {
        updateRegistration(1, TitleText);
        this.titleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown local id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeImrightshow((ObservableField) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImrightshow(ObservableField<Boolean> ImrightshowObj, int fieldId) {
        // ObservableField reports a whole-value change with fieldId 0, so other ids are ignored.
        // Returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> titleObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset inside one lock. A change that arrives during the pass
            // then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int imrightshowViewGONEViewVISIBLE = 0;
        ObservableField imRightShow = this.imRightShow;
        ObservableField titleText = this.titleText;
        String titleTextGet = null;

        // After setImrightshow() alone the flags are 0x1: 0x1 & 0x5 is nonzero, so visibility
        // runs, while 0x1 & 0x6 is 0, so the title is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns a null field, or a null value inside it, into false, so the
                // image is set to GONE.
                boolean imRightShowGetBoxed = ViewDataBinding.safeUnbox(imRightShow != null ? (Boolean) imRightShow.get() : null);
                if(imRightShowGetBoxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            imrightshowViewGONEViewVISIBLE = ((imRightShowGetBoxed) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null field leaves titleTextGet null, and setText then receives null.
                if (titleText != null) {
                    titleTextGet = (String) titleText.get();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.imRight.setVisibility(imrightshowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The TextViewBindingAdapter skips the update when the new text equals what the
            // TextView already shows.
            TextViewBindingAdapter.setText(this.title, titleTextGet);
        }
    }
    /**
     * Starts at all ones, but the constructor's invalidateAll() replaces this with 0x4 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
