/*
 * Static helpers that build and start view animations: spin-and-zoom, card flip, shake and
 * pendulum swings, heartbeat, floating and falling motion, endless rotation, alpha flicker,
 * RecyclerView item entry and smooth scrolling, plus looping frame drawables. Most methods start
 * their animator at once, and several return it so the caller can cancel loops that would
 * otherwise run forever. The endless fall and float motions go through startWhileAttached, which
 * cancels the animator when the view leaves its window and restarts it when the view comes back.
 * The prefix countdown resolves numbered drawable ids and hands them to the array countdown, which
 * scales and fades the view once per step and updates its text or image before each step.
 */
package com.miretix.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Property;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AnimationUtil {

    /**
     * 为RecyclerView设置动画
     *
     * @param recyclerView
     * @param animResId
     */
    public static void setRecyclerViewAnim(RecyclerView recyclerView, int animResId) {
        // The animation is applied to each child in index order. The delay of 0.5 is a fraction of
        // that animation's duration between successive children, so a 400 ms animation staggers
        // items by 200 ms.
        Animation animation = AnimationUtils.loadAnimation(recyclerView.getContext(), animResId);
        LayoutAnimationController layoutAnimationController = new LayoutAnimationController(animation);
        layoutAnimationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
        layoutAnimationController.setDelay(0.5f);
        recyclerView.setLayoutAnimation(layoutAnimationController);
    }

    /**
     * 旋转并放大的动画：旋转过程中缩放到一半，结束后再放大到原尺寸
     *
     * @param target
     * @param property eg:View.SCALE_X
     * @param num      amin num
     * @param duration time/ms
     */
    public static void flipZoomIn(View target, Property<View, Float> property, final float num, long duration) {
        final View view = target;


        // The animated property runs from 0 to 360 * num; with View.ROTATION and num = 2 that is
        // two full turns.
        ObjectAnimator mObjectAnimator = ObjectAnimator.ofFloat(view, property, 0, 360 * num);
        mObjectAnimator.addUpdateListener(valueAnimator -> {
            Object value = valueAnimator.getAnimatedValue();
            // The spin also drives the scale, from 0 up to half size: at fraction 0.5 the view is
            // at scale 0.25.
            float scale = valueAnimator.getAnimatedFraction() / 2;
            view.setScaleY(scale);
            view.setScaleX(scale);

            // With the linear interpolator the value reaches 360 * num only on the last frame, so
            // this block normally runs once. It then grows the view from its current scale back to
            // 1.
            if (BaseUtil.parseFloat(String.valueOf(value)) >= 360 * num) {
                ObjectAnimator mObjectAnimatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, scale, 1);
                mObjectAnimatorX.setRepeatCount(0);
                mObjectAnimatorX.setInterpolator(new LinearInterpolator());
                ObjectAnimator mObjectAnimatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, scale, 1);
                mObjectAnimatorY.setRepeatCount(0);
                mObjectAnimatorY.setInterpolator(new LinearInterpolator());
                AnimatorSet set = new AnimatorSet();
                set.playTogether(mObjectAnimatorX, mObjectAnimatorY);
                // The grow-back is short but never under 40 ms: a 1000 ms spin gives 40 ms and a
                // 2000 ms spin gives 80 ms.
                long mDuration = Math.max(40, duration / 25);
                set.setDuration(mDuration).start();
            }
        });

        mObjectAnimator.setDuration(duration);
        mObjectAnimator.setInterpolator(new LinearInterpolator());
        mObjectAnimator.start();
    }


    /**
     * 卡片转面的效果：scaleX 从1变到0，再从0变回1
     *
     * @param target
     * @param duration
     * @param updateListener
     */
    public static void flipCard(View target, long duration, ValueAnimator.AnimatorUpdateListener updateListener) {
        // scaleX reaches 0 at exactly half the duration, when the view is edge-on. The optional
        // listener gets every frame.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, View.SCALE_X, 1, 0, 1);
        objectAnimator.setDuration(duration);
        objectAnimator.setInterpolator(new LinearInterpolator());
        if (updateListener != null)
            objectAnimator.addUpdateListener(updateListener);
        objectAnimator.start();
    }

    /**
     * 摇晃动画
     */
    public static ObjectAnimator shakeAnimation(View target, float degree, long duration) {
        // Five evenly spaced keyframes put +degree at one quarter and -degree at three quarters of
        // each cycle. The animator repeats forever, so the caller must cancel the returned
        // instance.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, View.ROTATION,
                new float[]{0, degree, 0, -degree, 0});
        objectAnimator.setDuration(duration);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
        return objectAnimator;
    }

    /**
     * 钟摆动画
     */
    public static ObjectAnimator pendulumAnimation(View target, float degree, long duration) {
        // The pivot is placed at the top centre, so the rotation swings like a pendulum. Before
        // layout, getWidth() is 0, which puts the pivot at the top-left corner instead.
        float px = target.getWidth() / 2.0f;
        float py = 0;

        target.setPivotX(px);
        target.setPivotY(py);
        return shakeAnimation(target, degree, duration);
    }

    /**
     * 帧动画
     *
     * @param context
     * @param imgResId 每一帧的图片资源
     * @param speed    每一帧的时长/ms
     */
    public static AnimationDrawable anim(Context context, int[] imgResId, int speed) {
        // The drawable loops (not one-shot) but is not started here. Resource ids that yield a
        // null drawable are skipped, so the result may have fewer frames than ids.
        AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.setOneShot(false);
        for (int res : imgResId) {
            Drawable drawable_one = ContextCompat.getDrawable(context, res);
            if (null != drawable_one)
                animationDrawable.addFrame(drawable_one, speed);
        }
        return animationDrawable;
    }

    /**
     * 倒计时动画
     *
     * @param imgPrefix        切换的图片前缀名：testImg(testImg1,testImg2)
     * @param count            倒计时秒数
     * @param animatorListener 动画监听
     */
    public static void countdownAnim(View animView, String imgPrefix, int count, AnimatorListenerAdapter animatorListener) {
        ArrayList<Integer> drawableIds = new ArrayList<>();
        /**
         * anim res id
         */
        int drawableId;
        // The loop is inclusive, so count + 1 names are tried; prefix "n" with count 3 looks up n0
        // to n3. Names found in neither drawable nor mipmap (getIdentifier returns 0) are left
        // out.
        for (int i = 0; i <= count; i++) {
            drawableId = animView.getResources().getIdentifier(
                    String.format("%s%s", imgPrefix, i), "drawable",
                    animView.getContext().getPackageName());
            if (drawableId == 0) {//找不到资源时查询mipmap
                drawableId = animView.getResources().getIdentifier(
                        String.format("%s%s", imgPrefix, i), "mipmap",
                        animView.getContext().getPackageName());
            }

            if (drawableId != 0)
                drawableIds.add(drawableId);
        }

        // The ids stay in ascending order. The array variant indexes from the end, so the
        // highest-numbered image is shown first.
        int[] ints = new int[drawableIds.size()];
        for (int i = 0; i < drawableIds.size(); i++) {
            ints[i] = drawableIds.get(i);
        }


        // The array passed here is never null, so the callee replaces count with the array's
        // length.
        countdownAnim(animView, count, ints, animatorListener);
    }

    /**
     * 倒计时动画
     *
     * @param drawableRes      图片切换动画
     * @param count            倒计时秒数
     * @param animatorListener 动画监听
     */
    public static void countdownAnim(View animView, int count, int[] drawableRes, AnimatorListenerAdapter animatorListener) {
        AnimatorListenerAdapter animatorListenerAdapter;
        // When an array is given, its length sets the number of steps: four images give
        // repeatCount 3, meaning four one-second cycles. An empty array gives repeatCount 0,
        // meaning a single cycle.
        count = drawableRes == null ? count : drawableRes.length;
        int repeatCount = Math.max(0, count - 1);
        // Each cycle grows the view from half size to full while fading it out, then restarts at
        // half size and fully opaque.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(animView, View.SCALE_X, 0.5f, 1.0f);
        animatorX.setRepeatMode(ValueAnimator.RESTART);
        animatorX.setRepeatCount(repeatCount);

        ObjectAnimator animatorY = ObjectAnimator.ofFloat(animView, View.SCALE_Y, 0.5f, 1.0f);
        animatorY.setRepeatMode(ValueAnimator.RESTART);
        animatorY.setRepeatCount(repeatCount);

        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(animView, View.ALPHA, 1, 0);
        animatorAlpha.setRepeatMode(ValueAnimator.RESTART);
        animatorAlpha.setRepeatCount(repeatCount);

        AnimatorSet as = new AnimatorSet();
        // A duration set on the AnimatorSet overrides each child's duration, so every step lasts
        // 1000 ms.
        as.setDuration(1000);
        as.setInterpolator(new LinearInterpolator());
        as.playTogether(animatorX, animatorY, animatorAlpha);

        /**
         * 设置alpha动画监听
         */
        animatorListenerAdapter = new AnimatorListenerAdapter() {
            // The counter starts at the number of cycles and is shown before each decrement. With
            // four cycles a TextView shows 4, 3, 2, 1, and an ImageView shows drawableRes[3] down
            // to drawableRes[0].
            int count = repeatCount + 1;

            @Override
            public void onAnimationStart(Animator animation) {
                animView.setVisibility(View.VISIBLE);
                setAnimationStyle();
                count--;
                if (animatorListener != null)
                    animatorListener.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is hidden before the caller's end callback runs.
                animView.setVisibility(View.GONE);

                if (animatorListener != null) {
                    animatorListener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                setAnimationStyle();
                count--;
                if (animatorListener != null)
                    animatorListener.onAnimationRepeat(animation);
            }

            /**
             * 设置资源
             */
            private void setAnimationStyle() {
                if (animView instanceof TextView) {
                    ((TextView) animView).setText(String.valueOf(count));
                } else if (animView instanceof ImageView && drawableRes != null) {
                    // The index count - 1 runs from length - 1 down to 0. The guard skips the
                    // image update once the counter has gone below 1.
                    if (count - 1 >= 0)
                        ((ImageView) animView).setImageResource(drawableRes[count - 1]);
                }
            }
        };
        // Only the alpha child carries the listener, so the start, repeat and end callbacks fire
        // once per step rather than once for each of the three children.
        animatorAlpha.addListener(animatorListenerAdapter);
        as.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The set ends after its children have finished. At that point the alpha
                // animator's listeners are dropped, which releases its hold on the view and the
                // caller's listener.
                animatorAlpha.removeAllListeners();
            }
        });
        as.start();
    }

    /**
     * 闪烁效果
     *
     * @param container
     * @param duration
     */
    public static void flickerAnim(View container, long duration, int repeatCount) {

        if (container == null) return;
        // A view Animation only changes how the view is drawn; the view's alpha property is left
        // unchanged. With REVERSE, every second pass fades the view back in.
        Animation animation = new AlphaAnimation(1, 0);//AlphaAnimation 控制渐变透明的动画效果
        animation.setDuration(duration);//动画时间毫秒数
        animation.setInterpolator(new LinearInterpolator());//插入器 抽象了一下插值计算，这个跟TimeInterpolators结合使用，完成各种插值效果
        animation.setRepeatCount(repeatCount);//-1为一直执行 设置重复次数
        animation.setRepeatMode(Animation.REVERSE);//设置重复方案
        container.startAnimation(animation);//在容器设置动画并开始启动动画
    }

    public static void fallAnim(View container, float translationY) {
        // Negative translationY moves the view up. Each pass rises by translationY, drops back,
        // then does a half-height bounce; with REVERSE, alternate passes play that sequence
        // backwards.
        ObjectAnimator oA = ObjectAnimator.ofFloat(container, View.TRANSLATION_Y,
                new float[]{
                        0,
                        -translationY,
                        0,
                        -translationY / 2,
                        0
                });
        oA.setDuration(2000);
        oA.setRepeatCount(ValueAnimator.INFINITE);
        oA.setRepeatMode(ValueAnimator.REVERSE);
        startWhileAttached(container, oA);
    }

    /**
     * 心跳动画
     */
    public static AnimatorSet heartbeatAnim(View view, int repeatCount, int startDelay, int duration) {
        // Each cycle shrinks to 0.8, swells to 1.2, then settles back to 1. The set's duration
        // applies to each child, repeatCount is set on each child, and startDelay is in
        // milliseconds. A repeatCount of ValueAnimator.INFINITE loops until the returned set is
        // cancelled.
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1, 0.8f, 1.2f, 0.8f, 1);
        objectAnimatorX.setRepeatMode(ValueAnimator.RESTART);
        objectAnimatorX.setRepeatCount(repeatCount);

        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1, 0.8f, 1.2f, 0.8f, 1);
        objectAnimatorY.setRepeatMode(ValueAnimator.RESTART);
        objectAnimatorY.setRepeatCount(repeatCount);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(duration);
        animatorSet.playTogether(objectAnimatorX, objectAnimatorY);

        animatorSet.setStartDelay(startDelay);
        animatorSet.start();
        return animatorSet;
    }

    public static void floatAnim(View v, int delay) {
        List<Animator> animatorList = new ArrayList<>();
        // The X axis uses 5000 ms and the Y axis 3500 ms. Because each keyframe path is symmetric,
        // REVERSE looks the same as forward, so the combined drift repeats only every 35000 ms
        // (the least common multiple of the two periods).
        long duratino = 5000;

        ObjectAnimator ax = ObjectAnimator.ofFloat(v,
                View.TRANSLATION_X,
                new float[]{-15, 15, -15});

        ax.setDuration(duratino);
        ax.setRepeatCount(ValueAnimator.INFINITE);
        ax.setRepeatMode(ValueAnimator.REVERSE);
        animatorList.add(ax);

        ObjectAnimator ay = ObjectAnimator.ofFloat(v,
                View.TRANSLATION_Y,
                new float[]{-30, 30, -30});

        ay.setDuration(3500);
        ay.setRepeatCount(ValueAnimator.INFINITE);
        ay.setRepeatMode(ValueAnimator.REVERSE);
        animatorList.add(ay);


        // Horizontal scale starts at 0.8 while vertical scale starts at 1.0, so the two begin in
        // opposite phase; because their periods differ, that phase relationship drifts over time.
        ObjectAnimator ax1 = ObjectAnimator.ofFloat(v,
                View.SCALE_X,
                new float[]{0.8f, 1.0f, 0.8f});

        ax1.setDuration(duratino);
        ax1.setRepeatCount(ValueAnimator.INFINITE);
        ax1.setRepeatMode(ValueAnimator.REVERSE);
        animatorList.add(ax1);


        ObjectAnimator ay1 = ObjectAnimator.ofFloat(v,
                View.SCALE_Y,
                new float[]{1.0f, 0.8f, 1.0f});

        ay1.setDuration(3500);
        ay1.setRepeatCount(ValueAnimator.INFINITE);
        ay1.setRepeatMode(ValueAnimator.REVERSE);
        animatorList.add(ay1);

        AnimatorSet as = new AnimatorSet();
        as.playTogether(animatorList);
        as.setStartDelay(delay);
        startWhileAttached(v, as);
    }

    /**
     * Starts the animator now, stops it when the view leaves its window and starts it again when
     * the view comes back.
     */
    private static void startWhileAttached(View view, Animator animator) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The check avoids restarting an animator that is still running, for example one
                // started just before its first attach.
                if (!animator.isStarted())
                    animator.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animator.cancel();
            }
        });
        // The animator starts at once, even if the view is not yet attached to a window.
        animator.start();
    }

    public static ObjectAnimator cycleRotate(View view, long duration) {
        // No interpolator is set, so ObjectAnimator's default accelerate-decelerate easing makes
        // each turn speed up and slow down.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,
                View.ROTATION,
                new float[]{0, 360});
        animator.setDuration(duration);
        animator.setRepeatMode(Animation.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        return animator;
    }

    /**
     * @param targetPos 目标位置
     */
    public static void recycleViewScrollToPosition(RecyclerView recyclerView, int targetPos) {
        RecyclerView.LayoutManager lm = recyclerView
                .getLayoutManager();
        if (lm != null) {
            // The cast requires a LinearLayoutManager or a subclass; any other layout manager
            // throws ClassCastException. A null manager does nothing.
            LinearLayoutManager llm = (LinearLayoutManager) lm;
            llm.smoothScrollToPosition(recyclerView, null, targetPos);
        }
    }

}
