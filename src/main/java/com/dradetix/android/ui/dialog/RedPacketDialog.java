/*
 * Shows a red-packet card that lets the user open a packet. setRedPacket must be called before
 * showDialog, which resets the card and wires the open button. Tapping that button starts an
 * endless coin spin and calls the listener. The caller then passes the outcome to
 * showRedPacketResult, which stops the spin and shows the amount. updateStatus decides which state
 * the card shows, and dismissing the dialog stops the spin.
 */
package com.dradetix.android.ui.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.dradetix.android.entity.im.RedPacketBean;
import com.dradetix.android.entity.im.RedPacketRecvBean;
import com.dradetix.android.ui.activity.chat.redpacket.RedPacketDetailsActivity;
import com.dradetix.android.util.AppHelper;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.android.util.TextUtil;
import com.dradetix.baseproject.app.BaseDialog;
import com.tbzj.uping.ocean.R;

import java.util.List;

public class RedPacketDialog extends BaseDialog {
    private ObjectAnimator rotateAnimator;
    private OpenListener listener;
    private RedPacketBean redPacket;

    public RedPacketDialog(Activity context, boolean needShowLoadingImg) {
        super(context, R.layout.dialog_chat_red_packet, needShowLoadingImg);
        // Any dismissal, including the close button, cancels the spin so it does not keep running
        // after the dialog is gone.
        getDialog().setOnDismissListener(dialog -> stopAnimation());
        getView(R.id.iv_close).setOnClickListener(v -> this.dismissDialog());
    }



    /**
     * Does nothing until the first open tap has created the animator. After that it cancels the
     * spin and turns the coin back to face-on.
     */
    public void stopAnimation() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            getView(R.id.iv_open).setRotationY(0);
        }
    }

    public void setListener(OpenListener listener) {
        this.listener = listener;
    }

    public void setRedPacket(RedPacketBean redPacket) {
        this.redPacket = redPacket;
    }

    /**
     * The packet must be non-null because updateStatus reads it. The amount is formatted by
     * TextUtil.formatSigned and followed by two spaces and the currency.
     */
    public void showRedPacketResult(RedPacketBean redPacket, double amount) {
        stopAnimation();
        this.redPacket = redPacket;
        updateStatus();
        this.getTextView(R.id.tv_red_packet_message).setVisibility(View.GONE);
        this.getTextView(R.id.tv_red_packet_amount).setVisibility(View.VISIBLE);
        this.getTextView(R.id.tv_red_packet_amount).setText(TextUtil.formatSigned(amount, 10, false) + "  " + redPacket.getHb_currency());
    }

    @Override
    public void showDialog() {
        super.showDialog();
        // The dialog is already shown at this point, so without a packet it appears with the
        // layout defaults and no open handler.
        if (redPacket == null) {
            return;
        }

        // Clears any spin left over from a previous open before the card is reset.
        if(rotateAnimator != null){
            stopAnimation();
        }

        this.updateStatus();

        this.getTextView(R.id.tv_red_packet_message).setVisibility(View.VISIBLE);
        this.getTextView(R.id.tv_red_packet_amount).setVisibility(View.GONE);

        ((ImageView)this.getView(R.id.iv_open)).setImageResource(R.mipmap.icon_open_coin);
        this.getView(R.id.iv_open).setEnabled(true);

        MediaUtils.loadImageDefault((ImageView) this.getView(R.id.iv_avatar), redPacket.getUser_avatar());
        this.getTextView(R.id.tv_name).setText(redPacket.getUser_name());
        this.getView(R.id.iv_open).setOnClickListener(v -> {

            ((ImageView)this.getView(R.id.iv_open)).setImageResource(R.mipmap.icon_money_coin);
            // Disabling the button stops further taps from calling onOpen again until showDialog
            // re-enables it.
            this.getView(R.id.iv_open).setEnabled(false);

            // Created once and reused: one full turn per second around the Y axis, at a linear
            // rate, repeating until cancelled.
            if (rotateAnimator == null) {
                rotateAnimator = ObjectAnimator.ofFloat(this.getView(R.id.iv_open), "rotationY", 0f, 360f);
                rotateAnimator.setDuration(1000);
                rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                rotateAnimator.setInterpolator(new LinearInterpolator());
            }
            rotateAnimator.start();
            if (listener != null) {
                listener.onOpen();
            }
        });

    }

    /**
     * Checks states in this order: already received, older than 24 hours, fully claimed (non-empty
     * get_sum_time), otherwise openable. Only the last state shows the open button.
     */
    private void updateStatus() {
        boolean isRecv = false;
        // When the list of claimers is present, the packet counts as received if the current user
        // id is in it. When the list is absent, the packet's is_recv flag decides.
        List<RedPacketRecvBean> user_info = redPacket.getUser_info();
        if (user_info != null) {
            for (RedPacketRecvBean bean : redPacket.getUser_info()) {
                if (AppHelper.getUserId() == bean.getUser_id()) {
                    isRecv = true;
                    break;
                }
            }
        } else {
            isRecv = redPacket.isIs_recv();
        }
        if (isRecv) {
            this.getView(R.id.iv_open).setVisibility(View.GONE);
            this.getView(R.id.tv_action).setVisibility(View.VISIBLE);
            this.getTextView(R.id.tv_action).setText("查看大家的手气");
            this.getView(R.id.tv_send_desc).setVisibility(View.GONE);
            this.getTextView(R.id.tv_red_packet_message).setText("该红包已领取");
        } else if (redPacket.getCreated_at() != null && System.currentTimeMillis() - redPacket.getCreated_at() * 1000 > (1000 * 60 * 60 * 24)) {
            this.getView(R.id.iv_open).setVisibility(View.GONE);
            this.getTextView(R.id.tv_action).setText("查看领取详情");
            // For an expired packet, the details link is shown only to its sender.
            this.getTextView(R.id.tv_action).setVisibility(redPacket.getUser_id() == AppHelper.getUserId() ? 0 : View.GONE);
            this.getView(R.id.tv_send_desc).setVisibility(View.GONE);
            this.getTextView(R.id.tv_red_packet_message).setText("该红包已超过24小时，如已领取，可在领取记录中查看");
        } else if (!TextUtils.isEmpty(redPacket.getGet_sum_time())) {
            this.getView(R.id.iv_open).setVisibility(View.GONE);
            this.getTextView(R.id.tv_action).setText("查看大家的手气");
            this.getTextView(R.id.tv_action).setVisibility(View.VISIBLE);
            this.getView(R.id.tv_send_desc).setVisibility(View.GONE);
            this.getTextView(R.id.tv_red_packet_message).setText("手慢了，红包派完了");
        } else {
            this.getView(R.id.iv_open).setVisibility(View.VISIBLE);
            this.getView(R.id.tv_action).setVisibility(View.GONE);
            this.getView(R.id.tv_send_desc).setVisibility(View.GONE);
            this.getTextView(R.id.tv_red_packet_message).setText(redPacket.getHb_title());
        }
        // This handler is set for every state but can only be reached where tv_action is visible.
        // It closes the dialog before opening the details screen for this packet.
        this.getView(R.id.tv_action).setOnClickListener(v -> {
            this.dismissDialog();
            RedPacketDetailsActivity.startRedPacketDetailsActivity(mContext, redPacket);
        });
    }

    public interface OpenListener {
        void onOpen();
    }
}
