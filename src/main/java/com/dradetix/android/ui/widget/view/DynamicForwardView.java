/*
 * Shows the post that a feed entry forwards, as a grey card with an optional thumbnail, author and
 * rich-text content. setupData decides from the forward id and data which parts to show. It hides
 * the card when there is no forward id, and shows only the deleted notice when an id exists but
 * its data is null. Whenever that data is present, a click on the card opens
 * DynamicDetailsActivity for the forwarded data.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.social.ForwardData;
import com.dradetix.android.entity.social.ForwardFrom;
import com.dradetix.android.ui.activity.social.DynamicDetailsActivity;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.richeditext.RichParserManager;
import com.tbzj.uping.ocean.R;

import java.util.Locale;

public class DynamicForwardView extends RelativeLayout {

    ImageView mIvForward;
    ImageView mIvForwardVideoTag;
    TextView mTvForwardUser;
    TextView mTvForwardContent;
    TextView mTvDelete;

    public DynamicForwardView(Context context) {
        super(context);
        initView();
    }

    public DynamicForwardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DynamicForwardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The minimum height is 78dp, from 75 plus 3.
        final int height = DensityUtils.dp2px(getContext(), 75 + 3);
        setMinimumHeight(height);
        LayoutInflater.from(getContext()).inflate(R.layout.view_dynamic_forward, this);
        mIvForward = findViewById(R.id.iv_forward);
        mIvForwardVideoTag = findViewById(R.id.iv_forward_video_tag);
        mTvForwardUser = findViewById(R.id.tv_forward_user);
        mTvForwardContent = findViewById(R.id.tv_forward_content);
        mTvDelete = findViewById(R.id.tv_delete);
        setBackgroundColor(Color.parseColor("#F6F7F8"));
    }

    public void setupData(DynamicListBean data) {
        // data must be non-null; its three forward fields are passed on unchanged.
        setupData(data.getForward_id(), data.getForward_data(), data.getForward_from());
    }

    public void setupData(Long forwardId, ForwardData forwardData, ForwardFrom forwardFrom) {
        setVisibility(null == forwardId ? View.GONE : View.VISIBLE);
        // Set before the visibility check, so a reused view drops a stale listener when the new
        // forwardData is null, even while the card is hidden.
        setOnClickListener(null == forwardData ? null : v -> DynamicDetailsActivity.start(forwardData));
        if (getVisibility() == View.VISIBLE) {
            String bg = null;
            String user = null;
            String content = null;
            boolean forward = false;
            boolean forwardVideo = false;
            boolean userVisible = false;
            boolean deleteVisible = false;
            if (null != forwardData) {
                userVisible = true;

                // Images take priority over video: if any images exist, the first image URL
                // becomes the thumbnail even when a video is present. With no images and a video,
                // the cover URL is used and the video tag is shown.
                if (forwardData.getImg() != null && forwardData.getImg().size() > 0) {
                    forward = true;
                    bg = forwardData.getImg().get(0).getImgUrl();
                } else if (null != forwardData.getVideo()) {
                    forward = true;
                    forwardVideo = true;
                    bg = forwardData.getVideo().getCoverUrl();
                }

                // A missing forwardFrom leaves user null, which is shown as "@-" below.
                if (null != forwardFrom) user = forwardFrom.getName();
                content = forwardData.getContent();
            } else {
                deleteVisible = true;
            }

            mIvForward.setVisibility(forward ? VISIBLE : GONE);
            mIvForwardVideoTag.setVisibility(forwardVideo ? VISIBLE : GONE);
            // A null or empty URL skips loading.
            if (!TextUtils.isEmpty(bg)) MediaUtils.loadFileUrl(mIvForward, bg);
            mTvForwardUser.setVisibility(userVisible ? VISIBLE : GONE);
            mTvForwardContent.setVisibility(userVisible ? VISIBLE : GONE);
            mTvDelete.setVisibility(deleteVisible ? VISIBLE : GONE);
            if (userVisible) {
                mTvForwardUser.setText(String.format(Locale.getDefault(), "@%s", TextUtils.isEmpty(user) ? "-" : user));
                // The content is parsed by RichParserManager into a Spannable rather than set as
                // plain text.
                mTvForwardContent.setText(RichParserManager.getManager().parseStr2Spannable(getContext(), content));
            }
        }
    }
}
