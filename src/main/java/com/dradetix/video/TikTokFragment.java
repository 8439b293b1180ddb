/*
 * Base fragment for a vertical full-screen video feed on ViewPager2 that moves one VideoView from
 * page to page. Subclasses supply the adapter and decide per page whether playback starts.
 * startPlay then finds that page's attached view, gives the player the preload manager's address
 * for the item and inserts the player into the page's container. Scroll state and direction drive
 * the preload manager, and lifecycle callbacks pause or release the player.
 */
package com.dradetix.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dradetix.video.adapter.TikTokVideoAdapter;
import com.dradetix.video.bean.VideoListBean;
import com.dradetix.video.component.TikTokView;
import com.dradetix.video.controller.VideoController;
import com.dradetix.video.render.RenderViewFactory;
import com.dradetix.video.util.PlayerHelper;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import cache.preload.PreloadManager;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

/**
 * 仿抖音视频播放Fragment
 */

public abstract class TikTokFragment<T extends VideoListBean> extends Fragment {

    protected List<T> mListDatas = new ArrayList<>();
    /**
     * Page the player last served; it starts at 0, so selecting page 0 is ignored and the first
     * video has to be started with startPlay.
     */
    protected int mCurPosition;
    protected VideoView mVideoView;

    private PreloadManager mPreloadManager;
    private VideoController mController;
    protected RecyclerView mViewPagerImpl;

    protected ViewPager2 mVp2;

    /**
     * The data methods use mViewPagerImpl, so they work only after onCreateView.
     */
    public void refreshData(List<T> datas) {
        mListDatas.clear();
        mListDatas.addAll(datas);
        mViewPagerImpl.getAdapter().notifyDataSetChanged();
    }

    public void addData(List<T> addList) {
        int pos = mListDatas.size();
        mListDatas.addAll(addList);
        // New rows follow the old end: with 5 items and 3 added, positions 5 to 7 are reported as
        // inserted.
        mViewPagerImpl.getAdapter().notifyItemRangeInserted(pos, addList.size());
    }

    public void addData(int pos, T data) {
        mListDatas.add(pos, data);
        mViewPagerImpl.getAdapter().notifyItemInserted(pos);
    }

    protected int getLayoutId() {
        return R.layout.fragment_tiktok;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mVp2 = view.findViewById(R.id.vp2);
        // Keeps two pages on each side laid out, so neighbouring item views stay attached where
        // startPlay can find them.
        mVp2.setOffscreenPageLimit(2);
        mVp2.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        mVp2.setAdapter(getVideoAdapter());
        mVp2.registerOnPageChangeCallback(onPageChangeCallback);

        // ViewPager2 holds its pages in a RecyclerView as its first child.
        mViewPagerImpl = (RecyclerView) mVp2.getChildAt(0);

        mVideoView = new VideoView(getContext());
        mVideoView.setLooping(true);
        //设置渲染视图工厂
        mVideoView.setRenderViewFactory(RenderViewFactory.getFactory());
        mController = new VideoController(getContext());
        mVideoView.setVideoController(mController);
        mPreloadManager = PreloadManager.getInstance(getContext());
        return view;
    }

    protected abstract TikTokVideoAdapter<T> getVideoAdapter();


    protected abstract boolean onPageSelected(int position);

    /**
     * 添加onPageChangeListener事件
     */

    private ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        // 是否向上一页滑动
        private boolean scrollingBackward;
        // 保存开始滚动时候的位置
        private int scrollStartPosition;

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // The page shown when a drag begins is the reference for the scroll direction.
            if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                this.scrollStartPosition = mVp2.getCurrentItem();
            }
            // Preloading restarts with the current position and direction once the pager rests,
            // and stops while it drags or settles.
            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                mPreloadManager.startPreload(mCurPosition, scrollingBackward);
            } else {
                mPreloadManager.stopPreload(mCurPosition, scrollingBackward);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // 当position为开始位置时，方向无需设置
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            // onPageScrolled reports the first visible page: dragging back from page 3 gives 2, so
            // scrollingBackward turns true; dragging forward keeps 3, and the old value, until
            // page 4 arrives.
            if (position == scrollStartPosition) {
                return;
            }
            this.scrollingBackward = position < scrollStartPosition;
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            if (position == mCurPosition) return;

            boolean needStart = TikTokFragment.this.onPageSelected(position);
            if (needStart) {
                // Posted rather than run at once, so the search for the selected page's view
                // happens on a later turn of the UI thread.
                mVp2.post(new Runnable() {
                    @Override
                    public void run() {
                        startPlay(position);
                    }
                });
            } else {
                // When the subclass declines, the position is still recorded and the player
                // released, so no video keeps playing on the new page.
                mCurPosition = position;
                mVideoView.release();
                PlayerHelper.prepare(mVideoView);
            }
        }
    };


    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    public void startPlay(int position) {
        int count = mViewPagerImpl.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPagerImpl.getChildAt(i);
            ViewHolder viewHolder = (ViewHolder) itemView.getTag();
            // Only the attached view tagged with this position's ViewHolder is used; with no
            // match, nothing happens and mCurPosition stays.
            if (viewHolder == null || viewHolder.getAdapterPosition() != position) continue;

            mVideoView.release();
            PlayerHelper.prepare(mVideoView);
            VideoListBean tikTokBean = mListDatas.get(position);
            String videoUrl = mPreloadManager.getProxyUrl(tikTokBean.getVideoDownloadUrl());
            L.i("startPlay: position: " + position + "  url: " + videoUrl);
            mVideoView.setUrl(videoUrl);
            TikTokView tikTokView = viewHolder.getView(R.id.tiktok_View);
            mController.bindView((TikTokView) tikTokView, true);

            FrameLayout view = viewHolder.getView(R.id.container);
            // Index 0 puts the video beneath the container's other children.
            view.addView(mVideoView, 0);
            mVideoView.start();
            mCurPosition = position;
            break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView == null) {
            return;
        }
        mVideoView.pause();

    }

    /**
     * Not a Fragment callback, so the host Activity has to forward back presses here; a press the
     * player does not consume goes to the Activity.
     */
    public void onBackPressed() {
        if (mVideoView == null) {
            return;
        }
        // 首先尝试监听返回事件是否被消费，如果被消费，则不进行后续处理，否则退出当前界面
        if (!mVideoView.onBackPressed()) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        mVp2.unregisterOnPageChangeCallback(onPageChangeCallback);
        mPreloadManager.release();
        if (mVideoView != null) {
            mVideoView.release();
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mVideoView == null) {
            return;
        }
        // Only hiding pauses; showing again does not resume.
        if (hidden) {
            mVideoView.pause();
        }
    }
}
