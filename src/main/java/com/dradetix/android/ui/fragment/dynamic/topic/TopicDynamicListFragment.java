/*
 * Shows the feed of a single topic. The topic object travels as the serializable "talk" argument
 * set by newInstance. Each page request reads it back for the topic id and pages by last item id
 * and page size.
 */
package com.dradetix.android.ui.fragment.dynamic.topic;

import android.os.Bundle;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.social.TalkListBean;
import com.dradetix.android.ui.fragment.dynamic.DynamicListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;

import io.reactivex.Observable;

import java.util.List;

/**
 * <PRE>  话题动态
 * </PRE>
 */
public class TopicDynamicListFragment extends DynamicListFragment {
    @Override
    public void showProgressBar() {
        ProgressHelper.showProgressBar(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showProgressBar(this, message);
    }

    public static TopicDynamicListFragment newInstance(TalkListBean talkListBean) {
        TopicDynamicListFragment fragment = new TopicDynamicListFragment();
        Bundle args = new Bundle();
        args.putSerializable("talk", talkListBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This works only if the fragment was created through newInstance. Without arguments,
     * getArguments() returns null and the call throws.
     */
    private TalkListBean getTopicData() {
        return (TalkListBean) getArguments().getSerializable("talk");
    }

    @Override
    protected Observable<List<DynamicListBean>> getDynamicListObservable(long lastId, int page, int size) {
        // The page parameter is not used; paging relies on lastId and size.
        return ApiService.getInstance().getTopicDynamicList(getTopicData().getId(), lastId, size);
    }
}
