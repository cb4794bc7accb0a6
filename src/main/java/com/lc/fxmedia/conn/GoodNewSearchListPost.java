/*
 * Sends a goods search to goods/index, named by @HttpInlet, and maps the whole JSON reply onto a
 * GoodsSearchResult through JsonUtil instead of reading fields by hand. The public fields default
 * to empty strings, "0" for both distribution flags and page 1.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.GoodsSearchResult;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 商品列表搜索
 *
 */
@HttpInlet("goods/index")
public class GoodNewSearchListPost extends BaseAsyPostForm<GoodsSearchResult>{

	public GoodNewSearchListPost(AsyCallBack<GoodsSearchResult> back) {
		super(back);
	}

	public boolean isForm;

	public String parameter = "";

	public String rank = "";

	public String shop = "";

	public String freight_status = "";

	public String is_freight = "";

	public String keyword = "";
	// 品牌id
	public String brand_id = "";
	public String goods_classify_id = "";
	public String goods_number = "";

	public String minimum_price = "";
	public String top_price = "";
	public String is_distributor="0";
	public String is_distribution="0";

	public int page = 1;

	@Override
	protected GoodsSearchResult parser(JSONObject t) throws Exception {
		super.parser(t);
		// The reply is turned back into text for JsonUtil. A conversion failure is printed and
		// swallowed, so the callback receives null rather than an exception.
		try {
			return JsonUtil.parseJsonToBean(t.toString(),GoodsSearchResult.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
