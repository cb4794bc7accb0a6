/*
 * Binds tag entities into rows whose layout is supplied by the caller, writing name and content
 * text and passing each row's dot image to ChangeUtils.setImageColor.
 */
package com.lc.fxmedia.adapter.basequick;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.TagEntity;
import com.lc.fxmedia.utils.ChangeUtils;

import java.util.List;

public class ServiceTagAdapter extends BaseQuickAdapter<TagEntity, BaseViewHolder> {

	/**
	 * The layout given here must contain tv_name, tv_content and iv_dot, because convert looks up
	 * all three.
	 */
	public ServiceTagAdapter(int layoutResId, List<TagEntity> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, TagEntity item) {
		helper.setText(R.id.tv_name, item.name).setText(R.id.tv_content, item.content);
		ImageView imageView = helper.getView(R.id.iv_dot);
		ChangeUtils.setImageColor(imageView);
	}

}
