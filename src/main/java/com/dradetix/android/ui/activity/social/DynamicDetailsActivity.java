/*
 * Shows one social post ("dynamic") with an author header, an image banner whose height follows
 * each image, rich text content, a forward preview, counters and a comment fragment. initView
 * reads the post from the intent's "data" extra and lays it out. initData then reloads the post,
 * attaches its separately fetched author, and refreshDynamicData repaints the header and counters
 * from that copy. The dynamicData field is shared by the click handlers, the comment-count sync
 * and onDestroy, which broadcasts the final state on the event bus. The static start overloads
 * send posts that carry a video to DynamicDetailsForVideoActivity instead.
 */
package com.dradetix.android.ui.activity.social;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.repository.RepositoryManager;
import com.dradetix.android.repository.UserRepository;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.social.ForwardData;
import com.dradetix.android.entity.social.ImageBean;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.ui.activity.common.ImagePreviewActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.adapter.banner.DynamicBannerAdapter;
import com.dradetix.android.ui.dialog.share.DynamicShareDialog;
import com.dradetix.android.ui.fragment.dynamic.DynamicCommentFragment;
import com.dradetix.android.ui.widget.view.DynamicForwardView;
import com.dradetix.android.ui.widget.view.IndicatorContainerView;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.widget.dialog.BottomActionDialog;
import com.dradetix.baseproject.widget.span.ClickSpanTextView;
import com.dradetix.richeditext.RichParserManager;
import com.google.android.material.appbar.AppBarLayout;
import com.tbzj.uping.ocean.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import log.util.LogUtils;

import java.util.Collections;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class DynamicDetailsActivity extends BaseActivity implements DynamicBannerAdapter.ImageActionListener {

    /**
     * Tag the comment fragment is added under and later looked up by, so the same fragment can be
     * found again after the activity is recreated.
     */
    private static final String FRAGMENT_TAG_COMMENT = "comment";
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_follow_container)
    TextView mTvFollowContainer;
    @BindView(R.id.img_container)
    View mImgContainer;
    @BindView(R.id.banner)
    Banner<ImageBean, DynamicBannerAdapter> mBanner;
    @BindView(R.id.tv_content)
    ClickSpanTextView mTvContent;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.indicator)
    IndicatorContainerView mIndicator;
    @BindView(R.id.v_forward)
    DynamicForwardView mVForward;

    /**
     * Starts as the copy passed in the intent and is replaced by the server copy once initData
     * succeeds; the click handlers, refreshDynamicComment and onDestroy read whichever copy is
     * current.
     */
    private DynamicListBean dynamicData;

    /**
     * 显示banner layout改变动画
     */
    private void animLayoutChange(final View view, final int targetHeight) {
        int cHeight = view.getLayoutParams().height;
        if (cHeight == targetHeight) {
            return;
        }

        // Turned off for the animation and turned back on by the update listener only when the
        // animated value equals targetHeight.
        mBanner.setEnabled(false);

        ValueAnimator animator = ValueAnimator.ofFloat(cHeight, targetHeight);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float h = (float) animation.getAnimatedValue();
                LogUtils.debug("banner-height:%d", (int) h);
                // The height is truncated to int on each frame; requestLayout is needed because
                // changing the layout params alone does not re-measure the view.
                mBanner.getLayoutParams().height = (int) h;
                mBanner.requestLayout();
                if (h == targetHeight) {
                    mBanner.setEnabled(true);
                }
            }
        });
        animator.start();
    }

    private DynamicListBean getCurrentDynamic() {
        // Returns the post as passed in the intent, not the reloaded copy; share and image preview
        // read this one.
        return (DynamicListBean) getIntent().getSerializableExtra("data");
    }

    private DynamicCommentFragment getDynamicCommentFragment() {
        return (DynamicCommentFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_COMMENT);
    }

    /**
     * Repaints only the author header, the counters and the like/collect selected states from
     * dynamicData; unlike setupDynamicData, it leaves the banner, the content and the forward view
     * as they were first laid out.
     */
    private void refreshDynamicData() {
        setupUserInfo();
        // For example, a comment count of 12 shows "共12条评论".
        mTvCommentCount.setText(String.format(Locale.getDefault(), "共%d条评论", dynamicData.getFeedCommentCountInt()));
        setText(R.id.tv_reward, dynamicData.getFeedRewardCount());
        setText(R.id.tv_like, dynamicData.getFeedLikeCount());
        setText(R.id.tv_comment, dynamicData.getFeedCommentCount());
        setText(R.id.tv_collect, dynamicData.getFeedCollectCount());

        findViewById(R.id.tv_like).setSelected(dynamicData.isHas_digg());
        findViewById(R.id.tv_collect).setSelected(dynamicData.hasCollect());
    }

    private void setText(int tvId, String text) {
        ((TextView) findViewById(tvId)).setText(text);
    }

    /**
     * The banner height is taken from the first image's display height at full screen width before
     * the adapter is set, and each later page change animates to that page's own height. With a
     * null or empty image list, the whole image container is hidden and no adapter or page
     * listener is attached.
     */
    private void setupDynamicData() {
        setupUserInfo();
        int screenWidth = DensityUtils.getScreenWidth(this);
        if (dynamicData.getImages() != null && dynamicData.getImages().size() > 0) {
            mImgContainer.setVisibility(View.VISIBLE);
            ImageBean imageBean = dynamicData.getImages().get(0);
            int height = imageBean.getDisplayHeight(screenWidth);
            mBanner.getLayoutParams().height = height;
        } else {
            mImgContainer.setVisibility(View.GONE);
        }

        if (mImgContainer.getVisibility() == View.VISIBLE) {
            // Registers this activity as the adapter's image listener, so image actions come back
            // to previewImage and downloadImage.
            DynamicBannerAdapter adapter = new DynamicBannerAdapter(dynamicData.getImages());
            adapter.setOnImageActionListener(this);
            mBanner.setAdapter(adapter);
            mIndicator.setupData(dynamicData.getImages().size());
            // The page indicator appears only when there are at least two images.
            mIndicator.setVisibility(dynamicData.getImages().size() > 1 ? View.VISIBLE : View.GONE);
            mBanner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mIndicator.onPageSelected(position);
                    // Reuses screenWidth from the enclosing method, so every page is sized against
                    // the same width as the first.
                    int height = dynamicData.getImages().get(position).getDisplayHeight(screenWidth);
                    animLayoutChange(mBanner, height);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        mTvContent.setText(RichParserManager.getManager().parseStr2Spannable(this, dynamicData.getFeed_content()));
        mVForward.setupData(dynamicData);
    }

    private void setupUserInfo() {
        if (dynamicData.getUser() != null) {
            UserInfoBean userInfo = dynamicData.getUser();
            MediaUtils.loadImage(mIvAvatar, userInfo.getAvatar());
            mTvName.setText(userInfo.getName());
            // The follow button is made INVISIBLE, keeping its space, when the author is the
            // signed-in user; when the post has no user, the header is left untouched.
            mTvFollowContainer.setVisibility(userInfo.getUser_id() == AppHelper.getUserId() ? View.INVISIBLE : View.VISIBLE);
            AppHelper.setFollowButton(mTvFollowContainer, userInfo);
        }
    }

    /**
     * Posts that carry a video open the video details screen; everything else, including a null
     * post, opens this activity with the post under the "data" extra.
     */
    public static void start(Activity context, DynamicListBean dynamicData) {
        if (dynamicData != null && dynamicData.getVideo() != null) {
            DynamicDetailsForVideoActivity.start(context, dynamicData);
            return;
        }
        Intent intent = new Intent(context, DynamicDetailsActivity.class);
        intent.putExtra("data", dynamicData);
        context.startActivity(intent);
    }

    /**
     * Launches from whatever activity is on top of the app's stack, and does nothing if there is
     * none.
     */
    public static void start(DynamicListBean dynamicData) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            start(activity, dynamicData);
        }
    }

    /**
     * Ignores null; otherwise converts the forwarded item into a post before launching.
     */
    public static void start(ForwardData dynamicData) {
        if (dynamicData == null) {
            return;
        }
        start(dynamicData.convertDynamicData());
    }

    @Override
    public void downloadImage(int pos, String imgUrl) {
        // Offers a single save action; choosing it requests write-storage permission and hands the
        // outcome, together with the image URL, to DownloadPermissionCallback.
        BottomActionDialog dialog = new BottomActionDialog<>(this);
        dialog.setupData(Collections.singletonList("保存到本地"), (BottomActionDialog.OnItemSelectListener<String>) (position, item) ->
                mRxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new DownloadPermissionCallback(DynamicDetailsActivity.this, DynamicDetailsActivity.this, imgUrl)));
        dialog.showDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    @Override
    protected void initData() {
        // Needs dynamicData already set by initView, because its id drives the request. The detail
        // is loaded first, then its author is fetched by the detail's user_id and attached with
        // setUser, so the observer receives the post with its author filled in.
        RepositoryManager.getDynamicRepository().loadDynamicDetail(dynamicData.getId())
                .flatMap(bean -> RepositoryManager.getUserRepository().fetchChatUser(bean.getUser_id())
                        .map(user -> {
                            // attach the loaded author to the dynamic
                            bean.setUser(user);
                            return bean;
                        }))
                .subscribe(new ActivityObserver<DynamicListBean>(this, this) {
                    @Override
                    protected void onSuccess(DynamicListBean dynamicData) {
                        // Replaces the intent copy, so later clicks and the onDestroy broadcast
                        // use the server data.
                        DynamicDetailsActivity.this.dynamicData = dynamicData;
                        refreshDynamicData();
                    }
                });
    }

    @Override
    protected void initView() {
        mBanner.setIntercept(false);
        dynamicData = getCurrentDynamic();
        setupDynamicData();
        // The fragment is added only when none is registered under the tag, so a recreated
        // activity keeps its restored fragment instead of gaining a second one;
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        if (getDynamicCommentFragment() == null) {
            DynamicCommentFragment f = DynamicCommentFragment.newInstance(dynamicData);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment_container, f, FRAGMENT_TAG_COMMENT)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected boolean isUseRxPermission() {
        return true;
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_follow_container, R.id.tv_name,
            R.id.fl_collect, R.id.fl_like, R.id.iv_avatar,
            R.id.fl_comment, R.id.fl_rewad, R.id.v_comment})
    public void onClick(View view) {
        // Name and avatar both open the author's personal center, and both comment views open
        // comment input in the fragment; like and collect hand their counter TextView to the
        // repository toggle along with the post.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                // Shares the intent's copy of the post, not the reloaded one.
                new DynamicShareDialog(this, getCurrentDynamic()).showDialog();
                break;
            case R.id.tv_name:
            case R.id.iv_avatar:
                if (dynamicData != null) {
                    PersonalCenterActivity.start(this, dynamicData.getUser());
                }
                break;
            case R.id.v_comment:
            case R.id.fl_comment:
                getDynamicCommentFragment().commentDynamic();
                break;
            case R.id.tv_follow_container:
                if (dynamicData != null && dynamicData.getUser() != null) {
                    // Follow is toggled only when the post has an author; the follow TextView is
                    // passed along with the user.
                    ServiceFactory.create(UserRepository.class).toggleFollow(dynamicData.getUser(), this, mTvFollowContainer);
                }
                break;
            case R.id.fl_rewad:
                RewardActivity.rewardDynamic(dynamicData);
                break;
            case R.id.fl_like:
                RepositoryManager.getDynamicRepository().toggleLike((TextView) findViewById(R.id.tv_like), dynamicData, this);
                break;
            case R.id.fl_collect:
                RepositoryManager.getDynamicRepository().toggleCollect((TextView) findViewById(R.id.tv_collect), dynamicData, this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts the current dynamicData, reloaded or not, under the tag "event_dynamic_update"
        // after teardown, so any subscriber to that tag receives the latest state.
        EventBus.getDefault().post(dynamicData, "event_dynamic_update");
    }

    @Override
    public void previewImage(View sharedView, int position, String imgUrl) {
        // Opens the full-size image list from the intent's copy at the tapped position, passing
        // the tapped view along.
        ImagePreviewActivity.start(this, sharedView, getCurrentDynamic().getBigImages(), position);
    }

    /**
     * Copies the comment count held by the comment fragment into dynamicData and rewrites the
     * header line in the same "共%d条评论" form, so the header matches the fragment's count.
     */
    public void refreshDynamicComment() {
        DynamicListBean dynamicDataRes = getDynamicCommentFragment().getDynamicData();
        dynamicData.setFeed_comment_count(dynamicDataRes.getFeedCommentCountInt());
        mTvCommentCount.setText(String.format(Locale.getDefault(), "共%d条评论", dynamicData.getFeedCommentCountInt()));
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showLoading(this);
    }

    @Override
    public void showProgressBar(String s) {
        ProgressHelper.showLoading(this, s);
    }
}
