/*
 * Supplies the reply list's adapter and pages replies in from the server for the parent comment
 * held by the activity. Each load passes the parent's ids, a cursor id and the page size. The
 * result goes to DynamicCommentListObserver, which hands it back through onDataLoaded or
 * showLoadError with the same refresh flag.
 */
package com.dradetix.android.ui.activity.social;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.repository.DynamicRepository;
import com.dradetix.android.entity.social.DynamicCommentBean;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

class DynamicCommentListDelegate extends BaseRefreshListFragment<DynamicCommentBean> {

    /**
     * Shared with the adapter, the item click listener and the observer so they can reach the
     * activity's callbacks.
     */
    final DynamicCommentDetailsActivity activity;

    DynamicCommentListDelegate(DynamicCommentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // Read once when the adapter is created, so every row is compared against this id.
        long parentId = activity.getParentCommentData().getId();

        MultiItemTypeAdapter adapter = new DynamicCommentListAdapter(
            this, context, R.layout.item_dynamic_comment_list, dataList, parentId);

        adapter.setOnItemClickListener(new DynamicCommentItemClickListener(this));
        return adapter;
    }

    @Override
    public void loadData(boolean isRefresh) {
        // loading more continues after the last loaded comment; a refresh starts from 0
        long maxId = 0;
        // Loading more with an empty list also starts from 0, like a refresh.
        if (!isRefresh && dataList.size() != 0) {
            // The last item's id is the cursor; a reply added locally at index 0 becomes the
            // cursor only if it is the only item.
            maxId = dataList.get(dataList.size() - 1).getId();
        }
        // The observer carries isRefresh so the result is handled as the same kind of load that
        // asked for it.
        ServiceFactory.create(DynamicRepository.class)
                .loadPinnedComments(activity.getParentCommentData().getCommentable_id(),
                        activity.getParentCommentData().getId(),
                        maxId,
                        getPageSize())
                .subscribe(new DynamicCommentListObserver(this, activity, isRefresh));
    }
}
