/*
 * Offers a single-choice list of three time-range labels and returns the tapped label to the
 * caller. The row whose label equals the "str" extra starts out selected. onCreate sets up the
 * RecyclerView, adapter and click handler before getData fills the adapter. A tap clears every
 * selection, marks the tapped row, refreshes the list, then finishes with RESULT_OK.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.entity.CircleTimeEntity;
import com.lc.fxmedia.im.ui.adapter.quick.CircleTimeAdapter;

import java.util.ArrayList;
import java.util.List;

public class CircleTimeActivity extends BaseActivity {
    CircleTimeAdapter timeAdapter;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forbidden_people);
        setTitleName("允许查看亲友圈范围");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(timeAdapter = new CircleTimeAdapter(new ArrayList<>()));
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every row first means at most one isSelect is true, so the list behaves
                // as a radio group.
                for (CircleTimeEntity timeEntity : timeAdapter.getData()) {
                    timeEntity.isSelect = false;
                }
                timeAdapter.getData().get(position).isSelect = true;
                timeAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("time", timeAdapter.getData().get(position).time);
                // The caller gets the label text itself under "time", not an index.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // getData must run after the adapter is created above, because it calls setNewData on
        // timeAdapter.
        getData();
    }

    public void getData() {
        // If "str" is absent, curTime is null and equals returns false for each label, so no row
        // starts selected; a value matching none of the three labels gives the same result.
        String curTime = getIntent().getStringExtra("str");
        List<CircleTimeEntity> list = new ArrayList<>();
        CircleTimeEntity ten = new CircleTimeEntity();
        ten.time = "最近十天";
        // For example, a curTime equal to "最近半年" leaves ten and all unselected and only six
        // selected.
        ten.isSelect = ten.time.equals(curTime);
        CircleTimeEntity six = new CircleTimeEntity();
        six.time = "最近半年";
        six.isSelect = six.time.equals(curTime);
        CircleTimeEntity all = new CircleTimeEntity();
        all.time = "全部";
        all.isSelect = all.time.equals(curTime);
        // Insertion order fixes the rows at positions 0, 1 and 2, and these are the positions the
        // click handler indexes into getData.
        list.add(ten);
        list.add(six);
        list.add(all);
        timeAdapter.setNewData(list);
    }
}
