package com.dradetix.baseproject.app;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dradetix.baseproject.R;

/**
 * Base of the app's dialogs: wraps an android.app.Dialog whose content is the given layout.
 * The window has no title and a transparent background, so the layout draws the whole dialog.
 * Centred dialogs take 85% of the screen width; top and bottom dialogs take the full width.
 */
public class BaseDialog {

    /**
     * Share of the screen width a centred dialog takes.
     */
    private static final float CENTER_WIDTH_RATIO = 0.85f;

    protected Activity mContext;
    private final Dialog mDialog;
    private final View mContentView;

    /**
     * @param cancelable whether back press and a touch outside the window close the dialog
     */
    public BaseDialog(Activity context, int layoutRes, boolean cancelable) {
        mContext = context;
        mDialog = new Dialog(context, R.style.WidgetBaseDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflating through the dialog keeps the layout root's own layout params.
        mDialog.setContentView(layoutRes);
        ViewGroup content = mDialog.findViewById(android.R.id.content);
        mContentView = content.getChildAt(0);
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);

        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setGravity(Gravity.CENTER);
    }

    public Dialog getDialog() {
        return mDialog;
    }

    /**
     * Places the window. A top or bottom gravity also stretches it to the full screen width.
     */
    public void setGravity(int gravity) {
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(gravity);
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int width;
        if (vertical == Gravity.BOTTOM || vertical == Gravity.TOP) {
            width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * CENTER_WIDTH_RATIO);
        }
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Looks the id up in the inflated layout; null when the layout has no such view.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) mContentView.findViewById(id);
    }

    public TextView getTextView(int id) {
        return getView(id);
    }

    /**
     * Does nothing while already showing, or once the owning activity is finishing, since a
     * window cannot be added for a dead activity.
     */
    public void showDialog() {
        if (mContext == null || mContext.isFinishing() || mDialog.isShowing()) {
            return;
        }
        mDialog.show();
    }

    public void dismissDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
