/*
 * Notifications hub that lists one row per notification category. Each row shows an icon, a title,
 * text, a formatted time and an unread badge. Rows come from a single getSystemNotifications call
 * with no paging. onResume reloads the list whenever it already has rows, so the badges update
 * after the user returns from a category screen. A row tap routes on the row's numeric type: some
 * types open a screen through DensityUtils.startActivity, some call a screen's own start method,
 * one shows a "not open yet" toast, and unknown types are ignored.
 */
package com.dradetix.android.ui.activity.notification;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.repository.UserRepository;
import com.dradetix.android.entity.notification.NotificationBean;
import com.dradetix.android.util.DateUtil;
import com.dradetix.android.util.TextUtil;
import com.dradetix.android.ui.activity.user.FollowFansListActivity;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.BadgeView;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class NotificationListActivity extends ListActivity<NotificationBean>
        implements MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Reloads only when rows are already present, so an empty list is not reloaded from here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(!mListDelegate.getDataList().isEmpty()){
            mListDelegate.reload();
        }
    }

    @Override
    protected BaseRefreshListFragment<NotificationBean> getListDelegate() {
        return new BaseRefreshListFragment<NotificationBean>() {
            @Override
            public RecyclerView.Adapter createAdapter() {
                MultiItemTypeAdapter<NotificationBean> adapter = new CommonAdapter<NotificationBean>(context, R.layout.item_home_notification, dataList) {
                    // Fills the icon from the bean's drawable resource id, plus the title, the
                    // text and a smart-formatted time. The badge count is formatted by
                    // TextUtil.formatBadgeCount as a string and then read back with
                    // Integer.parseInt, so the formatted text must be a plain integer.
                    @Override
                    protected void convert(ViewHolder holder, NotificationBean notificationBean, int position) {
                        ((ImageView) holder.getView(R.id.iv_notification)).setImageDrawable(NotificationListActivity.this.getResources().getDrawable(notificationBean.getHeadResId()));
                        holder.setText(R.id.tv_notification_name, notificationBean.getTitle());
                        holder.setText(R.id.tv_notification_content, notificationBean.getNotification());
                        holder.setText(R.id.tv_notification_time, DateUtil.formatSmartTime(notificationBean.getTime()));
                        ((BadgeView) holder.getView(R.id.tv_notification_tip)).setBadgeCount(Integer.parseInt(TextUtil.formatBadgeCount(notificationBean.getUnreadCount())));
                    }
                };
                adapter.setOnItemClickListener(NotificationListActivity.this);
                return adapter;
            }

            // Each load fetches the whole list with no offset. The refresh flag is only passed
            // through to showLoadError or onDataLoaded.
            @Override
            public void loadData(boolean refresh) {

                ServiceFactory.create(UserRepository.class)
                        .getSystemNotifications()
                        .subscribe(new SuccessObserver<List<NotificationBean>>(listDecorator) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                showLoadError(e, refresh);
                            }

                            @Override
                            protected void onSuccess(List<NotificationBean> beans) {

                                onDataLoaded(beans, refresh);
                            }
                        });
            }
        };
    }

    @Override
    public String setCenterTitle() {
        return "通知";
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showProgressWithText(this, message);
    }

    /**
     * The tap position includes header rows, so the header count is subtracted before indexing.
     * With one header, position 3 reads data row 2.
     */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        Class targetClass = null;
        // Types 0, 1 and 8 only pick a class and break out to the shared start call. Types 2 and 9
        // open MessageLikeActivity with "liked" or "forward". Types 5 and 6 open the review list
        // with 1 or 0. Type 10 opens the follow and fans list. Type 3 shows a toast, and any other
        // type returns without doing anything.
        switch (mListDelegate.getDataList().get(position - mListDelegate.getHeaderCount()).getType()) {
            case 0:
                targetClass = SysMessageListActivity.class;
                break;
            case 1:
                targetClass = MessageCommentActivity.class;
                break;
            case 5:
                NotificationReviewListActivity.start(this, 1);
                return;
            case 6:
                NotificationReviewListActivity.start(this, 0);
                return;
            case 2:
                MessageLikeActivity.start(this, "liked");
                return;
            case 3:
                ToastUtils.show("暂未开放");
                return;
            case 8:
                targetClass = MessageRewardActivity.class;
                break;
            case 9:
                MessageLikeActivity.start(this, "forward");
                return;
            case 10:
                FollowFansListActivity.start(NotificationListActivity.this, null, false);
                return;
            default:
                return;
        }

        // Only types 0, 1 and 8 reach this line, and each of them sets targetClass, so it is never
        // null here.
        DensityUtils.startActivity(targetClass);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        return false;
    }
}
