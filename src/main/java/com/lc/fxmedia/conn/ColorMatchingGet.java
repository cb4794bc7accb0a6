/*
 * Fetches a shop style configuration and turns the JSON reply into an Info holding colour hex
 * strings, feature switch flags, version details and app details. parser builds the nested
 * SwitchData, VerSionInfo and AppInfo objects only when the reply code is 0 and a result object is
 * present. As a side effect it writes the primary red, green and blue values into the shared
 * preferences on BaseApplication, so each successful reply replaces the stored colour.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.BaseApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.http.note.HttpTimeout;

import org.json.JSONObject;

@HttpInlet("shop_style/get")
@HttpTimeout(connect = 3, read = 3)
public class ColorMatchingGet extends BaseAsyGet<ColorMatchingGet.Info> {

	public ColorMatchingGet(AsyCallBack<Info> back) {
		super(back);
	}

	@Override
	protected Info parser(JSONObject t) throws Exception {
		super.parser(t);

		Info info = new Info();
		JSONObject result = t.optJSONObject("result");
		info.code = t.optInt("code");
		if (info.code == 0 && null != result) {
			info.primary_hex = result.optString("primary_hex");
			info.deputy_hex = result.optString("deputy_hex");
			info.contrast_hex = result.optString("contrast_hex");
			// Each flag is read from the same show_switch object. optString yields an empty string
			// for a missing key, so an absent flag reads as "" rather than null.
			SwitchData switchData = new SwitchData();
			switchData.is_balance = result.optJSONObject("show_switch").optString(
					"is_balance");
			switchData.is_coupon = result.optJSONObject("show_switch").optString(
					"is_coupon");
			switchData.is_red_packet = result.optJSONObject("show_switch").optString(
					"is_red_packet");
			switchData.is_group = result.optJSONObject("show_switch").optString(
					"is_group");
			switchData.is_cut = result.optJSONObject("show_switch").optString("is_cut");
			switchData.is_limit = result.optJSONObject("show_switch").optString(
					"is_limit");
			switchData.is_sign_in = result.optJSONObject("show_switch").optString(
					"is_sign_in");
			switchData.is_recharge = result.optJSONObject("show_switch").optString(
					"is_recharge");
			switchData.is_ranking = result.optJSONObject("show_switch").optString(
					"is_ranking");

			switchData.is_brand = result.optJSONObject("show_switch").optString(
					"is_brand");
			switchData.is_customer = result.optJSONObject("show_switch").optString(
					"is_customer");
			switchData.is_goods_recommend = result.optJSONObject("show_switch")
					.optString("is_goods_recommend");
			switchData.is_classify_recommend = result.optJSONObject("show_switch")
					.optString("is_classify_recommend");
			info.show_switch = switchData;
			VerSionInfo versionInfo = new VerSionInfo();
			versionInfo.one_more = result.optJSONObject("version_info").optString(
					"one_more");
			info.version_info = versionInfo;
			AppInfo app_info = new AppInfo();
			app_info.logo = result.optJSONObject("app_info").optString("logo");
			app_info.title = result.optJSONObject("app_info").optString("title");
			app_info.business_name = result.optJSONObject("app_info").optString(
					"business_name");
			app_info.contact = result.optJSONObject("app_info").optString("contact");
			app_info.youxi = result.optJSONObject("app_info").optString("youxi");
			app_info.shenghuofuwu = result.optJSONObject("app_info").optString(
					"shenghuofuwu");
			app_info.shoujichongzhi = result.optJSONObject("app_info").optString(
					"shoujichongzhi");
			info.app_info = app_info;
			// optInt gives 0 for a missing channel, so a reply without primary_r stores 0 for red.
			BaseApplication.basePreferences.saveRed(result.optInt("primary_r"));
			BaseApplication.basePreferences.saveGreen(result.optInt("primary_g"));
			BaseApplication.basePreferences.saveBlue(result.optInt("primary_b"));
		}

		return info;
	}

	public class Info {
		public int code; // 0:成功
		public String message; // 说明
		public String primary_hex; // 主色值
		public String deputy_hex; // 辅色
		public String contrast_hex; // 对比色值
		public SwitchData show_switch; // 开关
		public VerSionInfo version_info; // 升级信息

		public AppInfo app_info; // app信息
	}

	/**
	 * Each switch is kept as the raw string from the server rather than a boolean, so callers
	 * compare against the text values.
	 */
	public static class SwitchData {
		public String is_coupon = ""; // 优惠券 0：开 1：关
		public String is_red_packet = ""; // 领取红包 0：开 1：关
		public String is_group = ""; // 拼团 0：开 1：关
		public String is_limit = ""; // 限时购 0：开 1：关
		public String is_sign_in = ""; // 签到 0：开 1：关
		public String is_brand = ""; // 品牌商 0：开 1：关
		public String is_balance = ""; // 充值 0：开 1：关
		public String is_goods_recommend = ""; // 商品推荐 0：开 1：关
		public String is_classify_recommend = ""; // 分类推荐 0：开 1：关
		public String is_customer = ""; // 是否展示客服
		/**
		 * These two have no initial value, but parser assigns them whenever it builds a
		 * SwitchData.
		 */
		public String is_recharge;
		public String is_ranking;
		public String is_cut = "";
	}

	public class VerSionInfo {
		public String one_more; // 1提示强制更新0普通更新
	}
}
