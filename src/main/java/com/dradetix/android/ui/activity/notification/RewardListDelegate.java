/*
 * List delegate for the reward screen. Its adapter draws each reward record, with the avatar and
 * name from the record's user, the formatted amount and the creation time. A
 * RewardItemClickListener handles row taps. Each load requests loadRewardRecords using the number
 * of rows already loaded as the offset. RewardRecordSubscriber then writes the running total into
 * the activity header and passes the records to onDataLoaded. A refresh also marks "reward"
 * notifications as read, independently of the list request.
 */
package com.dradetix.android.ui.activity.notification;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.repository.DynamicRepository;
import com.dradetix.android.repository.UserRepository;
import com.dradetix.android.entity.notification.NotificationRewardedBean;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.util.TextUtil;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

class RewardListDelegate extends BaseRefreshListFragment<NotificationRewardedBean> {

    /**
     * Package-private so RewardItemClickListener and RewardRecordSubscriber can reach the
     * activity's context and its mTvTotal.
     */
    final MessageRewardActivity activity;

    RewardListDelegate(MessageRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // Each row shows the record's user, amount and time, and tapping it is routed to a
        // RewardItemClickListener that holds this delegate.
        MultiItemTypeAdapter<NotificationRewardedBean> adapter = new CommonAdapter<NotificationRewardedBean>(context, R.layout.item_received_rewarded, dataList) {
            @Override
            protected void convert(ViewHolder holder, NotificationRewardedBean bean, int position) {
                // Avatar and name come from the record's user and are cleared when it has none;
                // amount and time are always set.
                if (bean.getUser() != null) {
                    MediaUtils.loadImageDefault((ImageView) holder.getView(R.id.avatar), bean.getUser().getAvatar());
                    holder.setText(R.id.tv_name, bean.getUser().getName());
                } else {
                    ((ImageView) holder.getView(R.id.avatar)).setImageDrawable(null);
                    holder.setText(R.id.tv_name, "");
                }
                // The amount goes through TextUtil.formatDecimal(amount, 10) and is followed by
                // the unit, so a formatted "1.5" shows as "打赏了1.5 源点".
                holder.setText(R.id.tv_num, String.format("打赏了%s %s",
                        TextUtil.formatDecimal(bean.getAmount(), 10),
                        "源点"));
                holder.setText(R.id.tv_time, bean.getCreated_at());
            }
        };
        adapter.setOnItemClickListener(new RewardItemClickListener(this));
        return adapter;
    }

    @Override
    public void loadData(boolean refresh) {
        // Unlike the id cursor used on the comment and like screens, the offset here is the count
        // of loaded rows. With 20 rows loaded, the next request asks from offset 20, and a refresh
        // asks from 0.
        int offset = refresh ? 0 : dataList.size();
        ServiceFactory.create(DynamicRepository.class)
                .loadRewardRecords(offset, getPageSize())
                .subscribe(new RewardRecordSubscriber(this, listDecorator, refresh));
        // Only a refresh marks reward notifications as read, and its result is ignored.
        if (refresh) {
            ServiceFactory.create(UserRepository.class)
                    .markRead("reward")
                    .subscribe(new SuccessObserver<Object>(listDecorator) {
                        @Override
                        protected void onSuccess(Object o) {
                        }
                    });
        }
    }
}
