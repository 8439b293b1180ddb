/*
 * Hosts a refreshable list of notice items. ListActivity obtains a NoticeListDelegate from
 * getListDelegate, and that delegate loads the pages and builds the adapter. This class supplies
 * only the title text, the title-bar icons from TitleBarUtils, the ProgressHelper loading dialogs
 * and a non-light status bar.
 */
package com.dradetix.android.ui.activity.aaocean;

import com.dradetix.android.entity.news.NewItemBean;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;

public class NoticeListActivity extends ListActivity<NewItemBean> {

    @Override
    protected BaseRefreshListFragment<NewItemBean> getListDelegate() {
        // A new delegate is built on each call and bound to this activity, which it uses to start
        // screens and as the view its subscriber reports to.
        return new NoticeListDelegate(this);
    }

    @Override
    public String setCenterTitle() {
        return "公告列表";
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showLoadingMessage(this, msg);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showLoading(this);
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }
}
