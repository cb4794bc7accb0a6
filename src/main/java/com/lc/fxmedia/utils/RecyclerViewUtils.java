/*
 * Sets up a RecyclerView in one call. Each method installs a LinearLayoutManager and adds a newly
 * built LinearItemDecoration, giving it a color, edge-divider flags and a spacing converted from
 * dp to pixels. The overloads differ in orientation, color source and whether dividers show before
 * the first and after the last item. Every call adds another decoration, so calling a method twice
 * on the same view stacks decorations.
 */
package com.lc.fxmedia.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.lc.fxmedia.R;

public class RecyclerViewUtils {
    /**
     * Uses the fixed R.color.f6 color and shows dividers at both ends.
     */
    public static void initVertical(Context context, RecyclerView rv, float spaceDp) {
        rv.setLayoutManager(new LinearLayoutManager(context));
        LinearItemDecoration decoration = new LinearItemDecoration();
        decoration.setColor(context.getResources().getColor(R.color.f6));
        decoration.setShowFirstDivideLine(true);
        decoration.setShowLastDivideLine(true);
        // dp2px scales the dp value by the current screen density to get pixels.
        decoration.setSpanSpace(ConvertUtils.dp2px(spaceDp));
        rv.addItemDecoration(decoration);
    }

    /**
     * Same as the three-argument form, but the caller chooses whether the edge dividers show.
     */
    public static void initVertical(Context context, RecyclerView rv, float spaceDp, boolean first, boolean last) {
        rv.setLayoutManager(new LinearLayoutManager(context));
        LinearItemDecoration decoration = new LinearItemDecoration();
        decoration.setColor(context.getResources().getColor(R.color.f6));
        decoration.setShowFirstDivideLine(first);
        decoration.setShowLastDivideLine(last);
        decoration.setSpanSpace(ConvertUtils.dp2px(spaceDp));
        rv.addItemDecoration(decoration);
    }

    /**
     * colorId must be a color resource id, because Resources.getColor throws if it cannot be
     * resolved.
     */
    public static void initVertical(Context context, int colorId, RecyclerView rv, float spaceDp) {
        rv.setLayoutManager(new LinearLayoutManager(context));
        LinearItemDecoration decoration = new LinearItemDecoration();
        decoration.setColor(context.getResources().getColor(colorId));
        decoration.setShowFirstDivideLine(true);
        decoration.setShowLastDivideLine(true);
        decoration.setSpanSpace(ConvertUtils.dp2px(spaceDp));
        rv.addItemDecoration(decoration);
    }

    /**
     * Lays items out left to right, since reverseLayout is false, with dividers at both ends.
     */
    public static void initHorizontal(Context context, int colorId, RecyclerView rv, float spaceDp) {
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        LinearItemDecoration decoration = new LinearItemDecoration();
        decoration.setColor(context.getResources().getColor(colorId));
        decoration.setShowFirstDivideLine(true);
        decoration.setShowLastDivideLine(true);
        decoration.setSpanSpace(ConvertUtils.dp2px(spaceDp));
        rv.addItemDecoration(decoration);
    }

    /**
     * 初始化水平方向且不可横向滚动的RecyclerView,首端没有divider
     */
    public static void initHorizontalWithoutEdge(Context context, int colorId, RecyclerView rv, float spaceDp) {
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        LinearItemDecoration decoration = new LinearItemDecoration();
        decoration.setColor(context.getResources().getColor(colorId));
        decoration.setShowFirstDivideLine(false);
        decoration.setShowLastDivideLine(true);
        decoration.setSpanSpace(ConvertUtils.dp2px(spaceDp));
        rv.addItemDecoration(decoration);
    }
}
