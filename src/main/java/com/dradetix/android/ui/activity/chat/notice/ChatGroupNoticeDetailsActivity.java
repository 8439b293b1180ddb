/*
 * Shows one group notice that arrives as a Serializable extra, without fetching it again. initView
 * fills in the title, author, content and time. If IMHelper reports that the current user owns the
 * group, it also shows an edit button and puts a delete action in the title bar. The edit button
 * opens ReleaseNoticeActivity in update mode. A successful delete shows a toast and finishes the
 * activity, returning to the notice list, whose onResume then reloads it.
 */
package com.dradetix.android.ui.activity.chat.notice;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.entity.im.NoticeItemBean;
import com.dradetix.android.util.DateUtil;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

/**
 * 群公告详情
 */
public class ChatGroupNoticeDetailsActivity extends TitleBarActivity {
    @BindView(R.id.tv_notice_details_user_name)
    TextView mNoticeDetailsUserName;
    @BindView(R.id.tv_notice_details_time)
    TextView mNoticeDetailsTime;
    @BindView(R.id.tv_notice_details_content)
    TextView mNoticeDetailsContent;
    @BindView(R.id.tv_notice_details_title)
    TextView mNoticeDetailsTitle;
    @BindView(R.id.bt_edit_group_notice)
    Button mBtEditGroupNotice;

    private String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    /**
     * Precondition: the activity must be started through start with a non-null notice, because
     * initView uses the result without a null check.
     */
    private NoticeItemBean getNotice() {
        return (NoticeItemBean) getIntent().getSerializableExtra("notice");
    }

    //region 启动方法
    public static void start(Activity context, String groupId, NoticeItemBean noticeItemBean) {
        Intent intent = new Intent(context, ChatGroupNoticeDetailsActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("notice", noticeItemBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_group_notice_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Null or empty text fields are shown as empty text.
        NoticeItemBean notice = getNotice();
        mNoticeDetailsTitle.setText(TextUtils.isEmpty(notice.getTitle()) ? "" : notice.getTitle());
        mNoticeDetailsUserName.setText(TextUtils.isEmpty(notice.getAuthor()) ? "" : notice.getAuthor());
        mNoticeDetailsContent.setText(TextUtils.isEmpty(notice.getContent()) ? "" : notice.getContent());
        // Seconds are scaled to milliseconds as in the list screen: 1600000000 becomes
        // 1600000000000, with the L suffix keeping the product in long arithmetic.
        mNoticeDetailsTime.setText(DateUtil.formatSmartTime(notice.getCreated_at() * 1000L));

        // 如果是群主，则显示编辑按钮
        if (IMHelper.getInstance().isGroupOwner(getGroupId())) {
            // Non-owners keep the button with whatever visibility the layout gives it; only owners
            // get it made visible and wired up.
            mBtEditGroupNotice.setVisibility(View.VISIBLE);
            mBtEditGroupNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReleaseNoticeActivity.startUpdate(ChatGroupNoticeDetailsActivity.this, getGroupId(), getNotice());
                }
            });

            // Owners also get a text-labelled delete action in the title bar, with 0 passed as the
            // image.
            mTitleBar.setRightImageAndClick(0, "删除", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteNotice();
                }
            });
        }
    }

    /**
     * 删除公告
     */
    private void deleteNotice() {
        // Deletes by the notice's own id alone; the group id is not sent. finish runs only in
        // onSuccess, so the screen closes only after the server accepts the deletion.
        ServiceFactory.create(ChatGroupService.class)
                .deleteGroupNotice(getNotice().getNotice_id())
                .subscribe(new ActivityObserver<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object o) {
                        ToastUtils.show("删除成功");
                        finish();
                    }
                });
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
    public String setCenterTitle() {
        return "公告详情";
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
