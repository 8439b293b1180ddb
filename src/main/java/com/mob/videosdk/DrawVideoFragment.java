/*
 * Shows a vertical, one-page-at-a-time feed of videos and ads. items always ends with a
 * LoadingItem placeholder, and fetched videos and ads are inserted in front of it.
 * ensureInitialized starts at most one SDK init and fetch cycle. loadVideos then runs the feed
 * fetch and the draw-ad load side by side, and whichever answers second calls insertAds. Page
 * selection and release from ViewPagerLayoutManager start and stop holders. A static player shared
 * by VideoViewHolder, together with the ad callbacks, is turned into videoListener events, with
 * type 1 for feed videos and 2 for ads. Listeners and the controller class are handed to holders
 * when they are created, so they must be set before the list builds its pages.
 */
package com.mob.videosdk;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.baseproject.utils.ActivityUtils;
import com.mob.adsdk.AdSdk;
import com.mob.videosdk.viewpager.ViewPagerLayoutManager;

import xyz.doikki.videoplayer.player.VideoView;

import app.config.FeedClient;
import app.log.Logger;
import app.pager.OnViewPagerListener;
import cache.preload.PreloadManager;
import net.welrolor.VideoItem;
import app.util.StringDecoder;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import video.feed.AdViewHolder;
import video.feed.BaseViewHolder;
import video.feed.VideoViewHolder;
import video.data.AdData;
import video.data.DrawItem;
import video.item.ItemType;
import video.item.LoadingItem;

public class DrawVideoFragment extends Fragment {

    /**
     * Log tag passed to Logger.warn.
     */
    private static final String TAG = StringDecoder.decode("(5:9/+:3");
    /**
     * Receives show, start, resume, pause, complete and error events; the second argument is 1 for
     * a feed video and 2 for an ad.
     */
    private SdkManager.VideoEventListener videoListener;
    /**
     * These four values are passed unchanged into every holder built by
     * DrawAdapter.onCreateViewHolder.
     */
    private SdkManager.StateInterceptor likeListener;
    private SdkManager.ActionInterceptor shareListener;
    private SdkManager.ProgressListener progressListener;
    private Class<? extends ControllerView> controllerViewClass;

    private RecyclerView recyclerView;
    private DrawAdapter adapter;
    private ViewPagerLayoutManager layoutManager;
    private FeedClient videoLoader = new FeedClient();
    /**
     * Adapter position of the page now playing, or -1 when none; getCurrentVideoId reads items at
     * this index.
     */
    private int currentIndex;
    /**
     * Id of an ad that reported start or resume before its page became current; onVideoShown
     * replays it once that ad is shown, and an ad pause clears both ids.
     */
    private String pendingStartId;
    private String pendingResumeId;
    /**
     * True while an init and fetch cycle runs, so ensureInitialized starts only one at a time; it
     * is cleared by the fetch callback, the init failure callback, or onDestroyView.
     */
    private boolean requesting;
    private List<DrawItem> items = new ArrayList<DrawItem>();

    /**
     * Copy of the hidden flag, updated in onHiddenChanged and checked along with isHidden before
     * autoplay.
     */
    private boolean hiddenState = isHidden();

    /**
     * Scheduled for when the shared player should reach the end of the current video. Because the
     * player loops without passing through the completion state, a position near zero when it
     * fires means a loop happened, so complete and then start are reported by hand.
     */
    private Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Removed first so only one copy of the task is ever queued.
            VideoViewHolder.player.removeCallbacks(this);
            if (VideoViewHolder.player.isPlaying() && videoListener != null) {
                long pos = VideoViewHolder.player.getCurrentPosition();
                // Time left until the end: duration 10000 with position 9900 gives 100 ms, and no
                // loop is reported.
                long delay = VideoViewHolder.player.getDuration() - pos;
                boolean tiny = pos < 500;
                // At or past the end: position 10200 of 10000 gives -200, which counts as a loop
                // because it is within 500 ms, and the next check moves a full duration later, to
                // 9800 ms.
                if (delay <= 0) {
                    tiny = delay > -500;
                    delay += VideoViewHolder.player.getDuration();
                }
                VideoViewHolder.player.postDelayed(this, delay);
                if (tiny) {
                    // 循环播放，手动触发
                    String videoId = getCurrentVideoId();
                    videoListener.onVideoComplete(videoId, 1);
                    videoListener.onVideoStart(videoId, 1);
                }
            }
        }
    };

    public static DrawVideoFragment newInstance() {
        SdkManager.getInstance().requireConfig();
        return new DrawVideoFragment();
    }

    /**
     * Both callbacks share the two one-element arrays. The feed callback stores how many videos
     * arrived, the ad callback stores the ads, and whichever finishes second calls insertAds with
     * both.
     */
    private void loadVideos(final Activity activity) {
        final int[] insCountHolder = {0};
        final List<AdSdk.DrawVideoAd>[] insertAdsHolder = new List[]{null};
        videoLoader.fetchFeed(activity, new FeedClient.FeedCallback() {
            @Override
            public void onResult(List<VideoItem> list, Throwable throwable) {
                if (list != null && !list.isEmpty()) {
                    // New videos go just before the trailing placeholder; a negative index means
                    // items was cleared, for example by onDestroyView, so the result is dropped.
                    int idx = items.size() - 1;
                    if (idx < 0) {
                        requesting = false;
                        return;
                    }
                    items.addAll(idx, list);
                    RecyclerView.Adapter adapter = DrawVideoFragment.this.adapter;
                    // Index 0 means only the placeholder existed, so this is the first content.
                    // The whole list is refreshed, and after layout the first page is played if
                    // the fragment is on screen, since no page-selected event arrives for it.
                    if (idx == 0) {
                        adapter.notifyDataSetChanged();
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getUserVisibleHint() && !isHidden() && !hiddenState) {
                                    RecyclerView.ViewHolder v = recyclerView.findViewHolderForAdapterPosition(0);
                                    if (v != null) {
                                        currentIndex = 0;
                                        onVideoShown((BaseViewHolder) v);
                                    }
                                }
                            }
                        });
                    } else {
                        adapter.notifyItemRangeInserted(idx, list.size());
                    }
                    insCountHolder[0] = list.size();
                    if (insertAdsHolder[0] != null) {
                        insertAds(insertAdsHolder[0], insCountHolder[0]);
                    }
                } else if (items.size() <= 1) {
                    scheduleRetry();
                }
                requesting = false;
            }
        });
        if (SdkManager.getInstance().isAdSdkReady()) {
            loadDrawAds(activity, insCountHolder, insertAdsHolder);
        }
    }

    /**
     * Works out how many ads to request so one lands every intervalCount items across the current
     * tail plus about 10 incoming videos.
     */
    private void loadDrawAds(final Activity activity, final int[] insCountHolder, final List<AdSdk.DrawVideoAd>[] insertAdsHolder) {
        int intervalCount = SdkManager.getInstance().requireConfig().getRemoteConfig().getAdInterval();
        if (intervalCount <= 0)
            return;
        int count;
        if (items.size() > 1) {
            // 统计末尾连续的非广告条数
            for (count = 0; count <= intervalCount && count < items.size() - 1; count++) {
                DrawItem item = items.get(items.size() - 2 - count);
                if (item.getType() == ItemType.AD) {
                    break;
                }
            }
            // Example: with interval 5 and the last ad three items before the placeholder, the
            // loop stops at count 2; 2 + 10 = 12, and 12 / 5 = 2 ads are requested.
            count += 10;
        } else {
            // With only the placeholder present, interval 5 gives 5 + 10 - 2 = 13, and 13 / 5 = 2
            // ads.
            count = intervalCount + 10 - 2;
        }
        int reqCount = count / intervalCount;
        if (reqCount <= 0)
            return;
        String slotId = SdkManager.getInstance().requireConfig().getDrawAdSlotId();
        AdSdk.getInstance().loadDrawVideoAd(activity, slotId,  reqCount, new AdSdk.DrawVideoAdListener() {
            @Override
            public void onAdClick(String id) {
            }

            @Override
            public void onAdLoad(List<AdSdk.DrawVideoAd> list) {
                // Stored even when the videos have not arrived yet; the feed callback then inserts
                // them.
                insertAdsHolder[0] = list;
                if (insCountHolder[0] > 0) {
                    insertAds(insertAdsHolder[0], insCountHolder[0]);
                }
            }

            @Override
            public void onAdShow(String id) {
            }

            @Override
            public void onError(String id, int code, String error) {
                Logger.warn(TAG, "loadDrawVideoAd error: code=" + code + " message=" + error);
            }

            @Override
            public void onVideoComplete(String id) {
                if (videoListener != null) {
                    videoListener.onVideoComplete(id, 2);
                }
            }

            @Override
            public void onVideoPause(String id) {
                if (videoListener != null) {
                    videoListener.onVideoPause(id, 2);
                }
                // Clearing the pending ids stops a paused ad from later being reported as started
                // or resumed.
                pendingStartId = null;
                pendingResumeId = null;
            }

            @Override
            public void onVideoResume(String id) {
                if (videoListener != null) {
                    // Only the ad on the current page is reported at once; other ads are held
                    // until onVideoShown.
                    if (id.equals(getCurrentVideoId())) {
                        videoListener.onVideoResume(id, 2);
                    } else {
                        pendingResumeId = id;
                    }
                }
            }

            @Override
            public void onVideoStart(String id) {
                if (videoListener != null) {
                    if (id.equals(getCurrentVideoId())) {
                        videoListener.onVideoStart(id, 2);
                    } else {
                        pendingStartId = id;
                    }
                }
            }
        });
    }

    private void initViews(View view) {
        // Starts with no current page and a single LoadingItem, so the adapter has one page and
        // later insertions have an anchor.
        currentIndex = -1;
        items.add(new LoadingItem());
        recyclerView = view.findViewById(R.id.recycler);
        adapter = new DrawAdapter();
        layoutManager = new ViewPagerLayoutManager(getContext(), LinearLayoutManager.VERTICAL);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageSelected(int pos, boolean dir) {
                if (pos == currentIndex) { // 无切换
                    return;
                }
                currentIndex = pos;
                BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(pos);
                if (holder != null) {
                    onVideoShown(holder);
                }
            }

            @Override
            public void onPageRelease(boolean dir, int pos) {
                // Releasing the last page, which is the placeholder, triggers a further fetch.
                if (pos == items.size() - 1) {
                    ensureInitialized();
                }
                // Stops the page that was current and marks none as current, so selecting the same
                // position again is not ignored by the check above.
                if (pos == currentIndex) {
                    BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(pos);
                    if (holder != null) {
                        holder.onStop();
                    }
                    currentIndex = -1;
                }
            }
        });
    }

    /**
     * Runs after a batch of loadSize videos has been inserted before the placeholder. It first
     * destroys ads held by AdData entries more than 10 items before the batch, leaving entries
     * with no ad that DrawAdapter drops when bound. It then finds the last ad before the batch and
     * spaces the new ads intervalCount items apart from it.
     */
    private void insertAds(List<AdSdk.DrawVideoAd> ads, int loadSize) {
        // 移除被替换的广告数据
        int noAdIndex = items.size() - 1 - loadSize - 10 ;
        for (int i = noAdIndex; i >= 0; i--) {
            DrawItem item = items.get(i);
            if (item instanceof AdData) {
                AdData adData = (AdData) item;
                AdSdk.DrawVideoAd ad = adData.getAd();
                if (ad != null) {
                    ad.destroy();
                    adData.setAd(null);
                }
            }
        }

        // 未启用广告
        int intervalCount = SdkManager.getInstance().requireConfig().getRemoteConfig().getAdInterval();
        if (intervalCount <= 0)
            return;

        // For the first batch, with nothing before it, the first ad goes at index 2.
        int startIndex = 2;
        if (items.size() > 1 + loadSize) {
            int lastIndex = -1;
            // Scans back at most intervalCount + 1 items before the batch. lastIndex ends at the
            // last ad found, at the oldest position scanned, or at -1 once the scan leaves the
            // list.
            for (int i = 0; i <= intervalCount; i++) {
                lastIndex = items.size() - 2 - loadSize - i;
                if (lastIndex >= 0) {
                    DrawItem item = items.get(lastIndex);
                    if (item.getType() == ItemType.AD) {
                        break;
                    }
                } else {
                    break;
                }
            }
            // Example: interval 5, size 22 after a batch of 10, last older ad at index 8 gives 8 +
            // 1 + 5 = 14.
            startIndex = lastIndex + 1 + intervalCount;
        }

        // Inserted from the last ad back to the first, so adding an ad never shifts the targets
        // still to be filled; ads whose index is beyond the list size are skipped.
        for (int i = ads.size() - 1; i >= 0; i--) {
            // With startIndex 14, interval 5 and two ads, the targets are 19 and then 14; the
            // second insert moves the first ad to 20, leaving five items between them.
            int index = intervalCount * i + startIndex;
            if (index <= items.size()) {
                AdSdk.DrawVideoAd ad = ads.get(i);
                items.add(index, new AdData(ad));
                adapter.notifyItemInserted(index);
            }
        }
    }

    /**
     * Starts playback in the holder, then reports the show with type 1 for feed videos and 2 for
     * ads; other holders, such as the loading page, report nothing. For an ad it also replays a
     * start or resume held back by the ad callbacks.
     */
    private void onVideoShown(BaseViewHolder holder) {
        holder.onPlay();

        if (videoListener != null) {
            int type;
            if (holder instanceof VideoViewHolder) {
                type = 1;
            } else if (holder instanceof AdViewHolder) {
                type = 2; // ad
            } else {
                return;
            }
            String videoId = getCurrentVideoId();
            videoListener.onVideoShow(videoId, type);
            if (2 == type) {
                if (videoId.equals(pendingStartId)) {
                    videoListener.onVideoStart(pendingStartId, 2);
                    pendingStartId = null;
                }
                if (videoId.equals(pendingResumeId)) {
                    videoListener.onVideoResume(pendingResumeId, 2);
                    pendingResumeId = null;
                }
            }
        }
    }

    /**
     * Requests whichever of phone state, fine location and external storage are missing, with
     * request code 1024. It returns true when nothing needs requesting, including below API 23 or
     * without an activity.
     */
    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return true;
        }
        ArrayList<String> permissions = new ArrayList<String>();
        if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissions.isEmpty()) {
            return true;
        }
        String[] permissionsArr = new String[permissions.size()];
        permissions.toArray(permissionsArr);
        requestPermissions(permissionsArr, 1024);
        return false;
    }

    /**
     * Retries after 10 seconds; ensureInitialized ignores the call while a request is running or
     * the activity is gone.
     */
    private void scheduleRetry() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ensureInitialized();
            }
        }, 10 * 1000);
    }

    /**
     * Null when no page is current or the index is past the list, for example after items were
     * cleared.
     */
    private DrawItem getCurrentItem() {
        return currentIndex >= 0 && currentIndex < items.size() ? items.get(currentIndex) : null;
    }

    /**
     * Returns an empty string rather than null, so listener calls and the equals checks on ids
     * always get a value.
     */
    private String getCurrentVideoId() {
        DrawItem item = getCurrentItem();
        return item == null ? "" : item.getId();
    }

    /**
     * Entry point for loading more content. SDK init runs asynchronously; on success loadVideos
     * runs if the activity is still alive, and on failure a retry is scheduled and the flag is
     * released.
     */
    private void ensureInitialized() {
        final Activity activity = getActivity();
        if (requesting || activity == null || !ActivityUtils.isAlive(activity))
            return;
        // Set before the async call, so triggers from binding, paging and retries are ignored
        // until a callback clears it.
        requesting = true;
        SdkManager.getInstance().initAsync(activity, new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isAlive(activity)) {
                    loadVideos(activity);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isAlive(activity)) {
                    scheduleRetry();
                }
                requesting = false;
            }
        });
    }

    private void pauseCurrentItem() {
        if (recyclerView == null)
            return;
        // With currentIndex -1 this lookup finds no holder, so nothing is paused.
        BaseViewHolder vh = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(currentIndex);
        if (vh != null) {
            vh.onPause();
        }
    }

    private void resumeCurrentItem() {
        if (recyclerView == null)
            return;
        // Posted so it runs after pending layout, when holders for current positions exist.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // No page is current yet, so the first page is treated as shown, which both plays
                // it and reports the show.
                if (-1 == currentIndex) {
                    BaseViewHolder vh = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(0);
                    if (vh != null) {
                        currentIndex = 0;
                        onVideoShown(vh);
                    }
                } else {
                    BaseViewHolder vh = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(currentIndex);
                    if (vh != null) {
                        vh.onResume();
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The result is not used; loading goes on whether or not the permissions are granted.
        checkPermissions();
        // The player is static and shared by every VideoViewHolder page, so this one listener
        // covers all feed videos.
        VideoViewHolder.initPlayer(getActivity());
        VideoViewHolder.player.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
            // Holds the last 2 or 4 state seen; it starts at -2, so the first state 3 counts as a
            // resume unless a 2 came before it.
            private int lastState = -2;

            @Override
            public void onPlayerStateChanged(int state) {

            }

            @Override
            public void onPlayStateChanged(int state) {
                switch (state) {
                    case 3:
                        if (videoListener != null) {
                            // Schedules the loop check for the time remaining in the current
                            // video.
                            VideoViewHolder.player.postDelayed(progressTask, VideoViewHolder.player.getDuration() - VideoViewHolder.player.getCurrentPosition());
                            // Reaching 3 from 2 is reported as a fresh start; reaching it from 4
                            // or with no recorded state is reported as a resume.
                            if (2 == lastState) {
                                videoListener.onVideoStart(getCurrentVideoId(), 1);
                            } else {
                                videoListener.onVideoResume(getCurrentVideoId(), 1);
                            }
                        }
                        break;
                    case -1:
                        // Error, pause and completion each cancel the pending loop check so it
                        // cannot fire a false loop report.
                        VideoViewHolder.player.removeCallbacks(progressTask);
                        if (videoListener != null) {
                            videoListener.onVideoError(getCurrentVideoId(), 1);
                        }
                        break;
                    case 2:
                        lastState = state;
                        break;
                    case 4:
                        VideoViewHolder.player.removeCallbacks(progressTask);
                        if (videoListener != null) {
                            videoListener.onVideoPause(getCurrentVideoId(), 1);
                        }
                        lastState = state;
                        break;
                    case 5:
                        VideoViewHolder.player.removeCallbacks(progressTask);
                        if (videoListener != null) {
                            videoListener.onVideoComplete(getCurrentVideoId(), 1);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bv_fragment_draw_video, container, false);
        initViews(view);
        // Loading starts with the view; onDestroyView clears the list, so a recreated view starts
        // again from the placeholder.
        ensureInitialized();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(currentIndex);
        if (holder != null) {
            holder.onAttach();
        }
        // Detaching the page listener stops later layout callbacks from acting on the cleared
        // list.
        layoutManager.setOnViewPagerListener(null);
        videoLoader.start(getActivity());
        requesting = false; // the cancelled fetch reports nothing
        PreloadManager.getInstance(getContext()).cancelAll();
        // Every ad still held is destroyed before the list is emptied.
        for (DrawItem item : items) {
            if (item instanceof AdData) {
                AdSdk.DrawVideoAd ad = ((AdData) item).getAd();
                if (ad != null) {
                    ad.destroy();
                }
            }
        }
        items.clear();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Recorded before pausing or resuming, so the visibility checks in onResume and the
        // first-page callback see the new value.
        hiddenState = hidden;
        if (hidden) {
            pauseCurrentItem();
        } else {
            resumeCurrentItem();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseCurrentItem();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when the fragment is actually on screen: visible to the user and hidden by
        // neither flag.
        if (getUserVisibleHint() && !isHidden() && !hiddenState) {
            resumeCurrentItem();
        }
    }

    /**
     * Only holders created after this call use the new class, since DrawAdapter passes it at
     * creation.
     */
    public void setControllerViewClass(Class<? extends ControllerView> cl) {
        controllerViewClass = cl;
    }

    public void setOnLikeClickListener(SdkManager.StateInterceptor listener) {
        likeListener = listener;
    }

    public void setOnShareClickListener(SdkManager.ActionInterceptor listener) {
        shareListener = listener;
    }

    public void setProgressListener(SdkManager.ProgressListener listener) {
        progressListener = listener;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            // Visible-hint changes pause or resume the current page as the fragment enters or
            // leaves view.
            resumeCurrentItem();
        } else {
            pauseCurrentItem();
        }
    }

    public void setVideoListener(SdkManager.VideoEventListener listener) {
        videoListener = listener;
    }

    /**
     * Each item's view type is its ItemType ordinal, and each ItemType names the layout and holder
     * class used for it.
     */
    public class DrawAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
            DrawItem item = items.get(position);
            // An ad entry whose ad was destroyed by insertAds is removed on the next frame instead
            // of being shown; the removal is posted because the adapter must not change while
            // binding.
            if (item instanceof AdData && ((AdData) item).getAd() == null) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        items.remove(position);
                        adapter.notifyItemRemoved(position);
                    }
                });
                return;
            }
            holder.bind(item, position);
            // Preloads feed videos at this position and the next one, so the next swipe can start
            // from cache.
            for (int i = 0; i < 2; i++) {
                int idx = position + i;
                if ((idx >= items.size())) {
                    break;
                }
                DrawItem nextItem = items.get(idx);
                FragmentActivity activity = getActivity();
                if (nextItem instanceof VideoItem && activity != null) {
                    VideoItem videoItem = (VideoItem) nextItem;
                    PreloadManager.getInstance(activity).preload(videoItem.getContent().getUrl(), position);
                }
            }
            // Fetches more once within the last three positions, but only with more than 10 items;
            // shorter lists rely on releasing the placeholder page.
            if (items.size() > 10 && position >= items.size() - 3) {
                ensureInitialized();
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getType().ordinal();
        }

        @Override
        @NonNull
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is the ordinal from getItemViewType, so values() maps it back to its
            // ItemType.
            ItemType itemType = ItemType.values()[viewType];
            View view = LayoutInflater.from(parent.getContext()).inflate(itemType.layoutResId, parent, false);
            try {
                // Every holder class needs a public constructor taking the view, the three
                // listeners and the controller class; any reflection failure is rethrown
                // unchecked.
                Constructor constructor = itemType.viewHolderClass.getConstructor(new Class[]{View.class, SdkManager.StateInterceptor.class, SdkManager.ActionInterceptor.class, SdkManager.ProgressListener.class, Class.class});
                return (BaseViewHolder) constructor.newInstance(new Object[]{view, likeListener, shareListener, progressListener, controllerViewClass});
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    }
}
