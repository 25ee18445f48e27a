/*
 * Drives the context-edit dialog. The title is shown or hidden by titleShow, an icon and a clear
 * button are governed by isShow, and an EditText is bound both ways to the context string field.
 * Setters and onFieldChange only set bits in mDirtyFlags. executeBindings snapshots those bits,
 * reads the fields, and applies visibility and text only to views whose bits are set. Typing flows
 * back through contextAttrChanged into the same field, and that field's change notification then
 * marks bit 0x4 for the next pass.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.util.Utils;

public class DialogContextEditLayoutBindingImpl extends DialogContextEditLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 9 hold views found by id; the 10 passed to mapBindings is the array size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl1, 5);
        sViewsWithIds.put(R.id.dialog_cl, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.text_left, 8);
        sViewsWithIds.put(R.id.text_right, 9);
    }
    // Two-way binding: writes the edited text back into the bound field
    private androidx.databinding.InverseBindingListener contextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Here context is the inherited EditText field, not the ObservableField, which lives
            // in contextText.
            java.lang.String contextGetText = TextViewBindingAdapter.getTextString(context);
            ObservableField contextField = contextText;
            // If no field has been set, typed text is not stored anywhere.
            if (contextField != null) {
                contextField.set(contextGetText);
            }
        }
    };
    // bit 0x1: titleShow, bit 0x2: isShow, bit 0x4: context, bit 0x8: full rebind
    private long mDirtyFlags = -1L;

    public DialogContextEditLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogContextEditLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.clear.setTag(null);
        this.context.setTag(null);
        this.dialogClRoot.setTag(null);
        this.ivShow.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because each mask executeBindings tests against the stored
                // bits includes it. 0x400 is the exception: it is only set during a pass.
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
        // These ids match what each setter passes to notifyPropertyChanged; an unknown id returns
        // false.
        if (241 == variableId) {
            setTitleShow((ObservableField) variable);
        }
        else if (100 == variableId) {
            setIsShow((ObservableField) variable);
        }
        else if (46 == variableId) {
            setContext((ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleShow(@Nullable ObservableField<Boolean> TitleShow) {
        // Local id 0 pairs with case 0 in onFieldChange.
        updateRegistration(0, TitleShow);
        this.titleShow = TitleShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }
    @Override
    public void setIsShow(@Nullable ObservableField<Boolean> IsShow) {
        // Local id 1 pairs with case 1 in onFieldChange.
        updateRegistration(1, IsShow);
        this.isShow = IsShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable ObservableField<String> Context) {
        // Local id 2 must match case 2 in onFieldChange().
        updateRegistration(2, Context);
        this.contextText = Context;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleShow((ObservableField) object, fieldId);
            case 1 :
                return onChangeIsShow((ObservableField) object, fieldId);
            case 2 :
                return onChangeContext((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleShow(ObservableField<Boolean> TitleShow, int fieldId) {
        // fieldId 0 is what an ObservableField sends on set(); returning true asks the framework
        // for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsShow(ObservableField<Boolean> IsShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContext(ObservableField<String> Context, int fieldId) {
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
            // Snapshotting and clearing under the setters' lock keeps changes made mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField titleShow = this.titleShow;
        ObservableField isShow = this.isShow;
        ObservableField context = contextText;
        int clearVisibility = 0;
        int titleVisibility = 0;
        boolean isShowGet = false;
        int ivShowVisibility = 0;
        java.lang.String contextGet = null;
        int emptyTextVisibility = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a missing field or a null value into false. An unset titleShow
            // therefore hides the title (8, GONE) rather than throwing.
            boolean titleShowGet = ViewDataBinding.safeUnbox(titleShow != null ? (java.lang.Boolean) titleShow.get() : null);
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= titleShowGet ? 0x200L : 0x100L;
            }
            titleVisibility = titleShowGet ? 0 : 8;
        }
        // 0xe covers isShow, context or a full rebind. The clear button depends on both isShow and
        // the text, so isShow is read even when only the text changed.
        if ((dirtyFlags & 0xeL) != 0) {
            isShowGet = ViewDataBinding.safeUnbox(isShow != null ? (java.lang.Boolean) isShow.get() : null);
            if((dirtyFlags & 0xaL) != 0) {
                if(isShowGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(isShowGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        // Setting 0x400 here is the only thing that enables the emptiness block
                        // below.
                        dirtyFlags |= 0x400L;
                }
            }
            // Example: if isShow holds false, this gives 8 and ivShow is GONE; if it holds true,
            // this gives 0 and the icon is visible.
            ivShowVisibility = ((dirtyFlags & 0xaL) != 0 && !isShowGet) ? 8 : 0;
        }

        // The text is read only when context or a full rebind is pending; otherwise contextGet
        // stays null, and setText below is skipped under the same mask.
        if ((dirtyFlags & 0xcL) != 0) {

                if (context != null) {
                    // read context.get()
                    contextGet = (java.lang.String) context.get();
                }
        }
        // Only evaluated when isShow is false: the clear button then depends on the text
        if ((dirtyFlags & 0x400L) != 0) {

                // The text is read again because this block can run while 0xc is clear, for
                // example after only setIsShow(false).
                if (context != null) {
                    // read context.get()
                    contextGet = (java.lang.String) context.get();
                }
                boolean contextEmpty = Utils.textIsEmpty(contextGet);
            if((dirtyFlags & 0x400L) != 0) {
                if(contextEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                emptyTextVisibility = contextEmpty ? 8 : 0;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: with isShow false and text that Utils.textIsEmpty reports as non-empty,
            // clearVisibility is 0 and the clear button shows. isShow true forces 8 whatever the
            // text.
            clearVisibility = isShowGet ? 8 : emptyTextVisibility;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.clear.setVisibility(clearVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // TextViewBindingAdapter.setText leaves the EditText untouched when its content
            // already matches, so text written back by contextAttrChanged is not rewritten on the
            // following pass.
            TextViewBindingAdapter.setText(this.context, contextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is attached only on a full rebind, so it is set once per invalidateAll
            // and not on every text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.context, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.ivShow.setVisibility(ivShowVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.title.setVisibility(titleVisibility);
        }
    }
}
