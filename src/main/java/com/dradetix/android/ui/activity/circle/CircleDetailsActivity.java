/*
 * Shows one community by the id in the intent, using a details fragment and a right-side drawer.
 * initData fetches the CircleInfo. On success it adds a CircleDetailsFragment to the main
 * container and passes the same data to the CircleNavigationFragment already at R.id.navigation.
 * On failure the screen closes. showCircleMoreInfo opens the drawer, and the back button closes it
 * before leaving the screen.
 */
package com.dradetix.android.ui.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.android.ui.fragment.circle.CircleDetailsFragment;
import com.dradetix.android.ui.fragment.circle.CircleNavigationFragment;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.tbzj.uping.ocean.R;

public class CircleDetailsActivity extends BaseActivity {

    /**
     * The id is read back by getCircleId whenever it is needed.
     */
    public static void start(Activity activity, long circleId) {
        Intent intent = new Intent(activity, CircleDetailsActivity.class);
        intent.putExtra("circleId", circleId);
        activity.startActivity(intent);
    }

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_details;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        ApiService.getInstance()
                .getCircleInfo(getCircleId())
                .subscribe(new ActivityObserver<CircleInfo>(this, this) {
                    @Override
                    protected void onSuccess(CircleInfo data) {
                        // commitAllowingStateLoss means a response that arrives after the activity
                        // has saved its state does not throw, but the transaction may then be
                        // lost.
                        CircleDetailsFragment fragment = CircleDetailsFragment.newInstance(getCircleId(), data);
                        getSupportFragmentManager()
                                .beginTransaction()
                                .add(R.id.fl_fragment_container, fragment)
                                .commitAllowingStateLoss();
                        // The navigation fragment is looked up, not created, so it must already be
                        // in the layout; if it is not found, setupData is called on null and
                        // throws.
                        CircleNavigationFragment navigationFragment = (CircleNavigationFragment) getSupportFragmentManager().findFragmentById(R.id.navigation);
                        navigationFragment.setupData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // With no circle data there is nothing to show, so the screen closes after
                        // the default error handling.
                        finish();
                    }
                });
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.colorPrimaryDark);
    }

    @Override
    public void onBackPressed() {
        // When the right drawer is open, the first back press only closes it and the next one
        // leaves the screen.
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
            return;
        }

        super.onBackPressed();
    }

    /**
     * Opens the same right-side drawer that onBackPressed checks and closes.
     */
    public void showCircleMoreInfo() {
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.show(this,message);
    }

    private long getCircleId() {
        // Returns 0 if the screen was started without a "circleId" extra.
        return getIntent().getLongExtra("circleId", 0);
    }
}
