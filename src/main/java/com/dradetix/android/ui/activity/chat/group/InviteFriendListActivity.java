/*
 * Lets the user tick friends and returns their ids to the caller as an integer list under "data".
 * The caller passes users to tick in advance, and their ids travel in the launching intent. The
 * request mapping marks matching friends as ticked, row binding draws the tick state, and taps
 * toggle it. The right button builds the result and finishes; nothing is sent to a server from
 * this screen.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/** 邀请好友列表 */
public class InviteFriendListActivity
        extends FriendListActivity {

    /**
     * Narrows each user id to int so it fits an Intent integer list, which getSelectedUserList
     * reads back; started this way, the result goes to the given activity's onActivityResult.
     */
    public static void start(Activity activity, List<UserInfoBean> exclusiveUserList, int requestCd) {
        List<Integer> idList = new ArrayList<>();
        for (UserInfoBean userInfoBean : exclusiveUserList) {
            idList.add( (int) userInfoBean.getUser_id());
        }
        Intent intent = new Intent(activity, InviteFriendListActivity.class);
        // The cast holds because idList is built as an ArrayList just above.
        intent.putIntegerArrayListExtra("data", (ArrayList<Integer>) idList);
        activity.startActivityForResult(intent, requestCd);
    }

    /**
     * Fragment variant of start; the result is delivered to the fragment rather than to its
     * activity.
     */
    public static void start(Fragment fragment, List<UserInfoBean> exclusiveUserList, int requestCd) {
        List<Integer> idList = new ArrayList<>();
        for (UserInfoBean userInfoBean : exclusiveUserList) {
            idList.add( (int) userInfoBean.getUser_id());
        }
        Intent intent = new Intent(fragment.getActivity(), InviteFriendListActivity.class);
        intent.putIntegerArrayListExtra("data", (ArrayList<Integer>) idList);
        fragment.startActivityForResult(intent, requestCd);
    }

    /**
     * Re-read from the intent on every call; it is null if the screen is started without the
     * "data" extra.
     */
    private ArrayList<Integer> getSelectedUserList() {
        return getIntent().getIntegerArrayListExtra("data");
    }

    /**
     * This override does not call super, so only the tick box is bound here; a -1 state disables
     * the box instead of hiding it.
     */
    @Override
    protected void convertAdapter(ViewHolder viewHolder, ChatUserBean chatUserBean, int position) {
        viewHolder.getView(R.id.iv_select).setEnabled(chatUserBean.getSelect() != -1);
        viewHolder.getView(R.id.iv_select).setSelected(chatUserBean.getSelect() == 1);
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_chat_user_list_with_select;
    }

    @Override
    protected Observable<List<ChatUserBean>> getRequestObservable() {
        return super.getRequestObservable()
                .map(new Function<List<ChatUserBean>, List<ChatUserBean>>() {
                    @Override
                    public List<ChatUserBean> apply(List<ChatUserBean> chatUserBeans)
                            throws Exception {
                        for (ChatUserBean userBean : chatUserBeans) {
                            // Example: started with ids [5, 9], friends with ids 5 and 7 get 1 and
                            // 0. This map assigns only 0 or 1, never -1.
                            userBean.setSelect(getSelectedUserList().contains( (int) userBean.getId()) ? 1 : 0);
                        }
                        return chatUserBeans;
                    }
                });
    }

    /**
     * Taps flip between 0 and 1 and redraw only that row; rows at -1 are left unchanged.
     */
    @Override
    protected void onChatUserItemSelect(int pos, ChatUserBean chatUserBean) {
        if (chatUserBean.getSelect() != -1) {
            chatUserBean.setSelect(chatUserBean.getSelect() == 0 ? 1 : 0);
            mListDelegate.refreshItem(pos);
        }
    }

    @Override
    public String setCenterTitle() {
        return "选择好友";
    }

    @Override
    public String setRightText() {
        return "完成";
    }

    /**
     * At least one tick is needed. The result holds each ticked friend's user id, narrowed to int
     * and in list order, so users ticked in advance and left ticked are returned along with the
     * new ones.
     */
    @Override
    public void setRightClick() {
        super.setRightClick();
        List<ChatUserBean> selectedList = new ArrayList<>();
        for (ChatUserBean userBean : mListDelegate.getDataList()) {
            if (userBean.getSelect() == 1) {
                selectedList.add(userBean);
            }
        }
        if (selectedList.size() == 0) {
            ToastUtils.show("请选择好友");
            return;
        }
        ArrayList<Integer> idList = new ArrayList<>();
        for (ChatUserBean bean : selectedList) {
            idList.add( (int) bean.getUser_id());
        }
        Intent intent = new Intent();
        intent.putIntegerArrayListExtra("data", idList);
        setResult(RESULT_OK, intent);
        finish();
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
