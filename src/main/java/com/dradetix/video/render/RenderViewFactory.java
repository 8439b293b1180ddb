package com.dradetix.video.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Render views for the vertical video list: a portrait video (taller than wide) fills the page,
 * cropping its edges; any other video is fitted whole, as the cover in the list item is.
 */
public class RenderViewFactory extends xyz.doikki.videoplayer.render.RenderViewFactory {

    public static RenderViewFactory getFactory() {
        return new RenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new AdaptiveRenderView(new TextureRenderView(context));
    }

    private static final class AdaptiveRenderView implements IRenderView {
        private final TextureRenderView target;

        AdaptiveRenderView(TextureRenderView target) {
            this.target = target;
        }

        @Override
        public void attachToPlayer(AbstractPlayer player) {
            target.attachToPlayer(player);
        }

        @Override
        public void setVideoSize(int videoWidth, int videoHeight) {
            if (videoWidth > 0 && videoHeight > 0) {
                target.setVideoSize(videoWidth, videoHeight);
                target.setScaleType(videoHeight > videoWidth
                        ? VideoView.SCREEN_SCALE_CENTER_CROP : VideoView.SCREEN_SCALE_DEFAULT);
            }
        }

        @Override
        public void setVideoRotation(int degree) {
            target.setVideoRotation(degree);
        }

        @Override
        public void setScaleType(int scaleType) {
            // the scale follows the video's shape (setVideoSize)
        }

        @Override
        public View getView() {
            return target;
        }

        @Override
        public Bitmap doScreenShot() {
            return target.doScreenShot();
        }

        @Override
        public void release() {
            target.release();
        }
    }
}
