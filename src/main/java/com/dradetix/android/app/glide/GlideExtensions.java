package com.dradetix.android.app.glide;

import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * The app's own request options. Glide's processor adds each one to GlideRequest, so a load reads
 * GlideUtils.with(view).load(url).applyDefaultOptions().
 */
@GlideExtension
public final class GlideExtensions {

    /** Light grey shown while an image loads and when it fails. */
    private static final int PLACEHOLDER_COLOR = 0xFFF2F2F2;

    private GlideExtensions() {
    }

    /**
     * A network image: a grey placeholder while loading and on failure, a center crop,
     * cached on disk by Glide's default strategy.
     */
    @NonNull
    @GlideOption
    public static BaseRequestOptions<?> applyDefaultOptions(BaseRequestOptions<?> options) {
        return options
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(PLACEHOLDER_COLOR))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop();
    }

    /**
     * A file from the file server: as applyDefaultOptions, but the downloaded data itself is kept
     * on disk, since a file id always names the same content.
     */
    @NonNull
    @GlideOption
    public static BaseRequestOptions<?> fileImageOptions(BaseRequestOptions<?> options) {
        return applyDefaultOptions(options).diskCacheStrategy(DiskCacheStrategy.DATA);
    }

    /**
     * A file on this device or an app resource: nothing is cached on disk, as it is already here.
     */
    @NonNull
    @GlideOption
    public static BaseRequestOptions<?> localImageOptions(BaseRequestOptions<?> options) {
        return options
                .error(new ColorDrawable(PLACEHOLDER_COLOR))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop();
    }

    /** Center crop with all four corners rounded by the radius in pixels. */
    @NonNull
    @GlideOption
    public static BaseRequestOptions<?> roundedCorners(BaseRequestOptions<?> options, int radius) {
        return options.transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius)));
    }

    /**
     * Center crop with the given corners rounded by the radius, inset by the margin (both in
     * pixels).
     */
    @NonNull
    @GlideOption
    public static BaseRequestOptions<?> roundedCorners(BaseRequestOptions<?> options, int radius, int margin,
                                                       RoundedCornersTransformation.CornerType cornerType) {
        return options.transform(new CenterCrop(), new RoundedCornersTransformation(radius, margin, cornerType));
    }
}
