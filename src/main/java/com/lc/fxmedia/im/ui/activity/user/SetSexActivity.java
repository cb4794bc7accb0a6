/*
 * Lets the user pick male or female from a two-item list, preselected from the sex extra, and
 * returns the choice to the caller. A tap marks only that item as selected, redraws the list, and
 * finishes with RESULT_OK and the chosen item's label in the sex extra.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.entity.SexEntity;
import com.lc.fxmedia.im.ui.adapter.quick.SexAdapter;

import java.util.ArrayList;
import java.util.List;

public class SetSexActivity extends BaseActivity {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    SexAdapter sexAdapter;
    String sex = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_sex);
        setTitleName("设置性别");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The incoming code is "1" for male and "0" for female; any other value leaves both items
        // unselected.
        sex = getIntent().getStringExtra("sex");

        List<SexEntity> sexEntities = new ArrayList<>();
        sexEntities.add(new SexEntity("男", sex.equals("1") ? true : false));
        sexEntities.add(new SexEntity("女", sex.equals("0") ? true : false));
        recyclerview.setAdapter(sexAdapter = new SexAdapter(sexEntities));
        sexAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag first so only the tapped item stays selected.
                for (SexEntity sexEntity : sexAdapter.getData()) {
                    sexEntity.isSelect = false;

                }
                sexAdapter.getData().get(position).isSelect = true;
                sexAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                // Returns the item's label text, not the "1"/"0" code that came in, e.g. tapping
                // the first item returns the male label.
                intent.putExtra("sex", sexAdapter.getData().get(position).sex);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }
}
