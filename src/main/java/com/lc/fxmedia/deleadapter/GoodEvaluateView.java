/*
 * Shows one product review row, read from the GoodEvaluateItem passed in at construction: the
 * review-count header, avatar, name, star rating, text and time. Anonymous reviews hide both the
 * avatar and the nickname. Both the header and the more button post ScrollProgress(3) on the
 * default EventBus, filtered by Utils.notFastClick. Whichever subscriber handles that event
 * decides what happens next.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.eventbus.ScrollProgress;
import com.lc.fxmedia.recycler.item.GoodEvaluateItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.Utils;
import com.lc.fxmedia.view.EvaluateStartView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

public class GoodEvaluateView extends DelegateAdapter.Adapter<GoodEvaluateView.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity activity;
    private GoodEvaluateItem parameterItem;

    public GoodEvaluateView(Activity activity,GoodEvaluateItem banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.parameterItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public  ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder( ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity)
                .inflate(R.layout.good_detail_comment_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
            ((TextView)holder.allcomment.getChildAt(0)).setText("评价("+parameterItem.commentNumber+")");

            // An anonymous review loads an empty address instead of pic. That leaves the default
            // image, which is set as both placeholder and error drawable, as the only avatar
            // shown.
            Glide.with(activity).load(parameterItem.is_anonymous.equals("1") ? "" : parameterItem.pic).
                    error(R.mipmap.my_default_big).
                    placeholder(R.mipmap.my_default_big).into(holder.pic);
            ChangeUtils.setTextColor(holder.moreComment);
            // The stroke colour is the stored main text colour string, parsed by Color.parseColor.
            // When that string is empty, it falls back to R.color.main_color.
            ChangeUtils.setStrokeColor(holder.moreComment,1, TextUtils.isEmpty(BaseApplication.basePreferences.getMainTextColorString())? activity.getResources().getColor(R.color.main_color): Color.parseColor(BaseApplication.basePreferences.getMainTextColorString()));

            holder.name.setText(parameterItem.is_anonymous.equals("1") ? "匿名": parameterItem.nickname);
            // start is one-based, while setSelect takes a zero-based index. So start 5 selects 4,
            // and both 0 and 1 select 0.
            holder.startView.setSelect(parameterItem.start!=0 ? parameterItem.start - 1 : 0);
            holder.comment.setText(parameterItem.comment);
            // attr is compared with the four-letter text "null", not with a null reference.
            // Otherwise attr is appended after two spaces, so time T and attr "XL" show as "T
            // XL".
            if (parameterItem.attr.equals("null")){
                holder.time.setText(parameterItem.time);
            }else {

                holder.time.setText(parameterItem.time+"  "+parameterItem.attr);
            }
        // Listeners are set on every bind and replace the previous ones. A click for which
        // notFastClick returns false is dropped.
        holder.allcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!  Utils.notFastClick()){
                    return;
                }
                EventBus.getDefault().post(new ScrollProgress(3));
            }
        });
        holder.moreComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!  Utils.notFastClick()){
                    return;
                }
                EventBus.getDefault().post(new ScrollProgress(3));
            }
        });

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This type is kept distinct from the 12 and 3 used by the endorsement and promotion
        // adapters.
        return 7;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.good_comment_all)
        LinearLayout allcomment;
        @BindView(R.id.good_comment_more)
        TextView moreComment;
        @BindView(R.id.good_comment_pic)
        RoundedImageView pic;
        @BindView(R.id.good_comment_name)
        TextView name;
        @BindView(R.id.good_comment_start)
        EvaluateStartView startView;
        @BindView(R.id.good_comment_comment)
        TextView comment;
        @BindView(R.id.good_comment_time)
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
