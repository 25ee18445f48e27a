/*
 * Keeps the views of a registration form in step with seven ObservableField values, and sends the
 * text of three EditTexts back into those fields. A setter or a field change sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings() then takes and clears the flags under the
 * lock, reads only the fields whose bits are set, and writes only the views that depend on them.
 * Text typed into loginName, loginPassword or verificationCode goes through one of the three
 * InverseBindingListeners, which sets the matching field and so starts the cycle again. Bit 0x80,
 * set by invalidateAll(), makes every block run.
 */
package com.galrafen.yun.databinding;

import util.ListUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class RegisterAccountLayoutBindingImpl extends RegisterAccountLayoutBinding  {

    /**
     * Passed to mapBindings() as the included-layout table. It is null because no views in this
     * layout come from included layouts with their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the bindings[] indices cast in the private constructor.
        // Slots 10 to 25 are views that have an id but no expression; slots 1 to 9 are the views
        // executeBindings() writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 10);
        sViewsWithIds.put(R.id.gl3, 11);
        sViewsWithIds.put(R.id.gl4, 12);
        sViewsWithIds.put(R.id.gl1, 13);
        sViewsWithIds.put(R.id.tv, 14);
        sViewsWithIds.put(R.id.v1, 15);
        sViewsWithIds.put(R.id.tv4, 16);
        sViewsWithIds.put(R.id.verification_code_cl, 17);
        sViewsWithIds.put(R.id.get_verification_code, 18);
        sViewsWithIds.put(R.id.gl, 19);
        sViewsWithIds.put(R.id.tv3, 20);
        sViewsWithIds.put(R.id.tv5, 21);
        sViewsWithIds.put(R.id.complete, 22);
        sViewsWithIds.put(R.id.agree, 23);
        sViewsWithIds.put(R.id.back, 24);
        sViewsWithIds.put(R.id.fl, 25);
    }
    /**
     * Slot 0 of bindings[], which is the layout root. Its tag is cleared below, along with the
     * tags of the bound views.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RegisterAccountLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings() walks the tree under root and returns 26 slots, one more than the highest
        // slot (25) used in sViewsWithIds. A smaller count would leave no room for the last views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private RegisterAccountLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of the RegisterAccountLayoutBinding
        // constructor. Swapping two entries would put a view in the wrong field, or throw
        // ClassCastException when the types differ.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[15]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            );
        // These are the views executeBindings() writes to, plus the root. Each one's tag is cleared here.
        this.agreeIm.setTag(null);
        this.country.setTag(null);
        this.countryCode.setTag(null);
        this.loginName.setTag(null);
        this.loginPassword.setTag(null);
        this.logoTv.setTag(null);
        // The root is not passed to the superclass, so it is taken from slot 0 here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.showHidePassword.setTag(null);
        this.tv2.setTag(null);
        this.verificationCode.setTag(null);
        // Tags the root view with this binding, so a later DataBindingUtil lookup on that view
        // returns this object.
        setRootTag(root);
        // Schedules the first full pass. Until it runs, no view shows any variable.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing them, replacing the initial all-ones value. Every
     * block in executeBindings() tests its own bit together with 0x80, so this one bit re-reads all seven
     * variables. For example, 0x80 & 0x84 = 0x80, which is nonzero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Only schedules executeBindings(). Several changes before the next frame are merged into
        // one pass.
        requestRebind();
    }

    /**
     * Stays true from invalidateAll() or any setter until executeBindings() clears the flags.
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
     * Sends a variable id to its setter. Each setter later passes that same id to
     * notifyPropertyChanged(). An unknown id returns false and changes nothing. The cast does not
     * check the element type, so only an argument that is not an ObservableField fails here, with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (253 == variableId) {
                setVerification((androidx.databinding.ObservableField<java.lang.String>) variable);
            }
            else if (141 == variableId) {
                setPassword((androidx.databinding.ObservableField<java.lang.String>) variable);
            }
            else if (250 == variableId) {
                setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
            }
            else if (20 == variableId) {
                setAgree((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
            }
            else if (187 == variableId) {
                setShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
            }
            else if (53 == variableId) {
                setCountry((androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country>) variable);
            }
            else if (18 == variableId) {
                setAccount((androidx.databinding.ObservableField<java.lang.String>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * In every setter, the second argument to updateRegistration() is the local field id handled by the same case
     * in onFieldChange(). That id n always pairs with dirty bit 1 << n: 0 gives 0x1, 5 gives 0x20, 6 gives
     * 0x40.
     */
    @Override
    public void setVerification(@Nullable androidx.databinding.ObservableField<java.lang.String> Verification) {
        updateRegistration(0, Verification);
        this.verification = Verification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells outside observers of this binding about the change, using the same id that
        // setVariable() matched.
        notifyPropertyChanged(253);
        // The bit set above makes the next pass re-read this variable only, unless 0x80 is also
        // pending.
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable androidx.databinding.ObservableField<java.lang.String> Password) {
        updateRegistration(1, Password);
        this.password = Password;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        updateRegistration(2, Type);
        this.type = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    @Override
    public void setAgree(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Agree) {
        updateRegistration(3, Agree);
        // Stored as agreeChecked, which is the field executeBindings() reads for the 0x8 block.
        this.agreeChecked = Agree;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setShowPassword(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword) {
        updateRegistration(4, ShowPassword);
        this.showPassword = ShowPassword;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setCountry(@Nullable androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> Country) {
        updateRegistration(5, Country);
        // Stored as selectedCountry, which is the field executeBindings() reads for the 0x20
        // block.
        this.selectedCountry = Country;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable androidx.databinding.ObservableField<java.lang.String> Account) {
        updateRegistration(6, Account);
        this.account = Account;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that the setters passed to updateRegistration(), so case n
        // reaches the handler that sets bit 1 << n. Ids outside 0 to 6 return false and mark
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVerification((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeAgree((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeCountry((androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country>) object, fieldId);
            case 6 :
                return onChangeAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVerification(androidx.databinding.ObservableField<java.lang.String> Verification, int fieldId) {
        // ObservableField.set() reports field id 0 for a whole-value change, so only that id marks
        // the bit. Returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(androidx.databinding.ObservableField<java.lang.String> Password, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgree(androidx.databinding.ObservableField<java.lang.Boolean> Agree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPassword(androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountry(androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> Country, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccount(androidx.databinding.ObservableField<java.lang.String> Account, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock. A setter or field change that arrives
        // while this method runs then sets bits for the next pass, instead of being wiped by a
        // late clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one set of field
        // references even if a setter replaces a field partway through.
        androidx.databinding.ObservableField<java.lang.String> verification = this.verification;
        androidx.databinding.ObservableField<java.lang.String> password = this.password;
        androidx.databinding.ObservableField<java.lang.Integer> type = this.type;
        java.lang.String verificationJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.Boolean> agreeChecked = this.agreeChecked;
        java.lang.String passwordJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.Boolean> showPassword = this.showPassword;
        androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> selectedCountry = this.selectedCountry;
        androidx.databinding.ObservableField<java.lang.String> account = this.account;
        java.lang.Boolean agreeJavaLangObjectNull = null;
        boolean booleanAgree = false;
        java.lang.Boolean showPasswordJavaLangObjectNull = null;
        boolean booleanShowPassword = false;
        com.aliyun.iot.aep.sdk.IoTSmart.Country countryJavaLangObjectNull = null;
        java.lang.String resourcesGetStringRInTaiWanName = null;
        java.lang.String accountJavaLangObjectNull = null;
        java.lang.String countryCodeCode = null;
        java.lang.String countryCodeCodeJavaLangString = null;
        java.lang.Integer typeJavaLangObjectNull = null;
        int typeInt0 = 0;
        boolean passwordAndroidStringTextEmpty = false;
        java.lang.String resourcesGetStringRStringEmail = null;
        android.graphics.drawable.Drawable agreeImAndroidGraphicsDrawableGet = null;
        int typeViewGone = 0;
        boolean typeIntEt1 = false;
        java.lang.String countryAreaNameTaiWanName = null;
        boolean typeIntEt0 = false;
        int showHidePasswordViewGoneShowPasswordViewVisible = 0;
        java.lang.String loginNameHint = null;
        int showPasswordImageRes = 0;

        // 0x80 is ORed into every mask, so a full rebind runs every block. Otherwise a block runs
        // only when its own bit is set. For example, a password change gives 0x02 & 0x81 = 0, so
        // this block is skipped.
        if ((dirtyFlags & 0x81L) != 0) {

                // If no verification field is set, the text stays null and the write below passes
                // null to verificationCode.
                if (verification != null) {
                    // read verification.get()
                    verificationJavaLangObjectNull = verification.get();
                }
        }
        if ((dirtyFlags & 0x82L) != 0) {

                if (password != null) {
                    // read password.get()
                    passwordJavaLangObjectNull = password.get();
                }

                // read Utils.textIsEmpty(password.get())
                passwordAndroidStringTextEmpty = com.galrafen.yun.util.Utils.textIsEmpty(passwordJavaLangObjectNull);
            if((dirtyFlags & 0x82L) != 0) {
                if(passwordAndroidStringTextEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read Utils.textIsEmpty(password.get()) ? View.GONE : View.VISIBLE
            if(passwordAndroidStringTextEmpty) {
                    // The show/hide password button is hidden whenever Utils.textIsEmpty() reports
                    // the current password as empty.
                    showHidePasswordViewGoneShowPasswordViewVisible = View.GONE;
            }
            else {
                    showHidePasswordViewGoneShowPasswordViewVisible = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x84L) != 0) {

                if (type != null) {
                    // read type.get()
                    typeJavaLangObjectNull = type.get();
                }

                // safeUnbox() turns a null Integer into 0. So a missing type field or value takes
                // the type-0 path: the phone strings are used and countryCode stays visible.
                typeInt0 = ViewDataBinding.safeUnbox(typeJavaLangObjectNull);
                typeIntEt1 = (typeInt0) == (1);
                typeIntEt0 = (typeInt0) == (0);
            if((dirtyFlags & 0x84L) != 0) {
                if(typeIntEt1) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x84L) != 0) {
                if(typeIntEt0) {
                        dirtyFlags |= 0x2200L;
                }
                else {
                        dirtyFlags |= 0x1100L;
                }
            }

                // read type.get() == 1 ? View.GONE : View.VISIBLE
                typeViewGone = typeIntEt1 ? View.GONE : View.VISIBLE;

                // read type.get() == 0 ? @string/phone : @string/email
                resourcesGetStringRStringEmail = tv2.getResources().getString(typeIntEt0 ? R.string.phone : R.string.email);
            // Worked case: type 1 gives typeIntEt1 true and typeIntEt0 false. countryCode is GONE,
            // tv2 shows the email string, and the hint asks for an email address. Type 2 keeps
            // countryCode VISIBLE but still uses the email strings, because only 0 selects the
            // phone ones.
            if(typeIntEt0) {
                    loginNameHint = loginName.getResources().getString(R.string.please_enter_phone);
            }
            else {
                    loginNameHint = loginName.getResources().getString(R.string.please_enter_email_address);
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {

                if (agreeChecked != null) {
                    // read agree.get()
                    agreeJavaLangObjectNull = agreeChecked.get();
                }
                // A null field or value unboxes to false, so the unchecked drawable
                // check_false_black is used.
                booleanAgree = ViewDataBinding.safeUnbox(agreeJavaLangObjectNull);
            if((dirtyFlags & 0x88L) != 0) {
                if(booleanAgree) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read agree.get() ? @mipmap/check_true : @mipmap/check_false_black
            if(booleanAgree) {
                // The drawable is loaded through the root view's Context. It is only stored here
                // and is applied to agreeIm in the 0x88 write block below.
                agreeImAndroidGraphicsDrawableGet = getRoot().getContext().getDrawable(R.mipmap.check_true);
            }
            else {
                agreeImAndroidGraphicsDrawableGet = getRoot().getContext().getDrawable(R.mipmap.check_false_black);
            }
        }
        if ((dirtyFlags & 0x90L) != 0) {

                if (showPassword != null) {
                    // read showPassword.get()
                    showPasswordJavaLangObjectNull = showPassword.get();
                }
                // A null field or value unboxes to false, which selects hide_password.
                booleanShowPassword = ViewDataBinding.safeUnbox(showPasswordJavaLangObjectNull);
            if((dirtyFlags & 0x90L) != 0) {
                if(booleanShowPassword) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read showPassword.get() ? @mipmap/show_password : @mipmap/hide_password
            if(booleanShowPassword) {
                    showPasswordImageRes = R.mipmap.show_password;
            }
            else {
                    showPasswordImageRes = R.mipmap.hide_password;
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                if (selectedCountry != null) {
                    // read country.get()
                    countryJavaLangObjectNull = selectedCountry.get();
                }

                // If no Country field or value is set, code and areaName stay null and are passed
                // as null to ListUtils.concat() and Utils.taiWanName().
                if (countryJavaLangObjectNull != null) {
                    // read country.get().code
                    countryCodeCode = countryJavaLangObjectNull.code;
                    // read country.get().areaName
                    countryAreaNameTaiWanName = countryJavaLangObjectNull.areaName;
                }

                // read "+" + country.get().code
                countryCodeCodeJavaLangString = ListUtils.concat("+", countryCodeCode);

                // read com.galrafen.yun.util.Utils.taiWanName(country.get().areaName)
                resourcesGetStringRInTaiWanName = com.galrafen.yun.util.Utils.taiWanName(countryAreaNameTaiWanName);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                // If no account field is set, loginName is given null text below.
                if (account != null) {
                    // read account.get()
                    accountJavaLangObjectNull = account.get();
                }
        }
        // Every value is computed before any view is written. Each write block repeats its read
        // block's mask, so a view is touched only in passes where its source may have changed.
        if ((dirtyFlags & 0x88L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.agreeIm, agreeImAndroidGraphicsDrawableGet);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.country, resourcesGetStringRInTaiWanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCode, countryCodeCodeJavaLangString);
        }
        // countryCode's visibility, loginName's hint and tv2's text all depend on type alone, so
        // they share the 0x84 mask.
        if ((dirtyFlags & 0x84L) != 0) {
            this.countryCode.setVisibility(typeViewGone);
            this.loginName.setHint(loginNameHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, resourcesGetStringRStringEmail);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Typing in loginName sets account through loginNameandroidTextAttrChanged, which
            // brings this write back on the next pass. TextViewBindingAdapter.setText() skips the
            // write when the text has not changed, so the cursor is left alone and the cycle
            // stops.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginName, accountJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The watchers and the logo text depend on no variable, so they are set only on a full
            // rebind. The listener fields never change, so attaching them on every pass would add
            // nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(loginName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(loginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPasswordandroidTextAttrChanged);
            // logoTv shows welcome_to followed directly by app_name. Nothing is inserted between
            // the two strings here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logoTv,
                    this.logoTv.getResources().getString(R.string.welcome_to)
                    + this.logoTv.getResources().getString(R.string.app_name));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(verificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // The password text and the visibility of the show/hide button both come from the
            // password field alone, so they share the 0x82 mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPassword, passwordJavaLangObjectNull);
            this.showHidePassword.setVisibility(showHidePasswordViewGoneShowPasswordViewVisible);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // Only the icon changes with showPassword. Whether the button is visible is decided by
            // the password text in the 0x82 block.
            this.showHidePassword.setImageResource(showPasswordImageRes);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, verificationJavaLangObjectNull);
        }
    }

    private InverseBindingListener loginNameandroidTextAttrChanged  = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of account.get() is account.set(callbackArg0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginName);
            androidx.databinding.ObservableField<java.lang.String> account = RegisterAccountLayoutBindingImpl.this.account;
            // If no account field is set yet, the typed text is kept only in the view and not
            // stored anywhere.
            if (account != null) {
                account.set(callbackArg0);
            }
        }
    };
    private InverseBindingListener loginPasswordandroidTextAttrChanged  = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password.get() is password.set(callbackArg0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginPassword);
            androidx.databinding.ObservableField<java.lang.String> password = RegisterAccountLayoutBindingImpl.this.password;
            // Setting password fires onChangePassword(), which marks 0x2 so that the show/hide
            // visibility is recomputed as the user types.
            if (password != null) {
                password.set(callbackArg0);
            }
        }
    };
    private InverseBindingListener verificationCodeandroidTextAttrChanged  = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of verification.get() is verification.set(callbackArg0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCode);
            androidx.databinding.ObservableField<java.lang.String> verification = RegisterAccountLayoutBindingImpl.this.verification;
            // If no verification field is set, the typed code stays only in verificationCode.
            if (verification != null) {
                verification.set(callbackArg0);
            }
        }
    };
    // dirty flags: 0x1 verification, 0x2 password, 0x4 type, 0x8 agree,
    // 0x10 showPassword, 0x20 country, 0x40 account, 0x80 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
