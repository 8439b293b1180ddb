package com.dradetix.android.ui.activity.task;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.BusinessTaskUnReadListBean;
import com.dradetix.android.ui.adapter.task.DissentDelegate;
import com.dradetix.android.ui.adapter.task.OrderUnreadDelegate;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification list that mixes order entries and dissent entries. The item type is Object because
 * the adapter chooses a delegate per item.
 */
public class UnReadTaskActivity extends ListActivity<Object> {


    @Override
    protected BaseRefreshListFragment<Object> getListDelegate() {
        return new BaseRefreshListFragment<Object>() {
            @Override
            public RecyclerView.Adapter createAdapter() {
                // Each item is drawn by the delegate that accepts its type. Every type added in
                // loadData needs a delegate here.
                MultiItemTypeAdapter<Object> multiItemTypeAdapter = new MultiItemTypeAdapter<>(context, dataList);
                multiItemTypeAdapter.addItemViewDelegate(new OrderUnreadDelegate());
                multiItemTypeAdapter.addItemViewDelegate(new DissentDelegate());
                return multiItemTypeAdapter;
            }

            @Override
            public void loadData(boolean isRefresh) {
                // There is no paging; one request returns the whole list.
                ApiService.getInstance().getUnreadTaskList()
                        .subscribe(new SuccessObserver<BaseResponse<BusinessTaskUnReadListBean>>(UnReadTaskActivity.this) {
                            @Override
                            protected void onSuccess(BaseResponse<BusinessTaskUnReadListBean> baseResponse) {
                                // Order entries come first, then dissent entries. Null or empty
                                // sections are skipped, so when both are empty onDataLoaded
                                // receives an empty list.
                                List<Object> list = new ArrayList<>();
                                if (baseResponse.getData().getOrder_data() != null && baseResponse.getData().getOrder_data().size() > 0) {
                                    list.addAll(baseResponse.getData().getOrder_data());

                                }
                                if (baseResponse.getData().getDissent_data() != null && baseResponse.getData().getDissent_data().size() > 0) {
                                    list.addAll(baseResponse.getData().getDissent_data());

                                }
                                onDataLoaded(list, isRefresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                showLoadError(e,isRefresh);
                            }
                        });
            }
        };

    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again every time the screen returns to the foreground.
        mListDelegate.retry();
    }

    @Override
    public String setCenterTitle() {
        return "通知";
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getDefaultRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getDefaultRightLeftImg(this);
    }


    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showProgressWithText(this, message);
    }
}
