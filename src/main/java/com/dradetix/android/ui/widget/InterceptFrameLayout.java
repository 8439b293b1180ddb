/*
 * Frame layout that asks ToastUtils to hide the soft keyboard on every touch event reaching it,
 * then dispatches the event as usual.
 */
package com.dradetix.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradetix.baseproject.utils.ToastUtils;

public class InterceptFrameLayout extends FrameLayout {

    public InterceptFrameLayout(@NonNull Context context) {
        super(context);
    }

    public InterceptFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 分发触摸事件前先收起键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any failure while hiding the keyboard is printed and swallowed, so the touch still
        // reaches the children.
        try {
            ToastUtils.hideKeyboard(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The framework's own result is returned, so how the event is handled stays unchanged.
        return super.dispatchTouchEvent(ev);
    }
}
