/*
 * Drives a paged, pull-to-refresh list. init wires a RecyclerView wrapped for headers and footers,
 * an optional load page for empty and error states, and a SmartRefreshLayout. Its refresh calls
 * reload, and its load-more advances pageIndex before calling loadData(false). Results come back
 * through onDataLoaded or showLoadError, which update dataList, the load page and the layout's
 * finished and no-more-data state. init must run before these, since they use the views it finds.
 */
package com.dradetix.baseproject.delegate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.contract.ListStateHost;
import com.dradetix.baseproject.contract.ListUtils;
import com.dradetix.baseproject.view.ProgressView;
import com.dradetix.baseproject.widget.LoadPageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRefreshListFragment<T> implements ListStateHost<T> {
    /**
     * Page numbers start at 1; reload resets to 1, load-more adds 1 and a failed load-more takes
     * it back.
     */
    protected int pageIndex = 1;
    protected Context context;
    protected BaseView listDecorator;
    protected ProgressView dataSource;
    /**
     * Filled in place by initData and onDataLoaded; getDataList returns this same list object.
     */
    protected List<T> dataList = new ArrayList<>();
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected HeaderAndFooterWrapper headerFooterWrapper;
    private LoadPageView loadPageView;

    protected void initLoadPage(View view) {
        ViewGroup glContainer = view.findViewById(R.id.fl_list_container);
        // Layouts without this container get no load page, so loadPageView stays null.
        if (glContainer == null) {
            return;
        }
        loadPageView = createLoadPageBuilder(glContainer).build();
        // The buttons on the empty page and the error page both lead to retry.
        View.OnClickListener listener = v -> {
            retry();
        };
        loadPageView.setEmptyButtonClickListener(listener);
        loadPageView.setErrorButtonClickListener(listener);
        loadPageView.setEmptyViewImg(R.mipmap.icon_empty_ex);
    }

    /**
     * 刷新整个列表的数据
     */
    protected void notifyDataChanged() {
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * 刷新列表对应position区域的数据
     */
    protected void notifyItemChanged2(int position) {
        recyclerView.getAdapter().notifyItemChanged(position);
    }

    public void initData(List<T> data) {
        // Only seeds an empty list: once it has rows the call is ignored, and null or empty data
        // neither adds rows nor notifies.
        if (dataList.size() == 0) {
            if (data != null && data.size() > 0) {
                dataList.addAll(data);
                notifyDataChanged();
            }
        }
    }

    public void showLoadError(Throwable throwable, boolean isRefresh) {
        if (isRefresh) {
            // The full-page error only appears when nothing else would show, because header or
            // footer views keep the list visible.
            if (getHeaderCount() == 0 && getFooterCount() == 0) {
                loadPageView.setLoadState(LoadPageView.LoadState.ERROR);
            }
        }
        if (isRefresh) {
            refreshLayout.finishRefresh(false);
        } else {
            // Undoes the increment made in onLoadMore, so the next load-more asks for the same
            // page, e.g. 2 goes to 3, fails, and returns to 2.
            pageIndex--;
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * 列表数据加载成功
     */
    public void onDataLoaded(List<T> data, boolean isRefresh) {
        if (isRefresh) {
            // A refresh replaces all rows; a load-more appends.
            dataList.clear();
        }
        if (data != null && data.size() > 0) {
            dataList.addAll(data);
        }
        updateLoadState();
        if (isRefresh) {
            refreshLayout.finishRefresh();
            // A short page means the end: with page size 15, getting 10 rows sets no-more-data,
            // and null counts as no rows.
            refreshLayout.setNoMoreData(data == null || data.size() < getPageSize());
        } else {
            // Arguments are no delay, success, and the same short-page rule for no-more-data.
            refreshLayout.finishLoadMore(0, true, (data == null || data.size() < getPageSize()));
        }
    }

    public void updateLoadState() {
        notifyDataChanged();

        // Header or footer views count as content, so the empty page shows only when there are no
        // rows and no header or footer.
        if (dataList.isEmpty() && getHeaderCount() == 0 && getFooterCount() == 0) {
            loadPageView.setLoadState(LoadPageView.LoadState.EMPTY);
        } else {
            loadPageView.setLoadState(LoadPageView.LoadState.SUCCESS);
        }
    }

    public void refreshItem(int position) {
        notifyItemChanged2(position);
    }

    /**
     * 设置列表渲染逻辑器
     */
    public void setHelpers(BaseView target, ProgressView dataSource) {
        this.listDecorator = target;
        this.dataSource = dataSource;
    }

    /**
     * Clears any error or empty page first. When refresh is disabled, refreshLayout is not called
     * at all. When autoRefresh returns false, the data is loaded directly; so it is before the layout is attached
     * (an activity's onResume), where SmartRefreshLayout drops the refresh it delays until then.
     */
    public void retry() {
        if (null != loadPageView) {
            loadPageView.setLoadState(LoadPageView.LoadState.SUCCESS);
        }

        // When autoRefresh does start, the listener's onRefresh calls reload, so the data is
        // loaded on either path.
        if (!isRefreshEnabled() || !refreshLayout.isAttachedToWindow() || !refreshLayout.autoRefresh()) {
            reload();
        }
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return ListUtils.isLoadMoreEnabled(this);
    }

    @Override
    public boolean isRefreshEnabled() {
        return ListUtils.isRefreshEnabled(this);
    }

    // region Header
    public void addHeaderView(View view) {
        headerFooterWrapper.addHeaderView(view);
    }
    // endregion

    public int getFooterCount() {
        return headerFooterWrapper.getFootersCount();
    }

    public int getHeaderCount() {
        return headerFooterWrapper.getHeadersCount();
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        // Uses the context stored at the start of init, which is set before initList calls this.
        return new LinearLayoutManager(context);
    }

    public List<T> getDataList() {
        return dataList;
    }

    public LoadPageView getLoadPageView() {
        return loadPageView;
    }

    protected LoadPageView.Build createLoadPageBuilder(ViewGroup container) {
        return new LoadPageView.Build(container).emptyView(R.layout.layout_page_empty_nested);
    }

    public void reload() {
        if (null != loadPageView) {
            // Hides any error or empty page before the reload starts.
            loadPageView.setLoadState(LoadPageView.LoadState.SUCCESS);
        }
        pageIndex = 1;
        loadData(true);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        // Also the threshold for no-more-data: a page with fewer rows ends paging.
        return 15;
    }

    public View getParentView() {
        return (View) refreshLayout.getParent();
    }

    protected void initList(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        if (null != itemDecoration) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setLayoutManager(createLayoutManager());
        // Headers and footers are added to this wrapper around the subclass adapter, and
        // notifyDataChanged reaches the wrapper through recyclerView.getAdapter().
        headerFooterWrapper = new HeaderAndFooterWrapper(createAdapter());
        recyclerView.setAdapter(headerFooterWrapper);
    }

    public void init(Context context,View view) {
        this.context = context;
        // initList and initLoadPage run before refreshLayout is looked up; the enable flags come
        // from ListUtils through isRefreshEnabled and isLoadMoreEnabled.
        initList(view);
        initLoadPage(view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so loadData(false) fetches the next page;
                // showLoadError reverts it on failure.
                pageIndex++;
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reload();
            }
        });
        refreshLayout.setEnableRefresh(isRefreshEnabled());
        refreshLayout.setEnableLoadMore(isLoadMoreEnabled());
        // Keeps the footer shown right after the content once no-more-data is set.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
    }

    public boolean isDataEmpty() {
        return dataList.size() == 0;
    }
}
