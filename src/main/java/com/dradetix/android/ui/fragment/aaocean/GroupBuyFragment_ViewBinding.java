/*
 * Connects GroupBuyFragment to its inflated layout. The constructor looks up the banner and stores
 * it in the fragment's field. It then finds each of the eight shortcut views and gives each one a
 * debounced click listener that calls the fragment's onClick with the clicked view. The shortcut
 * views are kept in fields so unbind can remove their listeners. unbind may run only once after
 * construction, and it clears the target, the banner field, every listener and every stored view.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;
import com.youth.banner.Banner;

public class GroupBuyFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a null value means the bindings are already
     * gone.
     */
    private GroupBuyFragment target;
    private View itvDy;
    private View itvWm;
    private View itvHf;
    private View itvChwl;
    private View itvRw;
    private View tvInvite;
    private View vTake;
    private View tvTravel;

    @UiThread
    public GroupBuyFragment_ViewBinding(final GroupBuyFragment target, View source) {
        this.target = target;
        // The description string names the field in the error raised when the required view is
        // absent or of another type. A layout without R.id.banner therefore fails here, when the
        // views are bound.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);

        itvDy = Utils.findRequiredView(source, R.id.itv_dy, "method 'onClick'");
        // DebouncingOnClickListener passes a click to doClick and then ignores further clicks on
        // debounced listeners until the main thread re-enables them, so a quick double tap reaches
        // onClick only once.
        itvDy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        itvWm = Utils.findRequiredView(source, R.id.itv_wm, "method 'onClick'");
        itvWm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        itvHf = Utils.findRequiredView(source, R.id.itv_hf, "method 'onClick'");
        itvHf.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        itvChwl = Utils.findRequiredView(source, R.id.itv_chwl, "method 'onClick'");
        itvChwl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        itvRw = Utils.findRequiredView(source, R.id.itv_rw, "method 'onClick'");
        itvRw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        tvInvite = Utils.findRequiredView(source, R.id.tv_invite, "method 'onClick'");
        tvInvite.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        vTake = Utils.findRequiredView(source, R.id.v_take, "method 'onClick'");
        vTake.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        tvTravel = Utils.findRequiredView(source, R.id.tv_travel, "method 'onClick'");
        tvTravel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        GroupBuyFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;

        // Each listener captures the fragment, so removing it stops the view from keeping the
        // fragment reachable. The view field is then cleared as well.
        itvDy.setOnClickListener(null);
        itvDy = null;
        itvWm.setOnClickListener(null);
        itvWm = null;
        itvHf.setOnClickListener(null);
        itvHf = null;
        itvChwl.setOnClickListener(null);
        itvChwl = null;
        itvRw.setOnClickListener(null);
        itvRw = null;
        tvInvite.setOnClickListener(null);
        tvInvite = null;
        vTake.setOnClickListener(null);
        vTake = null;
        tvTravel.setOnClickListener(null);
        tvTravel = null;
    }
}
