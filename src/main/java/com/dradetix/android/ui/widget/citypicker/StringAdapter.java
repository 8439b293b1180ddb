/*
 * Binds plain strings to rows with a single text view for the picker lists, and keeps one selected
 * row by index, which the dialog sets and reads.
 */
package com.dradetix.android.ui.widget.citypicker;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

//选择地区数据选择的适配器
public class StringAdapter extends CommonAdapter<String> {

    /**
     * 当前 选中的position； 初始化默认0
     */
    private int selectedPosition = 0;
    /**
     * In pixels; 0 leaves the row's layout padding unchanged.
     */
    private int paddingLeft = 0;
    private int gravity = Gravity.CENTER_VERTICAL;

    public StringAdapter(Context context, List<String> datas) {
        super(context, R.layout.adapter_item_textview, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        if (paddingLeft != 0) {
            holder.getView(R.id.tv).setPadding(paddingLeft, 0, 0, 0);
        }
        holder.setText(R.id.tv, s);
        // Compared with the holder's current adapter position, so after notifyDataSetChanged only
        // the row at selectedPosition is marked selected.
        holder.getView(R.id.tv).setSelected(selectedPosition == holder.getAdapterPosition());
        ((TextView) holder.getView(R.id.tv)).setGravity(gravity);
    }

    public String getSelectedItem() {
        // Returns null when the index is past the end, for example index 0 on an empty list.
        if (selectedPosition < mDatas.size()) {
            return mDatas.get(selectedPosition);
        } else {
            return null;
        }
    }

    /**
     * No range check here; getSelectedItem copes with an index past the end.
     */
    public void setSelectedPosition(int index) {
        selectedPosition = index;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setPaddingLeft(int px) {
        paddingLeft = px;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
}
