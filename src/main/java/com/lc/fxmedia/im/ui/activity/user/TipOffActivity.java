/*
 * Builds a report and feedback screen. The user picks one reason from a two-column grid, types
 * content and a required contact, and can attach pictures through an image picker. Submitting from
 * the title bar's right button fills the shared reportPost request. When pictures were picked,
 * they are uploaded first and the returned file URL is put into the report before it is sent.
 * blist backs the picture grid and ends with a blank add-entry while there is room, so the upload
 * step skips entries without a path. A successful report closes the screen.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.conn.UploadPicPost;
import com.lc.fxmedia.im.dao.ChatReportPost;
import com.lc.fxmedia.im.entity.TipOffEntity;
import com.lc.fxmedia.im.ui.adapter.delegate.PictureAdapter2;
import com.lc.fxmedia.im.ui.adapter.quick.TipOffAdapter;
import com.lc.fxmedia.recycler.item.ButtonVideoItem;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

//举报
public class TipOffActivity extends BaseActivity{

    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private TipOffAdapter tipOffAdapter;
    @BindView(R.id.et_relation)
    EditText etRelation;
    @BindView(R.id.rc_pic)
    RecyclerView rcPic;
    private PictureAdapter2 pictureAdapter2;
    /**
     * Picture entries shown by pictureAdapter2. Picked images come first, and an entry with no
     * path set serves as the add slot at the end.
     */
    public List<ButtonVideoItem> blist = new ArrayList<>();
    /**
     * Shared report request. onRightClick fills its fields, and the reason grid sets reason.
     * Success shows a toast and closes the screen, while failure shows the server's message.
     */
    ChatReportPost reportPost = new ChatReportPost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String s) throws Exception {
            super.onSuccess(toast, type, s);
            UtilToast.show("反馈成功");
            finish();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }
    });

    @Override
    public void onRightClick(View v) {
        // Only the contact is required, so an empty content field is still sent.
        if(etRelation.getText().toString().equals("")){
            UtilToast.show("请输入联系方式");
            return;
        }
        reportPost.type="1";
        reportPost.phone=etRelation.getText().toString();
        reportPost.content=et.getText().toString();
        // Picked pictures are inserted ahead of the blank entry, so a path in the first slot means
        // at least one picture is attached.
        if(blist.size()>0 && !TextUtils.isEmpty(blist.get(0).path)){
            upDate();
        }else{
            // Without pictures, the attachment field is sent as an empty string.
            reportPost.multiple_file="";
            reportPost.execute(this);
        }

    }

    /**
     * Uploads every entry that has a path in one request. The report is sent only from the
     * upload's success callback, so it goes out after the upload succeeds and carries the single
     * URL string the upload returns.
     */
    private void upDate() {
        UploadPicPost uploadPicPost=new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, UploadPicPost.Info info) throws Exception {
                Log.e("Upload111",info.fileurl);
                reportPost.multiple_file=info.fileurl;
                reportPost.execute(TipOffActivity.this);
            }
        });
        for (int i = 0; i <blist.size() ; i++) {
            if(!TextUtils.isEmpty(blist.get(i).path)){
                uploadPicPost.picArr.add(new File(blist.get(i).path));
            }
        }
        uploadPicPost.type="chat_report";
        uploadPicPost.execute(this,true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_off);
        setTitleName("举报/反馈");
        setRightName("提交");
        getIntent().getStringExtra("id");
        initRecyclerView();
        initPicRecyclerView();
        // Asks for camera access up front. A refusal only shows a toast, and the screen stays
        // usable.
        PermissionUtils.permission("android.permission-group.CAMERA")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort("请允许权限");
                    }
                })
                .request();
    }
    private void initPicRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rcPic.setLayoutManager(gridLayoutManager);
        // Starts with one blank entry, which the adapter shows as the add slot.
        blist.add(new ButtonVideoItem());
        rcPic.setAdapter(pictureAdapter2=new PictureAdapter2(context,blist) {
            @Override
            public void onAddClick() {
                PermissionUtils.permission("android.permission-group.CAMERA","android.permission-group.STORAGE")
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                // The pick limit is 4 minus the current list size. With only the
                                // blank entry (size 1), up to 3 pictures can be chosen. After 2
                                // are picked, the list holds 2 pictures plus the blank entry (size
                                // 3), so the next pick allows 1.
                                Intent intent = new Intent(TipOffActivity.this.context, MultiImageSelectorActivity.class);

// 是否显示拍摄图片
                                intent.putExtra("show_camera", true);

// 最大可选择图片数量
                                intent.putExtra("max_select_count", 4-TipOffActivity.this.blist.size());

// 选择模式
                                intent.putExtra("select_count_mode", 1);
                                // Request code 200 is matched in onActivityResult.
                                TipOffActivity.this.startActivityForResult(intent, 200);
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.showShort("请允许权限");
                            }
                        })
                        .request();
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                // 获取返回的图片列表
                List<String> path = data.getStringArrayListExtra("select_result");
                // Drops the trailing blank entry before appending the picked paths, so pictures
                // stay ahead of the add slot.
                blist.remove(blist.size()-1);
                for (int i = 0; i <path.size() ; i++) {
                    ButtonVideoItem buttonVideoItem=new ButtonVideoItem();
                    buttonVideoItem.path=path.get(i);
                    blist.add(buttonVideoItem);
                }
                // A blank add-entry is put back only while fewer than 3 entries exist. Picking 3
                // at first gives size 3, so no add slot remains.
                if(blist.size()<3){
                    blist.add(new ButtonVideoItem());
                }
                pictureAdapter2.notifyDataSetChanged();
            }
        }
    }

    /**
     * Fills the reason grid with a fixed list and preselects the first reason. The same value is
     * set on reportPost, so a report sent without touching the grid still has a reason.
     */
    private void initRecyclerView() {
        List<TipOffEntity> tips = new ArrayList<>();
        tips.add(new TipOffEntity("违法",true));
        tips.add(new TipOffEntity("谣言",false));
        tips.add(new TipOffEntity("色情",false));
        tips.add(new TipOffEntity("恐怖恶心",false));
        tips.add(new TipOffEntity("广告",false));
        tips.add(new TipOffEntity("题文不符",false));
        tips.add(new TipOffEntity("新闻过期",false));
        tips.add(new TipOffEntity("抄袭",false));
        reportPost.reason="违法";
        recyclerview.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerview.setAdapter(tipOffAdapter = new TipOffAdapter(tips));
        tipOffAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag first so exactly one reason is marked, then copies that
                // reason's name into the request.
                for (TipOffEntity t: tips) {
                    t.isSelect = false;
                }
                tips.get(position).isSelect = true;
                reportPost.reason=tips.get(position).name;
                tipOffAdapter.notifyDataSetChanged();
            }
        });
    }
}
