/*
 * Binds group-buy product entries into item_spell_list rows: a picture through GlideLoader, the
 * name, the group price, the original price, the required group size and the count already sold.
 * Each text is built by putting fixed Chinese labels and the ¥ sign around the entry's values.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.SpellListBean;
import com.lc.fxmedia.view.state_view.StateTextView;
import com.zcx.helper.glide.GlideLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SpellListAdapter extends CommonAdapter<SpellListBean.ResultEntity.DataEntity> {
    public SpellListAdapter(Context context, List<SpellListBean.ResultEntity.DataEntity> datas) {
        super(context, R.layout.item_spell_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SpellListBean.ResultEntity.DataEntity dataEntity, int position) {
        ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_pt_price = (TextView) holder.getView(R.id.tv_pt_price);
        TextView tv_orgin_price = (TextView) holder.getView(R.id.tv_orgin_price);
        TextView tv_num = (TextView) holder.getView(R.id.tv_num);
        StateTextView tv_pt = (StateTextView) holder.getView(R.id.tv_pt);

        GlideLoader.getInstance().get(dataEntity.getFile(),iv_pic);
        // An empty name or price leaves the view's previous text, which on a recycled row can
        // belong to another entry.
        if(!TextUtils.isEmpty(dataEntity.getGoods_name())){
            tv_name.setText(dataEntity.getGoods_name());
        }
        if(!TextUtils.isEmpty(dataEntity.getMerge_price())){
            // A merge_price of "19.9" shows as "拼购价 ¥19.9".
            tv_pt_price.setText("拼购价 ¥"+dataEntity.getMerge_price());
        }
        if(!TextUtils.isEmpty(dataEntity.getShop_price())){
            tv_orgin_price.setText("原价 ¥"+dataEntity.getShop_price());
        }
        // These two lines run for every entry, so a merge_num of 3 and a count_text of 12 show
        // "3人成团" and "(已拼12件)".
        tv_pt.setText(dataEntity.getMerge_num() + "人成团");
        tv_num.setText("(已拼" + dataEntity.getCount_text() + "件)");
    }
}
