/*
 * Shows an ad in a recyclable feed row. The constructor builds a ControllerView overlay from the
 * given class, finds its optional like, share, count and progress views by tag, and wires their
 * clicks. bind fills those views from an AdData and renders the ad into the row. The like flag
 * lives in the bound AdData and moves between the data and the icon's selected state on click,
 * bind and onStop, so bind must run before any click.
 */
package video.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mob.videosdk.ControllerView;
import com.mob.videosdk.R;
import com.mob.videosdk.SdkManager;

import video.data.AdData;
import video.data.DrawItem;

import java.util.Locale;
import java.util.Random;

public class AdViewHolder extends BaseViewHolder {
    public ControllerView adView;
    @Nullable
    public ProgressBar progressBar;
    @Nullable
    public View likeView;
    @Nullable
    public TextView likeCount;
    @Nullable
    public View shareView;
    @Nullable
    public View likeIcon;

    public AdData adData;


    public static Random random = new Random();

    public AdViewHolder(View itemView, SdkManager.StateInterceptor stateInterceptor,
                        SdkManager.ActionInterceptor actionInterceptor,
                        SdkManager.ProgressListener progressListener,
                        Class<? extends ControllerView> ad) {
        super(itemView, stateInterceptor, actionInterceptor, progressListener, ad);
        // The overlay goes into the row's container, and each control is then looked up by tag
        // inside it. A tag the overlay lacks leaves its field null, which is why every use below
        // is guarded.
        adView = ControllerView.newInstance(itemView.getContext(), ad);
        ViewGroup container = itemView.findViewById(R.id.container);
        container.addView(adView);
        likeView = adView.findViewWithTag("like");
        likeIcon = adView.findViewWithTag("iv_like");
        likeCount = adView.findViewWithTag("tv_like");
        shareView = adView.findViewWithTag("share");
        progressBar = adView.findViewWithTag("progress_bar");
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (likeView != null) {
            likeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The requested state is the opposite of the stored flag. A state interceptor
                    // that returns true consumes the click, and the overlay's own handler is
                    // skipped.
                    boolean selected = !adData.isLiked();
                    boolean intercept = false;
                    if (stateInterceptor != null) {
                        intercept = stateInterceptor.onState(adData.getInfo(),
                                2, selected);
                    }
                    if (!intercept) {
                        adView.onLikeClick(adData.getInfo(),
                                2, selected);
                    }
                    // The saved flag is read back from the icon after the callbacks, so whichever
                    // of them changed the icon's selection decides it; if none did, the flag keeps
                    // the value bind showed.
                    if (likeIcon != null) {
                        adData.setLiked(likeIcon.isSelected());
                    }
                }
            });
        }
        if (shareView != null) {
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Share follows the same interception rule, but ads pass no url, author or
                    // title.
                    boolean intercept = false;
                    if (actionInterceptor != null) {
                        intercept = actionInterceptor.onAction(adData.getInfo(),
                                2, null, null, null);
                    }
                    if (!intercept) {
                        adView.onShareClick(adData.getInfo(),
                                2, null, null, null);
                    }
                }
            });
        }
    }

    @Override
    public void bind(DrawItem item, int position) {
        adData = (AdData) item;
        // A zero count gets a random value in 100000..999999 that is stored in the data, so
        // rebinding the same item shows the same number.
        if (adData.getLikeCount() == 0) {
            adData.setLikeCount(100000 + random.nextInt(900000));
        }

        ViewGroup mAdContainer = itemView.findViewById(R.id.ad_container);
        // Cleared first because the row is recycled and would otherwise keep the previous ad's
        // views.
        mAdContainer.removeAllViews();
        adData.getAd().render(mAdContainer);
        
        if (likeCount != null) {
            String numOfLikes;
            if (adData.getLikeCount() > 0) {
                // Counts are shown in units of ten thousand with one decimal; for example, 234567
                // becomes 23.5w in a locale with a dot separator. A negative count falls through
                // to the praise text.
                numOfLikes = String.format(Locale.getDefault(), "%.1fw", ((double) adData.getLikeCount()) / 10000.0);
            } else {
                numOfLikes = likeCount.getContext().getString(R.string.praise);
            }
            likeCount.setText(numOfLikes);
        }
        if (likeIcon != null) {
            likeIcon.setSelected(adData.isLiked());
        }
        this.adView.onBind(item.getInfo(), 2);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (likeIcon != null) {
            adData.setLiked(likeIcon.isSelected());
        }
    }
}
