/*
 * Shows system notifications as a paged, refreshable list and sets up the title bar and progress
 * indicator for that screen. The list delegate's adapter turns each notification into a row
 * showing its content and creation time. loadData asks the repository for one page, starting after
 * the items already in dataList. It passes the page to onDataLoaded, or a failure to
 * showLoadError, with the same refresh flag.
 */
package com.dradetix.android.ui.activity.notification;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.repository.DynamicRepository;
import com.dradetix.android.entity.notification.TSPNotificationBean;
import com.dradetix.android.util.DateUtil;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SysMessageListActivity extends ListActivity<TSPNotificationBean> {

    @Override
    protected BaseRefreshListFragment<TSPNotificationBean> getListDelegate() {
        // The adapter is built over this delegate's dataList, so the rows shown and the paging
        // offset in loadData come from the same list.
        return new BaseRefreshListFragment<TSPNotificationBean>() {

            @Override
            public RecyclerView.Adapter createAdapter() {
                return new CommonAdapter<TSPNotificationBean>(context, R.layout.item_sys_message_list, dataList) {
                    @Override
                    protected void convert(ViewHolder holder, TSPNotificationBean n, int position) {
                        holder.setText(R.id.tv_notification_content, n.getData().getContent());
                        // The raw created_at value goes through DateUtil.formatSmartTime before
                        // display.
                        holder.setText(R.id.tv_time, DateUtil.formatSmartTime(n.getCreated_at()));
                    }
                };
            }

            @Override
            public void loadData(boolean refresh) {
                // A refresh starts at the first item; loading more continues after the items already shown.
                int index = refresh ? 0 : dataList.size();

                // With 20 notifications already listed, loading more requests the page at index 20
                // with getPageSize() items, while a refresh requests index 0.
                ServiceFactory.create(DynamicRepository.class)
                        .loadNotifications(index, getPageSize())
                        .subscribe(new SuccessObserver<List<TSPNotificationBean>>(listDecorator) {
                            @Override
                            public void onError(Throwable e) {
                                // The base handling on listDecorator runs first, then the
                                // screen-specific error display.
                                super.onError(e);
                                // refresh tells showLoadError whether the first page or a later
                                // page failed.
                                showLoadError(e, refresh);
                            }

                            @Override
                            protected void onSuccess(List<TSPNotificationBean> data) {
                                onDataLoaded(data, refresh);
                            }
                        });
                // The categories request is made only on a refresh, never when loading more.
                if (refresh) {
                    ServiceFactory.create(DynamicRepository.class)
                            .loadCategories()
                            .subscribe(new SuccessObserver<Object>(listDecorator) {
                                @Override
                                protected void onSuccess(Object result) {
                                }
                            });
                }
            }
        };
    }

    @Override
    public String setCenterTitle() {
        return "系统消息";
    }

    @Override
    public int setRightImg() {
        // Both title-bar icons come from TitleBarUtils, given this activity.
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showWithMessage(this, msg);
    }
}
