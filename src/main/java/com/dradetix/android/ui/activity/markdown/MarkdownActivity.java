/*
 * Hosts a single MarkdownFragment, typed by its draft bean, inside a container layout and forwards
 * back presses to it. Subclasses customise the layout, the container id and the fragment instance
 * through overridable hooks. initView adds the fragment under a fixed tag, and every later lookup
 * goes through that tag.
 */
package com.dradetix.android.ui.activity.markdown;

import com.dradetix.android.entity.markdown.BaseDraftBean;
import com.dradetix.android.ui.fragment.markdown.MarkdownFragment;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.tbzj.uping.ocean.R;

public class MarkdownActivity<Draft extends BaseDraftBean> extends TitleBarActivity {

    protected static final String FRAGMENT_TAG_MARKDOWN = "markdown";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initView() {
        // The tag lookup prevents a second fragment when the fragment manager has already restored
        // one, for example after a configuration change. commitAllowingStateLoss lets the add go
        // through even after state was saved.
        if (findMarkdownFragment() == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(getMarkdownFragmentContainerId(),
                            getMarkdownFragment(),
                            FRAGMENT_TAG_MARKDOWN)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called here, so whether the screen closes is left to the
        // fragment.
        findMarkdownFragment().onBackPressed();
    }

    protected int getMarkdownFragmentContainerId() {
        return R.id.fl_fragment_container;
    }

    /**
     * Factory hook, used only when no tagged fragment exists yet; subclasses return a configured
     * instance.
     */
    @SuppressWarnings("unchecked")
    protected MarkdownFragment<Draft> getMarkdownFragment() {
        return new MarkdownFragment<Draft>();
    }

    @SuppressWarnings("unchecked")
    protected MarkdownFragment<Draft> findMarkdownFragment() {
        return (MarkdownFragment<Draft>) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_MARKDOWN);
    }

    @Override
    public String setCenterTitle() {
        return TitleBarUtils.getCenterTitle(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImgRes(this);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImgRes(this);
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
