/*
 * Full-width drop-down popup that dims the host activity while it is open. Subclasses give the
 * layout through getLayoutId, which the constructor calls before any subclass field is assigned,
 * and bind views in initView. initView runs on every four-argument showAsDropDown call, after the
 * popup is shown. The window alpha then animates from 1.0 to 0.6 over 200 ms, and the dismiss
 * listener animates it back from 0.6 to 1.0.
 */
package com.dradetix.android.ui.widget.popupwindow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * @Note 封装PopupWindow，处理背景灰度变化渐变
 */
public abstract class BasePopupWindow extends PopupWindow {
    protected Activity activity;
    public BasePopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        setContentView(view);
        // Subclasses that call setOnDismissListener replace this restore step and must reset the
        // alpha themselves.
        setOnDismissListener(() -> setBackgroundAlpha(0.6f, 1.0f, 200));
    }

    /**
     * Tweens the activity window's alpha. The same LayoutParams object is mutated and written back
     * to the window on each animation frame.
     */
    protected void setBackgroundAlpha(float start, float end, int duration) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(duration); //渐变速度
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lp.alpha = (float) animation.getAnimatedValue();
                activity.getWindow().setAttributes(lp);
            }
        });
        valueAnimator.start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        View rootview = getContentView();
        // Views are bound again on each show, so initView may run more than once on the same
        // content view.
        initView(rootview);
        setBackgroundAlpha(1.0f, 0.6f, 200);
    }

    protected abstract int getLayoutId();
    protected abstract void initView(View rootView);
}
