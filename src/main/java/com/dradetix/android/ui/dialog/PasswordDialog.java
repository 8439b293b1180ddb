/*
 * Prompts for a transaction password in a non-cancellable dialog. An empty entry is refused with a
 * toast and the dialog stays open; a non-empty entry goes to the listener and then the dialog
 * closes.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradetix.baseproject.app.BaseDialog;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

public class PasswordDialog extends BaseDialog {

    private PasswordListener listener;

    public PasswordDialog(Activity activity) {
        super(activity, R.layout.dialog_finish_order, false);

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
                // The text is read when confirm is pressed, so the listener gets whatever is in
                // the field at that moment.
                String password = ((EditText)getView(R.id.et_content)).getText().toString();
                if(TextUtils.isEmpty(password)){
                    ToastUtils.showToast("请输入交易密码");
                    return;
                }
                // With no listener set, a valid entry still closes the dialog.
                if (listener != null) {
                    listener.onInput(password);
                }
                dismissDialog();
            }
        });
    }

    public PasswordDialog(Activity activity, String title, PasswordListener listener) {
        this(activity);
        this.listener = listener;
        // A null or empty title keeps the layout's heading.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) this.getView(R.id.tv_title)).setText(title);
        }
    }

    public interface PasswordListener {
        void onInput(String password);
    }
}
