/*
 * Publishes a new group notice or edits an existing one, depending on whether the notice extra is
 * present. startRelease leaves that extra out and startUpdate supplies it; initView then prefills
 * the form and setCenterTitle picks the edit title. The title-bar action checks the trimmed title
 * and content lengths and, if they pass, sends one releaseGroupNotice request. That request's
 * notice id is null for a new notice. On success the screen shows a toast and finishes.
 */
package com.dradetix.android.ui.activity.chat.notice;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.entity.im.NoticeItemBean;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

/**
 * 发布群公告
 */
public class ReleaseNoticeActivity extends TitleBarActivity {
    @BindView(R.id.et_release_notice_content)
    EditText mReleaseNoticeContent;
    @BindView(R.id.et_release_notice_title)
    EditText mReleaseNoticeTitle;

    private String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    /**
     * Null in publish mode; initView, requestReleaseNotice and setCenterTitle each branch on that.
     */
    private NoticeItemBean getNotice() {
        return (NoticeItemBean) getIntent().getSerializableExtra("notice");
    }

    public static void startRelease(Activity context, String groupId) {
        Intent intent = new Intent(context, ReleaseNoticeActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    public static void startUpdate(Activity context, String groupId, NoticeItemBean noticeItemBean) {
        Intent intent = new Intent(context, ReleaseNoticeActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("notice", noticeItemBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_notice;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        NoticeItemBean notice = getNotice();
        // Only update mode prefills the form; in publish mode the fields keep whatever the layout
        // gives them.
        if (notice != null) {
            mReleaseNoticeTitle.setText(notice.getTitle());
            mReleaseNoticeContent.setText(notice.getContent());
        }
    }

    @Override
    public String setRightText() {
        return "发布";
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
        super.setRightClick();
        // 发布、更新公告
        String title = mReleaseNoticeTitle.getText().toString().trim();
        String content = mReleaseNoticeContent.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show("请输入公告标题");
            return;
        }
        if (title.length() < 4) {
            ToastUtils.show("公告标题不能少于4个字");
            return;
        }
        if (title.length() > 40) {
            ToastUtils.show("公告标题不能多于40个字");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入公告内容");
            return;
        }
        if (content.length() < 15) {
            ToastUtils.show("公告内容不能少于15个字");
            return;
        }
        if (content.length() > 500) {
            ToastUtils.show("公告内容不能多于500个字");
            return;
        }
        requestReleaseNotice(title, content);
    }

    /**
     * 发布公告
     */
    private void requestReleaseNotice(String title, String content) {
        ServiceFactory.create(ChatGroupService.class)
                .releaseGroupNotice(title,content,getNotice() == null ? null : getNotice().getNotice_id(),getGroupId())
                .subscribe(new ActivityObserver<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object data) {
                        ToastUtils.show("发布成功");
                        finish();
                    }
                });
    }

    @Override
    public String setCenterTitle() {
        return getNotice() == null ? "发布公告":"编辑公告";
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
