/*
 * Builds the one card shown for a group-buy record inside a vlayout DelegateAdapter, picking a
 * success, in-progress or failed look from the item's status string. onBindViewHolder reads only
 * the CollinglItem given at construction. Status "2" fills the success block, "1" fills the
 * in-progress block with avatars, a countdown and a join or invite button, and any other value
 * fills the fail block; both non-"2" cases then share the header and fail-row fill. Goods image
 * and prices are set last for every status. The join button may fetch goods details through
 * goodDetailsPost, whose callback builds and shows the buy dialog kept in a field.
 */
package com.lc.fxmedia.recycler.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.CollageActivity;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.GroupMemberListActivity;
import com.lc.fxmedia.conn.GoodDetailsPost;
import com.lc.fxmedia.dialog.CollageCollageBuyDialog;
import com.lc.fxmedia.entity.GroupEvent;
import com.lc.fxmedia.eventbus.Page;
import com.lc.fxmedia.recycler.item.CollinglItem;
import com.lc.fxmedia.recycler.item.GoodDetailInfo;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.TimeContact;
import com.lc.fxmedia.view.CollageDetailView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.service.CountDownService;
import com.zcx.helper.util.UtilFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * description 拼单中
 */
public class CollingView extends DelegateAdapter.Adapter<CollingView.ViewHolder> {
    /**
     * The one record this adapter renders. It is fixed at construction, so showing another record
     * needs a new adapter.
     */
    private CollinglItem collingItem;
    private Activity activity;
    /**
     * Null until the first goods-detail request succeeds; after that the join button reshows this
     * same dialog instead of requesting again. It is public, so other code can reach it.
     */
    public CollageCollageBuyDialog collageCollageBuyDialog;
    private LayoutHelper layoutHelper;
    /**
     * Request object reused for every join tap, with its goods_id set just before each execute
     * call. The callback casts its t argument to CollinglItem, matching the item passed as the
     * second argument to execute below.
     */
    private GoodDetailsPost goodDetailsPost = new GoodDetailsPost(new AsyCallBack<GoodDetailInfo>() {
        @Override
        public void onSuccess(String toast, int type, Object t, GoodDetailInfo info) throws Exception {
            CollinglItem item = (CollinglItem) t;
            // Each success builds a fresh dialog and overwrites the field, so the latest response
            // wins.
            collageCollageBuyDialog = new CollageCollageBuyDialog(activity);
            // The goods title item is marked with comeType "1" and the record's group_activity_id
            // before addData, so the dialog receives them together with the attrs and cart image.
            info.goodTitleItem.comeType = "1";
            info.goodTitleItem.group_activity_id = item.group_activity_id;
            collageCollageBuyDialog.addData(info.goodTitleItem, info.attrs, info.carImage);
            collageCollageBuyDialog.show();
        }
    });

    /**
     * The vlayout helper is a plain LinearLayoutHelper, so the single card is laid out as an
     * ordinary list row.
     */
    public CollingView(Activity mContext, CollinglItem collingItem) {
        this.activity = mContext;
        layoutHelper = new LinearLayoutHelper();
        this.collingItem = collingItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Constant type: all three states share one layout and are switched by visibility in
     * onBindViewHolder, so no second view type is needed.
     */
    @Override
    public int getItemViewType(int position) {

        return 1;
    }

    /**
     * Always one row, showing exactly the record passed to the constructor.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated for the list (keeping its full width) and then run through the
        // screen-scaling helper before the holder binds its views.
        ViewGroup viewGroup = ScaleScreenHelperFactory.getInstance().loadViewGroup(
                (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_collage_ing, parent, false));
        // The ViewHolder constructor binds the scaled view's children by id.
        return new ViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ChangeUtils.setTextColor(holder.mycollage);
        // status is compared with equals on the item's string, so it must be non-null. "2" selects
        // the success block.
        if (collingItem.status.equals("2")) {
            //拼团成功

            holder.titleBg.setVisibility(View.GONE);
            // Success shows successtitle and detaiilsuccess_bg and hides the header, the
            // in-progress block and the fail block. The other branch reverses these, so a recycled
            // holder shows only one state.
            holder.successtitle.setVisibility(View.VISIBLE);
            holder.ingbg3.setVisibility(View.GONE);
            holder.fail_bg.setVisibility(View.GONE);
            holder.detaiilsuccess_bg.setVisibility(View.VISIBLE);
            // The first success slot shows the item's own avatar rather than a groupMemberList
            // entry, with pg_tx as the placeholder.
            GlideLoader.getInstance().get(activity, collingItem.avatar, holder.iamgeSuccess1, R.mipmap.pg_tx);
            // wyctSuccess opens CollageActivity with status false and posts Page "0" at once.
            // mycollage opens it with status true and posts Page "1" only after a 500 ms delay, on
            // a Handler bound to the current thread's looper.
            holder.wyctSuccess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, CollageActivity.class).putExtra("status", false));
                    EventBus.getDefault().post(new Page("0"));
                }
            });
            holder.mycollage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, CollageActivity.class).putExtra("status", true));
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            EventBus.getDefault().post(new Page("1"));
                        }
                    }, 500);
                }
            });
            // Member slots 2 and 3 read groupMemberList indexes 1 and 2. When the list is shorter,
            // get throws and the catch ends that slot's block early, after its layout visibility
            // has already been set.
            try {
                holder.successLayout2.setVisibility(View.VISIBLE);
                GlideLoader.getInstance().get(activity, collingItem.groupMemberList.get(1).avatar, holder.iamgeSuccess2, R.mipmap.pg_tx);
                holder.successTv2.setText(collingItem.groupMemberList.get(1).nickname);
                Log.e("load: ", collingItem.groupMemberList.get(1).avatar);
            } catch (Exception e) {
            }
            try {
                // Slot 3 shows only for groups larger than 2, and the more row only for groups
                // larger than 3. For a 2-person group both are GONE.
                holder.successLayout3.setVisibility(collingItem.group_num > 2 ? View.VISIBLE : View.GONE);
                GlideLoader.getInstance().get(activity, collingItem.groupMemberList.get(2).avatar, holder.iamgeSuccess3, R.mipmap.pg_tx);
                Log.e("load: ", collingItem.groupMemberList.get(2).avatar);
                holder.successTv3.setText(collingItem.groupMemberList.get(2).nickname);
            } catch (Exception e) {
            }
            try {
                holder.successLayout4.setVisibility(collingItem.group_num > 3 ? View.VISIBLE : View.GONE);
                holder.successLayout4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count passed on is the unfilled places, group_num minus members
                        // listed: with group_num 5 and 3 members, that is 2.
                        GroupMemberListActivity.launchActivity(activity, collingItem.groupMemberList, collingItem.group_num - collingItem.groupMemberList.size());
                    }
                });
            } catch (Exception e) {
            }
        } else {
            // Both non-success statuses start by hiding the success and fail blocks. The fail
            // branch below turns fail_bg back on.
            holder.detaiilsuccess_bg.setVisibility(View.GONE);
            holder.fail_bg.setVisibility(View.GONE);
            if (collingItem.status.equals("1")) {
                holder.ingbg3.setVisibility(View.VISIBLE);

                // Shows the remaining places as text. The subtraction runs before the string
                // concatenation, so group_num 3 with 1 listed member shows "2".
                holder.sytime.setText(collingItem.group_num - collingItem.groupMemberList.size() + "");
                // The countdown is started from CountDownService's callback. When continue_time is
                // zero or negative, nothing is started and the detail view gets no timer tag.
                CountDownService.StartService(new CountDownService.OnServiceCallBack() {
                    @Override
                    public void onService(final CountDownService countDownService) {
                        if (collingItem.continue_time <= 0) {
                            return;
                        }
                        // The timer key joins TimeContact.COLLINGVIEW with the attach id, so each
                        // group gets its own key. The same string is then set as
                        // collageDetailView's timer tag.
                        countDownService.countDown(TimeContact.COLLINGVIEW + collingItem.group_activity_attach_id, collingItem.continue_time, new CountDownService.OnTimerStateCallBack() {
                            @Override
                            public void onTimerState(boolean isFinish) throws Exception {
                                // A GroupEvent is posted on every callback whose isFinish flag is
                                // false.
                                if (!isFinish) {
                                    EventBus.getDefault().post(new GroupEvent());
                                }
                            }
                        });
                        holder.collageDetailView.setTimerTag(TimeContact.COLLINGVIEW + collingItem.group_activity_attach_id);
                    }
                });
                GlideLoader.getInstance().get(activity, collingItem.avatar, holder.iamge1, R.mipmap.pg_tx);
                try {
                    // The in-progress slots follow the same index and group-size rules as the
                    // success slots above.
                    holder.iamgeLayout2.setVisibility(View.VISIBLE);
                    GlideLoader.getInstance().get(activity, collingItem.groupMemberList.get(1).avatar, holder.iamge2, R.mipmap.pg_tx);
                    holder.collageNameTv2.setText(collingItem.groupMemberList.get(1).nickname);
                } catch (Exception e) {
                }
                try {
                    holder.iamgeLayout3.setVisibility(collingItem.group_num > 2 ? View.VISIBLE : View.GONE);
                    GlideLoader.getInstance().get(activity, collingItem.groupMemberList.get(2).avatar, holder.iamge3, R.mipmap.pg_tx);
                    holder.collageNameTv3.setText(collingItem.groupMemberList.get(2).nickname);
                } catch (Exception e) {
                }
                try {
                    holder.iamgeLayout4.setVisibility(collingItem.group_num > 3 ? View.VISIBLE : View.GONE);
                    holder.iamgeLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                } catch (Exception e) {
                }
                // state "0" shows 我要参团 with the buy flow. Any other value shows 邀请好友参团 and posts
                // the item itself on EventBus, leaving the invite to whichever subscriber receives
                // it.
                if (!collingItem.state.equals("0")) {
                    holder.wyct.setText("邀请好友参团");
                    holder.wyct.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBus.getDefault().post(collingItem);
                        }
                    });
                } else {
                    holder.wyct.setText("我要参团");
                    holder.wyct.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The first tap sends the goods-detail request, and the dialog appears
                            // when its callback runs; until that callback sets the field, further
                            // taps send the request again. Later taps reshow the existing dialog.
                            if (collageCollageBuyDialog == null) {
                                goodDetailsPost.goods_id = collingItem.goods_id;
                                goodDetailsPost.execute(activity, collingItem);
                            } else {
                                collageCollageBuyDialog.show();
                            }
                        }
                    });
                }
            } else {
                // Any status other than "1" or "2" is treated as failed: the state icon switches
                // to my_collage_fail and the fail block is shown.
                holder.ingbg3.setVisibility(View.GONE);
                holder.state.setImageResource(R.mipmap.my_collage_fail);
                holder.fail_bg.setVisibility(View.VISIBLE);
                // zkyt opens the goods details for this item's goods_id. qtpt opens
                // CollageActivity with no status extra and posts Page "0".
                holder.zkyt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodDetailsActivity.StartActivity(activity, collingItem.goods_id);
                    }
                });
                holder.qtpt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, CollageActivity.class));
                        EventBus.getDefault().post(new Page("0"));
                    }
                });

            }
            // Shared by the in-progress and failed states: the header is shown, the success title
            // hidden, and the header avatar comes from collingItem.avatar.
            holder.successtitle.setVisibility(View.GONE);
            holder.titleBg.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get(activity, collingItem.avatar, holder.avater, R.mipmap.pg_tx);
            // Unlike the member slots, this read has no catch, so groupMemberList needs at least
            // one entry whenever status is not "2".
            holder.name.setText(collingItem.groupMemberList.get(0).nickname);
            // Header text; for example, group_num 3 gives "发起了3人团".
            holder.renshu.setText("发起了" + collingItem.group_num + "人团");
            // The fail rows are filled in the in-progress state too, while fail_bg stays hidden
            // there. Their slot rules match the success rows.
            GlideLoader.getInstance().get(activity, collingItem.avatar, holder.iamgeFail1, R.mipmap.pg_tx);
            try {
                holder.failLayout2.setVisibility(View.VISIBLE);
                GlideLoader.getInstance().get(activity, collingItem.groupMemberList.get(1).avatar, holder.iamgeFail2, R.mipmap.pg_tx);
                holder.failTv2.setText(collingItem.groupMemberList.get(1).nickname);
            } catch (Exception e) {
            }
            try {
                holder.failLayout3.setVisibility(collingItem.group_num > 2 ? View.VISIBLE : View.GONE);
                GlideLoader.getInstance().get(activity, collingItem.groupMemberList.get(2).avatar, holder.iamgeFail3, R.mipmap.pg_tx);
                holder.failTv3.setText(collingItem.groupMemberList.get(2).nickname);
            } catch (Exception e) {
            }
            try {
                holder.failLayout4.setVisibility(collingItem.group_num > 3 ? View.VISIBLE : View.GONE);
                // Passes the same remaining-places count as the success row, group_num minus the
                // listed members.
                holder.failLayout4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GroupMemberListActivity.launchActivity(activity, collingItem.groupMemberList, collingItem.group_num - collingItem.groupMemberList.size());
                    }
                });
            } catch (Exception e) {
            }
        }


        // Runs for every status. The goods image is loaded with no placeholder.
        GlideLoader.getInstance().get(activity, collingItem.thumb_img, holder.goodimage);
        holder.gooddes.setText(collingItem.title);
        // Prices are shown as the raw strings with a prefix: group_price "79" gives "¥79", and
        // shop_price "99" gives "单买价¥99".
        holder.ptjPrice.setText("¥" + collingItem.group_price);
        holder.yJPrice.setText("单买价¥" + collingItem.shop_price);
        holder.ren.setText(collingItem.group_num + "人拼");
        try {
            // The savings are parsed as floats and formatted: shop_price "99" and group_price "79"
            // give 20.0, which is passed to formatPrice. A non-numeric or null price throws, and
            // the catch leaves ptls with its previous text.
            holder.ptls.setText("拼团立省¥" + UtilFormat.getInstance().formatPrice(Float.valueOf(collingItem.shop_price) - Float.valueOf(collingItem.group_price)));
        } catch (Exception e) {
        }
    }

    /**
     * The fields are package-private, so the binding class in the same package can assign them
     * directly. As a non-static inner class, each holder also keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.collage_detaile_title)
        LinearLayout titleBg;
        @BindView(R.id.collage_detaile_avater)
        ImageView avater;
        @BindView(R.id.collage_detaile_state)
        ImageView state;
        @BindView(R.id.collage_detaile_goodimage)
        ImageView goodimage;
        @BindView(R.id.collage_detailing_iamge1)
        ImageView iamge1;// myicon
        @BindView(R.id.collage_detailing_iamge2)
        ImageView iamge2;// INICON2
        @BindView(R.id.collage_detailing_iamge3)
        ImageView iamge3;// NIICON3

        @BindView(R.id.collage_detailing_iamge_layout2)
        LinearLayout iamgeLayout2;//收起来的头像2
        @BindView(R.id.collage_detailing_name_tv2)
        TextView collageNameTv2;
        @BindView(R.id.collage_detailing_iamge_layout3)
        LinearLayout iamgeLayout3;//收起来的头像3
        @BindView(R.id.collage_detailing_name_tv3)
        TextView collageNameTv3;
        @BindView(R.id.collage_detailing_more_layout)
        LinearLayout iamgeLayout4;//更多

        @BindView(R.id.riv_success_layout2)
        LinearLayout successLayout2;//收起来的头像2
        @BindView(R.id.riv_success_name_tv2)
        TextView successTv2;
        @BindView(R.id.riv_success_layout3)
        LinearLayout successLayout3;//收起来的头像3
        @BindView(R.id.riv_success_name_tv3)
        TextView successTv3;
        @BindView(R.id.riv_success_layout4)
        LinearLayout successLayout4;//更多

        @BindView(R.id.riv_fail_layout2)
        LinearLayout failLayout2;//收起来的头像2
        @BindView(R.id.riv_fail_name_tv2)
        TextView failTv2;
        @BindView(R.id.riv_fail_layout3)
        LinearLayout failLayout3;//收起来的头像3
        @BindView(R.id.riv_fail_name_tv3)
        TextView failTv3;
        @BindView(R.id.riv_fail_layout4)
        LinearLayout failLayout4;//更多


        @BindView(R.id.mycollage_success_iamge1)
        ImageView iamgeSuccess1;// myicon
        @BindView(R.id.mycollage_success_iamge2)
        ImageView iamgeSuccess2;// INICON2
        @BindView(R.id.mycollage_success_iamge3)
        ImageView iamgeSuccess3;// NIICON3

        @BindView(R.id.mycollage_fail_iamge1)
        ImageView iamgeFail1;// myicon
        @BindView(R.id.mycollage_fail_iamge2)
        ImageView iamgeFail2;// INICON2
        @BindView(R.id.mycollage_fail_iamge3)
        ImageView iamgeFail3;// NIICON3




        @BindView(R.id.collage_my_iv)
        ImageView succ;

        @BindView(R.id.collage_detaile_name)
        TextView name;
        @BindView(R.id.collage_detaile_ren)
        TextView renshu;
        @BindView(R.id.collage_detaile_gooddes)
        TextView gooddes;
        @BindView(R.id.collage_detaile_price)
        TextView ptjPrice;
        @BindView(R.id.collage_detaile_bigprice)
        TextView yJPrice;
        @BindView(R.id.collage_detaile_time)
        CollageDetailView collageDetailView;
        @BindView(R.id.collage_detaile_ren2)
        TextView ren;
        @BindView(R.id.collage_detaile_sq)
        TextView ptls;
        @BindView(R.id.collage_detaile_ing3)
        LinearLayout ingbg3;
        @BindView(R.id.collage_detaiilsuccess_bg)
        LinearLayout detaiilsuccess_bg;

        @BindView(R.id.colllage_fail_bg)
        LinearLayout fail_bg;

        @BindView(R.id.collage_detaile_sytime)
        TextView sytime;
        @BindView(R.id.collage_my_title)
        TextView mycollage;//我的拼团
        @BindView(R.id.mycollage_success_wyct)
        TextView wyctSuccess;
        @BindView(R.id.collage_detailing_wyct)
        TextView wyct;//我要参团
        @BindView(R.id.mycollage_fail_zkyt)
        TextView zkyt;//再开一团
        @BindView(R.id.mycollage_fail_qtpt)
        TextView qtpt;//其他拼团
        @BindView(R.id.collage_detaile_tz)
        TextView tz;//拼团状态
        @BindView(R.id.mycollage_success_tz)//拼团状态
        TextView successtz;
        @BindView(R.id.collage_detaile_successtitle)
        RelativeLayout successtitle;
        @BindView(R.id.riv_collage_more)
        RoundedImageView riv_collage_more;
        @BindView(R.id.iv_more_fail)
        RoundedImageView iv_more_fail;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind locates the matching binding class and runs its constructor. That
            // constructor fills every @BindView field, or throws if an id is missing from the
            // inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }

}
