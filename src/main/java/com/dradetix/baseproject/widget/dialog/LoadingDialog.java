package com.dradetix.baseproject.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.app.BaseDialog;

/**
 * Small centred progress dialog: a spinner above a one-line message.
 */
public class LoadingDialog extends BaseDialog {

    private final TextView mTvMessage;

    public LoadingDialog(Activity context, boolean cancelable) {
        super(context, R.layout.dialog_loading_progress, cancelable);
        mTvMessage = getView(R.id.tv_loading_dialog_message);
        // Unlike other centred dialogs, this one only wraps its content.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Applies to both back press and a touch outside the window.
     */
    public void setCancelable(boolean cancelable) {
        getDialog().setCancelable(cancelable);
        getDialog().setCanceledOnTouchOutside(cancelable);
    }

    /**
     * A null or empty message shows the default loading text.
     */
    public void setMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            mTvMessage.setText(R.string.loading_dialog_default_message);
        } else {
            mTvMessage.setText(message);
        }
    }
}
