/*
 * Connects the open action of ChatActivity's red packet dialog to the claim request for one
 * packet. It keeps the activity, packet and message that ReceiveRedPacketObserver needs to update
 * the message and dialog afterwards.
 */
package com.dradetix.android.ui.activity.chat;

import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.entity.im.RedPacketBean;
import com.dradetix.android.ui.dialog.RedPacketDialog;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.hyphenate.chat.EMMessage;

class RedPacketReceiveListener implements RedPacketDialog.OpenListener {

    final ChatActivity chatActivity;
    final RedPacketBean redPacket;
    final EMMessage message;

    RedPacketReceiveListener(ChatActivity chatActivity, RedPacketBean redPacket, EMMessage message) {
        this.chatActivity = chatActivity;
        this.redPacket = redPacket;
        this.message = message;
    }

    /**
     * Claims by the packet's hb_id; the activity is passed twice, as the observer's view and as
     * its progress view.
     */
    @Override
    public void onOpen() {
        // 领取红包
        ServiceFactory.getService(ChatGroupService.class).receiveRedPacket(redPacket.getHb_id())
                .subscribe(new ReceiveRedPacketObserver(this, chatActivity, chatActivity));
    }

}
