/*
 * Shows a commerce store's home page: a header with name, scope text, logo and follow state, plus
 * three tabs whose lists share one RecyclerView. onInitFinish takes the store id from the
 * arguments and requests the header and the first tab's list. Switching tabs sets the type field
 * and reloads, and responses for a tab the user has already left are dropped. Notices are
 * converted into the same article model the other tabs use. The loaded header is kept in commerce
 * for the share and search actions, and follow toggles call the attention or cancel endpoint
 * depending on the button's selected state.
 */
package com.lc.fxmedia2.route.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.text.HtmlCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.dialog.ShareDialog;
import com.lc.fxmedia.recycler.item.ShopTitleItem;
import com.lc.fxmedia2.beans.MerchantDetailBean;
import com.lc.fxmedia2.beans.StoreArticleListBean;
import com.lc.fxmedia2.beans.StoreNoticeListBean;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.miretix.viewpages.SelfTabLayout;
import com.miretix.widget.BaseFragment;
import com.miretix.widget.IconTextView;
import com.zcx.helper.glide.GlideLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class CommerceHomeFrag extends BaseFragment {
	private TextView name;
	private TextView brief;
	private TextView empty;
	private IconTextView follow;
	private ArticleAdapter adapter;
	/**
	 * Current tab key; starts as "notice" to match tab 0. loadContent, show and ArticleAdapter.set
	 * all read it.
	 */
	private String type = "notice";

	private int storeId;
	/**
	 * Null until loadCommerce succeeds; until then share does nothing and openSearch falls back to
	 * type 3.
	 */
	private ShopTitleItem commerce;

	@Override
	protected int getContentId() {
		return R.layout.frag_commerce_home;
	}

	@Override
	protected void onCreateUI(View mainView, ViewGroup parent, Bundle savedInstanceState) {
		findViewById(R.id.iv_commerce_back).setOnClickListener(view -> activity.finish());
		findViewById(R.id.iv_commerce_search).setOnClickListener(view -> openSearch());
		name = findViewById(R.id.tv_commerce_name);
		brief = findViewById(R.id.tv_commerce_brief);
		follow = findViewById(R.id.tv_commerce_follow);
		empty = findViewById(R.id.tv_commerce_empty);
		RecyclerView recyclerView = findViewById(R.id.rv_commerce_publicize);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		adapter = new ArticleAdapter();
		recyclerView.setAdapter(adapter);
		follow.setOnClickListener(view -> toggleFollow());
		findViewById(R.id.tv_commerce_share).setOnClickListener(view -> share());

		SelfTabLayout tabLayout = findViewById(R.id.stl_commerce_content);
		tabLayout.setSelectedTabIndicatorRes(24, 3, R.color.color_ff611a, true);
		tabLayout.setTabTextSize(14f, 16f);
		tabLayout.setTabTextColorRes(R.color.color_333333, R.color.color_ff611a);
		tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		tabLayout.setTabPadding(15, 0, 15, 0);
		tabLayout.addTab("通知");
		tabLayout.addTab("宣传");
		tabLayout.addTab("文化");
		tabLayout.commit();
		// Posted to the view's message queue so the margins are changed after the current setup
		// pass instead of during it.
		tabLayout.post(() -> reduceTabSpacing(tabLayout));
		tabLayout.setTab(0);
		tabLayout.setOnSelfTabLayoutListener(new SelfTabLayout.OnSelfTabLayoutListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab, int index) {
				// Maps tab index to type: 0 gives "notice", 1 gives "publicize", and anything else
				// gives "culture".
				type = index == 0 ? "notice" : index == 1 ? "publicize" : "culture";
				loadContent();
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab, int index) {
			}
		});
	}

	// Pulls every tab after the first 15dp to the left to tighten spacing
	private void reduceTabSpacing(SelfTabLayout tabLayout) {
		if (!(tabLayout.getChildAt(0) instanceof ViewGroup)) {
			return;
		}
		ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
		// Converts 15dp to pixels with rounding; at density 2.0 this is 15 * 2 + 0.5 = 30.5,
		// truncated to 30 px.
		int negativeMargin = (int) (15 * getResources().getDisplayMetrics().density + 0.5f);
		for (int i = 1; i < tabStrip.getChildCount(); i++) {
			View tab = tabStrip.getChildAt(i);
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
			params.setMarginStart(-negativeMargin);
			tab.setLayoutParams(params);
		}
	}

	@Override
	protected void onInitFinish(View mainView, Bundle savedInstanceState) {
		// Reads "id" first, falls back to "storeId", and uses 0 when neither is present or there
		// are no arguments.
		storeId = getArguments() == null ? 0 : getArguments().getInt("id", getArguments().getInt("storeId", 0));
		loadCommerce();
		loadContent();
	}

	@Override
	protected void onShowChanged(boolean isShow) {
	}

	@Override
	public void onClick(View view) {
	}

	private void openSearch() {
		HashMap<String, Object> params = new HashMap<>();
		// These keys are the ones CommerceEnterpriseListFrag.onInitFinish reads, and the store id
		// is sent as its organization.
		params.put("title", "企业");
		params.put("organizationId", storeId);
		params.put("businessEnterpriseType", commerce == null ? 3 : commerce.business_enterprise_type);
		HostActivity.gotoActivity(RouteModule.COMMERCE_ENTERPRISE_LIST, params);
	}

	private void loadCommerce() {
		ApiRequest.getMerchantEnterpriseMainPage(storeId, new ApiRequest.Callback<ShopTitleItem>() {
			@Override
			public void onSuccess(String response, ShopTitleItem data) {
				// A null body or an error leaves the header as it was, and commerce stays unset.
				if (data == null) {
					return;
				}
				commerce = data;
				name.setText(data.store_name);
				brief.setText(TextUtils.isEmpty(data.content) ? "暂无经营范围" : HtmlCompat.fromHtml(data.content, HtmlCompat.FROM_HTML_MODE_LEGACY));
				GlideLoader.getInstance().get(data.logo, (ImageView) findViewById(R.id.iv_commerce_avatar));
				// Any nonzero state is treated as followed.
				follow.setSelected(data.state != 0);
				follow.setText(data.state == 0 ? "关注" : "已关注");
			}

			@Override
			public void onError(Call call, Exception e) {
			}
		});
	}

	private void loadContent() {
		// Captures the tab this request is for; each callback compares it with the current type
		// and drops its result if the user has switched tabs meanwhile.
		final String requested = type;
		if ("notice".equals(type)) {
			ApiRequest.getStoreNoticeList(storeId, new ApiRequest.Callback<StoreNoticeListBean>() {
				@Override
				public void onSuccess(String response, StoreNoticeListBean data) {
					List<StoreArticleListBean.Article> list = new ArrayList<>();
					if (data != null && data.result != null && data.result.data != null) {
						for (StoreNoticeListBean.Notice notice : data.result.data) {
							StoreArticleListBean.Article article = new StoreArticleListBean.Article();
							// The notice id is stored in store_publicize_id; ArticleHolder.bind
							// later reads it back as noticeId for the notice type.
							article.store_publicize_id = notice.store_notice_id;
							article.title = notice.title;
							article.create_time = notice.create_time;
							article.file = notice.file;
							list.add(article);
						}
					}
					if (requested.equals(type)) show(list);
				}

				@Override
				public void onError(Call call, Exception e) {
					if (requested.equals(type)) show(null);
				}
			});
		} else {
			ApiRequest.getStoreArticleList(storeId, type, new ApiRequest.Callback<StoreArticleListBean>() {
				@Override
				public void onSuccess(String response, StoreArticleListBean data) {
					// The type string itself is the article category sent to the server, so
					// "publicize" and "culture" share this branch.
					if (requested.equals(type)) show(data == null || data.result == null ? null : data.result.data);
				}

				@Override
				public void onError(Call call, Exception e) {
					if (requested.equals(type)) show(null);
				}
			});
		}
	}

	private void show(List<StoreArticleListBean.Article> data) {
		// Passes the current type along so every row knows which detail screen to open; null data
		// gives an empty list and shows the empty view.
		adapter.set(data, type);
		empty.setVisibility(data == null || data.isEmpty() ? View.VISIBLE : View.GONE);
	}

	private void share() {
		if (commerce != null) {
			new ShareDialog(activity, false, new MerchantDetailBean(storeId, commerce.logo, commerce.store_name,
					commerce.content, commerce.business_enterprise_type, commerce.appointment_desc), true).show();
		}
	}

	private void toggleFollow() {
		ApiRequest.Callback<HashMap> callback = new ApiRequest.Callback<HashMap>() {
			@Override
			public void onSuccess(String response, HashMap data) {
				// Flips from the state at response time rather than trusting the response body; on
				// error the button keeps its old state.
				boolean state = !follow.isSelected();
				follow.setSelected(state);
				follow.setText(state ? "已关注" : "关注");
			}

			@Override
			public void onError(Call call, Exception e) {
			}
		};
		// The selected state at click time decides whether to unfollow or follow.
		if (follow.isSelected()) {
			ApiRequest.cancelAttentionMerchantEnterprise(storeId, callback);
		} else {
			ApiRequest.attentionMerchantEnterprise(storeId, callback);
		}
	}

	/**
	 * Converts a "yyyy-MM-dd HH:mm:ss" timestamp, with 'T' also accepted as the separator, into a
	 * relative label. Future times count as zero age and anything under a minute shows 1 minute.
	 * For example, 90 minutes gives 5,400,000 / 3,600,000 = 1 hour; 30 hours gives "昨天"; 40 days
	 * gives 40 / 30 = 1 month; and 400 days gives 13 months, which becomes 13 / 12 = 1 year.
	 * Unparseable input is returned unchanged.
	 */
	public static String formatTime(String value) {
		if (TextUtils.isEmpty(value)) {
			return "";
		}
		try {
			long millis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
					.parse(value.replace('T', ' ')).getTime();
			long delta = Math.max(0, System.currentTimeMillis() - millis);
			if (delta < 3600000) {
				return Math.max(1, delta / 60000) + "分钟前";
			}
			if (delta < 86400000) {
				return delta / 3600000 + "小时前";
			}
			if (delta < 172800000) {
				return "昨天";
			}
			long days = delta / 86400000;
			if (days < 30) {
				return days + "天前";
			}
			long month = days / 30;
			return month < 12 ? month + "个月前" : month / 12 + "年前";
		} catch (Exception e) {
			return value;
		}
	}

	static class ArticleAdapter extends RecyclerView.Adapter<ArticleHolder> {
		List<StoreArticleListBean.Article> articles = new ArrayList<>();
		String type;

		@Override
		public int getItemCount() {
			return articles.size();
		}

		@Override
		public void onBindViewHolder(@NonNull ArticleHolder holder, int position) {
			holder.bind(articles.get(position), type);
		}

		@NonNull
		@Override
		public ArticleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return new ArticleHolder(LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item_articale_details_list_view, parent, false));
		}

		/**
		 * Replaces the whole list with a copy of data, or an empty list for null, and redraws
		 * every row.
		 */
		void set(List<StoreArticleListBean.Article> data, String type) {
			this.type = type;
			articles.clear();
			if (data != null) {
				articles.addAll(data);
			}
			notifyDataSetChanged();
		}
	}

	static class ArticleHolder extends RecyclerView.ViewHolder {
		ImageView img;
		TextView title;
		TextView time;

		ArticleHolder(@NonNull View view) {
			super(view);
			img = view.findViewById(R.id.item_articale_img);
			title = view.findViewById(R.id.item_articale_title_tv);
			time = view.findViewById(R.id.item_articale_time_tv);
		}

		void bind(StoreArticleListBean.Article article, String type) {
			title.setText(article.title);
			time.setText(formatTime(article.create_time));
			// The time row is hidden only when create_time is empty; a value that fails to parse
			// is still shown as raw text.
			time.setVisibility(TextUtils.isEmpty(article.create_time) ? View.GONE : View.VISIBLE);
			if (TextUtils.isEmpty(article.getCover())) {
				img.setImageResource(R.mipmap.image_holder);
			} else {
				GlideLoader.getInstance().get(article.getCover(), img);
			}
			itemView.setOnClickListener(view -> {
				HashMap<String, Object> params = new HashMap<>();
				// Notices open the notice detail screen with noticeId. The other types open the
				// article detail screen with the type and the id that getId returns for it.
				boolean notice = "notice".equals(type);
				params.put("title", notice ? "商会通知" : "culture".equals(type) ? "商会文化" : "商会宣传");
				if (notice) {
					params.put("noticeId", article.store_publicize_id);
					HostActivity.gotoActivity(RouteModule.COMMERCE_NOTICE_DETAIL, params);
				} else {
					params.put("articleType", type);
					params.put("articleId", article.getId(type));
					HostActivity.gotoActivity(RouteModule.COMMERCE_ARTICLE_DETAIL, params);
				}
			});
		}
	}
}
