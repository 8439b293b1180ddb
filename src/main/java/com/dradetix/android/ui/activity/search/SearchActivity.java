/*
 * Runs the top-level search screen by swapping one container between a search-target picker and a
 * result list as the query box changes. Each edit, or the keyboard search key, cancels any pending
 * search and reposts one Runnable on a Handler, so only the last edit within the delay runs a
 * search. Clearing the box shows the picker again. Both fragments are created lazily and added
 * once, then only hidden or shown, and the result fragment is reused by refreshing it. Tapping a
 * target opens SearchTypeActivity for that type.
 */
package com.dradetix.android.ui.activity.search;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.callback.SimpleTextWatcher;
import com.dradetix.android.ui.fragment.search.SearchResultFragment;
import com.dradetix.android.ui.fragment.search.SearchTargetFragment;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.android.util.QrCodeHandler;
import com.tbzj.uping.ocean.R;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * The Handler is built while the activity is constructed on the main thread, so the Runnable
     * runs there and may touch views and fragments.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // The text is read when the delay ends, not when the Runnable is posted, so the latest
            // input is searched; a box emptied in the meantime does nothing.
            String text = etSearch.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                showSearchResult(text);
            }
        }
    };

    private SearchTargetFragment mSearchTargetFragment;//搜索目标的fragment
    private SearchResultFragment mSearchResultFragment;//搜索结果的fragment

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        showSearchTarget();
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = etSearch.getText().toString();
                // For example, typing "a" then "b" within 600 ms cancels the first post, so only
                // "ab" is searched.
                mHandler.removeCallbacks(mRunnable);
                if (!TextUtils.isEmpty(text)) {
                    mHandler.postDelayed(mRunnable, 600);
                } else {
                    showSearchTarget();
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = etSearch.getText().toString();
                    mHandler.removeCallbacks(mRunnable);
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.show("请输入搜索条件");
                    } else {
                        // The search key waits only 200 ms. Returning false leaves the event
                        // unconsumed, so the editor's default handling still runs.
                        mHandler.postDelayed(mRunnable, 200);
                    }
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_cancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 显示搜索结果的视图
     */
    public void showSearchResult(String condition) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mSearchResultFragment == null) {
            // Type 10 is the value SearchTypeActivity labels as searching everything. Later
            // searches refresh this instance instead of adding a second one.
            mSearchResultFragment = SearchResultFragment.newInstance(10, condition);
            transaction.add(R.id.fl_fragment_container, mSearchResultFragment);
        } else {
            mSearchResultFragment.refreshList(10, condition);
        }

        if (mSearchTargetFragment != null) {
            transaction.hide(mSearchTargetFragment);
        }
        transaction.show(mSearchResultFragment);
        // commitAllowingStateLoss lets the delayed Runnable switch fragments even after state has
        // been saved; that switch is then lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示选择搜索目标的视图
     */
    public void showSearchTarget() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mSearchTargetFragment == null) {
            mSearchTargetFragment = new SearchTargetFragment();
            // The listener is attached only when the fragment is created, which happens once.
            mSearchTargetFragment.setOnSearchTargetClickListener(type -> {
                SearchTypeActivity.start(SearchActivity.this, type);//搜索条件对应的分类
            });
            transaction.add(R.id.fl_fragment_container, mSearchTargetFragment);
        }

        if (mSearchResultFragment != null) {
            transaction.hide(mSearchResultFragment);
        }
        transaction.show(mSearchTargetFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showWithMessage(this, message);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending search so the Runnable cannot reach the views or fragment manager
        // after destruction.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    /** Results of the QR scan started from a function row (SearchFunctionDelegate). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        QrCodeHandler.handleActivityResult(requestCode, resultCode, data);
    }
}
