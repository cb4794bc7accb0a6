/*
 * startCartAnim measures the start view, the cart icon and the root in window coordinates, adds a
 * copied ImageView to the root view, and animates it in one AnimatorSet along a
 * BezierTypeEvaluator path while it shrinks. When the flight ends, the copy is removed, the cart
 * icon bounces and refreshCount updates the badge, through the hosting BaseActivity or by adding
 * one locally. Missing views or an empty picture skip the animation, but the badge is still
 * updated.
 */
package com.lc.fxmedia.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fxmedia.activity.BaseActivity;

/**
 * Add-to-cart animation: a copy of the goods picture flies along a curve to the cart icon and
 * shrinks on the way, then the cart icon bounces and the cart count is brought up to date.
 * The flying copy is drawn on the window's root view, so this view's own size does not matter.
 */
public class BezierAnim extends RelativeLayout {

    /**
     * Flight length in ms; the cart bounce takes half of it, 300 ms.
     */
    private static final long DURATION = 600;

    public BezierAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param view      the view the flight starts from (the goods picture)
     * @param cart      the cart icon the picture flies to
     * @param picture   the picture whose drawable is copied
     * @param carNumber the cart count badge
     * @param carLayout the layout holding the badge; shown once the count is known
     * @param isForm    "1" when the goods are shown as a one-column list, "0" for the grid; only
     *                  the start size of the copy differs (the list picture is smaller)
     */
    public void startCartAnim(View view, final ImageView cart, ImageView picture, final TextView carNumber,
                              final RelativeLayout carLayout, String isForm) {
        // Nothing can fly without these views, but the count is still refreshed so the badge
        // reflects the add.
        if (view == null || cart == null || picture == null || picture.getDrawable() == null) {
            refreshCount(carNumber, carLayout);
            return;
        }
        final ViewGroup root = (ViewGroup) getRootView();
        int[] rootLocation = new int[2];
        int[] start = new int[2];
        int[] end = new int[2];
        // All three positions are in window coordinates. Subtracting the root's own position
        // converts them to the root's coordinates, which setX and setY expect.
        root.getLocationInWindow(rootLocation);
        view.getLocationInWindow(start);
        cart.getLocationInWindow(end);

        // The copy is square and sized by the picture's shorter side. Math.max keeps it at least 1
        // px when the picture has no size yet (width 0).
        int size = Math.max(1, Math.min(picture.getWidth(), picture.getHeight()));
        if (!"1".equals(isForm)) {
            // Grid example: a 300 × 200 picture gives a 100 px copy, while the list layout keeps
            // 200 px.
            size = size / 2;
        }
        size = Math.max(size, 1);
        final ImageView flying = new ImageView(getContext());
        // A new drawable from the constant state lets the copy draw and scale apart from the
        // original; without a constant state both views share one drawable object.
        flying.setImageDrawable(picture.getDrawable().getConstantState() != null
                ? picture.getDrawable().getConstantState().newDrawable() : picture.getDrawable());
        flying.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(flying, new ViewGroup.LayoutParams(size, size));

        // Centres the copy over the start view: a 300 px wide view with a 100 px copy adds (300 −
        // 100) / 2 = 100 px to x.
        PointF from = new PointF(start[0] - rootLocation[0] + (view.getWidth() - size) / 2f,
                start[1] - rootLocation[1] + (view.getHeight() - size) / 2f);
        PointF to = new PointF(end[0] - rootLocation[0] + (cart.getWidth() - size) / 2f,
                end[1] - rootLocation[1] + (cart.getHeight() - size) / 2f);
        // The control point takes the cart's x and the start's y, so the path runs mostly sideways
        // first, then bends up or down into the cart.
        PointF control = new PointF(to.x, from.y);
        flying.setX(from.x);
        flying.setY(from.y);

        // The evaluator holds only the control point; ofObject supplies from and to, and each
        // frame's point becomes the copy's position.
        ValueAnimator move = ValueAnimator.ofObject(new BezierTypeEvaluator(control), from, to);
        move.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF p = (PointF) animation.getAnimatedValue();
                flying.setX(p.x);
                flying.setY(p.y);
            }
        });
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(flying, "scaleX", 1f, 0.2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(flying, "scaleY", 1f, 0.2f);
        AnimatorSet flight = new AnimatorSet();
        flight.playTogether(move, scaleX, scaleY);
        // Accelerating interpolation applies to both the path and the shrink to 20%, so the copy
        // starts slowly and speeds up into the cart.
        flight.setInterpolator(new AccelerateInterpolator());
        flight.setDuration(DURATION);
        flight.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The copy is removed before the bounce so copies do not pile up on the root after
                // repeated adds.
                root.removeView(flying);
                AnimatorSet bounce = new AnimatorSet();
                bounce.playTogether(ObjectAnimator.ofFloat(cart, "scaleX", 0.6f, 1f),
                        ObjectAnimator.ofFloat(cart, "scaleY", 0.6f, 1f));
                bounce.setDuration(DURATION / 2);
                bounce.start();
                refreshCount(carNumber, carLayout);
            }
        });
        flight.start();
    }

    /**
     * The count comes from the server through the screen's own cart-count request; outside a
     * BaseActivity the badge is counted up by one.
     */
    private void refreshCount(TextView carNumber, RelativeLayout carLayout) {
        if (carNumber == null || carLayout == null) {
            return;
        }
        Context context = getContext();
        // Unwraps ContextWrapper layers until a BaseActivity turns up. The getBaseContext() !=
        // context test stops a wrapper that returns itself from looping forever, and a null base
        // context also ends the loop.
        while (!(context instanceof BaseActivity) && context instanceof ContextWrapper
                && ((ContextWrapper) context).getBaseContext() != context) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setCarNumber(carNumber, carLayout);
        } else {
            int number = 0;
            try {
                // Fallback example: badge text "3" becomes "4"; text that is not a number counts
                // as 0 and becomes "1".
                number = Integer.parseInt(carNumber.getText().toString().trim());
            } catch (NumberFormatException e) {
                number = 0;
            }
            carNumber.setText(String.valueOf(number + 1));
            carLayout.setVisibility(VISIBLE);
        }
    }
}
