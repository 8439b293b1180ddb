package com.dradetix.android.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener that only has to handle the end of the animation.
 */
public abstract class AnimationEndListener extends AnimatorListenerAdapter {

    @Override
    public abstract void onAnimationEnd(Animator animation);
}
