/*
 * Bottom sheet that lists the goods attached to an article; tapping an item opens its detail
 * screen and closes the sheet. The list is taken in the constructor and bound to the views only in
 * onCreate, when the dialog is first shown.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.adapter.basequick.ArticleGoodsAdapter;
import com.lc.fxmedia.entity.ArticleGoodsItem;

import java.util.ArrayList;
import java.util.List;

public class ArticleGoodsListDialog extends BaseDialog {
    private Context context;
    private String title;
    private ArticleGoodsAdapter listAdapter;
    private List<ArticleGoodsItem> goodsList;
    @BindView(R.id.dialog_title_tv)
    TextView titleTv;
    @BindView(R.id.article_recyclerView)
    RecyclerView recyclerView;

    /**
     * The list is kept by reference and read in onCreate, so its contents at that moment are what
     * gets displayed.
     */
    public ArticleGoodsListDialog(Context context,  String title, List<ArticleGoodsItem> list) {
        super(context);
        this.context = context;
        this.title = title;
        this.goodsList = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_article_goods_layout);
        ButterKnife.bind(this);
        Window dialogWindow = this.getWindow();
        dialogWindow.getAttributes();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        dialogWindow.setGravity(Gravity.BOTTOM);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with an empty list and receives the constructor's list through
        // setNewData.
        listAdapter = new ArticleGoodsAdapter(new ArrayList<>());
        recyclerView.setAdapter(listAdapter);
        listAdapter.setNewData(goodsList);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the adapter, so getItem(position) is the tapped row's item,
                // and its goods_id is the only value passed to GoodDetailsActivity.
                GoodDetailsActivity.StartActivity(context, listAdapter.getItem(position).goods_id);
                dismiss();
            }
        });
    }

}
