/*
 * The list delegate loads reviews through UserRepository.getReviews, starting at offset 0 on
 * refresh or at the current size when loading more, and hands the result to onDataLoaded. Errors
 * show a load error for that request. A refresh also sends loadMessageCounts for the same type and
 * ignores its result. The type extra picks both the list and the title.
 */
package com.dradetix.android.ui.activity.notification;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.notification.GroupOrFriendReviewBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.repository.UserRepository;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Friend requests (type 0) or group join requests (type 1) sent to the current user. A refresh
 * also clears that list's unread state on the server.
 */
public class NotificationReviewListActivity extends ListActivity<GroupOrFriendReviewBean> {

    /**
     * Values of the "type" extra. A missing extra counts as TYPE_FRIEND.
     */
    public static final int TYPE_FRIEND = 0;
    public static final int TYPE_GROUP = 1;

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, NotificationReviewListActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    private boolean isFriend() {
        // Any type other than TYPE_FRIEND selects the group list, not only TYPE_GROUP.
        return getIntent().getIntExtra("type", TYPE_FRIEND) == TYPE_FRIEND;
    }

    @Override
    protected BaseRefreshListFragment<GroupOrFriendReviewBean> getListDelegate() {
        return new BaseRefreshListFragment<GroupOrFriendReviewBean>() {
            @Override
            public RecyclerView.Adapter createAdapter() {
                // Each row uses the platform two-line layout, with the title in text1 and the time
                // in text2.
                return new CommonAdapter<GroupOrFriendReviewBean>(NotificationReviewListActivity.this,
                        android.R.layout.simple_list_item_2, dataList) {
                    @Override
                    protected void convert(ViewHolder holder, GroupOrFriendReviewBean item, int position) {
                        UserInfoBean user = item.getUser();
                        // A review without a user gets an empty name in its title.
                        String name = user != null ? user.getName() : "";
                        ChatGroupBean group = item.getGroup();
                        TextView title = holder.getView(android.R.id.text1);
                        // The wording depends on each row's data, not on the screen's type: a row
                        // with a group reads as a join request, and one without reads as a friend
                        // request.
                        title.setText(group != null ? name + " 申请加入群 " + group.getName() : name + " 请求添加你为好友");
                        TextView time = holder.getView(android.R.id.text2);
                        // time is shown when it is set; created_at is the fallback when time is
                        // null.
                        time.setText(item.getTime() != null ? item.getTime() : item.getCreated_at());
                    }
                };
            }

            /** Only the friend list is paged; the group list comes whole. */
            @Override
            public boolean isLoadMoreEnabled() {
                return isFriend();
            }

            @Override
            public void loadData(boolean refresh) {
                // For example, with 20 rows shown, loading more asks from offset 20, and a refresh
                // starts again at 0.
                int offset = refresh ? 0 : dataList.size();
                UserRepository repository = ServiceFactory.create(UserRepository.class);
                repository.getReviews(offset, getPageSize(), isFriend())
                        .subscribe(new SuccessObserver<List<GroupOrFriendReviewBean>>(listDecorator) {
                            @Override
                            public void onError(Throwable e) {
                                // super.onError runs first, so the base error handling still
                                // happens before the list shows its error for this refresh or
                                // load-more.
                                super.onError(e);
                                showLoadError(e, refresh);
                            }

                            @Override
                            protected void onSuccess(List<GroupOrFriendReviewBean> reviews) {
                                onDataLoaded(reviews, refresh);
                            }
                        });
                // This request is subscribed alongside the list request rather than after it, so
                // its outcome does not hold up or stop the list load.
                if (refresh) {
                    repository.loadMessageCounts(isFriend())
                            .subscribe(new SuccessObserver<Object>(listDecorator) {
                                @Override
                                protected void onSuccess(Object o) {
                                }
                            });
                }
            }
        };
    }

    @Override
    public String setCenterTitle() {
        return isFriend() ? "好友申请" : "入群申请";
    }
}
