/*
 * Shows a system tip line about a red packet, using a dedicated layout and the inherited text
 * setup.
 */
package com.dradetix.android.ui.widget.im.item;

import android.content.Context;
import android.text.SpannableString;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.span.SpanUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.tbzj.uping.ocean.R;

public class ChatRowRedPacketTipText extends EaseChatRowText {
    public ChatRowRedPacketTipText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.include_chat_row_red_packet_tip, this);
    }

    @Override
    public void onSetUpView() {
        super.onSetUpView();
        // Rows without ext data, or whose ext "type" is not the red packet marker, keep the plain
        // text set by the superclass; the constant-first equals also covers a missing type.
        if (message.ext() == null) return;
        if (!"ts_attr_red_packet".equals(message.ext().get("type"))) return;
        //显示样式
        SpannableString span = SpanUtils.setColorSpan(contentView.getText().toString(),
                "红包", ContextCompat.getColor(context, R.color.red_packet_color));
        // The size span is layered onto the SpannableString that already holds the color span, so
        // the "红包" text gets both the red packet color and 14 sp.
        span = SpanUtils.setSizeSpan(span, contentView.getText().toString(),
                "红包", DensityUtils.spToPx(context, 14.0F));
        contentView.setText(span);
    }
}
