/*
 * Shows search results for one keyword in two fragments, goods and shops, which share the
 * fl_container view and switch through a radio group. The keyword arrives in the "search_name"
 * intent extra and fills the search field. After that, the keyboard search action and the
 * right-hand button both send the field's current text to both fragments, so the hidden tab stays
 * in step with the visible one. The tab listener only hides and shows the fragments, so each keeps
 * its own results while the user switches tabs.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.fragment.GoodsListFragment;
import com.lc.fxmedia.fragment.ShopsListFragment;

public class SearchBusinessCircleActivity extends BaseActivity {

    LinearLayout backLayout;
    RadioButton radio1;
    RadioButton radio2;
    RadioGroup radiogroup;
    FrameLayout flContainer;
    EditText searchEt;
    LinearLayout rightLayout;

    private GoodsListFragment goodsListFragment;
    private ShopsListFragment shopsListFragment;
    private View emptyView;
    private ImageView emptyIv;
    private TextView emptyTv;
    private String search_name;
    private int tab_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The widget fields are bound and set up in onAsyLayoutInit, not here, so no bound view is
        // touched in onCreate.
        setContentViewAsy(R.layout.activity_search_business_circle);
    }


    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding must run before the lines below read searchEt, radiogroup and the other view
        // fields.
        ButterKnife.bind(this);
        search_name = getIntent().getStringExtra("search_name");
        searchEt.setVisibility(View.VISIBLE);
        searchEt.setText(search_name);

        // The empty-state view is inflated with no parent and given the no-search image and
        // message.
        emptyView = View.inflate(context, R.layout.empty_data_layout, null);
        emptyIv = emptyView.findViewById(R.id.empty_data_iv);
        emptyTv = emptyView.findViewById(R.id.empty_data_tv);
        emptyIv.setImageResource(R.mipmap.no_search);
        emptyTv.setText("暂无搜索结果");

        // After recreation the fragment manager already holds both fragments under their tags.
        // Looking them up avoids adding a second copy of each to fl_container.
        if (savedInstanceState != null) {
            goodsListFragment = (GoodsListFragment) getSupportFragmentManager().findFragmentByTag("goods");
            shopsListFragment = (ShopsListFragment) getSupportFragmentManager().findFragmentByTag("shops");
        }
        // On a first start both fragments are created and added together. Goods is added last and
        // shops is hidden in the same transaction, so the goods tab shows first.
        if (goodsListFragment == null || shopsListFragment == null) {
            goodsListFragment = (GoodsListFragment) GoodsListFragment.instantiate(this, GoodsListFragment.class.getName());
            shopsListFragment = (ShopsListFragment) ShopsListFragment.instantiate(this, ShopsListFragment.class.getName());
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, shopsListFragment, "shops").add(R.id.fl_container, goodsListFragment, "goods").hide(shopsListFragment).commit();
        }
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Every fragment is hidden before one is shown. A checked id that matches neither
                // radio button leaves both hidden.
                hideFragments();
                switch (checkedId) {
                    case R.id.radio1:
                        tab_status = 0;
                        getSupportFragmentManager().beginTransaction().show(goodsListFragment).commit();
                        break;
                    case R.id.radio2:
                        tab_status = 1;
                        getSupportFragmentManager().beginTransaction().show(shopsListFragment).commit();
                        break;
                }
            }
        });
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        //设置软键盘的搜索按钮响应
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search. Returning false lets the
                // editor's default handling go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    goodsListFragment.search(searchEt.getText().toString());
                    shopsListFragment.search(searchEt.getText().toString());
                }
                return false;
            }
        });

    }

    /**
     * Each fragment is hidden in its own transaction. getFragments returns every fragment the
     * manager holds, not only these two.
     */
    private void hideFragments() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            getSupportFragmentManager().beginTransaction().hide(fragment).commit();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:

                finish();
                break;
            case R.id.search_right_layout:

                // This is the same two-fragment search that the keyboard search action runs.
                goodsListFragment.search(searchEt.getText().toString());
                shopsListFragment.search(searchEt.getText().toString());
                break;
        }
    }
}
