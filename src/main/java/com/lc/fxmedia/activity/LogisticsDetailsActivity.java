/*
 * Reads the shipment keys from the intent, asks the server for tracking data once the layout is
 * ready, and fills the recycler from the reply. The reply is patched with a goods row and a status
 * item where it lacks them, handed to the summary adapter, and followed by one view per tracking
 * step. The status string decides the request type and is also passed to the summary adapter.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ExpressPost;
import com.lc.fxmedia.deleadapter.LogisticsBottomView;
import com.lc.fxmedia.deleadapter.LogisticsDetailsAdapter;
import com.lc.fxmedia.deleadapter.LogisticsMiddleView;
import com.lc.fxmedia.entity.LogisticsDetailInfo;
import com.lc.fxmedia.recycler.item.LogisticsBottomItem;
import com.lc.fxmedia.recycler.item.LogisticsGoodItem;
import com.lc.fxmedia.recycler.item.LogisticsMiddleItem;
import com.lc.fxmedia.recycler.item.LogisticsStatusItem;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.MyRecyclerview;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;

import java.io.Serializable;
import java.util.List;

/**
 * 物流详情：extras "express_value" (company code), "express_number", "integral_order_id" (order),
 * "status" ("order", "integral", "draw" or "invoice") and optionally "shop_goods" (the order's
 * goods, a list of LogisticsGoodItem). Shows the goods and shipment summary, then the tracking steps.
 */
public class LogisticsDetailsActivity extends BaseActivity {

    @BoundView(R.id.logistics_details_rec)
    MyRecyclerview recyclerview;

    private String status;

    private final ExpressPost expressPost = new ExpressPost(new AsyCallBack<LogisticsDetailInfo>() {
        @Override
        public void onSuccess(String toast, int type, LogisticsDetailInfo info) throws Exception {
            // A nonzero code means the server refused; its message is shown and the list is left
            // untouched.
            if (info.code != 0) {
                ToastUtils.showShort(info.message);
                return;
            }
            // A missing goods row is taken from the intent instead, so the summary always gets
            // one.
            if (info.logisticsGoodItem == null) {
                info.logisticsGoodItem = firstGoods();
            }
            if (info.logisticsStatusItem == null) {
                info.logisticsStatusItem = new LogisticsStatusItem();
            }
            // The summary adapter goes in first, so the tracking steps added next appear below it
            // in the reply's order; items of any other type are skipped.
            setList(new LogisticsDetailsAdapter(context, info, getViewPool(), status));
            for (Item item : info.list) {
                if (item instanceof LogisticsMiddleItem) {
                    addList(new LogisticsMiddleView(context, (LogisticsMiddleItem) item));
                } else if (item instanceof LogisticsBottomItem) {
                    addList(new LogisticsBottomView(context, (LogisticsBottomItem) item));
                }
            }
            // The recycler is refreshed once, after every view has been added.
            notifyDate();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_logistics_details);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("物流详情");
        initRecyclerview(recyclerview);
        status = getIntent().getStringExtra("status");
        // With no status given, the screen treats the shipment as a normal order.
        if (status == null) {
            status = "order";
        }
        // The order id is read from the same key whatever the status.
        expressPost.order_id = getIntent().getStringExtra("integral_order_id");
        expressPost.express_number = getIntent().getStringExtra("express_number");
        expressPost.express_value = getIntent().getStringExtra("express_value");
        // 1 asks for the single goods of a points or prize order; 2 for the order, whose goods
        // came with the intent.
        expressPost.type = "integral".equals(status) || "draw".equals(status) ? "1" : "2";
        expressPost.execute(context, true);
    }

    /**
     * The first goods the caller passed, or an empty row when it passed none.
     */
    private LogisticsGoodItem firstGoods() {
        Serializable goods = getIntent().getSerializableExtra("shop_goods");
        // The extra is used only when it is a non-empty list whose first element is a
        // LogisticsGoodItem; any other shape falls through to an empty row.
        if (goods instanceof List && !((List<?>) goods).isEmpty() && ((List<?>) goods).get(0) instanceof LogisticsGoodItem) {
            return (LogisticsGoodItem) ((List<?>) goods).get(0);
        }
        // Title and price are set to empty strings rather than left null.
        LogisticsGoodItem item = new LogisticsGoodItem();
        item.title = "";
        item.price = "";
        return item;
    }
}
