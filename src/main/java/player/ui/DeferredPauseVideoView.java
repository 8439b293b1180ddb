/*
 * Makes a pause requested while the player is still preparing take effect once preparation ends,
 * by handing it to a one-shot state listener; in any other state it pauses at once.
 */
package player.ui;

import android.content.Context;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 解决播放之前pause调用无效的问题
 */
public class DeferredPauseVideoView extends VideoView {
    public DeferredPauseVideoView(Context context) {
        super(context);
    }

    @Override
    public void pause() {
        //准备中，暂停无效，监听状态进行暂停
        if (STATE_PREPARING == mCurrentPlayState) {
            // The one-element array lets the anonymous listener refer to itself so it can
            // unregister.
            final OnStateChangeListener[] listener = new OnStateChangeListener[]{null};
            listener[0] = new OnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    // The listener is removed on the first state change of any kind, so the
                    // deferred pause applies only if that next state is prepared.
                    removeOnStateChangeListener(listener[0]);//退出停止监听
                    if (STATE_PREPARED == playState) {
                        DeferredPauseVideoView.super.pause();
                    }
                }

                @Override
                public void onPlayerStateChanged(int playerState) {

                }
            };
            addOnStateChangeListener(listener[0]);
        } else {
            super.pause();
        }
    }
}
