/*
 * Hosts a web task page inside the fl_ad_container frame, with the page address built from a fixed
 * union id, and titles itself by a cash flag. start passes that flag as the "cash" extra, and
 * isCashCpa reads it back, defaulting to false.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.app.Activity;
import android.content.Intent;

import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.mob.adsdk.WebFragment;
import com.tbzj.uping.ocean.R;

public class CPAAdvertActivity extends TitleBarActivity {
    private final static String CPA_UNION_ID = "YOUR_CPA_UNION_ID";
    public static void start(Activity aty, boolean isCash) {
        Intent intent = new Intent(aty, CPAAdvertActivity.class);
        intent.putExtra("cash", isCash);
        aty.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cpa_advert;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        isCashCpa();
        // The page address is fixed apart from the union id, which is appended as a query value.
        WebFragment webFragment = WebFragment.newInstance("https://squirrel.kxbwmedia.com/ditch/task?union_id=" + CPA_UNION_ID);
        // commitNowAllowingStateLoss applies the transaction synchronously and does not throw if
        // the activity state was already saved. replace drops any fragment already in the
        // container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_ad_container, webFragment).commitNowAllowingStateLoss();
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgressMessage(this, msg);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public String setCenterTitle() {
        // A missing extra counts as false and selects the second title.
        return isCashCpa() ? "现金任务" : "金豆任务";
    }

    private boolean isCashCpa() {
        return getIntent().getBooleanExtra("cash", false);
    }

}
