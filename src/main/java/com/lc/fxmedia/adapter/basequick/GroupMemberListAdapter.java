/*
 * Lists group members by avatar and nickname.
 */
package com.lc.fxmedia.adapter.basequick;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.GroupMember;
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class GroupMemberListAdapter extends BaseQuickAdapter<GroupMember, BaseViewHolder> {

    public GroupMemberListAdapter(Context context, List<GroupMember> list) {
        super(R.layout.item_group_list_view, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMember item) {

        // The avatar is loaded, with R.mipmap.pg_tx as the loader's third argument, only when
        // TextUtil.isNull does not flag it. Otherwise no load call is made for this row.
        if (!TextUtil.isNull(item.avatar)) {
            GlideLoader.getInstance().get(item.avatar,
                    helper.<ImageView>getView(R.id.item_group_avatar_img),
                    R.mipmap.pg_tx);
        }

        helper.setText(R.id.item_group_nickname_tv,item.nickname);
    }
}
