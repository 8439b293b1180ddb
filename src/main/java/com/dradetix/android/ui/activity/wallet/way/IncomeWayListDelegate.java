/*
 * Supplies the list screen's data and views. It requests the income way list with the activity's
 * bank flag and binds rows through IncomeWayAdapter and IncomeWayItemClickListener. In bank-only
 * mode it swaps in a bind-card empty layout, then sets that layout's image and button once the
 * view exists. Pull-to-refresh is off, so reloads come from the activity calling retry.
 */
package com.dradetix.android.ui.activity.wallet.way;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.base.delegate.PagedListDelegate;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.wallet.way.IncomeWayListBean;
import com.dradetix.baseproject.widget.LoadPageView;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;

import java.util.List;

class IncomeWayListDelegate extends PagedListDelegate<IncomeWayListBean> {

    final IncomeWayListActivity activity;

    IncomeWayListDelegate(IncomeWayListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        if (activity.isOnlyBank()) {
            getLoadPageView().setEmptyViewImg(R.mipmap.ic_no_card);
            getLoadPageView().setEmptyButtonClickListener(new BankEmptyButtonListener(this));
        }
    }

    @Override
    protected Observable<List<IncomeWayListBean>> getListObservable(boolean isRefresh) {
        // isRefresh is ignored; every load makes the same request, with no page argument.
        return ApiService.getInstance().getIncomeWayList(activity.isOnlyBank());
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        MultiItemTypeAdapter adapter = new IncomeWayAdapter(this, context, R.layout.item_income_way, dataList);
        adapter.setOnItemClickListener(new IncomeWayItemClickListener(this));
        return adapter;
    }

    @Override
    protected LoadPageView.Build createLoadPageBuilder(ViewGroup parent) {
        final boolean isOnlyBank = activity.isOnlyBank();
        LoadPageView.Build builder = super.createLoadPageBuilder(parent);
        // Only the empty view changes; the rest of the base builder is kept as is.
        return isOnlyBank ? builder.emptyView(R.layout.layout_page_empty_bind_card) : builder;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }
}
