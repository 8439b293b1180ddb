/*
 * Shows one image in a pinch-zoomable ImageViewTouch, loaded with Glide from a URL stored in the
 * fragment's arguments under the key "url". newInstance writes that key and initView reads it
 * back. The fragment must therefore be built through newInstance, or given the same arguments,
 * before its view is created. A confirmed single tap resets the zoom and then runs the host
 * activity's back handling.
 */
package com.dradetix.android.ui.fragment.image;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dradetix.android.app.glide.GlideUtils;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.tbzj.uping.ocean.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

/**
 * 图片预览界面
 */

public class ImagePreviewFragment extends BaseFragment {

    @BindView(R.id.ivt)
    ImageViewTouch mIvT;

    /**
     * Reads the value newInstance stored and yields null if the key is absent.
     */
    private String getImageUrl() {
        return getArguments().getString("url");
    }

    public static ImagePreviewFragment newInstance(String url){
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_preview;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View contentView) {
        // Fits the whole image inside the view before any zoom is applied.
        mIvT.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

        mIvT.setSingleTapListener(new ImageViewTouch.OnImageViewTouchSingleTapListener() {


            @Override
            public void onSingleTapConfirmed() {

                resetView();
                mActivity.onBackPressed();

            }

        });

        GlideUtils.with(this)
                .load(getImageUrl())
                .into(mIvT);
    }

    public void resetView() {
        mIvT.resetDisplay();
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showProgressWithMessage(this, message);
    }
}
