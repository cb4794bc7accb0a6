/*
 * Shows a five-column grid of users loaded by NotSeeListPost for the "type" extra, lets entries be
 * removed in edit mode, and saves what remains with SetNotSeeAllPost. Each successful load appends
 * two placeholder users with ids "-1" and "-2" after the real ones, and onRightClick skips these
 * when building the comma-joined friend_id string. The edit field drives both the adapter's edit
 * mode and the right title text. The list reloads in onRestart, for example after returning from
 * the multi-select screen opened from the add item.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.NotSeeListPost;
import com.lc.fxmedia.im.dao.SetNotSeeAllPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.ui.adapter.quick.GroupUsers2Adapter;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class ForbiddenPeopleActivity extends BaseActivity {
    private String title = "";
    GroupUsers2Adapter groupUsersAdapter;
    RecyclerView recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forbidden_people);
        title = getIntent().getStringExtra("title");
        setTitleName(title);
        recyclerview.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerview.setAdapter(groupUsersAdapter = new GroupUsers2Adapter(new ArrayList<>()));
        groupUsersAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_add:
                        // Passes the stored list type to the multi-select screen; the grid is
                        // refreshed by onRestart when this activity comes back to the front.
                        IMController.MulitiSelect(context, notSeeListPost.type);
                        edit = false;
                        groupUsersAdapter.setEdit(edit);
                        if (edit) {
                            setRightName("完成");
                        } else {
                            setRightName("");
                        }
                        break;
                    case R.id.ll_minus:
                        // Entering edit mode sets the right title text to "完成", and a click there
                        // runs onRightClick, which saves the list.
                        edit = true;
                        groupUsersAdapter.setEdit(edit);
                        if (edit) {
                            setRightName("完成");
                        } else {
                            setRightName("");
                        }
                        break;
                    case R.id.minus_btn:
                        // Removal only changes the local adapter data; the server sees it only
                        // when onRightClick sends the remaining ids.
                        groupUsersAdapter.remove(position);
                        break;
                }
            }
        });
        // type must be stored before execute, because onRestart reloads with it and onRightClick
        // reuses it for the save request.
        notSeeListPost.type = getIntent().getStringExtra("type");
        notSeeListPost.execute(this);
    }

    boolean edit = false;

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // Joins the real ids with commas. For example, friend_ids "12", "-1", "34", "-2" yield
        // "12,34". If only the placeholders remain, an empty string is sent.
        String friend_id = "";
        for (int i = 0; i < groupUsersAdapter.getData().size(); i++) {
            if (groupUsersAdapter.getData().get(i).friend_id.equals("-1") || groupUsersAdapter.getData().get(i).friend_id.equals("-2"))
                continue;
            if (friend_id.equals("")) {
                friend_id = groupUsersAdapter.getData().get(i).friend_id;
            } else {
                friend_id = friend_id + "," + groupUsersAdapter.getData().get(i).friend_id;
            }
        }
        setNotSeeAllPost.friend_id = friend_id;
        setNotSeeAllPost.type = notSeeListPost.type;
        setNotSeeAllPost.execute(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads with the type already stored from the intent in onCreate.
        notSeeListPost.execute(this);
    }

    NotSeeListPost notSeeListPost = new NotSeeListPost(new AsyCallBack<BaseEntity<List<UserEntity>>>() {
        @Override
        public void onSuccess(String toast, int type, BaseEntity<List<UserEntity>> listBaseEntity) throws Exception {
            super.onSuccess(toast, type, listBaseEntity);
            // setNewData replaces the whole list, so placeholders from an earlier load are dropped
            // before the new pair is appended, and exactly one add/minus pair sits at the end.
            groupUsersAdapter.setNewData(listBaseEntity.result);
            UserEntity add = new UserEntity();
            add.user_id = "-1";
            add.friend_id = "-1";
            groupUsersAdapter.addData(add);
            UserEntity minus = new UserEntity();
            minus.user_id = "-2";
            minus.friend_id = "-2";
            groupUsersAdapter.addData(minus);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }
    });
    SetNotSeeAllPost setNotSeeAllPost = new SetNotSeeAllPost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String data) throws Exception {
            super.onSuccess(toast, type, data);
            UtilToast.show(data);
            // The assignment inside the call resets edit to false, so after a successful save the
            // grid leaves edit mode and the right title text is cleared.
            groupUsersAdapter.setEdit(edit = false);
            if (edit) {
                setRightName("完成");
            } else {
                setRightName("");
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }
    });
}
