/* Stand-in for the unserved com.zhy flowlayout library (data source for TagFlowLayout): only the members this project calls. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Supplies one tag view per item. notifyDataChanged makes the attached TagFlowLayout rebuild
 * its tags from the (possibly changed) list.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private Runnable mOnDataChanged;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mOnDataChanged != null) {
            mOnDataChanged.run();
        }
    }

    void setOnDataChanged(Runnable onDataChanged) {
        mOnDataChanged = onDataChanged;
    }

    /**
     * Called when the tag at this position becomes selected; view is the adapter's own tag view.
     */
    public void onSelected(int position, View view) {
    }

    /**
     * Called when the tag at this position stops being selected.
     */
    public void unSelected(int position, View view) {
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
