/* Stand-in for the unserved Matisse image picker (com.zhihu.matisse): only the members this project calls. */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.EnumSet;
import java.util.Set;

/**
 * Collects what to pick and opens the system picker for it. The system picker shows the chosen
 * kinds of media (image/*, video/*, or both), lets the user pick several when more than one is
 * allowed, and the limits are enforced when Matisse reads the result. The options that belong to
 * Matisse's own screen (theme, numbered check marks, in-picker camera, thumbnail scale, image
 * engine, single-type filter) have no counterpart there and change nothing.
 */
public final class SelectionCreator {

    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;
    private int maxImageSelectable = -1;
    private int maxVideoSelectable = -1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes.isEmpty() ? EnumSet.noneOf(MimeType.class) : EnumSet.copyOf(mimeTypes);
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public SelectionCreator theme(int themeId) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        if (scale <= 0f || scale > 1f) {
            throw new IllegalArgumentException("Thumbnail scale must be between (0.0, 1.0]");
        }
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    /** At most this many items in all. */
    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        this.maxSelectable = maxSelectable;
        this.maxImageSelectable = -1;
        this.maxVideoSelectable = -1;
        return this;
    }

    /** At most maxImageSelectable images and maxVideoSelectable videos. */
    public SelectionCreator maxSelectablePerMediaType(int maxImageSelectable, int maxVideoSelectable) {
        if (maxImageSelectable < 1 || maxVideoSelectable < 1) {
            throw new IllegalArgumentException("max selectable must be greater than or equal to one");
        }
        this.maxImageSelectable = maxImageSelectable;
        this.maxVideoSelectable = maxVideoSelectable;
        this.maxSelectable = maxImageSelectable + maxVideoSelectable;
        return this;
    }

    /**
     * Opens the system picker; its answer arrives in the activity's (or the fragment's, when
     * Matisse.from was given one) onActivityResult under requestCode.
     */
    public void forResult(int requestCode) {
        Activity activity = matisse.getActivity();
        if (activity == null) {
            return;
        }
        Fragment fragment = matisse.getFragment();

        boolean images = false;
        boolean videos = false;
        String[] names = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) {
            names[i++] = type.toString();
            if (MimeType.isImage(type.toString())) {
                images = true;
            } else {
                videos = true;
            }
        }
        String wildcard = images && !videos ? "image/*" : videos && !images ? "video/*" : "*/*";

        Matisse.lastSelection = new Matisse.Selection(activity.getApplicationContext(), mimeTypes,
                maxSelectable, maxImageSelectable, maxVideoSelectable);

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(wildcard);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, names);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        try {
            start(activity, fragment, intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // No document picker: fall back to the gallery's pick screen.
            Intent pick = new Intent(Intent.ACTION_PICK);
            if (images && videos) {
                pick.setType(wildcard);
                pick.putExtra(Intent.EXTRA_MIME_TYPES, names);
            } else {
                pick.setDataAndType(videos ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, wildcard);
            }
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
            start(activity, fragment, pick, requestCode);
        }
    }

    @SuppressWarnings("deprecation")
    private static void start(Activity activity, Fragment fragment, Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
