/*
 * Supplies a one-row vlayout section for group buying, filled from a single CollageBroItem. Each
 * bind sets the participant count text and rebuilds a one-line marquee from onelist. When any open
 * groups exist, it also rebuilds a second marquee whose rows pair two entries of
 * collageingGroupLists. Each paired entry gets an avatar, a nickname, a remaining-members line, a
 * countdown started through CountDownService and a join button that opens CollageDetailsActivity.
 * When a countdown reports it has stopped, a GoodTitleItem is posted on the default EventBus. The
 * two view lists are fields that are cleared and refilled on every bind.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.CollageDetailsActivity;
import com.lc.fxmedia.conn.CollageGroupPost;
import com.lc.fxmedia.recycler.item.CollageBroItem;
import com.lc.fxmedia.recycler.item.GoodTitleItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.TimeContact;
import com.lc.fxmedia.view.CollageRushView;
import com.lc.fxmedia.view.UPMarqueeView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.service.CountDownService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CollageBroView extends DelegateAdapter.Adapter<CollageBroView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * This single item supplies number, onelist and collageingGroupLists, and it is re-read on
     * every bind.
     */
    private CollageBroItem collageBroItem;
    /**
     * This list is shared across binds. setOneUpqree clears and refills it, then passes it to the
     * upone marquee.
     */
    private List<View> oneviews = new ArrayList<>();
    /**
     * These are the rows for the group marquee. setUpMarquee clears and rebuilds them, but only
     * when the group list is non-empty.
     */
    private List<View> views = new ArrayList<>();

    public CollageBroView(Activity activity, CollageBroItem banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.collageBroItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.collage_good_detail_bro, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // For example, a number of 12 displays as 已有12人拼.
        holder.numner.setText("已有" + collageBroItem.number + "人拼");
        // The one-line marquee is rebuilt on every bind. An empty onelist leaves it with an empty
        // view list.
        setOneUpqree(collageBroItem, holder);
        // When there are no groups, the marquee is only hidden: setUpMarquee is skipped, so its
        // view list keeps the rows from any earlier bind.
        if (collageBroItem.collageingGroupLists.size() > 0) {
            holder.upmarquueview.setVisibility(View.VISIBLE);
            setUpMarquee(collageBroItem, holder);
        } else {
            holder.upmarquueview.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates a fresh row for each onelist entry, scales it and sets its text, then replaces the
     * upone marquee's views. No row views are reused between binds.
     */
    private void setOneUpqree(CollageBroItem info, ViewHolder holder) {
        View view;
        TextView textView;
        CollageGroupPost.GroupMsgListItem groupMsgListItem;
        // Clearing first keeps rows from a previous bind out of the list handed to setViews.
        oneviews.clear();
        for (int i = 0; i < info.onelist.size(); i++) {
            groupMsgListItem = info.onelist.get(i);
            view = View.inflate(activity, R.layout.item_collage_bro_one, null);
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
            textView = (TextView) view.findViewById(R.id.collage_one_one);
            // The two fields are joined with no separator: a user "A" and a state "B" display as
            // "AB".
            textView.setText(groupMsgListItem.user + groupMsgListItem.state);
            oneviews.add(view);
        }
        holder.upone.setViews(oneviews);
    }

    // Each marquee row shows two groups; the second half is hidden when the list has an odd size
    private void setUpMarquee(CollageBroItem info, ViewHolder holder) {
        LinearLayout linearLayout;
        CollageBroItem.CollageingGroupList collageingGroupList;
        views.clear();
        // The loop steps by 2. A list of 5 groups builds rows for the index pairs (0,1), (2,3) and
        // (4,5), and the get(5) in the last row throws.
        for (int i = 0; i < info.collageingGroupLists.size(); i = i + 2) {
            linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_collage_bro, null);
            ScaleScreenHelperFactory.getInstance().loadViewGroup(linearLayout);
            RoundedImageView mItemBroAvatar1 = (RoundedImageView) linearLayout.findViewById(R.id.item_bro_avatar1);//头像
            TextView mItemBroName1 = (TextView) linearLayout.findViewById(R.id.item_bro_name1);//昵称
            TextView mItemBroPerson1 = (TextView) linearLayout.findViewById(R.id.item_bro_person1);//差xx拼成图
            final CollageRushView mItemBroCollrush1 = (CollageRushView) linearLayout.findViewById(R.id.item_bro_collrush1);//倒计时
            TextView mItemBroQct1 = (TextView) linearLayout.findViewById(R.id.item_bro_qct1);//去拼团1
            final RelativeLayout mItemBroRl1 = (RelativeLayout) linearLayout.findViewById(R.id.item_bro_rl1);//去拼团布局1

            final RoundedImageView mItemBroAvatar2 = (RoundedImageView) linearLayout.findViewById(R.id.item_bro_avatar2);//头像
            TextView mItemBroName2 = (TextView) linearLayout.findViewById(R.id.item_bro_name2);//昵称
            TextView mItemBroPerson2 = (TextView) linearLayout.findViewById(R.id.item_bro_person2);//差xx拼成图
            final CollageRushView mItemBroCollrush2 = (CollageRushView) linearLayout.findViewById(R.id.item_bro_collrush2);//倒计时
            TextView mItemBroQct2 = (TextView) linearLayout.findViewById(R.id.item_bro_qct2);//去拼团2
            final RelativeLayout mItemBroRl2 = (RelativeLayout) linearLayout.findViewById(R.id.item_bro_rl2);//去拼团布局2

            // Any exception in this block, not only a missing element, hides this half of the row
            // instead of aborting the whole loop.
            try {
                ChangeUtils.setViewColor(mItemBroQct1);
                collageingGroupList = info.collageingGroupLists.get(i);
                Glide.with(activity).load(collageingGroupList.avatar).error(R.mipmap.my_default_big).placeholder(R.mipmap.my_default_big).into(mItemBroAvatar1);
                mItemBroName1.setText(collageingGroupList.nickname);
                // A surplus_num of 3 builds the text 还差3人成团 before it is passed to
                // setMiddleRedColor.
                mItemBroPerson1.setText(MoneyUtils.setMiddleRedColor(activity, "还差" + collageingGroupList.surplus_num + "人成团", 2, 2, R.color.s20));
                ChangeUtils.setTextColor(mItemBroPerson1);
                // A final copy is needed so the anonymous callbacks capture this element.
                // collageingGroupList is reassigned for the second half before any callback runs.
                final CollageBroItem.CollageingGroupList finalCollageingGroupList1 = collageingGroupList;
                // A countdown is requested on every bind. Its key joins TimeContact.COLLAGEBRO
                // with group_activity_attach_id, and the countdown view is tagged with the same
                // key, so the view and the timer share one identifier.
                CountDownService.StartService(new CountDownService.OnServiceCallBack() {
                    @Override
                    public void onService(final CountDownService countDownService) {
                        countDownService.countDown(TimeContact.COLLAGEBRO + finalCollageingGroupList1.group_activity_attach_id, finalCollageingGroupList1.continue_time,
                                new CountDownService.OnTimerStateCallBack() {
                                    @Override
                                    public void onTimerState(boolean timerState) throws Exception {
                                        // A GoodTitleItem is posted on the default EventBus only
                                        // when the callback reports false.
                                        if (!timerState) {//倒计时结束
                                            EventBus.getDefault().post(new GoodTitleItem());
                                        }
                                    }
                                });
                        mItemBroCollrush1.setTimerTag(TimeContact.COLLAGEBRO + finalCollageingGroupList1.group_activity_attach_id);
                    }
                });
                // A separate final copy of the same element is captured by the join button's
                // listener.
                final CollageBroItem.CollageingGroupList finalCollageingGroupList = collageingGroupList;
                mItemBroQct1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The group's group_activity_attach_id is sent under the extra key
                        // integral_order_id.
                        activity.startActivity(new Intent(activity, CollageDetailsActivity.class).putExtra("integral_order_id", finalCollageingGroupList.group_activity_attach_id));
                    }
                });
                // This runs only after every step above finished without throwing.
                mItemBroRl1.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                mItemBroRl1.setVisibility(View.GONE);
            }

            try {
                ChangeUtils.setViewColor(mItemBroQct2);
                // For the last pair of an odd-sized list, i + 1 is past the end, so get throws
                // IndexOutOfBoundsException and control jumps to the catch below.
                collageingGroupList = info.collageingGroupLists.get(i + 1);
                Glide.with(activity).load(collageingGroupList.avatar).error(R.mipmap.my_default_big).placeholder(R.mipmap.my_default_big).into(mItemBroAvatar2);
                mItemBroName2.setText(collageingGroupList.nickname);
                mItemBroPerson2.setText(MoneyUtils.setMiddleRedColor(activity, "还差" + collageingGroupList.surplus_num + "人成团", 2, 2, R.color.s20));
                ChangeUtils.setTextColor(mItemBroPerson2);
                final CollageBroItem.CollageingGroupList finalCollageingGroupList1 = collageingGroupList;
                // This uses the same countdown and tag wiring as the first half, keyed by this
                // element's group_activity_attach_id.
                CountDownService.StartService(new CountDownService.OnServiceCallBack() {
                    @Override
                    public void onService(final CountDownService countDownService) {
                        countDownService.countDown(TimeContact.COLLAGEBRO + finalCollageingGroupList1.group_activity_attach_id, finalCollageingGroupList1.continue_time,
                                new CountDownService.OnTimerStateCallBack() {
                                    @Override
                                    public void onTimerState(boolean timerState) throws Exception {
                                        if (!timerState) {//倒计时结束
                                            EventBus.getDefault().post(new GoodTitleItem());
                                        }
                                    }
                                });
                        mItemBroCollrush2.setTimerTag(TimeContact.COLLAGEBRO + finalCollageingGroupList1.group_activity_attach_id);
                    }
                });
                final CollageBroItem.CollageingGroupList finalCollageingGroupList = collageingGroupList;
                mItemBroQct2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, CollageDetailsActivity.class).putExtra("integral_order_id", finalCollageingGroupList.group_activity_attach_id));
                    }
                });
                mItemBroRl2.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                mItemBroRl2.setVisibility(View.GONE);
            }
            // Each row is added even when one or both halves are hidden, so the marquee gets (size
            // + 1) / 2 rows: 3 rows for 5 groups, 2 rows for 4 groups.
            views.add(linearLayout);
        }
        holder.upmarquueview.setViews(views);
    }


    @Override
    public int getItemCount() {
        // There is always one row, and all of its data comes from collageBroItem.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A constant view type is returned for the only row.
        return 9;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.collage_bro_iv)
        ImageView imageView;

        @BindView(R.id.collage_bro_tv)
        TextView numner;

        @BindView(R.id.collage_bro_bg)
        LinearLayout bg;

        @BindView(R.id.collage_bro_upone)
        UPMarqueeView upone;

        @BindView(R.id.collage_bro_upmarquueview)
        UPMarqueeView upmarquueview;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
