/*
 * Plays a single post in the video pager. Only the id of the post passed to newInstance is used.
 * The detail is fetched again, its author is fetched by user id and attached through
 * DynamicUserMapper, and the result is wrapped in a one-item list. Loading starts as soon as the
 * view exists. On destroy, the first loaded item is posted on the event bus under the
 * "event_dynamic_update" tag.
 */
package com.dradetix.android.ui.fragment.dynamic.video;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.social.DynamicListBean;
import com.tbzj.uping.ocean.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class VideoDetailsFragment extends VideoListFragment {

    private DynamicListBean getDynamicData(){
        return (DynamicListBean) getArguments().getSerializable("data");
    }

    public static VideoDetailsFragment newInstance(DynamicListBean bean){
        VideoDetailsFragment fragment = new VideoDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tiktok;
    }

    @Override
    protected Observable<List<DynamicListBean>> getDynamicListObservable(long lastId) {
        return ApiService.getDynamicApi()
                .loadDynamicDetail(getDynamicData().getId())
                .flatMap(new Function<DynamicListBean, ObservableSource<DynamicListBean>>() {
                    @Override
                    public ObservableSource<DynamicListBean> apply(@NonNull DynamicListBean bean) throws Exception {
                        return ApiService.getUserApi()
                                .fetchChatUser(bean.getUser_id())
                                .map(new DynamicUserMapper(bean));
                    }
                })
                .map(new Function<DynamicListBean, List<DynamicListBean>>() {
                    @Override
                    public List<DynamicListBean> apply(@NonNull DynamicListBean dynamicListBean) throws Exception {
                        List<DynamicListBean> list = new ArrayList<>();
                        list.add(dynamicListBean);
                        return list;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when nothing has loaded, since get(0) would throw on an empty list.
        if(mListDatas.size() > 0) {
            EventBus.getDefault().post(mListDatas.get(0), "event_dynamic_update");
        }
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests a refresh right after the base setup, without the visibility and empty-list
        // checks that the base onResume applies.
        getNewDataFromNet(true);
    }
}
