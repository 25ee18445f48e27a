/*
 * Keeps the views of an OSD settings screen in step with fourteen observable fields, covering
 * stream fonts, the time overlay, text overlay lines, positions, two on/off switches and a type
 * value. Each setter or field change sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings then copies and clears those bits under the object's lock and refreshes only the
 * views whose inputs changed. Text comes from I8hOsdConfigFragmentUtil, switch and dot icons come
 * from AppHelper.getI8hOsdDrawable, and the type value decides which option rows are shown. The
 * constructor ends with invalidateAll, so the first pass fills every bound view.
 */
package com.galrafen.yun.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.i8h.ipconnection.util.I8hOsdConfigFragmentUtil;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.AppHelper;

/**
 * Bits 0 to 13 of mDirtyFlags belong to the fourteen fields and bit 14 (0x4000) means rebind
 * everything. Every mask tested in executeBindings includes 0x4000, so a full invalidation reaches
 * every block.
 */
public class I8hDeviceOsdConfigLayoutBindingImpl extends I8hDeviceOsdConfigLayoutBinding {

    /**
     * No other layout is included here, so mapBindings gets null and has no child bindings to
     * build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 28 to 52 are filled here, and all sit above the slots 0 to 27 used by tagged
        // views. Two entries sharing one slot would make mapBindings hand one view to two
        // constructor arguments.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 28);
        sViewsWithIds.put(R.id.osd_font_title, 29);
        sViewsWithIds.put(R.id.osd_font_body, 30);
        sViewsWithIds.put(R.id.osd_font_cl, 31);
        sViewsWithIds.put(R.id.osd_main_im, 32);
        sViewsWithIds.put(R.id.osd_font_sub_cl, 33);
        sViewsWithIds.put(R.id.osd_font_sub_im, 34);
        sViewsWithIds.put(R.id.osd_time_title, 35);
        sViewsWithIds.put(R.id.osd_time_body, 36);
        sViewsWithIds.put(R.id.im, 37);
        sViewsWithIds.put(R.id.time_format_cl, 38);
        sViewsWithIds.put(R.id.time_format_im, 39);
        sViewsWithIds.put(R.id.time_where_cl, 40);
        sViewsWithIds.put(R.id.time_show_format_cl_im, 41);
        sViewsWithIds.put(R.id.osd_context_title, 42);
        sViewsWithIds.put(R.id.osd_context_body, 43);
        sViewsWithIds.put(R.id.context_show_im, 44);
        sViewsWithIds.put(R.id.ctv, 45);
        sViewsWithIds.put(R.id.context_context_im, 46);
        sViewsWithIds.put(R.id.ctv1, 47);
        sViewsWithIds.put(R.id.context_context_im1, 48);
        sViewsWithIds.put(R.id.ctv2, 49);
        sViewsWithIds.put(R.id.context_context_im2, 50);
        sViewsWithIds.put(R.id.context_where_cl, 51);
        sViewsWithIds.put(R.id.fl, 52);
    }
    /**
     * Root of the layout, held from bindings[0]. It gets no values of its own, but its binding tag
     * is cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Image view with no id, found only through its tag at bindings[19]. Its background is the
     * switch icon chosen from titleenble.
     */
    @NonNull
    private final android.widget.ImageView mboundView19;

    /**
     * Walks the view tree once and collects views into a 53-slot array (indices 0 to 52). Tagged
     * views go to their tag index, and views with ids go to the slots listed in sViewsWithIds.
     */
    public I8hDeviceOsdConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks a view from the array by slot. The order of arguments must match the
     * superclass constructor's parameter order, or the wrong views end up in its fields.
     */
    private I8hDeviceOsdConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[28]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags do not
        // stay on the views after mapping.
        this.contextContextCl.setTag(null);
        this.contextContextCl1.setTag(null);
        this.contextContextCl2.setTag(null);
        this.contextContextEnableCl.setTag(null);
        this.contextContextTv.setTag(null);
        this.contextContextTv1.setTag(null);
        this.contextContextTv2.setTag(null);
        this.contextLeftDown.setTag(null);
        this.contextLeftUp.setTag(null);
        this.contextRightDown.setTag(null);
        this.contextRightUp.setTag(null);
        this.contextShowCl.setTag(null);
        this.contextShowTv.setTag(null);
        this.timeEnableIm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.osdFontSubTv.setTag(null);
        this.osdMainTv.setTag(null);
        this.timeEnableCl.setTag(null);
        this.timeFormatTv.setTag(null);
        this.timeLeftDown.setTag(null);
        this.timeLeftUp.setTag(null);
        this.timeRightDown.setTag(null);
        this.timeRightUp.setTag(null);
        this.timeShowCl.setTag(null);
        this.timeShowFormatCl.setTag(null);
        this.timeShowFormatClTv.setTag(null);
        this.tv.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // mDirtyFlags starts with every bit set, and this call replaces it with 0x4000 and
        // schedules the first pass that fills all bound views.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags. Any pending field bits are dropped, but 0x4000 alone
     * passes every mask test in executeBindings, so nothing is missed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Only the local dirty bits are checked, since this layout has no included child bindings
     * whose state could also be pending.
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
     * Routes a variable id to its typed setter and returns false for any unknown id. Each id here
     * is the same number its setter later passes to notifyPropertyChanged, for example 47 for
     * setContextcontext. A value of the wrong generic type is cast without a check and only fails
     * when its contents are read.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Casting to ObservableField throws ClassCastException if a caller passes another type for
        // a known id.
        if (238 == variableId) {
            setTimeshowformat((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (250 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (235 == variableId) {
            setTimeenble((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (113 == variableId) {
            setMainStreamFont((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (239 == variableId) {
            setTimewhere((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (48 == variableId) {
            setContextcontext1((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (237 == variableId) {
            setTimeshow((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (49 == variableId) {
            setContextcontext2((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (218 == variableId) {
            setSubStreamFont((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (236 == variableId) {
            setTimeformat((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (51 == variableId) {
            setContextwhere((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (50 == variableId) {
            setContextshow((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (47 == variableId) {
            setContextcontext((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (242 == variableId) {
            setTitleenble((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            // Unknown ids leave every field untouched, and the false result lets the caller try
            // another binding.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: register the field under its local slot (12 here),
     * store it, set its dirty bit, announce its variable id, and request a rebind. The dirty bit
     * is always 1 << slot: slot 12 gives 0x1000 and slot 5 gives 0x20. The slot must also match
     * the case in onFieldChange() that leads to this variable's onChange handler. If the slot, the bit and the
     * handler disagree, changes refresh the wrong views. A null field is accepted, and
     * executeBindings then reads its value as null.
     */
    @Override
    public void setContextcontext(@Nullable androidx.databinding.ObservableField<String> Contextcontext) {
        updateRegistration(12, Contextcontext);
        this.mContextcontext = Contextcontext;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }
    /**
     * Slot 5 and bit 0x20 feed only contextContextTv1, so a change to this field redraws that one
     * text view.
     */
    @Override
    public void setContextcontext1(@Nullable androidx.databinding.ObservableField<String> Contextcontext1) {
        updateRegistration(5, Contextcontext1);
        this.mContextcontext1 = Contextcontext1;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(48);
        requestRebind();
    }
    /**
     * Slot 7 and bit 0x80 feed only contextContextTv2.
     */
    @Override
    public void setContextcontext2(@Nullable androidx.databinding.ObservableField<String> Contextcontext2) {
        updateRegistration(7, Contextcontext2);
        this.mContextcontext2 = Contextcontext2;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }
    /**
     * Slot 11 and bit 0x800 feed the text of contextShowTv through OsdContextFormat.
     */
    @Override
    public void setContextshow(@Nullable androidx.databinding.ObservableField<Integer> Contextshow) {
        updateRegistration(11, Contextshow);
        this.mContextshow = Contextshow;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }
    /**
     * Slot 10 and bit 0x400 drive the four context position views. Each one gets a dot icon and a
     * text color.
     */
    @Override
    public void setContextwhere(@Nullable androidx.databinding.ObservableField<Integer> Contextwhere) {
        updateRegistration(10, Contextwhere);
        this.mContextwhere = Contextwhere;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }
    /**
     * Slot 3 and bit 0x8 feed osdMainTv through OsdStreamFont.
     */
    @Override
    public void setMainStreamFont(@Nullable androidx.databinding.ObservableField<Integer> MainStreamFont) {
        updateRegistration(3, MainStreamFont);
        this.mMainStreamFont = MainStreamFont;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }
    /**
     * Slot 8 and bit 0x100 feed osdFontSubTv through the same OsdStreamFont helper as the main
     * stream.
     */
    @Override
    public void setSubStreamFont(@Nullable androidx.databinding.ObservableField<Integer> SubStreamFont) {
        updateRegistration(8, SubStreamFont);
        this.mSubStreamFont = SubStreamFont;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(218);
        requestRebind();
    }
    /**
     * Slot 2 and bit 0x4 pick the switch icon shown as timeEnableIm's background.
     */
    @Override
    public void setTimeenble(@Nullable androidx.databinding.ObservableField<Integer> Timeenble) {
        updateRegistration(2, Timeenble);
        this.mTimeenble = Timeenble;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(235);
        requestRebind();
    }
    /**
     * Slot 9 and bit 0x200 feed timeFormatTv. That text also depends on type, so its mask 0x4202
     * includes the type bit.
     */
    @Override
    public void setTimeformat(@Nullable androidx.databinding.ObservableField<Integer> Timeformat) {
        updateRegistration(9, Timeformat);
        this.mTimeformat = Timeformat;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(236);
        requestRebind();
    }
    /**
     * Slot 6 and bit 0x40 feed the text of the view named tv through OsdShowTime.
     */
    @Override
    public void setTimeshow(@Nullable androidx.databinding.ObservableField<Integer> Timeshow) {
        updateRegistration(6, Timeshow);
        this.mTimeshow = Timeshow;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(237);
        requestRebind();
    }
    /**
     * Slot 0 and bit 0x1 feed timeShowFormatClTv together with type, so the mask for that text is
     * 0x4003.
     */
    @Override
    public void setTimeshowformat(@Nullable androidx.databinding.ObservableField<Integer> Timeshowformat) {
        updateRegistration(0, Timeshowformat);
        this.mTimeshowformat = Timeshowformat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(238);
        requestRebind();
    }
    /**
     * Slot 4 and bit 0x10 drive the four time position views.
     */
    @Override
    public void setTimewhere(@Nullable androidx.databinding.ObservableField<Integer> Timewhere) {
        updateRegistration(4, Timewhere);
        this.mTimewhere = Timewhere;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(239);
        requestRebind();
    }
    /**
     * Slot 13 and bit 0x2000 pick the switch icon on mboundView19.
     */
    @Override
    public void setTitleenble(@Nullable androidx.databinding.ObservableField<Integer> Titleenble) {
        updateRegistration(13, Titleenble);
        this.mTitleenble = Titleenble;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(242);
        requestRebind();
    }
    /**
     * Type has the widest reach of all fields. Bit 0x2 is inside the masks 0x4002, 0x4003 and
     * 0x4202, so one call refreshes row visibility, the time show format text and the time format
     * text.
     */
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<Integer> Type) {
        updateRegistration(1, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        requestRebind();
    }

    /**
     * Called by the base class when a registered field reports a change. localFieldId is the slot
     * given to updateRegistration in the matching setter, and an unknown slot returns false so no
     * rebind follows.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The raw ObservableField cast matches the generic type only because slot 0 was
                // registered by setTimeshowformat. Reusing a slot for a field of another type
                // would break this pairing.
                return onChangeTimeshowformat((ObservableField) object, fieldId);
            case 1:
                return onChangeType((ObservableField) object, fieldId);
            case 2:
                return onChangeTimeenble((ObservableField) object, fieldId);
            case 3:
                return onChangeMainStreamFont((ObservableField) object, fieldId);
            case 4:
                return onChangeTimewhere((ObservableField) object, fieldId);
            case 5:
                return onChangeContextcontext1((ObservableField) object, fieldId);
            case 6:
                return onChangeTimeshow((ObservableField) object, fieldId);
            case 7:
                return onChangeContextcontext2((ObservableField) object, fieldId);
            case 8:
                return onChangeSubStreamFont((ObservableField) object, fieldId);
            case 9:
                return onChangeTimeformat((ObservableField) object, fieldId);
            case 10:
                return onChangeContextwhere((ObservableField) object, fieldId);
            case 11:
                return onChangeContextshow((ObservableField) object, fieldId);
            case 12:
                return onChangeContextcontext((ObservableField) object, fieldId);
            case 13:
                return onChangeTitleenble((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * ObservableField reports a change of its whole value with field id 0. Any other id is ignored
     * and returns false. On id 0 the field's own bit is set and true is returned, so the base
     * class schedules a rebind.
     */
    private boolean onChangeContextcontext(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern for slot 5 with bit 0x20. The bit must equal the one set by setContextcontext1,
     * or a value change would refresh different views than a new field would.
     */
    private boolean onChangeContextcontext1(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeContextcontext2(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern with bit 0x800. The field argument is not read, since executeBindings reads the
     * stored field itself.
     */
    private boolean onChangeContextshow(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeContextwhere(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMainStreamFont(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSubStreamFont(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern with bit 0x4. A change from 0 to 1 here leads executeBindings to swap the time
     * switch icon.
     */
    private boolean onChangeTimeenble(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTimeformat(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTimeshow(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTimeshowformat(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTimewhere(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitleenble(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern with bit 0x2. Because type feeds several masks, this one bit refreshes
     * visibility and two texts together.
     */
    private boolean onChangeType(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Runs in three phases: take and clear the dirty bits, compute every new value whose inputs
     * are dirty, then push those values to the views under the same masks. Each value is computed
     * and applied under the same mask, so a view is never set from a value left at its default.
     */
    @Override
    public final void executeBindings() {
        // Reading and clearing under the lock means a change that arrives during this pass sets a
        // fresh bit. That bit stays in mDirtyFlags and is handled by the next rebind instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field references are copied once so the whole pass reads one consistent set, even if a
        // setter swaps a field in the meantime.
        ObservableField<Integer> timeshowformat = mTimeshowformat;
        ObservableField<Integer> type = mType;
        ObservableField<Integer> timeenble = mTimeenble;
        ObservableField<Integer> mainStreamFont = mMainStreamFont;
        ObservableField<Integer> timewhere = mTimewhere;
        ObservableField<String> contextcontext1 = mContextcontext1;
        ObservableField<Integer> timeshow = mTimeshow;
        ObservableField<String> contextcontext2 = mContextcontext2;
        ObservableField<Integer> subStreamFont = mSubStreamFont;
        ObservableField<Integer> timeformat = mTimeformat;
        ObservableField<Integer> contextwhere = mContextwhere;
        ObservableField<Integer> contextshow = mContextshow;
        ObservableField<String> contextcontext = mContextcontext;
        ObservableField<Integer> titleenble = mTitleenble;

        String stringTimeShowFormat2Timeshowformat = null;
        int contextshowCLVISIBLEContextshowInt35gone = 0;
        int timeshowformatCLVISIBLEIsWifiType35gone = 0;
        // 0x4203 joins the bits of timeshowformat, type, timeformat and full rebind. Each inner
        // test then narrows to the bits its value really needs.
        if ((dirtyFlags & 0x4203L) != 0) {
            if ((dirtyFlags & 0x4003L) != 0) {
                // Needs both fields: with flags 0x1 (timeshowformat only) the mask 0x4003 still
                // matches, and both fields are passed.
                stringTimeShowFormat2Timeshowformat = I8hOsdConfigFragmentUtil.timeShowFormat2(timeshowformat, type);
            }
            if ((dirtyFlags & 0x4002L) != 0) {
                // Both results depend on type alone. They are only computed when the type bit or
                // the full rebind bit is set.
                boolean isShowContextType = I8hOsdConfigFragmentUtil.showContext(type);
                boolean isWifiType = I8hOsdConfigFragmentUtil.isWifi(type);
                if ((dirtyFlags & 0x4002L) != 0) {
                    dirtyFlags |= isShowContextType ? 274877906944L : 137438953472L;
                }
                if ((dirtyFlags & 0x4002L) != 0) {
                    dirtyFlags |= isWifiType ? 70368744177664L : 35184372088832L;
                }
                // Four rows follow isWifi: contextContextCl1, contextContextCl2,
                // contextContextEnableCl and timeEnableCl. Each is VISIBLE when true and GONE when
                // false, with GONE removing it from layout.
                timeshowformatCLVISIBLEIsWifiType35gone = isWifiType ? View.VISIBLE : View.GONE;
                // Four rows follow showContext: contextContextCl, contextShowCl, timeShowCl and
                // timeShowFormatCl.
                contextshowCLVISIBLEContextshowInt35gone = isShowContextType ? View.VISIBLE : View.GONE;
            }
        }

        Drawable timeEnableI8hOsdDrawableTimeEnable = null;
        if ((dirtyFlags & 0x4004L) != 0) {
            // safeUnbox turns a null field or a null value into 0, so only a stored 1 counts as
            // enabled. Values 0, 2 and null all show the closed switch.
            boolean isTimeEnabled = ViewDataBinding.safeUnbox(timeenble != null ? timeenble.get() : null) == 1;
            if ((dirtyFlags & 0x4004L) != 0) {
                dirtyFlags |= isTimeEnabled ? 4294967296L : 2147483648L;
            }
            // The icon is loaded from mipmap resources through AppHelper, with this binding passed
            // as its context source.
            timeEnableI8hOsdDrawableTimeEnable = AppHelper.getI8hOsdDrawable(this, isTimeEnabled ? R.mipmap.switch_open : R.mipmap.switch_close);
        }

        String stringOsdStreamFontMainStreamFont = null;
        if ((dirtyFlags & 0x4008L) != 0) {
            // The main stream font value is formatted only when its own bit or the full rebind bit
            // is set.
            stringOsdStreamFontMainStreamFont = I8hOsdConfigFragmentUtil.OsdStreamFont(mainStreamFont);
        }

        // timewhere: 1 left up, 2 right up, 3 left down, 4 right down
        Drawable timeLeftDownDrawable = null;
        Drawable timeLeftUpDrawable = null;
        Drawable timeRightDownDrawable = null;
        Drawable timeRightUpDrawable = null;
        int timeLeftDownColor = 0;
        int timeLeftUpColor = 0;
        int timeRightDownColor = 0;
        int timeRightUpColor = 0;
        // Exactly one position matches a value from 1 to 4. With timewhere = 2 only isTimeRightUp
        // is true, so right-up gets the blue dot and blue text and the other three get gray. A
        // null field or value unboxes to 0, which makes all four gray.
        if ((dirtyFlags & 0x4010L) != 0) {
            int timewhereUnbox = ViewDataBinding.safeUnbox(timewhere != null ? timewhere.get() : null);
            boolean isTimeLeftDown = timewhereUnbox == 3;
            boolean isTimeRightUp = timewhereUnbox == 2;
            boolean isTimeLeftUp = timewhereUnbox == 1;
            boolean isTimeRightDown = timewhereUnbox == 4;
            if ((dirtyFlags & 0x4010L) != 0) {
                dirtyFlags |= isTimeLeftDown ? 16842752L : 8421376L;
            }
            if ((dirtyFlags & 0x4010L) != 0) {
                dirtyFlags |= isTimeRightUp ? 68719738880L : 34359869440L;
            }
            if ((dirtyFlags & 0x4010L) != 0) {
                dirtyFlags |= isTimeLeftUp ? 5497558138880L : 2748779069440L;
            }
            if ((dirtyFlags & 0x4010L) != 0) {
                dirtyFlags |= isTimeRightDown ? 4785074604081152L : 2392537302040576L;
            }
            timeLeftDownDrawable = AppHelper.getI8hOsdDrawable(this, isTimeLeftDown ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            // getColor(int) on Resources is deprecated from API 23 but still resolves the color
            // for the current theme-free resources.
            timeLeftDownColor = getRoot().getContext().getResources().getColor(isTimeLeftDown ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            timeRightUpColor = getRoot().getContext().getResources().getColor(isTimeRightUp ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            timeRightUpDrawable = AppHelper.getI8hOsdDrawable(this, isTimeRightUp ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            timeLeftUpColor = getRoot().getContext().getResources().getColor(isTimeLeftUp ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            timeLeftUpDrawable = AppHelper.getI8hOsdDrawable(this, isTimeLeftUp ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            timeRightDownColor = getRoot().getContext().getResources().getColor(isTimeRightDown ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            timeRightDownDrawable = AppHelper.getI8hOsdDrawable(this, isTimeRightDown ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
        }

        String contextcontext1GetContextcontext1 = null;
        // A null field leaves the text null, and setText then shows an empty view.
        if ((dirtyFlags & 0x4020L) != 0 && contextcontext1 != null) {
            contextcontext1GetContextcontext1 = contextcontext1.get();
        }

        String stringOsdShowTimeTimeshow = null;
        if ((dirtyFlags & 0x4040L) != 0) {
            // The time show value goes to the view named tv.
            stringOsdShowTimeTimeshow = I8hOsdConfigFragmentUtil.OsdShowTime(timeshow);
        }

        String contextcontext2GetContextcontext2 = null;
        if ((dirtyFlags & 0x4080L) != 0 && contextcontext2 != null) {
            contextcontext2GetContextcontext2 = contextcontext2.get();
        }

        String stringOsdStreamFontSubStreamFont = null;
        if ((dirtyFlags & 0x4100L) != 0) {
            // Same formatter as the main stream value, applied to the sub stream field.
            stringOsdStreamFontSubStreamFont = I8hOsdConfigFragmentUtil.OsdStreamFont(subStreamFont);
        }

        String stringOsdTimeFormatTimeformat = null;
        if ((dirtyFlags & 0x4202L) != 0) {
            // Type is passed along, so this text is recomputed whenever type changes as well as
            // timeformat.
            stringOsdTimeFormatTimeformat = I8hOsdConfigFragmentUtil.OsdTimeFormat(timeformat, type);
        }

        // contextwhere: 1 left up, 2 right up, 3 left down, 4 right down
        Drawable contextLeftDownDrawable = null;
        Drawable contextLeftUpDrawable = null;
        Drawable contextRightDownDrawable = null;
        Drawable contextRightUpDrawable = null;
        int contextLeftDownColor = 0;
        int contextLeftUpColor = 0;
        int contextRightDownColor = 0;
        int contextRightUpColor = 0;
        // Same selection rule as the time positions. With contextwhere = 3 only left-down is blue,
        // and a null value gives four gray options.
        if ((dirtyFlags & 0x4400L) != 0) {
            int contextwhereUnbox = ViewDataBinding.safeUnbox(contextwhere != null ? contextwhere.get() : null);
            boolean isContextLeftDown = contextwhereUnbox == 3;
            boolean isContextLeftUp = contextwhereUnbox == 1;
            boolean isContextRightDown = contextwhereUnbox == 4;
            boolean isContextRightUp = contextwhereUnbox == 2;
            if ((dirtyFlags & 0x4400L) != 0) {
                dirtyFlags |= isContextLeftDown ? 1074790400L : 537395200L;
            }
            if ((dirtyFlags & 0x4400L) != 0) {
                dirtyFlags |= isContextLeftUp ? 19140298416324608L : 9570149208162304L;
            }
            if ((dirtyFlags & 0x4400L) != 0) {
                dirtyFlags |= isContextRightDown ? 17246978048L : 8623489024L;
            }
            if ((dirtyFlags & 0x4400L) != 0) {
                dirtyFlags |= isContextRightUp ? 17592190238720L : 8796095119360L;
            }
            contextLeftDownColor = getRoot().getContext().getResources().getColor(isContextLeftDown ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            // Both branches call the same helper and only the resource id differs. The result
            // matches the single-call form used for the other three positions.
            contextLeftDownDrawable = isContextLeftDown ? AppHelper.getI8hOsdDrawable(this, R.mipmap.ellipse_blue) : AppHelper.getI8hOsdDrawable(this, R.mipmap.ellipse_gray);
            contextLeftUpDrawable = isContextLeftUp ? AppHelper.getI8hOsdDrawable(this, R.mipmap.ellipse_blue) : AppHelper.getI8hOsdDrawable(this, R.mipmap.ellipse_gray);
            contextLeftUpColor = getRoot().getContext().getResources().getColor(isContextLeftUp ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            contextRightDownColor = getRoot().getContext().getResources().getColor(isContextRightDown ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            contextRightDownDrawable = AppHelper.getI8hOsdDrawable(this, isContextRightDown ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            contextRightUpColor = getRoot().getContext().getResources().getColor(isContextRightUp ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            contextRightUpDrawable = AppHelper.getI8hOsdDrawable(this, isContextRightUp ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
        }

        String stringOsdContextFormatContextshow = null;
        if ((dirtyFlags & 0x4800L) != 0) {
            // The context show value is formatted only when its bit or the full rebind bit is set.
            stringOsdContextFormatContextshow = I8hOsdConfigFragmentUtil.OsdContextFormat(contextshow);
        }

        String contextcontextGetContextcontext = null;
        // 0x5000 is the contextcontext bit plus the full rebind bit. A null field leaves
        // contextContextTv empty.
        if ((dirtyFlags & 0x5000L) != 0 && contextcontext != null) {
            contextcontextGetContextcontext = contextcontext.get();
        }

        Drawable titleenbleI8hOsdDrawableTitleenble = null;
        // Same on/off rule as timeenble: only a stored 1 shows the open switch, and a null value
        // shows the closed one.
        if ((dirtyFlags & 0x6000L) != 0) {
            boolean isTitleEnabled = ViewDataBinding.safeUnbox(titleenble != null ? titleenble.get() : null) == 1;
            if ((dirtyFlags & 0x6000L) != 0) {
                dirtyFlags |= isTitleEnabled ? 268435456L : 134217728L;
            }
            titleenbleI8hOsdDrawableTitleenble = AppHelper.getI8hOsdDrawable(this, isTitleEnabled ? R.mipmap.switch_open : R.mipmap.switch_close);
        }

        // Visibility changes only when type changes or on a full rebind. Between those, the rows
        // keep whatever visibility they last received.
        if ((dirtyFlags & 0x4002L) != 0) {
            this.contextContextCl.setVisibility(contextshowCLVISIBLEContextshowInt35gone);
            this.contextContextCl1.setVisibility(timeshowformatCLVISIBLEIsWifiType35gone);
            this.contextContextCl2.setVisibility(timeshowformatCLVISIBLEIsWifiType35gone);
            this.contextContextEnableCl.setVisibility(timeshowformatCLVISIBLEIsWifiType35gone);
            this.contextShowCl.setVisibility(contextshowCLVISIBLEContextshowInt35gone);
            this.timeEnableCl.setVisibility(timeshowformatCLVISIBLEIsWifiType35gone);
            this.timeShowCl.setVisibility(contextshowCLVISIBLEContextshowInt35gone);
            this.timeShowFormatCl.setVisibility(contextshowCLVISIBLEContextshowInt35gone);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, which avoids needless relayout.
            TextViewBindingAdapter.setText(this.contextContextTv, contextcontextGetContextcontext);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            TextViewBindingAdapter.setText(this.contextContextTv1, contextcontext1GetContextcontext1);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            TextViewBindingAdapter.setText(this.contextContextTv2, contextcontext2GetContextcontext2);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            // Both the left drawable and the text color are set for each position, so a selected
            // option never keeps a gray color or a blue dot from an earlier value.
            TextViewBindingAdapter.setDrawableLeft(this.contextLeftDown, contextLeftDownDrawable);
            this.contextLeftDown.setTextColor(contextLeftDownColor);
            TextViewBindingAdapter.setDrawableLeft(this.contextLeftUp, contextLeftUpDrawable);
            this.contextLeftUp.setTextColor(contextLeftUpColor);
            TextViewBindingAdapter.setDrawableLeft(this.contextRightDown, contextRightDownDrawable);
            this.contextRightDown.setTextColor(contextRightDownColor);
            TextViewBindingAdapter.setDrawableLeft(this.contextRightUp, contextRightUpDrawable);
            this.contextRightUp.setTextColor(contextRightUpColor);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            TextViewBindingAdapter.setText(this.contextShowTv, stringOsdContextFormatContextshow);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            // The switch icon is applied as a background rather than an image source.
            ViewBindingAdapter.setBackground(this.timeEnableIm, timeEnableI8hOsdDrawableTimeEnable);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // mboundView19 has no id field in the superclass, so this binding reaches it only
            // through the field kept here.
            ViewBindingAdapter.setBackground(this.mboundView19, titleenbleI8hOsdDrawableTitleenble);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            TextViewBindingAdapter.setText(this.osdFontSubTv, stringOsdStreamFontSubStreamFont);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            TextViewBindingAdapter.setText(this.osdMainTv, stringOsdStreamFontMainStreamFont);
        }
        // The mask must match the one used when the text was computed. A narrower mask here would
        // leave a recomputed value unused, and a wider one would write null.
        if ((dirtyFlags & 0x4202L) != 0) {
            TextViewBindingAdapter.setText(this.timeFormatTv, stringOsdTimeFormatTimeformat);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.timeLeftDown, timeLeftDownDrawable);
            this.timeLeftDown.setTextColor(timeLeftDownColor);
            TextViewBindingAdapter.setDrawableLeft(this.timeLeftUp, timeLeftUpDrawable);
            this.timeLeftUp.setTextColor(timeLeftUpColor);
            TextViewBindingAdapter.setDrawableLeft(this.timeRightDown, timeRightDownDrawable);
            this.timeRightDown.setTextColor(timeRightDownColor);
            TextViewBindingAdapter.setDrawableLeft(this.timeRightUp, timeRightUpDrawable);
            this.timeRightUp.setTextColor(timeRightUpColor);
        }
        // Applied under 0x4003, the same mask that produced the string, so a type change alone
        // also rewrites this text.
        if ((dirtyFlags & 0x4003L) != 0) {
            TextViewBindingAdapter.setText(this.timeShowFormatClTv, stringTimeShowFormat2Timeshowformat);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            // This is the last view update. Its value comes from OsdShowTime when the timeshow bit
            // (0x40) or the full rebind bit is set.
            TextViewBindingAdapter.setText(this.tv, stringOsdShowTimeTimeshow);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeshowformat
        flag 1 (0x2L): type
        flag 2 (0x4L): timeenble
        flag 3 (0x8L): mainStreamFont
        flag 4 (0x10L): timewhere
        flag 5 (0x20L): contextcontext1
        flag 6 (0x40L): timeshow
        flag 7 (0x80L): contextcontext2
        flag 8 (0x100L): subStreamFont
        flag 9 (0x200L): timeformat
        flag 10 (0x400L): contextwhere
        flag 11 (0x800L): contextshow
        flag 12 (0x1000L): contextcontext
        flag 13 (0x2000L): titleenble
        flag 14 (0x4000L): null
    flag mapping end*/
}
