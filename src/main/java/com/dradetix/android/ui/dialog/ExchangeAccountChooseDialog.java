/*
 * Bottom-sheet dialog for choosing one exchange account. The choice is held in each bean's choose
 * flag and also in selectedIndex and selectedItem. If no bean is flagged on entry, the first bean
 * is flagged. Tapping a row moves the flag and redraws the list. Confirm passes the selected bean
 * to the listener and closes. The list passed in is modified in place, so the caller sees the
 * updated flags.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.entity.reward.ExchangeToAccountBean;
import com.dradetix.baseproject.app.BaseDialog;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ExchangeAccountChooseDialog extends BaseDialog {

    private ExchangeAccountChooseDialog.ExchangeAccountChooseListener listener;
    private ExchangeToAccountBean selectedItem;
    /**
     * -1 means nothing is selected. It stays -1 only when the list is empty.
     */
    private int selectedIndex = -1;

    public interface ExchangeAccountChooseListener {
        void onChoose(ExchangeToAccountBean data);
    }

    public ExchangeAccountChooseDialog(Activity activity, List<ExchangeToAccountBean> accountList, ExchangeAccountChooseDialog.ExchangeAccountChooseListener listener) {
        super(activity, R.layout.dialog_point_choose_account2, true);
        setGravity(Gravity.BOTTOM);
        this.listener = listener;

        RecyclerView recyclerView = getView(R.id.recyclerView);

        //        标记状态
        for (int i = 0; i < accountList.size(); i++) {
            // The first flagged bean wins. Beans flagged later in the list keep their flag and are
            // drawn with the marker as well.
            if (accountList.get(i).isChoose()) {
                selectedIndex = i;
                selectedItem = accountList.get(i);
                break;
            }
        }

        // For example, with three beans and none flagged, bean 0 is flagged and becomes both
        // selectedIndex and selectedItem.
        if (selectedIndex < 0 && accountList.size() > 0) {
            accountList.get(0).setChoose(true);
            selectedIndex = 0;
            selectedItem = accountList.get(0);
        }

        CommonAdapter adapter = new CommonAdapter<ExchangeToAccountBean>(activity, R.layout.item_choose_account, accountList) {
            @Override
            protected void convert(ViewHolder holder, ExchangeToAccountBean data, int position) {
                TextView tvAccount = holder.getView(R.id.tv_account);
                ImageView ivPoint = holder.getView(R.id.iv_choose);

                tvAccount.setText(data.getName());
                if (data.isChoose()) {
                    ivPoint.setVisibility(View.VISIBLE);
                    // Binding also updates selectedIndex. After a tap this line, not the click
                    // handler, moves the index to the new row.
                    selectedIndex = position;
                } else {
                    ivPoint.setVisibility(View.GONE);
                }
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping the row that is already selected changes nothing.
                if (selectedIndex != position) {
                    // For example, with row 0 selected and row 2 tapped: bean 0 loses its flag,
                    // bean 2 gains it and becomes selectedItem. notifyDataSetChanged then rebinds
                    // every row, and convert sets selectedIndex to 2.
                    ExchangeToAccountBean selected = (ExchangeToAccountBean) adapter.getDatas().get(selectedIndex);
                    selected.setChoose(false);
                    selected = (ExchangeToAccountBean) adapter.getDatas().get(position);
                    selected.setChoose(true);
                    selectedItem = selected;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list, selectedItem is null, so confirm only closes the dialog.
                if (listener != null && selectedItem != null) {
                    listener.onChoose(selectedItem);
                }
                dismissDialog();
            }
        });

        getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing discards the choice without calling the listener. Flags already changed
                // by taps remain set on the beans.
                dismissDialog();
            }
        });
    }
}
