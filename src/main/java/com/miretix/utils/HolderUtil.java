/*
 * Two view-tree helpers: a recursive search by tag and a hit test against a view's bounds on
 * screen.
 */
package com.miretix.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * View-tree helpers.
 */
public class HolderUtil {

    /**
     * Adds to list every view below parent (at any depth) whose tag equals tag, in tree order,
     * and returns list.
     */
    public static ArrayList<View> getAllChildView(ViewGroup parent, ArrayList<View> list, String tag) {
        // Depth-first: a matching group is added before the views inside it, and the search goes
        // into every group whether or not that group matched.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // A null tag matches nothing; calling equals on tag copes with children whose own tag
            // is null.
            if (tag != null && tag.equals(child.getTag())) {
                list.add(child);
            }
            if (child instanceof ViewGroup) {
                getAllChildView((ViewGroup) child, list, tag);
            }
        }
        return list;
    }

    /**
     * Whether the touch lies outside the view's area on screen.
     */
    public static boolean isClickOutsideArea(View view, MotionEvent event) {
        if (view == null || event == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        // Raw coordinates are screen-based, like the location; points exactly on an edge count as
        // inside.
        return x < location[0] || x > location[0] + view.getWidth()
                || y < location[1] || y > location[1] + view.getHeight();
    }
}
