package com.dradetix.baseproject.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * File helpers: the app's directories, MIME types and extensions, hashes, image sizes, and
 * reading or writing small files.
 */
public final class FileUtils {

    /** Types of the media this app picks and uploads, so they are known without MimeTypeMap's table. */
    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        MIME_TYPES.put("jpg", "image/jpeg");
        MIME_TYPES.put("jpeg", "image/jpeg");
        MIME_TYPES.put("png", "image/png");
        MIME_TYPES.put("gif", "image/gif");
        MIME_TYPES.put("webp", "image/webp");
        MIME_TYPES.put("bmp", "image/bmp");
        MIME_TYPES.put("heic", "image/heic");
        MIME_TYPES.put("heif", "image/heif");
        MIME_TYPES.put("mp4", "video/mp4");
        MIME_TYPES.put("m4v", "video/mp4");
        MIME_TYPES.put("3gp", "video/3gpp");
        MIME_TYPES.put("3gpp", "video/3gpp");
        MIME_TYPES.put("mov", "video/quicktime");
        MIME_TYPES.put("avi", "video/avi");
        MIME_TYPES.put("mkv", "video/x-matroska");
        MIME_TYPES.put("webm", "video/webm");
        MIME_TYPES.put("ts", "video/mp2ts");
        MIME_TYPES.put("mp3", "audio/mpeg");
        MIME_TYPES.put("aac", "audio/aac");
        MIME_TYPES.put("amr", "audio/amr");
        MIME_TYPES.put("wav", "audio/x-wav");
        MIME_TYPES.put("txt", "text/plain");
        MIME_TYPES.put("pdf", "application/pdf");
        MIME_TYPES.put("apk", "application/vnd.android.package-archive");
    }

    private FileUtils() {
    }

    //===================================== directories =====================================

    /**
     * The app's own files directory: the external one when preferExternal is true and external
     * storage is mounted, else the internal one. Created when missing.
     */
    public static File getAppFile(Context context, boolean preferExternal) {
        File dir = null;
        if (preferExternal && isExternalStorageMounted()) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return ensureDir(dir);
    }

    /**
     * A directory for files the app keeps (crop results and the like): "storage" inside the app's
     * files directory (see getAppFile).
     */
    public static File getStorageDir(Context context, boolean preferExternal) {
        return ensureDir(new File(getAppFile(context, preferExternal), "storage"));
    }

    /**
     * The app's cache directory: the external one when preferExternal is true and external storage
     * is mounted, else the internal one. Created when missing.
     */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File dir = null;
        if (preferExternal && isExternalStorageMounted()) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return ensureDir(dir);
    }

    private static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static File ensureDir(File dir) {
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    //======================================= files ========================================

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * The UTF-8 text of a file; "" when it is missing or is not a regular file.
     */
    public static String readFile(File file) throws IOException {
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Writes the bitmap as a JPEG (quality 90) named fileName into the cache directory, replacing a
     * file of that name, and returns its absolute path; null when the bitmap is null or the write
     * fails.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        File file = new File(getCacheDirectory(context, true), fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.CompressFormat format = fileName.toLowerCase(Locale.ROOT).endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            if (!bitmap.compress(format, 90, out)) {
                return null;
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    //================================ names, types and hashes ================================

    /**
     * The extension of the file's name in lower case, without the dot; "" when it has none.
     */
    public static String getExtension(File file) {
        return file == null ? "" : getExtension(file.getName());
    }

    private static String getExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = path;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int slash = name.lastIndexOf('/');
        if (slash >= 0) {
            name = name.substring(slash + 1);
        }
        int dot = name.lastIndexOf('.');
        if (dot <= 0 || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * The MIME type of a path, found from its extension (e.g. "image/jpeg", "video/mp4"); for a
     * file without a known extension, from its content when it decodes as an image; else null.
     */
    public static String getMimeType(String path) {
        String extension = getExtension(path);
        String type = MIME_TYPES.get(extension);
        if (type == null && !extension.isEmpty()) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        if (type == null && path != null) {
            type = URLConnection.guessContentTypeFromName(path);
        }
        if (type == null && path != null && new File(path).isFile()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            type = options.outMimeType;
        }
        return type;
    }

    /**
     * The MD5 digest of the file's content as 32 lowercase hex digits; null when it can't be read.
     */
    public static String getFileHash(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest.digest()) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    //===================================== image sizes =====================================

    /**
     * {width, height} of the image at the path, read from its header without decoding the
     * pixels; {0, 0} when it is not a readable image.
     */
    public static int[] getImageSize(String path) {
        int[] size = new int[]{0, 0};
        if (TextUtils.isEmpty(path)) {
            return size;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth > 0 && options.outHeight > 0) {
            size[0] = options.outWidth;
            size[1] = options.outHeight;
        }
        return size;
    }

    /**
     * The same as getImageSize: {width, height} of the image at the path (DynamicRepository is
     * given the cover and image paths here).
     */
    public static int[] parseSize(String path) {
        return getImageSize(path);
    }
}
