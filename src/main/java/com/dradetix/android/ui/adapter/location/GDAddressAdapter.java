package com.dradetix.android.ui.adapter.location;

import android.content.Context;
import android.view.View;

import com.dradetix.android.entity.location.CustomLocation;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Rows of AMap POI search results (name and address) for LocationActivity; one row is the
 * selected place and shows a tick.
 */
public class GDAddressAdapter extends CommonAdapter<CustomLocation> {

    private int mSelectedPosition;

    public GDAddressAdapter(Context context, List<CustomLocation> datas) {
        super(context, R.layout.item_gd_address, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CustomLocation location, int position) {
        if (location.getPoiItem() == null) {
            holder.setText(R.id.tv_name, "");
            holder.setText(R.id.tv_address, "");
        } else {
            holder.setText(R.id.tv_name, location.getAddress());
            holder.setText(R.id.tv_address, location.getPoiItem().getSnippet());
        }
        holder.getView(R.id.iv_selected).setVisibility(position == mSelectedPosition ? View.VISIBLE : View.INVISIBLE);
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /** Moves the tick; the caller redraws the list. */
    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
    }
}
