/*
 * Shows a store's notices as a list that loads more pages as you scroll. onInitFinish reads
 * "title" and "storeId" from the arguments and starts a refresh, and the scroll listener asks for
 * later pages. loadData keeps the shared paging state (currentPage, hasMore, isLoading) and passes
 * each result to showData, which drops null items and then replaces or appends the adapter's rows.
 * Tapping a row opens the detail route with the notice id under "noticeId".
 */
package com.lc.fxmedia2.route.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia2.beans.StoreNoticeListBean;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.lc.fxmedia2.widget.AppBarLayout;
import com.miretix.widget.BaseFragment;
import com.zcx.helper.glide.GlideLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CommerceNoticeListFrag extends BaseFragment {
    /**
     * Page size used only to guess whether more pages exist when the server gives no last_page.
     */
    private static final int PAGE_SIZE = 20;

    private LinearLayoutManager layoutManager;
    private NoticeAdapter adapter;
    private TextView tvEmpty;

    private int storeId;
    /**
     * The page number the next request will ask for; a refresh resets it to 1.
     */
    private int currentPage = 1;
    /**
     * Once this is false, scroll-driven loads stop until a refresh sets it back to true.
     */
    private boolean hasMore = true;
    /**
     * Set while a request is in flight, so scrolling cannot start a second, overlapping request.
     */
    private boolean isLoading;

    @Override
    protected int getContentId() {
        return R.layout.frag_commerce_notice_list;
    }

    @Override
    protected void onCreateUI(View layout, ViewGroup parent, Bundle savedInstanceState) {
        AppBarLayout barLayout = (AppBarLayout) findViewById(R.id.abl_action_bar);
        barLayout.isImmersiveStatusBar(true);
        barLayout.setLeftPadding(15, 0, 0, 0);
        barLayout.setLeftIcon(cj.mobile.R.drawable.icon_back_left, 22, 22, 0);
        barLayout.setTitleSize(16);
        barLayout.setOnClickCallback(type -> {
            if (type == 100) activity.finish();
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_notices);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NoticeAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Load the next page when scrolling down near the end of the list
                if (dy <= 0 || !hasMore || isLoading) return;
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                // Preloads three rows before the end: with 20 rows (positions 0 to 19), the next
                // page is requested once position 17 or later is visible.
                if (lastVisible >= adapter.getItemCount() - 3) loadData(false);
            }
        });
        tvEmpty = (TextView) findViewById(cj.mobile.R.id.tv_empty);
    }

    @Override
    protected void onInitFinish(View layout, Bundle savedInstanceState) {
        String title = "商会通知";
        if (getArguments() != null) {
            title = getArguments().getString("title", "商会通知");
            storeId = getArguments().getInt("storeId", 0);
        }
        ((AppBarLayout) findViewById(R.id.abl_action_bar)).setTitleText(title);
        loadData(true);
    }

    @Override
    protected void onShowChanged(boolean showChanged) {
    }

    @Override
    public void onClick(View v) {
    }

    private void loadData(boolean refresh) {
        // Without a valid store id, the empty state is shown right away and no request is made.
        if (storeId <= 0) {
            showData(null, true);
            return;
        }
        // A refresh is also ignored while a request is still running.
        if (isLoading || (!refresh && !hasMore)) return;
        if (refresh) {
            currentPage = 1;
            hasMore = true;
        }
        isLoading = true;
        // The page is captured so the callback has a fallback page number when the server omits
        // current_page.
        final int requestPage = currentPage;
        ApiRequest.getStoreNoticeList(storeId, requestPage, new ApiRequest.Callback<StoreNoticeListBean>() {
            @Override
            public void onSuccess(String s, StoreNoticeListBean storeNoticeListBean) {
                isLoading = false;
                // A null bean or null result counts as an empty page, which on a refresh clears
                // the list and shows the empty view.
                List<StoreNoticeListBean.Notice> data = storeNoticeListBean == null || storeNoticeListBean.result == null ? null : storeNoticeListBean.result.data;
                showData(data, refresh);
                int page = storeNoticeListBean != null && storeNoticeListBean.result != null && storeNoticeListBean.result.current_page > 0
                        ? storeNoticeListBean.result.current_page : requestPage;
                // The next page follows the one the server reports, so current_page 2 makes the
                // next request ask for page 3.
                currentPage = page + 1;
                if (storeNoticeListBean != null && storeNoticeListBean.result != null && storeNoticeListBean.result.last_page > 0) {
                    // With last_page known, the server's count decides: page 3 of last_page 3
                    // makes hasMore false.
                    hasMore = page < storeNoticeListBean.result.last_page;
                } else {
                    // Without last_page, a short page (fewer than 20 items) ends paging; exactly
                    // 20 allows one more request, which may come back empty.
                    hasMore = data != null && data.size() >= PAGE_SIZE;
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                isLoading = false;
                // A failed page load keeps the current rows and leaves currentPage and hasMore as
                // they were, so a later scroll asks for the same page again.
                if (refresh) showData(null, true);
            }
        });
    }

    private void showData(List<StoreNoticeListBean.Notice> data, boolean refresh) {
        // Null items are dropped here because bind reads fields of each item.
        List<StoreNoticeListBean.Notice> displayData = new ArrayList<>();
        if (data != null) {
            for (StoreNoticeListBean.Notice item : data) if (item != null) displayData.add(item);
        }
        if (refresh) adapter.setData(displayData);
        else adapter.appendData(displayData);
        // The empty view depends on the adapter's total count after the merge, so an empty
        // appended page does not show it.
        tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private static String toMinute(String time) {
        if (TextUtils.isEmpty(time)) return "";
        return time.length() > 16 ? time.substring(0, 16) : time;
    }

    /**
     * Keeps its own copy of the rows: setData replaces them all, and appendData adds to the end
     * with a range-insert notification.
     */
    private static class NoticeAdapter extends RecyclerView.Adapter<NoticeHolder> {
        private final List<StoreNoticeListBean.Notice> data = new ArrayList<>();

        void setData(List<StoreNoticeListBean.Notice> list) {
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        }

        void appendData(List<StoreNoticeListBean.Notice> list) {
            // An empty page sends no insert notification.
            if (list.isEmpty()) return;
            int start = data.size();
            data.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }

        @Override
        public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NoticeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_articale_details_list_view, parent, false));
        }

        @Override
        public void onBindViewHolder(NoticeHolder holder, int position) {
            // Every row asks for a date, but the date stays hidden whenever the formatted text is
            // empty.
            holder.bind(data.get(position), CommerceHomeFrag.formatTime(data.get(position).create_time), true);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Binds one notice row and sets the tap handler that opens the notice detail screen.
     */
    private static class NoticeHolder extends RecyclerView.ViewHolder {
        private final TextView content;
        private final TextView time;
        private final ImageView cover;
        private final View cardView;

        NoticeHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.item_articale_title_tv);
            time = itemView.findViewById(R.id.item_articale_time_tv);
            cover = itemView.findViewById(R.id.item_articale_img);
            cardView = itemView.findViewById(R.id.ll_article_card);
        }

        void bind(StoreNoticeListBean.Notice item, String dateText, boolean showDate) {
            content.setText(TextUtils.isEmpty(item.title) ? "-" : item.title);
            time.setText(dateText);
            time.setVisibility(showDate && !TextUtils.isEmpty(dateText) ? View.VISIBLE : View.GONE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
            // The card gets a 20 dp top margin only when the date line is visible, and none
            // otherwise.
            params.topMargin = showDate && !TextUtils.isEmpty(dateText) ? dpToPx(20) : 0;
            cardView.setLayoutParams(params);
            // With no file URL, a local placeholder image is shown instead of loading one.
            if (TextUtils.isEmpty(item.file)) cover.setImageResource(R.mipmap.image_holder);
            else GlideLoader.getInstance().get(item.file, cover);
            // One listener is set on both the row root and its inner layout, so a tap on either
            // opens the detail; items without a positive id do nothing.
            View.OnClickListener click = v -> {
                if (item.store_notice_id <= 0) return;
                HashMap<String, Object> params1 = new HashMap<>();
                params1.put("title", "商会通知");
                params1.put("noticeId", item.store_notice_id);
                HostActivity.gotoActivity(RouteModule.COMMERCE_NOTICE_DETAIL, params1);
            };
            itemView.setOnClickListener(click);
            itemView.findViewById(R.id.item_articale_details_layout).setOnClickListener(click);
        }

        private int dpToPx(int value) {
            // Rounds to the nearest pixel: 20 dp at density 2.625 gives 52.5 + 0.5, which becomes
            // 53.
            return (int) (value * cardView.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
