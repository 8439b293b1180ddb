package com.dradetix.android.app.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's annotation processor generates GlideRequests from it, which GlideUtils hands out.
 */
@GlideModule
public final class AppGlide extends AppGlideModule {
}
