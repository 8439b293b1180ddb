/*
 * Share sheet for a task, built on ShareDialog the same way as the post sheet. createShareInfo
 * lazily builds and caches one payload from the task's title, image and id. initView hides the
 * button that shares to Platform.QZONE and adds a forward-to-friend action. The task is stored
 * after the base constructor has already run initView, so the click handler reads taskBean only
 * when tapped.
 */
package com.dradetix.android.ui.dialog.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.ui.activity.chat.im.ForwardTaskToFriendActivity;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.TextUtil;
import com.dradetix.sharelib.entity.ShareMedia;
import com.tbzj.uping.ocean.R;

public class TaskShareDialog extends ShareDialog {
    private TaskListBean taskBean;
    /**
     * Stays null until the first share tap; later taps reuse it.
     */
    private ShareMedia shareInfo = null;


    public TaskShareDialog(Activity context,TaskListBean dynamicBean) {
        super(context, R.layout.dialog_share_dynamic, true);
        this.taskBean = dynamicBean;
    }


    @Override
    protected ShareMedia createShareInfo() {
        if (shareInfo == null) {
            String content = taskBean.getTitle();
            if(TextUtils.isEmpty(content)) {
                content = "分享任务";
            }
            String path = taskBean.getImg();
            Bitmap bmp = null;
            // An empty task image falls back to the launcher icon bitmap; otherwise the image path
            // goes to ShareMedia unchanged.
            if (TextUtils.isEmpty(path)) {
                bmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_app_launcher);
            }
            // Same link shape as posts but under /task/: id 7 gives "/task/7?from=4&user_code="
            // plus the user's code before buildShareUrl wraps it.
            String url = buildShareUrl(String.format("/task/%s?from=4&user_code=%s", taskBean.getId(),
                    AppHelper.getUserInfo().getUser_code()));
            if (bmp == null) {
                shareInfo = new ShareMedia("分享", content,path, url);
            } else {
                shareInfo = new ShareMedia("分享", content, bmp, url);
            }

        }
        return shareInfo;
    }

    String buildShareUrl(String target) {
        return "http://share.example/redirect?target=" + TextUtil.urlEncode(target);
    }

    @Override
    protected void initView() {
        super.initView();
        // Unlike the post sheet, the WECHAT_CIRCLE button stays visible here; only the QZONE one
        // is hidden.
        dynamicLayout.setVisibility(View.GONE);
        getView(R.id.ll_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForwardTaskToFriendActivity.start(taskBean);
            }
        });
    }
}
