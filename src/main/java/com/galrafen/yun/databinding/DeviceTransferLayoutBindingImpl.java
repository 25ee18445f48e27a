/*
 * Implements two-way binding between the account and verification-code edit texts and the account
 * and code observables, and one-way display of accountMy in tvCodeAccount after
 * Utils.processString. Setters and observer callbacks each set one bit in mDirtyFlags and request
 * a rebind. executeBindings takes and clears the bits under the lock and rewrites only the views
 * whose mask matches. Typing flows the other way: the inverse listeners attached on a full pass
 * copy the edit text into whichever observable is stored at that moment.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.view.TitleViewForStandard;

public class DeviceTransferLayoutBindingImpl extends DeviceTransferLayoutBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 30 are views found by id; slots 0 to 3 hold the root and the three tagged views
     * the bindings write to (etAccount 1, tvCodeAccount 2, etVerificationCode 3).
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.clExplain, 5);
        sViewsWithIds.put(R.id.tvExplain, 6);
        sViewsWithIds.put(R.id.tvFollowing, 7);
        sViewsWithIds.put(R.id.tv1, 8);
        sViewsWithIds.put(R.id.tv2, 9);
        sViewsWithIds.put(R.id.tv3, 10);
        sViewsWithIds.put(R.id.tv4, 11);
        sViewsWithIds.put(R.id.tv5, 12);
        sViewsWithIds.put(R.id.clAccount, 13);
        sViewsWithIds.put(R.id.tvAccount, 14);
        sViewsWithIds.put(R.id.tvToThisAccount, 15);
        sViewsWithIds.put(R.id.clVerificationCode, 16);
        sViewsWithIds.put(R.id.tvVerificationCode, 17);
        sViewsWithIds.put(R.id.clCode, 18);
        sViewsWithIds.put(R.id.tvSendCode, 19);
        sViewsWithIds.put(R.id.clTransfer, 20);
        sViewsWithIds.put(R.id.tvTransfer, 21);
        sViewsWithIds.put(R.id.ivTransfer, 22);
        sViewsWithIds.put(R.id.gl, 23);
        sViewsWithIds.put(R.id.tvButton, 24);
        sViewsWithIds.put(R.id.clDeviceTransfer, 25);
        sViewsWithIds.put(R.id.tvDeviceTransfer, 26);
        sViewsWithIds.put(R.id.loading_view_progressbar, 27);
        sViewsWithIds.put(R.id.tvTransferAgain, 28);
        sViewsWithIds.put(R.id.tvBinding, 29);
        sViewsWithIds.put(R.id.fl, 30);
    }

    /**
     * Called by the text watcher on etAccount. It reads account at the time of the change, so a
     * later setAccount redirects typing without a new watcher; with account null the typed text is
     * not stored. Setting the field fires onChangeAccount, and the rebind hands the same text back
     * to TextViewBindingAdapter.setText, which leaves the view alone when the contents have not
     * changed.
     */
    private InverseBindingListener etAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);

            final ObservableField<String> accountFindViewById = account;
            if (accountFindViewById != null) {

                accountFindViewById.set(textString);
            }
        }
    };
    /**
     * Same as the account listener, but copies etVerificationCode's text into code.
     */
    private InverseBindingListener etVerificationCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerificationCode);

            final ObservableField<String> codeFindViewById = code;
            if (codeFindViewById != null) {

                codeFindViewById.set(textString);
            }
        }
    };
    /**
     * Bit 1 is accountMy, bit 2 code, bit 4 account and bit 8 a full refresh that also attaches
     * the watchers.
     */
    private long mDirtyFlags;
    /**
     * The layout root from slot 0; it is used only here in the constructor to clear its tag.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public DeviceTransferLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the bindings array size, covering slots 0 to 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private DeviceTransferLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[18], (ConstraintLayout) bindings[25], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[16], (EditText) bindings[1], (EditText) bindings[3], (FrameLayout) bindings[30], (Guideline) bindings[23], (AppCompatImageView) bindings[22], (ProgressBar) bindings[27], (TitleViewForStandard) bindings[4], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[29], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[17]);
        // Replaced by 8 when invalidateAll() runs below, before any pass.
        mDirtyFlags = -1L;

        // Tags on the tagged views and the root are cleared once they are mapped; setRootTag links
        // the root to this binding.
        etAccount.setTag(null);
        etVerificationCode.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        tvCodeAccount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True from any setter, observed change or invalidateAll until executeBindings takes the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone selects every branch in executeBindings(): masks 9, 10 and 12 all contain it, and the
            // watcher branch requires it.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldIndex, Object observable, int localFieldId) {
        // Slots match the updateRegistration(...) calls in the setters: 0 accountMy, 1 code, 2 account.
        switch (localFieldIndex) {
            case 0:
                return onChangeAccountMy((ObservableField<String>) observable, localFieldId);
            case 1:
                return onChangeCode((ObservableField<String>) observable, localFieldId);
            case 2:
                return onChangeAccount((ObservableField<String>) observable, localFieldId);
        }
        return false;
    }

    /**
     * Only the whole-field notice, id 0, sets bit 1; other ids return false and cause no rebind.
     */
    private boolean onChangeAccountMy(ObservableField<String> observableField, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, setting bit 2 for code.
     */
    private boolean onChangeCode(ObservableField<String> observableField, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, setting bit 4 for account.
     */
    private boolean onChangeAccount(ObservableField<String> observableField, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        String androidTextCodeProcessStringAccountMy = null;
        long dirtyFlags = 0;
        // Flags are taken and cleared in one locked step; a change during the view writes below
        // sets new bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> accountMy = this.accountMy;
        String accountMyGet = null;
        ObservableField<String> code = this.code;
        String androidTextCode = null;
        ObservableField<String> account = this.account;
        String androidTextAccount = null;


        // Mask 9 is accountMy (1) or full refresh (8). A null accountMy still calls
        // Utils.processString, with null.
        if ((dirtyFlags & 9) != 0) {


            if (accountMy != null) {
                // read accountMy.get()
                accountMyGet = accountMy.get();
            }

            // read Utils.processString(accountMy.get())
            androidTextCodeProcessStringAccountMy = Utils.processString(accountMyGet);
        }
        // Mask 10 is code (2) or full refresh (8).
        if ((dirtyFlags & 10) != 0) {


            if (code != null) {
                // read code.get()
                androidTextCode = code.get();
            }
        }
        // Mask 12 is account (4) or full refresh (8). Example: typing in etAccount yields flags 4;
        // 4 & 12 is 4, so etAccount is rewritten, while 4 & 9, 4 & 10 and 4 & 8 are all 0, leaving
        // the other views and the watchers untouched.
        if ((dirtyFlags & 12) != 0) {


            if (account != null) {
                // read account.get()
                androidTextAccount = account.get();
            }
        }
        if ((dirtyFlags & 12) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, androidTextAccount);
        }
        // Watchers are attached only when bit 8 is set, on the first pass and after
        // invalidateAll(). The listeners look up the current observable on each change, so
        // swapping account or code needs no new watcher.
        if ((dirtyFlags & 8) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etVerificationCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 10) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerificationCode, androidTextCode);
        }
        // tvCodeAccount is the only view fed by accountMy, and it has no inverse listener, so this
        // binding runs one way only.
        if ((dirtyFlags & 9) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCodeAccount, androidTextCodeProcessStringAccountMy);
        }
    }

    @Override
    public void setAccount(@Nullable ObservableField<String> Account) {
        // Slot 2 must match case 2 in onFieldChange().
        updateRegistration(2, Account);
        this.account = Account;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // 18 is the id setVariable routes to setAccount; the two must agree.
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setCode(@Nullable ObservableField<String> Code) {
        // Slot 1 must match case 1 in onFieldChange(). 45 below must agree with setVariable.
        updateRegistration(1, Code);
        this.code = Code;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public void setAccountMy(@Nullable ObservableField<String> AccountMy) {
        // Slot 0 must match case 0 in onFieldChange(). 19 below must agree with setVariable.
        updateRegistration(0, AccountMy);
        this.accountMy = AccountMy;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    /**
     * Returns false for any id other than 19, 45 and 18, so the caller knows this layout has no
     * such variable; a value that is not an ObservableField fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            setAccountMy((ObservableField<String>) variable);
        } else if (45 == variableId) {
            setCode((ObservableField<String>) variable);
        } else if (18 == variableId) {
            setAccount((ObservableField<String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
