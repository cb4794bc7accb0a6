/*
 * Builds an invitation from a title, a background and up to fourteen editable text rows, then
 * hands everything to InvitationPreviewActivity. A background can be chosen three ways: from the
 * horizontal strip loaded from the server, from InvitationMoreBgActivity, or as a custom image
 * from the picker. Each way updates the same trio of currentBgUrl, path_type and showUrl, and the
 * strip's selection flags are kept in step with the last choice. Server backgrounds rely on
 * postList and bgList sharing indexes, so the same position yields both the value passed on and
 * the image shown.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.conn.InvitationImgListPost;
import com.lc.fxmedia.entity.InvitationListResult;
import com.lc.fxmedia.im.entity.InvitationBgEntity;
import com.lc.fxmedia.im.entity.InvitationContentEntity;
import com.lc.fxmedia.im.ui.adapter.quick.InvitationBgAdapter;
import com.lc.fxmedia.im.ui.adapter.quick.InvitationContentAdapter;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class CreateInvitationActivity extends BaseActivity {

    RecyclerView recyclerviewBg;
    RecyclerView recyclerview;
    TextView tvAdd;
    TextView tvCustomBg;
    /**
     * Value passed on as the chosen background: a server value entry for strip picks, or a local
     * file path for a custom image.
     */
    private String currentBgUrl;
    TextView tvPreview;
    RelativeLayout rlMoreBg;
    ImageView ivCustomBg;
    private InvitationContentAdapter contentAdapter;
    private String targetId;
    private String type;
    /**
     * Server value entries, index-aligned with bgList; strip positions are used to look up a
     * background here.
     */
    private List<String> postList = new ArrayList<>();
    /**
     * Display entries built from value_data, one per index; this list is also passed whole to the
     * more-backgrounds screen.
     */
    private List<InvitationBgEntity> bgList = new ArrayList<>();
    private InvitationImgListPost listPost = new InvitationImgListPost(new AsyCallBack<InvitationListResult>() {
        @Override
        public void onSuccess(String toast, int type, InvitationListResult bean) throws Exception {
            // Code 0 rebuilds both lists from scratch, so a repeated load does not duplicate
            // entries.
            if (bean.code == 0) {
                postList.clear();
                bgList.clear();
                if (bean.result.value != null && bean.result.value.size() > 0) {
                    postList.addAll(bean.result.value);
                }
                if (bean.result.value_data != null && bean.result.value_data.size() > 0) {
                    for (int i = 0; i < bean.result.value_data.size(); i++) {
                        InvitationBgEntity entity = new InvitationBgEntity();
                        entity.url = bean.result.value_data.get(i);
                        // The first background is preselected and shown right away; this reads
                        // value at the same index, so it relies on value having an entry for each
                        // index of value_data.
                        if (i == 0) {
                            entity.isSelect = true;
                            currentBgUrl = bean.result.value.get(i);
                            path_type = "url";
                            showUrl = bean.result.value_data.get(i);
                            GlideLoader.getInstance().get(bean.result.value_data.get(i),ivCustomBg);
                        }
                        bgList.add(entity);
                    }
                }
                bgAdapter.setNewData(bgList);
            }
        }
    });
    private InvitationBgAdapter bgAdapter;
    /**
     * Request codes 200 and 201 tell apart the two screens whose results come back in
     * onActivityResult.
     */
    private static final int MORE_BG_REQUEST = 200;
    /**
     * Index of the last strip tap, sent to the more-backgrounds screen as "position".
     */
    private int pos;
    private static final int CUSTOM_BG_REQUEST = 201;
    /**
     * Set to "url" for server backgrounds and "path" for a picked local image, and sent to the
     * preview next to currentBgUrl.
     */
    String path_type = "";
    private String showUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_invitation);
        setTitleName("创建请柬");
        initContentRecyclerView();
        initBgRecyclerView();
        // Only the list request starts here; the intent extras read next are used only when
        // preview is tapped.
        getBgData(true);
        targetId = getIntent().getStringExtra("targetId");
        type = getIntent().getStringExtra("type");
    }

    private void getBgData(boolean isShow) {
        listPost.execute(isShow);
    }

    private void initBgRecyclerView() {
        recyclerviewBg.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        recyclerviewBg.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the first item gets a 10dp left gap, and every item gets 10dp on the right,
                // so edges and spaces between items are all 10dp.
                outRect.left = parent.getChildAdapterPosition(view) == 0 ? ConvertUtils.dp2px(10) : 0;
                outRect.right = ConvertUtils.dp2px(10);
            }
        });
        recyclerviewBg.setAdapter(bgAdapter = new InvitationBgAdapter(new ArrayList<>()));
        bgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //清空原来选中状态
                for (InvitationBgEntity entity : bgAdapter.getData()) {
                    entity.isSelect = false;
                }
                //从服务器列表来
                pos = position;
                bgAdapter.getData().get(position).isSelect = true;
                bgAdapter.notifyDataSetChanged();
                // The same position is read from postList, which is why both lists must stay
                // aligned.
                currentBgUrl = postList.get(position);
                path_type = "url";
                showUrl = bgAdapter.getData().get(position).url;
                GlideLoader.getInstance().get(bgAdapter.getData().get(position).url,ivCustomBg);
            }
        });
    }

    private void initContentRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(contentAdapter = new InvitationContentAdapter(new ArrayList<>()));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_more_bg:
                Intent intent = new Intent(this, InvitationMoreBgActivity.class);
                intent.putExtra("position",pos);
                // The list is passed as a Serializable extra, so it must be a serializable List
                // implementation, as ArrayList is.
                intent.putExtra("bg_list", (Serializable) bgList);
                startActivityForResult(intent, MORE_BG_REQUEST);
                break;
            case R.id.tv_custom_bg:
                // The picker opens only after the camera and storage permission groups are
                // granted; if they are denied, only a toast is shown.
                PermissionUtils.permission(new String[]{"android.permission-group.CAMERA", "android.permission-group.STORAGE"}).callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        //开启多图选择器
                        Intent intent = new Intent(CreateInvitationActivity.this.context, MultiImageSelectorActivity.class);
                        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                        // Limits the picker to a single image; onActivityResult reads only the
                        // first path.
                        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
                        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, 1);
                        startActivityForResult(intent, CUSTOM_BG_REQUEST);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort("请允许权限");
                    }
                }).request();

                break;
            case R.id.tv_add:
                // The add is refused once exactly 14 rows exist, which keeps the list at fourteen
                // at most.
                if (contentAdapter.getData().size() == 14) {
                    ToastUtils.showShort("最多可以增加14个");
                    return;
                }
                contentAdapter.addData(new InvitationContentEntity());
                contentAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_preview:
                if (contentAdapter.getData().size() > 0) {
                    for (InvitationContentEntity entity : contentAdapter.getData()) {
                        // Rows left blank get an empty string, so no null content is passed on.
                        if (TextUtils.isEmpty(entity.content)) {
                            entity.content = "";
                        }
                    }
                    Intent intent1 = new Intent(this, InvitationPreviewActivity.class);
                    // A blank or whitespace-only title is sent as an empty string; otherwise the
                    // trimmed title is sent.
                    if (TextUtils.isEmpty(etTitle.getText().toString().trim())){
                        intent1.putExtra("title","");
                    }else {
                        intent1.putExtra("title", etTitle.getText().toString().trim());
                    }
                    intent1.putExtra("currentBgUrl",currentBgUrl);
                    intent1.putExtra("path_type",path_type);
                    intent1.putExtra("showUrl",showUrl);
                    intent1.putExtra("content", (Serializable) contentAdapter.getData());
                    intent1.putExtra("targetId", targetId);
                    intent1.putExtra("type", type);
                    startActivity(intent1);
                } else {
                    ToastUtils.showShort("请输入内容");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MORE_BG_REQUEST && resultCode == RESULT_OK) {
            // The returned index defaults to 0 when the extra is missing and is used for both
            // bgAdapter and postList.
            int position = data.getIntExtra("pos", 0);
            GlideLoader.getInstance().get(bgAdapter.getData().get(position).url,ivCustomBg);
            // Only the returned index stays selected, matching the state a direct strip tap would
            // leave.
            for (int i = 0;i < bgAdapter.getData().size();i++){
                if (i == position){
                    bgAdapter.getData().get(position).isSelect = true;
                }else {
                    bgAdapter.getData().get(i).isSelect = false;
                }
            }
            bgAdapter.notifyDataSetChanged();
            currentBgUrl = postList.get(position);
            path_type = "url";
            showUrl = bgAdapter.getData().get(position).url;
        } else if (requestCode == CUSTOM_BG_REQUEST && resultCode == RESULT_OK) {
            List<String> mSelectPath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            // Only the first selected path is used; it becomes both the value passed on and the
            // shown image, with path_type "path".
            GlideLoader.getInstance().get(mSelectPath.get(0),ivCustomBg);
            currentBgUrl = mSelectPath.get(0);
            path_type = "path";
            showUrl = mSelectPath.get(0);
            // All strip items are deselected because the custom image is not one of them.
            for (InvitationBgEntity entity : bgAdapter.getData()) {
                entity.isSelect = false;
            }
            bgAdapter.notifyDataSetChanged();
        }
    }

    EditText etTitle;
}
