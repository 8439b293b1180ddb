/*
 * Screen for searching chat groups by keyword. The search view's text is the query: every edit and
 * every search tap reloads the list. ChatGroupListDelegate reads the current text through
 * getKeyword each time it loads. The search view field is filled by the generated ButterKnife
 * binding, so getKeyword works only once binding has run.
 */
package com.dradetix.android.ui.activity.chat.group;

import butterknife.BindView;

import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.ui.widget.view.SearchView;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.tbzj.uping.ocean.R;

public class SearchChatGroupActivity extends ListActivity<ChatGroupBean> {

    @BindView(R.id.search_view)
    SearchView mSearchView;//搜索控件

    final String getKeyword() {
        // Reads the search box text as it is at the moment of the call.
        return mSearchView.getQuery().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_chat_group;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        // Typing and submitting are handled the same way: both trigger a reload. The text passed
        // to the listener is not used, because the delegate reads the box itself.
        mSearchView.setSearchClickListener(new SearchView.OnSearchClickListener() {
            @Override
            public void onSearchChanged(String newText) {
                mListDelegate.reload();
            }

            @Override
            public void onSearchClick(String keyword) {
                mListDelegate.reload();
            }
        });

        // Posting queues the focus request on the view's message queue, so it runs after initView
        // returns rather than during it.
        mSearchView.post(new Runnable() {
            @Override
            public void run() {
                mSearchView.requestFocus();
            }
        });
    }


    @Override
    protected BaseRefreshListFragment<ChatGroupBean> getListDelegate() {
        // The base list activity calls this. The delegate keeps this activity for its context and
        // for the keyword.
        return new ChatGroupListDelegate(this);
    }

    @Override
    public String setCenterTitle() {
        return "加入群聊";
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
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showWithMessage(this, msg);
    }

}
