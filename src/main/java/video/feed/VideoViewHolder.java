/*
 * Plays feed videos in recyclable rows that all share one static player and controller, which
 * initPlayer creates and must create before any holder uses them. bind fills the overlay from a
 * VideoItem, starts a preload of its url and resets the play-time total. onPlay moves the shared
 * player into this row and starts it, while onPause and onResume stop and restart a wall-clock
 * timer. onStop and onAttach release the player and report the accumulated play time. Like and
 * share clicks go to the interceptors first and reach the overlay only when not consumed.
 */
package video.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import com.mob.videosdk.ControllerView;
import com.mob.videosdk.R;
import com.mob.videosdk.SdkManager;

import app.config.ReportClient;
import cache.preload.PreloadManager;
import net.welrolor.VideoItem;
import player.ui.CoverComponent;
import player.ui.DeferredPauseVideoView;
import player.ui.ProgressVideoController;
import video.data.DrawItem;
import video.image.ImageLoader;

import java.util.Locale;
import java.util.Random;

public class VideoViewHolder extends BaseViewHolder {
    /**
     * One player serves every row; only the row that last called onPlay hosts it.
     */
    public static DeferredPauseVideoView player;
    public static BaseVideoController controller;
    public static Random random = new Random();

    public ViewGroup container;
    public ControllerView adView;
    @Nullable
    public ImageView avatar;
    @Nullable
    public TextView author;
    @Nullable
    public TextView title;
    @Nullable
    public View likeView;
    @Nullable
    public TextView likeCount;
    @Nullable
    public View shareView;
    @Nullable
    public View likeIcon;
    @Nullable
    public ProgressBar progressBar;
    public ImageView thumb;
    public CoverComponent progressHelper;

    /**
     * Wall-clock start of the current playing span in milliseconds, or 0 when no span is open;
     * onPause and onStop add the span to totalPlayTime.
     */
    public long playStartTime;
    /**
     * Milliseconds played for the bound item, reset by bind and sent by onAttach and onStop.
     */
    public long totalPlayTime;
    public VideoItem feedItem;

    /**
     * Must be called once before any holder plays, pauses or stops, because those methods use the
     * static player and controller without null checks. Looping makes a finished video restart on
     * its own.
     */
    public static void initPlayer(Context context) {
        player = new DeferredPauseVideoView(context);
        player.setLooping(true);
        
        player.setScreenScaleType(5);
        controller = new ProgressVideoController(context);
        player.setVideoController(controller);
    }

    public VideoViewHolder(View itemView, SdkManager.StateInterceptor stateInterceptor,
                           SdkManager.ActionInterceptor actionInterceptor,
                           SdkManager.ProgressListener progressListener,
                           Class<? extends ControllerView> ad) {
        super(itemView, stateInterceptor, actionInterceptor, progressListener, ad);
        container = itemView.findViewById(R.id.container);
        adView = ControllerView.newInstance(itemView.getContext(), ad);
        container.addView(adView);
        // Tied to this row's overlay, and plugged into the shared controller only by onPlay.
        progressHelper = new CoverComponent(itemView.getContext(), adView);
        avatar = adView.findViewWithTag("iv_avatar");
        author = adView.findViewWithTag("tv_author");
        title = adView.findViewWithTag("tv_title");
        likeView = adView.findViewWithTag("like");
        likeIcon = adView.findViewWithTag("iv_like");
        likeCount = adView.findViewWithTag("tv_like");
        shareView = adView.findViewWithTag("share");
        progressBar = adView.findViewWithTag("progress_bar");
        thumb = adView.findViewWithTag("thumb");

        // Progress reports drive the row's bar and are forwarded, with the bound item, to the
        // external listener and the overlay. The max is set before the progress so the value is
        // not clamped to an old max.
        progressHelper.setProgressListener(new CoverComponent.ProgressListener() {
            @Override
            public void onProgress(int position, int duration) {
                if (progressBar != null) {
                    progressBar.setMax(duration);
                    progressBar.setProgress(position);
                }
                if (progressListener != null) {
                    progressListener.onProgress(feedItem.getInfo(),
                            1, position, duration);
                }
                adView.onProgressUpdate(feedItem.getInfo(),
                        1, position, duration);
            }
        });


        if (avatar != null) {
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        if (author != null) {
            author.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        if (title != null) {
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        if (likeView != null) {
            likeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same scheme as ad rows but with 1 as the type argument: the interceptor may
                    // consume the toggle, and the stored flag is read back from the icon
                    // afterwards.
                    boolean selected = !feedItem.isLiked();
                    boolean intercept = false;
                    if (stateInterceptor != null) {
                        intercept = stateInterceptor.onState(feedItem.getInfo(),
                                1, selected);
                    }
                    if (!intercept) {
                        adView.onLikeClick(feedItem.getInfo(),
                                1, selected);
                    }
                    if (likeIcon != null) {
                        feedItem.setLiked(likeIcon.isSelected());
                    }
                }
            });
        }
        if (shareView != null) {
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Video shares pass the bound item's url, author and title to both the
                    // interceptor and the overlay.
                    boolean intercept = false;
                    if (actionInterceptor != null) {
                        intercept = actionInterceptor.onAction(feedItem.getInfo(),
                                1, feedItem.getContent().getUrl(),
                                feedItem.getContent().getAuthor(), feedItem.getContent().getTitle());
                    }
                    if (!intercept) {
                        adView.onShareClick(feedItem.getInfo(),
                                1, feedItem.getContent().getUrl(),
                                feedItem.getContent().getAuthor(), feedItem.getContent().getTitle());
                    }
                }
            });
        }
    }

    @Override
    public void onAttach() {
        // Frees the shared player, removes it from whichever row holds it, and reports the bound
        // item's total so far.
        player.release();
        detachFromParent(player);
        ReportClient.getInstance().reportStat(feedItem.getInfo(), totalPlayTime, feedItem.getContent().getStatId());
    }

    /**
     * A view that has a parent cannot be added to another ViewGroup, so the player is removed from
     * its current row before being moved; a parentless view is left alone.
     */
    public final void detachFromParent(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public void bind(DrawItem item, int position) {
        feedItem = (VideoItem) item;
        // Reset so the report for a reused holder starts from zero for the new item.
        totalPlayTime = 0;
        int numOfLikes = feedItem.getContent().getLikeCount();
        // Zero likes get a random count in 1000..9999 that is written back to the content, so
        // later binds keep it.
        if (numOfLikes == 0) {
            numOfLikes = 1000 + random.nextInt(9000);
            feedItem.getContent().setLikeCount(numOfLikes);
        }
        // Cleared before loading so a recycled row does not show the previous cover while the new
        // one loads.
        thumb.setImageDrawable(null);
        ImageLoader.getInstance().load(feedItem.getContent().getCoverUrl(), thumb);
        if (author != null) {
            String authorName = feedItem.getContent().getAuthor();
            // A null author or title shows as empty text instead of the previous row's value.
            if (authorName == null) {
                authorName = "";
            }
            author.setText(authorName);
        }
        if (title != null) {
            String videoTitle = feedItem.getContent().getTitle();
            if (videoTitle == null) {
                videoTitle = "";
            }
            title.setText(videoTitle);
        }
        if (avatar != null) {
            String avatarUrl = feedItem.getContent().getAvatarUrl();
            // A null or empty url hides the avatar; otherwise the avatar is cleared and reloaded,
            // for the same recycling reason as the cover.
            if (TextUtils.isEmpty(avatarUrl)) {
                avatar.setVisibility(View.GONE);
            } else {
                avatar.setVisibility(View.VISIBLE);
                avatar.setImageDrawable(null);
                ImageLoader.getInstance().load(avatarUrl, avatar);
            }
        }
        if (likeCount != null) {
            String numOfLikesText;
            // Above 10000 the count is shown in ten-thousands, otherwise in thousands, with one
            // decimal each. For example, 25000 gives 2.5w, 10000 gives 10.0k and 4321 gives 4.3k.
            // Zero or less shows the praise text.
            if (numOfLikes > 10000) {
                numOfLikesText = String.format(Locale.getDefault(), "%.1fw", numOfLikes / 10000.0);
            } else if (numOfLikes > 0) {
                numOfLikesText = String.format(Locale.getDefault(), "%.1fk", numOfLikes / 1000.0);
            } else {
                numOfLikesText = likeCount.getContext().getString(R.string.praise);
            }
            likeCount.setText(numOfLikesText);
        }
        if (likeIcon != null) {
            likeIcon.setSelected(feedItem.isLiked());
        }
        if (progressBar != null) {
            progressBar.setProgress(0);
        }

        // The row's position goes along with the url; onStop cancels this task by url.
        PreloadManager.getInstance(itemView.getContext()).preload(
                feedItem.getContent().getUrl(), position);
        adView.onBind(item.getInfo(), 1);
    }

    /**
     * Adds the time since playStartTime while the timer runs, then stops it; onResume or onPlay
     * starts it again.
     */
    @Override
    public void onPause() {
        player.pause();
        // A stopped timer holds 0, so a second pause adds nothing.
        if (playStartTime != 0) {
            totalPlayTime += System.currentTimeMillis() - playStartTime;
        }
        playStartTime = 0;
    }

    /**
     * Stops preloading and playback, frees the shared player and saves the like state. It then
     * reports play time, including the span since playStartTime unless onPause already counted it.
     * totalPlayTime is reset when a new item is bound, so every report carries that item's total.
     */
    @Override
    public void onStop() {
        // Cancels the preload that bind started for this item's url.
        PreloadManager.getInstance(itemView.getContext()).removeTask(feedItem.getContent().getUrl());
        player.pause();
        player.release();
        detachFromParent(player);
        if (likeIcon != null) {
            feedItem.setLiked(likeIcon.isSelected());
        }
        if (playStartTime != 0) {
            totalPlayTime += System.currentTimeMillis() - playStartTime;
        }
        ReportClient.getInstance().reportStat(feedItem.getInfo(), totalPlayTime, feedItem.getContent().getStatId());
    }

    @Override
    public void onResume() {
        // When the player is not a direct child of itemView, playback is set up again through
        // onPlay; otherwise it resumes and a new timing span opens.
        if (player.getParent() != itemView) {
            onPlay();
        } else {
            player.resume();
            playStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onPlay() {
        // Releases whatever the shared player was playing, which may belong to another row, before
        // the source is switched.
        player.release();
        // Only this holder's cover follows the shared player from now on.
        controller.removeAllDissociateComponents();
        controller.addControlComponent(progressHelper, true);
        // Playback goes through the preload manager's proxy url for the item rather than the raw
        // url.
        String playUrl = PreloadManager.getInstance(itemView.getContext()).getProxyUrl(
                feedItem.getContent().getUrl());
        player.setUrl(playUrl);
        detachFromParent(player);
        // Index 0 puts the player beneath the overlay added in the constructor, because later
        // children draw on top.
        container.addView(player, 0);
        player.start();
        playStartTime = System.currentTimeMillis();
    }
}
