/*
 * Renders a red packet message and decides whether it can still be opened, shown through the
 * selected state of the packet icon and its container.
 */
package com.dradetix.android.ui.widget.im.item;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradetix.android.entity.im.RedPacketBean;
import com.dradetix.android.entity.im.RedPacketRecvBean;
import com.dradetix.android.util.AppHelper;
import com.hyphenate.chat.EMMessage;
import com.tbzj.uping.ocean.R;

public class ChatRowRedPacket extends ChatBaseRow {
    private TextView mTvTitle;
    private TextView mTvDesc;
    private ImageView mIvPacket;
    private LinearLayout mLlPacketContainer;

    public ChatRowRedPacket(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onFindViewById() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvDesc = (TextView) findViewById(R.id.tv_desc);
        mIvPacket = (ImageView) findViewById(R.id.iv_packet);
        mLlPacketContainer = (LinearLayout) findViewById(R.id.ll_packet_container);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.SEND ? R.layout.item_chat_row_send_red_packet :
                R.layout.item_chat_row_receive_red_packet, this);
    }

    @Override
    protected void onSetUpView() {
        try {
            //解析数据
            RedPacketBean bean = RedPacketBean.fromMessage(message);
            //设置标题
            mTvTitle.setText(bean.getHb_title());
            //设置状态
            boolean received = false; //记录自己是否已领取
            // When the bean carries a claim list, the current user counts as having claimed only
            // if their id appears in it; without the list, the bean's is_recv flag decides.
            if (bean.getUser_info() != null) {
                for (RedPacketRecvBean recvBean : bean.getUser_info()) {
                    if (AppHelper.getUserId() == recvBean.getUser_id()) {
                        received = true;
                        break;
                    }
                }
            } else {
                received = bean.isIs_recv();
            }
            boolean open = true;
            // An empty get_sum_time means the packet is not fully claimed, so it stays openable
            // unless this user already claimed; a set value means it is fully claimed and never
            // openable, though a claimant still sees that they got a share.
            if (TextUtils.isEmpty(bean.getGet_sum_time())) {//未领完，判断是否领取
                mTvDesc.setText(received ? "红包已领取" : "查看红包");
                open = !received;
            } else {  //领完了，在领取记录中找到自己的领取记录，如果找到则表示已领取，否则表示领完啦
                mTvDesc.setText(received ? "红包已领取" :"红包已领完");
                open = false;
            }
            // created_at is in seconds and the (long) cast keeps the ×1000 product in long; the
            // limit is 86,400,000 ms (24 h). This check runs after the claim logic, so expiry
            // overrides its text. Example: created_at 1,000 gives 1,000,000 ms, and at a current
            // time of 90,000,000 ms the age 89,000,000 exceeds the limit.
            if (bean.getCreated_at() != null && System.currentTimeMillis() - ((long) bean.getCreated_at() * 1000) > 24 * 60 * 60 * 1000) {
                //过期
                mTvDesc.setText("红包已过期");
                open = false;
            }
            mIvPacket.setSelected(open);
            mLlPacketContainer.setSelected(open);
        } catch (Exception e) {
            // A failure replaces the title and marks the packet unopenable; the description keeps
            // whatever it held.
            mTvTitle.setText("红包信息获取失败！");
            mIvPacket.setSelected(false);
            mLlPacketContainer.setSelected(false);
        }
    }
}
