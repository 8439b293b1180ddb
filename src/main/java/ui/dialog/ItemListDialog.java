package ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A dialog listing items; tapping one closes the dialog and reports its index to the listener
 * (which may be null).
 */
public final class ItemListDialog {

    private ItemListDialog() {
    }

    public static AlertDialog show(Context context, String[] items, final OnItemClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        if (listener != null) {
                            listener.onItemClick(which);
                        }
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
