/*
 * Renders the header card of a logistics details screen as a single row of a vlayout
 * DelegateAdapter. The product picture, title and price come from the goods part of a
 * LogisticsDetailInfo; the state, waybill number and courier company come from its status part.
 * The type string passed in decides whether the price is shown, and a copy button puts the waybill
 * number on the system clipboard. Theme colours are applied to the price text and a background
 * image through ChangeUtils on each bind.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.LogisticsDetailInfo;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class LogisticsDetailsAdapter extends DelegateAdapter.Adapter<LogisticsDetailsAdapter.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    private LogisticsDetailInfo wntjItem;
    private RecyclerView.RecycledViewPool viewPool;
    private DelegateAdapter adapter;
    private String type;

    /**
     * type must not be null, since binding calls type.equals on it. wntjItem and both of its parts
     * must also be non-null when the row is bound.
     */
    public LogisticsDetailsAdapter(Activity activity, LogisticsDetailInfo banners, RecyclerView.RecycledViewPool pool, String type) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.wntjItem = banners;
        this.viewPool = pool;
        this.type = type;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public LogisticsDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_loginstics_detail, parent, false)));
    }

    @Override
    public void onBindViewHolder(final LogisticsDetailsAdapter.ViewHolder holder, int position) {
            GlideLoader.getInstance().get(activity, wntjItem.logisticsGoodItem.thumb,holder.pic);
            holder.name.setText(wntjItem.logisticsGoodItem.title);
            holder.money.setText(wntjItem.logisticsGoodItem.price);
            ChangeUtils.setTextColor( holder.money);
            // Only the exact value "draw" hides the price, and GONE also frees its space; any
            // other type keeps it visible.
            holder.money.setVisibility(type.equals("draw")?View.GONE:View.VISIBLE);
            // A null state would throw inside setState's switch, while an unknown code falls
            // through to the default no-information text.
            holder.status_1.setText("物流状态:"+setState(wntjItem.logisticsStatusItem.state));
            holder.expressNO.setText("运单号:"+wntjItem.logisticsStatusItem.expressNo);
            holder.tvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clipboard is looked up and expressNo is read at tap time, so the number
                    // copied is the one held then; a short confirmation toast follows.
                    ClipboardManager manager=(ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    manager.setText(wntjItem.logisticsStatusItem.expressNo);
                    ToastUtils.showShort("复制成功");
                }
            });
            holder.expressCompany.setText("物流公司:"+wntjItem.logisticsStatusItem.expressCompany);
            ChangeUtils.setImageColor(holder.iv_bg);

    }

    /**
     * 物流状态：0运输中，1揽件，2疑难，3签收，4退签，5同城派送中,6退回，7转单
     */
    private String setState(String state){
        // Codes are matched by exact string equality, so "03" or " 3" fall to the default label
        // rather than the one for "3".
        switch (state){
            case "0":
                return "运输中";

            case "1":
                return "已揽收";

            case "2":
                return "疑难";

            case "3":
                return "已签收";

            case "4":
                return "退签";
            case "5":
                return "同城派送中";
            case "6":
                return "退回";
            case "7":
                return "转单";
            default:
                return "暂无物流信息";
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This fixed view type 7 differs from the 1 and 2 returned by the bottom and middle
        // sections.
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.logistics_good_pic)
        ImageView pic;
        @BindView(R.id.logistics_good_name)
        TextView name;
        @BindView(R.id.logistics_good_money)
        TextView money;
        @BindView(R.id.logistics_status_1)
        TextView status_1;
        @BindView(R.id.logistics_express_no)
        TextView expressNO;
        @BindView(R.id.tv_copy)
        TextView tvCopy;
        @BindView(R.id.logistics_express_company)
        TextView expressCompany;
        @BindView(R.id.ll_bg)
        LinearLayout ll_bg;
        @BindView(R.id.iv_bg)
        ImageView iv_bg;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
