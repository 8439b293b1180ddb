package com.dradetix.baseproject.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.util.LanguageHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * Toasts plus the small app-wide helpers (clipboard, keyboard, files, installed apps) that need
 * only a context.
 */
public final class ToastUtils {
    private static final String RANDOM_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private ToastUtils() {
    }

    private static Context app() {
        return ActivityStack.getInstance().getApplication();
    }

    //-----------------------------------------toast-------------------------------------------

    /**
     * Shows a short toast with the application context; empty text shows nothing. Asked for off the main thread
     * (where Toast can't be made), it is shown on the main looper.
     */
    public static void showToast(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showToast(message));
            return;
        }
        Context context = app();
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** The text is read in the app's language (LanguageHelper), which the application context doesn't follow. */
    public static void showToast(int resId) {
        Context context = app();
        if (context != null) {
            showToast(LanguageHelper.wrapContext(context).getString(resId));
        }
    }

    public static void show(String message) {
        showToast(message);
    }

    public static void showToastRes(int resId) {
        showToast(resId);
    }

    /** A short vibration as feedback for a long press; skipped when vibrating is not allowed. */
    public static void showTip(Context context) {
        try {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.vibrate(40);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    //-----------------------------------------screen and input-------------------------------------------

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Hides the soft keyboard shown for the window that view belongs to. */
    public static void hideKeyboard(View view) {
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //-----------------------------------------text-------------------------------------------

    /** True when any of the texts is null or empty. */
    public static boolean isAnyEmpty(String... texts) {
        for (String text : texts) {
            if (TextUtils.isEmpty(text)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmpty(String... texts) {
        return isAnyEmpty(texts);
    }

    /**
     * The number in text with exactly scale decimals (half up). Null or empty text counts as 0;
     * text that is not a number comes back unchanged.
     */
    public static String formatNumber(String text, int scale) {
        if (TextUtils.isEmpty(text)) {
            text = "0";
        }
        try {
            return new BigDecimal(text.trim()).setScale(scale, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return text;
        }
    }

    /** length random letters and digits. */
    public static String getRandomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return builder.toString();
    }

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static void copyText(String text) {
        copyToClipboard(text);
    }

    //-----------------------------------------apps and device-------------------------------------------

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return isInstalled(context, packageName);
    }

    /** Opens url in whatever app handles it, usually the browser. */
    public static void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            ActivityStack.getInstance().startActivityIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** The device's ANDROID_ID, or null when the system gives none. */
    public static String getDeviceIdentifier(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? null : id;
    }

    //-----------------------------------------files-------------------------------------------

    /** The whole asset as UTF-8 text, or null when it cannot be read. */
    public static String readAssetsFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Copies a downloaded file into public storage; the copy, or null on failure. */
    public static File saveFile(Context context, File source) {
        return copyToStorage(context, source);
    }

    /** Copies a downloaded file into public storage; the copy, or null on failure. */
    public static File copyToStorage(Context context, File source) {
        if (source == null || !source.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(source)) {
            return writeToStorage(context, in, fileName(source.getName(), sniffMimeType(source)));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Copies the image at uri (file or content) into public storage; the copy, or null on failure. */
    public static File saveImage(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String mimeType = context.getContentResolver().getType(uri);
        if (mimeType == null && "file".equals(uri.getScheme()) && uri.getPath() != null) {
            mimeType = sniffMimeType(new File(uri.getPath()));
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            return writeToStorage(context, in, fileName(uri.getLastPathSegment(), mimeType));
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes into the public Pictures folder, falling back to the app's own external Pictures
     * folder when that cannot be created; the media scanner is told about the new file.
     */
    private static File writeToStorage(Context context, InputStream in, String name) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getPackageName());
        if (!dir.isDirectory() && !dir.mkdirs()) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
                return null;
            }
        }
        File target = new File(dir, name);
        try (OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(),
                new String[]{target.getAbsolutePath()}, null, null);
        return target;
    }

    /** Keeps the original name when it has an extension; otherwise a timestamped name for mimeType. */
    private static String fileName(String original, String mimeType) {
        if (!TextUtils.isEmpty(original) && original.lastIndexOf('.') > 0
                && original.lastIndexOf('.') < original.length() - 1
                && !TextUtils.isDigitsOnly(original.substring(original.lastIndexOf('.') + 1))) {
            return original;
        }
        String extension = mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        return System.currentTimeMillis() + "." + (TextUtils.isEmpty(extension) ? "jpg" : extension);
    }

    /** The type read from the file's header: an image type, video/mp4, or null when unknown. */
    private static String sniffMimeType(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outMimeType != null) {
            return options.outMimeType;
        }
        byte[] header = new byte[8];
        try (InputStream in = new FileInputStream(file)) {
            if (in.read(header) == header.length
                    && "ftyp".equals(new String(header, 4, 4, StandardCharsets.US_ASCII))) {
                return "video/mp4";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
