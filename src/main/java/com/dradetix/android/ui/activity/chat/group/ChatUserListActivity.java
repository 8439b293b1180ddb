/*
 * Base class for group member list screens. It plugs a ChatUserListDelegate into ListActivity, and
 * subclasses supply the request observable, row binding and tap handling. Refresh and load-more
 * are off by default, so the whole list comes from a single request. Title bar and progress calls
 * are routed to shared helpers.
 */
package com.dradetix.android.ui.activity.chat.group;

import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

public abstract class ChatUserListActivity extends ListActivity<ChatUserBean> {

    @Override
    protected BaseRefreshListFragment<ChatUserBean> getListDelegate() {
        return new ChatUserListDelegate(this);
    }

    /**
     * The delegate returns this value from isDataEmpty.
     */
    protected boolean isLazyLoadOverride() {
        return false;
    }

    /**
     * A subclass can override this to enable pull-to-refresh, which the delegate reads in
     * isRefreshEnabled.
     */
    public boolean isEnableRefreshOverride() {
        return false;
    }

    public boolean isEnableLoadMoreOverride() {
        return false;
    }

    /**
     * This is the default row layout. ChatGroupMuteManageActivity overrides it with a layout that
     * has a select indicator.
     */
    protected int getAdapterLayoutId() {
        return R.layout.item_chat_user_list;
    }

    protected abstract void convertAdapter(ViewHolder holder, ChatUserBean item, int position);

    protected abstract Observable<List<ChatUserBean>> getRequestObservable();

    protected abstract void onChatUserItemSelect(int position, ChatUserBean item);

    @Override
    public String setCenterTitle() {
        return TitleBarUtils.getCenterTitle(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgressBar(this);
    }

    @Override
    public void showProgressBar(String loadingText) {
        ProgressHelper.showProgressBar(this, loadingText);
    }
}
