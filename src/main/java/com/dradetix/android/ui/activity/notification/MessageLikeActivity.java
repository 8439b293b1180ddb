/*
 * Shows either the likes or the forwards the user has received, chosen by the "type" extra that
 * start puts on the intent. When the type is "liked" the list loads from loadDigedList. Any other
 * type loads from loadForwardedList, whose result is copied into a fresh list. The same type
 * string sets the title and is passed to markRead on every refresh. Paging uses the id of the last
 * loaded row as a cursor, and row clicks do nothing.
 */
package com.dradetix.android.ui.activity.notification;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.repository.DynamicRepository;
import com.dradetix.android.repository.UserRepository;
import com.dradetix.android.entity.notification.DigedBean;
import com.dradetix.android.util.LinkTextHelper;
import com.dradetix.android.ui.adapter.notification.MessageLikeAdapter;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * @description: 通知-点赞
 */
public class MessageLikeActivity extends ListActivity<DigedBean>
        implements LinkTextHelper.SpanTextListener, MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Reads the extra fresh on every call and returns null when the activity was started without
     * it.
     */
    private String getType() {
        return getIntent().getStringExtra("type");
    }

    /**
     * Only the exact string "liked" counts as the like type, so "forward" and a missing extra both
     * take the forward path. Calling equals on the literal keeps a null type from throwing.
     */
    private boolean isLikeType() {
        return "liked".equals(getType());
    }

    /**
     * Launches the screen with the type that picks the request, the title and the markRead key,
     * for example "liked" or "forward".
     */
    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, MessageLikeActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * The delegate holds dataList and turns each load call into one of the two repository
     * requests.
     */
    @Override
    protected BaseRefreshListFragment<DigedBean> getListDelegate() {
        return new BaseRefreshListFragment<DigedBean>() {
            @Override
            public RecyclerView.Adapter createAdapter() {
                // The adapter is subclassed only to fix getStartPosition at 10 for this screen.
                MessageLikeAdapter adapter = new MessageLikeAdapter(context, R.layout.item_message_like_list, dataList) {
                    @Override
                    public int getStartPosition() {
                        return 10;
                    }
                };
                adapter.setOnSpanTextClickListener(MessageLikeActivity.this);
                adapter.setOnItemClickListener(MessageLikeActivity.this);
                return adapter;
            }

            @Override
            public void loadData(boolean refresh) {
                // Same cursor rule as the comment list. Refresh or empty starts at 0; otherwise
                // the offset is the last row's id, so a last id of 88 requests the page after 88.
                long offset = refresh || dataList.size() == 0 ? 0 : dataList.get(dataList.size() - 1).getId();

                boolean likeType = isLikeType();
                DynamicRepository dynamicRepository = ServiceFactory.create(DynamicRepository.class);
                Observable<List<DigedBean>> request;
                // The like check is read once per load, and both branches produce an Observable of
                // List<DigedBean>, so one subscriber handles either.
                if (likeType) {
                    request = dynamicRepository.loadDigedList(offset, getPageSize());
                } else {
                    request = dynamicRepository.loadForwardedList(offset, getPageSize())
                            // copy into a new list; a null or empty result becomes an empty list
                            .map(datas -> {
                                List<DigedBean> result = new ArrayList<>();
                                if (datas != null && datas.size() > 0) {
                                    result.addAll(datas);
                                }
                                return result;
                            });
                }

                // Errors go to showLoadError and results to onDataLoaded, each with the same
                // refresh flag. The observer is tied to listDecorator, not to the activity.
                request.subscribe(new SuccessObserver<List<DigedBean>>(listDecorator) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showLoadError(e, refresh);
                    }

                    @Override
                    protected void onSuccess(List<DigedBean> digedBeans) {
                        onDataLoaded(digedBeans, refresh);
                    }
                });

                // Marks as read with the raw type string, so a liked screen sends "liked" and a
                // forward screen sends "forward".
                if (refresh) {
                    ServiceFactory.create(UserRepository.class)
                            .markRead(getType())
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
    public void setSpanText(int userId, int commentId, long commentUserId, TextView tv_comment, boolean commentIsDelete) {

    }

    @Override
    public String setCenterTitle() {
        // The title follows the same rule as the request: "收到的赞" only for "liked" and "收到的转发"
        // otherwise.
        return isLikeType() ? "收到的赞" : "收到的转发";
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

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        return false;
    }
}
