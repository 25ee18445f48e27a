/*
 * Keeps a screen's views in step with four observable fields: a text string, two booleans and a
 * count of seconds. Each setter, and each change signalled by a registered field, ORs a bit into
 * mDirtyFlags and asks for a rebind. The bits are text 0x1, type 0x2, audioType 0x4 and time 0x8,
 * and 0x10 means refresh everything. executeBindings then takes and clears the flags, reads only
 * the fields whose bit or 0x10 is set, and pushes the derived colours, backgrounds, visibilities
 * and strings to the views. Edits typed into the EditText flow the other way, through an inverse
 * listener that writes into the text field.
 */
package com.galrafen.yun.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.view.TitleViewForStandard;

/**
 * The views handed to the base constructor are reached through its fields; the three layouts that
 * have no field there are kept locally below.
 */
public class SmartLinkAudioLayoutBindingImpl extends com.galrafen.yun.databinding.SmartLinkAudioLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that has no binding expression to its slot in the array built by
     * mapBindings. The array has 23 slots, so these indices must stay below 23 and apart from
     * slots 0 to 9 used in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.cl1, 12);
        sViewsWithIds.put(R.id.gl1, 13);
        sViewsWithIds.put(R.id.cl1_tv1, 14);
        sViewsWithIds.put(R.id.cl1_tv2, 15);
        sViewsWithIds.put(R.id.audio_t1, 16);
        sViewsWithIds.put(R.id.cl2_tv1, 17);
        sViewsWithIds.put(R.id.voice_record_record, 18);
        sViewsWithIds.put(R.id.voice_record_record1, 19);
        sViewsWithIds.put(R.id.voice_record_record2, 20);
        sViewsWithIds.put(R.id.audition, 21);
        sViewsWithIds.put(R.id.save, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shown only while type is true; mboundView8 is its opposite, so exactly one of the two panels
     * is visible.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;

    // writes the edited text back into the bound text field
    private InverseBindingListener textandroidTextAttrChanged = new InverseBindingListener() {
        // Runs for each text change once executeBindings has attached this listener with
        // setTextWatcher; with no text field bound, the edit is dropped.
        @Override
        public void onChange() {
            // Reads the current contents of the EditText as a String.
            String temp = TextViewBindingAdapter.getTextString(text);
            // localize variables for thread safety
            // textValue != null
            boolean textValueJavaLangObjectNull = false;
            // textValue
            ObservableField<java.lang.String> textValue = mText;

            textValueJavaLangObjectNull = (textValue) != (null);
            // Setting the field notifies the registration made in setText when the value is not
            // the same object, so onChangeText marks bit 0x1 and a rebind follows.
            if (textValueJavaLangObjectNull) {
                textValue.set(temp);
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills the 23-slot array, placing the id-only views
     * by sViewsWithIds.
     */
    public SmartLinkAudioLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order passed to super must follow the base constructor's parameter order; a wrong
     * index gives the wrong view or a ClassCastException.
     */
    private SmartLinkAudioLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.EditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (TitleViewForStandard) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            );
        this.audio1.setTag(null);
        this.audio2.setTag(null);
        this.audioSpeech.setTag(null);
        this.clear.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.text.setTag(null);
        this.textSpeech.setTag(null);
        this.time.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // Sets the flags to 0x10, so the first executeBindings fills every view and attaches the
        // text watcher.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x10. Every mask tested in executeBindings (0x11, 0x12, 0x14,
     * 0x18, 0x10) contains that bit, so all views are refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Ids that are not listed return false so callers can tell the variable is not in this layout.
     * A value that is not an ObservableField fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (225 == variableId) {
            setText((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (250 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (26 == variableId) {
            setAudioType((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (226 == variableId) {
            setTime((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable androidx.databinding.ObservableField<java.lang.String> Text) {
        // The second argument is the local field index that onFieldChange() dispatches on, so 0 must stay
        // paired with onChangeText and dirty bit 0x1. A null field is accepted: the text view is
        // set to null and the clear button hides.
        updateRegistration(0, Text);
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id that setVariable matches for this variable.
        notifyPropertyChanged(225);
        super.requestRebind();
    }
    /**
     * Same pattern as setText, with slot 1 and bit 0x2; a null field reads as false in
     * executeBindings.
     */
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Type) {
        updateRegistration(1, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    /**
     * Slot 2 and bit 0x4; a null field reads as false, so audio2 shows check_true.
     */
    @Override
    public void setAudioType(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> AudioType) {
        updateRegistration(2, AudioType);
        this.mAudioType = AudioType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Slot 3 and bit 0x8; a null field or value is unboxed to 0 seconds before formatting.
     */
    @Override
    public void setTime(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Time) {
        updateRegistration(3, Time);
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }

    /**
     * A true result tells the base class the binding is dirty and needs a rebind; slots other than
     * 0 to 3 return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeAudioType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> Text, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Boolean> Type, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioType(androidx.databinding.ObservableField<java.lang.Boolean> AudioType, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTime(androidx.databinding.ObservableField<java.lang.Integer> Time, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives during this pass
     * sets fresh bits for the next pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals so that a setter called concurrently cannot swap them
        // partway through the pass.
        ObservableField<java.lang.String> text = mText;
        ObservableField<java.lang.Boolean> type = mType;
        ObservableField<java.lang.Boolean> audioType = mAudioType;
        ObservableField<java.lang.Integer> time = mTime;
        java.lang.String textValueGet = null;
        java.lang.Boolean typeGet = null;
        java.lang.Integer timeValueGet = null;
        java.lang.String timeUtilsSecToTime3TimeGet = null;
        java.lang.Boolean audioTypeGet = null;
        int RNisEmptyVISIBLEGONE = 0;
        int textSpeechColor = 0;
        int audioSpeechColor = 0;
        Drawable textSpeechBackground = null;
        Drawable audioSpeechBackground = null;
        int mboundView3Visibility = 0;
        int mboundView8Visibility = 0;
        Drawable audio1Background = null;
        Drawable audio2Background = null;

        // 0x11 is the text bit or the refresh-all bit. For example, after only setText the flags
        // are 0x1, so this block and the write at 367 run while the type, audioType and time
        // blocks are skipped.
        if ((dirtyFlags & 0x11L) != 0) {
                if (text != null) {
                    // read text.get()
                    textValueGet = text.get();
                }

                // A null field, a null value and "" all count as empty, which hides the clear
                // button and passes null or "" to the text view.
                boolean textNotEmpty = textValueGet != null && textValueGet.length() > 0;

            if ((dirtyFlags & 0x11L) != 0) {
                if(textNotEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // the clear button is only shown while there is text
                RNisEmptyVISIBLEGONE = textNotEmpty ? View.VISIBLE : View.GONE;
        }
        // safeUnbox turns a null field or value into false. False gives audioSpeech the blue
        // background with white text, gives textSpeech the other background with base_blue text,
        // and shows mboundView8; true gives the reverse and shows mboundView3.
        if ((dirtyFlags & 0x12L) != 0) {
                if (type != null) {
                    // read type.get()
                    typeGet = type.get();
                }

                boolean typeGetBox = ViewDataBinding.safeUnbox(typeGet);

            if ((dirtyFlags & 0x12L) != 0) {
                if(typeGetBox) {
                        dirtyFlags |= 5521728L;
                }
                else {
                        dirtyFlags |= 2760864L;
                }
            }
                textSpeechColor = typeGetBox
                        ? getRoot().getContext().getResources().getColor(R.color.white)
                        : getRoot().getContext().getResources().getColor(R.color.base_blue);
                audioSpeechColor = typeGetBox
                        ? getRoot().getContext().getResources().getColor(R.color.base_blue)
                        : getRoot().getContext().getResources().getColor(R.color.white);
                textSpeechBackground = typeGetBox
                        ? getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_blue_base_8)
                        : getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_bg_ui_8);
                audioSpeechBackground = typeGetBox
                        ? getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_bg_ui_8)
                        : getRoot().getContext().getDrawable(R.drawable.rounded_rectangle_blue_base_8);
                mboundView8Visibility = typeGetBox ? View.GONE : View.VISIBLE;
                mboundView3Visibility = typeGetBox ? View.VISIBLE : View.GONE;
        }
        // True puts check_true on audio1 and check_false on audio2, and false (including null)
        // swaps them, so exactly one of the two shows check_true.
        if ((dirtyFlags & 0x14L) != 0) {
                if (audioType != null) {
                    // read audioType.get()
                    audioTypeGet = audioType.get();
                }

                boolean audioTypeGetBox = ViewDataBinding.safeUnbox(audioTypeGet);

            if ((dirtyFlags & 0x14L) != 0) {
                if(audioTypeGetBox) {
                        dirtyFlags |= 66560L;
                }
                else {
                        dirtyFlags |= 33280L;
                }
            }
                audio2Background = audioTypeGetBox
                        ? getRoot().getContext().getDrawable(R.mipmap.check_false)
                        : getRoot().getContext().getDrawable(R.mipmap.check_true);
                audio1Background = audioTypeGetBox
                        ? getRoot().getContext().getDrawable(R.mipmap.check_true)
                        : getRoot().getContext().getDrawable(R.mipmap.check_false);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                if (time != null) {
                    // read time.get()
                    timeValueGet = time.get();
                }

                // The seconds value, 0 when missing, goes through TimeZoneUtil.secToTime3 to
                // become the string shown in the time view.
                timeUtilsSecToTime3TimeGet = TimeZoneUtil.secToTime3(ViewDataBinding.safeUnbox(timeValueGet));
        }
        // The view writes use the same masks as the reads above, so each view is touched only when
        // its source field changed or everything was invalidated.
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapter.setBackground(this.audio1, audio1Background);
            ViewBindingAdapter.setBackground(this.audio2, audio2Background);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapter.setBackground(this.audioSpeech, audioSpeechBackground);
            this.audioSpeech.setTextColor(audioSpeechColor);
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.mboundView8.setVisibility(mboundView8Visibility);
            ViewBindingAdapter.setBackground(this.textSpeech, textSpeechBackground);
            this.textSpeech.setTextColor(textSpeechColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.clear.setVisibility(RNisEmptyVISIBLEGONE);
            TextViewBindingAdapter.setText(this.text, textValueGet);
        }
        // Runs only on a full refresh (0x10), so the inverse listener is attached once rather than
        // on every text change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.text, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.time, timeUtilsSecToTime3TimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
