/*
 * Lets the user write feedback text and attach up to three photos, then returns both to the
 * activity that started it. startForResult launches it from the top activity with the current text
 * and photo list. onAsyLayoutInit then fills the views and appends an empty item (no path) to
 * blist as an add slot while fewer than three photos are held. Picked images arrive in
 * onActivityResult, which replaces that slot with the new items. Tapping complete returns the text
 * and photos with RESULT_OK under CONTENT and PHOTOS.
 */
package com.lc.fxmedia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.deleadapter.PictureAdapter;
import com.lc.fxmedia.recycler.item.ButtonVideoItem;
import com.lc.fxmedia.utils.ChangeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述： 投诉建议内容、照片
 */
public class FeedBackContentActivity extends BaseActivity {

    private TextView tvComplete;
    private TextView tvContentLength;
    private TextView tvPhotosCount;

    public static final String CONTENT = "content";
    public static final String PHOTOS = "photos";
    /**
     * The caller must check for this code in its own onActivityResult before it reads CONTENT and
     * PHOTOS.
     */
    public static final int REQUEST_CODE_CONTENT = 1126;

    private EditText etContent;
    /**
     * PictureAdapter is built on this same list, so changes made here show after
     * notifyDataSetChanged.
     */
    public List<ButtonVideoItem> blist;
    private PictureAdapter pictureAdapter;
    private RecyclerView rvPhotos;
    /**
     * This is also the grid's column count, so three photos fill one row.
     */
    private final int MAX_PHOTOS_COUNT = 3;

    /**
     * onActivityResult handles only this code; its data carries the picked paths under
     * "select_result".
     */
    private static final int REQUEST_IMAGE = 200;

    public static void startForResult(String content, ArrayList<? extends Parcelable> photos) {
        // The result goes back to whichever activity is on top of the stack, delivered with
        // REQUEST_CODE_CONTENT.
        Activity activityTop = ActivityUtils.getTopActivity();
        activityTop.startActivityForResult(new Intent(activityTop, FeedBackContentActivity.class)
                .putExtra(CONTENT, content)
                .putParcelableArrayListExtra(PHOTOS, photos), REQUEST_CODE_CONTENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are not looked up here; findViews runs from onAsyLayoutInit, so any view access
        // must wait for that callback.
        setContentViewAsy(R.layout.activity_feedback_additional_content);
    }

    private void findViews() {
        etContent = findViewById(R.id.feed_ed);
        tvComplete = findViewById(R.id.tv_complete);
        tvContentLength = findViewById(R.id.tv_content_length);
        tvPhotosCount = findViewById(R.id.tv_photo_count);
        rvPhotos = findViewById(R.id.feed_rec);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        findViews();
        ChangeUtils.setViewColor(tvComplete);
        setTitleName(getResources().getString(R.string.feedback2));
        Intent intent = getIntent();
        String content = intent.getStringExtra(CONTENT);
        etContent.setText(content);

        blist = intent.getParcelableArrayListExtra(PHOTOS);
        // The list is null when the caller passed no photos.
        if (blist == null) {
            blist = new ArrayList<>();
        }
        // For example, if two photos are passed, the list becomes [p1, p2, empty], filling three
        // cells. If three are passed, no add slot is added.
        if (blist.size() < MAX_PHOTOS_COUNT) {
            blist.add(new ButtonVideoItem());
        }

        rvPhotos.setLayoutManager(new GridLayoutManager(context, MAX_PHOTOS_COUNT));
        pictureAdapter = new PictureAdapter(context, blist);
        rvPhotos.setAdapter(pictureAdapter);

        tvComplete.setOnClickListener(view -> {
            Intent intent1 = new Intent();
            intent1.putExtra(CONTENT, etContent.getText().toString());

            // The list is copied so that removing the slot does not change the list the adapter is
            // showing.
            ArrayList<ButtonVideoItem> items = new ArrayList<>(blist);
            // When the last entry is the empty item, it is left out of the result.
            if (!blist.isEmpty() && TextUtils.isEmpty(blist.get(blist.size() - 1).path)) {
                items.remove(blist.size() - 1);
            }

            intent1.putParcelableArrayListExtra(PHOTOS, items);
            setResult(Activity.RESULT_OK, intent1);
            finish();
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length out of 200; this code does not enforce that
                // limit.
                tvContentLength.setText(s.length()+"/200");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {

                // Get the result list of select image paths
                List<String> data1 = data.getStringArrayListExtra("select_result");

                // This drops the last entry, which is the add slot whenever fewer than three
                // photos are held, so the new paths are appended after the real photos.
                blist.remove(blist.size() - 1);
                for (int i = 0; i < data1.size(); i++) {
                    ButtonVideoItem buttonVideoItem = new ButtonVideoItem();
                    buttonVideoItem.path = data1.get(i);
                    this.blist.add(buttonVideoItem);
                }
                // The count is set before a new slot is added, so it counts only real photos.
                // Example: [p1, slot] with two paths picked becomes [p1, a, b], shows "3/3", and
                // gets no new slot.
                tvPhotosCount.setText(this.blist.size() + "/3");
                if (this.blist.size() < MAX_PHOTOS_COUNT) {
                    this.blist.add(new ButtonVideoItem());
                }
                this.pictureAdapter.notifyDataSetChanged();
            }
        }
    }
}
