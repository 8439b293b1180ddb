/*
 * Bottom-sheet dialog for choosing one exchange configuration item. It uses the same layout and
 * behavior as the account chooser, but each row shows getExchange_info. Selection is tracked in
 * each bean's choose flag and also in selectedIndex and selectedItem. The first bean is flagged
 * when none is flagged on entry. The list passed in is modified in place, and confirm passes the
 * selected bean to the listener before closing.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.entity.reward.ExchangeConfigItemBean;
import com.dradetix.baseproject.app.BaseDialog;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ExchangeConfigChooseDialog extends BaseDialog {

    private ExchangeConfigChooseDialog.ExchangeConfigChooseListener listener;
    private ExchangeConfigItemBean selectedItem;
    /**
     * -1 means nothing is selected. It remains -1 only when accountList is empty.
     */
    private int selectedIndex = -1;

    public interface ExchangeConfigChooseListener {
        void onChoose(ExchangeConfigItemBean data);
    }

    public ExchangeConfigChooseDialog(Activity activity, List<ExchangeConfigItemBean> accountList, ExchangeConfigChooseDialog.ExchangeConfigChooseListener listener) {
        super(activity, R.layout.dialog_point_choose_account2, true);
        setGravity(Gravity.BOTTOM);
        this.listener = listener;

        RecyclerView recyclerView = getView(R.id.recyclerView);

        //        标记状态
        for (int i = 0; i < accountList.size(); i++) {
            // Only the first flagged bean is taken. Any later flagged beans keep their flag and
            // also show the marker.
            if (accountList.get(i).isChoose()) {
                selectedIndex = i;
                selectedItem = accountList.get(i);
                break;
            }
        }

        // When nothing is flagged, the first item is chosen by default. For example, in [X,Y] with
        // neither flagged, X is flagged and selectedIndex is 0.
        if (selectedIndex < 0 && accountList.size() > 0) {
            accountList.get(0).setChoose(true);
            selectedIndex = 0;
            selectedItem = accountList.get(0);
        }

        CommonAdapter adapter = new CommonAdapter<ExchangeConfigItemBean>(activity, R.layout.item_choose_account, accountList) {
            @Override
            protected void convert(ViewHolder holder, ExchangeConfigItemBean data, int position) {
                TextView tvAccount = holder.getView(R.id.tv_account);
                ImageView ivPoint = holder.getView(R.id.iv_choose);

                tvAccount.setText(data.getExchange_info());
                if (data.isChoose()) {
                    ivPoint.setVisibility(View.VISIBLE);
                    // Rebinding a flagged row keeps selectedIndex in step with the flags. After a
                    // click, this is where the index moves.
                    selectedIndex = position;
                } else {
                    ivPoint.setVisibility(View.GONE);
                }
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A tap on the row that is already selected is ignored.
                if (selectedIndex != position) {
                    // The flag is moved from the old row to the tapped row. For example, with
                    // index 1 selected and row 0 tapped: item 1 is cleared, item 0 is flagged and
                    // stored in selectedItem. The full refresh redraws the markers, and convert
                    // then sets selectedIndex to 0.
                    ExchangeConfigItemBean selected = (ExchangeConfigItemBean) adapter.getDatas().get(selectedIndex);
                    selected.setChoose(false);
                    selected = (ExchangeConfigItemBean) adapter.getDatas().get(position);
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
                // selectedItem is null only for an empty list. In that case confirm just closes.
                if (listener != null && selectedItem != null) {
                    listener.onChoose(selectedItem);
                }
                dismissDialog();
            }
        });

        getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button dismisses without calling the listener. Any flags changed by
                // taps remain on the beans.
                dismissDialog();
            }
        });
    }
}
