/*
 * Runs a search limited to one type, taken from the "type" extra set by start, and swaps one
 * container between that type's history list and a result list. Edits and the keyboard search key
 * share one debounced Runnable on a Handler. When it fires, it shows results and appends the query
 * to the type's stored history unless the query is already there. The box's hint and icon are set
 * from the type before any fragment is added. search() lets other code fill the box and show
 * results at once.
 */
package com.dradetix.android.ui.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.dradetix.android.ui.adapter.search.SearchHistoryKey;
import com.dradetix.android.ui.fragment.search.SearchHistoryFragment;
import com.dradetix.android.ui.fragment.search.SearchResultFragment;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.SpHelper;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.android.util.QrCodeHandler;
import com.tbzj.uping.ocean.R;

import java.util.List;

public class SearchTypeActivity extends BaseActivity {
    /**
     * 延迟搜索的时间
     */
    public final static long DELAY_SEARCH = 600l;

    @BindView(R.id.et_search)
    EditText etSearch;

    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            String text = etSearch.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                showSearchResult(text);
                saveSearchCondition(text);
            }
        }
    };

    private void saveSearchCondition(String text){
        // History is stored per type under the key from SearchHistoryKey.historyKey, so each type
        // keeps its own list, with new entries added at the end.
        List<SearchHistoryKey> searchHistoryKeys = SpHelper.getInstance().getList(SearchHistoryKey.historyKey(getType()), SearchHistoryKey.class);

        boolean exist = false;
        for(SearchHistoryKey history : searchHistoryKeys){
            // A linear scan with equals decides whether the query is a duplicate; the first match
            // stops the loop.
            if(history.getKey().equals(text)){
                exist = true;
                break;
            }
        }

        // Storage is written only when an entry was appended, so repeating a query leaves the
        // saved list unchanged.
        if(!exist){
            searchHistoryKeys.add(new SearchHistoryKey(text));
            SpHelper.getInstance().putList(SearchHistoryKey.historyKey(getType()),searchHistoryKeys);
        }
    }

    /**
     * 启动当前界面
     *
     * @param activity
     * @param type     搜索的类型
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, SearchTypeActivity.class);
        // The extra key must match the one getType reads.
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    private SearchHistoryFragment mSearchHistoryFragment;//搜索历史的fragment
    private SearchResultFragment mSearchResultFragment;//搜索结果的fragment

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_type;
    }

    /**
     * 获取搜索的类型
     */
    public int getType() {
        // Read afresh on every call; without the extra this yields 0.
        return getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        switchSearchLimits();
        showSearchHistory();

        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending search and, if text remains, restarts the
                // DELAY_SEARCH wait. An emptied box shows history at once, and that call refreshes
                // the list so queries saved since then appear.
                mHandler.removeCallbacks(mRunnable);
                String text = etSearch.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    mHandler.postDelayed(mRunnable, DELAY_SEARCH);
                } else {
                    showSearchHistory();
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mHandler.removeCallbacks(mRunnable);
                    String text = etSearch.getText().toString();
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.show("请输入搜索条件");
                    } else {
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
     * 搜索指定的词条，并显示结果
     *
     * @param condition
     */
    public void search(String condition) {
        mHandler.removeCallbacks(mRunnable);
        // setText fires the text watcher, which posts the Runnable again. The result is therefore
        // shown now and again after DELAY_SEARCH, and the query is saved to history only at that
        // later point.
        etSearch.setText(condition);
        if (!TextUtils.isEmpty(condition)) {
            etSearch.setSelection(condition.length());//把光标置于文字的后面
            showSearchResult(condition);
        }
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showWithMessage(this, message);
    }

    /**
     * 显示搜索历史的视图
     */
    public void showSearchHistory() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mSearchHistoryFragment == null) {
            mSearchHistoryFragment = SearchHistoryFragment.newInstance(getType());
            transaction.add(R.id.fl_fragment_container, mSearchHistoryFragment);
        } else {
            // Returning to history reloads the existing fragment for the current type instead of
            // adding another.
            mSearchHistoryFragment.refreshList(getType());
        }

        if (mSearchResultFragment != null) {
            transaction.hide(mSearchResultFragment);
        }
        transaction.show(mSearchHistoryFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示搜索结果的视图
     */
    public void showSearchResult(String condition) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mSearchResultFragment == null) {
            mSearchResultFragment = SearchResultFragment.newInstance(getType(), condition);
            transaction.add(R.id.fl_fragment_container, mSearchResultFragment);
        } else {
            // Both calls pass the current type, so results stay limited to it.
            mSearchResultFragment.refreshList(getType(), condition);
        }

        if (mSearchHistoryFragment != null) {
            transaction.hide(mSearchHistoryFragment);
        }
        transaction.show(mSearchResultFragment);
        // commitAllowingStateLoss lets the delayed Runnable switch fragments after state has been
        // saved; that switch is lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }


    /**
     * 切换搜索的条件和显示内容
     */
    public void switchSearchLimits() {
        Drawable drawable = null;
        String hint = null;

        // Every listed case sets both a drawable and a hint.
        switch (getType()) {
            case 5://聊天记录
                drawable = getResources().getDrawable(R.mipmap.ic_search_liaotianjilu);
                hint = "搜索聊天记录";
                break;
            case 1://朋友圈
                drawable = getResources().getDrawable(R.mipmap.ic_search_pengyouquan);
                hint = "搜索朋友圈";
                break;
            case 4://通讯录
                drawable = getResources().getDrawable(R.mipmap.ic_search_tongxunlu);
                hint = "搜索通讯录";
                break;
            case 2://功能
                drawable = getResources().getDrawable(R.mipmap.ic_search_gongneng);
                hint = "搜索功能";
                break;
            case 3://话题
                drawable = getResources().getDrawable(R.mipmap.ic_search_huati);
                hint = "搜索话题";
                break;
            case 10://全部
                drawable = getResources().getDrawable(R.mipmap.ic_search_gray);
                hint = "搜索全部";
                break;
        }
        // Types with no case, such as the default 0, leave drawable null, so the box keeps the
        // hint and icon from its layout.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            etSearch.setCompoundDrawables(drawable, null, null, null);
            etSearch.setHint(hint + "");
        }
    }

    /** Results of the QR scan started from a function row (SearchFunctionDelegate). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        QrCodeHandler.handleActivityResult(requestCode, resultCode, data);
    }
}
