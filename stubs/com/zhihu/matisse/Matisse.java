/* Stand-in for the unserved Matisse image picker (com.zhihu.matisse): only the members this project calls. */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Entry point of the media picker: Matisse.from(activity or fragment).choose(types)...forResult(code)
 * opens the system picker (see SelectionCreator), and obtainResult / obtainPathResult read what it
 * returned, keeping only the chosen kinds of media and at most the allowed number of each.
 */
public final class Matisse {

    /** What the last forResult asked for; the picker's answer is checked against it. */
    static volatile Selection lastSelection;

    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return activity.get();
    }

    Fragment getFragment() {
        return fragment.get();
    }

    /**
     * The content URIs the picker returned (several through ClipData, one through getData),
     * without media of a kind that was not chosen and without those over the allowed counts.
     * Empty when data is null.
     */
    public static List<Uri> obtainResult(Intent data) {
        // Matisse's obtainResult returns the list from an extra that its own picker activity
        // fills, so null data throws there. In this stub the URIs come from the intent's ClipData
        // or data URI, and null data gives an empty list.
        List<Uri> picked = new ArrayList<>();
        if (data == null) {
            return picked;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    picked.add(uri);
                }
            }
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }

        // The kind and count limits are applied here, after the choice has been made; in Matisse
        // its picker screen enforces them while choosing, and obtainResult returns that list as it
        // stands. With no recorded selection this stub applies no limits at all.
        Selection selection = lastSelection;
        if (selection == null) {
            return picked;
        }
        List<Uri> accepted = new ArrayList<>();
        int images = 0;
        int videos = 0;
        for (Uri uri : picked) {
            String type = typeOf(selection.context, uri);
            boolean image = MimeType.isImage(type);
            boolean video = MimeType.isVideo(type);
            if ((image && !selection.allowsImages()) || (video && !selection.allowsVideos())) {
                continue;
            }
            if (selection.perMediaType()) {
                if (image && images >= selection.maxImageSelectable) {
                    continue;
                }
                if (video && videos >= selection.maxVideoSelectable) {
                    continue;
                }
            } else if (accepted.size() >= selection.maxSelectable) {
                break;
            }
            if (image) {
                images++;
            } else if (video) {
                videos++;
            }
            accepted.add(uri);
        }
        return accepted;
    }

    /**
     * Local file paths of obtainResult's URIs: a file URI's own path; for a content URI the
     * media store's file when it is readable, else a copy made in the cache directory
     * ("matisse"). URIs that can't be read are left out.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        Selection selection = lastSelection;
        Context context = selection == null ? null : selection.context;
        int index = 0;
        // Matisse returns the paths its picker worked out, read from an extra. In this stub each
        // URI is turned into a path here, and a content URI whose media-store file can't be read
        // is copied into the cache's matisse folder, so a path may name a copy rather than the
        // picked file.
        for (Uri uri : obtainResult(data)) {
            String path = null;
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                path = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && context != null) {
                path = mediaStorePath(context, uri);
                if (path == null) {
                    path = copyToCache(context, uri, index);
                }
            }
            if (path != null) {
                paths.add(path);
            }
            index++;
        }
        return paths;
    }

    private static String typeOf(Context context, Uri uri) {
        String type = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && context != null) {
            type = context.getContentResolver().getType(uri);
        }
        if (type == null && uri.getLastPathSegment() != null) {
            String name = uri.getLastPathSegment();
            int dot = name.lastIndexOf('.');
            if (dot >= 0) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
            }
            if (type == null) {
                type = URLConnection.guessContentTypeFromName(name);
            }
        }
        return type;
    }

    private static String mediaStorePath(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                String path = column >= 0 ? cursor.getString(column) : null;
                if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // a provider without a file column
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri, int index) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // no display name: one is made below
        }
        if (TextUtils.isEmpty(name)) {
            String type = typeOf(context, uri);
            String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            name = "picked" + (extension == null ? "" : "." + extension);
        }
        File dir = new File(context.getCacheDir(), "matisse");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + index + "_" + new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            target.delete();
            return null;
        }
    }

    /** The choice made for one forResult. */
    static final class Selection {
        final Context context;
        final Set<String> kinds = new HashSet<>();
        final int maxSelectable;
        final int maxImageSelectable;
        final int maxVideoSelectable;

        Selection(Context context, Set<MimeType> mimeTypes, int maxSelectable, int maxImageSelectable, int maxVideoSelectable) {
            this.context = context;
            for (MimeType type : mimeTypes) {
                kinds.add(MimeType.isImage(type.toString()) ? "image" : "video");
            }
            this.maxSelectable = maxSelectable;
            this.maxImageSelectable = maxImageSelectable;
            this.maxVideoSelectable = maxVideoSelectable;
        }

        boolean allowsImages() {
            return kinds.contains("image");
        }

        boolean allowsVideos() {
            return kinds.contains("video");
        }

        boolean perMediaType() {
            return maxImageSelectable >= 0 && maxVideoSelectable >= 0;
        }
    }
}
