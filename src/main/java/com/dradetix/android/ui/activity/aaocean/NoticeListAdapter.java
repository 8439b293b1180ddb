package com.dradetix.android.ui.activity.aaocean;

import android.content.Context;
import android.view.View;

import com.dradetix.android.entity.news.NewItemBean;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class NoticeListAdapter extends CommonAdapter<NewItemBean> {

    final NoticeListDelegate delegate;

    NoticeListAdapter(NoticeListDelegate delegate, Context context, int layoutId, List<NewItemBean> datas) {
        super(context, layoutId, datas);
        this.delegate = delegate;
    }

    @Override
    protected void convert(ViewHolder holder, NewItemBean newItemBean, int position) {
        View viewLine = holder.getView(R.id.view_line);

        holder.setText(R.id.tv_title, newItemBean.getTitle());
        holder.setText(R.id.tv_time, newItemBean.getCreate_time());
        // Only the last row hides its divider. With 5 items, position 4 gets GONE and 0 to 3 stay
        // VISIBLE. The size comes from delegate.getDataList(), so it has to be the list this adapter
        // renders.
        viewLine.setVisibility(position == delegate.getDataList().size() - 1 ? View.GONE : View.VISIBLE);
    }
}
