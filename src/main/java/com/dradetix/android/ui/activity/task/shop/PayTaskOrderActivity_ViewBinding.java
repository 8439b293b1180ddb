/*
 * Connects PayTaskOrderActivity's twelve display views and its confirm button to the views in the
 * inflated root. Every lookup is a required one, so the layout must contain each id with the
 * expected view type, or construction fails with an error that names the field or method. Only the
 * confirm view is kept in a field, because it is the only view given a listener that unbind must
 * detach. unbind clears all twelve fields and the listener, and a second call throws.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class PayTaskOrderActivity_ViewBinding implements Unbinder {
    private PayTaskOrderActivity target;

    private View viewConfirm;

    @UiThread
    public PayTaskOrderActivity_ViewBinding(final PayTaskOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also checks that the view is an instance of the given class; the
        // quoted text names the field when either the lookup or that check fails.
        target.mTvPriceBj = Utils.findRequiredViewAsType(source, R.id.tv_price_bj, "field 'mTvPriceBj'", TextView.class);
        target.mTvNumBj = Utils.findRequiredViewAsType(source, R.id.tv_num_bj, "field 'mTvNumBj'", TextView.class);
        target.mTvTotalBj = Utils.findRequiredViewAsType(source, R.id.tv_total_bj, "field 'mTvTotalBj'", TextView.class);
        target.mTvPriceReward = Utils.findRequiredViewAsType(source, R.id.tv_price_reward, "field 'mTvPriceReward'", TextView.class);
        target.mTvNumReward = Utils.findRequiredViewAsType(source, R.id.tv_num_reward, "field 'mTvNumReward'", TextView.class);
        target.mTvTotalReward = Utils.findRequiredViewAsType(source, R.id.tv_total_reward, "field 'mTvTotalReward'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.llCapital = Utils.findRequiredViewAsType(source, R.id.ll_capital, "field 'llCapital'", LinearLayout.class);
        target.llReward = Utils.findRequiredViewAsType(source, R.id.ll_reward, "field 'llReward'", LinearLayout.class);
        target.llEarn = Utils.findRequiredViewAsType(source, R.id.ll_earn, "field 'llEarn'", LinearLayout.class);
        target.tvEarnesNumber = Utils.findRequiredViewAsType(source, R.id.tv_earnes_number, "field 'tvEarnesNumber'", TextView.class);
        target.tvEarnesInfo = Utils.findRequiredViewAsType(source, R.id.tv_earnes_info, "field 'tvEarnesInfo'", TextView.class);
        // Here the error text names the handler method, because this view is needed for its click
        // and is not stored in a field.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        viewConfirm = view;
        // Debouncing keeps a quick double tap from calling onClick twice, which would otherwise
        // send two requests for the payment methods.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayTaskOrderActivity target = this.target;
        // After the first unbind the target is null, so any repeat call fails here before touching
        // the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPriceBj = null;
        target.mTvNumBj = null;
        target.mTvTotalBj = null;
        target.mTvPriceReward = null;
        target.mTvNumReward = null;
        target.mTvTotalReward = null;
        target.mTvTotal = null;
        target.llCapital = null;
        target.llReward = null;
        target.llEarn = null;
        target.tvEarnesNumber = null;
        target.tvEarnesInfo = null;

        // Removing the listener breaks the view's reference to the activity through the anonymous
        // listener, which captured target.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
