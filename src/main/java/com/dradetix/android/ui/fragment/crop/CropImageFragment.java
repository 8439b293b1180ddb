/*
 * Extends the uCrop crop screen with a bottom bar of aspect-ratio buttons. onCreateView lets the
 * superclass build its layout, then adds a 50dp bar to the bottom of the photo box. It gives the
 * crop frame an equal bottom margin and fills the bar with one equal-width text button per
 * AspectRatio from the arguments. Tapping a button makes it the only selected, colored one and
 * applies its ratio to the crop view.
 */
package com.dradetix.android.ui.fragment.crop;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradetix.baseproject.utils.DensityUtils;
import com.tbzj.uping.ocean.R;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.model.AspectRatio;
import com.yalantis.ucrop.view.UCropView;

import java.util.List;

public class CropImageFragment extends UCropFragment {
    /**
     * Holds the ratio buttons. Click listeners walk its children to move the selection.
     */
    LinearLayout llRatio;
    /**
     * The uCrop view whose image view gets the chosen ratio.
     */
    UCropView uCropView;

    /**
     * The bundle must carry uCrop's aspect-ratio list, because onCreateView reads it without a
     * null check.
     */
    public static CropImageFragment newInstance(Bundle bundle) {
        CropImageFragment fragment = new CropImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        uCropView = rootView.findViewById(R.id.ucrop);
        // Inflated without a parent, so the layout params are built here and the rule is added to
        // that same params object.
        View llBottom = inflater.inflate(R.layout.view_crop_image_bottom, null);
        RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(), 50));
        llBottom.setLayoutParams(bottomLayoutParams);
        bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        RelativeLayout rlContainer = rootView.findViewById(R.id.ucrop_photobox);
        rlContainer.addView(llBottom);
        RelativeLayout.LayoutParams currentLayoutParams = (RelativeLayout.LayoutParams) rootView.findViewById(R.id.ucrop_frame).getLayoutParams();
        // The margin equals the bar height, so the crop frame ends where the bar begins instead of
        // under it.
        currentLayoutParams.bottomMargin = DensityUtils.dp2px(getContext(), 50);
        llRatio = llBottom.findViewById(R.id.ll_ratio);
        List<AspectRatio> aspectRatioList;
        aspectRatioList = getArguments().getParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions");
        int selectColor = getResources().getColor(R.color.colorPrimary);
        for (int i = 0; i < aspectRatioList.size(); i++) {
            AspectRatio aspectRatio = aspectRatioList.get(i);
            String title = aspectRatio.getAspectRatioTitle();
            float ratioX = aspectRatio.getAspectRatioX();
            float ratioY = aspectRatio.getAspectRatioY();
            float tag = 0f;
            // A 16:9 option stores about 1.778 as the tag. A zero side leaves 0f rather than
            // dividing by zero.
            if (ratioX != 0 && ratioY != 0) {
                tag = ratioX / ratioY;
            }
            TextView tvRatio = new TextView(getContext());
            tvRatio.setGravity(Gravity.CENTER);
            tvRatio.setTextColor(Color.WHITE);
            tvRatio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvRatio.setText(title);
            tvRatio.setTag(tag);
            tvRatio.setOnClickListener(v -> {
                // Tapping the selected button again does not reapply the ratio or refit the image.
                if (v.isSelected()) {
                    return;
                }
                // Every child is recolored, so exactly one button ends up in the primary color.
                for (int j = 0; j < llRatio.getChildCount(); j++) {
                    View childAt = llRatio.getChildAt(j);
                    childAt.setSelected(v == childAt);
                    ((TextView) childAt).setTextColor(childAt.isSelected() ? selectColor : Color.WHITE);
                }
                // The tag was stored as a float, which autoboxes to Float, so this cast holds.
                // After the ratio changes, the image is refit to the new crop bounds.
                uCropView.getCropImageView().setTargetAspectRatio((Float) v.getTag());
                uCropView.getCropImageView().setImageToWrapCropBounds();
            });
            // A width of 0 with weight 1 gives every button an equal share of the bar.
            tvRatio.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            llRatio.addView(tvRatio);
            // This only marks and colors the default button. No ratio is applied to the crop view
            // here, so no click listener runs for it.
            int selectedIndex = getArguments().getInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
            tvRatio.setSelected(selectedIndex == i);
            tvRatio.setTextColor(tvRatio.isSelected() ? selectColor : Color.WHITE);
        }
        return rootView;
    }


}
