/*
 * Offers a fixed set of search targets and reports the tapped one to a single registered listener
 * as a number from 1 to 5. Clicks arrive through onClick, which is bound to the five target views,
 * and do nothing until a listener is set.
 */
package com.dradetix.android.ui.fragment.search;

import android.view.View;

import butterknife.OnClick;

import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.tbzj.uping.ocean.R;

public class SearchTargetFragment extends BaseFragment {

    /**
     * Receives the chosen target code; the fragment itself does not store the choice.
     */
    public interface OnSearchTargetClickListener {
        void onTargetClick(int position);
    }

    private OnSearchTargetClickListener mOnSearchTargetClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_target;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {

    }

    @OnClick({R.id.tv_moments, R.id.tv_function, R.id.tv_topic,
                     R.id.tv_address_book, R.id.tv_chat_record})
    public void onClick(View view) {
        // Taps made before setOnSearchTargetClickListener are dropped, not queued.
        if(null == mOnSearchTargetClickListener) {
            return;
        }

        switch (view.getId()) {
            // Codes follow this order: moments 1, function 2, topic 3, address book 4, chat record
            // 5. Codes 1 to 4 are the same numbers that SearchResultFragment uses as its types 1
            // to 4.
            case R.id.tv_moments:
                mOnSearchTargetClickListener.onTargetClick(1);
                break;
            case R.id.tv_function:
                mOnSearchTargetClickListener.onTargetClick(2);
                break;
            case R.id.tv_topic:
                mOnSearchTargetClickListener.onTargetClick(3);
                break;
            case R.id.tv_address_book:
                mOnSearchTargetClickListener.onTargetClick(4);
                break;
            case R.id.tv_chat_record:
                mOnSearchTargetClickListener.onTargetClick(5);
                break;
        }
    }

    /**
     * A later call replaces the earlier listener, and passing null turns taps off again.
     */
    public void setOnSearchTargetClickListener(OnSearchTargetClickListener mOnSearchTargetClickListener) {
        this.mOnSearchTargetClickListener = mOnSearchTargetClickListener;
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showWithMessage(this, message);
    }
}
