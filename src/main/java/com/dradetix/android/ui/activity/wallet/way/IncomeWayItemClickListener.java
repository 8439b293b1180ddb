/*
 * Handles taps and long presses on income way rows. A tap only matters in choose mode: it returns
 * the tapped bean to the caller as a Parcelable extra named data, with RESULT_OK, and finishes the
 * activity. A long press asks for confirmation first and then passes the bean to the activity's
 * delete request.
 */
package com.dradetix.android.ui.activity.wallet.way;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * RecyclerView item 点击事件
 */
class IncomeWayItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    final IncomeWayListDelegate delegate;

    IncomeWayItemClickListener(IncomeWayListDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Outside choose mode a tap does nothing; in choose mode the bean must implement
        // Parcelable, or the cast throws.
        if (delegate.activity.isChoose()) {
            Intent i = new Intent();
            i.putExtra("data", (Parcelable) delegate.getDataList().get(position));
            delegate.activity.setResult(Activity.RESULT_OK, i);
            delegate.activity.finish();
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        new AlertDialog.Builder(delegate.activity, R.style.FixedAlertDialog)
                .setTitle("提示")
                .setMessage("确认删除吗？")
                .setPositiveButton("删除", (dialog, which) -> {
                    // The position is read when the user confirms, so it indexes the list as it
                    // stands at that moment.
                    delegate.activity.deleteIncomeWay(delegate.getDataList().get(position));
                })
                .setNegativeButton("取消", (dialog, which) -> {

                })
                .create()
                .show();
        // Returning true consumes the long press, so it is not also handled as a tap.
        return true;
    }
}
