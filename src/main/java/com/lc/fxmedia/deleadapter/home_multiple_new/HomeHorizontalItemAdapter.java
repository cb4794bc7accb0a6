/*
 * Shows one row per entry of mAdvList as a rounded image loaded with Glide. A tap dispatches on
 * the advert's type. Type 1 opens goods details for the content, 2 opens NewShopActivity with the
 * content as integral_order_id, and 0 opens WebActivity with the title and content. Any other type
 * does nothing.
 */
package com.lc.fxmedia.deleadapter.home_multiple_new;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.activity.WebActivity;
import com.lc.fxmedia.entity.HomeDataBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class HomeHorizontalItemAdapter extends DelegateAdapter.Adapter<HomeHorizontalItemAdapter.ViewHolder> {
    private final LinearLayoutHelper linearLayoutHelper;
    private Context mContext;
    private List<HomeDataBean.DataBean.AdvListBean> mAdvList;

    public HomeHorizontalItemAdapter(Context context, List<HomeDataBean.DataBean.AdvListBean> adv_list) {
        mContext = context;
        linearLayoutHelper = new LinearLayoutHelper();
        mAdvList = adv_list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_fragment_horizontal_adv_item_layout, parent, false);
        // The inflated view goes through the scale helper before the holder binds to it.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A single advert gets a fixed size of 336 by 82 dp with 12 dp side margins; with more
        // adverts the layout's own size is kept. Example: at density 3 this is 1008 by 246 px.
        if(mAdvList.size() == 1){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ConvertUtils.dp2px(336.0F), ConvertUtils.dp2px(82.0F));
            params.setMargins(ConvertUtils.dp2px(12.0F), 0, ConvertUtils.dp2px(12.0F), 0);
            holder.riv.setLayoutParams(params);
        }
        Glide.with(mContext).load(mAdvList.get(position).getFile()).into(holder.riv);
        // The listener uses the position captured at bind time and reads mAdvList when tapped.
        holder.riv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mAdvList.get(position).getType()) {
                    case 1:
                        GoodDetailsActivity.StartActivity(mContext, mAdvList.get(position).getContent());
                        break;
                    case 2:
                        mContext.startActivity(new Intent(mContext, NewShopActivity.class).putExtra("integral_order_id",
                                mAdvList.get(position).getContent()));
                        break;
                    case 0:
                        WebActivity.startActivitys(mContext, mAdvList.get(position).getTitle(), mAdvList.get(position).getContent());
                        break;
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return mAdvList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 5, distinct from the 1 and 8 used by the other adapters here.
        return 5;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView riv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
