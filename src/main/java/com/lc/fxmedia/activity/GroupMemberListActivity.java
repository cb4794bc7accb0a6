/*
 * Shows a member list, passed in the launching intent, in a five-column grid and adds blank
 * placeholder members after the real ones. launchActivity puts the list and a count into the
 * intent. onCreate sets the layout asynchronously, and onAsyLayoutInit then binds views, reads
 * both extras, appends the placeholders and gives the list to the adapter.
 */
package com.lc.fxmedia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.basequick.GroupMemberListAdapter;
import com.lc.fxmedia.entity.GroupMember;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupMemberListActivity extends BaseActivity {


    /**
     * Set by ButterKnife.bind through the generated binding, so it stays null until
     * onAsyLayoutInit runs.
     */
    RecyclerView recyclerView;
    private GroupMemberListAdapter listAdapter;
    private int number;
    public List<GroupMember> groupMemberList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_group_member_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {

        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.more));
        // The member_list extra must be present, because the size log below dereferences the list.
        groupMemberList = (List<GroupMember>) getIntent().getSerializableExtra("member_list");
        number = getIntent().getIntExtra("number", 0);
        Log.e("人数", "" + groupMemberList.size() + "=========");


        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        listAdapter = new GroupMemberListAdapter(context, new ArrayList<GroupMember>());
        // For example, 7 members with number 3 give 10 grid cells, and the last 3 have an empty
        // nickname and avatar.
        if (number > 0) {
            for (int i = 0; i < number; i++) {
                GroupMember groupMember = new GroupMember();
                groupMember.nickname = "";
                groupMember.avatar = "";
                groupMemberList.add(groupMember);
            }
        }
        listAdapter.setNewData(groupMemberList);
        recyclerView.setAdapter(listAdapter);

    }


    /**
     * The list is cast to Serializable so it can travel as an intent extra, and the receiver casts
     * it back to List.
     */
    public static void launchActivity(Activity activity, List<GroupMember> groupMemberList,int number) {
        activity.startActivity(new Intent(activity, GroupMemberListActivity.class)
                .putExtra("number",number)
                .putExtra("member_list", (Serializable) groupMemberList));
    }
}
