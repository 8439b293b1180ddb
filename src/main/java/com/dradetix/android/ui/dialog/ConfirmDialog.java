/*
 * Shows a non-cancellable yes/no prompt whose message and confirm label can be replaced. Confirm
 * runs the optional callback and then closes the dialog, while cancel only closes it.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dradetix.baseproject.app.BaseDialog;
import com.tbzj.uping.ocean.R;

public class ConfirmDialog extends BaseDialog {

    private ConfirmListener confirmListener;

    public ConfirmDialog(Activity activity) {
        super(activity, R.layout.dialog_confirm, false);

        // Back presses and outside taps are disabled, so the two buttons are the only way to close
        // the dialog.
        this.getDialog().setCancelable(false);

        this.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        this.getView(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is null when the one-argument constructor is used, and confirm then
                // only closes the dialog.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismissDialog();
            }
        });
    }

    public ConfirmDialog(Activity activity, String content, ConfirmListener listener) {
        this(activity);
        this.confirmListener = listener;
        // A null or empty message keeps the layout's own title text.
        if (!TextUtils.isEmpty(content)) {
            ((TextView) this.getView(R.id.tv_title)).setText(content);
        }
    }

    /**
     * Null or empty text is ignored, so the current label stays.
     */
    public void setConfirmText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ((TextView) this.getView(R.id.bt_confirm)).setText(text);
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
