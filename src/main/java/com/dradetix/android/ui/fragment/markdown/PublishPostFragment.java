/*
 * Adds a target circle to the base editor and implements publish. The circle comes from the
 * fragment arguments, or later from setupCircleInfo. publish fills a PostPublishBean with the
 * circle id, title, body and a summary derived from the body, then sends it through
 * CircleRepository. A successful response sets RESULT_OK and closes the activity. Both the success
 * and error callbacks hide the host's progress.
 */
package com.dradetix.android.ui.fragment.markdown;

import android.app.Activity;
import android.os.Bundle;

import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.android.entity.circle.CirclePostListBean;
import com.dradetix.android.entity.markdown.PostDraftBean;
import com.dradetix.android.entity.markdown.PostPublishBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.repository.CircleRepository;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.utils.ToastUtils;

/**
 * The circle post editor: publishes title and Markdown body to the chosen circle
 * (POST plus-group/groups/{circle_id}/posts) and closes on success.
 */
public class PublishPostFragment extends MarkdownFragment<PostDraftBean> {

    private CircleInfo circle;

    public static PublishPostFragment newInstance(CircleInfo circle) {
        PublishPostFragment fragment = new PublishPostFragment();
        Bundle args = new Bundle();
        // The circle is stored as a Serializable under "circle", the same key initData reads back.
        args.putSerializable("circle", circle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // The argument is read only while no circle is set, so a circle given earlier by
        // setupCircleInfo is not overwritten.
        if (circle == null && getArguments() != null) {
            circle = (CircleInfo) getArguments().getSerializable("circle");
        }
    }

    /** The circle the post goes to, chosen again by the user. */
    public void setupCircleInfo(CircleInfo circle) {
        this.circle = circle;
    }

    @Override
    protected void publish(String title, String body) {
        if (circle == null) {
            publishFailed("请选择圈子");
            return;
        }
        PostPublishBean bean = new PostPublishBean();
        // A circle with a null id is sent as 0.
        bean.setCircle_id(circle.getId() == null ? 0 : circle.getId());
        bean.setTitle(title);
        bean.setBody(body);
        bean.setSummary(PostPublishBean.summaryOf(body));
        ServiceFactory.create(CircleRepository.class).publishPost(bean)
                .subscribe(new SuccessObserver<BaseResponse<CirclePostListBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<CirclePostListBean> response) {
                        hideHostProgress();
                        // A failed response is toasted with the server's message and leaves the
                        // editor open, so the text can be sent again.
                        if (!response.isSuccess()) {
                            ToastUtils.showToast(response.getMessage());
                            return;
                        }
                        ToastUtils.showToast("发布成功");
                        // Tells the activity's caller, if it started the activity for a result,
                        // that a post was published.
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calls super first, so SuccessObserver's own error handling still runs
                        // before the progress is hidden.
                        super.onError(e);
                        hideHostProgress();
                    }
                });
    }
}
