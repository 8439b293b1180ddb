/*
 * Binds HomeFragment's top container and ad reward view from the layout and sends debounced clicks
 * on the notice icon to onViewClicked. unbind may be called only once, and it clears these fields
 * and the listener.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.ui.widget.AdRewardView;
import com.tbzj.uping.ocean.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;
    private View ivNotice;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;
        target.llTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'llTopContainer'", LinearLayout.class);
        target.adRewardView = Utils.findRequiredViewAsType(source, R.id.view_ad_reward, "field 'adRewardView'", AdRewardView.class);

        // The view is kept in a field only so unbind can remove its listener later.
        ivNotice = Utils.findRequiredView(source, R.id.iv_notice, "method 'onViewClicked'");
        ivNotice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTopContainer = null;
        target.adRewardView = null;

        // Removing the listener drops the fragment it captured, so the notice view no longer keeps
        // the fragment reachable.
        ivNotice.setOnClickListener(null);
        ivNotice = null;
    }
}
