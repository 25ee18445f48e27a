/*
 * Concrete binding for cloud_service_layout. It fills a 24-slot view array, holds five
 * ObservableField inputs, and copies their values into text, visibility and a background drawable.
 * Each setter and each field-change callback ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings later swaps the flags to zero under the lock and reads only the inputs whose
 * bit, or the all-bit 0x20, is set. st3 goes through Utils.iccidShow and Utils.iccid to show or
 * hide im6, its parent, tv4 and tv5, and to fill tv5. yunOpen picks the isOpen background, and
 * st1, st2 and st4 fill tv2, tv4 and tv6.
 */
package com.galrafen.yun.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.view.TitleViewForStandard;

public class CloudServiceLayoutBindingImpl extends CloudServiceLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with no bound property are listed here. Slots 0 through 6 are read by the
        // constructor as the root and the six views whose properties executeBindings writes:
        // isOpen, tv2, tv6, tv4, tv5 and im6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.yun_open_cl, 8);
        sViewsWithIds.put(R.id.im_open, 9);
        sViewsWithIds.put(R.id.gl_open, 10);
        sViewsWithIds.put(R.id.tv_open, 11);
        sViewsWithIds.put(R.id.tv2_open, 12);
        sViewsWithIds.put(R.id.yun_cl, 13);
        sViewsWithIds.put(R.id.im, 14);
        sViewsWithIds.put(R.id.is, 15);
        sViewsWithIds.put(R.id.gl, 16);
        sViewsWithIds.put(R.id.tv, 17);
        sViewsWithIds.put(R.id.g4_cl, 18);
        sViewsWithIds.put(R.id.im1, 19);
        sViewsWithIds.put(R.id.is1, 20);
        sViewsWithIds.put(R.id.gl1, 21);
        sViewsWithIds.put(R.id.tv3, 22);
        sViewsWithIds.put(R.id.no_data, 23);
    }

    /**
     * The layout's root ConstraintLayout, taken from slot 0. It is kept here because the base
     * class has no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty bits: 0x1 st3, 0x2 yunOpen, 0x4 st2, 0x8 st1, 0x10 st4, 0x20 everything
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 24-element array, with the root at index 0, before the
     * private constructor casts each entry.
     */
    public CloudServiceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match the slot given in sViewsWithIds or the slot of a bound view. For
     * example, gl at 16 and gl1 at 21 are both Guideline, so swapping the indices would compile
     * but attach the wrong guides.
     */
    private CloudServiceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[18]
            , (Guideline) bindings[16]
            , (Guideline) bindings[21]
            , (Guideline) bindings[10]
            , (ImageView) bindings[14]
            , (ImageView) bindings[19]
            , (AppCompatImageView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[15]
            , (ImageView) bindings[20]
            , (ImageView) bindings[1]
            , (AppCompatImageView) bindings[23]
            , (TitleViewForStandard) bindings[7]
            , (TextView) bindings[17]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[22]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[8]
            );
        // Clears the tags on the bound views and the root layout once they are located. setRootTag
        // then links root to this binding.
        this.im6.setTag(null);
        this.isOpen.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv2.setTag(null);
        this.tv4.setTag(null);
        this.tv5.setTag(null);
        this.tv6.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every bound view even before any setter
        // runs. With no inputs set, tv2, tv4 and tv6 get null text, and isOpen gets the
        // switch_close drawable because a null yunOpen unboxes to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, since 0x20 alone already satisfies every mask in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, that is, from a setter or change callback until the next
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by numeric id; these are the same ids the setters pass to
     * notifyPropertyChanged. Any other id returns false so the caller knows this layout has no
     * such variable. A value that is not an ObservableField fails the cast here, while one holding
     * the wrong element type fails only when executeBindings reads it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (206 == variableId) {
            setSt3((ObservableField<String>) variable);
        }
        else if (264 == variableId) {
            setYunOpen((ObservableField<Boolean>) variable);
        }
        else if (205 == variableId) {
            setSt2((ObservableField<String>) variable);
        }
        else if (204 == variableId) {
            setSt1((ObservableField<String>) variable);
        }
        else if (207 == variableId) {
            setSt4((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters here. updateRegistration moves the change listener from the old holder to the
     * new one under local id 3, so a set() on the old holder no longer marks 0x8. The bit is then
     * set and a rebind requested, and notifyPropertyChanged tells this binding's own observers
     * that the variable changed.
     */
    @Override
    public void setSt1(@Nullable ObservableField<String> St1) {
        updateRegistration(3, St1);
        this.st1 = St1;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(204);
        super.requestRebind();
}
    /**
     * Uses local id 2 and bit 0x4; the value lands in tv4's text.
     */
    @Override
    public void setSt2(@Nullable ObservableField<String> St2) {
        updateRegistration(2, St2);
        this.st2 = St2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
}
    /**
     * Uses local id 0 and bit 0x1; the holder itself is handed to the Utils calls that decide
     * visibility for im6 and its related views.
     */
    @Override
    public void setSt3(@Nullable ObservableField<String> St3) {
        updateRegistration(0, St3);
        this.st3 = St3;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
}
    /**
     * Uses local id 4 and bit 0x10; the value is shown in tv6.
     */
    @Override
    public void setSt4(@Nullable ObservableField<String> St4) {
        updateRegistration(4, St4);
        this.st4 = St4;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
}
    /**
     * Uses local id 1 and bit 0x2; the value selects the isOpen background.
     */
    @Override
    public void setYunOpen(@Nullable ObservableField<Boolean> YunOpen) {
        updateRegistration(1, YunOpen);
        this.yunOpen = YunOpen;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
}

    /**
     * Called when a registered holder notifies. localFieldId is the id given to
     * updateRegistration, so these cases must stay in step with the setters. Returning true makes
     * the base class schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSt3((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeYunOpen((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeSt2((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeSt1((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeSt4((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which ObservableField reports when set() changes its value, marks the bit.
     * Any other id is ignored and causes no rebind.
     */
    private boolean onChangeSt3(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYunOpen(ObservableField<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSt2(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSt1(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSt4(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field into a local once, so a setter running meanwhile cannot swap a holder
        // between the null check and get().
        ObservableField<String> st3 = this.st3;
        ObservableField<Boolean> yunOpen = this.yunOpen;
        ObservableField<String> st2 = this.st2;
        ObservableField<String> st1 = this.st1;
        ObservableField<String> st4 = this.st4;
        // These defaults matter only for blocks that run, because each write below is guarded by
        // the same mask as the computation that feeds it.
        int iccidVisibility = View.VISIBLE;
        String iccid = null;
        Drawable switchDrawable = null;
        String st2Get = null;
        String st1Get = null;
        String st4Get = null;

        // 0x21 is st3's bit 0x1 plus the all-bit 0x20. For example, after only setSt3 the flags
        // are 0x1, so this block and the write block for im6, tv4 and tv5 run while the others
        // skip.
        if ((dirtyFlags & 0x21L) != 0) {

                    // read com.galrafen.yun.util.Utils.iccidShow(st3)
                    boolean iccidShow = Utils.iccidShow(st3);


                    // read com.galrafen.yun.util.Utils.iccid(st3)
                    iccid = Utils.iccid(st3);
            if((dirtyFlags & 0x21L) != 0) {
                if(iccidShow) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                    // A false result hides the views with GONE so they take no space; a true
                    // result keeps the VISIBLE default.
                    if (!iccidShow) {
                        iccidVisibility = View.GONE;
                    }
        }
        // safeUnbox turns a null holder or a null value into false, so the closed-switch drawable
        // is the fallback.
        if ((dirtyFlags & 0x22L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(yunOpen.get())
                    boolean yunOpenGet = ViewDataBinding.safeUnbox(yunOpen != null ? yunOpen.get() : null);
            if((dirtyFlags & 0x22L) != 0) {
                if(yunOpenGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                    // The drawable is loaded from the root's context on every pass in which bit
                    // 0x2 or 0x20 is set.
                    Context context = getRoot().getContext();
                    switchDrawable = context.getDrawable(yunOpenGet ? R.mipmap.switch_open : R.mipmap.switch_close);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // A null holder leaves st2Get null, which clears tv4's text when it is written
                // below.
                if (st2 != null) {
                    // read st2.get()
                    st2Get = st2.get();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

                if (st1 != null) {
                    // read st1.get()
                    st1Get = st1.get();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                if (st4 != null) {
                    // read st4.get()
                    st4Get = st4.get();
                }
        }
        // The writes use the same masks as the reads. tv4 appears both here and under 0x24, so its
        // visibility follows st3 while its text follows st2.
        if ((dirtyFlags & 0x21L) != 0) {

            // The parent of im6 is hidden as well, so the container around it disappears with it.
            // im6 is not the root, so it has a View parent once inflated.
            this.im6.setVisibility(iccidVisibility);
            ((View) this.im6.getParent()).setVisibility(iccidVisibility);
            this.tv4.setVisibility(iccidVisibility);
            TextViewBindingAdapter.setText(this.tv5, iccid);
            this.tv5.setVisibility(iccidVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The drawable is applied as the background, not as the image source.
            ViewBindingAdapter.setBackground(this.isOpen, switchDrawable);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // st1 feeds tv2, st2 feeds tv4 and st4 feeds tv6, so the view names do not follow the
            // input names.
            TextViewBindingAdapter.setText(this.tv2, st1Get);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            TextViewBindingAdapter.setText(this.tv4, st2Get);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.tv6, st4Get);
        }
    }
}
