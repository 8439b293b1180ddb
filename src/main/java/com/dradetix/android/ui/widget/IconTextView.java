/*
 * Builds a compound view from R.layout.view_icon_text: an image, a label below it and an optional
 * badge, all configured once in the three-argument constructor from styled attributes. The badge
 * text is set at construction, but its horizontal position depends on the measured width of the
 * R.id.ll container. For that reason the badge is placed and revealed later, through post, after
 * layout. An empty or "0" badge is cleared and stays invisible.
 */
package com.dradetix.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradetix.baseproject.utils.DensityUtils;
import com.tbzj.uping.ocean.R;

public class IconTextView extends RelativeLayout {

    ImageView iv;
    TextView tv;
    TextView tvBadge;

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, com.dradetix.android.R.styleable.IconTextView);
        // Styleable indices are read by position; missing attributes fall back to a placeholder
        // drawable, a 20dp square image, 14sp text and 4dp spacing, all converted to pixels.
        final int src = array.getResourceId(2, R.drawable.shape_default_img_placeholder);
        final int imgWidth = array.getDimensionPixelSize(4,
                DensityUtils.dp2px(context, 20));
        int imgHeight = array.getDimensionPixelSize(3,
                DensityUtils.dp2px(context, 20));
        String text = array.getString(5);
        int textSize = array.getDimensionPixelSize(6,
                DensityUtils.sp2px(context, 14));
        String badge = array.getString(0);
        int space = array.getDimensionPixelSize(1,
                DensityUtils.dp2px(context, 4));
        array.recycle();

        LayoutInflater.from(context).inflate(R.layout.view_icon_text, this);
        iv = findViewById(R.id.iv);
        tv = findViewById(R.id.tv);
        tvBadge = findViewById(R.id.tv_badge);
        iv.setImageDrawable(getResources().getDrawable(src));
        iv.getLayoutParams().width = imgWidth;
        iv.getLayoutParams().height = imgHeight;
        // The size is already in pixels, so COMPLEX_UNIT_PX stops it being scaled a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv.setText(text);
        // This cast holds only if the label's parent in the layout is a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
        params.topMargin = space;
        tvBadge.setVisibility(INVISIBLE);
        if (TextUtils.isEmpty(badge) || "0".equals(badge)) {
            tvBadge.setText("");
        } else {
            tvBadge.setText(badge);

            post(new Runnable() {
                @Override
                public void run() {
                    int ivWidth = imgWidth;
                    // The container's width is zero before layout, hence the post. Example: a 60px
                    // container and a 20px image give (60 - 10) / 2 = 25, so the badge gets
                    // leftMargin -25.
                    int distance = (findViewById(R.id.ll).getWidth() - ivWidth / 2) / 2;
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvBadge.getLayoutParams();
                    params.leftMargin =
                            -distance;
                    tvBadge.requestLayout();
                    tvBadge.setVisibility(VISIBLE);
                }
            });
        }
    }
}
