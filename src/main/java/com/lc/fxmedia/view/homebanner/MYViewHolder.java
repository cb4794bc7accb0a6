/*
 * Two-step page contract: a view is built once from a context, then given a position and that
 * position's item whenever the page is filled.
 */
package com.lc.fxmedia.view.homebanner;

import android.content.Context;
import android.view.View;

/**
 * One page of a HomeBannerView: createView builds the page's view once, onBind fills it with the
 * item of that page.
 */
public interface MYViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
