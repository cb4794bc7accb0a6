/*
 * Feedback form. The user picks one of three categories, writes text, attaches up to three
 * pictures and gives a phone number or email. Submitting checks the input, uploads the pictures
 * with UploadPicPost, and only when that upload succeeds sends FeedBackPost with the returned file
 * URL. A successful feedback response closes the screen. Picture choices come back through
 * onActivityResult into blist, which feeds the grid adapter.
 */
package com.lc.fxmedia.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.FeedBackPost;
import com.lc.fxmedia.conn.UploadPicPost;
import com.lc.fxmedia.deleadapter.PictureAdapter;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.recycler.item.ButtonVideoItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.MyRecyclerview;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilMatches;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.feed_suggestion)
    LinearLayout mFeedSuggestion;
    @BindView(R.id.feed_consultation)
    LinearLayout mFeedConsultation;
    @BindView(R.id.feed_complaint)
    LinearLayout mFeedComplaint;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.recyclerView)
    MyRecyclerview recyclerView;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.feed_submit)
    TextView mFeedSubmit;
    private PictureAdapter pictureAdapter;
    /**
     * Request code expected on picture-picker results handled in onActivityResult.
     */
    private final int REQUEST_IMAGE = 200;
    /**
     * Starts at 3, which matches no tab, so the first tap on any tab, including the pre-selected
     * suggestion tab, passes the change check and restyles the tabs.
     */
    public int type = 3;
    /**
     * Grid items. The last entry is an empty placeholder while fewer than three pictures are
     * chosen, and real pictures carry a non-empty path.
     */
    public List<ButtonVideoItem> blist = new ArrayList<>();
    /**
     * Second step of submit: runs only after the upload callback fills in file, and a response
     * with code 0 finishes the activity.
     */
    private FeedBackPost feedBackPost = new FeedBackPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                finish();
            }
        }
    });

    /**
     * First step of submit: the returned file URL is copied into the feedback request before it is
     * sent.
     */
    private UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, UploadPicPost.Info info) throws Exception {
            feedBackPost.file = info.fileurl;
            feedBackPost.execute(FeedBackActivity.this, true);
        }
    });
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission result so PermissionGen can finish the camera request made in
        // onCreate.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_feedback);
        // The camera permission is requested as soon as the screen opens, under request code 103.
        PermissionGen.with(FeedBackActivity.this).addRequestCode(103).permissions(Manifest.permission.CAMERA).request();
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        ChangeUtils.setViewColor(mFeedSubmit);
        setTitleName(getResources().getString(R.string.feedback2));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Starts with only the placeholder, so the grid first shows just the add cell.
        blist.add(new ButtonVideoItem());
        recyclerView.setAdapter(pictureAdapter = new PictureAdapter(context, blist));
        setTab(mFeedSuggestion, true);
        // Matches the suggestion tab styled just above, so submitting without touching a tab sends
        // the suggestion label.
        feedBackPost.type = "提建议";
    }

    @OnClick({R.id.feed_suggestion, R.id.feed_consultation, R.id.feed_complaint, R.id.feed_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feed_suggestion://提建议
                if (type != 0) {
                    setTab(mFeedSuggestion, true);
                    setTab(mFeedConsultation, false);
                    setTab(mFeedComplaint, false);
                    type = 0;
                    feedBackPost.type = "提建议";
                }
                break;
            case R.id.feed_consultation://想咨询
                if (type != 1) {
                    setTab(mFeedSuggestion, false);
                    setTab(mFeedConsultation, true);
                    setTab(mFeedComplaint, false);
                    type = 1;
                    feedBackPost.type = "想咨询";
                }
                break;
            case R.id.feed_complaint://要投诉
                if (type != 2) {
                    setTab(mFeedSuggestion, false);
                    setTab(mFeedConsultation, false);
                    setTab(mFeedComplaint, true);
                    type = 2;
                    feedBackPost.type = "要投诉";
                }
                break;
            case R.id.feed_submit://提交
                // Cleared before every submit attempt so files from an earlier attempt are not
                // uploaded again.
                uploadPicPost.picArr.clear();
                if (TextUtil.isNull(edit.getText().toString().trim())) {
                    ToastUtils.showShort(edit.getHint());
                    return;
                }
                feedBackPost.content = edit.getText().toString().trim();
                // A size of 1 means only the placeholder is present, so at least one picture is
                // required.
                if (blist.size() == 1) {
                    ToastUtils.showShort("请添加图片");
                    return;
                }
                // The placeholder has no path and is skipped, leaving only real files.
                for (int i = 0; i < blist.size(); i++) {
                    if (!TextUtils.isEmpty(blist.get(i).path)) {
                        uploadPicPost.picArr.add(new File(blist.get(i).path));
                    }
                }
                if (TextUtil.isNull(phone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机或邮箱");
                    return;
                }
                // The contact field accepts either a mobile number or an email. Only a valid value
                // is stored and starts the upload.
                if (UtilMatches.checkMobile(phone.getText().toString().trim()) || UtilMatches.checkEmail(phone.getText().toString().trim())) {
                    feedBackPost.contact = phone.getText().toString().trim();
                    uploadPicPost.execute(this, true);
                } else {
                    ToastUtils.showShort("手机号或邮箱格式错误");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            List<String> list = data.getStringArrayListExtra("select_result");
            // drop the trailing "add picture" placeholder before appending the selection
            blist.remove(blist.size() - 1);
            for (int i = 0; i < list.size(); i++) {
                ButtonVideoItem item = new ButtonVideoItem();
                item.path = list.get(i);
                blist.add(item);
            }
            // The placeholder comes back only while there is room, e.g. picking 2 pictures gives 2
            // items plus the placeholder, 3 in all, while picking 3 leaves no add cell.
            if (blist.size() < 3) {
                blist.add(new ButtonVideoItem());
            }
            pictureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Styles one category tab. Selected shows the first child, a solid background, white text and
     * the theme color from ChangeUtils. Unselected hides the first child and uses the outlined
     * background with s8a text.
     */
    private void setTab(LinearLayout tab, boolean b) {
        if (b) {
            tab.getChildAt(0).setVisibility(View.VISIBLE);
            tab.setBackgroundResource(R.drawable.shape_e7_solid_corners5);
            ((TextView) tab.getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
            ChangeUtils.setViewColor(tab);
        } else {
            tab.getChildAt(0).setVisibility(View.GONE);
            tab.setBackgroundResource(R.drawable.shape_c2_stroke_corners5);
            ((TextView) tab.getChildAt(1)).setTextColor(getResources().getColor(R.color.s8a));
        }
    }

}
