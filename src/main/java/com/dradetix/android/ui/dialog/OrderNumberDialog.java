/*
 * Collects an order number in a non-cancellable dialog and can be prefilled. Confirm refuses empty
 * input with a toast and keeps the dialog open; otherwise it passes the text to the listener and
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

public class OrderNumberDialog extends BaseDialog {

    private OrderNumberListener listener;

    public OrderNumberDialog(Activity activity) {
        super(activity, R.layout.dialog_input_order_number, false);

        // Back presses and outside taps are disabled, so only the buttons close the dialog.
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
                String orderNumber = ((EditText)getView(R.id.et_content)).getText().toString();
                if(TextUtils.isEmpty(orderNumber)){
                    ToastUtils.showToast("请输入订单编号");
                    // Returning here leaves the dialog open so the user can correct the entry.
                    return;
                }
                if (listener != null) {
                    listener.onOrderInput(orderNumber);
                }
                dismissDialog();
            }
        });
    }

    public OrderNumberDialog(Activity activity, String title, OrderNumberListener listener) {
        this(activity);
        this.listener = listener;
        // A null or empty title keeps the layout's default heading.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) this.getView(R.id.tv_title)).setText(title);
        }
    }

    /**
     * Fills the input and places the cursor after the last character. A null or empty value leaves
     * the field unchanged.
     */
    public void setOrderNumber(String orderNumber) {
        if(TextUtils.isEmpty(orderNumber)){
            return;
        }
        ((EditText)getView(R.id.et_content)).setText(orderNumber);
        ((EditText)getView(R.id.et_content)).setSelection(orderNumber.length());
    }

    public interface OrderNumberListener {
        void onOrderInput(String orderNumber);

    }
}
