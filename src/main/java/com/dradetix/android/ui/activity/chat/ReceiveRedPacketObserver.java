/*
 * Handles the reply to a red packet claim started by RedPacketReceiveListener: it marks the packet
 * as received on its chat message, then shows the amount in the dialog. Errors close the dialog
 * after the base observer's own handling.
 */
package com.dradetix.android.ui.activity.chat;

import com.dradetix.android.entity.im.RedPacketBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ProgressView;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

class ReceiveRedPacketObserver extends ActivityObserver<BaseResponse<Double>> {

    final RedPacketReceiveListener listener;

    ReceiveRedPacketObserver(RedPacketReceiveListener listener, BaseView baseView, ProgressView progressView) {
        super(baseView, progressView);
        this.listener = listener;
    }

    @Override
    protected void onSuccess(BaseResponse<Double> result) {
        Gson gson = new Gson();
        // 改变当前红包状态
        RedPacketBean retBean = RedPacketBean.fromMessage(listener.message);
        if (retBean != null) {
            // user_info is dropped and is_recv set to true before the JSON replaces the message
            // attribute, the same one ChatActivity.onRedPacketClick writes.
            retBean.setUser_info(null);
            retBean.setIs_recv(true);
            // 更新红包领取状态到消息
            listener.message.setAttribute("ts_red_packet_info", gson.toJson(retBean));
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(listener.chatActivity.toChatUsername);
            conversation.updateMessage(listener.message);
            // 刷新消息列表
            listener.chatActivity.refreshMessageList();

            // 显示领取红包成功的dialog
            if (listener.chatActivity.mChatRedPacketDialog != null && listener.chatActivity.mChatRedPacketDialog.isShowing()) {
                listener.chatActivity.mChatRedPacketDialog.showRedPacketResult(retBean, result.getData());
            }
        } else {
            // 跳转到红包详情
            listener.chatActivity.goToCheckRedPacketDetails(listener.redPacket);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The dialog is closed only if it is still showing.
        if (listener.chatActivity.mChatRedPacketDialog != null && listener.chatActivity.mChatRedPacketDialog.isShowing()) {
            listener.chatActivity.mChatRedPacketDialog.dismissDialog();
        }
    }

}
