/*
 * Row holder whose only job is to size its container: the first row fills the parent and every
 * other row is 200dp tall.
 */
package video.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.mob.videosdk.ControllerView;
import com.mob.videosdk.R;
import com.mob.videosdk.SdkManager;

import core.util.DensityUtil;

import video.data.DrawItem;

public class SpacerViewHolder extends BaseViewHolder {
    public FrameLayout container;

    public SpacerViewHolder(View itemView, SdkManager.StateInterceptor stateInterceptor,
                            SdkManager.ActionInterceptor actionInterceptor,
                            SdkManager.ProgressListener progressListener,
                            Class<? extends ControllerView> ad) {
        super(itemView, stateInterceptor, actionInterceptor, progressListener, ad);
        container = itemView.findViewById(R.id.container);
        ProgressBar progressBar = itemView.findViewById(R.id.loading);
    }

    @Override
    public void bind(DrawItem item, int position) {
        // The height is written into the container's current layout params object rather than a
        // replacement, so the container must already have params.
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        if (position == 0) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.height = DensityUtil.dp2px(itemView.getContext(), 200.0F);
        }
    }
}
