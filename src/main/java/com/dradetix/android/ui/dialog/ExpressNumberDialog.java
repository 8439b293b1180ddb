/*
 * Asks for a shipping tracking number, with two checkboxes that act as a mutually exclusive pair
 * for whether shipping is needed. Choosing no-shipping clears and disables the input. Confirm
 * checks for a number only when shipping is chosen, then sends the number and a "1"/"0" flag to
 * the listener and closes.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dradetix.baseproject.app.BaseDialog;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

public class ExpressNumberDialog extends BaseDialog {

    private ExpressListener listener;

    public ExpressNumberDialog(Activity activity) {
        super(activity, R.layout.dialog_input_express_number, false);
        EditText etContent = (EditText) this.getView(R.id.et_content);
        this.getDialog().setCancelable(false);
        CheckBox cb_yes=(CheckBox)this.getView(R.id.cb_yes);
        CheckBox cb_no=(CheckBox)this.getView(R.id.cb_no);
        // Each listener sets the other box to the opposite state. setChecked fires no callback
        // when the value does not change, so the pair settles after one hop instead of looping.
        cb_no.setOnCheckedChangeListener((buttonView, isNotNeedShipping) -> {
            cb_yes.setChecked(!isNotNeedShipping);
            if(isNotNeedShipping){
                etContent.setText("");
                etContent.setEnabled(false);
            }
        });
        cb_yes.setOnCheckedChangeListener((buttonView, isNeedShipping) -> {
            cb_no.setChecked(!isNeedShipping);
            if(isNeedShipping){
                etContent.setEnabled(true);
            }
        });
        this.getView(R.id.tv_cancel).setOnClickListener(v -> dismissDialog());
        this.getView(R.id.bt_confirm).setOnClickListener(v -> {
            String number = etContent.getText().toString();
            // An empty number is accepted when the shipping box is not checked, so the listener
            // can receive an empty string.
            if(TextUtils.isEmpty( number)&&cb_yes.isChecked()){
                ToastUtils.showToast("请输入快递单号");
                return;
            }
            if (listener != null) {
                // The second argument is "1" when the shipping box is checked and "0" otherwise,
                // including when neither box is checked.
                listener.onExpressInput(number,cb_yes.isChecked()?"1":"0");
            }
            dismissDialog();
        });
    }

    public ExpressNumberDialog(Activity activity, String title, ExpressListener listener) {
        this(activity);
        this.listener = listener;
        if (!TextUtils.isEmpty(title)) {
            ((TextView) this.getView(R.id.tv_title)).setText(title);
        }
    }

    public interface ExpressListener {
        void onExpressInput(String expressNumber,String  noNeed);

    }
}
