/*
 * A vertical header that inflates view_header_view into itself. The shorter constructors chain to
 * the three-argument one, so initView runs exactly once whichever constructor is used.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tbzj.uping.ocean.R;

public class TaskOrderHeaderView extends LinearLayout {
    public TaskOrderHeaderView(Context context) {
        this(context, null);
    }

    public TaskOrderHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskOrderHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        this.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_header_view,this);

        // The title view is looked up but keeps the text its layout defines.
        TextView tvTitle = findViewById(R.id.tv_title);
    }
}
