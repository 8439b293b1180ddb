package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.text.InputType;
import android.view.Gravity;

import com.dradetix.baseproject.widget.dialog.EditTextDialog;

/**
 * The pay-password prompt: a centred EditTextDialog whose input is hidden. The password goes to
 * the listener, set under any of its three names.
 */
public class InputDialog extends EditTextDialog {

    public InputDialog(Activity activity, boolean isHaveCancel) {
        super(activity, isHaveCancel);
        getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        getEditText().setSingleLine(true);
        setHintText("请输入支付密码");
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    public void setOnOkListener(EditTextDialog.OnInputOkListener listener) {
        setOnInputOkListener(listener);
    }

    public void setOnConfirmListener(EditTextDialog.OnInputOkListener listener) {
        setOnInputOkListener(listener);
    }

    /**
     * The listener's name as the pay screens spell it: InputDialog.OnInputOkListener.
     */
    public interface OnInputOkListener extends EditTextDialog.OnInputOkListener {
    }
}
