/*
 * Binds the media play layout's views to eight inputs: seven ObservableField values and one
 * DeviceInfoBean. Each setter registers its input under a local id, sets one dirty bit and
 * schedules a rebind. A change observed on an input comes back through onFieldChange and sets the
 * same bit. executeBindings takes and clears the bits under a lock, recomputes only the values
 * whose bits (or the all-bit 0x100) are set, and writes them to the views, with PlayLayoutUtils
 * turning raw values into icons, texts and visibility. Fullscreen, landfunction and onespil are
 * chained, so the PTZ controls show only when all three hold true.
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

import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.util.PlayLayoutUtils;

/**
 * The view fields passed to super and the m-prefixed variable fields belong to
 * MediaPlayNewLayoutBinding; this class adds five containers that have no public field and all of
 * the dirty-bit logic.
 */
public class MediaPlayNewLayoutBindingImpl extends MediaPlayNewLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by their id are placed in slots 16 to 44 of the 45-slot array built by
        // mapBindings; the lower slots 0 to 15 are filled from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galrafen.yun.R.id.im, 16);
        sViewsWithIds.put(com.galrafen.yun.R.id.tv2, 17);
        sViewsWithIds.put(com.galrafen.yun.R.id.full_screen, 18);
        sViewsWithIds.put(com.galrafen.yun.R.id.tvRemind, 19);
        sViewsWithIds.put(com.galrafen.yun.R.id.media_play_cl, 20);
        sViewsWithIds.put(com.galrafen.yun.R.id.video_cl, 21);
        sViewsWithIds.put(com.galrafen.yun.R.id.mediaplaylayoutvideo1, 22);
        sViewsWithIds.put(com.galrafen.yun.R.id.mediaplaylayoutvideo2, 23);
        sViewsWithIds.put(com.galrafen.yun.R.id.mediaplaylayoutvideo3, 24);
        sViewsWithIds.put(com.galrafen.yun.R.id.mediaplaylayoutvideo4, 25);
        sViewsWithIds.put(com.galrafen.yun.R.id.mediaplaylayoutvideo5, 26);
        sViewsWithIds.put(com.galrafen.yun.R.id.mediaplaylayoutvideo6, 27);
        sViewsWithIds.put(com.galrafen.yun.R.id.mediaplaylayoutvideo7, 28);
        sViewsWithIds.put(com.galrafen.yun.R.id.mediaplaylayoutvideo8, 29);
        sViewsWithIds.put(com.galrafen.yun.R.id.mediaplaylayoutvideo9, 30);
        sViewsWithIds.put(com.galrafen.yun.R.id.mediaplaylayoutvideo10, 31);
        sViewsWithIds.put(com.galrafen.yun.R.id.mediaplaylayoutvideo11, 32);
        sViewsWithIds.put(com.galrafen.yun.R.id.mediaplaylayoutvideo12, 33);
        sViewsWithIds.put(com.galrafen.yun.R.id.mediaplaylayoutvideo13, 34);
        sViewsWithIds.put(com.galrafen.yun.R.id.mediaplaylayoutvideo14, 35);
        sViewsWithIds.put(com.galrafen.yun.R.id.mediaplaylayoutvideo15, 36);
        sViewsWithIds.put(com.galrafen.yun.R.id.mediaplaylayoutvideo16, 37);
        sViewsWithIds.put(com.galrafen.yun.R.id.imAdd, 38);
        sViewsWithIds.put(com.galrafen.yun.R.id.imSign, 39);
        sViewsWithIds.put(com.galrafen.yun.R.id.clarity_l, 40);
        sViewsWithIds.put(com.galrafen.yun.R.id.talk_l, 41);
        sViewsWithIds.put(com.galrafen.yun.R.id.shot_l, 42);
        sViewsWithIds.put(com.galrafen.yun.R.id.video_l, 43);
        sViewsWithIds.put(com.galrafen.yun.R.id.monitor_l, 44);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView14;
    /**
     * Slot 4, kept private; its visibility follows the drive decision, which depends on both the
     * bean and the dirvecount field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * Slot 6, kept private; it shows the text formatted from the speed field.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    public MediaPlayNewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 45 must cover every slot index read below, 0 through 44; a smaller count would
        // leave the higher views out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private MediaPlayNewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parameter order of the parent constructor, and each cast
        // assumes the view type the layout has at that slot.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[11]
            , (com.galrafen.yun.view.PTZPositionView2) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[22]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[31]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[32]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[33]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[34]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[35]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[36]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[37]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[23]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[24]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[25]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[26]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[27]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[28]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[29]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[30]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate the expression-bound views.
        this.bottomCl.setTag(null);
        this.flow.setTag(null);
        this.landscapeBack.setTag(null);
        this.landscapePtz.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.operator.setTag(null);
        this.showshot.setTag(null);
        this.signal.setTag(null);
        this.topCl.setTag(null);
        this.tv.setTag(null);
        this.tvChargeState.setTag(null);
        this.yunService.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll comes last so the
        // first pass finds every view field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x100, which every mask in executeBindings includes, so
                // the next pass recomputes every value; for example 0x100 & 0x154 is nonzero, so
                // even the PTZ chain is rebuilt.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, an observed change or invalidateAll, means a
            // pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setDirvecount((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (37 == variableId) {
            setChargeState((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (104 == variableId) {
            setLandfunction((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (198 == variableId) {
            setShowshot((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (81 == variableId) {
            setFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (203 == variableId) {
            setSpeed((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (138 == variableId) {
            setOnespil((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (29 == variableId) {
            setBean((com.galrafen.yun.bean.DeviceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDirvecount(@Nullable androidx.databinding.ObservableField<java.lang.String> Dirvecount) {
        // Index 0 must match case 0 in onFieldChange and bit 0x1. Each later setter uses the next index and
        // doubles the bit, up to index 7 with bit 0x80 for the bean.
        updateRegistration(0, Dirvecount);
        this.mDirvecount = Dirvecount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners on this binding itself; requestRebind then
        // schedules executeBindings instead of running it, so several setters in a row collapse
        // into one pass over their combined bits.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setChargeState(@Nullable androidx.databinding.ObservableField<java.lang.Integer> ChargeState) {
        updateRegistration(1, ChargeState);
        this.mChargeState = ChargeState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setLandfunction(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Landfunction) {
        updateRegistration(2, Landfunction);
        this.mLandfunction = Landfunction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setShowshot(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Showshot) {
        updateRegistration(3, Showshot);
        this.mShowshot = Showshot;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Override
    public void setFullscreen(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen) {
        updateRegistration(4, Fullscreen);
        this.mFullscreen = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Speed) {
        updateRegistration(5, Speed);
        this.mSpeed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setOnespil(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Onespil) {
        updateRegistration(6, Onespil);
        this.mOnespil = Onespil;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.galrafen.yun.bean.DeviceInfoBean Bean) {
        // The bean is registered like the observable fields, so its changes arrive through
        // onFieldChange as case 7.
        updateRegistration(7, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDirvecount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeChargeState((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeLandfunction((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeShowshot((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeOnespil((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeBean((com.galrafen.yun.bean.DeviceInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDirvecount(androidx.databinding.ObservableField<java.lang.String> Dirvecount, int fieldId) {
        // fieldId 0 is the whole-object notice that ObservableField.set sends; any other id is
        // ignored and leaves the bit unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChargeState(androidx.databinding.ObservableField<java.lang.Integer> ChargeState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLandfunction(androidx.databinding.ObservableField<java.lang.Boolean> Landfunction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowshot(androidx.databinding.ObservableField<java.lang.Boolean> Showshot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullscreen(androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.Integer> Speed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnespil(androidx.databinding.ObservableField<java.lang.Boolean> Onespil, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.galrafen.yun.bean.DeviceInfoBean Bean, int fieldId) {
        // Only the whole-object notice marks the bean dirty; a notice for a single property id
        // returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means bits set by a setter or observer
        // during this pass are kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies hold the whole pass to one set of inputs even if a setter swaps a field
        // while it runs.
        ObservableField<String> dirvecountField = mDirvecount;
        ObservableField<Integer> chargeStateField = mChargeState;
        ObservableField<Boolean> landfunctionField = mLandfunction;
        ObservableField<Boolean> showshotField = mShowshot;
        ObservableField<Boolean> fullscreenField = mFullscreen;
        ObservableField<Integer> speedField = mSpeed;
        ObservableField<Boolean> onespilField = mOnespil;
        DeviceInfoBean bean = mBean;

        // Read only when bit 0x1 or 0x100 is set; with no field the text is null, which clears the
        // view's text.
        String driveCountText = (dirtyFlags & 0x181L) != 0 && (dirtyFlags & 0x101L) != 0 && dirvecountField != null
                ? dirvecountField.get() : null;

        // charge state: icon, text and visibility
        Drawable chargeDrawable;
        int chargeValue;
        int chargeStateVisibility;
        String chargeStateText;
        // 0x182 covers charge (0x2), bean (0x80) and all (0x100); chargeValue is unboxed for any
        // of them because the yun-service decision below needs it even when only the bean changed,
        // while icon and text need 0x2 or 0x100.
        if ((dirtyFlags & 0x182L) != 0) {
            if ((dirtyFlags & 0x102L) != 0) {
                // imgCharge receives the field itself and returns a drawable resource id, resolved
                // against the root view's context.
                int imgCharge = PlayLayoutUtils.imgCharge(chargeStateField);
                chargeDrawable = getRoot().getContext().getDrawable(imgCharge);
            } else {
                chargeDrawable = null;
            }
            // safeUnbox turns a null field or a null value into 0, so a missing charge state
            // counts as 0.
            chargeValue = ViewDataBinding.safeUnbox(chargeStateField != null ? chargeStateField.get() : null);
            if ((dirtyFlags & 0x102L) != 0) {
                chargeStateText = PlayLayoutUtils.getChargeState(chargeValue);
                // The sign decides visibility: -1 gives GONE, while 0 or any positive value gives
                // VISIBLE.
                boolean hasChargeState = chargeValue >= 0;
                if ((dirtyFlags & 0x102L) != 0) {
                    dirtyFlags |= hasChargeState ? 0x1000L : 0x800L;
                }
                chargeStateVisibility = hasChargeState ? View.VISIBLE : View.GONE;
            } else {
                chargeStateText = null;
                chargeStateVisibility = 0;
            }
        } else {
            chargeDrawable = null;
            chargeStateText = null;
            chargeValue = 0;
            chargeStateVisibility = 0;
        }

        int showshotVisibility;
        if ((dirtyFlags & 0x108L) != 0) {
            // A null field or null value unboxes to false, so the screenshot view is GONE unless
            // the field holds true.
            boolean showshotValue = ViewDataBinding.safeUnbox(showshotField != null ? showshotField.get() : null);
            if ((dirtyFlags & 0x108L) != 0) {
                dirtyFlags |= showshotValue ? 0x40000L : 0x20000L;
            }
            showshotVisibility = showshotValue ? View.VISIBLE : View.GONE;
        } else {
            showshotVisibility = 0;
        }

        boolean fullscreenValue;
        int fullscreenVisibility;
        // 0x154 joins fullscreen (0x10), landfunction (0x4), onespil (0x40) and all (0x100); a
        // change to any of them can alter the chained PTZ result, so fullscreen is read for each.
        if ((dirtyFlags & 0x154L) != 0) {
            fullscreenValue = ViewDataBinding.safeUnbox(fullscreenField != null ? fullscreenField.get() : null);
            if ((dirtyFlags & 0x110L) != 0) {
                dirtyFlags |= fullscreenValue ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x154L) != 0) {
                // Bit 0x100000 records that fullscreen is true in this pass; the landfunction read
                // below is gated on it.
                dirtyFlags |= fullscreenValue ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x110L) != 0) {
                // Inverted on purpose for the bars: fullscreen true hides them, while false or
                // null shows them.
                fullscreenVisibility = fullscreenValue ? View.GONE : View.VISIBLE;
            } else {
                fullscreenVisibility = 0;
            }
        } else {
            fullscreenValue = false;
            fullscreenVisibility = 0;
        }

        // A null field passes null into calculateInternetSpeed, which alone decides the text for
        // that case.
        String speedText = (dirtyFlags & 0x120L) != 0
                ? PlayLayoutUtils.calculateInternetSpeed(speedField != null ? speedField.get() : null) : null;

        String operatorText;
        Drawable signalDrawable;
        int driveVisibility;
        int show4gVisibility;
        int yunVisibility;
        String cloudText;
        // 0x183 joins every input that feeds a bean-based value: dirvecount for the drive row,
        // charge for the yun service and the bean for signal, operator and cloud.
        if ((dirtyFlags & 0x183L) != 0) {
            if ((dirtyFlags & 0x180L) != 0) {
                boolean show4g = PlayLayoutUtils.show4g(bean);
                int signalStrength = PlayLayoutUtils.signalStrength(bean);
                operatorText = PlayLayoutUtils.getOperator(bean);
                cloudText = PlayLayoutUtils.getCloud(bean);
                if ((dirtyFlags & 0x180L) != 0) {
                    dirtyFlags |= show4g ? 0x400L : 0x200L;
                }
                show4gVisibility = show4g ? View.VISIBLE : View.GONE;
                // signalStrength returns a drawable resource id, resolved against the root view's
                // context.
                signalDrawable = getRoot().getContext().getDrawable(signalStrength);
            } else {
                signalDrawable = null;
                operatorText = null;
                cloudText = null;
                show4gVisibility = 0;
            }
            if ((dirtyFlags & 0x181L) != 0) {
                // Drive visibility takes both the bean and the dirvecount field, so a change to
                // either (0x80 or 0x1) recomputes it.
                boolean showDrive = PlayLayoutUtils.isShowDrive(bean, dirvecountField);
                if ((dirtyFlags & 0x181L) != 0) {
                    dirtyFlags |= showDrive ? 0x4000000L : 0x2000000L;
                }
                driveVisibility = showDrive ? View.VISIBLE : View.GONE;
            } else {
                driveVisibility = 0;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // Uses chargeValue computed above; when only the bean changed it was still unboxed
                // because 0x182 matched there too.
                boolean showYun = PlayLayoutUtils.showYun(chargeValue, bean);
                if ((dirtyFlags & 0x182L) != 0) {
                    dirtyFlags |= showYun ? 0x10000L : 0x8000L;
                }
                yunVisibility = showYun ? View.VISIBLE : View.GONE;
            } else {
                yunVisibility = 0;
            }
        } else {
            signalDrawable = null;
            operatorText = null;
            cloudText = null;
            driveVisibility = 0;
            show4gVisibility = 0;
            yunVisibility = 0;
        }

        // landscape functions are only shown in fullscreen
        boolean landfunctionValue;
        // Bit 0x100000 is set only when fullscreen read true in this pass, so otherwise
        // landfunction is not read at all.
        if ((dirtyFlags & 0x100000L) != 0) {
            landfunctionValue = ViewDataBinding.safeUnbox(landfunctionField != null ? landfunctionField.get() : null);
        } else {
            landfunctionValue = false;
        }
        int landscapeBackVisibility;
        if ((dirtyFlags & 0x154L) != 0) {
            // Forcing false outside fullscreen makes the value fullscreen AND landfunction; for
            // example true and true gives true, while false fullscreen gives false whatever
            // landfunction holds.
            if (!fullscreenValue) {
                landfunctionValue = false;
            }
            if ((dirtyFlags & 0x114L) != 0) {
                dirtyFlags |= landfunctionValue ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x154L) != 0) {
                dirtyFlags |= landfunctionValue ? 0x1000000L : 0x800000L;
            }
            // GONE unless that AND is true; the write below uses the same 0x114 mask, so a change
            // to onespil alone never touches the back button.
            if ((dirtyFlags & 0x114L) != 0 && !landfunctionValue) {
                landscapeBackVisibility = View.GONE;
            } else {
                landscapeBackVisibility = View.VISIBLE;
            }
        } else {
            landfunctionValue = false;
            landscapeBackVisibility = 0;
        }

        // PTZ controls additionally need a single split
        boolean onespilValue;
        // Bit 0x1000000 is set only when the fullscreen-and-landfunction value is true, so onespil
        // is read only then.
        if ((dirtyFlags & 0x1000000L) != 0) {
            onespilValue = ViewDataBinding.safeUnbox(onespilField != null ? onespilField.get() : null);
        } else {
            onespilValue = false;
        }
        int ptzVisibility;
        if ((dirtyFlags & 0x154L) != 0) {
            // The result is fullscreen AND landfunction AND onespil; for example true, true and a
            // null onespil gives GONE, since null unboxes to false.
            if (!landfunctionValue) {
                onespilValue = false;
            }
            if ((dirtyFlags & 0x154L) != 0) {
                dirtyFlags |= onespilValue ? 0x10000000L : 0x8000000L;
            }
            ptzVisibility = onespilValue ? View.VISIBLE : View.GONE;
        } else {
            ptzVisibility = 0;
        }

        // Each write is guarded by the mask its value was computed under, so views whose inputs
        // did not change keep their current state.
        if ((dirtyFlags & 0x110L) != 0) {
            bottomCl.setVisibility(fullscreenVisibility);
            topCl.setVisibility(fullscreenVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            flow.setVisibility(show4gVisibility);
            TextViewBindingAdapter.setText(operator, operatorText);
            operator.setVisibility(show4gVisibility);
            // The signal icon is applied as the view's background, not as an image source, and
            // shares show4gVisibility with flow and operator.
            ViewBindingAdapter.setBackground(signal, signalDrawable);
            signal.setVisibility(show4gVisibility);
            TextViewBindingAdapter.setText(yunService, cloudText);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            landscapeBack.setVisibility(landscapeBackVisibility);
        }
        if ((dirtyFlags & 0x154L) != 0) {
            // landscapePtz and the two private containers always receive one shared visibility.
            landscapePtz.setVisibility(ptzVisibility);
            mboundView13.setVisibility(ptzVisibility);
            mboundView14.setVisibility(ptzVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            mboundView4.setVisibility(driveVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindingAdapter.setText(mboundView6, speedText);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            showshot.setVisibility(showshotVisibility);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // The text follows only 0x1 or 0x100, while mboundView4's visibility also reacts to
            // the bean.
            TextViewBindingAdapter.setText(tv, driveCountText);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // Icon, text and visibility of the charge label are written together, all under 0x102.
            TextViewBindingAdapter.setDrawableLeft(tvChargeState, chargeDrawable);
            TextViewBindingAdapter.setText(tvChargeState, chargeStateText);
            tvChargeState.setVisibility(chargeStateVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // yunService's text follows the bean (0x180) while its visibility follows charge or
            // bean (0x182), so the two are written under different masks.
            yunService.setVisibility(yunVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
