/*
 * Binds the review section: a nested list of the item's comments plus a more link that opens
 * SpellGoodsEvalActivity for the goods. The constructor builds the layout manager, view pool and
 * DelegateAdapter once per holder. Each onBind then swaps in a fresh GoodDeatilsComentView holding
 * the current comments.
 */
package com.lc.fxmedia.adapter.spelldet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.activity.SpellGoodsEvalActivity;
import com.lc.fxmedia.deleadapter.GoodDeatilsComentView;
import com.lc.fxmedia.listener.SpellClickListener;
import com.lc.fxmedia.utils.BaseViewHolder;

/**
 * 商品评论
 */

public class SpellGoodsEvalViewHolder extends BaseViewHolder<SpellEvalItem> {

    public GoodDeatilsComentView comentView;
    RecyclerView recyclerView;
    TextView tvNoData,tvMore;
    public DelegateAdapter adapter;
    private RecyclerView.RecycledViewPool viewPool;


    public SpellGoodsEvalViewHolder(View itemView) {
        super(itemView);

        // recyclerView is used right after super, so the base constructor must already have
        // assigned it.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(itemView.getContext(), VirtualLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // The shared pool keeps up to 10 recycled views of type 0 and is handed to each
        // GoodDeatilsComentView.
        viewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(adapter);
    }



    @Override
    public void onBind(int position, SpellEvalItem iItem, SpellClickListener spellClickListener) {
        // The goods id is passed as a string extra named "flag"; nothing opens when the item, the
        // bean or the result is null.
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到所有商品评论
                if(iItem!=null&&iItem.getGoodDetBean()!=null&&iItem.getGoodDetBean().getResult()!=null){
                    Intent intent = new Intent(v.getContext(), SpellGoodsEvalActivity.class);
                    intent.putExtra("flag", iItem.getGoodDetBean().getResult().getGoods_id()+"");
                    v.getContext().startActivity(intent);
                }

            }
        });

        if(iItem.getComentItems()!=null&&iItem.getComentItems().size()>0){
            tvNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            comentView = new GoodDeatilsComentView(tvMore.getContext(),iItem.getComentItems(), viewPool);
            // Clearing first keeps exactly one comment delegate; without it, every rebind would
            // add another copy of the comments.
            adapter.clear();
            adapter.addAdapter(comentView);
            adapter.notifyDataSetChanged();
        }else{
            // With no comments, both the list and the no-data text are hidden.
            tvNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

}
