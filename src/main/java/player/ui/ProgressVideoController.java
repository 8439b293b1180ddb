/*
 * Video controller with no layout id of its own. While playing, it polls position and duration
 * every 500 ms and pushes them to each attached control component and then to the base class's
 * setProgress.
 */
package player.ui;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.controller.IControlComponent;

import java.util.Map;

public class ProgressVideoController extends BaseVideoController {

    public ProgressVideoController(Context context) {
        this(context, null);
    }

    public ProgressVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Replaces the base progress runnable. It reposts itself every 500 ms while the player
        // reports playing, and calls stopProgress as soon as it does not.
        mShowProgress = new Runnable() {
            @Override
            public void run() {
                setProgress();
                if (mControlWrapper.isPlaying()) {
                    postDelayed(this, 500);
                } else {
                    stopProgress();
                }
            }
        };
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    public final int setProgress() {
        // The wrapper's long values are cast to int before being passed on.
        int position = (int) mControlWrapper.getCurrentPosition();
        handleSetProgress((int) mControlWrapper.getDuration(), position);
        return position;
    }

    // pushes progress to every attached control component
    public final void handleSetProgress(int duration, int position) {
        for (Map.Entry<IControlComponent, Boolean> item : mControlComponents.entrySet()) {
            IControlComponent component = item.getKey();
            component.setProgress(duration, position);
        }
        // After the components, the base class's own two-argument setProgress receives the same
        // duration and position.
        setProgress(duration, position);
    }
}
