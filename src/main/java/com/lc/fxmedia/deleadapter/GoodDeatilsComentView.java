/*
 * Renders one row per GoodDeatilsComentItem inside a vlayout DelegateAdapter. Each bind fills
 * avatar, nickname, star rating, text, time and attributes, and an optional reply line. Media is
 * shown in one of three ways depending on the item's advertItem list: hidden, as a single tappable
 * picture, or as a three-column nested grid. Nested grids share a RecycledViewPool passed in by
 * the caller.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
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
import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.MedioPhoneActivity;
import com.lc.fxmedia.recycler.item.GoodDeatilsComentItem;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.view.EvaluateStartView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class GoodDeatilsComentView extends DelegateAdapter.Adapter<GoodDeatilsComentView.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.good_comment_avatar)
        RoundedImageView avatar;
        @BindView(R.id.good_comment_singleimage)
        ImageView singleimage;
        @BindView(R.id.good_comment_nickname)
        TextView nickname;
        @BindView(R.id.good_comment_star)
        EvaluateStartView star;
        @BindView(R.id.good_comment_context)
        TextView contentt;
        @BindView(R.id.comment_comment_timeandattr)
        TextView timeandattr;
        @BindView(R.id.comment_comment_reply)
        LinearLayout reply;
        @BindView(R.id.comment_comment_rec)
        MyRecyclerview appAdaptGrid;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private Context mContext;
    /**
     * The list is public and read directly by getItemCount and onBindViewHolder, so any change to
     * it must be followed by a notify call for the rows to match.
     */
    public List<GoodDeatilsComentItem> wntjItem;
    /**
     * One pool shared by every row's nested grid, so media item views can move between comment
     * rows.
     */
    private RecyclerView.RecycledViewPool viewPool;
    private LayoutHelper layoutHelper;


    public GoodDeatilsComentView(Context mContext, List<GoodDeatilsComentItem> banners, RecyclerView.RecycledViewPool viewPool) {
        this.mContext = mContext;
        this.layoutHelper = new LinearLayoutHelper();
        this.wntjItem = banners;
        this.viewPool = viewPool;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public GoodDeatilsComentView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.good_detail_comment_comment, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(v));
    }


    @Override
    public void onBindViewHolder(final GoodDeatilsComentView.ViewHolder holder, int position) {

        final GoodDeatilsComentItem goodItem = wntjItem.get(position);

        // For anonymous comments (is_anonymous "1") an empty path is passed instead of the thumb,
        // so the user's picture is never requested and the default mipmap is used for both the
        // placeholder and the error image.
        Glide.with(mContext).load(goodItem.is_anonymous.equals("1") ? "" : goodItem.thumb).error(R.mipmap.my_default_big).placeholder(R.mipmap.my_default_big).into(holder.avatar);
        // A null is_anonymous would throw here and on the line above, because equals is called on
        // it.
        holder.nickname.setText(goodItem.is_anonymous.equals("1") ? mContext.getString(R.string.nm) : goodItem.nickname);
        // Stars are shifted to a zero-based index: "5" gives 4 and "1" gives 0, while "0" is kept
        // at 0 rather than going to -1. A non-numeric value throws NumberFormatException.
        holder.star.setSelect(Integer.parseInt(goodItem.star) == 0 ? 0 : Integer.parseInt(goodItem.star) - 1);
        holder.contentt.setText(goodItem.content);

        // Selects the media case by list size. A list of 0 hides both views. A list of exactly 1
        // whose videoUrl TextUtil.isNull accepts shows the single image. Anything else, such as
        // two pictures or one video, uses the grid.
        if (goodItem.advertItem.list.size() == 0) {
            //照图视频都没有
            holder.appAdaptGrid.setVisibility(View.GONE);
            holder.singleimage.setVisibility(View.GONE);
        } else if (goodItem.advertItem.list.size() == 1 && TextUtil.isNull(goodItem.advertItem.list.get(0).videoUrl)) {
            //单张图片
            holder.appAdaptGrid.setVisibility(View.GONE);
            holder.singleimage.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get(mContext, goodItem.advertItem.list.get(0).picUrl, holder.singleimage);
            holder.singleimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the viewer at index 0 and passes the whole advertItem as the
                    // shop_goods extra, not just the single picture URL.
                    mContext.startActivity(new Intent(mContext, MedioPhoneActivity.class).putExtra("position", 0).putExtra("shop_goods", goodItem.advertItem));
                }
            });
        } else {
            //多张图片或视频
            holder.appAdaptGrid.setVisibility(View.VISIBLE);
            holder.singleimage.setVisibility(View.GONE);
            // A fresh three-column manager and adapter are set on every bind, so a recycled row
            // never keeps the previous comment's media.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            holder.appAdaptGrid.setLayoutManager(layoutManager);
            holder.appAdaptGrid.setRecycledViewPool(viewPool);
            // The cast requires the Context given to the constructor to be an Activity whenever a
            // row reaches this branch.
            holder.appAdaptGrid.setAdapter(new EvalutaideoBaskView(((Activity) mContext), goodItem.advertItem));
        }

        // Joins create_time and attr with two spaces; when TextUtil.isNull(attr) holds, the text
        // ends with those spaces.
        holder.timeandattr.setText(goodItem.create_time + "  " + (TextUtil.isNull(goodItem.attr) ? "" : goodItem.attr));
        // The reply text below is written even when the row is hidden. The layout must have a
        // TextView as child 1 of the reply container, or the cast fails.
        holder.reply.setVisibility(TextUtil.isNull(goodItem.reply) ? View.GONE : View.VISIBLE);
        ((TextView) holder.reply.getChildAt(1)).setText("回复：" + goodItem.reply);
    }


    @Override
    public int getItemCount() {
        // There is one row per comment, and every row reports view type 2.
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }
}
