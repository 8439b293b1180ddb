/*
 * Click handler for the bank-only empty-state button; it opens AddIncomeWayActivity with 2 and
 * 100, the same call the bank-only add button makes.
 */
package com.dradetix.android.ui.activity.wallet.way;

import android.view.View;

/**
 * 按钮点击事件
 */

class BankEmptyButtonListener implements View.OnClickListener {

    final IncomeWayListDelegate delegate;

    BankEmptyButtonListener(IncomeWayListDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        AddIncomeWayActivity.start(delegate.activity, 2, 100);
    }
}
