/*
 * Bundles a View, an adapter position and the AppRecyclerAdapter they belong to. The constructor
 * sets all three once, and they stay public and mutable afterwards.
 */
package com.lc.fxmedia.eventbus;

import android.view.View;

import com.zcx.helper.adapter.AppRecyclerAdapter;

public class AddCarAnim {
    public AddCarAnim(View view, int position, AppRecyclerAdapter adapter) {
        this.view = view;
        this.position = position;
        this.adapter = adapter;
    }
    public View view;
    public int position;
    public AppRecyclerAdapter adapter;

}
