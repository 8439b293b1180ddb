/*
 * Shows one community post: a header view with the post, a comment count and a comment list
 * fragment. The post travels as a CirclePostListBean in the intent and is read back by getPostData
 * each time. initView uses the bean passed at launch for the count and the comment list. initData
 * fetches fresh details, writes them back into the intent and fills the header.
 */
package com.dradetix.android.ui.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.circle.CirclePostListBean;
import com.dradetix.android.ui.fragment.circle.PostCommentListFragment;
import com.dradetix.android.ui.widget.view.PostDetailsHeaderView;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.tbzj.uping.ocean.R;

import java.util.Locale;

public class CirclePostDetailsActivity extends BaseActivity {

    /**
     * Launches from the top activity in ActivityStack, so callers need no Activity; if there is
     * none, nothing happens.
     */
    public static void start(CirclePostListBean post) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null){
            Intent intent = new Intent(activity, CirclePostDetailsActivity.class);
            intent.putExtra("post", post);
            activity.startActivity(intent);
        }
    }

    @BindView(R.id.header)
    PostDetailsHeaderView mHeaderView;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_post_details;
    }

    @Override
    protected void initView() {
        // The count comes from the bean passed at launch, e.g. 12 gives "共12条评论", and is not
        // updated when fresh details arrive.
        mTvCommentCount.setText(String.format(Locale.getDefault(),"共%d条评论",getPostData().getComments_count()));

        // 监听HeaderView加载完成
        mHeaderView.setWebLoadListener(new PostDetailsHeaderView.OnWebLoadListener() {
            @Override
            public void onLoadFinish() {
            }
        });

        // 加载评论列表
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_fragment_container,
                        PostCommentListFragment.newInstance(getPostData().getId()))
                .commitAllowingStateLoss();
    }

    @Override
    protected void initData() {
        // 加载帖子详情
        ApiService.getInstance()
                .getPostDetails(getPostData().getGroup_id(), getPostData().getId())
                .subscribe(new ActivityObserver<CirclePostListBean>(this, this) {
                    @Override
                    protected void onSuccess(CirclePostListBean data) {
                        // Replaces the stored post in this activity's own intent, so later
                        // getPostData calls return the fresh data.
                        getIntent().putExtra("post", data);
                        mHeaderView.setupData(data);
                    }
                });
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.show(this,message);
    }

    private CirclePostListBean getPostData(){
        // Requires a "post" extra; without one this returns null and initView throws.
        return (CirclePostListBean) getIntent().getSerializableExtra("post");
    }
}
