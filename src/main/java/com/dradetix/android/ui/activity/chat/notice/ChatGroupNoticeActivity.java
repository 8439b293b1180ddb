/*
 * Lists a group's notices, identified by the groupId extra, through the ListActivity base and its
 * refresh-list delegate. The delegate's adapter renders each NoticeItemBean and opens
 * ChatGroupNoticeDetailsActivity on tap. loadData fetches the list from ChatGroupService in one
 * request and passes success or failure back with the same isRefresh flag. The right title-bar
 * action opens ReleaseNoticeActivity, and its text appears only for the group owner. onResume
 * reloads a non-empty list, so edits, new notices and deletions made in those screens show up on
 * return.
 */
package com.dradetix.android.ui.activity.chat.notice;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.entity.im.NoticeItemBean;
import com.dradetix.android.util.DateUtil;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChatGroupNoticeActivity extends ListActivity<NoticeItemBean> {

    /**
     * Read from the launching intent on each call; it is null if the screen was not opened through
     * start.
     */
    private String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    //region 启动方法
    public static void start(Activity activity, String groupId) {
        Intent intent = new Intent(activity, ChatGroupNoticeActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }
    //endregion

    @Override
    protected BaseRefreshListFragment<NoticeItemBean> getListDelegate() {
        return new BaseRefreshListFragment<NoticeItemBean>() {
            @Override
            public RecyclerView.Adapter createAdapter() {
                // Bound to dataList, the delegate's list, so positions in the click listener index
                // the same items the rows display.
                MultiItemTypeAdapter<NoticeItemBean> adapter = new CommonAdapter<NoticeItemBean>(context, R.layout.item_chat_group_notice, dataList) {
                    @Override
                    protected void convert(ViewHolder holder, NoticeItemBean item, int position) {
                        // Null or empty fields are shown as an empty string.
                        holder.setText(R.id.tv_notice_title, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                        holder.setText(R.id.tv_notice_content, TextUtils.isEmpty(item.getContent()) ? "" : item.getContent());
                        holder.setText(R.id.tv_notice_user_name, TextUtils.isEmpty(item.getAuthor()) ? "" : item.getAuthor());
                        // created_at is in seconds and times 1000 gives milliseconds, so
                        // 1600000000 becomes 1600000000000. The L suffix keeps the product in long
                        // arithmetic, so a large second count can't overflow int.
                        holder.setText(R.id.tv_notice_time, DateUtil.formatSmartTime(item.getCreated_at() * 1000L));
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    // Passes the tapped item along with the group id, so the details screen shows
                    // it without a second request.
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // 公告详情
                        ChatGroupNoticeDetailsActivity.start(ChatGroupNoticeActivity.this, getGroupId(), dataList.get(position));
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unhandled.
                        return false;
                    }
                });
                return adapter;
            }

            @Override
            public void loadData(final boolean isRefresh) {
                // No page or offset is sent, so each load, refresh or not, asks for the group's
                // full notice list.
                ServiceFactory.create(ChatGroupService.class)
                        .getGroupNotices(getGroupId())
                        .subscribe(new SuccessObserver<List<NoticeItemBean>>(ChatGroupNoticeActivity.this) {
                            @Override
                            public void onError(Throwable e) {
                                // Keeps SuccessObserver's own error handling, then lets the
                                // delegate show the error for this kind of load.
                                super.onError(e);
                                showLoadError(e, isRefresh);
                            }

                            @Override
                            protected void onSuccess(List<NoticeItemBean> data) {
                                onDataLoaded(data, isRefresh);
                            }
                        });
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Skipped while the list is empty, so no reload happens here in that case. Once items
        // exist, coming back from the details or release screen fetches the list again.
        if (!mListDelegate.getDataList().isEmpty()) {
            mListDelegate.reload();
        }
    }

    @Override
    public String setRightText() {
        // Null for non-owners, so only the group owner sees the publish text.
        return IMHelper.getInstance().isGroupOwner(getGroupId()) ? "发布" : null;
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.rightImage(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.rightLeftImage(this);
    }

    @Override
    public void setRightClick() {
        // Starts a new notice with no notice extra, so ReleaseNoticeActivity opens in publish
        // mode.
        super.setRightClick();
        // 发布公告
        ReleaseNoticeActivity.startRelease(this, getGroupId());
    }

    @Override
    public String setCenterTitle() {
        return "公告列表";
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
