package com.dradetix.baseproject.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.app.BaseDialog;
import com.dradetix.baseproject.utils.ToastUtils;

/**
 * A one-line input dialog (comment, reply, nickname, ...). Confirm hands the trimmed text to
 * the OnInputOkListener, empties the input and closes; empty input shows a toast and keeps the
 * dialog open. A subclass may pass its own layout, which holds the same ids: et_content and
 * bt_confirm, and tv_cancel for a cancel button.
 */
public class EditTextDialog extends BaseDialog {

    private final EditText mEditText;
    private OnInputOkListener mListener;

    /**
     * @param isHaveCancel whether the dialog has a cancel button and closes on a touch outside;
     *                     the back key always closes it
     */
    public EditTextDialog(Activity activity, boolean isHaveCancel) {
        this(activity, R.layout.dialog_edit_text, isHaveCancel);
    }

    public EditTextDialog(Activity activity, int layoutRes, boolean isHaveCancel) {
        super(activity, layoutRes, true);
        getDialog().setCanceledOnTouchOutside(isHaveCancel);
        setGravity(getGravity());
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        mEditText = getView(R.id.et_content);
        View cancel = getView(R.id.tv_cancel);
        if (cancel != null) {
            cancel.setVisibility(isHaveCancel ? View.VISIBLE : View.GONE);
            cancel.setOnClickListener(v -> dismissDialog());
        }
        getView(R.id.bt_confirm).setOnClickListener(v -> confirm());
    }

    /**
     * Where the window sits; a comment bar at the bottom unless a subclass says otherwise.
     */
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    private void confirm() {
        String text = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(mContext.getString(R.string.edit_text_dialog_empty));
            return;
        }
        mEditText.setText("");
        dismissDialog();
        if (mListener != null) {
            mListener.onInputOk(text);
        }
    }

    public void setHintText(CharSequence hint) {
        mEditText.setHint(hint);
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void setOnInputOkListener(OnInputOkListener listener) {
        mListener = listener;
    }

    @Override
    public void showDialog() {
        super.showDialog();
        mEditText.requestFocus();
    }

    public interface OnInputOkListener {
        void onInputOk(String text);
    }
}
