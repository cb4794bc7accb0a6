/*
 * Fills SearchGoodsActivity's nine view fields from a root view and clears them again. The
 * one-argument constructor uses the window's decor view as the root. Each lookup goes through
 * Utils.findRequiredViewAsType, with a string naming the field for its error message.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.BezierAnim;
import com.lc.fxmedia.view.MyRecyclerview;
import com.lc.fxmedia.view.ScreenTwoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
	private SearchGoodsActivity target;

	public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target, View source) {
		this.target = target;

		// title_keyword is also the view that onCreate looks up again to set the search hint.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shop_good_rec, "field 'recyclerView'", MyRecyclerview.class);
		target.addcar = Utils.findRequiredViewAsType(source, R.id.shop_good_addcar, "field 'addcar'", RelativeLayout.class);
		target.addcarImage = Utils.findRequiredViewAsType(source, R.id.shop_good_addcarimagview, "field 'addcarImage'", ImageView.class);
		target.etKeyword = Utils.findRequiredViewAsType(source, R.id.title_keyword, "field 'etKeyword'", EditText.class);
		target.gotop = Utils.findRequiredViewAsType(source, R.id.shop_good_gotop, "field 'gotop'", ImageView.class);
		target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_good_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
		target.carNumber = Utils.findRequiredViewAsType(source, R.id.shop_good_carnumber, "field 'carNumber'", TextView.class);
		target.vg = Utils.findRequiredViewAsType(source, R.id.shop_good_vg, "field 'vg'", BezierAnim.class);
		target.screenOneView = Utils.findRequiredViewAsType(source, R.id.shop_good_screenone, "field 'screenOneView'", ScreenTwoView.class);
	}

	@Override
	public void unbind() {
		SearchGoodsActivity target = this.target;
		// unbind can succeed only once. It drops the target and nulls each bound field, and a
		// second call throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.addcar = null;
		target.addcarImage = null;
		target.etKeyword = null;
		target.gotop = null;
		target.smartRefreshLayout = null;
		target.carNumber = null;
		target.vg = null;
		target.screenOneView = null;
	}
}
