/*
 * Shows one topic's feed. start() finds the topmost activity through ActivityStack and launches
 * this screen with the TalkListBean as the "talk" extra. getTopicData() reads the topic back from
 * that extra. initView places a TopicDynamicListFragment built from the bean into the shared
 * container layout. The title bar shows the bean's title wrapped in '#' marks.
 */
package com.dradetix.android.ui.activity.social.topic;

import android.app.Activity;
import android.content.Intent;

import com.dradetix.android.entity.social.TalkListBean;
import com.dradetix.android.ui.fragment.dynamic.topic.TopicDynamicListFragment;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.tbzj.uping.ocean.R;

import java.util.Locale;

public class TopicDetailsActivity extends TitleBarActivity {

    /**
     * Deserializes the "talk" extra on every call instead of keeping a field, so both initView and
     * setCenterTitle depend on start() having put the bean into the intent.
     */
    private TalkListBean getTopicData() {
        return (TalkListBean) getIntent().getSerializableExtra("talk");
    }

    public static void start(TalkListBean bean) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // When the stack reports no top activity, nothing is launched and the call quietly does
        // nothing.
        if (null != activity) {
            Intent intent = new Intent(activity, TopicDetailsActivity.class);
            intent.putExtra("talk", bean);
            activity.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The null check stops a second fragment from being stacked on top of the one the fragment
        // manager restores after recreation. Committing while allowing state loss lets the add go
        // through even after state has been saved.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, TopicDynamicListFragment.newInstance(getTopicData()))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.colorPrimaryDark);
    }

    @Override
    public String setCenterTitle() {
        // A topic titled "Travel" becomes "#Travel#"; the default locale only matters for
        // formatting, since %s inserts the title unchanged.
        return String.format(Locale.getDefault(), "#%s#", getTopicData().getTitle());
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImage(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImage(this);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String desc) {
        ProgressHelper.show(this, desc);
    }
}
