/*
 * Binds fifteen observable values of an on-screen-display settings screen to its views: the device
 * name, main and sub stream font labels, time and title on/off switches, time and text formats,
 * custom text rows and two four-corner position pickers. Each setter registers its ObservableField
 * under a local index, sets the matching bit in mDirtyFlags and requests a rebind, and
 * onFieldChange sets the same bit when a registered field later reports a new value.
 * executeBindings takes and clears the flags under the lock, recomputes only the groups whose mask
 * meets a set bit, then writes those results to views. Bit 0x8000, set by invalidateAll, is part
 * of every mask and forces a full refresh.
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
import com.galrafen.yun.util.viewutil.DeviceOsdConfigByGunBallUtill;

/**
 * Holds the registered observables, the dirty bit set shared by setters, change callbacks and
 * executeBindings, and two views kept here rather than passed to the base constructor: the root
 * and the title switch image.
 */
public class DeviceOsdConfigGunBallLayoutBindingImpl extends DeviceOsdConfigGunBallLayoutBinding  {

    /**
     * Null, so mapBindings resolves no included layouts for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id: each id maps to the array slot, 29 to 56, where mapBindings stores
        // that view and from which the constructor reads it. Slots 0 to 28 hold the 29 views whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 29);
        sViewsWithIds.put(R.id.v1, 30);
        sViewsWithIds.put(R.id.device_name_cl, 31);
        sViewsWithIds.put(R.id.device_name_im, 32);
        sViewsWithIds.put(R.id.osd_font_title, 33);
        sViewsWithIds.put(R.id.osd_font_body, 34);
        sViewsWithIds.put(R.id.osd_font_cl, 35);
        sViewsWithIds.put(R.id.osd_main_im, 36);
        sViewsWithIds.put(R.id.osd_font_sub_cl, 37);
        sViewsWithIds.put(R.id.osd_font_sub_im, 38);
        sViewsWithIds.put(R.id.osd_time_title, 39);
        sViewsWithIds.put(R.id.osd_time_body, 40);
        sViewsWithIds.put(R.id.im, 41);
        sViewsWithIds.put(R.id.time_format_cl, 42);
        sViewsWithIds.put(R.id.time_format_im, 43);
        sViewsWithIds.put(R.id.time_where_cl, 44);
        sViewsWithIds.put(R.id.time_show_format_cl_im, 45);
        sViewsWithIds.put(R.id.osd_context_title, 46);
        sViewsWithIds.put(R.id.osd_context_body, 47);
        sViewsWithIds.put(R.id.context_show_im, 48);
        sViewsWithIds.put(R.id.ctv, 49);
        sViewsWithIds.put(R.id.context_context_im, 50);
        sViewsWithIds.put(R.id.ctv1, 51);
        sViewsWithIds.put(R.id.context_context_im1, 52);
        sViewsWithIds.put(R.id.ctv2, 53);
        sViewsWithIds.put(R.id.context_context_im2, 54);
        sViewsWithIds.put(R.id.context_where_cl, 55);
        sViewsWithIds.put(R.id.fl, 56);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces the value with
     * 0x8000. Bits 0x1 to 0x4000 belong to the fifteen variables in setter order, and 0x8000 means
     * refresh everything.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Image at slot 20 whose background shows the title-enable switch state.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView20;

    /**
     * mapBindings walks the root and fills a 57-slot array, indices 0 to 56, matching the highest
     * slot used in sViewsWithIds; the private constructor then picks views out of it.
     */
    public DeviceOsdConfigGunBallLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * The slots passed to super must follow the base constructor's parameter order; a slot paired
     * with the wrong parameter gives the field the wrong view, or throws ClassCastException if the
     * view type differs.
     */
    private DeviceOsdConfigGunBallLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[50]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[56]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[30]
            );
        // Clears the tags mapBindings used to find each bound view, so those tag values do not
        // remain on the views after setup.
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
        this.deviceNameTv.setTag(null);
        this.i.setTag(null);
        // The root comes from slot 0 and is kept only in this class, as is the title switch image
        // from slot 20.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView20 = (androidx.appcompat.widget.AppCompatImageView) bindings[20];
        this.mboundView20.setTag(null);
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
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules a first full bind so every bound view is filled before any variable is set;
        // with all fields still null, for example, both switches show switch_close and every
        // corner of both pickers is gray.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending per-variable bits are replaced; nothing
                // is lost because 0x8000 alone enters every compute and write block.
                mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings rather than running it on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any variable bit or the refresh bit is still set, that is, until
            // executeBindings has taken and cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches each variable id to its setter; an id outside these fifteen leaves the
        // binding unchanged and returns false, telling the caller this layout has no such
        // variable. An argument that is not an ObservableField throws ClassCastException at the
        // cast.
        boolean variableSet = true;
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
        else if (59 == variableId) {
            setDeviceType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (242 == variableId) {
            setTitleenble((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimeshowformat(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeshowformat) {
        // Local index 0 here matches case 0 in onFieldChange and dirty bit 0x1 (1 << 0). All three must stay
        // in step for each variable.
        updateRegistration(0, Timeshowformat);
        // updateRegistration has already dropped the observer on the previous field at index 0 and
        // observed the new one; passing null only removes the old registration.
        this.timeShowFormatField = Timeshowformat;
        synchronized(this) {
            // Set under the same lock executeBindings uses to take and clear the flags, so a bind
            // running on another thread cannot wipe this bit unseen.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding under the same id setVariable maps to this setter.
        notifyPropertyChanged(238);
        // Asks for a rebind so executeBindings runs and refreshes the views behind bit 0x1.
        super.requestRebind();
    }
    /**
     * typeField uses index 1 and bit 0x2 and feeds three groups: time-show-format text (0x8003),
     * row visibility (0x8002) and time-format text (0x8202), so one change redraws all of them.
     */
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        updateRegistration(1, Type);
        this.typeField = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    /**
     * Index 2, bit 0x4: drives only the time switch drawable on view i.
     */
    @Override
    public void setTimeenble(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeenble) {
        updateRegistration(2, Timeenble);
        this.timeEnableField = Timeenble;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
    /**
     * Index 3, bit 0x8: drives only the label in osdMainTv.
     */
    @Override
    public void setMainStreamFont(@Nullable androidx.databinding.ObservableField<java.lang.Integer> mainStreamFont) {
        updateRegistration(3, mainStreamFont);
        this.mainStreamFontField = mainStreamFont;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    /**
     * Index 4, bit 0x10: drives the drawable and text color of all four time corner options.
     */
    @Override
    public void setTimewhere(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timewhere) {
        updateRegistration(4, Timewhere);
        this.timeWhereField = Timewhere;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }
    /**
     * Index 5, bit 0x20: text of contextContextTv1.
     */
    @Override
    public void setContextcontext1(@Nullable androidx.databinding.ObservableField<java.lang.String> Contextcontext1) {
        updateRegistration(5, Contextcontext1);
        this.contextContext1Field = Contextcontext1;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /**
     * Index 6, bit 0x40: text of tv, produced by OsdShowTime.
     */
    @Override
    public void setTimeshow(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeshow) {
        updateRegistration(6, Timeshow);
        this.timeShowField = Timeshow;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }
    /**
     * Index 7, bit 0x80: text of contextContextTv2.
     */
    @Override
    public void setContextcontext2(@Nullable androidx.databinding.ObservableField<java.lang.String> Contextcontext2) {
        updateRegistration(7, Contextcontext2);
        this.contextContext2Field = Contextcontext2;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    /**
     * Index 8, bit 0x100: label in osdFontSubTv, through the same helper as the main stream font.
     */
    @Override
    public void setSubStreamFont(@Nullable androidx.databinding.ObservableField<java.lang.Integer> subStreamFont) {
        updateRegistration(8, subStreamFont);
        this.subStreamFontField = subStreamFont;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    /**
     * Index 9, bit 0x200: time-format text, which is computed together with typeField.
     */
    @Override
    public void setTimeformat(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Timeformat) {
        updateRegistration(9, Timeformat);
        this.timeFormatField = Timeformat;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }
    /**
     * Index 10, bit 0x400: drawable and text color of all four context corner options.
     */
    @Override
    public void setContextwhere(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Contextwhere) {
        updateRegistration(10, Contextwhere);
        this.contextWhereField = Contextwhere;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    /**
     * Index 11, bit 0x800: text of contextShowTv, produced by OsdContextFormat.
     */
    @Override
    public void setContextshow(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Contextshow) {
        updateRegistration(11, Contextshow);
        this.contextShowField = Contextshow;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    /**
     * Index 12, bit 0x1000: text of contextContextTv.
     */
    @Override
    public void setContextcontext(@Nullable androidx.databinding.ObservableField<java.lang.String> Contextcontext) {
        updateRegistration(12, Contextcontext);
        this.contextContextField = Contextcontext;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Index 13, bit 0x2000: device name text built by getGunBallType.
     */
    @Override
    public void setDeviceType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> deviceType) {
        updateRegistration(13, deviceType);
        this.deviceTypeField = deviceType;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    /**
     * Index 14, bit 0x4000: background of the title switch image.
     */
    @Override
    public void setTitleenble(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Titleenble) {
        updateRegistration(14, Titleenble);
        this.titleEnableField = Titleenble;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observable registered through updateRegistration changes;
     * localFieldId is that registration index, so case n marks bit 1 << n. Returning true makes
     * the base class request a rebind; any other index returns false and nothing happens.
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
                return onChangeDeviceType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeTitleenble((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Acts only on fieldId 0, the id ObservableField.set reports, so every new value marks bit
     * 0x1; other ids return false and cause no rebind.
     */
    private boolean onChangeTimeshowformat(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for typeField, marking 0x2 and so every group that reads the type.
     */
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking 0x4 for the time switch.
     */
    private boolean onChangeTimeenble(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainStreamFont(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking 0x10 for the time position picker.
     */
    private boolean onChangeTimewhere(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextcontext1(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeshow(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextcontext2(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubStreamFont(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeformat(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking 0x400 for the context position picker.
     */
    private boolean onChangeContextwhere(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextshow(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContextcontext(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking 0x2000 for the device name.
     */
    private boolean onChangeDeviceType(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking 0x4000 for the title switch.
     */
    private boolean onChangeTitleenble(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when a rebind requested by a setter, a field change or invalidateAll is carried out.
     */
    @Override
    public final void executeBindings() {
        // Takes and clears the flags in one locked step; a setter or field change arriving during
        // the pass sets fresh bits and requests another rebind, instead of being cleared at the
        // end of this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the field references into locals so the whole pass reads one consistent set even
        // if a setter swaps a field meanwhile.
        ObservableField<Integer> timeShowFormatField = this.timeShowFormatField;
        ObservableField<Integer> typeField = this.typeField;
        ObservableField<Integer> timeEnableField = this.timeEnableField;
        ObservableField<Integer> mainStreamFontField = this.mainStreamFontField;
        ObservableField<Integer> timeWhereField = this.timeWhereField;
        ObservableField<String> contextContext1Field = this.contextContext1Field;
        ObservableField<Integer> timeShowField = this.timeShowField;
        ObservableField<String> contextContext2Field = this.contextContext2Field;
        ObservableField<Integer> subStreamFontField = this.subStreamFontField;
        ObservableField<Integer> timeFormatField = this.timeFormatField;
        ObservableField<Integer> contextWhereField = this.contextWhereField;
        ObservableField<Integer> contextShowField = this.contextShowField;
        ObservableField<String> contextContextField = this.contextContextField;
        ObservableField<Integer> deviceTypeField = this.deviceTypeField;
        ObservableField<Integer> titleEnableField = this.titleEnableField;

        // Defaults stand in only when a group is not recomputed; each value is written to views
        // under the same mask it is computed under, so a default never reaches a view.
        String timeShowFormatText = null;
        int contextVisibility = 0;
        int wifiVisibility = 0;
        // 0x8203 joins the refresh bit with 0x1, 0x2 and 0x200. Example: a change to the time
        // format alone, 0x200, passes this test but neither inner test, so nothing is computed
        // here and that text is handled by the 0x8202 block further down.
        if ((dirtyFlags & 0x8203L) != 0) {
            if ((dirtyFlags & 0x8003L) != 0) {
                // Needs both the show format and the type, hence 0x8003 = 0x8000 | 0x2 | 0x1.
                timeShowFormatText = OsdConfigFragmentUtil.timeShowFormat(timeShowFormatField, typeField);
            }
            if ((dirtyFlags & 0x8002L) != 0) {
                // Both flags depend on typeField only. Example: isWifi true and showContext false
                // give wifiVisibility VISIBLE and contextVisibility GONE.
                boolean wifi = OsdConfigFragmentUtil.isWifi(typeField);
                boolean showContext = OsdConfigFragmentUtil.showContext(typeField);
                if ((dirtyFlags & 0x8002L) != 0) {
                    // The higher bits go only into the local copy to record which branch was
                    // chosen; mDirtyFlags never receives them.
                    dirtyFlags |= wifi ? 0x2000000000L : 0x1000000000L;
                }
                if ((dirtyFlags & 0x8002L) != 0) {
                    dirtyFlags |= showContext ? 0x20000000L : 0x10000000L;
                }
                wifiVisibility = wifi ? View.VISIBLE : View.GONE;
                contextVisibility = showContext ? View.VISIBLE : View.GONE;
            }
        }

        Drawable timeEnableDrawable = null;
        if ((dirtyFlags & 0x8004L) != 0) {
            // safeUnbox turns a null field or a null value into 0, so only a stored 1 counts as
            // on; 0, 2 or null all pick switch_close.
            boolean timeEnabled = safeUnbox(timeEnableField != null ? timeEnableField.get() : null) == 1;
            if ((dirtyFlags & 0x8004L) != 0) {
                dirtyFlags |= timeEnabled ? 0x800000000L : 0x400000000L;
            }
            // The switch image is chosen here and later applied as the background of view i.
            timeEnableDrawable = AppHelper.getGunBallDrawable(this, timeEnabled ? R.mipmap.switch_open : R.mipmap.switch_close);
        }

        String mainStreamFontText = null;
        if ((dirtyFlags & 0x8008L) != 0) {
            // OsdStreamFont turns the stored font value into the label text; the sub stream label
            // at the 0x8100 block uses the same helper.
            mainStreamFontText = OsdConfigFragmentUtil.OsdStreamFont(mainStreamFontField);
        }

        // time position: 1 left up, 2 right up, 3 left down, 4 right down
        Drawable timeLeftDownDrawable = null;
        Drawable timeLeftUpDrawable = null;
        Drawable timeRightDownDrawable = null;
        Drawable timeRightUpDrawable = null;
        int timeLeftDownColor = 0;
        int timeLeftUpColor = 0;
        int timeRightDownColor = 0;
        int timeRightUpColor = 0;
        if ((dirtyFlags & 0x8010L) != 0) {
            // Example: timeWhere 2 makes only timeRightUp blue, with the blue ellipse; a value
            // outside 1 to 4, including a null read as 0, leaves all four gray.
            int timeWhere = safeUnbox(timeWhereField != null ? timeWhereField.get() : null);
            boolean timeLeftDownSelected = timeWhere == 3;
            boolean timeRightUpSelected = timeWhere == 2;
            boolean timeLeftUpSelected = timeWhere == 1;
            boolean timeRightDownSelected = timeWhere == 4;
            if ((dirtyFlags & 0x8010L) != 0) {
                dirtyFlags |= timeLeftDownSelected ? 0x2020000L : 0x1010000L;
            }
            if ((dirtyFlags & 0x8010L) != 0) {
                dirtyFlags |= timeRightUpSelected ? 0x20000080000L : 0x10000040000L;
            }
            if ((dirtyFlags & 0x8010L) != 0) {
                dirtyFlags |= timeLeftUpSelected ? 0x280000000000L : 0x140000000000L;
            }
            if ((dirtyFlags & 0x8010L) != 0) {
                dirtyFlags |= timeRightDownSelected ? 0x22000000000000L : 0x11000000000000L;
            }
            timeLeftDownDrawable = AppHelper.getGunBallDrawable(this, timeLeftDownSelected ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            // Colors are resolved through the root view's context on each pass: the selected
            // corner gets base_blue, the others font_base_color_gray_new_second.
            timeLeftDownColor = getRoot().getContext().getResources()
                    .getColor(timeLeftDownSelected ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            timeRightUpColor = getRoot().getContext().getResources()
                    .getColor(timeRightUpSelected ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            timeRightUpDrawable = AppHelper.getGunBallDrawable(this, timeRightUpSelected ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            timeLeftUpColor = getRoot().getContext().getResources()
                    .getColor(timeLeftUpSelected ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            timeLeftUpDrawable = AppHelper.getGunBallDrawable(this, timeLeftUpSelected ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            timeRightDownColor = getRoot().getContext().getResources()
                    .getColor(timeRightDownSelected ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            timeRightDownDrawable = AppHelper.getGunBallDrawable(this, timeRightDownSelected ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
        }

        // Read straight from the field; a null field gives null text, which leaves
        // contextContextTv1 empty.
        String contextContext1Text = (dirtyFlags & 0x8020L) != 0 && contextContext1Field != null ? contextContext1Field.get() : null;

        String timeShowText = null;
        if ((dirtyFlags & 0x8040L) != 0) {
            // OsdShowTime builds the time-show text from the field.
            timeShowText = OsdConfigFragmentUtil.OsdShowTime(timeShowField);
        }

        // Same direct read for the second custom text row.
        String contextContext2Text = (dirtyFlags & 0x8080L) != 0 && contextContext2Field != null ? contextContext2Field.get() : null;

        String subStreamFontText = null;
        if ((dirtyFlags & 0x8100L) != 0) {
            subStreamFontText = OsdConfigFragmentUtil.OsdStreamFont(subStreamFontField);
        }

        String timeFormatText = null;
        // Depends on the time format and the type: 0x8202 = 0x8000 | 0x200 | 0x2.
        if ((dirtyFlags & 0x8202L) != 0) {
            timeFormatText = OsdConfigFragmentUtil.OsdTimeFormat(timeFormatField, typeField);
        }

        // context position: 1 left up, 2 right up, 3 left down, 4 right down
        Drawable contextLeftDownDrawable = null;
        Drawable contextLeftUpDrawable = null;
        Drawable contextRightDownDrawable = null;
        Drawable contextRightUpDrawable = null;
        int contextLeftDownColor = 0;
        int contextLeftUpColor = 0;
        int contextRightDownColor = 0;
        int contextRightUpColor = 0;
        if ((dirtyFlags & 0x8400L) != 0) {
            // Same selection rule as the time picker. Example: contextWhere 3 makes only
            // contextLeftDown blue; 0, null or a value above 4 leaves all four gray.
            int contextWhere = safeUnbox(contextWhereField != null ? contextWhereField.get() : null);
            boolean contextLeftDownSelected = contextWhere == 3;
            boolean contextLeftUpSelected = contextWhere == 1;
            boolean contextRightDownSelected = contextWhere == 4;
            boolean contextRightUpSelected = contextWhere == 2;
            if ((dirtyFlags & 0x8400L) != 0) {
                dirtyFlags |= contextLeftDownSelected ? 0x200200000L : 0x100100000L;
            }
            if ((dirtyFlags & 0x8400L) != 0) {
                dirtyFlags |= contextLeftUpSelected ? 0x88000000000000L : 0x44000000000000L;
            }
            if ((dirtyFlags & 0x8400L) != 0) {
                dirtyFlags |= contextRightDownSelected ? 0x8008000000L : 0x4004000000L;
            }
            if ((dirtyFlags & 0x8400L) != 0) {
                dirtyFlags |= contextRightUpSelected ? 0x800000800000L : 0x400000400000L;
            }
            // Each context corner gets its color and ellipse drawable from the same selected flag,
            // so text and marker always agree.
            contextLeftDownColor = getRoot().getContext().getResources()
                    .getColor(contextLeftDownSelected ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            contextLeftDownDrawable = AppHelper.getGunBallDrawable(this, contextLeftDownSelected ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            contextLeftUpDrawable = AppHelper.getGunBallDrawable(this, contextLeftUpSelected ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            contextLeftUpColor = getRoot().getContext().getResources()
                    .getColor(contextLeftUpSelected ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            contextRightDownColor = getRoot().getContext().getResources()
                    .getColor(contextRightDownSelected ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            contextRightDownDrawable = AppHelper.getGunBallDrawable(this, contextRightDownSelected ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
            contextRightUpColor = getRoot().getContext().getResources()
                    .getColor(contextRightUpSelected ? R.color.base_blue : R.color.font_base_color_gray_new_second);
            contextRightUpDrawable = AppHelper.getGunBallDrawable(this, contextRightUpSelected ? R.mipmap.ellipse_blue : R.mipmap.ellipse_gray);
        }

        // 0x8800 = 0x800 | 0x8000; OsdContextFormat builds the context show text.
        String contextShowText = (dirtyFlags & 0x8800L) != 0 ? OsdConfigFragmentUtil.OsdContextFormat(contextShowField) : null;

        String contextContextText = null;
        // 0x9000 = 0x1000 | 0x8000; a null field leaves the text null.
        if ((dirtyFlags & 0x9000L) != 0 && contextContextField != null) {
            contextContextText = contextContextField.get();
        }

        String gunBallType = null;
        // 0xa000 = 0x2000 | 0x8000; getGunBallType receives the stored Integer, or null when no
        // field is set.
        if ((dirtyFlags & 0xa000L) != 0) {
            gunBallType = DeviceOsdConfigByGunBallUtill.getGunBallType(deviceTypeField != null ? deviceTypeField.get() : null);
        }

        Drawable titleEnableDrawable = null;
        // 0xc000 = 0x4000 | 0x8000; same rule as the time switch, only a stored 1 selects
        // switch_open.
        if ((dirtyFlags & 0xc000L) != 0) {
            boolean titleEnabled = safeUnbox(titleEnableField != null ? titleEnableField.get() : null) == 1;
            if ((dirtyFlags & 0xc000L) != 0) {
                dirtyFlags |= titleEnabled ? 0x80000000L : 0x40000000L;
            }
            titleEnableDrawable = AppHelper.getGunBallDrawable(this, titleEnabled ? R.mipmap.switch_open : R.mipmap.switch_close);
        }

        // Write phase: each block repeats its compute mask, so a view changes only when its inputs
        // changed or a full refresh is pending. contextVisibility governs the context text row,
        // context show row, time show row and time show format row; wifiVisibility governs the two
        // extra text rows, the context enable row and the time enable row.
        if ((dirtyFlags & 0x8002L) != 0) {
            this.contextContextCl.setVisibility(contextVisibility);
            this.contextContextCl1.setVisibility(wifiVisibility);
            this.contextContextCl2.setVisibility(wifiVisibility);
            this.contextContextEnableCl.setVisibility(wifiVisibility);
            this.contextShowCl.setVisibility(contextVisibility);
            this.timeEnableCl.setVisibility(wifiVisibility);
            this.timeShowCl.setVisibility(contextVisibility);
            this.timeShowFormatCl.setVisibility(contextVisibility);
        }
        if ((dirtyFlags & 0x9000L) != 0) {
            // Writes the first custom text row when bit 0x1000 or the refresh bit is set.
            TextViewBindingAdapter.setText(this.contextContextTv, contextContextText);
        }
        if ((dirtyFlags & 0x8020L) != 0) {
            TextViewBindingAdapter.setText(this.contextContextTv1, contextContext1Text);
        }
        if ((dirtyFlags & 0x8080L) != 0) {
            TextViewBindingAdapter.setText(this.contextContextTv2, contextContext2Text);
        }
        if ((dirtyFlags & 0x8400L) != 0) {
            // Each context corner gets the ellipse drawable on its left and the matching text
            // color, both chosen by the same selected flag.
            TextViewBindingAdapter.setDrawableLeft(this.contextLeftDown, contextLeftDownDrawable);
            this.contextLeftDown.setTextColor(contextLeftDownColor);
            TextViewBindingAdapter.setDrawableLeft(this.contextLeftUp, contextLeftUpDrawable);
            this.contextLeftUp.setTextColor(contextLeftUpColor);
            TextViewBindingAdapter.setDrawableLeft(this.contextRightDown, contextRightDownDrawable);
            this.contextRightDown.setTextColor(contextRightDownColor);
            TextViewBindingAdapter.setDrawableLeft(this.contextRightUp, contextRightUpDrawable);
            this.contextRightUp.setTextColor(contextRightUpColor);
        }
        if ((dirtyFlags & 0x8800L) != 0) {
            // Writes the context show format text.
            TextViewBindingAdapter.setText(this.contextShowTv, contextShowText);
        }
        if ((dirtyFlags & 0xa000L) != 0) {
            // Shows the device name derived from the device type.
            TextViewBindingAdapter.setText(this.deviceNameTv, gunBallType);
        }
        if ((dirtyFlags & 0x8004L) != 0) {
            // The time switch is drawn as the background of view i, not as its content.
            ViewBindingAdapter.setBackground(this.i, timeEnableDrawable);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // The title switch image lives only in mboundView20, held by this class.
            ViewBindingAdapter.setBackground(this.mboundView20, titleEnableDrawable);
        }
        if ((dirtyFlags & 0x8100L) != 0) {
            // Writes the sub stream font label.
            TextViewBindingAdapter.setText(this.osdFontSubTv, subStreamFontText);
        }
        if ((dirtyFlags & 0x8008L) != 0) {
            TextViewBindingAdapter.setText(this.osdMainTv, mainStreamFontText);
        }
        if ((dirtyFlags & 0x8202L) != 0) {
            // Rewritten when either the time format or the type changes.
            TextViewBindingAdapter.setText(this.timeFormatTv, timeFormatText);
        }
        if ((dirtyFlags & 0x8010L) != 0) {
            // Applies the time corner states computed under the same 0x8010 mask.
            TextViewBindingAdapter.setDrawableLeft(this.timeLeftDown, timeLeftDownDrawable);
            this.timeLeftDown.setTextColor(timeLeftDownColor);
            TextViewBindingAdapter.setDrawableLeft(this.timeLeftUp, timeLeftUpDrawable);
            this.timeLeftUp.setTextColor(timeLeftUpColor);
            TextViewBindingAdapter.setDrawableLeft(this.timeRightDown, timeRightDownDrawable);
            this.timeRightDown.setTextColor(timeRightDownColor);
            TextViewBindingAdapter.setDrawableLeft(this.timeRightUp, timeRightUpDrawable);
            this.timeRightUp.setTextColor(timeRightUpColor);
        }
        if ((dirtyFlags & 0x8003L) != 0) {
            // Rewritten when either the show format or the type changes, matching the 0x8003
            // compute block.
            TextViewBindingAdapter.setText(this.timeShowFormatClTv, timeShowFormatText);
        }
        if ((dirtyFlags & 0x8040L) != 0) {
            // Writes the time-show text from OsdShowTime.
            TextViewBindingAdapter.setText(this.tv, timeShowText);
        }
    }
}
