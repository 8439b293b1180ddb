package com.dradetix.android.util;

import android.app.Activity;

import com.dradetix.android.ui.dialog.CaptchaDialog;
import com.dradetix.baseproject.widget.dialog.EditTextDialog;

/**
 * Shows the picture-captcha dialog before an SMS code is requested. The typed captcha goes to the
 * listener; the server key of the shown image is kept by CommonRepository. One dialog at a time:
 * showing a new one closes the previous, and dismiss() closes it when its screen goes away.
 */
public class InputDialogHelper {

    private static final InputDialogHelper INSTANCE = new InputDialogHelper();

    private CaptchaDialog mDialog;

    private InputDialogHelper() {
    }

    public static InputDialogHelper getInstance() {
        return INSTANCE;
    }

    public void showInputDialog(Activity activity, EditTextDialog.OnInputOkListener listener) {
        dismiss();
        CaptchaDialog dialog = new CaptchaDialog(activity, true);
        dialog.setOnInputOkListener(listener);
        mDialog = dialog;
        dialog.showDialog();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismissDialog();
            mDialog = null;
        }
    }
}
