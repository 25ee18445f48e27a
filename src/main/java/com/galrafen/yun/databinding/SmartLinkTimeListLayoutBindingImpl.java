/*
 * Shows eight RecordPlanTime values as start and stop texts of the form hour ':' minute, and turns
 * an ObservableField<Integer> into a week label through ShareWeekAndContentUtils.smartLinkWeek.
 * Setters and observer callbacks do no view work. They only OR bits into the shared mDirtyFlags
 * long and ask for a rebind. executeBindings later takes and clears those bits under the lock,
 * rebuilds only the texts whose masks overlap them, and writes those texts to their views. For
 * each variable, the setVariable id, the local registration id, the onFieldChange case and the
 * dirty bits are linked only by their numbers, so any change to one must be made to all of them.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;
import com.galrafen.yun.util.TimeZoneUtil;

/**
 * Binds 18 text-bearing views: the root, the week label, eight start texts and eight stop texts.
 * It also binds nine variables. The plan-time and week-type fields, and the start and stop views
 * it reaches through this, are not declared here, so they come from the superclass.
 */
public class SmartLinkTimeListLayoutBindingImpl extends SmartLinkTimeListLayoutBinding {

    /**
     * Null, so mapBindings is given no included-layout table to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array, for views that mapBindings must
     * find by id. Only slots 18 to 54 are listed, so slots 0 to 17 are left for the 18 views that
     * executeBindings writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once when the class loads; every instance shares this table and only reads it.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 18 to 54 with no gaps. A new id needs slot 55, and the count of 55 passed
        // to mapBindings in the public constructor must grow with it.
        sViewsWithIds.put(R.id.title, 18);
        sViewsWithIds.put(R.id.select_week, 19);
        sViewsWithIds.put(R.id.im, 20);
        sViewsWithIds.put(R.id.sc, 21);
        sViewsWithIds.put(R.id.time1, 22);
        sViewsWithIds.put(R.id.v1, 23);
        sViewsWithIds.put(R.id.start_tv1, 24);
        sViewsWithIds.put(R.id.stop_tv1, 25);
        sViewsWithIds.put(R.id.time2, 26);
        sViewsWithIds.put(R.id.v2, 27);
        sViewsWithIds.put(R.id.start_tv2, 28);
        sViewsWithIds.put(R.id.stop_tv2, 29);
        sViewsWithIds.put(R.id.time3, 30);
        sViewsWithIds.put(R.id.v3, 31);
        sViewsWithIds.put(R.id.start_tv3, 32);
        sViewsWithIds.put(R.id.stop_tv3, 33);
        sViewsWithIds.put(R.id.time4, 34);
        sViewsWithIds.put(R.id.v4, 35);
        sViewsWithIds.put(R.id.start_tv4, 36);
        sViewsWithIds.put(R.id.stop_tv4, 37);
        sViewsWithIds.put(R.id.time5, 38);
        sViewsWithIds.put(R.id.v5, 39);
        sViewsWithIds.put(R.id.start_tv5, 40);
        sViewsWithIds.put(R.id.stop_tv5, 41);
        sViewsWithIds.put(R.id.time6, 42);
        sViewsWithIds.put(R.id.v6, 43);
        sViewsWithIds.put(R.id.start_tv6, 44);
        sViewsWithIds.put(R.id.stop_tv6, 45);
        sViewsWithIds.put(R.id.time7, 46);
        sViewsWithIds.put(R.id.v7, 47);
        sViewsWithIds.put(R.id.start_tv7, 48);
        sViewsWithIds.put(R.id.stop_tv7, 49);
        sViewsWithIds.put(R.id.time8, 50);
        sViewsWithIds.put(R.id.v8, 51);
        sViewsWithIds.put(R.id.start_tv8, 52);
        sViewsWithIds.put(R.id.stop_tv8, 53);
        // fl takes the last slot, 54; that is why mapBindings is asked for 55 slots.
        sViewsWithIds.put(R.id.fl, 54);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Receives weekTypeText; it and mboundView0 are the only bound views held in this class rather
     * than reached through superclass fields.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    /**
     * mapBindings walks the view tree under root and fills a 55-slot Object array, using
     * sViewsWithIds for slots 18 to 54, before the private constructor casts the entries.
     */
    public SmartLinkTimeListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the views in the superclass's parameter order, which is not slot order. For example,
     * the first argument is slot 54 and the next three are slots 20, 21 and 19. A wrong cast here
     * fails with ClassCastException when the binding is built.
     */
    private SmartLinkTimeListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[54]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.ScrollView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[18]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[51]
            );
        // Slot 0 is the root and slot 1 the week label; these two plus the sixteen start and stop
        // views make up the 18 views in slots 0 to 17.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag was only needed for mapBindings to find the view. Clearing it once the reference
        // is held leaves the view's tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.start1.setTag(null);
        this.start2.setTag(null);
        this.start3.setTag(null);
        this.start4.setTag(null);
        this.start5.setTag(null);
        this.start6.setTag(null);
        this.start7.setTag(null);
        this.start8.setTag(null);
        this.stop1.setTag(null);
        this.stop2.setTag(null);
        this.stop3.setTag(null);
        this.stop4.setTag(null);
        this.stop5.setTag(null);
        this.stop6.setTag(null);
        this.stop7.setTag(null);
        this.stop8.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Must come last, after every view is cached. It replaces the all-ones starting value with
        // bit 0x20000000000 alone and requests a rebind. That bit is in every mask in
        // executeBindings, so the first pass formats all sixteen times and the week label, with
        // any still-null plan time shown from hour and minute 0.
        invalidateAll();
    }

    /**
     * Plain assignment, not OR, drops any pending bits. Nothing is lost, because bit 0x20000000000
     * is in every mask in executeBindings, so the next pass rebuilds every text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000000000L;
        }
        // Called outside the lock, so a pass scheduled here sees the flag already stored.
        requestRebind();
    }

    /**
     * Reports true for any nonzero bit, so a bit set by a setter or by onFieldChange counts as
     * pending until executeBindings clears it. The read takes the same lock as the writers.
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
     * Dispatches on the same numeric ids each setter passes to notifyPropertyChanged. For example,
     * 227 calls setTime1, 234 calls setTime8 and 261 calls setWeekType. The casts are unchecked,
     * so a value of the wrong type for a matched id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (232 == variableId) {
            setTime6((com.galrafen.yun.bean.RecordPlanTime) variable);
        }
        else if (261 == variableId) {
            setWeekType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (231 == variableId) {
            setTime5((com.galrafen.yun.bean.RecordPlanTime) variable);
        }
        else if (230 == variableId) {
            setTime4((com.galrafen.yun.bean.RecordPlanTime) variable);
        }
        else if (229 == variableId) {
            setTime3((com.galrafen.yun.bean.RecordPlanTime) variable);
        }
        else if (228 == variableId) {
            setTime2((com.galrafen.yun.bean.RecordPlanTime) variable);
        }
        else if (227 == variableId) {
            setTime1((com.galrafen.yun.bean.RecordPlanTime) variable);
        }
        else if (234 == variableId) {
            setTime8((com.galrafen.yun.bean.RecordPlanTime) variable);
        }
        else if (233 == variableId) {
            setTime7((com.galrafen.yun.bean.RecordPlanTime) variable);
        }
        else {
            // An unknown id changes nothing and returns false, so the caller can tell the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter takes the same steps. updateRegistration moves the change observer to the new
     * object under its local id, the field is stored, the variable's whole-object bit is set, the
     * change is announced under the variable id, and a rebind is scheduled.
     */
    @Override
    public void setTime6(@Nullable com.galrafen.yun.bean.RecordPlanTime Time6) {
        // The local ids passed to s do not follow the row numbers: time6 is 0, weekType 1, time5
        // 2, time4 3, time3 4, time2 5, time1 6, time8 7, time7 8. The same order drives the cases
        // in onFieldChange and the low dirty bits 0x1 to 0x100, so all three must change together.
        updateRegistration(0, Time6);
        this.planTime6 = Time6;
        synchronized(this) {
            // Bit 0x1 alone is enough here, since it is part of both the start6 mask 0x20000000601
            // and the stop6 mask 0x20000001801.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(232);
        // The bit is already set before this call, so the pass it schedules rebuilds start6 and
        // stop6.
        super.requestRebind();
    }
    /**
     * Registers the ObservableField under local id 1, so a later set() on it reaches
     * onChangeWeekType; its bit 0x2 drives only the week label.
     */
    @Override
    public void setWeekType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> WeekType) {
        updateRegistration(1, WeekType);
        this.weekType = WeekType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }
    @Override
    public void setTime5(@Nullable com.galrafen.yun.bean.RecordPlanTime Time5) {
        // Local id 2 and bit 0x4 are shared with case 2 of onFieldChange and with the time5 masks
        // in executeBindings.
        updateRegistration(2, Time5);
        this.planTime5 = Time5;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }
    @Override
    public void setTime4(@Nullable com.galrafen.yun.bean.RecordPlanTime Time4) {
        // time4 uses local id 3 and bit 0x8.
        updateRegistration(3, Time4);
        this.planTime4 = Time4;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }
    @Override
    public void setTime3(@Nullable com.galrafen.yun.bean.RecordPlanTime Time3) {
        // time3 uses local id 4 and bit 0x10.
        updateRegistration(4, Time3);
        this.planTime3 = Time3;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }
    @Override
    public void setTime2(@Nullable com.galrafen.yun.bean.RecordPlanTime Time2) {
        // time2 uses local id 5 and bit 0x20.
        updateRegistration(5, Time2);
        this.planTime2 = Time2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }
    @Override
    public void setTime1(@Nullable com.galrafen.yun.bean.RecordPlanTime Time1) {
        // time1 uses local id 6 and bit 0x40, even though it is the first row on screen.
        updateRegistration(6, Time1);
        this.planTime1 = Time1;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setTime8(@Nullable com.galrafen.yun.bean.RecordPlanTime Time8) {
        // time8 takes local id 7 and bit 0x80, one ahead of time7.
        updateRegistration(7, Time8);
        this.planTime8 = Time8;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
    @Override
    public void setTime7(@Nullable com.galrafen.yun.bean.RecordPlanTime Time7) {
        // time7 has the highest local id, 8, and bit 0x100; a new variable would take id 9 and add
        // a case in onFieldChange.
        updateRegistration(8, Time7);
        this.planTime7 = Time7;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }

    /**
     * Runs when a registered object reports a change. localFieldId is the id given to
     * updateRegistration, and fieldId names the property that changed. A true result means a bit
     * was set and a rebind is wanted. The casts rely on each local id keeping the type it was
     * registered with.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTime6((com.galrafen.yun.bean.RecordPlanTime) object, fieldId);
            case 1 :
                return onChangeWeekType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeTime5((com.galrafen.yun.bean.RecordPlanTime) object, fieldId);
            case 3 :
                return onChangeTime4((com.galrafen.yun.bean.RecordPlanTime) object, fieldId);
            case 4 :
                return onChangeTime3((com.galrafen.yun.bean.RecordPlanTime) object, fieldId);
            case 5 :
                return onChangeTime2((com.galrafen.yun.bean.RecordPlanTime) object, fieldId);
            case 6 :
                return onChangeTime1((com.galrafen.yun.bean.RecordPlanTime) object, fieldId);
            case 7 :
                return onChangeTime8((com.galrafen.yun.bean.RecordPlanTime) object, fieldId);
            case 8 :
                return onChangeTime7((com.galrafen.yun.bean.RecordPlanTime) object, fieldId);
        }
        // Local ids outside 0 to 8 are not registered by this class and return false, so no rebind
        // follows.
        return false;
    }
    // field id 0 marks the whole object; 208/209 feed the start text, 71/72 the end text
    private boolean onChangeTime6(com.galrafen.yun.bean.RecordPlanTime Time6, int fieldId) {
        // A whole-object change sets the same bit as setTime6, which is part of both the start and
        // stop masks, so both texts are rebuilt.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Any other property id is ignored and returns false, so changes the row does not show
        // cause no rebind.
        return false;
    }
    /**
     * Reacts only to field id 0, which is how an ObservableField reports a set(); bit 0x2 rebuilds
     * the week label alone.
     */
    private boolean onChangeWeekType(androidx.databinding.ObservableField<java.lang.Integer> WeekType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Takes the four-bit block just above time6's, 0x2000 to 0x10000. Each later plan time in
     * local-id order shifts its block up by four bits, so time4 starts at 0x20000 and time3 at
     * 0x200000.
     */
    private boolean onChangeTime5(com.galrafen.yun.bean.RecordPlanTime Time5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Block 0x20000 to 0x100000; start bits 0x20000 and 0x40000 go into the start4 mask, end bits
     * 0x80000 and 0x100000 into the stop4 mask.
     */
    private boolean onChangeTime4(com.galrafen.yun.bean.RecordPlanTime Time4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Block 0x200000 to 0x1000000 feeds start3 and stop3.
     */
    private boolean onChangeTime3(com.galrafen.yun.bean.RecordPlanTime Time3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Block 0x2000000 to 0x10000000 feeds start2 and stop2.
     */
    private boolean onChangeTime2(com.galrafen.yun.bean.RecordPlanTime Time2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The end bit 0x100000000 is bit 32, past the range of an int. mDirtyFlags must stay a long,
     * and every literal here needs its L suffix.
     */
    private boolean onChangeTime1(com.galrafen.yun.bean.RecordPlanTime Time1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Block 0x200000000 to 0x1000000000 feeds start8 and stop8.
     */
    private boolean onChangeTime8(com.galrafen.yun.bean.RecordPlanTime Time8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Block 0x2000000000 to 0x10000000000 is the highest; the next bit, 0x20000000000, is used by
     * invalidateAll.
     */
    private boolean onChangeTime7(com.galrafen.yun.bean.RecordPlanTime Time7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first builds strings for each row whose bits overlap a row mask,
     * then writes the views. The same mask guards both the build and the write of a given text, so
     * each view is written only in a pass that rebuilt its text.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives during this
        // pass sets a fresh bit and schedules another pass, instead of being wiped out here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so one pass formats every text from the same
        // object even if a setter runs meanwhile.
        com.galrafen.yun.bean.RecordPlanTime planTime6 = this.planTime6;
        androidx.databinding.ObservableField<java.lang.Integer> weekType = this.weekType;
        com.galrafen.yun.bean.RecordPlanTime planTime5 = this.planTime5;
        com.galrafen.yun.bean.RecordPlanTime planTime4 = this.planTime4;
        com.galrafen.yun.bean.RecordPlanTime planTime3 = this.planTime3;
        com.galrafen.yun.bean.RecordPlanTime planTime2 = this.planTime2;
        com.galrafen.yun.bean.RecordPlanTime planTime1 = this.planTime1;
        com.galrafen.yun.bean.RecordPlanTime planTime8 = this.planTime8;
        com.galrafen.yun.bean.RecordPlanTime planTime7 = this.planTime7;
        // Null until built; no view is written with these nulls, because each setText below uses
        // the mask under which its string is assigned.
        java.lang.String planTime1Start = null;
        java.lang.String planTime1End = null;
        java.lang.String planTime2Start = null;
        java.lang.String planTime2End = null;
        java.lang.String planTime3Start = null;
        java.lang.String planTime3End = null;
        java.lang.String planTime4Start = null;
        java.lang.String planTime4End = null;
        java.lang.String planTime5Start = null;
        java.lang.String planTime5End = null;
        java.lang.String planTime6Start = null;
        java.lang.String planTime6End = null;
        java.lang.String planTime7Start = null;
        java.lang.String planTime7End = null;
        java.lang.String planTime8Start = null;
        java.lang.String planTime8End = null;
        java.lang.String weekTypeText = null;

        // The outer mask is the union of the two inner ones: 0x20000000000, 0x1000, 0x800, 0x400,
        // 0x200 and 0x1. If only 0x400 is set (time6 field 209), the start check at 0x20000000601
        // passes and the end check at 0x20000001801 fails, so only start6 is rebuilt.
        if ((dirtyFlags & 0x20000001e01L) != 0) {
            if ((dirtyFlags & 0x20000001801L) != 0) {
                int planTime6EndHour = 0;
                int planTime6EndMinute = 0;
                // A null plan time leaves hour and minute at 0, so the text becomes formatTime(0)
                // + ':' + formatTime(0) rather than a NullPointerException.
                if (planTime6 != null) {
                    planTime6EndHour = planTime6.getEndHour();
                    planTime6EndMinute = planTime6.getEndMinute();
                }
                // formatTime yields a String, so adding the char ':' concatenates it as text
                // instead of adding its numeric value.
                planTime6End = TimeZoneUtil.formatTime(planTime6EndHour) + ':' + TimeZoneUtil.formatTime(planTime6EndMinute);
            }
            if ((dirtyFlags & 0x20000000601L) != 0) {
                int planTime6StartMinute = 0;
                int planTime6StartHour = 0;
                if (planTime6 != null) {
                    planTime6StartMinute = planTime6.getStartMinute();
                    planTime6StartHour = planTime6.getStartHour();
                }
                // Only the order of the formatting steps differs from other rows; the text is
                // still hour, ':', minute.
                java.lang.String planTime6StartMinuteText = TimeZoneUtil.formatTime(planTime6StartMinute);
                planTime6Start = TimeZoneUtil.formatTime(planTime6StartHour) + ':' + planTime6StartMinuteText;
            }
        }
        // Depends only on bit 0x2 and invalidateAll. smartLinkWeek receives the ObservableField
        // itself, which may be null, not the Integer inside it.
        if ((dirtyFlags & 0x20000000002L) != 0) {
            weekTypeText = com.galrafen.yun.util.ShareWeekAndContentUtils.smartLinkWeek(weekType);
        }
        // Union for time5: 0x20000000000, bits 0x2000 to 0x10000, and whole-object bit 0x4.
        if ((dirtyFlags & 0x2000001e004L) != 0) {
            // Start mask for time5: 0x20000000000 | 0x4000 | 0x2000 | 0x4.
            if ((dirtyFlags & 0x20000006004L) != 0) {
                int planTime5StartHour = 0;
                int planTime5StartMinute = 0;
                if (planTime5 != null) {
                    planTime5StartHour = planTime5.getStartHour();
                    planTime5StartMinute = planTime5.getStartMinute();
                }
                planTime5Start = TimeZoneUtil.formatTime(planTime5StartHour) + ':' + TimeZoneUtil.formatTime(planTime5StartMinute);
            }
            // End mask for time5: 0x20000000000 | 0x10000 | 0x8000 | 0x4.
            if ((dirtyFlags & 0x20000018004L) != 0) {
                int planTime5EndHour = 0;
                int planTime5EndMinute = 0;
                if (planTime5 != null) {
                    planTime5EndHour = planTime5.getEndHour();
                    planTime5EndMinute = planTime5.getEndMinute();
                }
                planTime5End = TimeZoneUtil.formatTime(planTime5EndHour) + ':' + TimeZoneUtil.formatTime(planTime5EndMinute);
            }
        }
        // Union for time4, built the same way from bits 0x20000 to 0x100000 and 0x8.
        if ((dirtyFlags & 0x200001e0008L) != 0) {
            if ((dirtyFlags & 0x20000180008L) != 0) {
                int planTime4EndMinute = 0;
                int planTime4EndHour = 0;
                if (planTime4 != null) {
                    planTime4EndMinute = planTime4.getEndMinute();
                    planTime4EndHour = planTime4.getEndHour();
                }
                java.lang.String planTime4EndMinuteText = TimeZoneUtil.formatTime(planTime4EndMinute);
                planTime4End = TimeZoneUtil.formatTime(planTime4EndHour) + ':' + planTime4EndMinuteText;
            }
            if ((dirtyFlags & 0x20000060008L) != 0) {
                int planTime4StartMinute = 0;
                int planTime4StartHour = 0;
                if (planTime4 != null) {
                    planTime4StartMinute = planTime4.getStartMinute();
                    planTime4StartHour = planTime4.getStartHour();
                }
                java.lang.String planTime4StartMinuteText = TimeZoneUtil.formatTime(planTime4StartMinute);
                planTime4Start = TimeZoneUtil.formatTime(planTime4StartHour) + ':' + planTime4StartMinuteText;
            }
        }
        // Union for time3, built from bits 0x200000 to 0x1000000 and 0x10.
        if ((dirtyFlags & 0x20001e00010L) != 0) {
            if ((dirtyFlags & 0x20001800010L) != 0) {
                int planTime3EndHour = 0;
                int planTime3EndMinute = 0;
                if (planTime3 != null) {
                    planTime3EndHour = planTime3.getEndHour();
                    planTime3EndMinute = planTime3.getEndMinute();
                }
                planTime3End = TimeZoneUtil.formatTime(planTime3EndHour) + ':' + TimeZoneUtil.formatTime(planTime3EndMinute);
            }
            if ((dirtyFlags & 0x20000600010L) != 0) {
                int planTime3StartHour = 0;
                int planTime3StartMinute = 0;
                if (planTime3 != null) {
                    planTime3StartHour = planTime3.getStartHour();
                    planTime3StartMinute = planTime3.getStartMinute();
                }
                planTime3Start = TimeZoneUtil.formatTime(planTime3StartHour) + ':' + TimeZoneUtil.formatTime(planTime3StartMinute);
            }
        }
        // Union for time2, built from bits 0x2000000 to 0x10000000 and 0x20.
        if ((dirtyFlags & 0x2001e000020L) != 0) {
            if ((dirtyFlags & 0x20018000020L) != 0) {
                int planTime2EndMinute = 0;
                int planTime2EndHour = 0;
                if (planTime2 != null) {
                    planTime2EndMinute = planTime2.getEndMinute();
                    planTime2EndHour = planTime2.getEndHour();
                }
                java.lang.String planTime2EndMinuteText = TimeZoneUtil.formatTime(planTime2EndMinute);
                planTime2End = TimeZoneUtil.formatTime(planTime2EndHour) + ':' + planTime2EndMinuteText;
            }
            if ((dirtyFlags & 0x20006000020L) != 0) {
                int planTime2StartHour = 0;
                int planTime2StartMinute = 0;
                if (planTime2 != null) {
                    planTime2StartHour = planTime2.getStartHour();
                    planTime2StartMinute = planTime2.getStartMinute();
                }
                planTime2Start = TimeZoneUtil.formatTime(planTime2StartHour) + ':' + TimeZoneUtil.formatTime(planTime2StartMinute);
            }
        }
        // Union for time1, built from bits 0x20000000 to 0x100000000 and 0x40.
        if ((dirtyFlags & 0x201e0000040L) != 0) {
            if ((dirtyFlags & 0x20060000040L) != 0) {
                int planTime1StartHour = 0;
                int planTime1StartMinute = 0;
                if (planTime1 != null) {
                    planTime1StartHour = planTime1.getStartHour();
                    planTime1StartMinute = planTime1.getStartMinute();
                }
                planTime1Start = TimeZoneUtil.formatTime(planTime1StartHour) + ':' + TimeZoneUtil.formatTime(planTime1StartMinute);
            }
            // The time1 end mask includes bit 32 (0x100000000), so this check depends on the long
            // dirty flags.
            if ((dirtyFlags & 0x20180000040L) != 0) {
                int planTime1EndHour = 0;
                int planTime1EndMinute = 0;
                if (planTime1 != null) {
                    planTime1EndHour = planTime1.getEndHour();
                    planTime1EndMinute = planTime1.getEndMinute();
                }
                planTime1End = TimeZoneUtil.formatTime(planTime1EndHour) + ':' + TimeZoneUtil.formatTime(planTime1EndMinute);
            }
        }
        // Union for time8, built from bits 0x200000000 to 0x1000000000 and 0x80.
        if ((dirtyFlags & 0x21e00000080L) != 0) {
            if ((dirtyFlags & 0x20600000080L) != 0) {
                int planTime8StartHour = 0;
                int planTime8StartMinute = 0;
                if (planTime8 != null) {
                    planTime8StartHour = planTime8.getStartHour();
                    planTime8StartMinute = planTime8.getStartMinute();
                }
                planTime8Start = TimeZoneUtil.formatTime(planTime8StartHour) + ':' + TimeZoneUtil.formatTime(planTime8StartMinute);
            }
            if ((dirtyFlags & 0x21800000080L) != 0) {
                int planTime8EndHour = 0;
                int planTime8EndMinute = 0;
                if (planTime8 != null) {
                    planTime8EndHour = planTime8.getEndHour();
                    planTime8EndMinute = planTime8.getEndMinute();
                }
                planTime8End = TimeZoneUtil.formatTime(planTime8EndHour) + ':' + TimeZoneUtil.formatTime(planTime8EndMinute);
            }
        }
        // Union for time7: 0x20000000000 + 0x1e000000000 (bits 37 to 40) + 0x100 = 0x3e000000100.
        if ((dirtyFlags & 0x3e000000100L) != 0) {
            // End mask for time7: bits 39 and 40, plus 0x100 and the invalidateAll bit.
            if ((dirtyFlags & 0x38000000100L) != 0) {
                int planTime7EndMinute = 0;
                int planTime7EndHour = 0;
                if (planTime7 != null) {
                    planTime7EndMinute = planTime7.getEndMinute();
                    planTime7EndHour = planTime7.getEndHour();
                }
                java.lang.String planTime7EndMinuteText = TimeZoneUtil.formatTime(planTime7EndMinute);
                planTime7End = TimeZoneUtil.formatTime(planTime7EndHour) + ':' + planTime7EndMinuteText;
            }
            if ((dirtyFlags & 0x26000000100L) != 0) {
                int planTime7StartHour = 0;
                int planTime7StartMinute = 0;
                if (planTime7 != null) {
                    planTime7StartHour = planTime7.getStartHour();
                    planTime7StartMinute = planTime7.getStartMinute();
                }
                planTime7Start = TimeZoneUtil.formatTime(planTime7StartHour) + ':' + TimeZoneUtil.formatTime(planTime7StartMinute);
            }
        }

        // Apply phase; views whose masks miss the snapshot keep their current text.
        if ((dirtyFlags & 0x20000000002L) != 0) {
            // mboundView1 is written only when bit 0x2 or the invalidateAll bit was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, weekTypeText);
        }
        // Same mask as the start1 build above, so planTime1Start is never null here.
        if ((dirtyFlags & 0x20060000040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start1, planTime1Start);
        }
        if ((dirtyFlags & 0x20006000020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start2, planTime2Start);
        }
        if ((dirtyFlags & 0x20000600010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start3, planTime3Start);
        }
        if ((dirtyFlags & 0x20000060008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start4, planTime4Start);
        }
        if ((dirtyFlags & 0x20000006004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start5, planTime5Start);
        }
        if ((dirtyFlags & 0x20000000601L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start6, planTime6Start);
        }
        if ((dirtyFlags & 0x26000000100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start7, planTime7Start);
        }
        if ((dirtyFlags & 0x20600000080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start8, planTime8Start);
        }
        // stop1 uses the time1 end mask, including bit 32.
        if ((dirtyFlags & 0x20180000040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stop1, planTime1End);
        }
        if ((dirtyFlags & 0x20018000020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stop2, planTime2End);
        }
        if ((dirtyFlags & 0x20001800010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stop3, planTime3End);
        }
        if ((dirtyFlags & 0x20000180008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stop4, planTime4End);
        }
        if ((dirtyFlags & 0x20000018004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stop5, planTime5End);
        }
        if ((dirtyFlags & 0x20000001801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stop6, planTime6End);
        }
        // Mask 0x38000000100 = 0x20000000000 | 0x10000000000 | 0x8000000000 | 0x100, the
        // invalidateAll bit, the two time7 end bits and the time7 whole-object bit.
        if ((dirtyFlags & 0x38000000100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stop7, planTime7End);
        }
        if ((dirtyFlags & 0x21800000080L) != 0) {
            // Mask 0x21800000080 = 0x20000000000 | 0x1000000000 | 0x800000000 | 0x80, the last
            // write of the pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stop8, planTime8End);
        }
       }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): time6
        flag 1 (0x2L): weekType
        flag 2 (0x4L): time5
        flag 3 (0x8L): time4
        flag 4 (0x10L): time3
        flag 5 (0x20L): time2
        flag 6 (0x40L): time1
        flag 7 (0x80L): time8
        flag 8 (0x100L): time7
        flag 9 (0x200L): time6 field 208 (start)
        flag 10 (0x400L): time6 field 209 (start)
        flag 11 (0x800L): time6 field 71 (end)
        flag 12 (0x1000L): time6 field 72 (end)
        flag 13 (0x2000L): time5 field 208 (start)
        flag 14 (0x4000L): time5 field 209 (start)
        flag 15 (0x8000L): time5 field 71 (end)
        flag 16 (0x10000L): time5 field 72 (end)
        flag 17 (0x20000L): time4 field 208 (start)
        flag 18 (0x40000L): time4 field 209 (start)
        flag 19 (0x80000L): time4 field 71 (end)
        flag 20 (0x100000L): time4 field 72 (end)
        flag 21 (0x200000L): time3 field 208 (start)
        flag 22 (0x400000L): time3 field 209 (start)
        flag 23 (0x800000L): time3 field 71 (end)
        flag 24 (0x1000000L): time3 field 72 (end)
        flag 25 (0x2000000L): time2 field 208 (start)
        flag 26 (0x4000000L): time2 field 209 (start)
        flag 27 (0x8000000L): time2 field 71 (end)
        flag 28 (0x10000000L): time2 field 72 (end)
        flag 29 (0x20000000L): time1 field 208 (start)
        flag 30 (0x40000000L): time1 field 209 (start)
        flag 31 (0x80000000L): time1 field 71 (end)
        flag 32 (0x100000000L): time1 field 72 (end)
        flag 33 (0x200000000L): time8 field 208 (start)
        flag 34 (0x400000000L): time8 field 209 (start)
        flag 35 (0x800000000L): time8 field 71 (end)
        flag 36 (0x1000000000L): time8 field 72 (end)
        flag 37 (0x2000000000L): time7 field 208 (start)
        flag 38 (0x4000000000L): time7 field 209 (start)
        flag 39 (0x8000000000L): time7 field 71 (end)
        flag 40 (0x10000000000L): time7 field 72 (end)
        flag 41 (0x20000000000L): invalidateAll
    flag mapping end*/
}
