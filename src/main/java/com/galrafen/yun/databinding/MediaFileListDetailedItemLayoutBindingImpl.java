/*
 * Binds one media-file list row. A MediaFileNewBean drives the thumbnail, the visibility of the
 * play icon and the duration view, and the selection check image. An ObservableField<Boolean>
 * named show decides whether the selection image is visible. Setters and change callbacks only set
 * bits in mDirtyFlags under a lock and request a rebind. executeBindings later copies and clears
 * those bits, reads both variables once, and updates only the views whose bits are set. Bit 0x4
 * marks a full refresh, and because the bean and show checks test 0x5 and 0x6, a full refresh also
 * reruns both of those blocks.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.bindingAdapter.ImageViewAdapter;

public class MediaFileListDetailedItemLayoutBindingImpl extends MediaFileListDetailedItemLayoutBinding {

    /**
     * Both static tables are null, so mapBindings collects only the five tagged views and finds no
     * view by its id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;

    public MediaFileListDetailedItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, and indices 0 to 4 are the views cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MediaFileListDetailedItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Clearing the binding tags leaves each view's tag free for other uses; setRootTag then
        // links the root view back to this binding.
        this.im.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mediaFileItemLayoutDuration.setTag(null);
        this.rootView.setTag(null);
        this.select.setTag(null);
        setRootTag(root);
        // Schedules the first bind; without it the views keep their layout defaults until a
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any earlier bits, yet 0x4 alone still reruns
                // every block in executeBindings because both 0x5 and 0x6 include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, so a bit set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 29 selects the bean and 182 the show field; any other id returns false,
        // which tells the caller this layout has no such variable.
        if (29 == variableId) {
            setBean((com.galrafen.yun.bean.MediaFileNewBean) variable);
        }
        else if (182 == variableId) {
            setShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.galrafen.yun.bean.MediaFileNewBean Bean) {
        // Registers the new bean in observable slot 0 so its change notices reach onFieldChange,
        // and sets bit 0x1 before requesting the rebind so the next pass runs the bean block.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Show) {
        // Slot 1 holds show; bit 0x2 reruns only the select visibility and leaves the bean-driven
        // views alone.
        updateRegistration(1, Show);
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for the bean and 1 for show;
        // returning true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.galrafen.yun.bean.MediaFileNewBean) object, fieldId);
            case 1 :
                return onChangeShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.galrafen.yun.bean.MediaFileNewBean object, int fieldId) {
        // Only fieldId 0 marks the bean dirty; a change reported under any other property id
        // returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShow(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so a setter running during this pass cannot mix
        // old and new values in one bind.
        com.galrafen.yun.bean.MediaFileNewBean bean = mBean;
        java.lang.String beanFilePath = null;
        androidx.databinding.ObservableField<java.lang.Boolean> show = mShow;
        int beanFileTypeMediaFileTypeJPG = 0;
        int showUnselectedSelectedR0mipmapCheckSelectFalseGrayR0mipmapCheckSelectTrue = 0;
        int beanIsSelectImViewGONEImViewVISIBLE = 0;
        boolean beanIsSelect = false;
        int beanFileType = 0;
        java.lang.Boolean showShowGet = null;
        boolean showShow = false;
        int showShowVISIBLEGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // read FileType.MediaFileTypeJPG
                beanFileTypeMediaFileTypeJPG = com.galrafen.yun.bean.MediaFileNewBean.MediaFileTypeJPG;
                // Registering again here keeps slot 0 pointing at the bean that is actually being
                // bound.
                updateRegistration(0, bean);

                // With a null bean the defaults hold: a null path, not selected, and a file type
                // of 0, which is then compared with MediaFileTypeJPG.
                if (bean != null) {
                    // read bean.filePath
                    beanFilePath = bean.getFilePath();
                    // read bean.isSelect
                    beanIsSelect = bean.isSelect();
                    // read bean.FileType
                    beanFileType = bean.getFileType();
                }


                if((dirtyFlags & 0x5L) != 0) {
                    if(beanIsSelect) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read bean.isSelect ? R.mipmap.check_select_true : R.mipmap.check_select_false_gray
                    showUnselectedSelectedR0mipmapCheckSelectFalseGrayR0mipmapCheckSelectTrue = ((beanIsSelect) ? (com.galrafen.yun.R.mipmap.check_select_true) : (com.galrafen.yun.R.mipmap.check_select_false_gray));

                // Example: a bean whose file type equals MediaFileTypeJPG yields 8 (View.GONE) and
                // hides the play icon and the duration; any other type yields 0 (View.VISIBLE).
                boolean beanFileTypeIsJPG = (beanFileType) == (beanFileTypeMediaFileTypeJPG);
                if((dirtyFlags & 0x5L) != 0) {
                    if(beanFileTypeIsJPG) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read bean.fileType == FileType.MediaFileTypeJPG ? View.GONE : View.VISIBLE
                    beanIsSelectImViewGONEImViewVISIBLE = (beanFileTypeIsJPG) ? (8) : (0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null show field, or a null value inside it, unboxes to false, so the select
                // image becomes GONE.
                if (show != null) {
                    // read show.get()
                    showShowGet = show.get();
                }
                // read ViewDataBinding.safeUnbox(show.get())
                showShow = ViewDataBinding.safeUnbox(showShowGet);
            if((dirtyFlags & 0x6L) != 0) {
                if(showShow) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read ViewDataBinding.safeUnbox(show.get()) ? View.VISIBLE : View.GONE
                showShowVISIBLEGONE = ((showShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // Loads the bean's file path into the thumbnail with a center crop and passes
                // defult_device_im as the third argument; a null bean passes a null path.
                ImageViewAdapter.setImageUrlCenterCrop(this.im, beanFilePath, com.galrafen.yun.R.mipmap.defult_device_im);
                // The play icon and the duration view share one visibility value, so they always
                // show or hide together.
                this.mboundView2.setVisibility(beanIsSelectImViewGONEImViewVISIBLE);
                this.mediaFileItemLayoutDuration.setVisibility(beanIsSelectImViewGONEImViewVISIBLE);
                ImageViewAdapter.setMipMapImage(this.select, showUnselectedSelectedR0mipmapCheckSelectFalseGrayR0mipmapCheckSelectTrue);
        }
        // The play icon image does not depend on any variable, so it is set only on a full
        // refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            ImageViewAdapter.setMipMapImage(this.mboundView2, com.galrafen.yun.R.mipmap.item_play);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.select.setVisibility(showShowVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): show
        flag 2 (0x4L): null
        flag 3 (0x8L): bean.isSelect() ? R.mipmap.check_select_true : R.mipmap.check_select_false_gray
        flag 4 (0x10L): bean.isSelect() ? R.mipmap.check_select_true : R.mipmap.check_select_false_gray
        flag 5 (0x20L): bean.fileType == FileType.MediaFileTypeJPG ? View.GONE : View.VISIBLE
        flag 6 (0x40L): bean.fileType == FileType.MediaFileTypeJPG ? View.GONE : View.VISIBLE
        flag 7 (0x80L): ViewDataBinding.safeUnbox(show.get()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): ViewDataBinding.safeUnbox(show.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
