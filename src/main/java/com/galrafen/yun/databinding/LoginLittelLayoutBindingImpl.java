/*
 * Binds the login screen's views to seven observable sources and keeps two edit texts in two-way
 * sync with them. Each setter stores its source, registers it under a local slot so changes come
 * back through onFieldChange, sets a dirty bit and requests a rebind. executeBindings takes the
 * accumulated dirty mask under the instance lock, recomputes only the values whose bits are set
 * and writes them into the views. The two inverse listeners carry typed account and password text
 * back into their fields. The constructor maps the inflated views, clears their tags and calls
 * invalidateAll so the first pass writes everything.
 */
package com.galrafen.yun.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.ShowOtherLoginBean;
import com.galrafen.yun.util.Utils;

/**
 * Concrete login binding whose dirty-bit mask decides which view groups each pass refreshes.
 */
public class LoginLittelLayoutBindingImpl extends LoginLittelLayoutBinding  {

    /**
     * There are no included layouts, so only this layout's own views are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views take slots 17 to 30, after the seventeen bound slots 0 to 16 that the
        // constructor clears tags on; mapBindings is asked for 31 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 17);
        sViewsWithIds.put(R.id.gl3, 18);
        sViewsWithIds.put(R.id.gl4, 19);
        sViewsWithIds.put(R.id.gl1, 20);
        sViewsWithIds.put(R.id.gl, 21);
        sViewsWithIds.put(R.id.tv, 22);
        sViewsWithIds.put(R.id.tv3, 23);
        sViewsWithIds.put(R.id.forget_password, 24);
        sViewsWithIds.put(R.id.login, 25);
        sViewsWithIds.put(R.id.wifi_connection, 26);
        sViewsWithIds.put(R.id.connection, 27);
        sViewsWithIds.put(R.id.register, 28);
        sViewsWithIds.put(R.id.agree, 29);
        sViewsWithIds.put(R.id.fl, 30);
    }
    /**
     * Slots 0, 2 and 4 are held only here and are not passed to the superclass constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Indicator shown only in phone mode (type 0).
     */
    @NonNull
    private final android.view.View mboundView2;
    /**
     * Indicator shown only in e-mail mode (type 1).
     */
    @NonNull
    private final android.view.View mboundView4;

    // Writes the edited account text back into the account field
    private InverseBindingListener loginNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edit text's current contents as a String, whether or not an account field
            // is bound.
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginName);
            androidx.databinding.ObservableField<java.lang.String> account = mAccount;
            boolean accountNotNull = false;



            accountNotNull = (account) != (null);
            // With no account field bound, the typed text is not stored anywhere.
            if (accountNotNull) {


                // Setting the field fires its change callback, which sets bit 0x40 and rebinds
                // loginName; TextViewBindingAdapter.setText skips text equal to what is shown, so
                // the echo ends there.
                account.set(text);
            }
        }
    };
    // Writes the edited password text back into the password field
    private InverseBindingListener loginPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same two-way path as the account listener, but for the password edit text and bit
            // 0x2.
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginPassword);
            androidx.databinding.ObservableField<java.lang.String> password = mPassword;
            boolean passwordNotNull = false;



            passwordNotNull = (password) != (null);
            if (passwordNotNull) {


                // Triggers bit 0x2, so the show/hide toggle's visibility is recomputed from the
                // new text.
                password.set(text);
            }
        }
    };
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x400. Bits
     * 0x1 to 0x40 belong to the seven sources, 0x80, 0x100 and 0x200 to single bean properties,
     * and 0x400 forces a full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public LoginLittelLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated hierarchy into a 31-slot array, using sViewsWithIds for the id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private LoginLittelLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor exactly; each slot index is fixed
        // by the layout mapping.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            );
        // Tags on bound views are cleared once mapBindings has resolved them.
        this.agreeIm.setTag(null);
        this.loginEmail.setTag(null);
        this.loginName.setTag(null);
        this.loginOtherOneClick.setTag(null);
        this.loginOtherOneClickIm.setTag(null);
        this.loginOtherVerificationCode.setTag(null);
        this.loginOtherVerificationCodeIm.setTag(null);
        this.loginOtherWx.setTag(null);
        this.loginOtherWxIm.setTag(null);
        this.loginPassword.setTag(null);
        this.loginPhone.setTag(null);
        this.logoTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.showHidePassword.setTag(null);
        this.tv2.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Schedules the first full pass so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because every mask tested in
                // executeBindings includes 0x400, so one full pass covers all pending bits.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the 0x400 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id to the matching setter. An unrecognised id returns false, and
        // a value of the wrong type fails its cast.
        if (186 == variableId) {
            setShowOtherLogin((com.galrafen.yun.bean.ShowOtherLoginBean) variable);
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
        else if (184 == variableId) {
            setShowNoNetWork((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (18 == variableId) {
            setAccount((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowOtherLogin(@Nullable com.galrafen.yun.bean.ShowOtherLoginBean ShowOtherLogin) {
        // Registers the bean in slot 0 so that its later change notifications reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ShowOtherLogin);
        this.mShowOtherLogin = ShowOtherLogin;
        synchronized(this) {
            // Bit 0x1 lies in all three sign-in option masks (0x481, 0x501, 0x601), so replacing
            // the bean re-derives every option's visibility.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 186 changed, then schedules the view
        // update.
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable androidx.databinding.ObservableField<java.lang.String> Password) {
        // Slot 1 and bit 0x2 drive the password text and the show/hide toggle's visibility.
        updateRegistration(1, Password);
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        // Slot 2 and bit 0x4 drive the phone/e-mail mode block.
        updateRegistration(2, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    @Override
    public void setAgree(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Agree) {
        // Slot 3 and bit 0x8 drive the checkbox drawable.
        updateRegistration(3, Agree);
        this.mAgree = Agree;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setShowPassword(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword) {
        // Slot 4 and bit 0x10 drive the show/hide icon.
        updateRegistration(4, ShowPassword);
        this.mShowPassword = ShowPassword;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setShowNoNetWork(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowNoNetWork) {
        this.mShowNoNetWork = ShowNoNetWork;
    }
    @Override
    public void setAccount(@Nullable androidx.databinding.ObservableField<java.lang.String> Account) {
        // Slot 6 and bit 0x40 drive the account text.
        updateRegistration(6, Account);
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeShowOtherLogin((com.galrafen.yun.bean.ShowOtherLoginBean) object, fieldId);
            case 1 :
                return onChangePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeAgree((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeShowNoNetWork((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // Field id 0 means the whole bean changed; the others are its single visibility properties
    private boolean onChangeShowOtherLogin(com.galrafen.yun.bean.ShowOtherLoginBean ShowOtherLogin, int fieldId) {
        // Example: a change to property 196 sets 0x100, which falls in mask 0x501, so only the WX
        // text and icon are re-shown or hidden.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 196) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Any other bean property id leaves the views alone and returns false.
        return false;
    }
    private boolean onChangePassword(androidx.databinding.ObservableField<java.lang.String> Password, int fieldId) {
        // ObservableField reports a new value with field id 0, so only that id marks the field
        // dirty.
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
    private boolean onChangeShowNoNetWork(androidx.databinding.ObservableField<java.lang.Boolean> ShowNoNetWork, int fieldId) {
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
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a change arriving mid-pass sets fresh bits
        // for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Sources are read once into locals, so a setter called during the pass cannot mix old and
        // new sources.
        ShowOtherLoginBean showOtherLogin = mShowOtherLogin;
        ObservableField<String> password = mPassword;
        ObservableField<Integer> type = mType;
        ObservableField<Boolean> agree = mAgree;
        ObservableField<Boolean> showPassword = mShowPassword;
        ObservableField<String> account = mAccount;
        // These defaults reach views only when the block that computes them also ran, because both
        // use the same mask.
        int wxVisibility = 0;
        int oneClickVisibility = 0;
        int verificationCodeVisibility = 0;

        // 0x781 is 0x1 | 0x80 | 0x100 | 0x200 | 0x400, meaning any bean-related change or a full
        // refresh.
        if ((dirtyFlags & 0x781L) != 0) {

            if ((dirtyFlags & 0x501L) != 0) {
                boolean showWX = false;
                // A null bean leaves showWX false, so the WX views become GONE.
                if (showOtherLogin != null) {
                    showWX = showOtherLogin.isShowWX();
                }
                if ((dirtyFlags & 0x501L) != 0) {
                    if (showWX) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                wxVisibility = showWX ? View.VISIBLE : View.GONE;
            }

            // Mask 0x481 covers the whole bean, the one-click property bit 0x80 and the full
            // refresh.
            if ((dirtyFlags & 0x481L) != 0) {
                boolean showOneClick = false;
                if (showOtherLogin != null) {
                    showOneClick = showOtherLogin.isShowOneClick();
                }
                if ((dirtyFlags & 0x481L) != 0) {
                    if (showOneClick) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                oneClickVisibility = showOneClick ? View.VISIBLE : View.GONE;
            }

            // The bean's isShowPhone flag controls the verification-code text and icon, through
            // mask 0x601.
            if ((dirtyFlags & 0x601L) != 0) {
                boolean showPhone = false;
                if (showOtherLogin != null) {
                    showPhone = showOtherLogin.isShowPhone();
                }
                if ((dirtyFlags & 0x601L) != 0) {
                    if (showPhone) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                verificationCodeVisibility = showPhone ? View.VISIBLE : View.GONE;
            }
        }

        String passwordText = null;
        int showHidePasswordVisibility = 0;
        if ((dirtyFlags & 0x402L) != 0) {
            // With no password field, passwordText stays null before the emptiness check.
            if (password != null) {
                passwordText = password.get();
            }
            boolean passwordEmpty = Utils.textIsEmpty(passwordText);
            if ((dirtyFlags & 0x402L) != 0) {
                if (passwordEmpty) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            // The show/hide toggle is visible only when Utils.textIsEmpty reports the text
            // non-empty.
            showHidePasswordVisibility = passwordEmpty ? View.GONE : View.VISIBLE;
        }

        int emailIndicatorVisibility = 0;
        String tv2Text = null;
        int loginPhoneTextColor = 0;
        int loginEmailTextColor = 0;
        int phoneIndicatorVisibility = 0;
        String loginNameHint = null;
        if ((dirtyFlags & 0x404L) != 0) {
            // type 1 selects e-mail login, type 0 phone login
            int typeValue = ViewDataBinding.safeUnbox(type != null ? type.get() : null);
            // Example: an unset field unboxes to 0, so phone mode is used; the phone label turns
            // base_blue, mboundView2 shows and tv2 reads phone. A value of 2 matches neither mode,
            // so both labels turn gray, both indicators hide, and tv2 and the hint use the email
            // string.
            boolean isEmail = typeValue == 1;
            boolean isPhone = typeValue == 0;
            if ((dirtyFlags & 0x404L) != 0) {
                dirtyFlags |= isEmail ? 1074790400L : 537395200L;
            }
            if ((dirtyFlags & 0x404L) != 0) {
                dirtyFlags |= isPhone ? 21491875840L : 10745937920L;
            }
            loginEmailTextColor = isEmail ? ViewDataBinding.getColorFromResource(this.loginEmail, R.color.base_blue)
                    : ViewDataBinding.getColorFromResource(this.loginEmail, R.color.font_base_color_gray_new);
            emailIndicatorVisibility = isEmail ? View.VISIBLE : View.GONE;
            tv2Text = this.tv2.getResources().getString(isPhone ? R.string.phone : R.string.email);
            if (isPhone) {
                loginPhoneTextColor = ViewDataBinding.getColorFromResource(this.loginPhone, R.color.base_blue);
            }
            else {
                loginPhoneTextColor = ViewDataBinding.getColorFromResource(this.loginPhone, R.color.font_base_color_gray_new);
            }
            String accountKind = this.loginName.getResources().getString(isPhone ? R.string.phone : R.string.email);
            phoneIndicatorVisibility = isPhone ? View.VISIBLE : View.GONE;
            // The hint is the please_enter string followed directly by the account-kind string,
            // with no separator.
            loginNameHint = this.loginName.getResources().getString(R.string.please_enter) + accountKind;
        }

        Drawable agreeDrawable = null;
        if ((dirtyFlags & 0x408L) != 0) {
            // A null field or null value unboxes to false, which shows check_false_black.
            boolean agreed = ViewDataBinding.safeUnbox(agree != null ? agree.get() : null);
            if ((dirtyFlags & 0x408L) != 0) {
                dirtyFlags |= agreed ? 0x4000000L : 0x2000000L;
            }
            if (agreed) {
                agreeDrawable = getRoot().getContext().getDrawable(R.mipmap.check_true);
            }
            else {
                agreeDrawable = getRoot().getContext().getDrawable(R.mipmap.check_false_black);
            }
        }

        int showHidePasswordIcon = 0;
        if ((dirtyFlags & 0x410L) != 0) {
            // Unset or null means false, so the hide_password icon is shown.
            boolean passwordShown = ViewDataBinding.safeUnbox(showPassword != null ? showPassword.get() : null);
            if ((dirtyFlags & 0x410L) != 0) {
                dirtyFlags |= passwordShown ? 0x10000000L : 0x8000000L;
            }
            showHidePasswordIcon = passwordShown ? R.mipmap.show_password : R.mipmap.hide_password;
        }

        String accountText = null;
        if ((dirtyFlags & 0x440L) != 0) {
            // A null account field yields null text for loginName.
            if (account != null) {
                accountText = account.get();
            }
        }

        if ((dirtyFlags & 0x408L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.agreeIm, agreeDrawable);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.loginEmail.setTextColor(loginEmailTextColor);
            this.loginName.setHint(loginNameHint);
            this.loginPhone.setTextColor(loginPhoneTextColor);
            this.mboundView2.setVisibility(phoneIndicatorVisibility);
            this.mboundView4.setVisibility(emailIndicatorVisibility);
            TextViewBindingAdapter.setText(this.tv2, tv2Text);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            TextViewBindingAdapter.setText(this.loginName, accountText);
        }
        // Bit 0x400 is set only for a full refresh, so the text watchers and the welcome title,
        // which depend on no variable, are attached once per invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPasswordandroidTextAttrChanged);
            // The title is welcome_to followed by app_name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logoTv, (logoTv.getResources().getString(R.string.welcome_to) + logoTv.getResources().getString(R.string.app_name)));
        }
        if ((dirtyFlags & 0x481L) != 0) {

            this.loginOtherOneClick.setVisibility(oneClickVisibility);
            this.loginOtherOneClickIm.setVisibility(oneClickVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.loginOtherVerificationCode.setVisibility(verificationCodeVisibility);
            this.loginOtherVerificationCodeIm.setVisibility(verificationCodeVisibility);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            this.loginOtherWx.setVisibility(wxVisibility);
            this.loginOtherWxIm.setVisibility(wxVisibility);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            // Writing the text back here is what ends the password listener's echo, because
            // setText skips unchanged text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPassword, passwordText);
            this.showHidePassword.setVisibility(showHidePasswordVisibility);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            // Applied separately from visibility because it depends only on the showPassword bit
            // 0x10.
            this.showHidePassword.setImageResource(showHidePasswordIcon);
        }
    }
}
