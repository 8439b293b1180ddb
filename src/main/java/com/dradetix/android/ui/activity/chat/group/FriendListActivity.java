/*
 * Base for friend-picking screens. It supplies the list request as the user's friends from
 * ChatGroupService.getFriends, mapped to ChatUserBean, and leaves row layout, binding and
 * selection to subclasses. Title text, right icons and the progress dialog come from shared
 * helpers.
 */
package com.dradetix.android.ui.activity.chat.group;

import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.objectbox.FriendInfoBean;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/** 好友列表 */
public abstract class FriendListActivity
        extends ChatUserListActivity {

    @Override
    protected Observable<List<ChatUserBean>> getRequestObservable() {
        // Each FriendInfoBean is replaced by its embedded user info, keeping the order; an empty
        // friend list gives an empty list, and subclasses map further over this result.
        return ServiceFactory.getService(ChatGroupService.class).getFriends()
                .map(new Function<List<FriendInfoBean>, List<ChatUserBean>>() {
                    @Override
                    public List<ChatUserBean> apply(List<FriendInfoBean> friendInfoBeans) throws Exception {
                        List<ChatUserBean> userBeans = new ArrayList<>();
                        for (FriendInfoBean bean : friendInfoBeans) {
                            userBeans.add(bean.getUserInfo());
                        }
                        return userBeans;
                    }
                });
    }

    /**
     * The title comes from TitleBarUtils unless a subclass overrides it, as both invite screens
     * here do.
     */
    @Override
    public String setCenterTitle() {
        return TitleBarUtils.getTitle(this);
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
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.show(this, msg);
    }

}
