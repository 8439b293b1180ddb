/*
 * Shows the most recent info entry on the info detail screen. It reuses the parent's layout and
 * rendering but ignores intent extras: it fetches the latest entry from InfoRepository and fills
 * the title, subject and content from that one response.
 */
package com.dradetix.android.ui.activity.info;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.repository.InfoRepository;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.network.service.ServiceFactory;

public class AboutUsActivity extends InfoDetailsActivity {

    /**
     * Left empty so the parent's version, which reads the "data" extra, does not run; every view
     * stays unfilled until the request below succeeds.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        ServiceFactory.create(InfoRepository.class)
                .getLatestInfo()
                .subscribe(new SuccessObserver<InfoListBean>(AboutUsActivity.this) {

                    @Override
                    protected void onSuccess(InfoListBean bean) {
                        // Unlike the parent, which fills the header from the intent during
                        // initView, this screen fills both the header and the body from this
                        // single response.
                        loadView(bean);
                        loadData(bean);
                    }
                });
    }

    @Override
    public String setCenterTitle() {
        return "关于我们";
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
