/*
 * Supplies the notice list's adapter and page loading. createAdapter binds NoticeListAdapter and
 * the click listener to the inherited dataList, and loadData subscribes a NoticeListSubscriber
 * that hands each fetched page back to this delegate.
 */
package com.dradetix.android.ui.activity.aaocean;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.entity.news.NewItemBean;
import com.dradetix.android.repository.HttpRepository;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

class NoticeListDelegate extends BaseRefreshListFragment<NewItemBean> {

    final NoticeListActivity activity;

    NoticeListDelegate(NoticeListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The adapter gets the inherited dataList field, which NoticeListAdapter and
        // AdapterItemClickListener later read again through getDataList.
        MultiItemTypeAdapter<NewItemBean> adapter = new NoticeListAdapter(this, activity, R.layout.item_notice, dataList);
        adapter.setOnItemClickListener(new AdapterItemClickListener(this));
        return adapter;
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // isLoadMore becomes the subscriber's refresh flag and comes back unchanged in
        // onDataLoaded or showLoadError; the page index and size come from the base class.
        HttpRepository.getNewsRepository().getNewsList(1, getPageIndex(), getPageSize())
                .subscribe(new NoticeListSubscriber(this, activity, isLoadMore));
    }
}
