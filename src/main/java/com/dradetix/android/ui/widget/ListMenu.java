/*
 * Drop-down popup list. setupData turns the items into labels and wires the click callback, then
 * show(View) anchors and opens the popup, so setupData must come first.
 */
package com.dradetix.android.ui.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ListMenu<T> extends ListPopupWindow {


    private Activity mActivity;

    public ListMenu(@NonNull Activity activity) {
        super(activity);
        mActivity = activity;
    }

    public void setupData(List<T> data, OnMenuSelectListener<T> listener) {
        List<String> mData = new ArrayList<>();
        // Items implementing ListMenuBean supply their own label; other items use String.valueOf,
        // so a null item shows as "null".
        for (Object obj : data) {
            if (obj instanceof ListMenuBean)
                mData.add(((ListMenuBean) obj).getMenu());
            else
                mData.add(String.valueOf(obj));
        }
        ArrayAdapter mAdapter = new ArrayAdapter(mActivity, android.R.layout.simple_list_item_1, mData);
        setAdapter(mAdapter);
        // Labels keep the order of data, so the clicked position indexes straight back to the
        // original item; the popup is dismissed before the listener runs.
        setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            listener.onMenuSelect(position, data.get(position));
        });
        setModal(false);// 设置是否是模式的，当PopupWindow可获得焦点时，该值如果是true，拦截所有的点击事件，false，不拦截
    }

    public void show(View dropDownView) {
        setAnchorView(dropDownView);
        show();
    }

    public interface OnMenuSelectListener<T> {
        void onMenuSelect(int position, T item);
    }

    public interface ListMenuBean {
        String getMenu();
    }
}
