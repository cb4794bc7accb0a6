package com.lc.fxmedia.im.ui.adapter.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.ContractEntity;
import com.lc.pinyinlibrary.cn.CNPinyin;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Contacts in pinyin order under their first letters for picking one: a tap marks only that
 * contact and calls onSelect with it.
 */
public abstract class ContractAdapter2 extends DelegateAdapter.Adapter<ContractAdapter.ViewHolder> {

    protected Context context;
    private LayoutHelper layoutHelper;
    private List<CNPinyin<ContractEntity>> list;

    public ContractAdapter2(Context context, List<CNPinyin<ContractEntity>> list) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.list = list;
    }

    public abstract void onSelect(CNPinyin<ContractEntity> info);

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ContractAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContractAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_contract, parent, false)));
    }

    @Override
    public void onBindViewHolder(ContractAdapter.ViewHolder holder, int position) {
        final CNPinyin<ContractEntity> info = list.get(position);
        boolean first = position == 0 || list.get(position - 1).getFirstChar() != info.getFirstChar();
        holder.letter.setVisibility(first ? View.VISIBLE : View.GONE);
        holder.letter.setText(String.valueOf(info.getFirstChar()));
        ContractAdapter.bindContact(context, holder, info.data);
        holder.check.setVisibility(View.VISIBLE);
        holder.check.setCheck(info.data.isSelect, false);
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (CNPinyin<ContractEntity> one : list) {
                    one.data.isSelect = one == info;
                }
                notifyDataSetChanged();
                onSelect(info);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 122;
    }
}
