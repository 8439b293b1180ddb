/*
 * Base screen for forwarding one item to a friend. A subclass supplies the item through
 * getForwardData. Tapping a friend in the inherited list opens a ShareDialog showing the item and
 * the friend. Confirming sends the item with the typed message through IMHelper and then shows a
 * toast.
 */
package com.dradetix.android.ui.activity.chat.im;

import android.text.TextUtils;

import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.ui.activity.chat.group.FriendListActivity;
import com.dradetix.android.ui.dialog.ShareDialog;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public abstract class ForwardDataToFriendActivity<R> extends FriendListActivity {

    /**
     * 获取转发的数据
     */
    protected abstract R getForwardData();

    @Override
    protected void onChatUserItemSelect(int position, ChatUserBean userBean) {

        String targetAvatar = userBean.getAvatar();
        String targetName = userBean.getNickname();
        // A friend whose details are not known (no nickname) cannot be picked; the tap is ignored.
        // A missing avatar only leaves the dialog's picture empty.
        if (TextUtils.isEmpty(targetName)) {
            return;
        }


        // The payload is not checked here; a null or unsupported payload is only rejected in
        // sendForwardData, after the user confirms.
        ShareDialog shareDialog = new ShareDialog(this, getForwardData(), targetAvatar, targetName);
        shareDialog.setListener(new ShareDialog.MessageConfirmListener() {
            @Override
            public void onConfirm(String context) {
                // context is the message typed in the dialog, and it is sent along with the item.
                sendForwardData(userBean, context);
            }
        });
        shareDialog.showDialog();
    }

    /**
     * Only DynamicListBean and TaskListBean payloads are sent. Any other type, or a null payload,
     * sends nothing and says so.
     */
    protected void sendForwardData(ChatUserBean userBean, String context) {

        // getForwardData is called again for each check and each cast rather than being held in a
        // local. Subclasses must therefore return an item of the same type on every call, which
        // they do by reading the same intent extra.
        if (getForwardData() instanceof DynamicListBean) {
            // The friend's numeric id becomes the chat target as a string, for example id 42
            // becomes "42". false sits where SelectTargetChatActivity passes isGroupChat(), so
            // forwards from here go to a one-to-one chat.
            IMHelper.getInstance().sendDynamicMessage(String.valueOf(userBean.getId()),false,
                    (DynamicListBean) getForwardData(), context);
        } else if (getForwardData() instanceof TaskListBean) {
            IMHelper.getInstance().sendTaskMessage(String.valueOf(userBean.getId()),false,
                    (TaskListBean) getForwardData(), context);
        } else {
            ToastUtils.show("不支持转发该内容");
            return;
        }
        // The toast is shown as soon as the send call returns, with no check of its outcome.
        ToastUtils.show("转发成功");
    }

    @Override
    public String setCenterTitle() {
        return "转发";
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


    /**
     * Adds nothing to each row.
     */
    @Override
    protected void convertAdapter(ViewHolder holder, ChatUserBean userBean, int position) {
    }
}
