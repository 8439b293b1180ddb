/*
 * Circular progress indicator that rewards watching video. While the view is attached, a 50 ms
 * timer ticks; each tick adds one step while a video counts as playing. At maxProgress it asks the
 * task repository for the "small_video" status and toasts the returned amount. The video callbacks
 * switch counting on and off. endedVideoId keeps a finished or failed video from counting again
 * when it resumes or restarts. Subscriptions go into a composite that is cleared on detach.
 */
package com.dradetix.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.api.ApiClient;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.utils.ToastUtils;
import com.mob.videosdk.SdkManager;
import com.tbzj.uping.ocean.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import log.util.LogUtils;

/**
 * 视频奖励组件
 */
public class AdRewardView extends FrameLayout implements BaseView,
        SdkManager.VideoEventListener {


    private static final String TAG = "HTRewardView";
    private ImageView stateView;
    private CircleProgressView progressView;
    /**
     * 400 steps at one step per 50 ms tick is 20 seconds of counted playback for each claim.
     */
    private int maxProgress = 400;
    private int progress = 0;
    /**
     * Id of the last video that completed or errored. Resume or start of that same id does not
     * count.
     */
    private String endedVideoId = null;
    private boolean counting = false;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Subscription of the claim in flight. While it is set and not disposed, ticks neither advance
     * nor start another claim.
     */
    private Disposable mTaskDisposable = null;

    public AdRewardView(@NonNull Context context) {
        super(context);
        initView();
    }

    public AdRewardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AdRewardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_ad_reward, this);
        stateView = findViewById(R.id.iv_state);
        progressView = findViewById(R.id.progress);

        progress = 0;
        progressView.setMaxProgress(maxProgress);
        progressView.setProgress(progress);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // The composite is created lazily, so the first added disposable creates it.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * clear() disposes the current ticks and claim but keeps the container usable, so a later
     * attach starts ticking again.
     */
    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // ticks while a video is playing; a full progress claims the reward
        Observable.interval(50, TimeUnit.MILLISECONDS)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new SuccessObserver<Long>(this) {
                      @Override
                      protected void onSuccess(Long aLong) {
                          if (!counting)return;
                          if (mTaskDisposable != null && !mTaskDisposable.isDisposed()) return;
                          // At full progress the tick claims instead of advancing. Progress stays
                          // at the maximum until the claim succeeds or fails.
                          if (progress >= maxProgress) {
                              ApiClient.getTaskRepository().getTaskStatus("small_video").subscribe(new SuccessObserver<String>(AdRewardView.this){
                                  @Override
                                  public void onError(Throwable e) {
                                      super.onError(e);
                                      // A failed claim resets progress, so another 20 seconds must
                                      // be counted before the next try.
                                      progress = 0;
                                  }

                                  @Override
                                  public void onSubscribe(Disposable d) {
                                      super.onSubscribe(d);
                                      // Kept so that later ticks see a claim in flight.
                                      mTaskDisposable = d;
                                  }

                                  @Override
                                  protected void onSuccess(String s) {
                                      // The view is not redrawn here. The next counted tick raises
                                      // progress to 1 and sets the view to 1.
                                      progress = 0;
                                      ToastUtils.show("恭喜您获得"+s+"金豆");
                                  }
                              });
                          }else {
                              progress++;
                              progressView.setProgress(progress);
                          }
                      }
                  });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearDisposable();
    }

    @Override
    public void onVideoComplete(String s, int i) {
        LogUtils.debug("onVideoComplete:%s", s);
        endedVideoId = s;
        counting = false;
    }

    @Override
    public void onVideoError(String s, int i) {
        LogUtils.debug("onVideoError:%s", s);
        endedVideoId = s;
        counting = false;
    }

    @Override
    public void onVideoPause(String s, int i) {
        LogUtils.debug("onVideoPause:%s", s);
        counting = false;
    }

    @Override
    public void onVideoResume(String s, int i) {
        LogUtils.debug("onVideoResume:%s", s);
        // Resuming counts only when the video is not the one that last ended.
        counting = !s.equals(endedVideoId);
    }

    @Override
    public void onVideoShow(String s, int i) {
        LogUtils.debug("onVideoShow:%s", s);
        counting = false;
    }

    @Override
    public void onVideoStart(String s, int i) {
        LogUtils.debug("onVideoStart:%s", s);
        // When a different video starts it counts and clears endedVideoId. So after A ends,
        // starting B lets A count again later.
        counting = !s.equals(endedVideoId);
        if (counting)endedVideoId = null;
    }
}
