package com.lc.fxmedia.utils;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

/**
 * Holds one animator and one drawable for the whole process, so only one loading indicator at a
 * time is tracked.
 */
public class LoadingUtils {
    private static ObjectAnimator rotationAnimator;
    private static AnimationDrawable animationDrawable;

    public static void showRotationLoading(ImageView ivLoading) {
        if (rotationAnimator == null) {
            // The animator stays bound to the first view passed. Later calls restart it on that
            // view until dismiss() clears it.
            rotationAnimator = ObjectAnimator.ofFloat(ivLoading, "rotation", 0f, 360f);
            // One full 360-degree turn every 500 ms, repeated until cancelled.
            rotationAnimator.setDuration(500);
            rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotationAnimator.start();
        } else {
            if (!rotationAnimator.isRunning()) {
                rotationAnimator.start();
            }
        }
    }

    public static void showAnimationDrawableLoading(ImageView ivLoading) {
        if (animationDrawable == null) {
            // The view's background must be an AnimationDrawable, or this cast throws.
            animationDrawable = (AnimationDrawable) ivLoading.getBackground();
            animationDrawable.setOneShot(false);  // 设置是否只播放一次
            animationDrawable.start();
        } else {
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        }
    }

    public static void dismiss() {
        // The animator is always cleared. The drawable reference is cleared only if it was running;
        // a finished drawable stays stored and is restarted by the next show call.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            animationDrawable = null;
        }
    }
}
