/*
 * Supplies a one-row section for a vlayout DelegateAdapter that shows an order header: a colored
 * banner, a status image and label chosen from the item's type, a name and address, and a tappable
 * area that opens ZtddThpzDialog. The constructor stores the activity and one PrivateStoreItem.
 * onCreateViewHolder inflates private_store_order_details, and onBindViewHolder fills it from that
 * item on every bind. For type "0" it also starts a countdown through CountDownService and points
 * the row's OrderCountDowmView at that timer's key.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.dialog.ZtddThpzDialog;
import com.lc.fxmedia.recycler.item.PrivateStoreItem;
import com.lc.fxmedia.utils.TimeContact;
import com.lc.fxmedia.view.OrderCountDowmView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.service.CountDownService;

public class PrivateStoreView extends DelegateAdapter.Adapter<PrivateStoreView.ViewHolder> {


    /**
     * The single item that every bind reads; it is set only in the constructor.
     */
    private PrivateStoreItem privateStoreItem;

    private LayoutHelper layoutHelper;


    private Activity activity;

    public PrivateStoreView(Activity activity, PrivateStoreItem banners) {
        this.activity = activity;
        // Created once and handed back by onCreateLayoutHelper, so this section lays its row out
        // in a single column.
        this.layoutHelper = new LinearLayoutHelper();
        this.privateStoreItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets view type 1. The four adapters in this package return 0, 1, 7 and 8, so
        // their holders carry different types.
        return 1;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The inflated root is
        // cast to ViewGroup before the scale helper sees it, so the layout's root must be a
        // ViewGroup.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.private_store_order_details, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A non-empty stored color string must be in a form Color.parseColor accepts, such as
        // #RRGGBB, or the bind throws IllegalArgumentException. An empty or null string falls back
        // to R.color.main_color.
        if (!TextUtils.isEmpty(BaseApplication.basePreferences.getMainTextColorString())) {
            holder.bg.setBackgroundColor(Color.parseColor(BaseApplication.basePreferences.getMainTextColorString()));
        } else {
            holder.bg.setBackgroundColor(activity.getResources().getColor(R.color.main_color));
        }
        // Both status panels are hidden first so that only the branch below for the current type
        // shows one. A type that matches no branch, for example "5", leaves both panels hidden and
        // the image as it was last set.
        holder.mDfk.setVisibility(View.GONE);
        holder.complete.setVisibility(View.GONE);
        ((TextView)holder.thpz.getChildAt(2)).setText(privateStoreItem.documentTitle);
        holder.name.setText(privateStoreItem.address_name);
        holder.address.setText(privateStoreItem.address_address);
        if ("0".equals(privateStoreItem.type)) {
            holder.mIv.setImageResource(R.mipmap.ddxq_dfk);
            holder.mDfk.setVisibility(View.VISIBLE);
            CountDownService.StartService(new CountDownService.OnServiceCallBack() {
                @Override
                public void onService(CountDownService countDownService) {
                    // The same key, TimeContact.PRIVATESTORE followed by documentTitle, names the
                    // timer started here and the tag given to mCountDown below, so both strings
                    // must be built identically.
                    countDownService.countDown(TimeContact.PRIVATESTORE + privateStoreItem.documentTitle, privateStoreItem.remaining_time, new CountDownService.OnTimerStateCallBack() {
                        @Override
                        public void onTimerState(boolean timerIsEnd) throws Exception {

                        }
                    });
                    // The tag is set inside the service callback, so the view receives it only
                    // after countDown has been asked to start that timer.
                    holder.mCountDown.setTimerTag(TimeContact.PRIVATESTORE + privateStoreItem.documentTitle);
                }
            });
        } else if ("1".equals(privateStoreItem.type)) {
            // Types "1", "2", "3" and "4"/"6" each show the complete panel with their own label
            // and image. For example, type "2" sets the label 待自提 and the image ddxq_dzt, while
            // mDfk stays hidden.
            holder.complete.setVisibility(View.VISIBLE);
            ((TextView) (holder.complete.getChildAt(0))).setText("买家已付款");
            holder.mIv.setImageResource(R.mipmap.ddxq_dfh_yfk);
        } else if ("2".equals(privateStoreItem.type)) {
            holder.complete.setVisibility(View.VISIBLE);
            ((TextView) (holder.complete.getChildAt(0))).setText("待自提");
            holder.mIv.setImageResource(R.mipmap.ddxq_dzt);
        } else if ("3".equals(privateStoreItem.type)) {
            holder.complete.setVisibility(View.VISIBLE);
            ((TextView) (holder.complete.getChildAt(0))).setText("已完成");
            holder.mIv.setImageResource(R.mipmap.ddxq_jycg);
        } else if ("4".equals(privateStoreItem.type) || "6".equals(privateStoreItem.type)) {
            holder.complete.setVisibility(View.VISIBLE);
            ((TextView) (holder.complete.getChildAt(0))).setText("交易关闭");
            holder.mIv.setImageResource(R.mipmap.ddxq_gbjy);
        }

        // The listener is replaced on each bind, and the dialog receives the same item that the
        // row displays.
        holder.thpz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ZtddThpzDialog(activity,privateStoreItem).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return 1;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.private_store_title_orderCountDown)
        OrderCountDowmView mCountDown;
        @BindView(R.id.private_store_title_bg)
        RelativeLayout bg;
        @BindView(R.id.private_store_title_dfk)
        RelativeLayout mDfk;
        @BindView(R.id.private_store_title_complete)
        RelativeLayout complete;
        @BindView(R.id.private_store_thpz)
        RelativeLayout thpz;
        @BindView(R.id.private_store_title_iv)
        ImageView mIv;
        @BindView(R.id.private_store_address)
        TextView address;
        @BindView(R.id.private_store_name)
        TextView name;
        @BindView(R.id.ll_info)
        LinearLayout ll_info;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
