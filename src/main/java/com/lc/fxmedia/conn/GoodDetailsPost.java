/*
 * Turns the goods/view reply into one GoodDetailInfo that holds a separate view model for each
 * part of a product page: the image and video carousel, title and prices, delivery flags, coupons,
 * promotions, parameters, group buys, a sample review, the shop card, recommendation and ranking
 * tabs, tags, selectable attributes and the store user. parser first reads the top-level code,
 * discount and raw JSON, and it walks the result object only when code is 0. For any other code it
 * returns null. Some objects are shared rather than copied: the distribution item links to the
 * same title item, and the distribution flags are written to both the title and endorsement items.
 * Optional sections stay unset when their arrays or objects are missing or empty.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.GoodAttributeEntity;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.entity.StoreUser;
import com.lc.fxmedia.entity.TagEntity;
import com.lc.fxmedia.recycler.item.AdvertItem;
import com.lc.fxmedia.recycler.item.CollageBroItem;
import com.lc.fxmedia.recycler.item.GoodCouponItem;
import com.lc.fxmedia.recycler.item.GoodDetailInfo;
import com.lc.fxmedia.recycler.item.GoodDistributionItem;
import com.lc.fxmedia.recycler.item.GoodEndormengItem;
import com.lc.fxmedia.recycler.item.GoodEvaluateItem;
import com.lc.fxmedia.recycler.item.GoodParameterItem;
import com.lc.fxmedia.recycler.item.GoodPromotionItem;
import com.lc.fxmedia.recycler.item.GoodShopItem;
import com.lc.fxmedia.recycler.item.GoodTabItem;
import com.lc.fxmedia.recycler.item.GoodTitleItem;
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.util.UtilFormat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品详情
 *
 */
@HttpInlet("goods/view")
public class GoodDetailsPost extends BaseAsyPostForm<GoodDetailInfo> {
	public GoodDetailsPost(AsyCallBack<GoodDetailInfo> back) {
		super(back);
	}

	/**
	 * parser copies this value into info.goods_id, so the result reports the id that was requested
	 * rather than the one in the reply.
	 */
	public String goods_id;

	@Override
	protected GoodDetailInfo parser(JSONObject t) throws Exception {
		// The base parser runs first; its return value is not used, and the rest of this method
		// builds the result from scratch.
		super.parser(t);
		GoodDetailInfo info = new GoodDetailInfo();
		// Keeps the full reply text next to the mapped fields.
		info.json = t.toString();
		info.code = t.optInt("code");
		// discount is read from the top level of the reply, not from result; the VIP price below
		// depends on it.
		info.discount = t.optInt("discount");
		info.goods_id = goods_id;
		// Any non-zero code skips all mapping and the method returns null, so the caller never
		// gets a half-filled object.
		if (info.code == 0) {
			JSONObject result = t.optJSONObject("result");
			info.back_price	= result.optString("back_price");
			info.share_h5 = result.optString("share_h5");
			info.is_own_shop = result.optString("is_own_shop");
			info.support_shop_card = result.optInt("support_shop_card");
			info.carImage=result.optString("cart_file");
			info.customer_service_status = result.optInt("customer_service_status");
			info.customer_service_url = result.optString("customer_service_url");
			// The carousel is built only when multiple_file has at least one entry. With no
			// pictures, a video is ignored too and advertItem stays unset.
			JSONArray pics = result.optJSONArray("multiple_file");
			if (pics != null && pics.length() > 0) {
				AdvertItem advertItem = new AdvertItem();
				for (int i = 0; i < pics.length(); i++) {
					// PicItem is an inner class, so each one needs an enclosing AdvertItem. A
					// fresh one is created for that, separate from advertItem, which only collects
					// the pictures.
					AdvertItem.PicItem picItem = new AdvertItem().new PicItem();
					// Positions are 1-based in reply order: three pictures get 1, 2 and 3.
					picItem.position = i + 1;
					picItem.picUrl = pics.optString(i);
					advertItem.list.add(picItem);
					advertItem.pics.add(picItem);
				}
				if (!TextUtil.isNull(result.optString("video"))) {
					AdvertItem.PicItem picItem = new AdvertItem().new PicItem();
					picItem.videoUrl = result.optString("video");
					picItem.picUrl = result.optString("video_snapshot");
					// The video goes to the front of list and into videos but not into pics, and
					// the pictures keep their numbers. With three images, list reads video, 1, 2,
					// 3 while pics holds only the three images.
					advertItem.list.add(0, picItem);
					advertItem.videos.add(picItem);
				}
				info.advertItem = advertItem;
			}
			GoodTitleItem titleItem = new GoodTitleItem();
			info.goodEndormengItem = new GoodEndormengItem();
			info.goodEndormengItem.distribution_is_open = result.optString("distribution_is_open");
			GoodDistributionItem distributionItem = new GoodDistributionItem();
			titleItem.good_id = result.optString("goods_id");
			titleItem.is_sync = result.optInt("is_sync");
			titleItem.shop_price = result.optString("shop_price");
			info.is_putaway = result.optInt("is_putaway");
			// Stored as text, so a discount of 85 becomes "85".
			titleItem.discount = "" + info.discount;
			// Both code-image fields come from the top level of the reply, not from result.
			titleItem.app_goods_code_file = t.optString("app_goods_code_file");
			titleItem.app_distribution_code_file = t.optString("app_distribution_code_file");
			titleItem.group_price = result.optString("group_price");
			titleItem.cut_price = result.optString("cut_price");
			titleItem.group_num = result.optString("group_num");
			titleItem.sale = result.optString("sales_volume");
			titleItem.title = result.optString("goods_name");
			titleItem.market_price = result.optString("market_price");
			titleItem.goods_number = result.optString("goods_number");
			titleItem.group_success_num = result.optString("group_success_num");
			info.group_success_num = titleItem.group_success_num;
			titleItem.cut_success_num = result.optString("cut_success_num");
			// Scaled by 1000 in long arithmetic, so 3600 becomes 3600000 and large values don't
			// overflow int.
			titleItem.continue_time = result.optInt("continue_time") * 1000L;
			titleItem.province = TextUtil.isNull(result.optString("province")) ? "" : result.optString("province");
			titleItem.image = result.optString("file");
			titleItem.is_vip = result.optString("is_vip");
			info.goodEndormengItem.is_distribution = result.optString("is_distribution");
			titleItem.is_distribution = info.goodEndormengItem.is_distribution;
			info.goodEndormengItem.is_distributor = result.optString("is_distributor");
			titleItem.is_distributor = info.goodEndormengItem.is_distributor;
			info.goodEndormengItem.distribution_accumulative = result.optString("distribution_accumulative");
			titleItem.distribution_accumulative = info.goodEndormengItem.distribution_accumulative;
			info.goodEndormengItem.distribution_accumulative_price = result.optString("distribution_accumulative_price");
			titleItem.distribution_accumulative_price = info.goodEndormengItem.distribution_accumulative_price;

			// distribution_id is read only when the distribution object is present; otherwise it
			// stays unset.
			if (result.optJSONObject("distribution") != null) {
				info.goodEndormengItem.distribution_id = result.optJSONObject("distribution").optString("distribution_id");
			}

			try {

				// Goods with is_vip "0" show shop_price unchanged. Any other is_vip value applies
				// the percentage discount: shop_price "100" with discount 85 gives 100 × 85 × 0.01
				// = 85, which formatPrice then formats. If shop_price is not a number,
				// Float.valueOf throws and the empty catch leaves normalPrice unassigned.
				if ("0".equals(titleItem.is_vip)) {
					titleItem.normalPrice = titleItem.shop_price;
				} else {
					titleItem.normalPrice = UtilFormat.getInstance().formatPrice(Float.valueOf(titleItem.shop_price) * info.discount * 0.01);
				}

			} catch (Exception e) {

			}

			titleItem.time_limit_price = result.optString("time_limit_price");
			titleItem.city = TextUtil.isNull(result.optString("city")) ? "" : result.optString("city");
			// Each flag is true only for the exact string "1"; a missing key reads as "" and gives
			// false. is_delivery feeds both is_express fields.
			distributionItem.is_city = result.optString("is_city").equals("1");
			titleItem.is_city = result.optString("is_city").equals("1");
			distributionItem.is_shop = result.optString("is_shop").equals("1");
			titleItem.is_shop = result.optString("is_shop").equals("1");
			distributionItem.is_express = result.optString("is_delivery").equals("1");
			titleItem.is_express = result.optString("is_delivery").equals("1");
			titleItem.is_group = result.optString("is_group").equals("1");
			titleItem.is_merge = result.optString("is_merge").equals("1");
			titleItem.is_bargain = result.optString("is_bargain").equals("1");
			titleItem.is_limit = result.optString("is_limit").equals("1");
			// Sale modes are checked in a fixed order: limited-time, then group, then bargain,
			// else ordinary. A product flagged as both limit and group takes only the limit
			// branch. Each branch copies the matching max brokerage key from distribution into
			// distri_money, which stays unset if distribution is absent.
			if (titleItem.is_limit) {
				titleItem.limit_number = result.optInt("limit_number");
				// Here limitup_number and limit_purchase both take limit_purchase; in the group
				// branch limitup_number comes from buy_cum_limit instead.
				titleItem.limitup_number = result.optInt("limit_purchase");
				titleItem.limit_purchase = result.optInt("limit_purchase");
				titleItem.limit_purchase_used = result.optInt("limit_purchase_used");
				titleItem.limit_sales_volume = result.optString("limit_sales_volume");
				if (result.optJSONObject("distribution") != null) {
					info.goodEndormengItem.distri_money = result.optJSONObject("distribution").optString("limit_max_brokerage");
				}

			} else if (titleItem.is_group) {
				titleItem.limitup_number = result.optInt("buy_cum_limit");
				titleItem.limit_purchase_used = result.optInt("get_group_goods_num");
				if (result.optJSONObject("distribution") != null) {
					info.goodEndormengItem.distri_money = result.optJSONObject("distribution").optString("group_max_brokerage");
				}
			} else if (titleItem.is_bargain) {
				if (result.optJSONObject("distribution") != null) {
					info.goodEndormengItem.distri_money = result.optJSONObject("distribution").optString("cut_max_brokerage");
				}
			} else {
				if (result.optJSONObject("distribution") != null) {
					info.goodEndormengItem.distri_money = result.optJSONObject("distribution").optString("shop_max_brokerage");
				}
			}
			// These copies on info are filled whatever the sale mode, so a product that is not
			// limited still gets them, as 0 when the key is missing. limit_number fills both
			// limit_depository_num and limit_number.
			info.limit_depository_num = result.optInt("limit_number");
			info.limit_sales_volume = result.optInt("limit_sales_volume");
			info.limit_purchase = result.optInt("limit_purchase");
			info.limit_number = result.optInt("limit_number");
			info.limit_purchase_used = result.optInt("limit_purchase_used");

			// The distribution item holds the same title item object, so later writes to
			// titleItem, such as store_id, are visible through it too.
			distributionItem.goodTitleItem = titleItem;
			titleItem.store_id = result.optString("store_id");
			info.store_id = titleItem.store_id;
			titleItem.store_name = result.optString("store_name");
			info.goodTitleItem = titleItem;
			info.collect = result.optString("collect");
			GoodCouponItem couponItem = new GoodCouponItem();
			JSONArray couponJSONArray = result.optJSONArray("coupon");
			// Coupons, promotions and parameters are each attached to info only when their array
			// is non-empty; otherwise the matching field stays unset. goods_classify_id and
			// store_id are set on the coupon item only in that case.
			if (couponJSONArray != null && couponJSONArray.length() > 0) {
				for (int i = 0; i < couponJSONArray.length(); i++) {
					JSONObject coupon = couponJSONArray.optJSONObject(i);
					GoodCouponItem.Coupon coupon1 = new GoodCouponItem().new Coupon();
					coupon1.full_subtraction_price = coupon.optString("full_subtraction_price");
					coupon1.actual_price = coupon.optString("actual_price");
					couponItem.list.add(coupon1);
				}
				couponItem.goods_classify_id = result.optString("goods_classify_id");
				couponItem.store_id = info.store_id;
				info.goodCouponItem = couponItem;
			}

			GoodPromotionItem promotionItem = new GoodPromotionItem();
			JSONArray promotionJSONArray = result.optJSONArray("promotion");
			if (promotionJSONArray != null && promotionJSONArray.length() > 0) {
				for (int i = 0; i < promotionJSONArray.length(); i++) {
					JSONObject promotion = promotionJSONArray.optJSONObject(i);
					GoodPromotionItem.Promotion promotion1 = new GoodPromotionItem.Promotion();
					promotion1.full = promotion.optString("full");
					promotion1.sub = promotion.optString("sub");
					promotionItem.list.add(promotion1);
				}
				info.goodPromotionItem = promotionItem;
			}

			// The distribution item is always attached, even when all its flags are false.
			info.distributionItem = distributionItem;
			GoodParameterItem parameterItem = new GoodParameterItem();
			JSONArray parameterJSONArray = result.optJSONArray("parameter");
			if (parameterJSONArray != null && parameterJSONArray.length() > 0) {
				for (int i = 0; i < parameterJSONArray.length(); i++) {
					JSONObject parameter = parameterJSONArray.optJSONObject(i);
					GoodParameterItem.Parameter parameter1 = new GoodParameterItem.Parameter();
					parameter1.parameter_name = parameter.optString("parameter_name");
					parameter1.parameter_val = parameter.optString("parameter_val");
					parameterItem.list.add(parameter1);
				}
				info.goodParameterItem = parameterItem;
			}
			// The group-buy section exists only for group products. A missing group_list still
			// yields an item, with an empty list and the success count.
			if (titleItem.is_group) {
				CollageBroItem collageBroItem = new CollageBroItem();
				collageBroItem.number = result.optString("group_success_num");
				JSONArray group_list = result.optJSONArray("group_list");
				if (group_list != null) {
					for (int i = 0; i < group_list.length(); i++) {
						JSONObject collage = group_list.optJSONObject(i);
						CollageBroItem.CollageingGroupList collageingGroup = new CollageBroItem.CollageingGroupList();
						collageingGroup.owner = collage.optString("owner");
						// Scaled by 1000 as a long, like the title item's continue_time.
						collageingGroup.continue_time = collage.optInt("continue_time") * 1000L;
						collageingGroup.surplus_num = collage.optString("surplus_num");
						collageingGroup.avatar = collage.optString("avatar");
						collageingGroup.group_activity_attach_id = collage.optString("group_activity_attach_id");
						collageingGroup.nickname = collage.optString("nickname");
						collageBroItem.collageingGroupLists.add(collageingGroup);
					}
				}
				info.collageBroItem = collageBroItem;
			}
			// A sample review is built only when evaluate is a JSON object.
			JSONObject evaluate = result.optJSONObject("evaluate");
			if (evaluate != null) {
				GoodEvaluateItem evaluateItem = new GoodEvaluateItem();
				evaluateItem.commentNumber = result.optString("comments_number");
				evaluateItem.attr = evaluate.optString("attr");
				evaluateItem.start = evaluate.optInt("star_num");
				evaluateItem.comment = evaluate.optString("content");
				evaluateItem.time = evaluate.optString("create_time");
				String avatar = evaluate.optString("avatar");
				if (avatar != null) {
					evaluateItem.pic = avatar;
				}
				evaluateItem.is_anonymous = evaluate.optString("is_anonymous");
				evaluateItem.nickname = evaluate.optString("nickname");
				// optString gives "" and optInt gives 0 for missing keys, so a review whose fields
				// all hold these defaults, with comments_number "0", counts as empty and
				// goodEvaluateItem becomes null. If comments_number is missing it reads "" rather
				// than "0", and the review is kept.
				if (evaluateItem.commentNumber.equals("0") && evaluateItem.attr.equals("") && evaluateItem.start == 0  && evaluateItem.comment.equals("") && evaluateItem.time.equals("") && evaluateItem.pic.equals("") && evaluateItem.is_anonymous.equals("") && evaluateItem.nickname.equals("")){
					info.goodEvaluateItem = null;
				}else {
					info.goodEvaluateItem = evaluateItem;
				}
			}
			GoodShopItem shopItem = new GoodShopItem();
			shopItem.full_name = result.optString("full_name");
			shopItem.store_phone = result.optString("store_phone");
			// Phone visibility is true only when is_able_view_phone is 1.
			shopItem.is_able_view_phone = result.optInt("is_able_view_phone")==1;

			shopItem.shop_id = info.store_id;
			shopItem.title = result.optString("store_name");
			shopItem.logo = result.optString("logo");
			shopItem.goodnumber = result.optString("goods_num");
			info.shopItem = shopItem;
			GoodTabItem tabItem = new GoodTabItem();
			tabItem.shop_id = shopItem.shop_id;
			tabItem.goods_classfy_id = result.optString("first_goods_classify_id");
			JSONArray recommend = result.optJSONArray("recommend");
			if (recommend != null) {
				for (int i = 0; i < recommend.length(); i++) {
					JSONObject item = recommend.optJSONObject(i);
					GoodItem goodItem = new GoodItem();
					// tabShop is true for recommend entries and false for ranking entries;
					// otherwise the two loops map items the same way.
					goodItem.tabShop = true;
					goodItem.id = item.optString("goods_id");
					goodItem.thumb_img = item.optString("file");
					goodItem.title = item.optString("goods_name");
					goodItem.is_limit = item.optString("is_limit");
					goodItem.is_bargain = item.optString("is_bargain");
					goodItem.is_group = item.optString("is_group");
					goodItem.group_price = item.optString("group_price");
					goodItem.cut_price = item.optString("cut_price");
					goodItem.limit_price = item.optString("time_limit_price");

					// The displayed price is shop_price when all three flags are "0". Otherwise
					// the first flag equal to "1", in the order group, limit, bargain, picks its
					// own price, so is_group "1" with is_limit "1" gives group_price. If no flag
					// is "1" but not all are "0", for example a missing key read as "", shop_price
					// is left unassigned.
					if ("0".equals(goodItem.is_limit) && "0".equals(goodItem.is_bargain) && "0".equals(goodItem.is_group)) {
						goodItem.shop_price = item.optString("shop_price");
					} else {
						if (goodItem.is_group.equals("1")) {
							goodItem.shop_price = goodItem.group_price;
						} else if (goodItem.is_limit.equals("1")) {
							goodItem.shop_price = goodItem.limit_price;
						} else if (goodItem.is_bargain.equals("1")) {
							goodItem.shop_price = goodItem.cut_price;
						}
					}

					tabItem.recommend.add(goodItem);
				}
			}
			JSONArray ranking = result.optJSONArray("ranking");
			if (ranking != null) {
				for (int i = 0; i < ranking.length(); i++) {
					JSONObject item = ranking.optJSONObject(i);
					GoodItem goodItem = new GoodItem();
					goodItem.tabShop = false;
					goodItem.id = item.optString("goods_id");
					goodItem.thumb_img = item.optString("file");
					goodItem.title = item.optString("goods_name");
					goodItem.is_limit = item.optString("is_limit");
					goodItem.is_bargain = item.optString("is_bargain");
					goodItem.is_group = item.optString("is_group");
					goodItem.group_price = item.optString("group_price");
					goodItem.cut_price = item.optString("cut_price");
					goodItem.limit_price = item.optString("time_limit_price");

					// Same price choice as for recommend entries.
					if ("0".equals(goodItem.is_limit) && "0".equals(goodItem.is_bargain) && "0".equals(goodItem.is_group)) {
						goodItem.shop_price = item.optString("shop_price");
					} else {
						if (goodItem.is_group.equals("1")) {
							goodItem.shop_price = goodItem.group_price;
						} else if (goodItem.is_limit.equals("1")) {
							goodItem.shop_price = goodItem.limit_price;
						} else if (goodItem.is_bargain.equals("1")) {
							goodItem.shop_price = goodItem.cut_price;
						}
					}
					tabItem.ranking.add(goodItem);
				}
			}
			//商品标签 列表
			JSONArray relevaTagList = result.optJSONArray("relevaTagList");
			List<TagEntity> tagEntityList = new ArrayList<>();
			// The tag list is attached only when the array has entries; an empty or missing array
			// leaves info.tagEntityList unset.
			if (relevaTagList != null && relevaTagList.length() > 0) {
				for (int i = 0; i < relevaTagList.length(); i++) {
					JSONObject tag = relevaTagList.optJSONObject(i);
					TagEntity entity = new TagEntity();
					entity.content = tag.optString("content");
					entity.tag_id = tag.optString("tag_id");
					entity.goods_id = tag.optString("goods_id");
					entity.tag_bind_goods_id = tag.optString("tag_bind_goods_id");
					entity.name = tag.optString("name");
					tagEntityList.add(entity);
				}
				info.tagEntityList = tagEntityList;
			}
			//商品属性列表
			JSONArray attrs = result.optJSONArray("attr");
			if (attrs != null && attrs.length() > 0) {
				// Emptied before filling, so the list holds only the attribute groups from this
				// reply.
				info.attrs.clear();
				for (int i = 0; i < attrs.length(); i++) {
					JSONObject attrItem = attrs.optJSONObject(i);
					GoodAttributeEntity attach = new GoodAttributeEntity();
					attach.attr_name = attrItem.optString("attr_name");
					attach.attr_id = attrItem.optString("attr_id");
					JSONArray goodAttrs = attrItem.optJSONArray("goods_attr");
					// An attribute group is added only if it has at least one value; groups
					// without goods_attr values are dropped.
					if (goodAttrs != null && goodAttrs.length() > 0) {
						for (int j = 0; j < goodAttrs.length(); j++) {
							GoodAttributeEntity.Attribute attribute = new GoodAttributeEntity.Attribute();
							JSONObject ga = goodAttrs.optJSONObject(j);
							attribute.attr_value	 = ga.optString("attr_value");
							attribute.goods_attr_id	 = ga.optString("goods_attr_id");
							attribute.attr_id = ga.optString("attr_id");
							attribute.products_id = ga.optString("products_id");
							// A value is preselected only when it is the only choice in its group:
							// one value gives true, and two or more values give false for each.
							attribute.isSelect = goodAttrs.length() == 1;
							attach.goods_attr.add(attribute);
						}
						info.attrs.add(attach);
					}
				}
			}

			// The tab item is attached even when recommend and ranking are both missing, in which
			// case its lists are empty.
			info.goodTabItem = tabItem;

			JSONObject storeUserJson = result.optJSONObject("store_user");
			// store_user is optional; without it, info.storeUser stays unset.
			if(storeUserJson!=null){
				StoreUser storeUser = new StoreUser();
				storeUser.member_id = storeUserJson.optInt("member_id");
				storeUser.nickname = storeUserJson.optString("nickname");
				storeUser.avatar = storeUserJson.optString("avatar");
				info.storeUser = storeUser;
			}
			return info;
		}
		return null;
	}
}
