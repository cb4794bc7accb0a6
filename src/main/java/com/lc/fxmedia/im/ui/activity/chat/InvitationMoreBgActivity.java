/*
 * Lets the user pick one background image from a list supplied by the caller, then returns that
 * choice. onCreate reads the "bg_list" and "position" extras and shows the list in a three-column
 * grid. A tap marks that entry as the only selected one, returns its index under "pos" with
 * RESULT_OK and closes the screen. listPost can instead rebuild bgList from image URLs sent by the
 * server and push it into the same adapter. The refresh layout has both pull-to-refresh and
 * load-more switched off.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.conn.InvitationImgListPost;
import com.lc.fxmedia.entity.InvitationListResult;
import com.lc.fxmedia.im.entity.InvitationBgEntity;
import com.lc.fxmedia.im.ui.adapter.quick.InvitationBgAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class InvitationMoreBgActivity extends BaseActivity {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Replaced in onCreate by the list from the intent; listPost's callback clears and refills
     * whichever list this field then holds.
     */
    private List<InvitationBgEntity> bgList = new ArrayList<>();
    private InvitationBgAdapter bgAdapter;
    /**
     * Index taken from the "position" extra, 0 when that extra is absent.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_more_bg_layout);
        setTitleName("更多背景图");
        position = getIntent().getIntExtra("position", 0);
        // Unchecked cast of the serializable extra; null when the caller supplied no "bg_list".
        bgList = (List<InvitationBgEntity>) getIntent().getSerializableExtra("bg_list");
        recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each cell gets 10dp above it and to its right, which spaces both the rows and
                // the columns.
                outRect.top = ConvertUtils.dp2px(10);
                outRect.right = ConvertUtils.dp2px(10);
            }
        });
        recyclerview.setAdapter(bgAdapter = new InvitationBgAdapter(new ArrayList<>()));
        bgAdapter.setNewData(bgList);
        bgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position parameter here is the tapped index and shadows the field. After the
                // loop exactly one entity has isSelect true: tapping index 2 of 5 sets index 2 and
                // clears indices 0, 1, 3 and 4.
                for (int i = 0; i < bgAdapter.getData().size(); i++) {
                    if (position == i) {
                        bgAdapter.getData().get(position).isSelect = true;
                    } else {
                        bgAdapter.getData().get(i).isSelect = false;
                    }
                }
                // The result carries only the tapped index, not the entity itself.
                Intent intent = new Intent();
                intent.putExtra("pos", position);
                // The caller reads "pos" as an index into the list it sent.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // With both gestures off, pulling does not reach the empty refresh listener below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
            }
        });
    }

    /**
     * On code 0, rebuilds bgList with one entity per URL in value_data. A null or empty value_data
     * leaves the list empty, and the adapter receives the list in either case.
     */
    private final InvitationImgListPost listPost = new InvitationImgListPost(new AsyCallBack<InvitationListResult>() {
        @Override
        public void onSuccess(String toast, int type, InvitationListResult o) throws Exception {
            if (o.code == 0) {
                bgList.clear();
                if (o.result.value_data != null && o.result.value_data.size() > 0) {
                    for (int i = 0; i < o.result.value_data.size(); i++) {
                        InvitationBgEntity entity = new InvitationBgEntity();
                        entity.url = o.result.value_data.get(i);
                        bgList.add(entity);
                    }
                }

                bgAdapter.setNewData(bgList);

            }

        }
    });

    /**
     * isShow is passed straight through to the request.
     */
    private void getData(boolean isShow) {
        listPost.execute(isShow);
    }
}
