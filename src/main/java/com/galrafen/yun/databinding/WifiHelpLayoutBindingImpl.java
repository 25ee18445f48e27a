/*
 * Concrete binding that maps the layout's views, watches the two observable strings and pushes
 * their values into the title text view and the unnamed context text view. Setters and observable
 * change callbacks only set bits in a shared dirty mask under the object lock and request a
 * rebind. executeBindings later swaps the mask to zero and updates only the views whose bits were
 * set. Bit 0x1 tracks title, 0x2 tracks context and 0x4 forces both to refresh.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class WifiHelpLayoutBindingImpl extends WifiHelpLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 are filled by mapBindings for views found by id; slots 0 to 2 go to the
        // root, title and context views, which carry binding tags.
        sViewsWithIds.put(R.id.i_see, 3);
        sViewsWithIds.put(R.id.cl_title, 4);
        sViewsWithIds.put(R.id.sc, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public WifiHelpLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a six-slot array indexed as in
        // sViewsWithIds and the binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WifiHelpLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills both text views even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already passes both the 0x5 and 0x6 tests in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // 240 and 46 are the variable ids that setTitle and setContext also pass to
        // notifyPropertyChanged; any other id returns false so the caller knows this binding has
        // no such variable.
        if (240 == variableId) {
            setTitle((androidx.databinding.ObservableField) variable);
        }
        else if (46 == variableId) {
            setContext((androidx.databinding.ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable androidx.databinding.ObservableField<String> Title) {
        // Local slot 0 drops the listener on the previous title observable and listens on the new
        // one, so its changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Title);
        this.titleObservable = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable androidx.databinding.ObservableField<String> Context) {
        updateRegistration(1, Context);
        this.contextObservable = Context;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for title, 1 for context;
        // anything else is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeContext((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField Title, int fieldId) {
        // fieldId 0 is what ObservableField.set reports as a whole-value change; returning true
        // tells the runtime a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContext(androidx.databinding.ObservableField Context, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a change arriving during the view update
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField title = titleObservable;
        androidx.databinding.ObservableField context = contextObservable;
        java.lang.String textViewStringsJavaLangStringTitlePLtakeCharArrFflGet = null;
        java.lang.String textViewStringsJavaLangStringContextPLtakeCharArrFflGet = null;

        // Mask 0x5 is the title bit or invalidate-all; after only setContext the mask is 0x2, so
        // this block is skipped and the title view keeps its text.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null observable leaves the string null, which the text view shows as empty.
                if (title != null) {
                    // read Title.get()
                    textViewStringsJavaLangStringTitlePLtakeCharArrFflGet = (java.lang.String) title.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (context != null) {
                    // read Context.get()
                    textViewStringsJavaLangStringContextPLtakeCharArrFflGet = (java.lang.String) context.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // mboundView2 displays the context string; TextViewBindingAdapter.setText skips the
            // call when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, textViewStringsJavaLangStringContextPLtakeCharArrFflGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, textViewStringsJavaLangStringTitlePLtakeCharArrFflGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): context
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
