/*
 * Reports and empties the app's cache directories. Both loadSize and clear get the same directory
 * list from cacheDirs, which reads the application through ActivityStack. Both also wrap their
 * work in a cold Observable that runs on the IO scheduler and delivers on the main thread, so
 * nothing happens until subscription. sizeOf sums file lengths recursively and formatSize turns
 * the total into a one-decimal string. delete removes each child's contents before the child
 * itself, while the cache directories themselves are kept.
 */
package com.dradetix.android.ui.activity.setting;

import android.content.Context;

import com.dradetix.baseproject.app.ActivityStack;

import java.io.File;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's cache for the settings screen: the internal and external cache directories (image
 * cache, downloads, cropped pictures). Sizes are measured and files deleted off the main thread.
 */
final class AppCache {

    /**
     * Only static members; no instance is ever made.
     */
    private AppCache() {
    }

    /** Total size of the cache, formatted like "1.5MB" ("0.0B" when empty). */
    static Observable<String> loadSize() {
        // fromCallable defers the walk until subscription, so each subscription measures afresh.
        return Observable.fromCallable(() -> {
            long size = 0;
            for (File dir : cacheDirs()) {
                size += sizeOf(dir);
            }
            return formatSize(size);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Deletes everything inside the cache directories; true when nothing was left behind. */
    static Observable<Boolean> clear() {
        return Observable.fromCallable(() -> {
            boolean allDeleted = true;
            for (File dir : cacheDirs()) {
                File[] children = dir.listFiles();
                // listFiles returns null for a missing or unreadable directory; it is skipped and
                // does not count as a failure.
                if (children == null) {
                    continue;
                }
                for (File child : children) {
                    // Uses &= rather than && so one failed deletion doesn't stop the remaining
                    // children from being tried.
                    allDeleted &= delete(child);
                }
            }
            return allDeleted;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static File[] cacheDirs() {
        Context context = ActivityStack.getInstance().getApplication();
        File internal = context.getCacheDir();
        File external = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable; an external
        // directory equal to the internal one is listed once so its size isn't counted twice.
        if (external == null || external.equals(internal)) {
            return internal == null ? new File[0] : new File[]{internal};
        }
        return internal == null ? new File[]{external} : new File[]{internal, external};
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A plain file adds its length; anything else is walked as a directory, and a null listing
        // adds 0.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static boolean delete(File file) {
        boolean ok = true;
        // Children go first because File.delete fails on a non-empty directory.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    ok &= delete(child);
                }
            }
        }
        // delete() is the left operand, so the file is still tried even when a child failed.
        return file.delete() && ok;
    }

    static String formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = bytes;
        int unit = 0;
        // Divides by 1024 until below 1024 or at GB: 1,572,864 bytes gives 1536.0 KB, then 1.5 MB,
        // so "1.5MB"; 0 gives "0.0B"; larger totals stay in GB, such as "2048.0GB". Locale.US
        // keeps the dot as decimal separator.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
