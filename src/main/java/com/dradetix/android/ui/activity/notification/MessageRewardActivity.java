/*
 * Screen for rewards the user has received, using the activity_received_reward layout. That layout
 * has a total line above the list, which ButterKnife binds into mTvTotal. The list itself is
 * handled by RewardListDelegate, which is given this activity so its response handler can write
 * the total into the header.
 */
package com.dradetix.android.ui.activity.notification;

import android.widget.TextView;

import butterknife.BindView;

import com.dradetix.android.entity.notification.NotificationRewardedBean;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.tbzj.uping.ocean.R;

/**
 * @description: 收到的打赏
 */
public class MessageRewardActivity extends ListActivity<NotificationRewardedBean> {

    /**
     * Package-private so RewardRecordSubscriber can set the cumulative total directly on it.
     */
    @BindView(R.id.tv_total)
    TextView mTvTotal;

    @Override
    protected BaseRefreshListFragment<NotificationRewardedBean> getListDelegate() {
        // Passes this activity so the delegate, its click listener and its subscriber can reach
        // mTvTotal and use it as a launch context.
        return new RewardListDelegate(this);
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
    public String setCenterTitle() {
        return "收到的打赏";
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showProgressWithText(this, message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_received_reward;
    }
}
