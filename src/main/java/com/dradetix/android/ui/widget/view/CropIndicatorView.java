/*
 * Shows a media thumbnail with a video badge and a two-part selection marker. initView inflates
 * the layout and caches the child views. setupData then fills them from a URL and setSelected
 * toggles the marker, and the two-argument setupData does both in one call.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dradetix.android.util.MediaUtils;
import com.tbzj.uping.ocean.R;
import com.zhihu.matisse.MimeType;
import com.dradetix.baseproject.utils.FileUtils;

public class CropIndicatorView extends LinearLayout {

    ImageView iv;
    ImageView ivVideo;
    View vDot;
    View vSelected;

    public CropIndicatorView(Context context) {
        super(context);
        initView();
    }

    public CropIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CropIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_crop_image, this);
        iv = findViewById(R.id.iv);
        ivVideo = findViewById(R.id.iv_video);
        vDot = findViewById(R.id.v_dot);
        vSelected = findViewById(R.id.v_select);
    }

    /**
     * Selection shows only through the dot and the marker, which this method keeps at the same
     * visibility. super.setSelected is not called, so the View's own selected flag is left
     * unchanged.
     */
    @Override
    public void setSelected(boolean selected) {
        vDot.setVisibility(selected ? VISIBLE : INVISIBLE);
        vSelected.setVisibility(vDot.getVisibility());
    }

    public void setupData(String url) {
        MediaUtils.loadWithoutCache(iv, url);
        // The badge appears when the MIME type derived from the URL is a video type. Otherwise it
        // is INVISIBLE, so it keeps its layout space.
        ivVideo.setVisibility(MimeType.isVideo(FileUtils.getMimeType(url)) ? VISIBLE : INVISIBLE);
    }

    public void setupData(String url, boolean selected) {
        setupData(url);
        setSelected(selected);
    }

}
