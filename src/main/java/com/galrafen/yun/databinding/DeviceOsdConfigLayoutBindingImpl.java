/*
 * Keeps the OSD settings screen in step with fourteen observable values. A value arrives in one of
 * two ways. setVariable or a typed setter registers a listener on the ObservableField, sets its
 * dirty bit and asks for a rebind. onFieldChange sets the same bit when the content of a
 * registered field changes. executeBindings then reads and clears the bits under the object lock,
 * recomputes only the texts, drawables, colors and visibilities whose inputs are dirty, and writes
 * them to the views behind the same masks. After construction, mDirtyFlags is the only state that
 * callers and the binding pass share, and each read or write of it is synchronized on this.
 */
package com.galrafen.yun.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.util.OsdConfigFragmentUtil;

/**
 * Binds the OSD config layout to fourteen observable fields. Each field owns one dirty bit, from
 * 0x1 for timeshowformat up to 0x2000 for titleenble. Bit 0x4000 means "everything", and every
 * mask tested in executeBindings() includes it.
 */
public class DeviceOsdConfigLayoutBindingImpl extends DeviceOsdConfigLayoutBinding {

    /**
     * Null because the layout maps no included layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings fills. Slots 28 to 52 go to views
     * found only by id. Lower slots belong to views the constructor treats as bound, such as the
     * root in slot 0 and the image in slot 19.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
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
        // Slot 52 is the highest index used, so the constructor asks mapBindings for an array of
        // 53.
        sViewsWithIds.put(R.id.fl, 52);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView19;
    /**
     * Slot 0 is the root ConstraintLayout. It and slot 19 are the two views the super call does
     * not receive, so this class keeps them itself to clear their tags and, for slot 19, to set
     * its background.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Walks the inflated root once with mapBindings to collect all 53 slots, then hands the array
     * to the private constructor.
     */
    public DeviceOsdConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order in the super call is positional. Each cast must match both the view type at that
     * slot and the parameter the base constructor expects there, or inflation fails with a
     * ClassCastException.
     */
    private DeviceOsdConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Bound views carry tags that mapBindings reads to find their slots; clearing them
        // afterwards frees each view's tag. Views found only by id are not touched here.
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
        // Assigned here rather than in the super call, because these two fields belong to this
        // class.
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
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Sets the 0x4000 bit so the first pass of executeBindings() computes every value, even before any
        // variable is set.
        invalidateAll();
    }

    /**
     * Assigns instead of OR-ing. Pending per-field bits are dropped, but nothing is lost because
     * every check in executeBindings() also tests 0x4000.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against setters and onFieldChange, which may run while a
        // rebind is pending.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Only schedules a pass; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass of executeBindings() clears the flags. This is because the
        // constructor leaves 0x4000 set.
        synchronized(this) {
            // Any set bit counts, whether it came from invalidateAll, a setter or a field change
            // that onFieldChange recorded.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic dispatch from variable id to typed setter. The casts check only the raw
     * ObservableField type. A field with the wrong element type, such as an
     * ObservableField<String> for timeenble, passes here and fails with a ClassCastException only
     * when executeBindings unboxes its value. Null is accepted and stored as the new value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here is the same one the matching setter passes to notifyPropertyChanged, for
        // example 238 for timeshowformat.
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
            // An unknown id sets nothing and the method reports false, so the caller can tell that
            // this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimeshowformat(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeshowformat) {
        // Registers a listener under local id 0 in place of any field held before; its changes
        // come back through onFieldChange case 0. In every setter, local id n pairs with dirty bit
        // 1 << n, here 0x1.
        updateRegistration(0, Timeshowformat);
        // The field is assigned before the bit is set, so a pass triggered afterwards reads the
        // new field.
        this.mTimeshowformat = Timeshowformat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable itself was replaced. This is separate
        // from the view update that requestRebind schedules.
        notifyPropertyChanged(238);
        requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        // Local id 1, bit 0x2. type feeds three outputs: the time show format text, the time
        // format text and every visibility set in executeBindings.
        updateRegistration(1, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        requestRebind();
    }
    @Override
    public void setTimeenble(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeenble) {
        // Local id 2, bit 0x4, which drives only the background of timeEnableIm.
        updateRegistration(2, Timeenble);
        this.mTimeenble = Timeenble;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(235);
        requestRebind();
    }
    @Override
    public void setMainStreamFont(@Nullable androidx.databinding.ObservableField<java.lang.Integer> mainStreamFont) {
        // Local id 3, bit 0x8; osdMainTv shows its formatted text.
        updateRegistration(3, mainStreamFont);
        this.mMainStreamFont = mainStreamFont;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }
    @Override
    public void setTimewhere(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timewhere) {
        // Local id 4, bit 0x10, which selects the highlighted time position among four views.
        updateRegistration(4, Timewhere);
        this.mTimewhere = Timewhere;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(239);
        requestRebind();
    }
    @Override
    public void setContextcontext1(@Nullable androidx.databinding.ObservableField<java.lang.String> Contextcontext1) {
        // Local id 5, bit 0x20; the raw string goes straight into contextContextTv1.
        updateRegistration(5, Contextcontext1);
        this.mContextcontext1 = Contextcontext1;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(48);
        requestRebind();
    }
    @Override
    public void setTimeshow(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeshow) {
        // Local id 6, bit 0x40; tv shows its formatted text.
        updateRegistration(6, Timeshow);
        this.mTimeshow = Timeshow;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(237);
        requestRebind();
    }
    @Override
    public void setContextcontext2(@Nullable androidx.databinding.ObservableField<java.lang.String> Contextcontext2) {
        // Local id 7, bit 0x80; contextContextTv2 shows the raw string.
        updateRegistration(7, Contextcontext2);
        this.mContextcontext2 = Contextcontext2;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }
    @Override
    public void setSubStreamFont(@Nullable androidx.databinding.ObservableField<java.lang.Integer> subStreamFont) {
        // Local id 8, bit 0x100. The main and sub stream fonts use the same formatter but separate
        // bits, so changing one does not redraw the other.
        updateRegistration(8, subStreamFont);
        this.mSubStreamFont = subStreamFont;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(218);
        requestRebind();
    }
    @Override
    public void setTimeformat(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeformat) {
        // Local id 9, bit 0x200. timeformat is formatted together with type, so its text is also
        // redrawn when type changes.
        updateRegistration(9, Timeformat);
        this.mTimeformat = Timeformat;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(236);
        requestRebind();
    }
    @Override
    public void setContextwhere(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Contextwhere) {
        // Local id 10, bit 0x400 (1 << 10), which highlights one of the four context position
        // views.
        updateRegistration(10, Contextwhere);
        this.mContextwhere = Contextwhere;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }
    @Override
    public void setContextshow(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Contextshow) {
        // Local id 11, bit 0x800; contextShowTv shows its formatted text.
        updateRegistration(11, Contextshow);
        this.mContextshow = Contextshow;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }
    @Override
    public void setContextcontext(@Nullable androidx.databinding.ObservableField<java.lang.String> Contextcontext) {
        // Local id 12, bit 0x1000; the raw string feeds contextContextTv.
        updateRegistration(12, Contextcontext);
        this.mContextcontext = Contextcontext;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }
    @Override
    public void setTitleenble(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Titleenble) {
        // Local id 13, bit 0x2000; only the background of mboundView19 depends on it.
        updateRegistration(13, Titleenble);
        this.mTitleenble = Titleenble;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(242);
        requestRebind();
    }

    /**
     * Called by the binding library when a registered observable fires. localFieldId is the id
     * given to updateRegistration, so case n handles the field registered by the setter that used
     * n.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTimeshowformat((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeTimeenble((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeMainStreamFont((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeTimewhere((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeContextcontext1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeTimeshow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeContextcontext2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeSubStreamFont((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeTimeformat((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeContextwhere((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeContextshow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeContextcontext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeTitleenble((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // Ids outside 0 to 13 are never registered by this class; false means no rebind is needed.
        return false;
    }
    private boolean onChangeTimeshowformat(androidx.databinding.ObservableField<java.lang.Integer> Timeshowformat, int fieldId) {
        // ObservableField.set reports its change with field id 0, meaning the whole value. Any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the library that the binding is now dirty and should be
            // rebound.
            return true;
        }
        return false;
    }
    /**
     * The onChange helpers differ only in their bit. Each one ORs in the same bit its setter uses,
     * so replacing a field and changing its content dirty the same views.
     */
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeenble(androidx.databinding.ObservableField<java.lang.Integer> Timeenble, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainStreamFont(androidx.databinding.ObservableField<java.lang.Integer> mainStreamFont, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimewhere(androidx.databinding.ObservableField<java.lang.Integer> Timewhere, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextcontext1(androidx.databinding.ObservableField<java.lang.String> Contextcontext1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeshow(androidx.databinding.ObservableField<java.lang.Integer> Timeshow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextcontext2(androidx.databinding.ObservableField<java.lang.String> Contextcontext2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubStreamFont(androidx.databinding.ObservableField<java.lang.Integer> subStreamFont, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeformat(androidx.databinding.ObservableField<java.lang.Integer> Timeformat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextwhere(androidx.databinding.ObservableField<java.lang.Integer> Contextwhere, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextshow(androidx.databinding.ObservableField<java.lang.Integer> Contextshow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextcontext(androidx.databinding.ObservableField<java.lang.String> Contextcontext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleenble(androidx.databinding.ObservableField<java.lang.Integer> Titleenble, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in two phases: compute every output whose inputs are dirty, then write
     * those outputs to their views. An output is written only under the same mask that computed
     * it. A default null or 0 declared below therefore never reaches a view unless its group was
     * computed in this pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under one lock. A change that lands during this pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies give the pass one fixed set of fields even if a setter replaces one midway.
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

        // Results for each dirty group, each paired with the view it feeds in the second phase.
        String timeShowFormatText = null;
        int showContextVisibility = 0;
        int wifiVisibility = 0;
        Drawable timeEnbleDrawable = null;
        String mainStreamFontText = null;

        Drawable timeLeftDownDrawable = null;
        Drawable timeLeftUpDrawable = null;
        Drawable timeRightDownDrawable = null;
        Drawable timeRightUpDrawable = null;
        int timeLeftDownColor = 0;
        int timeLeftUpColor = 0;
        int timeRightDownColor = 0;
        int timeRightUpColor = 0;

        String contextcontext1Text = null;
        String timeShowText = null;
        String contextcontext2Text = null;
        String subStreamFontText = null;
        String timeFormatText = null;

        Drawable contextLeftDownDrawable = null;
        Drawable contextLeftUpDrawable = null;
        Drawable contextRightDownDrawable = null;
        Drawable contextRightUpDrawable = null;
        int contextLeftDownColor = 0;
        int contextLeftUpColor = 0;
        int contextRightDownColor = 0;
        int contextRightUpColor = 0;

        String contextShowText = null;
        String contextcontextText = null;
        Drawable titleEnbleDrawable = null;

        // the high bits below only record which branch each condition took
        if ((dirtyFlags & 0x4203L) != 0) {
            // Depends on both timeshowformat (0x1) and type (0x2); a change to either recomputes
            // it.
            if ((dirtyFlags & 0x4003L) != 0) {
                timeShowFormatText = OsdConfigFragmentUtil.timeShowFormat(timeshowformat, type);
            }
            // Visibility depends on type alone, so only bit 0x2 or a full refresh reaches this
            // block.
            if ((dirtyFlags & 0x4002L) != 0) {
                // Both flags come from the same type field but act independently; each controls
                // its own set of containers.
                boolean wifi = OsdConfigFragmentUtil.isWifi(type);
                boolean showContext = OsdConfigFragmentUtil.showContext(type);
                if ((dirtyFlags & 0x4002L) != 0) {
                    if (wifi) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                if ((dirtyFlags & 0x4002L) != 0) {
                    if (showContext) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // GONE rather than INVISIBLE, so hidden containers also give up their space in the
                // layout.
                wifiVisibility = wifi ? View.VISIBLE : View.GONE;
                showContextVisibility = showContext ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            // safeUnbox turns a null field or a null value into 0, so the switch shows closed
            // unless the value is exactly 1. A value of 2 or -1 also counts as closed.
            boolean timeEnbleOn = safeUnbox(timeenble != null ? timeenble.get() : null) == 1;
            if ((dirtyFlags & 0x4004L) != 0) {
                if (timeEnbleOn) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            // The drawable is fetched through AppHelper with this binding passed in; the second
            // phase sets it as a background.
            timeEnbleDrawable = AppHelper.getOsdConfigDrawable(this, timeEnbleOn ? R.mipmap.switch_open : R.mipmap.switch_close);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            // OsdConfigFragmentUtil receives the field object itself, not its unboxed value.
            mainStreamFontText = OsdConfigFragmentUtil.OsdStreamFont(mainStreamFont);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            // Null turns into 0 here too. Values 1, 2, 3 and 4 select leftUp, rightUp, leftDown
            // and rightDown. The four tests compare one int with distinct constants, so at most
            // one is true, and any other value, including 0 from null, leaves all four gray.
            int where = safeUnbox(timewhere != null ? timewhere.get() : null);
            // Example: where = 3 makes leftDown true and the other three false. timeLeftDown then
            // gets ellipse_blue and base_blue, while the other three get ellipse_gray and
            // font_base_color_gray_new_second.
            boolean leftDown = where == 3;
            boolean rightUp = where == 2;
            boolean leftUp = where == 1;
            boolean rightDown = where == 4;
            if ((dirtyFlags & 0x4010L) != 0) {
                if (leftDown) {
                        dirtyFlags |= 0x1010000L;
                }
                else {
                        dirtyFlags |= 0x808000L;
                }
            }
            if ((dirtyFlags & 0x4010L) != 0) {
                if (rightUp) {
                        dirtyFlags |= 0x10000040000L;
                }
                else {
                        dirtyFlags |= 0x8000020000L;
                }
            }
            if ((dirtyFlags & 0x4010L) != 0) {
                if (leftUp) {
                        dirtyFlags |= 0x140000000000L;
                }
                else {
                        dirtyFlags |= 0xA0000000000L;
                }
            }
            if ((dirtyFlags & 0x4010L) != 0) {
                if (rightDown) {
                        dirtyFlags |= 0x11000000000000L;
                }
                else {
                        dirtyFlags |= 0x8800000000000L;
                }
            }
            // Each corner takes its drawable and its color from the same boolean, so the dot and
            // the text color always agree.
            timeLeftDownDrawable = AppHelper.getOsdConfigDrawable(this, leftDown ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            // Colors are resolved through the root view's context each time this group is dirty.
            timeLeftDownColor = getRoot().getContext().getResources().getColor(leftDown ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            timeRightUpColor = getRoot().getContext().getResources().getColor(rightUp ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            timeRightUpDrawable = AppHelper.getOsdConfigDrawable(this, rightUp ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            timeLeftUpColor = getRoot().getContext().getResources().getColor(leftUp ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            timeLeftUpDrawable = AppHelper.getOsdConfigDrawable(this, leftUp ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            timeRightDownColor = getRoot().getContext().getResources().getColor(rightDown ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            timeRightDownDrawable = AppHelper.getOsdConfigDrawable(this, rightDown ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
        }
        // A null field leaves the text null; the value is copied as is, with no formatting.
        if ((dirtyFlags & 0x4020L) != 0 && contextcontext1 != null) {
            contextcontext1Text = contextcontext1.get();
        }
        // Formatted from the field object by OsdConfigFragmentUtil, as with the stream fonts.
        if ((dirtyFlags & 0x4040L) != 0) {
            timeShowText = OsdConfigFragmentUtil.OsdShowTime(timeshow);
        }
        if ((dirtyFlags & 0x4080L) != 0 && contextcontext2 != null) {
            contextcontext2Text = contextcontext2.get();
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            subStreamFontText = OsdConfigFragmentUtil.OsdStreamFont(subStreamFont);
        }
        // Mask 0x4202 means timeformat or type is dirty. A type change alone therefore recomputes
        // both time format texts: this one and timeShowFormatText above.
        if ((dirtyFlags & 0x4202L) != 0) {
            timeFormatText = OsdConfigFragmentUtil.OsdTimeFormat(timeformat, type);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            // Uses the same 1 to 4 mapping as the time position block, applied to the four context
            // views; for example, where = 2 highlights only contextRightUp.
            int where = safeUnbox(contextwhere != null ? contextwhere.get() : null);
            boolean leftDown = where == 3;
            boolean leftUp = where == 1;
            boolean rightDown = where == 4;
            boolean rightUp = where == 2;
            if ((dirtyFlags & 0x4400L) != 0) {
                if (leftDown) {
                        dirtyFlags |= 0x100100000L;
                }
                else {
                        dirtyFlags |= 0x80080000L;
                }
            }
            if ((dirtyFlags & 0x4400L) != 0) {
                if (leftUp) {
                        dirtyFlags |= 0x44000000000000L;
                }
                else {
                        dirtyFlags |= 0x22000000000000L;
                }
            }
            if ((dirtyFlags & 0x4400L) != 0) {
                if (rightDown) {
                        dirtyFlags |= 0x4004000000L;
                }
                else {
                        dirtyFlags |= 0x2002000000L;
                }
            }
            if ((dirtyFlags & 0x4400L) != 0) {
                if (rightUp) {
                        dirtyFlags |= 0x400000400000L;
                }
                else {
                        dirtyFlags |= 0x200000200000L;
                }
            }
            contextLeftDownColor = getRoot().getContext().getResources().getColor(leftDown ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            contextLeftDownDrawable = AppHelper.getOsdConfigDrawable(this, leftDown ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            contextLeftUpDrawable = AppHelper.getOsdConfigDrawable(this, leftUp ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            contextLeftUpColor = getRoot().getContext().getResources().getColor(leftUp ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            contextRightDownColor = getRoot().getContext().getResources().getColor(rightDown ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            contextRightDownDrawable = AppHelper.getOsdConfigDrawable(this, rightDown ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            contextRightUpColor = getRoot().getContext().getResources().getColor(rightUp ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            contextRightUpDrawable = AppHelper.getOsdConfigDrawable(this, rightUp ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
        }
        // contextShowTv receives the text that OsdConfigFragmentUtil builds from the contextshow
        // field.
        if ((dirtyFlags & 0x4800L) != 0) {
            contextShowText = OsdConfigFragmentUtil.OsdContextFormat(contextshow);
        }
        // Mask 0x5000 is bit 0x1000 plus the full-refresh bit; a null field leaves the text null.
        if ((dirtyFlags & 0x5000L) != 0 && contextcontext != null) {
            contextcontextText = contextcontext.get();
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // Same rule as the time switch: only a value of exactly 1 shows open.
            boolean titleEnbleOn = safeUnbox(titleenble != null ? titleenble.get() : null) == 1;
            if ((dirtyFlags & 0x6000L) != 0) {
                if (titleEnbleOn) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            titleEnbleDrawable = AppHelper.getOsdConfigDrawable(this, titleEnbleOn ? R.mipmap.switch_open : R.mipmap.switch_close);
        }

        // Second phase: each group of views is written under the same mask that computed its
        // values in the first phase.
        if ((dirtyFlags & 0x4002L) != 0) {
            // showContext drives contextContextCl, contextShowCl, timeShowCl and timeShowFormatCl.
            // wifi drives contextContextCl1, contextContextCl2, contextContextEnableCl and
            // timeEnableCl.
            this.contextContextCl.setVisibility(showContextVisibility);
            this.contextContextCl1.setVisibility(wifiVisibility);
            this.contextContextCl2.setVisibility(wifiVisibility);
            this.contextContextEnableCl.setVisibility(wifiVisibility);
            this.contextShowCl.setVisibility(showContextVisibility);
            this.timeEnableCl.setVisibility(wifiVisibility);
            this.timeShowCl.setVisibility(showContextVisibility);
            this.timeShowFormatCl.setVisibility(showContextVisibility);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            // TextViewBindingAdapter.setText compares with the current text before setting, so an
            // unchanged string does not reset the view.
            TextViewBindingAdapter.setText(this.contextContextTv, contextcontextText);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            TextViewBindingAdapter.setText(this.contextContextTv1, contextcontext1Text);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            TextViewBindingAdapter.setText(this.contextContextTv2, contextcontext2Text);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            // Each context corner gets its dot as the left compound drawable and its text color
            // from the same position test.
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
            TextViewBindingAdapter.setText(this.contextShowTv, contextShowText);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            // The switch image is set as the view background, not as an image source.
            ViewBindingAdapter.setBackground(this.timeEnableIm, timeEnbleDrawable);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // mboundView19 is reached through this class's own reference, since the base class was
            // never given this view.
            ViewBindingAdapter.setBackground(this.mboundView19, titleEnbleDrawable);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            TextViewBindingAdapter.setText(this.osdFontSubTv, subStreamFontText);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            // osdMainTv and osdFontSubTv are written under separate masks, matching their separate
            // source fields.
            TextViewBindingAdapter.setText(this.osdMainTv, mainStreamFontText);
        }
        if ((dirtyFlags & 0x4202L) != 0) {
            TextViewBindingAdapter.setText(this.timeFormatTv, timeFormatText);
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
        if ((dirtyFlags & 0x4003L) != 0) {
            // Mask 0x4003 matches the compute step: a change to timeshowformat or type redraws
            // this text.
            TextViewBindingAdapter.setText(this.timeShowFormatClTv, timeShowFormatText);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            // tv shows the text formatted from the timeshow field.
            TextViewBindingAdapter.setText(this.tv, timeShowText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffff_ffffffffL;
}
