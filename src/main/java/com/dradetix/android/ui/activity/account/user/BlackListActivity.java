/*
 * Shows a paged list of users with a remove button on each row, reusing the chat-user list screen
 * for loading, paging and drawing rows. Each page request is built from the list delegate's page
 * index and size. Tapping a row's remove button sends a removal request, and once it succeeds that
 * user is dropped from the loaded data so the list redraws without reloading.
 */
package com.dradetix.android.ui.activity.account.user;

import android.view.View;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.repository.UserRepository;
import com.dradetix.android.ui.activity.chat.group.ChatUserListActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

/**
 * 内容描述：黑名单列表
 */
public class BlackListActivity extends ChatUserListActivity {

    /**
     * Passes false as the second argument to removeUser. The local list changes only in onSuccess,
     * so a failed request leaves the row in place.
     */
    private void removeBlackUser(ChatUserBean userBean) {
        ServiceFactory.getService(UserRepository.class).removeUser(userBean.getUser_id(), false)
                .subscribe(new ActivityObserver<Object>(this,this) {
                    @Override
                    protected void onSuccess(Object o) {
                        // List.remove(Object) drops the first element equal to this bean, which is
                        // the same object the row was bound with.
                        mListDelegate.getDataList().remove(userBean);
                        mListDelegate.updateLoadState();
                    }
                });
    }

    @Override
    protected Observable<List<ChatUserBean>> getRequestObservable() {
        // Turns the page number into an offset: with page index 3 and page size 20 the offset is
        // (3 - 1) * 20 = 40, so the request asks for 20 items starting at item 40.
        return ServiceFactory.getService(UserRepository.class)
                .getChatUserList((mListDelegate.getPageIndex() - 1) * mListDelegate.getPageSize(), mListDelegate.getPageSize());
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_chat_user_list_with_del;
    }

    @Override
    protected void convertAdapter(ViewHolder holder, final ChatUserBean chatUserBean, int i) {
        // The listener is set again on every bind, so a recycled row view always removes the bean
        // it currently shows.
        holder.getView(R.id.tv_remove_black_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeBlackUser(chatUserBean);
            }
        });
    }

    @Override
    protected void onChatUserItemSelect(int position, ChatUserBean chatUserBean) {

    }

    @Override
    public String setCenterTitle() {
        return "黑名单";
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgress(this,msg);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }
}
