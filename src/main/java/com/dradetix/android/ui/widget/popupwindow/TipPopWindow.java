/*
 * Non-focusable bubble that shows one line of text and closes on a touch outside it.
 */
package com.dradetix.android.ui.widget.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tbzj.uping.ocean.R;

/**
 * 文字提示气泡框
 */
public class TipPopWindow extends PopupWindow {
    public TipPopWindow(Activity activity, String text) {
        super(activity);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_layout_tip, null);
        ((TextView) view).setText(text);
        setContentView(view);
    }
}
