/*
 * Implements the dialog binding. The titleShow and gropShow flags set the visibility of title and
 * textLeft, and the context string fills the EditText and decides whether the clear image shows.
 * Each setter or observed change sets its own dirty bit (0x1, 0x2 or 0x4) and requests a rebind.
 * executeBindings takes and clears the bits under a lock and updates only the affected views. Text
 * typed into the EditText flows back into the context field through the inverse listener, which is
 * attached only on a pass where invalidateAll's bit is set.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrafen.yun.R;

public class EditDeviceNameDlogLayoutBindingImpl extends EditDeviceNameDlogLayoutBinding  {

    /**
     * No included layouts exist; slots 5 to 8 are filled from the ids below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gline1, 5);
        sViewsWithIds.put(R.id.dialog_cl, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.text_right, 8);
    }
    // writes the edited text back into the context field
    private androidx.databinding.InverseBindingListener contextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(context);
            // mContext is copied to a local once, so the null check and the set use the same
            // field; with no field set, the edit is dropped.
            androidx.databinding.ObservableField<java.lang.String> contextField = mContext;
            if (contextField != null) {
                contextField.set(callbackArg0);
            }
        }
    };

    public EditDeviceNameDlogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots; each index must match a cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EditDeviceNameDlogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: slot 4 (clear) comes first, and slot 0, the root
        // layout, comes fourth.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.clear.setTag(null);
        this.context.setTag(null);
        this.dialogClRoot.setTag(null);
        this.textLeft.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is set only here. The masks 0x9, 0xa and 0xc all include it, and it alone
                // gates attaching the text watcher.
                mDirtyFlags = 0x8L;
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
        // variable ids: 241 titleShow, 83 gropShow, 46 context
        if (241 == variableId) {
            setTitleShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (83 == variableId) {
            setGropShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (46 == variableId) {
            setContext((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> TitleShow) {
        // Local field 0 must match case 0 in onFieldChange; gropShow uses 1 and context uses 2.
        updateRegistration(0, TitleShow);
        this.mTitleShow = TitleShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }
    @Override
    public void setGropShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> GropShow) {
        updateRegistration(1, GropShow);
        this.mGropShow = GropShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable androidx.databinding.ObservableField<java.lang.String> Context) {
        updateRegistration(2, Context);
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends each observed field to its handler by the local id given at registration; an
        // unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeGropShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeContext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleShow(androidx.databinding.ObservableField<java.lang.Boolean> TitleShow, int fieldId) {
        // An ObservableField reports a new value with fieldId 0; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGropShow(androidx.databinding.ObservableField<java.lang.Boolean> GropShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContext(androidx.databinding.ObservableField<java.lang.String> Context, int fieldId) {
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
        synchronized(this) {
            // Swapping the flags out under the lock lets a change made during this pass set a
            // fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> titleShow = mTitleShow;
        androidx.databinding.ObservableField<java.lang.Boolean> gropShow = mGropShow;
        androidx.databinding.ObservableField<java.lang.String> context = mContext;
        java.lang.String contextGetValue = null;
        boolean utilsTextIsEmptyContextGetValue = false;
        java.lang.Boolean titleShowGet = null;
        int utilsTextIsEmptyContextGetValueViewGONE8 = 0;
        boolean titleShowGetBoolean0 = false;
        int titleShowGetBooleanViewGONE8 = 0;
        java.lang.Boolean gropShowGet = null;
        int gropShowGetBooleanViewGONE8 = 0;
        boolean gropShowGetBoolean0 = false;

        // 0x9 is titleShow (0x1) plus invalidateAll (0x8).
        if ((dirtyFlags & 0x9L) != 0) {


                // read titleShow.get()
                titleShowGet = titleShow != null ? titleShow.get() : null;


                // safeUnbox turns a null Boolean into false, so a missing field or a null value
                // hides the title (GONE).
                titleShowGetBoolean0 = ViewDataBinding.safeUnbox(titleShowGet);
            if((dirtyFlags & 0x9L) != 0) {
                if(titleShowGetBoolean0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // titleShow.get() ? View.VISIBLE : View.GONE
                titleShowGetBooleanViewGONE8 = titleShowGetBoolean0 ? View.VISIBLE : View.GONE;
        }
        // 0xa is gropShow (0x2) plus invalidateAll; the same null rule hides textLeft.
        if ((dirtyFlags & 0xaL) != 0) {


                // read gropShow.get()
                gropShowGet = gropShow != null ? gropShow.get() : null;


                gropShowGetBoolean0 = ViewDataBinding.safeUnbox(gropShowGet);
            if((dirtyFlags & 0xaL) != 0) {
                if(gropShowGetBoolean0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // gropShow.get() ? View.VISIBLE : View.GONE
                gropShowGetBooleanViewGONE8 = gropShowGetBoolean0 ? View.VISIBLE : View.GONE;
        }
        // 0xc is context (0x4) plus invalidateAll. When Utils.textIsEmpty returns true, clear is
        // GONE, otherwise VISIBLE; a missing field passes null to it.
        if ((dirtyFlags & 0xcL) != 0) {



                // read context.get()
                contextGetValue = (context != null) ? context.get() : null;

                // read Utils.textIsEmpty(context.get())
                utilsTextIsEmptyContextGetValue = com.galrafen.yun.util.Utils.textIsEmpty(contextGetValue);
            if((dirtyFlags & 0xcL) != 0) {
                if(utilsTextIsEmptyContextGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read Utils.textIsEmpty(context.get()) ? View.GONE : View.VISIBLE
                utilsTextIsEmptyContextGetValueViewGONE8 = utilsTextIsEmptyContextGetValue ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.clear.setVisibility(utilsTextIsEmptyContextGetValueViewGONE8);
            // The clear icon and the EditText text come from one read of context.get(), so they
            // agree.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.context, contextGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on invalidateAll passes, not on each context change. The three null
            // callbacks leave the inverse listener as the only watcher action.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.context, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // textLeft follows gropShow.
            this.textLeft.setVisibility(gropShowGetBooleanViewGONE8);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // title follows titleShow.
            this.title.setVisibility(titleShowGetBooleanViewGONE8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
