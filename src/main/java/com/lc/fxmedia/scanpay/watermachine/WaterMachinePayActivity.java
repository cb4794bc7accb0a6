/*
 * Drives the water machine order screen: it reads a device code and a tdh value from the intent,
 * loads the package list, lets the user pick one, then submits. A pay tap runs three steps in
 * order: WaterMachineApi.checkIc, then createOrder with the chosen package's price, then a
 * hand-off to ShouYinActivity, after which this screen finishes. The activity and PriceAdapter
 * share one list instance and the chosen package, and the adapter highlights a row only when its
 * item is the same object as the selection. The pay button stays disabled while requests are
 * pending and is re-enabled on every failure and before the hand-off.
 */
package com.lc.fxmedia.scanpay.watermachine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.activity.ShouYinActivity;
import com.lc.fxmedia.rider.rbase.UIUtil;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class WaterMachinePayActivity extends BaseActivity {

    /**
     * Tag used by every log call in this class.
     */
    private static final String TAG = "Http";

    /**
     * Trimmed and lower-cased by start; sent to checkIc, createOrder and the cashier.
     */
    private String equipCode;
    /**
     * Defaults to "1" when absent; passed unchanged to checkIc and the cashier.
     */
    private String tdh;

    private TextView machineName;
    private TextView priceSectionTitle;
    private RecyclerView priceRecycler;
    private TextView tvEmpty;
    TextView btnPay;

    /**
     * The adapter holds this same list, so any clear or addAll must be followed by a notify call.
     */
    private final List<WaterPriceBean> priceList = new ArrayList<>();
    private PriceAdapter priceAdapter;
    /**
     * Stays null until a non-empty list loads; handlePayClick refuses to proceed while it is null.
     */
    private WaterPriceBean selectedPrice;

    /**
     * Normalizes extras before launch: a code of " AB12 " is stored as "ab12", a null or empty
     * code as "", and a null or empty tdh as "1".
     */
    public static void start(Context context, String equipCode, String tdh) {
        Intent intent = new Intent(context, WaterMachinePayActivity.class);
        intent.putExtra("equip_code", TextUtils.isEmpty(equipCode) ? "" : equipCode.trim().toLowerCase());
        intent.putExtra("tdh", TextUtils.isEmpty(tdh) ? "1" : tdh);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_water_machine_pay);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        equipCode = getIntent().getStringExtra("equip_code");
        tdh = getIntent().getStringExtra("tdh");
        // Re-applies the "1" default for intents that were not built by start.
        if (TextUtils.isEmpty(tdh)) {
            tdh = "1";
        }
        Log.d(TAG, "equipCode = " + equipCode + ", tdh = " + tdh);
        // An empty code ends the screen before any view is bound or request sent; the return stops
        // initView and loadPriceList from running.
        if (TextUtils.isEmpty(equipCode)) {
            UtilToast.show("无效的设备二维码");
            finish();
            return;
        }

        initView();
        loadPriceList();
    }

    private void initView() {
        FrameLayout titleBarHigh = findViewById(R.id.title_bar_high_layout);
        UIUtil.setStatusBarHeight(titleBarHigh, UIUtil.getNoticeHeight(this));

        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("下单");

        FrameLayout backIv = findViewById(R.id.back_iv);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(v -> finish());

        machineName = findViewById(R.id.machine_name);
        machineName.setText("设备号：" + equipCode);
        TextView machineStatus = findViewById(R.id.machine_status);
        if (machineStatus != null) {
            machineStatus.setVisibility(View.GONE);
        }
        View machineStatusDivider = findViewById(R.id.machine_status_divider);
        if (machineStatusDivider != null) {
            machineStatusDivider.setVisibility(View.GONE);
        }

        priceSectionTitle = findViewById(R.id.price_section_title);
        if (priceSectionTitle != null) {
            priceSectionTitle.setText("选择消费套餐");
        }
        tvEmpty = findViewById(R.id.tv_empty);

        priceRecycler = findViewById(R.id.price_recycler);
        priceRecycler.setLayoutManager(new LinearLayoutManager(this));
        priceAdapter = new PriceAdapter(priceList);
        // The adapter has already recorded the tapped item; this copies it to the activity and
        // redraws all rows so the old highlight clears.
        priceAdapter.setOnItemClickListener(item -> {
            selectedPrice = item;
            priceAdapter.notifyDataSetChanged();
        });
        priceRecycler.setAdapter(priceAdapter);

        btnPay = findViewById(R.id.btn_pay);
        btnPay.setOnClickListener(v -> handlePayClick());
    }

    private void loadPriceList() {
        // The callback replaces the shared list, shows either the list or the empty view, and
        // picks a default.
        WaterMachineApi.getPriceList(new WaterMachineApi.ResultCallback<List<WaterPriceBean>>() {
            @Override
            public void onSuccess(List<WaterPriceBean> result) {
                priceList.clear();
                if (result != null) {
                    priceList.addAll(result);
                }
                boolean isEmpty = priceList.isEmpty();
                tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                priceRecycler.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                // Preselects the first package so the user can pay without tapping a row; an empty
                // list leaves nothing selected.
                selectedPrice = isEmpty ? null : priceList.get(0);
                // Gives the adapter the very same object, since its highlight compares by
                // reference.
                priceAdapter.select(selectedPrice);
                priceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String errorMsg) {
                // A failed load empties the list and shows the empty view instead of the recycler.
                priceList.clear();
                priceAdapter.notifyDataSetChanged();
                tvEmpty.setVisibility(View.VISIBLE);
                priceRecycler.setVisibility(View.GONE);
                UtilToast.show(TextUtils.isEmpty(errorMsg) ? "获取消费套餐失败" : errorMsg);
            }
        });
    }

    private void handlePayClick() {
        if (selectedPrice == null) {
            UtilToast.show("请选择消费套餐");
            return;
        }
        // Blocks repeat taps while checkIc and createOrder run; each failure branch re-enables it.
        btnPay.setEnabled(false);
        WaterMachineApi.checkIc(equipCode, tdh, new WaterMachineApi.ResultCallback<WaterCheckIcBean>() {
            @Override
            public void onSuccess(WaterCheckIcBean result) {
                Log.d(TAG, "checkIc success: send=" + result.send);
                // Only a successful check goes on to create the order.
                createWaterOrder();
            }

            @Override
            public void onFail(String errorMsg) {
                btnPay.setEnabled(true);
                Log.w(TAG, "checkIc fail: " + errorMsg);
                UtilToast.show(TextUtils.isEmpty(errorMsg) ? "设备暂不可消费" : errorMsg);
            }
        });
    }

    private void createWaterOrder() {
        // The order is created with the selected package's price string.
        WaterMachineApi.createOrder(equipCode, selectedPrice.price, new WaterMachineApi.ResultCallback<com.lc.fxmedia.scanpay.watermachine.WaterCreateOrderBean>() {
            @Override
            public void onSuccess(com.lc.fxmedia.scanpay.watermachine.WaterCreateOrderBean result) {
                // A reply without an order number counts as a failure, so the button is restored
                // and nothing goes to the cashier.
                if (result == null || TextUtils.isEmpty(result.orderNo)) {
                    btnPay.setEnabled(true);
                    UtilToast.show("下单失败，请重试");
                    return;
                }
                Log.d(TAG, "create success: orderNo=" + result.orderNo + ", price=" + result.price);
                goCashier(result.orderNo);
            }

            @Override
            public void onFail(String errorMsg) {
                btnPay.setEnabled(true);
                Log.w(TAG, "create fail: " + errorMsg);
                UtilToast.show(TextUtils.isEmpty(errorMsg) ? "下单失败，请重试" : errorMsg);
            }
        });
    }

    private void goCashier(String orderNo) {
        // Restores the button before this screen is left.
        btnPay.setEnabled(true);
        // Builds a pipe-separated attach value; for a uid of 42 it reads "water|1|42".
        String attach = "water|1|" + BaseApplication.basePreferences.readUid();
        String price = selectedPrice.price;
        // The cashier gets the order number, price, attach, device code, tdh and package title;
        // finish then drops this screen from the back stack.
        ShouYinActivity.StartActivityWithAttach(this, orderNo, price, attach, equipCode, tdh, selectedPrice.title);
        finish();
    }

    private int priceToFen(String price) {
        try {
            return (int) (Double.parseDouble(price) * 100);
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Renders packages from the activity's list and tracks the selection by reference.
     */
    private static class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.PriceViewHolder> {

        private final List<WaterPriceBean> data;
        private WaterPriceBean selected;
        private OnItemClickListener listener;

        PriceAdapter(List<WaterPriceBean> data) {
            this.data = data;
        }

        void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        void select(WaterPriceBean item) {
            this.selected = item;
        }

        @Override
        public PriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_water_price, parent, false);
            return new PriceViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PriceViewHolder holder, int position) {
            WaterPriceBean item = data.get(position);
            holder.title.setText(item.title);
            holder.number.setText("水量 " + item.number + " 升");
            holder.price.setText("￥" + item.price);
            // Reference equality: a different object with the same fields is not highlighted.
            boolean isSelected = item == selected;
            holder.itemView.setBackgroundResource(isSelected ? R.drawable.bg_water_price_item_selected : R.drawable.bg_water_price_item);
            // The adapter updates its own selection first; rows are only redrawn when the listener
            // calls notify.
            holder.itemView.setOnClickListener(v -> {
                selected = item;
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        static class PriceViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            TextView number;
            TextView price;

            PriceViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.price_title);
                number = itemView.findViewById(R.id.price_number);
                price = itemView.findViewById(R.id.price_value);
            }
        }
    }

    /**
     * Reports a tapped package to the activity.
     */
    interface OnItemClickListener {
        void onItemClick(WaterPriceBean item);
    }
}
