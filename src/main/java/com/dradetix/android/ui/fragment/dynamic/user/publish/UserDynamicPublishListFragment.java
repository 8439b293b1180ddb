/*
 * Shows one tab of a user's published posts, filtered by a type string. newInstance stores the
 * type and user id as arguments. getDynamicListObservable sends them, with the last loaded id and
 * the page size, to loadHomeFeeds. The list delegate built here routes its requests back through
 * that method and adds a 5 dp gap below each row.
 */
package com.dradetix.android.ui.fragment.dynamic.user.publish;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.dynamic.DynamicListDelegate;
import com.dradetix.android.ui.fragment.dynamic.DynamicListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.utils.DensityUtils;

import io.reactivex.Observable;

import java.util.List;

public class UserDynamicPublishListFragment extends DynamicListFragment {

    private String getType(){
        // Yields null when the type was stored as null, which the first tab relies on.
        return getArguments().getString("type",null);
    }

    private long getUserId(){
        // Reads the arguments without a null check, so the fragment has to be created through
        // newInstance.
        return getArguments().getLong("userId");
    }

    public static UserDynamicPublishListFragment newInstance(String type, long userId){
        UserDynamicPublishListFragment fragment = new UserDynamicPublishListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        bundle.putLong("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected Observable<List<DynamicListBean>> getDynamicListObservable(
            long lastId, int page, int pageSize) {
        return ApiService.getDynamicApi()
                .loadHomeFeeds(getType(), lastId, pageSize, getUserId());
    }

    @Override
    protected BaseRefreshListFragment<DynamicListBean> getListDelegate() {
        return new DynamicListDelegate(){
            @Override
            protected Observable<List<DynamicListBean>> requestDynamicList(long lastId, int page, int pageSize) {
                // Delegates to the outer fragment, so paging uses the same type and user id as
                // getDynamicListObservable.
                return UserDynamicPublishListFragment.this
                        .getDynamicListObservable(lastId, page, pageSize);
            }

            @Override
            public RecyclerView.ItemDecoration createItemDecoration() {
                // Converted once per decoration and reused for every row. For example, 5 dp at
                // density 2 gives 10 px.
                int offset = DensityUtils.dp2px(UserDynamicPublishListFragment.this.mActivity, 5);
                return new RecyclerView.ItemDecoration(){
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                               @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Only the bottom edge gets the gap; the other edges keep what super set.
                        outRect.bottom = offset;
                    }
                };
            }
        };
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.show(this, msg);
    }
}
