// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.scale;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zcx.helper.app.AppApplication;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Sizes are given in design pixels of a screen DESIGN_WIDTH px wide and scaled to the real
 * screen width (times the @AppInit scale): px = design * screenWidth / DESIGN_WIDTH * scale.
 * loadViewGroup scales a laid-out view tree once (sizes, margins, paddings, text sizes).
 */
public class ScaleScreenHelperFactory {

    /** Width in px of the screen the layouts and design sizes are drawn for. */
    public static final int DESIGN_WIDTH = 750;

    private static ScaleScreenHelperFactory instance;

    private final Map<View, Boolean> scaled = Collections.synchronizedMap(new WeakHashMap<View, Boolean>());
    private Context context;
    private float scale = 1.0f;
    private float factor = -1;

    public static synchronized ScaleScreenHelperFactory getInstance() {
        if (instance == null) {
            instance = new ScaleScreenHelperFactory();
        }
        return instance;
    }

    /** Called by AppApplication at start with the @AppInit scale. */
    public void init(Context context, float scale) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.scale = scale > 0 ? scale : 1.0f;
        this.factor = -1;
    }

    private float factor() {
        if (factor < 0) {
            Context c = context != null ? context : AppApplication.INSTANCE;
            DisplayMetrics dm = c != null ? c.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
            int width = Math.min(dm.widthPixels, dm.heightPixels > 0 ? dm.heightPixels : dm.widthPixels);
            factor = width > 0 ? width * scale / DESIGN_WIDTH : scale;
        }
        return factor;
    }

    /** A design length in px of this screen. */
    public int getWidthHeight(int design) {
        if (design == 0) {
            return 0;
        }
        int px = Math.round(design * factor());
        return px != 0 ? px : (design > 0 ? 1 : -1);
    }

    /** A design text size in px of this screen. */
    public float getSize(float design) {
        return design * factor();
    }

    /** Scales the sizes, margins, paddings and text sizes of group and all its descendants once. */
    public <V extends ViewGroup> V loadViewGroup(V group) {
        if (group != null) {
            scaleTree(group);
        }
        return group;
    }

    private void scaleTree(View view) {
        if (scaled.put(view, Boolean.TRUE) == null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
                if (lp.width > 0) {
                    lp.width = scalePx(lp.width);
                }
                if (lp.height > 0) {
                    lp.height = scalePx(lp.height);
                }
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                    m.setMargins(scalePx(m.leftMargin), scalePx(m.topMargin), scalePx(m.rightMargin), scalePx(m.bottomMargin));
                }
                view.setLayoutParams(lp);
            }
            view.setPadding(scalePx(view.getPaddingLeft()), scalePx(view.getPaddingTop()),
                    scalePx(view.getPaddingRight()), scalePx(view.getPaddingBottom()));
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * factor());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                scaleTree(g.getChildAt(i));
            }
        }
    }

    private int scalePx(int px) {
        return px == 0 ? 0 : getWidthHeight(px);
    }

    /** Sets view's margins to the given design lengths. */
    public void loadViewMargin(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        ViewGroup.MarginLayoutParams m;
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            m = (ViewGroup.MarginLayoutParams) lp;
        } else if (lp != null) {
            m = new ViewGroup.MarginLayoutParams(lp);
        } else {
            m = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        m.setMargins(getWidthHeight(left), getWidthHeight(top), getWidthHeight(right), getWidthHeight(bottom));
        view.setLayoutParams(m);
    }

    /** Sets view's paddings to the given design lengths. */
    public void loadViewPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(getWidthHeight(left), getWidthHeight(top), getWidthHeight(right), getWidthHeight(bottom));
    }

    /** Sets view's width and height to the given design lengths. */
    public void loadViewWidthHeight(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(getWidthHeight(width), getWidthHeight(height));
        } else {
            lp.width = getWidthHeight(width);
            lp.height = getWidthHeight(height);
        }
        view.setLayoutParams(lp);
    }

    /** Sets textView's text size to the given design size. */
    public void loadViewSize(TextView textView, float size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getSize(size));
    }

    /** Keeps view no taller than the given design length. */
    public void loadViewMaxHeight(final View view, int maxHeight) {
        final int max = getWidthHeight(maxHeight);
        if (view instanceof TextView) {
            ((TextView) view).setMaxHeight(max);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setMaxHeight(max);
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > max) {
            lp.height = max;
            view.setLayoutParams(lp);
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                if (b - t > max) {
                    ViewGroup.LayoutParams p = v.getLayoutParams();
                    if (p != null && p.height != max) {
                        p.height = max;
                        v.setLayoutParams(p);
                    }
                }
            }
        });
    }
}
