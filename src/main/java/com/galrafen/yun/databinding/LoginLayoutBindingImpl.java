/*
 * Keeps the login screen's views in step with seven bound variables: a ShowOtherLoginBean and
 * observable fields for account, password, type, agree, showPassword and showNoNetWork. The
 * setters store a variable, and most also register it for change callbacks, OR a bit into
 * mDirtyFlags and request a rebind. Callbacks from registered observables arrive through
 * onFieldChange, which sets the same bit or, for bean properties, a finer one. executeBindings
 * takes and clears all bits at once, then recomputes and applies only the view properties whose
 * bits are set; bit 0x400 forces every property. The two inverse listeners copy edited text from
 * loginName and loginPassword back into account and password, which in turn marks those bits dirty
 * again.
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
import com.galrafen.yun.util.Utils;

public class LoginLayoutBindingImpl extends LoginLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 17 to 30 follow the tagged views in slots 0 to 16, which makes the 31 entries
        // requested in the public constructor; each slot here must match the index the private
        // constructor reads for that view.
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
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener loginNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed account back into the bound field
            String textString = TextViewBindingAdapter.getTextString(loginName);
            ObservableField<String> account = LoginLayoutBindingImpl.this.account;
            if (account != null) {
                account.set(textString);
            }
        }
    };
    /**
     * Same round trip as the account listener, through password, onChangePassword and bit 0x2.
     */
    private InverseBindingListener loginPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed password back into the bound field
            String textString = TextViewBindingAdapter.getTextString(loginPassword);
            ObservableField<String> password = LoginLayoutBindingImpl.this.password;
            if (password != null) {
                password.set(textString);
            }
        }
    };

    public LoginLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 31-slot array: tagged views by their tag
        // number, the rest by the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private LoginLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] boundingLayouts) {
        // Arguments follow the base constructor's parameter order, not slot order, so each cast
        // index must be the slot of that parameter's view; for example, the first argument is slot
        // 29, which the id table assigns to R.id.agree.
        super(bindingComponent, root
                , (android.widget.TextView) boundingLayouts[29]
                , (android.widget.ImageView) boundingLayouts[10]
                , (androidx.appcompat.widget.AppCompatTextView) boundingLayouts[27]
                , (android.widget.FrameLayout) boundingLayouts[30]
                , (android.widget.TextView) boundingLayouts[24]
                , (androidx.constraintlayout.widget.Guideline) boundingLayouts[21]
                , (androidx.constraintlayout.widget.Guideline) boundingLayouts[20]
                , (androidx.constraintlayout.widget.Guideline) boundingLayouts[18]
                , (androidx.constraintlayout.widget.Guideline) boundingLayouts[19]
                , (android.widget.TextView) boundingLayouts[25]
                , (android.widget.TextView) boundingLayouts[5]
                , (android.widget.EditText) boundingLayouts[7]
                , (android.widget.TextView) boundingLayouts[11]
                , (android.widget.ImageView) boundingLayouts[12]
                , (android.widget.TextView) boundingLayouts[15]
                , (android.widget.ImageView) boundingLayouts[16]
                , (android.widget.TextView) boundingLayouts[13]
                , (android.widget.ImageView) boundingLayouts[14]
                , (android.widget.EditText) boundingLayouts[8]
                , (android.widget.TextView) boundingLayouts[3]
                , (android.widget.ImageView) boundingLayouts[17]
                , (androidx.appcompat.widget.AppCompatTextView) boundingLayouts[1]
                , (android.widget.TextView) boundingLayouts[28]
                , (android.widget.ImageView) boundingLayouts[9]
                , (android.widget.TextView) boundingLayouts[22]
                , (android.widget.TextView) boundingLayouts[6]
                , (android.widget.TextView) boundingLayouts[23]
                , (androidx.appcompat.widget.AppCompatTextView) boundingLayouts[26]
        );
        // Tagged views have their tags cleared once they have been located, so the tags no longer
        // hold binding markers.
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
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) boundingLayouts[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) boundingLayouts[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) boundingLayouts[4];
        this.mboundView4.setTag(null);
        this.showHidePassword.setTag(null);
        this.tv2.setTag(null);
        // Links the root view to this binding, then schedules the first full bind through
        // invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every block in executeBindings tests a mask that includes 0x400, so this single bit
            // recomputes all view properties; plain assignment can discard other pending bits
            // because 0x400 already covers them.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or field change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps a variable id to its setter and returns false for any other id. A non-null variable
        // of the wrong type makes the ShowOtherLoginBean cast throw, while the ObservableField
        // casts are unchecked and do not.
        boolean variableSet = true;
        if (186 == variableId) {
            setShowOtherLogin((com.galrafen.yun.bean.ShowOtherLoginBean) variable);
        } else if (141 == variableId) {
            setPassword((androidx.databinding.ObservableField<java.lang.String>) variable);
        } else if (250 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        } else if (20 == variableId) {
            setAgree((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        } else if (187 == variableId) {
            setShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        } else if (184 == variableId) {
            setShowNoNetWork((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        } else if (18 == variableId) {
            setAccount((androidx.databinding.ObservableField<java.lang.String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowOtherLogin(@Nullable com.galrafen.yun.bean.ShowOtherLoginBean ShowOtherLogin) {
        // Ties this object to local field 0, so its change callbacks reach onFieldChange case 0.
        updateRegistration(0, ShowOtherLogin);
        this.showOtherLogin = ShowOtherLogin;
        synchronized (this) {
            // Bit 0x1 is in all three other-login masks (0x501, 0x481, 0x601), so a new bean
            // recomputes every option's visibility.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts for this variable, so listeners on the binding
        // see the change.
        notifyPropertyChanged(186);
        super.requestRebind();
    }

    @Override
    public void setPassword(@Nullable androidx.databinding.ObservableField<java.lang.String> Password) {
        // Local field 1; bit 0x2 drives the password text and the visibility of the show/hide
        // toggle.
        updateRegistration(1, Password);
        this.password = Password;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        // Local field 2; bit 0x4 drives the tab colours, the hint, tv2 and the two mode views.
        updateRegistration(2, Type);
        this.type = Type;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public void setAgree(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Agree) {
        updateRegistration(3, Agree);
        // Stored as agreeChecked; bit 0x8 selects the checkbox image.
        this.agreeChecked = Agree;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setShowPassword(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword) {
        // Local field 4; bit 0x10 selects the show/hide image.
        updateRegistration(4, ShowPassword);
        this.showPassword = ShowPassword;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public void setShowNoNetWork(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowNoNetWork) {
        this.showNoNetWork = ShowNoNetWork;
    }

    @Override
    public void setAccount(@Nullable androidx.databinding.ObservableField<java.lang.String> Account) {
        // Local field 6; bit 0x40 rewrites loginName's text.
        updateRegistration(6, Account);
        this.account = Account;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeShowOtherLogin((com.galrafen.yun.bean.ShowOtherLoginBean) object, fieldId);
            case 1:
                return onChangePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3:
                return onChangeAgree((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeShowNoNetWork((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeShowOtherLogin(com.galrafen.yun.bean.ShowOtherLoginBean ShowOtherLogin, int fieldId) {
        // Field id 0 means the whole bean changed, so all visibility blocks rerun; a single
        // property marks only its own bit: 185 marks 0x80 (one-click), 196 marks 0x100 (WX), 189
        // marks 0x200 (phone). Any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 185) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 196) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 189) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePassword(androidx.databinding.ObservableField<java.lang.String> Password, int fieldId) {
        // ObservableField notifies with field id 0, the only id these field handlers accept.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAgree(androidx.databinding.ObservableField<java.lang.Boolean> Agree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowPassword(androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowNoNetWork(androidx.databinding.ObservableField<java.lang.Boolean> ShowNoNetWork, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccount(androidx.databinding.ObservableField<java.lang.String> Account, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one set of
        // references even if a setter runs meanwhile.
        com.galrafen.yun.bean.ShowOtherLoginBean showOtherLogin = this.showOtherLogin;
        ObservableField<String> password = this.password;
        ObservableField<Integer> type = this.type;
        ObservableField<Boolean> agreeChecked = this.agreeChecked;
        ObservableField<Boolean> showPassword = this.showPassword;
        ObservableField<String> account = this.account;
        int loginOtherWxVisibility = 0;
        int loginOtherOneClickVisibility = 0;
        int loginOtherVerificationCodeVisibility = 0;

        // 0x781 is 0x1, 0x80, 0x100, 0x200 and 0x400 together. For example, a dirty value of 0x80
        // alone passes this test and the 0x481 test but fails 0x501 and 0x601, so only the
        // one-click visibility is recomputed and applied.
        if ((dirtyFlags & 0x781L) != 0) {
            if ((dirtyFlags & 0x501L) != 0) {
                // read showOtherLogin.isShowWX()
                boolean showOtherLoginIsShowWX = (showOtherLogin != null) ? showOtherLogin.isShowWX() : false;
                if ((dirtyFlags & 0x501L) != 0) {
                    if (showOtherLoginIsShowWX) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                loginOtherWxVisibility = showOtherLoginIsShowWX ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x481L) != 0) {
                // read showOtherLogin.isShowOneClick()
                boolean showOtherLoginIsShowOneClick = (showOtherLogin != null) ? showOtherLogin.isShowOneClick() : false;
                if ((dirtyFlags & 0x481L) != 0) {
                    if (showOtherLoginIsShowOneClick) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                loginOtherOneClickVisibility = showOtherLoginIsShowOneClick ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x601L) != 0) {
                // read showOtherLogin.isShowPhone()
                boolean showOtherLoginIsShowPhone = (showOtherLogin != null) ? showOtherLogin.isShowPhone() : false;
                if ((dirtyFlags & 0x601L) != 0) {
                    if (showOtherLoginIsShowPhone) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                loginOtherVerificationCodeVisibility = showOtherLoginIsShowPhone ? View.VISIBLE : View.GONE;
            }
        }

        String passwordGet = null;
        int showHidePasswordVisibility = 0;
        // Runs when password was replaced or changed (0x2) or on a full bind.
        if ((dirtyFlags & 0x402L) != 0) {
            // read password.get()
            passwordGet = (password != null) ? password.get() : null;
            // The show/hide toggle is visible only when Utils.textIsEmpty returns false.
            boolean passwordIsEmpty = Utils.textIsEmpty(passwordGet);
            if ((dirtyFlags & 0x402L) != 0) {
                if (passwordIsEmpty) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            showHidePasswordVisibility = passwordIsEmpty ? View.GONE : View.VISIBLE;
        }

        int loginEmailTextColor = 0;
        int loginPhoneTextColor = 0;
        int mboundView2Visibility = 0;
        int mboundView4Visibility = 0;
        String tv2Text = null;
        String loginNameHint = null;
        if ((dirtyFlags & 0x404L) != 0) {
            // type 1 selects e-mail login, type 0 phone login
            int typeGet = ViewDataBinding.safeUnbox((type != null) ? type.get() : null);
            boolean typeIsEmail = typeGet == 1;
            boolean typeIsPhone = typeGet == 0;
            if ((dirtyFlags & 0x404L) != 0) {
                if (typeIsEmail) {
                    dirtyFlags |= 0x40100000L;
                } else {
                    dirtyFlags |= 0x20080000L;
                }
            }
            if ((dirtyFlags & 0x404L) != 0) {
                if (typeIsPhone) {
                    dirtyFlags |= 0x501040000L;
                } else {
                    dirtyFlags |= 0x280820000L;
                }
            }
            // The selected tab is drawn in base_blue and the other in font_base_color_gray_new.
            loginEmailTextColor = typeIsEmail
                    ? ViewDataBinding.getColorFromResource(loginEmail, R.color.base_blue)
                    : ViewDataBinding.getColorFromResource(loginEmail, R.color.font_base_color_gray_new);
            mboundView4Visibility = typeIsEmail ? View.VISIBLE : View.GONE;
            // The label and the hint use the phone string only for type 0 and the e-mail string
            // otherwise. A type of 2 therefore shows the e-mail text while both tabs are gray and
            // both mboundView2 and mboundView4 are GONE.
            tv2Text = tv2.getResources().getString(typeIsPhone ? R.string.phone : R.string.email);
            loginPhoneTextColor = typeIsPhone
                    ? ViewDataBinding.getColorFromResource(loginPhone, R.color.base_blue)
                    : ViewDataBinding.getColorFromResource(loginPhone, R.color.font_base_color_gray_new);
            String loginNameType = loginName.getResources().getString(typeIsPhone ? R.string.phone : R.string.email);
            mboundView2Visibility = typeIsPhone ? View.VISIBLE : View.GONE;
            // The hint is the please_enter string directly followed by the type word, with no
            // separator added.
            loginNameHint = loginName.getResources().getString(R.string.please_enter) + loginNameType;
        }

        Drawable agreeImDrawable = null;
        if ((dirtyFlags & 0x408L) != 0) {
            // read agree.get()
            boolean agreeGet = ViewDataBinding.safeUnbox((agreeChecked != null) ? agreeChecked.get() : null);
            if ((dirtyFlags & 0x408L) != 0) {
                if (agreeGet) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if (agreeGet) {
                agreeImDrawable = getRoot().getContext().getDrawable(R.mipmap.check_true);
            } else {
                agreeImDrawable = getRoot().getContext().getDrawable(R.mipmap.check_false_black);
            }
        }

        int showHidePasswordImage = 0;
        if ((dirtyFlags & 0x410L) != 0) {
            // read showPassword.get()
            boolean showPasswordGet = ViewDataBinding.safeUnbox((showPassword != null) ? showPassword.get() : null);
            if ((dirtyFlags & 0x410L) != 0) {
                if (showPasswordGet) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            showHidePasswordImage = showPasswordGet ? R.mipmap.show_password : R.mipmap.hide_password;
        }

        // read account.get()
        String accountGet = ((dirtyFlags & 0x440L) != 0 && account != null) ? account.get() : null;

        // Values computed above are applied under the same masks, so each view property is written
        // only when one of its inputs changed or on a full bind.
        if ((dirtyFlags & 0x408L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.agreeIm, agreeImDrawable);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.loginEmail.setTextColor(loginEmailTextColor);
            this.loginName.setHint(loginNameHint);
            this.loginPhone.setTextColor(loginPhoneTextColor);
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
            TextViewBindingAdapter.setText(this.tv2, tv2Text);
        }
        // Also runs for the change echoed back by the account inverse listener.
        if ((dirtyFlags & 0x440L) != 0) {
            TextViewBindingAdapter.setText(this.loginName, accountGet);
        }
        // Only a full bind reaches here, and the constructor's invalidateAll guarantees one, so
        // the text watchers are installed and the logo text (welcome_to followed by app_name) is
        // set on the first pass.
        if ((dirtyFlags & 0x400L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.loginName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setText(this.logoTv,
                    logoTv.getResources().getString(R.string.welcome_to)
                    + logoTv.getResources().getString(R.string.app_name));
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // The label and its icon share one visibility value.
            this.loginOtherOneClick.setVisibility(loginOtherOneClickVisibility);
            this.loginOtherOneClickIm.setVisibility(loginOtherOneClickVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.loginOtherVerificationCode.setVisibility(loginOtherVerificationCodeVisibility);
            this.loginOtherVerificationCodeIm.setVisibility(loginOtherVerificationCodeVisibility);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            this.loginOtherWx.setVisibility(loginOtherWxVisibility);
            this.loginOtherWxIm.setVisibility(loginOtherWxVisibility);
        }
        // Text and toggle visibility both come from the same password read.
        if ((dirtyFlags & 0x402L) != 0) {
            TextViewBindingAdapter.setText(this.loginPassword, passwordGet);
            this.showHidePassword.setVisibility(showHidePasswordVisibility);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            // showPassword picks show_password when true and hide_password otherwise.
            this.showHidePassword.setImageResource(showHidePasswordImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
