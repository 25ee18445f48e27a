/*
 * Fills six text views from the three observable strings and the ChannelManageBean. Each setter
 * registers an observer under a local id, sets its dirty bit and requests a rebind. onFieldChange
 * turns the observer callbacks into the same bits. executeBindings takes the flags and clears them
 * under the lock, reads values only for dirty groups, and writes just the text views that depend
 * on them. Every flag change happens inside synchronized(this).
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.ChannelManageBean;
import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Dirty bits: 0x1 card type, 0x2 agreement type, 0x4 network type, 0x8 bean, and 0x10 for
 * invalidateAll. Every mask in executeBindings includes 0x10, so a full invalidate refreshes all six texts.
 */
public class ChannelInfoLayoutBindingImpl extends ChannelInfoLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the views without expressions are listed here, in slots 7 to 31. Slot 0 (the root)
        // and slots 1 to 6 (the six bound text views) are absent; those are the views whose tags
        // the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.clAgreement, 8);
        sViewsWithIds.put(R.id.tvAgreement, 9);
        sViewsWithIds.put(R.id.ivArrow, 10);
        sViewsWithIds.put(R.id.clIP, 11);
        sViewsWithIds.put(R.id.tvIP, 12);
        sViewsWithIds.put(R.id.ivArrow1, 13);
        sViewsWithIds.put(R.id.clPort, 14);
        sViewsWithIds.put(R.id.tvPort, 15);
        sViewsWithIds.put(R.id.ivArrow2, 16);
        sViewsWithIds.put(R.id.clNetworkCard, 17);
        sViewsWithIds.put(R.id.tvNetworkCard, 18);
        sViewsWithIds.put(R.id.ivArrow3, 19);
        sViewsWithIds.put(R.id.clNetworkType, 20);
        sViewsWithIds.put(R.id.tvNetworkType, 21);
        sViewsWithIds.put(R.id.ivArrow4, 22);
        sViewsWithIds.put(R.id.clUserName, 23);
        sViewsWithIds.put(R.id.tvUserName, 24);
        sViewsWithIds.put(R.id.ivArrow5, 25);
        sViewsWithIds.put(R.id.clPassword, 26);
        sViewsWithIds.put(R.id.tvPassword, 27);
        sViewsWithIds.put(R.id.ivArrow6, 28);
        sViewsWithIds.put(R.id.tvPasswordText, 29);
        sViewsWithIds.put(R.id.tvSave, 30);
        sViewsWithIds.put(R.id.fl, 31);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ChannelInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 32 sizes the bindings array for slots 0 to 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ChannelInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots for the bound texts are tvAgreementText 1, tvIPText 2, tvPortText 3,
        // tvNetworkCardText 4, tvNetworkTypeText 5 and tvUserNameText 6. The order of the casts
        // must match the base constructor's parameters.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[23]
            , (FrameLayout) bindings[31]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[16]
            , (AppCompatImageView) bindings[19]
            , (AppCompatImageView) bindings[22]
            , (AppCompatImageView) bindings[25]
            , (AppCompatImageView) bindings[28]
            , (TitleViewForStandard) bindings[7]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[27]
            , (AppCompatTextView) bindings[29]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[30]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgreementText.setTag(null);
        this.tvIPText.setTag(null);
        this.tvNetworkCardText.setTag(null);
        this.tvNetworkTypeText.setTag(null);
        this.tvPortText.setTag(null);
        this.tvUserNameText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x10 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. That is enough, because 0x10 is in every mask, so
                // any individual bits it replaces are still covered.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Each id also goes to notifyPropertyChanged in the matching setter: 31 card type, 21
        // agreement type, 127 network type, 29 bean. An unknown id returns false. A value of the
        // wrong class fails at the cast.
        if (31 == variableId) {
            setCardType((ObservableField<String>) variable);
        }
        else if (21 == variableId) {
            setAgreementType((ObservableField<String>) variable);
        }
        else if (127 == variableId) {
            setNetworkType((ObservableField<String>) variable);
        }
        else if (29 == variableId) {
            setBean((ChannelManageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardType(@Nullable ObservableField<String> cardType) {
        // Local id 0 here must match case 0 in onFieldChange, which routes changes to onChangeCardType.
        updateRegistration(0, cardType);
        this.mCardType = cardType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public void setAgreementType(@Nullable ObservableField<String> agreementType) {
        // Local id 1 pairs with case 1 in onFieldChange.
        updateRegistration(1, agreementType);
        this.mAgreementType = agreementType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding that the agreement-type property changed, as a
        // separate step from the view rebind.
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public void setNetworkType(@Nullable ObservableField<String> networkType) {
        // Local id 2 pairs with case 2 in onFieldChange.
        updateRegistration(2, networkType);
        this.mNetworkType = networkType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(127);
        requestRebind();
    }

    @Override
    public void setBean(@Nullable ChannelManageBean bean) {
        // Local id 3 pairs with case 3 in onFieldChange. Any change to the bean marks all three of its texts
        // dirty together.
        updateRegistration(3, bean);
        this.mBean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration. The return value says whether a
        // rebind is needed, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCardType((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeAgreementType((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeNetworkType((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeBean((ChannelManageBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardType(ObservableField<String> CardType, int fieldId) {
        // ObservableField.set reports fieldId 0, which sets bit 0x1. Any other id returns false
        // and leaves the text as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgreementType(ObservableField<String> AgreementType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetworkType(ObservableField<String> NetworkType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(ChannelManageBean Bean, int fieldId) {
        // Only a whole-object change, fieldId 0, marks the bean dirty. Notifications for a single
        // bean property with another id return false, and the three texts stay unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Takes the flags and clears them in one locked step. A change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local, so a setter running during the pass cannot swap a
        // value between the read and the write.
        ObservableField<String> cardType = mCardType;
        ObservableField<String> agreementType = mAgreementType;
        ObservableField<String> networkType = mNetworkType;
        ChannelManageBean bean = mBean;
        String cardTypeGet = null;
        String agreementTypeGet = null;
        String networkTypeGet = null;
        String beanIp = null;
        String beanPort = null;
        String beanUserName = null;

        // Example: after only setCardType, dirtyFlags is 0x1. 0x1 & 0x11 is nonzero, so the card
        // type is read. 0x1 & 0x12 is zero, so the agreement text is not touched. After
        // invalidateAll, 0x10 matches all four masks.
        if ((dirtyFlags & 0x11L) != 0) {
                // A null field leaves cardTypeGet null, and that null is still passed to setText
                // below.
                if (cardType != null) {
                    cardTypeGet = cardType.get();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                if (agreementType != null) {
                    agreementTypeGet = agreementType.get();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                if (networkType != null) {
                    networkTypeGet = networkType.get();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // A null bean leaves all three strings null, so the IP, port and user-name texts
                // receive null together.
                if (bean != null) {
                    beanUserName = bean.getUserName();
                    beanPort = bean.getPort();
                    beanIp = bean.getIp();
                }
        }
        // The writes use the same masks as the reads. A text view is written only when its own
        // string was recomputed in this pass.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.tvAgreementText, agreementTypeGet);
        }
        // The three bean texts share bit 0x8 and are always rewritten together.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.tvIPText, beanIp);
            TextViewBindingAdapter.setText(this.tvPortText, beanPort);
            TextViewBindingAdapter.setText(this.tvUserNameText, beanUserName);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The card-type string goes to tvNetworkCardText.
            TextViewBindingAdapter.setText(this.tvNetworkCardText, cardTypeGet);
        }
        // The network-type string goes to tvNetworkTypeText. tvPasswordText is never written by
        // any mask.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.tvNetworkTypeText, networkTypeGet);
        }
    }
}
