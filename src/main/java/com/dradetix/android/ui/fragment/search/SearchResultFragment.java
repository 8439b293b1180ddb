/*
 * Shows search results for one keyword in a refreshable list whose rows use several layouts. The
 * type and keyword are kept in the fragment arguments and read on every load, so refreshList only
 * rewrites them and restarts the list. loadData picks a source by type. Types 1 and 3 page through
 * the search API, and types 2 and 4 build their rows locally with CreateSearchResultHelper. Type
 * 10 fetches one large page and merges it with the local lists under section headers. Remote
 * results reach the list through onDataLoaded and failures through showLoadError, with the
 * isRefresh flag passed along.
 */
package com.dradetix.android.ui.fragment.search;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.search.CreateSearchResultHelper;
import com.dradetix.android.entity.search.SearchHeaderBean;
import com.dradetix.android.entity.search.SearchItemBean;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.ui.activity.social.DynamicDetailsActivity;
import com.dradetix.android.ui.adapter.search.ChatUserAdapter;
import com.dradetix.android.ui.adapter.search.SearchDynamicDelegate;
import com.dradetix.android.ui.adapter.search.SearchDynamicMediaAdapter;
import com.dradetix.android.ui.adapter.search.SearchDynamicShareAdapter;
import com.dradetix.android.ui.adapter.search.SearchFunctionDelegate;
import com.dradetix.android.ui.adapter.search.SearchHeaderDelegate;
import com.dradetix.android.ui.adapter.search.SearchResults;
import com.dradetix.android.ui.adapter.search.SearchTopicDelegate;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends ListFragment<SearchItemBean> {

    /**
     * Stores the type and keyword in a new arguments Bundle. The getters below read them back, and
     * the type defaults to 0.
     */
    public static SearchResultFragment newInstance(int type, String search) {
        SearchResultFragment payFragment = new SearchResultFragment();
        // 参数
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("search", search);
        payFragment.setArguments(bundle);
        return payFragment;
    }

    public String getSearch() {
        return getArguments().getString("search");
    }

    public List<SearchItemBean> getSearchList() {
        // Reads the resultList argument with an unchecked cast. A Bundle built only by newInstance
        // has no such entry, so the result is then null.
        return (List<SearchItemBean>) getArguments().getSerializable("resultList");
    }

    public int getType() {
        return getArguments().getInt("type", 0);
    }

    @Override
    protected BaseRefreshListFragment<SearchItemBean> getListDelegate() {
        return new BaseRefreshListFragment<SearchItemBean>() {
            @Override
            public RecyclerView.Adapter createAdapter() {
                // One adapter holds every row layout. Each kind of row that loadData can produce
                // needs a matching delegate registered here.
                MultiItemTypeAdapter adapter = new MultiItemTypeAdapter(context, dataList);
                adapter.addItemViewDelegate(new SearchFunctionDelegate());
                adapter.addItemViewDelegate(new SearchTopicDelegate());
                adapter.addItemViewDelegate(new ChatUserAdapter());
                adapter.addItemViewDelegate(new SearchHeaderDelegate());
                adapter.addItemViewDelegate(new SearchDynamicDelegate(context));
                adapter.addItemViewDelegate(new SearchDynamicMediaAdapter(context));
                adapter.addItemViewDelegate(new SearchDynamicShareAdapter(context));

                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Adapter positions include the list delegate's header rows, so the header
                        // count is subtracted to index dataList. With one header, a tap at
                        // position 3 reads dataList.get(2).
                        SearchItemBean searchItemBean = dataList.get(position - mListDelegate.getHeaderCount());
                        // Only items of type 1 open a detail page. The page starts from
                        // ActivityStack's top activity, not from this fragment.
                        if (searchItemBean.getType() == 1) {
                            DynamicDetailsActivity.start(ActivityStack.getInstance().getTopActivity(), searchItemBean.getDynamicListBean());
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return adapter;
            }

            @Override
            public boolean isPagingEnabled() {
                // Only the server-paged sources, 1 and 3, page. The other types fill the list in a
                // single load.
                return 1 == SearchResultFragment.this.getType() || 3 == SearchResultFragment.this.getType();
            }

            @Override
            public void loadData(boolean isRefresh) {
                // Stays null for the local types 2 and 4, which call onDataLoaded directly. It
                // also stays null for any type not listed in the switch, and such a type loads
                // nothing.
                Observable observable = null;
                SuccessObserver observer = null;

                List<SearchItemBean> list = new ArrayList<>();

                switch (SearchResultFragment.this.getType()) {
                    case 1: {
                        // Uses the delegate's current page index and size, so each call to
                        // loadData requests one page of feed results.
                        observable = ApiService.getSearchApi().searchFeeds(
                                SearchResultFragment.this.getSearch(), "1", getPageIndex(), getPageSize());

                        observer = new SuccessObserver<List<SearchItemBean>>(SearchResultFragment.this) {
                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                // After the base observer has handled the error, isRefresh is
                                // passed on so the list can report the failure for the right kind
                                // of load.
                                showLoadError(t, isRefresh);
                            }

                            @Override
                            protected void onSuccess(List<SearchItemBean> dataList) {
                                onDataLoaded(dataList, isRefresh);
                            }
                        };
                        break;
                    }
                    case 2: {
                        // Built synchronously from the activity and the keyword, so the list is
                        // filled during this call with no request.
                        list = CreateSearchResultHelper.searchFunctionList(SearchResultFragment.this.getActivity(),
                                SearchResultFragment.this.getSearch()); // 搜索功能
                        onDataLoaded(list, isRefresh);

                        break;
                    }
                    case 3: {
                        observable = ApiService.getSearchApi().searchTalks(
                                SearchResultFragment.this.getSearch(), getPageIndex(), getPageSize());
                        observer = new SuccessObserver<List<SearchItemBean>>(SearchResultFragment.this) {
                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                showLoadError(t, isRefresh);
                            }

                            @Override
                            protected void onSuccess(List<SearchItemBean> dataList) {
                                onDataLoaded(dataList, isRefresh);
                            }
                        };
                        break;
                    }
                    case 4: {
                        list = CreateSearchResultHelper.searchFriendList(SearchResultFragment.this.getSearch());
                        onDataLoaded(list, isRefresh);

                        break;
                    }
                    case 10: {
                        // Always requests page 1 with size 200, whatever the delegate's paging
                        // state, which fits isPagingEnabled returning false for type 10.
                        observable = ApiService.getSearchApi().searchAll(
                                SearchResultFragment.this.getSearch(), "1", 1, 200);
                        observer = new SuccessObserver<SearchResults>(SearchResultFragment.this) {
                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                showLoadError(t, isRefresh);
                            }

                            @Override
                            protected void onSuccess(SearchResults data) {
                                // Sections appear in a fixed order: moments, topics, functions,
                                // address book. An empty section is skipped together with its
                                // header. For example, two moments, no topics, one function and no
                                // contacts give five rows: header, moment, moment, header,
                                // function.
                                List<SearchItemBean> list = new ArrayList<>();
                                List<SearchItemBean> funList;
                                funList = CreateSearchResultHelper.searchFunctionList
                                        (SearchResultFragment.this.getActivity(), SearchResultFragment.this.getSearch()); // 搜索功能
                                List<SearchItemBean> friendList;
                                friendList = CreateSearchResultHelper.searchFriendList
                                        (SearchResultFragment.this.getSearch());
                                // 朋友圈
                                if (data.getFirstList().size() > 0) {
                                    // Each header is a SearchItemBean of type 11 that wraps a
                                    // SearchHeaderBean title.
                                    list.add(new SearchItemBean(11,
                                            new SearchHeaderBean("朋友圈"))); // 头部
                                    list.addAll(data.getFirstList());
                                }
                                // 话题
                                if (data.getSecondList().size() > 0) {
                                    list.add(new SearchItemBean(11,
                                            new SearchHeaderBean("话题"))); // 头部
                                    list.addAll(data.getSecondList());
                                }
                                // 功能
                                if (funList.size() > 0) {
                                    list.add(new SearchItemBean(11,
                                            new SearchHeaderBean("功能"))); // 头部
                                    list.addAll(funList);
                                }
                                // 通讯录
                                if (friendList.size() > 0) {
                                    list.add(new SearchItemBean(11,
                                            new SearchHeaderBean("通讯录"))); // 头部
                                    list.addAll(friendList);
                                }
                                onDataLoaded(list, isRefresh);
                            }
                        };
                        break;
                    }
                }

                // Subscribes only when a remote source was chosen, and each observable is paired
                // with the observer built in the same case.
                if (null != observable) {
                    observable.subscribe(observer);
                }
            }
        };
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Runs after super.initView so the delegate's parent view already exists when its
        // background is set to a fixed color.
        mListDelegate.getParentView().setBackgroundColor(Color.parseColor("#F7F8FA"));
    }

    /**
     * Rewrites the type and keyword in the existing arguments before refreshing, so loadData and
     * isPagingEnabled read the new values.
     */
    public void refreshList(int type, String search) {
        getArguments().putInt("type", type);
        getArguments().putString("search", search);
        // startRefresh comes after both puts because loadData reads the arguments when it runs.
        startRefresh();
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
