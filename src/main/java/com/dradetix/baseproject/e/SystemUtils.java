package com.dradetix.baseproject.e;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.dradetix.baseproject.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Hands content to other apps through the system share sheet.
 */
public final class SystemUtils {

    /**
     * Shared images are written here, under the app's cache directory; the app's FileProvider
     * (authority: package name + ".FileProvider") must expose it as a cache-path "share/".
     */
    private static final String SHARE_DIR = "share";

    private SystemUtils() {
    }

    /**
     * Saves the bitmap as a PNG in the cache and opens the share sheet for it. Failing to write
     * or to find an app to share with shows a toast.
     */
    public static void shareImage(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtils.showToast("分享失败");
            return;
        }
        File dir = new File(context.getCacheDir(), SHARE_DIR);
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("image/png");
            send.putExtra(Intent.EXTRA_STREAM, uri);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(send, "分享");
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } catch (IOException | IllegalArgumentException | ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showToast("分享失败");
        }
    }
}
