/*
 * Renders a shared feed post inside a chat message. The post is the JSON in the "share_data"
 * attribute, parsed into DynamicListBean; its first image, or else its video cover with a video
 * tag, fills the thumbnail, the poster's name becomes a clickable "@name" label that opens
 * PersonalCenterActivity, and the post text is turned into a Spannable by RichParserManager. Any
 * exception during setup falls back to a row with no thumbnail and "@-" as the name.
 */
package com.dradetix.android.ui.widget.im.item;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.social.ImageBean;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.util.span.ClickableLinkSpan;
import com.dradetix.baseproject.utils.span.SpanUtils;
import com.dradetix.richeditext.RichParserManager;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.tbzj.uping.ocean.R;

import log.util.LogUtils;

import java.util.List;
import java.util.Locale;

public class ChatRowDynamic extends ChatBaseRow {
    ImageView mIvForward;
    ImageView mIvForwardVideoTag;
    TextView mTvForwardUser;
    TextView mTvForwardContent;

    /**
     * One Gson instance per row, reused across setup calls.
     */
    private Gson gson = new Gson();

    public ChatRowDynamic(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onFindViewById() {
        mIvForward = (ImageView) findViewById(R.id.iv_forward);
        mIvForwardVideoTag = (ImageView) findViewById(R.id.iv_forward_video_tag);
        mTvForwardUser = (TextView) findViewById(R.id.tv_forward_user);
        mTvForwardContent = (TextView) findViewById(R.id.tv_forward_content);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.SEND ? R.layout.item_chat_row_send_dynamic :
                R.layout.item_chat_row_receive_dynamic, this);
    }

    @Override
    protected void onSetUpView() {
        try {
            String attribute = message.getStringAttribute("share_data");
            LogUtils.log("share_data:%s",attribute);
            DynamicListBean dynamicBean = gson.fromJson(message.getStringAttribute("share_data"), DynamicListBean.class);
            //初始化显示：当没有图片时，显示文字
            int mImageVisible = View.GONE;
            int mVideoTagVisible = View.GONE;
            String mImageUrl = null;
            List<ImageBean> images = dynamicBean.getImages();
            // Images take priority over video: a post with at least one image shows the first
            // image with no video tag, a post with only a video shows its cover plus the tag, and
            // a post with neither keeps both views hidden and shows text only.
            if (images != null && dynamicBean.getImages().size() > 0) {
                mImageVisible = View.VISIBLE;
                mImageUrl = dynamicBean.getImages().get(0).getImgUrl();
            } else if (dynamicBean.getVideo() != null) {
                mVideoTagVisible = View.VISIBLE;
                mImageVisible = View.VISIBLE;
                mImageUrl = dynamicBean.getVideo().getCoverUrl();
            }
            String uName = null;
            // A post without a user leaves the name null, which the label below turns into "-".
            if (dynamicBean.getUser() != null) uName = dynamicBean.getUser().getName();
            String mTvForwardUserTxt = uName;
            String mTvForwardContentTxt = dynamicBean.getFeed_content();

            mIvForward.setVisibility(mImageVisible);
            mIvForwardVideoTag.setVisibility(mVideoTagVisible);
            //更新图片
            if (!TextUtils.isEmpty(mImageUrl)) MediaUtils.loadFileUrl(mIvForward, mImageUrl);
            //更新文字
            String textContent = String.format(Locale.getDefault(), "@%s", TextUtils.isEmpty(mTvForwardUserTxt) ?
                    "-" : mTvForwardUserTxt);
            // Only the "@name" part gets the click span and the primary color; the suffix stays
            // plain. For a user named "Ann" the label is "@Ann的动态" and the span covers "@Ann".
            String attributeName = textContent + "的动态";
            SpannableString clickSpan = SpanUtils
                    .setClickSpan(attributeName, textContent,
                            getResources().getColor(R.color.colorPrimary)
                            , new ClickableLinkSpan() {
                                @Override
                                public void onClick(View widget) {
                                    super.onClick(widget);
                                    // dynamicBean is captured here, so a tap opens the profile of
                                    // the user held in that bean, which is null when the post had
                                    // no user.
                                    PersonalCenterActivity.start(dynamicBean.getUser());
                                }
                            });
            mTvForwardUser.setText(clickSpan);

            Spannable forwardDynamicSpan = RichParserManager.getManager().parseStr2Spannable(getContext(), mTvForwardContentTxt);
            mTvForwardContent.setText(forwardDynamicSpan);

        } catch (Exception e) {
            e.printStackTrace();
            // The fallback hides the thumbnail and tag and clears the content so nothing from an
            // earlier setup stays visible.
            mIvForward.setVisibility(View.GONE);
            mIvForwardVideoTag.setVisibility(View.GONE);
            mTvForwardUser.setText("@-");
            mTvForwardContent.setText(null);
        }
    }
}
