/*
 * Fills a GalleryView with the serializable "images" list from the launching intent and opens it
 * at the "position" extra. When that extra is absent, it opens at the first item.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.GalleryView;

import java.util.List;

public class GalleryActivity extends BaseActivity {
    GalleryView galleryView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_gallery);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        galleryView.setItemList((List) getIntent().getSerializableExtra("images"));
        galleryView.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
