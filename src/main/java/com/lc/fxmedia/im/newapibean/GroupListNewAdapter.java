/*
 * Recycler adapter that binds each DataBean from a GroupListNewBean page to an item_group_list
 * row. Each row shows the avatar URL in the riv image view, with the group_holder mipmap as the
 * fallback, and the group name in tv.
 */
package com.lc.fxmedia.im.newapibean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;

import io.rong.imkit.widget.AsyncImageView;

import java.util.List;

public class GroupListNewAdapter extends BaseQuickAdapter<GroupListNewBean.ResultBean.DataBean, BaseViewHolder> {
    public GroupListNewAdapter(List<GroupListNewBean.ResultBean.DataBean> data) {
        super(R.layout.item_group_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListNewBean.ResultBean.DataBean item) {
        ((AsyncImageView) helper.getView(R.id.riv)).setAvatar(item.avatars, R.mipmap.group_holder);
        helper.setText(R.id.tv, item.group_name);
    }
}
