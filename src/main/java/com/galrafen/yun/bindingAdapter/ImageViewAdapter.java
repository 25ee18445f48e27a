package com.galrafen.yun.bindingAdapter;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Picture attributes of the data-binding layouts.
 */
public class ImageViewAdapter {

    /**
     * Loads a file path or URL cropped to the view; placeholderRes shows while it loads and when it fails.
     */
    @BindingAdapter(value = {"imageUrlCenterCrop", "placeholder"}, requireAll = false)
    public static void setImageUrlCenterCrop(ImageView imageView, String url, int placeholderRes) {
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions().centerCrop().placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
    }

    @BindingAdapter("mipMapImage")
    public static void setMipMapImage(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
