/*
 * Bottom share sheet for one feed post. The base dialog's platform buttons ask createShareInfo for
 * the payload, which this class builds once from the post and then caches. initView hides two
 * platforms and adds in-app forward, repost and report actions. The base constructor runs initView
 * before this constructor stores dynamicBean, so the click handlers read the post only when
 * tapped.
 */
package com.dradetix.android.ui.dialog.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.activity.chat.im.ForwardDynamicToFriendActivity;
import com.dradetix.android.ui.activity.social.ReportDynamicActivity;
import com.dradetix.android.ui.activity.social.SendDynamicActivity;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.TextUtil;
import com.dradetix.sharelib.entity.ShareMedia;
import com.tbzj.uping.ocean.R;

public class DynamicShareDialog extends ShareDialog {
    private DynamicListBean dynamicBean;
    /**
     * Cached payload: it stays null until the first platform button is tapped, and every later
     * share from this dialog returns the same object.
     */
    private ShareMedia shareInfo = null;


    public DynamicShareDialog(Activity context,DynamicListBean dynamicBean) {
        super(context, R.layout.dialog_share_dynamic, true);
        this.dynamicBean = dynamicBean;
    }


    @Override
    protected ShareMedia createShareInfo() {
        if (shareInfo == null) {
            String content = dynamicBean.getFeed_content();
            if(TextUtils.isEmpty(content)) {
                content = "分享动态";
            }
            Bitmap bmp = null;
            String path = null;
            String imgUrl = null;
            // Picks the preview image: the first image if the post has any, otherwise the cover
            // when a video is attached; for example, a post with no images and no video leaves
            // imgUrl null.
            if (dynamicBean.getImages() != null && dynamicBean.getImages().size() > 0) {
                imgUrl = dynamicBean.getImages().get(0).getImgUrl();
            } else if (dynamicBean.getVideo() != null) {
                imgUrl = dynamicBean.getCoverImgUrl();
            }

            // With no image URL, the launcher icon is decoded as a bitmap and the bitmap-taking
            // ShareMedia constructor is used below instead of the path one.
            if (TextUtils.isEmpty(imgUrl)) {
                bmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_app_launcher);
            } else {
                path = imgUrl;
            }

            // With id 42 the target becomes "/feeds/42?from=4&user_code=" plus the current user's
            // code, which buildShareUrl then wraps into the final link.
            String url = buildShareUrl(String.format("/feeds/%s?from=4&user_code=%s", String.valueOf(dynamicBean.getId()),
                    AppHelper.getUserInfo().getUser_code()));
            if (bmp == null) {
                shareInfo = new ShareMedia("分享", content,path, url);
            } else {
                shareInfo = new ShareMedia("分享", content, bmp, url);
            }

        }
        return shareInfo;
    }

    /**
     * Passes the site-relative path through TextUtil.urlEncode and appends it as the target query
     * parameter of a fixed redirect address.
     */
    String buildShareUrl(String target) {
        return "http://share.example/redirect?target=" + TextUtil.urlEncode(target);
    }

    @Override
    protected void initView() {
        super.initView();
        // For posts, only the friend (QQ) and WeChat buttons from the base sheet stay visible.
        dynamicLayout.setVisibility(View.GONE);
        wechatCircleLayout.setVisibility(View.GONE);
        // Each in-app action dismisses the sheet before opening its own screen.
        getView(R.id.ll_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                ForwardDynamicToFriendActivity.start(dynamicBean);
            }
        });
        getView(R.id.ll_app_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                SendDynamicActivity.forwardDynamic(mContext,dynamicBean);
            }
        });
        getView(R.id.ll_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                ReportDynamicActivity.start(mContext,dynamicBean);
            }
        });
    }
}
