/*
 * A ViewPager whose page transformer reads the current effect on every call, so switching effects
 * needs no new transformer. It also keeps a position-to-object map that adapters fill.
 * findViewFromObject uses that map to find a page's view among the children, including pages
 * wrapped in an OutlineContainer.
 */
package com.lc.fxmedia.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Pager with a page-turning effect (setTransitionEffect). Adapters register each page object by
 * position with setObjectForPosition and find it again with findViewFromObject.
 */
public class JazzyViewPager extends ViewPager {

    public enum TransitionEffect {
        /** Pages slide side by side. */
        Standard,
        /** Pages turn up around their bottom edge while they slide. */
        RotateUp
    }

    /**
     * Largest tilt in degrees, reached as a page comes a full page-width from the centre.
     */
    private static final float ROT_MAX = 15.0f;

    private final Map<Integer, Object> objects = new HashMap<>();
    private TransitionEffect effect = TransitionEffect.Standard;

    public JazzyViewPager(Context context) {
        this(context, null);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // position is the page's offset from the centre in page widths, and pages at -1 or
                // below, or at 1 or above, are reset to no rotation; at 0.5 a page tilts -7.5
                // degrees around its bottom centre.
                if (effect == TransitionEffect.RotateUp && position > -1 && position < 1) {
                    page.setPivotX(page.getWidth() * 0.5f);
                    page.setPivotY(page.getHeight());
                    page.setRotation(-ROT_MAX * position);
                } else {
                    page.setRotation(0);
                }
            }
        });
    }

    public void setTransitionEffect(TransitionEffect effect) {
        // A null effect falls back to Standard, which leaves pages unrotated.
        this.effect = effect == null ? TransitionEffect.Standard : effect;
        requestLayout();
    }

    public void setObjectForPosition(Object object, int position) {
        // A later call for the same position replaces the object stored earlier.
        objects.put(position, object);
    }

    /**
     * The view registered for position (or the OutlineContainer holding it), null when none is.
     */
    public View findViewFromObject(int position) {
        Object object = objects.get(position);
        if (object == null) {
            return null;
        }
        // Children are searched first, so a wrapper is returned instead of the page inside it;
        // only the wrapper's first child is compared.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == object) {
                return child;
            }
            if (child instanceof OutlineContainer && ((OutlineContainer) child).getChildAt(0) == object) {
                return child;
            }
        }
        // When the object is not among the children, the stored object itself is returned if it is
        // a View.
        return object instanceof View ? (View) object : null;
    }
}
