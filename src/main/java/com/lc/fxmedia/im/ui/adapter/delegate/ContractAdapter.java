/*
 * Shows contacts as rows with an optional letter header, avatar, name and check mark, as one
 * section of a vlayout DelegateAdapter. Each bind decides from the previous entry whether to show
 * the header, fills avatar and name through bindContact, and sets the check from the entity's
 * isSelect. A tap runs mark, redraws every row and then passes the contact to onSelect. Subclasses
 * override mark to change how a selection is recorded.
 */
package com.lc.fxmedia.im.ui.adapter.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.ContractEntity;
import com.lc.fxmedia.view.CheckView;
import com.lc.pinyinlibrary.cn.CNPinyin;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Contacts in pinyin order under their first letters, each with a check mark. A tap switches the
 * contact's isSelect and then calls onSelect, so the subclass reads the new state.
 */
public abstract class ContractAdapter extends DelegateAdapter.Adapter<ContractAdapter.ViewHolder> {

    protected Context context;
    private LayoutHelper layoutHelper;
    /**
     * The caller owns this list; the adapter reads it on each bind, and mark changes the entries'
     * isSelect flags in place.
     */
    private List<CNPinyin<ContractEntity>> list;

    public ContractAdapter(Context context, List<CNPinyin<ContractEntity>> list) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.list = list;
    }

    public List<CNPinyin<ContractEntity>> getList() {
        return list;
    }

    public abstract void onSelect(CNPinyin<ContractEntity> info);

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_contract, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CNPinyin<ContractEntity> info = list.get(position);
        // The header appears only where a new letter starts, so the list must be grouped by first
        // char: for first chars A, A, B the headers show at positions 0 and 2.
        boolean first = position == 0 || list.get(position - 1).getFirstChar() != info.getFirstChar();
        holder.letter.setVisibility(first ? View.VISIBLE : View.GONE);
        // The text is set even when the header is hidden, so a recycled holder always carries this
        // row's letter.
        holder.letter.setText(String.valueOf(info.getFirstChar()));
        bindContact(context, holder, info.data);
        holder.check.setVisibility(View.VISIBLE);
        // The check state is set on every bind so that a recycled holder never keeps another
        // contact's mark.
        holder.check.setCheck(info.data.isSelect, false);
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mark(info);
                // Every row is redrawn because mark may change rows other than the tapped one.
                notifyDataSetChanged();
                onSelect(info);
            }
        });
    }

    /** Marks the tapped contact before onSelect: switches its isSelect. */
    protected void mark(CNPinyin<ContractEntity> info) {
        info.data.isSelect = !info.data.isSelect;
    }

    /** Avatar and name (the remark when there is one) of a contact row. */
    static void bindContact(Context context, ViewHolder holder, ContractEntity entity) {
        // A null or empty avatar shows the placeholder at once; otherwise the loader gets the same
        // placeholder to use.
        if (TextUtils.isEmpty(entity.avatar)) {
            holder.avatar.setImageResource(R.mipmap.image_holder);
        } else {
            GlideLoader.getInstance().get(context, entity.avatar, holder.avatar, R.mipmap.image_holder);
        }
        // An empty or null friend_name falls back to nickname.
        holder.name.setText(TextUtils.isEmpty(entity.friend_name) ? entity.nickname : entity.friend_name);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share this one type; ContractAdapter2 and ContractSearchAdapter return 122 and
        // 123 and use the same holder class.
        return 121;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are package-private so that ContractSearchAdapter, in the same package, fills
         * the same row views.
         */
        TextView letter;
        View item;
        CheckView check;
        ImageView avatar;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            letter = itemView.findViewById(R.id.row_contract_letter);
            item = itemView.findViewById(R.id.row_contract_item);
            check = itemView.findViewById(R.id.row_contract_check);
            avatar = itemView.findViewById(R.id.row_contract_avatar);
            name = itemView.findViewById(R.id.row_contract_name);
        }
    }
}
