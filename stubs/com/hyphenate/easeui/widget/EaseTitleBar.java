/* Stand-in for the unserved EaseUI library (com.hyphenate.easeui, the Hyphenate IM UI kit): only the members this project calls. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The kit's title bar: a back button on the left, the title in the middle, a details button on the right. */
public class EaseTitleBar extends RelativeLayout {
    private TextView leftLayout;
    private TextView titleView;
    private TextView rightLayout;

    public EaseTitleBar(Context context) {
        super(context);
        init(context);
    }

    /**
     * Here attrs only reach RelativeLayout; the kit's title bar also reads its own XML attributes
     * (title, left and right images, background), which this stub ignores.
     */
    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        leftLayout = new TextView(context);
        leftLayout.setText("\u2039");
        leftLayout.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        leftLayout.setGravity(Gravity.CENTER);
        leftLayout.setPadding(padding, 0, padding, 0);
        LayoutParams left = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        left.addRule(ALIGN_PARENT_LEFT);
        addView(leftLayout, left);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        LayoutParams title = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        title.addRule(CENTER_IN_PARENT);
        addView(titleView, title);

        rightLayout = new TextView(context);
        rightLayout.setText("\u22ef");
        rightLayout.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        rightLayout.setGravity(Gravity.CENTER);
        rightLayout.setPadding(padding, 0, padding, 0);
        LayoutParams right = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        right.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLayout, right);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }
}
