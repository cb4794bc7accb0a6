/*
 * A vlayout DelegateAdapter section that shows a single product-header row built from one
 * GoodTitleItem. onBindViewHolder first hides the four section containers. It then reveals and
 * fills the ones for a single product kind, picked by is_group, then is_bargain, then is_limit,
 * with the plain layout as the fallback. The bargain and limited-time branches start a
 * CountDownService timer keyed by a prefix plus good_id and give the same key to the CutRushView.
 * User actions leave the adapter in three ways: EventBus posts (share buttons and timer
 * callbacks), a copy popup on long-press, or a login-checked start of PriceReductionActivity.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.PriceReductionActivity;
import com.lc.fxmedia.eventbus.ScrollProgress;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.listener.OnMoreActionListener;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.im.utils.CopyUtil;
import com.lc.fxmedia.recycler.item.GoodTitleItem;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.TimeContact;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.CutRushView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.service.CountDownService;

import org.greenrobot.eventbus.EventBus;

public class GoodTitleView extends DelegateAdapter.Adapter<GoodTitleView.ViewHolder> {

    /**
     * Used to inflate the row, resolve strings, show the popup and start activities.
     */
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * The single data source. Each bind reads it, and every listener created during a bind
     * captures it.
     */
    private GoodTitleItem titleItem;

    public GoodTitleView(Activity activity, GoodTitleItem banners) {

        this.activity = activity;
        // Created once here and returned by onCreateLayoutHelper, so vlayout always gets the same
        // helper for this adapter.
        layoutHelper = new LinearLayoutHelper();
        titleItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself. The root
        // goes through the screen-scale helper before the ViewHolder binds its fields to it.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.good_detail_normal_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // fx is shown only when is_distribution is "1". Its first child must be a TextView,
        // because both text assignments below cast it.
        holder.fx.setVisibility(titleItem.is_distribution.equals("1") ? View.VISIBLE : View.GONE);
        // When distribution_accumulative is "1", distribution_accumulative_price is spliced
        // between a fixed prefix and suffix; a price of "99" ends up inside the sentence as 99.
        // Otherwise a fixed string resource is shown.
        if (titleItem.distribution_accumulative.equals("1")) {
            ((TextView) holder.fx.getChildAt(0)).setText("下单满" + titleItem.distribution_accumulative_price + "元即可代言");
        } else {
            ((TextView) holder.fx.getChildAt(0)).setText(activity.getResources().getString(R.string.gmsp));
        }
        // One listener is shared by whichever title view the chosen branch shows. It returns true,
        // so the long-press is consumed and no click follows.
        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A new PopupWindow is made for each long-press. Of the listener callbacks, only
                // onAdd does anything: it passes the product title to CopyUtil.copy and shows a
                // toast.
                IMController.showMoreActionPopuWindow(activity, new PopupWindow(activity), v, new OnMoreActionListener() {
                    @Override
                    public void onAdd() {
                        CopyUtil.copy(activity, titleItem.title);
                        ToastUtils.showShort("复制成功");
                    }

                    @Override
                    public void onGroup() {

                    }

                    @Override
                    public void onContacts() {

                    }

                    @Override
                    public void onHelp() {

                    }

                    @Override
                    public void onWallet() {

                    }

                    @Override
                    public void onVideo() {

                    }

                    @Override
                    public void onScan() {

                    }
                }, 3);
                return true;
            }
        };
        // All four containers are hidden first so that a reused holder does not keep a section
        // shown by an earlier bind. The branch below then reveals only what this item needs.
        holder.normal.setVisibility(View.GONE);
        holder.collage.setVisibility(View.GONE);
        holder.cutDetails.setVisibility(View.GONE);
        holder.limit.setVisibility(View.GONE);
        // The flags are tested in this order, so an item with both is_group and is_bargain set is
        // shown as a group item only.
        if (titleItem.is_group) {  //拼团

            holder.collage.setVisibility(View.VISIBLE);
            holder.collagePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + titleItem.group_price, 0.6f));
            holder.collageYjPrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + titleItem.shop_price, 1f));
            MoneyUtils.setLine(holder.collageYjPrice);
            holder.collageTitle.setText(titleItem.title);
            // group_num is joined as text, so a value of 3 becomes "3人拼".
            holder.collageNumber.setText(titleItem.group_num + "人拼");
            holder.collageTitle.setOnLongClickListener(onLongClickListener);

        } else if (titleItem.is_bargain) {  //砍价

            // The bargain layout shares cutDetails with the limited-time branch. cutDjTv is made
            // visible here because that branch hides it.
            holder.cutDetails.setVisibility(View.VISIBLE);
            holder.cutDjTv.setVisibility(View.VISIBLE);
            holder.cutTitle.setText(titleItem.title);
            holder.cutTitle.setOnLongClickListener(onLongClickListener);
            holder.cutSaleTv.setText("销量:" + titleItem.sale);
            holder.cutCutMoney.setText(MoneyUtils.setMoneyAndSymbol2("¥" + titleItem.cut_price, 0.6f));

            holder.cutYjMoney.setText("¥" + titleItem.shop_price);
            holder.cutSuccessPeople.setText(titleItem.cut_success_num + "人砍价成功");

            // The service arrives through a callback, so the timer registration and the view's tag
            // are set inside it rather than directly in onBindViewHolder.
            CountDownService.StartService(new CountDownService.OnServiceCallBack() {
                @Override
                public void onService(final CountDownService countDownService) {

                    // The timer key is TimeContact.GOODTITILE followed by good_id, and
                    // continue_time is the duration. mCutTvCut gets the identical string below, so
                    // the view and the timer refer to the same countdown.
                    countDownService.countDown(TimeContact.GOODTITILE + titleItem.good_id, titleItem.continue_time, new CountDownService.OnTimerStateCallBack() {
                        @Override
                        public void onTimerState(boolean isFinish) throws Exception {
                            // When the callback reports isFinish as false, the whole titleItem is
                            // posted on EventBus. The exception is a continue_time of exactly
                            // -1000, where nothing is posted.
                            if (!isFinish) {
                                if (titleItem.continue_time == -1000) {
                                    return;
                                }
                                EventBus.getDefault().post(titleItem);
                            }
                        }
                    });
                    holder.mCutTvCut.setTimerTag(TimeContact.GOODTITILE + titleItem.good_id);

                }
            });


        } else if (titleItem.is_limit) {  //限时购
            // The limited-time layout also uses cutDetails for its price row and shows limit for
            // its title and sales. It hides cutDjTv and the child at index 1 of cutDetails.
            holder.cutDetails.setVisibility(View.VISIBLE);
            holder.cutDjTv.setVisibility(View.GONE);
            holder.cutDetails.getChildAt(1).setVisibility(View.GONE);
            holder.limit.setVisibility(View.VISIBLE);

            holder.limitTitle.setText(titleItem.title);
            holder.limitTitle.setOnLongClickListener(onLongClickListener);
            holder.saleLimit.setText("销量: " + titleItem.sale);

            // The price comes from time_limit_price rather than cut_price. Here the shop price
            // also goes through setLine, which the bargain branch does not call.
            holder.cutCutMoney.setText(MoneyUtils.setMoneyAndSymbol2("¥" + titleItem.time_limit_price, 0.8f));
            holder.cutYjMoney.setText("¥" + titleItem.shop_price);
            MoneyUtils.setLine(holder.cutYjMoney);
            // limit_sales_volume fills the same cutSuccessPeople view that the bargain branch uses
            // for its success count.
            holder.cutSuccessPeople.setText("已抢" + titleItem.limit_sales_volume + "件");

            CountDownService.StartService(new CountDownService.OnServiceCallBack() {
                @Override
                public void onService(final CountDownService countDownService) {


                    // This key uses the GOODLIMIT prefix instead of GOODTITILE, so a bargain timer
                    // and a limited-time timer for the same good_id get different keys. The -1000
                    // check and the post match the bargain branch.
                    countDownService.countDown(TimeContact.GOODLIMIT + titleItem.good_id, titleItem.continue_time, new CountDownService.OnTimerStateCallBack() {
                        @Override
                        public void onTimerState(boolean isFinish) throws Exception {
                            if (!isFinish) {
                                if (titleItem.continue_time == -1000) {
                                    return;
                                }
                                EventBus.getDefault().post(titleItem);
                            }
                        }
                    });

                    holder.mCutTvCut.setTimerTag(TimeContact.GOODLIMIT + titleItem.good_id);


                }
            });


        } else {     //普通商品
            // Plain products show shop_price as given, while market_price goes through
            // MoneyUtils.getYMoney.
            holder.normal.setVisibility(View.VISIBLE);
            holder.normalprice.setText(titleItem.shop_price);
            holder.marketprice.setText(MoneyUtils.getYMoney(titleItem.market_price));
            holder.name.setText(titleItem.title);
            holder.name.setOnLongClickListener(onLongClickListener);
            holder.sale.setText("销量:" + titleItem.sale);
        }

        // The click first goes through LoginActivity.CheckLoginStartActivity. The
        // PriceReductionActivity intent is built only inside its login callback.
        holder.jjtz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.CheckLoginStartActivity(activity, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String s) {
                        // price is shop_price parsed as a float and turned back into text, so "12"
                        // is sent as "12.0". A shop_price that is not numeric makes parseFloat
                        // throw NumberFormatException when the callback runs.
                        activity.startActivity(new Intent(activity, PriceReductionActivity.class).putExtra("goods_id", titleItem.good_id)
                                .putExtra("store_id", titleItem.store_id)
                                .putExtra("price", "" + Float.parseFloat(titleItem.shop_price)));
                    }
                }, 200);

            }
        });

        // Each of the four share buttons posts the same ScrollProgress(6) event carrying
        // titleItem. The subscriber therefore gets the same share event whichever section is
        // visible.
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScrollProgress scrollProgress = new ScrollProgress(6);
                scrollProgress.titleItem = titleItem;
                EventBus.getDefault().post(scrollProgress);
            }
        });

        // The group section's share button posts the same event as the plain one.
        holder.collageshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScrollProgress scrollProgress = new ScrollProgress(6);
                scrollProgress.titleItem = titleItem;
                EventBus.getDefault().post(scrollProgress);
            }
        });
        // The bargain section's share button posts the same event.
        holder.cutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScrollProgress scrollProgress = new ScrollProgress(6);
                scrollProgress.titleItem = titleItem;
                EventBus.getDefault().post(scrollProgress);
            }
        });
        // The limited-time share button posts the same event.
        holder.limitshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScrollProgress scrollProgress = new ScrollProgress(6);
                scrollProgress.titleItem = titleItem;
                EventBus.getDefault().post(scrollProgress);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The whole product header is a single row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row from this adapter reports view type 1, while GoodTypeListAdapter reports 4.
        return 1;
    }

    /**
     * The fields are package-visible rather than private because Butter Knife's binding class
     * assigns them directly. ButterKnife.bind in the constructor fills all of them from itemView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.collage_good_details)
        LinearLayout collage;
        @BindView(R.id.collage_rl_moneyTgj)
        TextView collagePrice;
        @BindView(R.id.collage_rl_moneybg)
        LinearLayout collagemoneybg;
        @BindView(R.id.good_collage_title)
        TextView collageTitle;
        @BindView(R.id.collage_rl_moneyYj)
        TextView collageYjPrice;
        @BindView(R.id.collage_rl_rt)
        TextView collageNumber;
        @BindView(R.id.normal_good_title_normalprice)
        TextView normalprice;
        @BindView(R.id.normal_good_title_bigprice)
        TextView marketprice;
        @BindView(R.id.normal_good_title_name)
        TextView name;
        @BindView(R.id.normal_good_title_sale)
        TextView sale;
        @BindView(R.id.normal_good_title_address)
        TextView address;
        @BindView(R.id.normal_good_title_jjtz)
        LinearLayout jjtz;
        @BindView(R.id.normal_good_title_share)
        LinearLayout share;
        @BindView(R.id.normal_good_detail)
        LinearLayout normal;

        @BindView(R.id.cut_good_details)
        LinearLayout cutDetails;
        @BindView(R.id.cut_tv_jlhs_kj)
        LinearLayout kjbg;
        @BindView(R.id.good_cut_title)
        TextView cutTitle;
        @BindView(R.id.cut_dj_tv)
        TextView cutDjTv;
        @BindView(R.id.cut_rl_moneyTgj)
        TextView cutCutMoney;
        @BindView(R.id.cut_rl_moneyYj)
        TextView cutYjMoney;
        @BindView(R.id.cut_tv_jlhs)
        TextView cutJljs;
        @BindView(R.id.cut_tv_cut)
        CutRushView mCutTvCut;
        @BindView(R.id.good_cut_sale_tv)
        TextView cutSaleTv;
        @BindView(R.id.cut_rl_ren)
        TextView cutSuccessPeople;
        @BindView(R.id.cut_good_share)
        LinearLayout cutShare;
        @BindView(R.id.limit_good_details)
        LinearLayout limit;
        @BindView(R.id.limit_good_title)
        TextView limitTitle;
        @BindView(R.id.limit_good_sale)
        TextView saleLimit;

        /**
         * Holds the distribution notice. onBindViewHolder toggles it and writes into its first
         * child.
         */
        @BindView(R.id.normal_good_title_fx)
        RelativeLayout fx;
        @BindView(R.id.normal_good_title_limitshare)
        LinearLayout limitshare;
        @BindView(R.id.collage_good_share)
        LinearLayout collageshare;
        @BindView(R.id.ll_sale_address)
        LinearLayout ll_sale_address;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
