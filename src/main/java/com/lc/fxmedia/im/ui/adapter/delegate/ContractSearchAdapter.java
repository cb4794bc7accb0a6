/*
 * Lists search hits, each a CNPinyinIndex that wraps a contact with the start and end of its
 * match, in ContractAdapter's row layout and holder. Binding hides the letter header, fills avatar
 * and name through ContractAdapter.bindContact, and then swaps the name for a colored span when
 * the match range fits it. A tap flips the contact's isSelect directly, redraws and calls
 * onSelect, so no single-choice rule applies here.
 */
package com.lc.fxmedia.im.ui.adapter.delegate;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.ContractEntity;
import com.lc.pinyinlibrary.cn.CNPinyinIndex;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Contacts matching a search, the matched part of the name in the theme red. A tap switches the
 * contact's isSelect and then calls onSelect.
 */
public abstract class ContractSearchAdapter extends DelegateAdapter.Adapter<ContractAdapter.ViewHolder> {

    protected Context context;
    private LayoutHelper layoutHelper;
    private List<CNPinyinIndex<ContractEntity>> list;

    public ContractSearchAdapter(Context context, List<CNPinyinIndex<ContractEntity>> list) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.list = list;
    }

    public abstract void onSelect(CNPinyinIndex<ContractEntity> info);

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
        final CNPinyinIndex<ContractEntity> info = list.get(position);
        ContractEntity entity = info.cnPinyin.data;
        // Search hits are not grouped by letter, so no header is shown.
        holder.letter.setVisibility(View.GONE);
        ContractAdapter.bindContact(context, holder, entity);
        // Same rule as bindContact: friend_name when it is not empty, otherwise nickname.
        String name = TextUtils.isEmpty(entity.friend_name) ? entity.nickname : entity.friend_name;
        // The range must satisfy 0 ≤ start < end ≤ length. For a five-char name with start 1 and
        // end 3, chars 1 and 2 are colored. Otherwise the plain name set by bindContact stays.
        if (name != null && info.start >= 0 && info.end <= name.length() && info.start < info.end) {
            SpannableString text = new SpannableString(name);
            text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_color)), info.start, info.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.name.setText(text);
        }
        holder.check.setVisibility(View.VISIBLE);
        holder.check.setCheck(entity.isSelect, false);
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reaches the entity through info.cnPinyin, the same object whose isSelect the
                // bind just read.
                info.cnPinyin.data.isSelect = !info.cnPinyin.data.isSelect;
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
        // This type number differs from those of the other adapters in this package.
        return 123;
    }
}
