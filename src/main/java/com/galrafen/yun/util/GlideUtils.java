/*
 * Builds Glide RequestOptions and starts image loads into ImageViews. The option factories return
 * RequestOptions that callers can extend with the optionsAdd* helpers before passing them to a
 * loadImage overload. The load and loadFillet helpers instead combine the no-cache options with
 * placeholder and error images themselves. Each load's lifetime follows what Glide.with receives:
 * a Context, a Fragment or a View.
 */
package com.galrafen.yun.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options and loads used by the screens.
 */
public class GlideUtils {

    /**
     * Neither the disk nor the memory cache is used, so every load decodes the source again; load
     * and loadFillet build on these options.
     */
    public static RequestOptions creatRequestOptions() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
    }

    /** Options that keep nothing cached (pictures that change under the same path). */
    public static RequestOptions createRequestOptionsNowCache() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
    }

    public static RequestOptions creatRequestCircleCropOptions() {
        return new RequestOptions().circleCrop();
    }

    public static RequestOptions creatRequestfitCenterOptions() {
        return new RequestOptions().fitCenter();
    }

    /**
     * Bitmaps are decoded without the hardware config, preferably as RGB_565, which takes two
     * bytes per pixel instead of the four of ARGB_8888.
     */
    public static RequestOptions creatRequestOptionsDisallowHardwareConfig() {
        return new RequestOptions().disallowHardwareConfig().format(DecodeFormat.PREFER_RGB_565);
    }

    /**
     * The radius 8 is in pixels, not dp, so the corners look smaller on denser screens; loadFillet
     * converts from dp first.
     */
    public static RequestOptions optionsRoundedCorners() {
        return RequestOptions.bitmapTransform(new RoundedCorners(8));
    }

    public static RequestOptions optionsAddErrorImage(RequestOptions options, int error) {
        return options.error(error);
    }

    /**
     * The placeholder shows while the load runs and the error image when it fails.
     */
    public static RequestOptions optionsAddDefultErrorImage(RequestOptions options, int placeholder, int error) {
        return options.placeholder(placeholder).error(error);
    }

    public static void loadImage(Context context, Object source, RequestOptions options, ImageView view) {
        Glide.with(context).load(source).apply(options).into(view);
    }

    /** The load follows the fragment's life cycle. */
    public static void loadImage(androidx.fragment.app.Fragment fragment, Object source, RequestOptions options, ImageView view) {
        Glide.with(fragment).load(source).apply(options).into(view);
    }

    /** The load follows the life cycle of whatever holds host (a list row's view). */
    public static void loadImage(android.view.View host, Object source, RequestOptions options, ImageView view) {
        Glide.with(host).load(source).apply(options).into(view);
    }

    /**
     * Works like the Context loadImage, but sets the disk cache strategy to ALL, so both the
     * source and the transformed result are kept on disk.
     */
    public static void loadImageCache(Context context, Object source, RequestOptions options, ImageView view) {
        Glide.with(context).load(source).apply(options.diskCacheStrategy(DiskCacheStrategy.ALL)).into(view);
    }

    /**
     * The placeholder also serves as the error image.
     */
    public static void load(ImageView view, Object source, int placeholder) {
        load(view, source, placeholder, placeholder);
    }

    public static void load(ImageView view, Object source, int placeholder, int error) {
        Glide.with(view.getContext()).load(source)
                .apply(creatRequestOptions().placeholder(placeholder).error(error)).into(view);
    }

    /** Loads with rounded corners of radius dp. */
    public static void loadFillet(ImageView view, Object source, int radius, int placeholder) {
        // radius is given in dp; for example, 8 dp at density 3 becomes 24 px (8*3 + 0.5,
        // truncated).
        int px = ScreenUtil.dp2px(view.getContext(), radius);
        Glide.with(view.getContext()).load(source)
                .apply(creatRequestOptions().transform(new RoundedCorners(px)).placeholder(placeholder).error(placeholder))
                .into(view);
    }
}
