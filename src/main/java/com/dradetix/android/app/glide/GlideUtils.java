/*
 * Wraps Glide.with for a Context, View or Fragment and returns the request manager typed as
 * GlideRequests for chaining.
 */
package com.dradetix.android.app.glide;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public final class GlideUtils {
    @NonNull
    public static  GlideRequests with(@NonNull Context context) {
        // Each overload's cast works only if Glide builds GlideRequests instances; otherwise the
        // call throws ClassCastException.
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }
}
