/*
 * Shows the saved search keywords for one search type as clickable tags and lets the user clear
 * them. The type is kept in the fragment arguments. loadHistory uses SpHelper to read the keyword
 * list stored under SearchHistoryKey.historyKey(type), builds a new TagFlowLayout adapter from it,
 * and passes a tag click to the hosting SearchTypeActivity's search. Clearing writes an empty list
 * under the same key and then reloads. refreshList changes the type in place and reloads.
 */
package com.dradetix.android.ui.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.ui.activity.search.SearchTypeActivity;
import com.dradetix.android.ui.adapter.search.SearchHistoryKey;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.SpHelper;
import com.tbzj.uping.ocean.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryFragment extends BaseFragment {

    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    @BindView(R.id.tag_layout)
    TagFlowLayout mTagLayout;

    /**
     * The tag adapter and the click listener both use this list, and it is replaced on every load,
     * so the positions they see stay aligned.
     */
    private List<SearchHistoryKey> mSearchHistoryBeans;

    @OnClick({R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // The key is overwritten with an empty list rather than removed, so the reload
                // below reads a list with nothing to show.
                SpHelper.getInstance().putList(SearchHistoryKey.historyKey(getType()), new ArrayList<>());
                // 刷新
                loadHistory();
                break;
        }
    }

    public static SearchHistoryFragment newInstance(int type) {
        SearchHistoryFragment payFragment = new SearchHistoryFragment();
        // 参数
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        payFragment.setArguments(bundle);
        return payFragment;
    }

    private int getType() {
        // Falls back to 0 when no type was given.
        return getArguments().getInt("type", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_history;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        loadHistory();
    }

    private void loadHistory() {
        mSearchHistoryBeans = SpHelper.getInstance().getList(SearchHistoryKey.historyKey(getType()),
                SearchHistoryKey.class);
        // Each load creates a new adapter, so the layout rebuilds from the list just read. Each
        // tag inflates item_talk_list as a TextView that shows the key.
        mTagLayout.setAdapter(new TagAdapter<SearchHistoryKey>(mSearchHistoryBeans) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHistoryKey searchHistoryBean) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_talk_list, null);
                tv.setText(searchHistoryBean.getKey());
                return tv;
            }
        });
        mTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String keyword = mSearchHistoryBeans.get(position).getKey();
                ((SearchTypeActivity)getActivity()).search(keyword);
                return false;
            }
        });
    }

    public void refreshList(int type) {
        // Changes the existing arguments Bundle, so getType returns the new type for this load and
        // every later one.
        getArguments().putInt("type", type);
        loadHistory();
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showWithMessage(this, message);
    }
}
