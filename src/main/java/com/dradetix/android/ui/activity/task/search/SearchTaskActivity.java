/*
 * Lets the user type a search term and shows the results in a fragment placed in the screen's
 * container. The back view leaves the screen. The search view trims the input and rejects it with
 * a toast if it is empty. On the first search it adds a fragment tagged "search"; after that it
 * finds that fragment by tag and asks it to refresh with the new term, so repeated searches reuse
 * one fragment instead of stacking new ones.
 */
package com.dradetix.android.ui.activity.task.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.ui.fragment.search.SearchTaskFragment;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

/**
 * <pre>
 *     desc   : 搜索
 * </pre>
 */
public class SearchTaskActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_search;
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgress(this, msg);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                // Trimming before the emptiness check means input made only of spaces is treated
                // as empty and never reaches startSearch.
                String searchKey = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchKey)) {
                    ToastUtils.showToast("请输入搜索词");
                    return;
                }

                startSearch(searchKey);
                break;
        }
    }

    private void startSearch(String searchKey) {
        // This tag must match the one passed to add below; if they differ, the lookup always
        // misses and each search adds another fragment on top.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("search");
        if (fragment == null) {
            // commitAllowingStateLoss lets the add run even after the activity's state has been
            // saved, at the cost that this add may be missing if the activity is later restored.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.ll_fragment_container, SearchTaskFragment.newInstance(searchKey), "search")
                    .commitAllowingStateLoss();
        } else {
            ((SearchTaskFragment) fragment).startRefresh(searchKey);
        }
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }
}
