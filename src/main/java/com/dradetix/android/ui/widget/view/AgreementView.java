/*
 * Shows a checkbox-style agreement line whose text holds two tappable titles, one for the user
 * service agreement and one for the privacy policy. The constructor inflates the layout, styles
 * its TextView and installs two link spans. Each span calls the matching AgreementListener method
 * if one has been set, and otherwise opens AgreementActivity with its own code. Tapping anywhere
 * on the view flips the TextView's selected state, which drives the checkbox drawable, and
 * isSelected reads that state back.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dradetix.android.ui.activity.common.AgreementActivity;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.util.span.ClickableLinkSpan;
import com.dradetix.baseproject.utils.span.SpanUtils;
import com.tbzj.uping.ocean.R;

public class AgreementView extends LinearLayout {

    public interface AgreementListener {
        void onReadUserRule();

        void onReadPrivacyPolicy();
    }

    private AgreementListener agreementListener;

    public AgreementView(Context context) {
        this(context, null);
    }

    public AgreementView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgreementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_agreement, this);
        final TextView tv = findViewById(R.id.tv);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(Color.parseColor("#666666"));
        tv.setCompoundDrawablePadding(DensityUtils.dp2px(getContext(), 8));
        // The selector drawable sits left of the text, so its look follows the TextView's selected
        // state, which the click handler below toggles.
        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_checkbox, 0, 0, 0);

        String sourceStr = "同意账号" + "《用户服务协议》" + "及" + "《用户隐私政策》" + "";
        int textColor = getResources().getColor(R.color.colorAccent);
        // The inner call marks the service-agreement title in the accent color. Its result goes to
        // the outer call along with the same source string, which also marks the privacy-policy
        // title.
        tv.setText(SpanUtils.appendEqualLengthSpan(
                SpanUtils.buildEqualLengthSpan(
                        sourceStr,
                        "《用户服务协议》",
                        textColor,
                        new ClickableLinkSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // The listener is read at click time, so setting it after
                                // construction still takes effect. With no listener, this link
                                // passes 2 and the privacy link passes 3.
                                if (null != agreementListener)
                                    agreementListener.onReadUserRule();
                                else AgreementActivity.start(2);
                            }
                        }),
                sourceStr,
                "《用户隐私政策》",
                textColor,
                new ClickableLinkSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (null != agreementListener)
                            agreementListener.onReadPrivacyPolicy();
                        else AgreementActivity.start(3);
                    }
                }));
        // Clicks anywhere on the layout, not only on the text, toggle acceptance.
        setOnClickListener(v -> tv.setSelected(!tv.isSelected()));
    }

    /**
     * Reports the TextView's state rather than the layout's own flag, because the click handler
     * only changes the TextView.
     */
    @Override
    public boolean isSelected() {
        return findViewById(R.id.tv).isSelected();
    }

    public void setAgreementListener(AgreementListener listener) {
        this.agreementListener = listener;
    }
}
