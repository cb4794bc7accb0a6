/*
 * Supplies a vlayout section of advert pictures in a linear layout, one row per AdvListBean. Each
 * bind loads the bean's file and sets a click listener that picks the target by getType(). The
 * content is handed on unchanged, and that type decides what it means. Unlike the other list
 * sections here, a null list is allowed and just yields no rows.
 */
package com.lc.fxmedia.deleadapter.home_multiple_new;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.activity.WebActivity;
import com.lc.fxmedia.entity.HomeDataBean;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Advert pictures of the home page, one per row. type 0 opens content as a web page, 1 the goods
 * content and 2 the shop content.
 */
public class HomeAdvImageAdapter extends DelegateAdapter.Adapter<HomeAdvImageAdapter.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private List<HomeDataBean.DataBean.AdvListBean> list;

    public HomeAdvImageAdapter(Activity activity, List<HomeDataBean.DataBean.AdvListBean> list) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.list = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.row_image, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomeDataBean.DataBean.AdvListBean bean = list.get(position);
        GlideLoader.getInstance().get(activity, bean.getFile(), holder.pic);
        holder.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any type other than 0, 1 or 2 matches no case, so the tap does nothing.
                switch (bean.getType()) {
                    case 0:
                        WebActivity.startActivitys(activity, bean.getTitle(), bean.getContent());
                        break;
                    case 1:
                        GoodDetailsActivity.StartActivity(activity, bean.getContent());
                        break;
                    case 2:
                        // The shop id travels under the extra key integral_order_id, the same key
                        // SearchShopAdapter uses to open NewShopActivity.
                        activity.startActivity(new Intent(activity, NewShopActivity.class).putExtra("integral_order_id", bean.getContent()));
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The null check lets the adapter be built before data arrives: a null list gives zero
        // rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed type number that keeps these holders apart from those of other sections.
        return 101;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;

        ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.row_image_pic);
        }
    }
}
