/*
 * Shows a bottom sheet in a PopupWindow whose content is a vertical layout holding two white
 * blocks. mRows gets title, description and action rows in call order; mBottom holds at most one
 * row. The grey content background shows through an 8 dp gap between them. Rows are plain centred
 * TextViews made in code. show() sets the activity window's alpha, and the dismiss listener sets
 * it back to 1 on every way of closing.
 */
package com.dradetix.baseproject.widget.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dradetix.baseproject.utils.DensityUtils;

/**
 * The bottom sheet behind ActionPop and ActionPopupWindow: a white block of rows (a title or
 * description row, or tappable rows) and, below a gap, the bottom row (usually "cancel"). Rows
 * with empty text are left out.
 */
class ActionSheet {

    /**
     * Package-visible so ActionPop and ActionPopupWindow can colour their rows.
     */
    static final int TEXT_COLOR = Color.parseColor("#333333");
    static final int HINT_COLOR = Color.parseColor("#999999");
    private static final int DIVIDER_COLOR = Color.parseColor("#EEEEEE");
    /**
     * Colour of the content layout, seen only in the gap above mBottom.
     */
    private static final int GAP_COLOR = Color.parseColor("#F5F5F5");

    private final Activity mActivity;
    private final LinearLayout mRows;
    private final LinearLayout mBottom;
    private final PopupWindow mPopupWindow;
    /**
     * Applied in show(); the value 1 leaves the activity as it is.
     */
    private final float mBackgroundAlpha;

    ActionSheet(Activity activity, boolean outsideTouch, boolean focusable, float backgroundAlpha) {
        mActivity = activity;
        mBackgroundAlpha = backgroundAlpha;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(GAP_COLOR);
        mRows = new LinearLayout(activity);
        mRows.setOrientation(LinearLayout.VERTICAL);
        mRows.setBackgroundColor(Color.WHITE);
        content.addView(mRows, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBottom = new LinearLayout(activity);
        mBottom.setOrientation(LinearLayout.VERTICAL);
        mBottom.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This margin is the visible gap; it takes no space while mBottom is GONE.
        bottomParams.topMargin = DensityUtils.dp2px(activity, 8);
        content.addView(mBottom, bottomParams);

        mPopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        mPopupWindow.setOutsideTouchable(outsideTouch);
        // Transparent, so only the row blocks and the gap colour are seen.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        // Every way of closing (outside touch, back key or dismiss()) comes through here and
        // restores full opacity.
        mPopupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    /** A row that only shows text, such as a title or a description. */
    void addTextRow(String text, int color, float sizeSp) {
        addRow(mRows, text, color, sizeSp, null);
    }

    /** A tappable row; the click does not close the sheet by itself. */
    void addActionRow(String text, int color, View.OnClickListener listener) {
        addRow(mRows, text, color, 16, listener);
    }

    void setBottomRow(String text, int color, View.OnClickListener listener) {
        // Clears the old row first, so a second call replaces the bottom row rather than adding
        // one.
        mBottom.removeAllViews();
        addRow(mBottom, text, color, 16, listener);
        // An empty text adds no row, so the whole bottom block and its gap disappear.
        mBottom.setVisibility(mBottom.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    private void addRow(LinearLayout parent, String text, int color, float sizeSp, View.OnClickListener listener) {
        // Empty or null text adds nothing, so callers can pass optional strings freely.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Dividers go only between rows of the same block: title, empty description and action
        // give title, divider, action.
        if (parent.getChildCount() > 0) {
            View divider = new View(mActivity);
            divider.setBackgroundColor(DIVIDER_COLOR);
            // One pixel high, not one dp.
            parent.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        TextView row = new TextView(mActivity);
        row.setText(text);
        row.setTextColor(color);
        // Sizes are in sp, so they follow the user's font scale.
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        row.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(mActivity, 15);
        row.setPadding(padding, padding, padding, padding);
        if (listener != null) {
            row.setOnClickListener(listener);
        }
        parent.addView(row, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Shows the sheet at the bottom of the activity, dimming the activity to the set alpha. */
    void show() {
        // Skips a finishing activity, and skips a second show, which would set the alpha again.
        if (mActivity.isFinishing() || mPopupWindow.isShowing()) {
            return;
        }
        setWindowAlpha(mBackgroundAlpha);
        // Anchored to the decor view, so it sits at the bottom of the activity's whole window.
        mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    void dismiss() {
        // Safe to call when not showing; the dismiss listener then runs only for a real close.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    private void setWindowAlpha(float alpha) {
        Window window = mActivity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Alpha of the activity window itself: 0.6 makes the whole activity, not just a dim layer,
        // 60 % opaque.
        params.alpha = alpha;
        window.setAttributes(params);
    }
}
