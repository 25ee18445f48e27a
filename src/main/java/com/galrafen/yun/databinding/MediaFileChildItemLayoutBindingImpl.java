/*
 * Keeps one media-file list cell in step with a MediaFileNewBean. setBean or setVariable stores
 * the bean and subscribes to it. Whole-bean change notices and invalidateAll raise dirty bits and
 * request a rebind. executeBindings then loads the bean's file path into im and shows or hides the
 * overlay image and the duration text. A fileType equal to MediaFileNewBean.MediaFileTypeJPG hides
 * both, and any other value shows them.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class MediaFileChildItemLayoutBindingImpl extends MediaFileChildItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; mapBindings finds all four views (root, im, the overlay
        // image and the duration text) by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public MediaFileChildItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 is im, 2 is the overlay image view and 3 is the duration
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MediaFileChildItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((android.widget.ImageView) bindings[1]) //im
            , ((android.widget.TextView) bindings[3]) //media_file_item_layout_duration
            );
        // Clears the binding tags on every bound view and on the root once mapBindings has used
        // them.
        this.im.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mediaFileItemLayoutDuration.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass binds the image and,
        // through the 0x2-only block, also sets the play icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone drives the one-time overlay icon; 0x1 and 0x2 both drive the values
                // taken from the bean.
                mDirtyFlags = 0x2L;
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
        // Only variable id 29 maps to setBean, and other ids return false. An object under id 29
        // that is not a MediaFileNewBean throws ClassCastException.
        if (29 == variableId) {
            setBean((com.galrafen.yun.bean.MediaFileNewBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.galrafen.yun.bean.MediaFileNewBean Bean) {
        // observe the new bean as local field 0
        updateRegistration(0, Bean);
        // Subscribing before the bean is stored means listening starts at once. A null bean drops
        // the subscription and leads to a null path and a fileType of 0 at the next pass.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.galrafen.yun.bean.MediaFileNewBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.galrafen.yun.bean.MediaFileNewBean Bean, int fieldId) {
        // Only a whole-object notice (field id 0) marks the bean dirty. A notice for a single
        // property returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during this pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int beanFileTypeMediaFileTypeJPGViewGONEViewVISIBLE = 0;
        com.galrafen.yun.bean.MediaFileNewBean Bean = this.mBean;
        java.lang.String beanFilePath = null;
        int beanFileType = 0;
        boolean beanFileTypeMediaFileTypeJPG = false;

        if ((dirtyFlags & 0x3L) != 0) {

                    // Re-registers each pass so the subscription follows whatever mBean holds at
                    // bind time.
                    updateRegistration(0, Bean);

                    if (Bean != null) {
                        // read Bean.filePath
                        beanFilePath = Bean.getFilePath();
                        // read Bean.fileType
                        beanFileType = Bean.getFileType();
                    }


                    // read Bean.fileType == MediaFileNewBean.MediaFileTypeJPG
                    beanFileTypeMediaFileTypeJPG = (beanFileType)==(com.galrafen.yun.bean.MediaFileNewBean.MediaFileTypeJPG);
                // Example: a fileType equal to MediaFileTypeJPG gives GONE for the overlay and the
                // duration text, and any other value gives VISIBLE. A null bean compares its
                // default fileType of 0 the same way.
                if((dirtyFlags & 0x3L) != 0) {
                    if(beanFileTypeMediaFileTypeJPG) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read Bean.fileType == MediaFileNewBean.MediaFileTypeJPG ? View.GONE : View.VISIBLE
                    beanFileTypeMediaFileTypeJPGViewGONEViewVISIBLE = ((beanFileTypeMediaFileTypeJPG) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The path and R.mipmap.defult_device_im are handed to
            // ImageViewAdapter.setImageUrlCenterCrop; a null bean passes a null path.
            com.galrafen.yun.bindingAdapter.ImageViewAdapter.setImageUrlCenterCrop(this.im, beanFilePath, R.mipmap.defult_device_im);
            this.mboundView2.setVisibility(beanFileTypeMediaFileTypeJPGViewGONEViewVISIBLE);
            this.mediaFileItemLayoutDuration.setVisibility(beanFileTypeMediaFileTypeJPGViewGONEViewVISIBLE);
        }
        // The play icon never changes, so it is set only on invalidate-all passes and not on bean
        // changes.
        if ((dirtyFlags & 0x2L) != 0) {

            com.galrafen.yun.bindingAdapter.ImageViewAdapter.setMipMapImage(this.mboundView2, R.mipmap.item_play);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
