/* Stand-in for the unserved com.zhy flowlayout library (FlowLayout of selectable tags built from a TagAdapter): only the members this project calls. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Each adapter view is put in a clickable frame. A click toggles the tag's selection (within the
 * max select count, -1 meaning no limit) and then goes to the tag click listener.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> mTagAdapter;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelected = new LinkedHashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        if (mTagAdapter != null) {
            mTagAdapter.setOnDataChanged(null);
        }
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChanged(this::changeAdapter);
        mSelected.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    /**
     * Rebuilds all tag views from the adapter, keeping selections whose positions still exist.
     */
    private void changeAdapter() {
        removeAllViews();
        TagAdapter<?> adapter = mTagAdapter;
        int count = adapter.getCount();
        mSelected.removeIf(position -> position >= count);
        for (int i = 0; i < count; i++) {
            View tagView = createTagView(adapter, i);
            FrameLayout frame = new FrameLayout(getContext());
            MarginLayoutParams frameParams = new MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The adapter view's margins move to the frame, which is what the flow lays out.
            if (tagView.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams lp = (MarginLayoutParams) tagView.getLayoutParams();
                frameParams.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
            }
            frame.addView(tagView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(frame, frameParams);
            final int position = i;
            frame.setOnClickListener(v -> onTagClicked(frame, position));
            if (mSelected.contains(i)) {
                adapter.onSelected(i, tagView);
            } else {
                adapter.unSelected(i, tagView);
            }
        }
    }

    private <T> View createTagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    private void onTagClicked(View frame, int position) {
        if (mSelected.contains(position)) {
            mSelected.remove(position);
            mTagAdapter.unSelected(position, getTagView(position));
        } else if (mSelectedMax == 1 && !mSelected.isEmpty()) {
            // With a single allowed selection the previous one gives way.
            int previous = mSelected.iterator().next();
            mSelected.clear();
            mTagAdapter.unSelected(previous, getTagView(previous));
            mSelected.add(position);
            mTagAdapter.onSelected(position, getTagView(position));
        } else if (mSelectedMax < 0 || mSelected.size() < mSelectedMax) {
            mSelected.add(position);
            mTagAdapter.onSelected(position, getTagView(position));
        }
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(frame, position, this);
        }
    }

    private View getTagView(int position) {
        return ((ViewGroup) getChildAt(position)).getChildAt(0);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
