/*
 * A vertical header that inflates view_header_view into itself. The one- and two-argument
 * constructors chain down to the three-argument one, so initView runs exactly once however the
 * view is created.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tbzj.uping.ocean.R;

public class ReportHeaderView extends LinearLayout {
    public ReportHeaderView(Context context) {
        this(context, null);
    }

    public ReportHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        this.setOrientation(ReportHeaderView.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_header_view,this);

        // The title view is looked up but left with whatever the layout gives it.
        TextView tvTitle = findViewById(R.id.tv_title);
    }
}
