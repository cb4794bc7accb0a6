/*
 * Lists the member's points exchange records in pages. ExchangeRecoverdPost fills the records list
 * that the adapter displays; a pull-down reloads page one and a pull-up asks for the next page
 * only while the totals say one is left. A row tap opens the order. A child button either opens
 * logistics or, after a confirm dialog, sends RecoveryDeletePost, whose success reloads page one.
 * An OrderItem posted on the EventBus also reloads, so the bus registration made in
 * onAsyLayoutInit is dropped in onDestroy.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ExchangeRecoverdPost;
import com.lc.fxmedia.conn.RecoveryDeletePost;
import com.lc.fxmedia.dialog.AffirmDialog;
import com.lc.fxmedia.entity.ExchangeGoodItem;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.IntegralOrderDetailsList;
import com.lc.fxmedia.eventbus.OrderItem;
import com.lc.fxmedia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 兑换记录：the member's points exchanges, newest first, paged. A row opens the exchange order; a
 * shipped one can show its logistics and a received one can be deleted.
 */
public class IntegralRecordActivity extends BaseActivity {

    @BoundView(R.id.integral_record_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BoundView(R.id.integral_record_rec)
    RecyclerView recyclerView;
    @BoundView(R.id.integral_record_empty)
    View empty;

    /**
     * The same list instance is given to the adapter, so it is changed in place, followed by
     * notifyDataSetChanged, and never replaced.
     */
    private final List<ExchangeGoodItem> records = new ArrayList<>();
    private BaseQuickAdapter<ExchangeGoodItem, BaseViewHolder> adapter;
    /**
     * Paging state of the last good answer; it is null before that, which makes onLoadMore stop at
     * once.
     */
    private IntegralOrderDetailsList currentInfo;

    /**
     * what 0 replaces the list, any other value appends the next page.
     */
    private final ExchangeRecoverdPost exchangeRecoverdPost = new ExchangeRecoverdPost(new AsyCallBack<IntegralOrderDetailsList>() {
        @Override
        public void onSuccess(String toast, int what, IntegralOrderDetailsList info) throws Exception {
            // A null answer, a nonzero code or a missing result changes nothing; onEnd still stops
            // the spinners.
            if (info == null || info.code != 0 || info.result == null) {
                return;
            }
            currentInfo = info;
            if (what == 0) {
                records.clear();
            }
            records.addAll(info.result.data);
            adapter.notifyDataSetChanged();
            empty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
            // More pages exist while total exceeds current_page times per_page. With total 25 and
            // per_page 10, page 2 gives 25 > 20, so load-more stays on; page 3 gives 25 > 30,
            // false, so it turns off.
            smartRefreshLayout.setEnableLoadMore(info.result.total > info.result.current_page * info.result.per_page);
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Both spinners are finished whichever gesture started the request, failed answers
            // included.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    private final RecoveryDeletePost recoveryDeletePost = new RecoveryDeletePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            // Without a parsed answer the callback's toast text is shown; otherwise the server
            // message is shown.
            ToastUtils.showShort(info == null ? toast : info.message);
            if (info != null && info.code == 0) {
                reload();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_integral_record);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setTitleName("兑换记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new BaseQuickAdapter<ExchangeGoodItem, BaseViewHolder>(R.layout.item_integral_record, records) {
            @Override
            protected void convert(BaseViewHolder helper, ExchangeGoodItem item) {
                GlideLoader.getInstance().get(context, item.file, (ImageView) helper.getView(R.id.integral_record_image));
                helper.setText(R.id.integral_record_name, item.integral_name);
                helper.setText(R.id.integral_record_attr, TextUtils.isEmpty(item.attr) ? "" : item.attr);
                helper.setText(R.id.integral_record_price, priceText(item));
                helper.setText(R.id.integral_record_status, statusText(item.status));
                // setGone shows the view when the condition is true and hides it with GONE
                // otherwise: logistics for status 1 or 2, delete only for 2.
                helper.setGone(R.id.integral_record_logistics, "1".equals(item.status) || "2".equals(item.status));
                helper.setGone(R.id.integral_record_delete, "2".equals(item.status));
                // Registering the child ids routes their taps to the child click listener instead
                // of the row click.
                helper.addOnClickListener(R.id.integral_record_logistics);
                helper.addOnClickListener(R.id.integral_record_delete);
            }
        });
        // position indexes records directly, since no header is added to this adapter.
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(context, IntegralOrderDetailsActivity.class)
                .putExtra("integral_order_id", records.get(position).integral_order_id)));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            final ExchangeGoodItem item = records.get(position);
            if (view.getId() == R.id.integral_record_logistics) {
                startActivity(new Intent(context, LogisticsDetailsActivity.class)
                        .putExtra("express_value", item.express_value)
                        .putExtra("express_number", item.express_number)
                        .putExtra("integral_order_id", item.integral_order_id)
                        .putExtra("status", "integral"));
            } else if (view.getId() == R.id.integral_record_delete) {
                // The request goes out only from onAffirm, after the user confirms; item is
                // captured so the id sent is the one tapped.
                new AffirmDialog(context, "确定删除该兑换记录吗？") {
                    @Override
                    public void onAffirm() {
                        recoveryDeletePost.integral_order_id = item.integral_order_id;
                        recoveryDeletePost.execute(context, true);
                    }
                }.show();
            }
        });
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                exchangeRecoverdPost.page = 1;
                exchangeRecoverdPost.execute(context, false, 0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Repeats the page check from onSuccess; when no page is left it finishes
                // load-more immediately so the footer does not keep waiting.
                if (currentInfo != null && currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page) {
                    exchangeRecoverdPost.page = currentInfo.result.current_page + 1;
                    // what 1 makes onSuccess append instead of clearing the list.
                    exchangeRecoverdPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
        exchangeRecoverdPost.page = 1;
        exchangeRecoverdPost.execute(context, true, 0);
    }

    private void reload() {
        // Returns to page one with what 0, so the list is cleared and rebuilt; used after a delete
        // and on OrderItem events.
        exchangeRecoverdPost.page = 1;
        exchangeRecoverdPost.execute(context, false, 0);
    }

    /**
     * "100积分", or "100积分+¥5.00" when cash is added.
     */
    private String priceText(ExchangeGoodItem item) {
        String text = item.integral + getResources().getString(R.string.integral);
        if (!TextUtils.isEmpty(item.price)) {
            try {
                // Cash is added only for a parsable price above zero: "0.00" gives points alone,
                // and an unparsable price is dropped the same way.
                if (Float.parseFloat(item.price) > 0) {
                    text += "+¥" + item.price;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return text;
    }

    private String statusText(String status) {
        if ("0".equals(status)) {
            return "待发货";
        } else if ("1".equals(status)) {
            return "已发货";
        } else if ("2".equals(status)) {
            return "已收货";
        }
        // Any other status, null included, shows no text.
        return "";
    }

    /**
     * An exchange order changed (e.g. receipt confirmed on its detail screen).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderItem orderItem) {
        // Every OrderItem on the default bus triggers a full page-one reload, whatever order it
        // refers to.
        reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onAsyLayoutInit.
        EventBus.getDefault().unregister(this);
    }
}
