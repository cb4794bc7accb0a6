/*
 * Shows the face-to-face screen: it loads the layout asynchronously, then binds faceImg and sets
 * the screen title once that layout is ready.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;

public class FaceToFaceActivity extends BaseActivity {
    ImageView faceImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_face_to_face_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.face_to_face));
    }
}
