/*
 * Screen for writing a post into a circle. It hosts a PublishPostFragment seeded with the circle
 * from the intent and shows the circle name in a label. The user can pick another joined circle,
 * and the title bar's right button starts publishing. A picked circle flows back through
 * onActivityResult into both the label and the fragment.
 */
package com.dradetix.android.ui.activity.markdown;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.android.entity.markdown.PostDraftBean;
import com.dradetix.android.ui.activity.circle.JoinedCircleListActivity;
import com.dradetix.android.ui.fragment.markdown.MarkdownFragment;
import com.dradetix.android.ui.fragment.markdown.PublishPostFragment;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.tbzj.uping.ocean.R;

public class PublishPostActivity extends MarkdownActivity<PostDraftBean> {

    /**
     * Launches from whichever activity ActivityStack reports on top, so callers need no context;
     * if no activity is on top, the call does nothing.
     */
    public static void start(CircleInfo circle) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }

        Intent starter = new Intent(activity, PublishPostActivity.class);
        starter.putExtra("circle", circle);
        activity.startActivity(starter);
    }

    /**
     * Returns null when the screen was started without a circle. initView guards against that, but
     * the fragment receives the null as it is.
     */
    private CircleInfo getCircleInfo() {
        return (CircleInfo) getIntent().getSerializableExtra("circle");
    }

    @BindView(R.id.tv_circle)
    TextView mTvCircle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_post;
    }

    @Override
    protected void initView() {
        // The super call adds the fragment through the overridden getMarkdownFragment, so the
        // circle reaches the fragment when it is created; the label is filled afterwards.
        super.initView();

        if (getCircleInfo() != null) {
            mTvCircle.setText(getCircleInfo().getName());
        }
    }

    @Override
    protected int getMarkdownFragmentContainerId() {
        return R.id.ll_container;
    }

    @Override
    protected MarkdownFragment<PostDraftBean> getMarkdownFragment() {
        return PublishPostFragment.newInstance(getCircleInfo());
    }

    @OnClick({R.id.tv_circle})
    public void onClick(View view) {
        switch (view.getId()) {
            // Request code 100 pairs with the check in onActivityResult.
            case R.id.tv_circle: {
                // 跳转到我加入的小组列表
                JoinedCircleListActivity.start(this, 100);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result that carries data and request code 100 is handled. The picked
        // circle is read from the "data" extra and applied to both the label and the fragment, so
        // the two stay in step.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {

                if (requestCode == 100) {
                    CircleInfo circle = (CircleInfo) data.getSerializableExtra("data");
                    mTvCircle.setText(circle.getName());
                    ((PublishPostFragment) findMarkdownFragment()).setupCircleInfo(circle);
                }
            }
        }
    }

    @Override
    public String setCenterTitle() {
        return "发帖";
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImgRes(this);
    }

    @Override
    public String setRightText() {
        return "发布";
    }

    /**
     * The left button goes through onBackPressed, so the fragment handles it the same way as the
     * system back key.
     */
    @Override
    public void setLeftClick() {
        onBackPressed();
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImgRes(this);
    }

    @Override
    public void setRightClick() {
        super.setRightClick();

        // The progress indicator is shown before publishing starts; nothing in this class hides it
        // again.
        showProgressBar();
        findMarkdownFragment().startPublish();
    }


    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String tip) {
        ProgressHelper.show(this, tip);
    }
}
