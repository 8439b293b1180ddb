/*
 * Provides the base overlay view drawn over each feed item. Subclasses receive bind, like,
 * progress and share callbacks carrying the video id and adapter position. newInstance builds a
 * ShareLikeController when no class is given, or else the given subclass through its public
 * Context constructor, then makes it fill its parent.
 */
package com.mob.videosdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;

import player.ui.ShareLikeController;

public abstract class ControllerView extends FrameLayout {

    public ControllerView(Context context) {
        this(context, null);
    }

    public ControllerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControllerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static ControllerView newInstance(Context context, Class<? extends ControllerView> cl) {
        ControllerView view;
        if (cl == null) {
            view = new ShareLikeController(context);
        } else {
            try {
                // The subclass must have a public constructor taking only a Context; any
                // reflection failure is rethrown unchecked, wrapping the underlying exception's
                // cause.
                Constructor constructor = cl.getConstructor(new Class[]{Context.class});
                view = (ControllerView) constructor.newInstance(new Object[]{context});
            } catch (Exception e) {
                throw new RuntimeException(e.getCause());
            }
        }
        // Both -1 values are MATCH_PARENT, so the overlay covers the whole item.
        FrameLayout.LayoutParams params = new LayoutParams(-1, -1);
        view.setLayoutParams(params);
        return view;
    }

    public abstract void onBind(String videoId, int position);

    public abstract void onLikeClick(String videoId, int position, boolean isLike);

    public abstract void onProgressUpdate(String videoId, int position, int current, int duration);

    public abstract void onShareClick(String videoId, int position, String title, String desc, String cover);

}
