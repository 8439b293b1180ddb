/*
 * Connects PublishTaskActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view by id and assigns it to the activity field. It sends
 * clicks on five views (platform, type, confirm and the two payment rows) to the activity's
 * onClick through ButterKnife's debouncing listener. unbind reverses this by nulling the fields
 * and detaching the listeners, and may run only once.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

public class PublishTaskActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value signals the binding was already released.
     */
    private PublishTaskActivity target;

    /**
     * The five clickable views are kept so unbind can remove their listeners; the other bound
     * views need no such cleanup.
     */
    private View viewTvPlatform;
    private View viewTvType;
    private View viewTvConfirm;
    private View viewLlPayTypeCapital;
    private View viewLlPayTypePointToPoint;

    @UiThread
    public PublishTaskActivity_ViewBinding(final PublishTaskActivity target, View source) {
        this.target = target;

        View view;
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_platform, "field 'mTvPlatform' and method 'onClick'");
        target.mTvPlatform = Utils.castView(view, R.id.tv_platform, "field 'mTvPlatform'", TextView.class);
        viewTvPlatform = view;
        // The debouncing listener ignores a click that arrives right after another, then forwards
        // the view to the shared onClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onClick'");
        target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
        viewTvType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        target.mEtLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'mEtLink'", EditText.class);
        target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
        target.mEtReward = Utils.findRequiredViewAsType(source, R.id.et_reward, "field 'mEtReward'", EditText.class);
        target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivCheckCapital = Utils.findRequiredViewAsType(source, R.id.iv_check_capital, "field 'ivCheckCapital'", ImageView.class);
        target.ivCheckPointToPoint = Utils.findRequiredViewAsType(source, R.id.iv_check_point_to_point, "field 'ivCheckPointToPoint'", ImageView.class);
        // This row has no matching field in the activity; it is looked up only to attach its click
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_pay_type_capital, "method 'onClick'");
        viewLlPayTypeCapital = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay_type_point_to_point, "method 'onClick'");
        viewLlPayTypePointToPoint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishTaskActivity target = this.target;
        // A second unbind fails fast here instead of clearing an already-released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mTvPlatform = null;
        target.mTvType = null;
        target.mEtTitle = null;
        target.mEtLink = null;
        target.mEtPrice = null;
        target.mEtReward = null;
        target.mEtNum = null;
        target.mEtContent = null;
        target.tvTip = null;
        target.tvConfirm = null;
        target.ivCheckCapital = null;
        target.ivCheckPointToPoint = null;

        // Removing the listeners drops their reference to the activity, which each anonymous
        // listener captures as target.
        viewTvPlatform.setOnClickListener(null);
        viewTvPlatform = null;
        viewTvType.setOnClickListener(null);
        viewTvType = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
        viewLlPayTypeCapital.setOnClickListener(null);
        viewLlPayTypeCapital = null;
        viewLlPayTypePointToPoint.setOnClickListener(null);
        viewLlPayTypePointToPoint = null;
    }
}
