/* Stand-in for uCrop's UCropFragment (absent from the served uCrop 2.2.0): only the members this project calls,
   built on the served UCropView / GestureCropImageView and uCrop's own photobox layout. */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.model.AspectRatio;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.util.ArrayList;

/**
 * Crops one image inside a fragment. Reads the same argument keys as {@link UCrop} (input/output uri,
 * {@link UCrop.Options} bundle) and reports to the host activity, which must implement
 * {@link UCropFragmentCallback}.
 */
public class UCropFragment extends Fragment {

    private UCropFragmentCallback callback;
    private UCropView uCropView;
    private GestureCropImageView cropImageView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof UCropFragmentCallback) {
            callback = (UCropFragmentCallback) getParentFragment();
        } else if (context instanceof UCropFragmentCallback) {
            callback = (UCropFragmentCallback) context;
        } else {
            throw new IllegalArgumentException(context + " must implement UCropFragmentCallback");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ucrop_activity_photobox, container, false);
        // The activity's toolbar and logo are not used inside a fragment.
        rootView.findViewById(R.id.toolbar).setVisibility(View.GONE);
        rootView.findViewById(R.id.image_view_logo).setVisibility(View.GONE);
        uCropView = rootView.findViewById(R.id.ucrop);
        cropImageView = uCropView.getCropImageView();
        setupViews(getArguments() == null ? new Bundle() : getArguments());
        return rootView;
    }

    private void setupViews(Bundle args) {
        cropImageView.setTransformImageListener(new TransformImageView.TransformImageListener() {
            @Override
            public void onLoadComplete() {
                uCropView.animate().alpha(1).setDuration(300);
                callback.loadingProgress(false);
            }

            @Override
            public void onLoadFailure(@NonNull Exception e) {
                finishWithError(e);
            }

            @Override
            public void onRotate(float currentAngle) {
            }

            @Override
            public void onScale(float currentScale) {
            }
        });
        uCropView.getOverlayView().setFreestyleCropEnabled(args.getBoolean(UCrop.Options.EXTRA_FREE_STYLE_CROP, false));

        ArrayList<AspectRatio> ratios = args.getParcelableArrayList(UCrop.Options.EXTRA_ASPECT_RATIO_OPTIONS);
        float ratioX = args.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = args.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        // A non-empty ratio list wins here over EXTRA_ASPECT_RATIO_X/Y, and a default index
        // outside the list falls back to entry 0. uCrop does the reverse: it uses X/Y first when
        // both are positive, and keeps the source image's own ratio when the index is out of
        // range.
        if (ratios != null && !ratios.isEmpty()) {
            int selected = args.getInt(UCrop.Options.EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT, 0);
            AspectRatio ratio = ratios.get(selected >= 0 && selected < ratios.size() ? selected : 0);
            float x = ratio.getAspectRatioX();
            float y = ratio.getAspectRatioY();
            cropImageView.setTargetAspectRatio(x == 0 || y == 0 ? 0f : x / y);
        } else if (ratioX > 0 && ratioY > 0) {
            cropImageView.setTargetAspectRatio(ratioX / ratioY);
        }

        Uri inputUri = args.getParcelable(UCrop.EXTRA_INPUT_URI);
        Uri outputUri = args.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        if (inputUri == null || outputUri == null) {
            finishWithError(new NullPointerException("Both input and output Uri must be specified"));
            return;
        }
        try {
            callback.loadingProgress(true);
            cropImageView.setImageUri(inputUri, outputUri);
        } catch (Exception e) {
            finishWithError(e);
        }
    }

    /** Crops the shown image into the output uri and reports the result to the host. */
    public void cropAndSaveImage() {
        callback.loadingProgress(true);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        String formatName = args.getString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
        if (formatName != null) {
            format = Bitmap.CompressFormat.valueOf(formatName);
        }
        int quality = args.getInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
        cropImageView.cropAndSaveImage(format, quality, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int imageWidth, int imageHeight) {
                Intent data = new Intent()
                        .putExtra(UCrop.EXTRA_OUTPUT_URI, resultUri)
                        .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, cropImageView.getTargetAspectRatio())
                        .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, imageWidth)
                        .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, imageHeight);
                callback.loadingProgress(false);
                callback.onCropFinish(new UCropResult(Activity.RESULT_OK, data));
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                finishWithError(t);
            }
        });
    }

    private void finishWithError(Throwable t) {
        callback.loadingProgress(false);
        callback.onCropFinish(new UCropResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, t)));
    }

    /** Result of one crop: the activity result code and the data intent {@link UCrop#getOutput} reads. */
    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            mResultCode = resultCode;
            mResultData = data;
        }
    }
}
