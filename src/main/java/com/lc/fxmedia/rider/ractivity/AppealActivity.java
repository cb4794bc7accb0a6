/*
 * Lets a rider appeal a frozen record, named by the "id" intent extra, with text, a phone number
 * and pictures. The pictures live in blist and are shown by PictureAdapter in a three-column grid.
 * While there are fewer than three entries, the last entry is a ButtonVideoItem with no path, and
 * onActivityResult replaces it with the chosen paths. Submitting copies the two text fields into
 * the FrozenAppealPost and sends it. Success shows the returned string and closes the screen;
 * failure shows the message.
 */
package com.lc.fxmedia.rider.ractivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.deleadapter.PictureAdapter;
import com.lc.fxmedia.recycler.item.ButtonVideoItem;
import com.lc.fxmedia.rider.rbase.MyBaseActivity;
import com.lc.fxmedia.rider.rconn.FrozenAppealPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class AppealActivity extends MyBaseActivity implements View.OnClickListener {


    protected EditText contentEdit;
    protected RecyclerView refundRec;
    protected EditText phoneEdit;
    protected TextView submitBtm;

    PictureAdapter pictureAdapter;
    public List<ButtonVideoItem> blist = new ArrayList<>();
    FrozenAppealPost frozenAppealPost = new FrozenAppealPost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String s) throws Exception {
            super.onSuccess(toast, type, s);
            UtilToast.show(s);
            finish();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_appeal);
        setTitleName("申诉");
        initView();
        frozenAppealPost.rider_frozen_record_id = getIntent().getStringExtra("id");
        refundRec.setLayoutManager(new GridLayoutManager(context,3));
        // Starts with one item that has no path, which onActivityResult later removes from the
        // end.
        blist.add(new ButtonVideoItem());
        pictureAdapter = new PictureAdapter(context, blist);
        refundRec.setAdapter(pictureAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btm:
                //提交数据
                frozenAppealPost.content = contentEdit.getText().toString();
                frozenAppealPost.phone = phoneEdit.getText().toString();
                frozenAppealPost.execute(this);
                break;
        }
    }

    /**
     * Only activity results with this request code are handled.
     */
    private final int REQUEST_IMAGE = 200;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> list = data.getStringArrayListExtra("select_result");
                // Drops the trailing pathless item, appends one item per chosen path, then adds a
                // pathless item back only while fewer than three entries remain. Example: from the
                // single placeholder, picking two paths gives two pictures plus a placeholder (3
                // entries); picking three gives three pictures and no placeholder.
                blist.remove(blist.size() - 1);
                for (int i = 0; i < list.size(); i++) {
                    ButtonVideoItem item = new ButtonVideoItem();
                    item.path = list.get(i);
                    blist.add(item);
                }
                if (blist.size() < 3) {
                    blist.add(new ButtonVideoItem());
                }
                pictureAdapter.notifyDataSetChanged();
            }
        }
    }

    public void onBack(View v) {
        finish();
    }

    private void initView() {
        contentEdit = (EditText) findViewById(R.id.content_edit);
        refundRec = (RecyclerView) findViewById(R.id.refund_rec);
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        submitBtm = (TextView) findViewById(R.id.submit_btm);
        submitBtm.setOnClickListener(this);
    }

}
