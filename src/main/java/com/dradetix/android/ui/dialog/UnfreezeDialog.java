/*
 * Confirm/cancel dialog that the back key and outside taps cannot close. Confirm calls the
 * optional listener and then closes; cancel only closes. The four-argument constructor also sets
 * the listener and replaces the title and content only when they are non-empty. Two further
 * methods can hide the cancel button and change the confirm label.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dradetix.baseproject.app.BaseDialog;
import com.tbzj.uping.ocean.R;

/**
 * 自定义的解冻对话框
 */
public class UnfreezeDialog extends BaseDialog {

    private UnfreezeDialog.ConfirmListener listener;

    public interface ConfirmListener {
        void onConfirm();
    }

    public UnfreezeDialog(Activity activity) {
        super(activity, R.layout.dialog_unfreeze, false);
        // With cancelable set to false, the dialog can only be closed by one of its buttons.
        getDialog().setCancelable(false);

        getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        getView(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no setter for the listener, so with the one-argument constructor the
                // listener is null and confirm only closes the dialog.
                if(listener != null) {
                    listener.onConfirm();
                }

                dismissDialog();
            }
        });
    }

    public UnfreezeDialog(Activity activity, String title, String content, UnfreezeDialog.ConfirmListener listener) {
        // The button handlers are wired in the chained constructor. The confirm handler reads the
        // listener field when clicked, so assigning the field after the chain still takes effect.
        this(activity);
        this.listener = listener;

        // A null or empty title keeps the layout's default text, and the same rule applies to
        // content below.
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = getView(R.id.tv_title);
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            TextView tvContent = getView(R.id.tv_content);
            tvContent.setText(content);
        }
    }

    /**
     * 隐藏取消按钮
     */
    public void hideCancelButton() {
        TextView tvCancel = getView(R.id.tv_cancel);
        tvCancel.setVisibility(View.GONE);
    }

    /**
     * 修改确认按钮文本
     */
    public void setConfirmText(String text) {
        // An empty label keeps the current button text.
        if(!TextUtils.isEmpty(text)) {
            TextView btConfirm = getView(R.id.bt_confirm);
            btConfirm.setText(text);
        }
    }
}
