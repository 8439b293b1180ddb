/*
 * Static media helpers called directly by the UI layer. They render a QR bitmap with an optional
 * centred logo, load images through GlideUtils with different placeholder, cache and transform
 * options, start UCrop square cropping, and open Matisse pickers behind runtime permissions. The
 * default pickers use request codes 100 and 101, and cropping uses UCrop.REQUEST_CROP.
 * getPickedPaths and getCropOutputPath read results back in onActivityResult by matching those
 * same codes. The pickers do nothing unless the activity is a BaseActivity. No state is kept
 * between calls.
 */
package com.dradetix.android.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dradetix.android.app.glide.GlideUtils;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.utils.FileUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.tbzj.uping.ocean.R;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MediaUtils {

    //===============================================================================================
    //========================================= 生成二维码 ==========================================
    //===============================================================================================

    /**
     * 创建二维码
     *
     * @param content  二维码图片内容
     * @param size     二维码图片大小
     * @param logoSrc  内嵌的Logo
     * @return  生成的二维码Bitmap
     */
    public static Bitmap createQrCode(String content, int size, Bitmap logoSrc) {
        // Delegates with black modules; any logo is scaled and centred by createQrCodeWithColor.
        return createQrCodeWithColor(content, size, logoSrc, Color.BLACK);
    }

    /**
     * 创建颜色二维码
     *
     * @param content    二维码图片内容
     * @param imageSize  二维码图片大小
     * @param logoSrc    内嵌的Logo
     * @return  生成的二维码Bitmap
     */
    public static Bitmap createQrCodeWithColor(String content, int imageSize, Bitmap logoSrc, int color) {
        // Null or empty content returns null before any encoding work.
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        try {
            int logoWidth = 0, logoHeight = 0;

            // scaleLogo returns null for a null logo, and then x, y and the logo size are never
            // read.
            Bitmap logoBmp = scaleLogo(logoSrc, imageSize, imageSize);
            int x = imageSize / 2;
            int y = imageSize / 2;
            if (logoBmp != null) {
                logoWidth = logoBmp.getWidth();
                logoHeight = logoBmp.getHeight();

                // Top-left corner that centres the logo. For example, a 500-pixel code with a
                // 100x50 logo gives x = (500 - 100) / 2 = 200 and y = (500 - 50) / 2 = 225.
                x = (imageSize - logoWidth) / 2;
                y = (imageSize - logoHeight) / 2;
            }

            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H is the highest QR error correction, which lets the code still decode while
            // the logo hides part of its centre.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hst.put(EncodeHintType.MARGIN, 0);  //白边大小
            // With a zero margin, the returned matrix is stretched to the requested size, so (dx,
            // dy) indexes it directly for every pixel of the bitmap.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, imageSize, imageSize, hst);

            // One ARGB int per pixel, filled row by row at index dy * imageSize + dx, matching
            // setPixels below with stride imageSize.
            int[] pixels = new int[imageSize * imageSize];
            for (int dy = 0; dy < imageSize; dy++) {
                for (int dx = 0; dx < imageSize; dx++) {
                    if (logoBmp != null) {
                        // Inside the logo rectangle the logo pixel is used. Where its ARGB value
                        // is exactly 0 (fully transparent), the QR module colour or opaque white
                        // shows through instead, so transparent logo corners don't leave holes.
                        if (dx >= x && dx < x + logoWidth && dy >= y && dy < y + logoHeight) {
                            int pixel = logoBmp.getPixel(dx - x, dy - y);
                            if (pixel == 0) {
                                if (bitMatrix.get(dx, dy)) {
                                    pixel = color;
                                } else {
                                    pixel = 0xffffffff;
                                }
                            }
                            pixels[dy * imageSize + dx] = pixel;
                            continue;
                        }
                    }

                    // Outside the logo, set modules take the requested colour and unset ones take
                    // opaque white, so the bitmap has no transparent pixels there.
                    if (bitMatrix.get(dx, dy)) {
                        pixels[dy * imageSize + dx] = color;
                    } else {
                        pixels[dy * imageSize + dx] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, imageSize, 0, 0, imageSize, imageSize);

            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Emits once, then on the IO scheduler blocks on Glide's submit().get() until the file is in
     * Glide's cache, and delivers it on the main thread. A load failure or interruption thrown
     * inside map reaches the subscriber's onError. Nothing happens until the returned Observable
     * is subscribed.
     */
    public static Observable<File> downloadFile(Context context, String url) {
        return Observable.just(url)
                .subscribeOn(Schedulers.io())
                .map(s -> GlideUtils.with(context).asFile().load(url).submit().get())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the remote address of a stored file from its numeric id; loadFileById loads through
     * this.
     */
    public static String buildFileUrl(int fileId) {
        return "http://files.example/api/v2/files/" + fileId;
    }

    private static Bitmap scaleLogo(Bitmap logoBitmap, int imageWidth, int imageHeight) {
        if (logoBitmap == null) {
            return null;
        }
        final int ratio = 5;  // LOGO宽度值,最大不能大于二维码20%宽度值,大于可能会造成无法识别
        Matrix matrix = new Matrix();
        // The factor fits the logo inside one fifth of the code in both dimensions while keeping
        // its aspect ratio. For a 500-pixel code and a 200x100 logo, min(100 / 200, 100 / 50) =
        // 0.5, giving 100x50. A smaller logo is scaled up by the same rule.
        float scaleFactor = Math.min(imageWidth * 1.0f / ratio / logoBitmap.getWidth(), imageHeight * 1.0f / ratio / logoBitmap.getHeight());
        matrix.postScale(scaleFactor, scaleFactor);
        // Creates a new scaled bitmap with filtering and leaves the caller's logo untouched.
        return Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, true);
    }


    //===============================================================================================
    //================================= 通过普通UI控件加载图像 ======================================
    //===============================================================================================

    public static void loadAvatar(ImageView imageView, String url) {
        // glide
        GlideUtils.with(imageView)
                .load(url)
                .placeholder(R.mipmap.ic_default_header)
                .error(R.mipmap.ic_default_header)
                .fallback(R.mipmap.ic_default_header)
                .applyDefaultOptions()
                .into(imageView);
    }

    /**
     * Loads with GlideUtils' default options only: no placeholder or error image, unlike
     * loadAvatar.
     */
    public static void loadImage(ImageView imageView, String url) {
        // glide
        GlideUtils.with(imageView)
                .load(url)
                .applyDefaultOptions()
                .into(imageView);
    }

    /**
     * Turns the id into a remote url with buildFileUrl and loads it with the file-image options.
     */
    public static void loadFileById(ImageView imageView, int fileId) {
        loadFileUrl(imageView, buildFileUrl(fileId));
    }

    public static void loadFileUrl(ImageView imageView, String fileUrl) {
        loadImageWithMode(imageView, fileUrl, true);
    }

    /**
     * isFileMode true selects GlideUtils' fileImageOptions and false selects localImageOptions.
     * The raw RequestBuilder type lets both branches share the single into call.
     */
    public static void loadImageWithMode(ImageView imageView, String pathUrl, boolean isFileMode) {
        RequestBuilder builder = isFileMode
                ? GlideUtils.with(imageView)
                    .load(pathUrl)
                    .fileImageOptions()
                : GlideUtils.with(imageView)
                    .load(pathUrl)
                    .localImageOptions();
        builder.into(imageView);
    }

    /**
     * A drawable resource id gets the same localImageOptions as the non-file branch of
     * loadImageWithMode.
     */
    public static void loadResourceId(ImageView imageView, int resId) {
        GlideUtils.with(imageView)
                .load(resId)
                .localImageOptions()
                .into(imageView);
    }

    /**
     * Skips both memory and disk caches, so an image that changes behind the same url is fetched
     * again on every call, at the cost of repeated network traffic.
     */
    public static void loadWithoutCache(ImageView imageView, String url) {
        // glide
        GlideUtils.with(imageView)
                .load(url)
                .skipMemoryCache(true)  // 跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE) // 不使用磁盘缓存
                .into(imageView);
    }

    /**
     * isFilled chooses centerCrop, which fills the view and cuts off the overflow. Otherwise
     * fitCenter shows the whole image inside the view.
     */
    public static void loadCropped(ImageView imageView, String pathUrl, boolean isFilled) {
        RequestBuilder builder = isFilled
                ? GlideUtils.with(imageView)
                .load(pathUrl)
                .centerCrop()
                : GlideUtils.with(imageView)
                .load(pathUrl)
                .fitCenter();
        builder.into(imageView);
    }

    /**
     * Passes the single corner value to GlideUtils.roundedCorners. No default options or
     * placeholder are applied.
     */
    public static void loadRounded(ImageView imageView, String url, int corner) {
        // glide
        GlideUtils.with(imageView)
                .load(url)
                .roundedCorners(corner)
                .into(imageView);
    }

    /**
     * Like loadRounded, but with a margin and a cornerType that select which corners
     * RoundedCornersTransformation rounds.
     */
    public static void loadRoundedWithCorners(ImageView imageView, String url,
                                              int radius, int margin,
                                              RoundedCornersTransformation.CornerType cornerType) {
        // glide
        GlideUtils.with(imageView)
                .load(url)
                .roundedCorners(radius, margin, cornerType)
                .into(imageView);
    }

    /**
     * Same chain as loadImage: default options and no placeholder.
     */
    public static void loadImageDefault(ImageView imageView, String url) {
        // glide
        GlideUtils.with(imageView)
                .load(url)
                .applyDefaultOptions()
                .into(imageView);
    }

    /**
     * 0 clears every compound drawable, and 1 and 2 put the matching icon at the right of the
     * text. Any other value leaves the current drawables unchanged.
     */
    public static void setSexDrawable(int sex, TextView textView) {
        switch (sex) {
            case 0:
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0 ,0);
                break;
            case 1:
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_sex_boy,0);
                break;
            case 2:
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_sex_girl,0);
                break;
        }
    }

    //===============================================================================================
    //================================ 通过UCrop加载剪切图片对象 ====================================
    //===============================================================================================

    public static String getCropOutputPath(int requestCode, int resultCode, Intent data) {
        // Only a successful UCrop result produces a path. Any other request code, a cancelled
        // crop, missing data or a missing output uri gives null.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            if (data == null ) {
                return null;
            }
            Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                // The output uri is the file uri handed to UCrop in startCrop, so this is the path
                // of that crop file.
                return resultUri.getPath();
            }
        }
        return null;
    }

    public static List<String> getPickedPaths(int requestCode, int resultCode, @Nullable Intent data) {
        // Matches only the two request codes the default pickers use. A picker opened through
        // pickSingleImageWithCode with another code returns null here.
        if (requestCode == 100 || requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null ) {
                    return null;
                }
                // Returns the local file paths of the selected items, in Matisse's selection
                // order.
                return Matisse.obtainPathResult(data);
            }
        }
        return null;
    }

    public static void startCrop(Activity activity, String imagePath) {
        // Every crop writes to the same crop_img.jpg in the storage dir, so a new crop overwrites
        // the previous result.
        File sourceFile = new File(imagePath);
        File saveFile = new File(FileUtils.getStorageDir(activity, true), "crop_img.jpg");
        UCrop uCrop;

        UCrop.Options options = new UCrop.Options();
        options.setStatusBarColor(Color.BLACK);

        // Square crop with output capped at 500x500 pixels. The result comes back to the activity
        // under UCrop.REQUEST_CROP for getCropOutputPath.
        uCrop = UCrop.of(Uri.fromFile(sourceFile), Uri.fromFile(saveFile))
                .withAspectRatio(1, 1)
                .withMaxResultSize(500,500)
                .withOptions(options);

        uCrop.start(activity, UCrop.REQUEST_CROP);
    }

    //===============================================================================================
    //================================= 通过Matisse加载图像对象 ======================================
    //===============================================================================================

    public static void pickImagesWithLimit(Activity activity, Fragment fragment, int maxCount) {
        // Code 100 is one of the two codes getPickedPaths accepts.
        openImagePicker(activity, fragment, 100, maxCount);
    }

    public static void pickSingleVideo(Activity activity, Fragment fragment) {
        // isMixMode false means video types plus the RECORD_AUDIO permission. Code 101 is matched
        // by getPickedPaths.
        openPicker(activity, fragment, 101, 1, false);
    }

    public static void pickSingleImage(Activity activity, Fragment fragment) {
        openImagePicker(activity, fragment, 100, 1);
    }

    public static void pickSingleImageWithCode(Activity activity, Fragment fragment, int requestCode) {
        // Results for a custom requestCode must be read with Matisse directly, because
        // getPickedPaths accepts only 100 and 101.
        openImagePicker(activity, fragment, requestCode, 1);
    }

    public static void openImagePicker(Activity activity, Fragment fragment, int requestCode, int maxCount) {
        openPicker(activity, fragment, requestCode, maxCount, true);
    }

    public static void openAllTypePicker(final Activity activity, final Fragment fragment,
                                         final int each_size, final int total_size) {
        // A caller that isn't a BaseActivity gets no picker and no message, since permissions go
        // through BaseActivity's RxPermissions.
        if (activity instanceof BaseActivity) {
            final BaseActivity baseActivity = (BaseActivity) activity;
            // RxPermissions is created lazily on the activity so the request below always has an
            // instance.
            if (baseActivity.getRxPermission() == null) {
                baseActivity.createRxPermissions();
            }
            final String[] permissions = new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };

            // The activity is cast to BaseView for SuccessObserver, so it must also implement
            // BaseView or the cast throws ClassCastException.
            baseActivity.getRxPermission()
                    .request(permissions)
                    .subscribe(new SuccessObserver<Boolean>((BaseView)activity) {
                        @Override
                        protected void onSuccess(Boolean granted) {
                            if (granted) {
                                // LinkedHashSet merges image and video types without duplicates
                                // while keeping insertion order.
                                Set<MimeType> mimeTypes = new LinkedHashSet<>();
                                mimeTypes.addAll(MimeType.ofImage());
                                mimeTypes.addAll(MimeType.ofVideo());

                                // Launching from the fragment when one is given sends the result
                                // to the fragment's onActivityResult instead of the activity's.
                                if (fragment == null) {
                                    Matisse.from(activity)
                                            .choose(mimeTypes)
                                            .captureStrategy(new CaptureStrategy(false, "com.tbzj.uping.ocean.FileProvider"))
                                            .theme(R.style.LightMatisse)
                                            .maxSelectablePerMediaType(each_size, total_size)
                                            .countable(false)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(new GlideEngine())
                                            .forResult(100);
                                }
                                else {
                                    Matisse.from(fragment)
                                            .choose(mimeTypes)
                                            .captureStrategy(new CaptureStrategy(false, "com.tbzj.uping.ocean.FileProvider"))
                                            .theme(R.style.LightMatisse)
                                            .maxSelectablePerMediaType(each_size, total_size)
                                            .countable(false)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(new GlideEngine())
                                            .forResult(100);
                                }
                            }
                            else {
                                // Shown when any of the storage permissions is refused; no picker
                                // opens.
                                ToastUtils.showToast("请打开读写存储的权限！");
                            }
                        }
                    });
        }
    }

    @SuppressLint("CheckResult")
    public static void openPicker(final Activity activity, final Fragment fragment,
                                  final int requestCode, final int maxCount, final boolean isMixMode) {
        if (activity instanceof BaseActivity) {
            final BaseActivity baseActivity = (BaseActivity) activity;
            if (baseActivity.getRxPermission() == null) {
                baseActivity.createRxPermissions();
            }
            // Storage and camera permissions are always requested, and video mode needs a fourth
            // slot for RECORD_AUDIO. That is why the array length depends on isMixMode: 3 for
            // images, 4 for video.
            final String[] permissions = new String[isMixMode ? 3 : 4];
            permissions[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
            permissions[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            permissions[2] = Manifest.permission.CAMERA;
            if (!isMixMode) {
                permissions[3] = Manifest.permission.RECORD_AUDIO;
            }

            baseActivity.getRxPermission()
                    .request(permissions)
                    .subscribe(new SuccessObserver<Boolean>((BaseView)activity) {
                        @Override
                        protected void onSuccess(Boolean granted) {
                            // With RxPermissions' request, granted is true only if every
                            // permission in the array was granted.
                            if (granted) {
                                if (fragment != null) {
                                    // isMixMode picks image or video mime types and is also passed
                                    // to showSingleMediaType. capture(true) adds a camera entry,
                                    // which is why CAMERA is always requested.
                                    Matisse.from(fragment)
                                            .choose(isMixMode ? MimeType.ofImage() : MimeType.ofVideo())
                                            .showSingleMediaType(isMixMode)
                                            .captureStrategy(new CaptureStrategy(false, "com.tbzj.uping.ocean.FileProvider"))
                                            .theme(R.style.LightMatisse)
                                            .maxSelectable(maxCount)
                                            .capture(true)
                                            .countable(false)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(new GlideEngine())
                                            .forResult(requestCode);
                                }
                                else {
                                    // Same builder as the fragment branch, but the result is
                                    // delivered to the activity's onActivityResult.
                                    Matisse.from(activity)
                                            .choose(isMixMode ? MimeType.ofImage() : MimeType.ofVideo())
                                            .showSingleMediaType(isMixMode)
                                            .captureStrategy(new CaptureStrategy(false, "com.tbzj.uping.ocean.FileProvider"))
                                            .theme(R.style.LightMatisse)
                                            .maxSelectable(maxCount)
                                            .capture(true)
                                            .countable(false)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(new GlideEngine())
                                            .forResult(requestCode);
                                }
                            }
                            else {
                                // Shown whenever any requested permission is refused, including
                                // camera or audio.
                                ToastUtils.showToast("请打开读写存储的权限！");
                            }
                        }
                    });
        }
    }

}
