/*
 * Shows a cancelable dialog anchored to the bottom that lists items as text rows and reports the
 * tapped item back to the caller. The constructor inflates the layout, wires the cancel button to
 * dismiss, and gives the list a vertical linear layout. setupData then sizes the list, turns each
 * item into a label and installs the adapter. On a tap it calls the listener with the original
 * item and then dismisses.
 */
package com.dradetix.baseproject.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.app.BaseDialog;
import com.dradetix.baseproject.utils.DensityUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表选择的基础弹出对话框：从底部弹出
 * ( 可以实现接口{@link ListItemBean},来返回要显示的内容 )
 * */
public class BottomActionDialog<T> extends BaseDialog {
    private RecyclerView mRvList;
    private TextView mTvCancel;
    public BottomActionDialog(Activity context) {
        super(context, R.layout.dialog_base_list, true);

        getDialog().setCancelable(true);
        setGravity(Gravity.BOTTOM);

        mRvList = getView(R.id.rv_list);
        mTvCancel = getView(R.id.tv_cancel);
        mTvCancel.setOnClickListener(v -> {
            dismissDialog();
        });
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
    }

    public void setupData(final List<T> data,OnItemSelectListener<T> listener) {
        // The cast requires the list's parent in dialog_base_list to be a LinearLayout, because
        // any other parent type produces other LayoutParams and throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRvList.getLayoutParams();
        // 超过5条item，调整list的高度为屏幕的1/3
        params.height = data.size() > 5 ? DensityUtils.getScreenHeight(mContext) / 3 : LinearLayout.LayoutParams.WRAP_CONTENT;
        mRvList.setLayoutParams(params);

        // Labels are computed once here, while the click handler indexes the original data list by
        // position, so the two must stay in step after setup.
        List<String> requestList = new ArrayList<>();
        for (T datum : data) {
            //如果list的一条数据对应的bean有返回文字的接口，调用接口获得文字
            if (datum instanceof ListItemBean) {
                requestList.add(((ListItemBean) datum).getItemValue());
            } else {
                // 如果没有，直接拼一段字符串
                requestList.add(String.valueOf(datum));
            }
        }

        MultiItemTypeAdapter<String> adapter = new CommonAdapter<String>(mContext, R.layout.item_base_list, requestList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv, s);
            }
        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (listener != null) {
                    // The adapter position equals the index into data because requestList was
                    // built from data in the same order.
                    listener.onItemSelect(position, data.get(position));
                }
                // Dismiss runs after every tap, even when no listener was given.
                dismissDialog();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        mRvList.setAdapter(adapter);
    }

    /**
     * 对应要显示的bean，实现返回需要显示的内容的接口<p>
     * 如果t即要显示的内容，实现返回t的接口即可
     * */
    public interface ListItemBean {
        String getItemValue();
    }

    /**
     * 选择item的回调
     * @param position       被选择的item的position
     * @param bean          position对应的bean
     * */
    public interface OnItemSelectListener<T> {
        void onItemSelect(int position, T bean);
    }
}
