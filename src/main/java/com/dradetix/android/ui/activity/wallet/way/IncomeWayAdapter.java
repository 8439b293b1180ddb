/*
 * Binds each income way bean into one list row: an icon drawable taken from the bean's type icon
 * resource, the type text, the truename field and the account name. The delegate is held only to
 * reach its activity's resources.
 */
package com.dradetix.android.ui.activity.wallet.way;

import android.content.Context;
import android.widget.ImageView;

import com.dradetix.android.entity.wallet.way.IncomeWayListBean;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 收款方式列表 - Adapter
 */

class IncomeWayAdapter extends CommonAdapter<IncomeWayListBean> {

    final IncomeWayListDelegate delegate;

    IncomeWayAdapter(IncomeWayListDelegate delegate, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.delegate = delegate;
    }

    /**
     * Runs for every bound row; getTypeIcon must return a valid drawable resource id, because it
     * goes straight into getDrawable.
     */
    @Override
    protected void convert(ViewHolder holder, IncomeWayListBean bean, int position) {
        ((ImageView) holder.getView(R.id.iv))
                .setImageDrawable(delegate.activity.getResources().getDrawable(bean.getTypeIcon()));
        holder.setText(R.id.tv_type, bean.getTypeText());
        holder.setText(R.id.tv_name, bean.truename);
        holder.setText(R.id.tv_account, bean.getAccountName());
    }
}
