/*
 * Fills item_dialog_spell_shop rows from MoreSpellMergeEntity data entries: an avatar, a nickname,
 * a countdown and a remaining count. Each row also has a button that passes the entry's
 * merge_activity_id to the SpellClickListener set through setOnListener.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.MoreSpellMergeEntity;
import com.lc.fxmedia.listener.SpellClickListener;
import com.lc.fxmedia.view.ZkCountdownView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MoreSpellMergeListAdapter extends CommonAdapter<MoreSpellMergeEntity.ResultEntity.DataEntity> {

    SpellClickListener spellClickListener;

    public void setOnListener(SpellClickListener spellClickListener) {
        this.spellClickListener = spellClickListener;
    }

    public MoreSpellMergeListAdapter(Context context, List<MoreSpellMergeEntity.ResultEntity.DataEntity> datas) {
        super(context, R.layout.item_dialog_spell_shop, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final MoreSpellMergeEntity.ResultEntity.DataEntity dataEntity, int position) {
        // Holders are marked non-recyclable, so a row's countdown view is not rebound to another
        // entry.
        holder.setIsRecyclable(false);
        RoundedImageView roundedImage = (RoundedImageView) holder.getView(R.id.riv);
        TextView dialog_spell_name = (TextView) holder.getView(R.id.tv_name);
        TextView dialog_spell_p_num = (TextView) holder.getView(R.id.tv_p_num);
        ZkCountdownView zkCountdownView = (ZkCountdownView) holder.getView(R.id.countView);

        GlideLoader.getInstance().get(dataEntity.getAvatar(), roundedImage);
        // An empty nickname leaves the label with whatever text the layout gives it.
        if (!TextUtils.isEmpty(dataEntity.getNickname())) {
            dialog_spell_name.setText(dataEntity.getNickname());
        }
        // continue_time is multiplied by 1000 before start, so 90 becomes 90000. Zero or negative
        // values leave the countdown unstarted.
        if (dataEntity.getContinue_time() > 0) {
            zkCountdownView.start(dataEntity.getContinue_time() * 1000);
        }
        // surplus_num is shown with the 人 suffix, so 3 becomes "3人".
        dialog_spell_p_num.setText(dataEntity.getSurplus_num() + "人");
        holder.getView(R.id.tv_to_spell).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // The listener may be set after construction or not at all, and taps are ignored
                // until one is set.
                if (null != spellClickListener)
                    spellClickListener.onToMerge(dataEntity.getMerge_activity_id());
            }
        });


    }


}
