/*
 * Base for the feed row holders: it hands only itemView to RecyclerView.ViewHolder and supplies
 * empty attach, bind, pause, stop, resume and play hooks for row types to override.
 */
package video.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mob.videosdk.ControllerView;
import com.mob.videosdk.SdkManager;

import video.data.DrawItem;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * The interceptors, listener and overlay class are not stored here; subclasses use them in
     * their own constructors.
     */
    public BaseViewHolder(View itemView, SdkManager.StateInterceptor stateInterceptor,
                          SdkManager.ActionInterceptor actionInterceptor,
                          SdkManager.ProgressListener progressListener,
                          Class<? extends ControllerView> ad) {
        super(itemView);
    }

    
    public void onAttach() {
        
    }

    public void bind(DrawItem item, int position) {
        
    }

    public void onPause() {
        
    }

    public void onStop() {

    }

    public void onResume() {
        
    }

    public void onPlay() {
        
    }

}
