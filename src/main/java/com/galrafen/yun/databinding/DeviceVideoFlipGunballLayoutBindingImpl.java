/*
 * Concrete binding that turns three observable integers into the text of deviceNameTv, speed and
 * tvMirrorMode through DeviceVideoFlipByGunBallUtil. Each variable owns one dirty bit (type 0x1,
 * speed 0x2, mirror 0x4), set both by its setter and by its change callback, and invalidateAll
 * sets 0x8 for a full refresh. executeBindings takes and clears the flags under the lock, then
 * recomputes and writes only the texts whose own bit or the refresh bit is set. The constructor
 * resolves the views once from an eleven-slot array.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.util.viewutil.DeviceVideoFlipByGunBallUtil;

public class DeviceVideoFlipGunballLayoutBindingImpl extends DeviceVideoFlipGunballLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-to-slot table for mapBindings; slots 0 to 3 (root, speed, deviceNameTv, tvMirrorMode)
        // are not listed, and those are the views whose tags are reset below.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.video, 5);
        sViewsWithIds.put(R.id.device_name_cl, 6);
        sViewsWithIds.put(R.id.device_name_im, 7);
        sViewsWithIds.put(R.id.cl_mirror_mode, 8);
        sViewsWithIds.put(R.id.ivMirrorMode, 9);
        sViewsWithIds.put(R.id.fl, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DeviceVideoFlipGunballLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DeviceVideoFlipGunballLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order; for example speed is
        // slot 1 but the seventh view argument.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[5]
            );
        this.deviceNameTv.setTag(null);
        // Slot 0 is the root layout; only this class keeps it, because the parent has no field for
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.speed.setTag(null);
        this.tvMirrorMode.setTag(null);
        setRootTag(root);
        // The first pass writes all three texts, and passes null to each util method whose field
        // is unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit. Every mask in executeBindings() includes 0x8, so all three
                // texts are rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags, from a setter, a field change or the refresh bit, count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 250, 203 and 117 select type, speed and mirror; an unknown id returns false
        // with no side effects.
        if (250 == variableId) {
            setType((ObservableField<Integer>) variable);
        }
        else if (203 == variableId) {
            setSpeed((ObservableField<Integer>) variable);
        }
        else if (117 == variableId) {
            setMirror((ObservableField<Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable ObservableField<Integer> Type) {
        // Local slot 0 is type's; onFieldChange routes that slot's changes to onChangeType.
        updateRegistration(0, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        requestRebind();
    }

    @Override
    public void setSpeed(@Nullable ObservableField<Integer> Speed) {
        // Slot 1 matches case 1 in onFieldChange, and bit 0x2 matches speed's mask 0xa.
        updateRegistration(1, Speed);
        this.mSpeed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(203);
        requestRebind();
    }

    @Override
    public void setMirror(@Nullable ObservableField<Integer> Mirror) {
        // Slot 2 matches case 2 in onFieldChange, and bit 0x4 matches mirror's mask 0xc.
        updateRegistration(2, Mirror);
        this.mMirror = Mirror;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(117);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateRegistration, so each case knows which field
        // fired; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeType((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeSpeed((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeMirror((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeType(ObservableField<Integer> Type, int fieldId) {
        // Only a whole-field change (fieldId 0, as sent by ObservableField.set) marks type dirty;
        // any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(ObservableField<Integer> Speed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMirror(ObservableField<Integer> Mirror, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a change during the update set fresh bits and
        // trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> type = mType;
        ObservableField<Integer> speed1 = mSpeed;
        ObservableField<Integer> mirror = mMirror;
        String typeText = null;
        String speedText = null;
        String stringValueOfMirror = null;

        // Mask 0x9 is type's bit plus the refresh bit; for example, flags 0x2 from a speed change
        // give 0x2 & 0x9 = 0, so getGunBallType is not called and deviceNameTv keeps its text.
        if ((dirtyFlags & 0x9L) != 0) {
            typeText = DeviceVideoFlipByGunBallUtil.getGunBallType(type != null ? type.get() : null);
        }
        // Mask 0xa is speed 0x2 or refresh 0x8; a null field passes null to
        // calculateInternetSpeed.
        if ((dirtyFlags & 0xaL) != 0) {
            speedText = DeviceVideoFlipByGunBallUtil.calculateInternetSpeed(speed1 != null ? speed1.get() : null);
        }
        // Mask 0xc is mirror 0x4 or refresh 0x8; a null field passes null to getMirror.
        if ((dirtyFlags & 0xcL) != 0) {
            stringValueOfMirror = DeviceVideoFlipByGunBallUtil.getMirror(mirror != null ? mirror.get() : null);
        }
        // All values are computed before any view is written, and the writes use the same masks,
        // so a placeholder null is written only where it was actually computed.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.deviceNameTv, typeText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.speed, speedText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.tvMirrorMode, stringValueOfMirror);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): speed
        flag 2 (0x4L): mirror
        flag 3 (0x8L): null
    flag mapping end*/
}
