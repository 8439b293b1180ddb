/*
 * Lets the user pick one of the communities they have joined and returns it to the screen that
 * started this one. The list loads page by page through a PagedListDelegate that calls
 * getJoinedCircles. Tapping an item puts that CircleInfo under "data", sets RESULT_OK and closes
 * the screen. Leaving without a pick returns the default cancelled result.
 */
package com.dradetix.android.ui.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.base.delegate.PagedListDelegate;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.android.ui.adapter.circle.CircleListAdapter;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;

public class JoinedCircleListActivity extends ListActivity<CircleInfo> {

    /**
     * The caller gets the chosen circle in onActivityResult under this requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, JoinedCircleListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public String setCenterTitle() {
        return "选择社区";
    }

    @Override
    protected BaseRefreshListFragment<CircleInfo> getListDelegate() {
        return new PagedListDelegate<CircleInfo>() {
            @Override
            protected Observable<List<CircleInfo>> getListObservable(boolean isRefresh) {
                // Turns a page number that starts at 1 into an offset: with a page size of 20,
                // page 1 gives offset 0 and page 3 gives 40.
                return ApiService.getInstance()
                        .getJoinedCircles((getPageIndex() - 1) * getPageSize(), getPageSize());
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                MultiItemTypeAdapter<CircleInfo> adapter = new CircleListAdapter(context, dataList);
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        Intent intent = new Intent();
                        // The caller reads this extra as "data"; the cast throws if CircleInfo is
                        // not Serializable.
                        intent.putExtra("data", (Serializable) dataList.get(position));
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unhandled, so they do nothing.
                        return false;
                    }
                });
                return adapter;
            }
        };
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImageRes(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImageRes(this);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.show(this,message);
    }
}
