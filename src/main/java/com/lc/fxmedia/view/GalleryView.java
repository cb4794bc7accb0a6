/*
 * ViewPager whose built-in adapter reads a private copy of the item list. setItemList replaces the
 * copy and notifies the adapter. Each page is a new ImageView, loaded through GlideLoader from the
 * item's text and removed again when the pager drops it.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zcx.helper.glide.GlideLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture browser: one page per picture, swiped sideways. Items are picture URLs or
 * paths (anything else is shown by its toString()).
 */
public class GalleryView extends ViewPager {

    /**
     * Holds the caller's elements, not the caller's list, so later changes to that list are not
     * seen until setItemList runs again.
     */
    private final List<Object> items = new ArrayList<>();

    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page key that instantiateItem returns is the ImageView itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Object item = items.get(position);
                // A null entry gives an empty page.
                if (item != null) {
                    GlideLoader.getInstance().get(container.getContext(), item.toString(), imageView);
                }
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // Makes the pager drop and rebuild every page after notifyDataSetChanged, so a
                // page at an unchanged index still shows its new item.
                return POSITION_NONE;
            }
        });
    }

    public void setItemList(List<?> list) {
        items.clear();
        // A null list empties the gallery.
        if (list != null) {
            items.addAll(list);
        }
        getAdapter().notifyDataSetChanged();
    }
}
