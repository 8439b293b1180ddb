/*
 * Binds the red packet activity's fields to views in its layout and sends clicks on the currency
 * label and the send button to onViewClicked. Each view is looked up as required, so a layout
 * missing one of these ids fails while binding. unbind reverses this by nulling every bound field
 * and removing both click listeners.
 */
package com.dradetix.android.ui.activity.chat.redpacket;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class SendRedPacketActivity_ViewBinding implements Unbinder {
    private SendRedPacketActivity target;
    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * target's fields are cleared.
     */
    private View viewTvCurrency1;
    private View viewBtSend;

    @UiThread
    public SendRedPacketActivity_ViewBinding(SendRedPacketActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.tv_currency1, "field 'mTvCurrency1' and method 'onViewClicked'");
        target.mTvCurrency1 = Utils.castView(view, R.id.tv_currency1, "field 'mTvCurrency1'", TextView.class);
        viewTvCurrency1 = view;
        // A debouncing listener drops taps that arrive too close together, so fast repeated
        // presses do not trigger onViewClicked repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
        target.mTvCurrency2 = Utils.findRequiredViewAsType(source, R.id.tv_currency2, "field 'mTvCurrency2'", TextView.class);
        target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
        target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", EditText.class);
        target.mTvMoneySum = Utils.findRequiredViewAsType(source, R.id.tv_money_sum, "field 'mTvMoneySum'", TextView.class);

        // Same pattern as the currency label: the view is cast, stored for unbind, and forwarded
        // to onViewClicked.
        view = Utils.findRequiredView(source, R.id.bt_send, "field 'mBtSend' and method 'onViewClicked'");
        target.mBtSend = Utils.castView(view, R.id.bt_send, "field 'mBtSend'", Button.class);
        viewBtSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mTvAvaliableBalance = Utils.findRequiredViewAsType(source, R.id.tv_avaliable_balance, "field 'mTvAvaliableBalance'", TextView.class);
        target.mLlNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'mLlNum'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendRedPacketActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCurrency1 = null;
        target.mEtMoney = null;
        target.mTvCurrency2 = null;
        target.mEtNum = null;
        target.mEtMessage = null;
        target.mTvMoneySum = null;
        target.mBtSend = null;
        target.mTvAvaliableBalance = null;
        target.mLlNum = null;

        viewTvCurrency1.setOnClickListener(null);
        viewTvCurrency1 = null;
        viewBtSend.setOnClickListener(null);
        viewBtSend = null;
    }
}
