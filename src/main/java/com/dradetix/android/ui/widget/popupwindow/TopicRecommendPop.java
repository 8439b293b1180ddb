/*
 * Side popup listing up to three recommended discussion topics, shown as "#title#" links with
 * "more" and close actions. The three-argument showAsDropDown slides the content in from the right
 * and requests recommended topics. A SuccessObserver bound to this BaseView fills the links, and
 * addDisposable collects the subscriptions it is handed. dismiss() clears those subscriptions,
 * fades the activity dimming back and slides the content out. It closes the window only when the
 * slide-out animation ends.
 */
package com.dradetix.android.ui.widget.popupwindow;

import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.social.TalkListBean;
import com.dradetix.android.ui.activity.social.topic.TopicDetailsActivity;
import com.dradetix.android.ui.activity.social.topic.TopicListActivity;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.utils.DensityUtils;
import com.tbzj.uping.ocean.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Locale;

/**
 * @note 热议话题推荐弹窗
 */
public class TopicRecommendPop extends BasePopupWindow implements View.OnClickListener, BaseView {
    /**
     * Shared length in milliseconds of the slide animations and the alpha fade.
     */
    private static final int ANIM_DURATION = 300;
    TextView tvTopic1, tvTopic2, tvTopic3, tvTopicMore;
    CompositeDisposable compositeDisposable;
    List<TalkListBean> talkList;

    public TopicRecommendPop(Activity activity) {
        super(activity);
        // Removes the base listener that restores the window alpha, because dismiss() below runs
        // that fade itself; keeping both would animate the alpha twice.
        setOnDismissListener(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_topic_recommend;
    }

    @Override
    protected void initView(View rootView) {
        tvTopic1 = rootView.findViewById(R.id.tv_topic1);
        tvTopic2 = rootView.findViewById(R.id.tv_topic2);
        tvTopic3 = rootView.findViewById(R.id.tv_topic3);
        tvTopicMore = rootView.findViewById(R.id.tv_topic_more);
        tvTopic1.setOnClickListener(this);
        tvTopic2.setOnClickListener(this);
        tvTopic3.setOnClickListener(this);
        tvTopicMore.setOnClickListener(this);
        rootView.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        // Cancels any pending topic request first, so a late result cannot update the views while
        // the popup closes.
        clearDisposable();
        setBackgroundAlpha(0.6f, 1.0f, ANIM_DURATION);
        // Moves the content from its own position to one full width to the right, sliding it off
        // screen.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,    //水平方向起始位置
                Animation.RELATIVE_TO_SELF, 1,  //水平方向移动到的位置
                Animation.RELATIVE_TO_SELF, 0,  //竖直方向起始位置
                Animation.RELATIVE_TO_SELF, 0); //竖直方向移动到的位置
        animation.setDuration(ANIM_DURATION);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Calls PopupWindow's dismiss through the superclass; calling this.dismiss() here
                // would restart the animation and never close.
                TopicRecommendPop.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        getContentView().startAnimation(animation);
    }

    @Override
    public void onClick(View v) {
        // Only the close button dismisses; a topic or "more" click opens a screen and leaves the
        // popup open. Topic views 1 to 3 map to list indexes 0 to 2.
        switch (v.getId()) {
            case R.id.iv_close: //关闭
                dismiss();
                break;
            case R.id.tv_topic1: //话题1
                TopicDetailsActivity.start(talkList.get(0));
                break;
            case R.id.tv_topic2: //话题2
                TopicDetailsActivity.start(talkList.get(1));
                break;
            case R.id.tv_topic3: //话题3
                TopicDetailsActivity.start(talkList.get(2));
                break;
            case R.id.tv_topic_more: //更多话题
                DensityUtils.startActivity(TopicListActivity.class);
                break;
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        // Mirror of the dismiss animation: starts one width to the right and slides in to its
        // normal position.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1,    //水平方向起始位置
                Animation.RELATIVE_TO_SELF, 0,  //水平方向移动到的位置
                Animation.RELATIVE_TO_SELF, 0,  //竖直方向起始位置
                Animation.RELATIVE_TO_SELF, 0); //竖直方向移动到的位置
        animation.setDuration(ANIM_DURATION);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        getContentView().startAnimation(animation);


        // Each show starts a fresh request. The topic views it fills are bound by initView, which
        // the base class runs from its four-argument showAsDropDown.
        ApiService.getInstance().getRecommendTalks(1, 3).subscribe(new SuccessObserver<List<TalkListBean>>(this) {
            @Override
            protected void onSuccess(List<TalkListBean> result) {
                talkList = result;
                // INVISIBLE keeps each slot's space. With 2 results, topics 1 and 2 show, topic 3
                // hides, and "more" hides too because it copies topic 3's visibility.
                tvTopic1.setVisibility(result.size() >= 1 ? View.VISIBLE : View.INVISIBLE);
                tvTopic2.setVisibility(result.size() >= 2 ? View.VISIBLE : View.INVISIBLE);
                tvTopic3.setVisibility(result.size() >= 3 ? View.VISIBLE : View.INVISIBLE);
                tvTopicMore.setVisibility(tvTopic3.getVisibility());

                if (result.size() >= 1) {
                    setTopic(tvTopic1, result.get(0));
                }
                if (result.size() >= 2) {
                    setTopic(tvTopic2, result.get(1));
                }
                if (result.size() >= 3) {
                    setTopic(tvTopic3, result.get(2));
                }
            }
        });

    }

    /**
     * Wraps the title in hash marks, e.g. "Travel" becomes "#Travel#".
     */
    private void setTopic(TextView textView, TalkListBean talk) {
        textView.setText(String.format(Locale.getDefault(), "#%s#", talk.getTitle()));
    }


    /**
     * Creates the container lazily on the first call and ignores null disposables.
     */
    @Override
    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        //将所有disposable放入,集中处理
        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    /**
     * clear() disposes the current subscriptions but leaves the container usable, so the next show
     * can add new ones.
     */
    public void clearDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();  //取消所有正在执行的订阅
        }
    }

}
